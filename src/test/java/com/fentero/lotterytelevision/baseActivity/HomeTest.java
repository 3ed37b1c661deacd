/*
 * Drives HomePageActivity under Robolectric in landscape against the local TestServer. It checks
 * what the home screen writes to the SpUtil preferences, which names its grids show, which
 * activity it starts next and how many rows land in the DBHelper tables. Each test first writes
 * the logged-in preferences through home(), then opens activities through open(), which records
 * each controller so tearDown can close it. Server answers arrive off the main thread, so checks
 * run inside until(), which idles the main looper and polls for up to ten seconds. names(),
 * click() and holder() bind adapter items directly, so a grid need not be laid out to be read or
 * clicked.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.SetUpBean;
import com.fentero.lotterytelevision.sqlite.DBHelper;
import com.fentero.lotterytelevision.sqlite.DBServer;
import com.fentero.lotterytelevision.util.AcacheString;
import com.fentero.lotterytelevision.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lotteryserver.TestServer;

/**
 * The home screen after login against the backend stand-in: the account's station, the tiles of its
 * lottery type and province, the account tab, switching the account, and the local settings database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class HomeTest {

    /**
     * The application whose preferences and started-activity queue every assertion reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers opened by open() during one test, kept so tearDown can take each activity
     * through pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server must be up before an activity opens, because the home screen's requests start
        // as soon as it is set up.
        TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // TestServer.paid() with no units follows TrendHost.settle(), so a unit marked paid in one
        // test does not carry into the next.
        TrendHost.settle();
        TestServer.paid();
        // Activities are closed in the order they were opened.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void oneStationIsStoredAndItsTilesShown() throws Exception {
        // User 1001 has a single station, so the home screen fills the tiles itself and starts no
        // station list, as the null next-activity check at the end confirms.
        HomePageActivity home = home("1001");
        RecyclerView grid = home.findViewById(R.id.grid_view);
        // Waits for the last tile, since the grid only fills once the server has answered.
        until(() -> names(grid).contains("东方6+1"));
        // 广东's 11选5 is a 体彩 play: a 福彩 station does not show it
        assertEquals(Arrays.asList("高频综合专家", "低频综合专家", "福彩综合专家", "3D", "双色球", "七乐彩",
                "12选5", "快三", "快乐十分", "15选5", "东方6+1"), names(grid));
        // The station's codes are stored: province 44, city 4401, lottery type 2, and firstHome
        // moves from the 1 that home() wrote to 2.
        assertEquals("44", SpUtil.getProvinceCode(app));
        assertEquals("4401", SpUtil.getCityCode(app));
        assertEquals("2", SpUtil.getLotteryType(app));
        assertEquals("http://invite.example/s/4401001", SpUtil.getInviteCode(app));
        assertEquals("2", SpUtil.getFirstHome(app));
        assertEquals("张福彩", text(home, R.id.tv_user_name));
        assertEquals("200", text(home, R.id.tv_jiangdou));
        assertEquals("广州福彩001站", text(home, R.id.tv_province));
        // Nothing is paid in this test, so the account tab's list is empty.
        assertEquals(0, ((ListView) home.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void twoStationsOpenTheListAndTheChoiceFillsTheTiles() throws Exception {
        // User 1002 has two stations, so the home screen starts ChoiceLotterySiteActivity instead
        // of filling the tiles.
        HomePageActivity home = home("1002");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it takes, because
        // getNextStartedActivity removes it from the queue.
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ChoiceLotterySiteActivity.class.getName(), next[0].getComponent().getClassName());
        ChoiceLotterySiteActivity site = open(ChoiceLotterySiteActivity.class, next[0]);
        RecyclerView stations = site.findViewById(R.id.grid_view);
        until(() -> names(stations).size() == 2);
        assertEquals(Arrays.asList("南京体彩018站", "深圳福彩066站"), names(stations));

        // Choosing the first station finishes the picker; the home grid then refills with that
        // station's tiles, province 32 and lottery type 1.
        click(stations, 0);
        assertTrue(site.isFinishing());
        RecyclerView grid = home.findViewById(R.id.grid_view);
        until(() -> names(grid).contains("11选5"));
        assertEquals(Arrays.asList("高频综合专家", "低频综合专家", "体彩综合专家", "排列三", "大乐透", "11选5"), names(grid));
        assertEquals("32", SpUtil.getProvinceCode(app));
        assertEquals("1", SpUtil.getLotteryType(app));
        assertEquals("2", SpUtil.getFirstHome(app));
        assertEquals("南京体彩018站", text(home, R.id.tv_province));
    }

    @Test
    public void theAccountTabListsTheUsablePaidUnits() throws Exception {
        // Unit 201 is marked paid before the home screen opens, so the account tab has exactly one
        // row to show.
        TestServer.paid("201");
        ListView units = home("1001").findViewById(R.id.list_view);
        until(() -> units.getAdapter().getCount() == 1);
        // getView with a null convertView builds the row directly, so the list need not be laid
        // out.
        assertEquals("广东11选5走势图", ((TextView) units.getAdapter().getView(0, null, units)).getText().toString());
    }

    @Test
    public void aTileAsksTheServerForItsChargeUnit() throws Exception {
        RecyclerView grid = home("1001").findViewById(R.id.grid_view);
        until(() -> names(grid).contains("快三"));
        // The click sends a request; the LotteryCheckActivity intent carries the play id and the
        // charge unit taken from the answer.
        click(grid, names(grid).indexOf("快三"));
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LotteryCheckActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("gdk3", next[0].getStringExtra("playId"));
        assertEquals("203", next[0].getStringExtra("chargeUnitId"));
    }

    @Test
    public void switchingTheAccountClearsThePreferencesAndGoesToLogin() throws Exception {
        HomePageActivity home = home("1001");
        until(() -> "2".equals(SpUtil.getFirstHome(app)));
        // These two values are set after login so the test can check that switching accounts keeps
        // them while clearing the login preferences.
        SpUtil.setIp(app, "127.0.0.1");
        SpUtil.setPert(app, "9000");

        home.findViewById(R.id.account_change).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The close field stays false on the account-switch path.
        assertFalse(home.close);
        assertFalse(SpUtil.getIsLogin(app));
        assertEquals("", SpUtil.getUserId(app));
        assertEquals("", SpUtil.getProvinceCode(app));
        assertEquals("127.0.0.1", SpUtil.getIp(app));
        assertEquals("9000", SpUtil.getPert(app));
    }

    @Test
    public void theFirstHomeVisitSeedsTheSettingsDatabaseOnce() throws Exception {
        // The home screen is opened a second time; counts of 11 and 110 rather than doubled ones
        // show the tables are seeded only on the first visit.
        home("1001");
        open(HomePageActivity.class, null);
        assertEquals(11, count(AcacheString.LOTTERY_TABLE));
        for (String table : new String[]{AcacheString.TREND_TABLE, AcacheString.FUNCTION_TABLE, AcacheString.RELATION_TABLE}) {
            assertEquals(table, 110, count(table));
        }
        // what the trend screens read: each lottery's settings of chart 0
        SetUpBean eleven = new DBServer(app).getFunction(AcacheString.ELEVEN_FIVIVE, 0);
        assertEquals(2, eleven.getColor());
        assertEquals("0,1,2,3", eleven.getMissingShow());
        assertEquals("19,20,21,22,23", new DBServer(app).getFunction(AcacheString.SAND, 0).getMissingShow());
    }

    /** The home screen right after logging in as the user (as MainActivity leaves the preferences). */
    private HomePageActivity home(String userId) {
        // firstHome 1 marks a first visit; the tests see the home screen change it to 2 once it
        // has loaded.
        SpUtil.setIsLogin(app, true);
        SpUtil.setUserId(app, userId);
        SpUtil.setUserName(app, "1001".equals(userId) ? "张福彩" : "李体彩");
        SpUtil.setJiangdou(app, "1001".equals(userId) ? "200" : "80");
        SpUtil.setFirstHome(app, "1");
        return open(HomePageActivity.class, null);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private int count(String table) {
        // A table name cannot be a bound argument, so it is joined into the SQL;
        // try-with-resources closes the cursor.
        try (Cursor c = new DBHelper(app).getReadableDatabase().rawQuery("select count(*) from " + table, null)) {
            // count(*) always yields one row, so the result of moveToFirst is not checked.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main looper runs until the condition holds (10 s at most), while the server answers. */
    static void until(BooleanSupplier done) throws InterruptedException {
        boolean ok;
        // The condition is tested before each idle, so one that already holds costs no wait; the
        // final value of ok, not the clock, decides the assert.
        for (long end = System.currentTimeMillis() + 10000; !(ok = done.getAsBoolean()) && System.currentTimeMillis() < end; ) {
            // Idling runs the main-thread callbacks posted by network replies, and the sleep gives
            // the background threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ok);
    }

    /** The names a grid's adapter shows, item by item (tiles, stations, provinces). */
    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // An adapter that is not yet set gives an empty list rather than an exception, so until()
        // can poll from the start.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) holder(grid, i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** A click (OK on the remote) on a grid's item. */
    static void click(RecyclerView grid, int position) {
        holder(grid, position).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView grid, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        // A fresh holder is created and bound on each call, so an item is read or clicked through
        // the adapter even when it is not on screen.
        RecyclerView.ViewHolder h = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h;
    }
}
