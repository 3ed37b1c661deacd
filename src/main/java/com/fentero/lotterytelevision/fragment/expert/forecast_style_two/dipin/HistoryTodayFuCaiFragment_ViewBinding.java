/*
 * Links HistoryTodayFuCaiFragment's annotated fields to views in its inflated layout, then
 * detaches them. ButterKnife.bind in the fragment's onCreateView reaches the constructor, which
 * looks up each id under the source view and assigns the match to its field. unbind, called from
 * onDestroyView, drops the fragment reference and nulls every field the constructor set. The two
 * calls must come in that order, and unbind can run only once.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.style2.shuangsq.HistoryTodayView;
import com.meetsl.scardview.SCardView;

public class HistoryTodayFuCaiFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, the binding has already been
   * released.
   */
  private HistoryTodayFuCaiFragment target;

  @UiThread
  public HistoryTodayFuCaiFragment_ViewBinding(HistoryTodayFuCaiFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different class, makes ButterKnife
    // throw with the quoted field description in its message, so the layout and the fields must
    // stay in step.
    target.tvIss = Utils.findRequiredViewAsType(source, R.id.tv_iss, "field 'tvIss'", TextView.class);
    target.shijiOne = Utils.findRequiredViewAsType(source, R.id.shiji_one, "field 'shijiOne'", TextView.class);
    target.shijiTwo = Utils.findRequiredViewAsType(source, R.id.shiji_two, "field 'shijiTwo'", TextView.class);
    target.shijiThree = Utils.findRequiredViewAsType(source, R.id.shiji_three, "field 'shijiThree'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.jinma = Utils.findRequiredViewAsType(source, R.id.jinma, "field 'jinma'", TextView.class);
    target.ivLotteryIcon = Utils.findRequiredViewAsType(source, R.id.iv_lotteryIcon, "field 'ivLotteryIcon'", ImageView.class);
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.card_view_one, "field 'cardViewOne'", SCardView.class);
    target.shuangHistory = Utils.findRequiredViewAsType(source, R.id.shuangHistory, "field 'shuangHistory'", HistoryTodayView.class);
    target.cardViewTwo = Utils.findRequiredViewAsType(source, R.id.card_view_two, "field 'cardViewTwo'", SCardView.class);
    // Fully qualified, because the imported HistoryTodayView is the shuangsq class.
    target.sandHistory = Utils.findRequiredViewAsType(source, R.id.sandHistory, "field 'sandHistory'", com.fentero.lotterytelevision.view.expert.style2.sand.HistoryTodayView.class);
    target.cardViewThree = Utils.findRequiredViewAsType(source, R.id.card_view_three, "field 'cardViewThree'", SCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTodayFuCaiFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds nothing of the fragment
    // after this call.
    this.target = null;

    target.tvIss = null;
    target.shijiOne = null;
    target.shijiTwo = null;
    target.shijiThree = null;
    target.guanzhu = null;
    target.jinma = null;
    target.ivLotteryIcon = null;
    target.cardViewOne = null;
    target.shuangHistory = null;
    target.cardViewTwo = null;
    target.sandHistory = null;
    target.cardViewThree = null;
  }
}
