/*
 * Binds the one and two image fields of ExpertCheckPageGaoActivity by id, searching the window
 * decor view when no root is given, and nulls them in unbind.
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
public class ExpertCheckPageGaoActivity_ViewBinding implements Unbinder {
  private ExpertCheckPageGaoActivity target;

  @UiThread
  public ExpertCheckPageGaoActivity_ViewBinding(ExpertCheckPageGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertCheckPageGaoActivity_ViewBinding(ExpertCheckPageGaoActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, throws an IllegalStateException and stops
    // binding.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCheckPageGaoActivity target = this.target;
    // Because the target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
  }
}
