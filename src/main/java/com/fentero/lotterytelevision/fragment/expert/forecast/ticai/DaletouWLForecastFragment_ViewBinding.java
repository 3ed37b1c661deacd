/*
 * Binds DaletouWLForecastFragment's two title TextViews and two GridViews by id, and unbind sets
 * them back to null. Clearing target first makes unbind single-use: a repeated call throws
 * IllegalStateException.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast.ticai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class DaletouWLForecastFragment_ViewBinding implements Unbinder {
  private DaletouWLForecastFragment target;

  @UiThread
  public DaletouWLForecastFragment_ViewBinding(DaletouWLForecastFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without the id, or with a view of another type, fails
    // at bind time with the quoted field name in the message.
    target.tvWeisi = Utils.findRequiredViewAsType(source, R.id.tv_weisi, "field 'tvWeisi'", TextView.class);
    target.tvWeiliu = Utils.findRequiredViewAsType(source, R.id.tv_weiliu, "field 'tvWeiliu'", TextView.class);
    target.weiFour = Utils.findRequiredViewAsType(source, R.id.wei_four, "field 'weiFour'", GridView.class);
    target.weiSix = Utils.findRequiredViewAsType(source, R.id.wei_six, "field 'weiSix'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaletouWLForecastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeisi = null;
    target.tvWeiliu = null;
    target.weiFour = null;
    target.weiSix = null;
  }
}
