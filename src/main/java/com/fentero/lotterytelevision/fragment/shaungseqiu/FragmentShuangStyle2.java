/*
 * Builds the second display style for the SHUANGSEQIU lottery key, using the style2 title, main
 * and bottom view classes. onCreateView inflates fragment_shuang_style2 and binds the four
 * annotated fields. It then passes the bound scroll view to the inherited initScroll and initView.
 * scrollView is null until the bind step, so the bind must stay ahead of those calls, and
 * onDestroyView releases the binding.
 */
package com.fentero.lotterytelevision.fragment.shaungseqiu;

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
import com.fentero.lotterytelevision.view.shuang.style2.BottomView;
import com.fentero.lotterytelevision.view.shuang.style2.MainView;
import com.fentero.lotterytelevision.view.shuang.style2.TItleView;

public class FragmentShuangStyle2 extends BaseFragment {
    Context context;

    /**
     * Holds the binding returned in onCreateView. Calling unbind on it twice throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.top)
    public TItleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null root with attachToRoot false returns the view unattached, leaving it to the
        // fragment manager to place.
        View view = inflater.inflate(R.layout.fragment_shuang_style2, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Passes 1 as the first argument, where the first Shuang style passes 0. The lottery key
        // and the trailing 1 match that style.
        initScroll(1, scrollView);
        initView(scrollView, AcacheString.SHUANGSEQIU, 1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls top, bottom, mainView and scrollView after the view is destroyed.
        unbinder.unbind();
    }
}
