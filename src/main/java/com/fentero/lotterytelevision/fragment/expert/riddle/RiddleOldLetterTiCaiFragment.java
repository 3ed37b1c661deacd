/*
 * Same screen as the FuCai variant but for code "pailie5": it shows three compound-number picks
 * and the issue in a handwritten-style font. onCreateView inflates its own layout, binds the views
 * through ButterKnife, sets the font and fetches the data once. The JSON reply is mapped with Gson
 * to NewRiddleBean, whose fushi fields fill the label/number rows. onDestroyView releases the
 * Unbinder captured at bind time.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.NewRiddleBean;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.okhttps.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;

public class RiddleOldLetterTiCaiFragment extends BaseFragment {
    /**
     * Held from ButterKnife.bind so onDestroyView can null the bound TextViews; it is only valid
     * after onCreateView has run.
     */
    Unbinder unbinder;
    Context context;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_seven_number)
    TextView tvSevenNumber;
    @BindView(R.id.tv_six_number)
    TextView tvSixNumber;
    @BindView(R.id.tv_five_number)
    TextView tvFiveNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Typeface typeFace;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riddle_oldletter_ticai, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // One asset font applied to the six label and number views; the issue and title views are
        // left as the layout defines them.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/tumipen.ttf");
        tvSeven.setTypeface(typeFace);
        tvSix.setTypeface(typeFace);
        tvFive.setTypeface(typeFace);
        tvFiveNumber.setTypeface(typeFace);
        tvSixNumber.setTypeface(typeFace);
        tvSevenNumber.setTypeface(typeFace);
        // Called only after ButterKnife.bind, since the callback needs the TextViews to be
        // assigned.
        getData();
        return view;
    }

    private void getData() {
        OkHttpUtils
                .get()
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
                            // A null fushi object, a short issue number or malformed JSON throws
                            // here; the catch below prints it, and any rows already set stay as
                            // written.
                            NewRiddleBean newRiddleBean = new Gson().fromJson(response, NewRiddleBean.class);
                            String fushiThree = newRiddleBean.getFushiDto().getFushiThree();
                            tvSeven.setText("七码复式：");
                            tvSevenNumber.setText(fushiThree);

                            String fushiTwo = newRiddleBean.getFushiDto().getFushiTwo();
                            tvSix.setText("六码复式：");
                            tvSixNumber.setText(fushiTwo);

                            String fushiOne = newRiddleBean.getFushiDto().getFushiOne();
                            tvFive.setText("五码复式：");
                            tvFiveNumber.setText(fushiOne);
                            // substring(length-3, length) keeps only the trailing three
                            // characters, so issue "2345678" is shown as "第678期"; fewer than three
                            // characters throws into the catch.
                            tvIss.setText("第"+newRiddleBean.getFushiDto().getIssueNumber().substring(newRiddleBean.getFushiDto().getIssueNumber().length()-3,newRiddleBean.getFushiDto().getIssueNumber().length())+"期");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
