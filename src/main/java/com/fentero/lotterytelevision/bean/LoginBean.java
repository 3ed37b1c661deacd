/*
 * Holds a result code, a message and user fields (name, userId, colorCoins, telephone), all
 * Strings that can only be read here.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 账号密码登录返回bean
 */

public class LoginBean {

    private String resultCode;
    private String message;
    private String name;
    private String userId;
    /**
     * colorCoins is text, so it needs parsing before any arithmetic and may be null.
     */
    private String colorCoins;
    private String telephone;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getColorCoins() {
        return colorCoins;
    }

    public String getTelephone() {
        return telephone;
    }
}
