/*
 * Connects each of the fourteen view fields of FragmentExpertKuaiOne to the view with the matching
 * id in its inflated layout, and nulls them again on release. All lookups happen in the
 * constructor, so a missing id or a view of the wrong class fails when binding, naming the field,
 * instead of at first use. unbind may run once per binding; a second call throws because the
 * target has already been cleared.
 */
package com.fentero.lotterytelevision.fragment.expert.forecast_style_two.gaopin.kuaisan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.expert.style2.kuaisan.HeZhiYuCeView;
import com.fentero.lotterytelevision.view.expert.style2.kuaisan.JiuZuBaQiView;
import com.fentero.lotterytelevision.view.expert.style2.kuaisan.LiuZuShiErView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;

/**
 * The target reference is held only until unbind; null afterwards marks the binding as released.
 */
public class FragmentExpertKuaiOne_ViewBinding implements Unbinder {
  private FragmentExpertKuaiOne target;

  /**
   * Runs on the main thread; every id below must exist under source with the stated class,
   * otherwise the lookup throws with the quoted field name. The fragment's onCreateView relies on
   * all fields being set here before it styles them in init.
   */
  @UiThread
  public FragmentExpertKuaiOne_ViewBinding(FragmentExpertKuaiOne target, View source) {
    this.target = target;

    target.tvIssueNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_number, "field 'tvIssueNumber'", TextView.class);
    target.tvOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'tvOneNumber'", TextView.class);
    target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
    target.tvThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_three_number, "field 'tvThreeNumber'", TextView.class);
    target.tvFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_four_number, "field 'tvFourNumber'", TextView.class);
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.card_view_one, "field 'cardViewOne'", SCardView.class);
    target.expertHead = Utils.findRequiredViewAsType(source, R.id.expert_head, "field 'expertHead'", RoundedImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.head_rel, "field 'headRel'", RelativeLayout.class);
    target.cardViewTwo = Utils.findRequiredViewAsType(source, R.id.card_view_two, "field 'cardViewTwo'", SCardView.class);
    target.cardViewThree = Utils.findRequiredViewAsType(source, R.id.card_view_three, "field 'cardViewThree'", SCardView.class);
    // The three custom views use ids without underscores; the layout must use these exact names.
    target.heZhiYuCeView = Utils.findRequiredViewAsType(source, R.id.hezhiyuce, "field 'heZhiYuCeView'", HeZhiYuCeView.class);
    target.liuZuShiErView = Utils.findRequiredViewAsType(source, R.id.liuzushier, "field 'liuZuShiErView'", LiuZuShiErView.class);
    target.jiuZuBaQiView = Utils.findRequiredViewAsType(source, R.id.jiuzubaqi, "field 'jiuZuBaQiView'", JiuZuBaQiView.class);
  }

  /**
   * Subclasses overriding this must call it. Clearing this.target first makes a second call hit
   * the null check and throw rather than silently repeat.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentExpertKuaiOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views after onDestroyView;
    // adding a binding means adding its line here too.
    target.tvIssueNumber = null;
    target.tvOneNumber = null;
    target.tvTwoNumber = null;
    target.tvThreeNumber = null;
    target.tvFourNumber = null;
    target.cardViewOne = null;
    target.expertHead = null;
    target.tvExpertName = null;
    target.headRel = null;
    target.cardViewTwo = null;
    target.cardViewThree = null;
    target.heZhiYuCeView = null;
    target.liuZuShiErView = null;
    target.jiuZuBaQiView = null;
  }
}
