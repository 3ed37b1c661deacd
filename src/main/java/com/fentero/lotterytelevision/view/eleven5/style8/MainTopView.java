package com.fentero.lotterytelevision.view.eleven5.style8;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The top rows of page 8 of the 11选5 screen, drawn as those of page 2.
 */
public class MainTopView extends com.fentero.lotterytelevision.view.eleven5.style2.MainTopView {

    public MainTopView(Context context) {
        super(context);
    }

    public MainTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
