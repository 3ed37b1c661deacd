/*
 * Exercises MainActivity's BACK key and rotate button in landscape. BACK starts
 * AlertRotationDialogActivity, and that dialog's confirm finishes both screens and kills the
 * process. Rotation is set on the first child of the lay frame, saved as a string angle in SpUtil
 * and read back by a second MainActivity. Every opened screen is kept so that tearDown can turn
 * off its loginPolling flag.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * The login screen on a landscape TV: BACK offers to exit and its confirm ends the app; the rotate
 * button turns the screen a quarter and the angle is kept for the next launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LoginScreenTest {

    private final List<MainActivity> opened = new ArrayList<>();

    @After
    public void stopPolling() {
        for (MainActivity login : opened) {
            // Cleared on every opened screen, because these activities are never destroyed by the
            // test.
            login.loginPolling = false;
        }
    }

    @Test
    public void backOffersExitAndConfirmExits() {
        MainActivity login = open();
        // BACK does not finish the screen; it only starts the confirm dialog.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(AlertRotationDialogActivity.class.getName(), asked.getComponent().getClassName());
        AlertRotationDialogActivity dialog = Robolectric.buildActivity(AlertRotationDialogActivity.class, asked).setup().get();
        TextView confirm = dialog.findViewById(R.id.tv_posBtn);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // the dialog's percent layout gives its text four fifths of its width
        assertEquals(dialog.findViewById(R.id.pll_content).getWidth() * 0.8f, dialog.findViewById(R.id.tv_content).getWidth(), 1f);

        confirm.performClick();

        assertTrue(dialog.isFinishing());
        assertTrue(login.isFinishing());
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void rotateTurnsTheScreenAndKeepsTheAngle() {
        MainActivity login = open();
        assertEquals(0f, shownScreen(login).getRotation(), 0);

        login.findViewById(R.id.screen_rotate).performClick();

        assertEquals(90f, shownScreen(login).getRotation(), 0);
        // The angle is stored as the string 90, and the next launch applies it before any click.
        assertEquals("90", SpUtil.getScreenAngle(login));
        MainActivity relaunched = open();
        assertEquals(90f, shownScreen(relaunched).getRotation(), 0);
    }

    private MainActivity open() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        opened.add(login);
        return login;
    }

    private static View shownScreen(MainActivity login) {
        return ((FrameLayout) login.findViewById(R.id.lay)).getChildAt(0);
    }
}
