/*
 * Shows the "5in12" play's third expert, with avatar, shortened name, a dan and sha summary, and
 * three child views fed from the same response. The permission bean comes in as a sticky EventBus
 * event after registration in onCreate. onCreateView binds and styles the views, then initView
 * picks the expert, builds the request fields and sends the first request; the request then
 * repeats every 10 seconds. A response is drawn only when its issue number is new. onDestroyView
 * unbinds the views, unregisters from EventBus and disposes the poll.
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
import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentExpertTwelveThree extends BaseFragment {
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

    Unbinder unbinder;
    Context context;
    /**
     * Handle of the 10-second poll; disposing it in onDestroyView keeps ticks from calling
     * initExpert once the views are gone.
     */
    Disposable pollingExpert;

    /**
     * Prefix joined to the expert's relative avatar path before loading it with Glide.
     */
    String baseHeadUrl = "http://www.images.example:1881/webappProject/";
    /**
     * Filled only by onEventMainThread; initView dereferences it, so the sticky event must arrive
     * before onCreateView.
     */
    ExpertPermissionBean expertBean;
    String headThreeUrl;//头像
    String nameThree;//名字
    String expertIdThree;

    String expertIds;//专家ids（多个逗号分开）
    String expertArr;//期号（多个逗号分开）
    String lotteryPlayIdShang;
    /**
     * Code of the chosen play, sent as the "code" parameter.
     */
    String code;

    /**
     * Most recent parsed response, passed whole to the child views inside the bean.
     */
    JSONObject objectShang;
    /**
     * Filled in the order of the values in initView, so index 1 is the key built from "28", which
     * onResponse reads.
     */
    List<String> listForecastShang = new ArrayList<>();//预测数据的key

    /**
     * Last issue drawn. The initial "" means the first non-empty issueNumber redraws, while a
     * missing one (optString returns "") never does.
     */
    String iss = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the stored sticky ExpertStyle2Bean arrive before onCreateView
        // calls initView.
        EventBus.getDefault().register(this); //EventBus获取专家权限数据
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_style2_twelve, null, false);
        // Views must be bound before init and initView touch them.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        init();
        // initView fires the first request. The interval below first ticks after 10 seconds, then
        // every 10 seconds, and runs initExpert on the main thread.
        initView();
        //每隔10秒刷新获取专家
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> initExpert());
        return view;
    }

    /**
     * Sets the same background resource on all three cards, one label colour on the four labels,
     * and black text in the three child views.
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
    }

    private void initView() {
        ExpertPermissionBean.GaopinLotteryplaysBean beanShang = null;
        // No break, so the last play with code "5in12" is kept. One such play must exist, because
        // beanShang is dereferenced right after.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("5in12".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                beanShang = expertBean.getGaopinLotteryplays().get(i);
            }
        }
        // Picks the third expert (index 2), so getExperts() needs at least three entries.
        headThreeUrl = baseHeadUrl + beanShang.getExperts().get(2).getTouXiangUrl();
        expertIdThree = beanShang.getExperts().get(2).getId();
        nameThree = beanShang.getExperts().get(2).getName();

        // A name over five characters becomes its first four plus "...": "ABCDEF" shows as
        // "ABCD...", while "ABCDE" is unchanged.
        nameThree = nameThree.length() > 5 ? nameThree.substring(0, 4) + "..." : nameThree;

        Glide.with(context).load(headThreeUrl).into(expertHead);

        tvExpertName.setText(nameThree);

        // Keys take the form playId-value-predict#expertId; for play "7" and expert "42" the
        // second is "7-28-predict#42". Calling initView again appends four more keys after these.
        String[] ss = new String[]{"18", "28", "48", "58"};
        for (String qi : ss) {
            listForecastShang.add(beanShang.getId() + "-" + qi + "-predict#" + expertIdThree);

        }
        expertIds = expertIdThree;
        // Same four values as the keys, sent as expertArr separated by a comma and a space.
        expertArr = "18, 28, 48, 58";
        lotteryPlayIdShang = beanShang.getId();
        code = beanShang.getCode();

        // Sends the first request now rather than waiting 10 seconds for the poll.
        initExpert();
    }

    /**
     * Sends a GET to UrlIds.EXPERT_CONTENT built from fields set in initView, so it must not run
     * earlier; diOrGao is fixed at "1".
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
                // Errors are only logged; the next tick tries again.
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // A null or empty body leaves the screen unchanged.
                if (response == null || "".equals(response)) {
                    return;
                }
                try {
                    objectShang = new JSONObject(response);
                    // Bundles the keys with the parsed object so each child view finds its own
                    // entries.
                    EventBusForecastTwelveBean bean = new EventBusForecastTwelveBean(
                            listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);

                    // Takes element 0 of the array under key index 1. A missing key or an empty
                    // array throws into the catch and leaves the display unchanged.
                    JSONArray array = bean.getObject().getJSONArray(bean.getListKey().get(1));
                    JSONObject object = array.getJSONObject(0);

                    String rg = object.optString("issueNumber");
                    // Skips all UI work while the issue stays the same between polls.
                    if (!iss.equals(rg)) {
                        iss = object.optString("issueNumber");
                        renDanSha.setDataNotify(bean);
                        renSanSiMa.setDataNotify(bean);
                        renXuanEr.setDataNotify(bean);

                        // Keeps the issue's last two characters, so "123456" gives "56". A shorter
                        // issue throws here, and the later fields are skipped.
                        tvIssueNumber.setText(iss.substring(iss.length() - 2) + "期胆杀统计");
                        // Empty values and the "null" text that optString returns for a JSON null
                        // are skipped. "03,07" fills "03" and "07"; a single part throws after the
                        // first field is set.
                        if (!"".equals(object.optString("danmatwo")) && !"null".equals(object.optString("danmatwo"))) {
                            String[] strings = object.optString("danmatwo").split(",");
                            tvDanOneNumber.setText(strings[0]);
                            tvDanTwoNumber.setText(strings[1]);
                        }

                        String rr = object.optString("shamaone");
                        // A missing shamaone shows as empty text.
                        tvShaOneNumber.setText(rr);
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
        // Clears the view fields; the dispose below stops further polls from touching them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }

    /**
     * 接收专家权限数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean modelList) {
        // Runs on the main thread, including the sticky copy at registration. It only stores the
        // bean; the screen is built from it in initView.
        expertBean = modelList.getBean();
    }
}
