/*
 * Draws a scrollable trend chart of three-digit draw results, one grid row per entry of the list
 * supplied by BallManager, on a grid 108 units wide whose unit size onMeasure derives from the
 * view width. Each onDraw first resets the miss counters, then reads the display mode and colour
 * skin from the hosting TrendActivity. It then paints the backgrounds and grid lines, and, row by
 * row, the issue, test and draw numbers, the digit distribution, the sum, the per-position digit
 * columns with connecting lines, and the span. In miss mode, maps carried from row to row in list
 * order record how many rows each digit has gone without appearing. The parent ScrollView is
 * scrolled to its bottom before and after painting.
 */
package com.fentero.lotterytelevision.view.sand.style1;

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
import com.fentero.lotterytelevision.bean.BallBean3D;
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

/**
 * A View whose height onMeasure sets to one row per list entry; it expects to sit directly inside
 * a ScrollView and to be built with a TrendActivity context, because onDraw and setUp cast to
 * those types.
 */
public class MainView extends View {

    /**
     * Measured width in pixels, set in onMeasure and divided into column grid units to give
     * gridWidth.
     */
    float viewWidth;

    float viewHeight;

    /**
     * Width of one horizontal grid unit; every x coordinate in onDraw is a multiple of it, e.g.
     * the sum column spans units 42 to 45.
     */
    float gridWidth;

    /**
     * Height of one table row in pixels, derived from gridWidth in onMeasure.
     */
    float gridHeight;

    /**
     * Set on each draw from the display height of the HomePageActivity window, and used only by
     * getSize to scale text.
     */
    int screenWidth;

    /**
     * Rows are painted top to bottom in this list's order, and its size fixes both the measured
     * height and the number of rows drawn.
     */
    List<BallBean3D.ResultBean> list = BallManager.getInstance().get3Dlist();

    /**
     * Palette chosen by setUp from colorSkin; every paint colour in onDraw comes from it, so setUp
     * must run before painting.
     */
    ColorManager color;

    /**
     * Recreated on each draw around the current Canvas and used for the miss-grid cells.
     */
    CanvasUtil canvasUtil;

    /**
     * Looked up once when the view is constructed; onDraw uses it only to read the display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    /**
     * Refreshed by setUp from TrendActivity.continueMiss == 1. When true, onDraw renders miss
     * counts around each hit digit; when false, it renders only the hit digits.
     */
    Boolean missing = true;

    /**
     * Skin code read from TrendActivity; setUp maps 1 to 5 onto the five palettes.
     */
    int colorSkin = 1;

    /**
     * Number of grid units across the view. onMeasure divides the width by it, while the column
     * offsets in onDraw are written for 108 units.
     */
    int column = 108;

    /**
     * Scratch value for the miss-grid cell being drawn: either a miss count or the digit that hit
     * in this row.
     */
    int cellValue = 0;

    /**
     * The current row's three digits, sorted in descending order by MyComparator so that nums[0]
     * is the largest and nums[2] the smallest; used by the distribution grid and the span.
     */
    Integer[] nums = new Integer[3];

    /**
     * Hundreds-position miss counter: digit 0 to 9 mapped to the number of rows since that digit
     * was last the first number. Reset to all zeros by init.
     */
    Map<Integer, Integer> map1 = new HashMap<>();

    /**
     * Tens-position miss counter for the second number, kept the same way as map1.
     */
    Map<Integer, Integer> map2 = new HashMap<>();

    /**
     * Units-position miss counter for the third number, kept the same way as map1.
     */
    Map<Integer, Integer> map3 = new HashMap<>();

    /**
     * Distribution miss counter: each digit mapped to the rows since it last appeared in any of
     * the three positions.
     */
    Map<Integer, Integer> map4 = new HashMap<>();

    /**
     * For each digit, the digit itself when it was the first number of the current row, else 0.
     */
    Integer[] num1 = new Integer[10];

    /**
     * For each digit, the digit itself when it was the second number of the current row, else 0.
     */
    Integer[] num2 = new Integer[10];

    /**
     * For each digit, the digit itself when it was the third number of the current row, else 0.
     */
    Integer[] num3 = new Integer[10];

    /**
     * For each digit, the digit itself when it appears anywhere in the current row, else 0.
     */
    Integer[] num4 = new Integer[10];

    /**
     * Kept so setUp can cast it to TrendActivity and read the display mode and skin.
     */
    Context context;

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Rebuilds the whole chart on every call. Counters are reset by init and settings are reloaded
     * by setUp, then rows are painted in list order, so the miss counts grow from the top row
     * downward.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resetting first stops miss counts from a previous draw from carrying into this one.
        init();
        // Must run before the first color lookup below, because it chooses the palette and the
        // display mode.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Reads the display height, not its width, and getSize scales every text size from it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        // The cast requires the direct parent to be a ScrollView; scrolling it to the bottom
        // brings the last rows into view.
        ScrollView scrollView = (ScrollView) getParent();
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        // Backgrounds are painted first: the whole table, then the alternate-colour bands at units
        // 3 to 12, 42 to 45, 65 to 85 and 105 to 108, so that lines and text drawn later cover
        // them.
        paint.setColor(color.getqHBg());
        //背景颜色
        canvas.drawRect(0, 0, viewWidth, list.size() * gridHeight, paint);

        //上下背景绘制矩形
        paint.setColor(color.getsJBg());
        //试机号和开奖号
        canvas.drawRect(3 * gridWidth, 0, 12 * gridWidth, gridHeight * list.size(), paint);
        //和值
        canvas.drawRect(42 * gridWidth, 0, 45 * gridWidth, gridHeight * list.size(), paint);
        //十位
        canvas.drawRect(65 * gridWidth, 0, 85 * gridWidth, gridHeight * list.size(), paint);
        //跨度
        canvas.drawRect(105 * gridWidth, 0, 108 * gridWidth, gridHeight * list.size(), paint);
        //绘制横线

        paint.setColor(color.getfBHengX());
        // Draws one line at the top edge of each row, from y = 0 to (size - 1) * gridHeight.
        for (int i = 0; i < list.size(); i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);

        }

        //绘制竖线
        float prizeWidth = (float) (7.5 * gridWidth);

        //中间分割线
        canvas.drawLine(prizeWidth, 0, prizeWidth, gridHeight * list.size(), paint);


        // Nine inner dividers per block. Distribution cells are 3 units wide starting at unit 12,
        // giving lines at 15, 18 … 39. The three position blocks have 2-unit cells starting at 45,
        // 65 and 85, giving lines at 47 … 63, 67 … 83 and 87 … 103.
        for (int i = 0; i < 9; i++) {
            //号码分布
            canvas.drawLine((15 * gridWidth) + (i * 3 * gridWidth), 0, (15 * gridWidth) + (i * 3 * gridWidth), gridHeight * list.size(), paint);
            //百位
            canvas.drawLine((47 * gridWidth) + (i * 2 * gridWidth), 0, (47 * gridWidth) + (i * 2 * gridWidth), gridHeight * list.size(), paint);
            //十位
            canvas.drawLine((67 * gridWidth) + (i * 2 * gridWidth), 0, (67 * gridWidth) + (i * 2 * gridWidth), gridHeight * list.size(), paint);
            //个位
            canvas.drawLine((87 * gridWidth) + (i * 2 * gridWidth), 0, (87 * gridWidth) + (i * 2 * gridWidth), gridHeight * list.size(), paint);

        }

        // Block borders use a second colour, at units 3, 12, 42, 45, 65, 85 and 105.
        paint.setColor(color.getfBShuX());
        //分割线

        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(12 * gridWidth, 0, 12 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(42 * gridWidth, 0, 42 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(45 * gridWidth, 0, 45 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(65 * gridWidth, 0, 65 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(85 * gridWidth, 0, 85 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(105 * gridWidth, 0, 105 * gridWidth, gridHeight * list.size(), paint);


        // Rows with a null test number keep only the grid. Rows with a test number but isNo other
        // than 1 show only the issue and test number.
        for (int j = 0; j < list.size(); j++) {
            //期数
            //判断是否为空
            if (list.get(j).getTestNum() != null) {
                // For example, digits 3, 8, 1 become 8, 3, 1 after the sort below.
                nums[0] = list.get(j).getNo1();
                nums[1] = list.get(j).getNo2();
                nums[2] = list.get(j).getNo3();
                Arrays.sort(nums, new MyComparator());
                // Clears any letter spacing before the row's text; setLetterSpacing only exists
                // from API level 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    paint.setLetterSpacing(0);
                }
                paint.setTypeface(Typeface.DEFAULT);
                // The issue cell covers grid units 0 to 3 of row j.
                RectF rectTime = new RectF(0, gridHeight * j, 3 * gridWidth, gridHeight * (j + 1));
                paint.setColor(color.getqHTv());
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(getSize(19));
                Paint.FontMetricsInt fontTime = paint.getFontMetricsInt();
                // Vertically centres the text in the cell. For a cell with top 0 and bottom 32,
                // and font top -20 and bottom 5, the baseline is (32 + 0 - 5 + 20) / 2 = 23.5.
                float baselineTime = (rectTime.bottom + rectTime.top - fontTime.bottom - fontTime.top) / 2;
                // Only the last two characters of the issue number are drawn, e.g. "…045" gives
                // "45", so the issue string must have at least two characters.
                paint.setTextAlign(Paint.Align.CENTER);
                //取期号后两个
                canvas.drawText(list.get(j).getIssueNumber().substring(list.get(j).getIssueNumber().length() - 2), rectTime.centerX(), baselineTime, paint);


                //试机号码
                paint.setTypeface(Typeface.DEFAULT);
                // The test number occupies units 3 to 7.5, left of the middle divider at
                // prizeWidth.
                RectF rectTest = new RectF(3 * gridWidth, gridHeight * j, (float) (7.5 * gridWidth), gridHeight * (j + 1));
                paint.setColor(color.getsJTv());
                paint.setTextSize(getSize(21));
                Paint.FontMetricsInt fontTest = paint.getFontMetricsInt();
                float baselineTest = (rectTest.bottom + rectTest.top - fontTest.bottom - fontTest.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(list.get(j).getTestNum(), rectTest.centerX(), baselineTest, paint);



                //开奖号码
                if (list.get(j).getTestNum() != null &&
                        list.get(j).getIsNo() == 1) {
                    // The draw number occupies units 7.5 to 12. Its text size is still the one set
                    // for the test number.
                    RectF rectNo = new RectF((float) (7.5 * gridWidth), gridHeight * j, 12 * gridWidth, gridHeight * (j + 1));
                    // Picks the colour by digit pattern: all three different, all three equal, or
                    // exactly two equal.
                    if (list.get(j).getNo1() != list.get(j).getNo2() &&
                            list.get(j).getNo1() != list.get(j).getNo3() &&
                            list.get(j).getNo2() != list.get(j).getNo3()) {
                        //组六
                        paint.setColor(color.getkJTvBai());
                    } else if (list.get(j).getNo1() == list.get(j).getNo2() && list.get(j).getNo1() == list.get(j).getNo3()) {
                        //豹子
                        paint.setColor(color.getkJTvLan());
                    } else {
                        //组三
                        paint.setColor(color.getkJTvHong());
                    }
                    Paint.FontMetricsInt fontNo = paint.getFontMetricsInt();
                    float baselineNo = (rectNo.bottom + rectNo.top - fontNo.bottom - fontNo.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The three digits are joined without separators, e.g. 3, 8, 1 gives "381".
                    canvas.drawText(list.get(j).getNo1() + "" + list.get(j).getNo2() + "" + list.get(j).getNo3(), rectNo.centerX(), baselineNo, paint);


                    // Plain mode: each distinct digit is drawn once in its distribution cell, with
                    // no counts, and the miss maps are not updated.
                    if (!missing) {
                        paint.setTextSize(getSize(36));
                        if (list.get(j).getNo1() != list.get(j).getNo2() &&
                                list.get(j).getNo1() != list.get(j).getNo3() &&
                                list.get(j).getNo2() != list.get(j).getNo3()) {
                            //组六号码颜色
                            paint.setColor(color.getfBTvBai());
                            // The distribution cell for digit d spans units 12 + 3d to 15 + 3d;
                            // for d = 4 that is 24 to 27, centred at 25.5.
                            RectF rectFB = new RectF(gridWidth * (12 + list.get(j).getNo1() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo1() * 3), gridHeight * (j + 1));
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            Paint.FontMetricsInt fontFB = paint.getFontMetricsInt();
                            float baseline = (rectFB.bottom + rectFB.top - fontFB.bottom - fontFB.top) / 2;
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(list.get(j).getNo1() + "", rectFB.centerX(), baseline, paint);


                            RectF rectSB = new RectF(gridWidth * (12 + list.get(j).getNo2() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo2() * 3), gridHeight * (j + 1));
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            Paint.FontMetricsInt fontSB = paint.getFontMetricsInt();
                            float baselineSB = (rectSB.bottom + rectSB.top - fontSB.bottom - fontSB.top) / 2;
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(list.get(j).getNo2() + "", rectSB.centerX(), baselineSB, paint);

                            RectF rectTB = new RectF(gridWidth * (12 + list.get(j).getNo3() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo3() * 3), gridHeight * (j + 1));
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            Paint.FontMetricsInt fontTB = paint.getFontMetricsInt();
                            float baselineTB = (rectTB.bottom + rectTB.top - fontTB.bottom - fontTB.top) / 2;
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(list.get(j).getNo3() + "", rectTB.centerX(), baselineTB, paint);
                        } else if (list.get(j).getNo1() == list.get(j).getNo2() && list.get(j).getNo1() == list.get(j).getNo3()) {
                            //豹子号码颜色
                            paint.setColor(color.getfBTvLan());
                            // All three digits are equal, so one mark in that digit's cell covers
                            // the whole row.
                            RectF rectBZBZ = new RectF(gridWidth * (12 + list.get(j).getNo1() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo1() * 3), gridHeight * (j + 1));
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            Paint.FontMetricsInt fontBZBZ = paint.getFontMetricsInt();
                            float baselineBZBZ = (rectBZBZ.bottom + rectBZBZ.top - fontBZBZ.bottom - fontBZBZ.top) / 2;
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(list.get(j).getNo1() + "", rectBZBZ.centerX(), baselineBZBZ, paint);

                        } else {
                            //组三（两个一样）
                            if (list.get(j).getNo1() == list.get(j).getNo2()) {
                                //组三号码颜色
                                paint.setColor(color.getfBTvHong());
                                // Exactly one of the three pair checks can hold here, because the
                                // all-different and all-equal patterns were handled above. The
                                // repeated digit gets the pair colour and the other digit the
                                // plain colour.
                                RectF rectSSB = new RectF(gridWidth * (12 + list.get(j).getNo1() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo1() * 3), gridHeight * (j + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                Paint.FontMetricsInt fontSSB = paint.getFontMetricsInt();
                                float baselineSSB = (rectSSB.bottom + rectSSB.top - fontSSB.bottom - fontSSB.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(list.get(j).getNo1() + "", rectSSB.centerX(), baselineSSB, paint);

                                //单个号码
                                paint.setColor(color.getfBTvBai());
                                // The third number is the odd one out when the first two are
                                // equal.
                                RectF rectDGSG = new RectF(gridWidth * (12 + list.get(j).getNo3() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo3() * 3), gridHeight * (j + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                Paint.FontMetricsInt fontDGSG = paint.getFontMetricsInt();
                                float baselineDGSG = (rectDGSG.bottom + rectDGSG.top - fontDGSG.bottom - fontDGSG.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(list.get(j).getNo3() + "", rectDGSG.centerX(), baselineDGSG, paint);


                            }
                            //组三（两个一样）
                            if (list.get(j).getNo1() == list.get(j).getNo3()) {
                                //组三号码颜色
                                paint.setColor(color.getfBTvHong());
                                // The first and third numbers are the pair here, so the second
                                // number is the odd one out.
                                RectF rectSSB = new RectF(gridWidth * (12 + list.get(j).getNo1() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo1() * 3), gridHeight * (j + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                Paint.FontMetricsInt fontSSB = paint.getFontMetricsInt();
                                float baselineSSB = (rectSSB.bottom + rectSSB.top - fontSSB.bottom - fontSSB.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(list.get(j).getNo1() + "", rectSSB.centerX(), baselineSSB, paint);

                                //单个号码
                                paint.setColor(color.getfBTvBai());
                                RectF rectDGSG = new RectF(gridWidth * (12 + list.get(j).getNo2() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo2() * 3), gridHeight * (j + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                Paint.FontMetricsInt fontDGSG = paint.getFontMetricsInt();
                                float baselineDGSG = (rectDGSG.bottom + rectDGSG.top - fontDGSG.bottom - fontDGSG.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(list.get(j).getNo2() + "", rectDGSG.centerX(), baselineDGSG, paint);


                            }
                            //组三（两个一样）
                            if (list.get(j).getNo2() == list.get(j).getNo3()) {
                                //组三号码颜色
                                paint.setColor(color.getfBTvHong());
                                // The second and third numbers are the pair here, so the first
                                // number is the odd one out.
                                RectF rectSSB = new RectF(gridWidth * (12 + list.get(j).getNo2() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo2() * 3), gridHeight * (j + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                Paint.FontMetricsInt fontSSB = paint.getFontMetricsInt();
                                float baselineSSB = (rectSSB.bottom + rectSSB.top - fontSSB.bottom - fontSSB.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(list.get(j).getNo2() + "", rectSSB.centerX(), baselineSSB, paint);

                                //单个号码
                                paint.setColor(color.getfBTvBai());
                                RectF rectDGSG = new RectF(gridWidth * (12 + list.get(j).getNo1() * 3), gridHeight * j, gridWidth * (15 + list.get(j).getNo1() * 3), gridHeight * (j + 1));
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                Paint.FontMetricsInt fontDGSG = paint.getFontMetricsInt();
                                float baselineDGSG = (rectDGSG.bottom + rectDGSG.top - fontDGSG.bottom - fontDGSG.top) / 2;
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(list.get(j).getNo1() + "", rectDGSG.centerX(), baselineDGSG, paint);


                            }

                        }
                    } else {
                        //遗漏状态
                        if (list.get(j).getNo1() != list.get(j).getNo2() &&
                                list.get(j).getNo1() != list.get(j).getNo3() &&
                                list.get(j).getNo2() != list.get(j).getNo3()) {
                            //组六
                            for (int i = 0; i < 10; i++) {
                                // Digits present in this row reset to 0 and record themselves; all
                                // others go up by one. For example, a digit absent from rows 0 and
                                // 1 shows 1 and then 2, and drops back to 0 on the row where it
                                // appears.
                                if (i == nums[0]) {
                                    map4.put(i, 0);
                                    num4[i] = nums[0];
                                } else if (i == nums[1]) {
                                    map4.put(i, 0);
                                    num4[i] = nums[1];
                                } else if (i == nums[2]) {
                                    map4.put(i, 0);
                                    num4[i] = nums[2];
                                } else {
                                    // get(i) never returns null here because init seeds the keys 0
                                    // to 9 before each draw.
                                    map4.put(i, map4.get(i) + 1);
                                    num4[i] = 0;
                                }
                            }

                            for (int i = 0; i < 10; i++) {
                                // A zero count means the digit hit in this row, so the digit is
                                // drawn large; any other count is drawn small in the miss colour.
                                if (map4.get(i) != 0) {
                                    paint.setTextSize(getSize(12));
                                    paint.setColor(color.getMiss());
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                    cellValue = map4.get(i);
                                } else {
                                    paint.setTextSize(getSize(32));
                                    paint.setColor(color.getkJTvBai());
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                    cellValue = num4[i];
                                }
                                // Uses the same 3-unit distribution cell bounds as plain mode, 12
                                // + 3i to 15 + 3i.
                                canvasUtil.drawText(gridWidth * (12 + i * 3), gridHeight * j, gridWidth * (15 + i * 3), gridHeight * (j + 1), cellValue + "", paint);
                            }

                        } else if (list.get(j).getNo1() == list.get(j).getNo2() && list.get(j).getNo1() == list.get(j).getNo3()) {
                            //豹子
                            for (int i = 0; i < 10; i++) {
                                // Same update as the all-different case; with three equal digits,
                                // only one counter resets.
                                if (i == nums[0]) {
                                    map4.put(i, 0);
                                    num4[i] = nums[0];
                                } else if (i == nums[1]) {
                                    map4.put(i, 0);
                                    num4[i] = nums[1];
                                } else if (i == nums[2]) {
                                    map4.put(i, 0);
                                    num4[i] = nums[2];
                                } else {
                                    map4.put(i, map4.get(i) + 1);
                                    num4[i] = 0;
                                }
                            }
                            for (int i = 0; i < 10; i++) {
                                if (map4.get(i) != 0) {
                                    paint.setTextSize(getSize(12));
                                    paint.setColor(color.getMiss());
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                    cellValue = map4.get(i);
                                } else {
                                    paint.setTextSize(getSize(32));
                                    paint.setColor(color.getkJTvLan());
                                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                                    cellValue = num4[i];
                                }
                                canvasUtil.drawText(gridWidth * (12 + i * 3), gridHeight * j, gridWidth * (15 + i * 3), gridHeight * (j + 1), cellValue + "", paint);
                            }
                        } else {
                            //组三（两个一样）
                            if (list.get(j).getNo1() == list.get(j).getNo2()) {

                                // Same counter update for the pattern where the first two numbers
                                // are equal.
                                for (int i = 0; i < 10; i++) {
                                    if (i == nums[0]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[0];
                                    } else if (i == nums[1]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[1];
                                    } else if (i == nums[2]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[2];
                                    } else {
                                        map4.put(i, map4.get(i) + 1);
                                        num4[i] = 0;
                                    }
                                }
                                for (int i = 0; i < 10; i++) {
                                    if (map4.get(i) != 0) {
                                        paint.setTextSize(getSize(12));
                                        paint.setColor(color.getMiss());
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        cellValue = map4.get(i);
                                    } else {
                                        cellValue = num4[i];
                                        //组三号码颜色
                                        if (cellValue == list.get(j).getNo1()) {
                                            paint.setTextSize(getSize(32));
                                            paint.setColor(color.getkJTvHong());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        } else {
                                            //单个号码
                                            paint.setTextSize(getSize(32));
                                            paint.setColor(color.getkJTvBai());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        }

                                    }
                                    canvasUtil.drawText(gridWidth * (12 + i * 3), gridHeight * j, gridWidth * (15 + i * 3), gridHeight * (j + 1), cellValue + "", paint);

                                }


                            }
                            //组三（两个一样）
                            if (list.get(j).getNo1() == list.get(j).getNo3()) {

                                // Same counter update for the pattern where the first and third
                                // numbers are equal.
                                for (int i = 0; i < 10; i++) {
                                    if (i == nums[0]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[0];
                                    } else if (i == nums[1]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[1];
                                    } else if (i == nums[2]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[2];
                                    } else {
                                        map4.put(i, map4.get(i) + 1);
                                        num4[i] = 0;
                                    }
                                }
                                for (int i = 0; i < 10; i++) {
                                    if (map4.get(i) != 0) {
                                        paint.setTextSize(getSize(12));
                                        paint.setColor(color.getMiss());
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        cellValue = map4.get(i);
                                    } else {
                                        cellValue = num4[i];
                                        //组三号码颜色
                                        if (cellValue == list.get(j).getNo1()) {
                                            paint.setTextSize(getSize(32));
                                            paint.setColor(color.getkJTvHong());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        } else {
                                            //单个号码
                                            paint.setTextSize(getSize(32));
                                            paint.setColor(color.getkJTvBai());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        }

                                    }
                                    canvasUtil.drawText(gridWidth * (12 + i * 3), gridHeight * j, gridWidth * (15 + i * 3), gridHeight * (j + 1), cellValue + "", paint);

                                }

                            }
                            //组三（两个一样）
                            if (list.get(j).getNo2() == list.get(j).getNo3()) {

                                // Same counter update for the pattern where the second and third
                                // numbers are equal.
                                for (int i = 0; i < 10; i++) {
                                    if (i == nums[0]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[0];
                                    } else if (i == nums[1]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[1];
                                    } else if (i == nums[2]) {
                                        map4.put(i, 0);
                                        num4[i] = nums[2];
                                    } else {
                                        map4.put(i, map4.get(i) + 1);
                                        num4[i] = 0;
                                    }
                                }

                                for (int i = 0; i < 10; i++) {
                                    if (map4.get(i) != 0) {
                                        paint.setTextSize(getSize(12));
                                        paint.setColor(color.getMiss());
                                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        cellValue = map4.get(i);
                                    } else {
                                        cellValue = num4[i];
                                        //组三号码颜色
                                        if (cellValue == list.get(j).getNo3()) {
                                            paint.setTextSize(getSize(32));
                                            paint.setColor(color.getkJTvHong());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        } else {
                                            //单个号码
                                            paint.setTextSize(getSize(32));
                                            paint.setColor(color.getkJTvBai());
                                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                                        }

                                    }
                                    canvasUtil.drawText(gridWidth * (12 + i * 3), gridHeight * j, gridWidth * (15 + i * 3), gridHeight * (j + 1), cellValue + "", paint);

                                }
                            }

                        }

                    }


                    //和值
                    paint.setTextSize(getSize(18));
                    // The sum is drawn with narrowed letter spacing, which is cleared again
                    // straight after, so later text is unaffected.
                    if (Build.VERSION.SDK_INT >= 21) {
                        paint.setLetterSpacing(-(float) 0.15);
                    }
                    paint.setColor(color.getfBTvBai());
                    // For example, 3 + 8 + 1 = 12; digits 0 to 9 give sums from 0 to 27.
                    int num = list.get(j).getNo1() + list.get(j).getNo2() + list.get(j).getNo3();
                    RectF rectSum = new RectF(42 * gridWidth, gridHeight * j, 45 * gridWidth, gridHeight * (j + 1));
                    paint.setTypeface(Typeface.DEFAULT);
                    Paint.FontMetricsInt fontSum = paint.getFontMetricsInt();
                    float baselineSum = (rectSum.bottom + rectSum.top - fontSum.bottom - fontSum.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(num + "", rectSum.centerX(), baselineSum, paint);
                    if (Build.VERSION.SDK_INT >= 21) {
                        paint.setLetterSpacing(0);
                    }
                    //第一球
                    if (!missing) {
                        // The hundreds marker is centred at x = 46 + 2d units. The rectangle has
                        // zero width, so centerX is exactly that x; d = 0 gives 46, the middle of
                        // the cell from 45 to 47.
                        int one = list.get(j).getNo1();
                        paint.setTextSize(getSize(32));
                        paint.setColor(color.getOneTv());
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        RectF rectOne = new RectF(gridWidth * (46 + one * 2), gridHeight * j, gridWidth * (46 + one * 2), gridHeight * (j + 1));
                        Paint.FontMetricsInt fontOne = paint.getFontMetricsInt();
                        float baselineOne = (rectOne.bottom + rectOne.top - fontOne.bottom - fontOne.top) / 2;
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(one + "", rectOne.centerX(), baselineOne, paint);
                    } else {
                        // Hundreds miss counters follow only the first number, so exactly one
                        // digit resets per row.
                        for (int i = 0; i < 10; i++) {
                            if (i == list.get(j).getNo1()) {
                                map1.put(i, 0);
                                num1[i] = list.get(j).getNo1();
                            } else {
                                map1.put(i, map1.get(i) + 1);
                                num1[i] = 0;
                            }
                        }

                        for (int i = 0; i < 10; i++) {
                            if (map1.get(i) != 0) {
                                paint.setTextSize(getSize(12));
                                paint.setColor(color.getMiss());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                cellValue = map1.get(i);
                            } else {
                                paint.setTextSize(getSize(32));
                                paint.setColor(color.getOneTv());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                cellValue = num1[i];
                            }
                            // Passes the same zero-width bounds at 46 + 2i, so each value is
                            // centred on its 2-unit cell.
                            canvasUtil.drawText(gridWidth * (46 + i * 2), gridHeight * j, gridWidth * (46 + i * 2), gridHeight * (j + 1), cellValue + "", paint);
                        }
                    }

                    //第二球
                    if (!missing) {
                        // Text size and bold typeface carry over from the hundreds step above.
                        int two = list.get(j).getNo2();
                        // Tens digits are centred at 66 + 2d units, inside the block from 65 to
                        // 85.
                        RectF rectTwo = new RectF(gridWidth * (66 + two * 2), gridHeight * j, gridWidth * (66 + two * 2), gridHeight * (j + 1));
                        paint.setColor(color.getTwoTv());
                        Paint.FontMetricsInt fontTwo = paint.getFontMetricsInt();
                        float baselineTwo = (rectTwo.bottom + rectTwo.top - fontTwo.bottom - fontTwo.top) / 2;
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(two + "", rectTwo.centerX(), baselineTwo, paint);
                    } else {

                        // Tens miss counters follow only the second number.
                        for (int i = 0; i < 10; i++) {
                            if (i == list.get(j).getNo2()) {
                                map2.put(i, 0);
                                num2[i] = list.get(j).getNo2();
                            } else {
                                map2.put(i, map2.get(i) + 1);
                                num2[i] = 0;
                            }
                        }

                        for (int i = 0; i < 10; i++) {
                            if (map2.get(i) != 0) {
                                paint.setTextSize(getSize(12));
                                paint.setColor(color.getMiss());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                cellValue = map2.get(i);
                            } else {
                                paint.setTextSize(getSize(32));
                                paint.setColor(color.getTwoTv());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                cellValue = num2[i];
                            }
                            canvasUtil.drawText(gridWidth * (66 + i * 2), gridHeight * j, gridWidth * (66 + i * 2), gridHeight * (j + 1), cellValue + "", paint);
                        }


                    }


                    //第三球
                    if (!missing) {
                        int three = list.get(j).getNo3();
                        // Units digits are centred at 86 + 2d units, inside the block from 85 to
                        // 105.
                        RectF rectThree = new RectF(gridWidth * (86 + three * 2), gridHeight * j, gridWidth * (86 + three * 2), gridHeight * (j + 1));
                        paint.setColor(color.getThreeTv());
                        Paint.FontMetricsInt fontThree = paint.getFontMetricsInt();
                        float baselineThree = (rectThree.bottom + rectThree.top - fontThree.bottom - fontThree.top) / 2;
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(three + "", rectThree.centerX(), baselineThree, paint);
                    } else {

                        // Units miss counters follow only the third number.
                        for (int i = 0; i < 10; i++) {
                            if (i == list.get(j).getNo3()) {
                                map3.put(i, 0);
                                num3[i] = list.get(j).getNo3();
                            } else {
                                map3.put(i, map3.get(i) + 1);
                                num3[i] = 0;
                            }
                        }

                        for (int i = 0; i < 10; i++) {
                            if (map3.get(i) != 0) {
                                paint.setTextSize(getSize(12));
                                paint.setColor(color.getMiss());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                cellValue = map3.get(i);
                            } else {
                                paint.setTextSize(getSize(32));
                                paint.setColor(color.getThreeTv());
                                paint.setTypeface(Typeface.DEFAULT_BOLD);
                                cellValue = num3[i];
                            }
                            canvasUtil.drawText(gridWidth * (86 + i * 2), gridHeight * j, gridWidth * (86 + i * 2), gridHeight * (j + 1), cellValue + "", paint);
                        }


                    }
                    //下一期已开奖则连线
                    if (list.get(j + 1).getIsNo() == 1) {
                        int no1 = list.get(j).getNo1();
                        int no2 = list.get(j + 1).getNo1();
                        int no3 = list.get(j).getNo2();
                        int no4 = list.get(j + 1).getNo2();
                        int no5 = list.get(j).getNo3();
                        int no6 = list.get(j + 1).getNo3();

                        //百位连线
                        paint.setColor(color.getOneZheX());
                        canvas.drawLine(gridWidth * (46 + no1 * 2), gridHeight * j + (gridHeight / 2), gridWidth * (46 + no2 * 2), gridHeight * (j + 1) + (gridHeight / 2), paint);
                        //十位连线
                        paint.setColor(color.getTwoZheX());
                        canvas.drawLine((66 + no3 * 2) * gridWidth, gridHeight * j + (gridHeight / 2), (66 + no4 * 2) * gridWidth, gridHeight * (j + 1) + (gridHeight / 2), paint);
                        //个位连线
                        paint.setColor(color.getThreeZheX());
                        canvas.drawLine((86 + no5 * 2) * gridWidth, gridHeight * j + (gridHeight / 2), (86 + no6 * 2) * gridWidth, gridHeight * (j + 1) + (gridHeight / 2), paint);
                    }
                    //跨度
                    paint.setColor(color.getqHTv());
                    paint.setTextSize(getSize(19));
                    // The span cell covers units 105 to 108 of row j.
                    RectF rectD = new RectF(
                            105 * gridWidth,
                            gridHeight * j,
                            108 * gridWidth,
                            gridHeight * (j + 1));
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    Paint.FontMetricsInt fontD = paint.getFontMetricsInt();
                    // This replaces the colour set a few lines above, so the span text is drawn in
                    // fBTvBai.
                    paint.setColor(color.getfBTvBai());
                    float baselineD = (rectD.bottom + rectD.top - fontD.bottom - fontD.top) / 2;
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Largest minus smallest digit, taken from the descending sort; e.g. 8, 3, 1
                    // gives 7. The result always lies between 0 and 9.
                    canvas.drawText((nums[0] - nums[2]) + "", rectD.centerX(), baselineD, paint);
                }
            }
        }
        // Scrolls to the bottom again after painting, with the full height now measured.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * gridWidth is the width divided by 108, and gridHeight is 3 * gridWidth + 2. For a width of
     * 1080 that gives 10 and 32, so 30 rows measure 960 pixels.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / column;
        gridHeight = gridWidth * 3 + 2;
        // The height from the spec is replaced by rows * gridHeight, so the parent ScrollView can
        // scroll the whole table.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * list.size()));
    }

    /**
     * Reads the miss-mode flag and skin code from the TrendActivity context and picks the palette.
     */
    private void setUp() {
        //是否显示遗漏
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
        // Any skin value outside 1 to 5 leaves color as it was.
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
     * Seeding keys 0 to 9 with zero lets the counter updates in onDraw call get(i) + 1 without a
     * null entry, and clears the hit-digit arrays.
     */
    private void init() {
        for (int i = 0; i < 10; i++) {
            map1.put(i, 0);
        }
        for (int i = 0; i < 10; i++) {
            map2.put(i, 0);
        }
        for (int i = 0; i < 10; i++) {
            map3.put(i, 0);
        }
        for (int i = 0; i < 10; i++) {
            map4.put(i, 0);
        }

        for (int i = 0; i < 10; i++) {
            num1[i] = 0;
        }

        for (int i = 0; i < 10; i++) {
            num2[i] = 0;
        }
        for (int i = 0; i < 10; i++) {
            num3[i] = 0;
        }
        for (int i = 0; i < 10; i++) {
            num4[i] = 0;
        }
    }


    /**
     * Scales a size given for a 1080-pixel display using integer division, with a floor of 11 when
     * the scaled value is under 10. Examples: 1080 and 19 give 19; 720 and 19 give 13680 / 1080 =
     * 12; 540 and 12 give 6, so 11 is returned.
     */
    private float getSize(int size) {
        return (float) ((screenWidth * size / 1080) < 10 ? 11 : (screenWidth * size / 1080));
    }

    /**
     * Orders integers from largest to smallest and returns 0 for equal values, which puts the
     * maximum in nums[0] and the minimum in nums[2] for the span.
     */
    class MyComparator implements Comparator<Integer> {
        @Override
        // 降序排列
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
