/*
 * Stands in for leanback's VerticalGridView (android.support.v17.leanback, not served): a grid that
 * scrolls vertically, built on RecyclerView (see BaseGridView). Its columns come from the layout's
 * android:numColumns (default 1).
 */
package android.support.v17.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, true, android.R.attr.numColumns);
    }
}
