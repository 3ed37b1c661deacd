/*
 * Shows a Kuai3 trend variant with no bound scroll view and a header image advert fetched from the
 * server. onCreateView reads the play id and charge unit id from the hosting TrendActivity, binds
 * the views, then starts an asynchronous GET. The callback parses the reply with Gson and loads a
 * matching image into imageHead. The callback and the fragment share imageHead, which the binding
 * clears in onDestroyView, so the callback checks the field before it touches the view.
 */
package com.fentero.lotterytelevision.fragment.fast3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.AdvBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.kuai3.newstyle3.MainView;
import com.fentero.lotterytelevision.view.kuai3.newstyle3.TitleView;
import com.google.gson.Gson;

import okhttp3.Call;

public class FragmentKuai3NewStyle3 extends BaseFragment {
    Context context;
    Unbinder unbinder;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.image_head)
    ImageView imageHead;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kuaisan_style_new_three, null, false);
        context = getActivity();
        // This layout binds no scroll view, so a new MyScrollView that is never part of the
        // inflated layout is passed with 0; initView is not called in this variant.
        initScroll(0, new MyScrollView(context));
        // Both reads cast the host to TrendActivity, so hosting this fragment in any other
        // activity throws ClassCastException here.
        String playId = ((TrendActivity) context).playId;
        String orderTypeId = ((TrendActivity) context).chargeUnitId;

        // Binding happens before the request is sent, so imageHead is already set when the
        // callback reads it.
        unbinder = ButterKnife.bind(this, root);
        // The request sends the play id, the saved province, city and user id, and the charge unit
        // id; id(1) is passed back to the callback, whose switch handles only 1.
        OkHttpUtils.get().addParams("lotteryPlayId", playId)
                .addParams("province", SpUtil.getProvinceCode(context))
                .addParams("city", SpUtil.getCityCode(context))
                .addParams("userId", SpUtil.getUserId(context))
                .addParams("chargeUnitId", orderTypeId)
                .id(1)
                .url(UrlIds.GET_TREND_ADV)
                .build()
                .execute(new MyAdvCallBack());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * As a non-static inner class, it reads the fragment's imageHead and context directly.
     */
    private class MyAdvCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request is only printed, so the header image keeps the state the layout
            // gave it.
            e.printStackTrace();
        }

        @SuppressLint({"SetTextI18n", "WrongConstant"})
        @Override
        public void onResponse(String response, int id) {
            // Once onDestroyView has run, the binding has set imageHead to null, so a reply that
            // arrives later is dropped instead of loading into a discarded view.
            if (imageHead == null) return;
            switch (id) {
                case 1:
                    AdvBean bean = new Gson().fromJson(response, AdvBean.class);
                    // Every entry is checked. If several match, each starts a Glide load into the
                    // same view, and Glide cancels the earlier request, so the last match in the
                    // list is the one shown.
                    for (int i = 0; i < bean.getDtos().size(); i++) {
                        AdvBean.DtosBean dto = bean.getDtos().get(i);
                        switch (dto.getType()) {
                            case "1":
                                // only an image advert of type 1 is shown, in the header image
                                switch (dto.getImgOrWord()) {
                                    // Only "0" leads to a load; "1" and any other value leave the
                                    // view unchanged.
                                    case "0":
                                        imageHead.setVisibility(View.VISIBLE);
                                        Glide.with(context)
                                                .load("http://www.lottery.example/webappProject/" + dto.getImgUrlStr())
                                                .into(imageHead);
                                        break;
                                    case "1":
                                        break;
                                }
                                break;
                            // Types 2 and 3, like any type not listed, are skipped.
                            case "2":
                            case "3":
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
