/*
 * Eagerly created shared instance holding one string, empty until setLotteryPush stores a value;
 * the getter returns the last value set.
 */
package com.fentero.lotterytelevision.util;

public class LotteryPushUtil {
    public static LotteryPushUtil lotteryPushUtil=new LotteryPushUtil();

    public static  LotteryPushUtil getInstance(){
        return lotteryPushUtil;
    }
    private String lotteryPush="";

    public void setLotteryPush(String lotteryPush) {
        this.lotteryPush= lotteryPush;
    }
    public String getLotteryPush(){
        return lotteryPush;
    }
}
