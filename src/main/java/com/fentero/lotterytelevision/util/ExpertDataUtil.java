/*
 * Lazily created shared holder for two JSON objects and two key lists that other code stores here
 * and reads back later. It keeps the references it is given rather than copies, and it does not
 * check that the keys match the objects' contents.
 */
package com.fentero.lotterytelevision.util;

import java.util.List;

import org.json.JSONObject;

public class ExpertDataUtil {

    private static ExpertDataUtil expertDataUtil;
    private JSONObject objectShang;
    private JSONObject objectXia;
    private List<String> keyShang;
    private List<String> keyXia;

    private ExpertDataUtil() {
    }

    public static ExpertDataUtil getInstance() {
        // The instance is built on the first call and the same one is returned afterwards, so
        // fields set by any caller are seen by every other caller.
        if (expertDataUtil == null) {
            expertDataUtil = new ExpertDataUtil();
        }
        return expertDataUtil;
    }

    public JSONObject getObjectShang() {
        return objectShang;
    }

    public void setObjectShang(JSONObject objectShang) {
        this.objectShang = objectShang;
    }

    public JSONObject getObjectXia() {
        return objectXia;
    }

    public void setObjectXia(JSONObject objectXia) {
        this.objectXia = objectXia;
    }

    public List<String> getKeyShang() {
        return keyShang;
    }

    public void setKeyShang(List<String> keyShang) {
        this.keyShang = keyShang;
    }

    public List<String> getKeyXia() {
        return keyXia;
    }

    public void setKeyXia(List<String> keyXia) {
        this.keyXia = keyXia;
    }
}
