/*
 * Renders one expert's lottery forecast card: the expert's avatar and name, the previous issue's
 * drawn red and blue balls with how many of them the expert's earlier picks hit, and the red and
 * blue number pools for the next issue. The expert data comes from a sticky ExpertStyle2Bean
 * event, so it must be delivered after onCreate registers and before onCreateView calls initView.
 * initView picks the "shuangsq" play, takes its first expert and builds the request keys.
 * initExpert then fetches the forecast JSON, and its callback fills the text views and passes
 * comma-split number lists to the two grid adapters created in init.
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

public class FragmentStyle2ShuangsqOne extends BaseFragment {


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
    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;
    @BindView(R.id.head_rel)
    RelativeLayout headRel;
    @BindView(R.id.tv_forecast)
    TextView tvForecast;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_blue_number)
    TextView tvBlueNumber;
    /**
     * Released in onDestroyView, which clears every bound view field.
     */
    Unbinder unbinder;
    /**
     * Set only by onEventMainThread; initView reads it without a null check, so the sticky event
     * must arrive before the view is created.
     */
    ExpertPermissionBean expertBean;


    /**
     * Captured from getActivity in onCreateView and used for resources, Glide, the adapters and
     * SpUtil's user id.
     */
    Context context;


    /**
     * Backs the red pool grid; it starts on the empty listTwenty and gets real data only through
     * setDataNotify in the response callback.
     */
    ShuangSeJXForecastAdapter adapterTwenty;

    /**
     * Backs the blue pool grid, starting from the empty listEight in the same way.
     */
    ShuangSeWLForecastAdapter weiEightAdapter;

    String baseHeadUrl = "http://www.lottery-media.example:1881/webappProject/";
    String headOneUrl;

    String expertIdOne;
    String nameOne;
    /**
     * expertIds and expertArr are sent unchanged as request parameters by initExpert.
     */
    String expertIds;
    String expertArr;


    /**
     * Holds one key per forecast id, built in initView and handed to the event object that picks
     * the JSON arrays to read.
     */
    List<String> listForecastShang = new ArrayList<>();
    List<String> listTwenty = new ArrayList<>();
    List<String> listEight = new ArrayList<>();
    String lotteryPlayIdShang;
    String code;
    /**
     * Keeps the most recently parsed response.
     */
    JSONObject objectShang;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any view exists, is what lets the sticky ExpertStyle2Bean reach
        // expertBean ahead of initView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_expert_styletwo_shuang, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Must be set before init and initView, which both use context.
        context = getActivity();
        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_ssq);
        // init has to run first because it creates the adapters that the asynchronous response
        // callback later fills.
        init();
        initView();
        return inflate;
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
        ExpertPermissionBean.DipinpinLotteryplaysBean dipinpinLotteryplaysBean = null;
        // Stops at the first play whose code is "shuangsq"; later plays with the same code are
        // ignored.
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("shuangsq")) {
                dipinpinLotteryplaysBean = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }


        // Only the first expert of the play is shown; the avatar URL is the base URL plus the
        // expert's relative path.
        headOneUrl = baseHeadUrl + dipinpinLotteryplaysBean.getExperts().get(0).getTouXiangUrl();
        expertIdOne = dipinpinLotteryplaysBean.getExperts().get(0).getId();
        nameOne = dipinpinLotteryplaysBean.getExperts().get(0).getName();
        // Names of up to 5 characters are kept; longer ones are cut to 4 characters plus "...", so
        // a 6-character name shows 4 characters and the ellipsis.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;


        Glide.with(context).load(headOneUrl).into(expertHead);

        tvExpertName.setText(nameOne);


        // Each id yields one key; with play id "12" and expert id "7" the keys are
        // "12-228-predict#7" and "12-268-predict#7".
        String[] forecastOne = new String[]{"228", "268"};
        for (int i = 0; i < forecastOne.length; i++) {
            listForecastShang.add(dipinpinLotteryplaysBean.getId() + "-" + forecastOne[i] + "-predict#" + expertIdOne);
        }


        expertIds = expertIdOne;
        // The same two ids as forecastOne, sent as one comma-and-space separated string.
        expertArr = "228, 268";
        lotteryPlayIdShang = dipinpinLotteryplaysBean.getId();
        code = dipinpinLotteryplaysBean.getCode();
        initExpert();
    }

    /**
     * Pads "1" to "9" with a leading zero so they match two-digit draw numbers; "7" becomes "07",
     * while "0", "10" and anything with spaces come back unchanged.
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
            default:
                break;
        }
        return str;
    }

    /**
     * Compares after trimming and padding both sides, so ball "03" is found in "3, 15,22"; an
     * empty list yields one empty entry, which matches no ball.
     */
    private boolean containsBall(String list, String ball) {
        for (String s : list.split(",")) {
            if (str2str(s.trim()).equals(str2str(ball.trim()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the play id, code, user id, expert ids and forecast ids as GET parameters, with
     * diOrGao always "0".
     */
    private void initExpert() {

        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", lotteryPlayIdShang);
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", code);
        map.put("diOrGao", "0");
        map.put("expertIds", expertIds);
        map.put("expertArr", expertArr);


        OkHttpUtils.get().params(map).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the card keeps the state init gave it.
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // An empty or null body leaves the views untouched.
                if (null == response || "".equals(response)) {
                    return;
                }
                try {
                    objectShang = new JSONObject(response);
                    int position = 0;


                    EventBusForecastFuCaiShuangsq eventBusForecastFuCai = new EventBusForecastFuCaiShuangsq(listForecastShang, objectShang, position, lotteryPlayIdShang, 0);

                    // Keys 0 and 1 of the event's key list select the red and blue arrays; in each
                    // array index 1 is the previous issue and index 0 is the next issue's pool.
                    String listKey = eventBusForecastFuCai.getListKey().get(0);
                    String listKeyKj = eventBusForecastFuCai.getListKey().get(1);

                    //双色球 红球
                    JSONArray arrayOne = eventBusForecastFuCai.getObject().getJSONArray(listKey);

                    //双色球 蓝球
                    JSONArray arrayTwo = eventBusForecastFuCai.getObject().getJSONArray(listKeyKj);


                    //上期
                    JSONObject sqObjectRed = arrayOne.getJSONObject(1);
                    //双色球 蓝球上期
                    JSONObject objectTwo = arrayTwo.getJSONObject(1);
                    //期号
                    String issueNumber = sqObjectRed.optString("issueNumber");
                    tvIssueNumber.setText(issueNumber + "期开奖号：");

                    // These are the red and blue picks that get compared with the previous draw to
                    // count hits.
                    String fushionFive = sqObjectRed.optString("fushiOne");
                    String threeFiveSevenNine = objectTwo.optString("fushiThree");

                    // one character per red ball hit
                    String hitNumber = "";
                    String hitNumbercj = "";
                    // optString gives "" for a missing key and "null" for a JSON null; either way
                    // the draw is skipped and both hit counts stay empty.
                    if (!"".equals(sqObjectRed.optString("drownNumber")) && !"null".equals(sqObjectRed.optString("drownNumber"))) {
                        String drownNumber = sqObjectRed.optString("drownNumber");
                        tvRedNumber.setTextColor(Color.RED);
                        tvBlueNumber.setTextColor(Color.BLUE);
                        String[] spiltDrown = drownNumber.split(",");
                        StringBuilder builder = new StringBuilder();

                        // Expects at least seven comma-separated numbers: the first six are red,
                        // index 6 is blue; a shorter draw throws, and the catch below stops the
                        // update partway.
                        for (int i = 0; i < 6; i++) {
                            builder.append(str2str(spiltDrown[i]));
                            builder.append("  ");
                            if (containsBall(fushionFive, spiltDrown[i])) {
                                hitNumber += ",";
                            }
                        }
                        // The blue hit is "1" or "0"; it remains "" when no draw was available.
                        hitNumbercj = containsBall(threeFiveSevenNine, spiltDrown[6]) ? "1" : "0";

                        tvRedNumber.setText(builder.toString());
                        tvBlueNumber.setText(str2str(spiltDrown[6]));

                    }

                    // With draw "03,11,15,22,28,31,07" and red picks "03,15,20", two commas are
                    // added, so the line reads "2 红"; blue picks holding "7" add "1 蓝".
                    String firstResult = "上期推荐结果：  <font color = \"#CF131E\" >" + hitNumber.length() + "   红   " + "</font>";
                    String secondResult = "<font color = \"#034299\">" + hitNumbercj + "   蓝" + "</font>";
                    String strResult = firstResult + secondResult;
                    tvForecast.setText(Html.fromHtml(strResult));


                    //大底
                    //双色球 红球大底
                    JSONObject sqObjectRedOne = arrayOne.getJSONObject(0);
                    //双色球 蓝球大底
                    JSONObject objectTwoOne = arrayTwo.getJSONObject(0);

                    // The index-0 objects give the next issue's red and blue pools.
                    String fu_qihao = sqObjectRedOne.optString("fushiOne");
                    String wei_qihao = objectTwoOne.optString("fushiThree");

                    // Arrays.asList returns a fixed-size list; an empty pool string splits into
                    // one empty entry rather than an empty list.
                    List<String> fuList = Arrays.asList(fu_qihao.split(","));
                    adapterTwenty.setDataNotify(fuList);
                    List<String> weiList = Arrays.asList(wei_qihao.split(","));
                    weiEightAdapter.setDataNotify(weiList);

                    String nextQI_red = sqObjectRedOne.optString("issueNumber");
                    String nextQI_bule = objectTwoOne.optString("issueNumber");
                    // Headings take their issue numbers from the same index-0 objects as the
                    // pools.
                    tvTwenty.setText("第" + nextQI_red + "期红球大底");
                    tvTwelve.setText("第" + nextQI_bule + "期蓝球大底");


                } catch (Exception e) {
                    // Any JSON or index error ends the update here; views set before the failing
                    // step keep their new values.
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so callbacks that arrive after this point must not use
        // them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * sticky = true means an event posted before registration is still delivered, which is how
     * expertBean is filled before initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
    }
}
