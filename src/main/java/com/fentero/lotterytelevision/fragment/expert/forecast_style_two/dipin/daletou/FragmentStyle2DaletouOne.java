/*
 * Shows one expert's compound forecast for the play coded "daletou" on a yellow card: the expert's
 * avatar and name, the last draw compared with that expert's picks, and two grids of predicted red
 * and blue balls. A sticky ExpertStyle2Bean event fills expertBean when the fragment registers in
 * onCreate, so the bean is already set when onCreateView runs. onCreateView then binds the views,
 * init styles them and attaches adapters to empty lists, and initView picks the expert and builds
 * two response keys (818 and 868) before initExpert fetches EXPERT_CONTENT. The response callback
 * reads the arrays under those two keys: element 1 drives the draw comparison and element 0 fills
 * the grids.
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

/*
 * Description 复式 分析  大乐透
 */
public class FragmentStyle2DaletouOne extends BaseFragment{
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView; the bound view fields are
     * only valid in between.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_issue_number)         TextView tvIssueNumber;
    @BindView(R.id.tv_twenty)               TextView tvTwenty;
    @BindView(R.id.twenty_red)              GridView twentyRed;
    @BindView(R.id.tv_twelve)               TextView tvTwelve;
    @BindView(R.id.twelve_red)              GridView twelveRed;
    @BindView(R.id.card_view_one)           SCardView cardViewOne;
    @BindView(R.id.expert_head)             RoundedImageView expertHead;
    @BindView(R.id.tv_expert_name)          TextView tvExpertName;
    @BindView(R.id.head_rel)                RelativeLayout headRel;
    @BindView(R.id.tv_forecast)             TextView tvForecast;
    @BindView(R.id.tv_red_number)           TextView tvRedNumber;
    @BindView(R.id.tv_blue_number)          TextView tvBlueNumber;
    @BindView(R.id.iv_lotteryIcon)          ImageView ivLotteryIcon;
    Context context;
    ShuangSeJXForecastAdapter adapterTwenty;       //红球大底
    /**
     * Backs the twelveRed grid; the response handler swaps its data for the split fushiTwo list.
     */
    ShuangSeWLForecastAdapter weiFourAdapter;
    /**
     * Prefix joined with the expert's relative avatar path to form the full image URL.
     */
    String baseHeadUrl= "http://www.lottery-media.example:1881/webappProject/";
    ExpertPermissionBean expertBean;
    String headOneUrl, expertIdOne, nameOne;
    String expertIds, expertArr, lotteryPlayIdShang, code;

    /**
     * Response keys of the form "<playId>-<status>-predict#<expertId>"; initView appends the 818
     * key first and the 868 key second, and the parser reads them by index 0 and 1.
     */
    List<String> listForecastShang = new ArrayList<>();
    /**
     * Empty starting data for the two grid adapters, replaced on each response through
     * setDataNotify.
     */
    List<String> listTwenty = new ArrayList<>();
    List<String> listEight = new ArrayList<>();
    JSONObject objectShang;

    /**
     * Registering here, before onCreateView, lets the sticky subscriber set expertBean before
     * initView reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because the fragment host adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_shuang,null,false);
        unbinder= ButterKnife.bind(this ,view);
        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_dlt);
        // context must be set before init and initView, which use it for resources, adapters and
        // Glide.
        context=getActivity();
        init();
        initView();
        return view;
    }

    /**
     * Must run before initView, because the request it starts updates adapterTwenty and
     * weiFourAdapter when the response arrives.
     */
    private void init() {
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));  // 设置背景颜色
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));
        tvForecast.setTextColor(Color.parseColor("#FF5F5E60"));
        tvTwelve.setTextColor(Color.parseColor("#9c9c9c"));
        tvTwenty.setTextColor(Color.parseColor("#9c9c9c"));
        adapterTwenty = new ShuangSeJXForecastAdapter(context, listTwenty);
        twentyRed.setAdapter(adapterTwenty);
        weiFourAdapter = new ShuangSeWLForecastAdapter(context, listEight);
        twelveRed.setAdapter(weiFourAdapter);
    }

    /**
     * Fills the header from the first expert of the matching play and stores the request
     * parameters that initExpert sends.
     */
    private void initView() {
        // Index into the play's expert list; 0 selects the first expert.
        int coordinate = 0;

        ExpertPermissionBean.DipinpinLotteryplaysBean dipinpinShang=null;
        // Takes the first play whose code is "daletou"; if none matches, dipinpinShang stays null.
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("daletou")) {
                dipinpinShang=expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        headOneUrl = baseHeadUrl + dipinpinShang.getExperts().get(coordinate).getTouXiangUrl();
        expertIdOne = dipinpinShang.getExperts().get(coordinate).getId();
        nameOne = dipinpinShang.getExperts().get(coordinate).getName();
        // Names longer than five characters keep their first four plus "...", so a six-character
        // name shows as four characters and an ellipsis, while a five-character name is shown
        // whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        // For play id P and expert id E this appends "P-818-predict#E" and then "P-868-predict#E".
        String[] shangstatus = new String[]{"818", "868"};
        for (String status : shangstatus) {
            listForecastShang.add(dipinpinShang.getId() + "-" + status + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        expertArr = "818, 868";
        lotteryPlayIdShang = dipinpinShang.getId();
        code = dipinpinShang.getCode();
        initExpert();
    }

    /**
     * Sends play id, stored user id, play code, diOrGao "0" and the expert parameters as query
     * params; the result only arrives in the async callback.
     */
    private void initExpert() {
        Map map = new HashMap();
        map.put("lotteryPlayId", lotteryPlayIdShang);
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", code);
        map.put("diOrGao", "0");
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
                // A null or empty body is ignored, and the views keep their previous content.
                if (response != null && !"".equals(response)) {
                    try {
                        objectShang = new JSONObject(response);
                        EventBusForecastFuCaiShuangsq eventBusForecastFuCaiShuangsq1 = new EventBusForecastFuCaiShuangsq(listForecastShang, objectShang,
                                0, lotteryPlayIdShang, 0);

                        JSONArray jsonArray1Shang_predict = eventBusForecastFuCaiShuangsq1.getObject().getJSONArray(eventBusForecastFuCaiShuangsq1.getListKey().get(0));
                        JSONArray jsonArray1Shang_result = eventBusForecastFuCaiShuangsq1.getObject().getJSONArray(eventBusForecastFuCaiShuangsq1.getListKey().get(1));
                        // Element 1 of each keyed array feeds the issue label and hit counts;
                        // element 0 is used further down for the grids.
                        JSONObject jsonObjectseven_predict = jsonArray1Shang_predict.getJSONObject(1);
                        JSONObject jsonObjectseven_result = jsonArray1Shang_result.getJSONObject(1);

                        String number = jsonObjectseven_result.optString("issueNumber");
                        tvIssueNumber.setText(number + "期开奖号：");

                        int red_red = 0;
                        int blue_blue = 0;

                        String fushiOne = jsonObjectseven_predict.optString("fushiOne");
                        String fushiTwo = jsonObjectseven_result.optString("fushiTwo");
                        // Draw numbers are shown only when drownNumber is neither empty nor the
                        // literal text "null"; otherwise both counts stay 0.
                        if (!"".equals(jsonObjectseven_result.optString("drownNumber")) && !("null".equals(jsonObjectseven_result.optString("drownNumber")))) {
                            String string = jsonObjectseven_result.optString("drownNumber");
                            tvRedNumber.setTextColor(Color.RED);
                            tvBlueNumber.setTextColor(Color.BLUE);
                            // Needs at least seven comma-separated values: indexes 0 to 4 are red
                            // and 5 and 6 are blue. For "3,12,17,25,33,4,9" the red text is "03
                            // 12  17  25  33  " and the blue text is "04  09".
                            String[] str = string.split(",");
                            StringBuilder stringBuffer = new StringBuilder();
                            for (int i = 0; i < 5; i++) {
                                stringBuffer.append(str2str(str[i]));
                                stringBuffer.append("  ");
                                // A red ball counts as a hit when it appears in fushiOne; the two
                                // blue balls are checked against fushiTwo.
                                if (containsBall(fushiOne, str[i])) {
                                    red_red++;
                                }
                            }
                            if (containsBall(fushiTwo, str[5])) {
                                blue_blue++;
                            }
                            if (containsBall(fushiTwo, str[6])) {
                                blue_blue++;
                            }
                            tvRedNumber.setText(stringBuffer.toString());
                            tvBlueNumber.setText(str2str(str[5]) + "  " + str2str(str[6]));
                        }
                        // The two counts are colored through HTML font tags and rendered with
                        // Html.fromHtml.
                        String strRedWinNumber = "上期推荐结果：  <font color = \"#CF131E\" >" + red_red + "" + "   红   </font>" +
                                "<font color = \"#034299\">" + blue_blue + "   蓝</font>";
                        tvForecast.setText(Html.fromHtml(strRedWinNumber));

                        JSONObject jsonObjecttwenty_predict = jsonArray1Shang_predict.getJSONObject(0);
                        JSONObject jsonObjecttwenty_result = jsonArray1Shang_result.getJSONObject(0);
                        String fushiOne_redball = jsonObjecttwenty_predict.optString("fushiOne");
                        String fushiTwo_blueball = jsonObjecttwenty_result.optString("fushiTwo");
                        // Splitting an empty string gives one empty element, so a missing value
                        // shows as a single blank grid cell.
                        String[] Ballred = fushiOne_redball.split(",");
                        String[] Ballblue = fushiTwo_blueball.split(",");
                        adapterTwenty.setDataNotify(Arrays.asList(Ballred));
                        weiFourAdapter.setDataNotify(Arrays.asList(Ballblue));
                        String twentyIssueNumber = jsonObjecttwenty_predict.optString("issueNumber");
                        String twelveIssueNumber = jsonObjecttwenty_result.optString("issueNumber");
                        tvTwenty.setText("第" + twentyIssueNumber + "期红球大底");
                        tvTwelve.setText("第" + twelveIssueNumber + "期蓝球大底");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Compares after trimming and zero-padding both sides, so containsBall("01,05,12", "5") is
     * true because "5" and "05" both become "05".
     */
    private boolean containsBall(String balls, String ball) {
        for (String b : balls.split(",")) {
            if (str2str(b.trim()).equals(str2str(ball.trim()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pads only the exact strings "1" to "9" with a leading zero. Any other input, such as "0",
     * "05" or " 5", is returned unchanged, so callers trim first when the input may contain
     * spaces.
     */
    private String str2str(String str) {
        switch (str) {
            case "1":
                str = "01";
                break;
            case "2":
                str = "02";
                break;
            case "3":
                str = "03";
                break;
            case "4":
                str = "04";
                break;
            case "5":
                str = "05";
                break;
            case "6":
                str = "06";
                break;
            case "7":
                str = "07";
                break;
            case "8":
                str = "08";
                break;
            case "9":
                str = "09";
                break;

        }
        return str;
    }

    /**
     * Unbinding nulls the view fields so later code must not touch them; unregistering stops
     * further bean events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sticky delivery hands over the latest posted bean at registration. The bean is only read in
     * initView, so later events do not redraw an existing view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean expertStyle2Bean){
        this.expertBean=expertStyle2Bean.getBean();
    }

}
