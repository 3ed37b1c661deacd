/*
 * ButterKnife binder for FragmentStyle2ShuangsqOne: its constructor finds each annotated view by
 * resource id in the inflated layout and assigns it to the matching fragment field. unbind later
 * clears those fields and can run only once per binder.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.shuangsq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

public class FragmentStyle2ShuangsqOne_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private FragmentStyle2ShuangsqOne target;

  @UiThread
  public FragmentStyle2ShuangsqOne_ViewBinding(FragmentStyle2ShuangsqOne target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if a required id is missing
    // from the layout or the view has a different type, so the layout must contain all thirteen
    // views.
    target.tvIssueNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_number, "field 'tvIssueNumber'", TextView.class);
    target.tvTwenty = Utils.findRequiredViewAsType(source, R.id.tv_twenty, "field 'tvTwenty'", TextView.class);
    target.twentyRed = Utils.findRequiredViewAsType(source, R.id.twenty_red, "field 'twentyRed'", GridView.class);
    target.tvTwelve = Utils.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    target.twelveRed = Utils.findRequiredViewAsType(source, R.id.twelve_red, "field 'twelveRed'", GridView.class);
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.card_view_one, "field 'cardViewOne'", SCardView.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", RoundedImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.head_rel, "field 'headRel'", RelativeLayout.class);
    target.tvForecast = Utils.findRequiredViewAsType(source, R.id.tv_forecast, "field 'tvForecast'", TextView.class);
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    target.tvBlueNumber = Utils.findRequiredViewAsType(source, R.id.tv_blue_number, "field 'tvBlueNumber'", TextView.class);
    target.ivLotteryIcon = Utils.findRequiredViewAsType(source, R.id.iv_lotteryIcon, "field 'ivLotteryIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStyle2ShuangsqOne target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binder no longer holds the fragment.
    this.target = null;

    // Nulling every bound field lets the fragment drop its destroyed views; code that runs after
    // onDestroyView sees null here.
    target.tvIssueNumber = null;
    target.tvTwenty = null;
    target.twentyRed = null;
    target.tvTwelve = null;
    target.twelveRed = null;
    target.cardViewOne = null;
    target.expertHead = null;
    target.tvExpertName = null;
    target.headRel = null;
    target.tvForecast = null;
    target.tvRedNumber = null;
    target.tvBlueNumber = null;
    target.ivLotteryIcon = null;
  }
}
