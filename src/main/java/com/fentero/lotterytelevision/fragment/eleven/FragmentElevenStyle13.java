/*
 * Shows fragment_eleven_forteen together with a header advertisement. onCreateView hands
 * initScroll a new scroll view with style number 0 and reads the play id and charge unit id from
 * the host TrendActivity. It then binds mainView and imageHead and requests the advertisement list
 * with those ids plus the stored province, city and user. MyAdvCallBack parses the reply and loads
 * an image advertisement into imageHead, which needs bind to have run before the reply arrives.
 */
package com.fentero.lotterytelevision.fragment.eleven;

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
import com.fentero.lotterytelevision.view.eleven5.style14.MainTwoView;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 13种模式
 */
public class FragmentElevenStyle13 extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.mainView)
    public MainTwoView mainView;
    @BindView(R.id.image_head)
    ImageView imageHead;

    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eleven_forteen, null, false);
        context = getActivity();
        // This layout has no bound scroll view, so initScroll receives a fresh one that is never
        // added to the returned view.
        MyScrollView sv = new MyScrollView(context);
        initScroll(0, sv);
        // The host activity must be a TrendActivity; any other host makes this cast throw
        // ClassCastException.
        String play_id = ((TrendActivity) context).playId;
        String chargeUnitId = ((TrendActivity) context).chargeUnitId;
        unbinder = ButterKnife.bind(this, view);
        //加载广告
        OkHttpUtils.get().addParams("lotteryPlayId", play_id)
                .addParams("province", SpUtil.getProvinceCode(context))
                .addParams("city", SpUtil.getCityCode(context))
                .addParams("userId", SpUtil.getUserId(context))
                .addParams("chargeUnitId", chargeUnitId)
                .id(1).url(UrlIds.GET_TREND_ADV).build().execute(new MyAdvCallBack());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the advertisement request; the id it receives is the 1 set on the request, which is
     * the only case it acts on.
     */
    private class MyAdvCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @SuppressLint({"SetTextI18n", "WrongConstant"})
        @Override
        public void onResponse(String response, int id) {
            // unbind sets imageHead to null in onDestroyView, so a reply that arrives after the
            // view is destroyed is dropped instead of touching a dead view.
            if (imageHead == null) return;
            switch (id) {
                case 1:
                    AdvBean advBean = new Gson().fromJson(response, AdvBean.class);
                    for (int i = 0; i < advBean.getDtos().size(); i++) {
                        AdvBean.DtosBean dtosBean = advBean.getDtos().get(i);
                        // Only entries with type "1" and imgOrWord "0" change the screen; every
                        // other combination passes through without effect.
                        switch (dtosBean.getType()) {
                            case "1":
                                switch (dtosBean.getImgOrWord()) {
                                    case "0":
                                        //图片广告
                                        imageHead.setVisibility(View.VISIBLE);
                                        // Each matching entry loads into the same ImageView, so
                                        // with several image entries the one that stays shown is
                                        // the last in the list.
                                        Glide.with(context).load("http://www.lottery-host.example/webappProject/" + dtosBean.getImgUrlStr()).into(imageHead);
                                        break;
                                    case "1":
                                        //文字广告
                                        break;
                                }
                                break;
                            case "2":
                                break;
                            case "3":
                                break;
                        }
                    }
                    break;
            }

        }
    }

}
