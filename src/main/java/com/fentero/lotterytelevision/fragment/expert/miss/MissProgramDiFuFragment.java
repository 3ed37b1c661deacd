/*
 * Fetches and displays missing-number statistics for two lottery plays, the one with code "3d" and
 * the one with code "shuangsq". A sticky ExpertStyle2Bean event fills expertBean and type when the
 * fragment registers in onCreate. onCreateView then binds the views and runs initData, which
 * builds the row groups, applies the style for type and picks out the two plays. After that,
 * netWork sends two independent GET requests to EXPERT_CONTENT and writes each JSON response into
 * its own rows. missIssPai and missIssDaletou hold the last issue drawn for each play, so a
 * response for an issue already shown is ignored.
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

public class MissProgramDiFuFragment extends BaseFragment {


    /**
     * Every view field is bound from fragment_program_miss by ButterKnife in onCreateView and is
     * usable only until unbinder.unbind() runs in onDestroyView.
     */
    @BindView(R.id.tv_one_number_top)
    TextView tvOneNumberTop;
    @BindView(R.id.iv_head)
    ImageView ivHead;//头像


    @BindView(R.id.current_value)
    TextView currentValue;
    /**
     * The tvFirst* views show the single "--topmiss" entry, which only the first (3d) request
     * returns.
     */
    @BindView(R.id.tv_first_number)
    TextView tvFirstNumber;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_current)
    TextView tvFirstCurrent;
    @BindView(R.id.tv_first_max)
    TextView tvFirstMax;
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    /**
     * Rows One to Four are grouped into TextViewBean holders by setTextView and filled in a loop
     * by the 3d request; each row has a top and a bottom entry.
     */
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_one_number_bottom)
    TextView tvOneNumberBottom;
    @BindView(R.id.tv_one_current_top)
    TextView tvOneCurrentTop;
    @BindView(R.id.tv_one_current_bottom)
    TextView tvOneCurrentBottom;
    @BindView(R.id.tv_one_max_top)
    TextView tvOneMaxTop;
    @BindView(R.id.tv_one_max_bottom)
    TextView tvOneMaxBottom;
    @BindView(R.id.tv_one_value_top)
    TextView tvOneValueTop;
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
    @BindView(R.id.tv_two_max_bottom)
    TextView tvTwoMaxBottom;
    @BindView(R.id.tv_two_value_top)
    TextView tvTwoValueTop;
    @BindView(R.id.tv_two_number_bottom)
    TextView tvTwoNumberBottom;
    @BindView(R.id.tv_two_current_bottom)
    TextView tvTwoCurrentBottom;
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
    @BindView(R.id.tv_three_max_bottom)
    TextView tvThreeMaxBottom;
    @BindView(R.id.tv_three_value_top)
    TextView tvThreeValueTop;
    @BindView(R.id.tv_three_number_bottom)
    TextView tvThreeNumberBottom;
    @BindView(R.id.tv_three_current_bottom)
    TextView tvThreeCurrentBottom;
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
    @BindView(R.id.tv_four_max_bottom)
    TextView tvFourMaxBottom;
    @BindView(R.id.tv_four_value_top)
    TextView tvFourValueTop;
    @BindView(R.id.tv_four_number_bottom)
    TextView tvFourNumberBottom;
    @BindView(R.id.tv_four_current_bottom)
    TextView tvFourCurrentBottom;
    @BindView(R.id.tv_four_value_bottom)
    TextView tvFourValueBottom;
    /**
     * Rows Five and Six are not in listViewPai; the second (shuangsq) request fills them directly
     * through a switch on the key index.
     */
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
    @BindView(R.id.tv_six_max_bottom)
    TextView tvSixMaxBottom;
    @BindView(R.id.tv_six_value_top)
    TextView tvSixValueTop;
    @BindView(R.id.tv_six_number_bottom)
    TextView tvSixNumberBottom;
    @BindView(R.id.tv_six_current_bottom)
    TextView tvSixCurrentBottom;
    @BindView(R.id.tv_six_value_bottom)
    TextView tvSixValueBottom;
    /**
     * Set by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The hosting activity, captured in onCreateView and used for assets, Glide and
     * SpUtil.getUserId.
     */
    Context context;
    /**
     * Keys for the 3d response; missPai[i] is read into listViewPai.get(i), so both must have the
     * same length and order, and the values match the missArr string sent in netWork.
     */
    String missPai[];
    /**
     * Four row holders in the order One, Two, Three, Four, built by setTextView before setColor
     * and netWork use them.
     */
    List<TextViewBean> listViewPai;
    /**
     * Issue number of the last 3d response drawn; while it is empty no issueNumber parameter is
     * sent.
     */
    private String missIssPai = "";

    /**
     * Play whose code is "3d", found in initData; netWork dereferences it, so expertBean must
     * contain such a play.
     */
    ExpertPermissionBean.DipinpinLotteryplaysBean beanDiPai;
    /**
     * Play whose code is "shuangsq", found in initData; netWork dereferences it as well.
     */
    ExpertPermissionBean.DipinpinLotteryplaysBean beanDiDaletou;

    /**
     * Set only by the sticky event handler and read in initData, so the event must arrive before
     * onCreateView.
     */
    ExpertPermissionBean expertBean;

    /**
     * Style selector read by setColor: 1 and 2 pick background sets, and any other value leaves
     * the layout's backgrounds in place.
     */
    int type;
    /**
     * Issue number of the last shuangsq response drawn; empty means nothing has been drawn yet.
     */
    private String missIssDaletou = "";
    /**
     * Keys for the shuangsq response; index 0 to 3 maps to row Five top, Five bottom, Six top, Six
     * bottom in the response switch.
     */
    String missDaltou[];


    /**
     * Registers here, before the view exists, so the sticky ExpertStyle2Bean is delivered and
     * expertBean is set before initData reads it; the matching unregister is in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_miss, null, false);
        // Binding must come before initData, since every following step writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        // Both key arrays must be set before netWork, whose response handlers loop over them.
        missPai=new String[]{"24","20","21","22"};
        missDaltou=new String[]{"11","9","1","2"};
        // initData must run before netWork because it resolves beanDiPai and beanDiDaletou, which
        // the request parameters use.
        initData();
        netWork();
        return view;

    }
    private void initData() {
        // setTextView has to come first, because setColor iterates listViewPai.
        setTextView();
        setColor();
        // The asset font is applied only to the number views, so the digits use it while labels
        // keep the default face.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
        // A newline after each character stacks the row label vertically.
        tvNameOne.setText("直\n选");
        tvNameTwo.setText("组\n选");
        tvNameThree.setText("组\n选\n四\n码");
        tvNameFour.setText("组\n选\n五\n码" );
        tvNameFive.setText("龙\n头\n凤\n尾" );
        tvNameSix.setText("红\n球\n蓝\n球" );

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

        // setTextSize(float) is in scaled pixels, so the top-miss number is drawn slightly larger
        // than the row numbers.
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
        // If several plays share a code, the last one in the list wins; a code other than these
        // two is ignored.
        for (int i = 0; i <expertBean.getDipinpinLotteryplays().size() ; i++) {
            if("3d".equals(expertBean.getDipinpinLotteryplays().get(i).getCode())){
                beanDiPai=expertBean.getDipinpinLotteryplays().get(i);
            }
            if("shuangsq".equals(expertBean.getDipinpinLotteryplays().get(i).getCode())){
                beanDiDaletou=expertBean.getDipinpinLotteryplays().get(i);
            }
        }

    }
    /**
     * Sends the two requests back to back without waiting; their callbacks may complete in either
     * order and each writes only its own rows and issue field.
     */
    private void netWork() {
        Map<String, String> params = new HashMap<>();
        params.put("lotteryPlayId", beanDiPai.getId());
        params.put("userId", SpUtil.getUserId(context));
        params.put("code", beanDiPai.getCode());
        // The same diOrGao value is sent by both requests.
        params.put("diOrGao","1");
        // Must list the same keys as missPai, because the response is read using those keys.
        params.put("missArr", "24,20,21,22");
        // Only this request asks for the top-miss entry, which is why only this handler fills the
        // tvFirst* views.
        params.put("topmiss", "1");
        // After the first successful draw, the last drawn issue is sent along with the request.
        if (!"".equals(missIssPai)) {
            params.put("issueNumber", missIssPai);
        }
        OkHttpUtils.get().params(params).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only printed; the views keep whatever they showed before.
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                if (response != null && !"".equals(response)) {

                    try {
                        JSONObject object = new JSONObject(response);
                        // A response whose missIssue equals the one already drawn is skipped
                        // entirely.
                        if(!missIssPai.equals(object.optString("missIssue"))) {
                            // The key is the play id followed by "--topmiss", e.g. id "7" gives
                            // "7--topmiss".
                            JSONObject optJSONObject = object.optJSONObject(beanDiPai.getId() + "--topmiss");
                            tvFirstName.setText(optJSONObject.optString("typeName"));
                            String groupNumber = optJSONObject.optString("groupNumber");
                            // Spaces out the first three characters, e.g. "305" becomes "3 0 5"; a
                            // shorter string throws and the catch below abandons the rest of this
                            // response.
                            tvFirstNumber.setText(groupNumber.substring(0, 1) + " " + groupNumber.substring(1, 2) + " " + groupNumber.substring(2, 3));
                            tvFirstCurrent.setText("当前：" + optJSONObject.optString("currentMiss"));
                            tvFirstMax.setText("最大：" + optJSONObject.optString("maxMiss"));
                            // The value is currentMiss divided by cycle as floats, passed to
                            // keepPrecision with 1; e.g. currentMiss "15" and cycle "6" give 2.5.
                            tvFirstValue.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(optJSONObject.optString("currentMiss")) / Float.valueOf(optJSONObject.optString("cycle"))), 1));
                            // Reads keys such as "<id>-24-miss"; each array needs at least two
                            // objects, index 0 for the top entry and index 1 for the bottom entry,
                            // or an exception ends the loop.
                            for (int i = 0; i <missPai.length ; i++) {
                                JSONArray jsonArray = object.getJSONArray(beanDiPai.getId() + "-" + missPai[i] + "-miss");
                                TextViewBean textViewBean = listViewPai.get(i);

                                String groupNumberTop = ((JSONObject) jsonArray.get(0)).optString("groupNumber");
                                textViewBean.getNumberTop().setText(groupNumberTop.substring(0, 1) + " " + groupNumberTop.substring(1, 2) + " " + groupNumberTop.substring(2, 3));
                                textViewBean.getCurrentTop().setText("当前 " + ((JSONObject) jsonArray.get(0)).optString("currentMiss"));
                                textViewBean.getMaxTop().setText("最大 " + ((JSONObject) jsonArray.get(0)).optString("maxMiss"));
                                textViewBean.getValueTop().setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(((JSONObject) jsonArray.get(0)).optString("currentMiss")) / Float.valueOf(((JSONObject) jsonArray.get(0)).optString("cycle"))), 1));

                                String groupNumberBottom = ((JSONObject) jsonArray.get(1)).optString("groupNumber");
                                textViewBean.getNumberBottom().setText(groupNumberBottom.substring(0, 1) + " " + groupNumberBottom.substring(1, 2) + " " + groupNumberBottom.substring(2, 3));
                                textViewBean.getCurrentBottom().setText("当前 " + ((JSONObject) jsonArray.get(1)).optString("currentMiss"));
                                textViewBean.getMaxBottom().setText("最大 " + ((JSONObject) jsonArray.get(1)).optString("maxMiss"));
                                textViewBean.getValueBottom().setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(((JSONObject) jsonArray.get(1)).optString("currentMiss")) / Float.valueOf(((JSONObject) jsonArray.get(1)).optString("cycle"))), 1));

                            }
                            // Recorded only after every row was written, so a response that throws
                            // part way does not mark its issue as drawn and the rows already
                            // filled stay as they are.
                            missIssPai=object.optString("missIssue");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        });

        Map<String, String> params1 = new HashMap<>();
        params1.put("lotteryPlayId", beanDiDaletou.getId());
        params1.put("userId", SpUtil.getUserId(context));
        params1.put("code", beanDiDaletou.getCode());
        params1.put("diOrGao","1");
        // Must list the same keys as missDaltou; this request sends no topmiss parameter.
        params1.put("missArr", "11,9,1,2");
        if (!"".equals(missIssDaletou)) {
            params1.put("issueNumber", missIssDaletou);
        }

        OkHttpUtils.get().params(params1).url(UrlIds.EXPERT_CONTENT).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                if (response != null && !"".equals(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if(!missIssDaletou.equals(object.optString("missIssue"))) {
                            // Only element 0 of each array is used here, unlike the 3d rows, which
                            // also use element 1.
                            for (int i = 0; i <missDaltou.length ; i++) {
                                JSONArray jsonArray = object.getJSONArray(beanDiDaletou.getId() + "-" + missDaltou[i] + "-miss");
                                JSONObject jsonObject= (JSONObject) jsonArray.get(0);
                                switch (i){
                                    case 0:
                                        // groupNumber is shown as received, without the spacing
                                        // the 3d rows apply.
                                        tvFiveNumberTop.setText(jsonObject.optString("groupNumber"));
                                        tvFiveCurrentTop.setText("当前 " + jsonObject.optString("currentMiss"));
                                        tvFiveMaxTop.setText("最大 " + jsonObject.optString("maxMiss"));
                                        tvFiveValueTop.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(jsonObject.optString("currentMiss")) / Float.valueOf(jsonObject.optString("cycle"))), 1));
                                        break;
                                    case 1:
                                        tvFiveNumberBottom.setText(jsonObject.optString("groupNumber"));
                                        tvFiveCurrentBottom.setText("当前 " + jsonObject.optString("currentMiss"));
                                        tvFiveMaxBottom.setText("最大 " + jsonObject.optString("maxMiss"));
                                        tvFiveValueBottom.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(jsonObject.optString("currentMiss")) / Float.valueOf(jsonObject.optString("cycle"))), 1));
                                        break;
                                    case 2:
                                        tvSixNumberTop.setText(jsonObject.optString("groupNumber"));
                                        tvSixCurrentTop.setText("当前 " + jsonObject.optString("currentMiss"));
                                        tvSixMaxTop.setText("最大 " + jsonObject.optString("maxMiss"));
                                        tvSixValueTop.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(jsonObject.optString("currentMiss")) / Float.valueOf(jsonObject.optString("cycle"))), 1));
                                        break;
                                    case 3:
                                        tvSixNumberBottom.setText(jsonObject.optString("groupNumber"));
                                        tvSixCurrentBottom.setText("当前 " + jsonObject.optString("currentMiss"));
                                        tvSixMaxBottom.setText("最大 " + jsonObject.optString("maxMiss"));
                                        tvSixValueBottom.setText(NumberUtil.keepPrecision(String.valueOf(Float.valueOf(jsonObject.optString("currentMiss")) / Float.valueOf(jsonObject.optString("cycle"))), 1));
                                        break;
                                }
                            }

                            // As with the 3d request, the issue is saved only when all four keys
                            // were parsed without an exception.
                            missIssDaletou=object.optString("missIssue");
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
        // Releases the view bindings set up in onCreateView.
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the fragment stops receiving events for the rest
        // of its life.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sticky with main-thread delivery: it receives the last posted bean on registration and on
     * later posts, but it only stores fields and does not redraw, so new values take effect the
     * next time onCreateView runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpertStyle2Bean bean) {
        expertBean=bean.getBean();
        type=bean.getType();
    }
    /**
     * Groups the eight views of each row into one holder, so the 3d handler can fill rows One to
     * Four by index instead of by name.
     */
    private void setTextView(){
        listViewPai =new ArrayList<>();
        TextViewBean textViewBean=new TextViewBean();
        textViewBean.setCurrentBottom(tvOneCurrentBottom);
        textViewBean.setCurrentTop(tvOneCurrentTop);
        textViewBean.setMaxBottom(tvOneMaxBottom);
        textViewBean.setMaxTop(tvOneMaxTop);
        textViewBean.setNumberBottom(tvOneNumberBottom);
        textViewBean.setNumberTop(tvOneNumberTop);
        textViewBean.setValueTop(tvOneValueTop);
        textViewBean.setValueBottom(tvOneValueBottom);
        TextViewBean textViewBean1=new TextViewBean();
        textViewBean1.setCurrentBottom(tvTwoCurrentBottom);
        textViewBean1.setCurrentTop(tvTwoCurrentTop);
        textViewBean1.setMaxBottom(tvTwoMaxBottom);
        textViewBean1.setMaxTop(tvTwoMaxTop);
        textViewBean1.setNumberBottom(tvTwoNumberBottom);
        textViewBean1.setNumberTop(tvTwoNumberTop);
        textViewBean1.setValueTop(tvTwoValueTop);
        textViewBean1.setValueBottom(tvTwoValueBottom);
        TextViewBean textViewBean2=new TextViewBean();
        textViewBean2.setCurrentBottom(tvThreeCurrentBottom);
        textViewBean2.setCurrentTop(tvThreeCurrentTop);
        textViewBean2.setMaxBottom(tvThreeMaxBottom);
        textViewBean2.setMaxTop(tvThreeMaxTop);
        textViewBean2.setNumberBottom(tvThreeNumberBottom);
        textViewBean2.setNumberTop(tvThreeNumberTop);
        textViewBean2.setValueTop(tvThreeValueTop);
        textViewBean2.setValueBottom(tvThreeValueBottom);
        TextViewBean textViewBean3=new TextViewBean();
        textViewBean3.setCurrentBottom(tvFourCurrentBottom);
        textViewBean3.setCurrentTop(tvFourCurrentTop);
        textViewBean3.setMaxBottom(tvFourMaxBottom);
        textViewBean3.setMaxTop(tvFourMaxTop);
        textViewBean3.setNumberBottom(tvFourNumberBottom);
        textViewBean3.setNumberTop(tvFourNumberTop);
        textViewBean3.setValueTop(tvFourValueTop);
        textViewBean3.setValueBottom(tvFourValueBottom);
        listViewPai.add(textViewBean);
        listViewPai.add(textViewBean1);
        listViewPai.add(textViewBean2);
        listViewPai.add(textViewBean3);
    }
    /**
     * Applies the same pennant or salute_yellow background to every value view, including the
     * top-miss value and rows Five and Six, and the matching cylinder drawable to all six row
     * labels.
     */
    private void setColor(){

        switch (type){
            case 1:
                tvFirstValue.setBackgroundResource(R.mipmap.pennant);
                for(TextViewBean bean:listViewPai){
                    bean.getValueTop().setBackgroundResource(R.mipmap.pennant);
                    bean.getValueBottom().setBackgroundResource(R.mipmap.pennant);
                }
                tvFiveValueTop.setBackgroundResource(R.mipmap.pennant);
                tvFiveValueBottom.setBackgroundResource(R.mipmap.pennant);
                tvSixValueTop.setBackgroundResource(R.mipmap.pennant);
                tvSixValueBottom.setBackgroundResource(R.mipmap.pennant);
                tvNameOne.setBackgroundResource(R.drawable.cylinder);
                tvNameTwo.setBackgroundResource(R.drawable.cylinder);
                tvNameThree.setBackgroundResource(R.drawable.cylinder);
                tvNameFour.setBackgroundResource(R.drawable.cylinder);
                tvNameFive.setBackgroundResource(R.drawable.cylinder);
                tvNameSix.setBackgroundResource(R.drawable.cylinder);
                break;
            case 2:
                tvFirstValue.setBackgroundResource(R.mipmap.salute_yellow);
                for(TextViewBean bean:listViewPai){
                    bean.getValueTop().setBackgroundResource(R.mipmap.salute_yellow);
                    bean.getValueBottom().setBackgroundResource(R.mipmap.salute_yellow);
                }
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
                break;
        }
    }
}
