/*
 * Shows a five-digit "3d" expert pick as digit images placed over a background picture, plus a
 * short issue label. onCreateView binds the views, then registers a one-time layout listener that
 * sizes and places the five images in proportion to the measured background, then starts an
 * asynchronous GET. The response callback parses the JSON with Gson, maps each digit token to a
 * drawable loaded by Glide, and writes the issue label. The layout listener and the callback both
 * work on the same bound view fields, which stay usable until onDestroyView unbinds them.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 福彩3D
 */
public class RiddleBoWenFragment extends BaseFragment {

    @BindView(R.id.iv_bowen)
    RoundedImageView ivBowen;
    /**
     * The five coloured digit slots; the response callback fills them in the fixed order black,
     * green, red, yellow, white, not in field order.
     */
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.iv_white)
    ImageView ivWhite;
    @BindView(R.id.iv_yellow)
    ImageView ivYellow;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.iv_green)
    ImageView ivGreen;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every bound view field.
     */
    Unbinder unbinder;

    /**
     * Set from getActivity when the view is created and later used by Glide inside the network
     * callback.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riddle_bowen,null,false);
        // Binding must come before initImage and getData, because both read the bound fields
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initImage();
        getData();
        return view;
    }

    /**
     * 请求专家布文
     */
    private void getData() {
        // Asks the riddle endpoint for the "3d" code; the answer comes back through the callback
        // below.
        OkHttpUtils
                .get()
                .addParams("code","3d")
                .url(UrlIds.EXPERT_RIDDLE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the images and issue label keep whatever
                        // they showed before.
                        e.printStackTrace();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            NewRiddleBean newRiddleBean = new Gson().fromJson(response,NewRiddleBean.class);
                            // Spaces are turned into commas so that either separator splits the
                            // digits, e.g. "1 2,3 4 5" becomes ["1","2","3","4","5"]; fewer than
                            // five tokens throws inside the loop, and the catch below ends the
                            // update part way.
                            String[] split = newRiddleBean.getBowenDto().getFushiOne().
                                    replace(" ", ",").
                                    split(",");
                            // List position ties token i to an image: token 0 to black, 1 to
                            // green, 2 to red, 3 to yellow, 4 to white.
                            List<ImageView> imgList = new ArrayList<>();
                            imgList.add(ivBlack);
                            imgList.add(ivGreen);
                            imgList.add(ivRed);
                            imgList.add(ivYellow);
                            imgList.add(ivWhite);

                            // Declared outside the loop, so a token other than "0".."9" matches no
                            // case and reuses the previous slot's drawable (0 for the first slot).
                            Integer drawable = 0;
                            for(int i = 0; i < imgList.size(); i ++){
                                switch (split[i]){
                                    case "0":
                                        drawable = R.mipmap.zero_expert;
                                        break;
                                    case "1":
                                        drawable = R.mipmap.one_expert;
                                        break;
                                    case "2":
                                        drawable = R.mipmap.two_expert;
                                        break;
                                    case "3":
                                        drawable = R.mipmap.three_expert;
                                        break;
                                    case "4":
                                        drawable = R.mipmap.four_expert;
                                        break;
                                    case "5":
                                        drawable = R.mipmap.five_expert;
                                        break;
                                    case "6":
                                        drawable = R.mipmap.six_expert;
                                        break;
                                    case "7":
                                        drawable = R.mipmap.seven_expert;
                                        break;
                                    case "8":
                                        drawable = R.mipmap.eight_expert;
                                        break;
                                    case "9":
                                        drawable = R.mipmap.nine_expert;
                                        break;
                                }
                                Glide.with(context).load(drawable).into(imgList.get(i));
                            }

                            // Keeps only the last three characters of the issue number, e.g.
                            // "1234567" gives "第567期"; an issue number shorter than three
                            // characters throws and is caught below.
                            tvIss.setText("第"+newRiddleBean.getBowenDto().getIssueNumber().substring(newRiddleBean.getBowenDto().getIssueNumber().length()-3,newRiddleBean.getBowenDto().getIssueNumber().length())+"期");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 初始化布文图片大小
     */
    private void initImage() {
        // Sizes are worked out in a global layout callback because the background's measured size
        // is zero until layout has run.
        relBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = relBg.getMeasuredHeight();
                int measuredWidth = relBg.getMeasuredWidth();
                /**
                 * HEIGHT=583
                 * WIDTH=712
                 */
                RelativeLayout.LayoutParams parame = null;
                // The images share one square size, 54/712 of the background width; e.g. a 1424 px
                // wide background gives 108 px.
                parame = (RelativeLayout.LayoutParams) ivBlack.getLayoutParams();
                int w = measuredWidth*54/712;
                parame.height = w;
                parame.width = w;
                // Each margin scales its value on the 583 x 712 reference to the measured size,
                // e.g. a height of 1166 gives a top margin of 1166*111/583 = 222.
                int topmargin = measuredHeight*111/583;
                int bottommargin = measuredHeight*168/583;
                int leftmargin = measuredWidth*544/712;
                int rightmargin = measuredWidth*602/712;
                parame.setMargins(leftmargin,topmargin,rightmargin,bottommargin);
                ivBlack.setLayoutParams(parame);

                parame = (RelativeLayout.LayoutParams) ivWhite.getLayoutParams();
                parame.height = w;
                parame.width = w;
                topmargin = measuredHeight*138/583;
                bottommargin = measuredHeight*216/583;
                leftmargin = measuredWidth*353/712;
                rightmargin = measuredWidth*431/712;
                parame.setMargins(leftmargin,topmargin,rightmargin,bottommargin);
                ivWhite.setLayoutParams(parame);

                parame = (RelativeLayout.LayoutParams) ivYellow.getLayoutParams();
                parame.height = w;
                parame.width = w;
                topmargin = measuredHeight*324/583;
                bottommargin = measuredHeight*381/583;
                leftmargin = measuredWidth*320/712;
                rightmargin = measuredWidth*400/712;
                parame.setMargins(leftmargin,topmargin,rightmargin,bottommargin);
                ivYellow.setLayoutParams(parame);

                parame = (RelativeLayout.LayoutParams) ivRed.getLayoutParams();
                parame.height = w;
                parame.width = w;
                topmargin = measuredHeight*414/583;
                bottommargin = measuredHeight*494/583;
                leftmargin = measuredWidth*487/712;
                rightmargin = measuredWidth*566/712;
                parame.setMargins(leftmargin,topmargin,rightmargin,bottommargin);
                ivRed.setLayoutParams(parame);

                parame = (RelativeLayout.LayoutParams) ivGreen.getLayoutParams();
                parame.height = w;
                parame.width = w;
                topmargin = measuredHeight*285/583;
                bottommargin = measuredHeight*364/583;
                leftmargin = measuredWidth*625/712;
                rightmargin = measuredWidth*703/712;
                parame.setMargins(leftmargin,topmargin,rightmargin,bottommargin);
                ivGreen.setLayoutParams(parame);

                // Removing the listener after the first pass keeps later layouts from resizing the
                // images again.
                relBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; views must not be touched after this point.
        unbinder.unbind();
    }
}
