/*
 * Connects AccountFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each id in source and assigns the typed view to the fragment's
 * field. For account_change and province_change it also installs a debouncing listener that
 * forwards to onViewClicked. It keeps those two views so unbind can detach their listeners; unbind
 * then nulls every field it set and can run only once.
 */
package com.fentero.lotterytelevision.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentero.lotterytelevision.R;

public class AccountFragment_ViewBinding implements Unbinder {
    private AccountFragment target;

    /**
     * Kept only so unbind can remove the listeners installed on them.
     */
    private View accountChangeClickable;
    private View provinceChangeClickable;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        View view;
        // findRequiredView throws, using this description, if the id is absent, so every listed
        // view must exist in both layouts the fragment may inflate.
        view = Utils.findRequiredView(source, R.id.account_change, "field 'accountChange' and method 'onViewClicked'");
        target.accountChange = Utils.castView(view, R.id.account_change, "field 'accountChange'", TextView.class);
        accountChangeClickable = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double press runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        view = Utils.findRequiredView(source, R.id.province_change, "field 'provinceChange' and method 'onViewClicked'");
        target.provinceChange = Utils.castView(view, R.id.province_change, "field 'provinceChange'", TextView.class);
        provinceChangeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvJiangdou = Utils.findRequiredViewAsType(source, R.id.tv_jiangdou, "field 'tvJiangdou'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.accountChange = null;
        target.tvProvince = null;
        target.provinceChange = null;
        target.tvJiangdou = null;
        target.listView = null;

        // Removing the listeners releases the anonymous classes, which hold the fragment through
        // the captured target.
        accountChangeClickable.setOnClickListener(null);
        accountChangeClickable = null;
        provinceChangeClickable.setOnClickListener(null);
        provinceChangeClickable = null;
    }
}
