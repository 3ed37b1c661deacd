/*
 * Assigns RiddleTaihuFragment's issue TextView and four riddle TextViews from the inflated layout,
 * and unbind nulls the same five fields. It is created through ButterKnife.bind in the fragment.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class RiddleTaihuFragment_ViewBinding implements Unbinder {
  private RiddleTaihuFragment target;

  @UiThread
  public RiddleTaihuFragment_ViewBinding(RiddleTaihuFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw IllegalStateException
    // with the quoted field name.
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleTaihuFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIss = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
  }
}
