/*
 * Shows one expert's happy10 forecast panel and keeps it current by polling. A sticky
 * ExpertStyle2Bean arrives when onCreate registers with EventBus and fills expertBean.
 * onCreateView needs it: that method binds the views, styles them in init, then initView picks the
 * happy10 play and its expert at index 1, builds the request keys and fetches once. Each
 * initExpert call sends the play, user and expert ids as a GET. A reply with a new issue number
 * feeds the three forecast views and fills the dan/sha text. An RxJava interval repeats the fetch
 * every 10 seconds until onDestroyView disposes it.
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
import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentExpertHappyTwo extends BaseFragment {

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
    /**
     * Set from getActivity in onCreateView before init and initView use it.
     */
    Context context;

    Unbinder unbinder;
    /**
     * Filled only by the sticky event subscriber; must be non-null when initView runs.
     */
    ExpertPermissionBean expertBean;

    /**
     * Prefix joined with the expert's avatar path to build the image address Glide loads.
     */
    String baseHeadUrl = "http://www.expert-images.example:1881/webappProject/";
    String headOneUrl, nameOne, expertIdOne;

    /**
     * Keys shaped "<playId>-<code>-predict#<expertId>"; only the first is used, as the JSON key of
     * the forecast array.
     */
    List<String> listForecastShang = new ArrayList<>();
    Disposable pollingExpert;
    /**
     * Request values fixed in initView and sent unchanged on every poll.
     */
    String expertArr, expertIds, lotteryPlayIdShang, code;
    JSONObject objectShang;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_style2_happy, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        init();
        initView();
        // reload the forecast every 10 seconds
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> initExpert());
        return view;
    }

    /**
     * Last issue number drawn; the empty start lets the first real issue trigger a redraw.
     */
    String iss = "";

    /**
     * Chooses the play and expert for this panel, shows avatar and name, and sets the fields
     * initExpert sends.
     */
    private void initView() {
        ExpertPermissionBean.GaopinLotteryplaysBean gaopinLotteryplaysBean;
        gaopinLotteryplaysBean = null;
        // Keeps the last happy10 entry because the loop does not break; with none the bean stays
        // null and the next line throws.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("happy10".equals(expertBean.getGaopinLotteryplays().get(i).getCode()))
                gaopinLotteryplaysBean = expertBean.getGaopinLotteryplays().get(i);
        }
        // Needs at least two experts in the play; this fragment shows the one at index 1,
        // FragmentExpertHappyThree the one at index 2.
        headOneUrl = baseHeadUrl + gaopinLotteryplaysBean.getExperts().get(1).getTouXiangUrl();
        expertIdOne = gaopinLotteryplaysBean.getExperts().get(1).getId();
        nameOne = gaopinLotteryplaysBean.getExperts().get(1).getName();
        // A name longer than five characters is cut to four plus "...", e.g. "abcdef" becomes
        // "abcd...".
        if (nameOne.length() > 5)
            nameOne = nameOne.substring(0, 4) + "...";

        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);

        String[] arrShang = new String[]{"16188", "16388", "16488"};
        // Three keys result, e.g. play "P" and expert "E" give "P-16188-predict#E",
        // "P-16388-predict#E" and "P-16488-predict#E".
        for (String x : arrShang)
            listForecastShang.add(gaopinLotteryplaysBean.getId() + "-" + x + "-predict#" + expertIdOne);

        expertIds = expertIdOne;
        // Unlike FragmentExpertHappyThree, only the three codes used in the keys are sent.
        expertArr = "16188, 16388, 16488";
        lotteryPlayIdShang = gaopinLotteryplaysBean.getId();
        code = gaopinLotteryplaysBean.getCode();
        initExpert();

    }

    @SuppressLint("SetTextI18n")
    private void initExpert() {
        Map<String, String> mapExtra = new HashMap<>();
        mapExtra.put("lotteryPlayId", lotteryPlayIdShang);
        mapExtra.put("userId", SpUtil.getUserId(context));
        mapExtra.put("code", code);
        mapExtra.put("diOrGao", "1");
        mapExtra.put("expertIds", expertIds);
        mapExtra.put("expertArr", expertArr);
        OkHttpUtils.get().params(mapExtra).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("tag", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // Empty replies are dropped and the display stays as it was.
                if (response == null || "".equals(response)) return;
                try {
                    objectShang = new JSONObject(response);
                    EventBusForecastHappyBean bean = new EventBusForecastHappyBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                    // Only the first key and first array element are read; a missing key or empty
                    // array throws JSONException into the catch below.
                    JSONArray jsonArray = bean.getObject().getJSONArray(bean.getListKey().get(0));
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String s1 = jsonObject.optString("issueNumber");
                    // A missing issueNumber reads as "", which matches the initial iss, so no
                    // redraw happens.
                    if (!iss.equals(s1)) {
                        iss = jsonObject.optString("issueNumber");
                        renDanSha.setDataNotify(bean);
                        renSiLiuMa.setDataNotify(bean);
                        renSanSiMa.setDataNotify(bean);
                        // Shows the issue's last two characters, e.g. "123456" gives "56期胆杀统计";
                        // fewer than two characters throw into the catch.
                        tvIssueNumber.setText(s1.substring(s1.length() - 2) + "期胆杀统计");
                        // optString yields "" for an absent key and "null" for JSON null; either
                        // keeps the previous dan text.
                        if (!"".equals(jsonObject.optString("danmatwo")) && !"null".equals(jsonObject.optString("danmatwo"))) {
                            String[] strings = jsonObject.optString("danmatwo").split(",");
                            // Needs two comma-separated values, e.g. "03,07" fills "03" and "07";
                            // one value throws into the catch before shamaone is shown.
                            tvDanOneNumber.setText(strings[0]);
                            tvDanTwoNumber.setText(strings[1]);
                        }
                        String shamaOne = jsonObject.optString("shamaone");
                        tvShaOneNumber.setText(shamaOne);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Sets fixed card and text colours; relies on bound views and context from onCreateView.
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

    @Override
    public void onDestroyView() {
        // unbind nulls the view fields; disposing the interval then stops further polls for the
        // destroyed view.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (pollingExpert != null && !pollingExpert.isDisposed()) pollingExpert.dispose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sticky ExpertStyle2Bean is delivered during this call, setting expertBean before
        // onCreateView.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky so a bean posted earlier still reaches this fragment on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
    }
}
