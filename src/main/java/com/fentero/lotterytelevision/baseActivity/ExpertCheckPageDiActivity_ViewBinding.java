/*
 * Binds ExpertCheckPageDiActivity's one, two and three image fields to their views by id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. unbind
 * nulls its own target first, so calling it twice throws an IllegalStateException.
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
public class ExpertCheckPageDiActivity_ViewBinding implements Unbinder {
  private ExpertCheckPageDiActivity target;

  @UiThread
  public ExpertCheckPageDiActivity_ViewBinding(ExpertCheckPageDiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertCheckPageDiActivity_ViewBinding(ExpertCheckPageDiActivity target, View source) {
    this.target = target;

    // A missing id, or a view under source that is not an ImageView, throws an
    // IllegalStateException, so all three ids must be present in the current layout.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCheckPageDiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
    target.three = null;
  }
}
