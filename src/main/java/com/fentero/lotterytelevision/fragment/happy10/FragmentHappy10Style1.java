/*
 * Inflates the HAPPYTEN style-one layout, binds its title, main, bottom and scroll views, and
 * passes the scroll view to BaseFragment's initScroll and initView with the HAPPYTEN type. The
 * binding lives from onCreateView to onDestroyView.
 */
package com.fentero.lotterytelevision.fragment.happy10;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.happy10.style1.BottomView;
import com.fentero.lotterytelevision.view.happy10.style1.MainView;
import com.fentero.lotterytelevision.view.happy10.style1.TitleView;

public class FragmentHappy10Style1 extends BaseFragment {
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.bottom)
    public BottomView bottom;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    Unbinder unbinder;
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy_style1, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // scrollView is only non-null after the bind call above, so these base calls must stay
        // below it; initScroll gets 0 here where FragmentHappy10Style2 passes 1.
        super.initScroll(0, scrollView);
        super.initView(scrollView, AcacheString.HAPPYTEN, 1);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the base teardown runs with the views still bound; a second call
        // would throw because the binding has cleared its target.
        unbinder.unbind();
    }


}
