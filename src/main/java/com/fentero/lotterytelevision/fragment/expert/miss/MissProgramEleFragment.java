/*
 * Shows miss statistics for the "5in11" play, fetched from UrlIds.EXPERT_CONTENT: a headline
 * group, then six rows that each have a top and a bottom line of number group, current miss, max
 * miss and a current-to-cycle ratio. A sticky ExpertStyle2Bean event, delivered when onCreate
 * registers with EventBus, supplies expertBean. onCreateView then binds the views, builds the six
 * row holders in setTextView, picks the play in initData and sends one request in netWork. The
 * response callback fills the headline from the "--topmiss" object and each row from arrays keyed
 * by the play id and the matching entry of miss. missIss keeps the last issue shown, so a response
 * with the same missIssue leaves the screen unchanged.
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

public class MissProgramEleFragment extends BaseFragment {

    /**
     * Views come in a headline group and six numbered groups (One to Six). Each numbered group has
     * a vertical name label plus top and bottom number, current, max and value fields, which
     * setTextView gathers into listView in that order.
     */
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

    @BindView(R.id.current_value)
    TextView currentValue;
    /**
     * Issue number of the data now on screen. It is empty until the first successful response, and
     * only a non-empty value is sent back as issueNumber.
     */
    private String missIss = "";

    Unbinder unbinder;
    /**
     * Set only by onEventMainThread, and read by initData to find the play, so it must be filled
     * before onCreateView runs.
     */
    ExpertPermissionBean expertBean;
    /**
     * The play whose code is "5in11". Its id prefixes every response key and its id and code go
     * into the request.
     */
    ExpertPermissionBean.GaopinLotteryplaysBean beanGao;
    /**
     * Row holders in display order, so index i pairs with miss[i] when the response is applied.
     */
    List<TextViewBean> listView;
    int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is sticky, so registering here delivers the latest posted
        // ExpertStyle2Bean at once, and expertBean is set before onCreateView reads it. onDestroy
        // undoes this registration.
        EventBus.getDefault().register(this);
    }

    Context context;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout params of the root element are not applied from
        // a parent, and ButterKnife binds the fields against this view.
        View view = inflater.inflate(R.layout.fragment_program_miss, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Group ids used to build the response keys. They must stay in the same order and match
        // the missArr string that netWork sends, or getJSONArray fails for a missing key.
        miss = new String[]{"11", "23", "53", "64", "75", "76"};
        // initData must run before netWork, because it sets beanGao, which the request and its
        // callback dereference.
        initData();
        netWork();
        return view;
    }

    private void initData() {
        // Builds listView first, so the rows exist before any response tries to fill them.
        setTextView();
        // Loads the custom font from the app assets and applies it only to the number views below.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");//根据路径得到Typeface
        // The newlines stack each label one character per line, so the narrow name column reads
        // vertically.
        tvNameOne.setText("前\n三\n直");
        tvNameTwo.setText("前\n三\n组");
        tvNameThree.setText("任\n选\n三");
        tvNameFour.setText("任\n选\n四");
        tvNameFive.setText("任\n选\n五");
        tvNameSix.setText("任\n选\n六");
        tvFirstNumber.setTypeface(type);
        tvOneNumberTop.setTypeface(type);
        tvTwoNumberTop.setTypeface(type);
        tvThreeNumberTop.setTypeface(type);
        tvFourNumberTop.setTypeface(type);
        tvFiveNumberTop.setTypeface(type);
        tvSixNumberTop.setTypeface(type);
        tvOneNumberBottom.setTypeface(type);
        tvTwoNumberBottom.setTypeface(type);
        tvThreeNumberBottom.setTypeface(type);
        tvFourNumberBottom.setTypeface(type);
        tvFiveNumberBottom.setTypeface(type);
        tvSixNumberBottom.setTypeface(type);
        // setTextView(float) uses sp units: 20 for the headline number, 18 for the rows and 16 for
        // the sixth row.
        tvFirstNumber.setTextSize(20);
        tvOneNumberTop.setTextSize(18);
        tvTwoNumberTop.setTextSize(18);
        tvThreeNumberTop.setTextSize(18);
        tvFourNumberTop.setTextSize(18);
        tvFiveNumberTop.setTextSize(18);
        tvSixNumberTop.setTextSize(16);
        tvOneNumberBottom.setTextSize(18);
        tvTwoNumberBottom.setTextSize(18);
        tvThreeNumberBottom.setTextSize(18);
        tvFourNumberBottom.setTextSize(18);
        tvFiveNumberBottom.setTextSize(18);
        tvSixNumberBottom.setTextSize(16);
        Glide.with(context) .load(R.mipmap.salute) .into(ivHead);

        // There is no break, so if several plays have code "5in11" the last one wins. If none
        // matches, beanGao stays null.
        for(int i = 0;i<expertBean.getGaopinLotteryplays().size();i++){
            if("5in11".equals(expertBean.getGaopinLotteryplays().get(i).getCode())){
                beanGao = expertBean.getGaopinLotteryplays().get(i);
            }
        }
    }

    String[] miss;

    /**
     * Sends one GET with the play, user and group parameters, then renders the JSON reply into the
     * headline and the six rows.
     */
    private void netWork() {

        Map<String,String> map = new HashMap<>();
        map.put("lotteryPlayId",beanGao.getId());
        map.put("userId", SpUtil.getUserId(context));
        map.put("code",beanGao.getCode());
        // Fixed request flags. The reply's "--topmiss" object is read only because topmiss is sent
        // as "1".
        map.put("diOrGao","1");
        map.put("missArr","11,23,53,64,75,76");
        map.put("topmiss","1");
        // On the first call missIss is empty, so no issueNumber is sent. Later calls pass the
        // issue already shown.
        if(!"".equals(missIss)){
            map.put("issueNumber",missIss);
        }
        OkHttpUtils.get() .params(map) .url(UrlIds.EXPERT_CONTENT) .build() .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the views keep whatever they showed before.
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // An empty or null body is ignored, which also leaves missIss unchanged.
                if(response == null || "".equals(response)){
                    return;
                }

                try{
                    JSONObject object = new JSONObject(response);
                    // The screen is refreshed only when the reply's issue differs from the one
                    // shown. For example, if missIss is "" and missIssue is "X", everything below
                    // runs and missIss becomes "X".
                    if(!object.optString("missIssue").equals(missIss)){
                        // The headline object sits under "<playId>--topmiss". If it is absent,
                        // optJSONObject returns null and the catch block below stops the update.
                        JSONObject jsonObject = object.optJSONObject(beanGao.getId()+"--topmiss");
                        tvFirstName.setText(jsonObject.optString("typeName"));
                        // groupNumber is split into single characters, and getNumber turns them
                        // into spaced two-digit numbers.
                        tvFirstNumber.setText(getNumber(jsonObject.optString("groupNumber").split("")));
                        tvFirstCurrent.setText("当前："+jsonObject.optString("currentMiss"));
                        tvFirstMax.setText("最大："+jsonObject.optString("maxMiss"));
                        // The ratio is currentMiss divided by cycle, passed to
                        // NumberUtil.keepPrecision with 1. For example, 30 / 12 gives 2.5. A blank
                        // value makes Float.valueOf throw, while a zero cycle gives Infinity
                        // without throwing.
                        tvFirstValue.setText(NumberUtil.keepPrecision(String.valueOf((Float.valueOf(jsonObject.optString("currentMiss"))/(Float.valueOf(jsonObject.optString("cycle"))))),1));
                        // Row i reads key "<playId>-<miss[i]>-miss", which must be an array of at
                        // least two objects. Element 0 fills the top line and element 1 fills the
                        // bottom line.
                        for(int i = 0;i<miss.length;i++){
                            String key1 = beanGao.getId()+"-"+miss[i]+"-miss";
                            String key2 = beanGao.getId()+"-"+miss[i]+"-miss-cycle";
                            // getJSONArray throws when the key is missing. Rows filled before that
                            // point keep their new text, and missIss is not updated.
                            JSONArray array = object.getJSONArray(key1);
                            TextViewBean textViewBean = listView.get(i);
                            textViewBean.getNumberTop().setText(getNumber(((JSONObject) array.get(0)).optString("groupNumber").split("")));
                            textViewBean.getCurrentTop().setText("当前 "+((JSONObject)array.get(0)).optString("currentMiss"));
                            textViewBean.getMaxTop().setText("最大 "+((JSONObject)array.get(0)).optString("maxMiss"));
                            // Both lines of a row divide by the same cycle, read as a string from
                            // the top-level key "<playId>-<miss[i]>-miss-cycle".
                            textViewBean.getValueTop().setText(NumberUtil.keepPrecision(String.valueOf((Float.valueOf(((JSONObject)array.get(0)).optString("currentMiss"))/(Float.valueOf(object.optString(key2))))),1));
                            textViewBean.getNumberBottom().setText(getNumber((((JSONObject) array.get(1)).optString("groupNumber").split(""))));
                            textViewBean.getCurrentBottom().setText("当前 "+((JSONObject)array.get(1)).optString("currentMiss"));
                            textViewBean.getMaxBottom().setText("最大 "+((JSONObject)array.get(1)).optString("maxMiss"));
                            textViewBean.getValueBottom().setText(NumberUtil.keepPrecision(String.valueOf((Float.valueOf(((JSONObject)array.get(1)).optString("currentMiss"))/(Float.valueOf(object.optString(key2))))),1));
                        }
                        // Stored only after every row succeeds, so a reply that fails partway is
                        // treated as new again when netWork next runs.
                        missIss = object.optString("missIssue");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. After this point the bound view
        // fields must not be touched.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the bus would keep a reference to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Because it is sticky, it also receives an event that was posted
     * before this fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ExpertStyle2Bean event) {
        expertBean = event.getBean();
        type = event.getType();


    }

    /**
     * Wraps each numbered group's eight views in one TextViewBean, so the response loop can fill
     * any row by index instead of by field name.
     */
    private void setTextView() {
        listView = new ArrayList<>();
        TextViewBean textViewBean = new TextViewBean();
        textViewBean.setCurrentBottom(tvOneCurrentBottom);
        textViewBean.setCurrentTop(tvOneCurrentTop);
        textViewBean.setMaxBottom(tvOneMaxBottom);
        textViewBean.setMaxTop(tvOneMaxTop);
        textViewBean.setNumberBottom(tvOneNumberBottom);
        textViewBean.setNumberTop(tvOneNumberTop);
        textViewBean.setValueTop(tvOneValueTop);
        textViewBean.setValueBottom(tvOneValueBottom);
        TextViewBean textViewBean1 = new TextViewBean();
        textViewBean1.setCurrentBottom(tvTwoCurrentBottom);
        textViewBean1.setCurrentTop(tvTwoCurrentTop);
        textViewBean1.setMaxBottom(tvTwoMaxBottom);
        textViewBean1.setMaxTop(tvTwoMaxTop);
        textViewBean1.setNumberBottom(tvTwoNumberBottom);
        textViewBean1.setNumberTop(tvTwoNumberTop);
        textViewBean1.setValueTop(tvTwoValueTop);
        textViewBean1.setValueBottom(tvTwoValueBottom);
        TextViewBean textViewBean2 = new TextViewBean();
        textViewBean2.setCurrentBottom(tvThreeCurrentBottom);
        textViewBean2.setCurrentTop(tvThreeCurrentTop);
        textViewBean2.setMaxBottom(tvThreeMaxBottom);
        textViewBean2.setMaxTop(tvThreeMaxTop);
        textViewBean2.setNumberBottom(tvThreeNumberBottom);
        textViewBean2.setNumberTop(tvThreeNumberTop);
        textViewBean2.setValueTop(tvThreeValueTop);
        textViewBean2.setValueBottom(tvThreeValueBottom);
        TextViewBean textViewBean3 = new TextViewBean();
        textViewBean3.setCurrentBottom(tvFourCurrentBottom);
        textViewBean3.setCurrentTop(tvFourCurrentTop);
        textViewBean3.setMaxBottom(tvFourMaxBottom);
        textViewBean3.setMaxTop(tvFourMaxTop);
        textViewBean3.setNumberBottom(tvFourNumberBottom);
        textViewBean3.setNumberTop(tvFourNumberTop);
        textViewBean3.setValueTop(tvFourValueTop);
        textViewBean3.setValueBottom(tvFourValueBottom);
        TextViewBean textViewBean4 = new TextViewBean();
        textViewBean4.setCurrentBottom(tvFiveCurrentBottom);
        textViewBean4.setCurrentTop(tvFiveCurrentTop);
        textViewBean4.setMaxBottom(tvFiveMaxBottom);
        textViewBean4.setMaxTop(tvFiveMaxTop);
        textViewBean4.setNumberBottom(tvFiveNumberBottom);
        textViewBean4.setNumberTop(tvFiveNumberTop);
        textViewBean4.setValueTop(tvFiveValueTop);
        textViewBean4.setValueBottom(tvFiveValueBottom);
        TextViewBean textViewBean5 = new TextViewBean();
        textViewBean5.setCurrentBottom(tvSixCurrentBottom);
        textViewBean5.setCurrentTop(tvSixCurrentTop);
        textViewBean5.setMaxBottom(tvSixMaxBottom);
        textViewBean5.setMaxTop(tvSixMaxTop);
        textViewBean5.setNumberBottom(tvSixNumberBottom);
        textViewBean5.setNumberTop(tvSixNumberTop);
        textViewBean5.setValueTop(tvSixValueTop);
        textViewBean5.setValueBottom(tvSixValueBottom);

        // The add order fixes the index-to-row mapping that netWork relies on: index 0 is group
        // One and index 5 is group Six.
        listView.add(textViewBean);
        listView.add(textViewBean1);
        listView.add(textViewBean2);
        listView.add(textViewBean3);
        listView.add(textViewBean4);
        listView.add(textViewBean5);
    }

    /**
     * Turns each character of a group string into a two-character token followed by a space. For
     * example, the characters of "1A5" become "01 10 05 ", with a trailing space.
     */
    private String getNumber(String[] numbers){
        StringBuilder builder = new StringBuilder();
        for(String s : numbers){
            // Skips any empty element that split("") may produce at the start of the array.
            if(!"".equals(s)){
                switch (s){
                    // Letters stand for the two-digit values: A becomes 10, J becomes 11 and Q
                    // becomes 12.
                    case "A":
                        builder.append("10");
                        builder.append(" ");
                        break;
                    case "J":
                        builder.append("11");
                        builder.append(" ");
                        break;
                    case "Q":
                        builder.append("12");
                        builder.append(" ");
                        break;
                        // Any other single character gets a leading zero, so "7" becomes "07". A
                        // longer token would keep its full length after the zero.
                        default:
                            builder.append("0");
                            builder.append(s);
                            builder.append(" ");
                            break;
                }
            }

        }

        // An empty or all-empty input yields an empty string, which clears the target view.
        return builder.toString();
    }
}
