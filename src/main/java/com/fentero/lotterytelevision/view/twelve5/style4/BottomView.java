/*
 * Draws a one-row strip of a 31-column 12-choose-5 trend grid that shows, for each ball number 1
 * to 12, how many times it appeared in today's draws. The constructor takes the draw list from
 * BallManager once, and initNum tallies it into frontCounts (first three balls) and totalCounts
 * (all five balls). onMeasure sizes the grid from the measured width, and onDraw picks the skin's
 * ColorManager through setUp before painting the background, borders and the two sets of counts.
 * Counting happens only at construction, so every later draw reuses the same numbers.
 */
package com.fentero.lotterytelevision.view.twelve5.style4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 12选5走势样式四
 */
public class BottomView extends View {

    /**
     * Skin index copied from the TrendActivity on every draw; values 1 to 5 select the Black,
     * Green, Blue, White and Pink colour managers in setUp.
     */
    int colorSkin = 1;

    Context context;
    /**
     * Null until setUp first matches a skin; a colorSkin outside 1 to 5 leaves the previous value,
     * so the host must hold a value in that range before the first draw.
     */
    ColorManager color;

    /**
     * Draw records fetched once at construction; records added to BallManager afterwards are not
     * counted by this instance.
     */
    List<BallBean.ListBean> list;
    HomePageActivity mainActivity;

    public BottomView(Context context) {
        super(context);
        this.context = context;
        list = BallManager.getInstance().getGplist();
        // Looked up by class from ActivityManager; onDraw reads this activity's display size for
        // text scaling, so a HomePageActivity must be registered before this view draws.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        // Must run after list is assigned, because initNum iterates it; an empty list leaves every
        // count at zero.
        initNum();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        list = BallManager.getInstance().getGplist();
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        initNum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours are picked again on each draw, so a skin change in the TrendActivity appears on
        // the next invalidate.
        setUp();

        // screenWidth is filled from the display's height, and getSize scales text sizes against
        // it with 1080 as the base.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();

        //画背景色
        paint.setColor(color.getElePoneBg());
        // Fills the whole strip; viewHeight equals gridHeight, so this is exactly one cell tall.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        //画边框
        paint.setColor(color.getfBHengX());
        // Outer frame of the single row: top, bottom, left and right edges.
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        canvas.drawLine(0, gridHeight, viewWidth, gridHeight, paint);
        canvas.drawLine(0, 0, 0, gridHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, gridHeight, paint);

        //画竖线 1-12 前
        for (int i = 0; i < 13; i++) {
            // Lines at columns 1 to 13 bound the twelve front-count cells; with gridWidth 60 they
            // fall at x = 60, 120 up to 780.
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), gridHeight, paint);
        }

        //画竖线 13-24 总
        for (int i = 0; i < 13; i++) {
            // Lines at columns 16 to 28 bound the twelve total cells; columns 13 to 15 and 28 to
            // 30 get no inner lines or text, matching the positions of the span, sum and
            // drop-number headings in TitleView's 31-column grid.
            canvas.drawLine(gridWidth * (i + 16), 0, gridWidth * (i + 16), gridHeight, paint);
        }

        //写字 次数
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getSize(22));
        // The label cell is column 0; the baseline (top + bottom − metrics.top − metrics.bottom) /
        // 2 centres the glyphs vertically, e.g. a 0 to 64 cell with metrics top −20 and bottom 5
        // gives 39.5.
        RectF rectF = new RectF(0, 0, gridWidth, viewHeight);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // Drawn in the border colour still set on the paint, since the text colour only switches
        // for the counts below.
        canvas.drawText("次数", rectF.centerX(), baseline, paint);

        //写字 前
        if (Build.VERSION.SDK_INT >= 21) {
            // setLetterSpacing exists only from API 21, hence the guard; older devices draw the
            // digits with default spacing.
            paint.setLetterSpacing(-0.15f);
        }
        // The bold, centred, scaled settings and the tighter spacing stay on the paint for both
        // count rows.
        paint.setColor(color.getBottomTv());
        for (int i = 0; i < 12; i++) {
            // Cell i sits in column i + 1, so frontCounts[0], the count for ball 1, lands in
            // column 1.
            RectF rectF1 = new RectF(gridWidth * (i + 1), 0, gridWidth * (i + 2), gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rectF1.bottom + rectF1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // The numbers come from initNum at construction and are not recomputed here.
            canvas.drawText(frontCounts[i] + "", rectF1.centerX(), baseline1, paint);
        }

        //写字 总
        for (int i = 0; i < 12; i++) {
            // Cell i sits in column i + 16, the same offset the second set of vertical lines uses.
            RectF rectF1 = new RectF(gridWidth * (i + 16), 0, gridWidth * (i + 17), gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rectF1.bottom + rectF1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(totalCounts[i] + "", rectF1.centerX(), baseline1, paint);
        }
    }

    /**
     * Set in onMeasure and read by onDraw, which depends on measurement having happened first.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //定义单元格宽度和高度
        viewWidth = getMeasuredWidth();
        // The width is split into 31 columns and the row height also comes from width (viewWidth /
        // 29), so proportions hold at any width; e.g. 1860 px wide gives 60 px columns and a 64 px
        // tall view after the int cast.
        gridWidth = viewWidth / 31;
        gridHeight = viewWidth / 29;
        viewHeight = gridHeight;

        // Replaces the height super.onMeasure chose, so any height given in the layout is
        // overridden by one grid row.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // Casts the constructor's context, so this view must be created with a TrendActivity as
        // its context or the cast throws ClassCastException.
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
     * Running tallies per ball for all five balls; only their copies in totalCounts are drawn.
     */
    int totalCount1;
    int totalCount2;
    int totalCount3;
    int totalCount4;
    int totalCount5;
    int totalCount6;
    int totalCount7;
    int totalCount8;
    int totalCount9;
    int totalCount10;
    int totalCount11;
    int totalCount12;

    /**
     * Running tallies per ball for the first three balls only; only their copies in frontCounts
     * are drawn.
     */
    int frontCount1;
    int frontCount2;
    int frontCount3;
    int frontCount4;
    int frontCount5;
    int frontCount6;
    int frontCount7;
    int frontCount8;
    int frontCount9;
    int frontCount10;
    int frontCount11;
    int frontCount12;

    /**
     * Index i holds the count for ball i + 1; onDraw reads these arrays, not the separate fields.
     */
    int[] totalCounts = new int[12];
    int[] frontCounts = new int[12];

    /**
     * Counts only the draws whose issue number starts with today's date in yyMMdd form; records
     * for any other day are skipped entirely.
     */
    private void initNum() {
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // SimpleDateFormat uses the device's default time zone, so "today" follows the device
        // clock and zone.
        String nowDate = new SimpleDateFormat("yyMMdd").format(date);
        for (BallBean.ListBean bean : list) {
            // substring(0, 6) needs issue numbers of at least six characters; a shorter one throws
            // StringIndexOutOfBoundsException.
            if (nowDate.equals(bean.getIssueNumber().substring(0, 6))) {
                //球
                switch (bean.getNo1()) {
                    case 1:
                        totalCount1++;
                        frontCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        frontCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        frontCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        frontCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        frontCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        frontCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        frontCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        frontCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        frontCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        frontCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        frontCount11++;
                        break;
                    case 12:
                        totalCount12++;
                        frontCount12++;
                        break;
                }
                switch (bean.getNo2()) {
                    case 1:
                        totalCount1++;
                        frontCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        frontCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        frontCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        frontCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        frontCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        frontCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        frontCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        frontCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        frontCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        frontCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        frontCount11++;
                        break;
                    case 12:
                        totalCount12++;
                        frontCount12++;
                        break;
                }
                switch (bean.getNo3()) {
                    case 1:
                        totalCount1++;
                        frontCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        frontCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        frontCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        frontCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        frontCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        frontCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        frontCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        frontCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        frontCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        frontCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        frontCount11++;
                        break;
                    case 12:
                        totalCount12++;
                        frontCount12++;
                        break;
                }
                // The fourth and fifth balls add to totals only, so each frontCount never exceeds
                // its totalCount; e.g. a draw of 3, 7, 11, 2, 7 adds 1 to front 3, 7 and 11, and 1
                // to total 3, 11 and 2 but 2 to total 7.
                switch (bean.getNo4()) {
                    case 1:
                        totalCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        break;
                    case 12:
                        totalCount12++;
                        break;
                }
                switch (bean.getNo5()) {
                    case 1:
                        totalCount1++;
                        break;
                    case 2:
                        totalCount2++;
                        break;
                    case 3:
                        totalCount3++;
                        break;
                    case 4:
                        totalCount4++;
                        break;
                    case 5:
                        totalCount5++;
                        break;
                    case 6:
                        totalCount6++;
                        break;
                    case 7:
                        totalCount7++;
                        break;
                    case 8:
                        totalCount8++;
                        break;
                    case 9:
                        totalCount9++;
                        break;
                    case 10:
                        totalCount10++;
                        break;
                    case 11:
                        totalCount11++;
                        break;
                    case 12:
                        totalCount12++;
                        break;
                }
            }
            // Copied after every record, matched or not, so the arrays end equal to the final
            // tallies; with an empty list they stay all zero.
            totalCounts[0] = totalCount1;
            totalCounts[1] = totalCount2;
            totalCounts[2] = totalCount3;
            totalCounts[3] = totalCount4;
            totalCounts[4] = totalCount5;
            totalCounts[5] = totalCount6;
            totalCounts[6] = totalCount7;
            totalCounts[7] = totalCount8;
            totalCounts[8] = totalCount9;
            totalCounts[9] = totalCount10;
            totalCounts[10] = totalCount11;
            totalCounts[11] = totalCount12;
            frontCounts[0] = frontCount1;
            frontCounts[1] = frontCount2;
            frontCounts[2] = frontCount3;
            frontCounts[3] = frontCount4;
            frontCounts[4] = frontCount5;
            frontCounts[5] = frontCount6;
            frontCounts[6] = frontCount7;
            frontCounts[7] = frontCount8;
            frontCounts[8] = frontCount9;
            frontCounts[9] = frontCount10;
            frontCounts[10] = frontCount11;
            frontCounts[11] = frontCount12;
        }
    }

    /**
     * Written in onDraw before any getSize call, so it is zero until the first draw.
     */
    int screenWidth;

    private float getSize(int dp) {
        // Integer arithmetic truncates screenWidth × dp / 1080; with 1080 and dp 22 the size is
        // 22, with 400 it is 8 and the floor of 11 is returned, while a result of exactly 10 is
        // returned as 10.
        int size = screenWidth * dp / 1080;
        if (size < 10) {
            return 11;
        }
        return screenWidth * dp / 1080;
    }
}
