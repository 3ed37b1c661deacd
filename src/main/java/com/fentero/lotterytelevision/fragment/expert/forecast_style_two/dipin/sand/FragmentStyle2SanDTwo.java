/*
 * Shows one expert's 3D forecast card: the expert's avatar and shortened name, the latest issue
 * with its drawn digits, and two custom views fed from a server reply. The fragment registers with
 * EventBus in onCreate, so a sticky ExpertStyle2Bean reaches onEventMainThread and fills
 * expertBean before onCreateView runs. onCreateView binds and styles the views, then initView
 * picks the "3d" play and its second expert from that bean and builds the request fields and
 * forecast keys. initExpert fetches the content and fills the views in its callback, and
 * onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.sand;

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
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiSanD;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.expert.style2.sand.HeWeiKuaDuView;
import com.fentero.lotterytelevision.view.expert.style2.sand.TodayDanMaView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FragmentStyle2SanDTwo extends BaseFragment {
    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.tv_dan_one_number)
    TextView tvDanOneNumber;
    @BindView(R.id.tv_dan_two_number)
    TextView tvDanTwoNumber;
    @BindView(R.id.tv_dan_three_number)
    TextView tvDanThreeNumber;
    @BindView(R.id.tv_forecast)
    TextView tvForecast;
    @BindView(R.id.card_view_one)
    SCardView cardViewOne;
    @BindView(R.id.expert_head)
    RoundedImageView expertHead;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.head_rel)
    RelativeLayout headRel;
    @BindView(R.id.todaydanma)
    TodayDanMaView toDayDanma;
    @BindView(R.id.card_view_two)
    SCardView cardViewTwo;
    @BindView(R.id.heweikuadu)
    HeWeiKuaDuView heWeiKuaDu;
    @BindView(R.id.card_view_three)
    SCardView cardViewThree;
    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;
    /**
     * Joined directly with each expert's avatar path to form the image URL.
     */
    String baseHeadUrl = "http://www.lottery-server.example:1881/webappProject/";

    Context context;
    String headOneUrl;
    String expertIdOne;
    Unbinder unbinder;
    /**
     * Forecast keys of the form playId-option-predict#expertId, built in initView and handed to
     * the views inside the event object.
     */
    List<String> listForecastShang = new ArrayList<>();
    /**
     * Last parsed server reply, also wrapped into the event for the views.
     */
    JSONObject objectShang;
    /**
     * Set only by the sticky event handler; it must be non-null before onCreateView calls
     * initView.
     */
    ExpertPermissionBean expertBean;
    /**
     * These request fields are copied from the chosen play and expert in initView and sent by
     * initExpert.
     */
    String expertIds;
    String nameOne;
    String lotteryPlayIdShang;
    String code;
    String expertArr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers an already posted sticky ExpertStyle2Bean straight to
        // onEventMainThread, which is how expertBean gets filled before the view is built.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_sand,null,false);
        // Binding must happen before any view field is used; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        // init and initView both read context, so it is set before they run.
        context = getActivity();
        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_3d);
        init();
        initView();
        return view;
    }

    private void init() {
        // All three cards share one background color, and the text views below share one text
        // color.
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        cardViewTwo.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        cardViewThree.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));
        tvForecast.setTextColor(Color.parseColor("#FF5F5E60"));
        toDayDanma.setTextColor(Color.parseColor("#FF5F5E60"));
        heWeiKuaDu.setTextColor(Color.parseColor("#FF5F5E60"));
    }

    private void initView() {
        ExpertPermissionBean.DipinpinLotteryplaysBean dipinpinLotteryplayShangBean = null;
        // Takes the first play whose code is "3d"; if none matches, the bean stays null and the
        // getExperts call below throws NullPointerException.
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("3d")) {
                dipinpinLotteryplayShangBean = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        List<ExpertPermissionBean.DipinpinLotteryplaysBean.ExpertsBean> expertShangList = dipinpinLotteryplayShangBean.getExperts();
        // Index 1 picks the second expert, so the list needs at least two entries.
        headOneUrl = baseHeadUrl + expertShangList.get(1).getTouXiangUrl();
        expertIdOne = expertShangList.get(1).getId();
        nameOne = expertShangList.get(1).getName();
        // Names longer than five characters keep their first four plus an ellipsis, e.g. "ABCDEFG"
        // becomes "ABCD...", while a five-character name is shown whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;

        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        // Each option code yields one key; with play id "7" and expert "42" the list gains
        // "7-318-predict#42" and "7-358-predict#42".
        String[] chooseGexiangshangArr = new String[]{"318", "358"};
        for (String aGeXiangShangArr : chooseGexiangshangArr) {
            listForecastShang.add(dipinpinLotteryplayShangBean.getId() + "-" + aGeXiangShangArr + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        // The same option codes as the array above, sent as one comma-separated string.
        expertArr = "318, 358";
        lotteryPlayIdShang = dipinpinLotteryplayShangBean.getId();
        code = dipinpinLotteryplayShangBean.getCode();
        // Runs last because it reads the play id, code and expert fields set just above.
        initExpert();
    }

    private void initExpert() {
        Map<String, String> params = new HashMap<>();
        params.put("lotteryPlayId", lotteryPlayIdShang);
        params.put("userId", SpUtil.getUserId(context));
        params.put("code", code);
        params.put("diOrGao", "0");
        params.put("expertIds", expertIds);
        params.put("expertArr", expertArr);
        // The request is sent without waiting; a network error is only logged, leaving the views
        // as init styled them.
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // A null or empty body is ignored, so nothing is displayed.
                if (response == null || "".equals(response)) {
                    return;
                }
                try {
                    objectShang = new JSONObject(response);
                    // One event object carries the keys, reply and play id, so both custom views
                    // get the same data.
                    EventBusForecastFuCaiSanD eventBusForecastFuCaiSanDShang = new EventBusForecastFuCaiSanD(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                    // 今日胆码
                    toDayDanma.setDataNotify(eventBusForecastFuCaiSanDShang);
                    // 和尾跨度
                    heWeiKuaDu.setDataNotify(eventBusForecastFuCaiSanDShang);
                    // 当前期数
                    JSONObject personGaoShang = eventBusForecastFuCaiSanDShang.getObject().getJSONArray(eventBusForecastFuCaiSanDShang.getListKey().get(0)).getJSONObject(1);
                    // personGaoShang is element 1 of the array under the first forecast key; a
                    // missing key or a shorter array throws and ends in the catch below.
                    String issueNumberGao = personGaoShang.optString("issueNumber");
                    // The drawn digits below are shown only when drownNumber is neither empty nor
                    // the text "null".
                    tvIssueNumber.setText("福彩3D" + issueNumberGao + "期开奖号");
                    // 胆码
                    if(!"".equals(personGaoShang.optString("drownNumber")) && !"null".equals(personGaoShang.optString("drownNumber"))){
                        // Each of the first three characters goes to its own view, e.g. "507"
                        // shows 5, 0 and 7; a shorter value throws after the title is already set.
                        String drownNumber = personGaoShang.optString("drownNumber");
                        tvDanOneNumber.setText(drownNumber.substring(0,1));
                        tvDanTwoNumber.setText(drownNumber.substring(1,2));
                        tvDanThreeNumber.setText(drownNumber.substring(2,3));
                    }

                } catch (Exception e) {
                    // Any parse or index failure is only printed; views updated before it keep
                    // their new text.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, then stops event delivery to this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky with MAIN mode, so the latest posted ExpertStyle2Bean arrives on the main thread,
     * including one posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean event) {
        // Only stores the bean; the views are filled from it the next time onCreateView runs
        // initView.
        expertBean = event.getBean();
    }
}
