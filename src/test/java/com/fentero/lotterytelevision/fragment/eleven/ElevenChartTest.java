package com.fentero.lotterytelevision.fragment.eleven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lotteryserver.TestServer;

/** The 11选5 trend screens against the backend stand-in: each chart draws the draws in its columns, the poll adds a draw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class ElevenChartTest {

    /** Portrait page: {page, columns, first column of its 任选 (all five) distribution, cell width, width / row height}. */
    private static final int[][] PAGES = {{1, 30, 6, 1, 30}, {2, 120, 84, 3, 45}, {3, 83, 34, 3, 45}, {4, 29, 2, 1, 29},
            {5, 30, 6, 1, 30}, {6, 30, 6, 1, 30}, {7, 120, 84, 3, 45}, {8, 83, 34, 3, 45}, {9, 29, 2, 1, 29},
            {10, 30, 6, 1, 30}, {11, 53, 1, 1, 45}, {12, 42, 24, 1, 45}};

    private File data;
    private byte[] sample;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        data = TestServer.start();
        sample = Files.readAllBytes(data.toPath());
        // a user at a 广州 station, as login and the station choice leave the preferences
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.setIsLogin(context, true);
        SpUtil.setUserId(context, "1001");
        SpUtil.setProvinceCode(context, "44");
        SpUtil.setCityCode(context, "4401");
        SpUtil.setInviteCode(context, "http://invite.example/s/4401001");
        opened.add(Robolectric.buildActivity(HomePageActivity.class).setup());
    }

    /** Closes what the test opened as the app does (off the app's activity stack; the trend screens stop their threads). */
    @After
    public void tearDown() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityManager.getInstance().finishActivity(opened.get(i).get());
            opened.get(i).pause().stop().destroy();
        }
        Files.write(data.toPath(), sample);
    }

    @Test
    public void everyPortraitPageDrawsTheNewestDrawAndTheMissesInItsColumns() throws Exception {
        TrendActivity activity = open(TrendActivity.class);
        activity.continueMiss = 1;
        List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
        for (int[] page : PAGES) {
            View mainView = page(activity, page[0]);
            RecordingCanvas canvas = RecordingCanvas.of(mainView);
            float gridWidth = mainView.getWidth() / (float) page[1];
            float gridHeight = mainView.getWidth() / (float) page[4];
            float top = (list.size() - 2) * gridHeight;
            for (int n = 1; n <= 11; n++) {
                float left = (page[2] + (n - 1) * page[3]) * gridWidth;
                int miss = miss(list, n);
                assertEquals("page " + page[0] + ", number " + n, (miss == 0 ? n : miss) + "",
                        textIn(canvas, left, top, left + page[3] * gridWidth, top + gridHeight));
            }
        }
    }

    @Test
    public void theLandscapeChartDrawsTheNewestDrawAndTheMissesInItsColumns() throws Exception {
        TrendActivityHeng activity = open(TrendActivityHeng.class);
        activity.continueMiss = 1;
        List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
        View mainView = activity.findViewById(R.id.mainView);
        RecordingCanvas canvas = RecordingCanvas.of(mainView);
        float gridWidth = mainView.getWidth() / 60f;
        float gridHeight = mainView.getHeight() / 27f;
        // the right column's 24th of 25 rows, under the two header rows; the 25th is the next issue
        float top = 25 * gridHeight;
        assertEquals(issue(list.get(list.size() - 2)) + "期", textIn(canvas, 30 * gridWidth, top, 33 * gridWidth, top + gridHeight));
        for (int n = 1; n <= 11; n++) {
            float left = (33 + 2 * (n - 1)) * gridWidth;
            int miss = miss(list, n);
            assertEquals("number " + n, miss == 0 ? String.format("%02d", n) : miss + "",
                    textIn(canvas, left, top, left + 2 * gridWidth, top + gridHeight));
        }
    }

    @Test
    public void thePollAddsANewDrawWithTheDrawAnimationAsTheLastRow() throws Exception {
        TrendActivity activity = open(TrendActivity.class);
        List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
        int rows = list.size();
        draw("19052861", "1 2 3 4 5");

        long end = System.currentTimeMillis() + 30000;
        while (!"19052861".equals(list.get(list.size() - 2).getIssueNumber()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(rows + 1, list.size());
        assertEquals("19052862", list.get(list.size() - 1).getIssueNumber());
        // the draw shows on the full-screen ad for 10 s, then the charts are laid out anew
        assertEquals(View.VISIBLE, activity.findViewById(R.id.half_adv).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, activity.findViewById(R.id.half_adv).getVisibility());

        View mainView = page(activity, 1);
        assertEquals(rows + 1, Math.round(mainView.getHeight() / (mainView.getWidth() / 30f)));
        RecordingCanvas canvas = RecordingCanvas.of(mainView);
        float grid = mainView.getWidth() / 30f;
        float top = (list.size() - 2) * grid;
        assertEquals("61", textIn(canvas, 0, top, grid, top + grid));
        for (int n = 1; n <= 11; n++) {
            assertEquals("number " + n, n <= 5 ? n + "" : "", textIn(canvas, (5 + n) * grid, top, (6 + n) * grid, top + grid));
        }
    }

    /** Opens the 11选5 chart of the 广东 station's unit as the chart picker does, and waits for its draws. */
    private <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("play", 5)
                .putExtra("playId", "gd11x5").putExtra("number", "0").putExtra("chargeUnitId", "201")
                .putExtra("frequency", "10").putExtra("name", "广东11选5").putExtra("url", "").putExtra("pinLv", "");
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        ViewPager pager = c.get().findViewById(R.id.view_pager);
        long end = System.currentTimeMillis() + 15000;
        while (pager.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return c.get();
    }

    private View page(TrendActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.mainView);
    }

    /** A number's miss in the newest draw: the draws since it came (0: drawn). */
    private static int miss(List<BallBean.ListBean> list, int n) {
        int miss = 0;
        for (BallBean.ListBean b : list) {
            if (b.getNo1() != 0) {
                boolean drawn = b.getNo1() == n || b.getNo2() == n || b.getNo3() == n || b.getNo4() == n || b.getNo5() == n;
                miss = drawn ? 0 : miss + 1;
            }
        }
        return miss;
    }

    /** The texts drawn with their anchor (x centre, y baseline) inside the rectangle, space separated. */
    private static String textIn(RecordingCanvas canvas, float left, float top, float right, float bottom) {
        StringBuilder s = new StringBuilder();
        for (RecordingCanvas.Text t : canvas.texts) {
            if (t.x >= left && t.x < right && t.y > top && t.y <= bottom) {
                s.append(s.length() == 0 ? "" : " ").append(t.text);
            }
        }
        return s.toString();
    }

    private static String issue(BallBean.ListBean b) {
        return b.getIssueNumber().substring(b.getIssueNumber().length() - 2);
    }

    /** Adds a draw to the 广东 11选5 play of the stand-in's data file. */
    private void draw(String issue, String numbers) throws Exception {
        JsonObject o = new JsonParser().parse(new String(sample, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement play : o.getAsJsonArray("plays")) {
            if (play.getAsJsonObject().get("id").getAsString().equals("gd11x5")) {
                play.getAsJsonObject().getAsJsonArray("draws").add(new JsonParser().parse("[\"" + issue + "\",\"" + numbers + "\"]"));
            }
        }
        Files.write(data.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
        assertTrue(data.setLastModified(data.lastModified() + 2000));
    }
}
