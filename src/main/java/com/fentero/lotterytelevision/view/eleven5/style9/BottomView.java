/*
 * Draws a one-row footer for a 5-of-11 trend chart with today's tallies: how often each number
 * from 1 to 11 came among the first three drawn, how often among all five, and how often the
 * spread of the five was 4 through 10. The constructor calls initNum once. It filters the shared
 * draw list from BallManager to issues whose first six characters match today's yyMMdd date and
 * folds them into the three count arrays. onMeasure fixes an 83-by-45 grid from the width. onDraw
 * then picks the skin through setUp, sizes text from the display height through getSize, and
 * paints lines and counts into that grid.
 */
package com.fentero.lotterytelevision.view.eleven5.style9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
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


    /**
     * initNum walks this list once, from the constructor, so the counts reflect its contents at
     * that moment and are not refreshed on redraw.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Looked up when the view is constructed, not at draw time; onDraw uses it only to read the
     * display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    ColorManager color;
    /**
     * Overwritten from the hosting TrendActivity by setUp on every draw.
     */
    int colorSkin = 1;
    Context context;
    /**
     * Scratch copy of one draw's five numbers, sorted in descending order so nums[0] is the
     * largest and nums[4] the smallest.
     */
    Integer[] nums = new Integer[5];
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Holds the display height, as set in onDraw; getSize scales text against it.
     */
    int screenWidth;
    //前三个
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
    //任意五个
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
    //跨度
    int span4Count;
    int span5Count;
    int span6Count;
    int span7Count;
    int span8Count;
    int span9Count;
    int span10Count;

    //各列显示的次数
    int[] nums1 = new int[11];
    /**
     * nums1, this array and nums3 hold the eleven front-three counts, the eleven any-position
     * counts and the seven span counts (spans 4 to 10 at indexes 0 to 6) that onDraw prints.
     */
    int[] nums2 = new int[11];
    int[] nums3 = new int[7];

    /**
     * Counts are computed here, once; every later redraw reuses them.
     */
    public BottomView(Context context) {
        super(context);
        this.context = context;
        initNum();
    }

    /**
     * Constructor used for layout inflation; it does the same setup as the single-argument one.
     */
    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNum();
    }

    /**
     * setUp must run first because every colour below comes from the ColorManager it selects.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // Must be set before getSize is called on the next lines, since it scales against this
        // value; with a 1080 px tall display, size 23 stays 23.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        //背景
        paint.setColor(color.getBottomBg());
        // The background fills one grid row, which is the whole measured height.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //竖线
        paint.setColor(color.getfBHengX());

        // Thin dividers at grids 6 and 9 split the 3-to-12 section into three 3-grid cells.
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, paint);
        canvas.drawLine(gridWidth * 9, 0, gridWidth * 9, viewHeight, paint);
        // Ten dividers at 14, 16, ..., 32 separate eleven 2-grid cells between 12 and 34, one per
        // number from 1 to 11.
        for (int i = 0; i < 10; i++) {
            float x = gridWidth * (14 + i * 2);
            canvas.drawLine(x, 0, x, viewHeight, paint);
        }
        // Ten dividers at 37, 40, ..., 64 separate eleven 3-grid cells between 34 and 67.
        for (int i = 0; i < 10; i++) {
            float x = gridWidth * (37 + i * 3);
            canvas.drawLine(x, 0, x, viewHeight, paint);
        }
        // Dividers at 71, 73, ..., 83 separate seven 2-grid span cells between 69 and 83; the last
        // one lands on the right edge, since the width is 83 grids.
        for (int i = 0; i < 7; i++) {
            float x = gridWidth * (71 + i * 2);
            canvas.drawLine(x, 0, x, viewHeight, paint);
        }

        // Section borders at 3, 12, 34, 67 and 69 use a second colour and match the group bounds
        // that TitleView draws.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, viewHeight, paint);
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, viewHeight, paint);
        canvas.drawLine(gridWidth * 34, 0, gridWidth * 34, viewHeight, paint);
        canvas.drawLine(gridWidth * 67, 0, gridWidth * 67, viewHeight, paint);
        canvas.drawLine(gridWidth * 69, 0, gridWidth * 69, viewHeight, paint);
        //字
        paint.setColor(color.getBottomTv());
        // Cell i spans grids 12+2i to 14+2i; number 5 (i=4) sits between grids 20 and 22.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (12 + i * 2), 0, gridWidth * (14 + i * 2), gridHeight, "" + nums1[i], paint);
        }
        // Cell i spans grids 34+3i to 37+3i; number 11 (i=10) fills 64 to 67.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (34 + i * 3), 0, gridWidth * (37 + i * 3), gridHeight, "" + nums2[i], paint);
        }
        // Span s is at index s-4 and is drawn between grids 69+2(s-4) and 71+2(s-4); span 10 fills
        // 81 to 83.
        for (int i = 0; i < 7; i++) {
            canvasUtil.drawText(gridWidth * (69 + i * 2), 0, gridWidth * (71 + i * 2), gridHeight, "" + nums3[i], paint);
        }
    }

    /**
     * Keeps the parent's width and forces the height to one grid row; for a 1920 px width a cell
     * is about 23.1 by 42.7 px, and the measured height truncates to 42.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 83;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * Tallies today's draws into the count fields and arrays. An issue number shorter than six
     * characters makes substring throw, and ball values outside 1 to 11 match no case and are
     * ignored.
     */
    private void initNum() {

        Date d = new Date();
        GregorianCalendar d1 = new GregorianCalendar();
        d1.setTime(d);
        // Today's date as yyMMdd; only issues whose first six characters equal it are counted.
        SimpleDateFormat mon = new SimpleDateFormat("yyMMdd");
        String mon1 = mon.format(d);

        for (BallBean.ListBean bean : list) {
            if (mon1.equals(bean.getIssueNumber().substring(0, 6))) {
                nums[0] = bean.getNo1();
                nums[1] = bean.getNo2();
                nums[2] = bean.getNo3();
                nums[3] = bean.getNo4();
                nums[4] = bean.getNo5();
                // The descending sort only feeds the span switch; the ball switches read the
                // getters in drawn order. For example, 3,7,1,11,5 becomes 11,7,5,3,1.
                Arrays.sort(nums, new MyComparator());
                //前三个
                switch (bean.getNo1()) {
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
                switch (bean.getNo2()) {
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
                switch (bean.getNo3()) {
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
                //任五
                switch (bean.getNo4()) {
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
                switch (bean.getNo5()) {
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

                //跨度：最大号减最小号
                switch (nums[0]-nums[4]) {
                    case 4:
                        span4Count++;
                        break;
                    case 5:
                        span5Count++;
                        break;
                    case 6:
                        span6Count++;
                        break;
                    case 7:
                        span7Count++;
                        break;
                    case 8:
                        span8Count++;
                        break;
                    case 9:
                        span9Count++;
                        break;
                    case 10:
                        span10Count++;
                        break;
                }
            }

            // Runs inside the loop, so the arrays are rewritten after every bean, matching or not;
            // after the loop they hold the final totals, and an empty list leaves them all zero.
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

            nums2[0] = ball1Count;
            nums2[1] = ball2Count;
            nums2[2] = ball3Count;
            nums2[3] = ball4Count;
            nums2[4] = ball5Count;
            nums2[5] = ball6Count;
            nums2[6] = ball7Count;
            nums2[7] = ball8Count;
            nums2[8] = ball9Count;
            nums2[9] = ball10Count;
            nums2[10] = ball11Count;

            nums3[0] = span4Count;
            nums3[1] = span5Count;
            nums3[2] = span6Count;
            nums3[3] = span7Count;
            nums3[4] = span8Count;
            nums3[5] = span9Count;
            nums3[6] = span10Count;

        }
    }


    /**
     * Orders Integers from largest to smallest: a smaller left value returns 1 and so sorts after
     * the larger one.
     */
    private class MyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer lhs, Integer rhs) {
            if (lhs < rhs) {
                return 1;
            } else if (lhs > rhs) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * The context must be a TrendActivity or the cast throws. A skin outside 1 to 5 leaves color
     * unchanged, and on a first draw that is still null.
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
     * Scales a size designed for a 1080 px display height using int arithmetic, then raises any
     * result below 10 to 11; size 23 at 720 px gives 16560/1080 = 15, and at 400 px gives 8, so
     * 11.
     */
    private float getSize(int size) {
        float textSize;
        if (size * screenWidth / 1080 < 10) {
            textSize = 11;
        } else {
            textSize = size * screenWidth / 1080;
        }
        return textSize;
    }
}
