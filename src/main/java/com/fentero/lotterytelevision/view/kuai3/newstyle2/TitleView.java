/*
 * Draws the fixed two-row column header of a 44-column lottery chart on a yellow background. The
 * columns are an issue-number column, three winning-number columns, three six-column position
 * groups, a sixteen-column sum group and a six-column span group. onMeasure derives the cell size
 * from the measured width and forces the height to two cell rows. onDraw then paints the frame,
 * the grey cell dividers, the black group borders and every label from that cell size. The font
 * size scales from a display dimension read through the home activity, and the black borders take
 * their length from the size of a shared ball list.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle2;

import android.annotation.SuppressLint;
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

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * Header view whose whole layout is expressed in multiples of gridWidth and gridHeight, so it
 * resizes with the width it is given.
 */
public class TitleView extends View {
    /**
     * Measured size captured in onMeasure; only used there to derive the grid cell size.
     */
    float viewWidth, viewHeight;
    /**
     * Size of one header cell, set by onMeasure and read by onDraw. Both stay 0 until the first
     * measure pass, so any draw before that paints nothing visible.
     */
    float gridWidth, gridHeight;
    Context context;
    /**
     * Despite its name, this is filled from the default display's height at the start of every
     * onDraw, and getSize scales text from it.
     */
    int screenWidth;
    /**
     * Read once when the view is constructed; only its size is used, to set how far the black
     * group borders extend downward.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Fetched and cast at construction time; onDraw needs it to reach the window manager for the
     * display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    /**
     * The three constructors only delegate to View; all sizing happens later in onMeasure.
     */
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Allocates a Paint and many RectF objects on every draw, which is why the allocation lint
     * warning is suppressed. The labels are drawn in a fixed order that shares one Paint. The
     * letter-spacing change for the two-digit sum labels must be undone before the span group.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshed before getSize(30) is called below, so the text size always follows the
        // current display.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        // The canvas draw filter above clears no flags and adds anti-aliasing and bitmap filtering
        // to every paint drawn through this canvas. Anti-aliasing is also set on this paint
        // directly.
        Paint paint = new Paint();
        /**
         * 去掉锯齿
         */
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        /**
         * 绘制框架
         */
        paint.setColor(Color.parseColor("#FFFF7D"));
        // Fills the full header area: 44 cells wide by two cell rows tall, which matches the
        // height onMeasure sets.
        canvas.drawRect(0, 0, gridWidth * 44, gridHeight * 2, paint);
        paint.setColor(Color.parseColor("#D8D8D8"));
        /**
         * 绘制网格
         */
        for (int i = 0; i < 44; i++) {
            // Grey dividers in the bottom row only, at x = 0, gridWidth, ..., 43 * gridWidth. The
            // right edge at 44 * gridWidth is not drawn by this loop.
            canvas.drawLine(gridWidth * i, gridHeight, gridWidth * i, gridHeight * 2, paint);
        }
        // The only grey divider in the top row, separating the issue column from the
        // winning-number group. The black border drawn later at the same x covers it.
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight, paint);

        /**
         * 绘制黑色框体
         */
        paint.setColor(Color.BLACK);
        // Black group borders at columns 1, 4, 10, 16, 22 and 38 split the header into issue,
        // winning numbers, three position groups, sum and span. Each runs list.size() rows down
        // from the top, so an empty list gives zero-length lines.
        canvas.drawLine(gridWidth, 0, gridWidth, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 10, 0, gridWidth * 10, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 16, 0, gridWidth * 16, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 22, 0, gridWidth * 22, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 38, 0, gridWidth * 38, list.size() * gridHeight, paint);
        // Black horizontal rule between the two rows, starting at gridWidth so the issue column
        // keeps no divider and its two characters read as one cell.
        canvas.drawLine(gridWidth, gridHeight, gridWidth * 44, gridHeight, paint);
        /**
         * 绘制文字
         */
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFakeBoldText(false);
        // Base size 30 scaled by getSize. On a 1080 dimension this gives 30, on 720 it gives 20.
        paint.setTextSize(getSize(30));

        // Top-left cell of the issue column; the matching second character goes in the cell below
        // it.
        RectF rect1 = new RectF(0, 0, gridWidth, gridHeight);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Vertically centres text in the rect: the baseline sits half the font's ascent-to-descent
        // span below the rect's middle. For a rect from 0 to 60 with fm.top -32 and fm.bottom 8,
        // this gives (60 + 0 - 8 + 32) / 2 = 42.
        float baseline = (rect1.bottom + rect1.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, the x passed to drawText is the horizontal middle of the text, so
        // centerX centres it in the cell.
        canvas.drawText("期", rect1.centerX(), baseline, paint);

        // Bottom cell of the issue column, left without a divider above it.
        RectF rect2 = new RectF(0, gridHeight, gridWidth, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
        float baseline2 = (rect2.bottom + rect2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rect2.centerX(), baseline2, paint);

        // Group title spanning columns 1 to 3 in the top row, over the three single-cell labels 1
        // to 3 below.
        RectF rect3 = new RectF(gridWidth, 0, gridWidth * 4, gridHeight);
        Paint.FontMetricsInt fontMetrics3 = paint.getFontMetricsInt();
        float baseline3 = (rect3.bottom + rect3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("奖号", rect3.centerX(), baseline3, paint);

        // Each bottom-row label occupies exactly one cell, from gridWidth * n to gridWidth * (n +
        // 1).
        RectF rect4 = new RectF(gridWidth, gridHeight, gridWidth * 2, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics4 = paint.getFontMetricsInt();
        float baseline4 = (rect4.bottom + rect4.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rect4.centerX(), baseline4, paint);

        RectF rect5 = new RectF(gridWidth * 2, gridHeight, gridWidth * 3, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics5 = paint.getFontMetricsInt();
        float baseline5 = (rect5.bottom + rect5.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rect5.centerX(), baseline5, paint);

        RectF rect6 = new RectF(gridWidth * 3, gridHeight, gridWidth * 4, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics6 = paint.getFontMetricsInt();
        float baseline6 = (rect6.bottom + rect6.top - fontMetrics6.bottom - fontMetrics6.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rect6.centerX(), baseline6, paint);

        // First position group title, spanning columns 4 to 9; its six sub-columns are labelled 1
        // to 6 below.
        RectF rect7 = new RectF(gridWidth * 4, 0, gridWidth * 10, gridHeight);
        Paint.FontMetricsInt fontMetrics7 = paint.getFontMetricsInt();
        float baseline7 = (rect7.bottom + rect7.top - fontMetrics7.bottom - fontMetrics7.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("第一位", rect7.centerX(), baseline7, paint);

        RectF rect8 = new RectF(gridWidth * 4, gridHeight, gridWidth * 5, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics8 = paint.getFontMetricsInt();
        float baseline8 = (rect8.bottom + rect8.top - fontMetrics8.bottom - fontMetrics8.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rect8.centerX(), baseline8, paint);

        RectF rect9 = new RectF(gridWidth * 5, gridHeight, gridWidth * 6, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics9 = paint.getFontMetricsInt();
        float baseline9 = (rect9.bottom + rect9.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rect9.centerX(), baseline9, paint);

        RectF rect10 = new RectF(gridWidth * 6, gridHeight, gridWidth * 7, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics10 = paint.getFontMetricsInt();
        float baseline10 = (rect10.bottom + rect10.top - fontMetrics10.bottom - fontMetrics10.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rect10.centerX(), baseline10, paint);

        RectF rect11 = new RectF(gridWidth * 7, gridHeight, gridWidth * 8, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics11 = paint.getFontMetricsInt();
        float baseline11 = (rect11.bottom + rect11.top - fontMetrics11.bottom - fontMetrics11.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rect11.centerX(), baseline11, paint);

        RectF rect12 = new RectF(gridWidth * 8, gridHeight, gridWidth * 9, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics12 = paint.getFontMetricsInt();
        float baseline12 = (rect12.bottom + rect12.top - fontMetrics12.bottom - fontMetrics12.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rect12.centerX(), baseline12, paint);

        RectF rect13 = new RectF(gridWidth * 9, gridHeight, gridWidth * 10, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics13 = paint.getFontMetricsInt();
        float baseline13 = (rect13.bottom + rect13.top - fontMetrics13.bottom - fontMetrics13.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("6", rect13.centerX(), baseline13, paint);


        // Second position group, columns 10 to 15, with the same 1 to 6 sub-labels as the first.
        RectF rect14 = new RectF(gridWidth * 10, 0, gridWidth * 16, gridHeight);
        Paint.FontMetricsInt fontMetrics14 = paint.getFontMetricsInt();
        float baseline14 = (rect14.bottom + rect14.top - fontMetrics14.bottom - fontMetrics14.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("第二位", rect14.centerX(), baseline14, paint);

        RectF rect15 = new RectF(gridWidth * 10, gridHeight, gridWidth * 11, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics15 = paint.getFontMetricsInt();
        float baseline15 = (rect15.bottom + rect15.top - fontMetrics15.bottom - fontMetrics15.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rect15.centerX(), baseline15, paint);

        RectF rect16 = new RectF(gridWidth * 11, gridHeight, gridWidth * 12, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics16 = paint.getFontMetricsInt();
        float baseline16 = (rect16.bottom + rect16.top - fontMetrics16.bottom - fontMetrics16.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rect16.centerX(), baseline16, paint);

        RectF rect17 = new RectF(gridWidth * 12, gridHeight, gridWidth * 13, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics17 = paint.getFontMetricsInt();
        float baseline17 = (rect17.bottom + rect17.top - fontMetrics17.bottom - fontMetrics17.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rect17.centerX(), baseline17, paint);

        RectF rect18 = new RectF(gridWidth * 13, gridHeight, gridWidth * 14, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics18 = paint.getFontMetricsInt();
        float baseline18 = (rect18.bottom + rect18.top - fontMetrics18.bottom - fontMetrics18.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rect18.centerX(), baseline18, paint);

        RectF rect19 = new RectF(gridWidth * 14, gridHeight, gridWidth * 15, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics19 = paint.getFontMetricsInt();
        float baseline19 = (rect19.bottom + rect19.top - fontMetrics19.bottom - fontMetrics19.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rect19.centerX(), baseline19, paint);

        RectF rect20 = new RectF(gridWidth * 15, gridHeight, gridWidth * 16, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics20 = paint.getFontMetricsInt();
        float baseline20 = (rect20.bottom + rect20.top - fontMetrics20.bottom - fontMetrics20.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("6", rect20.centerX(), baseline20, paint);


        // Third position group, columns 16 to 21, labelled the same way.
        RectF rect21 = new RectF(gridWidth * 16, 0, gridWidth * 22, gridHeight);
        Paint.FontMetricsInt fontMetrics21 = paint.getFontMetricsInt();
        float baseline21 = (rect21.bottom + rect21.top - fontMetrics21.bottom - fontMetrics21.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("第三位", rect21.centerX(), baseline21, paint);

        RectF rect22 = new RectF(gridWidth * 16, gridHeight, gridWidth * 17, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics22 = paint.getFontMetricsInt();
        float baseline22 = (rect22.bottom + rect22.top - fontMetrics22.bottom - fontMetrics22.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rect22.centerX(), baseline22, paint);

        RectF rect23 = new RectF(gridWidth * 17, gridHeight, gridWidth * 18, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics23 = paint.getFontMetricsInt();
        float baseline23 = (rect23.bottom + rect23.top - fontMetrics23.bottom - fontMetrics23.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rect23.centerX(), baseline23, paint);

        RectF rect24 = new RectF(gridWidth * 18, gridHeight, gridWidth * 19, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics24 = paint.getFontMetricsInt();
        float baseline24 = (rect24.bottom + rect24.top - fontMetrics24.bottom - fontMetrics24.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rect24.centerX(), baseline24, paint);

        RectF rect25 = new RectF(gridWidth * 19, gridHeight, gridWidth * 20, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics25 = paint.getFontMetricsInt();
        float baseline25 = (rect25.bottom + rect25.top - fontMetrics25.bottom - fontMetrics25.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rect25.centerX(), baseline25, paint);

        RectF rect26 = new RectF(gridWidth * 20, gridHeight, gridWidth * 21, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics26 = paint.getFontMetricsInt();
        float baseline26 = (rect26.bottom + rect26.top - fontMetrics26.bottom - fontMetrics26.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rect26.centerX(), baseline26, paint);

        RectF rect27 = new RectF(gridWidth * 21, gridHeight, gridWidth * 22, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics27 = paint.getFontMetricsInt();
        float baseline27 = (rect27.bottom + rect27.top - fontMetrics27.bottom - fontMetrics27.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("6", rect27.centerX(), baseline27, paint);



        // Sum group title across 16 columns (22 to 37), whose sub-labels run from 3 to 18, one
        // value per column.
        RectF rect28 = new RectF(gridWidth * 22, 0, gridWidth * 38, gridHeight);
        Paint.FontMetricsInt fontMetrics28 = paint.getFontMetricsInt();
        float baseline28 = (rect28.bottom + rect28.top - fontMetrics28.bottom - fontMetrics28.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和值", rect28.centerX(), baseline28, paint);

        // The sum sub-labels start at 3, not 1, so column 22 + k carries the value 3 + k. For
        // example, column 37 is 18.
        RectF rect29 = new RectF(gridWidth * 22, gridHeight, gridWidth * 23, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics29 = paint.getFontMetricsInt();
        float baseline29 = (rect29.bottom + rect29.top - fontMetrics29.bottom - fontMetrics29.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rect29.centerX(), baseline29, paint);

        RectF rect30 = new RectF(gridWidth * 23, gridHeight, gridWidth * 24, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics30 = paint.getFontMetricsInt();
        float baseline30 = (rect30.bottom + rect30.top - fontMetrics30.bottom - fontMetrics30.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rect30.centerX(), baseline30, paint);

        RectF rect31 = new RectF(gridWidth * 24, gridHeight, gridWidth * 25, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics31 = paint.getFontMetricsInt();
        float baseline31 = (rect31.bottom + rect31.top - fontMetrics31.bottom - fontMetrics31.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rect31.centerX(), baseline31, paint);

        RectF rect32 = new RectF(gridWidth * 25, gridHeight, gridWidth * 26, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics32 = paint.getFontMetricsInt();
        float baseline32 = (rect32.bottom + rect32.top - fontMetrics32.bottom - fontMetrics32.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("6", rect32.centerX(), baseline32, paint);

        RectF rect33 = new RectF(gridWidth * 26, gridHeight, gridWidth * 27, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics33 = paint.getFontMetricsInt();
        float baseline33 = (rect33.bottom + rect33.top - fontMetrics33.bottom - fontMetrics33.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("7", rect33.centerX(), baseline33, paint);

        RectF rect34 = new RectF(gridWidth * 27, gridHeight, gridWidth * 28, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics34 = paint.getFontMetricsInt();
        float baseline34 = (rect34.bottom + rect34.top - fontMetrics34.bottom - fontMetrics34.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("8", rect34.centerX(), baseline34, paint);

        RectF rect35 = new RectF(gridWidth * 28, gridHeight, gridWidth * 29, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics35 = paint.getFontMetricsInt();
        float baseline35 = (rect35.bottom + rect35.top - fontMetrics35.bottom - fontMetrics35.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("9", rect35.centerX(), baseline35, paint);

        // Letter spacing only exists from API 21. A negative value of -0.15 em pulls the
        // characters of the two-digit labels 10 to 18 closer together inside a one-cell width. On
        // older versions they draw with normal spacing.
        if(Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(-0.15f);
        }

        // First two-digit label; every label from here to 18 is drawn with the tightened spacing.
        RectF rect36 = new RectF(gridWidth * 29, gridHeight, gridWidth * 30, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics36 = paint.getFontMetricsInt();
        float baseline36 = (rect36.bottom + rect36.top - fontMetrics36.bottom - fontMetrics36.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("10", rect36.centerX(), baseline36, paint);

        RectF rect37 = new RectF(gridWidth * 30, gridHeight, gridWidth * 31, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics37 = paint.getFontMetricsInt();
        float baseline37 = (rect37.bottom + rect37.top - fontMetrics37.bottom - fontMetrics37.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("11", rect37.centerX(), baseline37, paint);

        RectF rect38 = new RectF(gridWidth * 31, gridHeight, gridWidth * 32, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics38 = paint.getFontMetricsInt();
        float baseline38 = (rect38.bottom + rect38.top - fontMetrics38.bottom - fontMetrics38.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("12", rect38.centerX(), baseline38, paint);

        RectF rect39 = new RectF(gridWidth * 32, gridHeight, gridWidth * 33, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics39 = paint.getFontMetricsInt();
        float baseline39 = (rect39.bottom + rect39.top - fontMetrics39.bottom - fontMetrics39.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("13", rect39.centerX(), baseline39, paint);

        RectF rect40 = new RectF(gridWidth * 33, gridHeight, gridWidth * 34, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics40 = paint.getFontMetricsInt();
        float baseline40 = (rect40.bottom + rect40.top - fontMetrics40.bottom - fontMetrics40.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("14", rect40.centerX(), baseline40, paint);

        RectF rect41 = new RectF(gridWidth * 34, gridHeight, gridWidth * 35, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics41 = paint.getFontMetricsInt();
        float baseline41 = (rect41.bottom + rect41.top - fontMetrics41.bottom - fontMetrics41.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("15", rect41.centerX(), baseline41, paint);

        RectF rect42 = new RectF(gridWidth * 35, gridHeight, gridWidth * 36, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics42 = paint.getFontMetricsInt();
        float baseline42 = (rect42.bottom + rect42.top - fontMetrics42.bottom - fontMetrics42.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("16", rect42.centerX(), baseline42, paint);

        RectF rect43 = new RectF(gridWidth * 36, gridHeight, gridWidth * 37, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics43 = paint.getFontMetricsInt();
        float baseline43 = (rect43.bottom + rect43.top - fontMetrics43.bottom - fontMetrics43.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("17", rect43.centerX(), baseline43, paint);

        RectF rect44 = new RectF(gridWidth * 37, gridHeight, gridWidth * 38, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics44 = paint.getFontMetricsInt();
        float baseline44 = (rect44.bottom + rect44.top - fontMetrics44.bottom - fontMetrics44.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("18", rect44.centerX(), baseline44, paint);

        // Restores normal spacing before the span group so its title and single-digit labels are
        // not squeezed. Removing this would carry the tightening into them.
        if(Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(0f);
        }

        // Span group title over the last six columns, 38 to 43, ending at the view's full width.
        RectF rect45 = new RectF(gridWidth * 38, 0, gridWidth * 44, gridHeight);
        Paint.FontMetricsInt fontMetrics45 = paint.getFontMetricsInt();
        float baseline45 = (rect45.bottom + rect45.top - fontMetrics45.bottom - fontMetrics45.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨度", rect45.centerX(), baseline45, paint);

        // Span sub-labels start at 0, so column 38 + k carries the value k, up to 5 in the last
        // column.
        RectF rect46 = new RectF(gridWidth * 38, gridHeight, gridWidth * 39, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics46 = paint.getFontMetricsInt();
        float baseline46 = (rect46.bottom + rect46.top - fontMetrics46.bottom - fontMetrics46.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("0", rect46.centerX(), baseline46, paint);

        RectF rect47 = new RectF(gridWidth * 39, gridHeight, gridWidth * 40, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics47 = paint.getFontMetricsInt();
        float baseline47 = (rect47.bottom + rect47.top - fontMetrics47.bottom - fontMetrics47.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rect47.centerX(), baseline47, paint);

        RectF rect48 = new RectF(gridWidth * 40, gridHeight, gridWidth * 41, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics48 = paint.getFontMetricsInt();
        float baseline48 = (rect48.bottom + rect48.top - fontMetrics48.bottom - fontMetrics48.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rect48.centerX(), baseline48, paint);

        RectF rect49 = new RectF(gridWidth * 41, gridHeight, gridWidth * 42, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics49 = paint.getFontMetricsInt();
        float baseline49 = (rect49.bottom + rect49.top - fontMetrics49.bottom - fontMetrics49.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rect49.centerX(), baseline49, paint);

        RectF rect50 = new RectF(gridWidth * 42, gridHeight, gridWidth * 43, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics50 = paint.getFontMetricsInt();
        float baseline50 = (rect50.bottom + rect50.top - fontMetrics50.bottom - fontMetrics50.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rect50.centerX(), baseline50, paint);

        RectF rect51 = new RectF(gridWidth * 43, gridHeight, gridWidth * 44, gridHeight * 2);
        Paint.FontMetricsInt fontMetrics51 = paint.getFontMetricsInt();
        float baseline51 = (rect51.bottom + rect51.top - fontMetrics51.bottom - fontMetrics51.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rect51.centerX(), baseline51, paint);
    }

    /**
     * Scales a base size by the display dimension relative to 1080 using integer arithmetic, so
     * fractions are dropped before the result becomes a float. With a dimension of 720 and size
     * 30, 21600 / 1080 gives 20.
     */
    private float getSize(int size) {
        // Results below 10 are replaced by a floor of 11. For example, a dimension of 300 gives
        // 9000 / 1080 = 8, which is below 10, so 11 is returned.
        if (screenWidth * size / 1080 < 10)
            return 11;
        else return screenWidth * size / 1080;
    }

    /**
     * Lets View measure normally, then keeps the measured width and overrides the height so the
     * grid always fits exactly two rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The width is split into 44 equal columns to match the 44-cell layout in onDraw. A
        // 1320-pixel width gives 30-pixel cells.
        gridWidth = viewWidth / 44;
        // Cells are twice as tall as they are wide, so with 30-pixel columns each row is 60
        // pixels.
        gridHeight = gridWidth * 2;
        // Height is forced to two rows, four column widths in total: 120 pixels for a 1320-pixel
        // width. The float values are truncated to whole pixels.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 2));
    }
}
