/*
 * Inflates a layout with title, main, bottom and scroll views, binds them, and makes a tap on the
 * main view open TrendSutUpActivity for the HAPPYTEN lottery type. Unlike the style-one fragments
 * it does not pass the scroll view to BaseFragment, and the binding kept in unbinder is released
 * in onDestroyView.
 */
package com.fentero.lotterytelevision.fragment.happy10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.baseActivity.TrendSutUpActivity;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.view.happy10.style3heng.BottomView;
import com.fentero.lotterytelevision.view.happy10.style3heng.MainView;
import com.fentero.lotterytelevision.view.happy10.style3heng.TitleView;

public class FragmentHappy10Style1Heng extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.bottom)
    public BottomView bottom;
    /**
     * Bound as a plain android ScrollView rather than MyScrollView, so the layout element only
     * needs to be a ScrollView.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    Context context;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy_heng_one, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow the bind call, since mainView is filled by it.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is fetched at tap time from ActivityManager rather than through
                // getActivity(), and its selectedPosition goes into the several extra.
                TrendActivityHeng activity = (TrendActivityHeng) ActivityManager.getInstance().getActivity(TrendActivityHeng.class);
                Intent intent = new Intent(activity, TrendSutUpActivity.class);
                intent.putExtra("several", activity.selectedPosition);
                intent.putExtra("lotteryType", AcacheString.HAPPYTEN);
                intent.putExtra("hengShu", "0");
                activity.startActivity(intent);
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
