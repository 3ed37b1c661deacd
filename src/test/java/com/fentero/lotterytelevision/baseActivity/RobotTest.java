/*
 * Tests the PC robot link and the WeChat login against servers started for each test: a PcRobot
 * built from the robot.multicast system property, and a WxWeb serving stubs/wxweb/data.json whose
 * port is put in the wx.server property. Screens open through a TrendHost; the PC tests check the
 * robot's address saved in SpUtil and the lines in robot.lines, each prefixed by the trend
 * screen's socket port. The WeChat tests check the dialog, the group list, the saved names and the
 * WxWeb call log. tearDown clears the static running flag and the property, then stops both
 * servers and closes the host.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.Contact;
import com.fentero.lotterytelevision.event.TVDialogEvent;
import com.fentero.lotterytelevision.fragment.CustomerServiceFragment;
import com.fentero.lotterytelevision.okhttps.UrlIds;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.WxRobotService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pcrobot.PcRobot;
import wxweb.WxWeb;

/**
 * The PC robot (settings tab "connect", the trend screen's discovery and lines) and the WeChat
 * robot (web login, group choice), against their stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class RobotTest {

    private TrendHost host;
    private PcRobot robot;
    private int robotPort;
    private WxWeb wx;

    @Before
    public void setUp() throws Exception {
        host = new TrendHost("");
        robot = new PcRobot(System.getProperty("robot.multicast"));
        // Port 0 lets the system choose a free port; the port returned is the one the tests type
        // in or save.
        robotPort = robot.start(0);
        wx = new WxWeb(new File("stubs/wxweb/data.json"));
        // The app reads this property to find the WeChat server, so its calls go to the local
        // WxWeb.
        System.setProperty("wx.server", "http://127.0.0.1:" + wx.start(0));
    }

    @After
    public void tearDown() throws Exception {
        // isRunning is static, so it is reset here or it would carry into the next test.
        WxRobotService.isRunning = false;
        System.clearProperty("wx.server");
        wx.stop();
        robot.stop();
        host.close();
    }

    @Test
    public void connectSavesTheRobotsAddressOnlyWhenItAnswers() throws Exception {
        // ENTER goes to the focused perPc view, as the remote sends it, and opens the address
        // dialog.
        press(customerService().perPc, KeyEvent.KEYCODE_ENTER);
        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        ((EditText) dialog.findViewById(R.id.ip)).setText("127.0.0.1");
        int closed;
        // Binding and then closing a socket gives a port that nothing listens on, so the first
        // connect fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ((EditText) dialog.findViewById(R.id.pert)).setText(String.valueOf(closed));
        dialog.findViewById(R.id.tv_posBtn).performClick();
        host.until(() -> "连接奖聊机器人失败".equals(ShadowToast.getTextOfLatestToast()));
        // Joining the two values checks that both the IP and the port are still empty after the
        // failure.
        assertEquals("", SpUtil.getIp(host.app) + SpUtil.getPert(host.app));

        ((EditText) dialog.findViewById(R.id.pert)).setText(String.valueOf(robotPort));
        dialog.findViewById(R.id.tv_posBtn).performClick();
        // The same dialog with the live port now saves both fields, shows a success toast and
        // finishes.
        host.until(() -> SpUtil.getPert(host.app).equals(String.valueOf(robotPort)));
        assertEquals("127.0.0.1", SpUtil.getIp(host.app));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("机器人成功ok"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void trendScreenFindsTheRobotAndSendsHeartbeatAndNewDraw() throws Exception {
        TrendActivityHeng a = host.open(new Intent(host.app, TrendActivityHeng.class).putExtra("play", 5)
                .putExtra("playId", "js11x5").putExtra("number", "0").putExtra("chargeUnitId", "200"));
        // the draws are in before the new one is written, or the first load may already hold it
        host.until(() -> a.viewPager.getAdapter() != null && a.socket != null && SpUtil.getPert(host.app).equals(String.valueOf(robotPort)));
        String tv = a.socket.getLocalPort() + " ";
        host.until(() -> robot.lines.contains(tv + "xintiao"));

        // a new draw, newest first as the file keeps them (the server gives the issue today's date)
        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        String[] issue = new String[1];
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("js11x5".equals(p.getAsJsonObject().get("id").getAsString())) {
                JsonArray draws = p.getAsJsonObject().getAsJsonArray("draws");
                // The new issue is the newest issue plus one; the regex below accepts any six
                // leading digits and fixes the rest of it.
                issue[0] = String.valueOf(draws.get(0).getAsJsonArray().get(0).getAsLong() + 1);
                JsonArray now = new JsonParser().parse("[[\"" + issue[0] + "\",\"2 6 9 10 11\"]]").getAsJsonArray();
                now.addAll(draws);
                p.getAsJsonObject().add("draws", now);
            }
        }
        // Rewriting the host's data file is what makes the server report the new draw.
        host.write(data.toString());
        // A copy of robot.lines is streamed, because lines may be added while it is read.
        host.until(() -> new ArrayList<>(robot.lines).stream().anyMatch(l -> l.matches(tv + "5in11:kNum:\\d{6}" + issue[0].substring(6) + ":2,6,9,10,11")));
    }

    @Test
    public void portraitHappy10SendsAllEightNumbersOfANewDrawToTheSavedRobot() throws Exception {
        // The robot's address is saved before the screen opens, instead of waiting for it to be
        // saved as the landscape test does.
        SpUtil.setIp(host.app, "127.0.0.1");
        SpUtil.setPert(host.app, String.valueOf(robotPort));
        TrendActivity a = host.open(host.trend(TrendActivity.class, 8, "gdkl10", "204"));
        host.until(() -> a.viewPager.getAdapter() != null && a.socket != null);

        JsonObject data = new JsonParser().parse(host.sample()).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("plays")) {
            if ("gdkl10".equals(p.getAsJsonObject().get("id").getAsString())) {
                JsonArray draws = p.getAsJsonObject().getAsJsonArray("draws");
                String next = String.valueOf(draws.get(0).getAsJsonArray().get(0).getAsLong() + 1);
                JsonArray now = new JsonParser().parse("[[\"" + next + "\",\"1 2 3 4 5 18 19 20\"]]").getAsJsonArray();
                now.addAll(draws);
                p.getAsJsonObject().add("draws", now);
            }
        }
        host.write(data.toString());
        // The expected issue is read from the server's polling answer, and all eight numbers are
        // joined with commas.
        String line = a.socket.getLocalPort() + " happy10:kNum:" + TrendActivityTest.answer(UrlIds.POLLING + "lotteryPlayId=gdkl10")
                .getAsJsonObject("dto").get("issueNumber").getAsString() + ":1,2,3,4,5,18,19,20";
        host.until(() -> robot.lines.contains(line));
    }

    @Test
    public void weChatLoginListsTheGroupsAndSavesTheChoice() throws Exception {
        press(customerService().perTv, KeyEvent.KEYCODE_ENTER);
        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        ImageView qr = (ImageView) dialog.findViewById(R.id.qr_code);
        // A bitmap on the image view shows that the QR image reached the dialog.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        // the stand-in confirms at the fourth poll; the group list merges the recent chats' and the contacts' groups
        WxFriendActivity friends = host.next(WxFriendActivity.class);
        host.until(() -> friends.listView.getAdapter() != null);
        ListAdapter groups = friends.listView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getCount(); i++) {
            names.add(((Contact) groups.getItem(i)).NickName);
        }
        assertEquals(Arrays.asList("彩票站开奖一群", "彩票站开奖二群", "南京彩友群"), names);
        assertEquals("@7f3a9c2e41b05d68", SpUtil.getMywxname(host.app));

        host.until(() -> friends.listView.getChildCount() == 3);
        View second = friends.listView.getChildAt(1);
        // Clicking the second row picks 彩票站开奖二群 and saves that group's name.
        friends.listView.performItemClick(second, 1, 1);
        assertEquals("@@8e2f6a3b1c0d4957", SpUtil.getGroupName(host.app));
        assertTrue(friends.isFinishing());

        // the sync loop keeps the session: WeChat answers retcode 0 to its checks
        assertTrue(WxRobotService.isRunning);
        // A synccheck answered with retcode 0 in the WxWeb call log shows the loop still calls
        // after the group is chosen.
        host.until(() -> wx.calls.contains("synccheck window.synccheck={retcode:\"0\",selector:\"0\"}"));
    }

    @Test
    public void weChatLoginStopsPollingWhenTheQrCodeIsCancelled() throws Exception {
        press(customerService().perTv, KeyEvent.KEYCODE_ENTER);
        AlertRotationDialogActivity dialog = host.next(AlertRotationDialogActivity.class);
        dialog.findViewById(R.id.tv_negBtn).performClick(); // 取消
        // the stand-in would confirm at the fourth poll, about 3 s on
        Thread.sleep(6000);
        host.pass(100);
        assertTrue(new ArrayList<>(wx.calls).stream().noneMatch(c -> c.startsWith("webwxnewloginpage")));
        // Fewer than four login polls means confirmation was never reached.
        assertTrue(new ArrayList<>(wx.calls).stream().filter(c -> c.startsWith("login ")).count() < 4);
    }

    @Test
    public void weChatLoginThatCannotGetAQrCodeClosesItsWaitingDialog() throws Exception {
        // The property points at a port that is freed at once, so the request for a QR code cannot
        // connect.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("wx.server", "http://127.0.0.1:" + s.getLocalPort());
        }
        press(customerService().perTv, KeyEvent.KEYCODE_ENTER);
        host.until(() -> "请重新点击扫码".equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast shows, and the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatLoginOfARefusedAccountShowsWhyAndNoSuccess() throws Exception {
        // WxWeb is restarted on a temporary copy of the data with User.Refused set; the copy is
        // deleted when the JVM exits.
        wx.stop();
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/wxweb/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("User").addProperty("Refused", true);
        File refused = File.createTempFile("wxweb", ".json");
        refused.deleteOnExit();
        Files.write(refused.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        wx = new WxWeb(refused);
        System.setProperty("wx.server", "http://127.0.0.1:" + wx.start(0));

        // Sticky events left by earlier tests are dropped, so the wait below sees only this
        // login's TVDialogEvent.
        EventBus.getDefault().removeAllStickyEvents();
        press(customerService().perTv, KeyEvent.KEYCODE_ENTER);
        host.next(AlertRotationDialogActivity.class);
        // the stand-in confirms the scan at the fourth poll, then WeChat refuses the account
        host.until(() -> EventBus.getDefault().getStickyEvent(TVDialogEvent.class) != null
                && EventBus.getDefault().getStickyEvent(TVDialogEvent.class).getContent() != null);
        assertTrue(EventBus.getDefault().getStickyEvent(TVDialogEvent.class).getContent().startsWith("由于您的账号注册时间过短"));
        // The refusal text is shown and no success toast appears.
        assertFalse(ShadowToast.showedToast("登录成功"));
    }

    /** The key on the view as the remote gives it: to the focused view. */
    private static void press(View view, int key) {
        // requestFocus must succeed, or the key would go to no view; the assert catches a view
        // that cannot take focus.
        assertTrue(view.requestFocus());
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    private CustomerServiceFragment customerService() throws Exception {
        HomePageActivity home = host.open(new Intent(host.app, HomePageActivity.class));
        // perPc is null until the fragment's views exist, so the fragment is returned only once it
        // is set.
        host.until(() -> home.customerServiceFragment.perPc != null);
        return home.customerServiceFragment;
    }
}
