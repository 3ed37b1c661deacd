/*
 * A mutable pair of a name and an integer state.
 */
package com.fentero.lotterytelevision.bean;

public class TrendSutUpBean {
    private String name;
    /**
     * state takes any int and reads 0 until set; no set of allowed values is enforced here.
     */
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
