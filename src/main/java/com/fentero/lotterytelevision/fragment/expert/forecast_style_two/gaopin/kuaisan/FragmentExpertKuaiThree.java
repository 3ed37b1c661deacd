/*
 * Shows one expert's kuai3 forecast on a card screen. A sticky EventBus event supplies the expert
 * permission data before the view is built. initView then picks the third expert of the kuai3 play
 * and builds the request keys, and initExpert fetches the forecast and fills three forecast views
 * and four number labels. The same request repeats every ten seconds on the main thread until
 * onDestroyView disposes it. The shared field iss keeps the last issue number shown, so a poll
 * that returns the same issue leaves the screen untouched.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.kuaisan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.style2.kuaisan.HeZhiYuCeView;
import com.fentero.lotterytelevision.view.expert.style2.kuaisan.JiuZuBaQiView;
import com.fentero.lotterytelevision.view.expert.style2.kuaisan.LiuZuShiErView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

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
 * 快三
 */

public class FragmentExpertKuaiThree extends BaseFragment {
    /**
     * Held so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.tv_one_number)
    TextView tvOneNumber;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.tv_three_number)
    TextView tvThreeNumber;
    @BindView(R.id.tv_four_number)
    TextView tvFourNumber;
    @BindView(R.id.card_view_one)
    SCardView cardViewOne;
    @BindView(R.id.expert_head)
    RoundedImageView expertHead;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.head_rel)
    RelativeLayout headRel;
    @BindView(R.id.card_view_two)
    SCardView cardViewTwo;
    @BindView(R.id.card_view_three)
    SCardView cardViewThree;

    @BindView(R.id.hezhiyuce)
    HeZhiYuCeView heZhiYuCeView;
    @BindView(R.id.liuzushier)
    LiuZuShiErView liuZuShiErView;
    @BindView(R.id.jiuzubaqi)
    JiuZuBaQiView jiuZuBaQiView;
    Context context;
    ExpertPermissionBean expertBean;
    String headOneUrl;
    /**
     * Prefix joined with the expert's relative avatar path to form the image URL that Glide loads.
     */
    String baseHeadUrl = "http://www.expert-media.example:1881/webappProject/";
    JSONObject objectShang;
    /**
     * Filled by initView with three keys of the form playId-618-predict#expertId, one for each
     * code in expertArr, in that order.
     */
    List<String> listForecastShang = new ArrayList<>();
    String code;
    String nameOne;
    String expertIds;
    String expertArr;
    String lotteryPlayIdShang;
    String expertIdOne;
    /**
     * Issue number of the forecast now on screen; it starts empty, so the first response that has
     * an issue number is always drawn.
     */
    String iss = "";
    /**
     * Ten-second polling subscription, kept so onDestroyView can stop it.
     */
    Disposable pollingExpert;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView because the sticky ExpertStyle2Bean must
        // reach onEventMainThread and set expertBean before initView reads it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init and initView touch the bound views, so they must run after ButterKnife.bind.
        View view = inflater.inflate(R.layout.fragment_expert_style2_kuaisan, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        init();
        initView();
        // The first tick comes after ten seconds because initView has already made the first
        // request; ticks are delivered on the main thread because initExpert's callback updates
        // views.
        pollingExpert = Observable
                .interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initExpert();
                });
        return view;
    }

    //初始化颜色
    private void init() {
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        cardViewTwo.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        cardViewThree.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));
        tvOneNumber.setTextColor(Color.parseColor("#FFFFFF"));
        tvTwoNumber.setTextColor(Color.parseColor("#FFFFFF"));
        tvThreeNumber.setTextColor(Color.parseColor("#FFFFFF"));
        tvFourNumber.setTextColor(Color.parseColor("#FFFFFF"));
        heZhiYuCeView.setTextColor(Color.parseColor("#000000"));
        jiuZuBaQiView.setTextColor(Color.parseColor("#000000"));
        liuZuShiErView.setTextColor(Color.parseColor("#000000"));
    }

    private void initView() {
        // Precondition: expertBean has a play with code kuai3 that holds at least three experts;
        // if several plays match, the last one wins.
        ExpertPermissionBean.GaopinLotteryplaysBean shangBean = null;
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("kuai3".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                shangBean = expertBean.getGaopinLotteryplays().get(i);
            }
        }
        headOneUrl = baseHeadUrl + shangBean.getExperts().get(2).getTouXiangUrl();
        expertIdOne = shangBean.getExperts().get(2).getId();
        nameOne = shangBean.getExperts().get(2).getName();
        // Names longer than five characters keep only their first four plus an ellipsis, so a
        // six-character name shows four characters and "..."; names of five or fewer characters
        // are shown whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        String[] ss = {"618", "628", "638"};
        for (String s : ss) {
            listForecastShang.add(shangBean.getId() + "-" + s + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        expertArr = "618, 628, 638";
        lotteryPlayIdShang = shangBean.getId();
        code = shangBean.getCode();
        // Immediate first fetch, so the screen fills before the first polling tick.
        initExpert();
    }

    /**
     * Builds the query from fields set in initView, so it must not run before initView; errors are
     * only logged and leave the last shown forecast in place.
     */
    private void initExpert() {
        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", lotteryPlayIdShang);
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", code);
        map.put("diOrGao", "1");
        map.put("expertIds", expertIds);
        map.put("expertArr", expertArr);
        OkHttpUtils.get()
                .params(map)
                .url(UrlIds.EXPERT_CONTENT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(String response, int id) {
                        if (response != null && !"".equals(response)) {
                            try {
                                objectShang = new JSONObject(response);
                                EventBusForecastKuaisanBean bean = new EventBusForecastKuaisanBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                                // The issue number and fushi value come from the first object in
                                // the array stored under the third key the bean returns.
                                JSONObject object = bean.getObject().getJSONArray(bean.getListKey().get(2)).getJSONObject(0);
                                String iss1=object.optString("issueNumber");
                                // Redraw only when the issue changed, so repeated polls for the
                                // same issue change nothing on screen.
                                if (!iss.equals(iss1)){
                                    iss=object.optString("issueNumber");
                                    heZhiYuCeView.setDataNotify(bean);
                                    liuZuShiErView.setDataNotify(bean);
                                    jiuZuBaQiView.setDataNotify(bean);
                                    // Shows the last two characters of the issue, so 123045
                                    // becomes 45期杀和预测; an issue shorter than two characters throws
                                    // here and is swallowed by the catch below, after iss and the
                                    // three views have already been updated.
                                    tvIssueNumber.setText(iss1.substring(iss1.length() - 2)
                                            + "期杀和预测");
                                    getNumber(object.optString("fushi"));
                                }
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
        // Disposing the interval below stops further requests once the views are unbound.
        EventBus.getDefault().unregister(this);
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * Sticky, so the last posted ExpertStyle2Bean is delivered as soon as onCreate registers, even
     * if it was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
    }

    @SuppressLint("SetTextI18n")
    private void getNumber(String ss) {
        switch (ss) {
            case "0/1":
                tvOneNumber.setText("12");
                tvTwoNumber.setText("14");
                tvThreeNumber.setText("16");
                tvFourNumber.setText("18");
                break;
            case "0/0":
                tvOneNumber.setText("11");
                tvTwoNumber.setText("13");
                tvThreeNumber.setText("15");
                tvFourNumber.setText("17");
                break;
            case "1/1":
                tvOneNumber.setText("04");
                tvTwoNumber.setText("06");
                tvThreeNumber.setText("08");
                tvFourNumber.setText("10");
                break;
            case "1/0":
                tvOneNumber.setText("03");
                tvTwoNumber.setText("05");
                tvThreeNumber.setText("07");
                tvFourNumber.setText("09");
                break;
        }
    }
}
