/*
 * A mutable pair of a lottery type id and its name, both Strings with no validation, so either may
 * be null or empty.
 */
package com.fentero.lotterytelevision.bean;

public class LotteryTypeBean {
    private String lotteryTypeId;
    private String lotteryTypeName;

    public String getLotteryTypeId() {
        return lotteryTypeId;
    }

    public void setLotteryTypeId(String lotteryTypeId) {
        this.lotteryTypeId = lotteryTypeId;
    }

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public void setLotteryTypeName(String lotteryTypeName) {
        this.lotteryTypeName = lotteryTypeName;
    }
}
