// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.util;

public class WxRobotService {
    public static volatile boolean isRunning;
}
