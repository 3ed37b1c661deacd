/*
 * Reuses the landscape 15选5 bottom row drawing as is and only changes where the colour skin comes
 * from: the hosting TrendActivity's colorSkin. The view's context must therefore be a
 * TrendActivity, or getColorSkin throws ClassCastException.
 */
package com.fentero.lotterytelevision.view.fifteen.style1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.baseActivity.TrendActivity;

/**
 * 15选5走势图底部: 最近30期1-15各号码开出的次数, 列同TitleView; 画法同横屏的底部
 */
public class BottomView extends com.fentero.lotterytelevision.view.fifteen.styleheng1.BottomView {

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 色彩设置, 读自竖屏走势图
     */
    @Override
    protected int getColorSkin() {
        return ((TrendActivity) context).colorSkin;
    }
}
