/*
 * Packs a key list, a JSONObject, a position, a lottery play id and an int state together. The
 * last two have no setters and keep their constructor values; the first three can be swapped
 * later.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

import org.json.JSONObject;

public class EventBusForecastKuaisanBean {

    private List<String> listKey;
    private JSONObject object;
    private int position;
    private String lotteryPlayId;
    private int state;


    public EventBusForecastKuaisanBean(List<String> listKey, JSONObject object, int position, String lotteryPlayId, int state) {
        this.listKey = listKey;
        this.object = object;
        this.position = position;
        this.lotteryPlayId = lotteryPlayId;
        this.state = state;
    }

    public List<String> getListKey() {
        return listKey;
    }

    public JSONObject getObject() {
        return object;
    }

    public int getPosition() {
        return position;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    /**
     * Gives back the int state fixed at construction.
     */
    public int getPollingBoolean() {
        return state;
    }

    public void setListKey(List<String> listKey) {
        this.listKey = listKey;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
