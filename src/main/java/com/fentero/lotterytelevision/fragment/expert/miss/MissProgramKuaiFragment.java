/*
 * Shows a kuai3 miss-statistics board: one headline entry plus six labelled rows, each with a top
 * and a bottom entry giving a group number, current miss, maximum miss and a ratio value. A sticky
 * ExpertStyle2Bean event, received once the fragment registers in onCreate, supplies the
 * permission bean and a style type. onCreateView then groups the bound TextViews into TextViewBean
 * rows, themes them by type, picks the kuai3 play and sends one GET request. The response callback
 * fills the headline from the "--topmiss" object and each row from its "-miss" array, and
 * remembers the returned missIssue so an unchanged issue is not drawn again.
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
 * Views bound by ButterKnife are usable only between the bind call in onCreateView and unbind in
 * onDestroyView.
 */
public class MissProgramKuaiFragment extends BaseFragment {
    @BindView(R.id.tv_two_value_bottom)
    TextView tvTwoValueBottom;
    /**
     * Handle returned by ButterKnife.bind; released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_form_name)
    TextView tvFormName;
    @BindView(R.id.current_value)
    TextView currentValue;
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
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

    /**
     * 数据
     */
    Context context;
    /**
     * Style selector copied from the sticky event; setColor handles 0 and 2, and any other value
     * keeps the layout's own backgrounds.
     */
    int type;
    /**
     * Set only by the sticky event handler; initData reads it, so the event must have been posted
     * before this fragment's view is created.
     */
    ExpertPermissionBean expertBean;
    /**
     * Play entry whose code is "kuai3"; its id and code go into the request, and its id prefixes
     * every JSON key read from the response.
     */
    ExpertPermissionBean.GaopinLotteryplaysBean beanGao;
    /**
     * Six row holders in display order, index i matching miss[i]; built by setTextView before
     * setColor loops over it.
     */
    List<TextViewBean> listView;
    /**
     * Issue of the last rendered response; empty until the first full render, so the first request
     * carries no issueNumber.
     */
    private String missIss = "";
    /**
     * Row key suffixes, e.g. miss[0] "4" reads the array under id + "-4-miss" into row one.
     */
    String[] miss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus hands any existing sticky ExpertStyle2Bean to the subscriber on registration,
        // so expertBean and type can be set before onCreateView runs.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied; the
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_program_miss_kuaisan, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Order must stay in step with missArr in netWork and with the row order built in
        // setTextView.
        miss = new String[]{"4", "2", "3", "7", "6", "8"};
        // initData must run first: it builds listView and sets beanGao, which the request and its
        // callback both use.
        initData();
        netWork();
        return view;
    }

    /**
     * Builds the row list, applies the theme, sets labels and number fonts, then locates the kuai3
     * play; setTextView has to come before setColor because setColor iterates listView.
     */
    private void initData() {
        setTextView();
        setColor();
        // Font from assets, applied to the headline number and all twelve row numbers.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");

        // Labels are stacked vertically by putting a newline after each character.
        tvNameOne.setText("黑\n号");
        tvNameTwo.setText("红\n号");
        tvNameThree.setText("蓝\n号");
        tvNameFour.setText("二\n不\n同");
        tvNameFive.setText("二\n同");
        tvNameSix.setText("背\n靠\n背");

        tvFirstNumber.setTypeface(typeFace);
        tvOneNumberTop.setTypeface(typeFace);
        tvTwoNumberTop.setTypeface(typeFace);
        tvThreeNumberTop.setTypeface(typeFace);
        tvFourNumberTop.setTypeface(typeFace);
        tvFiveNumberTop.setTypeface(typeFace);
        tvSixNumberTop.setTypeface(typeFace);
        tvOneNumberBottom.setTypeface(typeFace);
        tvTwoNumberBottom.setTypeface(typeFace);
        tvThreeNumberBottom.setTypeface(typeFace);
        tvFourNumberBottom.setTypeface(typeFace);
        tvFiveNumberBottom.setTypeface(typeFace);
        tvSixNumberBottom.setTypeface(typeFace);

        // The headline number is drawn larger (20sp) than the row numbers (18sp).
        tvFirstNumber.setTextSize(20f);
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

        // Scans every play and keeps the last whose code is "kuai3"; if none matches, beanGao
        // keeps its previous value (null on first creation) and netWork cannot build its
        // parameters.
        for (int i = 0; i < expertBean.getGaopinLotteryplays().size(); i++) {
            if ("kuai3".equals(expertBean.getGaopinLotteryplays().get(i).getCode())) {
                beanGao = expertBean.getGaopinLotteryplays().get(i);
            }
        }
    }

    /**
     * Sends one GET to EXPERT_CONTENT with fixed flags requesting the top miss, the six miss
     * groups listed in missArr and the kuai3 not-out data; the callback writes straight into the
     * views.
     */
    private void netWork() {
        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", beanGao.getId());
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", beanGao.getCode());
        map.put("diOrGao", "1");
        map.put("missArr", "4,2,3,7,6,8");
        map.put("topmiss", "1");
        map.put("kuai3notout", "1");
        // missIss is non-empty only after a render, so later requests name the issue already on
        // screen.
        if (!"".equals(missIss)) {
            map.put("issueNumber", missIss);
        }
        OkHttpUtils.get().params(map).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                // A null or empty body leaves both the views and missIss untouched.
                if (response == null || "".equals(response)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // Redraws only when the server reports a missIssue different from the stored
                    // one; an equal issue means the board already shows this data.
                    if (!object.optString("missIssue").equals(missIss)) {
                        // Key is the play id followed by "--topmiss", e.g. id "15" gives
                        // "15--topmiss".
                        JSONObject topMiss = object.optJSONObject(beanGao.getId() + "--topmiss");
                        //总榜值
                        tvFirstName.setText(topMiss.optString("typeName"));
                        tvFirstNumber.setText(topMiss.optString("groupNumber"));
                        //遗漏值
                        tvFirstCurrent.setText("当前：" + topMiss.optString("currentMiss"));
                        tvFirstMax.setText("最大：" + topMiss.optString("maxMiss"));
                        //值
                        tvFirstValue.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(topMiss.optString("currentMiss")) / Float.valueOf(topMiss.optString("cycle"))), 1));

                        object.optString(beanGao.getId() + "-notout-1");
                        object.optString(beanGao.getId() + "-notout-2");
                        object.optString(beanGao.getId() + "-notout-3");
                        object.optString(beanGao.getId() + "-notout-4");
                        object.optString(beanGao.getId() + "-notout-5");
                        //分榜值
                        for (int i = 0; i < miss.length; i++) {
                            // getJSONArray throws when the key is absent; the catch then ends the
                            // loop, leaving earlier rows updated and later rows unchanged.
                            JSONArray array = object.getJSONArray(beanGao.getId() + "-" + miss[i] + "-miss");
                            TextViewBean bean = listView.get(i);
                            JSONObject top = (JSONObject) array.get(0);
                            bean.getNumberTop().setText(top.optString("groupNumber"));
                            // Row lines put a space after the label, unlike the headline's
                            // full-width colon.
                            bean.getCurrentTop().setText("当前 " + top.optString("currentMiss"));
                            bean.getMaxTop().setText("最大 " + top.optString("maxMiss"));
                            bean.getValueTop().setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(top.optString("currentMiss")) / Float.valueOf(top.optString("cycle"))), 1));


                            JSONObject bottom = (JSONObject) array.get(1);
                            bean.getNumberBottom().setText(bottom.optString("groupNumber"));
                            bean.getCurrentBottom().setText("当前 " + bottom.optString("currentMiss"));
                            bean.getMaxBottom().setText("最大 " + bottom.optString("maxMiss"));
                            bean.getValueBottom().setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(bottom.optString("currentMiss")) / Float.valueOf(bottom.optString("cycle"))), 1));
                        }
                        // Stored only after every row succeeded; any exception above skips this,
                        // so a later response with the same issue is still drawn.
                        missIss = object.optString("missIssue");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; bound views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate so the destroyed instance receives no further events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky so an event posted before registration is still delivered; MAIN runs it on the UI
     * thread. It only stores values and redraws nothing, so a later event affects only the next
     * view creation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean expertStyle2Bean) {
        expertBean = expertStyle2Bean.getBean();
        type = expertStyle2Bean.getType();
    }

    /**
     * Puts each row's eight views into a TextViewBean and adds rows one to six in display order,
     * the order netWork relies on through the miss indices.
     */
    private void setTextView() {
        listView = new ArrayList<>();
        TextViewBean bean1 = new TextViewBean();
        bean1.setCurrentBottom(tvOneCurrentBottom);
        bean1.setCurrentTop(tvOneCurrentTop);
        bean1.setMaxBottom(tvOneMaxBottom);
        bean1.setMaxTop(tvOneMaxTop);
        bean1.setNumberBottom(tvOneNumberBottom);
        bean1.setNumberTop(tvOneNumberTop);
        bean1.setValueTop(tvOneValueTop);
        bean1.setValueBottom(tvOneValueBottom);

        TextViewBean bean2 = new TextViewBean();
        bean2.setCurrentBottom(tvTwoCurrentBottom);
        bean2.setCurrentTop(tvTwoCurrentTop);
        bean2.setMaxBottom(tvTwoMaxBottom);
        bean2.setMaxTop(tvTwoMaxTop);
        bean2.setNumberBottom(tvTwoNumberBottom);
        bean2.setNumberTop(tvTwoNumberTop);
        bean2.setValueTop(tvTwoValueTop);
        bean2.setValueBottom(tvTwoValueBottom);

        TextViewBean bean3 = new TextViewBean();
        bean3.setCurrentBottom(tvThreeCurrentBottom);
        bean3.setCurrentTop(tvThreeCurrentTop);
        bean3.setMaxBottom(tvThreeMaxBottom);
        bean3.setMaxTop(tvThreeMaxTop);
        bean3.setNumberBottom(tvThreeNumberBottom);
        bean3.setNumberTop(tvThreeNumberTop);
        bean3.setValueTop(tvThreeValueTop);
        bean3.setValueBottom(tvThreeValueBottom);

        TextViewBean bean4 = new TextViewBean();
        bean4.setCurrentBottom(tvFourCurrentBottom);
        bean4.setCurrentTop(tvFourCurrentTop);
        bean4.setMaxBottom(tvFourMaxBottom);
        bean4.setMaxTop(tvFourMaxTop);
        bean4.setNumberBottom(tvFourNumberBottom);
        bean4.setNumberTop(tvFourNumberTop);
        bean4.setValueTop(tvFourValueTop);
        bean4.setValueBottom(tvFourValueBottom);

        TextViewBean bean5 = new TextViewBean();
        bean5.setCurrentBottom(tvFiveCurrentBottom);
        bean5.setCurrentTop(tvFiveCurrentTop);
        bean5.setMaxBottom(tvFiveMaxBottom);
        bean5.setMaxTop(tvFiveMaxTop);
        bean5.setNumberBottom(tvFiveNumberBottom);
        bean5.setNumberTop(tvFiveNumberTop);
        bean5.setValueTop(tvFiveValueTop);
        bean5.setValueBottom(tvFiveValueBottom);

        TextViewBean bean6 = new TextViewBean();
        bean6.setCurrentBottom(tvSixCurrentBottom);
        bean6.setCurrentTop(tvSixCurrentTop);
        bean6.setMaxBottom(tvSixMaxBottom);
        bean6.setMaxTop(tvSixMaxTop);
        bean6.setNumberBottom(tvSixNumberBottom);
        bean6.setNumberTop(tvSixNumberTop);
        bean6.setValueTop(tvSixValueTop);
        bean6.setValueBottom(tvSixValueBottom);
        listView.add(bean1);
        listView.add(bean2);
        listView.add(bean3);
        listView.add(bean4);
        listView.add(bean5);
        listView.add(bean6);
    }

    /**
     * Type 0 uses the yellow salute background and yellow cylinders, type 2 the pennant and plain
     * cylinders; both also theme the headline value and tvFormName. Other types pass through the
     * switch with no change.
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
                tvFormName.setBackgroundResource(R.drawable.cylinder_yellow);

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
                tvFormName.setBackgroundResource(R.drawable.cylinder);
                break;
        }
    }
}
