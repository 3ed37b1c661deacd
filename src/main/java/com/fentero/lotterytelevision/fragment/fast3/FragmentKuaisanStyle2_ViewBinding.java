/*
 * Binds FragmentKuaisanStyle2's title, bottom, main and scroll views, in the order the fragment
 * declares them, and clears them again. Each view is looked up by id in the root handed to
 * ButterKnife.bind and checked against its field's type. unbind writes null into every field and
 * drops the fragment reference, so it works only once.
 */
package com.fentero.lotterytelevision.fragment.fast3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.kuai3.style2.BottomView;
import com.fentero.lotterytelevision.view.kuai3.style2.MainView;
import com.fentero.lotterytelevision.view.kuai3.style2.TitleView;

public class FragmentKuaisanStyle2_ViewBinding implements Unbinder {
  private FragmentKuaisanStyle2 target;

  @UiThread
  public FragmentKuaisanStyle2_ViewBinding(FragmentKuaisanStyle2 target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TitleView, this throws IllegalStateException and
    // names the field.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKuaisanStyle2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes the check above reject a second unbind.
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.mainView = null;
    target.scrollView = null;
  }
}
