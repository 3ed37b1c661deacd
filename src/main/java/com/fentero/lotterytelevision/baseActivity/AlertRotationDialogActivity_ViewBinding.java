/*
 * Binds AlertRotationDialogActivity's five views by id into its fields, following ButterKnife's
 * generated-binding pattern. unbind() clears both the target and those fields.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AlertRotationDialogActivity_ViewBinding implements Unbinder {
  private AlertRotationDialogActivity target;

  @UiThread
  public AlertRotationDialogActivity_ViewBinding(AlertRotationDialogActivity target) {
    // Searches the whole window, starting from the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertRotationDialogActivity_ViewBinding(AlertRotationDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPosBtn = Utils.findRequiredViewAsType(source, R.id.tv_posBtn, "field 'tvPosBtn'", TextView.class);
    target.tvNegBtn = Utils.findRequiredViewAsType(source, R.id.tv_negBtn, "field 'tvNegBtn'", TextView.class);
    target.pllContent = Utils.findRequiredViewAsType(source, R.id.pll_content, "field 'pllContent'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertRotationDialogActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvPosBtn = null;
    target.tvNegBtn = null;
    target.pllContent = null;
  }
}
