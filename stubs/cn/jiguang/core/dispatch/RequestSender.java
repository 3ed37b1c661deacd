/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): hands
 * a message for another part of the SDK on; there is none, so nothing is dispatched.
 */
package cn.jiguang.core.dispatch;

import android.content.Context;
import android.os.Bundle;

public class RequestSender {

    public static void prepare() {
    }

    public static void dispatch(Context context, String tag, Bundle data) {
    }
}
