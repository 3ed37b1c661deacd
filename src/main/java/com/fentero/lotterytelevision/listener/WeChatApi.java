package com.fentero.lotterytelevision.listener;

import android.content.Context;
import android.widget.ImageView;

import com.fentero.lotterytelevision.bean.BaseRequest;
import com.fentero.lotterytelevision.bean.SyncCheckRet;

import okhttp3.Response;

/**
 * wx api接口
 */
public interface WeChatApi {

    /**
     * 获取uuid.
     */
    String getUUid();

    /**
     * 扫描二维码.
     */
    String scanQr(String uuid);

    /**
     * 获取登录参数.
     */
    Response getLoginParams(String redirectUrl);

    /**
     * 同步检查.
     */
    SyncCheckRet syncCheck(BaseRequest baseRequest, String SyncHost, String synckey);

    /**
     * 加载联系人.
     */
    String loadContact(String url, String body, Context context);

    /**
     * 获取头像.
     */
    void getImgHead(String headImgUrl, ImageView imageView);

    /**
     * 退出登陆.
     */
    void logout();
}
