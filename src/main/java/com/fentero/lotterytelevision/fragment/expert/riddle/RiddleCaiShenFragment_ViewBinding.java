/*
 * Binds the pailie5 fragment's annotated fields to views in its inflated layout and clears them on
 * unbind. The constructor resolves each id against the source view and assigns the typed result to
 * the fragment field. unbind nulls every field and its own target, so unbinding twice throws.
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

public class RiddleCaiShenFragment_ViewBinding implements Unbinder {
  private RiddleCaiShenFragment target;

  @UiThread
  public RiddleCaiShenFragment_ViewBinding(RiddleCaiShenFragment target, View source) {
    this.target = target;

    // Fails fast when the id is absent or the view type doesn't match; the quoted field name
    // appears in the error.
    target.ivBowen = Utils.findRequiredViewAsType(source, R.id.iv_bowen, "field 'ivBowen'", RoundedImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleCaiShenFragment target = this.target;
    // A cleared target means unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the destroyed view hierarchy be collected.
    target.ivBowen = null;
    target.ivLeft = null;
    target.ivTop = null;
    target.ivRight = null;
    target.ivBottom = null;
    target.tvIss = null;
    target.relBg = null;
    target.tvTitle = null;
  }
}
