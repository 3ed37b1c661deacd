/*
 * Binds the 3d fragment's annotated fields to views in its inflated layout and clears them again
 * on unbind. The constructor looks up each id in the source view and stores the result in the
 * matching field. unbind nulls those fields and its own target reference, so a second call fails
 * instead of silently doing nothing.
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

public class RiddleBoWenFragment_ViewBinding implements Unbinder {
  private RiddleBoWenFragment target;

  @UiThread
  public RiddleBoWenFragment_ViewBinding(RiddleBoWenFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the field text is used in that
    // error message.
    target.ivBowen = Utils.findRequiredViewAsType(source, R.id.iv_bowen, "field 'ivBowen'", RoundedImageView.class);
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.ivWhite = Utils.findRequiredViewAsType(source, R.id.iv_white, "field 'ivWhite'", ImageView.class);
    target.ivYellow = Utils.findRequiredViewAsType(source, R.id.iv_yellow, "field 'ivYellow'", ImageView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.ivGreen = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'ivGreen'", ImageView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleBoWenFragment target = this.target;
    // A null target means unbind already ran; calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the fragment's view is destroyed.
    target.ivBowen = null;
    target.ivBlack = null;
    target.ivWhite = null;
    target.ivYellow = null;
    target.ivRed = null;
    target.ivGreen = null;
    target.relBg = null;
    target.tvIss = null;
  }
}
