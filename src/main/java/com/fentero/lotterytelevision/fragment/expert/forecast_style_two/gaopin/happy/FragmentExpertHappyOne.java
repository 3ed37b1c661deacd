/*
 * Shows one expert's forecast for the "happy10" play and refreshes it every ten seconds. The
 * fragment subscribes to a sticky ExpertStyle2Bean in onCreate, and initView reads that bean to
 * pick the play, its first expert and the request parameters. initExpert fetches JSON, wraps it in
 * an EventBusForecastHappyBean and, only when the issue number changes, pushes it into the three
 * forecast views and the dan and sha labels. onDestroyView unbinds the views, unregisters from the
 * event bus and stops the polling.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.happy;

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
import com.fentero.lotterytelevision.bean.EventBusForecastHappyBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.style2.happy.RenDanShaView;
import com.fentero.lotterytelevision.view.expert.style2.happy.RenSanSiMaView;
import com.fentero.lotterytelevision.view.expert.style2.happy.RenSiLiuMaView;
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

public class FragmentExpertHappyOne extends BaseFragment {
    Context context;
    /**
     * Prefix that is joined with the expert's relative avatar path to form the image address that
     * Glide loads.
     */
    String baseHeadUrl = "http://www.avatar-host.example:1881/webappProject/";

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
    @BindView(R.id.rensiliuma)
    RenSiLiuMaView renSiLiuMa;
    @BindView(R.id.rensansima)
    RenSanSiMaView renSanSiMa;

    String headOneUrl;
    String nameOne;
    String expertIdOne;
    Unbinder unbinder;
    /**
     * Issue number last shown. Because it starts empty, the first response with a non-empty issue
     * always updates the screen.
     */
    String iss = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before onCreateView lets the sticky ExpertStyle2Bean reach
        // onEventMainThread, so expertBean is already set when initView reads it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_style2_happy, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // init styles views, so it must come after bind. initView then sets the request fields and
        // makes the first fetch before polling starts.
        init();
        initView();
        // The first tick comes 10 seconds after the fetch in initView, and later ticks follow
        // every 10 seconds. observeOn moves each tick to the main thread before initExpert runs.
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去更新UI
                .subscribe(aLong -> initExpert());
        return view;
    }

    private void initView() {
        ExpertPermissionBean.GaopinLotteryplaysBean lotteryplaysBean = null;
        // Keeps the last play whose code is "happy10". If no play matches, lotteryplaysBean stays
        // null and the lines below throw.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("happy10".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                lotteryplaysBean = expertBean.getGaopinLotteryplays().get(i);
            }
        }

        headOneUrl = baseHeadUrl + lotteryplaysBean.getExperts().get(0).getTouXiangUrl();
        expertIdOne = lotteryplaysBean.getExperts().get(0).getId();
        nameOne = lotteryplaysBean.getExperts().get(0).getName();
        // Names longer than five characters are cut to four plus an ellipsis. For example,
        // "ABCDEF" becomes "ABCD...", while a five-character name is kept whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;

        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);

        String[] fourCode = {"16188", "16388", "16488"};
        // Builds keys shaped "<playId>-<code>-predict#<expertId>"; play "7" with expert "3" gives
        // "7-16188-predict#3". Earlier entries stay in the list when the view is rebuilt, and
        // onResponse reads only index 0.
        for (String s : fourCode) {
            listForecastShang.add(lotteryplaysBean.getId() + "-" + s + "-predict#" + expertIdOne);
        }

        expertIds = expertIdOne;
        expertArr = "16188, 16388, 16488, 16588";
        lotteryPlayIdShang = lotteryplaysBean.getId();
        code = lotteryplaysBean.getCode();
        initExpert();
    }

    String expertIds;
    String expertArr;
    String lotteryPlayIdShang;
    String code;

    Disposable pollingExpert;

    /**
     * Sends one GET with the play id, stored user id, play code, a fixed diOrGao of "1", the
     * expert id and the code list. Errors are only logged, so the screen keeps its last data.
     */
    private void initExpert() {
        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", lotteryPlayIdShang);
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", code);
        map.put("diOrGao", "1");
        map.put("expertIds", expertIds);
        map.put("expertArr", expertArr);
        OkHttpUtils
                .get().params(map)
                .url(UrlIds.EXPERT_CONTENT)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("tag", e.toString());
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                // A null or empty body is ignored, and the forecast already on screen stays as it
                // is.
                if (response == null || "".equals(response)) {
                } else {
                    try {
                        objectShang = new JSONObject(response);
                        EventBusForecastHappyBean eventBusForecastHappyBean = new EventBusForecastHappyBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                        // Reads the first object of the array stored under the first forecast key.
                        // A missing key or an empty array throws and is caught below.
                        JSONObject json = eventBusForecastHappyBean.getObject().getJSONArray(eventBusForecastHappyBean.getListKey().get(0)).getJSONObject(0);
                        String issueNumber = json.optString("issueNumber");

                        // The views refresh only when the issue changes, so repeated polls within
                        // one issue redraw nothing.
                        if (!iss.equals(issueNumber)) {
                            iss = json.optString("issueNumber");
                            renDanSha.setDataNotify(eventBusForecastHappyBean);
                            renSiLiuMa.setDataNotify(eventBusForecastHappyBean);
                            renSanSiMa.setDataNotify(eventBusForecastHappyBean);
                            // Shows the last two characters of the issue, so "12345" gives
                            // "45期胆杀统计". An issue shorter than two characters throws, and the
                            // updates below are skipped.
                            tvIssueNumber.setText(issueNumber.substring(issueNumber.length() - 2) + "期胆杀统计");

                            // An empty value or the text "null" leaves the dan labels unchanged.
                            // Otherwise the value is split on commas, so "03,07" shows 03 and 07,
                            // while a value with no comma throws at dan[1].
                            if (!"".equals(json.optString("danmatwo")) && !"null".equals(json.optString("danmatwo"))) {
                                String[] dan = json.optString("danmatwo").split(",");
                                tvDanOneNumber.setText(dan[0]);
                                tvDanTwoNumber.setText(dan[1]);
                            }
                            String sha = json.optString("shamaone");
                            tvShaOneNumber.setText(sha);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Gives all three cards the same background and sets fixed grey and black text colours on the
     * labels and the forecast views.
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
        renSiLiuMa.setTextColor(Color.parseColor("#000000"));
        renSanSiMa.setTextColor(Color.parseColor("#000000"));

    }

    List<String> listForecastShang = new ArrayList<>();

    ExpertPermissionBean expertBean;

    /**
     * Only stores the bean and does not redraw, so a later event takes effect at the next
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean event) {
        expertBean = event.getBean();
    }

    JSONObject objectShang;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        // Disposing the timer stops any new fetch from starting once the views are unbound.
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }
}
