/*
 * Draws the body rows of a 42-column 11选5 trend chart, one row per entry of the inherited list,
 * under a header whose columns it has to match. Each onDraw zeroes the four miss arrays, then
 * walks the list from top to bottom. In a row with a result, each hit cell shows a ball and zeroes
 * its counter. Every other cell increments its counter and shows it, so a shown value counts the
 * rows since that cell's last hit. Rows whose first number is 0 show only their issue label and
 * leave all counters untouched.
 */
package com.fentero.lotterytelevision.view.eleven5.style13;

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
 * 期 | 前3奖号 | 前3组选分布图 | 前3跨度图 | 任选5组选分布图 | 任5跨度图，列与 TitleView 一致
 */
public class MainView extends ElevenChartView {

    //前3组选、前3跨度(2到10)、任选5组选、任5跨度(4到10)的遗漏值
    int[] missFront = new int[11];
    /**
     * missFrontSpan index k stands for span k + 2, and missSpan index k stands for span k + 4, so
     * 9 and 7 slots cover the ranges named above.
     */
    int[] missFrontSpan = new int[9];
    int[] missAll = new int[11];
    int[] missSpan = new int[7];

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
        setUp();
        // The counters are fields that persist between draws. Resetting them here makes each
        // redraw count from the first row instead of adding onto the previous frame's totals.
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
        // Only even-indexed rows (0, 2, 4, ...) are striped, from column 4 to the right edge, so
        // the issue and number columns 0–3 stay plain.
        for (int i = 0; i < list.size(); i += 2) {
            canvas.drawRect(gridWidth * 4, i * gridHeight, viewWidth, (i + 1) * gridHeight, paint);
        }
        //横线、竖线
        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        for (int i = 1; i < 42; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, list.size() * gridHeight, paint);
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            //期号
            textPaint.setTextSize(getSize(18));
            textPaint.setColor(color.getqHTv());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPaint.setLetterSpacing(-0.1f);
            }
            // Only the last two characters of the issue number are shown, so it must be at least
            // two characters long. The label is drawn even for rows skipped just below.
            canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            // A first number of 0 marks a row without a result: nothing else is drawn for it and
            // no miss counter moves.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            Integer[] sorted = sortDescending(nums);
            //前3奖号
            int[] positionColors = {color.getEleOneTvZ(), color.getEleTwoTvZ(), color.getEleThreeTvZ()};
            for (int k = 0; k < 3; k++) {
                textPaint.setColor(positionColors[k]);
                canvasUtil.drawText((k + 1) * gridWidth, i * gridHeight, (k + 2) * gridWidth, (i + 1) * gridHeight, nums[k] + "", textPaint);
            }
            Integer[] front = sortDescending(nums[0], nums[1], nums[2]);
            //前3组选分布
            for (int j = 0; j < 11; j++) {
                // Number j + 1 sits in column j + 4, so number 1 is column 4 and number 11 is
                // column 14. isDrawn is asked with 3 here and with 5 in the any-five block.
                if (isDrawn(bean, j + 1, 3)) {
                    missFront[j] = 0;
                    drawBall(canvas, (j + 4) * gridWidth, i * gridHeight, (j + 5) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", Color.parseColor("#FF2F2F"), textPaint);
                } else {
                    missFront[j]++;
                    drawMiss((j + 4) * gridWidth, i * gridHeight, (j + 5) * gridWidth, (i + 1) * gridHeight, missFront[j], textPaint);
                }
            }
            //前3跨度
            for (int k = 0; k < 9; k++) {
                // The span is front[0] − front[2] from sortDescending's result, and slot k matches
                // span k + 2. A span of 5 lights k = 3, column 18. A span outside 2–10 lights no
                // cell, and every slot counts a miss.
                if (front[0] - front[2] == k + 2) {
                    missFrontSpan[k] = 0;
                    drawBall(canvas, (k + 15) * gridWidth, i * gridHeight, (k + 16) * gridWidth, (i + 1) * gridHeight, (k + 2) + "", color.getfBTvLan(), textPaint);
                } else {
                    missFrontSpan[k]++;
                    drawMiss((k + 15) * gridWidth, i * gridHeight, (k + 16) * gridWidth, (i + 1) * gridHeight, missFrontSpan[k], textPaint);
                }
            }
            //任选5组选分布
            for (int j = 0; j < 11; j++) {
                if (isDrawn(bean, j + 1, 5)) {
                    missAll[j] = 0;
                    // Unlike the fixed red of the first-three block, this ball colour comes from
                    // getBallColor with the row index, so subclasses can vary it per row.
                    drawBall(canvas, (j + 24) * gridWidth, i * gridHeight, (j + 25) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", getBallColor(i), textPaint);
                } else {
                    missAll[j]++;
                    drawMiss((j + 24) * gridWidth, i * gridHeight, (j + 25) * gridWidth, (i + 1) * gridHeight, missAll[j], textPaint);
                }
            }
            //任5跨度
            for (int k = 0; k < 7; k++) {
                // Uses the first and last entries of all five sorted numbers, and slot k means
                // span k + 4. A span of 10 lights k = 6, which is column 41.
                if (sorted[0] - sorted[4] == k + 4) {
                    missSpan[k] = 0;
                    drawBall(canvas, (k + 35) * gridWidth, i * gridHeight, (k + 36) * gridWidth, (i + 1) * gridHeight, (k + 4) + "", color.getfBTvLan(), textPaint);
                } else {
                    missSpan[k]++;
                    drawMiss((k + 35) * gridWidth, i * gridHeight, (k + 36) * gridWidth, (i + 1) * gridHeight, missSpan[k], textPaint);
                }
            }
        }
        // Passes the literal 12, whereas the other charts here pass their page field.
        scrollToNewest(12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // viewWidth / 42 is float division, so columns may be fractional and 42 of them fill the
        // width exactly. Row height uses 45 and so depends only on the width.
        gridWidth = viewWidth / 42;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected int getBallTextSize() {
        return 16;
    }

    @Override
    protected int getMissTextSize() {
        return 12;
    }

    private void init() {
        for (int i = 0; i < 11; i++) {
            missFront[i] = 0;
            missAll[i] = 0;
        }
        for (int i = 0; i < 9; i++) {
            missFrontSpan[i] = 0;
        }
        for (int i = 0; i < 7; i++) {
            missSpan[i] = 0;
        }
    }
}
