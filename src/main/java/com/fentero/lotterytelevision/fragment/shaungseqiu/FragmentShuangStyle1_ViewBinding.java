/*
 * Fills the four view fields of FragmentShuangStyle1 from an inflated layout and nulls them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's type,
 * and unbind clears the same fields and the stored target.
 */
package com.fentero.lotterytelevision.fragment.shaungseqiu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.shuang.style1.BottomView;
import com.fentero.lotterytelevision.view.shuang.style1.MainView;
import com.fentero.lotterytelevision.view.shuang.style1.TitleView;

public class FragmentShuangStyle1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null after that, which marks the binding as
   * released.
   */
  private FragmentShuangStyle1 target;

  @UiThread
  public FragmentShuangStyle1_ViewBinding(FragmentShuangStyle1 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted text, when the id
    // is absent or the view has a different type.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShuangStyle1 target = this.target;
    // Reading target into a local and clearing this.target before the fields makes a repeated
    // unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.scrollView = null;
    target.top = null;
    target.bottom = null;
  }
}
