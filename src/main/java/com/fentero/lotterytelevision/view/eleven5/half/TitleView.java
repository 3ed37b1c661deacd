/*
 * Draws a fixed four-row heading for an 11-number trend table on 17 square columns: a two-row
 * title band, then a row of section names and a row of per-column labels. It reads no result data;
 * everything comes from constant labels and the measured width, with text sizes scaled by the
 * display height read at each draw.
 */
package com.fentero.lotterytelevision.view.eleven5.half;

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

public class TitleView extends View {

    CanvasUtil canvasUtil;
    //屏幕高度，用于字号缩放
    int screenWidth;
    float gridWidth, gridHeight;//单个格子的宽高
    float viewWidth;
    float viewHeight;


    /**
     * One label per column in order: a label cell, five position labels, then the numbers 1 to 11;
     * onDraw indexes all 17.
     */
    String[] nums = {"号", "1", "2", "3", "4", "5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};

    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    Context context;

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

        // Display height, not width, is the basis for getSize.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        paint.setAntiAlias(true);
        // First band covers rows 0 and 1.
        paint.setColor(Color.parseColor("#FFE1F4E1"));
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);

        paint.setColor(Color.parseColor("#FF339866"));
        // Second band covers rows 2 and 3, under the section names and labels.
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        //11选5走势图
        paint.setTextSize(getSize(30));
        // The title box runs from column 6 to the right edge, not over the full width.
        canvasUtil.drawText(0 + gridWidth * 6, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);

        //期
        paint.setColor(Color.parseColor("#F2F2F2"));
        paint.setTextSize(getSize(20));
        // Section names in row 2 use boxes at column 0, columns 1 to 4, 4 to 6 and 6 to 17; this
        // paint color also draws the dividers below.
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);

        //前三直
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 4, gridHeight * 3, "前三直", paint);

        //后二直
        paint.setTextSize(getSize(16));
        // Smaller size 16 for the two-column box.
        canvasUtil.drawText(gridWidth * 4, gridHeight * 2, gridWidth * 6, gridHeight * 3, "后二直", paint);

        //任选分布
        paint.setTextSize(getSize(20));
        canvasUtil.drawText(gridWidth * 6, gridHeight * 2, viewWidth, gridHeight * 3, "任选分布", paint);

        // Row 3 gets one label per column from nums.
        for (int i = 0; i < 17; i++) {
            canvasUtil.drawText(gridWidth * i, gridHeight * 3, gridWidth * (i + 1), gridHeight * 4, nums[i], paint);
        }

        //前三直画竖线
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 3, paint);

        //后二直
        canvas.drawLine(gridWidth * 4, gridHeight * 2, gridWidth * 4, gridHeight * 3, paint);

        //任选分布
        canvas.drawLine(gridWidth * 6, gridHeight * 2, gridWidth * 6, gridHeight * 3, paint);

        //号码行画竖线
        for (int i = 0; i < 16; i++) {
            // Row 3 gets a divider at every column edge 1 to 16, while row 2 has them only at the
            // section edges 1, 4 and 6.
            canvas.drawLine(gridWidth * (i + 1), gridHeight * 3, gridWidth * (i + 1), gridHeight * 4, paint);
        }

        // Line between rows 2 and 3, starting at column 1 so column 0 has none.
        canvas.drawLine(gridWidth, gridHeight * 3, viewWidth, gridHeight * 3, paint);

        // Right edge line over the full height in a second color.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();

        // Square cells, both sides width / 17; a 1020 px width gives 60 px cells and a 240 px tall
        // view.
        gridWidth = viewWidth / 17;
        gridHeight = viewWidth / 17;

        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }


    private float getSize(int i) {
        // Integer scaling of text size by display height over 1080, with 11 when the result is
        // under 10.
        return screenWidth * i / 1080 < 10 ? 11 : i * screenWidth / 1080;

    }
}
