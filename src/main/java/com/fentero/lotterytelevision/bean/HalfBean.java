/*
 * Holds an int type and a String link; both setters return this, so the two values can be set in
 * one chained call.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 半全部
 */

public class HalfBean {
    private int type;
    private String link;

    public int getType() {
        return type;
    }

    public HalfBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getLink() {
        return link;
    }

    public HalfBean setLink(String link) {
        this.link = link;
        return this;
    }
}
