/*
 * Draws a fixed header for a trend chart: a two-row title band with centred text, then two rows of
 * column headings split into grouped, ruled cells. onMeasure derives the whole grid from the
 * measured width alone, 92 columns wide and width/45 per row, and stores it in fields that onDraw
 * reads, so drawing relies on a prior measure pass. Each onDraw first calls setUp to pick a
 * ColorManager from the hosting TrendActivity's colorSkin. It then reads the default display
 * height through the HomePageActivity found via ActivityManager, which getSize uses to scale every
 * font size.
 */
package com.fentero.lotterytelevision.view.kuai3.style3;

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

/**
 * 快三走势图表头
 */
public class TitleView extends View {

    /**
     * Set in onMeasure and read by onDraw; viewHeight is always four grid rows.
     */
    float viewWidth;
    float viewHeight;
    /**
     * Identity table where nums[i] equals i; the label loops read it up to index 18 (nums[i + 3]
     * with i = 15), so all 19 entries are needed.
     */
    int[] nums = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    float gridWidth, gridHeight;
    /**
     * Holds the default display's height, assigned in onDraw before any getSize call, and used by
     * getSize as the scale base against 1080.
     */
    int screenWidth;
    ColorManager color;
    /**
     * Copied from the TrendActivity in setUp; values 1 to 5 select the five colour managers.
     */
    int colorSkin = 1;
    Context context;
    /**
     * Looked up once when the view is constructed; onDraw uses it only to read the display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    /**
     * Labels for the four cells of the last group, drawn left to right from grid column 80.
     */
    String[] strs = new String[]{"黑", "红", "豹", "顺"};


    public TitleView(Context context) {
        super(context);
        // Kept because setUp casts it to TrendActivity, so this view must be created with a
        // TrendActivity context.
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours are resolved again on every draw, so a colorSkin change in the activity shows at
        // the next redraw.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Must run before the first getSize call below, or the text sizes would scale from the
        // previous or zero value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        // Applies anti-aliasing and bitmap filtering to everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // The title band fills rows 0 and 1 across the full width.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "快三走势图", paint);


        paint.setColor(color.getTitleBg());
        // The heading area fills rows 2 and 3.
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBHengX());

        //画横线
        canvas.drawLine(0, gridHeight * 4, gridWidth * 92, gridHeight * 4, paint);
        // Splits row 2 from row 3 only from column 3 onward, leaving the first cell one piece two
        // rows tall.
        canvas.drawLine(gridWidth * 3, gridHeight * 3, gridWidth * 92, gridHeight * 3, paint);
        //画框
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 3, paint);
        // Row-3 verticals at columns 3, 6, ... 30, giving width-3 cells for the first two groups.
        for (int i = 1; i < 11; i++) {
            canvas.drawLine(gridWidth * 3 * i, gridHeight * 3, gridWidth * 3 * i, gridHeight * 4, paint);
        }
        // Row-3 verticals at columns 32, 34, ... 62, giving 16 cells two columns wide.
        for (int i = 1; i < 17; i++) {
            canvas.drawLine(gridWidth * 30 + (gridWidth * 2) * i, gridHeight * 3, gridWidth * 30 + (gridWidth * 2) * i, gridHeight * 4, paint);
        }
        for (int i = 1; i < 11; i++) {
            // Row-3 verticals at columns 65, 68, ... 92, covering the last two groups in width-3
            // cells.
            canvas.drawLine(gridWidth * 62 + gridWidth * 3 * i, gridHeight * 3, gridWidth * 62 + gridWidth * 3 * i, gridHeight * 4, paint);
        }
        // Group borders spanning both heading rows, at columns 12, 30, 62 and 80.
        canvas.drawLine(gridWidth * 12, gridHeight * 2, gridWidth * 12, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 30, gridHeight * 2, gridWidth * 30, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 62, gridHeight * 2, gridWidth * 62, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 80, gridHeight * 2, gridWidth * 80, gridHeight * 4, paint);

        //期号
        paint.setFakeBoldText(true);
        // Fake bold set just above stays on for all later text in this draw.
        RectF rectF = new RectF(0, gridHeight * 2, gridWidth * 3, gridHeight * 3);
        paint.setTextSize(getSize(23));
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        paint.setColor(color.getTitleTv());
        // Centres text vertically: rect 100 to 140 with font top -30 and bottom 8 gives (240 - 8 +
        // 30) / 2 = 131, so glyphs span 101 to 139 around the midline 120.
        float baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // The two characters are stacked in rows 2 and 3 of the first column.
        canvas.drawText("期", rectF.centerX(), baseline, paint);
        rectF = new RectF(0, gridHeight * 3, gridWidth * 3, gridHeight * 4);
        fontMetricsInt = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rectF.centerX(), baseline, paint);
        //开奖号
        rectF = new RectF(gridWidth * 3, gridHeight * 2, gridWidth * 12, gridHeight * 3);
        fontMetricsInt = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开奖号", rectF.centerX(), baseline, paint);
        rectF = new RectF(gridWidth * 12, gridHeight * 2, gridWidth * 30, gridHeight * 3);
        fontMetricsInt = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号码分布图", rectF.centerX(), baseline, paint);
        rectF = new RectF(gridWidth * 30, gridHeight * 2, gridWidth * 62, gridHeight * 3);
        fontMetricsInt = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和值走势", rectF.centerX(), baseline, paint);
        rectF = new RectF(gridWidth * 62, gridHeight * 2, gridWidth * 80, gridHeight * 3);
        fontMetricsInt = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨度走势", rectF.centerX(), baseline, paint);
        rectF = new RectF(gridWidth * 80, gridHeight * 2, gridWidth * 92, gridHeight * 3);
        fontMetricsInt = paint.getFontMetricsInt();
        baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号码形态", rectF.centerX(), baseline, paint);


        // Negative spacing only on API 21 and later tightens the row-3 labels so two-digit numbers
        // fit the width-2 cells; older versions draw them unspaced.
        if (Build.VERSION.SDK_INT >= 21) paint.setLetterSpacing(-0.15f);
        // Cells 3–6, 6–9 and 9–12 labelled 1, 2, 3.
        for (int i = 1; i < 4; i++) {
            rectF = new RectF(gridWidth * 3 * nums[i], gridHeight * 3, gridWidth * 3 * nums[i + 1], gridHeight * 4);
            fontMetricsInt = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectF.centerX(), baseline, paint);
        }
        // Six width-3 cells from column 12 labelled 1 to 6, using nums[i + 1] for the text.
        for (int i = 0; i < 6; i++) {
            rectF = new RectF(gridWidth * 12 + nums[i] * gridWidth * 3, gridHeight * 3, gridWidth * 12 + gridWidth * 3 * nums[i + 1], gridHeight * 4);
            fontMetricsInt = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i + 1] + "", rectF.centerX(), baseline, paint);
        }
        // Sixteen width-2 cells from column 30 labelled 3 to 18; i = 0 spans 30–32 with label 3, i
        // = 15 spans 60–62 with label 18.
        for (int i = 0; i < 16; i++) {
            rectF = new RectF(gridWidth * 30 + nums[i] * gridWidth * 2, gridHeight * 3, gridWidth * 30 + gridWidth * 2 * nums[i + 1], gridHeight * 4);
            fontMetricsInt = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText((nums[i + 3]) + "", rectF.centerX(), baseline, paint);
        }
        // Six width-3 cells from column 62 labelled 0 to 5.
        for (int i = 0; i < 6; i++) {
            rectF = new RectF(gridWidth * 62 + nums[i] * gridWidth * 3, gridHeight * 3, gridWidth * 62 + gridWidth * 3 * nums[i + 1], gridHeight * 4);
            fontMetricsInt = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectF.centerX(), baseline, paint);
        }
        // Four width-3 cells from column 80 labelled with strs in order.
        for (int i = 0; i < 4; i++) {
            rectF = new RectF(gridWidth * 80 + nums[i] * gridWidth * 3, gridHeight * 3, gridWidth * 80 + gridWidth * 3 * nums[i + 1], gridHeight * 4);
            fontMetricsInt = paint.getFontMetricsInt();
            baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(strs[i] + "", rectF.centerX(), baseline, paint);
        }


    }


    /**
     * Height is derived from width, overriding whatever the height spec gave; a width of 1920
     * gives gridWidth about 20.87, gridHeight about 42.67 and a height truncated to 170.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = (float) getMeasuredWidth();
        gridWidth = viewWidth / 92;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    /**
     * Values outside 1 to 5 leave color as it was before this call.
     */
    private void setUp() {
        colorSkin = ((TrendActivity)context).colorSkin;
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
     * Integer arithmetic scales size by the display height over 1080 and floors results under 10
     * to 11: a height of 1080 with size 23 gives 23, a height of 300 gives 6900 / 1080 = 6, so 11
     * is returned.
     */
    private float getSize(int size) {
        return screenWidth * size / 1080 < 10 ? 11 : (size * screenWidth / 1080);
    }
}
