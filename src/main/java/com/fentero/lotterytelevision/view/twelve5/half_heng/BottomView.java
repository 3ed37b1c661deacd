/*
 * Draws the one-row footer of the landscape half-screen 12-choose-5 chart on a 64-column grid of
 * square cells. Each draw re-reads the BallManager list, and initNum counts today's drawn issues.
 * It also counts how often each number 1–12 appeared among all five drawn numbers and among the
 * first three. The left half shows the five-number counts in two-column cells from column 3, the
 * right half the first-three counts from column 35, and each half ends with today's issue count. A
 * thin bar at column 32 separates the halves, and the colours always come from the white scheme.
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

import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 12选5横屏半屏走势图底部（列同MainView，64格）：左半当天五码中各号码出现次数，右半当天前三中各号码出现次数，
 * 两半末格为当天期数
 */
public class BottomView extends View {
    int screenWidth;
    float viewWidth, viewHeight;
    ColorManager color;
    List<BallBean.ListBean> list;
    Context context;
    float gridWidth, gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Index n-1: today's appearances of n among all five drawn numbers.
     */
    int[] fiveCounts = new int[12];
    /**
     * Index n-1: today's appearances of n in the first three positions only.
     */
    int[] frontCounts = new int[12];
    /**
     * Number of today's issues that have already been drawn.
     */
    int issueCount;

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        list = BallManager.getInstance().getGplist();
        initNum();
        canvasUtil = new CanvasUtil(canvas);
        // The font base comes from cell width, not the display: 36 cells are treated as the 1080
        // reference, so with 30 px cells getSize(25) returns 25.
        screenWidth = (int) (gridWidth * 36);//字号按格宽，同MainView
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        //网格
        paint.setColor(Color.BLACK);
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);
        // Boundaries at 5, 7, …, 27 and 37, 39, …, 59 split each count area into twelve two-column
        // cells; the leftover spans 27–32 and 59–64 hold the issue counts.
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(gridWidth * (5 + 2 * i), 0, gridWidth * (5 + 2 * i), viewHeight, paint);
            canvas.drawLine(gridWidth * (37 + 2 * i), 0, gridWidth * (37 + 2 * i), viewHeight, paint);
        }
        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, viewHeight, paint);
        canvas.drawLine(35 * gridWidth, 0, 35 * gridWidth, viewHeight, paint);
        canvas.drawLine(64 * gridWidth, 0, 64 * gridWidth, viewHeight, paint);
        //中间分隔条
        canvas.drawRect(gridWidth * 32, 0, (gridWidth * 32) + (gridWidth / 3), viewHeight, paint);

        paint.setTextSize(getSize(25));
        paint.setColor(color.getfBTvHong());
        canvasUtil.drawText(0, 0, gridWidth * 3, gridHeight, "五码", paint);
        canvasUtil.drawText((gridWidth * 32) + (gridWidth / 3), 0, gridWidth * 35, gridHeight, "前三", paint);
        canvasUtil.drawText(gridWidth * 27, 0, gridWidth * 32, gridHeight, issueCount + "期", paint);
        canvasUtil.drawText(gridWidth * 59, 0, gridWidth * 64, gridHeight, issueCount + "期", paint);
        paint.setColor(color.getfBTvBai());
        for (int i = 0; i < 12; i++) {
            // The count for number i+1 goes in columns 3+2i to 5+2i on the left and 35+2i to 37+2i
            // on the right.
            canvasUtil.drawText(gridWidth * (3 + 2 * i), 0, gridWidth * (5 + 2 * i), gridHeight, fiveCounts[i] + "", paint);
            canvasUtil.drawText(gridWidth * (35 + 2 * i), 0, gridWidth * (37 + 2 * i), gridHeight, frontCounts[i] + "", paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Square cells one sixty-fourth of the width; a 1920 px wide view gives 30 px cells and a
        // 30 px tall footer.
        gridWidth = viewWidth / 64;
        gridHeight = gridWidth;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //当天（期号前6位为日期）的期数与各号码出现次数
    @SuppressLint("SimpleDateFormat")
    private void initNum() {
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        issueCount = 0;
        for (int i = 0; i < 12; i++) {
            fiveCounts[i] = 0;
            frontCounts[i] = 0;
        }
        for (BallBean.ListBean bean : list) {
            // Skips undrawn issues (No1 = 0) and any whose first six characters are not today's
            // yyMMdd, so they count neither toward the numbers nor toward issueCount.
            if (bean.getNo1() == 0 || !today.equals(bean.getIssueNumber().substring(0, 6))) {
                continue;
            }
            issueCount++;
            int[] nos = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
            for (int k = 0; k < nos.length; k++) {
                if (nos[k] >= 1 && nos[k] <= 12) {
                    fiveCounts[nos[k] - 1]++;
                    // Only positions 0–2, the first three numbers in drawn order, feed
                    // frontCounts.
                    if (k < 3) {
                        frontCounts[nos[k] - 1]++;
                    }
                }
            }
        }
    }

    private void setUp() {
        color = WhiteColorManager.getInstance();
    }

    /**
     * Integer division by 1080 with a floor of 11; unlike the other footer, nothing caps it at the
     * cell height.
     */
    private float getSize(int i) {
        int size;
        if (screenWidth * i / 1080 < 10) {
            size = 11;
        } else {
            size = screenWidth * i / 1080;
        }
        return size;
    }
}
