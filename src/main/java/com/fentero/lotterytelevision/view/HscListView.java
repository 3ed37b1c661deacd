/*
 * Makes a ListView measure every row and report its full content height instead of a scrolling
 * window.
 */
package com.fentero.lotterytelevision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class HscListView extends ListView {


    public HscListView(Context context) {
        super(context);
    }

    public HscListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HscListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's 30 size bits, so
        // under AT_MOST the list grows to its rows' total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
