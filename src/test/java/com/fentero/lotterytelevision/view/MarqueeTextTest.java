package com.fentero.lotterytelevision.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notice line as the trend screen runs it: speed 3, delay 50, started again on each new notice. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeTextTest {

    @Test
    public void textEntersAtTheRightEdgeRunsLeftAndStartsAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MarqueeText notice = new MarqueeText(activity);
        activity.setContentView(notice, new ViewGroup.LayoutParams(200, 40));
        notice.setText("以上数据仅供参考，一切开奖结果请以投注机为准 ! 购彩有风险，请理性购买 ！");
        notice.setSpeed(3);
        notice.setDelayed(50);
        notice.startScroll();
        notice.startScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-200, notice.getScrollX());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Steps of 3 px, at most one per 50 ms: the second startScroll left one runner.
        int moved = notice.getScrollX() + 200;
        assertTrue(moved > 0 && moved <= 30 && moved % 3 == 0);

        float textWidth = notice.getPaint().measureText(notice.getText().toString());
        int last = notice.getScrollX();
        for (int i = 0; i < 1000 && notice.getScrollX() >= last; i++) {
            last = notice.getScrollX();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Once the text has run out at the left it enters at the right edge again.
        assertTrue(last + 3 > textWidth);
        assertEquals(-200, notice.getScrollX());
    }
}
