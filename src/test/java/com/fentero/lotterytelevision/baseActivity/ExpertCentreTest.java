/*
 * Robolectric tests that drive the expert screens through TrendHost and TestServer, with each Rx
 * timer tied to a TestScheduler clock. The first test clicks the home tile and the purchase
 * dialog. The other tests get a paid permission answer from paid(), pass it as intent extras to a
 * landing activity, then click or key through to a paper or screen activity. They wait on
 * host.until until its pages fill. Expected values are worked out from the same endpoints the app
 * reads, through TrendHost.get, rather than written into the test. Helpers read the current pager
 * page, its TextViews and the text RecordingCanvas saw drawn. tearDown undoes the static state
 * (paid units, sticky EventBus events, Rx hooks) so one test cannot leak into the next.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.StartCommand;
import com.fentero.lotterytelevision.bean.ExpertPermissionBean;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.HistoryTodayTiCaiFragment;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.daletou.FragmentStyle2DaletouOne;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan.FragmentStyle2PaiThree;
import com.fentero.lotterytelevision.fragment.expert.forecast_style_two.dipin.paisan.FragmentStyle2PaiTwo;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.view.RecordingCanvas;
import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lotteryserver.TestServer;

/**
 * The expert centre and its purchase check against the backend stand-in: unpaid, a tile
 * offers the purchase; a test pays the unit, and the landing pages get the extras the tile's 1019
 * callback hands on; the papers, the half screen and ExpertActivity fill from the stand-in's experts,
 * draws, history and riddles, and the remote and the lanes' timers (Rx, on a test clock) turn them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad", shadows = StartCommand.TvResources.class)
public class ExpertCentreTest {

    /**
     * Shared by every computation-scheduler timer, so carousels only move when a test calls
     * advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private TrendHost host;

    @Before
    public void setUp() throws Exception {
        // The hook is installed before TrendHost is built, so any computation work made while the
        // host starts already runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        host = new TrendHost("0");
    }

    @After
    public void tearDown() throws Exception {
        // The host is closed before the static state is reset, and RxJavaPlugins.reset comes last
        // to put back the real schedulers.
        host.close();
        // Called with no units, after tests that marked units paid.
        TestServer.paid();
        EventBus.getDefault().removeAllStickyEvents();
        RxJavaPlugins.reset();
    }

    @Test
    public void anUnpaidExpertTileOffersThePurchaseAndAPaidOneOpensTheCentre() throws Exception {
        HomePageActivity home = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        RecyclerView tiles = home.findViewById(R.id.grid_view);
        // Tiles load asynchronously, so the test waits for the named tile first; otherwise indexOf
        // would return -1 and the click would miss.
        host.until(() -> HomeTest.names(tiles).contains("高频综合专家"));
        HomeTest.click(tiles, HomeTest.names(tiles).indexOf("高频综合专家"));

        // While unpaid, the tile click opens this dialog and not the landing page.
        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        assertEquals("选择支付", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_posBtn).performClick();
        // The map must equal exactly what TestServer recorded: play 0, charge unit 300, user 1002.
        Map<String, String> request = new HashMap<>();
        request.put("lotteryPlayId", "0");
        request.put("chargeUnitId", "300");
        request.put("userId", "1002");
        host.until(() -> TestServer.purchases().contains(request));

        // With unit 300 marked paid, the same tile click now goes straight to the landing page.
        TestServer.paid("300");
        HomeTest.click(tiles, HomeTest.names(tiles).indexOf("高频综合专家"));
        ExpertCheckPageGaoActivity landing = host.next(ExpertCheckPageGaoActivity.class);
        assertEquals("0", landing.getIntent().getStringExtra("playId"));
        ExpertPermissionBean bean = (ExpertPermissionBean) landing.getIntent().getSerializableExtra("bean");
        assertEquals("200", bean.getResultCode());
        // The bean handed on carries the two high-frequency play codes in this order.
        assertEquals(Arrays.asList("5in11", "5in12"), Arrays.asList(bean.getGaopinLotteryplays().get(0).getCode(),
                bean.getGaopinLotteryplays().get(1).getCode()));
    }

    @Test
    public void highFrequencyPaperShowsEachExpertsMarkedPicksAndTurnsByRemoteAndTimer() throws Exception {
        // Skips the dialog path: pays unit 300 and fetches the permission answer directly.
        ExpertPermissionBean bean = paid("0", "300");
        ExpertCheckPageGaoActivity landing = host.open(new Intent(host.app, ExpertCheckPageGaoActivity.class)
                .putExtra("playId", "0").putExtra("bean", bean));
        landing.one.performClick();
        ExpertStyleTwoGaoActivity paper = host.next(ExpertStyleTwoGaoActivity.class);

        // Waits for both lanes to show their expected experts and for the top card to draw its
        // marks.
        host.until(() -> "王老师".equals(name(paper.viewPagerTop)) && "刘老师".equals(name(paper.viewPagerBottom))
                && !marks(page(paper.viewPagerTop)).isEmpty());
        String play = bean.getGaopinLotteryplays().get(0).getId();
        // The answer is keyed as play id, expert array, "predict" and expert id, so the key is
        // built from the same play id.
        JSONArray picks = new JSONObject(TrendHost.get(UrlIds.EXPERT_CONTENT + "lotteryPlayId=" + play
                + "&code=5in11&expertIds=101&expertArr=28")).getJSONArray(play + "-28-predict#101");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 5; i++) { // the five settled issues the card shows, newest first
            // For 20 entries, i = 0 reads index 17 and i = 4 reads index 13, so the last two
            // entries are never used.
            JSONObject item = picks.getJSONObject(picks.length() - i - 3);
            // A status of "0" is drawn as 错 and any other value as 对, two marks per issue, dantwo
            // before shaone.
            expected.add("0".equals(item.getString("dantwoStatus")) ? "错" : "对");
            expected.add("0".equals(item.getString("shaoneStatus")) ? "错" : "对");
        }
        assertEquals(expected, marks(page(paper.viewPagerTop)));

        // The two presses move both lanes to the expected pair before the clock moves, so the
        // carousel starts from that pair.
        press(paper, KeyEvent.KEYCODE_DPAD_UP);
        press(paper, KeyEvent.KEYCODE_DPAD_LEFT);
        host.until(() -> "李老师".equals(name(paper.viewPagerTop)) && "杨老师".equals(name(paper.viewPagerBottom)));
        clock.advanceTimeBy(60, TimeUnit.SECONDS); // both lanes turn by their default carousel
        host.until(() -> "张老师".equals(name(paper.viewPagerTop)) && "刘老师".equals(name(paper.viewPagerBottom)));

        press(paper, KeyEvent.KEYCODE_ENTER); // 王老师 turned off: the top lane's pages are built anew
        ExpertSetUpActivity setUp = host.next(ExpertSetUpActivity.class);
        // The top settings grid holds three experts once it is laid out.
        host.until(() -> setUp.gridViewTop.getChildCount() == 3);
        // Position 0 is the expert being turned off.
        setUp.gridViewTop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open).performClick();
        setUp.tvOk.performClick();
        // The rebuilt top lane keeps two pages, in the order the remaining experts had.
        host.until(() -> paper.listTop.size() == 2 && "李老师".equals(text(paper.listTop.get(0).getView(), R.id.tv_expert_name))
                && "张老师".equals(text(paper.listTop.get(1).getView(), R.id.tv_expert_name)));
    }

    @Test
    public void lowFrequencyPaperFillsItsHistoryAndRiddlePages() throws Exception {
        ExpertCheckPageDiZongHeActivity landing = host.open(new Intent(host.app, ExpertCheckPageDiZongHeActivity.class)
                .putExtra("playId", "3").putExtra("bean", paid("3", "303")));
        landing.one.performClick();
        ExpertStyleTwoDiiActivity paper = host.next(ExpertStyleTwoDiiActivity.class);
        assertEquals(12, paper.listTop.size()); // 3D and 双色球 experts, the history of today, five riddles

        // Six DOWN presses bring the top pager to the history page that the next wait checks.
        for (int i = 0; i < 6; i++) {
            press(paper, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        JSONArray history = new JSONObject(TrendHost.get(UrlIds.EXPERT_HISTORY_TODAY + "code=3d")).getJSONArray("history");
        List<String> issues = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Characters 2 to 6 of each issue plus 期: "0012345" gives "12345期", so every issue
            // number needs at least seven characters.
            issues.add(history.getJSONObject(i).getString("issueNumber").substring(2, 7) + "期");
        }
        // The card's first digit field must show the first character of the test number.
        JSONObject gold = new JSONObject(TrendHost.get(UrlIds.EXPERT_SAND_TESTNUMBER + "?code=3d")).getJSONObject("dto");
        host.until(() -> drawn(page(paper.viewPagerTop), R.id.sandHistory).containsAll(issues)
                && text(page(paper.viewPagerTop), R.id.shiji_one).equals(gold.optString("testNum").substring(0, 1)));

        press(paper, KeyEvent.KEYCODE_DPAD_UP); // the 伯温图 riddle: its digits load through Glide
        // Each step is null-checked because the page view and the ImageView may not exist yet
        // while Glide loads.
        host.until(() -> page(paper.viewPagerTop) != null && page(paper.viewPagerTop).findViewById(R.id.iv_black) != null
                && ((ImageView) page(paper.viewPagerTop).findViewById(R.id.iv_black)).getDrawable() != null);
        press(paper, KeyEvent.KEYCODE_DPAD_UP);
        press(paper, KeyEvent.KEYCODE_DPAD_UP);
        press(paper, KeyEvent.KEYCODE_DPAD_UP); // the 信封图 riddle
        // The five-number field must show the riddle's fushiOne string as served.
        String fushi = new JSONObject(TrendHost.get(UrlIds.EXPERT_RIDDLE + "code=3d")).getJSONObject("fushiDto").getString("fushiOne");
        host.until(() -> fushi.equals(text(page(paper.viewPagerTop), R.id.tv_five_number)));
    }

    @Test
    public void settingsChoicesChangeWhichPagesTheComprehensivePaperShows() throws Exception {
        ExpertPermissionBean bean = paid("1", "301");
        // This landing page uses other extra names: the whole play id and bean, plus the id and
        // code of the bean's first high-frequency play for the half screen.
        ExpertCheckPageDiActivity landing = host.open(new Intent(host.app, ExpertCheckPageDiActivity.class).putExtra("wholePlayId", "1")
                .putExtra("wholeBean", bean).putExtra("halfPlayId", bean.getGaopinLotteryplays().get(0).getId())
                .putExtra("halfPlayCode", bean.getGaopinLotteryplays().get(0).getCode()));
        landing.one.performClick();
        ExpertStyleTwoComprehensiveActivity paper = host.next(ExpertStyleTwoComprehensiveActivity.class);
        host.until(() -> "王老师".equals(name(paper.viewPagerTop)));
        // Three top experts against twelve bottom pages, which is what the settings grid later
        // shows.
        assertEquals(3, paper.listTop.size());
        assertEquals(12, paper.listBottom.size()); // 大乐透 and 排三 experts, the history of today, five riddles

        press(paper, KeyEvent.KEYCODE_ENTER);
        ExpertSetUpActivity setUp = host.next(ExpertSetUpActivity.class);
        // Waits until all twelve bottom entries are laid out, so each adapter position has a view
        // holder.
        host.until(() -> setUp.gridViewBottom.getChildCount() == 12);
        for (int i : new int[]{1, 2, 3}) { // the 2nd and 3rd 大乐透 experts, the 1st 排三 expert
            setUp.gridViewBottom.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_open).performClick();
        }
        setUp.tvOk.performClick();
        // Turning three entries off leaves nine of the twelve bottom pages.
        host.until(() -> paper.listBottom.size() == 9);
        // With those experts gone, the first four pages run from the remaining 大乐透 expert through
        // the 排三 pages to the history page.
        assertEquals(Arrays.asList(FragmentStyle2DaletouOne.class, FragmentStyle2PaiTwo.class, FragmentStyle2PaiThree.class,
                HistoryTodayTiCaiFragment.class), classes(paper.listBottom.subList(0, 4)));

        press(paper, KeyEvent.KEYCODE_ENTER); // what was saved is what the settings show
        ExpertSetUpActivity again = host.next(ExpertSetUpActivity.class);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // onOff is 1 for an entry shown and 0 for one turned off; positions 1 to 3 are the
            // three clicked above.
            marks.add(again.listBottom.get(i).getOnOff());
        }
        assertEquals(Arrays.asList(1, 0, 0, 0, 1, 1), marks);
    }

    @Test
    public void halfScreenShowsTheExpertsInTurn() throws Exception {
        ExpertPermissionBean bean = paid("1", "301");
        ExpertCheckPageDiActivity landing = host.open(new Intent(host.app, ExpertCheckPageDiActivity.class).putExtra("wholePlayId", "1")
                .putExtra("wholeBean", bean).putExtra("halfPlayId", bean.getGaopinLotteryplays().get(0).getId())
                .putExtra("halfPlayCode", bean.getGaopinLotteryplays().get(0).getCode()));
        // The second button opens the half screen, not the paper.
        landing.two.performClick();
        TrendAndExpertHengActivity screen = host.next(TrendAndExpertHengActivity.class);

        // The title and the second forecast are read from drawn text, since these views paint
        // their text rather than holding it in a TextView.
        host.until(() -> title(screen.viewPager).contains("王老师")
                && drawn(page(screen.viewPager), R.id.expert_forecast_two).contains("待开奖..."));
        clock.advanceTimeBy(10 + 1800, TimeUnit.SECONDS); // the first page after 10 s, the next half an hour later
        host.until(() -> title(screen.viewPager).contains("李老师"));
    }

    @Test
    public void expertActivityOpensFromItsIntentAndFillsItsPages() throws Exception {
        ExpertPermissionBean bean = paid("2", "302");
        // Opened straight from its intent, with play type 2 paid through unit 302.
        ExpertActivity screen = host.open(new Intent(host.app, ExpertActivity.class).putExtra("playId", "2").putExtra("bean", bean));
        // the 3D misses, two histories of today, the 3D test number and three 3D riddles
        host.until(() -> screen.listFragmentMissTwo.size() == 9);

        String play = bean.getGaopinLotteryplays().get(0).getId();
        // The first entry of the 234 miss group is the one the first miss page draws.
        String group = new JSONObject(TrendHost.get(UrlIds.EXPERT_CONTENT + "lotteryPlayId=" + play + "&code=kuai3&expertIds=107"
                + "&expertArr=618&missArr=234")).getJSONArray(play + "-234-miss").getJSONObject(0).getString("groupNumber");
        // Three checks: the first miss page draws the group, the top pager draws 计划中, and the
        // second pager draws 待开奖....
        host.until(() -> RecordingCanvas.of(screen.listFragmentMissOne.get(0)).strings().contains(group)
                && RecordingCanvas.of(page(screen.viewPager)).strings().contains("计划中")
                && RecordingCanvas.of(page(screen.viewPagerTwo)).strings().contains("待开奖..."));
        String expert = bean.getDipinpinLotteryplays().get(0).getExperts().get(0).getId(); // the lane's first expert
        // Play and code are both shuangsq here, not the bean's first play.
        String blue = new JSONObject(TrendHost.get(UrlIds.EXPERT_CONTENT + "lotteryPlayId=shuangsq&code=shuangsq&expertIds=" + expert
                + "&expertArr=268")).getJSONArray("shuangsq-268-predict#" + expert).getJSONObject(0).getString("fushiOne");
        GridView weiSi = screen.listFragmentTwo.get(3).getView().findViewById(R.id.wei_four); // 双色球 围蓝
        // The grid's items are joined with commas, so items "03" and "07" give "03,07", which must
        // equal fushiOne exactly.
        host.until(() -> {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < weiSi.getCount(); i++) {
                shown.append(i > 0 ? "," : "").append(weiSi.getItemAtPosition(i));
            }
            return blue.equals(shown.toString());
        });
        press(screen, KeyEvent.KEYCODE_DPAD_UP);
        // UP turns the top pager to its six-group, twelve-issue plan page.
        host.until(() -> RecordingCanvas.of(page(screen.viewPager)).strings().contains("六组十二期计划"));
    }

    /** 1019 once the test has paid the unit: what the tile's callback hands the landing page. */
    private static ExpertPermissionBean paid(String type, String unit) throws Exception {
        TestServer.paid(unit);
        // Same user as the purchase request, with province 32 and the expert type as given.
        String answer = TrendHost.get(UrlIds.EXPERT_PERMISSION + "userId=1002&province=32&tvExpertType=" + type);
        return new Gson().fromJson(answer, ExpertPermissionBean.class);
    }

    /**
     * Sends a key down then a key up, so a handler that acts on either action fires.
     */
    private static void press(Activity screen, int key) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** The view of the pager's current page (null until it is made). */
    private static View page(ViewPager pager) {
        // Reads the current position through the adapter; the fragment's view stays null until the
        // pager has created it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(View page, int id) {
        // Returns "" when the page or view is missing, so waiting conditions can compare text
        // without null checks.
        return page == null || page.findViewById(id) == null ? "" : ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String name(ViewPager pager) {
        return text(page(pager), R.id.tv_expert_name);
    }

    private static String title(ViewPager pager) {
        // The drawn list's toString, such as "[a, b]", so callers test with contains.
        return drawn(page(pager), R.id.expert_title).toString();
    }

    private static List<String> drawn(View page, int id) {
        // An empty list while the page is not made, so contains and containsAll just fail until it
        // is.
        return page == null ? new ArrayList<String>() : RecordingCanvas.of(page.findViewById(id)).strings();
    }

    /** The right/wrong marks the 任选胆杀 card draws, in order. */
    private static List<String> marks(View page) {
        List<String> marks = drawn(page, R.id.rendansha);
        // Keeps only the marks, in drawn order and with repeats, so two marks per issue stay in
        // sequence.
        marks.retainAll(Arrays.asList("对", "错"));
        return marks;
    }

    private static List<Class<?>> classes(List<Fragment> pages) {
        List<Class<?>> c = new ArrayList<>();
        for (Fragment f : pages) {
            c.add(f.getClass());
        }
        return c;
    }
}
