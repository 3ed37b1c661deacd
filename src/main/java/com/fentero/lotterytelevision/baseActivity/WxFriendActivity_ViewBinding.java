/*
 * Sets WxFriendActivity's listView from the list_view id when the binding is created and nulls it
 * on unbind. unbind checks the target held between those two calls, so unbinding twice throws.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class WxFriendActivity_ViewBinding implements Unbinder {
  private WxFriendActivity target;

  @UiThread
  public WxFriendActivity_ViewBinding(WxFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxFriendActivity_ViewBinding(WxFriendActivity target, View source) {
    this.target = target;

    // Throws at bind time if list_view is absent or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
