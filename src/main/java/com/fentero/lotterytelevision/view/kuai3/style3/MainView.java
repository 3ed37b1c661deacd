/*
 * Reuses the whole style1 drawing, replacing only the last four columns with the number-shape
 * classes (three different, pair, triple, straight), their labels and their ball colors.
 */
package com.fentero.lotterytelevision.view.kuai3.style3;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 快三走势图主体（列同TitleView，92格）：画法同 kuai3.style1 的（继承其绘制），只有后四列不同，为号码形态（黑：三不同，红：二同号，豹：三同号，顺：三连号）
 */
public class MainView extends com.fentero.lotterytelevision.view.kuai3.style1.MainView {

    public MainView(Context context) {
        super(context);
        strs = new String[]{"黑", "红", "豹", "顺"};
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strs = new String[]{"黑", "红", "豹", "顺"};
    }

    /**
     * 号码形态：三不同、二同号、三同号、三连号
     */
    @Override
    protected boolean[] getShapes(Integer[] nums, int sum, boolean triple, boolean pair) {
        // This relies on nums arriving sorted largest first: 5,4,3 is a straight, while 6,5,3 is
        // not. Triple and pair come from the caller's own tests.
        boolean straight = nums[0] - nums[1] == 1 && nums[1] - nums[2] == 1;
        return new boolean[]{!triple && !pair, pair, triple, straight};
    }

    /**
     * 黑黑色，豹蓝色，红与顺红色
     */
    @Override
    protected String getShapeColor(int j) {
        return j == 2 ? "#4D81F2" : j == 0 ? "#000000" : "#C62700";
    }
}
