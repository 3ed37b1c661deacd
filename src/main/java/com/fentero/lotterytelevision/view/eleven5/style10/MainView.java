/*
 * Draws a trend chart for the draw list held by BallManager as a grid of square cells, one row per
 * draw and 29 columns wide. onMeasure makes each cell a 29th of the measured width and sets the
 * height to one cell per row, so the view grows inside its parent ScrollView. onDraw reads the
 * mode and skin from the hosting TrendActivity through setUp, resets the per-draw counters in
 * init, paints striped backgrounds and grid lines, then walks the rows from top to bottom. Each
 * row shows the last two characters of the issue number, an 11-cell zone for all five numbers, the
 * first three numbers as text, a second 11-cell zone for those three, and the span and sum of the
 * five. In missing mode the zones show, for each number, how many rows have passed since it last
 * came up, counted again from the top of the list on every draw.
 */
package com.fentero.lotterytelevision.view.eleven5.style10;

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

public class MainView extends View {

    /**
     * The reference is taken once, when the view is built; onMeasure and onDraw both read it, and
     * its size sets the row count.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Sets how many vertical grid lines onDraw draws; onMeasure divides by the literal 29 rather
     * than this field, so the two must be changed together.
     */
    int column;
    /**
     * gridWidth and gridHeight are both derived from the measured width in onMeasure, so every
     * cell is square.
     */
    float gridWidth;
    float gridHeight;
    float viewWidth;
    /**
     * Row count times cell height; for example, 30 rows of 40 px give 1200.
     */
    float viewHeight;
    Context context;
    /**
     * Palette chosen in setUp from colorSkin; every fill and text color that is not a literal hex
     * string comes from it.
     */
    ColorManager color;
    CanvasUtil canvasUtil;
    /**
     * True when the host's continueMiss is 1. It switches both number zones from circled numbers
     * to miss counts, and setUp overwrites it on every draw.
     */
    Boolean missing = true;
    /**
     * Holds the default display's height, read on each draw; getSize scales font sizes against it.
     */
    int screenWidth;

    /**
     * Scratch copy of one row's five numbers, sorted descending, so nums[0] is the largest and
     * nums[4] the smallest.
     */
    Integer nums[] = new Integer[5];

    /**
     * Looked up once, at construction; only its window manager is used, to read the display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance()
            .getActivity(HomePageActivity.class);
    int colorSkin = 1;

    /**
     * Running miss counts for the first zone, keyed 0 to 10 for numbers 1 to 11; map2 does the
     * same for the second zone. They carry over from row to row within one draw, and init zeroes
     * them before each draw.
     */
    Map<Integer, Integer> map1 = new HashMap<>();
    Map<Integer, Integer> map2 = new HashMap<>();
    /**
     * For the current row, holds the number itself at index number - 1 when it came up and 0
     * elsewhere; num2 does the same for the second zone.
     */
    Integer[] num1 = new Integer[11];
    Integer[] num2 = new Integer[11];

    /**
     * Scratch label text, overwritten for each cell.
     */
    String text = "";

    /**
     * Code-only constructor; the list and host lookups have already run in the field initializers.
     */
    public MainView(Context context) {
        super(context);
        column = 29;
        this.context = context;
    }

    /**
     * Used when inflated from XML; the context must be a TrendActivity because setUp casts it.
     */
    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        column = 29;
        this.context = context;
    }

    /**
     * Order matters here: setUp must run before any palette lookup, init must run before the row
     * loop so miss counts start at zero, and screenWidth must be set before the first getSize
     * call.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        init();
        canvasUtil = new CanvasUtil(canvas);
        // Reads the display height; with a height of 1080 px, getSize returns sizes unchanged.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(color.getTimeTvColor());
        // Fills the whole view with the base color; odd rows keep this color because the loop
        // below repaints them with it.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        // Stripes only the two 11-cell zones, columns 2 to 12 and 16 to 26; even rows get the zone
        // color and odd rows the base color.
        for (int i = 0; i < list.size(); i++) {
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
        // Repaints the two-cell issue column so it carries no stripes.
        canvas.drawRect(0, 0, gridWidth * 2, viewHeight, paint);

        // 下面开始画线
        paint.setColor(color.getEleXianFive());
        // Draws one more horizontal line than there are rows, so the last row has a bottom edge.
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        // Vertical lines start at x = 2 cells, so the two-cell issue column has no inner divider.
        for (int i = 0; i < column; i++) {
            canvas.drawLine((i + 2) * gridWidth, 0, (i + 2) * gridWidth, list.size() * gridHeight, paint);
        }
        // A radius of half a cell makes each ball fill its square.
        float offest = gridHeight / 2;
        for (int i = 0; i < list.size(); i++) {
            nums[0] = list.get(i).getNo1();
            nums[1] = list.get(i).getNo2();
            nums[2] = list.get(i).getNo3();
            nums[3] = list.get(i).getNo4();
            nums[4] = list.get(i).getNo5();
            // Sorted largest first by MyComparator; only the span and sum at the end of the row
            // read nums, and the list itself is not reordered.
            Arrays.sort(nums, new MyComparator());

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setTextSize(getSize(30));
            RectF rect = new RectF(0, i * gridHeight, gridWidth * 2, i * gridHeight + gridHeight);
            textPaint.setColor(color.getqHTv());
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Centers text vertically in the rect: for a rect from 0 to 40 with font metrics top
            // -30 and bottom 8, the baseline is (40 + 0 - 8 + 30) / 2 = 31.
            float baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            // setLetterSpacing exists only from API 21, so older devices draw with normal spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                textPaint.setLetterSpacing(-0.1f);
            }
            // Takes the last two characters of the issue number, so the issue string must be at
            // least two characters long.
            canvas.drawText(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2),
                    rect.centerX(), baseline, textPaint);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                textPaint.setLetterSpacing(0);
            }

            // A row whose first number is 0 gets only its issue label: nothing else is drawn, and
            // the miss counts do not advance for it.
            if (list.get(i).getNo1() != 0) {
                Paint textPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
                textPaint2.setTextAlign(Paint.Align.CENTER);
                textPaint2.setTextSize(getSize(30));
                textPaint2.setFakeBoldText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                    textPaint2.setLetterSpacing(-0.25f);
                }
                // Plain mode draws a circle with a white label in each drawn number's cell. The
                // cell's left edge is (n + 1) * gridWidth, so number 1 lands in column 2 and
                // number 11 in column 12.
                if (!missing) {
                    if(i % 2 == 0){
                        // Even rows use a fixed hex color and odd rows the palette's getfBTvHong
                        // color; the fill is set again before each circle because the label
                        // switches the paint to white.
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    // For n = 4 and a gridWidth of 40, the center is 4 * 40 + 40 + 20 = 220, the
                    // middle of column 5.
                    canvas.drawCircle((list.get(i).getNo1() * gridWidth + gridWidth) + gridWidth / 2, i * gridHeight
                            + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo1() * gridWidth + gridWidth), i * gridHeight,
                            (list.get(i).getNo1() * gridWidth + gridWidth * 2), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", rect.centerX(), baseline, textPaint2);
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle((list.get(i).getNo2() * gridWidth + gridWidth) + gridWidth / 2, i * gridHeight
                            + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo2() * gridWidth + gridWidth), i * gridHeight,
                            (list.get(i).getNo2() * gridWidth + gridWidth * 2), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", rect.centerX(), baseline, textPaint2);
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle((list.get(i).getNo3() * gridWidth + gridWidth) + gridWidth / 2, i * gridHeight
                            + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo3() * gridWidth + gridWidth), i * gridHeight,
                            (list.get(i).getNo3() * gridWidth + gridWidth * 2), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", rect.centerX(), baseline, textPaint2);
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle((list.get(i).getNo4() * gridWidth + gridWidth) + gridWidth / 2, i * gridHeight
                            + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo4() * gridWidth + gridWidth), i * gridHeight,
                            (list.get(i).getNo4() * gridWidth + gridWidth * 2), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo4() + "", rect.centerX(), baseline, textPaint2);
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle((list.get(i).getNo5() * gridWidth + gridWidth) + gridWidth / 2, i * gridHeight
                            + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo5() * gridWidth + gridWidth), i * gridHeight,
                            (list.get(i).getNo5() * gridWidth + gridWidth * 2), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo5() + "", rect.centerX(), baseline, textPaint2);
                }else {
                    // 遗漏值：开出的号码归零，其余号码累加未开出的期数
                    for (int j = 0; j < 11; j++) {
                        // The else-if chain sets index n - 1 to 0 for each drawn number and adds
                        // one at every other index, so a count is the number of counted rows since
                        // that number last came up, or since the top row. A number drawn two rows
                        // above shows 2.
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
                            // map1.get(j) cannot be null here because init filled keys 0 to 10.
                            map1.put(j, map1.get(j) + 1);
                            num1[j] = 0;
                        }
                    }

                    for (int j = 0; j < 11; j++) {

                        // A nonzero count is printed small in the miss color. Zero means the
                        // number came up in this row, so the number itself is drawn with white and
                        // a row-dependent color.
                        if (map1.get(j) != 0) {
                            text = map1.get(j) + "";
                            textPaint2.setColor(color.getMiss());
                            textPaint2.setTypeface(Typeface.DEFAULT);
                            textPaint2.setTextSize(getSize(12));
                            canvasUtil.drawText((j+2) * gridWidth,
                                    i * gridHeight,
                                    (j+3) * gridWidth,
                                    (i + 1) * gridHeight,
                                    text,
                                    textPaint2);
                        } else {
                            // num1[j] holds j + 1 here, the number that came up.
                            text = num1[j] + "";
                            textPaint2.setTypeface(Typeface.DEFAULT);
                            textPaint2.setTextSize(getSize(30));
                            String status = "";
                            if (i % 2 == 0) {
                                status = "#0000FF";
                            } else {
                                status = "#FD4D4D";
                            }
                            // This overload takes cell indices plus the cell size instead of pixel
                            // bounds; odd rows pass a fixed hex string rather than the palette
                            // color used in plain mode.
                            canvasUtil.drawText(j + 2, i, j + 3, i + 1, gridWidth, gridHeight,
                                    "#FFFFFF", status, text, textPaint2);
                        }
                    }
                }

                // Size and typeface are reset because the missing branch may have left the paint
                // at the small miss-count size. Columns 13 to 15 then show the first three numbers
                // in the list's order, unsorted, in both modes.
                textPaint2.setTextSize(getSize(30));
                textPaint2.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                    textPaint2.setLetterSpacing(-0.15f);
                }
                textPaint2.setColor(color.getfBTvBai());
                rect = new RectF(gridWidth * 13, i * gridHeight, gridWidth * 14, (i + 1)
                        * gridHeight);
                fontMetrics = textPaint2.getFontMetricsInt();
                baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                textPaint2.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(list.get(i).getNo1()+"", rect.centerX(), baseline, textPaint2);
                rect = new RectF(gridWidth * 14, i * gridHeight, gridWidth * 15, (i + 1)
                        * gridHeight);
                fontMetrics = textPaint2.getFontMetricsInt();
                baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText(list.get(i).getNo2()+"", rect.centerX(), baseline, textPaint2);
                rect = new RectF(gridWidth * 15, i * gridHeight, gridWidth * 16, (i + 1)
                        * gridHeight);
                fontMetrics = textPaint2.getFontMetricsInt();
                baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText(list.get(i).getNo3()+"", rect.centerX(), baseline, textPaint2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                    textPaint2.setLetterSpacing(0);
                }

                // The second zone repeats the first zone's drawing for only the first three
                // numbers, offset by 15 cells so number 1 lands in column 16.
                textPaint2.setFakeBoldText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                    textPaint2.setLetterSpacing(-0.25f);
                }
                if (!missing) {
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    // For n = 11 the center is 11 * gridWidth + 15 * gridWidth + gridWidth / 2,
                    // the middle of column 26, the zone's last cell.
                    canvas.drawCircle((list.get(i).getNo1() * gridWidth + gridWidth * 15) + gridWidth / 2, i * gridHeight + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo1() * gridWidth + gridWidth * 15), i * gridHeight, (list.get(i).getNo1() * gridWidth + gridWidth * 16), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", rect.centerX(), baseline, textPaint2);
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle((list.get(i).getNo2() * gridWidth + gridWidth * 15) + gridWidth / 2, i * gridHeight + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo2() * gridWidth + gridWidth * 15), i * gridHeight, (list.get(i).getNo2() * gridWidth + gridWidth * 16), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", rect.centerX(), baseline, textPaint2);
                    if(i % 2 == 0){
                        textPaint2.setColor(Color.parseColor("#0000ff"));
                    } else {
                        textPaint2.setColor(color.getfBTvHong());
                    }
                    canvas.drawCircle((list.get(i).getNo3() * gridWidth + gridWidth * 15) + gridWidth / 2, i * gridHeight + gridHeight / 2, offest, textPaint2);
                    rect = new RectF((list.get(i).getNo3() * gridWidth + gridWidth * 15), i * gridHeight, (list.get(i).getNo3() * gridWidth + gridWidth * 16), (i * gridHeight + gridHeight));
                    textPaint2.setColor(Color.WHITE);
                    fontMetrics = textPaint2.getFontMetricsInt();
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", rect.centerX(), baseline, textPaint2);
                }else {
                    // Counts misses the same way as map1, but only No1 to No3 reset a count; No4
                    // and No5 count as not drawn in this zone.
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
                            text = map2.get(j) + "";
                            textPaint2.setColor(color.getMiss());
                            textPaint2.setTypeface(Typeface.DEFAULT);
                            textPaint2.setTextSize(getSize(12));
                            // The pixel bounds are shifted by 16 cells, so index 0 lands in column
                            // 16.
                            canvasUtil.drawText((j+16) * gridWidth, i * gridHeight, (j+17) * gridWidth,
                                    (i + 1) * gridHeight, text, textPaint2);
                        } else {
                            text = num2[j] + "";
                            textPaint2.setTypeface(Typeface.DEFAULT);
                            textPaint2.setTextSize(getSize(30));
                            String status = "";
                            if (i % 2 == 0) {
                                status = "#0000FF";
                            } else {
                                status = "#FD4D4D";
                            }
                            canvasUtil.drawText(j + 16, i, j + 17, i + 1, gridWidth, gridHeight,
                                    "#FFFFFF", status, text, textPaint2);
                        }
                    }
                }

                // The size is reset again because the second zone's missing branch may have left
                // the paint at the small size.
                textPaint2.setTextSize(getSize(30));
                rect = new RectF(gridWidth * 27, i * gridHeight, gridWidth * 28, (i
                        + 1) * gridHeight);
                textPaint2.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                    textPaint2.setLetterSpacing(-0.15f);
                }
                textPaint2.setColor(color.getfBTvBai());
                fontMetrics = textPaint2.getFontMetricsInt();
                baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                // Column 27 shows the span, largest minus smallest: 3, 7, 1, 11, 5 sort to 11, 7,
                // 5, 3, 1, giving 11 - 1 = 10.
                canvas.drawText((nums[0] - nums[4]) + "", rect.centerX(), baseline, textPaint2);


                rect = new RectF(gridWidth * 28, i * gridHeight, gridWidth * 29, (i
                        + 1) * gridHeight);
                textPaint2.setColor(color.getfBTvBai());
                fontMetrics = textPaint2.getFontMetricsInt();
                baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                // Column 28 shows the sum of all five numbers; the same example gives 27.
                canvas.drawText((nums[0] + nums[1] + nums[2] + nums[3] + nums[4]) + "", rect.centerX(), baseline, textPaint2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21
                    textPaint2.setLetterSpacing(0);
                }
            }
        }
        ((ScrollView) this.getParent()).fullScroll(View.FOCUS_DOWN);
        // The fullScroll just above runs on every draw, keeping the last rows of the list in view.
        // The parent must be a ScrollView or these casts throw, and it is focusable only when
        // ScrollViewFocus reports 9.
        if (ScrollViewFocus.getInstance().getNumber() == 9) {
            ((ScrollView) this.getParent()).setFocusable(true);
        } else {
            ((ScrollView) this.getParent()).setFocusable(false);
        }
    }

    /**
     * Uses only the measured width: each cell is a 29th of it, and the height is one cell per row.
     * For example, a width of 1160 gives 40 px cells, and 30 rows then give 1200 px. An empty list
     * gives a height of 0, and the int casts truncate fractions.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 29;
        gridHeight = viewWidth / 29;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Reads the mode and skin from the host on every draw, so changes there show on the next
     * redraw. Skins 1 to 5 each pick a palette; any other value keeps the previous one, which is
     * null until a first match.
     */
    private void setUp(){
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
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
            default:break;
        }
    }

    /**
     * Zeroes both miss maps and both number arrays; without this, counts from the previous draw
     * would carry into the top row.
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
     * 判断是否全是奇数
     */
    private boolean getJi(Integer[] nums) {
        // Returns false at the first even element; an empty array returns true.
        for (Integer num : nums) {
            if (num % 2 == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否全是偶数
     */
    private boolean getOu(Integer[] nums) {
        // Returns false at the first element whose remainder by 2 is 1; an empty array returns
        // true.
        for (Integer num : nums) {
            if (num % 2 == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scales a size given for 1080 px with integer arithmetic and a floor. For example, 30 at 1080
     * stays 30, while 12 at 720 gives 8, which is below 10, so 11 is returned.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10) {
            return 11;
        } else {
            return size * screenWidth / 1080;
        }
    }

    /**
     * Orders values descending: compare returns 1 when lhs is smaller, so Arrays.sort puts larger
     * values first. Unboxing means a null element would throw.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer lhs, Integer rhs) {
            return lhs < rhs ? 1 : (lhs > rhs ? -1 : 0);
        }
    }
}
