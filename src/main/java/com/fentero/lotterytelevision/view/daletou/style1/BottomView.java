/*
 * Bottom row of the 大乐透 front-zone chart. It reuses the drawing of the 双色球 style1 BottomView and
 * only sets that class's column layout and how numbers are counted. The constructors set the
 * layout, and countNumbers tallies how often each front number appears across the loaded issues.
 */
package com.fentero.lotterytelevision.view.daletou.style1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.bean.BallBeanLe;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * 大乐透前区分布底部: 图中各期各前区号码开出的次数, 画法同双色球红球分布的底部, 列同TitleView
 */
public class BottomView extends com.fentero.lotterytelevision.view.shuang.style1.BottomView {
    /**
     * Read once when the view is built.
     */
    List<BallBeanLe.ResultBean> leList = BallManager.getInstance().getLe_list();

    public BottomView(Context context) {
        super(context);
        setColumns();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumns();
    }

    //35个前区号码从第3列起, 两个后区号码各3列
    private void setColumns() {
        // 3 issue columns + 35×2 + 2×3 = 79. The lines sit after numbers 12 (3+24=27) and 24
        // (3+48=51), at the zone end (73), and between the back numbers (76).
        column = 79;
        lines = new int[]{3, 27, 51, 73};
        otherLines = new int[]{76};
        // 36 entries so a ball number 1..35 is its own index; index 0 stays unused.
        counts = new int[36];
    }

    @Override
    protected void countNumbers() {
        for (BallBeanLe.ResultBean bean : leList) {
            // A row whose no1 is 0 has no draw yet and adds nothing.
            if (bean.getNo1() != 0) {
                counts[bean.getNo1()]++;
                counts[bean.getNo2()]++;
                counts[bean.getNo3()]++;
                counts[bean.getNo4()]++;
                counts[bean.getNo5()]++;
            }
        }
    }
}
