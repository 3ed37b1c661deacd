/*
 * Shows a four-digit "pailie5" expert pick as digit images arranged left, top, right and bottom
 * over a background, plus an issue label. onCreateView binds the views, registers a one-time
 * layout listener that sizes and places the four images against the measured background, and
 * starts an asynchronous GET. The callback parses the JSON with Gson, picks a drawable for each
 * digit token, loads it with Glide and writes the issue label. Both the layout listener and the
 * callback act on the bound view fields, which onDestroyView clears through the unbinder.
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
 * 排列5
 */
public class RiddleCaiShenFragment extends BaseFragment {

    @BindView(R.id.iv_bowen)
    RoundedImageView ivBowen;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The four digit slots; the callback fills them in the order left, top, right, bottom.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Taken from getActivity when the view is created; Glide uses it in the network callback.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riddle_caishen,null,false);
        // Binding must come before initImage and getData, since both read bound fields.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initImage();
        getData();
        return view;
    }


    /**
     * 拿布文
     */
    private void getData() {
        // Requests the riddle data for the "pailie5" code; results arrive on the callback below.
        OkHttpUtils
                .get()
                .addParams("code","pailie5")
                .url(UrlIds.EXPERT_RIDDLE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, leaving the previous images and label in place.
                        e.printStackTrace();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            NewRiddleBean newRiddleBean = new Gson().fromJson(response,NewRiddleBean.class);
                            // Spaces become commas so mixed separators split alike, e.g. "3 7,1 9"
                            // gives ["3","7","1","9"]; fewer than four tokens throws in the loop
                            // and is caught below.
                            String[] split = newRiddleBean.getBowenDto().getFushiOne().
                                    replace(" ", ",").
                                    split(",");
                            // Token i goes to image i: 0 left, 1 top, 2 right, 3 bottom.
                            List<ImageView> imgList = new ArrayList<>();
                            imgList.add(ivLeft);
                            imgList.add(ivTop);
                            imgList.add(ivRight);
                            imgList.add(ivBottom);

                            // Kept across iterations, so a token outside "0".."9" reuses the
                            // previous slot's drawable (0 for the first).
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

                            // Keeps the last three characters of the issue number, e.g. "7654321"
                            // gives "第321期"; shorter strings throw and are caught.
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
        // Measured sizes are only known after layout, so positioning waits for the first global
        // layout pass.
        relBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = relBg.getMeasuredHeight();
                int measuredWidth = relBg.getMeasuredWidth();
                /**
                 * HEIGHT=644
                 * WIDTH=788
                 */
                RelativeLayout.LayoutParams p = null;
                p = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
                int topmargin;
                int leftmargin;
                // Height and width are scaled separately on the 644 x 788 reference, so the slots
                // stretch with the background's aspect; e.g. a 1288 x 1576 background gives 170 x
                // 170, while 1288 x 788 gives 170 x 85.
                int w = measuredHeight*85/644;
                p.height = w;
                w = measuredWidth*85/788;
                p.width = w;
                // Only the top and left margins are set, so each image is placed by its offset
                // from the background's top-left corner, e.g. a height of 1288 gives a top of
                // 1288*311/644 = 622.
                topmargin = measuredHeight*311/644;
                leftmargin = measuredWidth*443/788;
                p.setMargins(leftmargin,topmargin,0,0);
                ivLeft.setLayoutParams(p);

                p = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
                w = measuredHeight*85/644;
                p.height = w;
                w = measuredWidth*85/788;
                p.width = w;
                topmargin = measuredHeight*230/644;
                leftmargin = measuredWidth*535/788;
                p.setMargins(leftmargin,topmargin,0,0);
                ivTop.setLayoutParams(p);

                p = (RelativeLayout.LayoutParams) ivRight.getLayoutParams();
                w = measuredHeight*85/644;
                p.height = w;
                w= measuredWidth*85/788;
                p.width = w;
                topmargin = measuredHeight*315/644;
                leftmargin = measuredWidth*624/788;
                p.setMargins(leftmargin,topmargin,0,0);
                ivRight.setLayoutParams(p);

                p = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();
                w = measuredHeight*85/644;
                p.height = w;
                w = measuredWidth*85/788;
                p.width = w;
                topmargin = measuredHeight*399/644;
                leftmargin = measuredWidth*534/788;
                p.setMargins(leftmargin,topmargin,0,0);
                ivBottom.setLayoutParams(p);

                // Runs once: the listener removes itself so later layouts don't recompute the
                // positions.
                relBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; nothing may use them after this.
        unbinder.unbind();
    }
}
