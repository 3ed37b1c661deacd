/*
 * Draws a one-row strip of today's draw statistics under the trend chart, using the same column
 * grid as TitleView. onMeasure sets the height to one grid row, derived from the width. Each
 * onDraw then picks the colour set from the hosting TrendActivity (setUp) and recounts today's
 * draws from the BallManager list (initNum). It then paints the background, the separator lines
 * and the counts held in frontCounts, totalCounts and spanCounts. The counters and arrays are
 * fields rewritten on every draw, so initNum has to run before the text loops read them.
 */
package com.fentero.lotterytelevision.view.twelve5.style2;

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
     * Looked up once, when the view is constructed, so a HomePageActivity must already be
     * reachable through ActivityManager by then; onDraw uses it only to read the default display
     * height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Kept so setUp can cast it to TrendActivity; the view therefore has to live inside a
     * TrendActivity, or that cast throws ClassCastException.
     */
    Context context;
    float viewWidth;//view宽
    float viewHeight;//view高
    /**
     * One column unit: the width is split into 90 units, and every line and text cell below sits
     * at a multiple of it.
     */
    float gridWidth;
    /**
     * Row height, set to width / 45, which is twice gridWidth; it is also the whole height of this
     * view.
     */
    float gridHeight;
    CanvasUtil canvasUtil;
    ColorManager color;
    /**
     * Assigned once, when the view is created; initNum walks this same reference on every draw and
     * keeps only today's issues.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Holds the default display's height, set in onDraw; getSize uses it as its scale base.
     */
    int screenWidth;

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Skin index copied from TrendActivity in setUp; values 1 to 5 each select a colour manager.
     */
    int colorSkin = 1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp has to come before any color getter is called, and initNum before the count loops
        // read the arrays.
        setUp();
        initNum();// 计算当天号码统计
        // Assigned before getSize on the next lines, because getSize scales from it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        paint.setColor(color.getBottomBg());
        // The background fills only the single row of height gridHeight.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(color.getfBHengX());
        //竖线
        canvas.drawLine(6 * gridWidth, 0, 6 * gridWidth, gridHeight, paint);
        canvas.drawLine(9 * gridWidth, 0, 9 * gridWidth, gridHeight, paint);
        //前三分布
        for (int i = 0; i < 11; i++) {
            // The front-three block covers units 12–36 as 12 cells of 2 units, so its 11 interior
            // lines fall at 14, 16, … 34.
            canvas.drawLine((14 + i * 2) * gridWidth, 0, (14 + i * 2) * gridWidth, gridHeight, paint);
        }
        //任五分布
        for (int i = 0; i < 11; i++) {
            // The five-position block covers units 36–72 as 12 cells of 3 units, so its 11
            // interior lines fall at 39, 42, … 69.
            canvas.drawLine((39 + i * 3) * gridWidth, 0, (39 + i * 3) * gridWidth, gridHeight, paint);
        }
        //跨度
        for (int i = 0; i < 8; i++) {
            // The span block starts at unit 74 with cells of 2 units; i = 7 gives 76 + 14 = 90,
            // which is the right edge.
            canvas.drawLine((76 + i * 2) * gridWidth, 0, (76 + i * 2) * gridWidth, gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        //分区竖线
        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, gridHeight, paint);
        canvas.drawLine(12 * gridWidth, 0, 12 * gridWidth, gridHeight, paint);
        canvas.drawLine(36 * gridWidth, 0, 36 * gridWidth, gridHeight, paint);
        canvas.drawLine(72 * gridWidth, 0, 72 * gridWidth, gridHeight, paint);
        canvas.drawLine(74 * gridWidth, 0, 74 * gridWidth, gridHeight, paint);

        paint.setColor(color.getBottomTv());
        //前三分布
        for (int i = 0; i < 12; i++) {
            // Cell i (units 12 + 2i to 14 + 2i) shows how often number i + 1 appeared in positions
            // 1–3 today; for example, i = 4 spans units 20–22 and prints frontCounts[4], the count
            // of 5s.
            canvasUtil.drawText((12 + i * 2) * gridWidth, 0, (14 + i * 2) * gridWidth, gridHeight, frontCounts[i] + "", paint);
        }
        //任五分布
        for (int i = 0; i < 12; i++) {
            // Cell i spans 3 units starting at 36 + 3i and shows number i + 1 counted over all
            // five positions.
            canvasUtil.drawText((36 + i * 3) * gridWidth, 0, (39 + i * 3) * gridWidth, gridHeight, totalCounts[i] + "", paint);
        }
        //跨度
        for (int i = 0; i < 8; i++) {
            // Cell i holds the count for a span of i + 4, so the last cell (units 88–90) is span
            // 11.
            canvasUtil.drawText((74 + i * 2) * gridWidth, 0, (76 + i * 2) * gridWidth, gridHeight, spanCounts[i] + "", paint);
        }

        // The four label characters fill the 3-unit cells across units 0–12, matching the header's
        // columns above.
        canvasUtil.drawText(0, 0, 3 * gridWidth, gridHeight, "当", paint);
        canvasUtil.drawText(3 * gridWidth, 0, 6 * gridWidth, gridHeight, "天", paint);
        canvasUtil.drawText(6 * gridWidth, 0, 9 * gridWidth, gridHeight, "统", paint);
        canvasUtil.drawText(9 * gridWidth, 0, 12 * gridWidth, gridHeight, "计", paint);
    }


    /**
     * Per-number tallies for positions 1–3 of today's issues; initNum zeroes and refills them on
     * every draw, then copies them into frontCounts.
     */
    int frontOneCount;//前三位出现1次数
    int frontTwoCount;//前三位出现2次数
    int frontThreeCount;//前三位出现3次数
    int frontFourCount;//前三位出现4次数
    int frontFiveCount;//前三位出现5次数
    int frontSixCount;//前三位出现6次数
    int frontSevenCount;//前三位出现7次数
    int frontEightCount;//前三位出现8次数
    int frontNineCount;//前三位出现9次数
    int frontTenCount;//前三位出现10次数
    int frontElevenCount;//前三位出现11次数
    int frontTwelveCount;//前三位出现12次数
    /**
     * Tallies over all five positions; each number from 1 to 12 in a draw raises exactly one of
     * these.
     */
    int totalOneCount;//当天出现1总数
    int totalTwoCount;//当天出现2总数
    int totalThreeCount;//当天出现3总数
    int totalFourCount;//当天出现4总数
    int totalFiveCount;//当天出现5总数
    int totalSixCount;//当天出现6总数
    int totalSevenCount;//当天出现7总数
    int totalEightCount;//当天出现8总数
    int totalNineCount;//当天出现9总数
    int totalTenCount;//当天出现10总数
    int totalElevenCount;//当天出现11总数
    int totalTwelveCount;//当天出现12总数
    /**
     * Tallies of the gap between the largest and smallest number of a draw; only gaps 4 to 11 have
     * a counter.
     */
    int spanFourCount;//跨度4次数
    int spanFiveCount;//跨度5次数
    int spanSixCount;//跨度6次数
    int spanSevenCount;//跨度7次数
    int spanEightCount;//跨度8次数
    int spanNineCount;//跨度9次数
    int spanTenCount;//跨度10次数
    int spanElevenCount;//跨度11次数
    /**
     * Scratch buffer for one draw's five numbers; it is Integer rather than int because
     * Arrays.sort with a Comparator needs an object array.
     */
    Integer[] nums = new Integer[5];
    /**
     * Index k holds the count for number k + 1; onDraw reads it.
     */
    int[] frontCounts = new int[12];
    int[] totalCounts = new int[12];
    /**
     * Index k holds the count for a span of k + 4.
     */
    int[] spanCounts = new int[8];
    /**
     * Recounts today's statistics from scratch: it resets every counter, keeps only the issues
     * whose first six characters equal today's yyMMdd string, tallies them, and copies the tallies
     * into the arrays.
     */
    private void initNum() {
        frontOneCount = frontTwoCount = frontThreeCount = frontFourCount = frontFiveCount = frontSixCount = 0;
        frontSevenCount = frontEightCount = frontNineCount = frontTenCount = frontElevenCount = frontTwelveCount = 0;
        totalOneCount = totalTwoCount = totalThreeCount = totalFourCount = totalFiveCount = totalSixCount = 0;
        totalSevenCount = totalEightCount = totalNineCount = totalTenCount = totalElevenCount = totalTwelveCount = 0;
        spanFourCount = spanFiveCount = spanSixCount = spanSevenCount = 0;
        spanEightCount = spanNineCount = spanTenCount = spanElevenCount = 0;

        // Today comes from the device clock and default time zone; gc is set, but the format call
        // reads date directly.
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        SimpleDateFormat time = new SimpleDateFormat("yyMMdd");
        String format = time.format(date);
        for (BallBean.ListBean bean : list) {
            // Issue numbers are expected to start with the six-character day string; one shorter
            // than six characters makes substring throw StringIndexOutOfBoundsException.
            if (format.equals(bean.getIssueNumber().substring(0, 6))) {
                nums[0] = bean.getNo1();
                nums[1] = bean.getNo2();
                nums[2] = bean.getNo3();
                nums[3] = bean.getNo4();
                nums[4] = bean.getNo5();
                // MyComparator sorts descending, so nums[0] is the largest and nums[4] the
                // smallest. Only the span uses this sorted copy; the switches below read the
                // getters in draw order.
                Arrays.sort(nums, new MyComparator());

                    // Positions 1–3 feed both the front and total counters; a value outside 1–12
                    // matches no case and is ignored. For example, the draw 3, 11, 7, 1, 5 raises
                    // front and total for 3, 11 and 7.
                    switch (bean.getNo1()) {
                        case 1:
                            totalOneCount++;
                            frontOneCount++;
                            break;
                        case 2:
                            totalTwoCount++;
                            frontTwoCount++;
                            break;
                        case 3:
                            totalThreeCount++;
                            frontThreeCount++;
                            break;
                        case 4:
                            totalFourCount++;
                            frontFourCount++;
                            break;
                        case 5:
                            totalFiveCount++;
                            frontFiveCount++;
                            break;
                        case 6:
                            totalSixCount++;
                            frontSixCount++;
                            break;
                        case 7:
                            totalSevenCount++;
                            frontSevenCount++;
                            break;
                        case 8:
                            totalEightCount++;
                            frontEightCount++;
                            break;
                        case 9:
                            totalNineCount++;
                            frontNineCount++;
                            break;
                        case 10:
                            totalTenCount++;
                            frontTenCount++;
                            break;
                        case 11:
                            totalElevenCount++;
                            frontElevenCount++;
                            break;
                        case 12:
                            totalTwelveCount++;
                            frontTwelveCount++;
                            break;
                    }

                    switch (bean.getNo2()) {
                        case 1:
                            totalOneCount++;
                            frontOneCount++;
                            break;
                        case 2:
                            totalTwoCount++;
                            frontTwoCount++;
                            break;
                        case 3:
                            totalThreeCount++;
                            frontThreeCount++;
                            break;
                        case 4:
                            totalFourCount++;
                            frontFourCount++;
                            break;
                        case 5:
                            totalFiveCount++;
                            frontFiveCount++;
                            break;
                        case 6:
                            totalSixCount++;
                            frontSixCount++;
                            break;
                        case 7:
                            totalSevenCount++;
                            frontSevenCount++;
                            break;
                        case 8:
                            totalEightCount++;
                            frontEightCount++;
                            break;
                        case 9:
                            totalNineCount++;
                            frontNineCount++;
                            break;
                        case 10:
                            totalTenCount++;
                            frontTenCount++;
                            break;
                        case 11:
                            totalElevenCount++;
                            frontElevenCount++;
                            break;
                        case 12:
                            totalTwelveCount++;
                            frontTwelveCount++;
                            break;
                    }

                    switch (bean.getNo3()) {
                        case 1:
                            totalOneCount++;
                            frontOneCount++;
                            break;
                        case 2:
                            totalTwoCount++;
                            frontTwoCount++;
                            break;
                        case 3:
                            totalThreeCount++;
                            frontThreeCount++;
                            break;
                        case 4:
                            totalFourCount++;
                            frontFourCount++;
                            break;
                        case 5:
                            totalFiveCount++;
                            frontFiveCount++;
                            break;
                        case 6:
                            totalSixCount++;
                            frontSixCount++;
                            break;
                        case 7:
                            totalSevenCount++;
                            frontSevenCount++;
                            break;
                        case 8:
                            totalEightCount++;
                            frontEightCount++;
                            break;
                        case 9:
                            totalNineCount++;
                            frontNineCount++;
                            break;
                        case 10:
                            totalTenCount++;
                            frontTenCount++;
                            break;
                        case 11:
                            totalElevenCount++;
                            frontElevenCount++;
                            break;
                        case 12:
                            totalTwelveCount++;
                            frontTwelveCount++;
                            break;
                    }

                    // Positions 4 and 5 count only towards the totals; in the example above, 1 and
                    // 5 raise only totalOneCount and totalFiveCount.
                    switch (bean.getNo4()) {
                        case 1:
                            totalOneCount++;
                            break;
                        case 2:
                            totalTwoCount++;
                            break;
                        case 3:
                            totalThreeCount++;
                            break;
                        case 4:
                            totalFourCount++;
                            break;
                        case 5:
                            totalFiveCount++;
                            break;
                        case 6:
                            totalSixCount++;
                            break;
                        case 7:
                            totalSevenCount++;
                            break;
                        case 8:
                            totalEightCount++;
                            break;
                        case 9:
                            totalNineCount++;
                            break;
                        case 10:
                            totalTenCount++;
                            break;
                        case 11:
                            totalElevenCount++;
                            break;
                        case 12:
                            totalTwelveCount++;
                            break;
                    }

                    switch (bean.getNo5()) {
                        case 1:
                            totalOneCount++;
                            break;
                        case 2:
                            totalTwoCount++;
                            break;
                        case 3:
                            totalThreeCount++;
                            break;
                        case 4:
                            totalFourCount++;
                            break;
                        case 5:
                            totalFiveCount++;
                            break;
                        case 6:
                            totalSixCount++;
                            break;
                        case 7:
                            totalSevenCount++;
                            break;
                        case 8:
                            totalEightCount++;
                            break;
                        case 9:
                            totalNineCount++;
                            break;
                        case 10:
                            totalTenCount++;
                            break;
                        case 11:
                            totalElevenCount++;
                            break;
                        case 12:
                            totalTwelveCount++;
                            break;
                    }

                    // nums 已降序排列，首尾之差即跨度
                    switch (nums[0] - nums[4]) {

                        // Example: 3, 11, 7, 1, 5 sorts to 11, 7, 5, 3, 1, giving 11 − 1 = 10, so
                        // spanTenCount rises and later lands in spanCounts[6]; gaps below 4 or
                        // above 11 are not counted.
                        case 4:
                            spanFourCount++;
                            break;
                        case 5:
                            spanFiveCount++;
                            break;
                        case 6:
                            spanSixCount++;
                            break;
                        case 7:
                            spanSevenCount++;
                            break;
                        case 8:
                            spanEightCount++;
                            break;
                        case 9:
                            spanNineCount++;
                            break;
                        case 10:
                            spanTenCount++;
                            break;
                        case 11:
                            spanElevenCount++;
                            break;
                    }
            }
            // This copy runs once per list entry, after the if, so the arrays hold the final
            // tallies when the loop ends. With an empty list it never runs, and the arrays keep
            // the previous draw's values (zeros before the first draw).
            frontCounts[0] = frontOneCount;
            frontCounts[1] = frontTwoCount;
            frontCounts[2] = frontThreeCount;
            frontCounts[3] = frontFourCount;
            frontCounts[4] = frontFiveCount;
            frontCounts[5] = frontSixCount;
            frontCounts[6] = frontSevenCount;
            frontCounts[7] = frontEightCount;
            frontCounts[8] = frontNineCount;
            frontCounts[9] = frontTenCount;
            frontCounts[10] = frontElevenCount;
            frontCounts[11] = frontTwelveCount;
            totalCounts[0] = totalOneCount;
            totalCounts[1] = totalTwoCount;
            totalCounts[2] = totalThreeCount;
            totalCounts[3] = totalFourCount;
            totalCounts[4] = totalFiveCount;
            totalCounts[5] = totalSixCount;
            totalCounts[6] = totalSevenCount;
            totalCounts[7] = totalEightCount;
            totalCounts[8] = totalNineCount;
            totalCounts[9] = totalTenCount;
            totalCounts[10] = totalElevenCount;
            totalCounts[11] = totalTwelveCount;
            spanCounts[0] = spanFourCount;
            spanCounts[1] = spanFiveCount;
            spanCounts[2] = spanSixCount;
            spanCounts[3] = spanSevenCount;
            spanCounts[4] = spanEightCount;
            spanCounts[5] = spanNineCount;
            spanCounts[6] = spanTenCount;
            spanCounts[7] = spanElevenCount;

        }
    }

    // 降序排列
    private class MyComparator implements Comparator<Integer> {

        /**
         * Returns 1 when lhs is smaller, so larger values sort first; equal values compare as 0.
         */
        @Override
        public int compare(Integer lhs, Integer rhs) {
            if (lhs < rhs) {
                return 1;
            } else if (lhs > rhs) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * The height ignores heightMeasureSpec and is forced to one row of width / 45. For example, a
     * 1920-px-wide view gets gridWidth 21.33 and gridHeight 42.67, and is measured 42 px tall
     * after truncation.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 90;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * Reads the skin from the hosting TrendActivity on every draw, so a skin change shows on the
     * next draw; a value outside 1–5 leaves color as it was.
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
     * Scales a base size meant for a 1080 display by screenWidth, using integer division, with a
     * floor. Size 23 at 720 gives 16560 / 1080 = 15; at 400 it gives 9200 / 1080 = 8, which is
     * below 10, so 11 is returned.
     */
    private float getSize(int size) {
        return (screenWidth * size / 1080) < 10 ? 11 : (size * screenWidth / 1080);
    }
}
