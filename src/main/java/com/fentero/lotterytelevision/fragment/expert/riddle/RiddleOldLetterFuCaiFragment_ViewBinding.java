/*
 * Fills RiddleOldLetterFuCaiFragment's eight TextView fields from the view that ButterKnife.bind
 * passes in, and unbind sets every one back to null. The fragment binds in onCreateView and
 * unbinds in onDestroyView; a second unbind on the same instance throws.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class RiddleOldLetterFuCaiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared marker.
   */
  private RiddleOldLetterFuCaiFragment target;

  @UiThread
  public RiddleOldLetterFuCaiFragment_ViewBinding(RiddleOldLetterFuCaiFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from the layout or the view is not a TextView.
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSevenNumber = Utils.findRequiredViewAsType(source, R.id.tv_seven_number, "field 'tvSevenNumber'", TextView.class);
    target.tvSixNumber = Utils.findRequiredViewAsType(source, R.id.tv_six_number, "field 'tvSixNumber'", TextView.class);
    target.tvFiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_five_number, "field 'tvFiveNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a repeated unbind fail fast
    // instead of nulling the fields twice.
    RiddleOldLetterFuCaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIss = null;
    target.tvSeven = null;
    target.tvSix = null;
    target.tvFive = null;
    target.tvSevenNumber = null;
    target.tvSixNumber = null;
    target.tvFiveNumber = null;
    target.tvTitle = null;
  }
}
