/*
 * Carries a key list, a JSONObject, a position, a play id and an int state in one object. The play
 * id and state have no setters and keep their constructor values; the other three can be replaced.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

import org.json.JSONObject;

public class EventBusForecastFuCaiSanD {

    private List<String> listKey;
    private JSONObject object;
    private int position;
    private String lotteryPlayId;
    private int state;


    public EventBusForecastFuCaiSanD(List<String> listKey, JSONObject object, int position, String lotteryPlayId, int state) {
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
     * Hands back the constructor's state int unchanged.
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
