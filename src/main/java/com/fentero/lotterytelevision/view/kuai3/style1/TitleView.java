/*
 * Draws the fixed two-level header of a lottery trend table on a grid that onMeasure derives from
 * the view width: 92 units across and 4 rows, each one forty-fifth of the width high. onDraw first
 * calls setUp to pick a color set from the hosting TrendActivity's colorSkin. It then reads the
 * display height into screenWidth so getSize can scale font sizes, and only then paints. Rows 0–2
 * hold the title band, row 2–3 the group names and row 3–4 the per-column labels. Group boundaries
 * fall at grid units 3, 12, 30, 62, 80 and 92.
 */
package com.fentero.lotterytelevision.view.kuai3.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

public class TitleView extends View {

    float viewWidth;    // 视图宽
    float viewHeight;   // 视图高
    /**
     * One grid unit is a ninety-second of the measured width, and every x coordinate in onDraw is
     * a multiple of it, so the column groups must add up to 92 units.
     */
    float gridWidth;  // 格宽
    /**
     * Derived from the width, not the height (viewWidth / 45), so the row height keeps a fixed
     * ratio to the width: a width of 1800 gives 40.
     */
    float gridHeight; // 格高
    HomePageActivity mainActivity;
    ColorManager color;
    int colorSkin = 1;
    CanvasUtil canvasUtil;
    /**
     * Holds the default display's height in pixels, set in onDraw, and getSize scales against it
     * relative to 1080.
     */
    int screenWidth;
    /**
     * Each entry equals its index, so the label loops use it both for cell offsets and for label
     * text; the 19 entries cover the largest index read, nums[18], for sum label 18.
     */
    int nums[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    String strs[] = {"小", "大", "单", "双"};
    Context context;

    public TitleView(Context context) {
        super(context);
        // Looked up at construction and used only in onDraw for the display height, so onDraw
        // depends on a HomePageActivity being registered with ActivityManager.
        this.mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
    }


    /**
     * The whole header is rebuilt on each draw. setUp must run before any color lookup, and
     * screenWidth must be set before the first getSize call, which is why those steps come first.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        paint.setAntiAlias(true);
        // getSize(40) gives 40 px on a 1080-pixel display and scales linearly from there.
        paint.setTextSize(getSize(40));

        // 标题背景色
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);

        // 标题文字
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "快三走势图", paint);

        // 列名标题
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        // 绘制表格
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, gridHeight * 4, gridWidth * 92, gridHeight * 4, paint);
        // The divider between group names and column labels starts at unit 3, leaving the first
        // column as one tall cell with 期 above 号.
        canvas.drawLine(gridWidth * 3, gridHeight * 3, gridWidth * 92, gridHeight * 3, paint);
        // This covers only the upper half at unit 3; the loop below draws the lower half when i =
        // 1.
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 3, paint);
        // i runs from 1 to 10, so x = 3, 6 … 30: dividers for the three draw-number cells and the
        // six distribution cells, each 3 units wide.
        for (int i = 1; i < 8 + 3; i++) {
            canvas.drawLine(gridWidth * 3 * i, gridHeight * 3, gridWidth * 3 * i, gridHeight * 4, paint);
        }
        // i runs from 1 to 16, giving x = 32 … 62: sixteen sum cells, each 2 units wide.
        for (int i = 1; i < 16 + 1; i++) {
            canvas.drawLine(gridWidth * 30 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 2 * i + gridWidth * 30, gridHeight * 4, paint);
        }
        // i runs from 1 to 10, giving x = 65 … 92: six span cells, then four attribute cells of 3
        // units each; the last line closes the right edge.
        for (int i = 1; i < 8 + 3; i++) {
            canvas.drawLine(gridWidth * 62 + gridWidth * 3 * i, gridHeight * 3, gridWidth * 3 * i + gridWidth * 62, gridHeight * 4, paint);
        }
        // Group boundaries cross both header rows, unlike the per-cell dividers, which cover only
        // the lower row.
        canvas.drawLine(gridWidth * 12, gridHeight * 2, gridWidth * 12, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 30, gridHeight * 2, gridWidth * 30, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 62, gridHeight * 2, gridWidth * 62, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 80, gridHeight * 2, gridWidth * 80, gridHeight * 4, paint);

        // 表头文字
        paint.setFakeBoldText(true);
        RectF rectF = new RectF(0, gridHeight * 2, gridWidth * 3, gridHeight * 3); // 边框
        paint.setTextSize(getSize(23));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        paint.setColor(color.getTitleTv());
        // FontMetrics top is negative and bottom positive, so this centers the text vertically.
        // For a rect from 40 to 80 with top -25 and bottom 7, the baseline is (120 + 25 - 7) / 2 =
        // 69.
        float baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", rectF.centerX(), baseline, paint);

        rectF = new RectF(0, gridHeight * 3, gridWidth * 3, gridHeight * 4); // 边框
        fontMetrics = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rectF.centerX(), baseline, paint);

        rectF = new RectF(gridWidth * 3, gridHeight * 2, gridWidth * 12, gridHeight * 3); // 边框
        fontMetrics = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开奖号", rectF.centerX(), baseline, paint);

        rectF = new RectF(gridWidth * 12, gridHeight * 2, gridWidth * 30, gridHeight * 3); // 边框
        fontMetrics = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号码分布图", rectF.centerX(), baseline, paint);

        rectF = new RectF(gridWidth * 30, gridHeight * 2, gridWidth * 62, gridHeight * 3); // 边框
        fontMetrics = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和值走势", rectF.centerX(), baseline, paint);

        rectF = new RectF(gridWidth * 62, gridHeight * 2, gridWidth * 80, gridHeight * 3); // 边框
        fontMetrics = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨度走势", rectF.centerX(), baseline, paint);

        rectF = new RectF(gridWidth * 80, gridHeight * 2, gridWidth * 92, gridHeight * 3); // 边框
        fontMetrics = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和值属性", rectF.centerX(), baseline, paint);

        // setLetterSpacing exists from API 21. The negative spacing tightens two-digit labels such
        // as 18 to fit the 2-unit sum cells; older devices draw them without it.
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing((float) -0.15);
        }
        // 开奖号列序号 1-3
        for (int i = 1; i < 4; i++) {
            // With i from 1 to 3, the cells span units 3–6, 6–9 and 9–12 and are labelled 1 to 3.
            rectF = new RectF(gridWidth * 3 * nums[i], gridHeight * 3, gridWidth * 3 * nums[i + 1], gridHeight * 4); // 边框
            fontMetrics = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectF.centerX(), baseline, paint);
        }
        // 号码分布 1-6
        for (int i = 0; i < 6; i++) {
            // Cell i spans 12 + 3i to 12 + 3(i + 1) and shows i + 1, so faces 1 to 6 fill units
            // 12–30.
            rectF = new RectF(gridWidth * 12 + nums[i] * gridWidth * 3, gridHeight * 3, gridWidth * 12 + nums[i + 1] * gridWidth * 3, gridHeight * 4); // 边框
            fontMetrics = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i + 1] + "", rectF.centerX(), baseline, paint);
        }
        // 和值 3-18
        for (int i = 0; i < 16; i++) {
            // Cell i spans 30 + 2i to 30 + 2(i + 1) but shows nums[i + 3]. The offset of 3 maps
            // the sixteen cells to sums 3 to 18: i = 15 covers units 60–62 with label 18.
            rectF = new RectF(gridWidth * 30 + nums[i] * gridWidth * 2, gridHeight * 3, gridWidth * 30 + nums[i + 1] * gridWidth * 2, gridHeight * 4); // 边框
            fontMetrics = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i + 3] + "", rectF.centerX(), baseline, paint);
        }
        // 跨度 0-5
        for (int i = 0; i < 6; i++) {
            // Unlike the distribution loop, span labels start at 0, so the six cells from unit 62
            // read 0 to 5.
            rectF = new RectF(gridWidth * 62 + nums[i] * gridWidth * 3, gridHeight * 3, gridWidth * 62 + nums[i + 1] * gridWidth * 3, gridHeight * 4); // 边框
            fontMetrics = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectF.centerX(), baseline, paint);
        }
        // 绘制和值属性
        for (int i = 0; i < 4; i++) {
            // Four 3-unit cells starting at unit 80 reach 92, the right edge.
            rectF = new RectF(gridWidth * 80 + nums[i] * gridWidth * 3, gridHeight * 3, gridWidth * 80 + nums[i + 1] * gridWidth * 3, gridHeight * 4); // 边框
            fontMetrics = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(strs[i] + "", rectF.centerX(), baseline, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height comes from the width and heightMeasureSpec is ignored. A measured width of
        // 1800 gives a gridWidth of about 19.6, a gridHeight of 40 and a height of 160.
        viewWidth = this.getMeasuredWidth();
        gridWidth = viewWidth / 92;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        // The int cast drops any fractional height, while viewHeight keeps the unrounded value.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    /**
     * Reads colorSkin from the context, which must be a TrendActivity. Values 1 to 5 pick a color
     * set; any other value leaves color unchanged, so it is still null if no earlier pick was
     * made.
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
     * Integer arithmetic scales the base size by screenWidth / 1080 and truncates: a = 23 at 720
     * gives 16560 / 1080 = 15. Results under 10 return 11 instead, so a 300-pixel display with a =
     * 23 computes 6 and returns 11.
     */
    private float getSize(int a) {
        if (screenWidth * a / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * a / 1080;
        }
    }

}
