/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): the
 * data channel; with no connection it sends and receives nothing.
 */
package cn.jiguang.core.handler;

public class DataManager {

    private static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public void onDataReceived(byte[] data, String tag, int connType) {
    }

    public void onDataSent(long id, String tag, Object obj) {
    }

    public void remove(PendingRequest request) {
    }

    public void send(PendingRequest request) {
    }
}
