/*
 * Shows one riddle: eight red numbers, four blue numbers and an issue label over a background
 * layout, with each number placed at a spot scaled to the background's size. onCreateView binds
 * the views and reads the text size, then starts two independent steps. initImage registers a
 * one-shot layout listener that sizes and positions the twelve number views. getData requests the
 * riddle for code "shuangsq" and fills in the text and style when the response arrives. One step
 * changes only layout params and the other only text and style, so either may finish first;
 * onDestroyView clears the bound fields.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ShuangRiddleBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RiddleGuangongFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_bowen)
    RoundedImageView ivBowen;
    @BindView(R.id.red_one)
    TextView redOne;
    @BindView(R.id.red_two)
    TextView redTwo;
    @BindView(R.id.red_three)
    TextView redThree;
    @BindView(R.id.red_four)
    TextView redFour;
    @BindView(R.id.red_five)
    TextView redFive;
    @BindView(R.id.red_six)
    TextView redSix;
    @BindView(R.id.red_seven)
    TextView redSeven;
    @BindView(R.id.red_eight)
    TextView redEight;
    @BindView(R.id.blue_one)
    TextView blueOne;
    @BindView(R.id.blue_two)
    TextView blueTwo;
    @BindView(R.id.blue_three)
    TextView blueThree;
    @BindView(R.id.blue_four)
    TextView blueFour;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    /**
     * The activity captured in onCreateView, used only to reach the assets that hold the font
     * file.
     */
    Context context;
    /**
     * Text size in pixels, because getDimension already converts the dimen to px. It is applied
     * with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    float size;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_riddle_guangong, null, false);
        // Binding must come before initImage and getData, since both read the bound view fields.
        unbinder = ButterKnife.bind(this, v);
        context=getActivity();
        size = getResources().getDimension(R.dimen.guangong);
        //设置view大小
        initImage();
        //获取双色球数据
        getData();
        return v;
    }

    /**
     * Requests the riddle for code "shuangsq" from UrlIds.EXPERT_RIDDLE and fills the twelve
     * number views and the issue label from the response. On a request error it only prints the
     * stack trace, so the views keep their inflated text.
     */
    private void getData() {
        OkHttpUtils.get()
                .addParams("code", "shuangsq")
                .url(UrlIds.EXPERT_RIDDLE)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // Any exception in this block is caught and printed, whether from malformed JSON,
                // a missing riddleDto or field, fewer numbers than views, an issue number shorter
                // than three characters, or views already nulled by unbind. Views written before
                // the failure keep their new values.
                try {
                    ShuangRiddleBean bean = new Gson().fromJson(response, ShuangRiddleBean.class);
                    //设置红球
                    String[] strsRed = bean.getRiddleDto().getFushiOne().replace(" ", ",").split(",");
                    // The list order matches the order of the numbers in the string, so the j-th
                    // number goes to the j-th red view.
                    List<TextView> listRed = new ArrayList<>();
                    listRed.add(redOne);
                    listRed.add(redTwo);
                    listRed.add(redThree);
                    listRed.add(redFour);
                    listRed.add(redFive);
                    listRed.add(redSix);
                    listRed.add(redSeven);
                    listRed.add(redEight);
                    for (int j = 0; j < listRed.size(); j++) {
                        TextView tv = listRed.get(j);
                        // A one-character number gets a leading zero so every view shows two
                        // digits: "7" becomes "07", while "12" stays "12".
                        tv.setText(strsRed[j].length()>1?strsRed[j]:("0"+strsRed[j]));
                        tv.setTextColor(Color.parseColor("#CCCF131E"));
                        // The red and blue views all use the same pixel size, read once in
                        // onCreateView.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        tv.setGravity(Gravity.CENTER);
                        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
                        tv.setTypeface(typeFace);
                    }
                    //设置蓝球
                    String[] strsBlue =  bean.getRiddleDto().getFushiTwo().replace(" ", ",").split(",");
                    List<TextView> listBlue = new ArrayList<>();
                    listBlue.add(blueOne);
                    listBlue.add(blueTwo);
                    listBlue.add(blueThree);
                    listBlue.add(blueFour);
                    for (int j = 0; j < listBlue.size(); j++) {
                        TextView tv = listBlue.get(j);
                        tv.setText(strsBlue[j].length()>1?strsBlue[j]:("0"+strsBlue[j]));
                        tv.setTextColor(Color.parseColor("#CC034299"));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
                        tv.setTypeface(typeFace);
                    }
                    //设置第几期
                    tvIss.setText("第"+bean.getRiddleDto().getIssueNumber().substring(bean.getRiddleDto().getIssueNumber().length()-3,bean.getRiddleDto().getIssueNumber().length())+"期");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sizes and places the twelve number views once the background has been measured. Each size
     * and offset is a fixed coordinate on a 789 by 646 reference, scaled to the actual width and
     * height.
     */
    private void initImage() {
        // A global layout listener is used because measured sizes are still zero in onCreateView;
        // it runs after a layout pass has measured relBg.
        relBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取view的高度。
                int height = relBg.getMeasuredHeight();
                //获取view的宽度
                int width = relBg.getMeasuredWidth();
                //设置redOne的大小
                int sizeY = (70 * width) / 789;
                // Every view is a square whose side sizeY is 70/789 of the background width,
                // computed with integer division: a width of 789 gives 70 and a width of 1000
                // gives 88.
                RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) redOne.getLayoutParams();
                layoutParams8.height = sizeY;
                layoutParams8.width = sizeY;

                //设置左上x1，y1
                int y1 = (195 * height) / 646;
                //设置右下x1，y1
                int y1r = (240 * height) / 646;
                //设置左上x1，y1
                int x1 = (57 * width) / 789;
                //设置右下x1，y1
                int x1r = (152 * width) / 789;
                //设置位置
                layoutParams8.setMargins(x1, y1, 0, 0);
                // The margins are left and top offsets, so redOne's top-left corner lands at
                // (57*w/789, 195*h/646). On a 789 by 646 background that is exactly 57 and 195 px.
                redOne.setLayoutParams(layoutParams8);

                //设置redTwo的大小
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) redTwo.getLayoutParams();
                layoutParams5.height = sizeY;
                layoutParams5.width = sizeY;
                //设置左上x2，y2
                int x2 = (153 * width) / 789;
                //设置右下x2，y2
                int x2r = (227 * width) / 789;
                //设置位置
                layoutParams5.setMargins(x2, y1, 0, 0);
                // redOne to redFour share the top offset y1 and differ only in their left offsets
                // x1 to x4, forming the first row.
                redTwo.setLayoutParams(layoutParams5);

                //设置redThree的大小
                RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) redThree.getLayoutParams();
                layoutParams6.height = sizeY;
                layoutParams6.width = sizeY;
                //设置左上x2，y2
                int x3 = (242 * width) / 789;
                //设置右下x2，y2
                int x3r = (332 * width) / 789;
                //设置位置
                layoutParams6.setMargins(x3, y1, 0, 0);
                redThree.setLayoutParams(layoutParams6);

                //设置redFour的大小
                RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) redFour.getLayoutParams();
                layoutParams7.height = sizeY;
                layoutParams7.width = sizeY;
                //设置左上x2，y2
                int x4 = (342 * width) / 789;
                //设置右下x2，y2
                int x4r = (432 * width) / 789;
                //设置位置
                layoutParams7.setMargins(x4, y1, 0, 0);
                redFour.setLayoutParams(layoutParams7);

                //设置redFive的大小
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) redFive.getLayoutParams();
                layoutParams4.height = sizeY;
                layoutParams4.width = sizeY;
                //设置左上x3，y3
                int y2 = (290 * height) / 646;
                //设置右下x3，y3
                int y2r = (348 * height) / 646;
                //设置位置
                layoutParams4.setMargins(x1, y2, 0, 0);
                // redFive starts the second row at y2 = 290*h/646 and reuses column x1; a height
                // of 1292 gives y2 = 580.
                redFive.setLayoutParams(layoutParams4);

                //设置redSix的大小
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) redSix.getLayoutParams();
                layoutParams3.height = sizeY;
                layoutParams3.width = sizeY;
                //设置左上x3，y3
                int y3 = (347 * height) / 646;
                //设置位置
                layoutParams3.setMargins(x2, y2, 0, 0);
                // redSix reuses column x2, while redSeven and redEight use their own columns x5
                // and x6.
                redSix.setLayoutParams(layoutParams3);

                //设置redSeven的大小
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) redSeven.getLayoutParams();
                layoutParams2.height = sizeY;
                layoutParams2.width = sizeY;
                //设置左上x3，y3
                int x5 = (250 * width) / 789;
                //设置右下x3，y3
                int x5r = (325 * width) / 789;
                //设置位置
                layoutParams2.setMargins(x5, y2, 0, 0);
                redSeven.setLayoutParams(layoutParams2);

                //设置redEight的大小
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) redEight.getLayoutParams();
                layoutParams1.height = sizeY;
                layoutParams1.width = sizeY;
                //设置左上x3，y3
                int x6 = (348 * width) / 789;
                //设置右下x3，y3
                int x6r = (500 * width) / 789;
                layoutParams1.setMargins(x6, y2, 0, 0);
                redEight.setLayoutParams(layoutParams1);

                //设置blueOne的大小
                RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) blueOne.getLayoutParams();
                layoutParams12.height = sizeY;
                layoutParams12.width = sizeY;
                //设置左上x4，y4
                int y4 = (450 * height) / 646;
                //设置右下x4，y4
                int y4r = (500 * height) / 646;
                //设置左上x3，y3
                int x7 = (55 * width) / 789;
                //设置右下x3，y3
                int x7r = (130 * width) / 789;
                // The blue row sits at y4 = 450*h/646, and blueOne uses its own column x7 =
                // 55*w/789 instead of x1.
                layoutParams12.setMargins(x7, y4, 0, 0);
                blueOne.setLayoutParams(layoutParams12);

                //设置blueTwo的大小
                RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) blueTwo.getLayoutParams();
                layoutParams13.height = sizeY;
                layoutParams13.width = sizeY;
                // blueTwo, blueThree and blueFour reuse columns x2, x5 and x6, so they line up
                // under redSix, redSeven and redEight.
                layoutParams13.setMargins(x2, y4, 0, 0);
                blueTwo.setLayoutParams(layoutParams13);

                //设置blueThree的大小
                RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) blueThree.getLayoutParams();
                layoutParams10.height = sizeY;
                layoutParams10.width = sizeY;
                layoutParams10.setMargins(x5, y4, 0, 0);
                blueThree.setLayoutParams(layoutParams10);

                //设置blueFour的大小
                RelativeLayout.LayoutParams layoutParams111 = (RelativeLayout.LayoutParams) blueFour.getLayoutParams();
                layoutParams111.height = sizeY;
                layoutParams111.width = sizeY;
                //设置左上x3，y3
                int x8 = (423 * width) / 789;
                layoutParams111.setMargins(x6, y4, 0, 0);
                // Next the listener removes itself, so positions are computed only once. Later
                // size changes of relBg do not move the number views.
                blueFour.setLayoutParams(layoutParams111);

                //只获取一次height,width
                relBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. A response that arrives afterwards meets null views, and the
        // resulting exception is caught in onResponse.
        unbinder.unbind();
    }
}
