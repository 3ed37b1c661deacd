/*
 * Connects FragmentElevenStyle7's fields to its layout, typing top as MainTopView and bottom as
 * MainBottomView from the style8 package. The constructor resolves each id under source and writes
 * the view into the fragment; unbind reverses this. ButterKnife.bind creates one instance per
 * onCreateView, and the fragment's onDestroyView calls unbind on it.
 */
package com.fentero.lotterytelevision.fragment.eleven;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.eleven5.style8.MainBottomView;
import com.fentero.lotterytelevision.view.eleven5.style8.MainTopView;
import com.fentero.lotterytelevision.view.eleven5.style8.MainView;

public class FragmentElevenStyle7_ViewBinding implements Unbinder {
  private FragmentElevenStyle7 target;

  @UiThread
  public FragmentElevenStyle7_ViewBinding(FragmentElevenStyle7 target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if R.id.top is absent or is not a MainTopView;
    // changing the field type means changing this class too.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", MainTopView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", MainBottomView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentElevenStyle7 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above rejects any later unbind.
    this.target = null;

    // Clearing the fields stops the fragment from holding on to a destroyed view tree.
    target.top = null;
    target.bottom = null;
    target.mainView = null;
    target.scrollView = null;
  }
}
