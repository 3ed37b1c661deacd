/*
 * Connects the views of the four-in-one riddle layout to fields of RiddleFourInOneTiFragment and
 * later clears them again. The constructor looks up each id in the inflated source view, checks
 * the view's class and writes it into the matching fragment field, so the fragment can use these
 * fields only after the constructor has run. unbind() reverses this by nulling every field the
 * constructor set, and a second call fails because the stored target is already gone.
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
import com.fentero.lotterytelevision.view.HouYi;
import com.makeramen.roundedimageview.RoundedImageView;

public class RiddleFourInOneTiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private RiddleFourInOneTiFragment target;

  @UiThread
  public RiddleFourInOneTiFragment_ViewBinding(RiddleFourInOneTiFragment target, View source) {
    this.target = target;

    // Each lookup requires a view under that id and of the given class, or ButterKnife throws with
    // the quoted field name in its message. The view under R.id.houyi must therefore be a HouYi
    // and the one under iv_bowen a RoundedImageView.
    target.houyi = Utils.findRequiredViewAsType(source, R.id.houyi, "field 'houyi'", HouYi.class);
    target.tvTitleHouyi = Utils.findRequiredViewAsType(source, R.id.tv_title_houyi, "field 'tvTitleHouyi'", TextView.class);
    target.tvIssHouyi = Utils.findRequiredViewAsType(source, R.id.tv_iss_houyi, "field 'tvIssHouyi'", TextView.class);
    target.ivBowen = Utils.findRequiredViewAsType(source, R.id.iv_bowen, "field 'ivBowen'", RoundedImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvIssCaiShen = Utils.findRequiredViewAsType(source, R.id.tv_iss_caishen, "field 'tvIssCaiShen'", TextView.class);
    target.tvTitleCaiShen = Utils.findRequiredViewAsType(source, R.id.tv_title_caishen, "field 'tvTitleCaiShen'", TextView.class);
    target.tvTitleLetter = Utils.findRequiredViewAsType(source, R.id.tv_title_letter, "field 'tvTitleLetter'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvSevenNumber = Utils.findRequiredViewAsType(source, R.id.tv_seven_number, "field 'tvSevenNumber'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSixNumber = Utils.findRequiredViewAsType(source, R.id.tv_six_number, "field 'tvSixNumber'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvFiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_five_number, "field 'tvFiveNumber'", TextView.class);
    target.tvIssLetter = Utils.findRequiredViewAsType(source, R.id.tv_iss_letter, "field 'tvIssLetter'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvIssKunlun = Utils.findRequiredViewAsType(source, R.id.tv_iss_kunlun, "field 'tvIssKunlun'", TextView.class);
    target.tvTitleKunlun = Utils.findRequiredViewAsType(source, R.id.tv_title_kunlun, "field 'tvTitleKunlun'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the guard, the clearing of this.target and the field resets
    // all work on the same fragment instance.
    RiddleFourInOneTiFragment target = this.target;
    // A second call to unbind() stops here, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 23 fields the constructor set, so the fragment keeps no view references after
    // its view is destroyed.
    target.houyi = null;
    target.tvTitleHouyi = null;
    target.tvIssHouyi = null;
    target.ivBowen = null;
    target.ivLeft = null;
    target.ivTop = null;
    target.ivRight = null;
    target.ivBottom = null;
    target.tvIssCaiShen = null;
    target.tvTitleCaiShen = null;
    target.tvTitleLetter = null;
    target.tvSeven = null;
    target.tvSevenNumber = null;
    target.tvSix = null;
    target.tvSixNumber = null;
    target.tvFive = null;
    target.tvFiveNumber = null;
    target.tvIssLetter = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvIssKunlun = null;
    target.tvTitleKunlun = null;
    target.relBg = null;
  }
}
