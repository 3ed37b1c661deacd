/*
 * Draws a one-row footer for the half-screen 12-choose-5 trend chart showing how many times each
 * number 1–12 has been drawn today. Each onDraw re-reads the shared draw list from BallManager and
 * recounts with initNum. It then paints the counts into cells 6–17 of an 18-column grid, with the
 * labels in cells 0–5. onMeasure makes the cells square and the view exactly one cell high.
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
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 12选5半屏走势图底部：当天各号码出现次数（列同TitleView，18格）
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
     * Index n-1 holds today's count for number n; initNum rebuilds it from zero on every draw.
     */
    int[] numCounts = new int[12];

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

        // Display height, used by getSize as the base for font scaling.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);

        //背景色
        paint.setColor(Color.parseColor("#FF339766"));
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //网格
        paint.setColor(Color.parseColor("#F2F2F2"));
        // Dividers after cell 0 and at columns 6–17 only, so cells 1–5 read as one merged label
        // cell.
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight, paint);
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(gridWidth * (i + 6), 0, gridWidth * (i + 6), gridHeight, paint);
        }
        //分割线
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);

        //文字
        paint.setTextSize(getSize(20));
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "次", paint);
        canvasUtil.drawText(gridWidth, 0, gridWidth * 6, gridHeight, "当天", paint);
        for (int i = 0; i < numCounts.length; i++) {
            canvasUtil.drawText(gridWidth * (i + 6), 0, gridWidth * (i + 7), gridHeight, numCounts[i] + "", paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Both divisors are 18, so cells are square; a 900 px wide view gives 50 px cells and a 50
        // px tall footer.
        gridWidth = viewWidth / 18;
        gridHeight = viewWidth / 18;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    //当天（期号前6位为日期）各号码出现次数
    @SuppressLint("SimpleDateFormat")
    private void initNum() {
        // Today's date as yyMMdd is compared with the first six characters of each issue number;
        // an issue number shorter than six characters makes substring throw.
        String format = new SimpleDateFormat("yyMMdd").format(new Date());
        for (int i = 0; i < numCounts.length; i++) {
            numCounts[i] = 0;
        }
        for (BallBean.ListBean listBean : list) {
            if (format.equals(listBean.getIssueNumber().substring(0, 6))) {
                for (int no : new int[]{listBean.getNo1(), listBean.getNo2(), listBean.getNo3(), listBean.getNo4(), listBean.getNo5()}) {
                    // Numbers outside 1–12, including the 0 of not-yet-drawn issues, are skipped,
                    // so they are neither counted nor used as an index.
                    if (no >= 1 && no <= 12) {
                        numCounts[no - 1]++;
                    }
                }
            }
        }
    }

    //字号随屏幕，但不超过格高
    private float getSize(int size) {
        // Scales by display height over 1080 with a floor of 11, then caps the result at three
        // quarters of the cell height; with 50 px cells the cap is 37.5, keeping text inside the
        // row on large displays.
        return Math.min((screenWidth * size / 1080) < 10 ? 11 : (screenWidth * size / 1080), gridHeight * 0.75f);
    }
}
