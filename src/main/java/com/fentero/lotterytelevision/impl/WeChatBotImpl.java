/*
 * Implements WeChatApi over one shared OkHttpClient and static cookie jar, so cookies set by one
 * call are sent on later ones from any instance. The login flow goes getUUid, then scanQr polling
 * with that uuid, then getLoginParams on the redirect URL; syncCheck and loadContact then use the
 * session values. The static helpers turn any non-2xx reply into an IOException. The public
 * methods catch IOException and return null or "" instead, so callers must check results.
 */
package com.fentero.lotterytelevision.impl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fentero.lotterytelevision.bean.BaseRequest;
import com.fentero.lotterytelevision.bean.ContactWxBean;
import com.fentero.lotterytelevision.bean.SyncCheckRet;
import com.fentero.lotterytelevision.enums.RetCode;
import com.fentero.lotterytelevision.listener.WeChatApi;
import com.fentero.lotterytelevision.util.SpUtil;
import com.fentero.lotterytelevision.util.StringUtil;
import com.fentero.lotterytelevision.util.TimeUtil;
import com.fentero.lotterytelevision.util.WxCookieJar;
import com.fentero.lotterytelevision.util.WxRobotService;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * WeChatApi 接口实现类
 */
public class WeChatBotImpl implements WeChatApi {

    /**
     * Static, so every instance and every request through client share one cookie store.
     */
    public static WxCookieJar cookieJar = new WxCookieJar();
    public final static int CONNECT_TIMEOUT = 60;// 设置连接超时时间（单位秒）
    public final static int READ_TIMEOUT = 100;// 设置读取超时时间（单位秒）
    public final static int WRITE_TIMEOUT = 60;// 设置写入超时时间（单位秒）

    /**
     * Built once for the class; the cookieJar makes OkHttp store cookies from replies and send
     * them back on later requests, on top of the explicit cookie headers some helpers add.
     */
    public final static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            // wx.server (a system property, e.g. http://127.0.0.1:8081) takes every call in place of the coded hosts
            .addInterceptor(chain -> chain.proceed(System.getProperty("wx.server") == null ? chain.request() : chain.request().newBuilder()
                    .url(chain.request().url().toString().replaceFirst("^https?://[^/]+", System.getProperty("wx.server"))).build()))
            .build();

    /**
     * post() sends its string with this type, so RequestBody.create encodes the text as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public String getUUid() {
        // The "_" field carries the current time in milliseconds, so each request differs.
        FormBody body = new FormBody.Builder()
                .add("appid", "YOUR_WECHAT_APP_ID")
                .add("fun", "new")
                .add("lang", "zh_CN")
                .add("_", String.valueOf(System.currentTimeMillis()))
                .build();
        // Stays null if postUUid throws, on a network error or a non-2xx status.
        String result = null;
        try {
            // Returns the raw reply text; nothing here parses out the uuid.
            result = postUUid("https://login.weixin.qq.com/jslogin", body);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String scanQr(String uuid) {
        long currentTimeMillis = System.currentTimeMillis();
        //轮询登陆的url
        String loginUrl = "https://login.weixin.qq.com/cgi-bin/mmwebwx-bin/login" +  "?tip=" + "0" + "&uuid=" + uuid + "&loginicon=true" + "&R=" + TimeUtil.getR() + "&_=" + String.valueOf(currentTimeMillis);
        // Failure yields "" here, unlike the null from getUUid.
        String result = "";
        try {
            result = get(loginUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Response getLoginParams(String redirectUrl) {
        Response response = null;
        // The leading '&' presumes redirectUrl already has a query string.
        redirectUrl += "&fun=new";
        try {
            // The Response is returned unread, so the caller owns its body and must read or close
            // it.
            response = getLogin(redirectUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public SyncCheckRet syncCheck(BaseRequest baseRequest, String SyncHost, String synckey) {
        try {
            String r = String.valueOf(System.currentTimeMillis());
            String time = String.valueOf(System.currentTimeMillis());

            String uin = baseRequest.Uin;
            // urlEncode passes null through, and string concatenation then puts the text "null" in
            // the URL.
            String sid = urlEncode(baseRequest.Sid);
            String skey = urlEncode(baseRequest.Skey);
            String synckeyData = urlEncode(synckey);
            // A new device id on every call: "e" followed by StringUtil.randomNumbers(15).
            String deviceId = "e" + StringUtil.randomNumbers(15);

            // SyncHost is a bare host name; the scheme and path are added here.
            String url = String.format("https://%s/cgi-bin/mmwebwx-bin/synccheck?", SyncHost);
            url += "r=" + r + "&skey=" + skey +
                    "&sid=" + sid + "&uin=" + uin +
                    "&deviceid=" + deviceId + "&synckey=" + synckeyData + "&_=" + time;

            String result = getContact(url);
            // Turns a script-style reply such as window.synccheck={retcode:"0",selector:"2"} into
            // valid JSON {"retcode":"0","selector":"2"} by dropping the prefix and quoting the two
            // keys.
            result = result.replace("window.synccheck=", "")
                    .replace("retcode", "\"retcode\"")
                    .replace("selector", "\"selector\"");

            JSONObject date = new JSONObject(result);

            // String.valueOf accepts a quoted or a numeric value alike; a non-numeric one makes
            // Integer.valueOf throw, which ends in the catch below.
            String retCode = String.valueOf(date.get("retcode"));
            String selector = String.valueOf(date.get("selector"));
            SyncCheckRet ret = new SyncCheckRet(RetCode.parse(Integer.valueOf(retCode)),
                    Integer.valueOf(selector));
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String loadContact(String url, String body, Context context) {
        // The first page is requested with seq=1. Each reply's Seq gives the next page, and the
        // loop stops when the server sends 0. Later pages' members are added to the first page's,
        // and the merged pages are returned.
        int seq = 1;
        String json = "";
        ContactWxBean all = null;
        // Both values go into the URL without URL-encoding.
        String skey = SpUtil.getSkey(context);
        String pass_ticket = SpUtil.getPass_ticket(context);
        //按页循环加载，请求失败时结束
        do {
            try {
                String contactUrl = url + "/webwxgetcontact?pass_ticket=" + pass_ticket + "&r=" + System.currentTimeMillis() + "&seq=" + seq + "&skey=" + skey;
                json = post(contactUrl, body).body().string();
                ContactWxBean infos = new Gson().fromJson(json, ContactWxBean.class);
                if (all == null) {
                    all = infos;
                } else {
                    all.MemberList.addAll(infos.MemberList);
                    all.MemberCount += infos.MemberCount;
                }
                seq = infos.Seq;
            } catch (IOException e) {
                e.printStackTrace();
                seq = 0;
            }
        } while (seq != 0);
        return all == null ? json : new Gson().toJson(all);
    }

    @Override
    public void getImgHead(String headImgUrl, ImageView imageView) {
        Response response = null;
        try {
            response = getImageHead(headImgUrl);
            // The response stream is decoded straight into the view; BitmapFactory returns null
            // for undecodable data, which leaves the view with no bitmap.
            imageView.setImageBitmap(BitmapFactory.decodeStream(response.body().byteStream()));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    public void logout() {
        // Only clears the running flag; no request is sent and the cookie jar keeps its cookies.
        WxRobotService.isRunning = false;
    }


    /**
     * get请求
     */
    public static String get(String url) throws IOException {
        // Sends no explicit cookie header, but the client's cookieJar still adds stored cookies.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // The status becomes an exception, so callers' IOException handlers cover HTTP errors
            // as well as network failures.
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * 带cookie的get请求，获取字符串
     */
    public static String getContact(String url) throws IOException {
        // Like get(), plus a cookie header built by WxCookieJar.cookieHeader().
        Request request = new Request.Builder()
                .get()
                .addHeader("cookie", WxCookieJar.cookieHeader())
                .url(url)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * Null in, null out; "utf8" is a charset alias Java accepts.
     */
    public String urlEncode(String seq) throws UnsupportedEncodingException {
        if (seq == null) return null;
        return java.net.URLEncoder.encode(seq, "utf8");
    }

    /**
     * Post请求
     */
    public static Response post(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .addHeader("cookie", WxCookieJar.cookieHeader())
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            // Returned unread; the caller reads the body once and owns closing it.
            return response;
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * 请求uuId
     */
    public static String postUUid(String url, FormBody body) throws IOException {
        // Sends form fields, not JSON, with the explicit cookie header.
        Request request = new Request.Builder()
                .addHeader("cookie", WxCookieJar.cookieHeader())
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * 登陆
     */
    public static Response getLogin(String redirectUrl) throws IOException {
        // Sends no explicit cookie header; cookies in the reply are saved by the client's
        // cookieJar for later requests.
        Request request = new Request.Builder()
                .get()
                .url(redirectUrl)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response;
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * 获取头像
     */
    public static Response getImageHead(String redirectUrl) throws IOException {
        // Returns the unread response so getImgHead can stream the image bytes.
        Request request = new Request.Builder()
                .get()
                .addHeader("cookie", WxCookieJar.cookieHeader())
                .url(redirectUrl)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response;
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }
}
