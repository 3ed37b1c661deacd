/*
 * Butter Knife view binding for ChoiceProvinceActivity: the constructor finds the province grid
 * and the root LinearLayout under a root view and assigns them to the activity's fields, and
 * unbind() sets them back to null. Binding must run after setContentView, since the activity
 * passes lay on right after binding.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class ChoiceProvinceActivity_ViewBinding implements Unbinder {
  private ChoiceProvinceActivity target;

  @UiThread
  public ChoiceProvinceActivity_ViewBinding(ChoiceProvinceActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceProvinceActivity_ViewBinding(ChoiceProvinceActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a different view type throws, naming the field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", VerticalGridView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceProvinceActivity target = this.target;
    // target is nulled on the first unbind(), so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.lay = null;
  }
}
