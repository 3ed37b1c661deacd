/*
 * Connects sixteen ExpertSetUpActivity fields to layout views by id. These are heading and button
 * text views, a PercentLinearLayout, and two matching top and bottom groups. Each group holds a
 * title, a leanback HorizontalGridView and four TextViews. The one-argument constructor searches
 * the activity window's decor view. unbind clears the binding's target and then every field, so a
 * second call throws an IllegalStateException.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/** @noinspection ALL*/
public class ExpertSetUpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private ExpertSetUpActivity target;

  @UiThread
  public ExpertSetUpActivity_ViewBinding(ExpertSetUpActivity target) {
    // The window must already hold the activity's content, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertSetUpActivity_ViewBinding(ExpertSetUpActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched view type throws an
    // IllegalStateException naming the field, and fields bound before it stay set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // pllBottom must be the percent-support PercentLinearLayout, not a plain LinearLayout.
    target.pllBottom = Utils.findRequiredViewAsType(source, R.id.pll_bottom, "field 'pllBottom'", PercentLinearLayout.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'titleTop'", TextView.class);
    // gridViewTop and gridViewBottom must be leanback HorizontalGridView instances.
    target.gridViewTop = Utils.findRequiredViewAsType(source, R.id.grid_view_top, "field 'gridViewTop'", HorizontalGridView.class);
    target.automaticCarouselTop = Utils.findRequiredViewAsType(source, R.id.automatic_carousel_top, "field 'automaticCarouselTop'", TextView.class);
    target.twentySecondTop = Utils.findRequiredViewAsType(source, R.id.twenty_second_top, "field 'twentySecondTop'", TextView.class);
    target.fortySecondTop = Utils.findRequiredViewAsType(source, R.id.forty_second_top, "field 'fortySecondTop'", TextView.class);
    target.sixtySecondTop = Utils.findRequiredViewAsType(source, R.id.sixty_second_top, "field 'sixtySecondTop'", TextView.class);
    // The bottom group mirrors the top group id for id, so a layout must carry both complete sets.
    target.titleBottom = Utils.findRequiredViewAsType(source, R.id.title_bottom, "field 'titleBottom'", TextView.class);
    target.gridViewBottom = Utils.findRequiredViewAsType(source, R.id.grid_view_bottom, "field 'gridViewBottom'", HorizontalGridView.class);
    target.automaticCarouselBottom = Utils.findRequiredViewAsType(source, R.id.automatic_carousel_bottom, "field 'automaticCarouselBottom'", TextView.class);
    target.twentySecondBottom = Utils.findRequiredViewAsType(source, R.id.twenty_second_bottom, "field 'twentySecondBottom'", TextView.class);
    target.fortySecondBottom = Utils.findRequiredViewAsType(source, R.id.forty_second_bottom, "field 'fortySecondBottom'", TextView.class);
    target.sixtySecondBottom = Utils.findRequiredViewAsType(source, R.id.sixty_second_bottom, "field 'sixtySecondBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so the guard above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvOk = null;
    target.cancel = null;
    target.pllBottom = null;
    target.titleTop = null;
    target.gridViewTop = null;
    target.automaticCarouselTop = null;
    target.twentySecondTop = null;
    target.fortySecondTop = null;
    target.sixtySecondTop = null;
    target.titleBottom = null;
    target.gridViewBottom = null;
    target.automaticCarouselBottom = null;
    target.twentySecondBottom = null;
    target.fortySecondBottom = null;
    target.sixtySecondBottom = null;
  }
}
