package lotteryserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The rules the screens rest on, through the endpoints: misses and hit marks follow the file's draws. */
public class LotteryServerTest {

    private static final String PLAYS = "\"plays\":[{\"id\":\"3d\",\"code\":\"3d\",\"range\":[0,9],\"miss\":\"d\",\"draws\":[%s]},"
            + "{\"id\":\"x\",\"code\":\"5in11\",\"province\":\"32\",\"range\":[1,11],\"miss\":\"d\",\"draws\":"
            + "[[\"19052803\",\"1 6 11 2 7\"],[\"19052802\",\"6 7 8 9 10\"],[\"19052801\",\"1 2 3 4 5\"]]}],";
    private static final String REST = "\"missSets\":{\"d\":{\"1\":\"n\",\"2\":\"0-2:s\"}},\"plans\":{\"48\":2},"
            + "\"experts\":{\"5in11\":[{\"id\":\"9\",\"picks\":{\"28\":[\"1,6|11\"],\"48\":[\"6,7,8,11\",\"1,2,3,9\"]}}]}}";

    private File file;
    private LotteryServer server;
    private int port;

    @Before
    public void start() throws Exception {
        file = File.createTempFile("lottery", ".json");
        write("[\"2019003\",\"6 7 8\"],[\"2019002\",\"1 4 5\"],[\"2019001\",\"1 2 3\"]");
        server = new LotteryServer(file);
        port = server.start(0);
    }

    @After
    public void stop() {
        server.stop();
        file.delete();
    }

    @Test
    public void missesAndTheLatestDrawFollowTheDrawsInTheFile() throws Exception {
        JsonObject dtos = get("tv/getTVDipinMissAnalysisList?planCode=3d").getAsJsonObject("dtos");
        assertEquals("[[\"2\",\"2\",\"2\"],[\"3\",\"2\",\"2\"],[\"1\",\"1\",\"1\"],[\"4\",\"1\",\"1\"]]", rows(dtos.getAsJsonArray("1")));
        assertEquals("[[\"6\",\"2\",\"2\"],[\"10\",\"1\",\"1\"],[\"21\",\"0\",\"2\"]]", rows(dtos.getAsJsonArray("2")));

        write("[\"2019004\",\"2 2 9\"],[\"2019003\",\"6 7 8\"],[\"2019002\",\"1 4 5\"],[\"2019001\",\"1 2 3\"]");
        file.setLastModified(file.lastModified() + 2000);
        JsonObject dto = get("tvlotterynum/getGaopinTVLotteryList?lotteryPlayId=3d").getAsJsonObject("dto");
        assertEquals("2019004", dto.get("issueNumber").getAsString());
        assertEquals(9, dto.get("no3").getAsInt());
        dtos = get("tv/getTVDipinMissAnalysisList?planCode=3d").getAsJsonObject("dtos");
        assertEquals("[[\"3\",\"3\",\"3\"],[\"1\",\"2\",\"2\"],[\"4\",\"2\",\"2\"],[\"5\",\"2\",\"2\"]]", rows(dtos.getAsJsonArray("1")));
    }

    @Test
    public void expertsHitMarksComeFromTheDraws() throws Exception {
        JsonObject o = get("outerForTvExpert/getTvExpertData?lotteryPlayId=x&code=5in11&expertIds=9&expertArr=28,%2048");
        JsonArray single = o.getAsJsonArray("x-28-predict#9");
        assertEquals(4, single.size());
        assertEquals("19052804", single.get(0).getAsJsonObject().get("issueNumber").getAsString());
        assertEquals("", single.get(0).getAsJsonObject().get("drownNumber").getAsString());
        // 19052803 drew 1 6 11 2 7: a dan came (right), the killed 11 came (wrong)
        assertEquals("1", single.get(1).getAsJsonObject().get("dantwoStatus").getAsString());
        assertEquals("0", single.get(1).getAsJsonObject().get("shaoneStatus").getAsString());
        assertEquals("1", single.get(2).getAsJsonObject().get("shaoneStatus").getAsString());

        JsonArray plans = o.getAsJsonArray("x-48-predict#9");
        assertEquals(2, plans.size());
        JsonObject hit = plans.get(1).getAsJsonObject(); // 6,7,8 came in its second issue
        assertEquals("1", hit.get("status").getAsString());
        assertEquals("2", hit.get("cycle").getAsString());
        assertEquals("6,7,8,9,10", hit.get("drownNumber").getAsString());
        JsonObject running = plans.get(0).getAsJsonObject(); // only two of 1,2,3,9 in its first issue
        assertEquals("19052803", running.get("yuceIssueStart").getAsString());
        assertEquals("19052804", running.get("yuceIssueStop").getAsString());
        assertEquals("1", running.get("cycle").getAsString());
        assertEquals("0", running.get("status").getAsString());
    }

    private void write(String draws3d) throws Exception {
        Files.write(file.toPath(), ("{" + String.format(PLAYS, draws3d) + REST).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject get(String path) throws Exception {
        try (Reader r = new InputStreamReader(new URL("http://127.0.0.1:" + port + "/webappProject/" + path).openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    private static String rows(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            JsonArray row = new JsonArray();
            row.add(o.get("groupNumber"));
            row.add(o.get("currentMiss"));
            row.add(o.get("maxMiss"));
            out.add(row);
        }
        return out.toString();
    }
}
