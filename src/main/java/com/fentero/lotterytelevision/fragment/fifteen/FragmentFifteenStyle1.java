/*
 * Inflates the FIFTEEN style-one layout, binds its scroll, title, main and bottom views, and hands
 * the scroll view to BaseFragment's initScroll and initView with the FIFTEEN type. The binding
 * lives in unbinder from onCreateView until onDestroyView releases it.
 */
package com.fentero.lotterytelevision.fragment.fifteen;

import android.content.Context;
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
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.fifteen.style1.BottomView;
import com.fentero.lotterytelevision.view.fifteen.style1.MainView;
import com.fentero.lotterytelevision.view.fifteen.style1.TitleView;

public class FragmentFifteenStyle1 extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;

    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fifteen_style1, null, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // Both base calls need the bound scrollView, so they must stay after ButterKnife.bind;
        // called earlier they would receive null.
        super.initScroll(0, scrollView);
        super.initView(scrollView, AcacheString.FIFTEEN, 1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down, and throws if the binding was already cleared,
        // so it must happen only once per created view.
        unbinder.unbind();
    }


}
