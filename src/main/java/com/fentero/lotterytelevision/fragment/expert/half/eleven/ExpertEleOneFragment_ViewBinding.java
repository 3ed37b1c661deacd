/*
 * Connects `ExpertEleOneFragment`'s annotated view fields to views in an inflated layout, and
 * later releases them. `ButterKnife.bind` in the fragment's `onCreateView` creates this object,
 * and the returned `Unbinder`'s `unbind` is called from `onDestroyView`.
 */
package com.fentero.lotterytelevision.fragment.expert.half.eleven;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.half.ExpertTitle;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastQianSanDanShaEleView;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastRenDanShaEleView;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastRenSanSiMaEleView;
import com.fentero.lotterytelevision.view.expert.half.eleven.ExpertForecastRenXuanErEleView;

public class ExpertEleOneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, so it also marks whether unbinding has already
   * happened.
   */
  private ExpertEleOneFragment target;

  @UiThread
  public ExpertEleOneFragment_ViewBinding(ExpertEleOneFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in `source` and fails at bind time
    // otherwise, so the layout must contain all six.
    target.expertTitle = Utils.findRequiredViewAsType(source, R.id.expert_title, "field 'expertTitle'", ExpertTitle.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", ImageView.class);
    target.expertForecastOne = Utils.findRequiredViewAsType(source, R.id.expert_forecast_one, "field 'expertForecastOne'", ExpertForecastQianSanDanShaEleView.class);
    target.expertForecastTwo = Utils.findRequiredViewAsType(source, R.id.expert_forecast_two, "field 'expertForecastTwo'", ExpertForecastRenDanShaEleView.class);
    target.expertForecastThree = Utils.findRequiredViewAsType(source, R.id.expert_forecast_three, "field 'expertForecastThree'", ExpertForecastRenSanSiMaEleView.class);
    target.expertForecastFour = Utils.findRequiredViewAsType(source, R.id.expert_forecast_four, "field 'expertForecastFour'", ExpertForecastRenXuanErEleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertEleOneFragment target = this.target;
    // A second `unbind` throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the fragment is unbound even if a later line failed.
    this.target = null;

    // Nulling the fields lets the fragment, which can outlive its view, release the old view
    // hierarchy.
    target.expertTitle = null;
    target.expertHead = null;
    target.expertForecastOne = null;
    target.expertForecastTwo = null;
    target.expertForecastThree = null;
    target.expertForecastFour = null;
  }
}
