/*
 * Draws a fixed header for a trend table: a title band above two rows of column headings, laid out
 * on a grid 30 columns wide and 4 rows tall. onMeasure sizes that grid from the measured width and
 * sets the height to four rows. onDraw then picks the colour set, reads the display size for text
 * scaling, and paints backgrounds, grid lines and labels. Colours come from one of five
 * ColorManager singletons, chosen by the hosting TrendActivity's colorSkin field and re-read on
 * every draw, so a skin change shows on the next redraw. No data is bound here; every label is a
 * constant.
 */
package com.fentero.lotterytelevision.view.twelve5.style3;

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

/**
 * Column map used by onDraw: column 0 holds 期/号, 1–12 the first block of twelve cells, 13–15 the
 * 一/二/三 位 columns, 16–27 the second block, 28 跨度 and 29 和值.
 */
public class TitleView extends View {
    Context context;
    CanvasUtil canvasUtil;
    /**
     * Twelve labels, one per cell of each twelve-cell block; the loop in onDraw reads indexes
     * 0–11, so the array must keep at least twelve entries.
     */
    String[] nums = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Set in onMeasure and read in onDraw, so drawing relies on a measure pass having run first.
     */
    float viewWidth, viewHeight, gridWidth, gridHeight;
    /**
     * Grid width in cells; onDraw hard-codes positions up to 30, so changing this value alone
     * would misplace lines and labels.
     */
    int column = 30;
    /**
     * Filled in onDraw from the default display's getHeight(); getSize scales text sizes against
     * it, using 1080 as the reference.
     */
    int screenWidth;
    /**
     * Looked up once, when the view is constructed, so the activity must already be registered
     * with ActivityManager at that point; onDraw only uses it to read the display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    /**
     * Skin index copied from the hosting TrendActivity in setUp; values 1 to 5 select the five
     * colour managers.
     */
    int colorSkin = 1;
    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Colours are re-picked on every draw from the activity's current colorSkin, and this must
        // run before any color getter below.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Must run before the getSize calls below, since getSize scales against this value; on the
        // first draw it is still 0 until this line.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        // The filter adds anti-aliasing and bitmap filtering to every paint drawn on this canvas,
        // not only to this one.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);//去除锯齿

        //绘制报表标题区域
        paint.setTextSize(getSize(40));
        // The title band spans rows 0–2 across the full width; the heading band below spans rows
        // 2–4.
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        // The title uses the size-40 setting; CanvasUtil receives the band's rectangle to place
        // the text.
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "12选5走势图", paint);

        paint.setColor(color.getElePoneBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);

        //横线
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, 2 * gridHeight, viewWidth, 2 * gridHeight, paint);
        // Middle line separating block headings from cell labels: columns 1–13 here and 16–28 on
        // the next line, where viewWidth minus two columns equals column 28 because the width is
        // 30 columns.
        canvas.drawLine(gridWidth, 3 * gridHeight, 13 * gridWidth, 3 * gridHeight, paint);
        canvas.drawLine(16 * gridWidth, 3 * gridHeight, viewWidth - 2 * gridWidth, 3 * gridHeight, paint);
        canvas.drawLine(0, 4 * gridHeight, viewWidth, 4 * gridHeight, paint);

        //纵线
        canvas.drawLine(gridWidth, 2 * gridHeight, gridWidth, 4 * gridHeight, paint);
        // Block edges at columns 1, 13–16 and 28–29 run through both heading rows; the one-row
        // cell dividers come from the loop below.
        canvas.drawLine(13 * gridWidth, 2 * gridHeight, 13 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(14 * gridWidth, 2 * gridHeight, 14 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(15 * gridWidth, 2 * gridHeight, 15 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(16 * gridWidth, 2 * gridHeight, 16 * gridWidth, 4 * gridHeight, paint);

        canvas.drawLine(28 * gridWidth, 2 * gridHeight, 28 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(29 * gridWidth, 2 * gridHeight, 29 * gridWidth, 4 * gridHeight, paint);

        // Eleven inner dividers per block, at columns 2–12 and 17–27, split each block into twelve
        // one-column cells.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine((i + 2) * gridWidth, 3 * gridHeight, (i + 2) * gridWidth, 4 * gridHeight, paint);
            canvas.drawLine((i + 17) * gridWidth, 3 * gridHeight, (i + 17) * gridWidth, 4 * gridHeight, paint);
        }

        paint.getFontMetricsInt();

        // Fake bold and centre alignment apply to every heading label drawn after this point;
        // centre alignment makes drawText's x the label's midpoint, hence centerX().
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
        /**
         * “期”
         */
        RectF qihao = new RectF(0, 2 * gridHeight, gridWidth, 3 * gridHeight);
        // Size 23, set once here, holds for every heading and cell label that follows.
        paint.setTextSize(getSize(23));
        Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
        // Centres text vertically: the baseline sits at the rect's centre minus half of the
        // metrics' top plus bottom. Example: rect 132–198 with metrics top −24 and bottom 6 gives
        // (330 − 6 + 24) / 2 = 174, nine pixels below the centre 165.
        float baseLine2 = (qihao.bottom + qihao.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", qihao.centerX(), baseLine2, paint);

        /**
         * “号”
         */
        RectF haoma = new RectF(0, 3 * gridHeight, gridWidth, 4 * gridHeight);
        Paint.FontMetricsInt fontMetrics3 = paint.getFontMetricsInt();
        float baseLine3 = (haoma.bottom + haoma.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", haoma.centerX(), baseLine3, paint);

        /**
         * “一”
         */
        RectF yi = new RectF(13 * gridWidth, 2 * gridHeight, 14 * gridWidth, 3 * gridHeight);
        Paint.FontMetricsInt fontMetrics4 = paint.getFontMetricsInt();
        float baseLine4 = (yi.bottom + yi.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // The 一/二/三 headings sit in columns 13–15 of the upper heading row, each with 位 below it.
        canvas.drawText("一", yi.centerX(), baseLine4, paint);

        /**
         * “二”
         */
        RectF er = new RectF(14 * gridWidth, 2 * gridHeight, 15 * gridWidth, 3 * gridHeight);
        Paint.FontMetricsInt fontMetrics5 = paint.getFontMetricsInt();
        float baseLine5 = (er.bottom + er.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("二", er.centerX(), baseLine5, paint);

        /**
         * “三”
         */
        RectF san = new RectF(15 * gridWidth, 2 * gridHeight, 16 * gridWidth, 3 * gridHeight);
        Paint.FontMetricsInt fontMetrics6 = paint.getFontMetricsInt();
        float baseLine6 = (san.bottom + san.top - fontMetrics6.bottom - fontMetrics6.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("三", san.centerX(), baseLine6, paint);

        /**
         * “位”
         */
        RectF wei1 = new RectF(13 * gridWidth, 3 * gridHeight, 14 * gridWidth, 4 * gridHeight);
        Paint.FontMetricsInt fontMetrics7 = paint.getFontMetricsInt();
        float baseLine7 = (wei1.bottom + wei1.top - fontMetrics7.bottom - fontMetrics7.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", wei1.centerX(), baseLine7, paint);

        /**
         * “位”
         */
        RectF wei2 = new RectF(14 * gridWidth, 3 * gridHeight, 15 * gridWidth, 4 * gridHeight);
        Paint.FontMetricsInt fontMetrics8 = paint.getFontMetricsInt();
        float baseLine8 = (wei2.bottom + wei2.top - fontMetrics8.bottom - fontMetrics8.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", wei2.centerX(), baseLine8, paint);

        /**
         * “位”
         */
        RectF wei3 = new RectF(15 * gridWidth, 3 * gridHeight, 16 * gridWidth, 4 * gridHeight);
        Paint.FontMetricsInt fontMetrics9 = paint.getFontMetricsInt();
        float baseLine9 = (wei3.bottom + wei3.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", wei3.centerX(), baseLine9, paint);

        /**
         * “跨”
         */
        RectF kua = new RectF(28 * gridWidth, 2 * gridHeight, 29 * gridWidth, 3 * gridHeight);
        // Columns 28 and 29 stack two characters each: 跨 over 度 and 和 over 值.
        Paint.FontMetricsInt fontMetrics10 = paint.getFontMetricsInt();
        float baseLine10 = (kua.bottom + kua.top - fontMetrics10.bottom - fontMetrics10.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", kua.centerX(), baseLine10, paint);

        /**
         * “度”
         */
        RectF du = new RectF(28 * gridWidth, 3 * gridHeight, 29 * gridWidth, 4 * gridHeight);
        Paint.FontMetricsInt fontMetrics11 = paint.getFontMetricsInt();
        float baseLine11 = (du.bottom + du.top - fontMetrics11.bottom - fontMetrics11.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", du.centerX(), baseLine11, paint);

        /**
         * “和”
         */
        RectF he = new RectF(29 * gridWidth, 2 * gridHeight, 30 * gridWidth, 3 * gridHeight);
        Paint.FontMetricsInt fontMetrics12 = paint.getFontMetricsInt();
        float baseLine12 = (he.bottom + he.top - fontMetrics12.bottom - fontMetrics12.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", he.centerX(), baseLine12, paint);

        /**
         * “值”
         */
        RectF zhi = new RectF(29 * gridWidth, 3 * gridHeight, 30 * gridWidth, 4 * gridHeight);
        Paint.FontMetricsInt fontMetrics13 = paint.getFontMetricsInt();
        float baseLine13 = (zhi.bottom + zhi.top - fontMetrics13.bottom - fontMetrics13.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", zhi.centerX(), baseLine13, paint);

        /**
         * “五码分布”
         */
        RectF wumafenbu = new RectF(gridWidth, 2 * gridHeight, 13 * gridWidth, 3 * gridHeight);
        // The block heading is centred across columns 1–13, one row high, above the twelve cells.
        Paint.FontMetricsInt fontMetrics14 = paint.getFontMetricsInt();
        float baseLine14 = (wumafenbu.bottom + wumafenbu.top - fontMetrics14.bottom - fontMetrics14.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("五码分布", wumafenbu.centerX(), baseLine14, paint);

        /**
         * “前三分布”
         */
        RectF qiansan = new RectF(16 * gridWidth, 2 * gridHeight, 28 * gridWidth, 3 * gridHeight);
        Paint.FontMetricsInt fontMetrics15 = paint.getFontMetricsInt();
        float baseLine15 = (qiansan.bottom + qiansan.top - fontMetrics15.bottom - fontMetrics15.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三分布", qiansan.centerX(), baseLine15, paint);

        // Each pass draws label i twice on row 3: into column i+1 of the first block and column
        // i+16 of the second.
        for (int i = 0; i < 12; i++) {
            RectF wumaHeng = new RectF((i + 1) * gridWidth, 3 * gridHeight, (i + 2) * gridWidth, 4 * gridHeight);
            Paint.FontMetricsInt fontMetrics16 = paint.getFontMetricsInt();
            float baseLine16 = (wumaHeng.bottom + wumaHeng.top - fontMetrics16.bottom - fontMetrics16.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], wumaHeng.centerX(), baseLine16, paint);

            RectF qiansanHeng = new RectF((i + 16) * gridWidth, 3 * gridHeight, (i + 17) * gridWidth, 4 * gridHeight);
            Paint.FontMetricsInt fontMetrics17 = paint.getFontMetricsInt();
            float baseLine17 = (qiansanHeng.bottom + qiansanHeng.top - fontMetrics17.bottom - fontMetrics17.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], qiansanHeng.centerX(), baseLine17, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width comes from the parent's spec through super.onMeasure; only the height is
        // derived.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Dividing by 29 rather than 30 makes cells slightly taller than wide. Example: width 1920
        // gives gridWidth 64, gridHeight about 66.2 and a height of about 264.8, truncated to 264
        // by the cast.
        gridHeight = viewWidth / (column - 1);
        viewHeight = 4 * gridHeight;
        // Replaces the height from the measure spec, so the parent's height constraint has no
        // effect and the view is always four rows tall.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * 颜色设置
     */
    private void setUp() {
        // The cast requires the view to be hosted in a TrendActivity; any other Context throws
        // ClassCastException here.
        colorSkin = ((TrendActivity) context).colorSkin;
        // Values outside 1–5 match no case and leave color as it was after the previous draw,
        // which is still null if no earlier draw matched.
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
     * 画笔大小
     */
    private float getSize(int size) {
        // Scales the base size by screenWidth/1080 in integer arithmetic, so fractions are
        // dropped, and returns 11 when the scaled value falls below 10. Example: screenWidth 1080
        // with size 23 gives 23; screenWidth 400 gives 9200/1080 = 8, so 11 is returned.
        return screenWidth * size / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }
}
