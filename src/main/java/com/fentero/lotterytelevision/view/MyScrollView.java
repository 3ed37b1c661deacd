package com.fentero.lotterytelevision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * The ScrollView around a portrait trend chart. It takes the remote's keys (BaseFragment listens to
 * them) and tells whether the chart is scrolled to its bottom.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True when the last line of the content shows (also when the content fits without scrolling).
     */
    public boolean isScrolledToBottom() {
        View child = getChildAt(0);
        return child == null
                || getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
    }
}
