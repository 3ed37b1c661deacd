/*
 * Stand-in for the app's backend, the server UrlStrings builds on (codes 1000-1023): a small HTTP
 * server on the JDK's com.sun.net.httpserver that answers every endpoint the app calls from a JSON
 * data file (data.json beside this file: users and their stations, QR-confirmed MACs, plays per
 * province with their draws, charge units, miss specs, experts and their picks, expert miss kinds,
 * ads, notices, versions with their APK, history, gold codes, riddles) and from each request's
 * parameters. The latest draw, the miss tables and the experts' hit marks are computed from the
 * draws in the file, which is re-read when it changes.
 * Sign-in stand-in: 1001 checks telephone and password against the file's users; the QR poll
 * answers 200 for a MAC the file's "qrConfirmed" names, 201 (keep polling) otherwise.
 * Billing stand-in: nobody has paid (paid() is false: 1013 couldUse false, 1019 "7777", 1016 no
 * units); 1014 records the purchase request in purchases.
 * Start: java -cp <classes:gson> lotteryserver.LotteryServer stubs/lotteryserver/data.json 8080,
 * then run the app with -Dlottery.server=http://127.0.0.1:8080.
 */
package lotteryserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.nio.charset.StandardCharsets;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LotteryServer {

    private final File file;
    private long stamp;
    private JsonObject data;
    private final Map<String, Play> plays = new LinkedHashMap<>();
    private HttpServer server;
    /** The purchase requests (1014) received, each as its parameters. */
    public final List<Map<String, String>> purchases = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public LotteryServer(File file) {
        this.file = file;
    }

    public static void main(String[] args) throws IOException {
        int port = new LotteryServer(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("lottery server: -Dlottery.server=http://127.0.0.1:" + port);
    }

    /** Starts on the port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                LotteryServer.this.handle(ex);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing stand-in: whether the user has paid for the charge unit. Nobody has. */
    protected boolean paid(String userId, String chargeUnitId) {
        return false;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            JsonElement out;
            synchronized (this) {
                load();
                out = answer(path.substring(path.lastIndexOf('/') + 1), query(ex.getRequestURI().getRawQuery()));
                if (out == null) {
                    out = apk(path);
                    type = "application/vnd.android.package-archive";
                }
            }
            if (out == null) {
                status = 404;
                body = new byte[0];
            } else {
                body = (out.isJsonPrimitive() ? out.getAsString() : out.toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    /** Reads the data file again when it has changed. */
    private void load() throws IOException {
        long now = file.lastModified() * 31 + file.length();
        if (data != null && now == stamp) {
            return;
        }
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        stamp = now;
        plays.clear();
        // The day "today" names (yyMMdd, the head of high-frequency issues) is served as the current day.
        String day = data.has("today") ? data.get("today").getAsString() : null;
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        for (JsonElement e : data.getAsJsonArray("plays")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("draws")) {
                String issue = d.getAsJsonArray().get(0).getAsString();
                if (day != null && issue.length() > day.length() + 1 && issue.startsWith(day)) {
                    d.getAsJsonArray().set(0, new JsonPrimitive(today + issue.substring(day.length())));
                }
            }
            Play p = new Play(e.getAsJsonObject(), data.getAsJsonArray("mahjong"));
            plays.put(p.id, p);
        }
    }

    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("[&?]")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private JsonElement answer(String endpoint, Map<String, String> q) {
        JsonObject o = new JsonObject();
        switch (endpoint) {
            case "tvLogin": // 1001
                JsonObject user = find(data.getAsJsonArray("users"), "telephone", q.get("telephone"));
                if (user == null || !user.get("password").getAsString().equals(q.get("password"))) {
                    o.addProperty("resultCode", "401");
                    o.addProperty("message", user == null ? "账号不存在" : "密码错误");
                    return o;
                }
                o.addProperty("resultCode", "200");
                o.addProperty("message", "登录成功");
                for (String k : new String[]{"name", "userId", "colorCoins", "telephone"}) {
                    o.add(k, user.get(k));
                }
                return o;
            case "tvLoginWithQRcode": // 1000
            case "checkTvLoginWithQRcode": // 1018
                JsonElement id = data.getAsJsonObject("qrConfirmed").get(String.valueOf(q.get("macAddr")));
                user = id == null ? null : find(data.getAsJsonArray("users"), "userId", id.getAsString());
                o.addProperty("resultCode", user == null ? "201" : "200");
                if (user != null) {
                    o.addProperty("user", user.get("name").getAsString() + "," + user.get("userId").getAsString() + ","
                            + user.get("colorCoins").getAsString() + "," + user.get("telephone").getAsString());
                }
                return o;
            case "getProvinceOfZST": // 1002
                o.add("list", data.get("provinces"));
                return o;
            case "getLotteryPlayListOfProvince": // 1003
                JsonArray list = new JsonArray();
                for (Play p : plays.values()) {
                    if (!p.lowFrequency() && p.json.get("province").getAsString().equals(q.get("provinceCode"))) {
                        JsonObject e = new JsonObject();
                        e.addProperty("lotteryPlayId", p.id);
                        e.add("lotteryNumber", p.json.get("lotteryNumber"));
                        e.add("lotteryType", p.json.get("lotteryType"));
                        list.add(e);
                    }
                }
                o.add("list", list);
                return o;
            case "getTVDipinLotteryList": // 1004
                o.add("result", play(q.get("planCode")).drawList());
                return o;
            case "getTVLotteryList": // 1005
                o.add("list", play(q.get("id")).drawList());
                return o;
            case "getTVDipinMissAnalysisList": // 1007
            case "getTVMissAnalysisList": // 1008
                Play p = play(q.containsKey("planCode") ? q.get("planCode") : q.get("id"));
                return p.missTables(data.getAsJsonObject("missSets").getAsJsonObject(p.json.get("miss").getAsString()));
            case "getGaopinTVLotteryList": // 1017
                p = play(q.get("lotteryPlayId"));
                o.add("dto", p.draws.isEmpty() ? new JsonObject() : p.drawJson(p.draws.get(0)));
                return o;
            case "getChargeUnitData": // 1006, 1012
                boolean high = q.containsKey("lotteryPlayId");
                String playId = high ? q.get("lotteryPlayId") : q.get("dipinCode");
                list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("units")) {
                    if (e.getAsJsonObject().get("play").getAsString().equals(playId)) {
                        JsonObject u = new JsonObject();
                        u.add("id", e.getAsJsonObject().get("id"));
                        if (high) {
                            u.add("lotteryPlayName", play(playId).json.get("name"));
                        }
                        list.add(u);
                    }
                }
                o.addProperty("resultCode", "200");
                o.addProperty("message", "");
                o.add(high ? "gaopinDtos" : "dipinDtos", list);
                return o;
            case "checkUserUseChargeUnit": // 1013
                o.addProperty("resultCode", "200");
                o.addProperty("couldUse", paid(q.get("userId"), q.get("chargeUnitId")));
                return o;
            case "buyChargeUnitOfUser": // 1014
                purchases.add(q);
                System.out.println("purchase request: " + q);
                o.addProperty("resultCode", "200");
                o.addProperty("message", "购买请求已发送");
                return o;
            case "getCoulduseChargeUnitListOfUserForTV": // 1016
                list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("units")) {
                    if (paid(q.get("userId"), e.getAsJsonObject().get("id").getAsString())) {
                        list.add(e);
                    }
                }
                o.add("dtos", list);
                return o;
            case "getTvAdOfUser": // 1009
                o.add("dtos", select(data.getAsJsonArray("ads"), q));
                return o;
            case "getNoticeAdOfUser": // 1010
                o.add("dtos", select(data.getAsJsonArray("notices"), q));
                return o;
            case "getLotteryStationsOfUser": // 1011
                user = find(data.getAsJsonArray("users"), "userId", q.get("userId"));
                o.add("stationDtos", user == null ? new JsonArray() : user.get("stations"));
                return o;
            case "getAppVersionOfApp": // 1015
                JsonObject latest = null;
                for (JsonElement e : data.getAsJsonArray("versions")) {
                    JsonObject v = e.getAsJsonObject();
                    if (v.get("appName").getAsString().equals(q.get("appName")) && (latest == null
                            || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) {
                        latest = v;
                    }
                }
                o.addProperty("flag", latest != null);
                if (latest != null) {
                    JsonObject v = new JsonObject();
                    for (String k : new String[]{"versionCode", "appVersionUrl", "versionDescription"}) {
                        v.add(k, latest.get(k));
                    }
                    o.add("appversion", v);
                }
                return o;
            case "checkOwnTvExpertAuth": // 1019
                return expertAuth(q);
            case "getTvExpertData": // 1020
                return expertData(q);
            case "getDipinHistoryData": // 1021
                return history(q.get("code"));
            case "threedGoldcodeData": // 1022
                String code = q.containsKey("code") ? q.get("code") : "3d"; // ExpertActivity's 3D page asks without one
                JsonObject dto = data.getAsJsonObject("gold").getAsJsonObject(code).deepCopy();
                dto.addProperty("issueNumber", play(code).nextIssue(1));
                o.add("dto", dto);
                return o;
            case "riddleData": // 1023
                o = data.getAsJsonObject("riddles").getAsJsonObject(q.get("code")).deepCopy();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    e.getValue().getAsJsonObject().addProperty("issueNumber", play(q.get("code")).nextIssue(1));
                }
                o.addProperty("resultCode", "200");
                o.addProperty("message", "");
                return o;
            default:
                return null;
        }
    }

    private Play play(String id) {
        Play p = plays.get(id);
        if (p == null) {
            throw new IllegalArgumentException("no play " + id);
        }
        return p;
    }

    /** The play of a code for a province: the province's own, else any with that code. */
    private Play playOf(String code, String province) {
        Play any = null;
        for (Play p : plays.values()) {
            if (p.code.equals(code)) {
                if (p.lowFrequency() || p.json.get("province").getAsString().equals(province)) {
                    return p;
                }
                any = any == null ? p : any;
            }
        }
        return any;
    }

    private JsonObject expertAuth(Map<String, String> q) {
        String type = q.get("tvExpertType");
        JsonObject unit = find(data.getAsJsonArray("units"), "play", "expert" + type);
        String unitId = unit == null ? "" : unit.get("id").getAsString();
        JsonArray high = new JsonArray();
        JsonArray low = new JsonArray();
        JsonArray codes = data.getAsJsonObject("expertTypes").getAsJsonArray(type);
        for (JsonElement c : codes == null ? new JsonArray() : codes) {
            Play p = playOf(c.getAsString(), q.get("province"));
            if (p == null) {
                continue;
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", p.id);
            e.addProperty("code", p.code);
            JsonArray experts = new JsonArray();
            for (JsonElement x : data.getAsJsonObject("experts").getAsJsonArray(p.code)) {
                JsonObject ex = x.getAsJsonObject().deepCopy();
                ex.remove("picks");
                experts.add(ex);
            }
            e.add("experts", experts);
            (p.lowFrequency() ? low : high).add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", paid(q.get("userId"), unitId) ? "200" : "7777");
        o.addProperty("message", "");
        o.addProperty("chargeUnitId", unitId);
        o.addProperty("tvExpertType", Integer.parseInt(type));
        o.add("gaopinLotteryplays", high);
        o.add("dipinpinLotteryplays", low);
        return o;
    }

    /**
     * 1020: the forecasts of each expert asked (expertIds, one or several) per type, and the issue
     * each type forecasts; with missArr the misses of those expert miss kinds (the data file's
     * "expertMiss": name|miss spec|cycle, the cycle being the kind's mean gap), with topmiss the row
     * most overdue for its cycle.
     */
    private JsonObject expertData(Map<String, String> q) {
        String playId = q.get("lotteryPlayId");
        Play p = plays.containsKey(playId) ? plays.get(playId) : playOf(q.get("code"), null);
        JsonObject o = new JsonObject();
        for (String id : String.valueOf(q.get("expertIds")).split(",")) {
            JsonObject expert = find(data.getAsJsonObject("experts").getAsJsonArray(p.code), "id", id.trim());
            for (String t : String.valueOf(q.get("expertArr")).split(",")) {
                t = t.trim();
                if (expert == null || !expert.getAsJsonObject("picks").has(t)) {
                    continue;
                }
                JsonElement plan = data.getAsJsonObject("plans").get(t);
                JsonArray items = Experts.forecast(p, t, expert.getAsJsonObject("picks").getAsJsonArray(t), plan == null ? null : plan.getAsInt());
                o.add(playId + "-" + t + "-predict#" + expert.get("id").getAsString(), items);
                o.add(playId + "-" + t + "-predict#-issue", items.get(0).getAsJsonObject().get("issueNumber"));
            }
        }
        if (q.get("missArr") != null && !q.get("missArr").isEmpty()) {
            expertMisses(o, p, playId, q.get("missArr").split(","), "1".equals(q.get("topmiss")));
        }
        return o;
    }

    private void expertMisses(JsonObject o, Play p, String playId, String[] kinds, boolean top) {
        JsonElement all = data.getAsJsonObject("expertMiss").get(p.code);
        all = all.isJsonPrimitive() ? data.getAsJsonObject("expertMiss").get(all.getAsString()) : all; // the kinds of a like game
        JsonObject specs = new JsonObject();
        for (String m : kinds) {
            if (all.getAsJsonObject().has(m.trim())) {
                specs.addProperty(m.trim(), all.getAsJsonObject().get(m.trim()).getAsString().split("\\|")[1]);
            }
        }
        JsonObject tables = p.missTables(specs).getAsJsonObject("dtos");
        JsonObject most = null;
        for (Map.Entry<String, JsonElement> e : tables.entrySet()) {
            String[] kind = all.getAsJsonObject().get(e.getKey()).getAsString().split("\\|");
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject row = r.getAsJsonObject();
                String g = row.get("groupNumber").getAsString();
                if (!g.contains(",") && kind[1].matches("(\\d+-\\d+:)?[pg].*|[cdlL].*")
                        && p.json.getAsJsonArray("range").get(1).getAsInt() > 9 && !p.json.has("fmt")) {
                    row.addProperty("groupNumber", String.join(",", g.split(""))); // several numbers of one digit each
                }
                row.addProperty("cycle", kind[2]);
                row.addProperty("typeName", kind[0]);
                if (most == null || row.get("currentMiss").getAsDouble() / Double.parseDouble(kind[2])
                        > most.get("currentMiss").getAsDouble() / most.get("cycle").getAsDouble()) {
                    most = row;
                }
            }
            o.add(playId + "-" + e.getKey() + "-miss", e.getValue());
            o.addProperty(playId + "-" + e.getKey() + "-miss-cycle", kind[2]);
        }
        o.addProperty("missIssue", p.draws.isEmpty() ? "" : Play.issue(p.draws.get(0)));
        if (top && most != null) {
            o.add(playId + "--topmiss", most);
        }
    }

    /** 1021: "this day in history" of a low-frequency game, from the file's history rows. */
    private JsonObject history(String code) {
        JsonArray list = new JsonArray();
        Play p = play(code);
        for (JsonElement e : data.getAsJsonObject("history").getAsJsonArray(code)) {
            JsonArray row = e.getAsJsonArray();
            JsonObject h = new JsonObject();
            h.add("issueNumber", row.get(0));
            String[] n = Play.numbers(row);
            if (n.length == 1) { // 3D, 排列三: the drawn and the trial three digits
                int sum = 0;
                int min = 9;
                int max = 0;
                for (char c : n[0].toCharArray()) {
                    sum += c - '0';
                    min = Math.min(min, c - '0');
                    max = Math.max(max, c - '0');
                }
                h.addProperty("kjNum", n[0]);
                h.add("testNum", row.get(2));
                h.addProperty("sumNum", sum);
                h.addProperty("spanNum", max - min);
            } else {
                int main = p.json.get("main").getAsInt();
                StringBuilder red = new StringBuilder();
                StringBuilder blue = new StringBuilder();
                for (int i = 0; i < n.length; i++) {
                    StringBuilder b = i < main ? red : blue;
                    b.append(b.length() > 0 ? " " : "").append(n[i]);
                }
                h.addProperty("redBall", red.toString());
                h.addProperty("blueBall", blue.toString());
            }
            list.add(h);
        }
        JsonObject o = new JsonObject();
        o.add("history", list);
        return o;
    }

    /** The APK of a version whose appVersionUrl the path ends with. */
    private JsonElement apk(String path) {
        for (JsonElement e : data.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (path.endsWith("/" + v.get("appVersionUrl").getAsString())) {
                return v.get("apk");
            }
        }
        return null;
    }

    /** The entries whose "only" conditions (parameter: value) the request meets, without them. */
    private static JsonArray select(JsonArray all, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject only = o.has("only") ? o.remove("only").getAsJsonObject() : new JsonObject();
            boolean ok = true;
            for (Map.Entry<String, JsonElement> c : only.entrySet()) {
                ok &= c.getValue().getAsString().equals(q.get(c.getKey()));
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
