/*
 * Draws the style-five 12选5 trend chart with all of the style-four parent's layout and drawing,
 * changing only how a drawn number's cell looks: a rectangle filled in the ball's colour with the
 * number in white over it. Both constructors set page to 5 after the parent constructor has
 * returned, so any value the parent set there is overwritten.
 */
package com.fentero.lotterytelevision.view.twelve5.style5;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 12选5走势样式五主体：列与画法同样式四（前三组走势、五码综合走势及各自的跨度、和值、落号，继承其绘制），开出的号码画色块
 */
public class MainView extends com.fentero.lotterytelevision.view.twelve5.style4.MainView {

    public MainView(Context context) {
        super(context);
        page = 5;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        page = 5;
    }

    /**
     * 开出的号码：画色块
     */
    @Override
    protected void drawHit(int column, int row, int number, String ballColor, Paint paint) {
        paint.setColor(Color.parseColor(ballColor));
        // The block is inset 2 px on every side of the cell, leaving a gap between neighbouring
        // hits; with gridWidth 40, column 3 spans x 122 to 158.
        canvas.drawRect(gridWidth * column + 2, gridHeight * row + 2, gridWidth * (column + 1) - 2, gridHeight * (row + 1) - 2, paint);
        paint.setTextSize(getSize(25));
        // White is set after the rectangle is filled; the paint is shared, so it is left white at
        // this size when the method returns.
        paint.setColor(Color.WHITE);
        // The text is given the whole cell as its box, not the inset block.
        canvasUtil.drawText(gridWidth * column, gridHeight * row, gridWidth * (column + 1), gridHeight * (row + 1), number + "", paint);
    }
}
