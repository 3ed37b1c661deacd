/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): the
 * core service MessageHandler works for. It keeps no connection, so each of its actions does nothing.
 */
package cn.jiguang.core.handler;

import android.content.Context;

public class CoreService {

    public interface Listener {
        void onTrigger();
    }

    Context context;
    Listener listener;

    void checkConnection() {
    }

    void setEnabled(boolean enabled) {
    }

    void handleDelayedCheck() {
    }

    void handleRefresh() {
    }

    void handleRequestStart(long id) {
    }

    void handleRequestSuccess(long id) {
    }

    void handleRequestTimeout(long id) {
    }

    void handleRequestFailure(long id, int code) {
    }
}
