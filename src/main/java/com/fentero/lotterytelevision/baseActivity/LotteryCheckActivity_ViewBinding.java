/*
 * Connects LotteryCheckActivity's two grids, play-name text and container to views found by id,
 * and nulls them on unbind. Binding through the window decor view works only after the activity's
 * rotated layout has been inserted, which is why the activity binds after doRonate.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class LotteryCheckActivity_ViewBinding implements Unbinder {
  private LotteryCheckActivity target;

  @UiThread
  public LotteryCheckActivity_ViewBinding(LotteryCheckActivity target) {
    // Searches from the window's decor view, covering every view the activity has added.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryCheckActivity_ViewBinding(LotteryCheckActivity target, View source) {
    this.target = target;

    target.gdZuo = Utils.findRequiredViewAsType(source, R.id.gd_zuo, "field 'gdZuo'", VerticalGridView.class);
    target.gdYou = Utils.findRequiredViewAsType(source, R.id.gd_you, "field 'gdYou'", VerticalGridView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryCheckActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdZuo = null;
    target.gdYou = null;
    target.playName = null;
    target.lay = null;
  }
}
