/*
 * A page in a WebView: the page at the "url" argument, if one is given (HomePageActivity holds one).
 */
package com.fentero.lotterytelevision.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        if (getArguments() != null && getArguments().getString("url") != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        return webView;
    }
}
