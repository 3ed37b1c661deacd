/*
 * Looks up the five views of the expert layout by id and stores them in the fields of
 * ExpertKuaiSanThreeFragment, then clears them on unbind. The constructor runs when the fragment
 * calls ButterKnife.bind with its inflated view. unbind runs when onDestroyView calls it through
 * the fragment's Unbinder field.
 */
package com.fentero.lotterytelevision.fragment.expert.half.kuai3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.half.ExpertKuaiTitle;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastHeZhiDaXiaoDanShuangView;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastJiuZuBaQiView;
import com.fentero.lotterytelevision.view.expert.half.kuaisan.ExpertForecastLiuZuShiErQiView;

public class ExpertKuaiSanThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null marks the bindings as
   * cleared.
   */
  private ExpertKuaiSanThreeFragment target;

  @UiThread
  public ExpertKuaiSanThreeFragment_ViewBinding(ExpertKuaiSanThreeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws here, naming the
    // field in its message.
    target.expertTitle = Utils.findRequiredViewAsType(source, R.id.expert_title, "field 'expertTitle'", ExpertKuaiTitle.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", ImageView.class);
    target.expertForecastOne = Utils.findRequiredViewAsType(source, R.id.expert_forecast_one, "field 'expertForecastOne'", ExpertForecastJiuZuBaQiView.class);
    target.expertForecastTwo = Utils.findRequiredViewAsType(source, R.id.expert_forecast_two, "field 'expertForecastTwo'", ExpertForecastLiuZuShiErQiView.class);
    target.expertForecastThree = Utils.findRequiredViewAsType(source, R.id.expert_forecast_three, "field 'expertForecastThree'", ExpertForecastHeZhiDaXiaoDanShuangView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertKuaiSanThreeFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertTitle = null;
    target.expertHead = null;
    target.expertForecastOne = null;
    target.expertForecastTwo = null;
    target.expertForecastThree = null;
  }
}
