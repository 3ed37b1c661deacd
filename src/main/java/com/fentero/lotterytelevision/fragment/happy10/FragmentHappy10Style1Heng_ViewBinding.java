/*
 * Binds the four view fields of FragmentHappy10Style1Heng to views found by id in the inflated
 * layout, checking each against its expected class, and nulls them on unbind so the fragment stops
 * referencing the destroyed view tree.
 */
package com.fentero.lotterytelevision.fragment.happy10;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.happy10.style3heng.BottomView;
import com.fentero.lotterytelevision.view.happy10.style3heng.MainView;
import com.fentero.lotterytelevision.view.happy10.style3heng.TitleView;

public class FragmentHappy10Style1Heng_ViewBinding implements Unbinder {
  private FragmentHappy10Style1Heng target;

  @UiThread
  public FragmentHappy10Style1Heng_ViewBinding(FragmentHappy10Style1Heng target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    // The scroll view is checked against android.widget.ScrollView, matching the field's declared
    // type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHappy10Style1Heng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of running again.
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.mainView = null;
    target.scrollView = null;
  }
}
