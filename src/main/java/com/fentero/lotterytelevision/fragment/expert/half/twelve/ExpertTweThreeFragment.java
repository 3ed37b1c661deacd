/*
 * Shows the third expert's predictions for the first play in the expert data, refreshing them on a
 * timer. onCreate subscribes to EventBus, and the sticky HalfExpertBean handler stores the data
 * that initView reads. onCreateView binds the views and calls initView. initView sizes the avatar,
 * takes the play at index 0 and the expert at index 2, and prepares the request parameters and
 * forecast keys. It then fetches once and polls. Each response is parsed into a JSONObject,
 * wrapped in one EventBusForecastTwelveBean and given to all four forecast views. onDestroyView
 * releases the bindings and ends the polling.
 */
package com.fentero.lotterytelevision.fragment.expert.half.twelve;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.HalfExpertBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.half.ExpertTweTitle;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastQianSanDanShaTweView;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastRenDanShaTweView;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastRenSanSiMaTweView;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastRenXuanErTweView;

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

/**
 * 十二半支预测
 * 3号专家的数据
 */
public class ExpertTweThreeFragment extends BaseFragment{

    /**
     * Assigned from getActivity() in onCreateView, and used by Glide and SpUtil afterwards.
     */
    Context context;
    /**
     * Obtained from ButterKnife.bind. onDestroyView calls unbind on it, which nulls the view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.expert_head)
    ImageView expertHead;
    @BindView(R.id.expert_title)
    ExpertTweTitle expertTitle;
    @BindView(R.id.expert_forecast_one)
    ExpertForecastQianSanDanShaTweView expertForecastOne;
    @BindView(R.id.expert_forecast_two)
    ExpertForecastRenDanShaTweView expertForecastTwo;
    @BindView(R.id.expert_forecast_three)
    ExpertForecastRenSanSiMaTweView expertForecastThree;
    @BindView(R.id.expert_forecast_four)
    ExpertForecastRenXuanErTweView expertForecastFour;


    /**
     * Screen width in pixels, read in onCreateView before initView sizes the avatar from it.
     */
    int width = 0;
    /**
     * Forecast keys, four added per initView call, shared with every response sent to the forecast
     * views.
     */
    List<String> listForecastShang = new ArrayList<>();
    //专家头像、名字
    String headThreeUrl,nameThree;
    //专家id
    String expertIdThree;
    //头像地址前缀
    String baseHeadUrl = "http://www.headserver.example:1881/webappProject/";

    /**
     * lotteryPlayIdShang and code come from the play at index 0 and go into every request as
     * parameters.
     */
    String playCode,lotteryPlayIdShang,code;
    //请求参数：专家id、玩法
    String expertIds, expertArr;
    //预测数据
    JSONObject objectShang;

    //定时轮询
    Disposable pollingExpert;
    //eventbus
    ExpertPermissionBean expertBean;

    /**
     * Registering here, before the view exists, lets the sticky HalfExpertBean set expertBean
     * before initView reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_half_twelve_expert, null, false);
        context =getActivity();
        //为了设置专家头像的合适边距，需要获取屏幕宽度
        WindowManager wm = getActivity().getWindowManager();
        width = wm.getDefaultDisplay().getWidth();
        // Must run before initView, which uses the bound avatar, title and forecast views.
        unbinder=ButterKnife.bind(this,parentView);
        initView ();
        return parentView;
    }

    private void initView (){
        //头像大小按屏幕宽度计算
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expertHead.getLayoutParams();
        // Integer math: a 1280-pixel width gives 1280/17 = 75, minus 4 = 71 pixels for height and
        // width.
        layoutParams.height=width/17-4;
        layoutParams.width=width/17-4;
        expertHead.setLayoutParams(layoutParams);

        // Requires expertBean to have been delivered and the play list to have an entry at index
        // 0.
        ExpertPermissionBean.GaopinLotteryplaysBean beanShang = expertBean.getGaopinLotteryplays().get(0);
        //3号专家
        headThreeUrl = baseHeadUrl + beanShang.getExperts().get(2).getTouXiangUrl();
        expertIdThree = beanShang.getExperts().get(2).getId();
        nameThree = beanShang.getExperts().get(2).getName();
        Glide.with(context).load(headThreeUrl).into(expertHead);
        expertTitle.invalidateName(nameThree);
        String[] arrShang = {"18", "28", "48", "58"};
        for (String str : arrShang) {
            // With a play id of 7 and an expert id of 42, the first key built is
            // "7-18-predict#42".
            listForecastShang.add(beanShang.getId() + "-" + str + "-predict#"+expertIdThree);
        }
        //给网络请求传参
        expertIds=expertIdThree;
        // The same four codes as the key array, as one comma-and-space separated string.
        expertArr="18, 28, 48, 58";
        lotteryPlayIdShang = beanShang.getId();
        code = beanShang.getCode();

        // An immediate fetch fills the views, and the first polling tick follows 30 seconds later.
        initExpert();
        pollingExpert();
    }

    /**
     * 定时轮询时间间隔
     */
    private void pollingExpert (){
        // Starts after 30 seconds and repeats every 10 seconds. Each tick is delivered on the main
        // thread before initExpert runs.
        pollingExpert=Observable.interval(30,10,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initExpert();
                });
    }

    /**
     * 网络请求专家数据
     */
    private void initExpert (){
        // Rebuilt on each call from fields that initView set.
        Map<String, String> mapShang = new HashMap<>();
        //请求参数
        mapShang.put("lotteryPlayId", lotteryPlayIdShang);
        // The user id is read from preferences per request, so every poll uses the current value.
        mapShang.put("userId", SpUtil.getUserId(context));
        mapShang.put("code", code);
        mapShang.put("diOrGao", "1");
        //参数
        mapShang.put("expertIds", expertIds);
        mapShang.put("expertArr", expertArr);

        OkHttpUtils
                .get()
                .params(mapShang)
                .url(UrlIds.EXPERT_CONTENT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int code) {
                        // Errors are logged only. The views show their previous data until a later
                        // request succeeds.
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int code) {
                        // A null or empty response body leaves all views untouched.
                        if (null==response||"".equals(response)){
                            return;
                        }
                        // Invalid JSON is caught and printed, and the views are not updated for
                        // that response.
                        try {
                            //解析数据
                            objectShang = new JSONObject(response);
                            //专家预测数据更新通知
                            EventBusForecastTwelveBean eventBusBeanShang = new EventBusForecastTwelveBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                            expertForecastOne.setDataNotify(eventBusBeanShang);
                            expertForecastTwo.setDataNotify(eventBusBeanShang);
                            expertForecastThree.setDataNotify(eventBusBeanShang);
                            expertForecastFour.setDataNotify(eventBusBeanShang);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null again.
        unbinder.unbind();
        //解绑eventbus
        EventBus.getDefault().unregister(this);
        // Stops the timer so no requests start once the view is destroyed.
        if (null!=pollingExpert&&!pollingExpert.isDisposed()){
            pollingExpert.dispose();
        }
    }

    /**
     * Sticky with main-thread delivery, so the most recent event posted before registering still
     * arrives here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfExpertBean event) {
        //专家权限
        expertBean = event.getBean();
        playCode = event.getPlayCode();
    }
}
