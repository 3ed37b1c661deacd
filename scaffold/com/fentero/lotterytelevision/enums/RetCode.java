// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.enums;

public enum RetCode {
    NORMAL;
    public static RetCode parse(int code) { return NORMAL; }
}
