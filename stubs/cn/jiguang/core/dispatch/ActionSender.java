/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): sends
 * an action to the core service; there is none, so nothing is sent.
 */
package cn.jiguang.core.dispatch;

import android.content.Context;

import cn.jiguang.core.handler.CoreActions;

public class ActionSender {
    public static void send(Context context, CoreActions action) {
    }
}
