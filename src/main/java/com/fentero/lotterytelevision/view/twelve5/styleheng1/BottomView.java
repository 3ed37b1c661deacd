/*
 * Draws a one-row statistics strip for today's draws, and rebuilds it on every onDraw: first the
 * skin colours, then a recount of the shared draw list, then the background, column dividers and
 * numbers. initNum keeps only entries whose issue number starts with today's yyMMdd. For those it
 * tallies how often each ball 1 to 12 appears in the first three positions and in all five, and
 * how often the spread between the highest and lowest ball is 4 to 11. initNum fills three result
 * arrays that the text loops in onDraw read, so it must run before any text is drawn. Every column
 * position is a multiple of gridWidth, which onMeasure sets.
 */
package com.fentero.lotterytelevision.view.twelve5.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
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

/**
 * Custom View that reads its skin number from its hosting Context and its display size from a
 * HomePageActivity. That activity is looked up through ActivityManager once, when the instance is
 * created.
 */
public class BottomView extends View {

    CanvasUtil canvasUtil;//canvas工具类
    Context context;//上下文

    float viewWidth;//view宽
    float viewHeight;//view高

    float gridWidth;//网格宽
    float gridHeight;//网格高

    /**
     * Skin number copied from the activity in setUp; 1 to 5 select the black, green, blue, white
     * and pink colour managers.
     */
    int colorSkin = 1;
    /**
     * Assigned only in setUp; a colorSkin outside 1 to 5 leaves it holding its previous value.
     */
    ColorManager color;//当前view内某个元素的颜色管理类

    /**
     * Resolved once at construction, not on each draw; onDraw uses its window manager for the
     * display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    /**
     * Filled in onDraw from the default display's height and used by getSize as the scale base
     * against 1080.
     */
    int screenWidth;//屏幕高度



    /**
     * Reference read once at construction; initNum iterates it on every draw, so changes made to
     * this same list object appear on the next redraw.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();


    /**
     * Orders Integers from largest to smallest, so after sorting nums[0] holds the highest ball
     * and nums[4] the lowest.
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
     * Scratch array for the five balls of one matching entry, rewritten and sorted per entry only
     * to compute the spread.
     */
    Integer[] nums = new Integer[5];
    /**
     * totalCountN counts ball N in any of the five positions, frontCountN only in positions one to
     * three; initNum resets both to zero at its start.
     */
    int totalCount1 ;
    int frontCount1 ;
    int totalCount2 ;
    int frontCount2 ;
    int totalCount3 ;
    int frontCount3 ;
    int totalCount4 ;
    int frontCount4 ;
    int totalCount5 ;
    int frontCount5 ;
    int totalCount6 ;
    int frontCount6 ;
    int totalCount7 ;
    int frontCount7 ;
    int totalCount8 ;
    int frontCount8 ;
    int totalCount9 ;
    int frontCount9 ;
    int totalCount10;
    int frontCount10;
    int totalCount11;
    int frontCount11;
    int totalCount12;
    int frontCount12;
    /**
     * gapCountN counts today's entries whose highest ball minus lowest ball equals N.
     */
    int gapCount4 ;
    int gapCount5 ;
    int gapCount6 ;
    int gapCount7 ;
    int gapCount8 ;
    int gapCount9 ;
    int gapCount10;
    int gapCount11;

    /**
     * Displayed front-three counts for balls 1 to 12, where index i means ball i+1.
     */
    int[] nums1 = new int[12];
    /**
     * Displayed five-position counts for balls 1 to 12, where index i means ball i+1.
     */
    int[] nums2= new int[12];
    /**
     * Displayed spread counts, where index i means a spread of i+4, so index 7 is a spread of 11.
     */
    int[] nums3 = new int[8];


    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Recomputes colours and statistics on every invalidate, so the strip reflects the current
     * list and skin without any separate refresh call.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must come first because every colour below comes from color, and initNum must come
        // before the text loops that read nums1, nums2 and nums3.
        setUp();
        initNum();
        // Must be set before getSize on the next line, which scales against this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        // Scales 23 against a 1080 reference; getSize explains the integer rounding and the floor
        // of 11.
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        //画背景
        paint.setColor(color.getBottomBg());
        // Covers the full width and the single row, since gridHeight equals viewHeight.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //画竖线
        paint.setColor(color.getfBHengX());
        // Dividers in the getfBHengX colour separate cells inside a group. They sit at 6 and 9
        // between label characters, every 2 units from 14 to 34 between front counts, every 3
        // units from 39 to 69 between total counts, and every 2 units from 76 to 90 between spread
        // counts.
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, gridHeight, paint);
        canvas.drawLine(gridWidth * 9, 0, gridWidth * 9, gridHeight, paint);
        for(int i = 0; i< 11; i++) {
            canvas.drawLine(gridWidth * (14 + (2 * i)), 0, gridWidth * (14 + (2 * i)), gridHeight, paint);
        }
        for(int i = 0; i< 11; i++) {
            canvas.drawLine(gridWidth * (39 + (3 * i)), 0, gridWidth * (39 + (3 * i)), gridHeight, paint);
        }
        for(int i = 0; i< 8; i++) {
            canvas.drawLine(gridWidth * (76 + (2 * i)), 0, gridWidth * (76 + (2 * i)), gridHeight, paint);
        }

        //画竖线
        paint.setColor(color.getfBShuX());
        // Dividers in the getfBShuX colour: 3 splits the first two label characters, 12 ends the
        // labels, 36 separates front counts from totals, 72 ends the totals and 74 begins the
        // spread counts, leaving 72 to 74 as an empty cell.
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, gridHeight, paint);
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, gridHeight, paint);
        canvas.drawLine(gridWidth * 36, 0, gridWidth * 36, gridHeight, paint);
        canvas.drawLine(gridWidth * 72, 0, gridWidth * 72, gridHeight, paint);
        canvas.drawLine(gridWidth * 74, 0, gridWidth * 74, gridHeight, paint);



        //画文字
        paint.setColor(color.getBottomTv());


        // Cell i spans grid units 12+2i to 14+2i, so ball 1 occupies 12 to 14 and ball 12 occupies
        // 34 to 36.
        for(int i = 0; i< 12; i++) {
            canvasUtil.drawText(gridWidth * (12+ (2 * i)), 0, gridWidth * (14 + (2 * i)), gridHeight, nums1[i] + "", paint);
        }
        // These cells are 3 units wide: ball 1 spans 36 to 39 and ball 12 spans 69 to 72.
        for(int i = 0; i< 12; i++) {
            canvasUtil.drawText(gridWidth * (36 + (3 * i)), 0, gridWidth * (39 + (3 * i)), gridHeight, nums2[i] + "", paint);
        }
        // Spread counts start after the empty 72 to 74 cell: index 0 (spread 4) spans 74 to 76 and
        // index 7 (spread 11) spans 88 to 90.
        for(int i = 0; i< 8; i++) {
            canvasUtil.drawText(gridWidth * (74 + (2 * i)), 0, gridWidth * (76 + (2 * i)), gridHeight, nums3[i] + "", paint);
        }


        // The four label characters each take a 3-unit cell across grid units 0 to 12.
        canvasUtil.drawText(0, 0, gridWidth * 3, gridHeight, "当", paint);
        canvasUtil.drawText(gridWidth * 3, 0, gridWidth * 6, gridHeight, "天", paint);
        canvasUtil.drawText(gridWidth * 6, 0, gridWidth * 9, gridHeight, "统", paint);
        canvasUtil.drawText(gridWidth * 9, 0, gridWidth * 12, gridHeight, "计", paint);


    }

    /**
     * Keeps the size the parent assigns and derives the grid from it. One unit is a sixty-fourth
     * of the width and the row is the full height, so a 1280-pixel-wide view gives 20-pixel units.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 64;
        gridHeight = viewHeight;
        setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }

    /**
     * Recounts today's statistics from the list into the counter fields, then copies them into
     * nums1, nums2 and nums3 for onDraw.
     */
    private void initNum(){
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);


        // Two-digit year, month and day in the device's default time zone, compared against the
        // first six characters of each issue number.
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");

        String format1 = format.format(date);

        // Every counter restarts at zero on each call, so repeated draws do not accumulate.
        totalCount1 = totalCount2 = totalCount3 = totalCount4 = totalCount5 = totalCount6 = totalCount7 = totalCount8 = totalCount9 = totalCount10 = totalCount11 = totalCount12 = 0;
        frontCount1 = frontCount2 = frontCount3 = frontCount4 = frontCount5 = frontCount6 = frontCount7 = frontCount8 = frontCount9 = frontCount10 = frontCount11 = frontCount12 = 0;
        gapCount4 = gapCount5 = gapCount6 = gapCount7 = gapCount8 = gapCount9 = gapCount10 = gapCount11 = 0;
        // Entries from other days fail the comparison below but still reach the array copy at the
        // end of each iteration.
        for (BallBean.ListBean bean : list) {
            // Needs every issue number to have at least six characters; a shorter one makes
            // substring throw StringIndexOutOfBoundsException.
            String issueNumber = bean.getIssueNumber().substring(0, 6);
            if(format1.equals(issueNumber)){
                nums[0] = bean.getNo1();
                nums[1] = bean.getNo2();
                nums[2] = bean.getNo3();
                nums[3] = bean.getNo4();
                nums[4] = bean.getNo5();
                // Sorting the boxed copy leaves the bean untouched; the copy serves only the
                // spread, while the tallies below read the bean's getters directly.
                Arrays.sort(nums, new MyComparator());

                // Positions one to three raise both the front and total counter of their ball, and
                // values outside 1 to 12 match no case and are ignored. For a draw 3, 7, 1, 12, 5,
                // this adds one front and one total to balls 3, 7 and 1.
                switch (bean.getNo1()){
                    case 1:
                        totalCount1 ++;
                        frontCount1++;
                        break;
                    case 2:
                        totalCount2 ++;
                        frontCount2++;
                        break;
                    case 3:
                        totalCount3 ++;
                        frontCount3++;
                        break;
                    case 4:
                        totalCount4 ++;
                        frontCount4++;
                        break;
                    case 5:
                        totalCount5 ++;
                        frontCount5++;
                        break;
                    case 6:
                        totalCount6 ++;
                        frontCount6++;
                        break;
                    case 7:
                        totalCount7 ++;
                        frontCount7++;
                        break;
                    case 8:
                        totalCount8 ++;
                        frontCount8++;
                        break;
                    case 9:
                        totalCount9 ++;
                        frontCount9++;
                        break;
                    case 10:
                        totalCount10 ++;
                        frontCount10++;
                        break;
                    case 11:
                        totalCount11 ++;
                        frontCount11++;
                        break;
                    case 12:
                        totalCount12 ++;
                        frontCount12++;
                        break;
                }

                switch (bean.getNo2()){
                    case 1:
                        totalCount1 ++;
                        frontCount1++;
                        break;
                    case 2:
                        totalCount2 ++;
                        frontCount2++;
                        break;
                    case 3:
                        totalCount3 ++;
                        frontCount3++;
                        break;
                    case 4:
                        totalCount4 ++;
                        frontCount4++;
                        break;
                    case 5:
                        totalCount5 ++;
                        frontCount5++;
                        break;
                    case 6:
                        totalCount6 ++;
                        frontCount6++;
                        break;
                    case 7:
                        totalCount7 ++;
                        frontCount7++;
                        break;
                    case 8:
                        totalCount8 ++;
                        frontCount8++;
                        break;
                    case 9:
                        totalCount9 ++;
                        frontCount9++;
                        break;
                    case 10:
                        totalCount10 ++;
                        frontCount10++;
                        break;
                    case 11:
                        totalCount11 ++;
                        frontCount11++;
                        break;
                    case 12:
                        totalCount12 ++;
                        frontCount12++;
                        break;
                }


                switch (bean.getNo3()){
                    case 1:
                        totalCount1 ++;
                        frontCount1++;
                        break;
                    case 2:
                        totalCount2 ++;
                        frontCount2++;
                        break;
                    case 3:
                        totalCount3 ++;
                        frontCount3++;
                        break;
                    case 4:
                        totalCount4 ++;
                        frontCount4++;
                        break;
                    case 5:
                        totalCount5 ++;
                        frontCount5++;
                        break;
                    case 6:
                        totalCount6 ++;
                        frontCount6++;
                        break;
                    case 7:
                        totalCount7 ++;
                        frontCount7++;
                        break;
                    case 8:
                        totalCount8 ++;
                        frontCount8++;
                        break;
                    case 9:
                        totalCount9 ++;
                        frontCount9++;
                        break;
                    case 10:
                        totalCount10 ++;
                        frontCount10++;
                        break;
                    case 11:
                        totalCount11 ++;
                        frontCount11++;
                        break;
                    case 12:
                        totalCount12 ++;
                        frontCount12++;
                        break;
                }

                // Positions four and five raise only the total counter, so in the example draw
                // balls 12 and 5 gain a total but no front count.
                switch (bean.getNo4()){
                    case 1:
                        totalCount1 ++;
                        break;
                    case 2:
                        totalCount2 ++;
                        break;
                    case 3:
                        totalCount3 ++;
                        break;
                    case 4:
                        totalCount4 ++;
                        break;
                    case 5:
                        totalCount5 ++;
                        break;
                    case 6:
                        totalCount6 ++;
                        break;
                    case 7:
                        totalCount7 ++;
                        break;
                    case 8:
                        totalCount8 ++;
                        break;
                    case 9:
                        totalCount9 ++;
                        break;
                    case 10:
                        totalCount10 ++;
                        break;
                    case 11:
                        totalCount11 ++;
                        break;
                    case 12:
                        totalCount12 ++;
                        break;
                }

                switch (bean.getNo5()){
                    case 1:
                        totalCount1 ++;
                        break;
                    case 2:
                        totalCount2 ++;
                        break;
                    case 3:
                        totalCount3 ++;
                        break;
                    case 4:
                        totalCount4 ++;
                        break;
                    case 5:
                        totalCount5 ++;
                        break;
                    case 6:
                        totalCount6 ++;
                        break;
                    case 7:
                        totalCount7 ++;
                        break;
                    case 8:
                        totalCount8 ++;
                        break;
                    case 9:
                        totalCount9 ++;
                        break;
                    case 10:
                        totalCount10 ++;
                        break;
                    case 11:
                        totalCount11 ++;
                        break;
                    case 12:
                        totalCount12 ++;
                        break;
                }

                //最大号码与最小号码之差
                switch (nums[0] - nums[0 + 4]){

                    // The switch value nums[0] - nums[0 + 4] is highest minus lowest; the example
                    // draw sorts to 12, 7, 5, 3, 1 and adds one to gapCount11. A spread outside 4
                    // to 11 has no case and is not counted.
                    case 4:
                        gapCount4 ++;
                        break;
                    case 5:
                        gapCount5 ++;
                        break;
                    case 6:
                        gapCount6 ++;
                        break;
                    case 7:
                        gapCount7 ++;
                        break;
                    case 8:
                        gapCount8 ++;
                        break;
                    case 9:
                        gapCount9 ++;
                        break;
                    case 10:
                        gapCount10 ++;
                        break;
                    case 11:
                        gapCount11 ++;
                        break;
                }

            }

            // This copy runs inside the loop, once per list entry, so the arrays end up with the
            // final counts. With an empty list it never runs, and the arrays keep the values from
            // the previous draw, or zeros before the first.
            nums1[0] = frontCount1;
            nums1[1] = frontCount2;
            nums1[2] = frontCount3;
            nums1[3] = frontCount4;
            nums1[4] = frontCount5;
            nums1[5] = frontCount6;
            nums1[6] = frontCount7;
            nums1[7] = frontCount8;
            nums1[8] = frontCount9;
            nums1[9] = frontCount10;
            nums1[10] = frontCount11;
            nums1[11] = frontCount12;

            nums2[0] = totalCount1;
            nums2[1] = totalCount2;
            nums2[2] = totalCount3;
            nums2[3] = totalCount4;
            nums2[4] = totalCount5;
            nums2[5] = totalCount6;
            nums2[6] = totalCount7;
            nums2[7] = totalCount8;
            nums2[8] = totalCount9;
            nums2[9] = totalCount10;
            nums2[10] = totalCount11;
            nums2[11] = totalCount12;

            nums3[0] = gapCount4;
            nums3[1] = gapCount5;
            nums3[2] = gapCount6;
            nums3[3] = gapCount7;
            nums3[4] = gapCount8;
            nums3[5] = gapCount9;
            nums3[6] = gapCount10;
            nums3[7] = gapCount11;
        }

    }

    //获取皮肤的颜色管理器
    private void setUp(){
        // The cast throws ClassCastException unless the hosting Context is a TrendActivityHeng.
        // Each case installs a singleton colour manager, and an unmatched number keeps the
        // previous one.
        colorSkin =  ((TrendActivityHeng) context).colorSkin;
        switch (colorSkin){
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
     * Scales a size given for a 1080 reference against screenWidth using integer arithmetic, so 23
     * at 720 gives 16560 / 1080 = 15. Any result under 10 is replaced by 11; for example, 23 at
     * 400 gives 8, which becomes 11.
     */
    private float getSize(int sizeInPx){
        if((screenWidth * sizeInPx / 1080) < 10){
            return 11;
        }else{
            return sizeInPx * screenWidth / 1080;
        }
    }

}
