/*
 * Draws the four-row header above the draw history: a two-row title band, a row of merged group
 * labels, and a row with one label per column for 26 columns. onMeasure splits the measured size
 * into 26 columns and 4 rows, and onDraw draws backgrounds, separators and texts through
 * CanvasUtil from those cell sizes.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.util.CanvasUtil;

public class TitleView extends View {
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    /**
     * One label per column, 26 in all: column 0, positions 1 to 3 in columns 1 to 3, numbers 1 to
     * 6 in columns 4 to 9, and sums 3 to 18 in columns 10 to 25, the order BottomView fills its
     * counts in.
     */
    String[] nums = new String[]{
            "号",
            "1", "2", "3",
            "1", "2", "3", "4", "5", "6",
            "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18"};

    CanvasUtil canvasUtil;

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        // Text sizes here are fixed pixel values and do not scale with the cell size.
        paint.setTextSize(40);

        paint.setColor(Color.parseColor("#E5F5FB"));
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(Color.parseColor("#1D9ED7"));
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "快三开奖历史记录", paint);


        paint.setColor(Color.parseColor("#1D9ED7"));
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);


        // The row-3 divider starts at gridWidth, not 0, so column 0 stays unbroken and "期" above
        // "号" reads as one tall cell; row 2 gets vertical lines only at the group edges at columns
        // 1, 4, 10 and the right edge.
        paint.setColor(Color.parseColor("#CCCCCC"));
        //第二行
        canvas.drawLine(gridWidth, gridHeight * 3, viewWidth, gridHeight * 3, paint);
        //第一列-最后一列
        for (int i = 0; i < 26; i++) {
            canvas.drawLine(gridWidth * i, gridHeight * 3, gridWidth * i, viewHeight, paint);
        }
        //第一列合并
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 3, paint);
        //第二列合并
        canvas.drawLine(gridWidth * 4, gridHeight * 2, gridWidth * 4, gridHeight * 3, paint);
        //第三列合并
        canvas.drawLine(gridWidth * 10, gridHeight * 2, gridWidth * 10, gridHeight * 3, paint);
        //最后一列合并
        canvas.drawLine(viewWidth, gridHeight * 2, viewWidth, gridHeight * 3, paint);


        paint.setTextSize(23);
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 4, gridHeight * 3, "开奖号", paint);
        canvasUtil.drawText(gridWidth * 4, gridHeight * 2, gridWidth * 10, gridHeight * 3, "号码分布图", paint);
        canvasUtil.drawText(gridWidth * 10, gridHeight * 2, viewWidth, gridHeight * 3, "和值", paint);
        // Label i lands in column i of the bottom row, so nums must keep exactly one entry per
        // column.
        for (int i = 0; i < nums.length; i++) {
            canvasUtil.drawText(i * gridWidth, gridHeight * 3, (i + 1) * gridWidth, viewHeight, nums[i], paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 26f;
        // Rows are a quarter of the height and columns a 26th of the width, so cells are square
        // only when the height equals 4 × width / 26; for example, a width of 1040 needs a height
        // of 160.
        gridHeight = viewHeight / 4f;

        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

}
