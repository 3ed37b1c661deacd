/*
 * Builds the scrolling PAISAN trend page from the fragment_paisan_style1 layout. onCreateView
 * inflates the layout, binds the title, bottom, main and scroll views, then passes the
 * MyScrollView to the BaseFragment helpers initScroll, with 0, and initView, with
 * AcacheString.PAISAN and 1; onDestroyView clears every bound field.
 */
package com.fentero.lotterytelevision.fragment.paisan;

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
import com.fentero.lotterytelevision.view.paisan.style1.BottomView;
import com.fentero.lotterytelevision.view.paisan.style1.MainView;
import com.fentero.lotterytelevision.view.paisan.style1.TitleView;

public class FragmentPaisanStyle1 extends BaseFragment {
    Unbinder unbinder;
    Context context;

    /**
     * The title, bottom and main views are public fields, while scrollView is package-private;
     * none of them is set before onCreateView binds or after onDestroyView.
     */
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paisan_style1, null, false);
        context = getActivity();
        // Must precede initScroll and initView, which both take scrollView.
        unbinder = ButterKnife.bind(this, view);
        //设置初始滚动到指定的位置
        initScroll(0, scrollView);
        //初始化页面
        initView(scrollView, AcacheString.PAISAN,1);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
