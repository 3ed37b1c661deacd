package com.fentero.lotterytelevision.receiver;

import android.content.Context;

import com.fentero.lotterytelevision.bean.BaseRequest;
import com.fentero.lotterytelevision.bean.SyncCheckRet;
import com.fentero.lotterytelevision.enums.RetCode;
import com.fentero.lotterytelevision.listener.WeChatApi;
import com.fentero.lotterytelevision.util.WxRobotService;

/**
 * 微信同步循环: checks the web session on the login's host while the robot runs (WxRobotService),
 * and logs out once WeChat says it has ended (logged in elsewhere, logged out on the phone)
 */
public class ChatLoop implements Runnable {

    private static final long INTERVAL = 5000;

    private BaseRequest baseRequest;
    private String host;
    private String syncKey;
    private WeChatApi api;

    public ChatLoop(BaseRequest baseRequest, String host, String syncKey, WeChatApi api, Context context) {
        this.baseRequest = baseRequest;
        this.host = host;
        this.syncKey = syncKey;
        this.api = api;
    }

    @Override
    public void run() {
        while (WxRobotService.isRunning) {
            SyncCheckRet ret = api.syncCheck(baseRequest, host, syncKey);
            // null: the check failed (network), try again
            if (ret != null && ret.getRetCode() != RetCode.NORMAL) {
                api.logout();
                return;
            }
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
