package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.bean.MissBean;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.AdvManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The portrait trend screen (angle 90), opened with the extras the purchase check passes: the
 * chart of 排列三 and of 3D from the stand-in's draws, the notice, the ads, the miss rows, the
 * remote lock; a draw the live poll finds (11选5); an empty draw list gives the network-error
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class TrendActivityTest {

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
    public void theAppStillExitsAfterAChartHasClosed() throws Exception {
        // a chart that closed itself stays on the app's stack, as every screen does
        ActivityController<TrendActivity> chart = Robolectric.buildActivity(TrendActivity.class,
                host.trend(TrendActivity.class, 2, "pailie5", "210")).setup();
        host.loaded(chart.get());
        chart.get().finish();
        chart.pause().stop().destroy();

        ActivityManager.getInstance().exit(host.home);

        assertTrue(host.home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void paisanShowsTheServersDrawsNoticeAdsAndMissRows() throws Exception {
        TrendActivity a = host.open(host.trend(TrendActivity.class, 2, "pailie5", "210"));
        View chart = host.loaded(a);

        // oldest first, as the chart's rows go down to the newest
        List<String> draws = new ArrayList<>();
        for (JsonElement e : answer(UrlIds.GET_DIPIN + "planCode=pailie5").getAsJsonArray("result")) {
            JsonObject d = e.getAsJsonObject();
            draws.add(0, d.get("no1").getAsString() + d.get("no2").getAsString() + d.get("no3").getAsString());
        }
        assertEquals(draws, threeDigits(chart));

        assertTrue(a.notice.getText().toString().contains("本站开奖数据仅供参考，以官方公布为准。"));
        assertEquals(View.VISIBLE, a.pNotice.getVisibility());
        // the half-screen picture ad above the chart; the full-screen one for a new draw; the
        // right-side picture, text and the station's invite QR
        assertEquals(View.VISIBLE, a.relativeLayout.getVisibility());
        assertEquals("http://www.adserver.example/webappProject/upload/ad_half.png", AdvManager.getInstance().getListHalf().get(0).getLink());
        assertEquals("http://www.adserver.example/webappProject/upload/ad_full.png", AdvManager.getInstance().getListFull().get(0).getLink());
        assertEquals(3, AdvManager.getInstance().getListRight().size());
        assertEquals("http://invite.example/s/3201018", AdvManager.getInstance().getListRight().get(2).getLink());

        // the rows the first run chose (0,1,2), each with its table from 1007
        JsonObject misses = answer(UrlIds.GET_DIPIN_MISSING + "planCode=pailie5").getAsJsonObject("dtos");
        List<MissBean> rows = BallMissManager.getInstance().getListMissName();
        assertEquals("不定位 百位 十位", names(rows));
        assertEquals(misses.get("2").toString(), rows.get(1).getListMissBean().get(0).toString());

        // the remote is locked until left, right, left, right
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT}) {
            a.focusView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals(View.VISIBLE, a.focusView.getVisibility());
        a.focusView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(View.GONE, a.focusView.getVisibility());
    }

    @Test
    public void sandShowsTrialAndDrawnNumbers() throws Exception {
        TrendActivity a = host.open(host.trend(TrendActivity.class, 3, "3d", "211"));
        View chart = host.loaded(a);

        List<String> rows = new ArrayList<>();
        for (JsonElement e : answer(UrlIds.GET_DIPIN + "planCode=3d").getAsJsonArray("result")) {
            JsonObject d = e.getAsJsonObject();
            rows.add(0, d.get("testNum").getAsString());
            rows.add(1, d.get("no1").getAsString() + d.get("no2").getAsString() + d.get("no3").getAsString());
        }
        assertEquals(rows, threeDigits(chart));
        assertEquals("组选 组选四码复式 组选五码复式 组选六码复式 直选", names(BallMissManager.getInstance().getListMissName()));
    }

    @Test
    public void aNewDrawFromThePollIsAppendedShownAndItsMissesDrawn() throws Exception {
        TrendActivity a = host.open(host.trend(TrendActivity.class, 5, "js11x5", "200"));
        host.loaded(a);

        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        host.write(withNewDraw(data).toString());
        // 1017 every 10 s: the draw goes in before the next issue's blank row, and its card shows
        // (the stand-in serves the file's day as today)
        List<BallBean.ListBean> draws = BallManager.getInstance().getGplist();
        String issue = answer(UrlIds.POLLING + "lotteryPlayId=js11x5").getAsJsonObject("dto").get("issueNumber").getAsString();
        host.until(() -> issue.equals(draws.get(draws.size() - 2).getIssueNumber()));
        assertEquals(11, draws.get(draws.size() - 2).getNo3());
        assertEquals(View.VISIBLE, a.halfAdv.getVisibility());
        // the card shows the draw each time it is drawn, not only the first
        RecordingCanvas.of(a.fullAdvHalf);
        assertTrue(RecordingCanvas.of(a.fullAdvHalf).strings().containsAll(Arrays.asList("10", "2", "11", "4", "5")));

        // ten seconds on, the card goes and the misses (1008) after the new draw are drawn, each
        // group's numbers spelled out (A, J = 10, 11)
        host.pass(10000);
        assertEquals(View.GONE, a.halfAdv.getVisibility());
        JsonObject misses = answer(UrlIds.GET_GAOPIN_MISSING + "id=js11x5").getAsJsonObject("dtos");
        host.until(() -> misses.get("3").toString().equals(String.valueOf(BallMissManager.getInstance().getListMissName().get(0).getListMissBean().get(0))));
        List<String> drawn = RecordingCanvas.of(a.missView).strings();
        for (MissBean row : BallMissManager.getInstance().getListMissName()) {
            if (String.join("", drawn).contains(row.getMissName())) {
                for (JsonElement g : misses.getAsJsonArray(String.valueOf(Integer.parseInt(row.getNumber()) + 3))) {
                    String group = g.getAsJsonObject().get("groupNumber").getAsString();
                    assertTrue(group, drawn.contains(spelled(group)));
                }
                return;
            }
        }
        throw new AssertionError("no miss row drawn: " + drawn);
    }

    @Test
    public void withoutFullScreenAdsTheNewDrawFillsTheScreenThroughRedraws() throws Exception {
        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        JsonArray ads = new JsonArray();
        for (JsonElement ad : data.getAsJsonArray("ads")) {
            if (!"3".equals(ad.getAsJsonObject().get("type").getAsString())) {
                ads.add(ad);
            }
        }
        data.add("ads", ads);
        host.write(data.toString());
        TrendActivity a = host.open(host.trend(TrendActivity.class, 5, "js11x5", "200"));
        host.loaded(a);
        host.write(withNewDraw(data).toString());
        host.until(() -> a.fullAdv.getVisibility() == View.VISIBLE);
        RecordingCanvas.of(a.fullAdv);
        assertTrue(RecordingCanvas.of(a.fullAdv).strings().containsAll(Arrays.asList("10", "2", "11", "4", "5")));
        assertEquals(View.VISIBLE, a.fullAdv.getVisibility());
    }

    /** The data with an 11选5 draw 10 2 11 4 5 after the newest. */
    private static JsonObject withNewDraw(JsonObject data) {
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("js11x5".equals(p.getAsJsonObject().get("id").getAsString())) {
                JsonArray draws = new JsonArray();
                draws.add(new JsonParser().parse("[\"19052861\",\"10 2 11 4 5\"]"));
                draws.addAll(p.getAsJsonObject().getAsJsonArray("draws"));
                p.getAsJsonObject().add("draws", draws);
            }
        }
        return data;
    }

    @Test
    public void anEmptyDrawListShowsTheNetworkErrorDialog() throws Exception {
        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("pailie5".equals(p.getAsJsonObject().get("id").getAsString())) {
                p.getAsJsonObject().add("draws", new JsonArray());
            }
        }
        host.write(data.toString());
        host.open(host.trend(TrendActivity.class, 2, "pailie5", "210"));

        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        assertEquals("网络异常", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("网络出现问题，加载异常请重新选择走势图。", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The three-digit numbers the chart draws (trial and drawn numbers), top row first. */
    static List<String> threeDigits(View chart) {
        List<String> s = new ArrayList<>();
        for (String t : RecordingCanvas.of(chart).strings()) {
            if (t.matches("\\d{3}")) {
                s.add(t);
            }
        }
        return s;
    }

    /** A group as the portrait miss view writes it: "13A" is 1，3，10. */
    private static String spelled(String group) {
        StringBuilder s = new StringBuilder();
        for (char c : group.toCharArray()) {
            s.append(s.length() == 0 ? "" : "，").append(c == 'A' ? "10" : c == 'J' ? "11" : c == 'Q' ? "12" : String.valueOf(c));
        }
        return s.toString();
    }

    static String names(List<MissBean> rows) {
        StringBuilder s = new StringBuilder();
        for (MissBean b : rows) {
            s.append(s.length() == 0 ? "" : " ").append(b.getMissName());
        }
        return s.toString();
    }

    static JsonObject answer(String url) throws Exception {
        return new JsonParser().parse(TrendHost.get(url)).getAsJsonObject();
    }
}
