/*
 * Starts from a TrendHost whose home screen shows the 体彩 station's tiles, clicks 排列三 and waits for
 * LotteryCheckActivity's gdYou grid to hold one chart. The unpaid test confirms the purchase
 * dialog, then waits for TestServer to record a purchase of unit 210 by user 1002 and for a
 * picture number of 100. The paid test marks 210 paid first, then checks the TrendActivity
 * intent's extras and a picture number of 0. tearDown clears the paid units before it closes the
 * host.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import lotteryserver.TestServer;

/**
 * Opening a chart from the home tab's 排列三 tile: it asks 1006 for its charge unit and opens the chart
 * picker; picking the chart asks 1013; unpaid, the purchase dialog's confirm sends 1014; paid, the
 * portrait trend screen opens with the play's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class LotteryCheckActivityTest {

    private TrendHost host;
    private LotteryCheckActivity picker;

    @Before
    public void setUp() throws Exception {
        host = new TrendHost("90");
        // the 体彩 station's 排列三 tile on the home tab
        RecyclerView tiles = host.home.findViewById(R.id.grid_view);
        host.until(() -> tile(tiles, "排列三") != null);
        tile(tiles, "排列三").performClick();
        picker = host.next(LotteryCheckActivity.class);
        // One child in gdYou means the chart list has been shown, so no test clicks before it is
        // there.
        host.until(() -> picker.gdYou.getChildCount() == 1);
    }

    /**
     * Unlike HomeTest.names, this reads laid-out children, so it returns null until the tile is on
     * screen; setUp waits for that.
     */
    private static View tile(RecyclerView tiles, String name) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView t = tiles.getChildAt(i).findViewById(R.id.tv_name);
            if (name.equals(t.getText().toString())) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        TestServer.paid();
        host.close();
    }

    @Test
    public void unpaidPickShowsThePurchaseDialogWhoseConfirmReachesTheServer() throws Exception {
        picker.gdYou.getChildAt(0).performClick();

        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        assertEquals("选择支付", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_posBtn).performClick();

        Map<String, String> request = new HashMap<>();
        request.put("dipinCode", "pailie5");
        request.put("chargeUnitId", "210");
        request.put("userId", "1002");
        // The request is compared as a map, so the order of its fields does not matter.
        host.until(() -> TestServer.purchases().contains(request));
        assertTrue(dialog.isFinishing());
        // After the confirm, the picture number is 100.
        assertEquals(100, SpUtil.getPicNumber(host.app));
    }

    @Test
    public void paidPickOpensThePortraitChart() throws Exception {
        // Unit 210 is marked paid before the pick, so no purchase dialog appears.
        TestServer.paid("210");
        picker.gdYou.getChildAt(0).performClick();

        Intent[] next = new Intent[1];
        host.until(() -> (next[0] = shadowOf(host.app).getNextStartedActivity()) != null);
        assertEquals(TrendActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(2, next[0].getIntExtra("play", 0));
        assertEquals("pailie5", next[0].getStringExtra("playId"));
        assertEquals("0", next[0].getStringExtra("number"));
        assertEquals("210", next[0].getStringExtra("chargeUnitId"));
        assertEquals("dipinCode", next[0].getStringExtra("frequency"));
        // 0 on the paid path, against 100 after a purchase confirm.
        assertEquals(0, SpUtil.getPicNumber(host.app));
        assertTrue(picker.isFinishing());
    }
}
