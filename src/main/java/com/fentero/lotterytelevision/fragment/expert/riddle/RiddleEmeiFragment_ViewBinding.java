/*
 * Butter Knife binding for RiddleEmeiFragment. The constructor looks up four TextViews by id in
 * the inflated source and writes them into the fragment's fields. findRequiredViewAsType throws if
 * a view is missing or has another type. unbind nulls those fields again.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class RiddleEmeiFragment_ViewBinding implements Unbinder {
  private RiddleEmeiFragment target;

  @UiThread
  public RiddleEmeiFragment_ViewBinding(RiddleEmeiFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleEmeiFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvIss = null;
  }
}
