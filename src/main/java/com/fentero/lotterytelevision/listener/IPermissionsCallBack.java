/*
 * Callbacks for one or several permission requests, keyed by requestCode.
 */
package com.fentero.lotterytelevision.listener;

/**
 * 权限申请回调
 */
public interface IPermissionsCallBack {

    void p_CallBack(String permission,int requestCode);

    void ps_CallBack(String[] permissions,int requestCode);

}
