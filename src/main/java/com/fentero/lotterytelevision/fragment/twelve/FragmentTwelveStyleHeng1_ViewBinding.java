/*
 * Connects a FragmentTwelveStyleHeng1 to its heng1 TitleView, BottomView and MainView; the
 * constructor assigns the three fields from source and unbind nulls them again.
 */
package com.fentero.lotterytelevision.fragment.twelve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.twelve5.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.twelve5.styleheng1.MainView;
import com.fentero.lotterytelevision.view.twelve5.styleheng1.TitleView;

public class FragmentTwelveStyleHeng1_ViewBinding implements Unbinder {
  private FragmentTwelveStyleHeng1 target;

  @UiThread
  public FragmentTwelveStyleHeng1_ViewBinding(FragmentTwelveStyleHeng1 target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    // mainView must be bound here before FragmentTwelveStyleHeng1 attaches its click listener;
    // otherwise that call would meet a null field.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwelveStyleHeng1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, any further unbind throws instead of nulling the fields twice.
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.mainView = null;
  }
}
