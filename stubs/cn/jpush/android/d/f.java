/*
 * Stand-in for the JPush SDK (not served by any registry): its log, written to android.util.Log
 * (h: debug, g: warning, a: verbose).
 */
package cn.jpush.android.d;

import android.util.Log;

public class f {

    public static void h(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }
}
