/*
 * WeChat web cookies kept in one static map keyed by cookie name, shared by every instance. A
 * later cookie with the same name replaces the earlier one whatever its domain or path. OkHttp
 * calls saveFromResponse and loadForRequest. cookieHeader builds a header string from the same
 * map.
 */
package com.fentero.lotterytelevision.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 微信网页版的cookie: kept by name for the whole app, sent back by OkHttp and by the explicit cookie header
 */
public class WxCookieJar implements CookieJar {

    private static final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.put(cookie.name(), cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            // matches checks the cookie's domain, path and secure flag against the request URL.
            if (cookie.matches(url)) {
                list.add(cookie);
            }
        }
        return list;
    }

    /**
     * 所有cookie, "name=value; name=value" ("" if none)
     */
    public static String cookieHeader() {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : cookies.values()) {
            // Ignores domain and path. Example: sid=a and uin=b give "sid=a; uin=b", in the map's
            // iteration order, which ConcurrentHashMap does not fix.
            sb.append(sb.length() == 0 ? "" : "; ").append(cookie.name()).append("=").append(cookie.value());
        }
        return sb.toString();
    }
}
