/*
 * Shows two lottery prediction panels in a fragment: ball numbers, digit images, multi-number
 * lines and four short riddle lines, each placed on a background image by proportional margins.
 * onCreateView binds the views, sets fonts, registers one-shot layout listeners and starts two GET
 * requests to the same riddle endpoint that differ only in the "code" parameter. Each response is
 * parsed with Gson and written into its own group of views, so the two callbacks don't depend on
 * each other. The field size carries the ball text size from creation into the callbacks, and iss
 * remembers which Taihu issue is on screen so the riddle lines are rewritten only when it changes.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.NewRiddleBean;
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

public class RiddleFourInOneFuFragment extends BaseFragment {

    @BindView(R.id.iv_guangong)
    RoundedImageView ivGuangong;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_five_number)
    TextView tvFiveNumber;
    @BindView(R.id.tv_six_number)
    TextView tvSixNumber;
    @BindView(R.id.tv_seven_number)
    TextView tvSevenNumber;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_bowen_black)
    ImageView ivBowenBlack;
    @BindView(R.id.iv_bowen_white)
    ImageView ivBowenWhite;
    @BindView(R.id.iv_bowen_yellow)
    ImageView ivBowenYellow;
    @BindView(R.id.iv_bowen_red)
    ImageView ivBowenRed;
    @BindView(R.id.iv_bowen_green)
    ImageView ivBowenGreen;
    @BindView(R.id.iv_bowen)
    RoundedImageView ivBowen;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    @BindView(R.id.tv_iss_guangong)
    TextView tvIssGuangong;
    @BindView(R.id.tv_iss_bowen)
    TextView tvIssBowen;
    @BindView(R.id.rel_guangong)
    RelativeLayout relGuanGong;
    @BindView(R.id.tv_iss_tai_hu)
    TextView tvIssTaiHu;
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
    /**
     * Binding handle returned by ButterKnife.bind; onDestroyView releases it through unbind.
     */
    Unbinder unbinder;

    /**
     * Activity captured once at creation; the network callbacks use it later to load font assets
     * and to start Glide.
     */
    Context context;

    /**
     * Text size in pixels read from the guangongFour dimension; the ball views apply it with
     * COMPLEX_UNIT_PX, so the value is used as-is and not scaled a second time.
     */
    float size ;
    /**
     * Taihu issue number last written to tvOne..tvFour; the "3d" callback compares each incoming
     * issue number against it to decide whether to rewrite those lines.
     */
    String iss = "";
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root element's layout_ attributes are not turned into
        // LayoutParams; the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_fourinone_fu, null, false);
        // Must run before any bound field is touched, including the font setup just below.
        unbinder = ButterKnife.bind(this, view);

        context = getActivity();
        // getDimension already converts to pixels, which is why size is later applied in PX units.
        size = getResources().getDimension(R.dimen.guangongFour);
        // The four riddle lines use the brush font, while the three multi-number labels and their
        // number texts use the tumipen font.
        Typeface writingbrush = Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf");
        tvOne.setTypeface(writingbrush);
        tvTwo.setTypeface(writingbrush);
        tvThree.setTypeface(writingbrush);
        tvFour.setTypeface(writingbrush);
        Typeface tumipen = Typeface.createFromAsset(context.getAssets(), "fonts/tumipen.ttf");
        tvFive.setTypeface(tumipen);
        tvSix.setTypeface(tumipen);
        tvSeven.setTypeface(tumipen);

        tvFiveNumber.setTypeface(tumipen);
        tvSixNumber.setTypeface(tumipen);
        tvSevenNumber.setTypeface(tumipen);

        // initImage only registers listeners; the margins are applied after the first layout pass,
        // which may happen before or after the network responses arrive.
        initImage();
        getData();

        return view;
    }

    /**
     * Sends both requests one after the other. Any parse, null or index failure inside a callback
     * is caught and printed, leaving the views that were not yet reached with their previous
     * content.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .addParams("code", "shuangsq")
                .url(UrlIds.EXPERT_RIDDLE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only printed; the shown values are not cleared.
                        e.printStackTrace();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // ShuangRiddleBean carries a single riddleDto whose fushiOne and
                            // fushiTwo hold the red and blue ball numbers.
                            ShuangRiddleBean bean = new Gson().fromJson(response, ShuangRiddleBean.class);

                            // Spaces become commas so space-separated and comma-separated input
                            // split the same way: "3 12,25" becomes "3,12,25" and then
                            // ["3","12","25"].
                            String str = bean.getRiddleDto().getFushiOne().replace(" ", ",");
                            String[] red = str.split(",");
                            // List order fixes the mapping, with token i going to red view i;
                            // fewer than eight tokens throws inside the loop after the earlier
                            // views were already filled.
                            List<TextView> list = new ArrayList<>();
                            list.add(redOne);
                            list.add(redTwo);
                            list.add(redThree);
                            list.add(redFour);
                            list.add(redFive);
                            list.add(redSix);
                            list.add(redSeven);
                            list.add(redEight);

                            for (int i = 0; i < list.size(); i++) {
                                TextView tv = list.get(i);
                                // Single characters are zero-padded to two digits: "7" shows as
                                // "07", while "12" stays "12".
                                if (red[i].length() > 1)
                                    tv.setText(red[i]);
                                else
                                    tv.setText("0" + red[i]);

                                // ARGB colour with an alpha of CC, so the red numbers are drawn
                                // slightly translucent over the background.
                                tv.setTextColor(Color.parseColor("#CCCF131E"));
                                // The size is in pixels because it came from getDimension.
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                                tv.setGravity(Gravity.CENTER);
                                Typeface happya = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
                                tv.setTypeface(happya);
                            }

                            // Same steps for the blue balls, with fushiTwo split into at least
                            // four tokens for the four blue views.
                            str = bean.getRiddleDto().getFushiTwo().replace(" ", ",");
                            String[] blue = str.split(",");
                            List<TextView> textViews = new ArrayList<>();
                            textViews.add(blueOne);
                            textViews.add(blueTwo);
                            textViews.add(blueThree);
                            textViews.add(blueFour);
                            for (int i = 0; i < textViews.size(); i++) {
                                TextView tv = textViews.get(i);
                                if (blue[i].length() > 1)
                                    tv.setText(blue[i]);
                                else
                                    tv.setText("0" + blue[i]);

                                // Translucent blue with the same CC alpha as the red numbers.
                                tv.setTextColor(Color.parseColor("#CC034299"));
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                                tv.setGravity(Gravity.CENTER);
                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                Typeface happya = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
                                tv.setTypeface(happya);
                            }
                            // Shows only the last three characters of the issue number: "1234056"
                            // gives "第056期". An issue number shorter than three characters throws
                            // and is caught.
                            tvIssGuangong.setText("第" + bean.getRiddleDto().getIssueNumber().substring(
                                    bean.getRiddleDto().getIssueNumber().length() - 3,
                                    bean.getRiddleDto().getIssueNumber().length()
                            ) + "期");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Second request for "3d"; NewRiddleBean holds three DTOs (fushiDto, bowenDto, taihuDto),
        // each filling its own part of the screen.
        OkHttpUtils
                .get()
                .addParams("code", "3d")
                .url(UrlIds.EXPERT_RIDDLE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            NewRiddleBean bean = new Gson().fromJson(response, NewRiddleBean.class);
                                //设置复式
                                String three = bean.getFushiDto().getFushiThree();
                                tvSeven.setText("七码复式 ");
                                tvSevenNumber.setText(three);


                                String two = bean.getFushiDto().getFushiTwo();
                                tvSix.setText("六码复式 ");
                                tvSixNumber.setText(two);

                                String one = bean.getFushiDto().getFushiOne();
                                tvFive.setText("五码复式 ");
                                tvFiveNumber.setText(one);

                                // Same last-three-characters issue label as the first panel, taken
                                // from fushiDto.
                                tvIss.setText("第" + bean.getFushiDto().getIssueNumber().substring(
                                        bean.getFushiDto().getIssueNumber().length() - 3,
                                        bean.getFushiDto().getIssueNumber().length()
                                ) + "期");

                            // The bowen digits are split like the ball numbers, and token i goes
                            // to image i in the order black, green, red, yellow, white, so at
                            // least five tokens are needed.
                            String code = bean.getBowenDto().getFushiOne().replace(" ", ",");
                            String[] str = code.split(",");
                            List<ImageView> ivs = new ArrayList<>();
                            ivs.add(ivBowenBlack);
                            ivs.add(ivBowenGreen);
                            ivs.add(ivBowenRed);
                            ivs.add(ivBowenYellow);
                            ivs.add(ivBowenWhite);
                            // Declared outside the loop, so a token that matches none of "0"–"9"
                            // keeps the previous iteration's resource, or 0 on the first
                            // iteration.
                            Integer resId = 0;

                            for (int i = 0; i < ivs.size(); i++) {
                                switch (str[i]) {
                                    case "0":
                                        resId = R.mipmap.zero_expert;
                                        break;
                                    case "1":
                                        resId = R.mipmap.one_expert;
                                        break;
                                    case "2":
                                        resId = R.mipmap.two_expert;
                                        break;
                                    case "3":
                                        resId = R.mipmap.three_expert;
                                        break;
                                    case "4":
                                        resId = R.mipmap.four_expert;
                                        break;
                                    case "5":
                                        resId = R.mipmap.five_expert;
                                        break;
                                    case "6":
                                        resId = R.mipmap.six_expert;
                                        break;
                                    case "7":
                                        resId = R.mipmap.seven_expert;
                                        break;
                                    case "8":
                                        resId = R.mipmap.eight_expert;
                                        break;
                                    case "9":
                                        resId = R.mipmap.nine_expert;
                                        break;
                                }
                                // Glide loads the chosen drawable resource into the matching digit
                                // image.
                                Glide.with(context).load(resId).into(ivs.get(i));
                            }

                            // Issue label for the digit images, cut to its last three characters
                            // like the others.
                            tvIssBowen.setText("第" + bean.getBowenDto().getIssueNumber().substring(
                                    bean.getBowenDto().getIssueNumber().length() - 3,
                                    bean.getBowenDto().getIssueNumber().length()
                            ) + "期");

                            // The riddle lines are rewritten only when the Taihu issue changes.
                            // iss is stored before the lines are written, so a riddle with fewer
                            // than four comma parts throws with iss already updated, and the same
                            // issue is not tried again.
                            if(!iss.equals(bean.getTaihuDto().getIssueNumber())){
                                iss = bean.getTaihuDto().getIssueNumber();
                                String taihuRiddle = bean.getTaihuDto().getRiddle();
                                String[] taihu = taihuRiddle.split(",");
                                // Each comma part is cut to its first three characters by
                                // getRiddle before display.
                                tvOne.setText(getRiddle(taihu[0]));
                                tvTwo.setText(getRiddle(taihu[1]));
                                tvThree.setText(getRiddle(taihu[2]));
                                tvFour.setText(getRiddle(taihu[3]));
                                // The leading spaces are part of the displayed label and shift it
                                // to the right.
                                tvIssTaiHu.setText("   第" + bean.getTaihuDto().getIssueNumber().substring(
                                        bean.getTaihuDto().getIssueNumber().length() - 3,
                                        bean.getTaihuDto().getIssueNumber().length()
                                ) + "期");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Releases the ButterKnife bindings once the view hierarchy is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Joins three one-character substrings, which gives the same result as s.substring(0, 3):
     * "ABCD" gives "ABC". Input shorter than three characters throws
     * StringIndexOutOfBoundsException.
     */
    private String getRiddle(String s){
        return s.substring(0, 1) + s.substring(1, 2) + s.substring(2, 3);
    }

    /**
     * Registers two global layout listeners that size and place views from their container's
     * measured size; each listener removes itself after its first run.
     */
    private void initImage() {
        relBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured size is only known after layout, which is why this runs in a layout
                // listener and not in onCreateView.
                int h = relBg.getMeasuredHeight();
                int w = relBg.getMeasuredWidth();
                // Positions here scale from a 712-wide, 583-high reference. Multiplying before
                // dividing keeps integer precision: a width of 1424 gives 1424*54/712 = 108 px per
                // side.
                int size = w * 54 / 712;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBowenBlack.getLayoutParams();
                params.height = size;
                params.width = size;
                int top = h * 111 / 583;
                int bottom = h * 168 / 583;
                int left = w * 544 / 712;
                int right = w * 602 / 712;
                // All four margins come from the reference ratios, e.g. at a height of 583 the
                // black image's top margin is 111 px.
                params.setMargins(left, top, right, bottom);
                ivBowenBlack.setLayoutParams(params);

                // The params object is reused for each image so that every image gets the same
                // square size with its own margins.
                params = (RelativeLayout.LayoutParams) ivBowenWhite.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 138 / 583;
                bottom = h * 216 / 583;
                left = w * 353 / 712;
                right = w * 431 / 712;
                params.setMargins(left, top, right, bottom);
                ivBowenWhite.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) ivBowenYellow.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 324 / 583;
                bottom = h * 381 / 583;
                left = w * 320 / 712;
                right = w * 400 / 712;
                params.setMargins(left, top, right, bottom);
                ivBowenYellow.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) ivBowenRed.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 414 / 583;
                bottom = h * 494 / 583;
                left = w * 487 / 712;
                right = w * 566 / 712;
                params.setMargins(left, top, right, bottom);
                ivBowenRed.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) ivBowenGreen.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 285 / 583;
                bottom = h * 364 / 583;
                left = w * 625 / 712;
                right = w * 703 / 712;
                params.setMargins(left, top, right, bottom);
                ivBowenGreen.setLayoutParams(params);

                // Removing the listener makes it run once. Otherwise the setLayoutParams calls
                // would schedule another layout and the margins would be recomputed on every pass.
                // removeGlobalOnLayoutListener is the deprecated name of
                // removeOnGlobalLayoutListener.
                relBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        relGuanGong.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The ball panel has its own reference size of 789 wide by 646 high, separate from
                // the digit-image background.
                int h = relGuanGong.getMeasuredHeight();
                int w = relGuanGong.getMeasuredWidth();

                // Square side for every ball: at a width of 789 this gives 70 px; at 1578 it gives
                // 140 px.
                int size = w * 70 / 789;
                //红球1
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redOne.getLayoutParams();
                params.height = size;
                params.width = size;
                int top = h * 195 / 646;
                int bottom = h * 240 / 646;
                int left = w * 57 / 789;
                int right = w * 152 / 789;
                // Only the left and top margins are passed, so each ball is placed by its top-left
                // corner and the bottom and right values play no part.
                params.setMargins(left, top, 0, 0);
                redOne.setLayoutParams(params);

                //红球二
                params = (RelativeLayout.LayoutParams) redTwo.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 195 / 646;
                bottom = h * 250 / 646;
                left = w * 153 / 789;
                right = w * 227 / 789;
                params.setMargins(left, top, 0, 0);
                redTwo.setLayoutParams(params);

                //红球3
                params = (RelativeLayout.LayoutParams) redThree.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 195 / 646;
                bottom = h * 260 / 646;
                left = w * 242 / 789;
                right = w * 332 / 789;
                params.setMargins(left, top, 0, 0);
                redThree.setLayoutParams(params);

                //红球4
                params = (RelativeLayout.LayoutParams) redFour.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 195 / 646;
                left = w * 342 / 789;
                right = w * 432 / 789;
                params.setMargins(left, top, 0, 0);
                redFour.setLayoutParams(params);

                //红球第二排
                //红球5
                params = (RelativeLayout.LayoutParams) redFive.getLayoutParams();
                params.height = size;
                params.width = size;
                // The second red row sits at 290/646 of the height and reuses the first row's left
                // offsets for its first two balls.
                top = h * 290 / 646;
                bottom = h * 348 / 646;
                left = w * 57 / 789;
                right = w * 152 / 789;
                params.setMargins(left, top, 0, 0);
                redFive.setLayoutParams(params);

                //红球6
                params = (RelativeLayout.LayoutParams) redSix.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 290 / 646;
                bottom = h * 347 / 646;
                left = w * 153 / 789;
                right = w * 227 / 789;
                params.setMargins(left, top, 0, 0);
                redSix.setLayoutParams(params);

                //红球7
                params = (RelativeLayout.LayoutParams) redSeven.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 290 / 646;
                left = w * 250 / 789;
                right = w * 325 / 789;
                params.setMargins(left, top, 0, 0);
                redSeven.setLayoutParams(params);

                //红球8
                params = (RelativeLayout.LayoutParams) redEight.getLayoutParams();
                params.height = size;
                params.width = size;
                top = h * 290 / 646;
                left = w * 348 / 789;
                right = w * 500 / 789;
                params.setMargins(left, top, 0, 0);
                redEight.setLayoutParams(params);

                //蓝球
                //蓝球1
                params = (RelativeLayout.LayoutParams) blueOne.getLayoutParams();
                params.height = size;
                params.width = size;
                // The blue row's top is set once here and reused by the next three blue views,
                // which change only their left offset.
                top = h * 450 / 646;
                bottom = h * 500 / 646;
                left = w * 55 / 789;
                right = w * 130 / 789;
                params.setMargins(left, top, 0, 0);
                blueOne.setLayoutParams(params);

                //蓝球2
                params = (RelativeLayout.LayoutParams) blueTwo.getLayoutParams();
                params.height = size;
                params.width = size;
                left = w * 153 / 789;
                params.setMargins(left, top, 0, 0);
                blueTwo.setLayoutParams(params);

                //蓝球3
                params = (RelativeLayout.LayoutParams) blueThree.getLayoutParams();
                params.height = size;
                params.width = size;
                left = w * 250 / 789;
                params.setMargins(left, top, 0, 0);
                blueThree.setLayoutParams(params);

                //蓝球4
                params = (RelativeLayout.LayoutParams) blueFour.getLayoutParams();
                params.height = size;
                params.width = size;
                left = w * 348 / 789;
                right = w * 423 / 789;
                params.setMargins(left, top, 0, 0);
                blueFour.setLayoutParams(params);

                // One-shot removal, for the same reason as in the first listener.
                relGuanGong.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }
}
