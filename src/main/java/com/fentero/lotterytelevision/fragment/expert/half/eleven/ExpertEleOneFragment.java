/*
 * Shows one expert's forecasts in a half-screen panel: the first entry of
 * `getGaopinLotteryplays()` and its expert at index 0. A sticky `HalfExpertBean` event fills
 * `expertBean`. `onCreateView` then binds the views and calls `initView`, which reads the expert's
 * avatar, name and id, builds four forecast keys and sends the first request. `initExpert` fetches
 * forecast JSON and passes one shared bean to all four forecast views. `pollingExpert` repeats
 * that fetch until `onDestroyView` disposes the timer. The sticky event must already be posted
 * when `onCreate` registers, because `initView` reads `expertBean` without a null check.
 */
package com.fentero.lotterytelevision.fragment.expert.half.eleven;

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
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.HalfExpertBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.half.ExpertTitle;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastQianSanDanShaEleView;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastRenDanShaEleView;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastRenSanSiMaEleView;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastRenXuanErEleView;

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

public class ExpertEleOneFragment extends BaseFragment {

    //头像
    @BindView(R.id.expert_head)
    ImageView expertHead;

    @BindView(R.id.expert_forecast_one)
    ExpertForecastQianSanDanShaEleView expertForecastOne;

    @BindView(R.id.expert_forecast_two)
    ExpertForecastRenDanShaEleView expertForecastTwo;

    @BindView(R.id.expert_forecast_three)
    ExpertForecastRenSanSiMaEleView expertForecastThree;

    @BindView(R.id.expert_forecast_four)
    ExpertForecastRenXuanErEleView expertForecastFour;

    @BindView(R.id.expert_title)
    ExpertTitle expertTitle;

    //预测数据
    JSONObject objectShang;

    /**
     * Set only by the sticky event handler; `initView` dereferences it, so it must be filled
     * before `onCreateView` runs.
     */
    ExpertPermissionBean expertBean;

    Unbinder unbinder;

    View view;

    /**
     * Screen width in pixels, read in `onCreateView` and used only to size the avatar; it stays 0
     * until then.
     */
    int width = 0;

    Context context;

    //专家头像
    String headOneUrl;
    /**
     * Prefix joined with the expert's relative avatar path in `initView`.
     */
    String baseHeadUrl = "http://media.example:1881/webappProject/";

    //专家名字
    String nameOne;

    //专家ID
    String expertIdOne;

    //彩种ID
    String lotteryPlayIdShang;

    /**
     * Play code from the same lottery-play entry, sent as the "code" request parameter.
     */
    String code;

    String playCode;

    /**
     * Holds just this panel's single expert id, sent as "expertIds".
     */
    String expertIds;

    /**
     * Same four numbers as the key suffixes in `listForecastShang`, sent as "expertArr".
     */
    String expertArr;

    /**
     * Forecast keys given to the views with every response; `initView` appends four entries and
     * nothing clears them.
     */
    List<String> listForecastShang = new ArrayList<>();

    /**
     * Timer subscription created by `initView` and disposed in `onDestroyView`.
     */
    Disposable pollingExpert;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the view exists lets EventBus deliver an already-posted sticky
        // `HalfExpertBean` into `expertBean` ahead of `onCreateView`, which depends on it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_half_eleven_expert, null, false);
        context = getActivity();
        // Raw display width in pixels, for example 1920 on a 1080p screen.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        //绑定framnet
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The avatar becomes a square of width / 17 - 4 pixels using integer division: 1920 / 17 =
        // 112, minus 4 gives 108.
        RelativeLayout.LayoutParams headParam = ((RelativeLayout.LayoutParams) expertHead.getLayoutParams());
        headParam.height = width / 17 - 4;
        headParam.width = width / 17 - 4;
        expertHead.setLayoutParams(headParam);
        // Uses the first lottery-play entry and its first expert; an empty list throws here.
        ExpertPermissionBean.GaopinLotteryplaysBean bean = expertBean.getGaopinLotteryplays().get(0);
        headOneUrl = baseHeadUrl + bean.getExperts().get(0).getTouXiangUrl();
        expertIdOne = bean.getExperts().get(0).getId();
        nameOne = bean.getExperts().get(0).getName();
        Glide.with(context).load(headOneUrl).into(expertHead);
        expertTitle.invalidateName(nameOne);
        // Each key has the form playId-suffix-predict#expertId; for example, play id 5 and expert
        // 9 give 5-18-predict#9 up to 5-58-predict#9.
        String[] arrShang = {"18", "28", "48", "58"};
        for (String shang : arrShang) {
            listForecastShang.add(bean.getId() + "-" + shang + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        expertArr = "18, 28, 48, 58";
        lotteryPlayIdShang = bean.getId();
        code = bean.getCode();

        // One immediate fetch here; after that the timer repeats it.
        initExpert();
        pollingExpert();
    }

    /**
     * Builds GET parameters from the fields set in `initView`. On success it replaces
     * `objectShang` and pushes one `EventBusForecastElevenBean` (key list, JSON, play id, fixed
     * zeros) to all four views.
     */
    private void initExpert() {
        Map<String, String> paramShang = new HashMap<>();
        paramShang.put("lotteryPlayId", lotteryPlayIdShang);
        paramShang.put("userId", SpUtil.getUserId(context));
        paramShang.put("code", code);
        paramShang.put("diOrGao", "1");
        paramShang.put("expertIds", expertIds);
        paramShang.put("expertArr", expertArr);
        OkHttpUtils.get().params(paramShang).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the views keep their last data and the next timer tick
                // tries again.
                Log.e("tag", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body leaves `objectShang` and the views unchanged.
                if (response == null || "".equals(response))
                    return;

                try {
                    objectShang = new JSONObject(response);
                    EventBusForecastElevenBean bean = new EventBusForecastElevenBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                    expertForecastOne.setDataNotify(bean);
                    expertForecastTwo.setDataNotify(bean);
                    expertForecastThree.setDataNotify(bean);
                    expertForecastFour.setDataNotify(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void pollingExpert() {
        // The first tick comes 30 s after subscribing, then every 10 s. Requests therefore go out
        // at 0 s (from `initView`), 30, 40, 50 s and so on, each tick calling `initExpert` on the
        // main thread.
        pollingExpert = Observable.interval(30, 10, TimeUnit.SECONDS)//初始延迟30秒，之后每10秒一次
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> initExpert());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; after this, responses must no longer reach them.
        unbinder.unbind();
        // Pairs with the registration in `onCreate`.
        EventBus.getDefault().unregister(this);
        // Stops the repeated requests whose responses write into the views just released.
        if (pollingExpert != null && !pollingExpert.isDisposed())
            pollingExpert.dispose();
    }

    /**
     * Because the event is sticky, a bean posted before registration is still received. Only the
     * payload and play code are stored; the views are not refreshed here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HalfExpertBean expertBean) {
        this.expertBean = expertBean.getBean();
        playCode = expertBean.getPlayCode();
    }
}
