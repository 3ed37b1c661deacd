/*
 * Assigns the title, main and bottom views of FragmentDaletouStyleHeng1 from its inflated layout
 * and clears them on unbind; no scroll view is bound for this style.
 */
package com.fentero.lotterytelevision.fragment.daletou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.daletou.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.daletou.styleheng1.MainView;
import com.fentero.lotterytelevision.view.daletou.styleheng1.TitleView;

public class FragmentDaletouStyleHeng1_ViewBinding implements Unbinder {
  private FragmentDaletouStyleHeng1 target;

  @UiThread
  public FragmentDaletouStyleHeng1_ViewBinding(FragmentDaletouStyleHeng1 target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    // mainView must exist here because the fragment attaches its click listener right after
    // binding.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDaletouStyleHeng1 target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.mainView = null;
  }
}
