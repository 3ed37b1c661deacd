/*
 * Binds the views of TrendSutUpActivity by resource id into its fields and routes clicks on most
 * of them to the activity's single onViewClicked method. Each clickable view is also kept in a
 * private field of this binding. Unbind can therefore detach its listener even after the
 * activity's fields are set to null. gridView, lay and endTime are only looked up, with no
 * listener. Construction needs the content view already set, since every lookup is required and
 * throws when an id is missing; unbind may run only once.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class TrendSutUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving views and clicks; null once unbound, which makes a second unbind throw.
   */
  private TrendSutUpActivity target;

  /**
   * Each of these fields keeps the raw View a listener was set on, one per click binding, fifteen
   * in all. Unbind uses them to remove the listeners, since the activity's own fields are cleared
   * first.
   */
  private View continueMissingClickable;
  private View missingStatisticsClickable;
  private View automaticCarouselClickable;
  private View twentySecondClickable;
  private View fortySecondClickable;
  private View sixtySecondClickable;
  private View tvOkClickable;
  private View tvRecoveryDefaultClickable;
  private View tvColorOneClickable;
  private View tvColorTwoClickable;
  private View tvColorThreeClickable;
  private View tvColorFourClickable;
  private View tvColorFiveClickable;
  private View tvHomePageClickable;
  private View endPicClickable;

  @UiThread
  public TrendSutUpActivity_ViewBinding(TrendSutUpActivity target) {
    // Searches from the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener captures it to call
   * onViewClicked; the listeners hold the activity until unbind removes them.
   */
  @UiThread
  public TrendSutUpActivity_ViewBinding(final TrendSutUpActivity target, View source) {
    this.target = target;

    // One local is reused for every click view. Each one is found, cast into the activity's field,
    // remembered in the matching private field and given a listener, in that order.
    View view;
    // The description string only names the field and method in the exception raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.continue_missing, "field 'continueMissing' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; a layout that puts another type under
    // this id fails here.
    target.continueMissing = Utils.castView(view, R.id.continue_missing, "field 'continueMissing'", TextView.class);
    continueMissingClickable = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still pending on the main thread, so rapid repeat clicks reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click views share this one handler and it receives the clicked view itself, so it
        // must tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.missing_statistics, "field 'missingStatistics' and method 'onViewClicked'");
    target.missingStatistics = Utils.castView(view, R.id.missing_statistics, "field 'missingStatistics'", TextView.class);
    missingStatisticsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.automatic_carousel, "field 'automaticCarousel' and method 'onViewClicked'");
    target.automaticCarousel = Utils.castView(view, R.id.automatic_carousel, "field 'automaticCarousel'", TextView.class);
    automaticCarouselClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_second, "field 'twentySecond' and method 'onViewClicked'");
    target.twentySecond = Utils.castView(view, R.id.twenty_second, "field 'twentySecond'", TextView.class);
    twentySecondClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forty_second, "field 'fortySecond' and method 'onViewClicked'");
    target.fortySecond = Utils.castView(view, R.id.forty_second, "field 'fortySecond'", TextView.class);
    fortySecondClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sixty_second, "field 'sixtySecond' and method 'onViewClicked'");
    target.sixtySecond = Utils.castView(view, R.id.sixty_second, "field 'sixtySecond'", TextView.class);
    sixtySecondClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gridView has no click binding, so findRequiredViewAsType does the lookup and cast in one
    // step and no private reference is kept.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", VerticalGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery_default, "field 'tvRecoveryDefault' and method 'onViewClicked'");
    target.tvRecoveryDefault = Utils.castView(view, R.id.tv_recovery_default, "field 'tvRecoveryDefault'", TextView.class);
    tvRecoveryDefaultClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_one, "field 'tvColorOne' and method 'onViewClicked'");
    target.tvColorOne = Utils.castView(view, R.id.tv_color_one, "field 'tvColorOne'", TextView.class);
    tvColorOneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_two, "field 'tvColorTwo' and method 'onViewClicked'");
    target.tvColorTwo = Utils.castView(view, R.id.tv_color_two, "field 'tvColorTwo'", TextView.class);
    tvColorTwoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_three, "field 'tvColorThree' and method 'onViewClicked'");
    target.tvColorThree = Utils.castView(view, R.id.tv_color_three, "field 'tvColorThree'", TextView.class);
    tvColorThreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_four, "field 'tvColorFour' and method 'onViewClicked'");
    target.tvColorFour = Utils.castView(view, R.id.tv_color_four, "field 'tvColorFour'", TextView.class);
    tvColorFourClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_five, "field 'tvColorFive' and method 'onViewClicked'");
    target.tvColorFive = Utils.castView(view, R.id.tv_color_five, "field 'tvColorFive'", TextView.class);
    tvColorFiveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_page, "field 'tvHomePage' and method 'onViewClicked'");
    target.tvHomePage = Utils.castView(view, R.id.tv_home_page, "field 'tvHomePage'", TextView.class);
    tvHomePageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay is bound the same way, without a listener.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.end_pic, "field 'endPic' and method 'onViewClicked'");
    target.endPic = Utils.castView(view, R.id.end_pic, "field 'endPic'", TextView.class);
    endPicClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // endTime is the last lookup. If any required view is missing, construction stops with an
    // exception after the earlier fields are assigned and their listeners attached.
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendSutUpActivity target = this.target;
    // Runs once; a repeated call throws IllegalStateException because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first. Listener removal below goes through this
    // binding's own references, so the order of the two blocks does not matter.
    target.continueMissing = null;
    target.missingStatistics = null;
    target.automaticCarousel = null;
    target.twentySecond = null;
    target.fortySecond = null;
    target.sixtySecond = null;
    target.gridView = null;
    target.tvOk = null;
    target.tvRecoveryDefault = null;
    target.tvColorOne = null;
    target.tvColorTwo = null;
    target.tvColorThree = null;
    target.tvColorFour = null;
    target.tvColorFive = null;
    target.tvHomePage = null;
    target.lay = null;
    target.endPic = null;
    target.endTime = null;

    // Removing each listener drops the anonymous class's reference to the activity, so views that
    // outlive it do not keep it reachable; each private field is nulled after its listener.
    continueMissingClickable.setOnClickListener(null);
    continueMissingClickable = null;
    missingStatisticsClickable.setOnClickListener(null);
    missingStatisticsClickable = null;
    automaticCarouselClickable.setOnClickListener(null);
    automaticCarouselClickable = null;
    twentySecondClickable.setOnClickListener(null);
    twentySecondClickable = null;
    fortySecondClickable.setOnClickListener(null);
    fortySecondClickable = null;
    sixtySecondClickable.setOnClickListener(null);
    sixtySecondClickable = null;
    tvOkClickable.setOnClickListener(null);
    tvOkClickable = null;
    tvRecoveryDefaultClickable.setOnClickListener(null);
    tvRecoveryDefaultClickable = null;
    tvColorOneClickable.setOnClickListener(null);
    tvColorOneClickable = null;
    tvColorTwoClickable.setOnClickListener(null);
    tvColorTwoClickable = null;
    tvColorThreeClickable.setOnClickListener(null);
    tvColorThreeClickable = null;
    tvColorFourClickable.setOnClickListener(null);
    tvColorFourClickable = null;
    tvColorFiveClickable.setOnClickListener(null);
    tvColorFiveClickable = null;
    tvHomePageClickable.setOnClickListener(null);
    tvHomePageClickable = null;
    // endPic is the last of the fifteen click views; a click binding added to the constructor
    // needs a matching pair of lines here.
    endPicClickable.setOnClickListener(null);
    endPicClickable = null;
  }
}
