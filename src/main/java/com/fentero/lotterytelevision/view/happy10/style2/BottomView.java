/*
 * Counts today's draws by plain number 1-20 on the 27-column number chart, reusing the parent's
 * drawing.
 */
package com.fentero.lotterytelevision.view.happy10.style2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.bean.BallBeanHappy10;

/**
 * 快乐十分号码走势图底部: 当天各号码开出的次数, 画法同麻将盘走势图的底部, 列同TitleView (27列)
 */
public class BottomView extends com.fentero.lotterytelevision.view.happy10.style1.BottomView {

    public BottomView(Context context) {
        super(context);
        setColumns();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumns();
    }

    /**
     * Runs after the parent constructor and before measuring, so onMeasure already uses 27
     * columns. The extra divider at 24 marks where the right-hand columns begin.
     */
    private void setColumns() {
        column = 27;
        lines = new int[]{1, 4, 9, 14, 19, 24};
    }

    @Override
    protected int[] numbersOf(BallBeanHappy10.ListBean b) {
        return new int[]{b.getNo1(), b.getNo2(), b.getNo3(), b.getNo4(), b.getNo5(), b.getNo6(), b.getNo7(), b.getNo8()};
    }
}
