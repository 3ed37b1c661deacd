/*
 * Binds six view fields of TrendActivityHeng by resource id and clears them again. The
 * one-argument constructor searches the window's decor view; the other searches any given root.
 * Utils.findRequiredViewAsType looks up each id and checks its type, failing when a view is
 * absent. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MarqueeText;
import com.fentero.lotterytelevision.view.MissViewHeng;

public class TrendActivityHeng_ViewBinding implements Unbinder {
  private TrendActivityHeng target;

  @UiThread
  public TrendActivityHeng_ViewBinding(TrendActivityHeng target) {
    // Searches the whole window's decor view, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendActivityHeng_ViewBinding(TrendActivityHeng target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MarqueeText.class);
    target.missView = Utils.findRequiredViewAsType(source, R.id.missView, "field 'missView'", MissViewHeng.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendActivityHeng target = this.target;
    // Copying target to a local and nulling the field first makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.notice = null;
    target.missView = null;
    target.rightImage = null;
    target.lay = null;
    target.webView = null;
  }
}
