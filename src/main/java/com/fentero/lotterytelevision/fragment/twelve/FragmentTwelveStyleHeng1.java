/*
 * Shows the heng1 TWELVE_FIVE trend layout and, when its main view is clicked, opens
 * TrendSutUpActivity for the current selection. onCreateView inflates the layout and binds the
 * top, bottom and mainView fields before attaching the click listener, since mainView is null
 * until it is bound. onDestroyView unbinds them.
 */
package com.fentero.lotterytelevision.fragment.twelve;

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
import com.fentero.lotterytelevision.view.twelve5.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.twelve5.styleheng1.MainView;
import com.fentero.lotterytelevision.view.twelve5.styleheng1.TitleView;

public class FragmentTwelveStyleHeng1 extends BaseFragment {
    Context context;

    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twelve_heng_one, null, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener does not use this fragment's own activity; it asks ActivityManager
                // for the registered TrendActivityHeng, so that activity must be available when
                // the click happens.
                TrendActivityHeng main1 = (TrendActivityHeng) ActivityManager.getInstance().getActivity(TrendActivityHeng.class);
                Intent intent = new Intent(main1, TrendSutUpActivity.class);
                // "several" carries the activity's selectedPosition, "lotteryType" carries the
                // TWELVE_FIVE key and "hengShu" carries the string "0"; the new screen is started
                // from that activity, not from this fragment.
                intent.putExtra("several", main1.selectedPosition);
                intent.putExtra("lotteryType", AcacheString.TWELVE_FIVE);
                intent.putExtra("hengShu", "0");
                main1.startActivity(intent);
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
