// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.receiver;

import android.content.Context;

import com.fentero.lotterytelevision.bean.BaseRequest;
import com.fentero.lotterytelevision.listener.WeChatApi;

public class ChatLoop implements Runnable {
    public ChatLoop(BaseRequest baseRequest, String url, String syncKey, WeChatApi api, Context context) { }
    @Override public void run() { }
}
