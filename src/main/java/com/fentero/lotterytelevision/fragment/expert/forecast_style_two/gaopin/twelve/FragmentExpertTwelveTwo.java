/*
 * Shows one expert's forecast for the play whose code is "5in12" and refreshes it from the server
 * every ten seconds. onCreate registers with EventBus so the sticky ExpertStyle2Bean handler can
 * store the expert permissions before onCreateView runs. onCreateView then binds the views, styles
 * them in init, and initView picks the play and its second expert, builds the forecast keys and
 * makes the first request. initExpert sends that request and, only when the reply's issue number
 * changes, pushes the parsed reply to three custom views and fills the issue, dan and sha texts.
 * onDestroyView unbinds the views, unregisters from EventBus and stops the polling.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.twelve;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.style2.twelve.RenDanShaView;
import com.fentero.lotterytelevision.view.expert.style2.twelve.RenSanSiMaView;
import com.fentero.lotterytelevision.view.expert.style2.twelve.RenXuanEr;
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

public class FragmentExpertTwelveTwo extends BaseFragment {
    Unbinder unbinder;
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
    ImageView expertHead;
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

    Context context;
    /**
     * Set only by the sticky event handler and read by initView, so the event must have been
     * posted before this fragment's view is created.
     */
    ExpertPermissionBean expertBean;
    String baseHeadUrl = "http://www.lottery-host.example:1881/webappProject/", headTwoUrl;
    String expertIdTwo, nameTwo;
    String lotteryPlayIdShang;
    JSONObject objectShang;
    /**
     * The four forecast keys built in initView, each made of play id, suffix, "-predict#" and
     * expert id; for play id 7 and expert id 3 the first is "7-18-predict#3".
     */
    List<String> listForecastShang = new ArrayList<>();
    String expertIds;
    String expertArr;
    String code;
    /**
     * Issue number of the last reply shown; starting empty means the first reply with a non-empty
     * issue number updates the screen, and later replies with the same number are skipped.
     */
    String iss = "";
    Disposable pollingExpert;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_style2_twelve, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        init();
        // initView sends the first request itself, since the interval's first tick comes only
        // after ten seconds; ticks are delivered on the main thread, so initExpert runs there.
        initView();
        // Refresh the expert forecast every 10 seconds
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> initExpert());
        return view;
    }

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
    }

    /**
     * Keeps the last "5in12" play if several share that code and uses its expert at index 1, so
     * the play needs at least two experts; the avatar URL is the fixed base address plus the
     * expert's relative path.
     */
    private void initView() {
        ExpertPermissionBean.GaopinLotteryplaysBean shangBean = null;
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("5in12".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                shangBean = expertBean.getGaopinLotteryplays().get(i);
            }
        }

        headTwoUrl = baseHeadUrl + shangBean.getExperts().get(1).getTouXiangUrl();
        expertIdTwo = shangBean.getExperts().get(1).getId();
        nameTwo = shangBean.getExperts().get(1).getName();
        // Names longer than five characters are cut to four plus an ellipsis: ABCDEF becomes
        // "ABCD...", while a five-letter name is kept whole.
        nameTwo = nameTwo.length() > 5 ? nameTwo.substring(0, 4) + "..." : nameTwo;
        Glide.with(context).load(headTwoUrl).into(expertHead);
        tvExpertName.setText(nameTwo);

        String[] str = new String[]{"18", "28", "48", "58"};
        for (String s : str) {
            listForecastShang.add(shangBean.getId() + "-" + s + "-predict#" + expertIdTwo);
        }

        expertIds = expertIdTwo;
        expertArr = "18, 28, 48, 58";
        lotteryPlayIdShang = shangBean.getId();
        code = shangBean.getCode();
        initExpert();
    }

    /**
     * Sends play id, user id, play code, the fixed diOrGao value "1", the expert id and the suffix
     * list as query parameters; a failure is only logged, so the last shown data stays until the
     * next tick tries again.
     */
    private void initExpert() {
        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", lotteryPlayIdShang);
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", code);
        map.put("diOrGao", "1");
        map.put("expertIds", expertIds);
        map.put("expertArr", expertArr);
        OkHttpUtils.get().params(map).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // An empty body is ignored; any parse or lookup error below is caught and printed
                // rather than thrown out of the callback.
                if (response == null || "".equals(response)) return;
                try {
                    objectShang = new JSONObject(response);
                    EventBusForecastTwelveBean eventShang = new EventBusForecastTwelveBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                    // Reads the first object of the reply's array named by the bean's second key;
                    // its issueNumber, danmatwo and shamaone fill the header texts.
                    JSONObject objectCZ = eventShang.getObject().getJSONArray(eventShang.getListKey().get(1)).getJSONObject(0);
                    String iss1 = objectCZ.optString("issueNumber");
                    if (!iss.equals(iss1)) {
                        iss = objectCZ.optString("issueNumber");

                        renDanSha.setDataNotify(eventShang);
                        renSanSiMa.setDataNotify(eventShang);
                        renXuanEr.setDataNotify(eventShang);

                        // Only the last two characters of the issue number are shown, so
                        // "12345678" gives "78" followed by the label.
                        tvIssueNumber.setText(iss1.substring(iss1.length() - 2) + "期胆杀统计");
                        // The dan field is skipped when empty or the text "null"; otherwise it is
                        // split on commas and its first two entries fill the two dan texts, so
                        // "03,07" shows 03 and 07.
                        if (!"".equals(objectCZ.optString("danmatwo")) && !"null".equals(objectCZ.optString("danmatwo"))) {
                            String[] dans = objectCZ.optString("danmatwo").split(",");
                            tvDanOneNumber.setText(dans[0]);
                            tvDanTwoNumber.setText(dans[1]);
                        }
                        String sha = objectCZ.optString("shamaone");
                        tvShaOneNumber.setText(sha);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first, then the registration made in onCreate is dropped and the
        // timer disposed, ending the ten-second refresh.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * Sticky, so a bean posted earlier is still delivered when onCreate registers; the handler
     * only stores it for initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean event) {
        expertBean = event.getBean();
    }
}
