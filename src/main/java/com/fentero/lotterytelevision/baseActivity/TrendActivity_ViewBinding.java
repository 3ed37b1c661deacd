/*
 * Looks up each view TrendActivity needs by resource id and stores it in the activity's matching
 * field, then clears those fields again on unbind. The constructor must run after the activity's
 * content view is set, because every lookup is required and throws when the id is missing from the
 * tree or the view is of another type. Each binding may be unbound once; a second call throws.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.FullAdv;
import com.fentero.lotterytelevision.view.FullAdvHalf;
import com.fentero.lotterytelevision.view.MarqueeText;
import com.fentero.lotterytelevision.view.MissView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class TrendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TrendActivity target;

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.missView = Utils.findRequiredViewAsType(source, R.id.missView, "field 'missView'", MissView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MarqueeText.class);
    target.pNotice = Utils.findRequiredViewAsType(source, R.id.p_notice, "field 'pNotice'", PercentRelativeLayout.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    target.layAdv = Utils.findRequiredViewAsType(source, R.id.lay_adv, "field 'layAdv'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", PercentLinearLayout.class);
    target.ivAdvQr = Utils.findRequiredViewAsType(source, R.id.iv_adv_qr, "field 'ivAdvQr'", ImageView.class);
    target.tvAdv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'tvAdv'", TextView.class);
    target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    target.fullAdv = Utils.findRequiredViewAsType(source, R.id.full_adv, "field 'fullAdv'", FullAdv.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rel_half_adv, "field 'relativeLayout'", RelativeLayout.class);
    target.fullAdvHalf = Utils.findRequiredViewAsType(source, R.id.full_adv_half, "field 'fullAdvHalf'", FullAdvHalf.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.halfAdv = Utils.findRequiredViewAsType(source, R.id.half_adv, "field 'halfAdv'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // focusView is typed as a plain View, so only its presence is checked and no cast is made.
    target.focusView = Utils.findRequiredView(source, R.id.focus, "field 'focusView'");
    target.laya = Utils.findRequiredViewAsType(source, R.id.laya, "field 'laya'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendActivity target = this.target;
    // A second unbind stops here with IllegalStateException, because the first one nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Releasing every view reference lets the views be collected even while the activity object
    // lives on; the fields must not be used after this.
    target.viewPager = null;
    target.lay = null;
    target.missView = null;
    target.notice = null;
    target.pNotice = null;
    target.ivAdv = null;
    target.layAdv = null;
    target.layBottom = null;
    target.ivAdvQr = null;
    target.tvAdv = null;
    target.ivHalf = null;
    target.fullAdv = null;
    target.relativeLayout = null;
    target.fullAdvHalf = null;
    target.image = null;
    target.halfAdv = null;
    target.webView = null;
    target.focusView = null;
    target.laya = null;
  }
}
