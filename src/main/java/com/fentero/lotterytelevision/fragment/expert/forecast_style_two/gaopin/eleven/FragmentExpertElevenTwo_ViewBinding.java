/*
 * Connects the fields of FragmentExpertElevenTwo to the views of an inflated layout and later
 * clears them. The constructor looks up each view by resource id under the given root and assigns
 * it to the matching field on the target. unbind drops the target and sets every one of those
 * fields back to null, so it must follow construction and may run only once.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.eleven;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.style2.eleven.RenDanShaView;
import com.fentero.lotterytelevision.view.expert.style2.eleven.RenSanSiMaView;
import com.fentero.lotterytelevision.view.expert.style2.eleven.RenXuanEr;
import com.meetsl.scardview.SCardView;

public class FragmentExpertElevenTwo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private FragmentExpertElevenTwo target;

  @UiThread
  public FragmentExpertElevenTwo_ViewBinding(FragmentExpertElevenTwo target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view is not of the requested class, so a layout lacking any one of these fifteen ids cannot
    // be bound at all.
    target.tvIssueNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_number, "field 'tvIssueNumber'", TextView.class);
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", TextView.class);
    target.tvDanOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_dan_one_number, "field 'tvDanOneNumber'", TextView.class);
    target.tvDanTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_dan_two_number, "field 'tvDanTwoNumber'", TextView.class);
    target.tvSha = Utils.findRequiredViewAsType(source, R.id.tv_sha, "field 'tvSha'", TextView.class);
    target.tvShaOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_sha_one_number, "field 'tvShaOneNumber'", TextView.class);
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.card_view_one, "field 'cardViewOne'", SCardView.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.head_rel, "field 'headRel'", RelativeLayout.class);
    target.cardViewTwo = Utils.findRequiredViewAsType(source, R.id.card_view_two, "field 'cardViewTwo'", SCardView.class);
    target.cardViewThree = Utils.findRequiredViewAsType(source, R.id.card_view_three, "field 'cardViewThree'", SCardView.class);
    target.renDanSha = Utils.findRequiredViewAsType(source, R.id.rendansha, "field 'renDanSha'", RenDanShaView.class);
    target.renSanSiMa = Utils.findRequiredViewAsType(source, R.id.rensansima, "field 'renSanSiMa'", RenSanSiMaView.class);
    target.renXuanEr = Utils.findRequiredViewAsType(source, R.id.renxuaner, "field 'renXuanEr'", RenXuanEr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentExpertElevenTwo target = this.target;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment no longer holds references to the views after
    // unbind, and any later use of them fails at once.
    target.tvIssueNumber = null;
    target.tvDan = null;
    target.tvDanOneNumber = null;
    target.tvDanTwoNumber = null;
    target.tvSha = null;
    target.tvShaOneNumber = null;
    target.cardViewOne = null;
    target.expertHead = null;
    target.tvExpertName = null;
    target.headRel = null;
    target.cardViewTwo = null;
    target.cardViewThree = null;
    target.renDanSha = null;
    target.renSanSiMa = null;
    target.renXuanEr = null;
  }
}
