/*
 * Configures the inherited daletou header for 双色球 and draws a row's numbers in the title band.
 * drawBalls receives a row index and a paint. It lays out the six red numbers and the blue number
 * across fixed grid columns within the top two grid rows.
 */
package com.fentero.lotterytelevision.view.shuang.styleheng1;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.bean.BallBeanShuang;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * 双色球横版顶部: 同大乐透的, 最新一期的开奖号码, 期号(3列)、33个红球、16个蓝球的列头, 同MainView共52列
 */
public class TitleView extends com.fentero.lotterytelevision.view.daletou.styleheng1.TitleView {
    List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitle() {
        return "双色球走势图";
    }

    @Override
    protected int getTitleWidth() {
        return 18;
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
    protected int getCount() {
        return list.size();
    }

    @Override
    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    //6个红球各占3列, 蓝球占到最后
    @Override
    protected void drawBalls(int i, Paint paint) {
        BallBeanShuang.ResultBean bean = list.get(i);
        // The reds are gathered into an array so the loop can place them by index.
        int[] reds = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6()};
        paint.setColor(color.getfBTvHong());
        for (int k = 0; k < 6; k++) {
            // Red k fills columns 28+3k to 31+3k: k = 0 gives 28 to 31 and k = 5 gives 43 to 46,
            // so the reds end exactly where blue starts. %02d pads single digits, so 5 shows as
            // "05".
            canvasUtil.drawText(gridWidth * (28 + 3 * k), 0, gridWidth * (31 + 3 * k), gridHeight * 2, String.format("%02d", reds[k]), paint);
        }
        paint.setColor(color.getfBTvLan());
        // The blue number spans from column 46 to the right edge of the view.
        canvasUtil.drawText(gridWidth * 46, 0, viewWidth, gridHeight * 2, String.format("%02d", bean.getNo7()), paint);
    }
}
