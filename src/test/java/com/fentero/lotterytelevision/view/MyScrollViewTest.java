/*
 * Checks that MyScrollView, holding a child taller than itself, is moved to its bottom by repeated
 * remote DOWN presses and reports that through isScrolledToBottom().
 */
package com.fentero.lotterytelevision.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A portrait chart's scroll view: the remote's DOWN scrolls it until it tells it is at the bottom. */
@RunWith(RobolectricTestRunner.class)
public class MyScrollViewTest {

    @Test
    public void dpadDownScrollsTheChartToItsBottom() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MyScrollView scrollView = new MyScrollView(activity);
        View chart = new View(activity);
        // 1000 px of content in a 400 px high view leaves 600 px to scroll.
        chart.setMinimumHeight(1000);
        scrollView.addView(chart);
        activity.setContentView(scrollView, new ViewGroup.LayoutParams(300, 400));
        // Runs the pending layout so the view has its size before it takes focus and is first
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        scrollView.requestFocus();
        assertFalse(scrollView.isScrolledToBottom());

        View window = activity.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // At most four presses; the loop stops once the bottom is reported, and the assertion
        // below fails if four are not enough.
        for (int i = 0; i < 4 && !scrollView.isScrolledToBottom(); i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The scroll runs as an animation, stepped when the window is drawn.
            window.draw(screen);
        }
        assertTrue(scrollView.isScrolledToBottom());
    }
}
