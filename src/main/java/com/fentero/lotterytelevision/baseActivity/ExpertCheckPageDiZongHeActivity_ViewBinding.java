/*
 * Binds the one and two image fields of ExpertCheckPageDiZongHeActivity by id, using the window
 * decor view when no root is given, and nulls them again in unbind.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

/** @noinspection ALL*/
public class ExpertCheckPageDiZongHeActivity_ViewBinding implements Unbinder {
  private ExpertCheckPageDiZongHeActivity target;

  @UiThread
  public ExpertCheckPageDiZongHeActivity_ViewBinding(ExpertCheckPageDiZongHeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertCheckPageDiZongHeActivity_ViewBinding(ExpertCheckPageDiZongHeActivity target, View source) {
    this.target = target;

    // If either id is missing, or is found as another view type, an IllegalStateException is
    // thrown and binding stops.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCheckPageDiZongHeActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
  }
}
