/*
 * Draws a one-row tally strip of how often each number and each span appeared in today's
 * 11-choose-5 draws. The tallies are computed once, in the constructor, from the draw list that
 * BallManager holds when the view is created; later draws only paint the stored nums array. A draw
 * counts as today's when the first six characters of its issue number equal today's date formatted
 * as yyMMdd. onMeasure sets the column and row size that onDraw then uses, and the colour skin is
 * chosen on each draw from the hosting TrendActivity.
 */
package com.fentero.lotterytelevision.view.eleven5.style13;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 今日出现次数统计
 */
public class BottomView extends View {
    Context context;
    int screenWidth;
    /**
     * Per-number and per-span counters filled by initNums. "front" counts numbers 1–11 in the
     * first three positions, "all" counts them in all five, frontGap counts the span of the first
     * three (2–10), and endGap counts the span of all five (4–10).
     */
    int front1Count, front2Count, front3Count, front4Count, front5Count, front6Count, front7Count,
            front8Count, front9Count, front10Count, front11Count,
            frontGap2Count, frontGap3Count, frontGap4Count, frontGap5Count, frontGap6Count, frontGap7Count,
            frontGap8Count, frontGap9Count, frontGap10Count,
            all1Count, all2Count, all3Count, all4Count, all5Count, all6Count, all7Count, all8Count, all9Count,
            all10Count, all11Count,
            endGap4Count, endGap5Count, endGap6Count, endGap7Count, endGap8Count, endGap9Count, endGap10Count;
    float gridWidth;
    float gridHeight;
    float viewHeight;
    float viewWidth;
    ColorManager color;
    /**
     * Taken when the view is built, before the constructor body runs, so initNums can iterate it
     * at once.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    int colorSkin = 1;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    /**
     * Holds 38 counters in draw order: front 1–11, then frontGap 2–10, then all 1–11, then endGap
     * 4–10.
     */
    int[] nums = new int[38];
    /**
     * Scratch buffers reused for each matching draw: numsk holds all five numbers and qiansan the
     * first three, and each is sorted before its span is taken.
     */
    Integer[] numsk = new Integer[5];
    Integer[] qiansan = new Integer[3];

    public BottomView(Context context) {
        super(context);
        this.context = context;
        // Counts are computed here and only here, so a view shows the data from its construction
        // time until a new view is created.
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
        setUp();
        // Reads the display height; getSize scales font sizes against it, taking 1080 as the
        // reference.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        Typeface typeface2 = Typeface.DEFAULT;
        paint.setTypeface(typeface2);
        paint.setTextSize(getSize(22));
        // Negative letter spacing squeezes the digits so multi-digit counts fit in narrow cells;
        // the setter only exists from Lollipop, so older devices draw with default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setLetterSpacing(-0.15f);
        }
        //画背景
        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        //画名称
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "次", paint);

        //画竖线
        paint.setColor(color.getfBShuX());
        // Draws a divider at each of the 41 inner boundaries of the 42 columns set in onMeasure.
        for (int i = 1; i < 42; i++) {
            canvas.drawLine(i * gridWidth, 0, i * gridWidth, gridHeight, paint);
        }

        //画数据
        paint.setColor(color.getBottomTv());
        for (int i = 0; i < nums.length; i++) {
            // Counter i goes into column i + 4, so the 38 counters fill columns 4 to 41, and
            // columns 1–3 stay empty between the "次" label and the data.
            canvasUtil.drawText((i + 4) * gridWidth, 0, (i + 5) * gridWidth, gridHeight, nums[i] + "", paint);
        }

    }




    /**
     * Each matching draw adds to the counters. A number outside 1–11 or a span outside the listed
     * cases matches no case and counts nowhere, and an empty list or no draw today leaves all 38
     * counts at zero.
     */
    private void initNums() {
        Date date = new Date();
        Calendar ca = new GregorianCalendar();
        ca.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        // Today's date in the same two-digit-year form as the leading six characters of an issue
        // number, so a plain string comparison selects today's draws.
        String dateToday = df.format(date);
        for (BallBean.ListBean ball : list) {
            // Assumes each issue number has at least six characters; a shorter one makes substring
            // throw.
            String issue = ball.getIssueNumber().substring(0, 6);
            if (dateToday.equals(issue)) {
                numsk[0] = ball.getNo1();
                numsk[1] = ball.getNo2();
                numsk[2] = ball.getNo3();
                numsk[3] = ball.getNo4();
                numsk[4] = ball.getNo5();

                qiansan[0] = ball.getNo1();
                qiansan[1] = ball.getNo2();
                qiansan[2] = ball.getNo3();
                // MyComparator sorts in descending order, so index 0 holds the largest value and
                // the last index the smallest; their difference is the span.
                Arrays.sort(numsk, new MyComparator());
                Arrays.sort(qiansan, new MyComparator());
                // The first three positions add to both the front and the all counters; positions
                // four and five add only to the all counters further down.
                switch (ball.getNo1()) {
                    case 1:
                        front1Count++;
                        all1Count++;
                        break;
                    case 2:
                        front2Count++;
                        all2Count++;
                        break;
                    case 3:
                        front3Count++;
                        all3Count++;
                        break;
                    case 4:
                        front4Count++;
                        all4Count++;
                        break;
                    case 5:
                        front5Count++;
                        all5Count++;
                        break;
                    case 6:
                        front6Count++;
                        all6Count++;
                        break;
                    case 7:
                        front7Count++;
                        all7Count++;
                        break;
                    case 8:
                        front8Count++;
                        all8Count++;
                        break;
                    case 9:
                        front9Count++;
                        all9Count++;
                        break;
                    case 10:
                        front10Count++;
                        all10Count++;
                        break;
                    case 11:
                        front11Count++;
                        all11Count++;
                        break;
                }
                switch (ball.getNo2()) {
                    case 1:
                        front1Count++;
                        all1Count++;
                        break;
                    case 2:
                        front2Count++;
                        all2Count++;
                        break;
                    case 3:
                        front3Count++;
                        all3Count++;
                        break;
                    case 4:
                        front4Count++;
                        all4Count++;
                        break;
                    case 5:
                        front5Count++;
                        all5Count++;
                        break;
                    case 6:
                        front6Count++;
                        all6Count++;
                        break;
                    case 7:
                        front7Count++;
                        all7Count++;
                        break;
                    case 8:
                        front8Count++;
                        all8Count++;
                        break;
                    case 9:
                        front9Count++;
                        all9Count++;
                        break;
                    case 10:
                        front10Count++;
                        all10Count++;
                        break;
                    case 11:
                        front11Count++;
                        all11Count++;
                        break;
                }
                switch (ball.getNo3()) {
                    case 1:
                        front1Count++;
                        all1Count++;
                        break;
                    case 2:
                        front2Count++;
                        all2Count++;
                        break;
                    case 3:
                        front3Count++;
                        all3Count++;
                        break;
                    case 4:
                        front4Count++;
                        all4Count++;
                        break;
                    case 5:
                        front5Count++;
                        all5Count++;
                        break;
                    case 6:
                        front6Count++;
                        all6Count++;
                        break;
                    case 7:
                        front7Count++;
                        all7Count++;
                        break;
                    case 8:
                        front8Count++;
                        all8Count++;
                        break;
                    case 9:
                        front9Count++;
                        all9Count++;
                        break;
                    case 10:
                        front10Count++;
                        all10Count++;
                        break;
                    case 11:
                        front11Count++;
                        all11Count++;
                        break;
                }

                // Span of the first three: for 3, 7, 11, the sorted order is 11, 7, 3, so the span
                // is 8 and frontGap8Count goes up. A span of 2 is the smallest case counted.
                switch ((Math.abs(qiansan[0] - qiansan[2]))) {
                    case 2:
                        frontGap2Count++;
                        break;
                    case 3:
                        frontGap3Count++;
                        break;
                    case 4:
                        frontGap4Count++;
                        break;
                    case 5:
                        frontGap5Count++;
                        break;
                    case 6:
                        frontGap6Count++;
                        break;
                    case 7:
                        frontGap7Count++;
                        break;
                    case 8:
                        frontGap8Count++;
                        break;
                    case 9:
                        frontGap9Count++;
                        break;
                    case 10:
                        frontGap10Count++;
                        break;

                }

                // Span of all five: for 2, 5, 6, 9, 11, the span is 11 − 2 = 9, so endGap9Count
                // goes up. Counting starts at span 4.
                switch ((Math.abs(numsk[0] - numsk[4]))) {
                    case 4:
                        endGap4Count++;
                        break;
                    case 5:
                        endGap5Count++;
                        break;
                    case 6:
                        endGap6Count++;
                        break;
                    case 7:
                        endGap7Count++;
                        break;
                    case 8:
                        endGap8Count++;
                        break;
                    case 9:
                        endGap9Count++;
                        break;
                    case 10:
                        endGap10Count++;
                        break;

                }

                // Only the all counters change here, so a number counts toward front when it is in
                // positions 1–3 and toward all in any position.
                switch (ball.getNo4()) {
                    case 1:
                        all1Count++;
                        break;
                    case 2:
                        all2Count++;
                        break;
                    case 3:
                        all3Count++;
                        break;
                    case 4:
                        all4Count++;
                        break;
                    case 5:
                        all5Count++;
                        break;
                    case 6:
                        all6Count++;
                        break;
                    case 7:
                        all7Count++;
                        break;
                    case 8:
                        all8Count++;
                        break;
                    case 9:
                        all9Count++;
                        break;
                    case 10:
                        all10Count++;
                        break;
                    case 11:
                        all11Count++;
                        break;
                }
                switch (ball.getNo5()) {
                    case 1:
                        all1Count++;
                        break;
                    case 2:
                        all2Count++;
                        break;
                    case 3:
                        all3Count++;
                        break;
                    case 4:
                        all4Count++;
                        break;
                    case 5:
                        all5Count++;
                        break;
                    case 6:
                        all6Count++;
                        break;
                    case 7:
                        all7Count++;
                        break;
                    case 8:
                        all8Count++;
                        break;
                    case 9:
                        all9Count++;
                        break;
                    case 10:
                        all10Count++;
                        break;
                    case 11:
                        all11Count++;
                        break;
                }
            }
        }
        // Copied into nums in the same order as the chart's column groups, since onDraw places
        // nums by index alone.
        nums[0] = front1Count;
        nums[1] = front2Count;
        nums[2] = front3Count;
        nums[3] = front4Count;
        nums[4] = front5Count;
        nums[5] = front6Count;
        nums[6] = front7Count;
        nums[7] = front8Count;
        nums[8] = front9Count;
        nums[9] = front10Count;
        nums[10] = front11Count;
        nums[11] = frontGap2Count;
        nums[12] = frontGap3Count;
        nums[13] = frontGap4Count;
        nums[14] = frontGap5Count;
        nums[15] = frontGap6Count;
        nums[16] = frontGap7Count;
        nums[17] = frontGap8Count;
        nums[18] = frontGap9Count;
        nums[19] = frontGap10Count;
        nums[20] = all1Count;
        nums[21] = all2Count;
        nums[22] = all3Count;
        nums[23] = all4Count;
        nums[24] = all5Count;
        nums[25] = all6Count;
        nums[26] = all7Count;
        nums[27] = all8Count;
        nums[28] = all9Count;
        nums[29] = all10Count;
        nums[30] = all11Count;
        nums[31] = endGap4Count;
        nums[32] = endGap5Count;
        nums[33] = endGap6Count;
        nums[34] = endGap7Count;
        nums[35] = endGap8Count;
        nums[36] = endGap9Count;
        nums[37] = endGap10Count;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The width is split into 42 columns, and the row height is width / 45 so it matches the
        // rows of the other chart parts; at width 1890 a cell is 45 wide and 42 high.
        gridWidth = viewWidth / 42;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        // Forces the view to exactly one row high, and the int cast truncates any fraction.
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity. Skins 1–5 choose a colour manager, and any other
        // value leaves color unchanged.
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
                color = new ColorT();
                break;
            case 5:
                color = PinkColorManager.getInstance();
                break;

        }
    }

    /**
     * Orders Integers from largest to smallest by returning 1 when the first one is smaller; equal
     * values compare as 0.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer d1, Integer d2) {
            if (d1 < d2) {
                return 1;
            } else if (d1 > d2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    private float getSize(int size) {
        // Scales a 1080-based size with integer arithmetic and uses 11 whenever the scaled value
        // is below 10; at height 720, 22 becomes 14.
        int x = (screenWidth * size) / 1080;
        return x < 10 ? 11f : (size * screenWidth) / 1080;
    }

    /**
     * Skin 4 supplies only the line, background and text colours this strip uses, and a fresh
     * instance is created on each draw that selects it.
     */
    class ColorT extends ColorManager {
        ColorT() {
            super();
            setfBHengX("#CCCCCC");
            setfBShuX("#CCCCCC");
            setBottomBg("#FFFBFC7D");
            setBottomTv("#000000");
        }
    }
}
