/*
 * Shows miss statistics for the play whose code is "happy10": one top entry plus six rows, each
 * with a top and a bottom number group, its current and maximum miss and their ratio. Registering
 * on EventBus delivers a sticky ExpertStyle2Bean, which supplies expertBean and type. initData
 * reads these to find the play and choose a colour scheme. onCreateView then calls netWork, whose
 * callback fills the views from JSON keyed by the play id and by each value in miss, while missIss
 * keeps the last issue drawn so an unchanged issue is not drawn again.
 */
package com.fentero.lotterytelevision.fragment.expert.miss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.ExpertStyle2Bean;
import com.fentero.lotterytelevision.bean.TextViewBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.fentero.lotterytelevision.util.NumberUtil;
import com.fentero.lotterytelevision.util.SpUtil;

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

public class MissProgramHappyFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.current_value)
    TextView currentValue;
    @BindView(R.id.tv_first_number)
    TextView tvFirstNumber;
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    @BindView(R.id.tv_first_current)
    TextView tvFirstCurrent;
    @BindView(R.id.tv_first_max)
    TextView tvFirstMax;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_one_number_top)
    TextView tvOneNumberTop;
    @BindView(R.id.tv_one_number_bottom)
    TextView tvOneNumberBottom;
    @BindView(R.id.tv_two_number_top)
    TextView tvTwoNumberTop;
    @BindView(R.id.tv_three_number_top)
    TextView tvThreeNumberTop;
    @BindView(R.id.tv_four_number_bottom)
    TextView tvFourNumberBottom;
    @BindView(R.id.tv_four_number_top)
    TextView tvFourNumberTop;
    @BindView(R.id.tv_five_number_top)
    TextView tvFiveNumberTop;
    @BindView(R.id.tv_six_number_bottom)
    TextView tvSixNumberBottom;
    @BindView(R.id.tv_six_number_top)
    TextView tvSixNumberTop;
    @BindView(R.id.tv_five_number_bottom)
    TextView tvFiveNumberBottom;
    @BindView(R.id.tv_three_number_bottom)
    TextView tvThreeNumberBottom;
    @BindView(R.id.tv_two_number_bottom)
    TextView tvTwoNumberBottom;
    @BindView(R.id.tv_five_max_top)
    TextView tvFiveMaxTop;
    @BindView(R.id.tv_five_current_top)
    TextView tvFiveCurrentTop;
    @BindView(R.id.tv_five_max_bottom)
    TextView tvFiveMaxBottom;
    @BindView(R.id.tv_five_current_bottom)
    TextView tvFiveCurrentBottom;
    @BindView(R.id.tv_one_current_bottom)
    TextView tvOneCurrentBottom;
    @BindView(R.id.tv_one_max_bottom)
    TextView tvOneMaxBottom;
    @BindView(R.id.tv_six_current_top)
    TextView tvSixCurrentTop;
    @BindView(R.id.tv_six_current_bottom)
    TextView tvSixCurrentBottom;
    @BindView(R.id.tv_six_max_top)
    TextView tvSixMaxTop;
    @BindView(R.id.tv_six_max_bottom)
    TextView tvSixMaxBottom;
    @BindView(R.id.tv_six_value_top)
    TextView tvSixValueTop;
    @BindView(R.id.tv_six_value_bottom)
    TextView tvSixValueBottom;
    @BindView(R.id.tv_one_max_top)
    TextView tvOneMaxTop;
    @BindView(R.id.tv_one_current_top)
    TextView tvOneCurrentTop;
    @BindView(R.id.tv_one_value_top)
    TextView tvOneValueTop;
    @BindView(R.id.tv_one_value_bottom)
    TextView tvOneValueBottom;
    @BindView(R.id.tv_four_current_bottom)
    TextView tvFourCurrentBottom;
    @BindView(R.id.tv_four_max_bottom)
    TextView tvFourMaxBottom;
    @BindView(R.id.tv_four_value_bottom)
    TextView tvFourValueBottom;
    @BindView(R.id.tv_four_max_top)
    TextView tvFourMaxTop;
    @BindView(R.id.tv_four_current_top)
    TextView tvFourCurrentTop;
    @BindView(R.id.tv_four_value_top)
    TextView tvFourValueTop;
    @BindView(R.id.tv_three_max_top)
    TextView tvThreeMaxTop;
    @BindView(R.id.tv_three_value_top)
    TextView tvThreeValueTop;
    @BindView(R.id.tv_three_max_bottom)
    TextView tvThreeMaxBottom;
    @BindView(R.id.tv_three_current_bottom)
    TextView tvThreeCurrentBottom;
    @BindView(R.id.tv_two_max_bottom)
    TextView tvTwoMaxBottom;
    @BindView(R.id.tv_two_current_bottom)
    TextView tvTwoCurrentBottom;
    @BindView(R.id.tv_three_current_top)
    TextView tvThreeCurrentTop;
    @BindView(R.id.tv_three_value_bottom)
    TextView tvThreeValueBottom;
    @BindView(R.id.tv_two_max_top)
    TextView tvTwoMaxTop;
    @BindView(R.id.tv_two_current_top)
    TextView tvTwoCurrentTop;
    @BindView(R.id.tv_two_value_top)
    TextView tvTwoValueTop;
    @BindView(R.id.tv_five_value_top)
    TextView tvFiveValueTop;
    @BindView(R.id.tv_five_value_bottom)
    TextView tvFiveValueBottom;
    @BindView(R.id.tv_two_value_bottom)
    TextView tvTwoValueBottom;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_name_four)
    TextView tvNameFour;
    @BindView(R.id.tv_name_five)
    TextView tvNameFive;
    @BindView(R.id.tv_name_six)
    TextView tvNameSix;
    /**
     * Six TextViewBean rows built by setTextView; index i is filled from the response key for
     * miss[i], so this order must match miss and the "missArr" request parameter.
     */
    List<TextViewBean> listView;
    /**
     * Colour scheme read by setColor; 0 and 2 have styles, any other value keeps the layout's
     * backgrounds, and it stays 0 when no event has arrived.
     */
    int type;
    Context context;
    /**
     * The "happy10" entry chosen in initData; its id and code go into the request and into the
     * response keys.
     */
    ExpertPermissionBean.GaopinLotteryplaysBean beanGao;
    ExpertPermissionBean expertBean;
    /**
     * Set in onCreateView to the six values also sent as "missArr".
     */
    String[] miss;
    /**
     * Last missIssue fully drawn; while it is empty the request carries no issueNumber.
     */
    private String missIss = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_miss, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Same values in the same order as the "missArr" string in netWork; each one names a
        // response key read in onResponse.
        miss = new String[]{"3", "4", "9", "11", "15", "19"};
        // onCreate has already registered this instance and EventBus rejects a second registration
        // of the same subscriber, so the check is needed; it also re-registers a view recreated
        // after onDestroyView's unregister, since onCreate does not run again then.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData reads expertBean and type, which the sticky event must already have supplied,
        // and it must run before netWork, which reads beanGao.
        initData();
        netWork();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering hands any sticky ExpertStyle2Bean to onEventMainThread, which fills
        // expertBean and type before onCreateView uses them.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // setTextView must come first because setColor walks listView.
        setTextView();
        setColor();
        // One typeface shared by the thirteen number views below: the top entry plus a top and
        // bottom view in each of the six rows.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
        // Newlines stack the three characters vertically, one per line.
        tvNameOne.setText("前" + "\n" + "三" + "\n" + "直");
        tvNameTwo.setText("前" + "\n" + "三" + "\n" + "组");
        tvNameThree.setText("任" + "\n" + "选" + "\n" + "二");
        tvNameFour.setText("任" + "\n" + "选" + "\n" + "三");
        tvNameFive.setText("任" + "\n" + "选" + "\n" + "四");
        tvNameSix.setText("任" + "\n" + "选" + "\n" + "五");
        tvFirstNumber.setTypeface(typeface);
        tvOneNumberTop.setTypeface(typeface);
        tvTwoNumberTop.setTypeface(typeface);
        tvThreeNumberTop.setTypeface(typeface);
        tvFourNumberTop.setTypeface(typeface);
        tvFiveNumberTop.setTypeface(typeface);
        tvSixNumberTop.setTypeface(typeface);
        tvOneNumberBottom.setTypeface(typeface);
        tvTwoNumberBottom.setTypeface(typeface);
        tvThreeNumberBottom.setTypeface(typeface);
        tvFourNumberBottom.setTypeface(typeface);
        tvFiveNumberBottom.setTypeface(typeface);
        tvSixNumberBottom.setTypeface(typeface);
        tvFirstNumber.setTextSize(20);
        tvOneNumberTop.setTextSize(18);
        tvTwoNumberTop.setTextSize(18);
        tvThreeNumberTop.setTextSize(18);
        tvFourNumberTop.setTextSize(18);
        tvFiveNumberTop.setTextSize(18);
        tvSixNumberTop.setTextSize(18);
        tvOneNumberBottom.setTextSize(18);
        tvTwoNumberBottom.setTextSize(18);
        tvThreeNumberBottom.setTextSize(18);
        tvFourNumberBottom.setTextSize(18);
        tvFiveNumberBottom.setTextSize(18);
        tvSixNumberBottom.setTextSize(18);
        Glide.with(context).load(R.mipmap.salute).into(ivHead);
        // There is no break, so the last entry with code "happy10" wins; if none matches, beanGao
        // stays null when netWork reads it.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("happy10".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                beanGao = expertBean.getGaopinLotteryplays().get(i);
            }
        }

    }

    /**
     * Builds the query from beanGao, the stored user id and the six miss values, then draws the
     * response into the views on the callback.
     */
    private void netWork() {
        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", beanGao.getId());
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", beanGao.getCode());
        map.put("diOrGao", "1");
        // Must stay in step with miss: the response holds one array per value listed here.
        map.put("missArr", "3,4,9,11,15,19");
        map.put("topmiss", "1");
        // The first request omits issueNumber; after a response is fully drawn, the next request
        // sends that issue.
        if (!"".equals(missIss)) {
            map.put("issueNumber", missIss);
        }
        OkHttpUtils.get().params(map).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only prints the trace; the views keep their initial content and
                // missIss is unchanged.
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                if (response == null || "".equals(response))
                    return;
                try {
                    JSONObject object = new JSONObject(response);
                    // An unchanged issue means nothing new, so the views are left alone; a
                    // response without missIssue gives "" from optString, which equals the initial
                    // missIss, so nothing is drawn then either.
                    if(object.optString("missIssue").equals(missIss))
                        return;
                    // For play id 7 the key is "7--topmiss"; if it is missing, optJSONObject gives
                    // null and the NullPointerException on the next line is caught below.
                    JSONObject bean = object.optJSONObject(beanGao.getId() + "--topmiss");
                    tvFirstName.setText(bean.optString("typeName"));
                    tvFirstNumber.setText(getNumber(bean.optString("groupNumber").split(",")));
                    tvFirstCurrent.setText("当前：" + bean.optString("currentMiss"));
                    tvFirstMax.setText("最大：" + bean.optString("maxMiss"));
                    // Ratio of currentMiss to cycle as floats, kept to one decimal through
                    // NumberUtil: "12" and "8" give "1.5". A cycle of "0" gives Infinity or NaN
                    // instead of an exception, while a blank or non-numeric field throws
                    // NumberFormatException, caught below.
                    tvFirstValue.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(bean.optString("currentMiss")) / Float.valueOf(bean.optString("cycle"))), 1));
                    // For id 7 and miss[i] "9" the key is "7-9-miss"; the array needs at least two
                    // objects, index 0 feeding the top half and index 1 the bottom half of
                    // listView.get(i), using the same format as the top entry.
                    for (int i = 0; i < miss.length; i++) {
                        JSONArray array = object.getJSONArray(beanGao.getId() + "-" + miss[i] + "-miss");
                        TextViewBean textViewBean = listView.get(i);
                        textViewBean.getNumberTop().setText(getNumber(((JSONObject) array.get(0)).optString("groupNumber").split(",")));
                        textViewBean.getCurrentTop().setText("当前 " + ((JSONObject) array.get(0)).optString("currentMiss"));
                        textViewBean.getMaxTop().setText("最大 " + ((JSONObject) array.get(0)).optString("maxMiss"));
                        textViewBean.getValueTop().setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(((JSONObject) array.get(0)).optString("currentMiss")) / Float.valueOf(((JSONObject) array.get(0)).optString("cycle"))), 1));
                        textViewBean.getNumberBottom().setText(getNumber(((JSONObject) array.get(1)).optString("groupNumber").split(",")));
                        textViewBean.getCurrentBottom().setText("当前 " + ((JSONObject) array.get(1)).optString("currentMiss"));
                        textViewBean.getMaxBottom().setText("最大 " + ((JSONObject) array.get(1)).optString("maxMiss"));
                        textViewBean.getValueBottom().setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(((JSONObject) array.get(1)).optString("currentMiss")) / Float.valueOf(((JSONObject) array.get(1)).optString("cycle"))), 1));
                    }
                    // Stored only after every row is drawn, so any exception above leaves missIss
                    // unchanged and the same issue still counts as new next time.
                    missIss = object.optString("missIssue");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Joins the numbers with spaces, padding single digits to two places
    private String getNumber(String[] arr) {
        StringBuilder builder = new StringBuilder();
        for (String s : arr) {
            // Empty pieces, as from "3,,12" or a leading comma, are skipped; "3,12" becomes "03 12
            // ", ending in a space.
            if ("".equals(s))
                continue;
            // Integer.valueOf throws NumberFormatException on non-digits, which onResponse
            // catches; values 0 to 9 get a leading zero, so "0" becomes "00".
            if (Integer.valueOf(s) > 9) {
                builder.append(s).append(" ");
            } else {
                builder.append("0").append(s).append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * Groups the eight views of each row into a TextViewBean and lists the rows in display order
     * one to six, the order of the name labels set in initData and of miss.
     */
    private void setTextView() {
        listView = new ArrayList<>();
        TextViewBean one = new TextViewBean();
        one.setCurrentBottom(tvOneCurrentBottom);
        one.setCurrentTop(tvOneCurrentTop);
        one.setMaxBottom(tvOneMaxBottom);
        one.setMaxTop(tvOneMaxTop);
        one.setNumberBottom(tvOneNumberBottom);
        one.setNumberTop(tvOneNumberTop);
        one.setValueTop(tvOneValueTop);
        one.setValueBottom(tvOneValueBottom);

        TextViewBean two = new TextViewBean();
        two.setCurrentBottom(tvTwoCurrentBottom);
        two.setCurrentTop(tvTwoCurrentTop);
        two.setMaxBottom(tvTwoMaxBottom);
        two.setMaxTop(tvTwoMaxTop);
        two.setNumberBottom(tvTwoNumberBottom);
        two.setNumberTop(tvTwoNumberTop);
        two.setValueTop(tvTwoValueTop);
        two.setValueBottom(tvTwoValueBottom);

        TextViewBean three = new TextViewBean();
        three.setCurrentBottom(tvThreeCurrentBottom);
        three.setCurrentTop(tvThreeCurrentTop);
        three.setMaxBottom(tvThreeMaxBottom);
        three.setMaxTop(tvThreeMaxTop);
        three.setNumberBottom(tvThreeNumberBottom);
        three.setNumberTop(tvThreeNumberTop);
        three.setValueTop(tvThreeValueTop);
        three.setValueBottom(tvThreeValueBottom);

        TextViewBean four = new TextViewBean();
        four.setCurrentBottom(tvFourCurrentBottom);
        four.setCurrentTop(tvFourCurrentTop);
        four.setMaxBottom(tvFourMaxBottom);
        four.setMaxTop(tvFourMaxTop);
        four.setNumberBottom(tvFourNumberBottom);
        four.setNumberTop(tvFourNumberTop);
        four.setValueTop(tvFourValueTop);
        four.setValueBottom(tvFourValueBottom);

        TextViewBean five = new TextViewBean();
        five.setCurrentBottom(tvFiveCurrentBottom);
        five.setCurrentTop(tvFiveCurrentTop);
        five.setMaxBottom(tvFiveMaxBottom);
        five.setMaxTop(tvFiveMaxTop);
        five.setNumberBottom(tvFiveNumberBottom);
        five.setNumberTop(tvFiveNumberTop);
        five.setValueTop(tvFiveValueTop);
        five.setValueBottom(tvFiveValueBottom);

        TextViewBean six = new TextViewBean();
        six.setCurrentBottom(tvSixCurrentBottom);
        six.setCurrentTop(tvSixCurrentTop);
        six.setMaxBottom(tvSixMaxBottom);
        six.setMaxTop(tvSixMaxTop);
        six.setNumberBottom(tvSixNumberBottom);
        six.setNumberTop(tvSixNumberTop);
        six.setValueTop(tvSixValueTop);
        six.setValueBottom(tvSixValueBottom);

        listView.add(one);
        listView.add(two);
        listView.add(three);
        listView.add(four);
        listView.add(five);
        listView.add(six);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the registration made in onCreate or onCreateView; a recreated
        // view registers again through the check in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means an event posted before registration still arrives when register runs.
     * Values are only stored and nothing is redrawn, so a later event changes the play and colours
     * only at the next initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
        type = bean.getType();
    }

    /**
     * Only types 0 and 2 change anything: the value views get the salute_yellow or pennant image
     * and the six side labels a yellow or plain cylinder, while any other type leaves the layout's
     * own backgrounds.
     */
    private void setColor() {
        switch (type) {
            case 0:
                tvFirstValue.setBackgroundResource(R.mipmap.salute_yellow);
                for (TextViewBean bean : listView) {
                    bean.getValueTop().setBackgroundResource(R.mipmap.salute_yellow);
                    bean.getValueBottom().setBackgroundResource(R.mipmap.salute_yellow);
                }
                tvNameOne.setBackgroundResource(R.drawable.cylinder_yellow);
                tvNameTwo.setBackgroundResource(R.drawable.cylinder_yellow);
                tvNameThree.setBackgroundResource(R.drawable.cylinder_yellow);
                tvNameFour.setBackgroundResource(R.drawable.cylinder_yellow);
                tvNameFive.setBackgroundResource(R.drawable.cylinder_yellow);
                tvNameSix.setBackgroundResource(R.drawable.cylinder_yellow);

                break;
            case 2:
                tvFirstValue.setBackgroundResource(R.mipmap.pennant);
                for (TextViewBean bean : listView) {
                    bean.getValueTop().setBackgroundResource(R.mipmap.pennant);
                    bean.getValueBottom().setBackgroundResource(R.mipmap.pennant);
                }
                tvNameOne.setBackgroundResource(R.drawable.cylinder);
                tvNameTwo.setBackgroundResource(R.drawable.cylinder);
                tvNameThree.setBackgroundResource(R.drawable.cylinder);
                tvNameFour.setBackgroundResource(R.drawable.cylinder);
                tvNameFive.setBackgroundResource(R.drawable.cylinder);
                tvNameSix.setBackgroundResource(R.drawable.cylinder);
                break;
        }

    }
}
