/*
 * Draws a one-row, 92-column footer for a trend chart with today's counts in four groups: each
 * number 1 to 6, each sum 3 to 18, each spread 0 to 5, and small, big, odd and even sums. initNums
 * computes the counts once in the constructor from BallManager's list, so later draws show the
 * list as it was when the view was built. onDraw first resolves the color scheme from the hosting
 * activity's skin through setUp and a text scale from the display, then paints grid lines and
 * centered counts. onMeasure makes the row width/45 tall.
 */
package com.fentero.lotterytelevision.view.kuai3.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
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

    /**
     * The width is split into this many narrow columns, and the four count groups fill columns 12
     * to 29, 30 to 61, 62 to 79 and 80 to 91.
     */
    int column = 92;

    /**
     * Field initializers run before the constructor body, so the list is already set when initNums
     * reads it.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    int screenWidth;

    int colorSkin = 1;

    ColorManager color;

    // 第一个格子分布
    int oneCount, twoCount, threeCount, fourCount, fiveCount, sixCount;
    /**
     * Arrays hold the counters in drawing order: num_fb[i] for number i+1, num_hz[i] for sum i+3,
     * num_kd[i] for spread i, and num_sx as small, big, odd, even.
     */
    int[] num_fb = new int[6];

    //第二个格子分布
    int sum3Count, sum4Count, sum5Count, sum6Count, sum7Count, sum8Count, sum9Count, sum10Count,
            sum11Count, sum12Count, sum13Count, sum14Count, sum15Count, sum16Count, sum17Count, sum18Count;
    int[] num_hz = new int[16];

    //第三个格子分部
    int spread0Count, spread1Count, spread2Count, spread3Count, spread4Count, spread5Count;
    int[] num_kd = new int[6];

    // 第四个格子分布
    int smallSumCount, bigSumCount, oddSumCount, evenSumCount;
    int[] num_sx = new int[4];

    //三个数排序用
    Integer[] nums_kd = new Integer[3];

    /**
     * onDraw dereferences this reference to reach the window manager, so the view must be created
     * while ActivityManager can return a HomePageActivity.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    Context context;

    public BottomView(Context context) {
        super(context);
        this.context = context;
        // Counting happens only here, once per instance; the counter fields start at zero and
        // nothing resets them, so showing later draws takes a new view.
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNums();
    }

    @SuppressLint("SimpleDateFormat")
    private void initNums() {
        Date date = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyMMdd");
        String startTime = dateformat1.format(date);

        for (BallBean.ListBean bean : list) {
            // A draw counts only if its issue number's first six characters equal today's yyMMdd
            // date, and records whose first number is 0 are skipped.
            if (startTime.equals(bean.getIssueNumber().substring(0, 6))) {
                if (bean.getNo1() != 0) {
                    nums_kd[0] = bean.getNo1();
                    nums_kd[1] = bean.getNo2();
                    nums_kd[2] = bean.getNo3();

                    // MyComparator sorts descending, so nums_kd[0] is the largest number and
                    // nums_kd[2] the smallest.
                    Arrays.sort(nums_kd, new MyComparator());
                    int sum = bean.getNo1() + bean.getNo2()+ bean.getNo3();

                    // Each of the three positions adds one to the counter for its value; values
                    // outside 1 to 6 match no case and are not counted.
                    switch (bean.getNo1()) {
                        case 1:
                            ++oneCount;
                            break;
                        case 2:
                            ++twoCount;
                            break;
                        case 3:
                            ++threeCount;
                            break;
                        case 4:
                            ++fourCount;
                            break;
                        case 5:
                            ++fiveCount;
                            break;
                        case 6:
                            ++sixCount;
                            break;
                    }

                    switch (bean.getNo2()) {
                        case 1:
                            ++oneCount;
                            break;
                        case 2:
                            ++twoCount;
                            break;
                        case 3:
                            ++threeCount;
                            break;
                        case 4:
                            ++fourCount;
                            break;
                        case 5:
                            ++fiveCount;
                            break;
                        case 6:
                            ++sixCount;
                            break;
                    }

                    switch (bean.getNo3()) {
                        case 1:
                            ++oneCount;
                            break;
                        case 2:
                            ++twoCount;
                            break;
                        case 3:
                            ++threeCount;
                            break;
                        case 4:
                            ++fourCount;
                            break;
                        case 5:
                            ++fiveCount;
                            break;
                        case 6:
                            ++sixCount;
                            break;
                    }

                    // Sums outside 3 to 18 match no case and are not counted.
                    switch (sum) {
                        case 3:
                            ++sum3Count;
                            break;
                        case 4:
                            ++sum4Count;
                            break;
                        case 5:
                            ++sum5Count;
                            break;
                        case 6:
                            ++sum6Count;
                            break;
                        case 7:
                            ++sum7Count;
                            break;
                        case 8:
                            ++sum8Count;
                            break;
                        case 9:
                            ++sum9Count;
                            break;
                        case 10:
                            ++sum10Count;
                            break;
                        case 11:
                            ++sum11Count;
                            break;
                        case 12:
                            ++sum12Count;
                            break;
                        case 13:
                            ++sum13Count;
                            break;
                        case 14:
                            ++sum14Count;
                            break;
                        case 15:
                            ++sum15Count;
                            break;
                        case 16:
                            ++sum16Count;
                            break;
                        case 17:
                            ++sum17Count;
                            break;
                        case 18:
                            ++sum18Count;
                            break;
                    }

                    // The spread is largest minus smallest; for example, draw 2,5,3 sorts to 5,3,2
                    // and adds to spread3Count.
                    switch (nums_kd[0] - nums_kd[2]) {
                        case 0:
                            ++spread0Count;
                            break;
                        case 1:
                            ++spread1Count;
                            break;
                        case 2:
                            ++spread2Count;
                            break;
                        case 3:
                            ++spread3Count;
                            break;
                        case 4:
                            ++spread4Count;
                            break;
                        case 5:
                            ++spread5Count;
                            break;
                    }


                    // Sums 11 to 18 count as big and 3 to 10 as small; draw 2,5,3 has sum 10, so
                    // it counts as small and even.
                    if (sum >= 11) {
                        ++bigSumCount;
                    } else {
                        ++smallSumCount;

                    }

                    if (sum % 2 == 0) {
                        ++evenSumCount;
                    } else {
                        ++oddSumCount;
                    }
                }
            }
        }

        //给第一个格子的次数赋值
        num_fb[0] = oneCount;
        num_fb[1] = twoCount;
        num_fb[2] = threeCount;
        num_fb[3] = fourCount;
        num_fb[4] = fiveCount;
        num_fb[5] = sixCount;


        //给第二个格子的次数赋值
        num_hz[0] = sum3Count;
        num_hz[1] = sum4Count;
        num_hz[2] = sum5Count;
        num_hz[3] = sum6Count;
        num_hz[4] = sum7Count;
        num_hz[5] = sum8Count;
        num_hz[6] = sum9Count;
        num_hz[7] = sum10Count;
        num_hz[8] = sum11Count;
        num_hz[9] = sum12Count;
        num_hz[10] = sum13Count;
        num_hz[11] = sum14Count;
        num_hz[12] = sum15Count;
        num_hz[13] = sum16Count;
        num_hz[14] = sum17Count;
        num_hz[15] = sum18Count;

        //给第三个格子的次数赋值
        num_kd[0] = spread0Count;
        num_kd[1] = spread1Count;
        num_kd[2] = spread2Count;
        num_kd[3] = spread3Count;
        num_kd[4] = spread4Count;
        num_kd[5] = spread5Count;


        //给第四个格子的次数赋值
        num_sx[0] = smallSumCount;
        num_sx[1] = bigSumCount;
        num_sx[2] = oddSumCount;
        num_sx[3] = evenSumCount;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run before color is read below; when colorSkin is outside 1 to 5, color keeps
        // whatever value it had before.
        setUp();
        // screenWidth is taken from the default display's height and feeds getSize, so it must be
        // set before the text size below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        paint.setColor(color.getfBHengX());
        // The top border spans the full width because gridWidth * column equals viewWidth.
        canvas.drawLine(0, 0, gridWidth * column, 0, paint);

        // These lines fall every 3 columns at 3 through 30, every 2 columns at 32 through 62, and
        // every 3 columns at 65 through 92; the lines at 12, 30, 62 and 80 below mark the group
        // edges.
        for (int i = 1; i < 11; i++) {
            canvas.drawLine(gridWidth * 3 * i, 0, gridWidth * 3 * i, gridHeight, paint);
        }

        for (int i = 1; i < 17; i++) {
            canvas.drawLine(gridWidth * 30 + gridWidth * 2 * i, 0, gridWidth * 30 + gridWidth * 2 * i, gridHeight, paint);
        }

        for (int i = 1; i < 11; i++) {
            canvas.drawLine(gridWidth * 62 + gridWidth * 3 * i, 0, gridWidth * 62 + gridWidth * 3 * i, gridHeight, paint);
        }

        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, gridHeight, paint);
        canvas.drawLine(gridWidth * 30, 0, gridWidth * 30, gridHeight, paint);
        canvas.drawLine(gridWidth * 62, 0, gridWidth * 62, gridHeight, paint);
        canvas.drawLine(gridWidth * 80, 0, gridWidth * 80, gridHeight, paint);

        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(23));
        paint.setColor(color.getBottomTv());
        // "次" occupies columns 0 to 2; columns 3 to 11 get separators but no text.
        RectF rect = new RectF(0, 0, gridWidth * 3, gridHeight);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers the text vertically: with a rect from 0 to 40 and font metrics top -30 and
        // bottom 8, baseline = (40 + 0 - 8 + 30) / 2 = 31.
        float baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("次", rect.centerX(), baseline, paint);

        //第一段
        for (int i = 0; i < 6; i++) {
            // Each number count sits in a 3-column cell from column 12, so number 6 ends at column
            // 30.
            RectF rect1 = new RectF(gridWidth * 12 + i * gridWidth * 3, 0, gridWidth * 12 + (i + 1) * gridWidth * 3, gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rect1.bottom + rect1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_fb[i] + "", rect1.centerX(), baseline1, paint);
        }

        //第二段
        for (int i = 0; i < 16; i++) {
            // Sum counts use 2-column cells from column 30, so sum 18 ends at column 62.
            RectF rect1 = new RectF(gridWidth * 30 + i * gridWidth * 2, 0, gridWidth * 30 + (i + 1) * gridWidth * 2, gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rect1.bottom + rect1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_hz[i] + "", rect1.centerX(), baseline1, paint);
        }


        //第三段
        for (int i = 0; i < 6; i++) {
            // Spread counts use 3-column cells from column 62 to 80.
            RectF rect1 = new RectF(gridWidth * 62 + i * gridWidth * 3, 0, gridWidth * 62 + (i + 1) * gridWidth * 3, gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rect1.bottom + rect1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_kd[i] + "", rect1.centerX(), baseline1, paint);
        }

        //第四段
        for (int i = 0; i < 4; i++) {
            // Small, big, odd and even take four 3-column cells from column 80 to 92.
            RectF rect1 = new RectF(gridWidth * 80 + i * gridWidth * 3, 0, gridWidth * 80 + (i + 1) * gridWidth * 3, gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rect1.bottom + rect1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_sx[i] + "", rect1.centerX(), baseline1, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // gridHeight also comes from the width, so the row is width/45 tall whatever the parent
        // offers; a width of 1840 gives 20-pixel columns and a row about 40.9 pixels tall.
        gridWidth = viewWidth / (float) column;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // Casting the context means this view must live in a TrendActivity; skin values 1 to 5
        // pick one of five color managers through getInstance.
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
            default:
        }
    }

    private float getSize(int s) {
        // Integer arithmetic scales s by screenWidth/1080 with a floor of 11: with screenWidth
        // 1080, getSize(23) is 23; with 360, 23 × 360 / 1080 = 7, which is below 10, so 11 is
        // used.
        return screenWidth * s / 1080 < 10 ? 11 : s * screenWidth / 1080;
    }

    /**
     * Orders Integers from largest to smallest, the reverse of natural order, which puts the
     * maximum first in nums_kd for the spread.
     */
    class MyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1 < o2) {
                return 1;
            } else if (o1 > o2) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
