/*
 * Stand-in for the JPush SDK (not served by any registry): there is no push service here. init
 * starts nothing; setAliasAndTags keeps the request among the pending ones and, on the main thread,
 * answers it with success through its callback, as a push service that accepted the tags would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.service.f;

import java.util.Set;

public class JPushInterface {

    private static long sequence;

    public static void init(Context context) {
    }

    public static synchronized void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        final long requestSequence = ++sequence;
        a request = new a();
        request.a = alias;
        request.b = tags;
        request.c = callback;
        f.a().a(requestSequence, request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a result = f.a().a(requestSequence);
                f.a().b(requestSequence);
                if (result != null && result.c != null) {
                    result.c.gotResult(b.b, result.a, result.b);
                }
            }
        });
    }
}
