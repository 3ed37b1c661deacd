/*
 * Adapts the inherited daletou bottom strip to 双色球. It supplies 33 front and 16 back numbers, the
 * divider columns, the row count, and each row's balls from the shared list.
 */
package com.fentero.lotterytelevision.view.shuang.styleheng1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.bean.BallBeanShuang;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * 双色球横版底部: 同大乐透的, 各红球、蓝球在所有期中开出的次数
 */
public class BottomView extends com.fentero.lotterytelevision.view.daletou.styleheng1.BottomView {
    List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getFrontCount() {
        return 33;
    }

    @Override
    protected int getBackCount() {
        return 16;
    }

    @Override
    protected int[] getLines() {
        // The issue block ends at column 3, and each group of 11 red numbers adds 11 more, giving
        // dividers at 3, 14, 25 and 36.
        return new int[]{3, 14, 25, 36};
    }

    @Override
    protected int getCount() {
        return list.size();
    }

    //蓝球在33个红球后
    @Override
    protected int[] getBalls(int i) {
        BallBeanShuang.ResultBean bean = list.get(i);
        // A first red number of 0 marks a row without a draw result, and that row yields null.
        if (bean.getNo1() == 0) {
            return null;
        }
        // The blue number is shifted past the 33 reds into one index space from 1 to 49, so blue 7
        // becomes 40.
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6(), 33 + bean.getNo7()};
    }
}
