/*
 * A mutable group of a name, a number kept as a String and a list of org.json JSONArray rows.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;
import org.json.JSONArray;

public class MissBean {
    private String missName;
    private String number;
    /**
     * setListMissBean stores the given reference and the getter returns it, so caller and bean
     * share one list and a change through either shows in both.
     */
    private List<JSONArray> listMissBean;

    public String getMissName() {
        return missName;
    }

    public void setMissName(String missName) {
        this.missName = missName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<JSONArray> getListMissBean() {
        return listMissBean;
    }

    public void setListMissBean(List<JSONArray> listMissBean) {
        this.listMissBean = listMissBean;
    }
}
