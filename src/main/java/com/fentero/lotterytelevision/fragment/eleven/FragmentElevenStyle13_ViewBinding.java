/*
 * Fills and clears the two view fields of FragmentElevenStyle13. The constructor finds mainView
 * and image_head in the inflated layout and casts each to its declared class. unbind forgets the
 * target and nulls both fields, which is what lets the advertisement callback see imageHead as
 * null afterwards.
 */
package com.fentero.lotterytelevision.fragment.eleven;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.eleven5.style14.MainTwoView;

public class FragmentElevenStyle13_ViewBinding implements Unbinder {
  private FragmentElevenStyle13 target;

  @UiThread
  public FragmentElevenStyle13_ViewBinding(FragmentElevenStyle13 target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainTwoView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentElevenStyle13 target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.imageHead = null;
  }
}
