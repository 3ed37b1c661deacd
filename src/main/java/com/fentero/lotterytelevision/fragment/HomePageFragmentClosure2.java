package com.fentero.lotterytelevision.fragment;

import android.util.Log;
import android.widget.Toast;

import com.fentero.lotterytelevision.okhttps.callback.StringCallback;

import okhttp3.Call;

class HomePageFragmentClosure2 extends StringCallback {

    final HomePageFragment fragment;

    HomePageFragmentClosure2(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        Toast.makeText(fragment.context, "发起成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("HomePageFragment", "request failed", e);
        Toast.makeText(fragment.context, "发起失败", Toast.LENGTH_LONG).show();
    }
}
