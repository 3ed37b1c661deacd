/*
 * Checks FullAdvActivity, which is opened with a number extra after a trend screen has loaded its
 * full-screen ad list. The test checks the first ad's link, then moves host time to show the ad
 * closes between 5.9 and 6.1 seconds after it opens.
 */
package com.fentero.lotterytelevision.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The full-screen ad the host starts with its number extra: the trend screen's full-screen ads
 * (from 1009) name it; it shows for six seconds and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi-notouch-dpad")
public class FullAdvActivityTest {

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
    public void showsTheNumberedFullScreenAdForSixSeconds() throws Exception {
        // The trend screen must finish loading first, so the ad list the ad activity reads is
        // filled.
        host.loaded(host.open(host.trend(TrendActivity.class, 2, "pailie5", "210")));

        FullAdvActivity ad = host.open(new Intent(host.app, FullAdvActivity.class).putExtra("number", 0));
        assertEquals("http://www.adserver.example/webappProject/upload/ad_full.png", ad.listFull.get(0).getLink());
        // 5.9 s in it is still open; 200 ms more (6.1 s) and it is finishing, which brackets six
        // seconds.
        host.pass(5900);
        assertFalse(ad.isFinishing());
        host.pass(200);
        assertTrue(ad.isFinishing());
    }
}
