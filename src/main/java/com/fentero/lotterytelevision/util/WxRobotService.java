package com.fentero.lotterytelevision.util;

/**
 * 微信机器人是否在运行: set by the login, cleared by logout; the sync loop (ChatLoop) runs while it is set
 */
public class WxRobotService {
    public static volatile boolean isRunning;
}
