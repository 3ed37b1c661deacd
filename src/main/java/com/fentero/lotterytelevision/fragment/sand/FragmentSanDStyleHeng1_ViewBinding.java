/*
 * ButterKnife binder for FragmentSanDStyleHeng1. It assigns top, mainView and bottom from the
 * inflated landscape layout and sets them back to null on unbind. This layout has no scroll view,
 * and unbind works once per instance.
 */
package com.fentero.lotterytelevision.fragment.sand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.sand.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.sand.styleheng1.MainView;
import com.fentero.lotterytelevision.view.sand.styleheng1.TitleView;

public class FragmentSanDStyleHeng1_ViewBinding implements Unbinder {
    private FragmentSanDStyleHeng1 target;

    @UiThread
    public FragmentSanDStyleHeng1_ViewBinding(FragmentSanDStyleHeng1 target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has a different class, so the layout
        // must contain all three ids with matching types.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSanDStyleHeng1 target = this.target;
        // A null target shows the bindings were already cleared, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be collected while the fragment instance
        // survives.
        target.top = null;
        target.mainView = null;
        target.bottom = null;
    }
}
