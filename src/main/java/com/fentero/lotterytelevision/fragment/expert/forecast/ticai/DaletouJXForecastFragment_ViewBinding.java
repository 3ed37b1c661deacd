/*
 * Binds the four views of DaletouJXForecastFragment: the constructor looks each one up by id and
 * assigns it to the fragment's field, and unbind nulls those fields. unbind first clears its own
 * target, so a second call throws IllegalStateException.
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

public class DaletouJXForecastFragment_ViewBinding implements Unbinder {
  private DaletouJXForecastFragment target;

  @UiThread
  public DaletouJXForecastFragment_ViewBinding(DaletouJXForecastFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not a GridView.
    target.twentyRed = Utils.findRequiredViewAsType(source, R.id.twenty_red, "field 'twentyRed'", GridView.class);
    target.twelveRed = Utils.findRequiredViewAsType(source, R.id.twelve_red, "field 'twelveRed'", GridView.class);
    target.tvTwenty = Utils.findRequiredViewAsType(source, R.id.tv_twenty, "field 'tvTwenty'", TextView.class);
    target.tvTwelve = Utils.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaletouJXForecastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twentyRed = null;
    target.twelveRed = null;
    target.tvTwenty = null;
    target.tvTwelve = null;
  }
}
