/*
 * Shows low-frequency miss statistics for the "pailie5" and "daletou" lottery plays in a fixed
 * grid of bound TextViews. A sticky ExpertStyle2Bean event stores expertBean, and initData then
 * picks the two play entries out of it. netWork sends one GET request per play to
 * UrlIds.EXPERT_CONTENT, and each callback parses the JSON reply and writes into its own views:
 * rows one to four for pailie5, rows five and six for daletou. The order matters: initData reads
 * expertBean, so the sticky event must have been posted before onCreate registers, and setTextView
 * must run before setColor and before any response arrives.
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
 * 遗漏-低频号码（排列5、大乐透）
 */
public class MissProgramDiTiFragment extends BaseFragment {
    /**
     * Loaded with the salute mipmap through Glide in initData.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * The tvFirst* views form the single highlighted row, filled only from the "--topmiss" object
     * of the pailie5 response.
     */
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_number)
    TextView tvFirstNumber;
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    @BindView(R.id.tv_first_current)
    TextView tvFirstCurrent;
    @BindView(R.id.tv_first_max)
    TextView tvFirstMax;

    /**
     * Vertical category labels set in initData; each character sits on its own line because of the
     * embedded newlines.
     */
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

    @BindView(R.id.current_value)
    TextView currentValue;     //当前遗漏值

    /**
     * Rows one to four are grouped into listViewPai by setTextView and filled by index from the
     * pailie5 response; each row has a top and a bottom cell.
     */
    @BindView(R.id.tv_one_number_top)
    TextView tvOneNumberTop;
    @BindView(R.id.tv_one_value_top)
    TextView tvOneValueTop;
    @BindView(R.id.tv_one_current_top)
    TextView tvOneCurrentTop;
    @BindView(R.id.tv_one_max_top)
    TextView tvOneMaxTop;

    @BindView(R.id.tv_one_number_bottom)
    TextView tvOneNumberBottom;
    @BindView(R.id.tv_one_value_bottom)
    TextView tvOneValueBottom;
    @BindView(R.id.tv_one_current_bottom)
    TextView tvOneCurrentBottom;
    @BindView(R.id.tv_one_max_bottom)
    TextView tvOneMaxBottom;

    @BindView(R.id.tv_two_number_top)
    TextView tvTwoNumberTop;
    @BindView(R.id.tv_two_value_top)
    TextView tvTwoValueTop;
    @BindView(R.id.tv_two_current_top)
    TextView tvTwoCurrentTop;
    @BindView(R.id.tv_two_max_top)
    TextView tvTwoMaxTop;

    @BindView(R.id.tv_two_number_bottom)
    TextView tvTwoNumberBottom;
    @BindView(R.id.tv_two_value_bottom)
    TextView tvTwoValueBottom;
    @BindView(R.id.tv_two_current_bottom)
    TextView tvTwoCurrentBottom;
    @BindView(R.id.tv_two_max_bottom)
    TextView tvTwoMaxBottom;

    @BindView(R.id.tv_three_number_top)
    TextView tvThreeNumberTop;
    @BindView(R.id.tv_three_value_top)
    TextView tvThreeValueTop;
    @BindView(R.id.tv_three_current_top)
    TextView tvThreeCurrentTop;
    @BindView(R.id.tv_three_max_top)
    TextView tvThreeMaxTop;

    @BindView(R.id.tv_three_number_bottom)
    TextView tvThreeNumberBottom;
    @BindView(R.id.tv_three_value_bottom)
    TextView tvThreeValueBottom;
    @BindView(R.id.tv_three_current_bottom)
    TextView tvThreeCurrentBottom;
    @BindView(R.id.tv_three_max_bottom)
    TextView tvThreeMaxBottom;

    @BindView(R.id.tv_four_number_top)
    TextView tvFourNumberTop;
    @BindView(R.id.tv_four_value_top)
    TextView tvFourValueTop;
    @BindView(R.id.tv_four_current_top)
    TextView tvFourCurrentTop;
    @BindView(R.id.tv_four_max_top)
    TextView tvFourMaxTop;

    @BindView(R.id.tv_four_number_bottom)
    TextView tvFourNumberBottom;
    @BindView(R.id.tv_four_value_bottom)
    TextView tvFourValueBottom;
    @BindView(R.id.tv_four_current_bottom)
    TextView tvFourCurrentBottom;
    @BindView(R.id.tv_four_max_bottom)
    TextView tvFourMaxBottom;

    /**
     * Rows five and six are not in listViewPai; the daletou callback writes them directly through
     * its switch.
     */
    @BindView(R.id.tv_five_number_top)
    TextView tvFiveNumberTop;
    @BindView(R.id.tv_five_value_top)
    TextView tvFiveValueTop;
    @BindView(R.id.tv_five_current_top)
    TextView tvFiveCurrentTop;
    @BindView(R.id.tv_five_max_top)
    TextView tvFiveMaxTop;

    @BindView(R.id.tv_five_number_bottom)
    TextView tvFiveNumberBottom;
    @BindView(R.id.tv_five_value_bottom)
    TextView tvFiveValueBottom;
    @BindView(R.id.tv_five_current_bottom)
    TextView tvFiveCurrentBottom;
    @BindView(R.id.tv_five_max_bottom)
    TextView tvFiveMaxBottom;

    @BindView(R.id.tv_six_number_top)
    TextView tvSixNumberTop;
    @BindView(R.id.tv_six_value_top)
    TextView tvSixValueTop;
    @BindView(R.id.tv_six_current_top)
    TextView tvSixCurrentTop;
    @BindView(R.id.tv_six_max_top)
    TextView tvSixMaxTop;

    @BindView(R.id.tv_six_number_bottom)
    TextView tvSixNumberBottom;
    @BindView(R.id.tv_six_value_bottom)
    TextView tvSixValueBottom;
    @BindView(R.id.tv_six_current_bottom)
    TextView tvSixCurrentBottom;
    @BindView(R.id.tv_six_max_bottom)
    TextView tvSixMaxBottom;

    /**
     * Set in onCreateView and released in onDestroyView, so it covers exactly one view lifetime.
     */
    Unbinder unbinder;

    /**
     * Assigned by onEventMainThread; initData iterates its getDipinpinLotteryplays list, so it
     * must be non-null by onCreateView.
     */
    ExpertPermissionBean expertBean;
    /**
     * The hosting activity, captured in onCreateView and used for the font asset, Glide and
     * SpUtil.getUserId.
     */
    Context context;
    int type;
    /**
     * Holds four view groups in the order one, two, three, four; index i pairs with missPai[i] in
     * the pailie5 callback.
     */
    List<TextViewBean> listViewPai;
    /**
     * The entry whose code is "pailie5"; netWork dereferences both this and beanDiDaletou, so
     * expertBean must contain both codes.
     */
    ExpertPermissionBean.DipinpinLotteryplaysBean beanDiPai;
    ExpertPermissionBean.DipinpinLotteryplaysBean beanDiDaletou;
    /**
     * Miss category ids, in the same order as the "missArr" parameter "24,20,21,22"; each id
     * builds a response key such as id + "-24-miss".
     */
    String[] missPai;
    /**
     * Daletou category ids matching "missArr" "9,7,1,2"; indices 0 and 1 fill row five top and
     * bottom, 2 and 3 fill row six top and bottom.
     */
    String[] missDaltou;

    /**
     * Last "missIssue" applied to the pailie5 rows; empty until the first full refresh succeeds,
     * after which it is sent as "issueNumber" and compared against each new reply.
     */
    private String missIssPai = "";
    private String missIssDaletou = "";

    /**
     * Registering here, before onCreateView, lets a sticky ExpertStyle2Bean already posted set
     * expertBean before initData reads it; onDestroy undoes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not turned into
        // LayoutParams here; the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_program_miss, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Both id arrays must be set before netWork, whose callbacks loop over them.
        missPai = new String[]{"24", "20", "21", "22"};
        missDaltou = new String[]{"9", "7", "1", "2"};
        // initData must come first because it fills listViewPai, beanDiPai and beanDiDaletou,
        // which netWork and its callbacks use.
        initData();
        netWork();
        return view;
    }

    /**
     * Builds the row groups, applies backgrounds, labels, font and sizes, then resolves the two
     * play entries from expertBean.
     */
    private void initData() {
        // Must precede setColor, which iterates listViewPai; with the order swapped, that loop
        // would hit a null list.
        setTextView();
        setColor();

        // Loaded from the app's assets and applied only to the number views, top and bottom, plus
        // tvFirstNumber.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");

        tvNameOne.setText("直\n选");
        tvNameTwo.setText("组\n选");
        tvNameThree.setText("组\n选\n四\n码");
        tvNameFour.setText("组\n选\n五\n码");
        tvNameFive.setText("龙\n头\n凤\n尾");
        tvNameSix.setText("红\n球\n蓝\n球");

        tvFirstNumber.setTypeface(fontFace);
        tvOneNumberTop.setTypeface(fontFace);
        tvTwoNumberTop.setTypeface(fontFace);
        tvThreeNumberTop.setTypeface(fontFace);
        tvFourNumberTop.setTypeface(fontFace);
        tvFiveNumberTop.setTypeface(fontFace);
        tvSixNumberTop.setTypeface(fontFace);

        tvOneNumberBottom.setTypeface(fontFace);
        tvTwoNumberBottom.setTypeface(fontFace);
        tvThreeNumberBottom.setTypeface(fontFace);
        tvFourNumberBottom.setTypeface(fontFace);
        tvFiveNumberBottom.setTypeface(fontFace);
        tvSixNumberBottom.setTypeface(fontFace);

        // setTextSize(float) uses sp units, so the highlighted number is 20sp and grid numbers are
        // 18sp.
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


        Glide.with(context)
                .load(R.mipmap.salute)
                .into(ivHead);

        // Each entry is tested against both codes; if a code appears twice, the later entry wins,
        // and if it is absent, the field stays null.
        for (int i = 0; i < expertBean.getDipinpinLotteryplays().size(); i++) {
            if ("pailie5".equals(expertBean.getDipinpinLotteryplays().get(i).getCode())) {
                beanDiPai = expertBean.getDipinpinLotteryplays().get(i);
            }
            if ("daletou".equals(expertBean.getDipinpinLotteryplays().get(i).getCode())) {
                beanDiDaletou = expertBean.getDipinpinLotteryplays().get(i);
            }
        }
    }

    /**
     * Fires two independent asynchronous requests; their callbacks may finish in either order, but
     * each writes only to its own views and its own missIss field.
     */
    private void netWork() {
        Map<String, String> map = new HashMap<>();
        map.put("lotteryPlayId", beanDiPai.getId());
        map.put("userId", SpUtil.getUserId(context));
        map.put("code", beanDiPai.getCode());
        // Only this request adds "topmiss" = "1", and only its callback reads the id + "--topmiss"
        // object.
        map.put("diOrGao", "1");
        map.put("missArr", "24,20,21,22");
        map.put("topmiss", "1");
        // The issue number is omitted on the first call, while missIssPai is still empty.
        if (!"".equals(missIssPai)) {
            map.put("issueNumber", missIssPai);
        }
        // Failures are only logged, so the views keep whatever text they already had.
        OkHttpUtils.get().params(map).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // A null or empty body leaves the display and missIssPai unchanged.
                if (response != null && !"".equals(response)) {
                    try {
                        final JSONObject j = new JSONObject(response);

                        //期号不同时才刷新
                        if (!j.optString("missIssue").equals(missIssPai)) {
                            // Key example: a play id of "15" gives "15--topmiss". If the key is
                            // absent, object1 is null and the resulting exception is caught below.
                            JSONObject object1 = j.optJSONObject(beanDiPai.getId() + "--topmiss");
                            tvFirstName.setText(object1.optString("typeName"));
                            String string = object1.optString("groupNumber");
                            // Spaces out the first three characters of groupNumber, so "358"
                            // becomes "3 5 8"; a shorter value throws, which skips the rest of
                            // this refresh.
                            tvFirstNumber.setText(string.substring(0, 1) + " " + string.substring(1, 2) + " " + string.substring(2, 3));
                            tvFirstCurrent.setText("当前：" + object1.optString("currentMiss"));
                            tvFirstMax.setText("最大：" + object1.optString("maxMiss"));
                            // Ratio of current miss to cycle, e.g. currentMiss "45" and cycle "10"
                            // give 4.5 before NumberUtil.keepPrecision is called with 1; a
                            // non-numeric value throws NumberFormatException.
                            String value = NumberUtil.keepPrecision(String.valueOf(Float.valueOf(object1.optString("currentMiss")) / Float.valueOf(object1.optString("cycle"))), 1);
                            tvFirstValue.setText(value);

                            // For each category, array element 0 fills the row's top cells and
                            // element 1 the bottom cells; a missing key or a short array throws
                            // and ends the loop.
                            for (int i = 0; i < missPai.length; i++) {
                                JSONArray jsonArray = j.getJSONArray(beanDiPai.getId() + "-" + missPai[i] + "-miss");
                                TextViewBean bean = listViewPai.get(i);

                                String numTop = ((JSONObject) jsonArray.get(0)).optString("groupNumber");
                                // Same three-character spacing as the highlighted row, e.g. "072"
                                // becomes "0 7 2".
                                bean.getNumberTop().setText(numTop.substring(0, 1) + " " + numTop.substring(1, 2) + " " + numTop.substring(2, 3));
                                bean.getCurrentTop().setText("当前 " + ((JSONObject) jsonArray.get(0)).optString("currentMiss"));
                                bean.getMaxTop().setText("最大 " + ((JSONObject) jsonArray.get(0)).optString("maxMiss"));
                                // Same currentMiss / cycle ratio as above, computed for the top
                                // entry.
                                String topValue = NumberUtil.keepPrecision(String.valueOf(Float.valueOf(((JSONObject) jsonArray.get(0)).optString("currentMiss")) / Float.valueOf(((JSONObject) jsonArray.get(0)).optString("cycle"))), 1);
                                bean.getValueTop().setText(topValue);

                                String numBottom = ((JSONObject) jsonArray.get(1)).optString("groupNumber");
                                bean.getNumberBottom().setText(numBottom.substring(0, 1) + " " + numBottom.substring(1, 2) + " " + numBottom.substring(2, 3));
                                bean.getCurrentBottom().setText("当前 " + ((JSONObject) jsonArray.get(1)).optString("currentMiss"));
                                bean.getMaxBottom().setText("最大 " + ((JSONObject) jsonArray.get(1)).optString("maxMiss"));
                                String bottomValue = NumberUtil.keepPrecision(String.valueOf(Float.valueOf(((JSONObject) jsonArray.get(1)).optString("currentMiss")) / Float.valueOf(((JSONObject) jsonArray.get(1)).optString("cycle"))), 1);
                                bean.getValueBottom().setText(bottomValue);
                            }

                            // Recorded only after every row is written, so a refresh that throws
                            // part way leaves the old issue and the next call tries again.
                            missIssPai = j.optString("missIssue");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The daletou request matches the pailie5 one but sends no "topmiss", so its reply yields
        // only the four "-miss" arrays.
        Map<String, String> map1 = new HashMap<>();
        map1.put("lotteryPlayId", beanDiDaletou.getId());
        map1.put("userId", SpUtil.getUserId(context));
        map1.put("code", beanDiDaletou.getCode());
        map1.put("diOrGao", "1");
        map1.put("missArr", "9,7,1,2");
        // As with pailie5, the issue number is only sent once a previous reply has been applied.
        if (!"".equals(missIssDaletou)) {
            map1.put("issueNumber", missIssDaletou);
        }
        OkHttpUtils.get().params(map1).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                if (response != null && !"".equals(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Refreshes only when the reply's issue differs from the one last applied
                        // to the daletou rows.
                        if (!object.optString("missIssue").equals(missIssDaletou)) {
                            for (int i = 0; i < missDaltou.length; i++) {
                                // Key example: play id "15" with category "9" gives "15-9-miss".
                                JSONArray jsonArray = object.getJSONArray(beanDiDaletou.getId() + "-" + missDaltou[i] + "-miss");
                                // Only the first element of each array is used, since each daletou
                                // category fills a single cell.
                                JSONObject o = (JSONObject) jsonArray.get(0);
                                switch (i) {
                                    case 0:
                                        // Unlike the pailie5 rows, groupNumber is shown as
                                        // received, with no spacing inserted.
                                        tvFiveNumberTop.setText(o.optString("groupNumber"));
                                        tvFiveCurrentTop.setText("当前 " + o.optString("currentMiss"));
                                        tvFiveMaxTop.setText("最大 " + o.optString("maxMiss"));
                                        // Ratio example: currentMiss "30" and cycle "12" give 2.5
                                        // before it is passed to keepPrecision with 1.
                                        tvFiveValueTop.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(o.optString("currentMiss")) / Float.valueOf(o.optString("cycle"))), 1));
                                        break;
                                    case 1:
                                        tvFiveNumberBottom.setText(o.optString("groupNumber"));
                                        tvFiveCurrentBottom.setText("当前 " + o.optString("currentMiss"));
                                        tvFiveMaxBottom.setText("最大 " + o.optString("maxMiss"));
                                        tvFiveValueBottom.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(o.optString("currentMiss")) / Float.valueOf(o.optString("cycle"))), 1));
                                        break;
                                    case 2:
                                        tvSixNumberTop.setText(o.optString("groupNumber"));
                                        tvSixCurrentTop.setText("当前 " + o.optString("currentMiss"));
                                        tvSixMaxTop.setText("最大 " + o.optString("maxMiss"));
                                        tvSixValueTop.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(o.optString("currentMiss")) / Float.valueOf(o.optString("cycle"))), 1));
                                        break;
                                    case 3:
                                        tvSixNumberBottom.setText(o.optString("groupNumber"));
                                        tvSixCurrentBottom.setText("当前 " + o.optString("currentMiss"));
                                        tvSixMaxBottom.setText("最大 " + o.optString("maxMiss"));
                                        tvSixValueBottom.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(o.optString("currentMiss")) / Float.valueOf(o.optString("cycle"))), 1));
                                        break;
                                }
                            }
                            // Updated after all four categories are written; an exception earlier
                            // leaves the previous issue in place.
                            missIssDaletou = object.optString("missIssue");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unbinding pairs with the ButterKnife.bind in onCreateView; a new view gets a fresh binding
     * on the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Unregisters before super.onDestroy, matching the registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky delivery means an event posted before registration still reaches this method, on the
     * main thread, once register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        // Only the bean and type are stored; no views are touched here, so the data is consumed
        // later by initData.
        this.expertBean = bean.getBean();
        this.type = bean.getType();
    }

    /**
     * Wraps each pailie5 row's eight views in a TextViewBean so the callback can fill rows by
     * index instead of by field name.
     */
    private void setTextView() {
        listViewPai = new ArrayList<>();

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

        // The add order fixes the index mapping to missPai: bean1 gets "24", bean2 "20", bean3
        // "21", bean4 "22".
        listViewPai.add(bean1);
        listViewPai.add(bean2);
        listViewPai.add(bean3);
        listViewPai.add(bean4);
    }

    /**
     * Gives every value cell the salute_yellow background and every category label the
     * cylinder_yellow drawable; it relies on listViewPai already being filled.
     */
    private void setColor() {
        tvFirstValue.setBackgroundResource(R.mipmap.salute_yellow);
        for (TextViewBean bean : listViewPai) {
            bean.getValueTop().setBackgroundResource(R.mipmap.salute_yellow);
            bean.getValueBottom().setBackgroundResource(R.mipmap.salute_yellow);
        }
        // Rows five and six are not in listViewPai, so their value cells get the background
        // separately.
        tvFiveValueTop.setBackgroundResource(R.mipmap.salute_yellow);
        tvFiveValueBottom.setBackgroundResource(R.mipmap.salute_yellow);
        tvSixValueTop.setBackgroundResource(R.mipmap.salute_yellow);
        tvSixValueBottom.setBackgroundResource(R.mipmap.salute_yellow);

        tvNameOne.setBackgroundResource(R.drawable.cylinder_yellow);
        tvNameTwo.setBackgroundResource(R.drawable.cylinder_yellow);
        tvNameThree.setBackgroundResource(R.drawable.cylinder_yellow);
        tvNameFour.setBackgroundResource(R.drawable.cylinder_yellow);
        tvNameFive.setBackgroundResource(R.drawable.cylinder_yellow);
        tvNameSix.setBackgroundResource(R.drawable.cylinder_yellow);
    }
}
