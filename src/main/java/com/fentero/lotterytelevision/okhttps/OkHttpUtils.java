/*
 * The HTTP helper every screen calls: OkHttpUtils.get().url(..).addParams(..)/params(map).id(n)
 * .build().execute(callback). Sends a GET with the parameters as a query string on okhttp 3 and
 * hands the result to the callback on the main thread.
 */
package com.fentero.lotterytelevision.okhttps;

import android.os.Handler;
import android.os.Looper;

import com.fentero.lotterytelevision.okhttps.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All requests share the single CLIENT, and with it one connection pool and dispatcher. runOnMain
 * is also used by FileCallBack to report progress.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Created lazily under the class lock on first use and bound to the main looper, so posted
     * runnables run on the UI thread.
     */
    private static Handler handler;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs later and never
     * inline.
     */
    public static void runOnMain(Runnable runnable) {
        synchronized (OkHttpUtils.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }

    public static class GetBuilder {
        private String url;
        /**
         * LinkedHashMap keeps the query parameters in insertion order. A repeated key replaces the
         * earlier value but keeps its first position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        /**
         * Stays 0 when id() is not called. It is handed to every callback method so one callback
         * can tell its requests apart.
         */
        private int id;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder addParams(String key, String val) {
            params.put(key, val);
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        public GetBuilder id(int id) {
            this.id = id;
            return this;
        }

        public RequestCall build() {
            String base = url.endsWith("?") ? url.substring(0, url.length() - 1) : url;
            HttpUrl.Builder builder = HttpUrl.get(base).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter percent-encodes both key and value.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
            return new RequestCall(new Request.Builder().url(builder.build()).get().build(), id);
        }
    }

    public static class RequestCall {
        private final Request request;
        private final int id;

        RequestCall(Request request, int id) {
            this.request = request;
            this.id = id;
        }

        public void execute(Callback<?> callback) {
            execute(callback, id);
        }

        public <T> void execute(final Callback<T> callback, final int id) {
            // onBefore runs at once on the thread that calls execute, before the call is queued.
            callback.onBefore(request, id);
            // enqueue runs the call on OkHttp's dispatcher threads, and both overrides below run
            // there.
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A non-2xx status becomes an IOException carrying the code, so it reaches
                        // onError the same way a network failure does.
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        // Parsing runs on the network thread while the body is still open. Only
                        // the parsed result is carried to the main thread.
                        final T result = callback.parseNetworkResponse(response, id);
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                            }
                        });
                    } catch (final Exception e) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, id);
                            }
                        });
                    } finally {
                        // Runs on every path, so parseNetworkResponse must read all it needs
                        // before it returns.
                        response.close();
                    }
                }
            });
        }
    }
}
