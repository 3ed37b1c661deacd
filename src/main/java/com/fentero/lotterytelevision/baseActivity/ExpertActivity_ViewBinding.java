/*
 * Wires ExpertActivity's view fields to views in a layout and later releases them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor takes any root view. Each of the twenty-eight fields is looked up by resource id
 * and, except remoteControl, checked as an ImageView, LinearLayout, TabLayout, ViewPager, TextView
 * or MarqueeText. The binding keeps its target until unbind nulls both that reference and every
 * field, so a second unbind fails instead of quietly doing nothing.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MarqueeText;

/** @noinspection ALL*/
public class ExpertActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were assigned. It becomes null after unbind, which is how
   * unbind detects a repeated call.
   */
  private ExpertActivity target;

  @UiThread
  public ExpertActivity_ViewBinding(ExpertActivity target) {
    // Searches the whole window, so the activity's content must already be in place before this
    // runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertActivity_ViewBinding(ExpertActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent under
    // source or the view has another type. One missing view aborts the binding and leaves the
    // fields set before it assigned.
    target.headOne = Utils.findRequiredViewAsType(source, R.id.head_one, "field 'headOne'", ImageView.class);
    target.headLayOne = Utils.findRequiredViewAsType(source, R.id.head_lay_one, "field 'headLayOne'", LinearLayout.class);
    target.headTwo = Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headTwo'", ImageView.class);
    target.headLayTwo = Utils.findRequiredViewAsType(source, R.id.head_lay_two, "field 'headLayTwo'", LinearLayout.class);
    target.headThree = Utils.findRequiredViewAsType(source, R.id.head_three, "field 'headThree'", ImageView.class);
    target.headLayThree = Utils.findRequiredViewAsType(source, R.id.head_lay_three, "field 'headLayThree'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // missTop and missBottom are typed as ViewPager, like viewPager and viewPagerTwo, so their
    // views in the layout must be ViewPager instances.
    target.missTop = Utils.findRequiredViewAsType(source, R.id.miss_top, "field 'missTop'", ViewPager.class);
    target.headFour = Utils.findRequiredViewAsType(source, R.id.head_four, "field 'headFour'", ImageView.class);
    target.headLayFour = Utils.findRequiredViewAsType(source, R.id.head_lay_four, "field 'headLayFour'", LinearLayout.class);
    target.headFive = Utils.findRequiredViewAsType(source, R.id.head_five, "field 'headFive'", ImageView.class);
    target.headLayFive = Utils.findRequiredViewAsType(source, R.id.head_lay_five, "field 'headLayFive'", LinearLayout.class);
    target.headSix = Utils.findRequiredViewAsType(source, R.id.head_six, "field 'headSix'", ImageView.class);
    target.headLaySix = Utils.findRequiredViewAsType(source, R.id.head_lay_six, "field 'headLaySix'", LinearLayout.class);
    target.tabLayoutXia = Utils.findRequiredViewAsType(source, R.id.tab_layout_xia, "field 'tabLayoutXia'", TabLayout.class);
    target.viewPagerTwo = Utils.findRequiredViewAsType(source, R.id.view_pager_two, "field 'viewPagerTwo'", ViewPager.class);
    target.missBottom = Utils.findRequiredViewAsType(source, R.id.miss_bottom, "field 'missBottom'", ViewPager.class);
    // remoteControl is fetched without a type check, so any kind of View with this id satisfies
    // it.
    target.remoteControl = Utils.findRequiredView(source, R.id.remote_control, "field 'remoteControl'");
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.tvNameFour = Utils.findRequiredViewAsType(source, R.id.tv_name_four, "field 'tvNameFour'", TextView.class);
    target.tvNameFive = Utils.findRequiredViewAsType(source, R.id.tv_name_five, "field 'tvNameFive'", TextView.class);
    target.tvNameSix = Utils.findRequiredViewAsType(source, R.id.tv_name_six, "field 'tvNameSix'", TextView.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", TextView.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", TextView.class);
    // The view with the notice id must be the project's MarqueeText type, or binding throws here.
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MarqueeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertActivity target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so a second unbind
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on its views; code reading these fields after
    // unbind gets null.
    target.headOne = null;
    target.headLayOne = null;
    target.headTwo = null;
    target.headLayTwo = null;
    target.headThree = null;
    target.headLayThree = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.missTop = null;
    target.headFour = null;
    target.headLayFour = null;
    target.headFive = null;
    target.headLayFive = null;
    target.headSix = null;
    target.headLaySix = null;
    target.tabLayoutXia = null;
    target.viewPagerTwo = null;
    target.missBottom = null;
    target.remoteControl = null;
    target.tvNameOne = null;
    target.tvNameTwo = null;
    target.tvNameThree = null;
    target.tvNameFour = null;
    target.tvNameFive = null;
    target.tvNameSix = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.notice = null;
  }
}
