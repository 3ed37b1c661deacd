/*
 * Butter Knife view binding for CheckPlayClassActivity: the constructor finds the vertical grid
 * and the sure text view under a root view and stores them in the activity's fields, and unbind()
 * sets those fields back to null. The binding must be created before the activity reads those
 * fields, and unbind() can succeed only once.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class CheckPlayClassActivity_ViewBinding implements Unbinder {
  private CheckPlayClassActivity target;

  @UiThread
  public CheckPlayClassActivity_ViewBinding(CheckPlayClassActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPlayClassActivity_ViewBinding(CheckPlayClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a VerticalGridView, and
    // the quoted field name appears in that error.
    target.vertical = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'vertical'", VerticalGridView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPlayClassActivity target = this.target;
    // Because target is nulled on the first call, a second unbind() throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertical = null;
    target.sure = null;
  }
}
