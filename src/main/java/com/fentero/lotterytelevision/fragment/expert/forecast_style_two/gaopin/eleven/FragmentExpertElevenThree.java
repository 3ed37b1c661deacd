/*
 * Shows one expert's forecast panel for the play coded "5in11", taking the third expert of that
 * play from the sticky ExpertStyle2Bean. onCreate registers with EventBus, and the sticky event
 * handler stores expertBean. onCreateView then styles the views, reads that expert and builds the
 * request keys, fetches once, and starts a poll that fetches again every 10 seconds. Each response
 * is wrapped in an EventBusForecastElevenBean and pushed to renDanSha, renSanSiMa and renXuanEr,
 * but only when its issueNumber differs from the one last shown in iss. onDestroyView unbinds the
 * views, unregisters and stops the poll.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.eleven;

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
 * Same layout and flow as FragmentExpertElevenTwo; the only difference is which entry of the
 * experts list is read.
 */
public class FragmentExpertElevenThree extends BaseFragment {

    @BindView(R.id.rendansha)
    RenDanShaView renDanSha;
    @BindView(R.id.rensansima)
    RenSanSiMaView renSanSiMa;
    @BindView(R.id.renxuaner)
    RenXuanEr renXuanEr;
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
    ImageView expertHead;// 头像
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.head_rel)
    RelativeLayout headRel;
    @BindView(R.id.card_view_two)
    SCardView cardViewTwo;
    @BindView(R.id.card_view_three)
    SCardView cardViewThree;

    Unbinder unbinder;
    Context context;
    /**
     * Set only by onEventMainThread and read by initView, so the sticky ExpertStyle2Bean must have
     * been delivered before onCreateView runs.
     */
    ExpertPermissionBean expertBean;

    String baseHeadUrl = "http://www.lottery-host.example:1881/webappProject/";
    String headThreeUrl;// 专家头像地址
    String nameThree ;// 专家名字
    String lotteryPlayIdShang;
    String code;
    JSONObject objectShang;
    Disposable pollingExpert;

    /**
     * Each entry has the form playId-lottery-predict#expertId, e.g. play id P and expert E give
     * P-18-predict#E. The list is handed to every EventBusForecastElevenBean built from a
     * response.
     */
    List<String> listForecastShang = new ArrayList<>();// 专家+预测

    String expertIdThree;
    String expertIds;
    String expertArr;

    /**
     * Starting empty means the first response with a non-empty issueNumber is always rendered.
     */
    String iss = "";// 控制刷新数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here, ahead of onCreateView, lets the sticky ExpertStyle2Bean set expertBean
        // in time for initView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert_style2_eleven, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();

        init();
        initView();

        // The first tick comes 10 seconds after creation and then every 10 seconds. initView has
        // already fetched once, so the panel does not wait for the first tick. observeOn starts
        // each initExpert call on the main thread.
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> initExpert());

        return rootView;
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
     * Picks the play whose code is "5in11", keeping the last match if there are several. It then
     * reads avatar path, id and name from the third expert (index 2).
     */
    private void initView() {
        ExpertPermissionBean.GaopinLotteryplaysBean bean = null;
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("5in11".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                bean = expertBean.getGaopinLotteryplays().get(i);
            }
        }

        headThreeUrl = baseHeadUrl + bean.getExperts().get(2).getTouXiangUrl();
        expertIdThree = bean.getExperts().get(2).getId();
        nameThree = bean.getExperts().get(2).getName();
        // Names longer than 5 characters become the first 4 plus "...", so a 7-character name
        // shows 4 characters and "...", while a 5-character name is kept whole.
        nameThree = nameThree.length() > 5 ? nameThree.substring(0, 4) + "..." : nameThree;

        Glide.with(context).load(headThreeUrl).into(expertHead);
        tvExpertName.setText(nameThree);


            // One key is added per entry, so each call adds four keys.
            String[] lotterys = {"18", "28", "48", "58"};
            for (String lottery : lotterys) {
                // predict : 预测
                listForecastShang.add(bean.getId() + "-" + lottery + "-predict" + "#" + expertIdThree);
            }

            // These fields feed every request built by initExpert, the polled ones included.
            expertIds = expertIdThree;
            expertArr = "18, 28, 48, 58";
            lotteryPlayIdShang = bean.getId();
            code = bean.getCode();


        initExpert();
    }

    /**
     * Sends a GET to UrlIds.EXPERT_CONTENT with the play id, the stored user id, the play code,
     * the fixed diOrGao value "1", this expert's id and the fixed expertArr list.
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
                // Null or empty bodies are ignored and the views keep what they showed.
                if (response == null || "".equals(response)) return;

                try {
                    objectShang = new JSONObject(response);
                    EventBusForecastElevenBean bean = new EventBusForecastElevenBean(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                    // Takes the first object of the array keyed by the second entry of the bean's
                    // key list. Its issueNumber, danmatwo and shamaone fill the text views.
                    JSONObject object = bean.getObject().getJSONArray(bean.getListKey().get(1)).getJSONObject(0);

                    String s = object.optString("issueNumber");
                    // Refreshes only on a new issue, so polls returning the same issueNumber
                    // change nothing even if other fields differ.
                    if (!iss.equals(s)) {
                        iss = object.optString("issueNumber");
                        renDanSha.setDataNotify(bean);
                        renSanSiMa.setDataNotify(bean);
                        renXuanEr.setDataNotify(bean);
                        // Shows the last two characters of the issue number plus the fixed suffix,
                        // e.g. issue 123456 gives 56.
                        tvIssueNumber.setText(s.substring(s.length() - 2) + "期胆杀统计");

                        // For a JSON null, optString returns "null", so both "" and "null" skip
                        // the update. A value "3,7" puts 3 in the first view and 7 in the second.
                        if (!"".equals(object.optString("danmatwo")) && !"null".equals(object.optString("danmatwo"))) {
                            String[] ss = object.optString("danmatwo").split(",");
                            tvDanOneNumber.setText(ss[0]);
                            tvDanTwoNumber.setText(ss[1]);
                        }


                        // shamaone is shown as is; a missing key shows an empty string.
                        s = object.optString("shamaone");
                        tvShaOneNumber.setText(s);

                    }

                } catch (Exception e) {
                    // Any parse or lookup failure is only printed, and the views keep whatever had
                    // already been set.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        // Stops the poll so initExpert is no longer scheduled once the view is gone.
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * Being sticky, the most recent ExpertStyle2Bean posted before registration is delivered when
     * this fragment registers, which initView relies on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
    }
}
