/*
 * Binds the three GridViews and three TextViews declared in ShuangSeWLForecastFragment to views
 * found by id in the inflated layout, verifying each view's class, and nulls them in unbind. Any
 * id that is absent or of another type makes construction throw, so the layout must supply all
 * six. unbind clears its own target reference before the fields, so calling it twice throws
 * IllegalStateException rather than repeating the clears.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast.fucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class ShuangSeWLForecastFragment_ViewBinding implements Unbinder {
  private ShuangSeWLForecastFragment target;

  @UiThread
  public ShuangSeWLForecastFragment_ViewBinding(ShuangSeWLForecastFragment target, View source) {
    this.target = target;

    target.weiFour = Utils.findRequiredViewAsType(source, R.id.wei_four, "field 'weiFour'", GridView.class);
    target.weiSix = Utils.findRequiredViewAsType(source, R.id.wei_six, "field 'weiSix'", GridView.class);
    target.weiEight = Utils.findRequiredViewAsType(source, R.id.wei_eight, "field 'weiEight'", GridView.class);
    target.tvWeisi = Utils.findRequiredViewAsType(source, R.id.tv_weisi, "field 'tvWeisi'", TextView.class);
    target.tvWeiliu = Utils.findRequiredViewAsType(source, R.id.tv_weiliu, "field 'tvWeiliu'", TextView.class);
    target.tvWeiba = Utils.findRequiredViewAsType(source, R.id.tv_weiba, "field 'tvWeiba'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuangSeWLForecastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiFour = null;
    target.weiSix = null;
    target.weiEight = null;
    target.tvWeisi = null;
    target.tvWeiliu = null;
    target.tvWeiba = null;
  }
}
