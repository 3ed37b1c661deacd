/*
 * Paints a fixed two-row header for a grid 36 cells wide, with a coloured background, divider
 * lines and a centred text label in every cell. onMeasure runs first in the Android layout pass,
 * turns the measured width into the cell size kept in gridWidth and gridHeight, and forces the
 * view's height to exactly two cell rows. onDraw reads those cell sizes for every rectangle and
 * line, and first stores a display dimension in screenWidth so that getSize can scale the label
 * text. The top row holds titles spanning several columns; the bottom row holds one label per
 * column.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle1;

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
 * 快三走势图headview
 */
public class TitleView extends View {
    /**
     * 上下文
     */
    Context context;
    /**
     * view的宽度
     */
    float viewWidth;
    /**
     * view的高度
     */
    float viewHeight;
    /**
     * 单格宽度
     */
    float gridWidth;
    /**
     * 单格高度
     */
    float gridHeight;

    /**
     * Fetched from the BallManager singleton once, when the view object is constructed, so this
     * field keeps that reference even if the manager later hands out a different list.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Holds the default display's height, as assigned at the start of every onDraw, and is read by
     * getSize; it is 0 until the first draw.
     */
    int screenWidth ;
    /**
     * Looked up through ActivityManager when the view is constructed rather than on each draw;
     * onDraw calls getWindowManager on it, so the lookup must have produced the HomePageActivity
     * by then, and the cast throws ClassCastException if another activity type comes back.
     */
    HomePageActivity mainActivity = ((HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class));

    /**
     * All three constructors only delegate to View; the field initialisers above run right after
     * the super call, and the cell sizes stay 0 until onMeasure.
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
     * DrawAllocation is suppressed because each draw creates a new Paint, a draw filter and a
     * RectF per cell; the method has to run after onMeasure, since every coordinate is a multiple
     * of gridWidth or gridHeight and both are 0 before it.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must stay before getSize(35) below: getSize reads screenWidth, so if this came later, on
        // the first draw it would still be 0, the scaled value 0, and the text size would fall
        // back to 11.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
//        画背景
        Paint paint = new Paint();
        // The filter clears no flags (first argument 0) and adds anti-aliasing and bitmap
        // filtering to every paint drawn on this canvas, on top of setAntiAlias on the paint
        // itself.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFF7D"));
        // Background covers all 36 columns and both rows; with a width of 1080 px, gridWidth is 30
        // and gridHeight 45, so this fills 1080 by 90.
        canvas.drawRect(0, 0, gridWidth * 36, gridHeight * 2, paint);
        paint.setColor(Color.parseColor("#D8D8D8"));
        // Bottom-row dividers at the left edge of each column 0 through 35; no line is drawn at
        // the right edge, x = 36 cells.
        for (int i = 0; i < 36; i++) {
            canvas.drawLine(gridWidth * i, gridHeight, gridWidth * i, gridHeight * 2, paint);
        }
        // Top-row dividers only at the boundaries of the merged title cells, columns 1, 4, 10, 26,
        // 28 and 30, giving spans of 1, 3, 6, 16, 2, 2 and 6 cells.
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, gridHeight, paint);
        canvas.drawLine(gridWidth * 10, 0, gridWidth * 10, gridHeight, paint);
        canvas.drawLine(gridWidth * 26, 0, gridWidth * 26, gridHeight, paint);
        canvas.drawLine(gridWidth * 28, 0, gridWidth * 28, gridHeight, paint);
        canvas.drawLine(gridWidth * 30, 0, gridWidth * 30, gridHeight, paint);
        // The rule between the rows starts at gridWidth, not 0, so the first column has no divider
        // and its two labels 期 and 号 read as one tall cell.
        canvas.drawLine(gridWidth, gridHeight, gridWidth * 36, gridHeight, paint);

        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.DEFAULT);// 字体样式
        paint.setFakeBoldText(false);// 字体加粗
        // Text size is scaled from a 1080 reference: a display height of 1080 gives 35, and 720
        // gives 23 after integer division. Colour, typeface and size set here stay fixed for every
        // label below.
        paint.setTextSize(getSize(35));

        // Each label follows the same pattern: a RectF for its cell or span, a baseline that
        // centres the text vertically, and horizontal centring by drawing with Align.CENTER at the
        // rectangle's centerX.
        RectF rectF1 = new RectF(0, 0, gridWidth, gridHeight);
        Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
        // Adding the rect's top and bottom, subtracting the font's top and bottom, then halving
        // puts the middle of the font box at the middle of the rect. For example, with the first
        // row from 0 to 45, font top -37 and bottom 10, the baseline is (45 - 10 + 37) / 2 = 36.
        float baseline1 = rectF1.bottom + rectF1.top - fontMetricsInt1.bottom - fontMetricsInt1.top;
        baseline1 = baseline1 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", rectF1.centerX(), baseline1, paint);

        // Same column as 期 but in the second row, so its baseline is the first row's plus
        // gridHeight: with the rect from 45 to 90 and the font values above, (135 - 10 + 37) / 2 =
        // 81.
        RectF rectF2 = new RectF(0, gridHeight, gridWidth, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        float baseline2 = rectF2.bottom + rectF2.top - fontMetricsInt2.bottom - fontMetricsInt2.top;
        baseline2 = baseline2 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rectF2.centerX(), baseline2, paint);

        // Title spanning columns 1 to 3; its centerX is 2.5 cells, which is 75 px when gridWidth
        // is 30.
        RectF rectF3 = new RectF(gridWidth, 0, gridWidth * 4, gridHeight);
        Paint.FontMetricsInt fontMetricsInt3 = paint.getFontMetricsInt();
        float baseline3 = rectF3.bottom + rectF3.top - fontMetricsInt3.bottom - fontMetricsInt3.top;
        baseline3 = baseline3 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("奖号", rectF3.centerX(), baseline3, paint);

        // Digits 1 to 3 sit in columns 1, 2 and 3, one per cell under the title above.
        RectF rectF4 = new RectF(gridWidth, gridHeight, gridWidth * 2, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt4 = paint.getFontMetricsInt();
        float baseline4 = rectF4.bottom + rectF4.top - fontMetricsInt4.bottom - fontMetricsInt4.top;
        baseline4 = baseline4 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rectF4.centerX(), baseline4, paint);

        RectF rectF5 = new RectF(gridWidth * 2, gridHeight, gridWidth * 3, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt5 = paint.getFontMetricsInt();
        float baseline5 = rectF5.bottom + rectF5.top - fontMetricsInt5.bottom - fontMetricsInt5.top;
        baseline5 = baseline5 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rectF5.centerX(), baseline5, paint);

        RectF rectF6 = new RectF(gridWidth * 3, gridHeight, gridWidth * 4, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt6 = paint.getFontMetricsInt();
        float baseline6 = rectF6.bottom + rectF6.top - fontMetricsInt6.bottom - fontMetricsInt6.top;
        baseline6 = baseline6 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rectF6.centerX(), baseline6, paint);

        // Six-column span from column 4 to column 10; the labels 1 to 6 below fill columns 4
        // through 9.
        RectF rectF7 = new RectF(gridWidth * 4, 0, gridWidth * 10, gridHeight);
        Paint.FontMetricsInt fontMetricsInt7 = paint.getFontMetricsInt();
        float baseline7 = rectF7.bottom + rectF7.top - fontMetricsInt7.bottom - fontMetricsInt7.top;
        baseline7 = baseline7 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("组选分布图", rectF7.centerX(), baseline7, paint);

        // Each digit gets its own one-cell rectangle so it lines up under the six-column title;
        // label n spans gridWidth * (n + 3) to gridWidth * (n + 4), so label 1 lands in column 4.
        RectF rectF8 = new RectF(gridWidth * 4, gridHeight, gridWidth * 5, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt8 = paint.getFontMetricsInt();
        float baseline8 = rectF8.bottom + rectF8.top - fontMetricsInt8.bottom - fontMetricsInt8.top;
        baseline8 = baseline8 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rectF8.centerX(), baseline8, paint);

        RectF rectF9 = new RectF(gridWidth * 5, gridHeight, gridWidth * 6, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt9 = paint.getFontMetricsInt();
        float baseline9 = rectF9.bottom + rectF9.top - fontMetricsInt9.bottom - fontMetricsInt9.top;
        baseline9 = baseline9 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rectF9.centerX(), baseline9, paint);

        RectF rectF10 = new RectF(gridWidth * 6, gridHeight, gridWidth * 7, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt10 = paint.getFontMetricsInt();
        float baseline10 = rectF10.bottom + rectF10.top - fontMetricsInt10.bottom - fontMetricsInt10.top;
        baseline10 = baseline10 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rectF10.centerX(), baseline10, paint);

        RectF rectF11 = new RectF(gridWidth * 7, gridHeight, gridWidth * 8, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt11 = paint.getFontMetricsInt();
        float baseline11 = rectF11.bottom + rectF11.top - fontMetricsInt11.bottom - fontMetricsInt11.top;
        baseline11 = baseline11 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rectF11.centerX(), baseline11, paint);

        RectF rectF12 = new RectF(gridWidth * 8, gridHeight, gridWidth * 9, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt12 = paint.getFontMetricsInt();
        float baseline12 = rectF12.bottom + rectF12.top - fontMetricsInt12.bottom - fontMetricsInt12.top;
        baseline12 = baseline12 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rectF12.centerX(), baseline12, paint);

        RectF rectF13 = new RectF(gridWidth * 9, gridHeight, gridWidth * 10, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt13 = paint.getFontMetricsInt();
        float baseline13 = rectF13.bottom + rectF13.top - fontMetricsInt13.bottom - fontMetricsInt13.top;
        baseline13 = baseline13 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("6", rectF13.centerX(), baseline13, paint);

        // Widest span, 16 columns from 10 to 26, over the sum labels 3 through 18 in columns 10 to
        // 25; label n sits in column n + 7, so 3 is in column 10 and 18 in column 25.
        RectF rectF14 = new RectF(gridWidth * 10, 0, gridWidth * 26, gridHeight);
        Paint.FontMetricsInt fontMetricsInt14 = paint.getFontMetricsInt();
        float baseline14 = rectF14.bottom + rectF14.top - fontMetricsInt14.bottom - fontMetricsInt14.top;
        baseline14 = baseline14 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和值", rectF14.centerX(), baseline14, paint);

        RectF rectF15 = new RectF(gridWidth * 10, gridHeight, gridWidth * 11, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt15 = paint.getFontMetricsInt();
        float baseline15 = rectF15.bottom + rectF15.top - fontMetricsInt15.bottom - fontMetricsInt15.top;
        baseline15 = baseline15 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rectF15.centerX(), baseline15, paint);

        RectF rectF16 = new RectF(gridWidth * 11, gridHeight, gridWidth * 12, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt16 = paint.getFontMetricsInt();
        float baseline16 = rectF16.bottom + rectF16.top - fontMetricsInt16.bottom - fontMetricsInt16.top;
        baseline16 = baseline16 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rectF16.centerX(), baseline16, paint);

        RectF rectF17 = new RectF(gridWidth * 12, gridHeight, gridWidth * 13, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt17 = paint.getFontMetricsInt();
        float baseline17 = rectF17.bottom + rectF17.top - fontMetricsInt17.bottom - fontMetricsInt17.top;
        baseline17 = baseline17 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rectF17.centerX(), baseline17, paint);

        RectF rectF18 = new RectF(gridWidth * 13, gridHeight, gridWidth * 14, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt18 = paint.getFontMetricsInt();
        float baseline18 = rectF18.bottom + rectF18.top - fontMetricsInt18.bottom - fontMetricsInt18.top;
        baseline18 = baseline18 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("6", rectF18.centerX(), baseline18, paint);

        RectF rectF19 = new RectF(gridWidth * 14, gridHeight, gridWidth * 15, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt19 = paint.getFontMetricsInt();
        float baseline19 = rectF19.bottom + rectF19.top - fontMetricsInt19.bottom - fontMetricsInt19.top;
        baseline19 = baseline19 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("7", rectF19.centerX(), baseline19, paint);

        RectF rectF20 = new RectF(gridWidth * 15, gridHeight, gridWidth * 16, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt20 = paint.getFontMetricsInt();
        float baseline20 = rectF20.bottom + rectF20.top - fontMetricsInt20.bottom - fontMetricsInt20.top;
        baseline20 = baseline20 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("8", rectF20.centerX(), baseline20, paint);

        RectF rectF21 = new RectF(gridWidth * 16, gridHeight, gridWidth * 17, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt21 = paint.getFontMetricsInt();
        float baseline21 = rectF21.bottom + rectF21.top - fontMetricsInt21.bottom - fontMetricsInt21.top;
        baseline21 = baseline21 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("9", rectF21.centerX(), baseline21, paint);
        // 两位数收紧字距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            paint.setLetterSpacing(-0.15f);

        // Labels 10 to 18 use the negative spacing set just above only on API 21 and later; on
        // older versions they are drawn with normal spacing.
        RectF rectF22 = new RectF(gridWidth * 17, gridHeight, gridWidth * 18, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt22 = paint.getFontMetricsInt();
        float baseline22 = rectF22.bottom + rectF22.top - fontMetricsInt22.bottom - fontMetricsInt22.top;
        baseline22 = baseline22 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("10", rectF22.centerX(), baseline22, paint);

        RectF rectF23 = new RectF(gridWidth * 18, gridHeight, gridWidth * 19, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt23 = paint.getFontMetricsInt();
        float baseline23 = rectF23.bottom + rectF23.top - fontMetricsInt23.bottom - fontMetricsInt23.top;
        baseline23 = baseline23 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("11", rectF23.centerX(), baseline23, paint);

        RectF rectF24 = new RectF(gridWidth * 19, gridHeight, gridWidth * 20, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt24 = paint.getFontMetricsInt();
        float baseline24 = rectF24.bottom + rectF24.top - fontMetricsInt24.bottom - fontMetricsInt24.top;
        baseline24 = baseline24 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("12", rectF24.centerX(), baseline24, paint);

        RectF rectF25 = new RectF(gridWidth * 20, gridHeight, gridWidth * 21, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt25 = paint.getFontMetricsInt();
        float baseline25 = rectF25.bottom + rectF25.top - fontMetricsInt25.bottom - fontMetricsInt25.top;
        baseline25 = baseline25 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("13", rectF25.centerX(), baseline25, paint);

        RectF rectF26 = new RectF(gridWidth * 21, gridHeight, gridWidth * 22, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt26 = paint.getFontMetricsInt();
        float baseline26 = rectF26.bottom + rectF26.top - fontMetricsInt26.bottom - fontMetricsInt26.top;
        baseline26 = baseline26 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("14", rectF26.centerX(), baseline26, paint);

        RectF rectF27 = new RectF(gridWidth * 22, gridHeight, gridWidth * 23, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt27 = paint.getFontMetricsInt();
        float baseline27 = rectF27.bottom + rectF27.top - fontMetricsInt27.bottom - fontMetricsInt27.top;
        baseline27 = baseline27 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("15", rectF27.centerX(), baseline27, paint);

        RectF rectF28 = new RectF(gridWidth * 23, gridHeight, gridWidth * 24, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt28 = paint.getFontMetricsInt();
        float baseline28 = rectF28.bottom + rectF28.top - fontMetricsInt28.bottom - fontMetricsInt28.top;
        baseline28 = baseline28 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("16", rectF28.centerX(), baseline28, paint);

        RectF rectF29 = new RectF(gridWidth * 24, gridHeight, gridWidth * 25, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt29 = paint.getFontMetricsInt();
        float baseline29 = rectF29.bottom + rectF29.top - fontMetricsInt29.bottom - fontMetricsInt29.top;
        baseline29 = baseline29 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("17", rectF29.centerX(), baseline29, paint);

        RectF rectF30 = new RectF(gridWidth * 25, gridHeight, gridWidth * 26, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt30 = paint.getFontMetricsInt();
        float baseline30 = rectF30.bottom + rectF30.top - fontMetricsInt30.bottom - fontMetricsInt30.top;
        baseline30 = baseline30 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("18", rectF30.centerX(), baseline30, paint);
        // Spacing goes back to 0 right after the last two-digit label because the same Paint draws
        // the remaining titles and labels, which would otherwise be squeezed as well; the guard
        // matches the one that set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            paint.setLetterSpacing(0);

        // Top-row titles for columns 26 to 27, 28 to 29 and 30 to 35, matching the dividers at 26,
        // 28 and 30 drawn earlier.
        RectF rectF31 = new RectF(gridWidth * 26, 0, gridWidth * 28, gridHeight);
        Paint.FontMetricsInt fontMetricsInt31 = paint.getFontMetricsInt();
        float baseline31 = rectF31.bottom + rectF31.top - fontMetricsInt31.bottom - fontMetricsInt31.top;
        baseline31 = baseline31 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("大小", rectF31.centerX(), baseline31, paint);

        RectF rectF32 = new RectF(gridWidth * 28, 0, gridWidth * 30, gridHeight);
        Paint.FontMetricsInt fontMetricsInt32 = paint.getFontMetricsInt();
        float baseline32 = rectF32.bottom + rectF32.top - fontMetricsInt32.bottom - fontMetricsInt32.top;
        baseline32 = baseline32 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("单双", rectF32.centerX(), baseline32, paint);

        RectF rectF33 = new RectF(gridWidth * 30, 0, gridWidth * 36, gridHeight);
        Paint.FontMetricsInt fontMetricsInt33 = paint.getFontMetricsInt();
        float baseline33 = rectF33.bottom + rectF33.top - fontMetricsInt33.bottom - fontMetricsInt33.top;
        baseline33 = baseline33 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨度", rectF33.centerX(), baseline33, paint);

        // Two single-cell labels under each two-column title: 大 and 小 in columns 26 and 27, 单 and
        // 双 in 28 and 29.
        RectF rectF34 = new RectF(gridWidth * 26, gridHeight, gridWidth * 27, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt34 = paint.getFontMetricsInt();
        float baseline34 = rectF34.bottom + rectF34.top - fontMetricsInt34.bottom - fontMetricsInt34.top;
        baseline34 = baseline34 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("大", rectF34.centerX(), baseline34, paint);

        RectF rectF35 = new RectF(gridWidth * 27, gridHeight, gridWidth * 28, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt35 = paint.getFontMetricsInt();
        float baseline35 = rectF35.bottom + rectF35.top - fontMetricsInt35.bottom - fontMetricsInt35.top;
        baseline35 = baseline35 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("小", rectF35.centerX(), baseline35, paint);

        RectF rectF36 = new RectF(gridWidth * 28, gridHeight, gridWidth * 29, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt36 = paint.getFontMetricsInt();
        float baseline36 = rectF36.bottom + rectF36.top - fontMetricsInt36.bottom - fontMetricsInt36.top;
        baseline36 = baseline36 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("单", rectF36.centerX(), baseline36, paint);

        RectF rectF37 = new RectF(gridWidth * 29, gridHeight, gridWidth * 30, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt37 = paint.getFontMetricsInt();
        float baseline37 = rectF37.bottom + rectF37.top - fontMetricsInt37.bottom - fontMetricsInt37.top;
        baseline37 = baseline37 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("双", rectF37.centerX(), baseline37, paint);

        // Labels 0 to 5 fill the last six columns, 30 through 35; label n sits in column n + 30,
        // ending at the view's right edge.
        RectF rectF38 = new RectF(gridWidth * 30, gridHeight, gridWidth * 31, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt38 = paint.getFontMetricsInt();
        float baseline38 = rectF38.bottom + rectF38.top - fontMetricsInt38.bottom - fontMetricsInt38.top;
        baseline38 = baseline38 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("0", rectF38.centerX(), baseline38, paint);

        RectF rectF39 = new RectF(gridWidth * 31, gridHeight, gridWidth * 32, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt39 = paint.getFontMetricsInt();
        float baseline39 = rectF39.bottom + rectF39.top - fontMetricsInt39.bottom - fontMetricsInt39.top;
        baseline39 = baseline39 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1", rectF39.centerX(), baseline39, paint);

        RectF rectF40 = new RectF(gridWidth * 32, gridHeight, gridWidth * 33, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt40 = paint.getFontMetricsInt();
        float baseline40 = rectF40.bottom + rectF40.top - fontMetricsInt40.bottom - fontMetricsInt40.top;
        baseline40 = baseline40 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", rectF40.centerX(), baseline40, paint);

        RectF rectF41 = new RectF(gridWidth * 33, gridHeight, gridWidth * 34, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt41 = paint.getFontMetricsInt();
        float baseline41 = rectF41.bottom + rectF41.top - fontMetricsInt41.bottom - fontMetricsInt41.top;
        baseline41 = baseline41 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("3", rectF41.centerX(), baseline41, paint);

        RectF rectF42 = new RectF(gridWidth * 34, gridHeight, gridWidth * 35, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt42 = paint.getFontMetricsInt();
        float baseline42 = rectF42.bottom + rectF42.top - fontMetricsInt42.bottom - fontMetricsInt42.top;
        baseline42 = baseline42 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("4", rectF42.centerX(), baseline42, paint);

        RectF rectF43 = new RectF(gridWidth * 35, gridHeight, gridWidth * 36, gridHeight * 2);
        Paint.FontMetricsInt fontMetricsInt43 = paint.getFontMetricsInt();
        float baseline43 = rectF43.bottom + rectF43.top - fontMetricsInt43.bottom - fontMetricsInt43.top;
        baseline43 = baseline43 / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("5", rectF43.centerX(), baseline43, paint);
    }
    /**
     * 按1080基准缩放尺寸，结果小于10时取11
     */
    private float getSize(int size) {
        // The arithmetic is all int: screenWidth * size is computed before the division, so the
        // result truncates rather than rounds, e.g. 720 * 35 = 25200, and 25200 / 1080 = 23.
        float value = (screenWidth * size / 1080);
        // Below 10 the size is replaced by 11, so small or unset dimensions get a floor: 300 gives
        // 300 * 35 / 1080 = 9, which returns 11, and 0 also returns 11. Otherwise the same product
        // and division are recomputed and returned.
        return value < 10 ? 11 : (size * screenWidth / 1080);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call comes first so getMeasuredWidth below reflects the width the parent
        // allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The header is always 36 columns wide; this divisor has to match the 36 columns drawn in
        // onDraw, or the right-hand cells would be cut off or leave a gap.
        gridWidth = viewWidth / 36;
        // Cells are 1.5 times as tall as they are wide, e.g. 30 px wide gives 45 px tall.
        gridHeight = (float) (gridWidth * 1.5);
        // The height spec is not used: the height becomes exactly two rows. The casts truncate, so
        // a width of 1000 px gives gridWidth 27.78, gridHeight 41.67 and a height of 83 px.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 2));
    }
}
