/*
 * Drives MyVerticalGridView with remote key events over 30 focusable 100 px items in three
 * columns, checking which adapter position holds focus after each move and that the focused item
 * ends up inside the grid's 400 px height. press sends each key as a down and up pair and returns
 * whether the down was handled, which is how a move off the grid's edge shows.
 */
package com.fentero.lotterytelevision.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remote moves the focus through the app's TV grid, three columns as its layout gives, and scrolls it. */
@RunWith(RobolectricTestRunner.class)
public class MyVerticalGridViewTest {

    @Test
    public void dpadMovesFocusBetweenItemsAndScrollsToTheFocusedOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The column count and the 10 px row spacing come in through the attribute set, as a
        // layout file would pass them.
        MyVerticalGridView grid = new MyVerticalGridView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.numColumns, "3")
                .addAttribute(android.R.attr.verticalSpacing, "10px").build());
        grid.setAdapter(new Items(30));
        activity.setContentView(grid, new ViewGroup.LayoutParams(300, 400));
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).requestFocus();

        // From item 0, RIGHT goes to 1 and DOWN to 4, one row of three below.
        assertTrue(press(activity, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(press(activity, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(4, focused(grid));
        // LEFT moves from 4 to 3, the first item of the second row.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // The first column is the grid's left edge: the key is left to the window.
        assertFalse(press(activity, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(3, focused(grid));
        // Five DOWN presses from 3 step one row each: 3 + 5 × 3 = 18.
        for (int i = 0; i < 5; i++) {
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Row 6 starts 660 px down a 400 px grid: it is scrolled into view.
        assertEquals(18, focused(grid));
        View item = grid.getFocusedChild();
        assertTrue(item.getTop() >= 0 && item.getBottom() <= grid.getHeight());
    }

    private static boolean press(Activity activity, int keyCode) {
        // Only the down event's result is returned; the up is still sent so the key is not left
        // held.
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return handled;
    }

    private static int focused(RecyclerView grid) {
        // Adapter position rather than child index, since after scrolling child 0 no longer shows
        // item 0.
        return grid.getChildAdapterPosition(grid.getFocusedChild());
    }

    private static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Items(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setFocusable(true);
            // Fixed 100 px items, which with the 10 px spacing put one row every 110 px.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("" + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
