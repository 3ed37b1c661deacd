/*
 * Stands in for zhy's PercentRelativeLayout (com.zhy.android.percent.support, not served), handed on
 * to the support percent library's PercentRelativeLayout: children take the sizes and margins of
 * app:layout_widthPercent, app:layout_heightPercent, app:layout_margin*Percent (e.g. "50%").
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;

public class PercentRelativeLayout extends android.support.percent.PercentRelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
