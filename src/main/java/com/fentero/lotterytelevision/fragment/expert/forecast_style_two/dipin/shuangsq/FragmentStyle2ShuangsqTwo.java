/*
 * Shows one expert's predictions for the "shuangsq" lottery play, with the previous issue's hit
 * count and the current candidate red and blue numbers. Registering with EventBus in onCreate
 * delivers the sticky ExpertStyle2Bean into expertBean before onCreateView runs. onCreateView
 * binds the views, builds the adapters in init, then calls initView, which picks the play and its
 * second expert and calls initExpert. initExpert sends a GET request, and its callback parses the
 * JSON. Element 1 of each array is scored against the drawn numbers, and element 0 fills the two
 * grids, so the adapters must exist before the request is sent.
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

/**
 * 双色球第二个专家
 */

public class FragmentStyle2ShuangsqTwo extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView; unbind in onDestroyView sets every bound view field
     * back to null.
     */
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
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_forecast)
    TextView tvForecast;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_blue_number)
    TextView tvBlueNumber;

    @BindView(R.id.iv_lotteryIcon)
    ImageView ivLotteryIcon;
    //红球大底的adapter
    ShuangSeJXForecastAdapter adapterTwenty;
    //蓝球大底的adapter
    ShuangSeWLForecastAdapter weiEightAdapter;

    /**
     * Keys into the response JSON, built in initView as "<playId>-<key>-predict#<expertId>", for
     * example play "5" and expert "12" with key "228" gives "5-228-predict#12". The callback reads
     * only entries 0 and 1: index 0 is the red array and index 1 is the blue array.
     */
    List<String> listForecastShang = new ArrayList<>();
    Context context;

    //专家第二个
    String headOneUrl;
    String expertIdOne;
    String nameOne;
    //专家上面头部的话要请求的
    String expertIds;
    String expertArr;
    String code;
    String lotteryPlayIdShang;
    //专家第二个上期
    JSONObject objectShang;

    //基础网址
    String baseHeadUrl = "http://www.lottery-host.example:1881/webappProject/";

    /**
     * Initial backing lists handed to the adapters; new data arrives through setDataNotify rather
     * than through these lists.
     */
    List<String> listTwenty = new ArrayList<>();
    List<String> listEight = new ArrayList<>();

    /**
     * Filled only by the sticky event handler; initView dereferences it, so the event must arrive
     * first.
     */
    ExpertPermissionBean expertBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onCreateView, means a sticky ExpertStyle2Bean already posted is
        // delivered at registration, so expertBean is ready when initView runs.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_styletwo_shuang, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Kept for the adapters, Glide, resource lookups and SpUtil.getUserId.
        context = getActivity();

        ivLotteryIcon.setImageResource(R.mipmap.icon_lottery_ssq);
        //适配器，专家
        init();
        //数据
        initView();
        return view;
    }

    /**
     * 设置适配器
     */
    private void init() {
        cardViewOne.setCardBackgroundColor(context.getResources().getColor(R.color.expert_bg_yellow));
        tvExpertName.setTextColor(Color.parseColor("#FF5F5E60"));
        tvIssueNumber.setTextColor(Color.parseColor("#FF5F5E60"));
        tvForecast.setTextColor(Color.parseColor("#FF5F5E60"));

        tvTwelve.setTextColor(Color.parseColor("#9c9c9c"));
        tvTwenty.setTextColor(Color.parseColor("#9c9c9c"));

        // The red grid and the blue grid each get their own adapter and list.
        adapterTwenty = new ShuangSeJXForecastAdapter(context, listTwenty);
        twentyRed.setAdapter(adapterTwenty);

        weiEightAdapter = new ShuangSeWLForecastAdapter(context, listEight);
        twelveRed.setAdapter(weiEightAdapter);
    }

    /**
     * Left-pads the single digits 1 to 9 to two characters, so "7" becomes "07". Every other
     * input, including "0", "10" and untrimmed " 7", comes back unchanged, which is why callers
     * trim first.
     */
    private String str2str(String str) {
        String no;
        switch (str) {
            case "1":
                no = "01";
                break;
            case "2":
                no = "02";
                break;
            case "3":
                no = "03";
                break;
            case "4":
                no = "04";
                break;
            case "5":
                no = "05";
                break;
            case "6":
                no = "06";
                break;
            case "7":
                no = "07";
                break;
            case "8":
                no = "08";
                break;
            case "9":
                no = "09";
                break;
            default:
                no = str;
                break;
        }
        return no;
    }

    /**
     * Splits a comma-separated list and compares padded, trimmed forms, so list "03,7,15" with no
     * "07" returns true. An empty list string splits to one empty entry and matches no number.
     */
    private boolean containsNumber(String list, String no) {
        for (String s : list.split(",")) {
            if (str2str(s.trim()).equals(str2str(no.trim()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first play entry whose code is "shuangsq", then reads the expert at index 1 of its
     * experts list.
     */
    private void initView() {
        ExpertPermissionBean.DipinpinLotteryplaysBean dipinOne = null;

        //遍历当前的彩种
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if (expertBean.getDipinpinLotteryplays().get(i).getCode().equals("shuangsq")) {
                dipinOne = expertBean.getDipinpinLotteryplays().get(i);
                break;
            }
        }
        headOneUrl = baseHeadUrl + dipinOne.getExperts().get(1).getTouXiangUrl();
        expertIdOne = dipinOne.getExperts().get(1).getId();
        nameOne = dipinOne.getExperts().get(1).getName();
        // Names longer than five characters keep their first four plus "...", so a six-character
        // name shows four characters and an ellipsis; a five-character name is kept whole.
        nameOne = nameOne.length() > 5 ? nameOne.substring(0, 4) + "..." : nameOne;

        Glide.with(context).load(headOneUrl).into(expertHead);
        tvExpertName.setText(nameOne);

        // Key order sets list order: the first key becomes the red array key and the second
        // becomes the blue array key.
        String[] strings = new String[]{"228", "268"};
        for (String key : strings
                ) {
            listForecastShang.add(dipinOne.getId() + "-" + key + "-predict#" + expertIdOne);
        }

        expertIds = expertIdOne;
        // The same two keys are also sent as one comma-and-space string.
        expertArr = "228, 268";
        lotteryPlayIdShang = dipinOne.getId();
        code = dipinOne.getCode();

        //专家预测数据请求
        initExpert();
    }

    /**
     * Sends the play id, the stored user id, the play code, the expert id and the keys. diOrGao is
     * always "0".
     */
    private void initExpert() {
        Map<String, String> params = new HashMap<>();
        params.put("lotteryPlayId", lotteryPlayIdShang);
        params.put("userId", SpUtil.getUserId(context));
        params.put("code", code);
        params.put("diOrGao", "0");
        params.put("expertIds", expertIds);
        params.put("expertArr", expertArr);
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the views keep whatever they showed before.
                Log.e("tag", e.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // A null or empty body leaves the views untouched.
                if (response == null || "".equals(response)) {
                    return;
                }
                try {
                    objectShang = new JSONObject(response);
                    // Used here only to read back the parsed object and the key list.
                    EventBusForecastFuCaiShuangsq evenBus = new EventBusForecastFuCaiShuangsq(listForecastShang, objectShang, 0, lotteryPlayIdShang, 0);

                    //红球的数组
                    JSONArray array = evenBus.getObject().getJSONArray(evenBus.getListKey().get(0));
                    //蓝球的数组
                    JSONArray twelveArray = evenBus.getObject().getJSONArray(evenBus.getListKey().get(1));

                    //红色球 领奖
                    JSONObject object = array.getJSONObject(1);
                    //蓝色球领奖
                    JSONObject twelveObject = twelveArray.getJSONObject(1);

                    //期号 奖号
                    String issueNumber = object.optString("issueNumber");
                    tvIssueNumber.setText(issueNumber + "期开奖号：");

                    // Red predictions come from "fushiOne" on the red entry, and blue predictions
                    // come from "fushiThree" on the blue entry.
                    String number = object.optString("fushiOne");
                    String blue = twelveObject.optString("fushiThree");
                    int count = 0;
                    String foresult = "";
                    // org.json's optString returns "null" for a JSON null, so both that text and
                    // an empty string mean "not drawn yet". In that case count stays 0, foresult
                    // stays empty, and the number views are not updated.
                    if (!"".equals(object.optString("drownNumber")) && !"null".equals(object.optString("drownNumber"))) {
                        String no = object.optString("drownNumber");
                        tvRedNumber.setTextColor(0xffff0000);
                        tvBlueNumber.setTextColor(0xff0000ff);

                        // Expects at least seven comma-separated numbers: six red, then one blue.
                        // For example "1,5,12,20,28,33,7" with red picks "05,12,30" shows "01  05
                        // 12  20  28  33  " and gives count 2; blue picks "07,09" give foresult
                        // "1".
                        String[] re = no.split(",");
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < 6; i++) {
                            builder.append(str2str(re[i]));
                            builder.append("  ");
                            if (containsNumber(number, re[i])) {
                                count++;
                            }
                        }

                        if (containsNumber(blue, re[6])) {
                            foresult = "1";
                        } else {
                            foresult = "0";
                        }
                        tvRedNumber.setText(builder.toString());
                        tvBlueNumber.setText(str2str(re[6]));
                    }

                    // With no draw this renders "0 红" and an empty blue count.
                    String num = "上期推荐结果：  <font color = \"#CF131E\" >" + count + "   红   </font><font color = \"#034299\">" + foresult + "   蓝</font>";
                    tvForecast.setText(Html.fromHtml(num));

                    //大底的数据
                    JSONObject twentyObject = array.getJSONObject(0);
                    JSONObject weiObject = twelveArray.getJSONObject(0);

                    //两个号码的大底
                    String twentyNumber = twentyObject.optString("fushiOne");
                    String twelveNumber = weiObject.optString("fushiThree");

                    // An empty candidate string splits into a single empty item rather than an
                    // empty list.
                    adapterTwenty.setDataNotify(Arrays.asList(twentyNumber.split(",")));
                    weiEightAdapter.setDataNotify(Arrays.asList(twelveNumber.split(",")));

                    //期号的修改
                    String issueOne = twentyObject.optString("issueNumber");
                    String issueTwo = weiObject.optString("issueNumber");
                    // Each label uses the issue number from its own candidate entry.
                    tvTwenty.setText("第" + issueOne + "期红球大底");
                    tvTwelve.setText("第" + issueTwo + "期蓝球大底");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted ExpertStyle2Bean is delivered on
     * registration even if it was posted earlier. MAIN mode runs the handler on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
    }
}
