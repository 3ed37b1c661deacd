/*
 * Shows the expert at index 1 of the first play in a sticky HalfExpertBean: that expert's avatar
 * and name in the header and forecasts in four forecast views. EventBus hands over a sticky event
 * that was posted earlier as soon as onCreate registers, so expertBean is set before onCreateView
 * binds the views and calls initView. initView derives the request parameters and forecast keys
 * once. initExpert then fetches right away, and pollingExpert repeats the same fetch on a timer.
 * Each parsed response goes, wrapped in one EventBusForecastTwelveBean, to all four views.
 * onDestroyView releases the views, unregisters and stops the polling.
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
 * The fields below the view bindings hold values that initView sets once and that every later poll
 * reuses unchanged.
 */
public class ExpertTweTwoFragment extends BaseFragment {

    @BindView(R.id.expert_title)
    ExpertTweTitle expertTitle;
    @BindView(R.id.expert_head)
    ImageView expertHead;
    @BindView(R.id.expert_forecast_one)
    ExpertForecastQianSanDanShaTweView expertForecastOne;
    @BindView(R.id.expert_forecast_two)
    ExpertForecastRenDanShaTweView expertForecastTwo;
    @BindView(R.id.expert_forecast_three)
    ExpertForecastRenSanSiMaTweView expertForecastThree;
    @BindView(R.id.expert_forecast_four)
    ExpertForecastRenXuanErTweView expertForecastFour;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null all bound
     * view fields.
     */
    Unbinder unbinder;
    /**
     * The handle of the repeating fetch; disposing it is the only thing that stops further
     * initExpert calls.
     */
    Disposable pollingExpert;

    Context context;
    String playCode;
    ExpertPermissionBean expertBean;
    /**
     * The screen width in pixels, read in onCreateView before initView sizes the avatar from it;
     * it stays 0 until then.
     */
    int width = 0;

    /**
     * Identity of the expert at index 1 of the first play, plus the expertIds and expertArr
     * request values built from it in initView.
     */
    String expertIdTwo, nameTwo, headTwoUrl, expertArr, expertIds;

    String lotteryPlayIdShang, code;
    String baseHeadUrl = "http://www.lottery-host.example:1881/webappProject/";
    JSONObject objectShang;
    /**
     * Holds one key per forecast code, in the form playId-code-predict#expertId, and is passed
     * unchanged with each response to the forecast views.
     */
    List<String> listForecastShang = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes EventBus deliver a sticky HalfExpertBean at once, and initView
        // depends on the expertBean that this delivery sets.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container applies its layout params to the root at this
        // point.
        View inflate = inflater.inflate(R.layout.fragment_half_twelve_expert, null, false);
        context = getActivity();
        // Must run before initView, which computes the avatar size from this width.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Binding must come before initView, because initView writes to expertHead, expertTitle
        // and the forecast views.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        //动态设置高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expertHead.getLayoutParams();
        // A square avatar sized by integer division of the screen width; for example a width of
        // 1920 gives 1920 / 17 = 112, minus 4, so 108 px.
        layoutParams.height = width / 17 - 4;
        layoutParams.width = width / 17 - 4;
        expertHead.setLayoutParams(layoutParams);

        // Only the first play is read, and its experts list needs at least two entries because
        // index 1 is used below; otherwise get throws.
        ExpertPermissionBean.GaopinLotteryplaysBean gaopinLotteryplaysBean = expertBean.getGaopinLotteryplays().get(0);
        headTwoUrl = baseHeadUrl + gaopinLotteryplaysBean.getExperts().get(1).getTouXiangUrl();
        expertIdTwo = gaopinLotteryplaysBean.getExperts().get(1).getId();
        nameTwo = gaopinLotteryplaysBean.getExperts().get(1).getName();
        Glide.with(context).load(headTwoUrl).into(expertHead);
        expertTitle.invalidateName(nameTwo);
        // Each code adds one key; for example play id P and expert E turn "18" into
        // P-18-predict#E, giving four keys per call.
        String[] strings = {"18", "28", "48", "58",};
        for (String str : strings
                ) {
            listForecastShang.add(gaopinLotteryplaysBean.getId() + "-" + str + "-" + "predict" + "#" + expertIdTwo);
        }
        expertIds = expertIdTwo;
        // The same four codes as the key list, sent as a single parameter separated by a comma and
        // a space.
        expertArr = "18, 28, 48, 58";
        lotteryPlayIdShang = gaopinLotteryplaysBean.getId();
        code = gaopinLotteryplaysBean.getCode();

        // Fetches once immediately, because the first poll tick arrives only after 30 seconds.
        initExpert();
        pollingExpert();
    }

    private void pollingExpert() {
        // The first tick comes after 30 s and then one every 10 s; ticks are observed on the main
        // thread, so initExpert and the view updates it may trigger start there.
        pollingExpert = Observable.interval(30, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(along -> {
                    initExpert();
                });
    }

    /**
     * Sends the fixed parameters from initView and the stored user id to the expert-content
     * endpoint; each usable response replaces objectShang and refreshes all four views.
     */
    private void initExpert() {
        Map<String, String> params = new HashMap<>();
        params.put("lotteryPlayId", lotteryPlayIdShang);
        params.put("userId", SpUtil.getUserId(context));
        params.put("code", code);
        params.put("diOrGao", "1");
        params.put("expertIds", expertIds);
        params.put("expertArr", expertArr);
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is only logged; the views keep their last data and the next tick tries
                // again.
                Log.e("tag", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // A null or empty body is skipped, so the previous display stays as it was.
                if (response != null && !"".equals(response)) {
                    try {
                        objectShang = new JSONObject(response);
                        // All four views receive this one instance, with the same keys, the same
                        // JSON and the same play id.
                        EventBusForecastTwelveBean eventBusForecastBean = new EventBusForecastTwelveBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                        expertForecastOne.setDataNotify(eventBusForecastBean);
                        expertForecastTwo.setDataNotify(eventBusForecastBean);
                        expertForecastThree.setDataNotify(eventBusForecastBean);
                        expertForecastFour.setDataNotify(eventBusForecastBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Stops the interval so no further fetch is scheduled for this view.
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * Being sticky, this also receives an event posted before registration; it runs on the main
     * thread and overwrites the stored values with each new event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfExpertBean halfExpertBean) {
        expertBean = halfExpertBean.getBean();
        playCode = halfExpertBean.getPlayCode();
    }
}
