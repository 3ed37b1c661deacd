/*
 * Fills the three view fields of FragmentShuangStyleHeng1 from an inflated layout and nulls them
 * again on unbind. Unlike the scrolling styles' bindings, no scroll view is looked up, so this
 * layout needs only the top, mainView and bottom ids.
 */
package com.fentero.lotterytelevision.fragment.shaungseqiu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.shuang.styleheng1.BottomView;
import com.fentero.lotterytelevision.view.shuang.styleheng1.MainView;
import com.fentero.lotterytelevision.view.shuang.styleheng1.TitleView;

public class FragmentShuangStyleHeng1_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind and null afterwards, which marks the binding as released.
   */
  private FragmentShuangStyleHeng1 target;

  @UiThread
  public FragmentShuangStyleHeng1_ViewBinding(FragmentShuangStyleHeng1 target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field from the quoted text, when the id is absent
    // or has another view type.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShuangStyleHeng1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a repeated unbind throw at the null check rather than
    // touch the fields again.
    this.target = null;

    target.top = null;
    target.mainView = null;
    target.bottom = null;
  }
}
