/*
 * Groups a key list, a JSONObject, a position, a lottery play id and an int state. listKey, object
 * and position can be reset later; the play id and state are fixed once constructed.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

import org.json.JSONObject;

public class EventBusForecastFuCaiShuangsq {

    private List<String> listKey;
    private JSONObject object;
    private int position;
    private String lotteryPlayId;
    private int state;


    public EventBusForecastFuCaiShuangsq(List<String> listKey, JSONObject object, int position, String lotteryPlayId, int state) {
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
     * Gives the int state given to the constructor.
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
