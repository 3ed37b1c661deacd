package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The 11选5 trend screens against the backend stand-in: each chart draws the draws in its columns, the poll adds a draw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class ElevenChartTest {

    /** Portrait page: {page, columns, first column of its 任选 (all five) distribution, cell width, width / row height}. */
    private static final int[][] PAGES = {{1, 30, 6, 1, 30}, {2, 120, 84, 3, 45}, {3, 83, 34, 3, 45}, {4, 29, 2, 1, 29},
            {5, 30, 6, 1, 30}, {6, 30, 6, 1, 30}, {7, 120, 84, 3, 45}, {8, 83, 34, 3, 45}, {9, 29, 2, 1, 29},
            {10, 30, 6, 1, 30}, {11, 53, 1, 1, 45}, {12, 42, 24, 1, 45}};

    private TrendHost host;
    private Activity screen;

    /** Closes the screen as the app does (off its activity stack), then what the host opened. */
    @After
    public void tearDown() throws Exception {
        ActivityManager.getInstance().finishActivity(screen);
        host.close();
    }

    @Test
    public void everyPortraitPageDrawsTheNewestDrawAndTheMissesInItsColumns() throws Exception {
        TrendActivity activity = open(TrendActivity.class, "90");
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
        TrendActivityHeng activity = open(TrendActivityHeng.class, "");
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
        TrendActivity activity = open(TrendActivity.class, "90");
        List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
        int rows = list.size();
        draw("19052861", "1 2 3 4 5");

        host.until(() -> list.size() > rows);
        // the stand-in serves the data file's day as today: the issue keeps its number of the day
        BallBean.ListBean drawn = list.get(list.size() - 2);
        assertEquals("61", issue(drawn));
        assertEquals("1 2 3 4 5", drawn.getNo1() + " " + drawn.getNo2() + " " + drawn.getNo3() + " " + drawn.getNo4() + " " + drawn.getNo5());
        assertEquals(Integer.parseInt(drawn.getIssueNumber()) + 1, Integer.parseInt(list.get(list.size() - 1).getIssueNumber()));
        // the draw shows on the full-screen ad for 10 s, then the charts are laid out anew
        assertEquals(View.VISIBLE, activity.findViewById(R.id.half_adv).getVisibility());
        host.pass(11000);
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

    /** Opens the 江苏 11选5 chart of the station's unit at the angle, as the purchase check does, once its draws came. */
    private <T extends Activity> T open(Class<T> type, String angle) throws Exception {
        host = new TrendHost(angle);
        T opened = host.open(host.trend(type, 5, "js11x5", "200"));
        ViewPager pager = opened.findViewById(R.id.view_pager);
        host.until(() -> pager.getAdapter() != null);
        host.pass(1000);
        screen = opened;
        return opened;
    }

    private View page(TrendActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(page, false);
        host.pass(0);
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

    /** Adds a draw to the 江苏 11选5 play of the stand-in's data file. */
    private void draw(String issue, String numbers) throws Exception {
        JsonObject o = new JsonParser().parse(host.sample()).getAsJsonObject();
        for (JsonElement play : o.getAsJsonArray("plays")) {
            if (play.getAsJsonObject().get("id").getAsString().equals("js11x5")) {
                play.getAsJsonObject().getAsJsonArray("draws").add(new JsonParser().parse("[\"" + issue + "\",\"" + numbers + "\"]"));
            }
        }
        host.write(o.toString());
    }
}
