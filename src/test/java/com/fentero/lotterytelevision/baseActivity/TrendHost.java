package com.fentero.lotterytelevision.baseActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.SpUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import lotteryserver.TestServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * What the trend tests share, doing the host's part: the backend stand-in, a TV logged in as user
 * 1002 at its 体彩 station (南京) with the home screen open (the chart views read it), the
 * activities the app starts opened in turn, and the main looper run until something holds.
 */
class TrendHost {

    final Application app = RuntimeEnvironment.getApplication();
    final File data;
    final HomePageActivity home;
    private final byte[] sample;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    TrendHost(String angle) throws Exception {
        // a TV's windows are out of touch mode: the remote's focus goes where the app puts it
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        data = TestServer.start();
        sample = Files.readAllBytes(data.toPath());
        SpUtil.setUserId(app, "1002");
        SpUtil.setPhone(app, "13800000002");
        SpUtil.setProvinceCode(app, "32");
        SpUtil.setCityCode(app, "3201");
        SpUtil.setLotteryType(app, "1");
        SpUtil.setInviteCode(app, "http://invite.example/s/3201018");
        SpUtil.setScreenAngle(app, angle);
        home = open(new Intent(app, HomePageActivity.class));
    }

    /** The extras LotteryCheckActivity passes to the trend screens once 1013 allows the chart. */
    Intent trend(Class<? extends Activity> screen, int play, String playId, String chargeUnitId) {
        return new Intent(app, screen).putExtra("play", play).putExtra("playId", playId).putExtra("number", "0")
                .putExtra("chargeUnitId", chargeUnitId).putExtra("frequency", "dipinCode")
                .putExtra("name", play == 2 ? "排列三" : "3D").putExtra("pinLv", "1");
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the next activity the app starts, once it has started one. */
    <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        while (!type.getName().equals(next[0].getComponent().getClassName())) {
            until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        }
        return open(next[0]);
    }

    /** Waits for the draws, the notice, the ads and the misses; returns the chart's main view. */
    View loaded(TrendActivity a) throws InterruptedException {
        until(() -> a.viewPager.getAdapter() != null && a.list.get(0).getView() != null
                && a.notice.getText().length() > 0 && !a.listRight.isEmpty()
                && !BallMissManager.getInstance().getListMissName().isEmpty());
        View chart = a.list.get(0).getView().findViewById(R.id.mainView);
        until(() -> chart.getHeight() > 0);
        return chart;
    }

    /** Runs the main looper (the app's HTTP answers arrive on it) until the condition holds. */
    void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Time passes on the main looper's clock, for the app's delayed messages. */
    void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** An endpoint's answer as the app gets it (path and query after the app's base address). */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Rewrites the stand-in's data file (it re-reads it when it changes). */
    void write(String json) throws Exception {
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        data.setLastModified(System.currentTimeMillis() + 2000);
    }

    String sample() {
        return new String(sample, StandardCharsets.UTF_8);
    }

    /**
     * Finishes and destroys what the test opened (the trend screens stop their threads, the app's
     * ActivityManager lets them go) and restores the data.
     */
    /**
     * Waits for the app's requests in flight and runs their answers, while the screens that asked
     * still live: one sandbox serves many tests, and an answer must not land in a later one.
     */
    static void settle() throws Exception {
        Field field = OkHttpUtils.class.getDeclaredField("CLIENT");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
        for (int round = 0; round < 3; round++) {
            for (long end = System.currentTimeMillis() + 5000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void close() throws Exception {
        settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityManager.getInstance().finishActivity(opened.get(i).get());
            opened.get(i).pause().stop().destroy();
        }
        write(sample());
    }
}
