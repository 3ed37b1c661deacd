/*
 * Draws a single-row footer for a trend table that sums up the issues in the shared ball list
 * whose issue number starts with today's yyMMdd date. It counts how often each number 1–11 appears
 * in the first three drawn positions, how often it appears in all five positions, and how often
 * each max-minus-min span from 4 to 10 occurs. The constructor computes these tallies once into
 * three int arrays. onMeasure sizes the view as one row of an 83-column grid. onDraw picks a
 * colour palette from the hosting activity and writes each tally into its column between divider
 * lines.
 */
package com.fentero.lotterytelevision.view.eleven5.style3;

import android.annotation.SuppressLint;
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
    Context context;
    ColorManager color;//色盘对象
    HomePageActivity mainActivity;
    CanvasUtil canvasUtil;
    /**
     * Set in onMeasure; viewHeight always equals one gridHeight, so the view is exactly one row
     * tall.
     */
    float viewWidth, viewHeight;
    float gridWidth, gridHeight;//单元格的宽高
    /**
     * This is only a default; setUp overwrites it from the hosting TrendActivity at the start of
     * every onDraw.
     */
    int colorSkin = 1;
    /**
     * Despite its name, onDraw fills this with the default display's height, and getSize scales
     * text against it, so it must be assigned before any getSize call.
     */
    int screenWidth;
    /**
     * Field initializers run before the constructor body, so the list is already fetched when
     * initNum runs; initNum runs only once, so items added to the list later are never counted.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();

    /**
     * countN is the total for number N across all five drawn positions of today's issues.
     */
    int count1, count2, count3, count4, count5, count6, count7, count8, count9, count10, count11;
    /**
     * frontCountN counts number N only in the first three positions (No1–No3), so it never exceeds
     * countN.
     */
    int frontCount1, frontCount2, frontCount3, frontCount4, frontCount5, frontCount6, frontCount7, frontCount8, frontCount9, frontCount10, frontCount11;
    /**
     * spanCountN counts today's issues whose largest minus smallest number equals N; only spans 4
     * to 10 are tracked.
     */
    int spanCount4, spanCount5, spanCount6, spanCount7, spanCount8, spanCount9, spanCount10;

    /**
     * Scratch buffer refilled for each matching issue; it is Integer[] because Arrays.sort with a
     * Comparator needs object elements.
     */
    Integer[] nums = new Integer[5];
    /**
     * These are the arrays onDraw reads: nums1 holds frontCount1–11, nums2 holds count1–11 and
     * nums3 holds spanCount4–10, in that index order.
     */
    int[] nums1 = new int[11];
    int[] nums2 = new int[11];
    int[] nums3 = new int[7];

    public BottomView(Context context) {
        super(context);
        this.context = context;
        // mainActivity is used only in onDraw to reach the window manager; the cast requires the
        // registered activity to be a HomePageActivity.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        // Counting happens here once per instance; every redraw reuses the filled arrays without
        // recounting.
        initNum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs first so that color is set before any of its getters are called below.
        setUp();
        // Must be assigned before getSize(23) on the following lines, which scales against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //设置画笔资源
        Paint paint = new Paint();
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        //初始化画布
        paint.setColor(color.getBottomBg());
        // Background covers one grid row across the full width.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        //设置画笔属性
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Anti-aliasing and the draw filter are set after the background fill, so they affect only
        // the lines and text drawn after it.
        paint.setAntiAlias(true);

        //外框横线
        paint.setColor(color.getfBHengX());
        //竖线
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, paint);
        canvas.drawLine(gridWidth * 9, 0, gridWidth * 9, viewHeight, paint);
        // Inner dividers of the first-three section at columns 14–32 split it into eleven 2-column
        // cells.
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(gridWidth * (14 + 2 * i), 0, gridWidth * (14 + 2 * i), viewHeight, paint);
        }
        // Dividers at columns 37–64 split the five-position section into eleven 3-column cells.
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(gridWidth * (37 + 3 * i), 0, gridWidth * (37 + 3 * i), viewHeight, paint);
        }
        // Dividers at columns 71–83 split the span section into 2-column cells; the last one, at
        // 71 + 2×6 = 83, falls on the right edge.
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(gridWidth * (71 + 2 * i), 0, gridWidth * (71 + 2 * i), viewHeight, paint);
        }
        // Section boundaries at columns 3, 12, 34, 67 and 69 use the second colour; together with
        // the cell widths they account for 12 + 11×2 + 11×3 + 2 + 7×2 = 83 columns.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, viewHeight, paint);
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, viewHeight, paint);
        canvas.drawLine(gridWidth * 34, 0, gridWidth * 34, viewHeight, paint);
        canvas.drawLine(gridWidth * 67, 0, gridWidth * 67, viewHeight, paint);
        canvas.drawLine(gridWidth * 69, 0, gridWidth * 69, viewHeight, paint);
        paint.setColor(color.getBottomTv());
        // Cell i spans columns 12+2i to 14+2i, so number 1 sits in 12–14 and number 11 in 32–34;
        // each call is passed the cell's left, top, right and bottom.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (12 + 2 * i), 0, gridWidth * (14 + 2 * i), gridHeight, nums1[i] + "", paint);
        }

        // Cells here are three columns wide, starting at 34; number 5 (i = 4) sits in columns
        // 46–49.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (34 + 3 * i), 0, gridWidth * (37 + 3 * i), gridHeight, nums2[i] + "", paint);
        }
        // nums3[i] is the tally for span i+4, drawn in columns 69+2i to 71+2i; columns 0–12 and
        // 67–69 get no text in this row.
        for (int i = 0; i < 7; i++) {
            canvasUtil.drawText(gridWidth * (69 + 2 * i), 0, gridWidth * (71 + 2 * i), gridHeight, nums3[i] + "", paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获得控件宽高
        viewWidth = getMeasuredWidth();
        // The width is split into 83 equal columns while the row height is width/45. For example,
        // a 1920 px width gives columns of about 23.1 px and a row of about 42.7 px, which the int
        // cast below measures as 42.
        gridWidth = viewWidth / 83.0f;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        // The measured height is forced to one row whatever heightMeasureSpec asks for.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight));
    }

    /**
     * Only issues whose first six issue-number characters equal today's date as yyMMdd are
     * counted. An issue number shorter than six characters makes substring throw
     * StringIndexOutOfBoundsException, and an empty list leaves every array at zero.
     */
    @SuppressLint("SimpleDateFormat")
    private void initNum() {
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        SimpleDateFormat sim = new SimpleDateFormat("yyMMdd");
        String today = sim.format(date);//当前日期
        for (BallBean.ListBean item : list) {
            if (today.equals(item.getIssueNumber().substring(0, 6))) {
                nums[0] = item.getNo1();
                nums[1] = item.getNo2();
                nums[2] = item.getNo3();
                nums[3] = item.getNo4();
                nums[4] = item.getNo5();
                // MyComparator puts the largest value first, so nums[0] becomes the maximum and
                // nums[4] the minimum; for example, 3,7,1,11,5 becomes 11,7,5,3,1.
                Arrays.sort(nums, new MyComparator());

                // Each of the first three positions adds to both the all-position and the
                // first-three tallies; a value outside 1–11 falls to default and is not counted.
                switch (item.getNo1()) {
                    case 1:
                        count1++;
                        frontCount1++;
                        break;
                    case 2:
                        count2++;
                        frontCount2++;
                        break;
                    case 3:
                        count3++;
                        frontCount3++;
                        break;
                    case 4:
                        count4++;
                        frontCount4++;
                        break;
                    case 5:
                        count5++;
                        frontCount5++;
                        break;
                    case 6:
                        count6++;
                        frontCount6++;
                        break;
                    case 7:
                        count7++;
                        frontCount7++;
                        break;
                    case 8:
                        count8++;
                        frontCount8++;
                        break;
                    case 9:
                        count9++;
                        frontCount9++;
                        break;
                    case 10:
                        count10++;
                        frontCount10++;
                        break;
                    case 11:
                        count11++;
                        frontCount11++;
                        break;
                    default:
                        break;
                }
                switch (item.getNo2()) {
                    case 1:
                        count1++;
                        frontCount1++;
                        break;
                    case 2:
                        count2++;
                        frontCount2++;
                        break;
                    case 3:
                        count3++;
                        frontCount3++;
                        break;
                    case 4:
                        count4++;
                        frontCount4++;
                        break;
                    case 5:
                        count5++;
                        frontCount5++;
                        break;
                    case 6:
                        count6++;
                        frontCount6++;
                        break;
                    case 7:
                        count7++;
                        frontCount7++;
                        break;
                    case 8:
                        count8++;
                        frontCount8++;
                        break;
                    case 9:
                        count9++;
                        frontCount9++;
                        break;
                    case 10:
                        count10++;
                        frontCount10++;
                        break;
                    case 11:
                        count11++;
                        frontCount11++;
                        break;
                    default:
                        break;
                }
                switch (item.getNo3()) {
                    case 1:
                        count1++;
                        frontCount1++;
                        break;
                    case 2:
                        count2++;
                        frontCount2++;
                        break;
                    case 3:
                        count3++;
                        frontCount3++;
                        break;
                    case 4:
                        count4++;
                        frontCount4++;
                        break;
                    case 5:
                        count5++;
                        frontCount5++;
                        break;
                    case 6:
                        count6++;
                        frontCount6++;
                        break;
                    case 7:
                        count7++;
                        frontCount7++;
                        break;
                    case 8:
                        count8++;
                        frontCount8++;
                        break;
                    case 9:
                        count9++;
                        frontCount9++;
                        break;
                    case 10:
                        count10++;
                        frontCount10++;
                        break;
                    case 11:
                        count11++;
                        frontCount11++;
                        break;
                    default:
                        break;
                }
                // Positions four and five add only to the all-position tally.
                switch (item.getNo4()) {
                    case 1:
                        count1++;
                        break;
                    case 2:
                        count2++;
                        break;
                    case 3:
                        count3++;
                        break;
                    case 4:
                        count4++;
                        break;
                    case 5:
                        count5++;
                        break;
                    case 6:
                        count6++;
                        break;
                    case 7:
                        count7++;
                        break;
                    case 8:
                        count8++;
                        break;
                    case 9:
                        count9++;
                        break;
                    case 10:
                        count10++;
                        break;
                    case 11:
                        count11++;
                        break;
                    default:
                        break;
                }
                switch (item.getNo5()) {
                    case 1:
                        count1++;
                        break;
                    case 2:
                        count2++;
                        break;
                    case 3:
                        count3++;
                        break;
                    case 4:
                        count4++;
                        break;
                    case 5:
                        count5++;
                        break;
                    case 6:
                        count6++;
                        break;
                    case 7:
                        count7++;
                        break;
                    case 8:
                        count8++;
                        break;
                    case 9:
                        count9++;
                        break;
                    case 10:
                        count10++;
                        break;
                    case 11:
                        count11++;
                        break;
                    default:
                        break;
                }

                // The span is maximum minus minimum; for 11,7,5,3,1 it is 10, so spanCount10
                // rises. Spans below 4 or above 10 fall to default and are dropped.
                switch (nums[0] - nums[4]) {
                    case 4:
                        spanCount4++;
                        break;
                    case 5:
                        spanCount5++;
                        break;
                    case 6:
                        spanCount6++;
                        break;
                    case 7:
                        spanCount7++;
                        break;
                    case 8:
                        spanCount8++;
                        break;
                    case 9:
                        spanCount9++;
                        break;
                    case 10:
                        spanCount10++;
                        break;
                    default:
                        break;
                }
            }
            // These copies run on every list item, because they sit inside the loop but outside
            // the date check, so the arrays end up holding the final totals. With an empty list
            // they never run and the arrays stay zero.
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
            nums2[0] = count1;
            nums2[1] = count2;
            nums2[2] = count3;
            nums2[3] = count4;
            nums2[4] = count5;
            nums2[5] = count6;
            nums2[6] = count7;
            nums2[7] = count8;
            nums2[8] = count9;
            nums2[9] = count10;
            nums2[10] = count11;
            nums3[0] = spanCount4;
            nums3[1] = spanCount5;
            nums3[2] = spanCount6;
            nums3[3] = spanCount7;
            nums3[4] = spanCount8;
            nums3[5] = spanCount9;
            nums3[6] = spanCount10;
        }
    }

    /**
     * Reverses natural Integer order by returning 1 when a < b, so the larger value sorts first;
     * equal values return 0.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer a, Integer b) {
            if (a < b)
                return 1;
            else if (a > b)
                return -1;
            else return 0;
        }
    }

    /**
     * Scales a size meant for a 1080-pixel reference using integer arithmetic, then floors small
     * results. With size 23 and screenWidth 1080 it returns 23; with screenWidth 400 it computes
     * 9200/1080 = 8, which is below 10, so it returns 11.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10)
            return 11;
        else
            return size * screenWidth / 1080;
    }

    /**
     * Reads colorSkin from the view's context, which must be a TrendActivity, and picks the
     * matching palette singleton: 1 black, 2 green, 3 blue, 4 white, 5 pink.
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
            // Any other value leaves color as it was, which is null if no earlier draw has set it.
            default:
                break;
        }
    }

    /**
     * Inflation constructor that does the same setup as the one-argument constructor, including
     * the single initNum pass.
     */
    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        initNum();
    }
}
