/*
 * Draws the fixed header of a 30-column trend chart: a title strip across the top two grid rows,
 * then a two-row table header labelling each column below it. onMeasure derives the grid from the
 * measured width alone, at width/30 per column and width/45 per row, and forces the height to four
 * rows. onDraw reuses those sizes for every coordinate, so the grid fields stay zero until a
 * measure pass has run. Each draw first re-reads the skin number from the hosting TrendActivity to
 * pick a colour set, then reads the display height to scale text.
 */
package com.fentero.lotterytelevision.view.twelve5.style1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * 名称：12选5走势图之标题
 */
public class TitleView extends View {
    int column = 30;
    /**
     * Grid sizes in pixels, set only in onMeasure; every drawing coordinate is a multiple of
     * gridWidth or gridHeight.
     */
    float gridWidth, gridHeight, viewWidth, viewHeight;
    /**
     * Resolved once, when the view is constructed, from ActivityManager; onDraw dereferences it,
     * so a HomePageActivity must be registered there by then.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    /**
     * Holds the default display's height despite its name; getSize scales text against it relative
     * to 1080.
     */
    int screenWidth;
    /**
     * Twelve one-character labels, each drawn twice: once under 五码分布 in columns 1–12 and once
     * under 前三分布 in columns 16–27.
     */
    String[] nums = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    Context context;
    /**
     * Copied from TrendActivity on every draw; setUp maps it to the colour set in color.
     */
    int colorSkin = 1;
    ColorManager color;

    /**
     * Kept context is cast to TrendActivity in setUp, so the view must be hosted by that activity.
     */
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs before any paint colour is read, because color is only assigned in setUp.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Must precede the first getSize call below; otherwise the first draw would still see 0
        // here and every text size would fall back to 11.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Title strip covers grid rows 0–1 across the full width.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "12选5走势图", paint);

        // Header background covers rows 2–3, with a border line on each edge.
        paint.setColor(color.getElePoneBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);

        // Mid-height dividers sit only under the two twelve-cell groups, columns 1–13 and 16–28
        // (viewWidth minus two columns is column 28). The period, position, 跨度 and 和值 cells stay
        // undivided, so their two characters stack in one tall cell.
        canvas.drawLine(gridWidth, gridHeight * 3, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 3, viewWidth - gridWidth * 2, gridHeight * 3, paint);


        canvas.drawLine(0, gridHeight * 4, viewWidth, gridHeight * 4, paint);

        // Full-height borders follow the period column (1) and surround the three position columns
        // (13–16), then mark 跨度 (28) and 和值 (29).
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 13, gridHeight * 2, gridWidth * 13, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 14, gridHeight * 2, gridWidth * 14, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 15, gridHeight * 2, gridWidth * 15, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 2, gridWidth * 16, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 28, gridHeight * 2, gridWidth * 28, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 29, gridHeight * 2, gridWidth * 29, gridHeight * 4, paint);
        // Eleven short lines split each twelve-column group, in the lower row only. i=0 gives x=2
        // and x=17, and i=10 gives x=12 and x=27; the group edges at 1, 13, 16 and 28 are already
        // drawn full height.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(gridWidth * (i + 2), gridHeight * 3, gridWidth * (i + 2), gridHeight * 4, paint);
            canvas.drawLine(gridWidth * (i + 17), gridHeight * 3, gridWidth * (i + 17), gridHeight * 4, paint);
        }
        paint.getFontMetricsInt();
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());


        // Each label rectangle is one grid cell; two-character headings put one character in the
        // upper row and the other in the lower row.
        RectF drawRect = new RectF(0, gridHeight * 2, gridWidth, gridHeight * 3);
        paint.setTextSize(getSize(23));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the glyph box vertically. For a cell from 80 to 120 with font top -20 and bottom
        // 5: (200 - 5 + 20) / 2 = 107.5, so the text spans 87.5–112.5 around the cell centre 100.
        float baseline = (drawRect.bottom + drawRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", drawRect.centerX(), baseline, paint);

        RectF drawRect3 = new RectF(0, gridHeight * 3, gridWidth, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics3 = paint.getFontMetricsInt();
        float baseline3 = (drawRect3.bottom + drawRect3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", drawRect3.centerX(), baseline3, paint);

        // Columns 13–15 show 一, 二, 三 in the upper row over 位 in the lower row.
        RectF drawRect4 = new RectF(gridWidth * 13, gridHeight * 2, gridWidth * 14, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics4 = paint.getFontMetricsInt();
        float baseline4 = (drawRect4.bottom + drawRect4.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("一", drawRect4.centerX(), baseline4, paint);

        RectF drawRect5 = new RectF(gridWidth * 14, gridHeight * 2, gridWidth * 15, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics5 = paint.getFontMetricsInt();
        float baseline5 = (drawRect5.bottom + drawRect5.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("二", drawRect5.centerX(), baseline5, paint);

        RectF drawRect6 = new RectF(gridWidth * 15, gridHeight * 2, gridWidth * 16, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics6 = paint.getFontMetricsInt();
        float baseline6 = (drawRect6.bottom + drawRect6.top - fontMetrics6.bottom - fontMetrics6.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("三", drawRect6.centerX(), baseline6, paint);

        RectF drawRect7 = new RectF(gridWidth * 13, gridHeight * 3, gridWidth * 14, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics7 = paint.getFontMetricsInt();
        float baseline7 = (drawRect7.bottom + drawRect7.top - fontMetrics7.bottom - fontMetrics7.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", drawRect7.centerX(), baseline7, paint);


        RectF drawRect8 = new RectF(gridWidth * 14, gridHeight * 3, gridWidth * 15, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics8 = paint.getFontMetricsInt();
        float baseline8 = (drawRect8.bottom + drawRect8.top - fontMetrics8.bottom - fontMetrics8.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", drawRect8.centerX(), baseline8, paint);

        RectF drawRect9 = new RectF(gridWidth * 15, gridHeight * 3, gridWidth * 16, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics9 = paint.getFontMetricsInt();
        float baseline9 = (drawRect9.bottom + drawRect9.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", drawRect9.centerX(), baseline9, paint);


        // Last two columns hold the two-character headings 跨度 and 和值, split across the two rows.
        RectF drawRect10 = new RectF(gridWidth * 28, gridHeight * 2, gridWidth * 29, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics10 = paint.getFontMetricsInt();
        float baseline10 = (drawRect10.bottom + drawRect10.top - fontMetrics10.bottom - fontMetrics10.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", drawRect10.centerX(), baseline10, paint);

        RectF drawRect11 = new RectF(gridWidth * 28, gridHeight * 3, gridWidth * 29, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics11 = paint.getFontMetricsInt();
        float baseline11 = (drawRect11.bottom + drawRect11.top - fontMetrics11.bottom - fontMetrics11.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", drawRect11.centerX(), baseline11, paint);

        RectF drawRect12 = new RectF(gridWidth * 29, gridHeight * 2, gridWidth * 30, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics12 = paint.getFontMetricsInt();
        float baseline12 = (drawRect12.bottom + drawRect12.top - fontMetrics12.bottom - fontMetrics12.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", drawRect12.centerX(), baseline12, paint);

        RectF drawRect13 = new RectF(gridWidth * 29, gridHeight * 3, gridWidth * 30, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics13 = paint.getFontMetricsInt();
        float baseline13 = (drawRect13.bottom + drawRect13.top - fontMetrics13.bottom - fontMetrics13.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", drawRect13.centerX(), baseline13, paint);

        // Group titles span the upper row of their twelve columns and are centred across the whole
        // span.
        RectF drawRect2 = new RectF(gridWidth, gridHeight*2, gridWidth * 13, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
        float baseline2 = (drawRect2.bottom + drawRect2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("五码分布", drawRect2.centerX(), baseline2, paint);


        RectF drawRect14 = new RectF(gridWidth * 16, gridHeight*2, gridWidth * 28, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics14 = paint.getFontMetricsInt();
        float baseline14 = (drawRect14.bottom + drawRect14.top - fontMetrics14.bottom - fontMetrics14.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三分布", drawRect14.centerX(), baseline14, paint);

        // Each i fills one lower-row cell in both groups with the same label, at column i+1 and at
        // column 16+i.
        for (int i = 0; i < 12; i++) {
            RectF r1 = new RectF(gridWidth * (i + 1), gridHeight * 3, gridWidth * (i + 2), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt_1 = paint.getFontMetricsInt();
            float baseline_1 = (r1.bottom + r1.top - fontMetricsInt_1.bottom - fontMetricsInt_1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], r1.centerX(), baseline_1, paint);

            RectF r2 = new RectF(gridWidth * (16 + i), gridHeight * 3, gridWidth * (17 + i), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            float baseline_2 = (r2.bottom + r2.top - fontMetricsInt2.bottom - fontMetricsInt2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], r2.centerX(), baseline_2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Width alone sets both grid sizes. For example, width 1800 gives gridWidth 60 and
        // gridHeight 40, so the view is 160 pixels tall.
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        // Height is forced to four rows whatever the height spec asks for. The int cast truncates,
        // so width 1000 gives gridHeight 22.22 and a height of 88.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The cast fails unless the context is a TrendActivity. Values outside 1–5 match no case
        // and leave color as set by an earlier draw.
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
     * Scales a size meant for a 1080-pixel display height using integer arithmetic, so the
     * fraction is dropped: 23 at height 720 gives 16560 / 1080 = 15. Results below 10 return 11
     * instead; for example, 23 at height 400 gives 8, so 11 is used.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10) {
            return 11;
        }
        return size * screenWidth / 1080;
    }
}
