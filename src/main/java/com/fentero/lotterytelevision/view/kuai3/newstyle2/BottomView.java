/*
 * Draws a one-row strip of 44 colored cells that count how often each value turned up in the last
 * 16 records of the shared ball list. Each constructor calls initNums, which tallies the first,
 * second and third numbers, their sum and their span into count arrays once. onMeasure then fixes
 * the cell size from the measured width, and onDraw paints each count in its own cell, colored by
 * resColor's per-group thresholds. The counts are never recomputed after construction, so a redraw
 * shows the same data even if the list later changes.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A custom View whose height is forced to a single grid row. The record data comes from the
 * BallManager singleton and the display metrics from the HomePageActivity held by ActivityManager,
 * both read when the view is created.
 */
public class BottomView extends View {
    float viewWidth;
    float viewHeight;
    /**
     * Both are set only in onMeasure: gridWidth is one 44th of the measured width and gridHeight
     * is 1.5 times gridWidth. onDraw relies on onMeasure having run first.
     */
    float gridWidth;
    float gridHeight;

    //列表数据集合
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    Context context;
    /**
     * Looked up once when the view is created. onDraw dereferences it on every frame to read the
     * display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height, not its width, and is refreshed in each onDraw. getSize
     * scales text against this value.
     */
    int screenWidth;
    Integer nums[] = new Integer[3];
    Integer nums2[] = new Integer[3];
    /**
     * Per-position tallies: num_fb1[k] counts records whose first number is k+1, so index 0 means
     * value 1. num_fb2 and num_fb3 do the same for the second and third numbers.
     */
    int[] num_fb1 = new int[6];
    int[] num_fb2 = new int[6];
    int[] num_fb3 = new int[6];
    /**
     * num_hz[k] counts records whose three numbers add up to k+3, covering sums 3 to 18; for
     * example 1+2+4=7 lands in num_hz[4].
     */
    int[] num_hz = new int[16];
    /**
     * The scalar counters start at zero and only grow inside initNums's loop. After the loop they
     * are copied into the arrays that onDraw reads.
     */
    int firstNum1Count;
    int firstNum2Count;
    int firstNum3Count;
    int firstNum4Count;
    int firstNum5Count;
    int firstNum6Count;
    int secondNum1Count;
    int secondNum2Count;
    int secondNum3Count;
    int secondNum4Count;
    int secondNum5Count;
    int secondNum6Count;
    int thirdNum1Count;
    int thirdNum2Count;
    int thirdNum3Count;
    int thirdNum4Count;
    int thirdNum5Count;
    int thirdNum6Count;
    int sumCount3;
    int sumCount4;
    int sumCount5;
    int sumCount6;
    int sumCount7;
    int sumCount8;
    int sumCount9;
    int sumCount10;
    int sumCount11;
    int sumCount12;
    int sumCount13;
    int sumCount14;
    int sumCount15;
    int sumCount16;
    int sumCount17;
    int sumCount18;

    /**
     * num_kd[k] counts records whose largest number minus smallest number equals k, covering spans
     * 0 to 5.
     */
    int[] num_kd = new int[6];
    Integer[] nums_kd = new Integer[3];//跨度计算用，降序排列
    int diffCount0;
    int diffCount1;
    int diffCount2;
    int diffCount3;
    int diffCount4;
    int diffCount5;

    /**
     * Java runs the field initializers, including the fetch of list, after super() and before this
     * body. That ordering lets initNums read list here; the same holds for the other two
     * constructors.
     */
    public BottomView(Context context) {
        super(context);
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNums();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-read on every draw so getSize below scales against the current display height.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        //填充整体背景
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        // The white base spans all 44 cells. The cells left undrawn by the loops below (1 to 3)
        // stay white.
        canvas.drawRect(0, 0, gridWidth * 44, gridHeight, paint);


        //----------------------------标题绘制-----------------------------
        paint.setFakeBoldText(true); //设置字体加粗
        // Set once here and shared by every cell's text, so all numbers in the strip have the same
        // size.
        paint.setTextSize(getSize(25));
        paint.setColor(Color.BLACK);

        RectF r = new RectF(0, 0, gridWidth, gridHeight);
        paint.setColor(Color.parseColor("#FE0300"));
        canvas.drawRect(r, paint);

        paint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers text vertically in r. For example, with r from 0 to 45, fm.top = -20 and
        // fm.bottom = 5, the baseline is (45 + 0 - 5 + 20) / 2 = 30.
        float baseline = (r.bottom + r.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Cell 0 gets a red fill with the fixed white label "15".
        canvas.drawText("15", r.centerX(), baseline, paint);


        //----------------------------各位号码分布绘制-----------------------------
        for (int i = 0; i < 6; i++) {
            RectF rectFirst = new RectF(gridWidth * (3 + i + 1), 0, gridWidth * (4 + i + 1), gridHeight);
            Paint.FontMetricsInt fontMetricsFirst = paint.getFontMetricsInt();
            float baselineFirst = (rectFirst.bottom + rectFirst.top - fontMetricsFirst.bottom - fontMetricsFirst.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // The fill color depends on the group index passed to resColor (0, 1 or 2) and on the
            // count itself.
            paint.setColor(Color.parseColor(resColor(0, num_fb1[i])));
            canvas.drawRect(rectFirst, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_fb1[i], rectFirst.centerX(), baselineFirst, paint);


            RectF rectSecond = new RectF(gridWidth * (9 + i + 1), 0, gridWidth * (10 + i + 1), gridHeight);
            Paint.FontMetricsInt fontMetricsSecond = paint.getFontMetricsInt();
            float baselineSecond = (rectSecond.bottom + rectSecond.top - fontMetricsSecond.bottom - fontMetricsSecond.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(1, num_fb2[i])));
            canvas.drawRect(rectSecond, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_fb2[i], rectSecond.centerX(), baselineSecond, paint);

            RectF rectThird = new RectF(gridWidth * (15 + i + 1), 0, gridWidth * (16 + i + 1), gridHeight);
            Paint.FontMetricsInt fontMetricsThird = paint.getFontMetricsInt();
            float baselineThird = (rectThird.bottom + rectThird.top - fontMetricsThird.bottom - fontMetricsThird.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(2, num_fb3[i])));
            canvas.drawRect(rectThird, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_fb3[i], rectThird.centerX(), baselineThird, paint);
        }


        //-----------------------------------和值绘制-------------------------------
        for (int i = 0; i < 16; i++) {
            // Sum cells start at 3+3+15+1 = 22, so sum value i+3 sits in cell 22+i, and the 16
            // sums end at cell 37.
            RectF rectFourth = new RectF(gridWidth * (3 + 3 + 15 + i + 1), 0, gridWidth * (4 + 3 + 15 + i + 1), gridHeight);
            Paint.FontMetricsInt fontMetricsSum = paint.getFontMetricsInt();
            float baselineSum = (rectFourth.bottom + rectFourth.top - fontMetricsSum.bottom - fontMetricsSum.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(3, num_hz[i])));
            canvas.drawRect(rectFourth, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_hz[i], rectFourth.centerX(), baselineSum, paint);
        }


        //------------------------------------跨度绘制------------------------------
        for (int i = 0; i < 6; i++) {
            // Span cells follow the sums at cells 38 to 43, with span value i in cell 38+i.
            RectF rectFifth = new RectF(gridWidth * (3 + 3 + 15 + 16 + i + 1), 0, gridWidth * (4 + 3 + 15 + 16 + i + 1), gridHeight);
            Paint.FontMetricsInt fontMetricsDiff = paint.getFontMetricsInt();
            float baselineDiff = (rectFifth.bottom + rectFifth.top - fontMetricsDiff.bottom - fontMetricsDiff.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(4, num_kd[i])));
            canvas.drawRect(rectFifth, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_kd[i], rectFifth.centerX(), baselineDiff, paint);
        }


        //-------------------------网格线-------------------------
        paint.setColor(Color.parseColor("#D8D8D8"));
        paint.setStrokeWidth(2);
        // Vertical grid lines are drawn at the left edge of each cell from 0 to 43, then two
        // horizontal lines are drawn along the top and bottom of the strip.
        for (int i = 0; i < 44; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        canvas.drawLine(0, 0, gridWidth * 44, 0, paint);
        canvas.drawLine(0, gridHeight, gridWidth * 44, gridHeight, paint);


        //-------------------分隔线----------------
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        // The black dividers sit at the cell boundaries 1, 4, 10, 16, 22 and 38, separating the
        // title, the blank cells, the three number groups, the sums and the spans.
        canvas.drawLine(gridWidth * 1, 0, gridWidth * 1, gridHeight * 3 / 2, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, gridHeight * 3 / 2, paint);
        canvas.drawLine(gridWidth * 10, 0, gridWidth * 10, gridHeight * 3 / 2, paint);
        canvas.drawLine(gridWidth * 16, 0, gridWidth * 16, gridHeight * 3 / 2, paint);
        canvas.drawLine(gridWidth * 22, 0, gridWidth * 22, gridHeight * 3 / 2, paint);
        canvas.drawLine(gridWidth * 38, 0, gridWidth * 38, gridHeight * 3 / 2, paint);
    }

    @SuppressLint("SimpleDateFormat")
    private void initNums() {
        // An empty list leaves every counter at zero, so every cell shows 0.
        for (int i = 0; i < list.size(); i++) {
            // 只统计最近16期中号码不为0的数据
            if (i >= list.size() - 16) {
                // A record whose first number is 0 is skipped entirely, so its second and third
                // numbers, sum and span are not counted either.
                if (list.get(i).getNo1() != 0) {
                    switch (list.get(i).getNo1()) {
                        case 1:
                            firstNum1Count++;
                            break;
                        case 2:
                            firstNum2Count++;
                            break;
                        case 3:
                            firstNum3Count++;
                            break;
                        case 4:
                            firstNum4Count++;
                            break;
                        case 5:
                            firstNum5Count++;
                            break;
                        case 6:
                            firstNum6Count++;
                            break;
                    }

                    // Values outside 1 to 6 match no case and are silently not counted, here and
                    // in the other switches.
                    switch (list.get(i).getNo2()) {
                        case 1:
                            secondNum1Count++;
                            break;
                        case 2:
                            secondNum2Count++;
                            break;
                        case 3:
                            secondNum3Count++;
                            break;
                        case 4:
                            secondNum4Count++;
                            break;
                        case 5:
                            secondNum5Count++;
                            break;
                        case 6:
                            secondNum6Count++;
                            break;
                    }
                    switch (list.get(i).getNo3()) {
                        case 1:
                            thirdNum1Count++;
                            break;
                        case 2:
                            thirdNum2Count++;
                            break;
                        case 3:
                            thirdNum3Count++;
                            break;
                        case 4:
                            thirdNum4Count++;
                            break;
                        case 5:
                            thirdNum5Count++;
                            break;
                        case 6:
                            thirdNum6Count++;
                            break;
                    }
                    //和值
                    switch (list.get(i).getNo1() + list.get(i).getNo2() + list.get(i).getNo3()) {
                        case 3:
                            sumCount3++;
                            break;
                        case 4:
                            sumCount4++;
                            break;
                        case 5:
                            sumCount5++;
                            break;
                        case 6:
                            sumCount6++;
                            break;
                        case 7:
                            sumCount7++;
                            break;
                        case 8:
                            sumCount8++;
                            break;
                        case 9:
                            sumCount9++;
                            break;
                        case 10:
                            sumCount10++;
                            break;
                        case 11:
                            sumCount11++;
                            break;
                        case 12:
                            sumCount12++;
                            break;
                        case 13:
                            sumCount13++;
                            break;
                        case 14:
                            sumCount14++;
                            break;
                        case 15:
                            sumCount15++;
                            break;
                        case 16:
                            sumCount16++;
                            break;
                        case 17:
                            sumCount17++;
                            break;
                        case 18:
                            sumCount18++;
                            break;
                    }
                    // nums_kd is reused as scratch space for each record.
                    nums_kd[0] = list.get(i).getNo1();
                    nums_kd[1] = list.get(i).getNo2();
                    nums_kd[2] = list.get(i).getNo3();
                    // MyComparator sorts in descending order, so nums_kd[0] holds the largest
                    // value and nums_kd[2] the smallest.
                    Arrays.sort(nums_kd, new MyComparator());

                    //跨度：最大值减最小值
                    switch (nums_kd[0] - nums_kd[2]) {
                        case 0:
                            diffCount0++;
                            break;
                        case 1:
                            diffCount1++;
                            break;
                        case 2:
                            diffCount2++;
                            break;
                        case 3:
                            diffCount3++;
                            break;
                        case 4:
                            diffCount4++;
                            break;
                        case 5:
                            diffCount5++;
                            break;
                    }

                }
            }
        }

        // The counts are copied into arrays in value order so that onDraw can index them by loop
        // position.
        num_fb1[0] = firstNum1Count;
        num_fb1[1] = firstNum2Count;
        num_fb1[2] = firstNum3Count;
        num_fb1[3] = firstNum4Count;
        num_fb1[4] = firstNum5Count;
        num_fb1[5] = firstNum6Count;

        num_fb2[0] = secondNum1Count;
        num_fb2[1] = secondNum2Count;
        num_fb2[2] = secondNum3Count;
        num_fb2[3] = secondNum4Count;
        num_fb2[4] = secondNum5Count;
        num_fb2[5] = secondNum6Count;

        num_fb3[0] = thirdNum1Count;
        num_fb3[1] = thirdNum2Count;
        num_fb3[2] = thirdNum3Count;
        num_fb3[3] = thirdNum4Count;
        num_fb3[4] = thirdNum5Count;
        num_fb3[5] = thirdNum6Count;

        num_hz[0] = sumCount3;
        num_hz[1] = sumCount4;
        num_hz[2] = sumCount5;
        num_hz[3] = sumCount6;
        num_hz[4] = sumCount7;
        num_hz[5] = sumCount8;
        num_hz[6] = sumCount9;
        num_hz[7] = sumCount10;
        num_hz[8] = sumCount11;
        num_hz[9] = sumCount12;
        num_hz[10] = sumCount13;
        num_hz[11] = sumCount14;
        num_hz[12] = sumCount15;
        num_hz[13] = sumCount16;
        num_hz[14] = sumCount17;
        num_hz[15] = sumCount18;

        num_kd[0] = diffCount0;
        num_kd[1] = diffCount1;
        num_kd[2] = diffCount2;
        num_kd[3] = diffCount3;
        num_kd[4] = diffCount4;
        num_kd[5] = diffCount5;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // For example, a measured width of 1320 gives 30-pixel cells and a row height of 45.
        gridWidth = viewWidth / 44;
        gridHeight = (float) (gridWidth * 1.5);
        // Whatever height the parent offers, the view reports exactly one row of gridHeight.
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * Scales a base size by displayHeight/1080 using integer division, with 11 as the floor. For
     * example, 25 at height 720 gives 25*720/1080 = 16; at height 400 it gives 9, which is below
     * 10, so 11 is returned.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10) {
            return 11;
        } else {
            return size * screenWidth / 1080;
        }
    }

    /**
     * Picks a cell color from the count, with thresholds that differ by group: group 0 switches at
     * 5; group 1 uses ≤1, 2–3 and above; groups 2 and 4 use 0, up to 4 or up to 3, and above; sums
     * (group 3) use 0, 1 and more. For a group index outside 0 to 4, it returns the initial empty
     * string.
     */
    private String resColor(int i, int num) {
        String a = "";
        switch (i) {
            case 0:
                if (num < 5) {
                    a = "#9BC73B";
                } else {
                    a = "#EC2F00";
                }
                break;
            case 1:
                if (num <= 1) {
                    a = "#0083FF";
                } else if (num > 1 && num <= 3) {
                    a = "#9BC73B";
                } else {
                    a = "#EC2F00";
                }
                break;
            case 2:
                if (num == 0) {
                    a = "#0083FF";
                } else if (num <= 4) {
                    a = "#9BC73B";
                } else {
                    a = "#EC2F00";
                }
                break;
            case 3://和值
                if (num == 0) {
                    a = "#0083FF";
                } else if (num == 1) {
                    a = "#9BC73B";
                } else {
                    a = "#EC2F00";
                }
                break;
            case 4://跨度
                if (num == 0) {
                    a = "#0083FF";
                } else if (num <= 3) {
                    a = "#9BC73B";
                } else {
                    a = "#EC2F00";
                }
                break;

        }
        return a;
    }

    /**
     * Reverses natural Integer order so that Arrays.sort yields descending order. Unboxing means a
     * null element would throw a NullPointerException, but initNums always fills all three slots
     * before sorting.
     */
    class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer a, Integer b) {
            if (a < b) {
                return 1;
            } else if (a > b) {
                return -1;
            } else {
                return 0;
            }

        }
    }

}
