/*
 * Shows one expert's 3D lottery forecast card: avatar and name, the latest issue number with its
 * three drawn digits, and two custom views fed from one server response. A sticky
 * ExpertStyle2Bean, handed over by EventBus when onCreate registers, supplies the expert list. It
 * must therefore be posted before the fragment is created. onCreateView binds and colors the
 * views, picks the "3d" play and its first expert, builds request keys and sends a GET request.
 * The callback parses the JSON once and passes the same event object to both custom views before
 * filling the header.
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

public class FragmentStyle2SanDOne extends BaseFragment {
    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;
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

    /**
     * Holds the bindings made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Prefix joined to each expert's relative avatar path to form the image request address.
     */
    String baseHeadUrl = "http://www.head-images.example:1881/webappProject/";

    String nameOne;

    /**
     * The hosting activity, captured in onCreateView and used for resources, Glide and the stored
     * user id.
     */
    Context context;
    /**
     * Set only by the sticky event handler below; initView dereferences it without a check, so the
     * sticky event must already be posted when onCreate registers.
     */
    ExpertPermissionBean expertBean;
    String headOneUrl;
    String expertIdOne;
    String lotteryPlayIdShang;


    String code;
    String expertIds;
    /**
     * Sent as one comma-separated request parameter carrying the same two codes used to build the
     * forecast keys.
     */
    String expertArr;
    /**
     * One key per code in ss, in that order; the whole list goes into the event object built from
     * the response.
     */
    List<String> listForecastShang = new ArrayList<>();

    JSONObject objectShang;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before onCreateView lets EventBus deliver the last sticky ExpertStyle2Bean
        // at once on this main thread, so expertBean is set in time for initView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife then fills every @BindView field from this tree,
        // and all later steps rely on those fields being non-null.
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_sand,null,false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_3d);


        // init only styles views; initView needs expertBean and context and starts the network
        // request, so it runs last.
        init();
        initView();


        return view;
    }

    private void init() {

        // All three cards share one background color, and the text views below share one fixed
        // ARGB text color.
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
        ExpertPermissionBean.DipinpinLotteryplaysBean currentLottery = null;

        // Find the 3D lottery play
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {

            // The first play whose code is exactly "3d" wins; later matches are ignored.
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("3d")) {
                currentLottery = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        // This fragment always shows the expert at index 0 of the play's expert list.
        headOneUrl = baseHeadUrl + currentLottery.getExperts().get(0).getTouXiangUrl();


        expertIdOne = currentLottery.getExperts().get(0).getId();
        nameOne = currentLottery.getExperts().get(0).getName();
        // Names longer than five characters keep only four plus an ellipsis: a six-character name
        // shows its first four characters and "...", while a five-character name is shown whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0,4) + "..." : nameOne;


        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);

        String[] ss = {"318", "358"};

        for (String aSs : ss) {
            // Each key has the form playId-code-predict#expertId; e.g. play "7" and expert "12"
            // give "7-318-predict#12", then "7-358-predict#12".
            listForecastShang.add(currentLottery.getId() + "-" + aSs + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        expertArr = "318, 358";
        lotteryPlayIdShang = currentLottery.getId();
        code = currentLottery.getCode();
        // initExpert reads the fields assigned above directly, so they must all be set first.
        initExpert();



    }

    private void initExpert() {
        Map params = new HashMap<>();
        params.put("lotteryPlayId",lotteryPlayIdShang);
        params.put("userId", SpUtil.getUserId(context));
        params.put("code",code);
        // diOrGao is fixed at "0" for this fragment; all values travel as GET query parameters.
        params.put("diOrGao","0");
        params.put("expertIds",expertIds);
        params.put("expertArr",expertArr);

        OkHttpUtils.get().params(params)
                .url(UrlIds.EXPERT_CONTENT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the views keep the content they had from the
                        // layout.
                        Log.e("tag",e.toString());
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        // A null or empty body is ignored, leaving every view untouched.
                        if (response == null || "".equals(response)) {
                            return;
                        }
                        try {
                            objectShang = new JSONObject(response);
                            // One event object goes to both custom views, so they read the same
                            // parsed response and keys.
                            EventBusForecastFuCaiSanD eventBusForecastFuCai = new EventBusForecastFuCaiSanD(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                            toDayDanma.setDataNotify(eventBusForecastFuCai);
                            heWeiKuaDu.setDataNotify(eventBusForecastFuCai);

                            // Element 1 of the array under the event's first key supplies the
                            // issue number. A missing key or a shorter array throws and is caught
                            // below, after both custom views were already updated.
                            String currentHistory = objectShang.getJSONArray(eventBusForecastFuCai.getListKey().get(0)).getJSONObject(1).optString("issueNumber");
                            tvIssueNumber.setText("福彩3D" + currentHistory +"期开奖号");

                            JSONObject data = objectShang.getJSONArray(eventBusForecastFuCai.getListKey().get(0)).getJSONObject(1);

                            // optString gives "" for a missing field and the text "null" for a
                            // JSON null; both are skipped, so the digit views keep their previous
                            // text.
                            if (!"".equals(data.optString("drownNumber")) && !"null".equals(data.optString("drownNumber"))) {
                                String openCode = data.optString("drownNumber");
                                // The drawn number's first three characters go one per view; e.g.
                                // "581" shows 5, 8 and 1. A value shorter than three characters
                                // throws and is caught below.
                                tvDanOneNumber.setText(openCode.substring(0,1));
                                tvDanTwoNumber.setText(openCode.substring(1,2));
                                tvDanThreeNumber.setText(openCode.substring(2,3));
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
        // Nulls the view fields bound in onCreateView; nothing may touch them after this point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean expertStyle2Bean) {
        // Only stores the bean and refreshes no view; a later event takes effect only on the next
        // initView.
        expertBean = expertStyle2Bean.getBean();
    }
}
