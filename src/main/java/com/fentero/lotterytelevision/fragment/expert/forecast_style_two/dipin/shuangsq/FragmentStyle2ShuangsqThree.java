/*
 * Shows one expert's shuangsq picks in a yellow card. Registering in onCreate delivers the sticky
 * ExpertStyle2Bean event, which sets expertBean. onCreateView then binds and styles the views,
 * creates the two grid adapters, and calls initView, which takes the third expert of the shuangsq
 * play and starts the request in initExpert. The HTTP callback reads two JSON arrays, keyed by
 * strings built in initView. It shows the previous issue's drawn numbers with red and blue hit
 * counts and fills the grids with the current issue's picks.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.shuangsq;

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

public class FragmentStyle2ShuangsqThree extends BaseFragment {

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

    /**
     * Prefix joined to the expert's relative avatar path in initView to form the URL that Glide
     * loads.
     */
    String baseHeadUrl = "http://www.lottery-server.example:1881/webappProject/";
    ExpertPermissionBean expertBean;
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
    String headOneUrl;
    String nameOne;
    String expertIdOne;
    //推荐数据的键
    List<String> listForecastShang = new ArrayList<String>();
    //红球
    List<String> listTwenty = new ArrayList<>();
    //蓝球
    List<String> listEight = new ArrayList<>();
    /**
     * These four request parameters are copied from the matched play and expert in initView and
     * sent as query parameters by initExpert.
     */
    String lotteryPlayIdShang;
    String code;
    String expertIds;
    String expertArr;
    /**
     * Holds the most recently parsed response body; it is replaced on each successful response.
     */
    JSONObject objectShang;
    /**
     * Backs the red-ball grid; it starts on the empty listTwenty and gets the current picks
     * through setDataNotify in the callback.
     */
    ShuangSeJXForecastAdapter adapterTwenty;

    ShuangSeWLForecastAdapter weiEightAdapter;
    Unbinder unbinder;
    Context context;
    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onCreateView, lets the sticky ExpertStyle2Bean set expertBean
        // in time for initView to read it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_shuang, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_ssq);
        // init runs first because it creates the adapters that the response callback started from
        // initView later fills.
        init();
        initView();
        return view;
    }

    /**
     * The grids start empty because listTwenty and listEight have no entries yet; text colours are
     * fixed hex values.
     */
    private void init() {
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));
        tvForecast.setTextColor(Color.parseColor("#FF5F5E60"));
        tvTwelve.setTextColor(Color.parseColor("#9c9c9c"));
        tvTwenty.setTextColor(Color.parseColor("#9c9c9c"));
        adapterTwenty = new ShuangSeJXForecastAdapter(context, listTwenty);
        twentyRed.setAdapter(adapterTwenty);
        weiEightAdapter = new ShuangSeWLForecastAdapter(context, listEight);
        twelveRed.setAdapter(weiEightAdapter);
    }

    /**
     * Searches the plays in order and keeps the first whose code equals "shuangsq"; the expert
     * shown is always the one at index 2, the third in the list.
     */
    private void initView() {
        ExpertPermissionBean.DipinpinLotteryplaysBean dipinBean = null;
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("shuangsq")) {
                dipinBean = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        headOneUrl = baseHeadUrl + dipinBean.getExperts().get(2).getTouXiangUrl();
        expertIdOne = dipinBean.getExperts().get(2).getId();
        nameOne = dipinBean.getExperts().get(2).getName();
        // Names longer than five characters keep their first four plus "...", so "ABCDEF" becomes
        // "ABCD..."; a five-character name is left whole.
        if (nameOne.length() > 5) {
            nameOne = nameOne.substring(0, 4) + "...";
        }
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);

        // Builds one response key per entry, so a play id "7" and expert id "42" give
        // "7-228-predict#42" and "7-268-predict#42"; the callback reads key 0 as red and key 1 as
        // blue.
        String[] str = {"228", "268"};
        for (int i = 0; i < str.length; i++) {
            listForecastShang.add(dipinBean.getId() + "-" + str[i] + "-predict" + "#" + expertIdOne);
        }

        //显示第三位专家的推荐
        expertIds = expertIdOne;
        // Sends the same two values as str, joined by comma and space.
        expertArr = "228, 268";
        lotteryPlayIdShang = dipinBean.getId();
        code = dipinBean.getCode();
        initExpert();
    }

    /**
     * Zero-pads only the exact strings "1" to "9", so "3" becomes "03"; "0", "10" or " 3" are
     * returned unchanged.
     */
    private String str2str(String str) {
        String strObj = "";
        switch (str) {
            case "1":
                strObj = "01";
                break;
            case "2":
                strObj = "02";
                break;
            case "3":
                strObj = "03";
                break;
            case "4":
                strObj = "04";
                break;
            case "5":
                strObj = "05";
                break;
            case "6":
                strObj = "06";
                break;
            case "7":
                strObj = "07";
                break;
            case "8":
                strObj = "08";
                break;
            case "9":
                strObj = "09";
                break;
            default:
                strObj = str;
                break;
        }

        return strObj;
    }

    /**
     * Sends a GET request to EXPERT_CONTENT with diOrGao fixed at "0" and the stored user id;
     * errors are only logged, and results arrive in onResponse.
     */
    private void initExpert() {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("lotteryPlayId", lotteryPlayIdShang);
        mapParams.put("userId", SpUtil.getUserId(context));
        mapParams.put("code", code);
        mapParams.put("diOrGao", "0");
        mapParams.put("expertIds", expertIds);
        mapParams.put("expertArr", expertArr);
        OkHttpUtils
                .get()
                .params(mapParams)
                .url(UrlIds.EXPERT_CONTENT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(final String response, int id) {
                        // A null or empty body leaves every view as it was.
                        if (null == response || "".equals(response)) {
                            return;
                        }
                        try {
                            objectShang = new JSONObject(response);
                            // The event bundles the keys and the parsed object; the two arrays are
                            // read back through its getters, and a missing key throws into the
                            // catch below.
                            EventBusForecastFuCaiShuangsq event = new EventBusForecastFuCaiShuangsq(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                            JSONArray arrayOne = event.getObject().getJSONArray(event.getListKey().get(0));
                            JSONArray arrayTwo = event.getObject().getJSONArray(event.getListKey().get(1));
                            JSONObject objectOne = arrayOne.getJSONObject(1);//红球上一期的开奖号和推荐的前区
                            JSONObject objectTwo = arrayTwo.getJSONObject(1);//蓝球上一期的开奖号和推荐的后区
                            String issueHighOne = objectOne.optString("issueNumber");
                            tvIssueNumber.setText(issueHighOne + "期开奖号：");
                            String highTuijianOne = objectOne.optString("fushiOne");
                            String wightTuijianOne = objectTwo.optString("fushiThree");
                            int num = 0;//推荐中奖个数
                            String blueNum = "";//蓝球中了几个
                            // Counts are filled only when drownNumber is neither empty nor the
                            // literal "null"; otherwise num stays 0 and blueNum stays "", so the
                            // text shows "0 红" and a blank blue count.
                            if (!"".equals(objectOne.optString("drownNumber")) && !"null".equals(objectOne.optString("drownNumber"))) {
                                String highkaijiangOne = objectOne.optString("drownNumber");
                                tvRedNumber.setTextColor(Color.RED);
                                tvBlueNumber.setTextColor(Color.BLUE);
                                // The drawn string must split into at least seven comma-separated
                                // parts: indexes 0 to 5 are the red balls and index 6 is the blue
                                // ball.
                                String[] oneArr = highkaijiangOne.split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < 6; i++) {
                                    sb.append(str2str(oneArr[i])).append("  ");

                                    // A hit is a substring match of the padded number in the
                                    // recommendation string, so a drawn "3" counts when fushiOne
                                    // is "03,11,25".
                                    if (highTuijianOne.contains(str2str(oneArr[i]))) {
                                        num++;
                                    }
                                }

                                if (wightTuijianOne.contains(str2str(oneArr[6]))) {
                                    blueNum = "1";
                                } else {
                                    blueNum = "0";
                                }

                                tvRedNumber.setText(sb.toString());
                                // The blue ball is shown as received, without the zero padding
                                // used for the red line.
                                tvBlueNumber.setText(oneArr[6]);
                            }
                            // Html.fromHtml renders the two counts in red and blue font tags
                            // inside one TextView.
                            String text = "上期推荐结果：   <font color = \"#CF131E\" >" + num + "   红   </font><font color = \"#034299\">" + blueNum + "   蓝</font>";
                            tvForecast.setText(Html.fromHtml(text));
                            JSONObject objectThree = arrayOne.getJSONObject(0);//红球当前一期的推荐的前区
                            JSONObject objectFour = arrayTwo.getJSONObject(0);//蓝球当前一期的推荐的后区
                            String twentyResult = objectThree.optString("fushiOne");
                            String twelveResult = objectFour.optString("fushiThree");
                            // Each comma-split pick list replaces the grid's data; an empty fushi
                            // value yields a single empty item.
                            List<String> listTwentyTwo = Arrays.asList(twentyResult.split(","));
                            adapterTwenty.setDataNotify(listTwentyTwo);
                            List<String> listEightTwo = Arrays.asList(twelveResult.split(","));
                            weiEightAdapter.setDataNotify(listEightTwo);

                            String issueNumberTwenty = objectThree.optString("issueNumber");//红球  期号
                            String issueNumberEight = objectFour.optString("issueNumber");//蓝球  期号
                            tvTwenty.setText("第" + issueNumberTwenty + "期红球大底");
                            tvTwelve.setText("第" + issueNumberEight + "期蓝球大底");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so any later response that touches a view would
        // throw inside the catch rather than update a detached layout.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean event) {
        // Being sticky, this also receives the last ExpertStyle2Bean posted before registration;
        // each later post replaces expertBean.
        expertBean = event.getBean();
    }

}
