/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): sets
 * the SDK up for the app; there is nothing to set up.
 */
package cn.jiguang.util;

import android.content.Context;

public class AppInitializer {
    public static void initialize(Context context) {
    }
}
