/*
 * ButterKnife binder for FragmentQilecaiOne. The constructor finds each annotated view by id in
 * the inflated source view and writes it into the fragment's fields. unbind sets those fields back
 * to null. Each instance serves one fragment and can be unbound once.
 */
package com.fentero.lotterytelevision.fragment.qilecai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.qilecai.style1.BottomView;
import com.fentero.lotterytelevision.view.qilecai.style1.MainView;
import com.fentero.lotterytelevision.view.qilecai.style1.TitleView;

public class FragmentQilecaiOne_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on unbind and also serves as the "still bound"
   * marker.
   */
  private FragmentQilecaiOne target;

  @UiThread
  public FragmentQilecaiOne_ViewBinding(FragmentQilecaiOne target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The quoted field name is used in that error message.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQilecaiOne target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views so they can be
    // garbage collected.
    target.mainView = null;
    target.scrollView = null;
    target.top = null;
    target.bottom = null;
  }
}
