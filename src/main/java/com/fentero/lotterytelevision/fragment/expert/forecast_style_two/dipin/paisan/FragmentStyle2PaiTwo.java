/*
 * Shows one expert's daily picks and the latest drawn digits for the "排三" game. onCreate registers
 * with EventBus so that a sticky ExpertStyle2Bean fills expertBean before the view is built.
 * onCreateView binds and styles the views, then initView picks the play coded "pailie5" and its
 * second expert, shows the avatar and name, builds forecast keys and fields, and calls initExpert.
 * initExpert fetches the expert content, passes the parsed reply to the two custom views, and
 * fills the issue line and digits. The whole path depends on expertBean already being set when
 * onCreateView runs.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan;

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
import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentStyle2PaiTwo extends BaseFragment{

    /**
     * The hosting activity, assigned in onCreateView. It is used for colours, Glide and the stored
     * user id.
     */
    Context context;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.tv_dan_one_number)
    TextView tvDanOneNumber;
    @BindView(R.id.tv_dan_two_number)
    TextView tvDanTwoNumber;
    @BindView(R.id.tv_dan_three_number)
    TextView tvDanThreeNumber;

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
    @BindView(R.id.tv_dan)
    TextView tvDan;
    @BindView(R.id.tv_kua)
    TextView tvKua;
    @BindView(R.id.tv_forecast)
    TextView tvForecast;
    /**
     * Prefix for the relative avatar path taken from the expert entry.
     */
    String baseHeadUrl = "http://www.expert-images.example:1881/webappProject/";
    ExpertPermissionBean expertBean;
    String headOneUrl, nameOne, expertIdOne, expertIds, expertArr;
    /**
     * Forecast keys that initView appends to and never clears. A second view creation on the same
     * instance adds two more entries after the old ones.
     */
    List<String> listForecastShang = new ArrayList<>();
    String lotteryPlayIdShang;
    String code;
    /**
     * Parsed reply of the last successful request.
     */
    JSONObject objectShang;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the view exists lets EventBus deliver a stored sticky
        // ExpertStyle2Bean now, so expertBean is set by the time initView reads it.
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout parameters are not
        // resolved against container.
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_sand, null , false);
        // The binding must come first, because every call below touches bound fields.
        unbinder = ButterKnife.bind(this , view);
        context = getActivity();

        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_p3);
        tvDan.setText("排三每日胆码推荐");
        tvKua.setText("排三每日和尾跨度预测");

        // init only recolours views. initView reads expertBean and starts the network request, so
        // it relies on both the bound views and context.
        init();
        initView();
        return  view;
    }

    private void init() {
        // All three cards share one background colour resource.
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
        // bean stays null if no play has code "pailie5", and the first dereference after the loop
        // then throws NullPointerException.
        ExpertPermissionBean.DipinpinLotteryplaysBean bean = null;
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            // The break keeps the first matching play if the code appears more than once.
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("pailie5")){
                bean = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        //专家一信息
        headOneUrl = baseHeadUrl + bean.getExperts().get(1).getTouXiangUrl();
        // Index 1 is the second expert, so the play needs at least two experts or get throws
        // IndexOutOfBoundsException.
        expertIdOne = bean.getExperts().get(1).getId();
        nameOne = bean.getExperts().get(1).getName();
        // A name longer than five characters is cut to its first four characters plus "...". A
        // six-character name shows four characters and the dots, while a five-character name is
        // kept whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;
        //加载头像
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        //上
        String[] lotteryPlayIdsShang = {"318", "358"};
        // For play id P and expert E, this adds the keys P-318-predict#E and P-358-predict#E.
        for (String str : lotteryPlayIdsShang) {
            listForecastShang.add(bean.getId() + "-" +str +"-predict#"+expertIdOne);
        }
        expertIds = expertIdOne;
        // The same two ids as the keys, sent as one comma-separated request parameter.
        expertArr = "318, 358";
        lotteryPlayIdShang = bean.getId();
        code = bean.getCode();
        // Must run last, because initExpert reads the fields assigned just above.
        initExpert();
    }


    /**
     * Sends a GET to UrlIds.EXPERT_CONTENT with six parameters, with diOrGao fixed at "0". A
     * failure is only logged, and the views keep whatever they showed before.
     */
    private void initExpert() {
        Map<String, String> mapShang = new HashMap<>();
        mapShang.put("lotteryPlayId", lotteryPlayIdShang);
        mapShang.put("userId", SpUtil.getUserId(context));
        mapShang.put("code", code);
        mapShang.put("diOrGao", "0");
        mapShang.put("expertIds", expertIds);
        mapShang.put("expertArr", expertArr);
        OkHttpUtils.get().params(mapShang).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("tag", e.toString());
            }
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                // A null or empty body is ignored without touching any view.
                if (response == null || "".equals(response)) return;
                try {
                    objectShang = new JSONObject(response);
                    EventBusForecastFuCaiSanD bus = new EventBusForecastFuCaiSanD(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                    // Both custom views receive the same wrapper of keys and parsed reply.
                    toDayDanma.setDataNotify(bus);
                    heWeiKuaDu.setDataNotify(bus);
                    // Takes the array stored under the first of the wrapper's keys, then its
                    // element at index 1. A missing key or an array with fewer than two elements
                    // throws, and the catch below handles it.
                    JSONArray array = bus.getObject().getJSONArray(bus.getListKey().get(0));
                    JSONObject object = array.getJSONObject(1);
                    String issueNumber = object.optString("issueNumber");
                    tvIssueNumber.setText("体彩排三" + issueNumber + "期开奖号");
                    // optString gives "" for a missing key and the text "null" for a JSON null.
                    // Both cases are skipped, so the digit views keep their earlier text.
                    if (!"".equals(object.optString("drownNumber")) && !"null".equals(object.optString("drownNumber"))) {
                        String num = object.optString("drownNumber");
                        // Each of the first three characters fills one view, so "472" shows 4, 7
                        // and 2. A shorter string throws StringIndexOutOfBoundsException after the
                        // issue line has already been set.
                        tvDanOneNumber.setText(num.substring(0, 1));
                        tvDanTwoNumber.setText(num.substring(1, 2));
                        tvDanThreeNumber.setText(num.substring(2, 3));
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
        // Nulls the bound views, so no view field may be used after this point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a bean posted before registration is still delivered,
     * and MAIN mode runs it on the UI thread. It only stores the bean, so a bean that arrives
     * after the view is built does not redraw anything.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性事件订阅
    public void onEventMainThread(ExpertStyle2Bean expertStyle2Bean){
        expertBean = expertStyle2Bean.getBean();
    }
}
