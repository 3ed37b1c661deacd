/*
 * Wires four views from an inflated layout into a CustomerServiceFragment's fields and later
 * releases them. The constructor looks up three PercentRelativeLayout containers and one TextView
 * by id and assigns them. unbind clears the same fields so that the fragment no longer holds the
 * view tree.
 */
package com.fentero.lotterytelevision.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  private CustomerServiceFragment target;

  @UiThread
  public CustomerServiceFragment_ViewBinding(CustomerServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class, so
    // a layout missing any of these ids fails at bind time.
    target.checkUp = Utils.findRequiredViewAsType(source, R.id.check_up, "field 'checkUp'", PercentRelativeLayout.class);
    target.perPc = Utils.findRequiredViewAsType(source, R.id.per_pc, "field 'perPc'", PercentRelativeLayout.class);
    target.perTv = Utils.findRequiredViewAsType(source, R.id.per_tv, "field 'perTv'", PercentRelativeLayout.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkUp = null;
    target.perPc = null;
    target.perTv = null;
    target.versionCode = null;
  }
}
