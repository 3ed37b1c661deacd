/*
 * Shows a combined panel of four lottery expert picks on one screen. onCreateView inflates the
 * layout, binds the views, sets fonts and registers a one-time layout pass that scales the four
 * digit images. It then fires two independent GET requests to the same riddle endpoint. The
 * request for code daletou feeds the HouYi view and its issue label. The request for code pailie5
 * fills the three multi-number pick rows, the four digit images and the two riddle text lines. The
 * two responses update separate views, so the order in which they arrive does not matter.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.fentero.lotterytelevision.view.HouYi;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RiddleFourInOneTiFragment extends BaseFragment {
    /**
     * Kept so that onDestroyView can release the view bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.houyi)
    HouYi houyi;
    @BindView(R.id.tv_iss_houyi)
    TextView tvIssHouyi;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_title_houyi)
    TextView tvTitleHouyi;
    @BindView(R.id.tv_iss_caishen)
    TextView tvIssCaiShen;
    @BindView(R.id.iv_bowen)
    RoundedImageView ivBowen;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_title_caishen)
    TextView tvTitleCaiShen;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_seven_number)
    TextView tvSevenNumber;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_six_number)
    TextView tvSixNumber;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_five_number)
    TextView tvFiveNumber;
    @BindView(R.id.tv_iss_letter)
    TextView tvIssLetter;
    @BindView(R.id.tv_title_letter)
    TextView tvTitleLetter;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_iss_kunlun)
    TextView tvIssKunlun;
    @BindView(R.id.tv_title_kunlun)
    TextView tvTitleKunlun;
    /**
     * Set from getActivity in onCreateView and reused later for font assets and Glide. This
     * requires the fragment to be attached when its view is created.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_fourinone_ti, null, false);
        // Binding must happen before any field below is touched, or those fields would still be
        // null.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Both typefaces are loaded from the app's assets folder. A missing file makes
        // createFromAsset throw here, before any request is sent.
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf");
        tvOne.setTypeface(fromAsset);
        tvTwo.setTypeface(fromAsset);
        Typeface fromAsset1 = Typeface.createFromAsset(context.getAssets(), "fonts/tumipen.ttf");
        tvFive.setTypeface(fromAsset1);
        tvSix.setTypeface(fromAsset1);
        tvSeven.setTypeface(fromAsset1);
        tvFiveNumber.setTypeface(fromAsset1);
        tvSixNumber.setTypeface(fromAsset1);
        tvSevenNumber.setTypeface(fromAsset1);
        // Only registers a listener at this point. The actual sizing runs later, once relBg has
        // been measured.
        initImage();
        getData();
        return view;
    }

    /**
     * Sends two asynchronous requests. The only difference between them is the code parameter, and
     * each callback parses the response into its own bean type.
     */
    private void getData() {
        OkHttpUtils.get()
                .addParams("code", "daletou")
                .url(UrlIds.EXPERT_RIDDLE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the bound views keep whatever text the
                        // layout gave them.
                        e.printStackTrace();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ShuangRiddleBean riddleBean = new Gson().fromJson(response, ShuangRiddleBean.class);
                            // Spaces are first turned into commas so that either separator splits
                            // the text. For example "01 05,09" becomes ["01","05","09"].
                            String[] fushiOne = riddleBean.getRiddleDto().getFushiOne().replace(" ", ",").split(",");
                            String[] fushiTwo = riddleBean.getRiddleDto().getFushiTwo().replace(" ", ",").split(",");
                            // Keeps only the last three characters of the issue number, so "12345"
                            // is shown as 第345期. An issue number shorter than three characters
                            // makes substring throw, and the catch below absorbs it.
                            tvIssHouyi.setText(String.format("第%s期", riddleBean.getRiddleDto().getIssueNumber().substring(riddleBean.getRiddleDto().getIssueNumber().length() - 3, riddleBean.getRiddleDto().getIssueNumber().length())));
                            houyi.doWork(fushiOne, fushiTwo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        OkHttpUtils.get()
                .addParams("code", "pailie5")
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
                            NewRiddleBean riddleBean = new Gson().fromJson(response, NewRiddleBean.class);
                            // fushiThree fills the seven-number row, fushiTwo the six-number row
                            // and fushiOne the five-number row. The getter numbers do not match
                            // the row sizes.
                            String sevenStr = riddleBean.getFushiDto().getFushiThree();
                            tvSeven.setText("七码复式 ");
                            tvSevenNumber.setText(sevenStr);
                            String sixStr = riddleBean.getFushiDto().getFushiTwo();
                            tvSix.setText("六码复式 ");
                            tvSixNumber.setText(sixStr);
                            String fiveStr = riddleBean.getFushiDto().getFushiOne();
                            tvFive.setText("五码复式 ");
                            tvFiveNumber.setText(fiveStr);
                            tvIssLetter.setText("    第" + riddleBean.getFushiDto().getIssueNumber().substring(riddleBean.getFushiDto().getIssueNumber().length() - 3, riddleBean.getFushiDto().getIssueNumber().length()) + "期");
                            //博闻
                            String[] fushiArray = riddleBean.getBowenDto().getFushiOne().replace(" ", ",").split(",");
                            // The list order left, top, right, bottom decides which view gets
                            // which entry. So fushiArray[0] goes to ivLeft and fushiArray[3] goes
                            // to ivBottom.
                            List<ImageView> imageViewList = new ArrayList<>();
                            imageViewList.add(ivLeft);
                            imageViewList.add(ivTop);
                            imageViewList.add(ivRight);
                            imageViewList.add(ivBottom);
                            // an unknown digit keeps the previous image
                            Integer res = 0;
                            // The loop reads exactly four entries. A fushiOne with fewer than four
                            // values throws partway through, leaving the images already loaded in
                            // place.
                            for (int i = 0; i < imageViewList.size(); i++) {
                                switch (fushiArray[i]) {
                                    case "0":
                                        res = R.mipmap.zero_expert;
                                        break;
                                    case "1":
                                        res = R.mipmap.one_expert;
                                        break;
                                    case "2":
                                        res = R.mipmap.two_expert;
                                        break;
                                    case "3":
                                        res = R.mipmap.three_expert;
                                        break;
                                    case "4":
                                        res = R.mipmap.four_expert;
                                        break;
                                    case "5":
                                        res = R.mipmap.five_expert;
                                        break;
                                    case "6":
                                        res = R.mipmap.six_expert;
                                        break;
                                    case "7":
                                        res = R.mipmap.seven_expert;
                                        break;
                                    case "8":
                                        res = R.mipmap.eight_expert;
                                        break;
                                    case "9":
                                        res = R.mipmap.nine_expert;
                                        break;
                                }
                                // Glide loads the chosen mipmap resource id into the matching
                                // view, using the activity context stored in onCreateView.
                                Glide.with(context).load(res).into(imageViewList.get(i));
                            }
                            tvIssCaiShen.setText("第" + riddleBean.getBowenDto().getIssueNumber().substring(riddleBean.getBowenDto().getIssueNumber().length() - 3, riddleBean.getBowenDto().getIssueNumber().length()) + "期");
                            //太湖谜面
                            String[] split = riddleBean.getTaihuDto().getRiddle().split(",");
                            tvOne.setText(getRiddle(split[0]) + "，" + getRiddle(split[1]));
                            tvTwo.setText(getRiddle(split[2]) + "，" + getRiddle(split[3]));
                            tvIssKunlun.setText("第" + riddleBean.getTaihuDto().getIssueNumber().substring(riddleBean.getTaihuDto().getIssueNumber().length() - 3, riddleBean.getTaihuDto().getIssueNumber().length()) + "期");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. After this the view fields are no longer
        // valid, while requests already sent may still complete.
        unbinder.unbind();
    }

    /**
     * Returns the first three characters of numbers, so "4829" gives "482". An input shorter than
     * three characters makes substring throw. Inside onResponse that exception is caught, and the
     * riddle lines are left unset.
     */
    private String getRiddle(String numbers) {
        String a = numbers.substring(0, 1);
        String b = numbers.substring(1, 2);
        String c = numbers.substring(2, 3);
        return a + b + c;
    }


    /**
     * Places the four digit images over the background as if it were a 788 by 644 design. Each
     * size and offset is scaled by the measured size of relBg.
     */
    private void initImage() {
        relBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured sizes are only known once layout has run, which is why this work waits
                // for a global layout callback.
                int relHeight = relBg.getMeasuredHeight();
                int relWidth = relBg.getMeasuredWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
                // Multiplying before dividing keeps integer precision. With relBg measured at 1576
                // by 1288, each image becomes 170 by 170 and ivLeft is offset 886 from the left
                // and 622 from the top.
                layoutParams.height = 85 * relHeight / 644;
                layoutParams.width = 85 * relWidth / 788;
                layoutParams.setMargins(443 * relWidth / 788, 311 * relHeight / 644, 0, 0);
                ivLeft.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
                layoutParams1.height = 85 * relHeight / 644;
                layoutParams1.width = 85 * relWidth / 788;
                layoutParams1.setMargins(535 * relWidth / 788, 230 * relHeight / 644, 0, 0);
                ivTop.setLayoutParams(layoutParams1);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ivRight.getLayoutParams();
                layoutParams2.height = 85 * relHeight / 644;
                layoutParams2.width = 85 * relWidth / 788;
                layoutParams2.setMargins(624 * relWidth / 788, 315 * relHeight / 644, 0, 0);
                ivRight.setLayoutParams(layoutParams2);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();
                layoutParams3.height = 85 * relHeight / 644;
                layoutParams3.width = 85 * relWidth / 788;
                layoutParams3.setMargins(534 * relWidth / 788, 399 * relHeight / 644, 0, 0);
                ivBottom.setLayoutParams(layoutParams3);
                // Removing the listener makes this run once. Without it, each setLayoutParams call
                // would trigger another layout pass and run this code again.
                relBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
}
