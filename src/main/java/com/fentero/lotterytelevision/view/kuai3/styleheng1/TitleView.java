/*
 * Draws the top bar of the Kuai3 chart: a purple title block, the last two digits of an issue
 * number plus "期", and three coloured boxes holding that issue's three dice. onMeasure splits the
 * width into 64 columns and makes the bar 3 columns tall. Every block in onDraw spans the full
 * height, which is gridHeight * 2. onDraw re-reads the draw list from BallManager on each pass and
 * shows its second-to-last entry. Text sizes scale with the display height, read through the
 * activity found via ActivityManager.
 */
package com.fentero.lotterytelevision.view.kuai3.styleheng1;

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

import java.util.List;

//顶部栏：标题、最新一期期号与开奖号（64格，高3格）
public class TitleView extends View {

    HomePageActivity mainActivity;      //上下文对象
    List<BallBean.ListBean> list;
    CanvasUtil canvasUtil;
    int screenWidth;        //屏幕尺寸基准（取自屏幕高度）
    Context context;

    float viewWidth;        //控件宽度
    float viewHeight;       //控件高度

    //每个格子平均宽高
    float gridWidth;
    float gridHeight;

    String[] boxColors = {"#ef0a08", "#dd7930", "#005c7f"};

    public TitleView(Context context) {
        super(context);
        // The activity is looked up once here, and onDraw reads the display height from it, so it
        // must already be registered with ActivityManager when this view is created.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        list = BallManager.getInstance().getGplist();
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        list = BallManager.getInstance().getGplist();
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        list = BallManager.getInstance().getGplist();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        //抗锯齿处理
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        // Needs at least two entries; with fewer, the index drops below zero and get throws.
        BallBean.ListBean last = list.get(list.size() - 2);

        //标题
        paint.setColor(Color.parseColor("#4a0083"));
        canvas.drawRect(0, 0, gridWidth * 34, gridHeight * 2, paint);
        paint.setColor(Color.WHITE);
        canvasUtil.drawText(0, 0, gridWidth * 34, gridHeight * 2, "快三走势图", paint);

        //期数
        canvas.drawRect(gridWidth * 34, 0, gridWidth * 43, gridHeight * 2, paint);
        paint.setColor(Color.BLACK);
        canvasUtil.drawText(gridWidth * 34, 0, gridWidth * 43, gridHeight * 2,
                last.getIssueNumber().substring(last.getIssueNumber().length() - 2) + "期", paint);

        //三个开奖号
        int[] dice = {last.getNo1(), last.getNo2(), last.getNo3()};
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.parseColor(boxColors[i]));
            // Box i covers columns 43+7i to 50+7i, that is 43-50, 50-57 and 57-64, so the last box
            // ends exactly at column 64.
            canvas.drawRect(gridWidth * (43 + 7 * i), 0, gridWidth * (50 + 7 * i), gridHeight * 2, paint);
            paint.setColor(Color.WHITE);
            canvasUtil.drawText(gridWidth * (43 + 7 * i), 0, gridWidth * (50 + 7 * i), gridHeight * 2, dice[i] + "", paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 64;
        // Example: a 1920 px wide bar gives gridWidth 30, height 90 and gridHeight 45, so
        // gridHeight * 2 in onDraw equals the whole bar height.
        viewHeight = gridWidth * 3;
        gridHeight = viewHeight / 2;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private float getSize(int size) {
        // Integer maths against 1080: a display height of 720 with size 40 gives 26. Any result
        // below 10 is raised to 11, so height 200 gives 7 and returns 11.
        return (screenWidth * size / 1080 < 10) ? 11 : screenWidth * size / 1080;
    }
}
