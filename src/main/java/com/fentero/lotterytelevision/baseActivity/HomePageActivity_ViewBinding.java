/*
 * Connects HomePageActivity's view fields to views looked up by id in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind nulls
 * every field and may run only once.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the whole window content as the search root, so setContentView must already have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when an id is missing or the
    // view has the wrong type.
    target.tvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tvHomePage'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind throws rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomePage = null;
    target.tvAccount = null;
    target.tvCustomerService = null;
    target.viewpager = null;
    target.lay = null;
  }
}
