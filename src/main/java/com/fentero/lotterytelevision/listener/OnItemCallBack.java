/*
 * Per-item focus and click callbacks, passing the item's list position.
 */
package com.fentero.lotterytelevision.listener;

import android.view.View;

/**
 * item项监听回调
 */
public interface OnItemCallBack {
    void onFocusChange(View v, boolean hasFocus, int position);//焦点事件

    void onItemClick(View v, int position);//点击事件
}
