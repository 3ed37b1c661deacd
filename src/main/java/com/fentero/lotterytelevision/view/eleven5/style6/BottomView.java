/*
 * Draws a one-row summary strip that shows, for each lottery number 1 to 11, how often it appeared
 * in draws whose issue number starts with today's date in yyMMdd form. The constructor runs
 * initNums once, which scans BallManager's list and fills nums (counts over all five drawn
 * positions) and nums1 (counts over the first three positions only). onMeasure derives the cell
 * size from the measured width. onDraw picks a colour scheme from the hosting TrendActivity, draws
 * the grid lines, and writes the counts into two blocks of eleven cells. The divider columns are
 * the same ones TitleView uses, so the two views line up vertically.
 */
package com.fentero.lotterytelevision.view.eleven5.style6;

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

    float viewWidth;
    float viewHeight;



    /**
     * Number of vertical grid lines onDraw draws. onMeasure divides by a literal 30 instead of
     * reading this field, so changing one without the other misaligns the lines.
     */
    int column = 30;


    /**
     * Both are set only in onMeasure and stay 0 until the first measure pass. gridHeight is also
     * the whole height of this view.
     */
    float gridWidth;
    float gridHeight;

    /**
     * Read once when the view is built; initNums counts over this list, so draws added to the
     * manager later do not change the totals.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    int colorSkin = 1;
    ColorManager color;
    Context context;

    int screenWidth;
    /**
     * Looked up when the view is created. onDraw calls through it to read the display, so drawing
     * needs a HomePageActivity to have been found at that moment.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    public BottomView(Context context) {
        super(context);
        this.context = context;
        // The counts are computed once here, so a view that lives past midnight keeps the previous
        // day's totals.
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNums();
    }
    CanvasUtil canvasUtil;
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasUtil = new CanvasUtil(canvas);
        // Must run before any color getter below, because it is what assigns color.
        setUp();

        // The display height is stored in screenWidth, and getSize scales text against it. It has
        // to be set before getSize is called a few lines down.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0f, 0, viewWidth, gridHeight, paint);
        paint.setColor(color.getfBHengX());
        // Lines sit at the left edge of each of the 30 columns (i = 0..29). The right edge at 30 *
        // gridWidth equals viewWidth and is not drawn here.
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Heavier dividers at columns 1, 4, 6, 17, 18 and 29, matching TitleView. They extend
        // list.size() rows down, past this view's single row, and the canvas clips the excess.
        canvas.drawLine(gridWidth, 0, gridWidth, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 17, 0, gridWidth * 17, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 18, 0, gridWidth * 18, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 29, 0, gridWidth * 29, list.size() * gridHeight, paint);


        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(23));

        RectF convert2 = new RectF(0, 0, gridWidth, gridHeight);
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        // Centres text vertically: baseline = top + (height - bottom - top) / 2, where top is
        // negative. For example, with a height of 40, top -30 and bottom 8, the baseline is (40 -
        // 8 + 30) / 2 = 31, so the glyphs span 1 to 39.
        double baseline2 = convert2.top + (convert2.bottom - convert2.top - fontMetricsInt2.bottom - fontMetricsInt2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getBottomTv());
        canvas.drawText("次", convert2.centerX(), (float) baseline2, paint);


        // Cell i of the first block is column 6 + i and shows nums[i]. Cell i of the second block
        // is column 18 + i and shows nums1[i]. For i = 0, the cells span 6 to 7 and 18 to 19 grid
        // widths, both holding the totals for number 1.
        for (int i = 0; i < 11; i++) {


            RectF convert = new RectF(gridWidth * (6 + i), 0, gridWidth * (7 + i), gridHeight);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            double baseline1 = convert.top + (convert.bottom - convert.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", convert.centerX(), (float) baseline1, paint);


            RectF convert1 = new RectF(gridWidth * (18 + i), 0, gridWidth * (19 + i), gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            double baseline = convert1.top + (convert1.bottom - convert1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums1[i] + "", convert1.centerX(), (float) baseline, paint);
        }


    }


    /**
     * hitCountN counts appearances of N in any of the five positions of today's draws.
     * frontHitCountN counts only positions one to three. All start at 0 and are only written by
     * initNums.
     */
    int hitCount1;
    int hitCount2;
    int hitCount3;
    int frontHitCount1;
    int frontHitCount2;
    int frontHitCount3;
    int hitCount4;
    int hitCount5;
    int hitCount6;
    int frontHitCount4;
    int frontHitCount5;
    int frontHitCount6;
    int hitCount7;
    int hitCount8;
    int hitCount9;
    int frontHitCount7;
    int frontHitCount8;
    int frontHitCount9;
    int hitCount10;
    int hitCount11;
    int frontHitCount10;
    int frontHitCount11;

    /**
     * Index i holds the total for number i + 1. nums covers all five positions and nums1 the first
     * three.
     */
    int[] nums = new int[11];
    int[] nums1 = new int[11];
    Integer[] numsk = new Integer[5];
    /**
     * Walks the list once, and for each of today's draws adds one to the counter of every drawn
     * number. It then copies the counters into the arrays onDraw reads.
     */
    private void initNums(){
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Produces six digits to compare against the first six characters of each issue number,
        // using the default time zone. An issue number shorter than six characters makes substring
        // throw StringIndexOutOfBoundsException.
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
        String dateStr = format.format(date);
        for (BallBean.ListBean ballBean : list) {
            if (dateStr.equals(ballBean.getIssueNumber().substring(0, 6))) {
                numsk[0] = ballBean.getNo1();
                numsk[1] = ballBean.getNo2();
                numsk[2] = ballBean.getNo3();
                numsk[3] = ballBean.getNo4();
                numsk[4] = ballBean.getNo5();
                // Orders the five numbers from largest to smallest using MyComparator.
                Arrays.sort(numsk, new MyComparator());
                // Values outside 1..11 match no case and are not counted.
                switch (ballBean.getNo1()) {
                    case 1:
                        hitCount1++;
                        frontHitCount1++;
                        break;
                    case 2:
                        hitCount2++;
                        frontHitCount2++;
                        break;
                    case 3:
                        hitCount3++;
                        frontHitCount3++;
                        break;
                    case 4:
                        hitCount4++;
                        frontHitCount4++;
                        break;
                    case 5:
                        hitCount5++;
                        frontHitCount5++;
                        break;
                    case 6:
                        hitCount6++;
                        frontHitCount6++;
                        break;
                    case 7:
                        hitCount7++;
                        frontHitCount7++;
                        break;
                    case 8:
                        hitCount8++;
                        frontHitCount8++;
                        break;
                    case 9:
                        hitCount9++;
                        frontHitCount9++;
                        break;
                    case 10:
                        hitCount10++;
                        frontHitCount10++;
                        break;
                    case 11:
                        hitCount11++;
                        frontHitCount11++;
                        break;
                }
                switch (ballBean.getNo2()) {
                    case 1:
                        hitCount1++;
                        frontHitCount1++;
                        break;
                    case 2:
                        hitCount2++;
                        frontHitCount2++;
                        break;
                    case 3:
                        hitCount3++;
                        frontHitCount3++;
                        break;
                    case 4:
                        hitCount4++;
                        frontHitCount4++;
                        break;
                    case 5:
                        hitCount5++;
                        frontHitCount5++;
                        break;
                    case 6:
                        hitCount6++;
                        frontHitCount6++;
                        break;
                    case 7:
                        hitCount7++;
                        frontHitCount7++;
                        break;
                    case 8:
                        hitCount8++;
                        frontHitCount8++;
                        break;
                    case 9:
                        hitCount9++;
                        frontHitCount9++;
                        break;
                    case 10:
                        hitCount10++;
                        frontHitCount10++;
                        break;
                    case 11:
                        hitCount11++;
                        frontHitCount11++;
                        break;
                }
                switch (ballBean.getNo3()) {
                    case 1:
                        hitCount1++;
                        frontHitCount1++;
                        break;
                    case 2:
                        hitCount2++;
                        frontHitCount2++;
                        break;
                    case 3:
                        hitCount3++;
                        frontHitCount3++;
                        break;
                    case 4:
                        hitCount4++;
                        frontHitCount4++;
                        break;
                    case 5:
                        hitCount5++;
                        frontHitCount5++;
                        break;
                    case 6:
                        hitCount6++;
                        frontHitCount6++;
                        break;
                    case 7:
                        hitCount7++;
                        frontHitCount7++;
                        break;
                    case 8:
                        hitCount8++;
                        frontHitCount8++;
                        break;
                    case 9:
                        hitCount9++;
                        frontHitCount9++;
                        break;
                    case 10:
                        hitCount10++;
                        frontHitCount10++;
                        break;
                    case 11:
                        hitCount11++;
                        frontHitCount11++;
                        break;
                }
                // The fourth and fifth numbers raise only hitCount. For a draw of 3, 7, 1, 9, 11,
                // the counters hitCount3, 7, 1, 9 and 11 each gain 1, but only frontHitCount3, 7
                // and 1 do.
                switch (ballBean.getNo4()) {
                    case 1:
                        hitCount1++;
                        break;
                    case 2:
                        hitCount2++;
                        break;
                    case 3:
                        hitCount3++;
                        break;
                    case 4:
                        hitCount4++;
                        break;
                    case 5:
                        hitCount5++;
                        break;
                    case 6:
                        hitCount6++;
                        break;
                    case 7:
                        hitCount7++;
                        break;
                    case 8:
                        hitCount8++;
                        break;
                    case 9:
                        hitCount9++;
                        break;
                    case 10:
                        hitCount10++;
                        break;
                    case 11:
                        hitCount11++;
                        break;
                }
                switch (ballBean.getNo5()) {
                    case 1:
                        hitCount1++;
                        break;
                    case 2:
                        hitCount2++;
                        break;
                    case 3:
                        hitCount3++;
                        break;
                    case 4:
                        hitCount4++;
                        break;
                    case 5:
                        hitCount5++;
                        break;
                    case 6:
                        hitCount6++;
                        break;
                    case 7:
                        hitCount7++;
                        break;
                    case 8:
                        hitCount8++;
                        break;
                    case 9:
                        hitCount9++;
                        break;
                    case 10:
                        hitCount10++;
                        break;
                    case 11:
                        hitCount11++;
                        break;
                }
            }
        }

        // Copies the counters into arrays so onDraw can index them by column.
        nums[0] = hitCount1;
        nums[1] = hitCount2;
        nums[2] = hitCount3;
        nums[3] = hitCount4;
        nums[4] = hitCount5;
        nums[5] = hitCount6;
        nums[6] = hitCount7;
        nums[7] = hitCount8;
        nums[8] = hitCount9;
        nums[9] = hitCount10;
        nums[10] = hitCount11;

        nums1[0] = frontHitCount1;
        nums1[1] = frontHitCount2;
        nums1[2] = frontHitCount3;
        nums1[3] = frontHitCount4;
        nums1[4] = frontHitCount5;
        nums1[5] = frontHitCount6;
        nums1[6] = frontHitCount7;
        nums1[7] = frontHitCount8;
        nums1[8] = frontHitCount9;
        nums1[9] = frontHitCount10;
        nums1[10] = frontHitCount11;
    }
    /**
     * Reverses natural order. compare(2, 5) returns 1, so 5 sorts before 2. Unboxing a null
     * element throws NullPointerException.
     */
    private class MyComparator implements Comparator<Integer> {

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
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Worked example for a width of 1920: gridWidth is 64, gridHeight is about 42.67, and the
        // measured height is truncated to 42, so the view is exactly one cell row tall.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight));

    }

    /**
     * Maps the activity's colorSkin 1..5 to a colour manager. Any other value leaves color
     * unchanged, and before any match that is null. The cast requires the context to be a
     * TrendActivity.
     */
    private void setUp() {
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

    /**
     * Scales a size given for a 1080-pixel display with integer division. A height of 1080 with sp
     * 23 gives 23. A height of 400 gives 9200 / 1080 = 8, which is below 10, so 11 is returned.
     */
    private float getSize(int sp) {

        int spSize = screenWidth * sp / 1080;

        return spSize >= 10 ? screenWidth * sp / 1080 : 11;
    }


}
