/*
 * Draws the two-part header of another 11选5 trend chart layout: a title band over grid rows 0 and
 * 1, then a two-row column header across 29 columns. onMeasure derives column width, row height
 * and total height from the measured width, and onDraw uses those values, so drawing depends on
 * measurement having run. Each draw reloads the skin-based color scheme and the display height
 * used for text sizes. It then paints backgrounds and grid lines, and centres every label in its
 * own cell rectangle with one shared baseline formula.
 */
package com.fentero.lotterytelevision.view.eleven5.style14;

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

public class TitleView extends View {
    ColorManager color;
    Context context;
    float viewWidth;
    float viewHeight;
    float gridHeight;
    float gridWidth;
    int screenWidth;
    CanvasUtil canvasUtil;
    /**
     * Eleven number labels, used for two groups: columns 2 to 12 and columns 16 to 26.
     */
    String[] nums = {"1", "2","3", "4", "5", "6", "7", "8", "9", "10", "11"};
    /**
     * Upper bound of the divider loop in onDraw; it matches the 29 used to compute gridWidth in
     * onMeasure.
     */
    int column = 29;
    int colorSkin = 1;
    /**
     * Resolved once, when the view is built, through ActivityManager; onDraw reads the default
     * display's height from it on every pass.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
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
        // Reloads color before any fill, so a skin change in the hosting activity shows on the
        // next redraw.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Holds the default display's height, and must be set before the first getSize call below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0,0,viewWidth,gridHeight*2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);

        paint.setColor(color.getElePoneBg());
        // Header background covers rows 2 and 3, from 2 * gridHeight down to viewHeight.
        canvas.drawRect(0, gridHeight * 2, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);//第一条横线
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);//第二条横线
        // Runs only from column 2 to the left edge of column 27, so columns 0, 1, 27 and 28 stay
        // single cells spanning both header rows.
        canvas.drawLine(gridWidth * 2, gridHeight * 3, gridWidth * 27, gridHeight * 3, paint);//第三条横线

        canvas.drawLine(0, gridHeight * 2, 0, viewHeight, paint);//左侧竖线
        canvas.drawLine(viewWidth, gridHeight * 2, viewWidth, gridHeight * 4, paint);//右侧竖线
        // Upper-row separators at columns 2, 13, 16, 27 and 28 bound 任选号码分布图 (2 to 12), 前三直 (13 to
        // 15), 前三号码分布图 (16 to 26) and the single columns 27 and 28.
        canvas.drawLine(gridWidth * 2, gridHeight * 2, gridWidth * 2, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 13, gridHeight * 2, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 2, gridWidth * 16, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 27, gridHeight * 2, gridWidth * 27, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 28, gridHeight * 2, gridWidth * 28, gridHeight * 3, paint);



        // Dividers in the lower row at every column boundary from 2 to 28; the upper row has only
        // the group separators above.
        for (int i = 2; i < column; i++) {
            canvas.drawLine(gridWidth * i, gridHeight * 3, gridWidth * i, viewHeight, paint);
        }
        // Every header label below shares this paint: bold, anti-aliased, centred horizontally on
        // the cell's centerX, in the title text color at scaled size 22.
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
        paint.setTextSize(getSize(22));
        // 期 and 号 each take one column across both header rows.
        RectF rect1 = new RectF(0, gridHeight * 2, gridWidth,  viewHeight);
        Paint.FontMetricsInt fontMetrics1 = paint.getFontMetricsInt();
        // Centres text vertically: font-metrics top is negative, so for a cell from 80 to 120 with
        // top -20 and bottom 5 the baseline is (200 - 5 + 20) / 2 = 107.5, putting the glyphs at
        // 87.5 to 112.5 around the centre, 100.
        float baseline1 = (rect1.bottom + rect1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", rect1.centerX() , baseline1, paint);
        RectF rect2 = new RectF(gridWidth, gridHeight * 2, gridWidth * 2,  viewHeight);
        Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
        float baseline2 = (rect2.bottom + rect2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rect2.centerX() , baseline2, paint);

        RectF rect3 = new RectF(gridWidth * 2, gridHeight * 2, gridWidth * 13, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics3 = paint.getFontMetricsInt();
        float baseline3 = (rect3.bottom + rect3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("任选号码分布图", rect3.centerX() , baseline3, paint);

        RectF rect4 = new RectF(gridWidth * 16, gridHeight * 2, gridWidth * 27, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics4 = paint.getFontMetricsInt();
        float baseline4 = (rect4.bottom + rect4.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三号码分布图", rect4.centerX() , baseline4, paint);

        RectF rect5 = new RectF(gridWidth * 13, gridHeight * 2, gridWidth * 16, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics5 = paint.getFontMetricsInt();
        float baseline5 = (rect5.bottom + rect5.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三直", rect5.centerX() , baseline5, paint);

        // 跨 in row 2 and 度 in row 3 share column 27 as one two-character label; 和 and 值 do the
        // same in column 28.
        RectF rect6 = new RectF(gridWidth * 27, gridHeight * 2, gridWidth * 28, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics6 = paint.getFontMetricsInt();
        float baseline6 = (rect6.bottom + rect6.top - fontMetrics6.bottom - fontMetrics6.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", rect6.centerX() , baseline6, paint);


        RectF rect7 = new RectF(gridWidth * 27, gridHeight * 3, gridWidth * 28, gridHeight * 4);
        Paint.FontMetricsInt fontMetrics7 = paint.getFontMetricsInt();
        float baseline7 = (rect7.bottom + rect7.top - fontMetrics7.bottom - fontMetrics7.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", rect7.centerX() , baseline7, paint);

        RectF rect8 = new RectF(gridWidth * 28, gridHeight * 2, gridWidth * 29, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics8 = paint.getFontMetricsInt();
        float baseline8 = (rect8.bottom + rect8.top - fontMetrics8.bottom - fontMetrics8.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", rect8.centerX() , baseline8, paint);

        RectF rect9 = new RectF(gridWidth * 28, gridHeight * 3, gridWidth * 29, viewHeight);
        Paint.FontMetricsInt fontMetrics9 = paint.getFontMetricsInt();
        float baseline9 = (rect9.bottom + rect9.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", rect9.centerX() , baseline9, paint);

        // Labels 1, 2 and 3 under 前三直, in columns 13 to 15.
        for (int i = 0; i < 3; i++) {
            RectF rect = new RectF(gridWidth * (i + 13), gridHeight * 3, gridWidth * (i + 14), viewHeight);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            float baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("" + (i + 1), rect.centerX() , baseline, paint);

        }

        // i runs from 2 to 12, so nums[i - 2] goes to column i under 任选号码分布图, and the same label
        // goes to column i + 14 (16 to 26) under 前三号码分布图.
        for(int i = 2; i < nums.length + 2; i++) {
            RectF rect = new RectF(gridWidth * i, gridHeight * 3, gridWidth * i + gridWidth, viewHeight);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            float baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i - 2], rect.centerX() , baseline, paint);

            RectF rect10 = new RectF(gridWidth * (i + 14), gridHeight * 3, gridWidth * (i + 14) + gridWidth, viewHeight);
            Paint.FontMetricsInt fontMetrics10 = paint.getFontMetricsInt();
            float baseline10 = (rect10.bottom + rect10.top - fontMetrics10.bottom - fontMetrics10.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i - 2], rect10.centerX() , baseline10, paint);

        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // For a 1450px width, gridWidth is 50, gridHeight about 32.2, and the height is (int)
        // 128.9 = 128px.
        gridWidth = viewWidth / 29;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity; skins 1 to 5 pick a shared scheme instance, and any
        // other value leaves color as it was.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1:
                this.color = BlackColorManager.getInstance();
                break;
            case 2:
                this.color = GreenColorManager.getInstance();
                break;
            case 3:
                this.color = BlueColorManager.getInstance();
                break;
            case 4:
                this.color = WhiteColorManager.getInstance();
                break;
            case 5:
                this.color = PinkColorManager.getInstance();
                break;
        }
    }
    // Scales a text size designed for a 1080px reference, with a floor of 11
    private float getSize(int size){
        // Integer division truncates: a 720px height gives 28800 / 1080 = 26 for size 40 and 15840
        // / 1080 = 14 for size 22.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
