/*
 * Shows the second expert's Daletou forecast on a yellow card. onCreate registers for EventBus so
 * the sticky ExpertStyle2Bean subscriber can store expertBean. onCreateView then binds the views,
 * styles them and builds empty grid adapters (init). It then picks the "daletou" play and its
 * expert at index 1 and builds two query keys (initView). Last, it requests the forecast content
 * (initExpert). The response fills in the previous draw and its hit counts, plus this issue's red
 * and blue picks. init must run before the response arrives because onResponse writes into its
 * adapters.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.daletou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ShuangSeJXForecastAdapter;
import com.fentero.lotterytelevision.adapter.ShuangSeWLForecastAdapter;
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiShuangsq;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.SpUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预测页面:大乐透  显示第二位专家的预测
 */

public class FragmentStyle2DaletouTwo extends BaseFragment {

    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.twenty_red)
    GridView twentyRed;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.twelve_red)
    GridView twelveRed;
    @BindView(R.id.card_view_one)
    SCardView cardViewOne;
    @BindView(R.id.expert_head)
    RoundedImageView expertHead;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.head_rel)
    RelativeLayout headRel;
    @BindView(R.id.tv_forecast)
    TextView tvForecast;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_blue_number)
    TextView tvBlueNumber;
    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;
    Unbinder unbinder;
    String headOneUrl;
    String baseHeadUrl = "http://images.example:1881/webappProject/";   //专家头像地址
    String nameOne;    //专家昵称
    ExpertPermissionBean expertBean;  //专家信息
    JSONObject objectShang; //上期开奖信息+本期预测号码
    Context context;
    /**
     * Each key has the form "<playId>-<value>-predict#<expertId>". Index 0 is read as the red-ball
     * array and index 1 as the blue-ball array.
     */
    List<String> listForecastShang = new ArrayList<>();//预测数据的查询键
    List<String> listTwenty = new ArrayList<>();  //本期已预测的号码
    List<String> listEight = new ArrayList<>();  //本期已预测的号码
    ShuangSeJXForecastAdapter adapterTwenty;   //本期红球预测的适配器
    ShuangSeWLForecastAdapter weiEightAdapter; //本期蓝球预测的适配器
    String lotteryPlayIdShang;//本期预测玩法id
    String code;
    String expertIds;
    String expertArr;
    String expertIdOne;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onCreateView, lets the sticky subscriber set expertBean ahead
        // of initView reading it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_expert_styletwo_shuang, null, false);
        unbinder = ButterKnife.bind(this, inflate);

        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_dlt);

        // context must be set before init, which uses it for the colour resource and both
        // adapters.
        context = getActivity();
        init();
        initView();
        return inflate;
    }

    /**
     * Pads the single digits "1" to "9" with a leading zero, so "7" becomes "07". Every other
     * value, such as "10", "0" or "07", comes back unchanged, and a null argument throws from the
     * switch.
     */
    private String str2str(String s) {
        switch (s) {
            case "1":
                s = "01";
                break;
            case "2":
                s = "02";
                break;
            case "3":
                s = "03";
                break;
            case "4":
                s = "04";
                break;
            case "5":
                s = "05";
                break;
            case "6":
                s = "06";
                break;
            case "7":
                s = "07";
                break;
            case "8":
                s = "08";
                break;
            case "9":
                s = "09";
                break;
            default:
                break;
        }

        return s;
    }

    /**
     * Checks whether the drawn number appears in the comma-separated prediction, after trimming
     * and padding both sides. For example, predicted "03, 7,15" and drawn "07" gives true, because
     * " 7" becomes "07".
     */
    private boolean hitNumber(String predicted, String drawn) {
        String d = str2str(drawn.trim());
        for (String p : predicted.split(",")) {
            if (str2str(p.trim()).equals(d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 数据初始化，界面绘制
     */
    private void init() {
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));
        tvForecast.setTextColor(Color.parseColor("#FF5F5E60"));
        tvTwelve.setTextColor(Color.parseColor("#9c9c9c"));
        tvTwenty.setTextColor(Color.parseColor("#9c9c9c"));
        // Both adapters start on empty lists; onResponse later replaces their data through
        // setDataNotify.
        adapterTwenty = new ShuangSeJXForecastAdapter(context, listTwenty);
        twentyRed.setAdapter(adapterTwenty);
        weiEightAdapter = new ShuangSeWLForecastAdapter(context, listEight);
        twelveRed.setAdapter(weiEightAdapter);
    }

    private void initView() {
        ExpertPermissionBean.DipinpinLotteryplaysBean bean = null;
        // Takes the first play whose code is "daletou"; any later duplicates are ignored.
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("daletou")) {
                bean = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }

        // Index 1 is the second expert of that play, so the list needs at least two entries.
        headOneUrl = baseHeadUrl + bean.getExperts().get(1).getTouXiangUrl();
        //第二位专家ID
        expertIdOne = bean.getExperts().get(1).getId();
        nameOne = bean.getExperts().get(1).getName();
        // Names longer than five characters are cut to four plus "...", so a six-character name
        // shows four characters and "...". A five-character name is left whole.
        if (nameOne.length()>5){
            nameOne = nameOne.substring(0,4)+"...";
        }
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        // With play id "12" and expert "34", this adds "12-818-predict#34" and then
        // "12-868-predict#34", in that order.
        String[] evenNumber = {"818","868"};
        for (String s : evenNumber) {
            listForecastShang.add(bean.getId() + "-" + s + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        expertArr = "818, 868";
        lotteryPlayIdShang = bean.getId();
        code = bean.getCode();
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
        // The callback below parses the response and writes every result into the bound views.
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // A null or empty response leaves all views showing their layout defaults.
                if (response != null && !"".equals(response)) {
                    try {
                        objectShang = new JSONObject(response);
                        //取上期开奖号码
                        int twoExceptOne = 0;  //蓝球命中数
                        // This bean is not posted; it only wraps the keys and the parsed object so
                        // they can be read back below.
                        EventBusForecastFuCaiShuangsq eventBusBean = new EventBusForecastFuCaiShuangsq(listForecastShang,
                                objectShang, 0, lotteryPlayIdShang, 0);
                        // In each array, element 1 is the previous issue with its draw and element
                        // 0 is the current issue's prediction.
                        JSONArray forecastLotteryplaysShangArray = eventBusBean.getObject().getJSONArray(eventBusBean.getListKey().get(0));
                        JSONArray forecastLotteryplaysArrayShang = eventBusBean.getObject().getJSONArray(eventBusBean.getListKey().get(1));
                        JSONObject ObjectTwenty = forecastLotteryplaysShangArray.getJSONObject(1);//红球
                        JSONObject ObjectTwelve = forecastLotteryplaysArrayShang.getJSONObject(1);//蓝球
                        String issueNumber = ObjectTwelve.optString("issueNumber");//上期开奖期号
                        tvIssueNumber.setText(issueNumber + "期开奖号：");
                        String fushiOne = ObjectTwenty.optString("fushiOne");     //上期预测红球
                        String fushiTwoYes = ObjectTwelve.optString("fushiTwo");     //上期预测蓝球
                        String[] fushiOneOld = null;
                        String[] fushiTwoOld = null;
                        int kepri = 0;//红球命中数
                        // If drownNumber is empty or the text "null", the draw rows are not filled
                        // and both hit counts stay 0.
                        if (!"".equals(ObjectTwelve.optString("drownNumber")) && !"null".equals(ObjectTwelve.optString("drownNumber"))) {
                            String drownNumber = ObjectTwelve.optString("drownNumber");
                            tvRedNumber.setTextColor(Color.RED);
                            tvBlueNumber.setTextColor(Color.BLUE);
                            // Needs at least seven values. For example, draw "1,12,20,25,33,4,9"
                            // with red pick "01,12,30" shows "01  12  20  25  33  " and counts 2
                            // red hits. The blues show as "04  09".
                            fushiOneOld = drownNumber.split(",");//开奖号码：前5个红球，后2个蓝球
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < 5; i++) {
                                stringBuilder.append(str2str(fushiOneOld[i]) + "  ");
                                if (hitNumber(fushiOne, fushiOneOld[i])) {
                                    kepri = kepri + 1;
                                }
                            }
                            fushiTwoOld = new String[2];
                            fushiTwoOld[0] = str2str(fushiOneOld[5]);
                            fushiTwoOld[1] = str2str(fushiOneOld[6]);
                            if (hitNumber(fushiTwoYes, fushiOneOld[5])) {
                                twoExceptOne = twoExceptOne + 1;
                            }
                            if (hitNumber(fushiTwoYes, fushiOneOld[6])) {
                                twoExceptOne = twoExceptOne + 1;
                            }
                            tvRedNumber.setText(stringBuilder.toString());
                            tvBlueNumber.setText(fushiTwoOld[0] + "  " + fushiTwoOld[1]);
                        }
                        // The red count is rendered in red markup and the blue count in blue
                        // markup through Html.fromHtml.
                        String toFore = "上期推荐结果：  " + "<font color = \"#CF131E\" >" + kepri +
                                "   红   </font>" + "<font color = \"#034299\">" + twoExceptOne + "   蓝" +
                                "</font>";
                        tvForecast.setText(Html.fromHtml(toFore));      //上期推荐结果
                        JSONObject obUpTwenty = forecastLotteryplaysShangArray.getJSONObject(0);//红球
                        JSONObject obUpTwelve = forecastLotteryplaysArrayShang.getJSONObject(0);//蓝球
                        String fushiOneYesOld = obUpTwenty.optString("fushiOne");//本期预测红球
                        String fushiTwoYesOld = obUpTwelve.optString("fushiTwo");//本期预测蓝球
                        String[] st = fushiOneYesOld.split(",");
                        String[] st1 = fushiTwoYesOld.split(",");
                        // The current picks replace the grid data; each comma-separated value
                        // becomes one cell.
                        adapterTwenty.setDataNotify(Arrays.asList(st));
                        weiEightAdapter.setDataNotify(Arrays.asList(st1));
                        String obTwenty = obUpTwenty.optString("issueNumber");
                        String obTwelve = obUpTwelve.optString("issueNumber");

                        // Each header uses the issue number of its own entry, red from the red key
                        // and blue from the blue key.
                        tvTwenty.setText("第" + obTwenty + "期红球大底");
                        tvTwelve.setText("第" + obTwelve + "期蓝球大底");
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
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, this also receives an ExpertStyle2Bean posted before registration. It only
     * stores the bean, so later events do not redraw the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
    }


}
