/*
 * Draws the one-row footer of the half-screen 11选5 chart, showing how many times each number 1 to
 * 11 came up in today's issues. Every onDraw re-reads the list from BallManager and recounts. The
 * counts go in columns 6 to 16 of a 17-column grid of square cells, with columns 1 to 5 left blank
 * under MainView's position columns.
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
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 半屏走势底部：当天各号码出现次数，列与 TitleView 的任选分布一致
 */
public class BottomView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    List<BallBean.ListBean> list;

    /**
     * Index k holds the count for number k+1.
     */
    int[] numCounts = new int[11];

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        list = BallManager.getInstance().getGplist();
        initNum();

        // Display height; getSize divides by 1080, so it is set before any text size is chosen.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);

        //背景
        paint.setColor(Color.parseColor("#FF339766"));
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //网格
        paint.setColor(Color.parseColor("#F2F2F2"));
        // Lines at column 1 and at 6 to 16 bound the label cell and each count cell, leaving
        // columns 1 to 5 as one undivided span.
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight, paint);
        for (int i = 6; i < 17; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);

        //文字
        paint.setTextSize(getSize(20));
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "次", paint);
        for (int i = 0; i < numCounts.length; i++) {
            // The count for number i+1 goes in column i+6, under the matching 任选分布 column of
            // MainView.
            canvasUtil.drawText(gridWidth * (i + 6), 0, gridWidth * (i + 7), gridHeight, numCounts[i] + "", paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Cells are square at width/17, and the view is one cell tall.
        gridWidth = viewWidth / 17;
        gridHeight = viewWidth / 17;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * 期号前6位为当天日期的各期中，各号码出现的次数
     */
    @SuppressLint("SimpleDateFormat")
    private void initNum() {
        // Today's date as yyMMdd, compared with the first six characters of each issue number.
        String format = new SimpleDateFormat("yyMMdd").format(new Date());
        for (int i = 0; i < numCounts.length; i++) {
            // Cleared on every pass so repeated redraws do not add up.
            numCounts[i] = 0;
        }
        for (BallBean.ListBean listBean : list) {
            // Entries with getNo1() == 0 have no result yet and are skipped. Each counted issue
            // adds five, so the eleven counts sum to five times today's drawn issues. substring
            // needs issue numbers of at least six characters, and the array index needs numbers
            // from 1 to 11.
            if (format.equals(listBean.getIssueNumber().substring(0, 6)) && listBean.getNo1() != 0) {
                numCounts[listBean.getNo1() - 1]++;
                numCounts[listBean.getNo2() - 1]++;
                numCounts[listBean.getNo3() - 1]++;
                numCounts[listBean.getNo4() - 1]++;
                numCounts[listBean.getNo5() - 1]++;
            }
        }
    }

    private float getSize(int i) {
        // Integer scaling by display height against 1080 with a floor: 20 on a 480 px display
        // gives 8, so 11 is used.
        return screenWidth * i / 1080 < 10 ? 11 : screenWidth * i / 1080;
    }
}
