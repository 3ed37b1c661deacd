package com.fentero.lotterytelevision.fragment.expert.half.kuai3;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.HalfExpertBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.half.ExpertKuaiTitle;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastHeZhiDaXiaoDanShuangView;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastJiuZuBaQiView;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastLiuZuShiErQiView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ExpertKuaiSanTwoFragment extends BaseFragment {

    @BindView(R.id.expert_title)
    ExpertKuaiTitle expertTitle;
    @BindView(R.id.expert_head)
    ImageView expertHead;
    @BindView(R.id.expert_forecast_one)
    ExpertForecastJiuZuBaQiView expertForecastOne;
    @BindView(R.id.expert_forecast_two)
    ExpertForecastLiuZuShiErQiView expertForecastTwo;
    @BindView(R.id.expert_forecast_three)
    ExpertForecastHeZhiDaXiaoDanShuangView expertForecastThree;//和值大小单双


    Unbinder unbinder;
    Context context;
    ExpertPermissionBean expertBean;
    /**
     * Set in initView from the first play entry and its second expert. lotteryPlayIdShang, code
     * and expertIds are read again by every request initExpert sends.
     */
    String playCode, headTwoUrl, expertIdTwo, lotteryPlayIdShang, code, nameTwo;
    /**
     * Screen width in pixels from the default display. It is set in onCreateView before initView
     * uses it to size the avatar.
     */
    int width = 0;
    /**
     * Prefix joined to each expert's avatar path to form the address that Glide loads.
     */
    String baseHeadUrl = "http://www.images-host.example:1881/webappProject/";
    /**
     * Forecast keys built once in initView. The same list instance goes into every bean handed to
     * the views.
     */
    List<String> listForecastShang = new ArrayList<>();
    /**
     * Holds the latest parsed response; each successful fetch replaces it.
     */
    JSONObject objectShang;
    String expertIds, expertArr;
    /**
     * Timer subscription from pollingExpert. It is disposed in onDestroyView so ticks stop calling
     * initExpert after the views are unbound.
     */
    Disposable pollingExpert;

    public ExpertKuaiSanTwoFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any already-posted sticky HalfExpertBean to onEventMainThread at
        // once, which is how expertBean is set before initView reads it. So one must be posted
        // sticky before this fragment is created.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_half_kuaisan_expert, null, false);
        context = getActivity();
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Binding must come before initView, which reads expertHead and expertTitle through these
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    //接收粘性事件传来的专家数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfExpertBean data) {
        // Runs on the main thread and only stores the bean and play code. Views already built are
        // not refreshed by a later event.
        expertBean = data.getBean();
        playCode = data.getPlayCode();
    }

    private void initView() {
        // Square avatar, one fifteenth of the screen width by integer division: a 1920-pixel
        // display gives 128 by 128. The cast requires the avatar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) expertHead.getLayoutParams();
        lp.height = width / 15;
        lp.width = width / 15;
        expertHead.setLayoutParams(lp);
        //上盘专家
        ExpertPermissionBean.GaopinLotteryplaysBean gaopinJiangbeiBeanShang = expertBean.getGaopinLotteryplays().get(0);
        headTwoUrl = (baseHeadUrl + gaopinJiangbeiBeanShang.getExperts().get(1).getTouXiangUrl());
        expertIdTwo = gaopinJiangbeiBeanShang.getExperts().get(1).getId();
        nameTwo = gaopinJiangbeiBeanShang.getExperts().get(1).getName();
        Glide.with(context).load(headTwoUrl).into(expertHead);
        expertTitle.invalidateName(nameTwo);
        //上盘预测号码
        String[] strTem = {"618", "628", "638"};
        // One key per code, in the form play id, dash, code, "-predict", "#", expert id. For play
        // id P and expert id X the first key is "P-618-predict#X".
        for (int k = 0; k < strTem.length; k++) {
            listForecastShang.add(gaopinJiangbeiBeanShang.getId() + "-" + strTem[k] + "-predict" + "#" + expertIdTwo);
        }
        expertIds = expertIdTwo;
        // The same three codes as strTem, sent as one string separated by comma and space.
        expertArr = "618, 628, 638";
        lotteryPlayIdShang = gaopinJiangbeiBeanShang.getId();
        code = gaopinJiangbeiBeanShang.getCode();
        // Fetch once now, because the poller's first tick comes only after 30 seconds.
        initExpert();
        pollingExpert();
    }

    private void initExpert() {
        //上盘预测
        Map<String, String> shangmap = new HashMap<>();
        // Every value comes from fields set in initView plus the stored user id, so this must run
        // after initView. diOrGao is always 1.
        shangmap.put("lotteryPlayId", lotteryPlayIdShang);
        shangmap.put("userId", SpUtil.getUserId(context));
        shangmap.put("code", code);
        shangmap.put("diOrGao", "1");
        shangmap.put("expertIds", expertIds);
        shangmap.put("expertArr", expertArr);
        OkHttpUtils
                .get()
                .params(shangmap)
                .url(UrlIds.EXPERT_CONTENT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null or empty body is ignored, and the views keep their last data. A
                        // body that is not valid JSON is caught below and only printed.
                        if (response != null && !"".equals(response)) {
                            try {
                                objectShang = new JSONObject(response);
                                // One bean carries the keys, the full response and the play id.
                                // The same instance goes to all three forecast views.
                                EventBusForecastKuaisanBean expertKuaisanBean = new EventBusForecastKuaisanBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                                expertForecastOne.setDataNotify(expertKuaisanBean);
                                expertForecastTwo.setDataNotify(expertKuaisanBean);
                                expertForecastThree.setDataNotify(expertKuaisanBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void pollingExpert() {
        // Emits first after 30 seconds and then every 10 seconds (at 30, 40, 50 s and so on),
        // observed on the main thread. The tick count is ignored.
        pollingExpert = Observable.interval(30, 10, TimeUnit.SECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aLong -> {
                    initExpert();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and disposing the poller stops further initExpert
        // calls. The null and isDisposed check skips a subscription that was never made or is
        // already disposed.
        unbinder.unbind();
        // Unregistered when the view is destroyed, though registration happened in onCreate.
        EventBus.getDefault().unregister(this);
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }
}
