/*
 * Holds a lottery-type string and an int multiple, both set only by the constructor and read
 * through getters, with no setters.
 */
package com.fentero.lotterytelevision.event;

public class EventTrend {
    private String lotteryType;//彩种
    private int several;//几倍

    public EventTrend(String lotteryType,int several){
        this.lotteryType = lotteryType;
        this.several = several;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public int getSeveral() {
        return several;
    }


}
