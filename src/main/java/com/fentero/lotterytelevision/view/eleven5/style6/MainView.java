package com.fentero.lotterytelevision.view.eleven5.style6;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Page 5 of the 11选5 screen draws the chart of page 1 (the same title and bottom columns), its
 * balls coloured by row.
 */
public class MainView extends com.fentero.lotterytelevision.view.eleven5.style1.MainView {

    public MainView(Context context) {
        super(context);
        page = 5;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        page = 5;
    }

    /**
     * 双行蓝球，单行红球
     */
    @Override
    protected int getBallColor(int i) {
        return i % 2 == 0 ? Color.parseColor("#0000FF") : color.getfBTvHong();
    }
}
