/*
 * Robolectric tests of the 快乐十分 and 大乐透 charts. Each test opens a trend activity through TrendHost
 * with its own arguments and waits for the chart view to be laid out. It then compares the text
 * RecordingCanvas captured, grouped by row and column, with values worked out from the same
 * endpoints. Two tests first edit the JSON of host.sample() and write it back to control which
 * draws are served. The helpers expected and row turn a draw and a drawn chart into maps keyed by
 * column so they can be compared whole.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

/**
 * The charts of 快乐十分 and 大乐透 from the stand-in's draws: the portrait mahjong board with the
 * poll's new draw, the landscape 大乐透 chart with its front and back zones and their counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class HappyDaletouChartTest {

    /**
     * The board's tile order: a tile's index plus 4 is its column, so 三 (index 2) sits in column
     * 6.
     */
    private static final String BOARD = "一二三四五六七八九春夏秋冬东南西北中发白";

    private TrendHost host;

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void happy10PollAddsTheNewDrawWithItsMahjongToTheBoard() throws Exception {
        host = new TrendHost("90");
        TrendActivity a = host.open(host.trend(TrendActivity.class, 8, "gdkl10", "204"));
        // Both the adapter and the first page's view must exist before findViewById can be used.
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null);
        View board = a.list.get(0).getView().findViewById(R.id.mainView);
        // A nonzero height means the board has been measured, which row() needs for its width and
        // heights.
        host.until(() -> board.getHeight() > 0);
        JsonObject newest = TrendActivityTest.answer(UrlIds.POLLING + "lotteryPlayId=gdkl10").getAsJsonObject("dto");
        // 24 columns, rows a 30th of the width high; row 59 holds the newest draw and index 60 the
        // blank row for the next issue.
        assertEquals(expected(newest), row(board, 24, board.getWidth() / 30f, 59));
        // the blank row below it waits for the next issue
        assertEquals(newest.get("issueNumber").getAsInt() + 1 + "", BallManager.getInstance().getGp_Happy10_list().get(60).getIssueNumber());

        // a draw one issue after the newest comes in
        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        // The plays's first draw entry holds its issue at index 0, so the new draw gets that issue
        // plus one and is put in front of all the others.
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("gdkl10".equals(p.getAsJsonObject().get("id").getAsString())) {
                JsonArray draw = new JsonArray();
                draw.add(Long.parseLong(p.getAsJsonObject().getAsJsonArray("draws").get(0).getAsJsonArray().get(0).getAsString()) + 1 + "");
                draw.add("1 2 3 4 5 18 19 20");
                JsonArray draws = new JsonArray();
                draws.add(draw);
                draws.addAll(p.getAsJsonObject().getAsJsonArray("draws"));
                p.getAsJsonObject().add("draws", draws);
            }
        }
        // Writing the edited sample back changes what the poll endpoint returns next.
        host.write(data.toString());
        JsonObject added = TrendActivityTest.answer(UrlIds.POLLING + "lotteryPlayId=gdkl10").getAsJsonObject("dto");
        // the poll asks every 10 s; after the full-screen ad (10 s) the charts are laid out anew
        host.until(() -> BallManager.getInstance().getGp_Happy10_list().size() == 62
                && added.get("issueNumber").getAsString().equals(BallManager.getInstance().getGp_Happy10_list().get(60).getIssueNumber()));
        // The new draw sits at 60, where the blank row was, and a new blank row for the following
        // issue takes 61.
        BallBeanHappy10.ListBean bean = BallManager.getInstance().getGp_Happy10_list().get(60);
        assertEquals("1 2 3 4 5 18 19 20", bean.getNo1() + " " + bean.getNo2() + " " + bean.getNo3() + " " + bean.getNo4()
                + " " + bean.getNo5() + " " + bean.getNo6() + " " + bean.getNo7() + " " + bean.getNo8());
        assertEquals(added.get("issueNumber").getAsInt() + 1 + "", BallManager.getInstance().getGp_Happy10_list().get(61).getIssueNumber());
        // Covers the ten-second full-screen ad, after which the board is laid out for 62 rows.
        host.pass(10000);
        // For a width of 1920, each row is 64 high and 62 rows give 3968.
        host.until(() -> board.getHeight() == (int) (board.getWidth() / 30f * 62));
        assertEquals(expected(added), row(board, 24, board.getWidth() / 30f, 60));
    }

    @Test
    public void happy10LandscapeBoardOfFewDrawsFitsItsScreen() throws Exception {
        host = new TrendHost("0");
        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        // Only the first ten draws are kept, so the board is shorter than its scroll area.
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("gdkl10".equals(p.getAsJsonObject().get("id").getAsString())) {
                JsonArray draws = new JsonArray();
                for (int i = 0; i < 10; i++) {
                    draws.add(p.getAsJsonObject().getAsJsonArray("draws").get(i));
                }
                p.getAsJsonObject().add("draws", draws);
            }
        }
        host.write(data.toString());
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 8, "gdkl10", "204"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null);
        View board = a.list.get(0).getView().findViewById(R.id.mainView);
        View scroll = a.list.get(0).getView().findViewById(R.id.scrollView);
        // The board has been measured once its height is above zero.
        host.until(() -> board.getHeight() > 0);
        // ten draws and the next issue's blank row, each row a 25th of the scrolled area
        assertEquals((int) (scroll.getHeight() / 25f * 11), board.getHeight());
    }

    @Test
    public void daletouLandscapeDrawsFrontAndBackZonesAndTheirCounts() throws Exception {
        host = new TrendHost("0");
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 4, "daletou", "208"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null);
        View chart = a.list.get(0).getView().findViewById(R.id.mainView);
        View bottom = a.list.get(0).getView().findViewById(R.id.bottom);
        host.until(() -> chart.getHeight() > 0 && bottom.getHeight() > 0);

        // The same draw list the chart is built from, newest first.
        JsonArray draws = TrendActivityTest.answer(UrlIds.GET_DIPIN + "planCode=daletou").getAsJsonArray("result");
        Map<Integer, String> newest = new TreeMap<>();
        // Indexed by column minus 2: front 7 goes to column 9 and counts[7], back 1 to column 38
        // and counts[36], back 12 to column 49 and counts[47]. Index 0 is never counted.
        int[] counts = new int[48];
        for (int i = 0; i < draws.size(); i++) {
            JsonObject d = draws.get(i).getAsJsonObject();
            for (int k = 1; k <= 7; k++) {
                // front numbers 1-35 in columns 3-37, back numbers 1-12 in columns 38-49
                int column = (k <= 5 ? 2 : 37) + d.get("no" + k).getAsInt();
                counts[column - 2]++;
                // Only the newest draw (i == 0) supplies the expected row; every draw adds to the
                // counts.
                if (i == 0) {
                    newest.put(column, String.format("%02d", d.get("no" + k).getAsInt()));
                }
            }
        }
        // Column 1 shows the issue without its first four characters.
        newest.put(1, draws.get(0).getAsJsonObject().get("issueNumber").getAsString().substring(4));
        // the newest draw is the last row but one of the 25 shown (the last waits for the next issue)
        Map<Integer, String> row = row(chart, 50, chart.getHeight() / 25f, 23);
        // Only the checked columns are compared, so other text drawn in the row is ignored.
        row.keySet().retainAll(newest.keySet());
        assertEquals(newest, row);
        Map<Integer, String> expectedCounts = new TreeMap<>();
        expectedCounts.put(1, "次数");
        for (int k = 1; k < 48; k++) {
            expectedCounts.put(k + 2, counts[k] + "");
        }
        // The bottom view is a single row as tall as the view, with 次数 in column 1 and each count
        // two columns past its index.
        assertEquals(expectedCounts, row(bottom, 50, bottom.getHeight(), 0));
    }

    /** The board's row of a draw: issue, the first three mahjong, each mahjong in its own column. */
    private static Map<Integer, String> expected(JsonObject draw) {
        Map<Integer, String> row = new TreeMap<>();
        String issue = draw.get("issueNumber").getAsString();
        // Column 0 shows the last two characters of the issue; columns 1 to 3 repeat the first
        // three tiles.
        row.put(0, issue.substring(issue.length() - 2));
        for (int k = 1; k <= 8; k++) {
            String mj = draw.get("no" + k + "MJ").getAsString();
            if (k <= 3) {
                row.put(k, mj);
            }
            row.put(4 + BOARD.indexOf(mj), mj);
        }
        return row;
    }

    /** What a chart draws in one row, by column. */
    private static Map<Integer, String> row(View chart, int columns, float rowHeight, int row) {
        Map<Integer, String> cells = new TreeMap<>();
        for (RecordingCanvas.Text t : RecordingCanvas.of(chart).texts) {
            // Text belongs to a row when its baseline lies above the row's top and at or below its
            // bottom edge.
            if (t.y > row * rowHeight && t.y <= (row + 1) * rowHeight) {
                // The column is x over the column width: 1920 wide with 24 columns gives 80 per
                // column, so x = 250 lands in column 3; later text in the same cell replaces
                // earlier text.
                cells.put((int) (t.x / (chart.getWidth() / (float) columns)), t.text);
            }
        }
        return cells;
    }
}
