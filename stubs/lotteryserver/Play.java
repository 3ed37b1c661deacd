/*
 * Part of the stand-in for the app's backend (see LotteryServer): one play of the data file with
 * its draws, newest first, the draw entries the trend screens parse (1004, 1005, 1017) and the
 * miss tables (1007, 1008) computed from those draws by the play's miss specs.
 *
 * A miss spec is "[from-to:]base[arg][op]": the draw numbers at positions from..to (all by
 * default), op applied to each number (or, for s/k/t, to the result) and then base:
 * n each number, p the numbers in order, g the numbers sorted, s sum, k span, t sum tail,
 * c<j> the j-number combinations (j above the count: the j-sets of the play's range holding them),
 * d<m> the sorted numbers when exactly m of them differ, l/L each adjacent pair sorted/in order.
 * op: %x remainder, >x 1 if above x else 0, /x quotient, m the data file's mahjong name.
 */
package lotteryserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Play {

    private static final Pattern SPEC = Pattern.compile("(?:(\\d+)(?:-(\\d+))?:)?([a-zA-Z])(\\d*)(m|[%>/]\\d+)?");

    final JsonObject json;
    final String id;
    final String code;
    /** Draws newest first: [issue, "numbers", extras...]. */
    final List<JsonArray> draws = new ArrayList<>();
    private final JsonArray mahjong;

    Play(JsonObject json, JsonArray mahjong) {
        this.json = json;
        this.id = json.get("id").getAsString();
        this.code = json.get("code").getAsString();
        this.mahjong = mahjong;
        for (JsonElement e : json.getAsJsonArray("draws")) {
            draws.add(e.getAsJsonArray());
        }
        Collections.sort(draws, new Comparator<JsonArray>() {
            @Override
            public int compare(JsonArray a, JsonArray b) {
                return Long.compare(Long.parseLong(issue(b)), Long.parseLong(issue(a)));
            }
        });
    }

    boolean lowFrequency() {
        return !json.has("province");
    }

    static String issue(JsonArray draw) {
        return draw.get(0).getAsString();
    }

    static String[] numbers(JsonArray draw) {
        return draw.get(1).getAsString().trim().split("\\s+");
    }

    /** The issue k issues after the newest draw, in the same width. */
    String nextIssue(int k) {
        String last = draws.isEmpty() ? "0" : issue(draws.get(0));
        StringBuilder s = new StringBuilder(String.valueOf(Long.parseLong(last) + k));
        while (s.length() < last.length()) {
            s.insert(0, '0');
        }
        return s.toString();
    }

    /** A draw as the trend screens parse it: no1..noN, the extras the play names, mahjong names. */
    JsonObject drawJson(JsonArray draw) {
        JsonObject o = new JsonObject();
        o.addProperty("id", draws.size() - draws.indexOf(draw));
        o.addProperty("issueNumber", issue(draw));
        String[] n = numbers(draw);
        for (int i = 0; i < n.length; i++) {
            if (n[i].matches("\\d+")) {
                o.addProperty("no" + (i + 1), Integer.parseInt(n[i]));
                if (json.has("mahjong")) {
                    o.addProperty("no" + (i + 1) + "MJ", mahjong.get(Integer.parseInt(n[i]) - 1).getAsString());
                    o.addProperty("no" + (i + 1) + "MjCode", Integer.parseInt(n[i]));
                }
            } else {
                o.addProperty("no" + (i + 1), n[i]);
            }
        }
        JsonArray extra = json.has("extra") ? json.getAsJsonArray("extra") : new JsonArray();
        for (int i = 0; i < extra.size() && i + 2 < draw.size(); i++) {
            o.add(extra.get(i).getAsString(), draw.get(i + 2));
        }
        if ("3d".equals(code)) {
            o.addProperty("isNo", 1);
        }
        return o;
    }

    JsonArray drawList() {
        JsonArray a = new JsonArray();
        for (JsonArray d : draws) {
            a.add(drawJson(d));
        }
        return a;
    }

    /** {"dtos":{key:[{groupNumber,currentMiss,maxMiss} x4, most missed first]}} */
    JsonObject missTables(JsonObject specs) {
        JsonObject dtos = new JsonObject();
        int size = draws.size();
        for (Map.Entry<String, JsonElement> e : specs.entrySet()) {
            final Map<String, int[]> seen = new HashMap<>(); // group -> {last index, longest gap}
            for (int i = 0; i < size; i++) {
                for (String g : groups(e.getValue().getAsString(), numbers(draws.get(size - 1 - i)))) {
                    int[] s = seen.get(g);
                    if (s == null) {
                        s = new int[]{-1, 0};
                        seen.put(g, s);
                    }
                    s[1] = Math.max(s[1], i - s[0] - 1);
                    s[0] = i;
                }
            }
            List<String> order = new ArrayList<>(seen.keySet());
            Collections.sort(order, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    int c = Integer.compare(seen.get(a)[0], seen.get(b)[0]);
                    return c != 0 ? c : a.compareTo(b);
                }
            });
            JsonArray rows = new JsonArray();
            for (String g : order.subList(0, Math.min(4, order.size()))) {
                int current = size - 1 - seen.get(g)[0];
                JsonObject row = new JsonObject();
                row.addProperty("groupNumber", g);
                row.addProperty("currentMiss", String.valueOf(current));
                row.addProperty("maxMiss", String.valueOf(Math.max(current, seen.get(g)[1])));
                rows.add(row);
            }
            dtos.add(e.getKey(), rows);
        }
        JsonObject o = new JsonObject();
        o.add("dtos", dtos);
        return o;
    }

    /** The groups a miss spec finds in one draw. */
    Set<String> groups(String spec, String[] all) {
        Matcher m = SPEC.matcher(spec);
        if (!m.matches()) {
            throw new IllegalArgumentException("miss spec " + spec);
        }
        int from = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        int to = m.group(2) != null ? Integer.parseInt(m.group(2)) : m.group(1) != null ? from : all.length - 1;
        char base = m.group(3).charAt(0);
        int arg = m.group(4).isEmpty() ? 0 : Integer.parseInt(m.group(4));
        String op = m.group(5) == null ? "" : m.group(5);
        List<String> v = new ArrayList<>();
        int sum = 0;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = from; i <= to && i < all.length; i++) {
            v.add("skt".indexOf(base) < 0 ? apply(op, all[i]) : all[i]);
            if (all[i].matches("\\d+")) {
                int x = Integer.parseInt(all[i]);
                sum += x;
                min = Math.min(min, x);
                max = Math.max(max, x);
            }
        }
        Set<String> out = new LinkedHashSet<>();
        switch (base) {
            case 'n':
                out.addAll(v);
                break;
            case 'p':
                out.add(join(v));
                break;
            case 'g':
                out.add(join(sorted(v)));
                break;
            case 's':
                out.add(apply(op, String.valueOf(sum)));
                break;
            case 'k':
                out.add(apply(op, String.valueOf(max - min)));
                break;
            case 't':
                out.add(apply(op, String.valueOf(sum % 10)));
                break;
            case 'd':
                if (new TreeSet<>(v).size() == arg) {
                    out.add(join(sorted(v)));
                }
                break;
            case 'l':
            case 'L':
                for (int i = 0; i + 1 < v.size(); i++) {
                    List<String> pair = v.subList(i, i + 2);
                    out.add(join(base == 'l' ? sorted(pair) : pair));
                }
                break;
            case 'c':
                List<String> have = sorted(new ArrayList<>(new LinkedHashSet<>(v)));
                if (arg <= have.size()) {
                    combine(have, arg, 0, new ArrayList<String>(), out);
                } else if (op.isEmpty()) {
                    List<String> rest = new ArrayList<>();
                    JsonArray range = json.getAsJsonArray("range");
                    for (int x = range.get(0).getAsInt(); x <= range.get(1).getAsInt(); x++) {
                        String s = apply("", String.valueOf(x));
                        if (!have.contains(s)) {
                            rest.add(s);
                        }
                    }
                    Set<String> more = new LinkedHashSet<>();
                    combine(rest, arg - have.size(), 0, new ArrayList<String>(), more);
                    for (String x : more) {
                        List<String> set = new ArrayList<>(have);
                        set.addAll(x.isEmpty() ? Collections.<String>emptyList() : split(x));
                        out.add(join(sorted(set)));
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("miss spec " + spec);
        }
        return out;
    }

    private String apply(String op, String n) {
        if (!n.matches("\\d+")) {
            return n;
        }
        int x = Integer.parseInt(n);
        if (op.equals("m")) {
            return mahjong.get(x - 1).getAsString();
        }
        if (!op.isEmpty()) {
            int a = Integer.parseInt(op.substring(1));
            return String.valueOf(op.charAt(0) == '%' ? x % a : op.charAt(0) == '/' ? x / a : x > a ? 1 : 0);
        }
        // 11选5/12选5 write each number as one character: 1-9, A, J, Q.
        return "c".equals(json.has("fmt") ? json.get("fmt").getAsString() : "") && x >= 10 ? "AJQ".substring(x - 10, x - 9) : n;
    }

    private static void combine(List<String> from, int k, int start, List<String> cur, Set<String> out) {
        if (cur.size() == k) {
            out.add(join(cur));
            return;
        }
        for (int i = start; i < from.size(); i++) {
            cur.add(from.get(i));
            combine(from, k, i + 1, cur, out);
            cur.remove(cur.size() - 1);
        }
    }

    private static List<String> split(String joined) {
        List<String> l = new ArrayList<>();
        if (joined.contains(",")) {
            Collections.addAll(l, joined.split(","));
        } else {
            for (char c : joined.toCharArray()) {
                l.add(String.valueOf(c));
            }
        }
        return l;
    }

    /** Joined without a separator when every part is one character, else with commas. */
    private static String join(List<String> parts) {
        boolean single = true;
        for (String p : parts) {
            single &= p.length() == 1;
        }
        StringBuilder s = new StringBuilder();
        for (String p : parts) {
            if (s.length() > 0 && !single) {
                s.append(',');
            }
            s.append(p);
        }
        return s.toString();
    }

    private List<String> sorted(List<String> v) {
        List<String> s = new ArrayList<>(v);
        Collections.sort(s, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.compare(rank(a), rank(b)) != 0 ? Integer.compare(rank(a), rank(b)) : a.compareTo(b);
            }
        });
        return s;
    }

    private int rank(String s) {
        if (s.matches("\\d+")) {
            return Integer.parseInt(s);
        }
        int i = "AJQ".indexOf(s);
        if (s.length() == 1 && i >= 0) {
            return 10 + i;
        }
        for (int j = 0; j < mahjong.size(); j++) {
            if (mahjong.get(j).getAsString().equals(s)) {
                return j + 1;
            }
        }
        return Integer.MAX_VALUE;
    }
}
