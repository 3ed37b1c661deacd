/*
 * Stand-in for the JPush SDK (not served by any registry): the pending alias/tags requests by
 * sequence number, which JPushInterface adds and TagAliasReceiver looks up (a), counts (b()) and
 * removes (b(long)). b(Context) would stop the push service when idle; there is none here.
 */
package cn.jpush.android.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class f {

    private static final f instance = new f();
    private final Map<Long, cn.jpush.android.api.a> pending = new HashMap<>();

    public static f a() {
        return instance;
    }

    public synchronized void a(long sequence, cn.jpush.android.api.a request) {
        pending.put(sequence, request);
    }

    public synchronized cn.jpush.android.api.a a(long sequence) {
        return pending.get(sequence);
    }

    public synchronized int b() {
        return pending.size();
    }

    public synchronized void b(long sequence) {
        pending.remove(sequence);
    }

    public void b(Context context) {
    }
}
