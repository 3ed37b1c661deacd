/*
 * Draws a one-row strip of 32 equal cells showing how often each number from 1 to 11 appeared in
 * today's draws, taken from the list shared through BallManager. The counts are worked out once,
 * when either constructor calls initNums. An entry counts only when the first six characters of
 * its issue number equal today's date formatted as yyMMdd, so the figures reflect the list and the
 * date at construction time. onMeasure derives the cell size from the measured width and forces
 * the height to one cell. onDraw then paints the background, the cell dividers, a label and two
 * runs of eleven counts, scaling the text size with getSize.
 */
package com.fentero.lotterytelevision.view.eleven5.style4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {
    /**
     * Set in onMeasure; gridWidth is one thirty-second of the width, and gridHeight is the same
     * plus 5 pixels and is also the whole view height.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Field initializers run before the constructor body, so this list is already fetched when
     * initNums reads it; it is fetched once per view.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Number of vertical divider lines onDraw draws; the fill width and onMeasure use the literal
     * 32 instead.
     */
    int column = 32;
    /**
     * Looked up once per view; onDraw dereferences it on every draw to read the display size, so
     * it must be non-null by the first draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    /**
     * Total of each number across all five drawn positions of today's entries, e.g. ball3Count
     * counts every 3.
     */
    int ball1Count, ball2Count, ball3Count, ball4Count, ball5Count,
            ball6Count, ball7Count, ball8Count, ball9Count, ball10Count, ball11Count;
    /**
     * Counts only positions one to three (getNo1 to getNo3) of today's entries.
     */
    int ball1FrontCount, ball2FrontCount, ball3FrontCount, ball4FrontCount, ball5FrontCount,
            ball6FrontCount, ball7FrontCount, ball8FrontCount, ball9FrontCount, ball10FrontCount, ball11FrontCount;
    /**
     * Counts numbers 1 to 5 in all five positions; they are incremented in exactly the same cases
     * as ball1Count to ball5Count, so they end up with the same values.
     */
    int ball1LowCount, ball2LowCount, ball3LowCount, ball4LowCount, ball5LowCount;
    /**
     * Index i holds the total for number i + 1; nums1 does the same for the first three positions,
     * and nums2 covers numbers 1 to 5 only.
     */
    int[] nums = new int[11];
    int[] nums1 = new int[11];
    int[] nums2 = new int[5];

    public BottomView(Context context) {
        super(context);
        // Counting happens only here, so entries added to the list later, or a change of date, are
        // not reflected until a new view is built.
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initNums();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run before getSize below, which reads screenWidth; it takes the default display's
        // height, and getSize scales against 1080.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint;
        //填充矩形
        paint = new Paint();
        paint.setColor(Color.parseColor("#0092d8"));
        // Background spans all 32 cells and exactly one cell of height.
        canvas.drawRect(0, 0, gridWidth * 32, gridHeight, paint);
        //画竖线
        paint.setColor(Color.parseColor("#c9c9c9"));
        // Draws the left edge of cells 0 to 31; with column at 32 no line falls on the right edge
        // at x = 32 * gridWidth.
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(23));
        // The label occupies the first two cells.
        RectF rectF = new RectF(0, 0, gridWidth * 2, gridHeight);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers text vertically: e.g. a cell 0 to 65 with font top -24 and bottom 6 gives (65 +
        // 0 - 6 + 24) / 2 = 41.5.
        float baseLine1 = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("次", rectF.centerX(), baseLine1, paint);

        // Per-number totals go in cells 6 to 16 and first-three-position counts in cells 19 to 29;
        // cells 2 to 5, 17 to 18 and 30 to 31 stay empty. E.g. with gridWidth 60, number 1's total
        // is centered in 360 to 420.
        for (int i = 0; i < 11; i++) {
            RectF rectF1 = new RectF(gridWidth * (i + 6), 0, gridWidth * (i + 7), gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseLine2 = (rectF1.bottom + rectF1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectF1.centerX(), baseLine2, paint);

            RectF rectF3 = new RectF(gridWidth * (i + 19), 0, gridWidth * (i + 20), gridHeight);
            Paint.FontMetricsInt fontMetricsInt3 = paint.getFontMetricsInt();
            float baseLine3 = (rectF3.bottom + rectF3.top - fontMetricsInt3.bottom - fontMetricsInt3.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums1[i] + "", rectF3.centerX(), baseLine3, paint);
        }
    }

    //初始化统计数据
    private void initNums() {
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // Today's date as six digits, compared with the first six characters of each issue number.
        String dateStr = new SimpleDateFormat("yyMMdd").format(date);
        for (BallBean.ListBean ball : list) {
            // An issue number shorter than six characters makes substring throw
            // StringIndexOutOfBoundsException, ending the constructor.
            if (dateStr.equals(ball.getIssueNumber().substring(0, 6))) {
                // Drawn values outside 1 to 11 match no case and are not counted; positions two
                // and three below follow the same rules as this one.
                switch (ball.getNo1()) {
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        ball1LowCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        ball2LowCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        ball3LowCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        ball4LowCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
                        ball5LowCount++;
                        break;
                    case 6:
                        ball6Count++;
                        ball6FrontCount++;
                        break;
                    case 7:
                        ball7Count++;
                        ball7FrontCount++;
                        break;
                    case 8:
                        ball8Count++;
                        ball8FrontCount++;
                        break;
                    case 9:
                        ball9Count++;
                        ball9FrontCount++;
                        break;
                    case 10:
                        ball10Count++;
                        ball10FrontCount++;
                        break;
                    case 11:
                        ball11Count++;
                        ball11FrontCount++;
                        break;
                }
                switch (ball.getNo2()) {
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        ball1LowCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        ball2LowCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        ball3LowCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        ball4LowCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
                        ball5LowCount++;
                        break;
                    case 6:
                        ball6Count++;
                        ball6FrontCount++;
                        break;
                    case 7:
                        ball7Count++;
                        ball7FrontCount++;
                        break;
                    case 8:
                        ball8Count++;
                        ball8FrontCount++;
                        break;
                    case 9:
                        ball9Count++;
                        ball9FrontCount++;
                        break;
                    case 10:
                        ball10Count++;
                        ball10FrontCount++;
                        break;
                    case 11:
                        ball11Count++;
                        ball11FrontCount++;
                        break;
                }
                switch (ball.getNo3()) {
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        ball1LowCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        ball2LowCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        ball3LowCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        ball4LowCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
                        ball5LowCount++;
                        break;
                    case 6:
                        ball6Count++;
                        ball6FrontCount++;
                        break;
                    case 7:
                        ball7Count++;
                        ball7FrontCount++;
                        break;
                    case 8:
                        ball8Count++;
                        ball8FrontCount++;
                        break;
                    case 9:
                        ball9Count++;
                        ball9FrontCount++;
                        break;
                    case 10:
                        ball10Count++;
                        ball10FrontCount++;
                        break;
                    case 11:
                        ball11Count++;
                        ball11FrontCount++;
                        break;
                }
                // Positions four and five add to the total and, for 1 to 5, to the low counts, but
                // never to the front counts.
                switch (ball.getNo4()) {
                    case 1:
                        ball1Count++;
                        ball1LowCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2LowCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3LowCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4LowCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5LowCount++;
                        break;
                    case 6:
                        ball6Count++;
                        break;
                    case 7:
                        ball7Count++;
                        break;
                    case 8:
                        ball8Count++;
                        break;
                    case 9:
                        ball9Count++;
                        break;
                    case 10:
                        ball10Count++;
                        break;
                    case 11:
                        ball11Count++;

                        break;
                }
                switch (ball.getNo5()) {
                    case 1:
                        ball1Count++;
                        ball1LowCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2LowCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3LowCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4LowCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5LowCount++;
                        break;
                    case 6:
                        ball6Count++;
                        break;
                    case 7:
                        ball7Count++;
                        break;
                    case 8:
                        ball8Count++;
                        break;
                    case 9:
                        ball9Count++;
                        break;
                    case 10:
                        ball10Count++;
                        break;
                    case 11:
                        ball11Count++;

                        break;
                }
            }
        }
        // Copies the totals into nums, which onDraw reads, so nums[0] is number 1.
        nums[0] = ball1Count;
        nums[1] = ball2Count;
        nums[2] = ball3Count;
        nums[3] = ball4Count;
        nums[4] = ball5Count;
        nums[5] = ball6Count;
        nums[6] = ball7Count;
        nums[7] = ball8Count;
        nums[8] = ball9Count;
        nums[9] = ball10Count;
        nums[10] = ball11Count;

        nums1[0] = ball1FrontCount;
        nums1[1] = ball2FrontCount;
        nums1[2] = ball3FrontCount;
        nums1[3] = ball4FrontCount;
        nums1[4] = ball5FrontCount;
        nums1[5] = ball6FrontCount;
        nums1[6] = ball7FrontCount;
        nums1[7] = ball8FrontCount;
        nums1[8] = ball9FrontCount;
        nums1[9] = ball10FrontCount;
        nums1[10] = ball11FrontCount;

        // Only numbers 1 to 5 get a slot here.
        nums2[0] = ball1LowCount;
        nums2[1] = ball2LowCount;
        nums2[2] = ball3LowCount;
        nums2[3] = ball4LowCount;
        nums2[4] = ball5LowCount;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // E.g. a measured width of 1920 gives gridWidth 60 and gridHeight 65, so the view becomes
        // 1920 by 65.
        gridWidth = viewWidth / 32;
        gridHeight = viewWidth / 32 + 5;
        viewHeight = gridHeight;
        // Overrides whatever height the parent requested, so the strip is always exactly one cell
        // tall.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //根据宽度比例计算要放大的比例
    private float getSize(int code) {
        // Integer arithmetic truncates: code 23 with screenWidth 720 gives 16560 / 1080 = 15, and
        // with 1080 it stays 23.
        int pam = (code * screenWidth) / 1080;
        // Results below 10 become 11, e.g. when screenWidth is 0, the text size is 11 instead of
        // 0.
        if (pam < 10)
            pam = 11;
        return pam;
    }
}
