/*
 * Pairs a RetCode with an integer selector, both fixed when the object is built.
 */
package com.fentero.lotterytelevision.bean;

import com.fentero.lotterytelevision.enums.RetCode;

/**
 * 同步check的结果: 返回码和 selector
 */
public class SyncCheckRet {
    private RetCode retCode;
    private int selector;

    /**
     * No setters exist, so both values stay as passed here; only retCode can be read back, through
     * getRetCode.
     */
    public SyncCheckRet(RetCode retCode, int selector) {
        this.retCode = retCode;
        this.selector = selector;
    }

    public RetCode getRetCode() {
        return retCode;
    }
}
