/*
 * Fills the four view fields of FragmentTwelveStyle3 from an inflated layout and nulls them on
 * unbind. The constructor resolves each id in the source view and casts it to the field's style3
 * class. unbind clears the fields and the stored target, so each binding is released once.
 */
package com.fentero.lotterytelevision.fragment.twelve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.twelve5.style3.BottomView;
import com.fentero.lotterytelevision.view.twelve5.style3.MainView;
import com.fentero.lotterytelevision.view.twelve5.style3.TitleView;

public class FragmentTwelveStyle3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null afterwards, which marks release.
   */
  private FragmentTwelveStyle3 target;

  @UiThread
  public FragmentTwelveStyle3_ViewBinding(FragmentTwelveStyle3 target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field from the quoted text, when the id is missing
    // or the view has another type.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwelveStyle3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields lets the null check above catch any repeated unbind.
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.mainView = null;
    target.scrollView = null;
  }
}
