/*
 * Links a FragmentTwelveStyle6 to the head ImageView, TitleView and MainView of its layout, and
 * unbind sets those three fields back to null.
 */
package com.fentero.lotterytelevision.fragment.twelve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.twelve5.style6.MainView;
import com.fentero.lotterytelevision.view.twelve5.style6.TitleView;

public class FragmentTwelveStyle6_ViewBinding implements Unbinder {
  private FragmentTwelveStyle6 target;

  @UiThread
  public FragmentTwelveStyle6_ViewBinding(FragmentTwelveStyle6 target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw during binding, before the
    // fragment can use the field.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwelveStyle6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling imageHead is what MyAdvCallBack checks to skip responses after the view is
    // destroyed.
    target.imageHead = null;
    target.top = null;
    target.mainView = null;
  }
}
