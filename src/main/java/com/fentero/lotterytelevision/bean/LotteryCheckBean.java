/*
 * Carries a single lotteryName string through a plain getter and setter; it stays null until set.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 检测彩种bean
 */

public class LotteryCheckBean {

    /**
     * lotteryName : gzklpk3
     */

    private String lotteryName;

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }
}
