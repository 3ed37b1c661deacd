/*
 * Builds the second display style for the TWELVE_FIVE lottery key with the twelve5 style2 views.
 * onCreateView inflates fragment_twelve_two and binds the four annotated fields. It then passes
 * the scroll view to the inherited initScroll and initView. scrollView is null until bound, so the
 * bind step must stay ahead of those calls, and onDestroyView releases the binding.
 */
package com.fentero.lotterytelevision.fragment.twelve;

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
import com.fentero.lotterytelevision.view.twelve5.style2.BottomView;
import com.fentero.lotterytelevision.view.twelve5.style2.MainView;
import com.fentero.lotterytelevision.view.twelve5.style2.TitleView;

public class FragmentTwelveStyle2 extends BaseFragment {
    /**
     * Holds the binding from onCreateView. Unbinding it a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null root with attachToRoot false returns the view unattached, leaving placement to
        // the fragment manager.
        View view = inflater.inflate(R.layout.fragment_twelve_two, null, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // Passes 2 as the first argument, following 1 in the first TWELVE_FIVE style. The key and
        // the trailing 1 are the same across these styles.
        initScroll(2, scrollView);
        initView(scrollView, AcacheString.TWELVE_FIVE,1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls top, bottom, mainView and scrollView after the fragment's view is destroyed.
        unbinder.unbind();
    }
}
