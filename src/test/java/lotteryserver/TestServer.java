/*
 * The backend stand-in for tests: one server per test JVM, on the port lottery.server names (the
 * build reserves a free one; run elsewhere, a free one is taken and lottery.server set), serving a
 * copy of stubs/lotteryserver/data.json that a test may rewrite (the server re-reads it). Its
 * billing answers paid only for the charge units a test names with paid(...): test code only.
 */
package lotteryserver;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TestServer extends LotteryServer {

    private TestServer(File file) {
        super(file);
    }

    @Override
    protected boolean paid(String userId, String chargeUnitId) {
        return Arrays.asList(System.getProperty("lottery.test.paid", "").split(",")).contains(chargeUnitId);
    }

    /** The charge units the billing answers paid for from now on (none: unpaid again). */
    public static void paid(String... chargeUnitIds) {
        System.setProperty("lottery.test.paid", String.join(",", chargeUnitIds));
    }

    /** The purchase requests (1014) the server has received, each as its parameters. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> purchases() {
        return (List<Map<String, String>>) System.getProperties().get("lottery.test.purchases");
    }

    /**
     * Starts the server unless this JVM runs it already (state lives in system properties, since
     * each Robolectric sandbox loads its own copy of this class); returns the data file it serves.
     */
    public static synchronized File start() throws IOException {
        String data = System.getProperty("lottery.test.data");
        if (data != null) {
            return new File(data);
        }
        File file = File.createTempFile("lottery", ".json");
        file.deleteOnExit();
        Files.copy(Paths.get("stubs/lotteryserver/data.json"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String server = System.getProperty("lottery.server", "");
        TestServer stand = new TestServer(file);
        int port = stand.start(server.matches("http://127.0.0.1:\\d+") ? URI.create(server).getPort() : 0);
        System.getProperties().put("lottery.test.purchases", stand.purchases);
        System.setProperty("lottery.server", "http://127.0.0.1:" + port);
        System.setProperty("lottery.test.data", file.getPath());
        return file;
    }
}
