/*
 * Fills and clears the view fields of FragmentElevenStyle2. The constructor looks up top, bottom,
 * mainView and scrollView by id in the inflated layout, checks that each is MainTopView,
 * MainBottomView, MainView or MyScrollView respectively, and stores it. unbind forgets the target
 * and sets those fields to null.
 */
package com.fentero.lotterytelevision.fragment.eleven;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.eleven5.style2.MainBottomView;
import com.fentero.lotterytelevision.view.eleven5.style2.MainTopView;
import com.fentero.lotterytelevision.view.eleven5.style2.MainView;

public class FragmentElevenStyle2_ViewBinding implements Unbinder {
  private FragmentElevenStyle2 target;

  @UiThread
  public FragmentElevenStyle2_ViewBinding(FragmentElevenStyle2 target, View source) {
    this.target = target;

    // A missing id or a view of another class here throws IllegalStateException that names the
    // field.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", MainTopView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", MainBottomView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentElevenStyle2 target = this.target;
    // The target is nulled before the fields, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.mainView = null;
    target.scrollView = null;
  }
}
