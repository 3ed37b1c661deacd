package com.fentero.lotterytelevision.view.eleven5.style7;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Page 6 of the 11选5 screen draws the chart of page 5: its TitleView and BottomView announce the same columns.
 */
public class MainView extends com.fentero.lotterytelevision.view.eleven5.style6.MainView {

    public MainView(Context context) {
        super(context);
        page = 6;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        page = 6;
    }
}
