/*
 * Wires the views of a RiddleFourInOneFuFragment to its fields and later clears them again. The
 * constructor looks up each view by its resource id inside the inflated source view and stores it
 * on the target fragment. unbind reverses this by nulling the same fields. The two calls must come
 * in that order, and unbind may run only once per binding. The target reference is the only state
 * held between the two calls.
 */
package com.fentero.lotterytelevision.fragment.expert.riddle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the link between one fragment instance and its views. The fragment keeps this object as
 * its Unbinder and calls unbind when its view goes away.
 */
public class RiddleFourInOneFuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. A null value here is what marks the bindings as
   * already cleared.
   */
  private RiddleFourInOneFuFragment target;

  /**
   * Must run on the UI thread, after source has been inflated from a layout containing every id
   * below. The target is stored first so that unbind can find it again.
   */
  @UiThread
  public RiddleFourInOneFuFragment_ViewBinding(RiddleFourInOneFuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast to
    // the requested class. Its quoted field name only appears in that error message, so a layout
    // missing any one of these ids stops the whole bind.
    target.ivGuangong = Utils.findRequiredViewAsType(source, R.id.iv_guangong, "field 'ivGuangong'", RoundedImageView.class);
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
    target.tvIssGuangong = Utils.findRequiredViewAsType(source, R.id.tv_iss_guangong, "field 'tvIssGuangong'", TextView.class);
    // ivBowen is requested as RoundedImageView, so the layout's iv_bowen must be that class or a
    // subclass. The five coloured ImageViews after it need only be plain ImageViews.
    target.ivBowen = Utils.findRequiredViewAsType(source, R.id.iv_bowen, "field 'ivBowen'", RoundedImageView.class);
    target.ivBowenBlack = Utils.findRequiredViewAsType(source, R.id.iv_bowen_black, "field 'ivBowenBlack'", ImageView.class);
    target.ivBowenWhite = Utils.findRequiredViewAsType(source, R.id.iv_bowen_white, "field 'ivBowenWhite'", ImageView.class);
    target.ivBowenYellow = Utils.findRequiredViewAsType(source, R.id.iv_bowen_yellow, "field 'ivBowenYellow'", ImageView.class);
    target.ivBowenRed = Utils.findRequiredViewAsType(source, R.id.iv_bowen_red, "field 'ivBowenRed'", ImageView.class);
    target.ivBowenGreen = Utils.findRequiredViewAsType(source, R.id.iv_bowen_green, "field 'ivBowenGreen'", ImageView.class);
    target.tvIssBowen = Utils.findRequiredViewAsType(source, R.id.tv_iss_bowen, "field 'tvIssBowen'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvSevenNumber = Utils.findRequiredViewAsType(source, R.id.tv_seven_number, "field 'tvSevenNumber'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSixNumber = Utils.findRequiredViewAsType(source, R.id.tv_six_number, "field 'tvSixNumber'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvFiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_five_number, "field 'tvFiveNumber'", TextView.class);
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvIssTaiHu = Utils.findRequiredViewAsType(source, R.id.tv_iss_tai_hu, "field 'tvIssTaiHu'", TextView.class);
    // The field relGuanGong is bound to the id rel_guangong. Field names and id spellings do not
    // always match, so a rename has to update both sides.
    target.relGuanGong = Utils.findRequiredViewAsType(source, R.id.rel_guangong, "field 'relGuanGong'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper so that any overriding binding still runs this clearing step.
   */
  @Override
  @CallSuper
  public void unbind() {
    RiddleFourInOneFuFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so the binding no longer holds the
    // fragment even though the local copy is still used below.
    this.target = null;

    // Nulling every view field lets the old view hierarchy be collected while the fragment object
    // itself lives on. It also means those fields cannot be used until the fragment binds again.
    target.ivGuangong = null;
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
    target.tvIssGuangong = null;
    target.ivBowen = null;
    target.ivBowenBlack = null;
    target.ivBowenWhite = null;
    target.ivBowenYellow = null;
    target.ivBowenRed = null;
    target.ivBowenGreen = null;
    target.tvIssBowen = null;
    target.relBg = null;
    target.tvTitle = null;
    target.tvSeven = null;
    target.tvSevenNumber = null;
    target.tvSix = null;
    target.tvSixNumber = null;
    target.tvFive = null;
    target.tvFiveNumber = null;
    target.tvIss = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvIssTaiHu = null;
    target.relGuanGong = null;
  }
}
