package com.fentero.lotterytelevision.listener;

/**
 * 微信登录
 */
public interface WxResponseCallBack {
    /**
     * login回调.
     */
    void callBack(String result, int whichData);
}
