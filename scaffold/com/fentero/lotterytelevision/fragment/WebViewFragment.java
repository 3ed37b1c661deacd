// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.fragment;

import android.support.v4.app.Fragment;

public class WebViewFragment extends Fragment {
}
