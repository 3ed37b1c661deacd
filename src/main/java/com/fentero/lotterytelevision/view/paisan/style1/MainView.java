/*
 * Draws a trend chart of three-digit draw results, one row for each entry of the shared Pai3 list,
 * on a grid 108 units wide. onMeasure sets the unit size from the measured width and makes the
 * view as tall as all its rows. onDraw then resets the per-digit counters (init), reads the color
 * skin and the miss-display flag from the hosting TrendActivity (setUp), and paints the background
 * stripes, grid lines and each row's cells from left to right. The counters in map1 to map4 carry
 * from row to row within one draw, so each cell's count depends on the rows above it, and the
 * parent must be a ScrollView, which is scrolled to its bottom before and after painting.
 */
package com.fentero.lotterytelevision.view.paisan.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanPai3;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainView extends View {
    /**
     * Width of one layout unit, the measured view width divided into column (108) units; set in
     * onMeasure.
     */
    float gridWidth;
    /**
     * Row height, three units plus 2 pixels; set in onMeasure.
     */
    float gridHeight;
    /**
     * Holds the default display's height, taken in onDraw; getSize scales text sizes by this value
     * over 1080.
     */
    int screenWidth;
    float viewWidth;
    float viewHeight;
    /**
     * Rows to chart, fetched from BallManager when the view is built; its size sets both the row
     * count and the view height.
     */
    List<BallBeanPai3.ResultBean> list = BallManager.getInstance().getPai3_list();
    ColorManager color;
    /**
     * Text of the No4/No5 cell, rebuilt for each row.
     */
    String houEr = "";
    /**
     * Fetched from ActivityManager when the view is constructed; onDraw takes the display height
     * from it.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Set in setUp on every draw to TrendActivity.continueMiss == 1: true writes counts into cells
     * of absent digits, false draws only the digits that came up.
     */
    Boolean missing = true;
    Context context;
    /**
     * Skin number from TrendActivity; setUp maps 1 to 5 to the ColorManager that supplies every
     * paint color.
     */
    int colorSkin = 1;
    CanvasUtil canvasUtil;
    /**
     * Number of layout units across the view; all cell positions in onDraw are written in these
     * units, ending at 108.
     */
    int column = 108;
    /**
     * Value written into the current distribution or position cell: either a miss count or the
     * digit itself.
     */
    int z = 0;
    /**
     * The row's three digits sorted largest first; the span cell uses nums[0] - nums[2] and the
     * distribution loops match cells against them.
     */
    Integer[] nums = new Integer[3];
    /**
     * Miss counters keyed by digit 0 to 9: map1, map2 and map3 for the first, second and third
     * digit positions, map4 for any digit of the draw. A value is the number of rows since that
     * digit last came up, counted from the top of this draw.
     */
    Map<Integer, Integer> map1 = new HashMap<>();
    Map<Integer, Integer> map2 = new HashMap<>();
    Map<Integer, Integer> map3 = new HashMap<>();
    Map<Integer, Integer> map4 = new HashMap<>();
    /**
     * num1 to num4 hold, for each digit, that digit when it came up in the current row and 0
     * otherwise; each is rebuilt per row together with its map.
     */
    Integer[] num1 = new Integer[10];
    Integer[] num2 = new Integer[10];
    Integer[] num3 = new Integer[10];
    Integer[] num4 = new Integer[10];

    /**
     * Orders integers largest first, because a smaller o1 sorts after o2. Sorting {3, 7, 1} with
     * it gives {7, 3, 1}.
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

    /**
     * Constructor used by layout inflation; the context kept here is cast to TrendActivity in
     * setUp, so the view must be hosted by one.
     */
    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * Constructor for code; the same TrendActivity requirement on context applies.
     */
    public MainView(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Paints the whole chart on each call. Order matters: init must reset the counters before rows
     * are walked, setUp must choose color before the first setColor, and screenWidth must be set
     * before any getSize call. Rows are drawn top to bottom, so miss counts build up downward.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without this reset, counts from the previous draw would carry into the first row, and
        // map.get(j) + 1 below would unbox null on the first draw.
        init();
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Height of the default display in pixels; every getSize call below depends on it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        RectF rectF;
        // Turns on anti-aliasing and bitmap filtering for everything drawn to this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // Base background spans the full chart height (rows times row height); the four stripes
        // below mark units 3 to 12 (draw number and No4/No5), 42 to 45 (sum), 65 to 85
        // (second-position chart) and 105 to 108 (span).
        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * list.size(), paint);
        paint.setColor(color.getsJBg());
        canvas.drawRect(3 * gridWidth, 0, 12 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawRect(42 * gridWidth, 0, 45 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawRect(65 * gridWidth, 0, 85 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawRect(105 * gridWidth, 0, 108 * gridWidth, gridHeight * list.size(), paint);

        // One separator at the top edge of every row.
        paint.setColor(color.getfBHengX());
        for (int i = 0; i < list.size(); i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // Splits the 3-to-12 block into the draw number cell (3 to 7.5) and the No4/No5 cell (7.5
        // to 12).
        canvas.drawLine((float) (gridWidth * 7.5), 0, (float) (gridWidth * 7.5), gridHeight * list.size(), paint);
        // Nine inner dividers per group: distribution cells are 3 units wide from 12 (lines at 15,
        // 18 up to 39), and each position chart has 2-unit cells starting at 45, 65 and 85 (lines
        // at 47 up to 63, and so on).
        for (int i = 0; i < 9; i++) {
            canvas.drawLine(gridWidth * 15 + gridWidth * 3 * i, 0, gridWidth * 15 + gridWidth * 3 * i, gridHeight * list.size(), paint);
            canvas.drawLine(gridWidth * 47 + gridWidth * 2 * i, 0, gridWidth * 47 + gridWidth * 2 * i, gridHeight * list.size(), paint);
            canvas.drawLine(gridWidth * 67 + gridWidth * 2 * i, 0, gridWidth * 67 + gridWidth * 2 * i, gridHeight * list.size(), paint);
            canvas.drawLine(gridWidth * 87 + gridWidth * 2 * i, 0, gridWidth * 87 + gridWidth * 2 * i, gridHeight * list.size(), paint);
        }
        // Group borders are drawn after the inner lines so that they sit on top.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 42, 0, gridWidth * 42, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 45, 0, gridWidth * 45, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 65, 0, gridWidth * 65, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 85, 0, gridWidth * 85, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 105, 0, gridWidth * 105, gridHeight * list.size(), paint);
        for (int i = 0; i < list.size(); i++) {
            // Rows whose first digit is 100 stay blank apart from the background and grid, and
            // they advance no miss counter.
            if (list.get(i).getNo1() == 100) {
                continue;
            }
            nums[0] = list.get(i).getNo1();
            nums[1] = list.get(i).getNo2();
            nums[2] = list.get(i).getNo3();
            // Example: digits 3, 7, 1 sort to 7, 3, 1, so the span cell later shows 6.
            Arrays.sort(nums, new MyComparator());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                paint.setLetterSpacing(0);
            }
            paint.setTypeface(Typeface.DEFAULT);
            // Issue cell, units 0 to 3, shows the last two characters of the issue number, so that
            // string must be at least two characters long.
            rectF = new RectF(0, gridHeight * i, gridWidth * 3, gridHeight * (i + 1));
            paint.setColor(color.getqHTv());
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(19));
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centers the text vertically in rectF. Font top is negative and bottom positive, so a
            // rect from 0 to 32 with top -20 and bottom 5 gives a baseline of (32 - 5 + 20) / 2 =
            // 23.5. Every later baseline uses the same formula.
            float baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), rectF.centerX(), baseline, paint);
            paint.setTypeface(Typeface.DEFAULT);
            // No4/No5 cell, units 7.5 to 12.
            rectF = new RectF((float) (gridWidth * 7.5), gridHeight * i, gridWidth * 12, gridHeight * (i + 1));
            paint.setColor(color.getsJTv());
            paint.setTextSize(getSize(21));
            fontMetricsInt = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // Joins the two values as text: 2 and 8 give "28".
            houEr = list.get(i).getNo4() + "" + list.get(i).getNo5() + "";
            canvas.drawText(houEr, rectF.centerX(), baseline, paint);
            if (list.get(i).getNo1() != 100) {
                // Draw number cell, units 3 to 7.5; no text size is set here, so it keeps size 21
                // from the cell before.
                rectF = new RectF(gridWidth * 3, gridHeight * i, (float) (gridWidth * 7.5), gridHeight * (i + 1));
                // Color by repeats: all three equal uses kJTvLan, exactly two equal uses kJTvHong,
                // all different uses kJTvBai. The distribution cells below split on the same three
                // cases.
                if (list.get(i).getNo1() == list.get(i).getNo2() || list.get(i).getNo1() == list.get(i).getNo3() || list.get(i).getNo2() == list.get(i).getNo3()) {
                    if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo1() == list.get(i).getNo3()) {
                        paint.setColor(color.getkJTvLan());
                    } else {
                        paint.setColor(color.getkJTvHong());
                    }
                } else {
                    paint.setColor(color.getkJTvBai());
                }
                fontMetricsInt = paint.getFontMetricsInt();
                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("" + list.get(i).getNo1() + "" + list.get(i).getNo2() + "" + list.get(i).getNo3(), rectF.centerX(), baseline, paint);
                // Distribution block (units 12 to 42) without counts: only the cells of the digits
                // that came up get text. Digit d sits in the cell from 12 + 3d to 15 + 3d, so 4
                // lands at 24 to 27.
                if (!missing) {
                    // Size 36 is set once here and kept by every digit drawn in this branch.
                    paint.setTextSize(getSize(36));
                    if (list.get(i).getNo1() == list.get(i).getNo2() || list.get(i).getNo1() == list.get(i).getNo3() || list.get(i).getNo2() == list.get(i).getNo3()) {
                        if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo1() == list.get(i).getNo3()) {
                            paint.setColor(color.getfBTvLan());
                            // All three equal: one cell shows the digit.
                            rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo1()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo1()), gridHeight * (i + 1));
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            fontMetricsInt = paint.getFontMetricsInt();
                            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText("" + list.get(i).getNo1(), rectF.centerX(), baseline, paint);
                        } else {
                            // Only one of these three pair tests can hold here, because two of
                            // them holding would mean all three digits match. The repeated digit
                            // is drawn in fBTvHong and the single one in fBTvBai, so draw 5, 5, 2
                            // fills cell 5 (27 to 30) and cell 2 (18 to 21).
                            if (list.get(i).getNo1() == list.get(i).getNo2()) {
                                paint.setColor(color.getfBTvHong());
                                rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo1()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo1()), gridHeight * (i + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                fontMetricsInt = paint.getFontMetricsInt();
                                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText("" + list.get(i).getNo1(), rectF.centerX(), baseline, paint);
                                paint.setColor(color.getfBTvBai());
                                rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo3()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo3()), gridHeight * (i + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                fontMetricsInt = paint.getFontMetricsInt();
                                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText("" + list.get(i).getNo3(), rectF.centerX(), baseline, paint);
                            }
                            if (list.get(i).getNo1() == list.get(i).getNo3()) {
                                paint.setColor(color.getfBTvHong());
                                rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo1()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo1()), gridHeight * (i + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                fontMetricsInt = paint.getFontMetricsInt();
                                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText("" + list.get(i).getNo1(), rectF.centerX(), baseline, paint);
                                paint.setColor(color.getfBTvBai());
                                rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo2()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo2()), gridHeight * (i + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                fontMetricsInt = paint.getFontMetricsInt();
                                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText("" + list.get(i).getNo2(), rectF.centerX(), baseline, paint);
                            }
                            if (list.get(i).getNo2() == list.get(i).getNo3()) {
                                paint.setColor(color.getfBTvHong());
                                rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo2()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo2()), gridHeight * (i + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                fontMetricsInt = paint.getFontMetricsInt();
                                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText("" + list.get(i).getNo2(), rectF.centerX(), baseline, paint);
                                paint.setColor(color.getfBTvBai());
                                rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo1()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo1()), gridHeight * (i + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                fontMetricsInt = paint.getFontMetricsInt();
                                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText("" + list.get(i).getNo1(), rectF.centerX(), baseline, paint);
                            }
                        }
                    } else {
                        // All different: three cells in the same color.
                        paint.setColor(color.getfBTvBai());
                        rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo1()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo1()), gridHeight * (i + 1));
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        fontMetricsInt = paint.getFontMetricsInt();
                        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText("" + list.get(i).getNo1(), rectF.centerX(), baseline, paint);
                        paint.setColor(color.getfBTvBai());
                        rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo2()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo2()), gridHeight * (i + 1));
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        fontMetricsInt = paint.getFontMetricsInt();
                        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText("" + list.get(i).getNo2(), rectF.centerX(), baseline, paint);
                        paint.setColor(color.getfBTvBai());
                        rectF = new RectF(gridWidth * (12 + 3 * list.get(i).getNo3()), gridHeight * i, gridWidth * (15 + 3 * list.get(i).getNo3()), gridHeight * (i + 1));
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        fontMetricsInt = paint.getFontMetricsInt();
                        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText("" + list.get(i).getNo3(), rectF.centerX(), baseline, paint);
                    }
                } else {
                    // Distribution block with counts. Each of the four branches below updates map4
                    // the same way and differs only in which digit gets a highlight color.
                    if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo1() == list.get(i).getNo3()) {
                        // For every digit, the count resets to 0 when the digit is in this draw
                        // and otherwise grows by 1. num4 gets the digit itself where it came up
                        // (equal to j) and 0 elsewhere. A digit absent from the first three
                        // charted rows shows 1, 2, 3 in those rows.
                        for (int j = 0; j < 10; j++) {
                            if (j == nums[0]) {
                                map4.put(j, 0);
                                num4[j] = nums[0];
                            } else if (j == nums[1]) {
                                map4.put(j, 0);
                                num4[j] = nums[1];
                            } else if (j == nums[2]) {
                                map4.put(j, 0);
                                num4[j] = nums[2];
                            } else {
                                // Relies on init having put 0 under every key; a missing key would
                                // unbox null here.
                                map4.put(j, map4.get(j) + 1);
                                num4[j] = 0;
                            }
                        }
                        for (int j = 0; j < 10; j++) {
                            // A nonzero count is drawn small (size 12) in the miss color. A zero
                            // count means the digit came up, so the digit itself is drawn large
                            // (size 32). Digit 0 also takes the second path, because the count is
                            // tested, not num4.
                            if (map4.get(j) != 0) {
                                paint.setTextSize(getSize(12));
                                paint.setColor(color.getMiss());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                z = map4.get(j);
                            } else {
                                paint.setTextSize(getSize(32));
                                paint.setColor(color.getkJTvLan());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                z = num4[j];
                            }
                            // Passes the bounds of digit j's 3-unit cell for the text.
                            canvasUtil.drawText(12 * gridWidth + j * 3 * gridWidth, i * gridHeight, 15 * gridWidth + j * 3 * gridWidth, (i + 1) * gridHeight, "" + (z), paint);
                        }
                    } else {
                        if (list.get(i).getNo1() == list.get(i).getNo2() || list.get(i).getNo1() == list.get(i).getNo3() || list.get(i).getNo2() == list.get(i).getNo3()) {
                            // First and second digits equal: the cell matching No1, the repeated
                            // digit, gets kJTvHong, and the other digit that came up gets kJTvBai.
                            if (list.get(i).getNo1() == list.get(i).getNo2()) {
                                for (int j = 0; j < 10; j++) {
                                    if (j == nums[0]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[0];
                                    } else if (j == nums[1]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[1];
                                    } else if (j == nums[2]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[2];
                                    } else {
                                        map4.put(j, map4.get(j) + 1);
                                        num4[j] = 0;
                                    }
                                }
                                for (int j = 0; j < 10; j++) {
                                    if (map4.get(j) != 0) {
                                        paint.setTextSize(getSize(12));
                                        paint.setColor(color.getMiss());
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        z = map4.get(j);
                                    } else {
                                        paint.setTextSize(getSize(32));
                                        z = num4[j];
                                        if (z == list.get(i).getNo1()) {
                                            paint.setColor(color.getkJTvHong());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        } else {
                                            paint.setColor(color.getkJTvBai());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        }
                                    }
                                    canvasUtil.drawText(12 * gridWidth + j * 3 * gridWidth, i * gridHeight, 15 * gridWidth + j * 3 * gridWidth, (i + 1) * gridHeight, "" + (z), paint);
                                }
                            }
                            // First and third digits equal: No1 is again the repeated digit.
                            if (list.get(i).getNo1() == list.get(i).getNo3()) {
                                for (int j = 0; j < 10; j++) {
                                    if (j == nums[0]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[0];
                                    } else if (j == nums[1]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[1];
                                    } else if (j == nums[2]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[2];
                                    } else {
                                        map4.put(j, map4.get(j) + 1);
                                        num4[j] = 0;
                                    }
                                }
                                for (int j = 0; j < 10; j++) {
                                    if (map4.get(j) != 0) {
                                        paint.setTextSize(getSize(12));
                                        paint.setColor(color.getMiss());
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        z = map4.get(j);
                                    } else {
                                        paint.setTextSize(getSize(32));
                                        z = num4[j];
                                        if (z == list.get(i).getNo1()) {
                                            paint.setColor(color.getkJTvHong());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        } else {
                                            paint.setColor(color.getkJTvBai());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        }
                                    }
                                    canvasUtil.drawText(12 * gridWidth + j * 3 * gridWidth, i * gridHeight, 15 * gridWidth + j * 3 * gridWidth, (i + 1) * gridHeight, "" + (z), paint);
                                }
                            }
                            // Second and third digits equal: here the repeated digit is matched
                            // through No3.
                            if (list.get(i).getNo2() == list.get(i).getNo3()) {
                                for (int j = 0; j < 10; j++) {
                                    if (j == nums[0]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[0];
                                    } else if (j == nums[1]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[1];
                                    } else if (j == nums[2]) {
                                        map4.put(j, 0);
                                        num4[j] = nums[2];
                                    } else {
                                        map4.put(j, map4.get(j) + 1);
                                        num4[j] = 0;
                                    }
                                }
                                for (int j = 0; j < 10; j++) {
                                    if (map4.get(j) != 0) {
                                        paint.setTextSize(getSize(12));
                                        paint.setColor(color.getMiss());
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        z = map4.get(j);
                                    } else {
                                        paint.setTextSize(getSize(32));
                                        z = num4[j];
                                        if (z == list.get(i).getNo3()) {
                                            paint.setColor(color.getkJTvHong());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        } else {
                                            paint.setColor(color.getkJTvBai());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        }
                                    }
                                    canvasUtil.drawText(12 * gridWidth + j * 3 * gridWidth, i * gridHeight, 15 * gridWidth + j * 3 * gridWidth, (i + 1) * gridHeight, "" + (z), paint);
                                }
                            }
                        } else {
                            // All different: every digit that came up uses kJTvBai.
                            for (int j = 0; j < 10; j++) {
                                if (j == nums[0]) {
                                    map4.put(j, 0);
                                    num4[j] = nums[0];
                                } else if (j == nums[1]) {
                                    map4.put(j, 0);
                                    num4[j] = nums[1];
                                } else if (j == nums[2]) {
                                    map4.put(j, 0);
                                    num4[j] = nums[2];
                                } else {
                                    map4.put(j, map4.get(j) + 1);
                                    num4[j] = 0;
                                }
                            }
                            for (int j = 0; j < 10; j++) {
                                if (map4.get(j) != 0) {
                                    paint.setTextSize(getSize(12));
                                    paint.setColor(color.getMiss());
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                    z = map4.get(j);
                                } else {
                                    z = num4[j];
                                    paint.setTextSize(getSize(32));
                                    paint.setColor(color.getkJTvBai());
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                }
                                canvasUtil.drawText(12 * gridWidth + j * 3 * gridWidth, i * gridHeight, 15 * gridWidth + j * 3 * gridWidth, (i + 1) * gridHeight, "" + (z), paint);
                            }
                        }
                    }
                }
                // Sum cell, units 42 to 45: the three digits added, e.g. 7 + 3 + 1 = 11, drawn
                // with tighter letter spacing on API 21 and up.
                paint.setTextSize(getSize(18));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint.setLetterSpacing(-0.15f);
                }
                paint.setColor(color.getfBTvBai());
                rectF = new RectF(42 * gridWidth, i * gridHeight, 45 * gridWidth, gridHeight * (i + 1));
                paint.setTypeface(Typeface.DEFAULT);
                fontMetricsInt = paint.getFontMetricsInt();
                int sum = list.get(i).getNo1() + list.get(i).getNo2() + list.get(i).getNo3();
                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("" + sum, rectF.centerX(), baseline, paint);
                // Restores normal spacing so the position charts after it are not squeezed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint.setLetterSpacing(0);
                }
                // First-position chart, units 45 to 65, one 2-unit cell per digit centered at 46 +
                // 2d. rectF has zero width at that center, since only its centerX and vertical
                // bounds are used.
                if (!missing) {
                    // The size 32, bold face and center alignment set here carry over to the
                    // second and third position charts in this mode, which set only their color.
                    paint.setTextSize(getSize(32));
                    paint.setColor(color.getOneTv());
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    rectF = new RectF(gridWidth * (46 + list.get(i).getNo1() * 2), gridHeight * i, gridWidth * (46 + list.get(i).getNo1() * 2), gridHeight * (i + 1));
                    fontMetricsInt = paint.getFontMetricsInt();
                    baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText("" + list.get(i).getNo1(), rectF.centerX(), baseline, paint);
                } else {
                    // Same counting as map4, but for the first digit only: its count resets and
                    // the other nine counts each grow by 1.
                    for (int j = 0; j < 10; j++) {
                        if (j == list.get(i).getNo1()) {
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo1();
                        } else {
                            map1.put(j, map1.get(j) + 1);
                            num1[j] = 0;
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        if (map1.get(j) != 0) {
                            paint.setTextSize(getSize(12));
                            paint.setColor(color.getMiss());
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            z = map1.get(j);
                        } else {
                            paint.setTextSize(getSize(32));
                            paint.setColor(color.getOneTv());
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            z = num1[j];
                        }
                        // Left and right are both the cell center, 46 + 2j units.
                        canvasUtil.drawText(gridWidth * (46 + j * 2), i * gridHeight, gridWidth * (46 + j * 2), (i + 1) * gridHeight, "" + (z), paint);
                    }
                }
                // Second-position chart, centers at 66 + 2d units within 65 to 85.
                if (!missing) {
                    paint.setColor(color.getTwoTv());
                    rectF = new RectF(gridWidth * (66 + list.get(i).getNo2() * 2), gridHeight * i, gridWidth * (66 + list.get(i).getNo2() * 2), gridHeight * (i + 1));
                    fontMetricsInt = paint.getFontMetricsInt();
                    baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText("" + list.get(i).getNo2(), rectF.centerX(), baseline, paint);
                } else {
                    // Counts for the second digit, kept in map2 and num2.
                    for (int j = 0; j < 10; j++) {
                        if (j == list.get(i).getNo2()) {
                            map2.put(j, 0);
                            num2[j] = list.get(i).getNo2();
                        } else {
                            map2.put(j, map2.get(j) + 1);
                            num2[j] = 0;
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        if (map2.get(j) != 0) {
                            paint.setTextSize(getSize(12));
                            paint.setColor(color.getMiss());
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            z = map2.get(j);
                        } else {
                            paint.setTextSize(getSize(32));
                            paint.setColor(color.getTwoTv());
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            z = num2[j];
                        }
                        canvasUtil.drawText(gridWidth * (66 + j * 2), i * gridHeight, gridWidth * (66 + j * 2), (i + 1) * gridHeight, "" + (z), paint);
                    }
                }
                // Third-position chart, centers at 86 + 2d units within 85 to 105.
                if (!missing) {
                    paint.setColor(color.getThreeTv());
                    rectF = new RectF(gridWidth * (86 + list.get(i).getNo3() * 2), gridHeight * i, gridWidth * (86 + list.get(i).getNo3() * 2), gridHeight * (i + 1));
                    fontMetricsInt = paint.getFontMetricsInt();
                    baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText("" + list.get(i).getNo3(), rectF.centerX(), baseline, paint);
                } else {
                    // Counts for the third digit, kept in map3 and num3.
                    for (int j = 0; j < 10; j++) {
                        if (j == list.get(i).getNo3()) {
                            map3.put(j, 0);
                            num3[j] = list.get(i).getNo3();
                        } else {
                            map3.put(j, map3.get(j) + 1);
                            num3[j] = 0;
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        if (map3.get(j) != 0) {
                            paint.setTextSize(getSize(12));
                            paint.setColor(color.getMiss());
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            z = map3.get(j);
                        } else {
                            paint.setTextSize(getSize(32));
                            paint.setColor(color.getThreeTv());
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            z = num3[j];
                        }
                        canvasUtil.drawText(gridWidth * (86 + j * 2), i * gridHeight, gridWidth * (86 + j * 2), (i + 1) * gridHeight, "" + (z), paint);
                    }
                }
                // Trend segments link this row's digit center to the next row's, one segment per
                // position chart. The test needs two rows after this one, so the last two rows
                // start no segment. The next row's digits, drawn in the next pass, cover the end
                // of each segment.
                if (i + 2 < list.size()) {
                    int no1 = list.get(i).getNo1();
                    int nextNo1 = list.get(i + 1).getNo1();
                    int no2 = list.get(i).getNo2();
                    int nextNo2 = list.get(i + 1).getNo2();
                    int no3 = list.get(i).getNo3();
                    int nextNo3 = list.get(i + 1).getNo3();
                    paint.setColor(color.getOneZheX());
                    // Each segment runs from mid-height of row i to mid-height of row i + 1; a
                    // first digit of 2 followed by 5 goes from unit 50 to unit 56.
                    canvas.drawLine(gridWidth * (46 + no1 * 2), gridHeight * i + gridHeight / 2, gridWidth * (46 + nextNo1 * 2), (i + 1) * gridHeight + gridHeight / 2, paint);
                    paint.setColor(color.getTwoZheX());
                    canvas.drawLine(gridWidth * (66 + no2 * 2), gridHeight * i + gridHeight / 2, gridWidth * (66 + nextNo2 * 2), (i + 1) * gridHeight + gridHeight / 2, paint);
                    paint.setColor(color.getThreeZheX());
                    canvas.drawLine(gridWidth * (86 + no3 * 2), i * gridHeight + gridHeight / 2, gridWidth * (86 + nextNo3 * 2), (i + 1) * gridHeight + gridHeight / 2, paint);
                }
                paint.setColor(color.getqHTv());
                paint.setTextSize(getSize(19));
                // Span cell, units 105 to 108.
                rectF = new RectF(105 * gridWidth, gridHeight * i, 108 * gridWidth, gridHeight * (i + 1));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                fontMetricsInt = paint.getFontMetricsInt();
                //跨度
                paint.setColor(color.getfBTvBai());
                baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                // Largest minus smallest digit from the sorted nums, e.g. 7 - 1 = 6.
                canvas.drawText("" + (nums[0] - nums[2]), rectF.centerX(), baseline, paint);
            }
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
    }


    /**
     * Unit width is the measured width over 108 and row height is three units plus 2 pixels; the
     * height set is rows times row height. A width of 1080 gives units of 10 and rows of 32, so 30
     * rows make the view 960 tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        gridWidth = viewWidth / (column);
        gridHeight = gridWidth * 3 + 2;
        setMeasuredDimension((int) viewWidth, (int) (list.size() * gridHeight));
    }

    /**
     * Reads both settings from the hosting TrendActivity on every draw, so changes there appear on
     * the next redraw. colorSkin must be 1 to 5 by the first draw: any other value leaves color as
     * it was, which stays null until a case matches, and onDraw uses color right away.
     */
    private void setUp() {
        missing = ((TrendActivity) context).continueMiss == 1 ? true : false;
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
     * Puts 0 under keys 0 to 9 in all four maps and zeroes the four digit arrays. onDraw calls it
     * first, so miss counts are rebuilt from the first row on every draw.
     */
    private void init() {
        for (int j = 0; j < 10; j++) {
            map1.put(j, 0);
        }
        for (int j = 0; j < 10; j++) {
            map2.put(j, 0);
        }
        for (int j = 0; j < 10; j++) {
            map3.put(j, 0);
        }
        for (int j = 0; j < 10; j++) {
            map4.put(j, 0);
        }
        for (int j = 0; j < 10; j++) {
            num1[j] = 0;
        }
        for (int j = 0; j < 10; j++) {
            num2[j] = 0;
        }
        for (int j = 0; j < 10; j++) {
            num3[j] = 0;
        }
        for (int j = 0; j < 10; j++) {
            num4[j] = 0;
        }
    }

    /**
     * Scales a size given for a 1080-pixel display by screenWidth / 1080 using integer division,
     * and raises results below 10 to 11. With screenWidth 1080, size 19 gives 19; with 540 it
     * gives 10260 / 1080 = 9, so 11 is returned. A result of exactly 10 is kept.
     */
    private float getSize(int size) {
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }

}
