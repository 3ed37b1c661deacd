/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): reports
 * the device's configuration to the push server; there is none, so nothing is reported.
 */
package cn.jiguang.analytics.report;

import android.content.Context;

public class ConfigReporter {
    public static void report(Context context) {
    }
}
