/*
 * Draws the banner above the trend table: a title band, an issue label and five colored bands
 * showing the five numbers of one entry from BallManager's list. onMeasure makes the view 64 cells
 * wide and 8 cells tall, split into two rows of 4 cells, and every band spans both rows. onDraw
 * reads the list, sizes text from the display height of HomePageActivity and fills the bands from
 * left to right. The entry shown is the next-to-last one in the list.
 */
package com.fentero.lotterytelevision.view.twelve5.half_heng;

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
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.List;

public class TitleView extends View {
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    float viewWidth, viewHeight;
    ColorManager color;
    List<BallBean.ListBean> list;
    Context context;
    float gridWidth, gridHeight;
    CanvasUtil canvasUtil;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        list = BallManager.getInstance().getGplist();
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // screenWidth holds the display height here, so getSize(40) gives 40 on a display 1080
        // high; mainActivity is looked up through ActivityManager when the view is constructed.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true); // 抗锯齿
        paint.setTextSize(getSize(40));
        /**
         * 12选5走势图
         */
        paint.setColor(Color.parseColor("#4a0083"));
        // Band columns: title 0-30, issue 30-39, then five 5-cell bands at 39-44, 44-49, 49-54,
        // 54-59 and 59-64 for numbers one to five, each as tall as the view.
        canvas.drawRect(0, 0, gridWidth * 30, gridHeight * 2, paint);
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        /**
         * 期号
         */
        canvas.drawRect(gridWidth * 30, 0, gridWidth * 39, gridHeight * 2, paint);
        /**
         * 一球
         */
        paint.setColor(Color.parseColor("#ef0a08"));
        canvas.drawRect(gridWidth * 39, 0, gridWidth * 44, gridHeight * 2, paint);
        /**
         * 二球
         */
        paint.setColor(Color.parseColor("#dd7930"));
        canvas.drawRect(gridWidth * 44, 0, gridWidth * 49, gridHeight * 2, paint);
        /**
         * 三球
         */
        paint.setColor(Color.parseColor("#005c7f"));
        canvas.drawRect(gridWidth * 49, 0, gridWidth * 54, gridHeight * 2, paint);
        /**
         * 四球
         */
        paint.setColor(Color.parseColor("#2f2562"));
        canvas.drawRect(gridWidth * 54, 0, gridWidth * 59, gridHeight * 2, paint);
        /**
         * 五球
         */
        paint.setColor(Color.parseColor("#018001"));
        canvas.drawRect(gridWidth * 59, 0, gridWidth * 64, gridHeight * 2, paint);

        paint.setColor(Color.WHITE);
        canvasUtil.drawText(0, 0, gridWidth * 30, gridHeight * 2, "12选5走势图", paint);
        // Reads the entry at list.size()-2, so the list needs at least two entries; numbers are
        // shown without the zero padding MainView applies.
        canvasUtil.drawText(gridWidth * 39, 0, gridWidth * 44, gridHeight * 2, list.get(list.size()-2).getNo1() + "", paint);
        canvasUtil.drawText(gridWidth * 44, 0, gridWidth * 49, gridHeight * 2, list.get(list.size()-2).getNo2() + "", paint);
        canvasUtil.drawText(gridWidth * 49, 0, gridWidth * 54, gridHeight * 2, list.get(list.size()-2).getNo3() + "", paint);
        canvasUtil.drawText(gridWidth * 54, 0, gridWidth * 59, gridHeight * 2, list.get(list.size()-2).getNo4() + "", paint);
        canvasUtil.drawText(gridWidth * 59, 0, gridWidth * 64, gridHeight * 2, list.get(list.size()-2).getNo5() + "", paint);

        paint.setColor(Color.BLACK);
        // Black on the white issue band: the last two characters of the issue number followed by
        // "期".
        canvasUtil.drawText(gridWidth * 30, 0, gridWidth * 39, gridHeight * 2, list.get(list.size()-2).getIssueNumber().substring(list.get(list.size()-2).getIssueNumber().length()-2) + "期", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 64;
        // Example: width 1920 gives 30-pixel cells, height 240 and gridHeight 120, so the two rows
        // of gridHeight fill the view.
        viewHeight = gridWidth * 8;
        gridHeight = viewHeight / 2;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        color = WhiteColorManager.getInstance();
    }

    private float getSize(int i) {
        int size;
        // Same scaling as MainView: integer division from a 1080 reference, with results below 10
        // raised to 11.
        if (screenWidth * i / 1080 < 10) {
            size = 11;
        } else {
            size = screenWidth * i / 1080;
        }
        return size;
    }
}
