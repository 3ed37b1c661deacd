/*
 * Draws the fixed header of a 3D lottery trend chart: a coloured title strip, then two rows of
 * column headings with digit labels 0–9 under the distribution group and the three trend groups.
 * onMeasure derives the grid-cell sizes from the measured width and forces the height to four
 * cells, and onDraw positions everything in those units, so it relies on measurement having run
 * first. Each draw calls setUp to pick a colour manager from the hosting TrendActivity's
 * colorSkin. It then reads the display height through the HomePageActivity held by
 * ActivityManager, which getSize uses to scale the text.
 */
package com.fentero.lotterytelevision.view.sand.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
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
    /**
     * Width of the header in grid units; every x position below is a multiple of gridWidth, ending
     * at 108 for the right edge of the span column.
     */
    int column=108;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Looked up once when the view is constructed, so a HomePageActivity must already be
     * registered with ActivityManager by then; onDraw dereferences it on every draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height, set in onDraw; getSize scales text sizes against 1080 of
     * it.
     */
    int screenWidth;
    float tvSize=0;
    Context context;
    int colorSkin=1;
    ColorManager color;
    CanvasUtil canvasUtil;
    /**
     * Labels for the ten digit cells under each of the four digit groups; its length also sets how
     * many cell dividers and labels the two loops draw.
     */
    String[] nums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public TitleView(Context context) {
        super(context);
        // Kept because setUp casts it to TrendActivity on every draw, so the view has to be hosted
        // in one.
        this.context=context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Same as the one-argument constructor; the layout attributes only go to the superclass.
        this.context=context;
    }
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp runs before any colour is read, so a colorSkin change on the activity takes effect
        // on the next redraw.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Re-read on each draw so that every getSize call below scales against the current value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        //图像抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        // Title text size; for example, a display height of 1080 gives getSize(40) = 40.
        paint.setTextSize(getSize(40));

        //设置标题背景色
        paint.setColor(color.getBiaotiBg());
        // The title band covers the top two grid rows, from y 0 to 2*gridHeight.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "3D走势图", paint);




        //设置整个背景色
        paint.setColor(color.getTitleBg());
        // Fills from the bottom of the title band down to viewHeight, which is the height
        // super.onMeasure produced before onMeasure replaced the measured height.
        canvas.drawRect(0, gridHeight * 2, viewWidth, viewHeight, paint);

        //画线操作
        paint.setColor(color.getfBShuX());
        // Verticals at 3, 7.5 and 12 grid units run down both heading rows and separate the issue,
        // test-draw and draw columns.
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, viewHeight, paint);
        canvas.drawLine(gridWidth * 7.5f, gridHeight * 2, gridWidth * 7.5f, viewHeight, paint);
        canvas.drawLine(gridWidth * 12, gridHeight * 2, gridWidth * 12, viewHeight, paint);

        // Rule under the distribution heading (12–42 units); the short verticals that follow bound
        // the sum column (42–45), the three 20-unit trend groups and the span column from 105.
        canvas.drawLine(gridWidth * 12, gridHeight * 3, gridWidth * 42, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 42, gridHeight * 2, gridWidth * 42, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 45, gridHeight * 2, gridWidth * 45, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 45, gridHeight * 3, gridWidth * 105, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 65, gridHeight * 2, gridWidth * 65, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 85, gridHeight * 2, gridWidth * 85, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 105, gridHeight * 2, gridWidth * 105, gridHeight * 4, paint);
        // Bottom rule of the header across all 108 units.
        canvas.drawLine(0, gridHeight * 4, gridWidth * 108, gridHeight * 4, paint);

        //底下数字竖线
        for (int i = 0; i < nums.length; i++) {
            // Distribution cells are 3 units wide and trend cells 2, so i = 9 gives x = 39, 63, 83
            // and 103. The right edge of each tenth cell comes from the group lines drawn above,
            // at 42, 65, 85 and 105.
            canvas.drawLine(gridWidth * 12 + gridWidth * 3 * i, gridHeight * 3, gridWidth * 12 + gridWidth * 3 * i, gridHeight * 4, paint);
            canvas.drawLine(gridWidth * 45 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 45 + gridWidth * 2 * i, gridHeight * 4, paint);
            canvas.drawLine(gridWidth * 65 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 65 + gridWidth * 2 * i, gridHeight * 4, paint);
            canvas.drawLine(gridWidth * 85 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 85 + gridWidth * 2 * i, gridHeight * 4, paint);
        }

        //文字基线按格子上下边界和字体度量计算，使文字在格子中垂直居中
        Paint.FontMetricsInt fontmetricsInt = paint.getFontMetricsInt();
        // Every heading below is bold, centred and drawn in the title-text colour.
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
        // Two-character headings are split over the two rows: the first character is centred in
        // row 2 and the second in row 3 of the same column.
        RectF state1Rect = new RectF(0, gridHeight * 2, gridWidth * 3, gridHeight * 3);
        paint.setTextSize(getSize(18));
        // The metrics must be fetched again after the size changes, because the earlier read used
        // the size-40 title font.
        fontmetricsInt = paint.getFontMetricsInt();
        // Worked example: for a cell from y 24 to 48 with metrics top −19 and bottom 5, baseline =
        // (48 + 24 − 5 + 19) / 2 = 43. The glyph box then spans 24 to 48, centred on 36.
        float baseline1 = (state1Rect.bottom + state1Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", state1Rect.centerX(), baseline1, paint);

        RectF state2Rect = new RectF(0, gridHeight * 3, gridWidth * 3, gridHeight * 4);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline2 = (state2Rect.bottom + state2Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", state2Rect.centerX(), baseline2, paint);

        RectF state3Rect = new RectF(gridWidth * 3, gridHeight * 2, (float) (gridWidth * 7.5), gridHeight * 3);

        fontmetricsInt = paint.getFontMetricsInt();
        float baseline3 = (state3Rect.bottom + state3Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("试", state3Rect.centerX(), baseline3, paint);

        RectF state4Rect = new RectF(gridWidth * 3, gridHeight * 3, (float) (gridWidth * 7.5), gridHeight * 4);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline4 = (state4Rect.bottom + state4Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("机", state4Rect.centerX(), baseline4, paint);

        RectF state5Rect = new RectF((float) (gridWidth * 7.5), gridHeight * 2, gridWidth * 12, gridHeight * 3);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline5 = (state5Rect.bottom + state5Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开", state5Rect.centerX(), baseline5, paint);

        RectF state6Rect = new RectF((float) (gridWidth * 7.5), gridHeight * 3, gridWidth * 12, gridHeight * 4);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline6 = (state6Rect.bottom + state6Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("奖", state6Rect.centerX(), baseline6, paint);
        paint.setTextSize(getSize(18));
        //填充42-45之间的
        RectF state12Rect = new RectF(gridWidth * 42, gridHeight * 3, gridWidth * 45, gridHeight * 4);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline12 = (state12Rect.bottom + state12Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", state12Rect.centerX(), baseline12, paint);

        RectF state13Rect = new RectF(gridWidth * 42, gridHeight * 2, gridWidth * 45, gridHeight * 3);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline13 = (state13Rect.bottom + state13Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", state13Rect.centerX(), baseline13, paint);
        //填充105-108之间的
        RectF state14Rect = new RectF(gridWidth * 105, gridHeight * 2, gridWidth * 108, gridHeight * 3);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline14 = (state14Rect.bottom + state14Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", state14Rect.centerX(), baseline14, paint);

        RectF state15Rect = new RectF(gridWidth * 105, gridHeight * 3, gridWidth * 108, gridHeight * 4);
        paint.setTextSize(getSize(18));
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline15 = (state15Rect.bottom + state15Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", state15Rect.centerX(), baseline15, paint);
        //填充12-42之间的
        RectF state16Rect = new RectF(gridWidth * 12, gridHeight * 2, gridWidth * 42, gridHeight * 3);
        paint.setTextSize(getSize(18));
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline16 = (state16Rect.bottom + state16Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开奖号码分布图", state16Rect.centerX(), baseline16, paint);
        //填充45-65之间的
        RectF state17Rect = new RectF(gridWidth * 45, gridHeight * 2, gridWidth * 65, gridHeight * 3);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline17 = (state17Rect.bottom + state17Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("百位走势", state17Rect.centerX(), baseline17, paint);
        //填充65-85之间的
        RectF state18Rect = new RectF(gridWidth * 65, gridHeight * 2, gridWidth * 85, gridHeight * 3);
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline18 = (state18Rect.bottom + state18Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("十位走势", state18Rect.centerX(), baseline18, paint);
        //填充85-105之间的
        RectF state19Rect = new RectF(gridWidth * 85, gridHeight * 2, gridWidth * 105, gridHeight * 3);
        paint.setTextSize(getSize(18));
        fontmetricsInt = paint.getFontMetricsInt();
        float baseline19 = (state19Rect.bottom + state19Rect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("个位走势", state19Rect.centerX(), baseline19, paint);

        //填充数据
        for (int i = 0; i < nums.length; i++) {
            // Distribution cell i spans 12 + 3i to 15 + 3i units, so i = 4 gives 24–27. Each digit
            // is centred in its cell with the same baseline formula as the headings.
            RectF state1NumsRect = new RectF(gridWidth * 12 + gridWidth * 3 * i, gridHeight * 3, gridWidth * 12 + gridWidth * 3 * i + gridWidth * 3, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fontmetricsInt = paint.getFontMetricsInt();
            float baseline20 = (state1NumsRect.bottom + state1NumsRect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], state1NumsRect.centerX(), baseline20, paint);

            // Trend cell i spans base + 2i to base + 2i + 2 units, with base 45 for hundreds, 65
            // for tens and 85 for units, so i = 0 in hundreds covers 45–47.
            RectF state2NumsRect = new RectF(gridWidth * 45 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 45 + gridWidth * 2 * i + gridWidth * 2, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fontmetricsInt = paint.getFontMetricsInt();
            float baseline21 = (state2NumsRect.bottom + state2NumsRect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], state2NumsRect.centerX(), baseline21, paint);

            RectF state3NumsRect = new RectF(gridWidth * 65 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 65 + gridWidth * 2 * i + gridWidth * 2, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fontmetricsInt = paint.getFontMetricsInt();
            float baseline22 = (state3NumsRect.bottom + state3NumsRect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], state3NumsRect.centerX(), baseline22, paint);

            RectF state4NumsRect = new RectF(gridWidth * 85 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 85 + gridWidth * 2 * i + gridWidth * 2, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fontmetricsInt = paint.getFontMetricsInt();
            float baseline23 = (state4NumsRect.bottom + state4NumsRect.top - fontmetricsInt.bottom - fontmetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], state4NumsRect.centerX(), baseline23, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width and height from super are kept before the height is overridden; viewHeight
        // therefore keeps the pre-override value that onDraw uses for the body fill and dividers.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Cells are 1/108 of the width across but 1/45 of the width tall. For a width of 1080,
        // gridWidth is 10, gridHeight is 24 and the final height is 96.
        gridWidth = (viewWidth / column);
        gridHeight = viewWidth / 45;
        //view的高度为四行格子的高度
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    private void setUp(){
        // Casts the context on every call, so hosting the view in any other context type throws a
        // ClassCastException here.
        colorSkin = ((TrendActivity)context).colorSkin;
        // Skins 1 to 5 map to the black, green, blue, white and pink managers. Any other value
        // leaves color as it was, which is null if no earlier call assigned it.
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

    private float getSize(int size) {
        // Uses integer arithmetic: screenWidth * size is divided by 1080 and truncated, and any
        // result below 10 becomes 11. For example, a height of 720 with size 18 gives 12960 / 1080
        // = 12, while 540 gives 9, so 11 is returned.
        return screenWidth * size / 1080 < 10 ? 11 : (screenWidth * size / 1080);
    }
}
