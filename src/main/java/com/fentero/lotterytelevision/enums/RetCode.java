/*
 * Maps integer codes to constants, with UNKNOWN as the fallback.
 */
package com.fentero.lotterytelevision.enums;

/**
 * 同步check的返回码 (SyncCheckResp)
 */
public enum RetCode {
    NORMAL(0), LOGIN_OTHERWISE(1101), LOGOUT(1102), UNKNOWN(9999);

    private final int code;

    RetCode(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in order and returns the first whose code matches: parse(1102) gives
     * LOGOUT, while any code that matches none, such as 1234, falls through to UNKNOWN.
     */
    public static RetCode parse(int code) {
        for (RetCode retCode : values()) {
            if (retCode.code == code) {
                return retCode;
            }
        }
        return UNKNOWN;
    }
}
