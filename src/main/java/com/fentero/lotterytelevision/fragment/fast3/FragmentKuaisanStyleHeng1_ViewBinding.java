/*
 * Fills the three view fields of FragmentKuaisanStyleHeng1 from the inflated view by id and type,
 * and clears them again on unbind; this is the object ButterKnife.bind returns to the fragment.
 */
package com.fentero.lotterytelevision.fragment.fast3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.kuai3.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.kuai3.styleheng1.MainView;
import com.fentero.lotterytelevision.view.kuai3.styleheng1.TitleView;

public class FragmentKuaisanStyleHeng1_ViewBinding implements Unbinder {
  private FragmentKuaisanStyleHeng1 target;

  @UiThread
  public FragmentKuaisanStyleHeng1_ViewBinding(FragmentKuaisanStyleHeng1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type,
    // so a mismatched layout fails here when the view is created.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKuaisanStyleHeng1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    target.top = null;
    target.mainView = null;
    target.bottom = null;
  }
}
