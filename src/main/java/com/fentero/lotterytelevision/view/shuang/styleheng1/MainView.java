/*
 * Answers the inherited daletou trend grid with 双色球 data. It provides the ball counts, the divider
 * columns, the row count, and the issue number and balls of each row in the shared list.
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
 * 双色球横版走势图: 同大乐透的(最近25期, 期号3列, 未开出的格子写遗漏), 33个红球, 16个蓝球(各1列)
 */
public class MainView extends com.fentero.lotterytelevision.view.daletou.styleheng1.MainView {
    List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    //红球每11个号码一条竖线
    @Override
    protected int[] getLines() {
        return new int[]{3, 14, 25, 36};
    }

    @Override
    protected int getCount() {
        // The row count is the whole shared list, so any index passed to the other hooks must stay
        // below it.
        return list.size();
    }

    @Override
    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    @Override
    protected int[] getBalls(int i) {
        BallBeanShuang.ResultBean bean = list.get(i);
        // A first red number of 0 marks the issue as having no result, and the row gets null.
        if (bean.getNo1() == 0) {
            return null;
        }
        // This uses the same combined numbering as the bottom strip: reds keep 1 to 33 and blue n
        // becomes 33 + n, so blue 16 maps to 49.
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6(), 33 + bean.getNo7()};
    }
}
