/*
 * Holds a key list, a JSONObject, a position, a play id and an int state set together. listKey,
 * object and position have setters; lotteryPlayId and state keep their constructor values.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

import org.json.JSONObject;

public class EventBusForecastTicai {

    private List<String> listKey;
    private JSONObject object;
    private int position;
    //玩法id
    private String lotteryPlayId;
    private int state;


    public EventBusForecastTicai(List<String> listKey, JSONObject object, int position, String lotteryPlayId, int state) {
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
     * The constructor's int state, returned as is.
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
