/*
 * Draws a trend chart of three-number draws on a grid of square cells, 32 columns wide, with one
 * row for each entry of the shared draw list. The columns hold the issue suffix, the three
 * numbers, a 1–6 distribution, sums 3–18 and spans 0–5. onMeasure sets the cell size from the
 * measured width and the height from the row count. onDraw resets the omission tables with init,
 * reads the skin and the omission switch from the hosting TrendActivity with setUp, then paints
 * the background, grid lines, sum and span trend lines and the per-row cells. It then scrolls the
 * parent ScrollView to the bottom.
 */
package com.fentero.lotterytelevision.view.kuai3.style2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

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
import com.fentero.lotterytelevision.util.ScrollViewFocus;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Column layout used throughout, with n a drawn number 1–6: column 0 is the issue suffix, columns
 * 1–3 are the raw numbers, column n+3 (4–9) is the distribution, column sum+7 (10–25) is the sum
 * and column span+26 (26–31) is the span.
 */
public class MainView extends View {

    /**
     * Fetched once when the view is built; every measure and draw reads this same reference, so
     * the row count follows whatever the list holds at that moment.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    float viewWidth;
    /**
     * Both are set to viewWidth / 32 in onMeasure, so cells are square, and code that uses
     * gridWidth for a vertical extent lands on the same edge.
     */
    float gridWidth, gridHeight;
    float viewHeight;
    Context context;
    CanvasUtil canvasUtil;

    //快三开奖历史图
    Boolean continueMiss = true;
    int colorSkin = 1;
    /**
     * Chosen by setUp from colorSkin; stays null until a skin value of 1–5 has been seen, and
     * onDraw reads it right away.
     */
    ColorManager color;
    /**
     * Value that appears twice in a pair row; its distribution cell is drawn in the pair colour.
     */
    int pairNo = 0;
    /**
     * Scratch values for the current row and the row above it, recomputed for each row in both
     * drawing loops.
     */
    int sum = 0, span = 0, prevSum = 0, prevSpan = 0;
    String text = "";
    /**
     * Omission counters for the distribution, sum and span columns, keyed 0–5, 0–15 and 0–5. Each
     * key holds the number of drawn rows since that value last appeared, and it is 0 exactly in
     * the row where the value was hit.
     */
    Map<Integer, Integer> missMap1 = new HashMap<>();
    Map<Integer, Integer> missMap2 = new HashMap<>();
    Map<Integer, Integer> missMap3 = new HashMap<>();
    /**
     * Parallel to the miss maps: holds the hit value in the row where it appears and 0 otherwise.
     * The drawing code uses it to pick the large or small text size.
     */
    Integer[] missNums1 = new Integer[6];
    Integer[] missNums2 = new Integer[16];
    Integer[] missNums3 = new Integer[6];
    /**
     * Reused buffers for one row's numbers; after sorting, index 0 is the minimum and index 2 the
     * maximum.
     */
    Integer[] current = new Integer[3];
    Integer[] previous = new Integer[3];
    /**
     * Looked up from ActivityManager when the view is created; onDraw uses it only to read the
     * display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Despite the name, it holds the default display's height (set in onDraw), and getSize scales
     * text against it.
     */
    int screenWidth;

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Paints everything in one pass. The order matters: init and setUp must run before any colour
     * or miss value is read, and screenWidth must be set before the first getSize call. Requires a
     * TrendActivity context and a ScrollView parent, since both are cast without checks.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Resets every miss counter to zero so the counts are rebuilt from the first row on each
        // redraw instead of piling up across redraws.
        init();
        setUp();
        // getSize divides by this value's ratio to 1080, so it has to be assigned before the text
        // size is set a few lines below.
        screenWidth =  mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);

        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas, not
        // just for this paint.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true); //去锯齿
        paint.setTextSize(getSize(30));
        //画背景
        paint.setColor(color.getkJBg());
        // Fills the whole measured area with the chart background before the shaded column bands
        // are laid over it.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        //画期号区域颜色
        paint.setColor(color.getqHBg());
        // Shades the issue column, the distribution columns 4–9 and the span columns 26 onward.
        // The shading stops one row short of the bottom, so the last row keeps the plain
        // background.
        canvas.drawRect(0, 0, gridWidth, gridHeight * (list.size() - 1), paint);
        canvas.drawRect(gridWidth * 4, 0, gridWidth * 10, gridHeight * (list.size() - 1), paint);
        canvas.drawRect(gridWidth * 26, 0, viewWidth, gridHeight * (list.size() - 1), paint);
        //画竖线
        paint.setColor(color.getfBShuX());
        // Draws 31 vertical lines at x = gridWidth through 31 * gridWidth. Together with the view
        // edges they split the 32 columns.
        for (int i = 0; i < 31; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), gridHeight * list.size(), paint);
        }
        //画斜线
        for (int i = 0; i < list.size(); i++) {
            paint.setColor(color.getfBShuX());
            // Top border of row i. It is drawn again in the second loop, so it shows even though
            // the trend lines are painted over it.
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
            // Rows whose first number is 0 are skipped here and in the second loop. They get no
            // trend line, no cells and no change to the miss counters.
            if (list.get(i).getNo1() != 0) {
                current[0] = list.get(i).getNo1();
                current[1] = list.get(i).getNo2();
                current[2] = list.get(i).getNo3();
                sum = current[0] + current[1] + current[2];
                // Sorting is needed only for the span (max minus min); the sum was already taken
                // from the unsorted values. For example, 5,2,3 gives sum 10 and, after sorting to
                // 2,3,5, span 3.
                Arrays.sort(current, new MyComparator());
                span = current[2] - current[0];
                // Row 0 has no row above it, so its trend segments start from row 1 and point back
                // up.
                if (i > 0) {
                    //斜线
                    previous[0] = list.get(i - 1).getNo1();
                    previous[1] = list.get(i - 1).getNo2();
                    previous[2] = list.get(i - 1).getNo3();
                    Arrays.sort(previous, new MyComparator());
                    prevSum = previous[0] + previous[1] + previous[2];
                    prevSpan = previous[2] - previous[0];
                    paint.setColor(color.getKuaisanTwoXian());
                    // Joins the centres of the sum cells in this row and the one above. Sum s sits
                    // in column s+7, so a sum of 10 is centred at x = 17.5 * gridWidth.
                    canvas.drawLine(gridWidth / 2 + (sum + 7) * gridWidth, i * gridHeight + gridHeight / 2
                            , gridWidth / 2 + (prevSum + 7) * gridWidth, (i - 1) * gridHeight + gridHeight / 2, paint);
                    // Same link for the span column: span d is centred at x = (d + 26.5) *
                    // gridWidth, so span 0 falls in column 26 and span 5 in column 31.
                    canvas.drawLine(gridWidth / 2 + (span + 26) * gridWidth, i * gridHeight + gridHeight / 2
                            , gridWidth / 2 + (prevSpan + 26) * gridWidth, (i - 1) * gridHeight + gridHeight / 2, paint);
                }
            }
        }

        //画转换后的数据
        for (int i = 0; i < list.size(); i++) {
            paint.setColor(color.getfBShuX());
            // Repeats the row border after the trend lines so the lines do not hide it.
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
            if (list.get(i).getNo1() != 0) {
                current[0] = list.get(i).getNo1();
                current[1] = list.get(i).getNo2();
                current[2] = list.get(i).getNo3();
                sum = current[0] + current[1] + current[2];
                Arrays.sort(current, new MyComparator());
                span = current[2] - current[0];
                // Letter spacing is only available from API 21, so older devices keep the default
                // spacing for the issue text.
                if (Build.VERSION.SDK_INT >= 21) paint.setLetterSpacing((float) -0.1);
                paint.setColor(color.getqHTv());
                paint.setTextSize(getSize(30));
                // Shows the last two characters of the issue number, so every issue string must be
                // at least two characters long.
                canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight, list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);
                // With omission display off, only the hit cells are drawn. No miss counts are kept
                // or shown, so the miss maps stay as init left them.
                if (!continueMiss) {
                    // Three cases decide the colour: all three equal uses the blue highlight, all
                    // different uses black, and anything else is a pair that uses the red #C62700.
                    if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo2() == list.get(i).getNo3()) {
                        paint.setColor(0xff0000FF);
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo3(), paint);
                        // In a triple all numbers are the same, so one distribution cell (column
                        // no3+3) covers all of them. This overload takes column and row indices
                        // plus the cell size and two colour strings instead of pixel bounds.
                        canvasUtil.drawText((list.get(i).getNo3() + 3), i, (list.get(i).getNo3() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#4d81f2", "" + list.get(i).getNo3(), paint);
                        canvasUtil.drawText((sum + 7), i, (sum + 8), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#4d81f2", "" + sum, paint);
                        canvasUtil.drawText((span + 26), i, (span + 27), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#4d81f2", "" + span, paint);
                    } else if (list.get(i).getNo1() != list.get(i).getNo2() && list.get(i).getNo1() != list.get(i).getNo3() && list.get(i).getNo2() != list.get(i).getNo3()) {
                        paint.setColor(0xff000000);
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo3(), paint);
                        canvasUtil.drawText((list.get(i).getNo3() + 3), i, (list.get(i).getNo3() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo3(), paint);
                        canvasUtil.drawText((list.get(i).getNo2() + 3), i, (list.get(i).getNo2() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText((list.get(i).getNo1() + 3), i, (list.get(i).getNo1() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText((sum + 7), i, (sum + 8), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + sum, paint);
                        canvasUtil.drawText((span + 26), i, (span + 27), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + span, paint);
                    } else {
                        paint.setColor(Color.parseColor("#C62700"));
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo3(), paint);

                        // Finds which two positions match. The pair value is highlighted in red
                        // and the remaining single number in black. For example, 4,6,4 matches on
                        // no1 and no3, giving a red 4 in column 7 and a black 6 in column 9.
                        if (list.get(i).getNo1() == list.get(i).getNo2()) {
                            pairNo = list.get(i).getNo1();
                            canvasUtil.drawText((pairNo + 3), i, (pairNo + 4), (i + 1), gridWidth, gridHeight, "#FFFFFFFF", "#C62700", "" + list.get(i).getNo1(), paint);
                            canvasUtil.drawText((list.get(i).getNo3() + 3), i, (list.get(i).getNo3() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo3(), paint);
                        } else if (list.get(i).getNo1() == list.get(i).getNo3()) {
                            pairNo = list.get(i).getNo1();
                            canvasUtil.drawText((pairNo + 3), i, (pairNo + 4), (i + 1), gridWidth, gridHeight, "#FFFFFFFF", "#C62700", "" + list.get(i).getNo1(), paint);
                            canvasUtil.drawText((list.get(i).getNo2() + 3), i, (list.get(i).getNo2() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo2(), paint);
                        } else if (list.get(i).getNo2() == list.get(i).getNo3()) {
                            pairNo = list.get(i).getNo2();
                            canvasUtil.drawText((pairNo + 3), i, (pairNo + 4), (i + 1), gridWidth, gridHeight, "#FFFFFFFF", "#C62700", "" + list.get(i).getNo2(), paint);
                            canvasUtil.drawText((list.get(i).getNo1() + 3), i, (list.get(i).getNo1() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo1(), paint);
                        }
                        //和值,跨度
                        canvasUtil.drawText((sum + 7), i, (sum + 8), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#C62700", "" + sum, paint);
                        canvasUtil.drawText((span + 26), i, (span + 27), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#C62700", "" + span, paint);
                    }
                } else {
                    // Updates the distribution misses for this row. Index j stands for number j+1:
                    // a hit resets the counter and stores the number, and every other index grows
                    // by one. For example, 2,2,5 resets indices 1 and 4.
                    for (int j = 0; j < 6; j++) {
                        if (j == list.get(i).getNo1() - 1) {
                            missMap1.put(j, 0);
                            missNums1[j] = list.get(i).getNo1();
                        } else if (j == (list.get(i).getNo2() - 1)) {
                            missMap1.put(j, 0);
                            missNums1[j] = list.get(i).getNo2();
                        } else if (j == (list.get(i).getNo3() - 1)) {
                            missMap1.put(j, 0);
                            missNums1[j] = list.get(i).getNo3();
                        } else {
                            // Depends on init having put 0 under every key; without it get returns
                            // null and unboxing fails on the first miss.
                            missMap1.put(j, missMap1.get(j) + 1);
                            missNums1[j] = 0;
                        }
                    }
                    // Sum s maps to index s-3, so sums 3–18 fill indices 0–15. For example, 2,2,5
                    // has sum 9, which resets index 6 (drawn in column 16).
                    for (int j = 0; j < 16; j++) {
                        if (j == (current[0] + current[1] + current[2] - 3)) {
                            missMap2.put(j, 0);
                            missNums2[j] = current[0] + current[1] + current[2];
                        } else {
                            missMap2.put(j, missMap2.get(j) + 1);
                            missNums2[j] = 0;
                        }
                    }
                    // Span d maps directly to index d. A span of 0 stores 0 in missNums3, so the
                    // size check below treats that hit as a miss and uses the small text, while
                    // the zero counter still draws it as a highlighted cell.
                    for (int j = 0; j < 6; j++) {
                        if (j == (current[2] - current[0])) {
                            missMap3.put(j, 0);
                            missNums3[j] = current[2] - current[0];
                        } else {
                            missMap3.put(j, missMap3.get(j) + 1);
                            missNums3[j] = 0;
                        }
                    }

                    if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo2() == list.get(i).getNo3()) {
                        paint.setColor(0xff0000FF);
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo3(), paint);
                        for (int j = 0; j < 6; j++) {
                            // Unhit values get the small muted miss-count style; hit values get
                            // full-size text.
                            if (missNums1[j] == 0) {
                                paint.setColor(color.getMiss());
                                paint.setTextSize(getSize(12));
                            } else {
                                paint.setColor(color.getfBTvLan());
                                paint.setTextSize(getSize(30));
                            }
                            // A non-zero counter means the value was missed in this row, so its
                            // count is printed as plain text. A zero counter means it was hit, so
                            // the highlighted cell with the number is drawn.
                            if (missMap1.get(j) != 0) {
                                text = "" + String.valueOf(missMap1.get(j));
                                canvasUtil.drawText((j + 4) * gridWidth, i * gridHeight, (j + 5) * gridWidth, (i + 1) * gridHeight, text, paint);
                            } else {
                                text = "" + missNums1[j];
                                canvasUtil.drawText((j + 4) , i, (j + 5), (i + 1) , gridWidth, gridHeight, "#FFFFFF", "#4d81f2", text, paint);
                            }
                        }

                    } else if (list.get(i).getNo1() != list.get(i).getNo2() && list.get(i).getNo1() != list.get(i).getNo3() && list.get(i).getNo2() != list.get(i).getNo3()) {
                        paint.setColor(0xff000000);
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo3(), paint);
                        for (int j = 0; j < 6; j++) {
                            if (missNums1[j] == 0) {
                                paint.setColor(color.getMiss());
                                paint.setTextSize(getSize(12));
                            } else {
                                paint.setColor(0xff000000);
                                paint.setTextSize(getSize(30));
                            }
                            if (missMap1.get(j) != 0) {
                                text = "" + String.valueOf(missMap1.get(j));
                                canvasUtil.drawText((j + 4) * gridWidth, i * gridHeight, (j + 5) * gridWidth, (i + 1) * gridHeight, text, paint);
                            } else {
                                text = "" + missNums1[j];
                                canvasUtil.drawText(j + 4, i, (j + 5), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", text, paint);
                            }
                        }
                    } else {
                        paint.setColor(Color.parseColor("#C62700"));
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo1(), paint);
                        canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo2(), paint);
                        canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridWidth, "" + list.get(i).getNo3(), paint);
                        // Pair rows set only the text size here. The miss colour is set just
                        // before a count is drawn, and the highlighted cells pass their own colour
                        // strings.
                        for (int j = 0; j < 6; j++) {
                            if (missNums1[j] == 0) {
                                paint.setTextSize(getSize(12));
                            } else {
                                paint.setTextSize(getSize(30));
                            }
                            if (missMap1.get(j) != 0) {
                                text = "" + String.valueOf(missMap1.get(j));
                                paint.setColor(color.getMiss());
                                canvasUtil.drawText((j + 4) * gridWidth, i * gridHeight, (j + 5) * gridWidth, (i + 1) * gridHeight, text, paint);
                            } else {
                                // Reached once for each hit index, so with a pair both the pair
                                // cell and the single cell are drawn twice with the same content
                                // and position.
                                text = "" + missNums1[j];
                                if (list.get(i).getNo1() == list.get(i).getNo2()) {
                                    pairNo = list.get(i).getNo1();
                                    canvasUtil.drawText((pairNo + 3), i, (pairNo + 4), (i + 1), gridWidth, gridHeight, "#FFFFFFFF", "#C62700", "" + list.get(i).getNo1(), paint);
                                    canvasUtil.drawText((list.get(i).getNo3() + 3), i, (list.get(i).getNo3() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo3(), paint);
                                } else if (list.get(i).getNo1() == list.get(i).getNo3()) {
                                    pairNo = list.get(i).getNo1();
                                    canvasUtil.drawText((pairNo + 3), i, (pairNo + 4), (i + 1), gridWidth, gridHeight, "#FFFFFFFF", "#C62700", "" + list.get(i).getNo1(), paint);
                                    canvasUtil.drawText((list.get(i).getNo2() + 3), i, (list.get(i).getNo2() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo2(), paint);
                                } else if (list.get(i).getNo2() == list.get(i).getNo3()) {
                                    pairNo = list.get(i).getNo2();
                                    canvasUtil.drawText((pairNo + 3), i, (pairNo + 4), (i + 1), gridWidth, gridHeight, "#FFFFFFFF", "#C62700", "" + list.get(i).getNo2(), paint);
                                    canvasUtil.drawText((list.get(i).getNo1() + 3), i, (list.get(i).getNo1() + 4), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", "" + list.get(i).getNo1(), paint);

                                }
                            }
                        }
                    }

                    //和值
                    for (int j = 0; j < 16; j++) {
                        if (missNums2[j] == 0) {
                            paint.setTextSize(getSize(12));
                        } else {
                            paint.setTextSize(getSize(30));
                        }
                        // Sum column: missed sums show their count in column j+10, and the hit sum
                        // is highlighted in the triple, distinct or pair colour worked out from
                        // this row's numbers.
                        if (missMap2.get(j) != 0) {
                            text = "" + String.valueOf(missMap2.get(j));
                            paint.setColor(color.getMiss());
                            canvasUtil.drawText((j + 10) * gridWidth, i * gridHeight, (j + 11) * gridWidth, (i + 1) * gridHeight, text, paint);
                        } else {
                            text = "" + missNums2[j];
                            if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo2() == list.get(i).getNo3())
                                canvasUtil.drawText((j + 10), i, (j + 11), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#4d81f2", text, paint);
                            else
                            if (list.get(i).getNo1() != list.get(i).getNo2() && list.get(i).getNo1() != list.get(i).getNo3() && list.get(i).getNo2() != list.get(i).getNo3())
                                canvasUtil.drawText((j + 10), i, (j + 11), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", text, paint);
                            else
                                canvasUtil.drawText((j + 10), i, (j + 11), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#C62700", text, paint);
                        }
                    }

                    //跨度
                    for (int j = 0; j < 6; j++) {
                        if (missNums3[j] == 0) {
                            paint.setTextSize(getSize(12));
                        } else {
                            paint.setTextSize(getSize(30));
                        }
                        // Span column, laid out like the sum block but starting at column 26. Only
                        // one of the six indices is hit in each row.
                        if (missMap3.get(j) != 0) {
                            text = "" + String.valueOf(missMap3.get(j));
                            paint.setColor(color.getMiss());
                            canvasUtil.drawText((j + 26) * gridWidth, i * gridHeight, (j + 27) * gridWidth, (i + 1) * gridHeight, text, paint);
                        } else {
                            text = "" + missNums3[j];
                            if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo2() == list.get(i).getNo3())
                                canvasUtil.drawText((j + 26), i, (j + 27), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#4d81f2", text, paint);
                            else
                            if (list.get(i).getNo1() != list.get(i).getNo2() && list.get(i).getNo1() != list.get(i).getNo3() && list.get(i).getNo2() != list.get(i).getNo3())
                                canvasUtil.drawText((j + 26), i, (j + 27), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#000000", text, paint);
                            else
                                canvasUtil.drawText((j + 26), i, (j + 27), (i + 1), gridWidth, gridHeight, "#FFFFFF", "#C62700", text, paint);
                        }
                    }
                }
            }
        }

        ((ScrollView)getParent()).fullScroll(View.FOCUS_DOWN);

        // Scrolls so the newest (bottom) rows are visible, then lets the parent ScrollView take
        // focus only when ScrollViewFocus reports 2.
        if(ScrollViewFocus.getInstance().getNumber() == 2 ){
            ((ScrollView)getParent()).setFocusable(true);
        }else {
            ((ScrollView)getParent()).setFocusable(false);
        }

    }

    /**
     * Keeps the measured width and sets the height to one square cell per list entry. For example,
     * a width of 1920 gives 60-pixel cells, so 40 rows need 2400 pixels, and an empty list gives a
     * height of 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        gridWidth = viewWidth / 32;
        gridHeight = viewWidth / 32;
        viewHeight = gridHeight * list.size();
        this.setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Must run at the start of each draw. The maps must hold 0 under every key before the miss
     * loops call get and add one, and the counts would otherwise carry over from the last draw.
     */
    private void init() {
        for (int i = 0; i < 6; i++) {
            missMap1.put(i, 0);
        }
        for (int i = 0; i < 16; i++) {
            missMap2.put(i, 0);
        }
        for (int i = 0; i < 6; i++) {
            missMap3.put(i, 0);
        }
        for (int i = 0; i < 6; i++) {
            missNums1[i] = 0;
        }
        for (int i = 0; i < 16; i++) {
            missNums2[i] = 0;
        }
        for (int i = 0; i < 6; i++) {
            missNums3[i] = 0;
        }

    }

    /**
     * Reads both settings from the hosting activity on every draw, so changes there take effect on
     * the next invalidate. continueMiss is true only when the activity's value is exactly 1.
     */
    private void setUp() {
        continueMiss = (((TrendActivity) context).continueMiss == 1) ? true : false;
        colorSkin = ((TrendActivity) context).colorSkin;
        // Skin values 1–5 pick a colour manager singleton. Any other value leaves color as it was,
        // which is null before the first valid value.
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
     * Sorts Integer values in ascending numeric order by comparing their int values, so equal
     * numbers compare as 0.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1.intValue() < o2.intValue()) {
                return -1;
            } else if (o1.intValue() > o2.intValue()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Scales a base size by screenWidth / 1080 using integer arithmetic before it becomes a float.
     * With a value of 720, 30 gives 20 and 12 gives 8. Results below 10 are replaced by 11, so 12
     * becomes 11 on that display.
     */
    private float getSize(int num){
        float temp = num * screenWidth / 1080;
        if(temp < 10) return 11;
        return num * screenWidth / 1080;
    }

}
