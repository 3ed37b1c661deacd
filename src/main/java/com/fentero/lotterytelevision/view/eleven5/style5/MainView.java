/*
 * Draws a trend chart of past draws, one row of square cells per entry in the list held by
 * BallManager. onMeasure derives the cell size from the measured width and the view height from
 * the row count. onDraw then calls setUp to read the trend activity's miss flag and colour skin,
 * and init to reset the per-column counters. After that it paints the background, the grid lines
 * and each row's data from top to bottom. The counter maps and arrays are fields that build up row
 * by row within one draw, so the order of rows matters in miss-count mode.
 */
package com.fentero.lotterytelevision.view.eleven5.style5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Column layout across 29 cells: 0-1 issue suffix, 2-12 first zone, 13-15 the first three numbers
 * as text, 16-26 second zone, 27 span, 28 sum. A number n lands in column n+1 in the first zone
 * and in column n+15 in the second.
 */
public class MainView extends View {

    /**
     * Read once, when the view is constructed. Its size sets the view height in onMeasure and the
     * number of rows drawn.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Holds the display height, not its width. It is the scale base for getSize and is assigned in
     * onDraw before any text size is computed.
     */
    int screenWidth;
    /**
     * Set to the same value as gridHeight in onMeasure, so cells are square.
     */
    float gridWidth;
    float gridHeight;
    float viewWidth;
    float viewHeight;
    /**
     * Used only for the vertical grid lines; onMeasure divides by a literal 29, so the two must be
     * kept equal.
     */
    int column = 29;
    /**
     * True selects miss-count mode and false selects ball-circle mode; setUp overwrites it at the
     * start of every draw.
     */
    Boolean missing = true;
    /**
     * Reused for each row. After sorting it holds that row's five numbers largest first, so
     * nums[0] - nums[4] is the span.
     */
    Integer[] nums = new Integer[5];
    /**
     * Looked up when the view is constructed and used only to read the display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    int colorSkin = 1;

    Context context;

    ColorManager color;
    /**
     * map1 and map2 hold, for keys 0 to 10, how many consecutive rows so far had no hit in that
     * column of the first or second zone.
     */
    Map<Integer, Integer> map1 = new HashMap<>();
    Map<Integer, Integer> map2 = new HashMap<>();
    /**
     * num1 and num2 hold the number that hit each column in the current row, or 0 if none did;
     * they are rewritten for every row.
     */
    Integer[] num1 = new Integer[11];
    Integer[] num2 = new Integer[11];

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Scratch text for the cell being drawn in miss-count mode.
     */
    String cellText = "";

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run before anything reads color or missing. init must run before the row
        // loop: the counters would otherwise continue from the previous draw, and map1.get(j) + 1
        // would fail to unbox on an absent key.
        setUp();
        init();
        canvasUtil = new CanvasUtil(canvas);
        // Assumes a landscape display. It must be set before the first getSize call below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);//设置画笔的锯齿效果 true是去除

    /*
    背景   */
        paint.setColor(color.getTimeTvColor());
        // Fills the whole view with the base colour; the striped zones and grid are painted on
        // top.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        //绘制奇偶数背景
        for (int i = 0; i < list.size(); i++) {
            // Even rows get the stripe colour in both eleven-cell zones only; odd rows are
            // repainted in the base colour.
            if (i % 2 == 0) {
                paint.setColor(color.getEleMainFive());
                canvas.drawRect(gridWidth * 2, i * gridHeight, gridWidth * 13, (i + 1) * gridHeight, paint);
                canvas.drawRect(gridWidth * 16, i * gridHeight, gridWidth * 27, (i + 1) * gridHeight, paint);

            } else {
                paint.setColor(color.getTimeTvColor());
                canvas.drawRect(gridWidth * 2, i * gridHeight, gridWidth * 13, (i + 1) * gridHeight, paint);
                canvas.drawRect(gridWidth * 16, i * gridHeight, gridWidth * 27, (i + 1) * gridHeight, paint);
            }
        }

        paint.setColor(color.getTimeTvColor());
        // Repaints the two issue columns in the base colour over the full height.
        canvas.drawRect(0, 0, gridWidth * 2, viewHeight, paint);

        paint.setColor(color.getEleXianFive());
        // Draws list.size() + 1 lines so the bottom edge of the last row is also drawn.
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }

        for (int i = 0; i < column; i++) {
            // Vertical lines start at the left edge of column 2, so the two issue columns form one
            // cell per row.
            canvas.drawLine((i + 2) * gridWidth, 0, (i + 2) * gridWidth, list.size() * gridHeight, paint);
        }

        /**
         * 绘制球数据
         */
        float f = gridHeight / 2;
        // Per row: sort a copy of the numbers, draw the issue suffix, then both zones, the text
        // columns, span and sum.
        for (int i = 0; i < list.size(); i++) {
            nums[0] = list.get(i).getNo1();
            nums[1] = list.get(i).getNo2();
            nums[2] = list.get(i).getNo3();
            nums[3] = list.get(i).getNo4();
            nums[4] = list.get(i).getNo5();
            // MyComparator orders descending. For example, 3,7,1,9,5 becomes 9,7,5,3,1.
            Arrays.sort(nums, new MyComparator());
            Paint textPain = new Paint(Paint.ANTI_ALIAS_FLAG | 0x100 /* DEV_KERN_FLAG, gone from the API level this builds on */);
            textPain.setTextAlign(Paint.Align.CENTER);
            textPain.setTypeface(Typeface.DEFAULT);
            // getSize scales by screenWidth/1080 with integer arithmetic and returns 11 when the
            // result would fall below 10. For a 720-pixel display, 30 gives 20, and 12 gives 8,
            // which becomes 11.
            textPain.setTextSize(getSize(30));

            Paint.FontMetricsInt fontMetricsInt;
            RectF mRectF = new RectF(0, i * gridHeight, gridWidth * 2, i * gridHeight + gridHeight);
            textPain.setColor(color.getqHTv());
            fontMetricsInt = textPain.getFontMetricsInt();
            // Centres text vertically in the rectangle. For a rect from 0 to 40 with font top -30
            // and bottom 8, (40 + 0 - 8 + 30) / 2 = 31.
            float baseLine = (mRectF.bottom + mRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPain.setLetterSpacing(-0.1f);
            }

            // Shows the last two characters of the issue number; the issue number must have at
            // least two characters or substring throws.
            canvas.drawText(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), mRectF.centerX(), baseLine, textPain);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPain.setLetterSpacing(0f);
            }
            // A row whose first number is 0 shows only its issue suffix. In miss-count mode such a
            // row also leaves the counters unchanged.
            if (list.get(i).getNo1() != 0) {

                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | 0x100 /* DEV_KERN_FLAG, gone from the API level this builds on */);
                paint2.setTextAlign(Paint.Align.CENTER);
                paint2.setTextSize(getSize(30));
                paint2.setFakeBoldText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint2.setLetterSpacing(-0.25f);
                }
                // Circle mode: each of the five numbers gets a filled circle of radius half a
                // cell, with its digits drawn in white on top.
                if (!missing) {

                    // Blue only when the draw mixes odd and even numbers and its span is not 4.
                    // For example, 1,2,3,4,9 is blue. Both 1,3,5,7,9 (all odd) and 1,2,3,4,5 (span
                    // 4) use the skin's red.
                    if (!getJi(nums) && !getOu(nums) && ((nums[0] - nums[4]) != 4)) {
                        paint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        paint2.setColor(color.getfBTvHong());
                    }
                    // The centre x is gridWidth * (n + 1.5). For n = 3 this is 4.5 cells, the
                    // middle of column 4.
                    canvas.drawCircle(gridWidth * (list.get(i).getNo1()) + gridWidth + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    // Same cell as the circle, used only to centre the digits.
                    RectF mRectF2 = new RectF(gridWidth * (list.get(i).getNo1()) + gridWidth, gridHeight * i, gridWidth * (list.get(i).getNo1()) + gridWidth * 2, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine2 = (mRectF2.bottom + mRectF2.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", mRectF2.centerX(), baseLine2, paint2);


                    if (!getJi(nums) && !getOu(nums) && ((nums[0] - nums[4]) != 4)) {
                        paint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        paint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle(gridWidth * (list.get(i).getNo2()) + gridWidth + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF21 = new RectF(gridWidth * (list.get(i).getNo2()) + gridWidth, gridHeight * i, gridWidth * (list.get(i).getNo2()) + gridWidth * 2, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine21 = (mRectF21.bottom + mRectF21.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", mRectF21.centerX(), baseLine21, paint2);


                    if (!getJi(nums) && !getOu(nums) && ((nums[0] - nums[4]) != 4)) {
                        paint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        paint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle(gridWidth * (list.get(i).getNo3()) + gridWidth + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF22 = new RectF(gridWidth * (list.get(i).getNo3()) + gridWidth, gridHeight * i, gridWidth * (list.get(i).getNo3()) + gridWidth * 2, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine22 = (mRectF22.bottom + mRectF22.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", mRectF22.centerX(), baseLine22, paint2);

                    if (!getJi(nums) && !getOu(nums) && ((nums[0] - nums[4]) != 4)) {
                        paint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        paint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle(gridWidth * (list.get(i).getNo4()) + gridWidth + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF23 = new RectF(gridWidth * (list.get(i).getNo4()) + gridWidth, gridHeight * i, gridWidth * (list.get(i).getNo4()) + gridWidth * 2, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine23 = (mRectF23.bottom + mRectF23.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo4() + "", mRectF23.centerX(), baseLine23, paint2);

                    if (!getJi(nums) && !getOu(nums) && ((nums[0] - nums[4]) != 4)) {
                        paint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        paint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle(gridWidth * (list.get(i).getNo5()) + gridWidth + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF24 = new RectF(gridWidth * (list.get(i).getNo5()) + gridWidth, gridHeight * i, gridWidth * (list.get(i).getNo5()) + gridWidth * 2, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine24 = (mRectF24.bottom + mRectF24.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo5() + "", mRectF24.centerX(), baseLine24, paint2);
                } else {
                    // Walks the eleven columns for this row. A column hit by one of the five
                    // numbers resets to 0 and records that number; every other column adds one. A
                    // column missed in three straight rows shows 3.
                    for (int j = 0; j < 11; j++) {
                        if (j == list.get(i).getNo1() - 1) {
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo1();
                        } else if (j == list.get(i).getNo2() - 1) {
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo2();
                        } else if (j == list.get(i).getNo3() - 1) {
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo3();
                        } else if (j == list.get(i).getNo4() - 1) {
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo4();
                        } else if (j == list.get(i).getNo5() - 1) {
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo5();
                        } else {
                            // Never null here, because init puts all keys from 0 to 10 before the
                            // loop.
                            map1.put(j, map1.get(j) + 1);
                            num1[j] = 0;
                        }
                    }
                    for (int j = 0; j < 11; j++) {
                        // A non-zero count is drawn as small text; a zero count means a hit, and
                        // the hit number is drawn with two colours.
                        if (map1.get(j) != 0) {
                            cellText = "" + String.valueOf(map1.get(j));
                            paint2.setColor(color.getMiss());
                            paint2.setTypeface(Typeface.DEFAULT);
                            paint2.setTextSize(getSize(12));
                            // This overload takes pixel bounds. The hit case below passes grid
                            // indices plus the cell size and two colour strings instead.
                            canvasUtil.drawText((j + 2) * gridWidth, gridHeight * i, (j + 3) * gridWidth,
                                    gridHeight * (i + 1), cellText, paint2);
                        } else {
                            cellText = num1[j] + "";
                            paint2.setTypeface(Typeface.DEFAULT);
                            paint2.setTextSize(getSize(30));
                            String color0 = "";
                            // Same colour rule as circle mode, given as strings; the else colour
                            // is a fixed value, not the skin's.
                            if (!getJi(nums) && !getOu(nums) && ((nums[0] - nums[4]) != 4)) {
                                color0 = "#0000FF";
                            } else {
                                color0 = "#FD4D4D";
                            }
                            canvasUtil.drawText(j + 2, i, j + 3, i + 1, gridWidth, gridHeight, "#FFFFFF", color0, cellText, paint2);
                        }
                    }
                }

                // Restores size and typeface, because the miss branch may have left the text size
                // at 12.
                paint2.setTextSize(getSize(30));
                paint2.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint2.setLetterSpacing(-0.15f);
                }
                paint2.setColor(color.getfBTvBai());

                // Columns 13 to 15 show No1 to No3 in draw order, not in sorted order.
                mRectF = new RectF(gridWidth * 13, gridHeight * i, gridWidth * 14, gridHeight * (i + 1));
                fontMetricsInt = paint2.getFontMetricsInt();
                baseLine = (mRectF.bottom + mRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

                paint2.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseLine, paint2);

                mRectF = new RectF(gridWidth * 14, gridHeight * i, gridWidth * 15, gridHeight * (i + 1));
                fontMetricsInt = paint2.getFontMetricsInt();
                baseLine = (mRectF.bottom + mRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

                canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseLine, paint2);

                mRectF = new RectF(gridWidth * 15, gridHeight * i, gridWidth * 16, gridHeight * (i + 1));
                fontMetricsInt = paint2.getFontMetricsInt();
                baseLine = (mRectF.bottom + mRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

                canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseLine, paint2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint2.setLetterSpacing(0f);
                }
                // Letter spacing for the second zone, matching the first zone's digits.
                paint2.setFakeBoldText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint2.setLetterSpacing(-0.25f);
                }

                // Second zone circles are a fixed red and sit 15 cells right of the number. For n
                // = 1 the cell spans 16 to 17, which is column 16.
                if (!missing) {
                    paint2.setColor(Color.parseColor("#ff2f2f"));
                    canvas.drawCircle(gridWidth * (list.get(i).getNo1()) + gridWidth * 15 + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF2 = new RectF(gridWidth * (list.get(i).getNo1()) + gridWidth * 15, gridHeight * i, gridWidth * (list.get(i).getNo1()) + gridWidth * 16, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine2 = (mRectF2.bottom + mRectF2.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", mRectF2.centerX(), baseLine2, paint2);


                    paint2.setColor(Color.parseColor("#ff2f2f"));
                    canvas.drawCircle(gridWidth * (list.get(i).getNo2()) + gridWidth * 15 + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF21 = new RectF(gridWidth * (list.get(i).getNo2()) + gridWidth * 15, gridHeight * i, gridWidth * (list.get(i).getNo2()) + gridWidth * 16, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine21 = (mRectF21.bottom + mRectF21.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", mRectF21.centerX(), baseLine21, paint2);


                    paint2.setColor(Color.parseColor("#ff2f2f"));
                    canvas.drawCircle(gridWidth * (list.get(i).getNo3()) + gridWidth * 15 + gridWidth / 2, gridHeight * i + gridHeight / 2, f, paint2);
                    RectF mRectF22 = new RectF(gridWidth * (list.get(i).getNo3()) + gridWidth * 15, gridHeight * i, gridWidth * (list.get(i).getNo3()) + gridWidth * 16, gridHeight * i + gridHeight);
                    paint2.setColor(Color.WHITE);
                    fontMetricsInt = paint2.getFontMetricsInt();
                    float baseLine22 = (mRectF22.bottom + mRectF22.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", mRectF22.centerX(), baseLine22, paint2);
                } else {

                    // Same counting as the first zone, but only No1 to No3 count as hits, so No4
                    // and No5 leave their columns' misses rising.
                    for (int j = 0; j < 11; j++) {

                        if (j == list.get(i).getNo1() - 1) {
                            map2.put(j, 0);
                            num2[j] = list.get(i).getNo1();
                        } else if (j == list.get(i).getNo2() - 1) {
                            map2.put(j, 0);
                            num2[j] = list.get(i).getNo2();
                        } else if (j == list.get(i).getNo3() - 1) {
                            map2.put(j, 0);
                            num2[j] = list.get(i).getNo3();
                        } else {
                            map2.put(j, map2.get(j) + 1);
                            num2[j] = 0;
                        }
                    }
                    for (int j = 0; j < 11; j++) {
                        if (map2.get(j) != 0) {
                            cellText = "" + String.valueOf(map2.get(j));
                            paint2.setColor(color.getMiss());
                            paint2.setTypeface(Typeface.DEFAULT);
                            paint2.setTextSize(getSize(12));
                            canvasUtil.drawText((j + 16) * gridWidth, gridHeight * i, (j + 17) * gridWidth, gridHeight * (i + 1), cellText, paint2);
                        } else {

                            cellText = num2[j] + "";
                            paint2.setTypeface(Typeface.DEFAULT);
                            paint2.setTextSize(getSize(30));
                            String color0 = "#FF2F2F";
                            // The hit colour here is fixed and does not depend on odd, even or
                            // span.
                            canvasUtil.drawText(j + 16, i, j + 17, i + 1, gridWidth, gridHeight, "#FFFFFF", color0, cellText, paint2);
                        }

                    }

                }


                // Restores the text size after the second zone may have set it to 12.
                paint2.setTextSize(getSize(30));
                mRectF = new RectF(gridWidth * 27, gridHeight * i, gridWidth * 28, gridHeight * (i + 1));
                paint2.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint2.setLetterSpacing(-0.15f);
                }
                paint2.setColor(color.getfBTvBai());
                fontMetricsInt = paint2.getFontMetricsInt();
                baseLine = (mRectF.bottom + mRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                // Span of the sorted row, largest minus smallest: 9,7,5,3,1 gives 8.
                canvas.drawText((nums[0] - nums[4]) + "", mRectF.centerX(), baseLine, paint2);

                mRectF = new RectF(gridWidth * 28, gridHeight * i, gridWidth * 29, gridHeight * (i + 1));
                paint2.setColor(color.getfBTvBai());
                fontMetricsInt = paint2.getFontMetricsInt();
                baseLine = (mRectF.bottom + mRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                // Sum of all five numbers: 9+7+5+3+1 gives 25.
                canvas.drawText((nums[0] + nums[1] + nums[2] + nums[3] + nums[4]) + "", mRectF.centerX(), baseLine, paint2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    paint2.setLetterSpacing(0f);
                }
            }
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // The scroll call just above runs on every draw and jumps to the bottom row. Focus is
        // allowed only when ScrollViewFocus reports 4. Both casts require this view's direct
        // parent to be a ScrollView.
        if (ScrollViewFocus.getInstance().getNumber() == 4) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Both sides use the width, so a width of 1740 gives 60-pixel cells.
        gridWidth = viewWidth / 29;
        gridHeight = viewWidth / 29;
        // The height follows the row count: 30 rows at 60 pixels gives 1800.
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity, or the cast throws; continueMiss equal to 1 turns
        // on miss-count mode.
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
        // Skins 1 to 5 pick a colour manager. Any other value leaves color as it was, which is
        // null on the first draw.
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
     * Sets every counter key from 0 to 10 to 0 and clears both hit arrays, so each draw recounts
     * from the first row.
     */
    private void init() {
        for (int i = 0; i < 11; i++) {
            map1.put(i, 0);
        }
        for (int i = 0; i < 11; i++) {
            num1[i] = 0;
        }
        for (int i = 0; i < 11; i++) {
            map2.put(i, 0);
        }
        for (int i = 0; i < 11; i++) {
            num2[i] = 0;
        }
    }

    /**
     * Returns true only when every element is odd; an empty array also returns true.
     */
    private boolean getJi(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false as soon as an element gives remainder 1, so only all-even rows return true.
     */
    private boolean getOu(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverses natural order so Arrays.sort puts the largest value first.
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

    /**
     * 横屏
     *
     * @return 字体大小
     */
    private float getSize(int size) {
        //以1080为标准
        return size * screenWidth / 1080 < 10 ? 10 + 1 : size * screenWidth / 1080;
    }
}
