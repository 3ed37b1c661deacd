/*
 * Connects FragmentDaletouStyle2 to the five views it declares, looked up by id in the inflated
 * layout, and disconnects them on unbind. The fragment calls the constructor from onCreateView and
 * unbind from onDestroyView.
 */
package com.fentero.lotterytelevision.fragment.daletou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.MyScrollView;
import com.fentero.lotterytelevision.view.daletou.style2.BottomView;
import com.fentero.lotterytelevision.view.daletou.style2.MainView;
import com.fentero.lotterytelevision.view.daletou.style2.TitleView;

public class FragmentDaletouStyle2_ViewBinding implements Unbinder {
  private FragmentDaletouStyle2 target;

  @UiThread
  public FragmentDaletouStyle2_ViewBinding(FragmentDaletouStyle2 target, View source) {
    this.target = target;

    // Each of the five lookups throws if its id is missing or the view has another class; the
    // description string names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields, so repeated unbind calls
    // throw.
    FragmentDaletouStyle2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.top = null;
    target.bottom = null;
    target.mainView = null;
    target.scrollView = null;
  }
}
