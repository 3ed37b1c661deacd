/*
 * Checks that LogoActivity asks for write-storage permission and, once it is granted, finishes
 * itself and starts MainActivity or HomePageActivity according to SpUtil's login flag.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.fentero.lotterytelevision.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The launcher asks for storage and, once granted, opens the login screen or, when the preferences
 * say someone is logged in, the home screen, and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Test
    public void nobodyLoggedInOpensLogin() {
        assertEquals(MainActivity.class.getName(), launchAndGrantStorage());
    }

    @Test
    public void loggedInOpensHome() {
        // Only the login flag is set; the routing choice needs no user id.
        SpUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        assertEquals(HomePageActivity.class.getName(), launchAndGrantStorage());
    }

    private String launchAndGrantStorage() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Robolectric records the request instead of showing it, so the grant is replayed by
        // calling onRequestPermissionsResult with the same request code.
        ShadowActivity.PermissionsRequest request = shadowOf(logo).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        logo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(logo.isFinishing());
        // Returns only the started class name, which each test compares with the screen it
        // expects.
        return shadowOf(logo).getNextStartedActivity().getComponent().getClassName();
    }
}
