/*
 * Draws a 29-column by 20-row trend chart of the twenty newest records held by BallManager, one
 * row per record. onMeasure fixes the cell size. Each onDraw reloads the skin and miss mode from
 * the hosting TrendActivity (setUp), zeroes the miss counters (init), refetches the records
 * (addList), then paints backgrounds, grid lines and every row. A row shows the last two
 * characters of its issue number, its five numbers in an 11-column trend area, its first three
 * numbers as text, an 11-column trend area for those three, and the span and sum of the five. With
 * miss mode off, hits are circles; with it on, each column shows either the hit number or how many
 * rows have passed since that number last appeared.
 */
package com.fentero.lotterytelevision.view.eleven5.style14;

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
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Context must be a TrendActivity, because setUp casts it. A HomePageActivity must be
 * registered with ActivityManager, because its window manager supplies the display size used to
 * scale text.
 */
public class MainView extends View{

    /**
     * Rebuilt around the current Canvas on every draw, so it never outlives one onDraw call.
     */
    CanvasUtil canvasUtil;
    List<BallBean.ListBean> list = new ArrayList<>();
    /**
     * viewWidth and viewHeight come from onMeasure, which also derives the cell size from them;
     * e.g. 1740x1000 gives cells of 60x50.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    /**
     * Number of vertical lines drawn; it matches the 29 columns used for gridWidth.
     */
    int column = 29;
    /**
     * True when TrendActivity.continueMiss is 1; setUp overwrites it at the start of each draw.
     */
    Boolean missing = true;

    HomePageActivity mainActivity;
    /**
     * The current row's five numbers, reused for each row and sorted descending, so nums[0] is the
     * largest and nums[4] the smallest.
     */
    Integer[] nums = new Integer[5];

    /**
     * Holds the display height, from getDefaultDisplay().getHeight(), and is the only screen input
     * to getSize.
     */
    int screenWidth;

    int colorSkin = 1;//皮肤

    ColorManager color;

    Context context;

    /**
     * Keys 0..10 stand for numbers 1..11; each value counts rows since that number last appeared
     * in the five-number area, and it is 0 only in a row where the number was drawn. map2 does the
     * same for the first three numbers.
     */
    Map<Integer, Integer> map1 = new HashMap<>();
    Map<Integer, Integer> map2 = new HashMap<>();
    /**
     * Holds the number to print in a hit cell for the current row, or 0 where the number was not
     * drawn.
     */
    Integer[] num1 = new Integer[11];
    Integer[] num2 = new Integer[11];
    String text = "";

    public MainView(Context context){
        super(context);
        this.context = context;
        // The records are loaded here as well, so list is already filled before the first onDraw.
        mainActivity = (HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class);
        addList();
    }

    public MainView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class);
        addList();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // setUp must run first because every later color comes from the palette it picks. init
        // zeroes the counters so the miss counts start fresh at the top row. addList picks up any
        // records added since the last draw.
        setUp();
        init();
        addList();
        canvasUtil = new CanvasUtil(canvas);
        // Must be set before the first getSize call below, because every text size is scaled from
        // it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        // The filter adds anti-aliasing and bitmap filtering to every draw on this canvas,
        // including paints created without those flags.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(color.getTimeTvColor());
        // Fills the whole view with the base color so the odd-row stripes below match the rest of
        // the background.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        // Even rows get the stripe color and odd rows the base color, but only over columns 2-12
        // and 16-26, the two trend areas.
        for (int i = 0; i < list.size(); i++){ //隔行变色
            if (i % 2 == 0){
                paint.setColor(color.getEleMainFive());
                canvas.drawRect(2 * gridWidth, i * gridHeight, 13 * gridWidth, (i+1) * gridHeight, paint);//第一片区
                canvas.drawRect(16 * gridWidth, i * gridHeight, 27 * gridWidth, (i+1) * gridHeight, paint);//第二片区
            }else {
                paint.setColor(color.getTimeTvColor());
                canvas.drawRect(2 * gridWidth, i * gridHeight, 13 * gridWidth, (i + 1) * gridHeight, paint);//第一片区
                canvas.drawRect(16 * gridWidth, i * gridHeight, 27 * gridWidth, (i + 1) * gridHeight, paint);//第二片区
            }
        }

        paint.setColor(color.getTimeTvColor());
        // Repaints the issue column (columns 0-1) plainly; the horizontal lines drawn next still
        // cross it.
        canvas.drawRect(0, 0, gridWidth * 2, viewHeight, paint);
        paint.setColor(color.getEleXianFive());
        // 20 rows need 21 lines, so the top and bottom edges are both drawn.
        for (int i = 0; i < list.size() + 1; i++){ // 横线
            canvas.drawLine(0,i * gridHeight,viewWidth, i * gridHeight,paint);
        }
        // Vertical lines start at the left edge of column 2, so the issue column has no internal
        // divider.
        for (int i = 0; i < column; i++){ // 竖线
            canvas.drawLine((i+2) * gridWidth,0,(i+2) * gridWidth, list.size() * gridHeight, paint);
        }
        // A radius of half a cell width makes each ball exactly as wide as its cell.
        float circleRadius = gridWidth / 2;
        for (int i = 0; i < list.size(); i++){
            nums[0] = list.get(i).getNo1();
            nums[1] = list.get(i).getNo2();
            nums[2] = list.get(i).getNo3();
            nums[3] = list.get(i).getNo4();
            nums[4] = list.get(i).getNo5();
            // Sorting descending, e.g. 3,11,5,1,8 becomes 11,8,5,3,1, which gives a span of 10 and
            // a sum of 28 in the last two columns.
            Arrays.sort(nums, new MyComparator());
            //画期号
            Paint textPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            textPaint1.setTextAlign(Paint.Align.CENTER);
            Typeface typeface1 = Typeface.DEFAULT;
            textPaint1.setTypeface(typeface1);
            textPaint1.setTextSize(getSize(30));
            RectF oval1 = new RectF(0, i * gridHeight,2 * gridWidth, i * gridHeight+gridHeight);
            textPaint1.setColor(color.getqHTv());
            Paint.FontMetricsInt fontMetricsInt1 = textPaint1.getFontMetricsInt();
            // Centers the text vertically; e.g. a cell from 0 to 50 with metrics top -30 and
            // bottom 8 gives (50-8+30)/2 = 36, so the glyph box runs from 6 to 44 around the
            // middle at 25.
            float baselineY1 = (oval1.bottom + oval1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            // setLetterSpacing exists only from API 21, so older devices draw with default
            // spacing.
            if (Build.VERSION.SDK_INT >= 21){
                textPaint1.setLetterSpacing(-0.1f);
            }
            // Only the last two characters of the issue number are shown; an issue number shorter
            // than two characters makes substring throw StringIndexOutOfBoundsException.
            canvas.drawText(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), oval1.centerX(), baselineY1, textPaint1);
            if (Build.VERSION.SDK_INT >= 21){
                textPaint1.setLetterSpacing(0f);
            }
            // A row whose first number is 0 keeps only its background and issue number: no balls,
            // counters, span or sum.
            if (list.get(i).getNo1() != 0){ //过滤掉号码为0的
                //k1
                Paint trendPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
                trendPaint1.setTextAlign(Paint.Align.CENTER);
                trendPaint1.setTextSize(getSize(30));
                trendPaint1.setFakeBoldText(false);
                if (Build.VERSION.SDK_INT >= 21){
                    trendPaint1.setLetterSpacing(-0.25f);
                }
                if (!missing){
                    // The ball is red when all five numbers are odd, all are even, or the span is
                    // exactly 4; otherwise it is blue. nums does not change within the row, so all
                    // five balls share one color.
                    if (getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4){
                        trendPaint1.setColor(color.getfBTvHong());
                    }else {
                        trendPaint1.setColor(Color.parseColor("#0000ff"));
                    }
                    // The center of number n lies in column n+1, so 1 lands in column 2 and 11 in
                    // column 12, the first trend area.
                    canvas.drawCircle(gridWidth * list.get(i).getNo1() + gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    // oval is the same cell, so the white number is centered on top of the ball.
                    RectF oval = new RectF(gridWidth * list.get(i).getNo1() + gridWidth,i * gridHeight,gridWidth * list.get(i).getNo1() + gridWidth * 2,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetricsInt = trendPaint1.getFontMetricsInt();
                    float baselineY = (oval.bottom + oval.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    canvas.drawText((list.get(i).getNo1()+""),oval.centerX(),baselineY,trendPaint1); //画文字

                    //k2
                    if (getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4){
                        trendPaint1.setColor(color.getfBTvHong());
                    }else {
                        trendPaint1.setColor(Color.parseColor("#0000ff"));
                    }
                    canvas.drawCircle(gridWidth * list.get(i).getNo2() + gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    RectF oval2 = new RectF(gridWidth * list.get(i).getNo2() + gridWidth,i * gridHeight,gridWidth * list.get(i).getNo2() + gridWidth * 2,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics2 = trendPaint1.getFontMetricsInt();
                    float baseLineY2 = (oval2.bottom + oval2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
                    canvas.drawText((list.get(i).getNo2()+""),oval2.centerX(),baseLineY2,trendPaint1);

                    //k3
                    if (getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4){
                        trendPaint1.setColor(color.getfBTvHong());
                    }else {
                        trendPaint1.setColor(Color.parseColor("#0000ff"));
                    }
                    canvas.drawCircle(gridWidth * list.get(i).getNo3() + gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    RectF oval3 = new RectF(gridWidth * list.get(i).getNo3() + gridWidth,i * gridHeight,gridWidth * list.get(i).getNo3() + gridWidth * 2,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics3 = trendPaint1.getFontMetricsInt();
                    float baseLineY3 = (oval3.bottom + oval3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
                    canvas.drawText((list.get(i).getNo3()+""),oval3.centerX(),baseLineY3,trendPaint1);

                    //k4
                    if (getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4){
                        trendPaint1.setColor(color.getfBTvHong());
                    }else {
                        trendPaint1.setColor(Color.parseColor("#0000ff"));
                    }
                    canvas.drawCircle(gridWidth * list.get(i).getNo4() + gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    RectF oval4 = new RectF(gridWidth * list.get(i).getNo4() + gridWidth,i * gridHeight,gridWidth * list.get(i).getNo4() + gridWidth * 2,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics4 = trendPaint1.getFontMetricsInt();
                    float baseLineY4 = (oval4.bottom + oval4.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
                    canvas.drawText((list.get(i).getNo4()+""),oval4.centerX(),baseLineY4,trendPaint1);

                    //k5
                    if (getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4){
                        trendPaint1.setColor(color.getfBTvHong());
                    }else {
                        trendPaint1.setColor(Color.parseColor("#0000ff"));
                    }
                    canvas.drawCircle(gridWidth * list.get(i).getNo5() + gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    RectF oval5 = new RectF(gridWidth * list.get(i).getNo5() + gridWidth,i * gridHeight,gridWidth * list.get(i).getNo5() + gridWidth * 2,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics5 = trendPaint1.getFontMetricsInt();
                    float baseLineY5 = (oval5.bottom + oval5.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
                    canvas.drawText((list.get(i).getNo5()+""),oval5.centerX(),baseLineY5,trendPaint1);
                }else {//遗漏

                    // Each position j stands for number j+1. A hit resets its counter and stores
                    // the number; any other position adds one. Because map1 persists across rows
                    // within one draw, a number drawn in row 0 and then missing in rows 1 and 2
                    // shows 1, then 2.
                    for (int j = 0; j < 11; j++){
                        if (j == list.get(i).getNo1() - 1){
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo1();
                        }else if (j == list.get(i).getNo2() - 1){
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo2();
                        }else if (j == list.get(i).getNo3() - 1){
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo3();
                        }else if (j == list.get(i).getNo4() - 1){
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo4();
                        }else if (j == list.get(i).getNo5() - 1){
                            map1.put(j, 0);
                            num1[j] = list.get(i).getNo5();
                        }else {
                            // Safe to unbox because init filled keys 0..10 before the row loop.
                            map1.put(j, map1.get(j) + 1);
                            num1[j] = 0;
                        }
                    }
                    // Counter k is drawn in column k+2, the same column the ball for number k+1
                    // uses when miss mode is off.
                    for (int k = 0; k < 11; k++){
                        if (map1.get(k) != 0){
                            text = "" + String.valueOf(map1.get(k));
                            trendPaint1.setColor(color.getMiss());
                            trendPaint1.setTypeface(Typeface.DEFAULT);
                            // Miss counts use the small size 12; with a 720-pixel screen value
                            // getSize returns its floor of 11.
                            trendPaint1.setTextSize(getSize(12));
                            canvasUtil.drawText( (k+2) * gridWidth, i * gridHeight, (k+3) * gridWidth, (i+1) * gridHeight, text, trendPaint1);
                        }else {
                            text = "" + num1[k];
                            trendPaint1.setTypeface(Typeface.DEFAULT);
                            trendPaint1.setTextSize(getSize(30));
                            String colorString;
                            // The same all-odd, all-even or span-4 test as the ball colors, given
                            // as hex strings because this CanvasUtil overload takes color strings.
                            if (getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4){
                                colorString = "#FD4D4D";
                            }else {
                                colorString = "#0000FF";
                            }
                            // This overload takes cell indices plus gridWidth and gridHeight
                            // instead of pixel bounds, along with two color strings.
                            canvasUtil.drawText(k+2, i, k+3, (i+1), gridWidth, gridHeight, "#FFFFFF", colorString, text, trendPaint1);
                        }
                    }
                }
                //前三个号码
                trendPaint1.setTextSize(getSize(30));
                trendPaint1.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >= 21){
                    trendPaint1.setLetterSpacing(-0.15f);
                }
                trendPaint1.setColor(color.getfBTvBai());
                RectF jd1 = new RectF(13 * gridWidth, i * gridHeight, 14 * gridWidth, (i+1) * gridHeight);
                Paint.FontMetricsInt fontMetric1 = trendPaint1.getFontMetricsInt();
                float baseLineHeight1 = (jd1.bottom + jd1.top - fontMetric1.bottom - fontMetric1.top) / 2;
                trendPaint1.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(list.get(i).getNo1()+"",jd1.centerX(),baseLineHeight1,trendPaint1);

                RectF jd2 = new RectF(14 * gridWidth, i * gridHeight, 15 * gridWidth, (i+1) * gridHeight);
                Paint.FontMetricsInt fontMetric2 = trendPaint1.getFontMetricsInt();
                float baseLineHeight2 = (jd2.bottom + jd2.top - fontMetric2.bottom - fontMetric2.top) / 2;
                canvas.drawText(list.get(i).getNo2()+"",jd2.centerX(),baseLineHeight2,trendPaint1);

                RectF jd3 = new RectF(15 * gridWidth, i * gridHeight, 16 * gridWidth, (i+1) * gridHeight);
                Paint.FontMetricsInt fontMetric3 = trendPaint1.getFontMetricsInt();
                float baseLineHeight3 = (jd3.bottom + jd3.top - fontMetric3.bottom - fontMetric3.top) / 2;
                canvas.drawText(list.get(i).getNo3()+"",jd3.centerX(),baseLineHeight3,trendPaint1);

                if (Build.VERSION.SDK_INT >= 21){
                    trendPaint1.setLetterSpacing(0f);
                }
                // Restores the tighter spacing of the trend balls after the -0.15 spacing used for
                // the plain text above.
                trendPaint1.setFakeBoldText(false);
                if (Build.VERSION.SDK_INT >= 21){
                    trendPaint1.setLetterSpacing(-0.25f);
                }
                //前三走势
                if (!missing){
                    // These balls are always red and sit in column n+15, so numbers 1..11 map to
                    // columns 16..26.
                    trendPaint1.setColor(Color.parseColor("#ff2f2f"));
                    canvas.drawCircle(gridWidth * list.get(i).getNo1() + 15 * gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    oval1 = new RectF(gridWidth * list.get(i).getNo1() + 15 * gridWidth,i * gridHeight,gridWidth * list.get(i).getNo1() + 16 * gridWidth,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics1 = trendPaint1.getFontMetricsInt();
                    float baseLineY1 = (oval1.bottom + oval1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
                    canvas.drawText((list.get(i).getNo1()+""),oval1.centerX(),baseLineY1,trendPaint1);

                    //3 b2
                    trendPaint1.setColor(Color.parseColor("#ff2f2f"));
                    canvas.drawCircle(gridWidth * list.get(i).getNo2() + 15 * gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    RectF oval2 = new RectF(gridWidth * list.get(i).getNo2() + 15 * gridWidth,i * gridHeight,gridWidth * list.get(i).getNo2() + 16 * gridWidth,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics2 = trendPaint1.getFontMetricsInt();
                    float baseLineY2 = (oval2.bottom + oval2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
                    canvas.drawText((list.get(i).getNo2()+""),oval2.centerX(),baseLineY2,trendPaint1);

                    //3 b3
                    trendPaint1.setColor(Color.parseColor("#ff2f2f"));
                    canvas.drawCircle(gridWidth * list.get(i).getNo3() + 15 * gridWidth + gridWidth / 2f,i*gridHeight + gridHeight/2 ,circleRadius,trendPaint1); //画球
                    RectF oval3 = new RectF(gridWidth * list.get(i).getNo3() + 15 * gridWidth,i * gridHeight,gridWidth * list.get(i).getNo3() + 16 * gridWidth,i * gridHeight+gridHeight);
                    trendPaint1.setColor(Color.WHITE);
                    Paint.FontMetricsInt fontMetrics3 = trendPaint1.getFontMetricsInt();
                    float baseLineY3 = (oval3.bottom + oval3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
                    canvas.drawText((list.get(i).getNo3()+""),oval3.centerX(),baseLineY3,trendPaint1);
                }else {
                    // Uses the same counting as the five-number area, but with only the first
                    // three numbers, so map2 grows for the positions of numbers 4 and 5 as well.
                    for (int l = 0; l < 11; l++){
                        if (l == list.get(i).getNo1() - 1){
                            map2.put(l, 0);
                            num2[l] = list.get(i).getNo1();
                        }else if (l == list.get(i).getNo2() - 1){
                            map2.put(l, 0);
                            num2[l] = list.get(i).getNo2();
                        }else if (l == list.get(i).getNo3() - 1){
                            map2.put(l, 0);
                            num2[l] = list.get(i).getNo3();
                        }else {
                            map2.put(l, map2.get(l) + 1);
                            num2[l] = 0;
                        }
                    }

                    for (int m = 0; m < 11; m++){
                        // Counter m is drawn in column m+16, lining up with the ball columns of
                        // the front-three area.
                        if (map2.get(m) != 0){
                            text = "" + String.valueOf(map2.get(m));
                            trendPaint1.setColor(color.getMiss());
                            trendPaint1.setTypeface(Typeface.DEFAULT);
                            trendPaint1.setTextSize(getSize(12));
                            canvasUtil.drawText((m+16) * gridWidth, i * gridHeight, (m+17) * gridWidth, (i+1) * gridHeight, text, trendPaint1);
                        }else {
                            text = "" + num2[m];
                            trendPaint1.setTypeface(Typeface.DEFAULT);
                            trendPaint1.setTextSize(getSize(30));
                            // The color test is not used here; front-three hits always get the
                            // fixed red string.
                            canvasUtil.drawText(m+16, i, m+17, (i+1), gridWidth, gridHeight, "#FFFFFF", "#FF2F2F", text, trendPaint1);
                        }
                    }
                }
                //跨度和和值
                trendPaint1.setTextSize(getSize(30));

                // Column 27 shows the span nums[0]-nums[4] and column 28 the sum of the five, both
                // from the sorted array.
                RectF jd4 = new RectF(27 * gridWidth, i * gridHeight, 28 * gridWidth, (i+1) * gridHeight);
                trendPaint1.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >= 21){
                    trendPaint1.setLetterSpacing(-0.15f);
                }
                trendPaint1.setColor(color.getfBTvBai());
                Paint.FontMetricsInt fontMetric4 = trendPaint1.getFontMetricsInt();
                float baseLineHeight4 = (jd4.bottom + jd4.top - fontMetric4.bottom - fontMetric4.top) / 2;
                canvas.drawText(((nums[0] - nums[4])+""),jd4.centerX(),baseLineHeight4,trendPaint1);

                RectF jd5 = new RectF(28 * gridWidth, i * gridHeight, 29 * gridWidth, (i+1) * gridHeight);
                trendPaint1.setColor(color.getfBTvBai());
                Paint.FontMetricsInt fontMetric5 = trendPaint1.getFontMetricsInt();
                float baseLineHeight5 = (jd5.bottom + jd5.top - fontMetric5.bottom - fontMetric5.top) / 2;
                canvas.drawText(((nums[0] + nums[1] + nums[2] + nums[3] + nums[4])+""),jd5.centerX(),baseLineHeight5,trendPaint1);
                if (Build.VERSION.SDK_INT >= 21) {
                    trendPaint1.setLetterSpacing(0f);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        // Fixed divisors: 29 columns across and 20 rows down, matching the 20 records that addList
        // loads.
        gridWidth = viewWidth / 29f;
        gridHeight = viewHeight / 20f;
        // Casting back to int drops any fraction, so the view keeps its measured size.
        setMeasuredDimension((int)viewWidth,(int)viewHeight);
    }

    private void setUp(){

        // A Context that is not a TrendActivity throws ClassCastException here on the first draw.
        missing = (((TrendActivity)context).continueMiss == 1);
        colorSkin = ((TrendActivity)context).colorSkin;
        // A skin value outside 1..5 leaves color as it was, which is null if no earlier draw set
        // it.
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

    /**
     * Runs on every draw, so the counters and stored numbers never carry over from the previous
     * frame.
     */
    private void init(){
        for (int i = 0; i < 11; i++){
            map1.put(i, 0);
        }
        for (int i = 0; i < 11; i++){
            num1[i] = 0;
        }
        for (int i = 0; i < 11; i++){
            map2.put(i, 0);
        }
        for (int i = 0; i < 11; i++){
            num2[i] = 0;
        }
    }

    /**
     * True only when no element is even; an empty array also returns true.
     */
    private boolean getJi(Integer[] nums){
        for (Integer num : nums){
            if ((num % 2) == 0){
                return false;
            }
        }
        return true;
    }

    /**
     * True only when no element leaves a remainder of 1; an empty array also returns true.
     */
    private boolean getOu(Integer[] nums){
        for (Integer num : nums){
            if ((num % 2) == 1){
                return false;
            }
        }
        return true;
    }

    /**
     * The math uses ints, so the result is truncated; e.g. size 30 with screenWidth 720 gives 20,
     * while size 12 gives 8, which falls below 10 and returns 11.
     */
    private float getSize(int size){//适配
        if (size * screenWidth / 1080 < 10){
            return 11;
        }else {
            return size * screenWidth / 1080;
        }
    }

    /**
     * Clearing first stops repeated calls from growing the list. It needs at least 20 records in
     * the source list; with fewer, the computed index goes negative.
     */
    private void addList(){//取开奖记录的后20期
        list.clear();
        for (int i = 0; i < 20; i++){
            list.add(BallManager.getInstance().getGplist().get(BallManager.getInstance().getGplist().size() - 20 + i));
        }

    }

    /**
     * Reverses natural order, so Arrays.sort puts the largest number first.
     */
    private class MyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer lhs, Integer rhs) {
            if (lhs < rhs) return 1;
            if (lhs > rhs) return -1;
            return 0;
        }
    }
}
