package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The trend settings and the miss-row chooser on the open 排列三 chart: OK at the chart's bottom opens
 * the settings; a colour style and miss rows (toggled in place and in the "more" chooser) are saved
 * and the chart takes them; 恢复默认 brings back 排列三's defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class TrendSutUpActivityTest {

    private TrendHost host;

    @Before
    public void setUp() throws Exception {
        host = new TrendHost("90");
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void colourAndMissRowsChangeTheOpenChartAndDefaultsRestoreIt() throws Exception {
        TrendActivity chart = host.open(host.trend(TrendActivity.class, 2, "pailie5", "210"));
        View main = host.loaded(chart);
        assertEquals("不定位 百位 十位", TrendActivityTest.names(BallMissManager.getInstance().getListMissName()));

        TrendSutUpActivity settings = openSettings(chart);
        settings.tvColorThree.performClick();
        ok(settings.gridView, 3); // 个位 on, in place
        ok(settings.gridView, 5); // 更多: the whole list
        CheckPlayClassActivity more = host.next(CheckPlayClassActivity.class);
        ok(more.findViewById(R.id.vertical), 0); // 不定位 off
        more.sure.performClick();
        settings.tvOk.performClick();

        host.until(() -> "百位 十位 个位".equals(TrendActivityTest.names(BallMissManager.getInstance().getListMissName())));
        assertSkin(BlueColorManager.getInstance(), chart, main);

        openSettings(chart).findViewById(R.id.tv_recovery_default).performClick();
        host.next(AlertRotationDialogActivity.class).findViewById(R.id.tv_posBtn).performClick();

        host.until(() -> "百位 十位 个位 和值".equals(TrendActivityTest.names(BallMissManager.getInstance().getListMissName())));
        assertSkin(BlackColorManager.getInstance(), chart, main);
    }

    /** OK on the chart: the first scrolls it to its bottom, the next opens the settings. */
    private TrendSutUpActivity openSettings(TrendActivity chart) throws Exception {
        View scroll = chart.list.get(0).getView().findViewById(R.id.scrollView);
        View window = chart.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        scroll.requestFocus();
        for (int i = 0; i < 5 && shadowOf(host.app).peekNextStartedActivity() == null; i++) {
            scroll.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            window.draw(screen);
        }
        return host.next(TrendSutUpActivity.class);
    }

    /** OK on a grid's item, which has the focus then. */
    private void ok(ViewGroup grid, int position) throws InterruptedException {
        host.until(() -> grid.getChildCount() > position);
        View item = grid.getChildAt(position);
        item.requestFocus();
        item.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    private static void assertSkin(ColorManager skin, TrendActivity chart, View main) {
        assertEquals(skin.getZiMuBg(), ((ColorDrawable) chart.notice.getBackground()).getColor());
        assertEquals(skin.getqHBg(), (int) RecordingCanvas.of(main).rects.get(0));
    }
}
