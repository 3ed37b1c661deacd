/*
 * Shows the qilecai lottery in its scrolling style-1 layout. onCreateView inflates the layout and
 * binds the title, main, bottom and scroll views through ButterKnife. It then passes the bound
 * scroll view to the BaseFragment helpers initScroll and initView, along with the
 * AcacheString.QILECAI key. The bound fields are valid from onCreateView until onDestroyView,
 * where the stored Unbinder sets them back to null.
 */
package com.fentero.lotterytelevision.fragment.qilecai;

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
import com.fentero.lotterytelevision.view.qilecai.style1.BottomView;
import com.fentero.lotterytelevision.view.qilecai.style1.MainView;
import com.fentero.lotterytelevision.view.qilecai.style1.TitleView;

/**
 * desc: 七乐彩的样式(放在滚动控件中)
 */
public class FragmentQilecaiOne extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView. Without it, the bound
     * views would stay referenced after the view tree is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    Context context;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The layout is inflated with a null parent and attachToRoot false, so the container's
        // layout params are not applied. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_qilecai_style1, null, false);
        context = getActivity();
        // Binding has to come before initScroll and initView, because scrollView stays null until
        // ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, view);
        initScroll(0, scrollView);
        initView(scrollView, AcacheString.QILECAI, 1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView, this releases the four bound views. Calling it twice would
        // throw, since the binder clears itself.
        unbinder.unbind();
    }
}
