/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): the
 * SDK's service registry; it has nothing to start.
 */
package cn.jiguang.core.dispatch;

import android.content.Context;

public class ServiceManager {

    private static final ServiceManager instance = new ServiceManager();

    public static ServiceManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
