/*
 * Holds a color string and an int state, each with its own getter and setter.
 */
package com.fentero.lotterytelevision.bean;

public class ColorBean {

    private String tvColor;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private int state;

    /**
     * The color accessors read and write tvColor.
     */
    public String getColor() {
        return tvColor;
    }

    public void setColor(String tvColor) {
        this.tvColor = tvColor;
    }
}
