/*
 * Shows one expert's "daletou" forecast on a card. onCreate registers with EventBus, and the
 * sticky ExpertStyle2Bean handler fills expertBean. onCreateView binds the views, and init styles
 * them and attaches empty adapters to both grids. initView then picks the third expert of the
 * "daletou" play, builds the request keys and calls initExpert. initExpert fetches the content
 * and, in its callback, fills the last draw, the hit counts and both grids. initView requires
 * expertBean to be set already, so the sticky event must arrive before the view is created.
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

public class FragmentStyle2DaletouThree extends BaseFragment {
    Unbinder unbinder;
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
    /**
     * 专家头像地址的前缀
     */
    String baseHeadUrl = "http://www.lottery-host.example:1881/webappProject/";
    Context context;

    /**
     * Assigned only in onEventMainThread; initView dereferences it, so it must be non-null by the
     * time onCreateView runs.
     */
    ExpertPermissionBean expertBean;
    String headOneUrl;
    String expertIdOne;
    String nameOne;
    /**
     * Keys of the form "<playId>-<818|868>-predict#<expertId>", appended by initView and handed to
     * the event object in the response callback.
     */
    List<String> listForecastShang = new ArrayList<>();
    /**
     * Both empty lists only seed the adapters; response data reaches the grids through
     * setDataNotify, not through these lists.
     */
    List<String> listTwenty = new ArrayList<>();
    List<String> listEight = new ArrayList<>();
    JSONObject objectShang;
    String lotteryPlayIdShang;

    ShuangSeJXForecastAdapter adapterTwenty;
    ShuangSeWLForecastAdapter weiEightAdapter;
    String code;
    String expertIds;
    String expertArr;

    public FragmentStyle2DaletouThree() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here delivers any previously posted sticky ExpertStyle2Bean at once, which
        // is how expertBean is set before onCreateView.
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_shuang, null, false);
        unbinder = ButterKnife.bind(this, view);
        // This activity context is reused by the adapters, Glide and SpUtil, and by the colour
        // lookup in init.
        context = getActivity();
        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_dlt);
        // init must run first because the response callback started by initView calls
        // setDataNotify on the adapters init creates.
        init();
        initView();
        return view;
    }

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

    private void initView() {
        ExpertPermissionBean.DipinpinLotteryplaysBean itemBean = null;
        // Takes the first play whose code is "daletou"; if none matches, itemBean stays null and
        // the lines below throw.
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("daletou")) {
                itemBean = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        // Index 2 means the third expert, so the play must list at least three experts.
        headOneUrl = baseHeadUrl + itemBean.getExperts().get(2).getTouXiangUrl();
        expertIdOne = itemBean.getExperts().get(2).getId();
        nameOne = itemBean.getExperts().get(2).getName();
        // Names over five characters keep four plus an ellipsis, e.g. a six-character "ABCDEF"
        // becomes "ABCD...".
        if (nameOne.length() > 5) {
            nameOne = nameOne.substring(0, 4) + "...";
        }
        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);
        String[] arrDing = {"818", "868"};
        // With play id "7" and expert "42" this adds "7-818-predict#42" and "7-868-predict#42".
        for (String s : arrDing) {
            listForecastShang.add(itemBean.getId() + "-" + s + "-predict#" + expertIdOne);
        }
        expertIds = expertIdOne;
        // Sent verbatim as one string, space included.
        expertArr = "818, 868";
        lotteryPlayIdShang = itemBean.getId();
        code = itemBean.getCode();
        initExpert();
    }

    /**
     * Pads the single digits "1" to "9" to two characters ("7" becomes "07"). Any other value,
     * such as "10" or "07", is returned unchanged. It does not trim, and a null argument throws
     * because a switch on a null String does.
     */
    private String str2str(String strArr) {
        switch (strArr) {
            case "1":
                strArr = "01";
                break;
            case "2":
                strArr = "02";
                break;
            case "3":
                strArr = "03";
                break;
            case "4":
                strArr = "04";
                break;
            case "5":
                strArr = "05";
                break;
            case "6":
                strArr = "06";
                break;
            case "7":
                strArr = "07";
                break;
            case "8":
                strArr = "08";
                break;
            case "9":
                strArr = "09";
                break;
        }
        return strArr;
    }

    /**
     * Compares after trimming and padding both sides, so forecast "3, 12,25" contains ball " 03"
     * because "3" and "03" both normalise to "03".
     */
    private boolean hasNumber(String forecast, String ball) {
        String target = str2str(ball.trim());
        for (String s : forecast.split(",")) {
            if (str2str(s.trim()).equals(target)) {
                return true;
            }
        }
        return false;
    }

    private void initExpert() {
        Map<String, String> mapItem = new HashMap<>();
        mapItem.put("lotteryPlayId", lotteryPlayIdShang);
        mapItem.put("userId", SpUtil.getUserId(context));
        mapItem.put("code", code);
        mapItem.put("diOrGao", "0");
        mapItem.put("expertIds", expertIds);
        mapItem.put("expertArr", expertArr);
        // Failures are only logged; the views keep whatever they showed before.
        OkHttpUtils.get().params(mapItem).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int i) {
                // A null or empty body leaves the UI untouched.
                if (!(null == response || "".equals(response))) {
                    try {
                        objectShang = new JSONObject(response);
                        EventBusForecastFuCaiShuangsq eventBusShang = new EventBusForecastFuCaiShuangsq(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);
                        // Element 1 of each array feeds the last-draw area. Element 0 feeds the
                        // grids further down. The array under key 0 supplies the fushiOne red
                        // lists, and the array under key 1 supplies the fushiTwo blue lists plus
                        // the draw.
                        JSONArray jsonArrayCurrentShang = eventBusShang.getObject().getJSONArray(eventBusShang.getListKey().get(0));
                        JSONArray jsonArrayLastShang = eventBusShang.getObject().getJSONArray(eventBusShang.getListKey().get(1));
                        JSONObject objectCurrentShang = jsonArrayCurrentShang.getJSONObject(1);
                        JSONObject objectLastShang = jsonArrayLastShang.getJSONObject(1);
                        //第几期
                        String issue = objectLastShang.optString("issueNumber");
                        tvIssueNumber.setText(issue + "期开奖号：");
                        String killShang = objectCurrentShang.optString("fushiOne");
                        String killShangTwo = objectLastShang.optString("fushiTwo");
                        int redCount = 0;
                        int blueCount = 0;
                        int blueCounttwo = 0;
                        // optString yields "null" for a JSON null, so both checks skip the draw.
                        // The counts then stay 0 and the number views keep their old text.
                        if (!("".equals(objectLastShang.optString("drownNumber")) || "null".equals(objectLastShang.optString("drownNumber")))) {
                            String drownStr = objectLastShang.optString("drownNumber");
                            tvRedNumber.setTextColor(Color.RED);
                            tvBlueNumber.setTextColor(Color.BLUE);
                            // Needs at least seven entries: indexes 0–4 are red and 5–6 are blue.
                            // Fewer makes the indexing throw, which the catch below absorbs,
                            // skipping every later update.
                            String[] array = drownStr.split(",");
                            StringBuilder strBuilder = new StringBuilder();
                            // 前5个为红球，统计命中数
                            for (int j = 0; j < 5; j++) {
                                strBuilder.append(str2str(array[j]));
                                strBuilder.append("  ");
                                if (hasNumber(killShang, array[j])) {
                                    redCount++;
                                }
                            }
                            // Each blue ball adds at most one, so the summed blue hits shown below
                            // range from 0 to 2.
                            if (hasNumber(killShangTwo, array[5])) {
                                blueCount++;
                            }
                            if (hasNumber(killShangTwo, array[6])) {
                                blueCounttwo++;
                            }
                            tvRedNumber.setText(strBuilder.toString());
                            tvBlueNumber.setText(str2str(array[5]) + "  " + str2str(array[6]));
                        }
                        String strForecast = "上期推荐结果：  <font color = \"#CF131E\" >" + redCount + "   红   </font>" +
                                "<font color = \"#034299\">" + (blueCount + blueCounttwo) + "   蓝</font>";
                        // Html.fromHtml applies the font colours to the two counts inside one
                        // TextView.
                        tvForecast.setText(Html.fromHtml(strForecast));
                        JSONObject objectTwenty = jsonArrayCurrentShang.getJSONObject(0);
                        JSONObject objectEight = jsonArrayLastShang.getJSONObject(0);
                        String killTwenty = objectTwenty.optString("fushiOne");
                        String killEight = objectEight.optString("fushiTwo");
                        // Arrays.asList gives a fixed-size list backed by the split array.
                        List<String> asListTwenty = Arrays.asList(killTwenty.split(","));
                        adapterTwenty.setDataNotify(asListTwenty);
                        List<String> asListEight = Arrays.asList(killEight.split(","));
                        weiEightAdapter.setDataNotify(asListEight);
        /*
         *设置期号
         * */
                        String issueed = objectTwenty.optString("issueNumber");
                        String issueeight = objectEight.optString("issueNumber");
                        tvTwenty.setText("第" + issueed + "期红球大底");
                        tvTwelve.setText("第" + issueeight + "期蓝球大底");
                    } catch (Exception e) {
                        // Views set before the failing line keep their new values; the rest are
                        // not updated.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the unregister below pairs with the register in onCreate.
        unbinder.unbind();
        //解绑
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅者接收事件的方法
     * sticky = true，Sticky的方法，可以接收订阅之前已经发布的事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean event) {
        // Only assignment of expertBean; sticky delivery means a bean posted before registration
        // still arrives here, on the main thread.
        expertBean = event.getBean();
    }

}
