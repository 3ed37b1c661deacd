/*
 * Shows the first Daletou display style. onCreateView inflates fragment_daletou_style1, binds the
 * title, main and bottom views plus the scroll container, then hands the scroll view to the base
 * class's initScroll and initView with the Daletou lottery key. onDestroyView releases those
 * bindings.
 */
package com.fentero.lotterytelevision.fragment.daletou;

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
import com.fentero.lotterytelevision.view.daletou.style1.BottomView;
import com.fentero.lotterytelevision.view.daletou.style1.MainVIew;
import com.fentero.lotterytelevision.view.daletou.style1.TitleView;

public class FragmentDaletouStyle1 extends BaseFragment {

    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;

    @BindView(R.id.mainView)
    public MainVIew mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    Unbinder unbinder;

    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_daletou_style1, null, false);
        context = getActivity();
        // Binding must come before initScroll, which receives scrollView; before this call that
        // field is still null.
        unbinder = ButterKnife.bind(this, inflate);
        // Style 2 passes 1 as the first argument; this style passes 0.
        initScroll(0, scrollView);
        //初始化头部，展示板，尾部的展示
        initView(scrollView, AcacheString.DALETOU, 1);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, top, bottom, mainView and scrollView are null until the view is created
        // again.
        unbinder.unbind();
    }
}
