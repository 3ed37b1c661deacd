package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The landscape 七乐彩 chart from the stand-in's draws: the newest draw's row shows its seven
 * numbers and its special number where the header puts them and, with 连续遗漏 on, how many draws
 * each other number has missed; the count row counts the last 30 draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class QilecaiChartTest {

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
    public void drawsTheNewestDrawWithMissesAndTheCountRow() throws Exception {
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 9, "qilecai", "209"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null);
        View page = a.list.get(0).getView();
        View chart = page.findViewById(R.id.mainView);
        host.until(() -> chart.getHeight() > 0);
        a.continueMiss = 1;

        // newest first: each number's miss is the index of the newest draw holding it
        JsonArray draws = TrendActivityTest.answer(UrlIds.GET_DIPIN + "planCode=qilecai").getAsJsonArray("result");
        JsonObject newest = draws.get(0).getAsJsonObject();
        String special = String.format("%02d", newest.get("no8").getAsInt());
        List<String> expected = new ArrayList<>();
        String issue = newest.get("issueNumber").getAsString();
        expected.add(issue.substring(issue.length() - 3) + "期");
        int[] counts = new int[31];
        for (int k = 1; k <= 30; k++) {
            int miss = draws.size();
            for (int d = draws.size() - 1; d >= 0; d--) {
                JsonObject draw = draws.get(d).getAsJsonObject();
                for (int n = 1; n <= 7; n++) {
                    if (draw.get("no" + n).getAsInt() == k) {
                        miss = d;
                        counts[k] += d < 30 ? 1 : 0;
                    }
                }
            }
            String number = String.format("%02d", k);
            expected.add(miss == 0 || number.equals(special) ? number : String.valueOf(miss));
        }
        expected.add(special);

        // the newest draw is the row above the blank next issue, the 24th of 25
        RecordingCanvas canvas = RecordingCanvas.of(chart);
        float rowHeight = chart.getHeight() / 25f;
        List<RecordingCanvas.Text> row = new ArrayList<>();
        for (RecordingCanvas.Text t : canvas.texts) {
            if (t.y > rowHeight * 23 && t.y < rowHeight * 24) {
                row.add(t);
            }
        }
        row.sort(Comparator.comparingDouble(t -> t.x));
        List<String> drawn = new ArrayList<>();
        for (RecordingCanvas.Text t : row) {
            drawn.add(t.text);
        }
        assertEquals(expected, drawn);
        // each number sits in its header's column (period 3 columns, then 2 per number, of 66)
        float column = chart.getWidth() / 66f;
        int first = newest.get("no1").getAsInt();
        assertEquals(column * (2 + 2 * first), row.get(first).x, 1);
        assertNotEquals(row.get(first).color, row.get(row.size() - 1).color);

        List<String> bottom = RecordingCanvas.of(page.findViewById(R.id.bottom)).strings();
        List<String> counted = new ArrayList<>();
        counted.add("次数");
        for (int k = 1; k <= 30; k++) {
            counted.add(String.valueOf(counts[k]));
        }
        assertEquals(counted, bottom);
    }
}
