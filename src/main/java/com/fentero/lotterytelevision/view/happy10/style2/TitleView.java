/*
 * Turns the mahjong header into the 27-column number header by replacing its layout fields and
 * ending the distribution at column 24.
 */
package com.fentero.lotterytelevision.view.happy10.style2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 快乐十分号码走势图顶部: 期号, 前三位, 20个号码列(10-20写作A-K, 同MainView), 重号, 大数, 奇数 (27列);
 * 画法同麻将盘走势图的顶部
 */
public class TitleView extends com.fentero.lotterytelevision.view.happy10.style1.TitleView {

    public TitleView(Context context) {
        super(context);
        setColumns();
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumns();
    }

    private void setColumns() {
        column = 27;
        // Dividers 24, 25 and 26 box the three right-hand columns.
        lines = new int[]{1, 4, 9, 14, 19, 24, 25, 26};
        mapTitle = "号码分布";
        rightHeads = new String[]{"重", "大", "奇"};
        // 27 labels, one per column; 号, 数, 数 sit under 重, 大, 奇.
        labels = new String[]{"号", "1", "2", "3", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "号", "数", "数"};
    }

    /**
     * 分布区到第24列止
     */
    @Override
    protected float getMapEnd() {
        // Leaves columns 24-26 outside the distribution heading and its split line.
        return 24 * gridWidth;
    }
}
