/*
 * Reuses the landscape 7-lottery bottom strip, with the colour skin taken from the portrait trend
 * screen and a text size of 19.
 */
package com.fentero.lotterytelevision.view.qilecai.style1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.baseActivity.TrendActivity;

/**
 * 七乐彩走势图底部: 最近30期各基本号码开出的次数; 画法同横屏的底部, 字小一号
 */
public class BottomView extends com.fentero.lotterytelevision.view.qilecai.styleheng1.BottomView {

    public BottomView(Context context) {
        super(context);
        // Assigned after super() returns, so it replaces any value the parent set while being
        // constructed.
        textSize = 19;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textSize = 19;
    }

    /**
     * 色彩设置, 读自竖屏走势图
     */
    @Override
    protected int getColorSkin() {
        return ((TrendActivity) context).colorSkin;
    }
}
