/*
 * Binds the same set of views as the comprehensive variant, this time for an
 * ExpertStyleTwoDiiActivity: top and bottom pagers, background frames, header layouts, titles, a
 * marquee notice and a focus view, all looked up by resource id under one root. The constructor
 * assigns them to the activity's fields in one pass. unbind reverses this by nulling each field
 * after dropping its own target reference.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MarqueeText;

public class ExpertStyleTwoDiiActivity_ViewBinding implements Unbinder {
  private ExpertStyleTwoDiiActivity target;

  @UiThread
  public ExpertStyleTwoDiiActivity_ViewBinding(ExpertStyleTwoDiiActivity target) {
    // Delegates with the activity window's decor view as root, which holds the content only after
    // the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertStyleTwoDiiActivity_ViewBinding(ExpertStyleTwoDiiActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the field in the
    // message, so binding stops at the first bad view.
    target.viewPagerTop = Utils.findRequiredViewAsType(source, R.id.view_pager_top, "field 'viewPagerTop'", ViewPager.class);
    target.viewPagerBottom = Utils.findRequiredViewAsType(source, R.id.view_pager_bottom, "field 'viewPagerBottom'", ViewPager.class);
    target.expertTopBg = Utils.findRequiredViewAsType(source, R.id.expert_top_bg, "field 'expertTopBg'", FrameLayout.class);
    target.expertBottomBg = Utils.findRequiredViewAsType(source, R.id.expert_bottom_bg, "field 'expertBottomBg'", FrameLayout.class);
    target.expertTopHead = Utils.findRequiredViewAsType(source, R.id.expert_top_head, "field 'expertTopHead'", RelativeLayout.class);
    target.expertBottomHead = Utils.findRequiredViewAsType(source, R.id.expert_bottom_head, "field 'expertBottomHead'", RelativeLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MarqueeText.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'titleTop'", TextView.class);
    target.titleBottom = Utils.findRequiredViewAsType(source, R.id.title_bottom, "field 'titleBottom'", TextView.class);
    // Only existence is required here; focus is kept as a generic View.
    target.focus = Utils.findRequiredView(source, R.id.focus, "field 'focus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertStyleTwoDiiActivity target = this.target;
    // A null target means unbind already ran; calling it twice throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerTop = null;
    target.viewPagerBottom = null;
    target.expertTopBg = null;
    target.expertBottomBg = null;
    target.expertTopHead = null;
    target.expertBottomHead = null;
    target.notice = null;
    target.titleTop = null;
    target.titleBottom = null;
    target.focus = null;
  }
}
