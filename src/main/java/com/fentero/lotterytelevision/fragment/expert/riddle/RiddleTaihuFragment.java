/*
 * Shows four three-character riddle lines and their issue for code "3d", and keeps refreshing
 * while the view exists. onCreateView binds the views, applies a brush font, fetches once and then
 * starts an Rx interval that calls getData every 10 seconds on the main thread. Each response is
 * parsed with Gson and only redraws when the issue number differs from the one stored in iss.
 * onDestroyView unbinds the views and disposes the interval so polling stops with the view.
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class RiddleTaihuFragment extends BaseFragment {


    Context context;
    @BindView(R.id.tv_iss)
    TextView tvIss;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    /**
     * Last issue number drawn; starting empty lets the first response with a non-empty issue
     * render.
     */
    String iss = "";
    Unbinder unbinder;

    /**
     * Handle for the 10-second poll, disposed in onDestroyView.
     */
    Disposable pollingExpert;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riddle_taihu, null, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf");
        tvOne.setTypeface(typeface);
        tvTwo.setTypeface(typeface);
        tvThree.setTypeface(typeface);
        tvFour.setTypeface(typeface);
        getData();
        // The first tick comes 10 seconds after creation, so the immediate getData call above
        // covers the initial load; later ticks arrive on the main thread.
        pollingExpert = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> getData());
        return view;
    }


    private void getData() {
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
                            NewRiddleBean newRiddleBean = new Gson().fromJson(response, NewRiddleBean.class);
                            String issueNumber = newRiddleBean.getTaihuDto().getIssueNumber();
                            // Skips redrawing when a poll returns the issue already on screen.
                            if (!iss.equals(issueNumber)) {
                                iss = newRiddleBean.getTaihuDto().getIssueNumber();
                                // The riddle string is split on commas and needs at least four
                                // parts of at least three characters each; otherwise an exception
                                // is thrown and caught below.
                                String[] split = newRiddleBean.getTaihuDto().getRiddle().split(",");

                                tvOne.setText(getRiddle(split[0]));
                                tvTwo.setText(getRiddle(split[1]));
                                tvThree.setText(getRiddle(split[2]));
                                tvFour.setText(getRiddle(split[3]));
                                tvIss.setText("第"+newRiddleBean.getTaihuDto().getIssueNumber().substring(newRiddleBean.getTaihuDto().getIssueNumber().length()-3,newRiddleBean.getTaihuDto().getIssueNumber().length())+"期");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Spaces out the first three characters of one riddle part: "abcd" gives "a   b   c", dropping
     * anything after the third.
     */
    private String getRiddle(String data){
        return data.substring(0, 1) + "   " + data.substring(1, 2) + "   " + data.substring(2, 3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing stops further getData calls, which would otherwise keep writing to the views
        // that unbind has just nulled.
        if (pollingExpert != null && !pollingExpert.isDisposed()) {
            pollingExpert.dispose();
        }
    }
}
