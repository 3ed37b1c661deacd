/*
 * Checks the landscape trend screen for the 3D play, opened through a TrendHost at angle "0",
 * against the backend's own answers. Each test gets a fresh host in setUp, and tearDown closes it:
 * it settles pending requests, destroys the opened activities and restores the data file, so
 * nothing carries into the next test. The first test waits on the main looper until the screen has
 * loaded, compares the miss panel's drawn strings, then clicks the chart to open the settings. The
 * last test empties 3D's draws before opening and expects the error dialog.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.TrendManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The landscape trend screen (angle 0) of 3D: it opens with the notice, the invite QR and the
 * miss rows the settings chose, each with its groups and misses from 1007; a click on the chart
 * opens the settings; an empty draw list gives the network-error dialog. The chart picker offers
 * every play its landscape chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class TrendActivityHengTest {

    private TrendHost host;

    @Before
    public void setUp() throws Exception {
        host = new TrendHost("0");
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void opensWithNoticeQrAndMissRows() throws Exception {
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 3, "3d", "211"));
        // until runs the main looper in 50 ms steps for up to 30 s. Asserting before all four
        // conditions hold would catch a panel with no height or a partial row list.
        host.until(() -> a.viewPager.getAdapter() != null && a.notice.getText().length() > 0
                && BallMissManager.getInstance().getListMissName().size() == 5 && a.missView.getHeight() > 0);

        assertTrue(a.notice.getText().toString().contains("本站开奖数据仅供参考，以官方公布为准。"));
        assertNotNull(a.rightImage.getDrawable());

        // the first four of the rows 3D starts with (19..23: 组选 and its 4, 5, 6 code sets)
        JsonObject misses = TrendActivityTest.answer(UrlIds.GET_DIPIN_MISSING + "planCode=3d").getAsJsonObject("dtos");
        String[] names = {"组选", "组选四码复式", "组选五码复式", "组选六码复式"};
        List<String> expected = new ArrayList<>();
        for (int row = 0; row < 4; row++) {
            // Rows read the "20" to "23" arrays. For each row the expected strings are the name,
            // 当前 and 最大, then four values for each field. Groups that don't exist are padded with
            // "", so two groups give two values and two blanks per field.
            JsonArray groups = misses.getAsJsonArray(String.valueOf(20 + row));
            expected.add(names[row]);
            expected.add("当前");
            expected.add("最大");
            for (String field : new String[]{"groupNumber", "currentMiss", "maxMiss"}) {
                for (int k = 0; k < 4; k++) {
                    expected.add(k < groups.size() ? groups.get(k).getAsJsonObject().get(field).getAsString() : "");
                }
            }
        }
        RecordingCanvas panel = RecordingCanvas.of(a.missView);
        List<String> drawn = panel.strings();
        // Only the strings after the "遗漏统计" heading are compared. If the heading is absent,
        // indexOf gives -1 and the sublist is the whole list, so the check fails.
        assertEquals(expected, drawn.subList(drawn.indexOf("遗漏统计") + 1, drawn.size()));
        // 3D's black skin: still no white text on the panel's white rows
        for (RecordingCanvas.Text t : panel.texts) {
            // The drawn text is the failure message, so a failure names the string drawn in white.
            assertNotEquals(t.text, Color.WHITE, t.color);
        }

        a.list.get(0).getView().findViewById(R.id.mainView).performClick();
        Intent[] next = new Intent[1];
        // The array slot lets the lambda keep the intent it polled, since getNextStartedActivity
        // removes it from the queue.
        host.until(() -> (next[0] = shadowOf(host.app).getNextStartedActivity()) != null);
        assertEquals(TrendSutUpActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("sand", next[0].getStringExtra("lotteryType"));
        assertEquals("0", next[0].getStringExtra("hengShu"));
    }

    @Test
    public void thePickerHasTheLandscapeChartOfEveryPlay() {
        for (int play = 1; play <= 11; play++) {
            // Each play from 1 to 11 must give exactly one chart.
            assertEquals("play " + play, 1, TrendManager.getInstance().setIntegerPicture(play, host.app).size());
        }
    }

    @Test
    public void anEmptyDrawListShowsTheNetworkErrorDialog() throws Exception {
        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("3d".equals(p.getAsJsonObject().get("id").getAsString())) {
                // Only the 3d entry loses its draws; the other plays keep the sample's data.
                p.getAsJsonObject().add("draws", new JsonArray());
            }
        }
        // write also moves the file's modified time ahead, so the server reads the new data before
        // the screen opens.
        host.write(data.toString());
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 3, "3d", "211"));

        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        assertEquals("网络异常", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // With no draws, the pager never gets an adapter.
        assertEquals(null, a.viewPager.getAdapter());
    }
}
