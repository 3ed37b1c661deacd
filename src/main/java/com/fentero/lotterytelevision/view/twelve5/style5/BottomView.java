/*
 * Draws the one-row footer of a 31-column trend chart. For each number 1 to 12, the footer shows
 * how often that number was drawn in today's issues. Each constructor reads the issue list from
 * BallManager and tallies it once in initNum into nums (all five positions) and nums1 (first three
 * positions), so every later redraw shows those same totals. onMeasure fixes the column width and
 * the single row height from the measured width. onDraw picks the skin colors through setUp, reads
 * the display size for text scaling, then draws the frame, the label cell and the two blocks of
 * twelve counts. The context must be a TrendActivity and a HomePageActivity must be registered
 * with ActivityManager, because both are cast without checks.
 */
package com.fentero.lotterytelevision.view.twelve5.style5;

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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Column layout: column 0 holds the label, columns 1 to 12 the first-three counts, columns 13 to
 * 15 stay empty, columns 16 to 27 the five-position counts, and columns 28 to 30 stay empty.
 */
public class BottomView extends View {


    /**
     * Set in onMeasure: gridWidth is one 31st of viewWidth, and gridHeight is one 29th of it and
     * also equals viewHeight, since the view is one row tall.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Overwritten from the TrendActivity on every draw; only 1 to 5 select a color manager.
     */
    int colorSkin = 1;
    ColorManager color;
    List<BallBean.ListBean> list;
    HomePageActivity mainActivity;
    int screenWidth;
    /**
     * nums[i] is how many times number i+1 appeared in any of the five positions of today's
     * issues; drawn in columns 16 to 27.
     */
    int[] nums = new int[12];
    /**
     * nums1[i] is how many times number i+1 appeared in positions one to three only; drawn in
     * columns 1 to 12.
     */
    int[] nums1 = new int[12];
    /**
     * Running totals per number: countN over all five positions, frontCountN over the first three.
     * They start at zero and only initNum increments them, so the two arrays mirror them.
     */
    int count1;
    int frontCount1;
    int count2;
    int frontCount2;
    int count3;
    int frontCount3;
    int count4;
    int frontCount4;
    int count5;
    int frontCount5;
    int count6;
    int frontCount6;
    int count7;
    int frontCount7;
    int count8;
    int frontCount8;
    int count9;
    int frontCount9;
    int count10;
    int frontCount10;
    int count11;
    int frontCount11;
    int count12;
    int frontCount12;

    public BottomView(Context context) {
        super(context);
        // list must be set before initNum, which iterates it.
        list = BallManager.getInstance().getGplist();
        // Used only in onDraw to read the display size.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        // Runs once per view, so the counts reflect the list contents and the date at construction
        // time, not at draw time.
        initNum();
    }

    Context context;

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        list = BallManager.getInstance().getGplist();
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        // Same order as the one-argument constructor: list is loaded before initNum reads it.
        initNum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every draw, so a skin change in the activity shows on the next invalidate.
        setUp();
        // screenWidth receives the display's height in pixels. getSize scales against it, so it
        // must be set before getSize is called below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setColor(color.getElePoneBg());
        // Background is filled first so the lines and text that follow land on top of it.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Bottom border sits at gridHeight, which equals viewHeight here.
        canvas.drawLine(0, gridHeight, viewWidth, gridHeight, paint);
        canvas.drawLine(0, 0, 0, gridHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, gridHeight, paint);
        // i runs 0 to 12, giving 13 lines per block: at column boundaries 1 to 13, framing columns
        // 1 to 12, and 16 to 28, framing columns 16 to 27. Columns 13 to 15 and 28 to 30 get no
        // inner lines.
        for (int i = 0; i < 13; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), gridHeight, paint);
            canvas.drawLine(gridWidth * (i + 16), 0, gridWidth * (i + 16), gridHeight, paint);
        }
        //画次数
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getSize(22));
        RectF rect = new RectF(0, 0, gridWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers text vertically: the rect's top plus bottom, minus the font's top and bottom
        // metrics, halved. Example: rect 0 to 40, font top −20, bottom 6 → (40+0−6+20)/2 = 27.
        float baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText("次数", rect.centerX(), baseline, paint);

        // setLetterSpacing exists only from API 21, so older devices keep the default spacing. It
        // is applied after the label, so only the counts are tightened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setLetterSpacing((float) -0.15);
        }

        paint.setColor(color.getBottomTv());
        // Index i stands for number i+1. Each pass draws that number's first-three count and its
        // five-position count in columns 15 apart.
        for (int i = 0; i < 12; i++) {
            RectF rect1 = new RectF(gridWidth * (i + 1), 0, gridWidth * (i + 2), gridHeight);
            Paint.FontMetricsInt fontMetrics1 = paint.getFontMetricsInt();
            float baseline1 = (rect1.bottom + rect1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums1[i] + "", rect1.centerX(), baseline1, paint);

            RectF rectf = new RectF(gridWidth * (i + 16), 0, gridWidth * (i + 17), gridHeight);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            float baseline2 = (rectf.bottom + rectf.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectf.centerX(), baseline2, paint);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width comes from the parent. The height spec is overridden by the row height
        // below.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 31;
        // Example: a measured width of 1860 gives gridWidth 60 and gridHeight about 64.14, so the
        // measured height becomes 64 after the int cast.
        gridHeight = viewWidth / 29;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity or this cast throws. Any skin value outside 1 to 5
        // matches no case and leaves color as it was.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1: {
                color = BlackColorManager.getInstance();
            }
            break;
            case 2: {
                color = GreenColorManager.getInstance();
            }
            break;
            case 3: {
                color = BlueColorManager.getInstance();
            }
            break;
            case 4: {
                color = WhiteColorManager.getInstance();
            }
            break;
            case 5: {
                color = PinkColorManager.getInstance();
            }
            break;
        }
    }

    private void initNum() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Today's date is formatted as two-digit year, month and day, and compared below with the
        // first six characters of each issue number. Issue numbers shorter than six characters
        // make substring throw.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
        String ctime = dateFormat.format(date);
        // An empty list leaves every count and both arrays at zero.
        for (BallBean.ListBean bean : list) {
            if (ctime.equals(bean.getIssueNumber().substring(0, 6))) {
                // Positions one to three raise both countN and frontCountN for their value. Values
                // outside 1 to 12 match no case and are skipped, and a number repeated in one
                // issue is counted once per position.
                switch (bean.getNo1()) {
                    case 1: {
                        count1++;
                        frontCount1++;
                    }
                    break;
                    case 2: {
                        count2++;
                        frontCount2++;
                    }
                    break;
                    case 3: {
                        count3++;
                        frontCount3++;
                    }
                    break;
                    case 4: {
                        count4++;
                        frontCount4++;
                    }
                    break;
                    case 5: {
                        count5++;
                        frontCount5++;
                    }
                    break;
                    case 6: {
                        count6++;
                        frontCount6++;
                    }
                    break;
                    case 7: {
                        count7++;
                        frontCount7++;
                    }
                    break;
                    case 8: {
                        count8++;
                        frontCount8++;
                    }
                    break;
                    case 9: {
                        count9++;
                        frontCount9++;
                    }
                    break;
                    case 10: {
                        count10++;
                        frontCount10++;
                    }
                    break;
                    case 11: {
                        count11++;
                        frontCount11++;
                    }
                    break;
                    case 12: {
                        count12++;
                        frontCount12++;
                    }
                    break;
                }

                switch (bean.getNo2()) {
                    case 1: {
                        count1++;
                        frontCount1++;
                    }
                    break;
                    case 2: {
                        count2++;
                        frontCount2++;
                    }
                    break;
                    case 3: {
                        count3++;
                        frontCount3++;
                    }
                    break;
                    case 4: {
                        count4++;
                        frontCount4++;
                    }
                    break;
                    case 5: {
                        count5++;
                        frontCount5++;
                    }
                    break;
                    case 6: {
                        count6++;
                        frontCount6++;
                    }
                    break;
                    case 7: {
                        count7++;
                        frontCount7++;
                    }
                    break;
                    case 8: {
                        count8++;
                        frontCount8++;
                    }
                    break;
                    case 9: {
                        count9++;
                        frontCount9++;
                    }
                    break;
                    case 10: {
                        count10++;
                        frontCount10++;
                    }
                    break;
                    case 11: {
                        count11++;
                        frontCount11++;
                    }
                    break;
                    case 12: {
                        count12++;
                        frontCount12++;
                    }
                    break;
                }

                switch (bean.getNo3()) {
                    case 1: {
                        count1++;
                        frontCount1++;
                    }
                    break;
                    case 2: {
                        count2++;
                        frontCount2++;
                    }
                    break;
                    case 3: {
                        count3++;
                        frontCount3++;
                    }
                    break;
                    case 4: {
                        count4++;
                        frontCount4++;
                    }
                    break;
                    case 5: {
                        count5++;
                        frontCount5++;
                    }
                    break;
                    case 6: {
                        count6++;
                        frontCount6++;
                    }
                    break;
                    case 7: {
                        count7++;
                        frontCount7++;
                    }
                    break;
                    case 8: {
                        count8++;
                        frontCount8++;
                    }
                    break;
                    case 9: {
                        count9++;
                        frontCount9++;
                    }
                    break;
                    case 10: {
                        count10++;
                        frontCount10++;
                    }
                    break;
                    case 11: {
                        count11++;
                        frontCount11++;
                    }
                    break;
                    case 12: {
                        count12++;
                        frontCount12++;
                    }
                    break;
                }

                // Positions four and five raise only countN, so each frontCountN never exceeds its
                // countN.
                switch (bean.getNo4()) {
                    case 1: {
                        count1++;
                    }
                    break;
                    case 2: {
                        count2++;
                    }
                    break;
                    case 3: {
                        count3++;
                    }
                    break;
                    case 4: {
                        count4++;
                    }
                    break;
                    case 5: {
                        count5++;
                    }
                    break;
                    case 6: {
                        count6++;
                    }
                    break;
                    case 7: {
                        count7++;
                    }
                    break;
                    case 8: {
                        count8++;
                    }
                    break;
                    case 9: {
                        count9++;
                    }
                    break;
                    case 10: {
                        count10++;
                    }
                    break;
                    case 11: {
                        count11++;
                    }
                    break;
                    case 12: {
                        count12++;
                    }
                    break;
                }

                switch (bean.getNo5()) {
                    case 1: {
                        count1++;
                    }
                    break;
                    case 2: {
                        count2++;
                    }
                    break;
                    case 3: {
                        count3++;
                    }
                    break;
                    case 4: {
                        count4++;
                    }
                    break;
                    case 5: {
                        count5++;
                    }
                    break;
                    case 6: {
                        count6++;
                    }
                    break;
                    case 7: {
                        count7++;
                    }
                    break;
                    case 8: {
                        count8++;
                    }
                    break;
                    case 9: {
                        count9++;
                    }
                    break;
                    case 10: {
                        count10++;
                    }
                    break;
                    case 11: {
                        count11++;
                    }
                    break;
                    case 12: {
                        count12++;
                    }
                    break;
                }
            }

            // Copied after every bean, matching or not, so after the last bean the arrays hold the
            // final totals. Example: one of today's issues with positions 3, 7, 3, 11, 7 gives
            // nums[2]=2, nums[6]=2, nums[10]=1, and nums1[2]=2, nums1[6]=1.
            nums[0] = count1;
            nums[1] = count2;
            nums[2] = count3;
            nums[3] = count4;
            nums[4] = count5;
            nums[5] = count6;
            nums[6] = count7;
            nums[7] = count8;
            nums[8] = count9;
            nums[9] = count10;
            nums[10] = count11;
            nums[11] = count12;

            nums1[0] = frontCount1;
            nums1[1] = frontCount2;
            nums1[2] = frontCount3;
            nums1[3] = frontCount4;
            nums1[4] = frontCount5;
            nums1[5] = frontCount6;
            nums1[6] = frontCount7;
            nums1[7] = frontCount8;
            nums1[8] = frontCount9;
            nums1[9] = frontCount10;
            nums1[10] = frontCount11;
            nums1[11] = frontCount12;

        }
    }


    /**
     * Uses integer arithmetic, so the scaled size is truncated, and anything below 10 becomes 11.
     * Example: s=22 with screenWidth 1080 gives 22; with 480 it gives 10560/1080 = 9, so 11 is
     * returned.
     */
    private float getSize(int s) {
        float textSize;
        if (s * screenWidth / 1080 < 10) {
            textSize = 11;
        } else {
            textSize = s * screenWidth / 1080;
        }
        return textSize;
    }


}
