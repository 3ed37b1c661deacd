/*
 * Shows miss statistics for the lottery play whose code is "5in12": one headline entry, then six
 * rows, each with a top and a bottom entry giving a number group, its current miss, its maximum
 * miss and a current-to-cycle ratio. The permission bean and a style type arrive through a sticky
 * EventBus event, and they must be stored before onCreateView runs, because initData reads
 * expertBean and setColor reads type. onCreateView binds the views and groups each row's views
 * into a TextViewBean holder. It then styles them and sends one GET request. The response fills
 * every view and records the returned issue, so a later response for that same issue is not drawn
 * again.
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

/**
 * Every view field below is bound by ButterKnife in onCreateView and is only valid between that
 * call and onDestroyView.
 */
public class MissProgramTweFragment extends BaseFragment {

    /**
     * The "first" views show the headline entry, which is read from the response object keyed by
     * the play id plus "--topmiss".
     */
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_number)
    TextView tvFirstNumber;
    @BindView(R.id.tv_first_current)
    TextView tvFirstCurrent;
    @BindView(R.id.tv_first_max)
    TextView tvFirstMax;
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.current_value)
    TextView currentValue;
    /**
     * Rows one to six each have a name label and top and bottom sets of number, current, max and
     * value views; setTextView wraps each set into a TextViewBean.
     */
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_one_number_top)
    TextView tvOneNumberTop;
    @BindView(R.id.tv_one_current_top)
    TextView tvOneCurrentTop;
    @BindView(R.id.tv_one_max_top)
    TextView tvOneMaxTop;
    @BindView(R.id.tv_one_value_top)
    TextView tvOneValueTop;
    @BindView(R.id.tv_one_number_bottom)
    TextView tvOneNumberBottom;
    @BindView(R.id.tv_one_current_bottom)
    TextView tvOneCurrentBottom;
    @BindView(R.id.tv_one_max_bottom)
    TextView tvOneMaxBottom;
    @BindView(R.id.tv_one_value_bottom)
    TextView tvOneValueBottom;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_two_number_top)
    TextView tvTwoNumberTop;
    @BindView(R.id.tv_two_current_top)
    TextView tvTwoCurrentTop;
    @BindView(R.id.tv_two_max_top)
    TextView tvTwoMaxTop;
    @BindView(R.id.tv_two_value_top)
    TextView tvTwoValueTop;
    @BindView(R.id.tv_two_number_bottom)
    TextView tvTwoNumberBottom;
    @BindView(R.id.tv_two_current_bottom)
    TextView tvTwoCurrentBottom;
    @BindView(R.id.tv_two_max_bottom)
    TextView tvTwoMaxBottom;
    @BindView(R.id.tv_two_value_bottom)
    TextView tvTwoValueBottom;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_three_number_top)
    TextView tvThreeNumberTop;
    @BindView(R.id.tv_three_current_top)
    TextView tvThreeCurrentTop;
    @BindView(R.id.tv_three_max_top)
    TextView tvThreeMaxTop;
    @BindView(R.id.tv_three_value_top)
    TextView tvThreeValueTop;
    @BindView(R.id.tv_three_number_bottom)
    TextView tvThreeNumberBottom;
    @BindView(R.id.tv_three_current_bottom)
    TextView tvThreeCurrentBottom;
    @BindView(R.id.tv_three_max_bottom)
    TextView tvThreeMaxBottom;
    @BindView(R.id.tv_three_value_bottom)
    TextView tvThreeValueBottom;
    @BindView(R.id.tv_name_four)
    TextView tvNameFour;
    @BindView(R.id.tv_four_number_top)
    TextView tvFourNumberTop;
    @BindView(R.id.tv_four_current_top)
    TextView tvFourCurrentTop;
    @BindView(R.id.tv_four_max_top)
    TextView tvFourMaxTop;
    @BindView(R.id.tv_four_value_top)
    TextView tvFourValueTop;
    @BindView(R.id.tv_four_number_bottom)
    TextView tvFourNumberBottom;
    @BindView(R.id.tv_four_current_bottom)
    TextView tvFourCurrentBottom;
    @BindView(R.id.tv_four_max_bottom)
    TextView tvFourMaxBottom;
    @BindView(R.id.tv_four_value_bottom)
    TextView tvFourValueBottom;
    @BindView(R.id.tv_name_five)
    TextView tvNameFive;
    @BindView(R.id.tv_five_number_top)
    TextView tvFiveNumberTop;
    @BindView(R.id.tv_five_current_top)
    TextView tvFiveCurrentTop;
    @BindView(R.id.tv_five_max_top)
    TextView tvFiveMaxTop;
    @BindView(R.id.tv_five_value_top)
    TextView tvFiveValueTop;
    @BindView(R.id.tv_five_number_bottom)
    TextView tvFiveNumberBottom;
    @BindView(R.id.tv_five_current_bottom)
    TextView tvFiveCurrentBottom;
    @BindView(R.id.tv_five_max_bottom)
    TextView tvFiveMaxBottom;
    @BindView(R.id.tv_five_value_bottom)
    TextView tvFiveValueBottom;
    @BindView(R.id.tv_name_six)
    TextView tvNameSix;
    @BindView(R.id.tv_six_number_top)
    TextView tvSixNumberTop;
    @BindView(R.id.tv_six_current_top)
    TextView tvSixCurrentTop;
    @BindView(R.id.tv_six_max_top)
    TextView tvSixMaxTop;
    @BindView(R.id.tv_six_value_top)
    TextView tvSixValueTop;
    @BindView(R.id.tv_six_number_bottom)
    TextView tvSixNumberBottom;
    @BindView(R.id.tv_six_current_bottom)
    TextView tvSixCurrentBottom;
    @BindView(R.id.tv_six_max_bottom)
    TextView tvSixMaxBottom;
    @BindView(R.id.tv_six_value_bottom)
    TextView tvSixValueBottom;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the view references.
     */
    Unbinder unbinder;
    Context context;
    /**
     * The six miss keys; index i here must match row i in listView and the order of the missArr
     * request parameter.
     */
    String[] miss;
    /**
     * Row holders in order one to six, built by setTextView and read by setColor and by the
     * response handler.
     */
    List<TextViewBean> listView;
    /**
     * The "5in12" play picked in initData; its id and code go into the request and into every
     * response key.
     */
    ExpertPermissionBean.GaopinLotteryplaysBean beanGao;
    ExpertPermissionBean expertBean;
    /**
     * Issue number of the last fully drawn response; the empty string means nothing has been drawn
     * yet.
     */
    private String missIss = "";
    /**
     * Style selector from the EventBus event; setColor handles only 0 and 2, so any other value
     * keeps the layout's own backgrounds.
     */
    int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onCreateView, means a sticky ExpertStyle2Bean already posted is
        // delivered at once, so expertBean and type are set before initData and setColor read
        // them.
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_program_miss, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // These keys must match the "11,23,53,64,75,76" value sent as missArr, or the response
        // keys built from them will not be found.
        miss = new String[]{"11", "23", "53", "64", "75", "76"};

        // initData must run first because netWork reads beanGao, which initData selects.
        initData();
        netWork();

        return view;
    }

    private void initData() {
        // setTextView must come before setColor, because setColor walks listView to set the value
        // backgrounds.
        setTextView();
        setColor();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");

        // Each label is one character per line, so the row name reads vertically.
        tvNameOne.setText("前\n三\n直");
        tvNameTwo.setText("前\n三\n组");
        tvNameThree.setText("任\n选\n三");
        tvNameFour.setText("任\n选\n四");
        tvNameFive.setText("任\n选\n五");
        tvNameSix.setText("任\n选\n六");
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
        // setTextSize with no unit is taken as sp; the row-six numbers are set smaller, at 16
        // rather than 18.
        tvFirstNumber.setTextSize(20.0f);
        tvOneNumberTop.setTextSize(18);
        tvTwoNumberTop.setTextSize(18);
        tvThreeNumberTop.setTextSize(18);
        tvFourNumberTop.setTextSize(18);
        tvFiveNumberTop.setTextSize(18);
        tvSixNumberTop.setTextSize(16.f);
        tvOneNumberBottom.setTextSize(18);
        tvTwoNumberBottom.setTextSize(18);
        tvThreeNumberBottom.setTextSize(18);
        tvFourNumberBottom.setTextSize(18);
        tvFiveNumberBottom.setTextSize(18);
        tvSixNumberBottom.setTextSize(16.f);
        Glide.with(context).load(R.mipmap.salute).into(ivHead);

        // Scans every play and keeps the last one whose code is "5in12"; if none matches, beanGao
        // keeps its earlier value, which is null on first creation.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("5in12".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                beanGao = expertBean.getGaopinLotteryplays().get(i);
            }
        }
    }

    /**
     * Sends one GET to the expert content URL with the play id, user id and play code, plus the
     * fixed diOrGao, missArr and topmiss values.
     */
    private void netWork() {
        Map<String, String> params = new HashMap<>();
        params.put("lotteryPlayId", beanGao.getId());
        params.put("userId", SpUtil.getUserId(context));
        params.put("code", beanGao.getCode());
        params.put("diOrGao", "1");
        params.put("missArr", "11,23,53,64,75,76");
        params.put("topmiss", "1");
        // issueNumber is sent only after a response has been drawn; the first request for this
        // view leaves it out.
        if (!"".equals(missIss)) {
            params.put("issueNumber", missIss);
        }
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {

            @Override

            public void onError(Call call, Exception e, int id) {
                // Failures are only printed; the views keep whatever text they already show.
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // A null or empty body is ignored.
                if (response != null && !("").equals(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Draws only when the returned issue differs from the last drawn one.
                        // optString gives "" for a missing missIssue, which equals the initial
                        // missIss, so a response without that key is never drawn the first time.
                        if (!json.optString("missIssue").equals(missIss)) {
                            // The headline object's key is the play id followed by "--topmiss";
                            // for id 7 that is "7--topmiss".
                            JSONObject jsonObject = json.optJSONObject(beanGao.getId() + "--topmiss");
                            tvFirstName.setText(jsonObject.optString("typeName"));
                            // split("") breaks the group into single characters, and getNumber
                            // skips any empty piece; for example "3A5" becomes "03 10 05 ".
                            tvFirstNumber.setText(getNumber(jsonObject.optString("groupNumber").split("")));
                            tvFirstCurrent.setText("当前：" + jsonObject.optString("currentMiss"));
                            tvFirstMax.setText("最大：" + jsonObject.optString("maxMiss"));
                            // The headline ratio is currentMiss divided by this object's own
                            // cycle, computed in float; for example 30 / 12 gives "2.5", which is
                            // then passed to keepPrecision with 1. A missing or non-numeric field
                            // throws, and that exception is caught below.
                            tvFirstValue.setText(NumberUtil.keepPrecision(Float.valueOf(jsonObject.optString("currentMiss")) / Float.valueOf(jsonObject.optString("cycle")) + "", 1));

                            for (int i = 0; i < miss.length; i++) {
                                // For id 7 and key "11" the array key is "7-11-miss" and the cycle
                                // key is "7-11-miss-cycle"; the cycle is read from the top level
                                // of the response, not from the array.
                                String name = beanGao.getId() + "-" + miss[i] + "-miss";
                                String cycle = beanGao.getId() + "-" + miss[i] + "-miss-cycle";
                                // getJSONArray throws when the key is absent, which ends the loop
                                // early. Rows already drawn keep their new text and later rows
                                // keep their old text, and missIss is not updated, so the next
                                // response for that issue is drawn again.
                                JSONArray array = json.getJSONArray(name);
                                TextViewBean bean = listView.get(i);
                                // Array element 0 fills the top entry and element 1 fills the
                                // bottom entry; both ratios divide by the same row cycle.
                                bean.getNumberTop().setText(getNumber(array.getJSONObject(0).optString("groupNumber").split("")));
                                bean.getCurrentTop().setText("当前 " + array.getJSONObject(0).optString("currentMiss"));
                                bean.getMaxTop().setText("最大 " + array.getJSONObject(0).optString("maxMiss"));
                                bean.getValueTop().setText(NumberUtil.keepPrecision(Float.valueOf(array.getJSONObject(0).optString("currentMiss")) / Float.valueOf(json.optString(cycle)) + "", 1));

                                bean.getNumberBottom().setText(getNumber(array.getJSONObject(1).optString("groupNumber").split("")));
                                bean.getCurrentBottom().setText("当前 " + array.getJSONObject(1).optString("currentMiss"));
                                bean.getMaxBottom().setText("最大 " + array.getJSONObject(1).optString("maxMiss"));
                                bean.getValueBottom().setText(NumberUtil.keepPrecision(Float.valueOf(array.getJSONObject(1).optString("currentMiss")) / Float.valueOf(json.optString(cycle)) + "", 1));
                            }
                            // The issue is recorded only after the headline and all six rows have
                            // been drawn without an exception.
                            missIss = json.optString("missIssue");
                        }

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
        // Releases the bound views; the view fields must not be used after this, although a late
        // response callback would still reach them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so events stop arriving only when the
        // fragment itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sticky flag makes an event posted before registration still arrive. The handler only
     * stores the bean and type; an event that comes after the views are built does not restyle or
     * reload them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean = bean.getBean();
        type = bean.getType();

    }

    /**
     * Wraps each row's eight views into a TextViewBean so the response loop can fill row i with
     * listView.get(i); the add order must stay one to six to line up with the miss array.
     */
    private void setTextView() {
        listView = new ArrayList<>();
        TextViewBean textViewBean1 = new TextViewBean();
        textViewBean1.setCurrentBottom(tvOneCurrentBottom);
        textViewBean1.setCurrentTop(tvOneCurrentTop);
        textViewBean1.setMaxBottom(tvOneMaxBottom);
        textViewBean1.setMaxTop(tvOneMaxTop);
        textViewBean1.setNumberBottom(tvOneNumberBottom);
        textViewBean1.setNumberTop(tvOneNumberTop);
        textViewBean1.setValueTop(tvOneValueTop);
        textViewBean1.setValueBottom(tvOneValueBottom);
        TextViewBean textViewBean2 = new TextViewBean();
        textViewBean2.setCurrentBottom(tvTwoCurrentBottom);
        textViewBean2.setCurrentTop(tvTwoCurrentTop);
        textViewBean2.setMaxBottom(tvTwoMaxBottom);
        textViewBean2.setMaxTop(tvTwoMaxTop);
        textViewBean2.setNumberBottom(tvTwoNumberBottom);
        textViewBean2.setNumberTop(tvTwoNumberTop);
        textViewBean2.setValueTop(tvTwoValueTop);
        textViewBean2.setValueBottom(tvTwoValueBottom);
        TextViewBean textViewBean3 = new TextViewBean();
        textViewBean3.setCurrentBottom(tvThreeCurrentBottom);
        textViewBean3.setCurrentTop(tvThreeCurrentTop);
        textViewBean3.setMaxBottom(tvThreeMaxBottom);
        textViewBean3.setMaxTop(tvThreeMaxTop);
        textViewBean3.setNumberBottom(tvThreeNumberBottom);
        textViewBean3.setNumberTop(tvThreeNumberTop);
        textViewBean3.setValueTop(tvThreeValueTop);
        textViewBean3.setValueBottom(tvThreeValueBottom);
        TextViewBean textViewBean4 = new TextViewBean();
        textViewBean4.setCurrentBottom(tvFourCurrentBottom);
        textViewBean4.setCurrentTop(tvFourCurrentTop);
        textViewBean4.setMaxBottom(tvFourMaxBottom);
        textViewBean4.setMaxTop(tvFourMaxTop);
        textViewBean4.setNumberBottom(tvFourNumberBottom);
        textViewBean4.setNumberTop(tvFourNumberTop);
        textViewBean4.setValueTop(tvFourValueTop);
        textViewBean4.setValueBottom(tvFourValueBottom);
        TextViewBean textViewBean5 = new TextViewBean();
        textViewBean5.setCurrentBottom(tvFiveCurrentBottom);
        textViewBean5.setCurrentTop(tvFiveCurrentTop);
        textViewBean5.setMaxBottom(tvFiveMaxBottom);
        textViewBean5.setMaxTop(tvFiveMaxTop);
        textViewBean5.setNumberBottom(tvFiveNumberBottom);
        textViewBean5.setNumberTop(tvFiveNumberTop);
        textViewBean5.setValueTop(tvFiveValueTop);
        textViewBean5.setValueBottom(tvFiveValueBottom);
        TextViewBean textViewBean6 = new TextViewBean();
        textViewBean6.setCurrentBottom(tvSixCurrentBottom);
        textViewBean6.setCurrentTop(tvSixCurrentTop);
        textViewBean6.setMaxBottom(tvSixMaxBottom);
        textViewBean6.setMaxTop(tvSixMaxTop);
        textViewBean6.setNumberBottom(tvSixNumberBottom);
        textViewBean6.setNumberTop(tvSixNumberTop);
        textViewBean6.setValueTop(tvSixValueTop);
        textViewBean6.setValueBottom(tvSixValueBottom);
        listView.add(textViewBean1);
        listView.add(textViewBean2);
        listView.add(textViewBean3);
        listView.add(textViewBean4);
        listView.add(textViewBean5);
        listView.add(textViewBean6);
    }

    /**
     * Turns the characters of a number group into two-digit numbers, each followed by a space:
     * "A", "J" and "Q" become 10, 11 and 12, and any other piece gets a leading "0", so "1"
     * becomes "01". Empty pieces are skipped.
     */
    private String getNumber(String[] str) {
        StringBuilder sb = new StringBuilder();
        for (String s : str) {
            if (!("").equals(s)) {
                switch (s) {
                    case "A":
                        sb.append("10");
                        sb.append(" ");
                        break;
                    case "J":
                        sb.append("11");
                        sb.append(" ");
                        break;
                    case "Q":
                        sb.append("12");
                        sb.append(" ");
                        break;
                    default:
                        sb.append("0");
                        sb.append(s);
                        sb.append(" ");
                        break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Chooses the value backgrounds and the name-label backgrounds from type, using one set of
     * images for 0 and another for 2.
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
            // Type 2 uses the pennant background for every value view and the plain cylinder for
            // the six name labels.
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
