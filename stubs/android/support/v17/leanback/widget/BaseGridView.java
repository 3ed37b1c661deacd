/*
 * Stands in for leanback's BaseGridView (android.support.v17.leanback, not served): the shared part
 * of VerticalGridView and HorizontalGridView, built on recyclerview-v7's RecyclerView with a
 * GridLayoutManager. It lays the items out in the number of columns (rows) the layout gives, with
 * android:horizontalSpacing / android:verticalSpacing between them, and moves the focus between
 * items with the remote's DPAD keys, scrolling the next item into view.
 */
package android.support.v17.leanback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public abstract class BaseGridView extends RecyclerView {

    private final boolean vertical;
    private final int spans;

    BaseGridView(Context context, AttributeSet attrs, int defStyle, boolean vertical, int spanAttr) {
        super(context, attrs, defStyle);
        this.vertical = vertical;
        // In ascending id order, as obtainStyledAttributes needs (numColumns and rowCount come last).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.horizontalSpacing,
                android.R.attr.verticalSpacing, spanAttr});
        final int hSpacing = a.getDimensionPixelSize(0, 0);
        final int vSpacing = a.getDimensionPixelSize(1, 0);
        spans = Math.max(1, a.getInt(2, 1));
        a.recycle();
        setLayoutManager(new GridLayoutManager(context, spans,
                vertical ? GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL, false));
        // The spacing goes before every item but the first of its row and of its column.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, State state) {
                int pos = parent.getChildAdapterPosition(view);
                int along = pos / spans;
                int across = pos % spans;
                boolean col = vertical ? across > 0 : along > 0;
                boolean row = vertical ? along > 0 : across > 0;
                out.set(col ? hSpacing : 0, row ? vSpacing : 0, 0, 0);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        View focused = getFocusedChild();
        if (event.getAction() != KeyEvent.ACTION_DOWN || focused == null || getAdapter() == null) {
            return false;
        }
        int pos = getChildAdapterPosition(focused);
        // Steps within the line of items (across) and from line to line (along).
        int across;
        int along;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                across = vertical ? -1 : 0;
                along = vertical ? 0 : -1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                across = vertical ? 1 : 0;
                along = vertical ? 0 : 1;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                across = vertical ? 0 : -1;
                along = vertical ? -1 : 0;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                across = vertical ? 0 : 1;
                along = vertical ? 1 : 0;
                break;
            default:
                return false;
        }
        int target = pos + across + along * spans;
        // At the edge of the grid the key is left to the window, which moves the focus out of it.
        if (pos == NO_POSITION || target < 0 || target >= getAdapter().getItemCount()
                || pos % spans + across < 0 || pos % spans + across >= spans) {
            return false;
        }
        View next = getLayoutManager().findViewByPosition(target);
        if (next == null) {
            // Not laid out yet: scroll on by items until it is.
            stopScroll();
            int d = target > pos ? 1 : -1;
            for (int i = 0; next == null && i < 10
                    && (vertical ? canScrollVertically(d) : canScrollHorizontally(d)); i++) {
                scrollBy(vertical ? 0 : d * focused.getWidth(), vertical ? d * focused.getHeight() : 0);
                next = getLayoutManager().findViewByPosition(target);
            }
        }
        return next != null && next.requestFocus();
    }
}
