/*
 * Fills and clears the four view fields of FragmentKuai3Style3. ButterKnife.bind creates this
 * object on the UI thread with the inflated root, and each field is looked up by id and type.
 * unbind nulls the fields and the stored fragment reference, which makes a second unbind fail.
 */
package com.fentero.lotterytelevision.fragment.fast3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.kuai3.style3.BottomView;
import com.fentero.lotterytelevision.view.kuai3.style3.MainView;
import com.fentero.lotterytelevision.view.kuai3.style3.TitleView;

public class FragmentKuai3Style3_ViewBinding implements Unbinder {
  private FragmentKuai3Style3 target;

  @UiThread
  public FragmentKuai3Style3_ViewBinding(FragmentKuai3Style3 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw IllegalStateException, with the
    // field named in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKuai3Style3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so the check above is what stops a repeated
    // unbind.
    this.target = null;

    target.scrollView = null;
    target.mainView = null;
    target.top = null;
    target.bottom = null;
  }
}
