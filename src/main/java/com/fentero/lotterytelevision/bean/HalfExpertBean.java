/*
 * Pairs a playCode string with an ExpertPermissionBean; the constructor is the only place either
 * is assigned, and there are no setters.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 半全部专家
 */

public class HalfExpertBean {
    private String playCode;
    private ExpertPermissionBean bean;

    public HalfExpertBean(String playCode, ExpertPermissionBean bean) {
        this.playCode = playCode;
        this.bean = bean;
    }

    public String getPlayCode() {
        return playCode;
    }

    public ExpertPermissionBean getBean() {
        return bean;
    }
}
