/*
 * Builds display style 7 from layout fragment_eleven_eight. Unlike most sibling styles, its top
 * and bottom fields use the style8 MainTopView and MainBottomView classes. After inflation,
 * ButterKnife binds the fields, then scrollView goes to initScroll with 7 and to initView. The
 * Unbinder kept from binding clears the fields in onDestroyView.
 */
package com.fentero.lotterytelevision.fragment.eleven;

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
import com.fentero.lotterytelevision.view.eleven5.style8.MainBottomView;
import com.fentero.lotterytelevision.view.eleven5.style8.MainTopView;
import com.fentero.lotterytelevision.view.eleven5.style8.MainView;

public class FragmentElevenStyle7 extends BaseFragment {

    /**
     * The field is named top but typed MainTopView; the binding class must use the same type for
     * the lookup.
     */
    @BindView(R.id.top)
    public MainTopView top;
    @BindView(R.id.bottom)
    public MainBottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.fragment_eleven_eight, null, false);

        context = getActivity();
        // scrollView is assigned by this call, so the setup calls below depend on running after
        // it.
        unbinder = ButterKnife.bind(this, views);

        // 7 selects this style; the ELEVEN_FIVIVE constant and 1 match every sibling fragment.
        initScroll(7,scrollView);
        initView(scrollView, AcacheString.ELEVEN_FIVIVE,1);

        return views;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder must have been set by onCreateView; unbinding twice throws
        // IllegalStateException from the binding.
        unbinder.unbind();
    }
}
