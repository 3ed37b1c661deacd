/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): its
 * log, written to android.util.Log.
 */
package cn.jiguang.log;

import android.util.Log;

public class Logger {

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
