/*
 * A mutable record of a trend id, a lottery type id and an integer trend number.
 */
package com.fentero.lotterytelevision.bean;

public class TrendBean {
    private String trendId;
    private String lotteryTypeId;
    /**
     * trendNumber is a plain int that reads 0 until set, with no range check.
     */
    private int trendNumber;

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getLotteryTypeId() {
        return lotteryTypeId;
    }

    public void setLotteryTypeId(String lotteryTypeId) {
        this.lotteryTypeId = lotteryTypeId;
    }

    public int getTrendNumber() {
        return trendNumber;
    }

    public void setTrendNumber(int trendNumber) {
        this.trendNumber = trendNumber;
    }
}
