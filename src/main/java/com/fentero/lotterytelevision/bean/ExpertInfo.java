/*
 * A mutable record of a name, a head image URL and two integer fields, onOff and type.
 */
package com.fentero.lotterytelevision.bean;

public class ExpertInfo {
    private String name;
    private String headUrl;
    /**
     * onOff and type take any int with no range check and read 0 until set.
     */
    private int onOff;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
