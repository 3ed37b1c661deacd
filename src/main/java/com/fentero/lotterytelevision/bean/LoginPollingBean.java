/*
 * Pairs a result code with one user string; splitting that string into its parts is left to the
 * caller.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 扫码登录轮询返回bean，user为"name,userId,colorCoins,telephone"
 */

public class LoginPollingBean {

    private String resultCode;
    private String user;

    public String getResultCode() {
        return resultCode;
    }

    public String getUser() {
        return user;
    }
}
