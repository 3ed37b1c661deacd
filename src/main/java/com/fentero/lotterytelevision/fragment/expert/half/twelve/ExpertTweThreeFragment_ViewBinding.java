/*
 * Links the six view fields of ExpertTweThreeFragment to views in the inflated layout by id, and
 * clears them later. ButterKnife.bind builds it from the fragment and its root view and returns it
 * as the fragment's Unbinder. Every lookup demands the view exist with the given type. unbind may
 * be called only once.
 */
package com.fentero.lotterytelevision.fragment.expert.half.twelve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.half.ExpertTweTitle;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastQianSanDanShaTweView;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastRenDanShaTweView;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastRenSanSiMaTweView;
import com.fentero.lotterytelevision.view.expert.half.twelve.ExpertForecastRenXuanErTweView;

public class ExpertTweThreeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null as a marker that its fields have already been
   * cleared.
   */
  private ExpertTweThreeFragment target;

  @UiThread
  public ExpertTweThreeFragment_ViewBinding(ExpertTweThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view is of another type.
    target.expertTitle = Utils.findRequiredViewAsType(source, R.id.expert_title, "field 'expertTitle'", ExpertTweTitle.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", ImageView.class);
    target.expertForecastOne = Utils.findRequiredViewAsType(source, R.id.expert_forecast_one, "field 'expertForecastOne'", ExpertForecastQianSanDanShaTweView.class);
    target.expertForecastTwo = Utils.findRequiredViewAsType(source, R.id.expert_forecast_two, "field 'expertForecastTwo'", ExpertForecastRenDanShaTweView.class);
    target.expertForecastThree = Utils.findRequiredViewAsType(source, R.id.expert_forecast_three, "field 'expertForecastThree'", ExpertForecastRenSanSiMaTweView.class);
    target.expertForecastFour = Utils.findRequiredViewAsType(source, R.id.expert_forecast_four, "field 'expertForecastFour'", ExpertForecastRenXuanErTweView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTweThreeFragment target = this.target;
    // Calling unbind again after the first call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from keeping references to the destroyed view
    // hierarchy.
    target.expertTitle = null;
    target.expertHead = null;
    target.expertForecastOne = null;
    target.expertForecastTwo = null;
    target.expertForecastThree = null;
    target.expertForecastFour = null;
  }
}
