/*
 * Draws a two-row header for a chart of eleven numbers, sized entirely from the view's measured
 * width. onMeasure splits that width into 32 equal columns and makes each row one column width
 * plus 10 pixels tall. onDraw then paints the blue background, grey and dark grid lines, and
 * centred white labels on that grid, taking text size from getSize, which scales by a display
 * dimension read through HomePageActivity at every draw. gridWidth and gridHeight are zero until
 * onMeasure runs, so drawing before measurement paints nothing visible.
 */
package com.fentero.lotterytelevision.view.eleven5.style4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.util.ActivityManager;

public class TitleView extends View {


    /**
     * Holds the default display's height, reread at the start of every onDraw, and is the scale
     * base used by getSize.
     */
    int screenWidth;
    public TitleView(Context context) {
        super(context);
    }
    /**
     * Runs at construction for both constructors, so HomePageActivity must already be registered
     * with ActivityManager when this view is created; onDraw reaches the window manager through
     * this reference.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);


    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Index i holds the label for number i + 1; the bottom-row loops always start at index 0.
     */
    String nums[] = {"1","2","3","4","5","6","7","8","9","10","11"};

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint= new Paint();
        paint.setColor(Color.parseColor("#0092D8"));//定义矩形内部颜色
        // Fills the full 32-column by two-row area first so the grid lines below draw on top of
        // it.
        canvas.drawRect(0 ,  0 , gridWidth*32,  gridHeight*2, paint);
        paint.setColor(Color.parseColor("#c9c9c9"));//定义线条颜色
        // The grey mid-height divider runs only from column 1 to 16 and from 19 to 29, leaving
        // column 0 and the two-column blocks at 17–18 and 30–31 as full-height cells.
        canvas.drawLine(gridWidth,gridHeight,gridWidth*17,gridHeight, paint);
        canvas.drawLine(gridWidth*19,gridHeight,gridWidth*30,gridHeight, paint);

        // Grey verticals at x = 1..30 separate the lower-row cells.
        for (int i=1;i<31;i++){
            canvas.drawLine(gridWidth*i,gridHeight,gridWidth*i,gridHeight*2, paint);
        }

        // Repainting these blocks erases the grey lines just drawn inside columns 17–18 and 30–31,
        // so only the dark borders added next divide them.
        paint.setColor(Color.parseColor("#0092D8"));//定义矩形内部颜色
        canvas.drawRect(gridWidth*17 ,  0 , gridWidth*19,  gridHeight*2, paint);
        canvas.drawRect(gridWidth*30 ,  0 , gridWidth*32,  gridHeight*2, paint);

        // Dark full-height verticals mark group boundaries at columns 1, 4, 6, 17, 18, 19, 30 and
        // 31; those at 18 and 31 restore the splits erased by the blue blocks.
        paint.setColor(Color.parseColor("#010000"));//定义线条颜色
        canvas.drawLine(gridWidth,0,gridWidth,gridHeight*2, paint);
        canvas.drawLine(gridWidth*4,0,gridWidth*4,gridHeight*2, paint);
        canvas.drawLine(gridWidth*6,0,gridWidth*6,gridHeight*2, paint);
        canvas.drawLine(gridWidth*17,0,gridWidth*17,gridHeight*2, paint);
        canvas.drawLine(gridWidth*18,0,gridWidth*18,gridHeight*2, paint);
        canvas.drawLine(gridWidth*19,0,gridWidth*19,gridHeight*2, paint);
        canvas.drawLine(gridWidth*30,0,gridWidth*30,gridHeight*2, paint);
        canvas.drawLine(gridWidth*31,0,gridWidth*31,gridHeight*2, paint);


        paint.setColor(Color.WHITE);
        paint.getFontMetricsInt();
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);




        RectF roundRect1 = new RectF(0, 0, gridWidth, gridHeight);
        // Text size is set once here and shared by every later label; with a display height of
        // 1080, getSize(25) gives 25.
        paint.setTextSize(getSize(25));
        Paint.FontMetricsInt fontMetrics1 = paint.getFontMetricsInt();
        // The font metrics top is negative and bottom positive relative to the baseline, so this
        // centres the glyph box vertically. For a cell from 0 to 50 with top -24 and bottom 6: (50
        // + 0 - 6 + 24) / 2 = 34, and the glyphs span 10 to 40 around the centre at 25.
        float baseline = (roundRect1.bottom + roundRect1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Column 0 stacks two characters, one per row, as a single full-height label.
        canvas.drawText("期", roundRect1.centerX(), baseline, paint);

        RectF roundRect2 = new RectF(0, gridHeight, gridWidth, gridHeight*2);
        Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();

        float baseline1 = (roundRect2.bottom + roundRect2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", roundRect2.centerX(), baseline1, paint);

        RectF roundRect3 = new RectF(gridWidth, 0,gridWidth*4, gridHeight);
        Paint.FontMetricsInt fontMetrics3 = paint.getFontMetricsInt();
        float baseline3 = (roundRect3.bottom + roundRect3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Spans columns 1–3 of the upper row, above the digits 1–3 drawn below.
        canvas.drawText("前三直", roundRect3.centerX(), baseline3, paint);

        RectF roundRect4 = new RectF(gridWidth*4, 0, gridWidth*6, gridHeight);
        Paint.FontMetricsInt fontMetrics4 = paint.getFontMetricsInt();
        float baseline4 = (roundRect4.bottom + roundRect4.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Spans columns 4–5, above the digits 4–5.
        canvas.drawText("后二直", roundRect4.centerX(), baseline4, paint);

        RectF roundRect8 = new RectF(gridWidth*6, 0, gridWidth*17, gridHeight);
        Paint.FontMetricsInt fontMetrics8 = paint.getFontMetricsInt();
        float baseline8 = (roundRect8.bottom + roundRect8.top - fontMetrics8.bottom - fontMetrics8.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Spans columns 6–16, above the eleven digits from the second loop.
        canvas.drawText("任选分布", roundRect8.centerX(), baseline8, paint);


        RectF roundRect9 = new RectF(gridWidth*17, 0, gridWidth*18, gridHeight);
        Paint.FontMetricsInt fontMetrics9 = paint.getFontMetricsInt();
        float baseline9 = (roundRect9.bottom + roundRect9.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Columns 17, 18, 30 and 31 each stack a two-character label vertically, one character per
        // row.
        canvas.drawText("落", roundRect9.centerX(), baseline9, paint);

        RectF roundRect10 = new RectF(gridWidth*17, gridHeight, gridWidth*18, gridHeight*2);
        Paint.FontMetricsInt fontMetrics10 = paint.getFontMetricsInt();
        float baseline10 = (roundRect10.bottom + roundRect10.top - fontMetrics10.bottom - fontMetrics10.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", roundRect10.centerX(), baseline10, paint);

        RectF roundRect11 = new RectF(gridWidth*18, 0, gridWidth*19, gridHeight);
        Paint.FontMetricsInt fontMetrics11 = paint.getFontMetricsInt();
        float baseline11 = (roundRect11.bottom + roundRect11.top - fontMetrics11.bottom - fontMetrics11.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", roundRect11.centerX(), baseline11, paint);
        RectF roundRect11_ = new RectF(gridWidth*18, gridHeight, gridWidth*19, gridHeight*2);
        Paint.FontMetricsInt fontMetrics11_ = paint.getFontMetricsInt();
        float baseline1_ = (roundRect11_.bottom + roundRect11_.top - fontMetrics11_.bottom - fontMetrics11_.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", roundRect11_.centerX(), baseline1_, paint);

        RectF roundRect12 = new RectF(gridWidth*19, 0, gridWidth*30, gridHeight);
        Paint.FontMetricsInt fontMetrics12 = paint.getFontMetricsInt();
        float baseline12 = (roundRect12.bottom + roundRect12.top - fontMetrics12.bottom - fontMetrics12.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Spans columns 19–29, above the second copy of the eleven digits.
        canvas.drawText("前三组分布", roundRect12.centerX(), baseline12, paint);

        RectF roundRect13 = new RectF(gridWidth*30, 0, gridWidth*31, gridHeight);
        Paint.FontMetricsInt fontMetrics13 = paint.getFontMetricsInt();
        float baseline13 = (roundRect13.bottom + roundRect13.top - fontMetrics13.bottom - fontMetrics13.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("落", roundRect13.centerX(), baseline13, paint);


        RectF roundRect14 = new RectF(gridWidth*30, gridHeight, gridWidth*31, gridHeight*2);
        Paint.FontMetricsInt fontMetrics14 = paint.getFontMetricsInt();
        float baseline14 = (roundRect14.bottom + roundRect14.top - fontMetrics14.bottom - fontMetrics14.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", roundRect14.centerX(), baseline14, paint);

        RectF roundRect15 = new RectF(gridWidth*31, 0, gridWidth*32, gridHeight);
        Paint.FontMetricsInt fontMetrics15 = paint.getFontMetricsInt();
        float baseline15 = (roundRect15.bottom + roundRect15.top - fontMetrics15.bottom - fontMetrics15.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", roundRect15.centerX(), baseline15, paint);


        RectF roundRect153 = new RectF(gridWidth*31, gridHeight, gridWidth*32, gridHeight*2);
        Paint.FontMetricsInt fontMetrics153 = paint.getFontMetricsInt();
        float baseline153 = (roundRect153.bottom + roundRect153.top - fontMetrics153.bottom - fontMetrics153.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", roundRect153.centerX(), baseline153, paint);


        // Writes digits 1–5 into lower-row columns 1–5, under the two upper labels that span those
        // columns.
        for (int i=0;i<5;i++){
            //渲染底部数字部分
            RectF roundRect6 = new RectF(gridWidth * (i+1), gridHeight, gridWidth * (i + 1) + gridWidth, gridHeight*2);
            Paint.FontMetricsInt fontMetrics6= paint.getFontMetricsInt();
            float baseline6= (roundRect6.bottom + roundRect6.top - fontMetrics6.bottom - fontMetrics6.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], roundRect6.centerX(), baseline6, paint);

        }

        // Each pass writes the same digit twice: i = 0 puts "1" in columns 6 and 19, and i = 10
        // puts "11" in columns 16 and 29.
        for (int i=0;i<11;i++){
            RectF roundRect18 = new RectF(gridWidth * (i + 6), gridHeight, gridWidth * (i + 6) + gridWidth, gridHeight*2);
            Paint.FontMetricsInt fontMetrics18= paint.getFontMetricsInt();
            float baseline18= (roundRect18.bottom + roundRect18.top - fontMetrics18.bottom - fontMetrics18.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], roundRect18.centerX(), baseline18, paint);


            RectF roundRect7 = new RectF(gridWidth * (i + 19), gridHeight, gridWidth * (i + 19) + gridWidth, gridHeight*2);
            Paint.FontMetricsInt fontMetrics7= paint.getFontMetricsInt();
            float baseline7= (roundRect7.bottom + roundRect7.top - fontMetrics7.bottom - fontMetrics7.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], roundRect7.centerX(), baseline7, paint);
        }

    }




    /**
     * These four values are set only in onMeasure and stay zero until the first measure pass.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent's spec resolves the width here; the height it produces is discarded and
        // replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth=getMeasuredWidth();

        gridWidth= viewWidth/32;
        // For a 1920-pixel width, gridWidth is 60, gridHeight 70 and viewHeight 140.
        gridHeight=gridWidth+10;
        viewHeight = gridHeight*2;

        // The float height is truncated: a width of 1000 gives gridHeight 41.25 and viewHeight
        // 82.5, reported as 82, so the lower row extends half a pixel past the measured bounds.
        setMeasuredDimension((int) viewWidth,(int) viewHeight);

    }



    /**
     * The product and division are integer operations, truncated before conversion to float, and
     * any result below 10 is replaced by 11. With screenWidth 720 and i = 25, 18000 / 1080 gives
     * 16; with screenWidth 400 the result 9 becomes 11.
     */
    private float getSize(int i){
        return screenWidth*i/1080<10?(float)11:screenWidth*i/1080;
    }

}
