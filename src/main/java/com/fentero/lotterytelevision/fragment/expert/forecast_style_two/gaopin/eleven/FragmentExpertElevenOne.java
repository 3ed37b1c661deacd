/*
 * Shows one expert's high-frequency forecast for the "5in11" play and refreshes it by polling. A
 * sticky ExpertStyle2Bean event, received once the fragment registers with EventBus in onCreate,
 * fills expertBean. onCreateView then binds and styles the views, and initView picks the play and
 * its first expert, builds four forecast keys and sends the first request. An interval then calls
 * initExpert every ten seconds, and a response redraws the three custom views and the dan/sha text
 * views only when its issue number changes. onDestroyView unbinds the views, unregisters from
 * EventBus and stops the polling.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.eleven;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.style2.eleven.RenDanShaView;
import com.fentero.lotterytelevision.view.expert.style2.eleven.RenSanSiMaView;
import com.fentero.lotterytelevision.view.expert.style2.eleven.RenXuanEr;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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
 * 高频11选5专家预测Fragment
 */
public class FragmentExpertElevenOne extends BaseFragment {

    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.tv_dan)
    TextView tvDan;
    @BindView(R.id.tv_dan_one_number)
    TextView tvDanOneNumber;
    @BindView(R.id.tv_dan_two_number)
    TextView tvDanTwoNumber;
    @BindView(R.id.tv_sha)
    TextView tvSha;
    @BindView(R.id.tv_sha_one_number)
    TextView tvShaOneNumber;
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
    @BindView(R.id.rendansha)
    RenDanShaView renDanSha;
    @BindView(R.id.rensansima)
    RenSanSiMaView renSanSiMa;
    @BindView(R.id.renxuaner)
    RenXuanEr renXuanEr;
    @BindView(R.id.tv_r34m)
    TextView tvR34m;
    @BindView(R.id.tv_r29q)
    TextView tvR29q;
    /**
     * Filled by initView from the first expert of the selected play; baseHeadUrl is put in front
     * of the relative avatar path to form headOneUrl.
     */
    String headOneUrl, expertIdOne, nameOne;
    String baseHeadUrl = "http://www.expert-host.example:1881/webappProject/";
    Context context;
    Unbinder unbinder;
    ExpertPermissionBean expertBean;
    /**
     * Handle for the ten-second polling started in onCreateView; disposed in onDestroyView so the
     * requests stop together with the view.
     */
    Disposable pollingExpert;
    String lotteryPlayIdShang;
    String expertIds;
    String expertArr;
    String code;
    /**
     * Holds keys of the form playId-suffix-predict#expertId, one for each suffix 18, 28, 48 and
     * 58; onResponse reads the array under the key at index 1, and initView appends to this list
     * without clearing it.
     */
    List<String> listForecastShang = new ArrayList<>();//多期预测formatList上期
    JSONObject objectShang;
    /**
     * Last issue number drawn. It starts empty, so the first response with a non-empty issue
     * number always redraws, while a response lacking issueNumber (optString gives "") never does.
     */
    String iss = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any sticky ExpertStyle2Bean already posted, which sets
        // expertBean before onCreateView calls initView; initView has no data to read without it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_style2_eleven, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        init();

        initView();

        // The first tick comes after 10 s and then one every 10 s; initView has already made the
        // first request, so the screen is not empty in that gap. Ticks are observed on the main
        // thread, so initExpert runs there.
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//子线程发送，主线程接收
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        initExpert();
                    }
                });

        return view;

    }

    /**
     * 各种初始化
     */
    private void init() {
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        cardViewTwo.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        cardViewThree.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));

        tvDan.setTextColor(Color.parseColor("#FF5F5E60"));
        tvSha.setTextColor(Color.parseColor("#FF5F5E60"));
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));

        renDanSha.setTextColor(Color.parseColor("#000000"));
        renSanSiMa.setTextColor(Color.parseColor("#000000"));
        renXuanEr.setTextColor(Color.parseColor("#000000"));

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf");
        tvDanOneNumber.setTypeface(tf);
        tvDanTwoNumber.setTypeface(tf);
        tvShaOneNumber.setTypeface(tf);
    }

    /**
     * 初始化界面 展示数据
     */
    private void initView() {
        ExpertPermissionBean.GaopinLotteryplaysBean bean = null;
        // There is no break: if several entries have code "5in11" the last one wins, and if none
        // does, bean stays null and the lines below throw.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("5in11".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {//根据5in11选择出来对应的GaopinLotteryplaysBean
                bean = expertBean.getGaopinLotteryplays().get(i);
            }
        }
        headOneUrl = baseHeadUrl + bean.getExperts().get(0).getTouXiangUrl();//上期大神头像
        expertIdOne = bean.getExperts().get(0).getId();//上期大神id
        nameOne = bean.getExperts().get(0).getName();//上期大神名称
        // Names longer than five characters are cut to their first four plus "...", so a
        // seven-character name shows four characters and "..."; a five-character name is kept
        // whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        String[] numberShang = new String[]{"18", "28", "48", "58"};
        for (String s : numberShang) {
            // Example: play id "7" and expert id "42" give "7-18-predict#42", "7-28-predict#42"
            // and so on; expertArr below sends the same four suffixes with the request.
            listForecastShang.add(bean.getId() + "-" + s + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        expertArr = "18, 28, 48, 58";
        lotteryPlayIdShang = bean.getId();
        code = bean.getCode();
        initExpert();
    }

    /**
     * 请求专家数据
     */
    private void initExpert() {
        //获取预测信息
        Map<String, String> params = new HashMap<>();
        // Every parameter comes from a field set in initView, so this must not run before
        // initView; the first call is at its end and the polling calls begin 10 s later.
        params.put("lotteryPlayId", lotteryPlayIdShang);
        params.put("userId", SpUtil.getUserId(context));
        params.put("code", code);
        params.put("diOrGao", "1");//预测版本 1高频
        params.put("expertIds", expertIds);
        params.put("expertArr", expertArr);
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the screen keeps its last data and the next tick tries
                // again.
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                if (response != null && !"".equals(response)) {
                    try {
                        //上一期预测
                        objectShang = new JSONObject(response);
                        EventBusForecastElevenBean eventBusBean = new EventBusForecastElevenBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                        // The first object of the array under the second key supplies issueNumber,
                        // danmatwo and shamaone; a missing key or an empty array throws and is
                        // caught below, so the views stay unchanged.
                        JSONObject object = eventBusBean.getObject().getJSONArray(eventBusBean.getListKey().get(1)).getJSONObject(0);

                        String issueNumber = object.optString("issueNumber");
                        // Only a new issue triggers a redraw, so polls that return the same issue
                        // leave every view untouched.
                        if (!iss.equals(issueNumber)) {
                            iss = object.optString("issueNumber");
                            renDanSha.setDataNotify(eventBusBean);
                            renSanSiMa.setDataNotify(eventBusBean);
                            renXuanEr.setDataNotify(eventBusBean);
                            // Shows the last two characters of the issue, e.g. "1234567" gives
                            // "67". A value shorter than two characters throws here and is caught
                            // below, after iss and the three custom views have already been
                            // updated.
                            tvIssueNumber.setText(issueNumber.substring(issueNumber.length() - 2) + "期胆杀统计");

                            // Skips an absent field (optString gives "") and a JSON null, which
                            // optString returns as "null". A value like "03,07" fills "03" and
                            // "07"; a value with no comma throws on split[1] and is caught.
                            if (!"".equals(object.optString("danmatwo")) && !"null".equals(object.optString("danmatwo"))) {
                                String[] split = object.optString("danmatwo").split(",");
                                tvDanOneNumber.setText(split[0]);
                                tvDanTwoNumber.setText(split[1]);
                            }
                            String shamatwo = object.optString("shamaone");
                            // Written even when empty, so a missing shamaone clears the number
                            // shown before.
                            tvShaOneNumber.setText(shamatwo);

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
        // Pairs with the register call in onCreate; after this, new ExpertStyle2Bean events no
        // longer reach this instance.
        EventBus.getDefault().unregister(this);
        // Disposing stops further ticks; the null and isDisposed checks let this run safely even
        // if polling never started.
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * 接收专家数据的 eventbus
     *
     * @param bean 专家数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        // Only stores the data and redraws nothing, so a bean that arrives after initView has no
        // effect until the view is created again.
        expertBean = bean.getBean();
    }
}
