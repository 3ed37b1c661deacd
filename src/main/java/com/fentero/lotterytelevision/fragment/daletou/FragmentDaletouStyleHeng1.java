/*
 * Shows the Daletou layout fragment_daletou_heng_one and, when its main view is clicked, starts
 * TrendSutUpActivity from the running TrendActivityHeng. onCreateView binds the title, main and
 * bottom views and calls neither initScroll nor initView. onDestroyView releases the bindings.
 */
package com.fentero.lotterytelevision.fragment.daletou;

import android.content.Context;
import android.content.Intent;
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
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.baseActivity.TrendSutUpActivity;
import com.fentero.lotterytelevision.fragment.BaseFragment;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.view.daletou.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.daletou.styleheng1.MainView;
import com.fentero.lotterytelevision.view.daletou.styleheng1.TitleView;

public class FragmentDaletouStyleHeng1 extends BaseFragment {

    @BindView(R.id.top)
    public TitleView top;
    @BindView(R.id.bottom)
    public BottomView bottom;
    @BindView(R.id.mainView)
    public MainView mainView;
    Unbinder unbinder;

    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_daletou_heng_one, null, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, inflate);
        // The listener is attached after binding because mainView is null until ButterKnife.bind
        // returns.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a TrendActivityHeng registered with ActivityManager at click time; the
                // lookup result is cast directly and then dereferenced.
                TrendActivityHeng activity = (TrendActivityHeng) ActivityManager.getInstance().getActivity(TrendActivityHeng.class);
                Intent intent = new Intent(activity, TrendSutUpActivity.class);
                // The position is read when the click happens, so it reflects the activity's
                // current selection rather than the one at creation.
                intent.putExtra("several", activity.selectedPosition);
                intent.putExtra("lotteryType", AcacheString.DALETOU);
                // hengShu is passed as the string "0", not an int, so the receiver must read it as
                // a string.
                intent.putExtra("hengShu", "0");
                activity.startActivity(intent);
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
