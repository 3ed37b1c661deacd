/*
 * Binds the fifteen views of the Guangong riddle layout into RiddleGuangongFragment fields and
 * clears them again. The constructor must run before the fragment's initImage and getData use
 * those fields, and unbind() nulls all fifteen and fails if it is called a second time.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RiddleGuangongFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks that the bindings were already cleared.
   */
  private RiddleGuangongFragment target;

  @UiThread
  public RiddleGuangongFragment_ViewBinding(RiddleGuangongFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes ButterKnife throw with the quoted field
    // name in its message. For example, iv_bowen must be a RoundedImageView and rel_bg a
    // RelativeLayout.
    target.ivBowen = Utils.findRequiredViewAsType(source, R.id.iv_bowen, "field 'ivBowen'", RoundedImageView.class);
    target.redOne = Utils.findRequiredViewAsType(source, R.id.red_one, "field 'redOne'", TextView.class);
    target.redTwo = Utils.findRequiredViewAsType(source, R.id.red_two, "field 'redTwo'", TextView.class);
    target.redThree = Utils.findRequiredViewAsType(source, R.id.red_three, "field 'redThree'", TextView.class);
    target.redFour = Utils.findRequiredViewAsType(source, R.id.red_four, "field 'redFour'", TextView.class);
    target.redFive = Utils.findRequiredViewAsType(source, R.id.red_five, "field 'redFive'", TextView.class);
    target.redSix = Utils.findRequiredViewAsType(source, R.id.red_six, "field 'redSix'", TextView.class);
    target.redSeven = Utils.findRequiredViewAsType(source, R.id.red_seven, "field 'redSeven'", TextView.class);
    target.redEight = Utils.findRequiredViewAsType(source, R.id.red_eight, "field 'redEight'", TextView.class);
    target.blueOne = Utils.findRequiredViewAsType(source, R.id.blue_one, "field 'blueOne'", TextView.class);
    target.blueTwo = Utils.findRequiredViewAsType(source, R.id.blue_two, "field 'blueTwo'", TextView.class);
    target.blueThree = Utils.findRequiredViewAsType(source, R.id.blue_three, "field 'blueThree'", TextView.class);
    target.blueFour = Utils.findRequiredViewAsType(source, R.id.blue_four, "field 'blueFour'", TextView.class);
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleGuangongFragment target = this.target;
    // A second call throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the fragment holds no view references, which is what onDestroyView relies
    // on.
    target.ivBowen = null;
    target.redOne = null;
    target.redTwo = null;
    target.redThree = null;
    target.redFour = null;
    target.redFive = null;
    target.redSix = null;
    target.redSeven = null;
    target.redEight = null;
    target.blueOne = null;
    target.blueTwo = null;
    target.blueThree = null;
    target.blueFour = null;
    target.tvIss = null;
    target.relBg = null;
  }
}
