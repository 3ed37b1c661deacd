/*
 * Draws a one-row summary strip for an 11-pick-5 trend chart. It shows how many times each ball
 * 1–11 appeared in today's draws: once across all five drawn positions, and once across only the
 * first three. The counts are computed a single time in the constructor by initNums, which reads
 * BallManager's list and keeps only draws whose issue number starts with today's yyMMdd date.
 * onMeasure splits the width into 30 columns of one row, each viewWidth/45 tall. onDraw paints
 * that row, its grid lines, a 次 label and the two groups of eleven counts. Because counting
 * happens only at construction, draws added to the list later show up only in a newly created
 * view.
 */
package com.fentero.lotterytelevision.view.eleven5.style11;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    int screenWidth;
    int colorSkin = 1;
    //栏目的个数
    int column = 30;
    /**
     * Field initializers run before the constructor body, so this list is already set when
     * initNums walks it.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    ColorManager color;
    Context context;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * nums[k] is the number of times ball k+1 was drawn in any of the five positions in today's
     * draws.
     */
    int[] nums = new int[11];
    /**
     * nums1[k] counts ball k+1 only in positions 1 to 3.
     */
    int[] nums1 = new int[11];
    /**
     * Refilled with the five numbers of each matched draw.
     */
    Integer[] numsk = new Integer[5];
    //对某一个数重复的个数进行记录
    int ball1Count;
    int ball2Count;
    int ball3Count;
    int ball4Count;
    int ball5Count;
    int ball6Count;
    int ball7Count;
    int ball8Count;
    int ball9Count;
    int ball10Count;
    int ball11Count;
    //对前三的重复的个数进行记录
    int ball1FrontCount;
    int ball2FrontCount;
    int ball3FrontCount;
    int ball4FrontCount;
    int ball5FrontCount;
    int ball6FrontCount;
    int ball7FrontCount;
    int ball8FrontCount;
    int ball9FrontCount;
    int ball10FrontCount;
    int ball11FrontCount;

    public BottomView(Context context) {
        super(context);
        this.context = context;
        // Runs after super() and after context is stored. The counts are therefore ready before
        // the first onDraw.
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNums();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasUtil = new CanvasUtil(canvas);
        // Must precede every color getter, since color is assigned only in setUp.
        setUp();
        // Assigned before getSize(23) below, which scales by this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint p = new Paint();
        //背景
        p.setColor(color.getBottomBg());
        // Fills the single grid row.
        canvas.drawRect(0, 0, viewWidth, gridHeight, p);
        p.setColor(color.getfBHengX());
        //画竖线
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, p);
        }
        //画横线  画竖线
        p.setColor(color.getfBShuX());
        //画横线
        canvas.drawLine(0, 0, viewWidth, 0, p);

        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight * list.size(), p);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, gridHeight * list.size(), p);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, gridHeight * list.size(), p);

        canvas.drawLine(gridWidth * 17, 0, gridWidth * 17, gridHeight * list.size(), p);
        canvas.drawLine(gridWidth * 18, 0, gridWidth * 18, gridHeight * list.size(), p);
        canvas.drawLine(gridWidth * 29, 0, gridWidth * 29, gridHeight * list.size(), p);


        p.setFakeBoldText(true);
        p.setAntiAlias(true);
        p.setTextSize(getSize(23));
        // Column 0 holds the 次 label.
        RectF targetRectData2 = new RectF(0, 0, gridWidth, gridHeight);
        Paint.FontMetricsInt fontMetricsData2 = p.getFontMetricsInt();
        float baselineData2 = (targetRectData2.bottom + targetRectData2.top - fontMetricsData2.bottom - fontMetricsData2.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color.getBottomTv());
        canvas.drawText("次", targetRectData2.centerX(), baselineData2, p);


        // Index i maps to ball i+1. Its total goes in column i+6 and its first-three count in
        // column i+18, so ball 1 lands in columns 6 and 18 and ball 11 in 16 and 28.
        for (int i = 0; i < 11; i++) {
            RectF targetRect = new RectF(gridWidth * (i + 6), 0, gridWidth * (i + 1 + 6), 0 + gridHeight);
            Paint.FontMetricsInt fontMetrics2 = p.getFontMetricsInt();
            float baseline = (targetRect.bottom + targetRect.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("" + nums[i], targetRect.centerX(), baseline, p);


            RectF targetRect1 = new RectF(gridWidth * (i + 18), 0, gridWidth * (i + 1 + 18), 0 + gridHeight);
            Paint.FontMetricsInt fontMetrics5 = p.getFontMetricsInt();
            float baseline5 = (targetRect1.bottom + targetRect1.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("" + nums1[i], targetRect1.centerX(), baseline5, p);
        }

    }

    private void initNums() {
        Date date = new Date();
        Calendar cntDay = new GregorianCalendar();
        cntDay.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
        // Today's date as six characters, compared against the first six characters of each issue
        // number.
        String dataTime = simpleDateFormat.format(date);

        for (BallBean.ListBean bean : list) {
            String replace = dataTime;
            // substring(0, 6) throws if an issue number is shorter than six characters. The match
            // is an exact string comparison, so only issues carrying today's yyMMdd prefix are
            // counted.
            if (replace.equals(bean.getIssueNumber().substring(0, 6))) {
                numsk[0] = bean.getNo1();
                numsk[1] = bean.getNo2();
                numsk[2] = bean.getNo3();
                numsk[3] = bean.getNo4();
                numsk[4] = bean.getNo5();
                // Sorts the five numbers in descending order using MyComparator.
                Arrays.sort(numsk, new MyComparator());

                // Positions 1–3 raise both counters, while positions 4 and 5 raise only the total.
                // A draw of 3, 7, 1, 9, 5 adds to both counters for balls 3, 7 and 1, and only to
                // the totals for 9 and 5. Values outside 1–11 match no case and are not counted.
                switch (bean.getNo1()) {//开奖号码
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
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
                switch (bean.getNo2()) {//开奖号码
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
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
                switch (bean.getNo3()) {//开奖号码
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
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

                // Fourth and fifth positions feed the five-position totals only.
                switch (bean.getNo4()) {//开奖号码
                    case 1:
                        ball1Count++;
                        break;
                    case 2:
                        ball2Count++;
                        break;
                    case 3:
                        ball3Count++;
                        break;
                    case 4:
                        ball4Count++;
                        break;
                    case 5:
                        ball5Count++;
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


                switch (bean.getNo5()) {//开奖号码
                    case 1:
                        ball1Count++;
                        break;
                    case 2:
                        ball2Count++;
                        break;
                    case 3:
                        ball3Count++;
                        break;
                    case 4:
                        ball4Count++;
                        break;
                    case 5:
                        ball5Count++;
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
        // Copies the totals into nums, where ball n goes to index n-1, for onDraw to print.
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

        // Copies the first-three counts into nums1, using the same ball-to-index mapping.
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

    }

    /**
     * Reverses natural order by returning 1 when a1 is smaller. Arrays.sort with it turns {3, 11,
     * 5, 1, 8} into {11, 8, 5, 3, 1}.
     */
    private class MyComparator implements Comparator<Integer> {
        //如果返回值为负数，认为参2大于参1
        //如果返回值为0，认为相等
        //如果返回值为正数，认为参1大于参2
        @Override
        public int compare(Integer a1, Integer a2) {
            if (a1 < a2) {
                return 1;
            } else if (a1 > a2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // For example, a width of 1500 gives gridWidth 50 and gridHeight about 33.3.
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45;

        viewHeight = gridHeight;
        // Height is exactly one grid row, truncated to an int.
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    private void setUp() {
        // Requires the context to be a TrendActivity, or the cast throws. A skin value outside 1–5
        // leaves color unchanged.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1:
                color = BlackColorManager.getInstance();
                break;
            case 2:
                color = GreenColorManager.getInstance();
                break;
            case 3:
                color = BlueColorManager.getInstance();
                break;
            case 4:
                color = WhiteColorManager.getInstance();
                break;
            case 5:
                color = PinkColorManager.getInstance();
                break;
        }
    }

    //适配方法：按屏幕尺寸缩放，最小为11
    private float getSize(int px) {
        // Integer arithmetic: a screenWidth of 1080 with px 23 gives 23, while 720 gives 16560 /
        // 1080 = 15. Results below 10 become 11.
        if (screenWidth * px / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * px / 1080;
        }
    }

}
