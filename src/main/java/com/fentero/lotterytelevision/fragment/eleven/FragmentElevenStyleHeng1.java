/*
 * Inflates a layout with a title, main and bottom view, binds them with ButterKnife, and makes a
 * tap on the main view open TrendSutUpActivity from the running TrendActivityHeng. The binder made
 * in onCreateView is released in onDestroyView, so the two calls must stay paired. The click
 * handler reads the activity's selectedPosition when the tap happens, not when the view is built,
 * so it passes whatever position is selected at that moment.
 */
package com.fentero.lotterytelevision.fragment.eleven;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.baseActivity.TrendSutUpActivity;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.view.eleven5.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.eleven5.styleheng1.MainView;
import com.fentero.lotterytelevision.view.eleven5.styleheng1.TitleView;

public class FragmentElevenStyleHeng1 extends BaseFragment {

    @BindView(R.id.top)
    TitleView top;
    @BindView(R.id.mainView)
    MainView mainView;
    @BindView(R.id.bottom)
    BottomView bottom;
    Unbinder unbinder;
    Context context;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not passed as parent, so the view is returned unattached and the
        // fragment manager adds it itself.
        View view = inflater.inflate(R.layout.fragment_eleven_heng_one, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity comes from ActivityManager rather than getActivity(), and that
                // activity both builds and launches the intent.
                TrendActivityHeng trendActivityHeng = (TrendActivityHeng) ActivityManager.getInstance().getActivity(TrendActivityHeng.class);
                Intent intent = new Intent(trendActivityHeng, TrendSutUpActivity.class);
                intent.putExtra("several", trendActivityHeng.selectedPosition);
                intent.putExtra("lotteryType", AcacheString.ELEVEN_FIVIVE);
                intent.putExtra("hengShu","0");
                trendActivityHeng.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
