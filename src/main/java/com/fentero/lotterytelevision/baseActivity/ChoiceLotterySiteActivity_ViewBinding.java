/*
 * Butter Knife view binding for ChoiceLotterySiteActivity: the constructor finds the grid under a
 * root view and stores it in the activity's gridView field, and unbind() clears that field. The
 * rotated layout must already be in the window when binding runs, and unbind() works only once.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class ChoiceLotterySiteActivity_ViewBinding implements Unbinder {
  private ChoiceLotterySiteActivity target;

  @UiThread
  public ChoiceLotterySiteActivity_ViewBinding(ChoiceLotterySiteActivity target) {
    // Uses the decor view as the root, so the grid must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLotterySiteActivity_ViewBinding(ChoiceLotterySiteActivity target, View source) {
    this.target = target;

    // Throws if grid_view is missing or is not a VerticalGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", VerticalGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceLotterySiteActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
