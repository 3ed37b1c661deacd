/*
 * Connects RiddleHouyiFragment's HouYi view and two TextViews to the inflated layout, and clears
 * them again. ButterKnife.bind creates it from the fragment, and unbind must then be called once
 * when the view goes away.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.HouYi;

public class RiddleHouyiFragment_ViewBinding implements Unbinder {
  private RiddleHouyiFragment target;

  @UiThread
  public RiddleHouyiFragment_ViewBinding(RiddleHouyiFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view has another type, so layout and field types must agree.
    target.houyi = Utils.findRequiredViewAsType(source, R.id.houyi, "field 'houyi'", HouYi.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleHouyiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houyi = null;
    target.tvTitle = null;
    target.tvIss = null;
  }
}
