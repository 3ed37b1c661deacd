/*
 * Binds FullAdvActivity's full-screen image and its FullAdvHalf result card by id, following
 * ButterKnife's generated-binding pattern; unbind() clears them.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.FullAdvHalf;

public class FullAdvActivity_ViewBinding implements Unbinder {
  private FullAdvActivity target;

  @UiThread
  public FullAdvActivity_ViewBinding(FullAdvActivity target) {
    // Uses the window's decor view as the root, so both views must already be in the content view
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullAdvActivity_ViewBinding(FullAdvActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is another type, so a layout
    // change shows up at bind time.
    target.fullAdvHalf = Utils.findRequiredViewAsType(source, R.id.full_adv_half, "field 'fullAdvHalf'", FullAdvHalf.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullAdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes a second unbind throw "Bindings already cleared."
    this.target = null;

    target.fullAdvHalf = null;
    target.image = null;
  }
}
