/*
 * Draws the one-row footer of an 11-pick-5 trend chart, showing today's hit statistics. Both
 * constructors run initNums once. It filters the shared draw list down to issues whose first six
 * characters match today's yyMMdd string. For those draws it counts, for each number 1–11, how
 * often it appeared at all and how often in the first, second and third position. It also counts
 * the span between the largest and smallest ball. The 51 results land in nums, and onDraw only
 * paints them across a 53-column grid, using a ColorManager chosen from the activity's colorSkin.
 * Draws added after construction are not counted.
 */
package com.fentero.lotterytelevision.view.eleven5.style12;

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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {
    // 数据源
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    // 界面参数
    int colorSkin = 1;
    /**
     * Holds the display height read in onDraw; getSize scales text against it.
     */
    int screenWidth;
    float gridHeight;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    ColorManager color;
    CanvasUtil canvasUtil;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    // 数据


    int[] nums = new int[51];
    /**
     * Counters are filled only by initNums and then copied into nums; the suffix is the ball
     * number, or the span for gapCount.
     */
    int totalCount1, totalCount2, totalCount3;
    int totalCount4, totalCount5, totalCount6;
    int totalCount7, totalCount8, totalCount9;
    int totalCount10, totalCount11, firstBallCount1;
    int firstBallCount2, firstBallCount3, firstBallCount4;
    int firstBallCount5, firstBallCount6, firstBallCount7;
    int firstBallCount8, firstBallCount9, firstBallCount10;
    int firstBallCount11, secondBallCount1, secondBallCount2;
    int secondBallCount3, secondBallCount4, secondBallCount5;
    int secondBallCount6, secondBallCount7, secondBallCount8;
    int secondBallCount9, secondBallCount10, secondBallCount11;
    int thirdBallCount1, thirdBallCount2, thirdBallCount3;
    int thirdBallCount4, thirdBallCount5, thirdBallCount6;
    int thirdBallCount7, thirdBallCount8, thirdBallCount9;
    int thirdBallCount10, thirdBallCount11, gapCount4;
    int gapCount5, gapCount6, gapCount7;
    int gapCount8, gapCount9, gapCount10;
    /**
     * Uses boxed Integer because Arrays.sort with a Comparator needs an object array. It holds the
     * five balls of the draw currently being counted.
     */
    Integer[] numsk = new Integer[5];
    int[] nums1 = new int[11];


    /**
     * Counting happens here, not in onDraw, so redraws reuse the same figures.
     */
    public BottomView(Context context) {
        super(context);
        this.context = context;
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
        // setUp must run before any color getter is called. Otherwise color is still null on the
        // first draw.
        canvasUtil = new CanvasUtil(canvas);
        setUp();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(getSize(22));
        // setLetterSpacing exists only from API 21. Older devices keep the default spacing, and
        // the negative value tightens multi-digit counts in narrow cells.
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(-0.15f);
        }
        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        paint.setColor(color.getBottomTv());

        // Column 0 carries the row label; every other cell is a count.
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "次", paint);
        paint.setColor(color.getfBShuX());
        // Dividers run at columns 1 to 52, one at each inner cell edge of the 53-column grid.
        for (int i = 1; i < 53; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }

        paint.setColor(color.getBottomTv());
        // Indexes 0–10 go to columns 1–11. Later indexes shift by two, so column 12 stays empty as
        // a gap between the totals and the positional counts. Example: nums[11] lands in column 13
        // and nums[50] in column 52, the last column.
        for (int j = 0; j < nums.length; j++) {
            if (j < 11) {
                canvasUtil.drawText(gridWidth * (j + 1), 0, gridWidth * (j + 2), gridHeight, "" + nums[j], paint);
            } else {
                canvasUtil.drawText(gridWidth * (j + 2), 0, gridWidth * (j + 3), gridHeight, "" + nums[j], paint);
            }

        }
    }

    @SuppressLint("SimpleDateFormat")
    private void initNums() {

        // The current time is formatted as yyMMdd so it can be compared with the leading six
        // characters of each issue number.
        Date date = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        DateFormat dateFormat = new SimpleDateFormat("yyMMdd");
        String dateNowStr = dateFormat.format(date);
        for (BallBean.ListBean lb : list) {
            // Only issues from the current day are counted. An issue number shorter than six
            // characters throws StringIndexOutOfBoundsException from substring.
            if (dateNowStr.equals(lb.getIssueNumber().substring(0, 6))) {
                numsk[0] = lb.getNo1();
                numsk[1] = lb.getNo2();
                numsk[2] = lb.getNo3();
                numsk[3] = lb.getNo4();
                numsk[4] = lb.getNo5();
                // Sorting with MyComparator orders the five balls largest first, so index 0 is the
                // maximum and index 4 the minimum.
                Arrays.sort(numsk, new MyComparator());
                // Each of the first three positions adds to both the overall total for that number
                // and that position's own counter. A value outside 1–11 matches no case and is
                // skipped.
                switch (lb.getNo1()) {
                    case 1:
                        totalCount1++;
                        firstBallCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        firstBallCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        firstBallCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        firstBallCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        firstBallCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        firstBallCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        firstBallCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        firstBallCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        firstBallCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        firstBallCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        firstBallCount11++;
                        break;
                }
                switch (lb.getNo2()) {
                    case 1:
                        totalCount1++;
                        secondBallCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        secondBallCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        secondBallCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        secondBallCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        secondBallCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        secondBallCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        secondBallCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        secondBallCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        secondBallCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        secondBallCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        secondBallCount11++;
                        break;
                }
                switch (lb.getNo3()) {
                    case 1:
                        totalCount1++;
                        thirdBallCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        thirdBallCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        thirdBallCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        thirdBallCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        thirdBallCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        thirdBallCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        thirdBallCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        thirdBallCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        thirdBallCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        thirdBallCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        thirdBallCount11++;
                        break;
                }
                // The fourth and fifth balls feed only the overall totals, since positional counts
                // are kept for the first three positions alone.
                switch (lb.getNo4()) {
                    case 1:
                        totalCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        break;
                }
                switch (lb.getNo5()) {
                    case 1:
                        totalCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        break;
                }

                // numsk is sorted descending, so this is the span between the largest and smallest ball
                switch (Math.abs(numsk[0] - numsk[4])) {
                    case 4:
                        gapCount4++;
                        break;
                    case 5:
                        gapCount5++;
                        break;
                    case 6:
                        gapCount6++;
                        break;
                    case 7:
                        gapCount7++;
                        break;
                    case 8:
                        gapCount8++;
                        break;
                    case 9:
                        gapCount9++;
                        break;
                    case 10:
                        gapCount10++;
                        break;

                }
            }
        }

        // Copies the counters in the order onDraw expects, as described for nums. Changing this
        // order moves values to different columns.
        nums[0] = totalCount1;
        nums[1] = totalCount2;
        nums[2] = totalCount3;
        nums[3] = totalCount4;
        nums[4] = totalCount5;
        nums[5] = totalCount6;
        nums[6] = totalCount7;
        nums[7] = totalCount8;
        nums[8] = totalCount9;
        nums[9] = totalCount10;
        nums[10] = totalCount11;
        nums[11] = firstBallCount1;
        nums[12] = firstBallCount2;
        nums[13] = firstBallCount3;
        nums[14] = firstBallCount4;
        nums[15] = firstBallCount5;
        nums[16] = firstBallCount6;
        nums[17] = firstBallCount7;
        nums[18] = firstBallCount8;
        nums[19] = firstBallCount9;
        nums[20] = firstBallCount10;
        nums[21] = firstBallCount11;
        nums[22] = secondBallCount1;
        nums[23] = secondBallCount2;
        nums[24] = secondBallCount3;
        nums[25] = secondBallCount4;
        nums[26] = secondBallCount5;
        nums[27] = secondBallCount6;
        nums[28] = secondBallCount7;
        nums[29] = secondBallCount8;
        nums[30] = secondBallCount9;
        nums[31] = secondBallCount10;
        nums[32] = secondBallCount11;
        nums[33] = thirdBallCount1;
        nums[34] = thirdBallCount2;
        nums[35] = thirdBallCount3;
        nums[36] = thirdBallCount4;
        nums[37] = thirdBallCount5;
        nums[38] = thirdBallCount6;
        nums[39] = thirdBallCount7;
        nums[40] = thirdBallCount8;
        nums[41] = thirdBallCount9;
        nums[42] = thirdBallCount10;
        nums[43] = thirdBallCount11;
        nums[44] = gapCount4;
        nums[45] = gapCount5;
        nums[46] = gapCount6;
        nums[47] = gapCount7;
        nums[48] = gapCount8;
        nums[49] = gapCount9;
        nums[50] = gapCount10;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Example: width 1920 gives gridWidth ≈36.23 across 53 columns. gridHeight is ≈42.67, the
        // same row height as the header view for the same width, and the view is one row tall.
        gridWidth = viewWidth / 53;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        setMeasuredDimension((int) (viewWidth), (int) (gridHeight));
    }

    private void setUp() {
        // The context must be a TrendActivity. Skin 4 uses the local ColorT instead of a shared
        // manager, built anew on each draw; values outside 1–5 leave color unchanged.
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

    private float getSize(int i) {
        // Same truncating integer scaling as the header: a height of 1080 with i = 22 gives 22,
        // and any result under 10 is raised to 11.
        if (screenWidth * i / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * i / 1080;
        }
    }

    /**
     * Sets fixed colors through the ColorManager setters. Of these, onDraw reads only fBShuX,
     * BottomBg and BottomTv.
     */
    class ColorT extends ColorManager {

        ColorT() {
            setfBHengX("#CCCCCC");
            setfBShuX("#CCCCCC");
            setBottomBg("#FFFBFC7D");
            setBottomTv("#000000");
        }
    }

    /**
     * Reverses natural Integer order, so Arrays.sort yields descending order. The span calculation
     * relies on the extremes sitting at indexes 0 and 4.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer lhs, Integer rhs) {
            if (lhs < rhs)
                return 1;
            if (lhs > rhs)
                return -1;
            return 0;
        }

    }
}
