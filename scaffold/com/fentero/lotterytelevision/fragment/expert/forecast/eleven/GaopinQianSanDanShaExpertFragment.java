// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.fragment.expert.forecast.eleven;

import android.support.v4.app.Fragment;

public class GaopinQianSanDanShaExpertFragment extends Fragment {
}
