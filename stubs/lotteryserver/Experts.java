/*
 * Part of the stand-in for the app's backend (see LotteryServer): an expert's forecasts (1020)
 * for each forecast type, eight items newest first, built from the expert's picks in the data file
 * and marked hit or not against the play's draws. Item [0] is the issue (or plan) not yet drawn.
 * A pick is "field|field" in the type's fields; the pick for issue (or plan) i is picks[i % size].
 * Types with a plan length in the data file's "plans" are multi-issue plans: a plan ends at its
 * first hit or after that many issues, and the next plan starts with the next issue.
 */
package lotteryserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class Experts {

    private static final int ITEMS = 8;

    /** The pick fields of each type. */
    static String[] fields(String type) {
        switch (type) {
            case "18":
                return new String[]{"danmathree", "shamatwo"};
            case "28":
            case "16188":
                return new String[]{"danmatwo", "shamaone"};
            case "318":
                return new String[]{"danmathree", "shamaone"};
            case "358":
                return new String[]{"danmaone", "danmatwo"};
            case "228": // a red (front) base and the picks among it
            case "818":
                return new String[]{"fushiOne", "fushiTwo"};
            case "268": // blue (back) balls: four, six and eight
            case "868":
                return new String[]{"fushiOne", "fushiTwo", "fushiThree"};
            default:
                return new String[]{"fushi"};
        }
    }

    static JsonArray forecast(Play play, String type, JsonArray picks, Integer plan) {
        List<JsonArray> old = new ArrayList<>(play.draws);
        java.util.Collections.reverse(old);
        return plan == null ? single(play, type, picks, old) : plans(play, type, picks, old, plan);
    }

    private static JsonArray single(Play play, String type, JsonArray picks, List<JsonArray> old) {
        JsonArray out = new JsonArray();
        int n = old.size();
        for (int i = n; i >= 0 && i > n - ITEMS; i--) {
            JsonObject o = new JsonObject();
            o.addProperty("issueNumber", i == n ? play.nextIssue(1) : Play.issue(old.get(i)));
            String[] pick = picks.get(i % picks.size()).getAsString().split("\\|");
            String[] f = fields(type);
            for (int j = 0; j < f.length; j++) {
                o.addProperty(f[j], pick[j]);
            }
            String[] draw = i == n ? null : Play.numbers(old.get(i));
            o.addProperty("drownNumber", draw == null ? "" : drown(play, draw));
            switch (type) {
                case "18": // front three: a dan among them, no killed number among them
                    String[] front = Arrays.copyOf(draw == null ? new String[0] : draw, 3);
                    o.addProperty("danthreeStatus", mark(draw != null && count(pick[0], front) > 0));
                    o.addProperty("shatwoStatus", mark(draw != null && count(pick[1], front) == 0));
                    break;
                case "28":
                case "16188":
                    o.addProperty("dantwoStatus", mark(draw != null && count(pick[0], draw) > 0));
                    o.addProperty("shaoneStatus", mark(draw != null && count(pick[1], draw) == 0));
                    break;
                case "638": // the killed size/parity of the sum ("size/parity", 1 = big/odd) did not come
                    if (draw != null) {
                        int sum = sum(draw, 3);
                        String drawn = (sum >= 11 ? 1 : 0) + "/" + sum % 2;
                        o.addProperty("status", mark(!drawn.equals(pick[0])));
                    } else {
                        o.addProperty("status", "0");
                    }
                    break;
                case "318": // a dan digit drawn, the killed digit not
                    String digits = draw == null ? "" : drown(play, draw);
                    o.addProperty("danthreeStatus", mark(draw != null && anyChar(pick[0], digits)));
                    o.addProperty("shaoneStatus", mark(draw != null && !anyChar(pick[1], digits)));
                    break;
                case "358": // three killed tails of the sum and three killed spans: right when not drawn
                    o.addProperty("danoneStatus", mark(draw != null && !pick[0].contains(String.valueOf(sum(draw, 3) % 10))));
                    o.addProperty("dantwoStatus", mark(draw != null && !pick[1].contains(String.valueOf(span(draw, 3)))));
                    break;
                default:
                    break;
            }
            out.add(o);
        }
        return out;
    }

    private static JsonArray plans(Play play, String type, JsonArray picks, List<JsonArray> old, int length) {
        List<JsonObject> all = new ArrayList<>();
        int n = old.size();
        for (int start = 0, k = 0; start <= n; k++) {
            String pick = picks.get(k % picks.size()).getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("issueNumber", issueAt(play, old, start));
            o.addProperty("yuceIssueStart", issueAt(play, old, start));
            o.addProperty("yuceIssueStop", issueAt(play, old, start + length - 1));
            o.addProperty("fushi", pick);
            int hit = -1;
            int end = Math.min(start + length, n);
            for (int i = start; i < end && hit < 0; i++) {
                if (hit(type, pick, Play.numbers(old.get(i)))) {
                    hit = i;
                }
            }
            all.add(o);
            if (hit < 0 && end < start + length) { // not settled: still running
                o.addProperty("cycle", String.valueOf(n - start));
                o.addProperty("status", "0");
                o.addProperty("drownNumber", "");
                break;
            }
            int last = hit >= 0 ? hit : end - 1;
            o.addProperty("cycle", String.valueOf(hit >= 0 ? hit - start + 1 : length));
            o.addProperty("status", mark(hit >= 0));
            o.addProperty("drownNumber", drown(play, Play.numbers(old.get(last))));
            start = last + 1;
        }
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && i >= all.size() - ITEMS; i--) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Whether one draw hits a plan's pick. */
    static boolean hit(String type, String pick, String[] draw) {
        switch (type) {
            case "618":
            case "628": // one of the groups is the draw
                String[] d = Arrays.copyOf(draw, 3);
                Arrays.sort(d);
                return Arrays.asList(pick.split("/")).contains(d[0] + d[1] + d[2]);
            case "58":
                return count(pick, draw) >= 2;
            case "16488":
                return count(pick, draw) >= 4;
            default: // 48, 16388
                return count(pick, draw) >= 3;
        }
    }

    private static String issueAt(Play play, List<JsonArray> old, int i) {
        return i < old.size() ? Play.issue(old.get(i)) : play.nextIssue(i - old.size() + 1);
    }

    /** The draw as the forecasts show it: three digits for 3D/排列三, else the numbers with commas. */
    static String drown(Play play, String[] draw) {
        if ("3d".equals(play.code) || "pailie5".equals(play.code)) {
            return draw[0] + draw[1] + draw[2];
        }
        StringBuilder s = new StringBuilder();
        for (String x : draw) {
            s.append(s.length() > 0 ? "," : "").append(x);
        }
        return s.toString();
    }

    /** How many of the comma-separated numbers are among the drawn ones (by value). */
    static int count(String numbers, String[] draw) {
        int c = 0;
        for (String x : numbers.split(",")) {
            for (String y : draw) {
                if (y != null && Integer.parseInt(x.trim()) == Integer.parseInt(y)) {
                    c++;
                    break;
                }
            }
        }
        return c;
    }

    private static boolean anyChar(String chars, String in) {
        for (char c : chars.toCharArray()) {
            if (in.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    private static int sum(String[] draw, int k) {
        int s = 0;
        for (int i = 0; i < k; i++) {
            s += Integer.parseInt(draw[i]);
        }
        return s;
    }

    private static int span(String[] draw, int k) {
        int min = 9;
        int max = 0;
        for (int i = 0; i < k; i++) {
            min = Math.min(min, Integer.parseInt(draw[i]));
            max = Math.max(max, Integer.parseInt(draw[i]));
        }
        return max - min;
    }

    private static String mark(boolean right) {
        return right ? "1" : "0";
    }
}
