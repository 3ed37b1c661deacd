/*
 * Draws the four-grid-row header of the 12选5 trend chart on an 18-column grid. It paints a light
 * title band, then a green band with group labels above 18 single-column cells. onMeasure sets
 * both grid sizes to one eighteenth of the width, so every cell is square, and onDraw places all
 * text and lines on that grid. Text sizes scale with the HomePageActivity display height, and all
 * colours are fixed values with no skin choice.
 */
package com.fentero.lotterytelevision.view.twelve5.half;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

/**
 * 12选5走势图标题栏
 */
public class TitleView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    Context context;
    CanvasUtil canvasUtil;
    /**
     * There is one label per bottom cell, 18 in all: the issue cell, positions 1 to 5, then
     * numbers 1 to 12.
     */
    String nums[] = {"号", "1", "2", "3", "4", "5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * Holds the display height, which is refreshed in each onDraw before any getSize call.
     */
    int screenWidth;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);


    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This must come before the getSize calls below, which scale from it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //标题的上半部分背景
        paint.setColor(Color.parseColor("#FFE1F4E1"));
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);

        //标题的下半部分背景
        paint.setColor(Color.parseColor("#FF339866"));
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        //12选5走势图 文字
        paint.setTextSize(getSize(30));
        // The title text is placed in columns 6 to 18, to the right of the first six columns.
        canvasUtil.drawText(gridWidth * 6, 0, viewWidth, gridHeight * 2, "12选5走势图", paint);

        //以下文字
        paint.setColor(Color.parseColor("#F2F2F2"));
        paint.setTextSize(getSize(20));
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);

        // The group labels span the upper header row: 期 in column 0, 前三直 in columns 1 to 4, 后二直 in
        // 4 to 6 at the smaller size 16, and 任选分布 from 6 to the edge.
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 4, gridHeight * 3, "前三直", paint);
        paint.setTextSize(getSize(16));
        canvasUtil.drawText(gridWidth * 4, gridHeight * 2, gridWidth * 6, gridHeight * 3, "后二直", paint);
        paint.setTextSize(getSize(20));
        canvasUtil.drawText(gridWidth * 6, gridHeight * 2, viewWidth, gridHeight * 3, "任选分布", paint);
        //数字  号 1 2 3 4 5  1 2 3 4 5 6 7 8 9 10 11 12
        for (int i = 0; i < nums.length; i++) {
            // Cell i spans columns i to i+1. With 18 labels and 18 columns, the last cell ends at
            // viewWidth.
            canvasUtil.drawText(i * gridWidth, gridHeight * 3, gridWidth * (i + 1), gridHeight * 4, nums[i], paint);
        }


        //划线  先划数字上面的线
        //期后面的竖线
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 3, paint);
        //前三直后面的竖线
        canvas.drawLine(gridWidth * 4, gridHeight * 2, gridWidth * 4, gridHeight * 3, paint);
        //后二直后面的竖线
        canvas.drawLine(gridWidth * 6, gridHeight * 2, gridWidth * 6, gridHeight * 3, paint);


        //划下面数字和数字之间的线
        //数字之间的竖线
        for (int i = 0; i < nums.length - 1; i++) {
            // This draws 17 lines, at columns 1 to 17; the outer edges at 0 and 18 get no line
            // here.
            canvas.drawLine(gridWidth * (i + 1), gridHeight * 3, gridWidth * (i + 1), gridHeight * 4, paint);
        }

        //下半部分的上横线
        canvas.drawLine(gridWidth, gridHeight * 3, viewWidth, gridHeight * 3, paint);

        //最右的一根线
        paint.setColor(Color.parseColor("#000000"));
        // The right edge is drawn in black over the full view height.
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Both grid sizes equal width/18, so the cells are square. A 720 px wide view gets 40 px
        // cells and is 160 px tall.
        gridWidth = viewWidth / 18;
        gridHeight = viewWidth / 18;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }
    private float getSize(int size) {
        // The scaling is integer by display height over 1080, and results under 10 are raised to
        // 11. For example, at height 540 size 16 gives 8, so 11 is used.
        return (screenWidth * size / 1080) < 10 ? 11 : (screenWidth * size / 1080);
    }
}
