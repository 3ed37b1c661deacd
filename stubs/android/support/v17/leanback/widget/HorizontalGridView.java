/*
 * Stands in for leanback's HorizontalGridView (android.support.v17.leanback, not served): a grid that
 * scrolls horizontally, built on RecyclerView (see BaseGridView). Its rows come from the layout's
 * android:rowCount (default 1).
 */
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalGridView extends BaseGridView {

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, false, android.R.attr.rowCount);
    }
}
