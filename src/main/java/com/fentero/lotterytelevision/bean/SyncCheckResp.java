/*
 * Holds public int retcode and selector fields, with named constants for retcode values.
 */
package com.fentero.lotterytelevision.bean;

/**
 * 同步check响应
 */
public class SyncCheckResp {

    public static final int RETCODE_正常 = 0;
    public static final int RETCODE_其它地方登陆 = 1101;
    public static final int RETCODE_退出 = 1102;
    /**
     * Has the same value, 1102, as the constant above, so a retcode check cannot tell the two
     * apart.
     */
    public static final int RETCODE_移动端退出 = 1102;
    public static final int RETCODE_未知错误 = 9999;

    public int retcode;
    public int selector;
}
