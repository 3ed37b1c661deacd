/*
 * Bundles a key list, a JSONObject, a position, a play id and a state into one object. Setters
 * exist only for listKey, object and position, so the play id and state never change after
 * construction.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

import org.json.JSONObject;

public class EventBusForecastHappyBean {

    private List<String> listKey;
    private JSONObject object;
    private int position;
    private String lotteryPlayId;
    private int state;


    public EventBusForecastHappyBean(List<String> listKey, JSONObject object, int position, String lotteryPlayId, int state) {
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
     * Yields the stored int state as it was constructed.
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
