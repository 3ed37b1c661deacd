// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WxCookieJar implements CookieJar {
    public static String cookieHeader() { return ""; }
    @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { }
    @Override public List<Cookie> loadForRequest(HttpUrl url) { return new ArrayList<>(); }
}
