/*
 * Stand-in for WeChat's web login and sync, the sign-in service the WeChat robot's code calls
 * (impl/WeChatBotImpl, CustomerServiceFragment, WxFriendActivity), which is not rebuilt: a small HTTP
 * server on the JDK's com.sun.net.httpserver with one account, its recent chats and its contacts
 * from a JSON data file (data.json beside this file). jslogin hands out a uuid; the login poll for
 * it answers 408 (waiting) twice, then 201 (scanned), then 200 (confirmed) with a redirect to the
 * login page here, whose ticket opens a session (skey, wxsid, wxuin, pass_ticket; wxsid and wxuin
 * also as cookies), or answers ret 1203 for a User marked "Refused" (kept from the web login).
 * webwxinit answers the account, its recent chats and a sync key; webwxgetcontact its contacts in
 * pages of two (seq names the page, from 1; Seq the next, 0 after the last); synccheck retcode 0
 * for a live session (skey, sid, the wxsid cookie), 1101 otherwise. Each call is printed.
 * Start: java -cp <classes:gson> wxweb.WxWeb stubs/wxweb/data.json 8081 (0: a free port), then run
 * the app with -Dwx.server=http://127.0.0.1:8081.
 */
package wxweb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WxWeb {

    private final JsonObject data;
    /** Each call's endpoint and answer, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Integer> polls = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    /** wxsid to skey. */
    private final Map<String, String> sessions = new HashMap<>();
    private HttpServer server;

    public WxWeb(File file) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new WxWeb(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("wechat web stand-in: -Dwx.server=http://127.0.0.1:" + port);
    }

    /** Starts on the port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex), StandardCharsets.UTF_8);
        JsonObject request = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("BaseRequest") : null;
        String out;
        switch (name) {
            case "jslogin": {
                String uuid = token().substring(0, 12);
                polls.put(uuid, 0);
                out = "window.QRLogin.code = 200; window.QRLogin.uuid = \"" + uuid + "\";";
                break;
            }
            case "login": {
                String uuid = q.get("uuid");
                Integer n = polls.get(uuid);
                if (n == null) {
                    out = "window.code=400;";
                } else if (n < 3) {
                    polls.put(uuid, n + 1);
                    out = n < 2 ? "window.code=408;" : "window.code=201;";
                } else {
                    polls.remove(uuid);
                    String ticket = token();
                    tickets.put(ticket, uuid);
                    out = "window.code=200;\nwindow.redirect_uri=\"https://" + ex.getRequestHeaders().getFirst("Host")
                            + "/cgi-bin/mmwebwx-bin/webwxnewloginpage?ticket=" + ticket + "&uuid=" + uuid + "&lang=zh_CN&scan="
                            + System.currentTimeMillis() / 1000 + "\";";
                }
                break;
            }
            case "webwxnewloginpage":
                if (tickets.remove(q.get("ticket")) == null) {
                    out = "<error><ret>1</ret><message>ticket</message></error>";
                } else if (data.getAsJsonObject("User").has("Refused")) {
                    out = "<error><ret>1203</ret><message>web login refused</message></error>";
                } else {
                    String sid = token(), skey = "@crypt_" + token(), uin = data.getAsJsonObject("User").get("Uin").getAsString();
                    sessions.put(sid, skey);
                    ex.getResponseHeaders().add("Set-Cookie", "wxsid=" + sid + "; Path=/");
                    ex.getResponseHeaders().add("Set-Cookie", "wxuin=" + uin + "; Path=/");
                    out = "<error><ret>0</ret><message></message><skey>" + skey + "</skey><wxsid>" + sid + "</wxsid><wxuin>" + uin
                            + "</wxuin><pass_ticket>" + token() + "</pass_ticket><isgrayscale>1</isgrayscale></error>";
                }
                break;
            case "webwxinit": {
                JsonObject o = base(request != null && live(request.get("Sid").getAsString(), request.get("Skey").getAsString()));
                if (o.getAsJsonObject("BaseResponse").get("Ret").getAsInt() == 0) {
                    o.add("User", data.get("User"));
                    o.addProperty("Count", data.getAsJsonArray("ContactList").size());
                    o.add("ContactList", data.get("ContactList"));
                    JsonObject syncKey = new JsonObject();
                    JsonArray list = new JsonArray();
                    for (int key = 1; key <= 4; key++) {
                        JsonObject k = new JsonObject();
                        k.addProperty("Key", key);
                        k.addProperty("Val", (int) (System.currentTimeMillis() / 1000) + key);
                        list.add(k);
                    }
                    syncKey.addProperty("Count", list.size());
                    syncKey.add("List", list);
                    o.add("SyncKey", syncKey);
                }
                out = o.toString();
                break;
            }
            case "webwxgetcontact": {
                JsonObject o = base(request != null && live(request.get("Sid").getAsString(), q.get("skey")));
                JsonArray all = o.getAsJsonObject("BaseResponse").get("Ret").getAsInt() == 0 ? data.getAsJsonArray("MemberList") : new JsonArray();
                int page = Integer.parseInt(q.get("seq"));
                JsonArray members = new JsonArray();
                for (int i = (page - 1) * 2; i >= 0 && i < Math.min(all.size(), page * 2); i++) {
                    members.add(all.get(i));
                }
                o.addProperty("MemberCount", members.size());
                o.add("MemberList", members);
                o.addProperty("Seq", page * 2 < all.size() ? page + 1 : 0);
                out = o.toString();
                break;
            }
            case "synccheck": {
                String cookie = String.valueOf(ex.getRequestHeaders().get("Cookie"));
                boolean live = live(q.get("sid"), q.get("skey")) && cookie.contains("wxsid=" + q.get("sid"));
                out = "window.synccheck={retcode:\"" + (live ? 0 : 1101) + "\",selector:\"0\"}";
                break;
            }
            default:
                out = null;
        }
        calls.add(name + " " + out);
        System.out.println(name + " " + out);
        byte[] bytes = out == null ? new byte[0] : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain;charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private boolean live(String sid, String skey) {
        return sid != null && skey != null && skey.equals(sessions.get(sid));
    }

    private static JsonObject base(boolean live) {
        JsonObject base = new JsonObject();
        base.addProperty("Ret", live ? 0 : 1101);
        base.addProperty("ErrMsg", "");
        JsonObject o = new JsonObject();
        o.add("BaseResponse", base);
        return o;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }
}
