package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.bean.HalfExpertBean;
import com.fentero.lotterytelevision.fragment.fast3.FragmentKuai3NewStyle3;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 12选5 and 快三 trend screens, opened with the extras the purchase check passes: the portrait
 * 12选5 chart draws the stand-in's draws in their number columns and takes a draw added to the
 * stand-in from the poll, and its 任五分布 page's counts of today stay the same when drawn again; the
 * landscape 12选5 chart's counts of today fit the screen and stay the same when drawn again; the
 * landscape 快三 chart draws the newest draws and today's statistics; the 快三 half-screen chart
 * beside the experts draws the newest draws that fit and today's counts; the 12选5 one draws the
 * newer half of its draws in its right block; a 快三 chart closed before its ad arrives takes the late
 * answer quietly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class TwelveKuaiTrendTest {

    private TrendHost host;
    private TrendActivity screen;

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        // off the app's stack while it can still finish (its finish() opens the picture list), so
        // a later test's exit() does not finish it again once destroyed
        ActivityManager.getInstance().finishActivity(screen);
        host.close();
    }

    @Test
    public void twelveChartDrawsTheDrawsAndTheNextOneThePollBrings() throws Exception {
        host = new TrendHost("90");
        TrendActivity a = screen = host.open(host.trend(TrendActivity.class, 6, "gd12x5", "202"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(1).getView() != null);
        // the 五码分布 page (style 1): 30 columns, number n in column n of its issue's row
        View chart = a.list.get(1).getView().findViewById(R.id.mainView);
        host.until(() -> chart.getHeight() > 0);
        assertEquals("[1, 2, 5, 6, 10]", fiveCodes(chart, "60"));

        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("gd12x5".equals(p.getAsJsonObject().get("id").getAsString())) {
                JsonArray draws = new JsonParser().parse("[[\"19052861\",\"12 3 8 4 7\"]]").getAsJsonArray();
                draws.addAll(p.getAsJsonObject().getAsJsonArray("draws"));
                p.getAsJsonObject().add("draws", draws);
            }
        }
        host.write(data.toString());
        host.until(() -> BallManager.getInstance().getGplist().get(BallManager.getInstance().getGplist().size() - 2).getIssueNumber().endsWith("61"));
        host.pass(11000);
        host.until(() -> chart.getHeight() >= 62 * chart.getWidth() / 45);
        assertEquals("[3, 4, 7, 8, 12]", fiveCodes(chart, "61"));
        assertEquals("[1, 2, 5, 6, 10]", fiveCodes(chart, "60"));
    }

    @Test
    public void twelvePortraitCountsOfTodayStayTheSameOnRedraw() throws Exception {
        host = new TrendHost("90");
        TrendActivity a = screen = host.open(host.trend(TrendActivity.class, 6, "gd12x5", "202"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(2).getView() != null);
        // the 任五分布 page (style 2): its counts of today's 60 draws (5 numbers each) under the chart
        View bottom = a.list.get(2).getView().findViewById(R.id.bottom);
        host.until(() -> bottom.getHeight() > 0);
        List<String> counts = RecordingCanvas.of(bottom).strings();
        int total = 0;
        for (String s : counts.subList(12, 24)) {
            total += Integer.parseInt(s);
        }
        assertEquals(300, total);
        assertEquals(counts, RecordingCanvas.of(bottom).strings());
    }

    @Test
    public void kuaiChartClosedBeforeItsAdArrivesTakesTheLateAnswer() throws Exception {
        host = new TrendHost("90");
        ActivityController<TrendActivity> chart = Robolectric.buildActivity(TrendActivity.class,
                host.trend(TrendActivity.class, 7, "gdk3", "203"));
        // the ad page asks for its ad as its view is made; the screen closes next, before the answer
        chart.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof FragmentKuai3NewStyle3) {
                    new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
                        ActivityManager.getInstance().finishActivity(chart.get());
                        chart.pause().stop().destroy();
                    });
                }
            }
        }, false);
        chart.setup();
        TrendHost.settle();
    }

    @Test
    public void kuaiLandscapeChartDrawsTheNewestDrawsAndTodaysCounts() throws Exception {
        host = new TrendHost("0");
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 7, "gdk3", "203"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null);
        View chart = a.list.get(0).getView().findViewById(R.id.mainView);
        View bottom = a.list.get(0).getView().findViewById(R.id.bottom);
        host.until(() -> chart.getHeight() > 0 && bottom.getHeight() > 0);

        // the newest draw (issue 100 of the day: 4 2 6) in the right half's last filled row
        float grid = chart.getWidth() / 64f;
        List<String> row = new ArrayList<>();
        RecordingCanvas canvas = RecordingCanvas.of(chart);
        float y = -1;
        for (RecordingCanvas.Text t : canvas.texts) {
            if (t.text.equals("00期") && t.x > 32 * grid) {
                y = t.y;
            }
        }
        for (RecordingCanvas.Text t : canvas.texts) {
            if (Math.abs(t.y - y) < 2 && t.x > 35 * grid && t.x < 47 * grid && t.color == Color.WHITE) {
                // 号码分布: number n is drawn in the 2-column cell 35 + 2(n-1)
                assertEquals(String.valueOf((int) (t.x / grid - 35) / 2 + 1), t.text);
            }
            if (Math.abs(t.y - y) < 2 && t.x > 47 * grid) {
                row.add(t.text);
            }
        }
        assertEquals("[4, 2, 6, 12, 4, 大, 双, 黑]", row.toString());

        // today's statistics: the stand-in serves its draw day as today, all 100 draws of it
        List<String> stats = RecordingCanvas.of(bottom).strings();
        assertTrue(stats.toString(), stats.contains("100期"));
        int dice = 0;
        for (String s : stats.subList(1, 7)) {
            dice += Integer.parseInt(s);
        }
        assertEquals(300, dice);
    }

    @Test
    public void twelveLandscapeCountsFitTheScreenAndStayTheSameOnRedraw() throws Exception {
        host = new TrendHost("0");
        TrendActivityHeng a = host.open(host.trend(TrendActivityHeng.class, 6, "gd12x5", "202"));
        host.until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null);
        View bottom = a.list.get(0).getView().findViewById(R.id.bottom);
        host.until(() -> bottom.getHeight() > 0);

        // front, total and gap counts of today's 60 draws (5 numbers each), all within the row
        RecordingCanvas counts = RecordingCanvas.of(bottom);
        int total = 0;
        for (String s : counts.strings().subList(12, 24)) {
            total += Integer.parseInt(s);
        }
        assertEquals(300, total);
        for (RecordingCanvas.Text t : counts.texts) {
            assertTrue(t.toString(), t.x < ((View) bottom.getParent()).getWidth());
        }
        assertEquals(counts.strings(), RecordingCanvas.of(bottom).strings());
    }

    @Test
    public void kuaiHalfChartBesideTheExpertsDrawsTheNewestDraws() throws Exception {
        host = new TrendHost("0");
        TrendAndExpertHengActivity a = openHalf(2, "gdk3", "kuai3");
        View chart = a.findViewById(R.id.mainViewKuai);
        View bottom = a.findViewById(R.id.bottomKuai);
        host.until(() -> a.findViewById(R.id.rel_kuai).getVisibility() == View.VISIBLE && chart.getHeight() > 0 && bottom.getHeight() > 0);

        // 12 square columns; the last row is the next issue (01), the one above it 00 (4 2 6)
        float grid = chart.getWidth() / 12f;
        int rows = Math.round(chart.getHeight() / grid);
        List<String> newest = new ArrayList<>();
        for (RecordingCanvas.Text t : RecordingCanvas.of(chart).texts) {
            int column = (int) (t.x / grid);
            if ((int) (t.y / grid) == rows - 2 && (column < 4 || column > 9 || t.color == Color.WHITE)) {
                newest.add(column + ":" + t.text);
            }
        }
        assertEquals("[0:00, 1:4, 2:2, 3:6, 5:2, 7:4, 9:6, 10:12, 11:4]", newest.toString());
        // as many rows as fit under the title (4 rows), above the counts (1 row)
        assertTrue(rows < 101 && (rows + 6) * grid > a.findViewById(R.id.rel_kuai).getHeight());
        assertEquals("[次, 47, 52, 51, 57, 45, 48]", RecordingCanvas.of(bottom).strings().toString());
    }

    @Test
    public void twelveHalfChartBesideTheExpertsDrawsItsNewerDrawsInTheRightBlock() throws Exception {
        host = new TrendHost("0");
        TrendAndExpertHengActivity a = openHalf(0, "gd12x5", "5in12");
        View chart = a.findViewById(R.id.mainViewTwe);
        host.until(() -> a.findViewById(R.id.rel_twe).getVisibility() == View.VISIBLE && chart.getHeight() > 0);

        float[] shift = {0}; // where the chart moves its canvas to, for the right block
        RecordingCanvas canvas = new RecordingCanvas(chart.getWidth(), chart.getHeight()) {
            @Override
            public void translate(float dx, float dy) {
                shift[0] += dx;
                super.translate(dx, dy);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                super.drawText(text, x + shift[0], y, paint);
            }
        };
        chart.draw(canvas);
        float grid = chart.getWidth() / 64f;
        List<String> right = new ArrayList<>();
        for (RecordingCanvas.Text t : canvas.texts) {
            if (t.text.matches("\\d\\d期") && t.x > 32 * grid) {
                right.add(t.text);
            }
        }
        // 01-61期: 01-31 on the left, 32-60 and the next issue (61, no numbers: no "0") on the right
        assertEquals(30, right.size());
        assertEquals("32期", right.get(0));
        assertEquals("61期", right.get(29));
        assertTrue(!canvas.strings().contains("0"));
    }

    /**
     * Opens the half-screen chart beside the experts as the expert landing page does: it hands the
     * screen the experts of the play's type (1019), only the play's own, before opening it.
     */
    private TrendAndExpertHengActivity openHalf(int expertType, String playId, String playCode) throws Exception {
        ExpertPermissionBean experts = new Gson().fromJson(TrendHost.get(UrlIds.EXPERT_PERMISSION
                + "userId=1002&province=44&tvExpertType=" + expertType), ExpertPermissionBean.class);
        experts.getGaopinLotteryplays().removeIf(p -> !playCode.equals(p.getCode()));
        EventBus.getDefault().postSticky(new HalfExpertBean(playCode, experts));
        return host.open(new Intent(host.app, TrendAndExpertHengActivity.class)
                .putExtra("playId", playId).putExtra("playCode", playCode));
    }

    /** The numbers drawn in the 五码分布 columns of an issue's row, each checked to be in its column. */
    private static String fiveCodes(View chart, String issue) {
        float grid = chart.getWidth() / 30f;
        RecordingCanvas canvas = RecordingCanvas.of(chart);
        float y = -1;
        for (RecordingCanvas.Text t : canvas.texts) {
            if (t.text.equals(issue) && t.x < grid) {
                y = t.y;
            }
        }
        List<Integer> numbers = new ArrayList<>();
        for (RecordingCanvas.Text t : canvas.texts) {
            if (Math.abs(t.y - y) < 2 && t.x > grid && t.x < 13 * grid && t.color == Color.parseColor("#FD4D4D")) {
                assertEquals(String.valueOf((int) (t.x / grid)), t.text);
                numbers.add(Integer.valueOf(t.text));
            }
        }
        Collections.sort(numbers);
        return numbers.toString();
    }
}
