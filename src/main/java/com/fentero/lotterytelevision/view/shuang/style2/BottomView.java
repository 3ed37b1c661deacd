/*
 * Reuses the red-ball totals strip for the blue-ball chart, with 51 columns, darker lines at 3,
 * 15, 47 and 49, and 16 blue counts starting at column 15.
 */
package com.fentero.lotterytelevision.view.shuang.style2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.bean.BallBeanShuang;

/**
 * 双色球蓝球走势图底部: 图中各期各蓝球开出的次数, 画法同红球分布的底部, 列同TItleView
 */
public class BottomView extends com.fentero.lotterytelevision.view.shuang.style1.BottomView {

    public BottomView(Context context) {
        super(context);
        setColumns();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumns();
    }

    private void setColumns() {
        // Runs after super(). A counts array of length 17 covers blues 1-16, and blue n's cell
        // spans 13+2n to 15+2n, so 16 is columns 45-47.
        column = 51;
        firstColumn = 15;
        lines = new int[]{3, 15, 47, 49};
        counts = new int[17];
    }

    @Override
    protected void countNumbers() {
        for (BallBeanShuang.ResultBean bean : list) {
            if (bean.getNo1() != 0) {
                counts[bean.getNo7()]++;
            }
        }
    }
}
