/*
 * Runs MainActivity's login paths against the local TestServer by editing the data file it serves.
 * confirm() writes a qrConfirmed entry mapping a MAC to a user id before the activity opens, and
 * tearDown writes the saved bytes back. The QR test uses this device's Ethernet MAC without colons
 * and waits up to 20 s; the account tests type into the form and wait 10 s. Success is checked
 * through the next started activity and the user fields in SpUtil, refusal through the latest
 * toast.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fentero.lotterytelevision.ELApplication;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lotteryserver.TestServer;

/** Logging in on MainActivity against the backend stand-in: by QR code, by account, and refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LoginTest {

    private File data;
    private byte[] sample;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // start() returns the file the server reads; its bytes are kept so each test's edit can be
        // undone.
        data = TestServer.start();
        sample = Files.readAllBytes(data.toPath());
    }

    @After
    public void tearDown() throws Exception {
        // The polling flag is cleared only when a test has opened a screen, and the data file is
        // restored last.
        TrendHost.settle();
        if (activity != null) {
            activity.loginPolling = false;
        }
        Files.write(data.toPath(), sample);
    }

    @Test
    public void qrLoginWithTheMacConfirmedOpensHome() throws Exception {
        // The QR path is keyed on this device's MAC with its colons removed; mapping it to 1002
        // logs that user in without any typing.
        confirm(ELApplication.getLocalEthernetMacAddress().replace(":", ""), "1002");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The QR login gets a longer wait than the account login.
        Intent next = await(20000);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpUtil.getIsLogin(activity));
        assertEquals("1002", SpUtil.getUserId(activity));
        assertEquals("李体彩", SpUtil.getUserName(activity));
        assertEquals("13800000002", SpUtil.getPhone(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountLoginOpensHome() throws Exception {
        // The MAC is set to none, which matches no device, so only the typed account can log in.
        confirm("none", "1001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        typeAndLogin("13800000001", "123456");

        Intent next = await(10000);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", SpUtil.getUserId(activity));
        assertEquals("200", SpUtil.getJiangdou(activity));
        // firstHome is 1 after login, the same value HomeTest's home() writes.
        assertEquals("1", SpUtil.getFirstHome(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        confirm("none", "1001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a wrong password, the toast should show the server's message 密码错误.
        typeAndLogin("13800000001", "000000");

        long end = System.currentTimeMillis() + 10000;
        // The toast is polled because the reply arrives on another thread; idling the main looper
        // lets its callback run.
        while (!"密码错误".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.getIsLogin(activity));
        assertFalse(activity.isFinishing());
        // No activity was started at all, not just no home screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Switches to the account form, types and presses 登录, as a user does with the remote. */
    private void typeAndLogin(String telephone, String password) {
        // Clicking login first switches to the account form whose _heng fields are filled next.
        activity.findViewById(R.id.login).performClick();
        ((EditText) activity.findViewById(R.id.et_user_heng)).setText(telephone);
        ((EditText) activity.findViewById(R.id.et_pwd_heng)).setText(password);
        activity.findViewById(R.id.tv_login_heng).performClick();
    }

    private Intent await(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    /** Names a MAC as confirmed for a user in the stand-in's data file. */
    private void confirm(String mac, String userId) throws Exception {
        // Each edit starts from the saved sample, so a second call replaces the first entry
        // instead of adding to it.
        JsonObject o = new JsonParser().parse(new String(sample, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject confirmed = new JsonObject();
        confirmed.addProperty(mac, userId);
        // qrConfirmed is replaced as a whole, so only one MAC is confirmed at a time.
        o.add("qrConfirmed", confirmed);
        Files.write(data.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
