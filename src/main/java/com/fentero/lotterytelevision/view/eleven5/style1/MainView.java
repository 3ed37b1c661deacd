/*
 * Draws the full 11选5 trend for page 1 on a 30-column grid of square cells, one row per entry of
 * the inherited draw list. Each row shows the issue suffix and the five numbers by position. Then
 * come the 任选 distribution of all five numbers and its repeat count, and the distribution of the
 * first three numbers and its repeat count. onDraw clears both miss arrays and walks the list top
 * to bottom, then scrolls the parent to the bottom and sets focus by the page field, which
 * subclasses change.
 */
package com.fentero.lotterytelevision.view.eleven5.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.view.eleven5.ElevenChartView;

/**
 * 期 | 前三直 | 后二直 | 任选分布 | 落号 | 前三组分布 | 落号，列与 TitleView 一致
 */
public class MainView extends ElevenChartView {

    /**
     * 1 issue + 5 positions + 11 + 1 + 11 + 1 = 30 columns.
     */
    int column = 30;
    /** The page of the 11选5 screen this chart is on (ScrollViewFocus numbers them). */
    protected int page = 1;

    //任选分布、前三组分布的遗漏值
    int[] miss1 = new int[11];
    /**
     * miss1 covers all five positions, miss2 only the first three, so a number drawn fourth resets
     * miss1 but not miss2.
     */
    int[] miss2 = new int[11];

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must precede any colour call, and init clears both miss arrays so every draw
        // recounts from the top.
        setUp();
        init();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        //背景，分布区隔行变色
        paint.setColor(color.getTimeTvColor());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getEleMainFive());
        // Even rows get a shaded band over columns 6 to 16 and 18 to 28, the two distribution
        // areas.
        for (int i = 0; i < list.size(); i += 2) {
            canvas.drawRect(gridWidth * 6, i * gridHeight, gridWidth * 17, (i + 1) * gridHeight, paint);
            canvas.drawRect(gridWidth * 18, i * gridHeight, gridWidth * 29, (i + 1) * gridHeight, paint);
        }
        //横线、竖线
        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        for (int i = 0; i < column; i++) {
            canvas.drawLine(i * gridWidth, 0, i * gridWidth, list.size() * gridHeight, paint);
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            //期号
            textPaint.setTextSize(getSize(26));
            textPaint.setColor(color.getqHTv());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPaint.setLetterSpacing(-0.1f);
            }
            canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            // Issues without a result show only the issue suffix and leave the miss counts
            // unchanged.
            if (bean.getNo1() == 0) {
                continue;
            }
            // nums must be filled here because getBallColor reads it.
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            //前三直、后二直
            int[] positionColors = {color.getEleOneTv(), color.getEleTwoTv(), color.getEleThreeTv(), color.getfBTvBai(), color.getfBTvBai()};
            for (int k = 0; k < 5; k++) {
                textPaint.setColor(positionColors[k]);
                canvasUtil.drawText((k + 1) * gridWidth, i * gridHeight, (k + 2) * gridWidth, (i + 1) * gridHeight, nums[k] + "", textPaint);
            }
            //任选分布
            for (int j = 0; j < 11; j++) {
                if (isDrawn(bean, j + 1, 5)) {
                    miss1[j] = 0;
                    // getBallColor marks all-odd, all-even and span-4 draws in this area.
                    drawBall(canvas, (j + 6) * gridWidth, i * gridHeight, (j + 7) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", getBallColor(i), textPaint);
                } else {
                    miss1[j]++;
                    drawMiss((j + 6) * gridWidth, i * gridHeight, (j + 7) * gridWidth, (i + 1) * gridHeight, miss1[j], textPaint);
                }
            }
            //前三组分布
            for (int j = 0; j < 11; j++) {
                // Count 3 limits the check to the first three positions, so draw 2,5,7,9,11 places
                // balls on 2, 5 and 7 here.
                if (isDrawn(bean, j + 1, 3)) {
                    miss2[j] = 0;
                    drawBall(canvas, (j + 18) * gridWidth, i * gridHeight, (j + 19) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", Color.parseColor("#FF2F2F"), textPaint);
                } else {
                    miss2[j]++;
                    drawMiss((j + 18) * gridWidth, i * gridHeight, (j + 19) * gridWidth, (i + 1) * gridHeight, miss2[j], textPaint);
                }
            }
            //落号：与上期相同的号码个数
            if (i > 0 && list.get(i - 1).getNo1() != 0) {
                // drawBall left the paint white at ball size, so size and colour are set again.
                textPaint.setTextSize(getSize(26));
                textPaint.setColor(color.getfBTvBai());
                canvasUtil.drawText(17 * gridWidth, i * gridHeight, 18 * gridWidth, (i + 1) * gridHeight, getRepeat(bean, list.get(i - 1), 5) + "", textPaint);
                // Column 29 counts repeats among the first three numbers only.
                canvasUtil.drawText(29 * gridWidth, i * gridHeight, 30 * gridWidth, (i + 1) * gridHeight, getRepeat(bean, list.get(i - 1), 3) + "", textPaint);
            }
        }
        scrollToNewest(page);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 30;
        // The height covers every entry: 900 px wide gives 30 px cells, and 50 entries make a 1500
        // px view for the parent ScrollView to scroll.
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected int getBallTextSize() {
        // Font sizes are given against a 1080 px display height and go through getSize.
        return 24;
    }

    @Override
    protected int getMissTextSize() {
        return 16;
    }

    private void init() {
        for (int i = 0; i < 11; i++) {
            miss1[i] = 0;
            miss2[i] = 0;
        }
    }
}
