/*
 * Shows the second classic layout style of the Kuai3 trend screen, using views from the style2
 * package. The fragment inflates fragment_kuaisan_style2 and binds its four views with ButterKnife
 * before it passes the bound scroll view to the inherited initScroll and initView. onDestroyView
 * releases the bindings, so the fields are null once the view is destroyed.
 */
package com.fentero.lotterytelevision.fragment.fast3;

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
import com.fentero.lotterytelevision.view.kuai3.style2.BottomView;
import com.fentero.lotterytelevision.view.kuai3.style2.MainView;
import com.fentero.lotterytelevision.view.kuai3.style2.TitleView;

public class FragmentKuaisanStyle2 extends BaseFragment {

    Context context;
    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root's layout parameters from the layout file are not applied;
        // the receiving container decides its size.
        View root = inflater.inflate(R.layout.fragment_kuaisan_style2, null, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, root);
        // Of the scroll-based variants, only this one passes 2; the other arguments match theirs.
        initScroll(2, scrollView);
        initView(scrollView, AcacheString.KUAISAN, 1);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the binding, which throws IllegalStateException if it
        // has already been unbound.
        unbinder.unbind();
    }
}
