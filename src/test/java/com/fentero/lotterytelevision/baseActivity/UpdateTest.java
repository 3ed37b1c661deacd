/*
 * Drives the app's update check from the home screen against the local test server: each test may
 * rewrite the served data file, presses the check button with a remote key, then reads the dialog
 * posted as a sticky TVDialogEvent. setUp keeps the file's first bytes and tearDown writes them
 * back, so a version change made by one test does not carry into the next. The download test
 * follows the started activities from the dialog's OK to UpdateActivity and on to the installer
 * intent it fires.
 */
package com.fentero.lotterytelevision.baseActivity;

import static com.fentero.lotterytelevision.baseActivity.HomeTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.fentero.lotterytelevision.event.TVDialogEvent;
import com.fentero.lotterytelevision.util.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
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
import java.nio.file.Paths;

import lotteryserver.TestServer;

/**
 * "检查更新" on the home screen's service tab: a newer version in the stand-in's data is offered and
 * downloaded up to the installer, the app's own version is the newest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class UpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File data;
    private byte[] sample;
    private ActivityController<HomePageActivity> home;

    @Before
    public void setUp() throws Exception {
        // TestServer.start() returns the same data file when the server already runs in this JVM,
        // so every test here shares one file.
        data = TestServer.start();
        // The file's content as first served; tearDown writes it back after a test has rewritten
        // the versions.
        sample = Files.readAllBytes(data.toPath());
        // A dialog event left sticky by an earlier test would end checkUpdate's wait at once,
        // before the new dialog is posted.
        EventBus.getDefault().removeAllStickyEvents();
        SpUtil.setIsLogin(app, true);
        home = Robolectric.buildActivity(HomePageActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        TrendHost.settle();
        home.pause().stop().destroy();
        Files.write(data.toPath(), sample);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedToTheInstaller() throws Exception {
        TVDialogEvent dialog = checkUpdate();
        assertEquals("发现新版本", dialog.getTitle());
        dialog.getPoslis().onClick(null); // 确定
        Intent update;
        // Other screens may be started before it, so started intents are taken off one by one
        // until the one for UpdateActivity.
        do {
            update = shadowOf(app).getNextStartedActivity();
        } while (!UpdateActivity.class.getName().equals(update.getComponent().getClassName()));
        // The download address is built on the server address that TestServer.start() put into
        // lottery.server.
        assertEquals(System.getProperty("lottery.server") + "/webappProject/upload/lottery-tv-2.apk", update.getStringExtra("apkUrl"));

        // Granted before UpdateActivity is built, since the download is written to storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        Intent[] installer = new Intent[1];
        // the home screen's station answer may open its own screen meanwhile
        until(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(installer[0].getAction()));
        // By the time the installer intent appears, the download has run the progress bar to its
        // full 100.
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals(app.getExternalFilesDir(null), new File(installer[0].getData().getPath()).getParentFile()); // the app's own folder
        // The file in the app's folder holds exactly the package text served for version 2.
        assertEquals("placeholder package of version 2",
                new String(Files.readAllBytes(Paths.get(installer[0].getData().getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void theAppsOwnVersionIsTheNewest() throws Exception {
        JsonObject o = new JsonParser().parse(new String(sample, StandardCharsets.UTF_8)).getAsJsonObject();
        // With the first listed version lowered to 1 it is no newer than the app, and since the
        // server re-reads the file, the next check already sees it.
        o.getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("versionCode", "1"); // the manifest's
        Files.write(data.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals("当前已是最新版本", checkUpdate().getContent());
    }

    /** OK on "检查更新" (focused by the remote), then the dialog it shows. */
    private TVDialogEvent checkUpdate() throws Exception {
        // Out of touch mode a view that is focusable only for key input can take focus, as it does
        // under a TV remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        home.get().customerServiceFragment.checkUp.requestFocus();
        // ENTER on the focused button acts as the remote's OK and starts the check.
        home.get().customerServiceFragment.checkUp.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The check answers by posting its dialog as a sticky event, which stays readable after it
        // is posted.
        until(() -> EventBus.getDefault().getStickyEvent(TVDialogEvent.class) != null);
        return EventBus.getDefault().getStickyEvent(TVDialogEvent.class);
    }
}
