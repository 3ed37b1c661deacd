/*
 * Butter Knife view binding for ChoiceCityActivity: the constructor looks up the province name
 * label and the grid under a root view and assigns them to the activity's fields, and unbind()
 * clears them again. Binding has to happen after the layout is set, and only one unbind() call is
 * allowed.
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

public class ChoiceCityActivity_ViewBinding implements Unbinder {
  private ChoiceCityActivity target;

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target) {
    // Takes the decor view as root, so the content view must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_province_name, "field 'tvProvinceName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", VerticalGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCityActivity target = this.target;
    // The first unbind() nulls target, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvinceName = null;
    target.gridView = null;
  }
}
