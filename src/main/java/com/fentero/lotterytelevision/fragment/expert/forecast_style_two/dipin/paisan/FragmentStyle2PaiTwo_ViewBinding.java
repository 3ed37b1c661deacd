/*
 * Connects the views of an inflated layout to the fields FragmentStyle2PaiTwo marks with @BindView
 * and clears them when asked. The constructor resolves each view by its resource id and casts it
 * to the field's declared type, and unbind() nulls the same sixteen fields. Adding a @BindView
 * field needs a matching line in both methods.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.style2.sand.HeWeiKuaDuView;
import com.fentero.lotterytelevision.view.expert.style2.sand.TodayDanMaView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

public class FragmentStyle2PaiTwo_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). That null state is what rejects a
   * repeated call.
   */
  private FragmentStyle2PaiTwo target;

  /**
   * Resolves each view under source by id. ButterKnife's findRequiredViewAsType throws
   * IllegalStateException, naming the field, if an id is absent or the view is of another class.
   * The fragment calls this through ButterKnife.bind before using any view.
   */
  @UiThread
  public FragmentStyle2PaiTwo_ViewBinding(FragmentStyle2PaiTwo target, View source) {
    this.target = target;

    target.tvIssueNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_number, "field 'tvIssueNumber'", TextView.class);
    target.tvDanOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_dan_one_number, "field 'tvDanOneNumber'", TextView.class);
    target.tvDanTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_dan_two_number, "field 'tvDanTwoNumber'", TextView.class);
    target.tvDanThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_dan_three_number, "field 'tvDanThreeNumber'", TextView.class);
    target.tvForecast = Utils.findRequiredViewAsType(source, R.id.tv_forecast, "field 'tvForecast'", TextView.class);
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.card_view_one, "field 'cardViewOne'", SCardView.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", RoundedImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.head_rel, "field 'headRel'", RelativeLayout.class);
    target.toDayDanma = Utils.findRequiredViewAsType(source, R.id.todaydanma, "field 'toDayDanma'", TodayDanMaView.class);
    target.cardViewTwo = Utils.findRequiredViewAsType(source, R.id.card_view_two, "field 'cardViewTwo'", SCardView.class);
    target.heWeiKuaDu = Utils.findRequiredViewAsType(source, R.id.heweikuadu, "field 'heWeiKuaDu'", HeWeiKuaDuView.class);
    target.cardViewThree = Utils.findRequiredViewAsType(source, R.id.card_view_three, "field 'cardViewThree'", SCardView.class);
    target.ivLotteryIcon = Utils.findRequiredViewAsType(source, R.id.iv_lotteryIcon, "field 'ivLotteryIcon'", ImageView.class);
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", TextView.class);
    target.tvKua = Utils.findRequiredViewAsType(source, R.id.tv_kua, "field 'tvKua'", TextView.class);
  }

  /**
   * Clears this.target before the fields, so a second call throws "Bindings already cleared."
   * instead of running again. FragmentStyle2PaiTwo.onDestroyView calls this once per bound view.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentStyle2PaiTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views of the destroyed layout. Any
    // later use of them throws NullPointerException.
    target.tvIssueNumber = null;
    target.tvDanOneNumber = null;
    target.tvDanTwoNumber = null;
    target.tvDanThreeNumber = null;
    target.tvForecast = null;
    target.cardViewOne = null;
    target.expertHead = null;
    target.tvExpertName = null;
    target.headRel = null;
    target.toDayDanma = null;
    target.cardViewTwo = null;
    target.heWeiKuaDu = null;
    target.cardViewThree = null;
    target.ivLotteryIcon = null;
    target.tvDan = null;
    target.tvKua = null;
  }
}
