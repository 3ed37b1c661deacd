/*
 * Binds the three views of FragmentKuai3NewStyle3 (mainView, top and imageHead) and clears them
 * again. There is no scroll view field, because that fragment builds its own scroll view. unbind
 * nulls imageHead too, and the fragment's advert callback relies on that to skip late replies.
 */
package com.fentero.lotterytelevision.fragment.fast3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.view.kuai3.newstyle3.MainView;
import com.fentero.lotterytelevision.view.kuai3.newstyle3.TitleView;

public class FragmentKuai3NewStyle3_ViewBinding implements Unbinder {
  private FragmentKuai3NewStyle3 target;

  @UiThread
  public FragmentKuai3NewStyle3_ViewBinding(FragmentKuai3NewStyle3 target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MainView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleView.class);
    // A missing image_head id or a view that is not an ImageView throws IllegalStateException,
    // naming imageHead.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKuai3NewStyle3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mainView = null;
    target.top = null;
    // Setting this to null is what the advert callback checks to ignore a response that arrives
    // after the view is gone.
    target.imageHead = null;
  }
}
