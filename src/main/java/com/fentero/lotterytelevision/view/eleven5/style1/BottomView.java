/*
 * Draws a one-row summary strip for an 11-number game on a 30-column grid. At construction it
 * scans the shared list for entries whose issue number starts with today's date as yyMMdd and
 * tallies, for each number 1 to 11, how often it came up in any of the five positions and how
 * often in the first three. onDraw paints the two sets of 11 tallies in columns 6 to 16 and 18 to
 * 28 next to a label cell. The tallies stay as they were at construction, while colors follow the
 * activity's skin on each draw.
 */
package com.fentero.lotterytelevision.view.eleven5.style1;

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
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {
    float gridWidth;//单个格子的宽度
    float gridHeight;//单个格子的高度
    float viewWidth;
    float viewHeight;
    //总列数
    int column = 30;

    /**
     * Read once in each constructor; initNums and the section line lengths use it.
     */
    List<BallBean.ListBean> list;

    /**
     * Holds the five values of the current entry during initNums, sorted largest first by
     * MyComparator.
     */
    Integer[] numsk = new Integer[5];

    //当天各号码出现的次数
    int ballOneCount;
    int ballTwoCount;
    int ballThreeCount;
    int ballFourCount;
    int ballFiveCount;
    int ballSixCount;
    int ballSevenCount;
    int ballEightCount;
    int ballNineCount;
    int ballTenCount;
    int ballElevenCount;

    //当天各号码在前三位出现的次数
    int ballOneFrontCount;
    int ballTwoFrontCount;
    int ballThreeFrontCount;
    int ballFourFrontCount;
    int ballFiveFrontCount;
    int ballSixFrontCount;
    int ballSevenFrontCount;
    int ballEightFrontCount;
    int ballNineFrontCount;
    int ballTenFrontCount;
    int ballElevenFrontCount;


    //皮肤编号，1到5对应不同的配色
    int colorSkin = 1;

    /**
     * Rebuilt on each draw around the current Canvas.
     */
    CanvasUtil canvasUtil;
    //屏幕高度，用于字号缩放
    int screenWidth;

    /**
     * Set by setUp; null until a skin from 1 to 5 has been matched.
     */
    ColorManager color;

    /**
     * Used only to read the display height for text scaling.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    /**
     * nums holds the all-position tallies and nums1 the first-three tallies, both indexed by
     * number minus 1.
     */
    int[] nums = new int[11];
    int[] nums1 = new int[11];

    Context context;

    public BottomView(Context context) {
        super(context);
        // The list must be set before initNums, which reads it.
        list = BallManager.getInstance().getGplist();
        this.context = context;
        // Counting happens only here, so the tallies reflect the list and the date when the view
        // was created.
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        list = BallManager.getInstance().getGplist();
        this.context = context;
        initNums();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvasUtil = new CanvasUtil(canvas);


        // setUp must run before any color is read below.
        setUp();

        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //底色
        Paint paint = new Paint();

        paint.setColor(color.getBottomBg());
        // Background for the single row.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        //格子竖线
        paint.setColor(color.getfBHengX());
        // Thin lines at column edges 0 to 29; the right edge at 30 gets none.
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }

        //顶部横线
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        //第一列
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight * list.size(), paint);
        //分区竖线
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, gridHeight * list.size(), paint);
        // Section edges at columns 1, 4, 6, 17, 18 and 29; these lines are list.size() rows long.
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 17, 0, gridWidth * 17, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 18, 0, gridWidth * 18, gridHeight * list.size(), paint);

        canvas.drawLine(gridWidth * 29, 0, gridWidth * 29, gridHeight * list.size(), paint);

        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        // Size 23 for all text in the strip.
        paint.setTextSize(getSize(23));
        RectF rectF = new RectF(0, 0, gridWidth, gridHeight);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Baseline that centers text vertically: (bottom + top - fm.bottom - fm.top) / 2; a 40 px
        // row with fm.top -22 and fm.bottom 6 gives (40 + 0 - 6 + 22) / 2 = 28.
        float baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // CENTER alignment makes the x argument the middle of the text, so rectF.centerX() is
        // passed.
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(color.getBottomTv());

        canvas.drawText("次", rectF.centerX(), baseline, paint);
        // Each j writes two cells: the total for number j + 1 in column 6 + j and its first-three
        // tally in column 18 + j; j = 10 writes number 11 in columns 16 and 28.
        for (int j = 0; j < 11; j++) {
            RectF rectFT = new RectF(gridWidth * (j + 6), 0, gridWidth * (j + 7), gridHeight);
            Paint.FontMetricsInt fontMetricsT = paint.getFontMetricsInt();
            float baselineT = (rectFT.bottom + rectFT.top - fontMetricsT.bottom - fontMetricsT.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[j] + "", rectFT.centerX(), baselineT, paint);

            RectF rectFT1 = new RectF(gridWidth * (j + 18), 0, gridWidth * (j + 19), gridHeight);
            Paint.FontMetricsInt fontMetricsT1 = paint.getFontMetricsInt();
            float baselineT1 = (rectFT1.bottom + rectFT1.top - fontMetricsT1.bottom - fontMetricsT1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums1[j] + "", rectFT1.centerX(), baselineT1, paint);
        }
    }

    /**
     * 统计当天各期中各号码出现的次数
     */
    private void initNums() {
        // Today's date from the device clock.
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // yyMMdd gives six digits, compared with the first six characters of each issue number.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyMMdd");
        String format = sdf1.format(date);
        for (BallBean.ListBean b : list) {
            // Each issue number needs at least six characters or substring throws.
            if (format.equals(b.getIssueNumber().substring(0, 6))) {

                numsk[0] = b.getNo1();
                numsk[1] = b.getNo2();
                numsk[2] = b.getNo3();
                numsk[3] = b.getNo4();
                numsk[4] = b.getNo5();
                // Descending sort; 3, 9, 1, 11, 5 become 11, 9, 5, 3, 1.
                Arrays.sort(numsk, new MyComparator());

                // Positions 1 to 3 add to both the total and the first-three tally; a value
                // outside 1 to 11 matches no case and is ignored.
                switch (b.getNo1()) {
                    case 1:
                        ballOneCount++;
                        ballOneFrontCount++;
                        break;
                    case 2:
                        ballTwoCount++;
                        ballTwoFrontCount++;
                        break;
                    case 3:
                        ballThreeCount++;
                        ballThreeFrontCount++;
                        break;
                    case 4:
                        ballFourCount++;
                        ballFourFrontCount++;
                        break;
                    case 5:
                        ballFiveCount++;
                        ballFiveFrontCount++;
                        break;
                    case 6:
                        ballSixCount++;
                        ballSixFrontCount++;
                        break;
                    case 7:
                        ballSevenCount++;
                        ballSevenFrontCount++;
                        break;
                    case 8:
                        ballEightCount++;
                        ballEightFrontCount++;
                        break;
                    case 9:
                        ballNineCount++;
                        ballNineFrontCount++;
                        break;
                    case 10:
                        ballTenCount++;
                        ballTenFrontCount++;
                        break;
                    case 11:
                        ballElevenCount++;
                        ballElevenFrontCount++;
                        break;
                }

                switch (b.getNo2()) {
                    case 1:
                        ballOneCount++;
                        ballOneFrontCount++;
                        break;
                    case 2:
                        ballTwoCount++;
                        ballTwoFrontCount++;
                        break;
                    case 3:
                        ballThreeCount++;
                        ballThreeFrontCount++;
                        break;
                    case 4:
                        ballFourCount++;
                        ballFourFrontCount++;
                        break;
                    case 5:
                        ballFiveCount++;
                        ballFiveFrontCount++;
                        break;
                    case 6:
                        ballSixCount++;
                        ballSixFrontCount++;
                        break;
                    case 7:
                        ballSevenCount++;
                        ballSevenFrontCount++;
                        break;
                    case 8:
                        ballEightCount++;
                        ballEightFrontCount++;
                        break;
                    case 9:
                        ballNineCount++;
                        ballNineFrontCount++;
                        break;
                    case 10:
                        ballTenCount++;
                        ballTenFrontCount++;
                        break;
                    case 11:
                        ballElevenCount++;
                        ballElevenFrontCount++;
                        break;
                }

                switch (b.getNo3()) {
                    case 1:
                        ballOneCount++;
                        ballOneFrontCount++;
                        break;
                    case 2:
                        ballTwoCount++;
                        ballTwoFrontCount++;
                        break;
                    case 3:
                        ballThreeCount++;
                        ballThreeFrontCount++;
                        break;
                    case 4:
                        ballFourCount++;
                        ballFourFrontCount++;
                        break;
                    case 5:
                        ballFiveCount++;
                        ballFiveFrontCount++;
                        break;
                    case 6:
                        ballSixCount++;
                        ballSixFrontCount++;
                        break;
                    case 7:
                        ballSevenCount++;
                        ballSevenFrontCount++;
                        break;
                    case 8:
                        ballEightCount++;
                        ballEightFrontCount++;
                        break;
                    case 9:
                        ballNineCount++;
                        ballNineFrontCount++;
                        break;
                    case 10:
                        ballTenCount++;
                        ballTenFrontCount++;
                        break;
                    case 11:
                        ballElevenCount++;
                        ballElevenFrontCount++;
                        break;
                }

                // Positions 4 and 5 add only to the totals, so a number's total is never below its
                // first-three tally.
                switch (b.getNo4()) {
                    case 1:
                        ballOneCount++;
                        break;
                    case 2:
                        ballTwoCount++;
                        break;
                    case 3:
                        ballThreeCount++;
                        break;
                    case 4:
                        ballFourCount++;
                        break;
                    case 5:
                        ballFiveCount++;
                        break;
                    case 6:
                        ballSixCount++;
                        break;
                    case 7:
                        ballSevenCount++;
                        break;
                    case 8:
                        ballEightCount++;
                        break;
                    case 9:
                        ballNineCount++;
                        break;
                    case 10:
                        ballTenCount++;
                        break;
                    case 11:
                        ballElevenCount++;
                        break;
                }

                switch (b.getNo5()) {
                    case 1:
                        ballOneCount++;

                        break;
                    case 2:
                        ballTwoCount++;

                        break;
                    case 3:
                        ballThreeCount++;

                        break;
                    case 4:
                        ballFourCount++;

                        break;
                    case 5:
                        ballFiveCount++;

                        break;
                    case 6:
                        ballSixCount++;

                        break;
                    case 7:
                        ballSevenCount++;

                        break;
                    case 8:
                        ballEightCount++;

                        break;
                    case 9:
                        ballNineCount++;

                        break;
                    case 10:
                        ballTenCount++;

                        break;
                    case 11:
                        ballElevenCount++;

                        break;
                }
            }
        }
        // Copied into arrays indexed by number minus 1 so onDraw can loop over them.
        nums[0] = ballOneCount;
        nums[1] = ballTwoCount;
        nums[2] = ballThreeCount;
        nums[3] = ballFourCount;
        nums[4] = ballFiveCount;
        nums[5] = ballSixCount;
        nums[6] = ballSevenCount;
        nums[7] = ballEightCount;
        nums[8] = ballNineCount;
        nums[9] = ballTenCount;
        nums[10] = ballElevenCount;

        nums1[0] = ballOneFrontCount;
        nums1[1] = ballTwoFrontCount;
        nums1[2] = ballThreeFrontCount;
        nums1[3] = ballFourFrontCount;
        nums1[4] = ballFiveFrontCount;
        nums1[5] = ballSixFrontCount;
        nums1[6] = ballSevenFrontCount;
        nums1[7] = ballEightFrontCount;
        nums1[8] = ballNineFrontCount;
        nums1[9] = ballTenFrontCount;
        nums1[10] = ballElevenFrontCount;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();

        // 30 columns; an 1800 px width gives 60 px columns.
        gridWidth = viewWidth / 30;
        // Row height is width / 45 and the view is one row tall; for 1800 px that is 40 px.
        gridHeight = viewWidth / 45;

        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    private void setUp() {

        // The Context must be a TrendActivity or the cast throws; a skin outside 1 to 5 leaves
        // color unchanged, and case 5 is last so it needs no break.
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
        }
    }

    private float getSize(int i) {
        // Display height times size over 1080 in integer math, with 11 when that is under 10;
        // height 720 and size 23 give 15.
        return screenWidth * i / 1080 < 10 ? 11 : i * screenWidth / 1080;

    }

    private class MyComparator implements Comparator<Integer> {
        /**
         * 按元素从大到小降序排序
         */
        @Override
        public int compare(Integer o1, Integer o2) {
            // Returning 1 when o1 is smaller puts larger values first; equal values give 0.
            if (o1 < o2) {
                return 1;
            } else if (o1 > o2) {
                return -1;
            }
            return 0;
        }
    }
}
