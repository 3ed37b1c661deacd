/*
 * Callback interface that switches the screen to portrait or landscape.
 */
package com.fentero.lotterytelevision.listener;

/**
 * 触发横竖屏事件
 */
public interface OnClickOrientationListener {
    void portrait();//屏幕成竖向

    void landscape();//屏幕横向

}
