/*
 * Counts how often each ball from 1 to 11 appeared in today's draws and shows the totals in a
 * single footer row. The draws come from BallManager's list. One tally takes all five positions of
 * each draw and the other only the first three. initNum does the counting once, from the
 * constructor, so the figures show the list and the day as they were when the view was created.
 * onDraw only paints the two arrays. It gets its colours from setUp's skin and its text size from
 * getSize.
 */
package com.fentero.lotterytelevision.view.eleven5.style10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {


    float viewWidth;
    float viewHeight;
    float gridHeight;
    float gridWidth;
    CanvasUtil canvasUtil;
    ColorManager color;
    HomePageActivity mainActivity;
    Context context;

    int colorSkin = 1;
    /**
     * Field initialisers run before the constructor body, so initNum always sees this list.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Per-ball totals across all five positions of today's draws; countN is for ball N.
     */
    int count1, count2, count3, count4, count5, count6, count7, count8, count9, count10, count11;
    /**
     * Per-ball totals across the first three positions only.
     */
    int frontCount1, frontCount2, frontCount3, frontCount4, frontCount5, frontCount6, frontCount7, frontCount8, frontCount9, frontCount10, frontCount11;

    /**
     * Index i holds the total for ball i + 1. nums holds the five-position counts and nums1 the
     * first-three counts. Both start at zero.
     */
    int[] nums = new int[11];
    int[] nums1 = new int[11];

    int screenWidth;
    /**
     * Number of grid columns. column / 2 is integer division, giving 14, the column offset of the
     * right-hand block.
     */
    int column = 29;

    public BottomView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        // Counting happens only here, so new draws added to the list later are not shown until a
        // new view is built.
        initNum();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        initNum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // getSize scales against this value, so it must be set before the text size below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setColor(color.getElePoneBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        canvas.drawLine(0, gridHeight, viewWidth, gridHeight, paint);
        // These four lines outline the row; the two vertical ones close its left and right ends.
        canvas.drawLine(0, 0, 0, gridHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, gridHeight, paint);

        for (int i = 0; i < 12; i++) {
            // For i from 0 to 11 this draws boundaries at columns 2 to 13, enclosing 11 cells. The
            // second call draws them at columns 16 to 27.
            canvas.drawLine((i + 2) * gridWidth, 0, (i + 2) * gridWidth, gridHeight, paint);
            canvas.drawLine((i + 2 + column / 2) * gridWidth, 0, (i + 2 + column / 2) * gridWidth, gridHeight, paint);
        }

        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getBottomTv());
        paint.setTextSize(getSize(22));
        // The label cell spans the first two columns and the full row height.
        RectF rectF1 = new RectF(0, 0, gridWidth * 2, viewHeight);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the text vertically. Example: with the rect from 0 to 32, font top -20 and
        // bottom 5, the baseline is (32 + 20 - 5) / 2 = 23.5.
        float baseline = (rectF1.bottom + rectF1.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        canvas.drawText("次", rectF1.centerX(), baseline, paint);
        // Ball i + 1's five-position count goes in column i + 2 and its first-three count in
        // column i + 16. For example, ball 1 uses cells 2–3 and 16–17.
        for (int i = 0; i < nums.length; i++) {
            RectF rect = new RectF((i + 2) * gridWidth, 0, (i + 3) * gridWidth, gridHeight);
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            float baseline1 = (rect.bottom + rect.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rect.centerX(), baseline1, paint);

            RectF rectF = new RectF((i + 2 + column / 2) * gridWidth, 0, (i + 3 + column / 2) * gridWidth, gridHeight);
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            float baseline2 = (rectF.bottom + rectF.top - fontMetricsInt2.bottom - fontMetricsInt2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums1[i] + "", rectF.centerX(), baseline2, paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Example: width 1450 gives gridWidth 50 and gridHeight about 32.2. The row height follows
        // the width, not the parent's height spec.
        gridWidth = viewWidth / (column);
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        // The view is one row tall whatever height the parent offered.
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    private void initNum() {
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
        // Today's date as six digits, compared below with the first six characters of each issue
        // number.
        String datestr = simpleDateFormat.format(date);

        for (BallBean.ListBean bean : list) {
            // Only draws whose issue number starts with today's date are counted. substring needs
            // issue numbers of at least six characters, or it throws.
            if (datestr.equals(bean.getIssueNumber().substring(0, 6))) {
                // Position 1 adds to both tallies; a value outside 1–11 matches no case and is not
                // counted.
                switch (bean.getNo1()) {
                    case 1:
                        count1++;
                        frontCount1++;
                        break;
                    case 2:
                        count2++;
                        frontCount2++;
                        break;
                    case 3:
                        count3++;
                        frontCount3++;
                        break;
                    case 4:
                        count4++;
                        frontCount4++;
                        break;
                    case 5:
                        count5++;
                        frontCount5++;
                        break;
                    case 6:
                        count6++;
                        frontCount6++;
                        break;
                    case 7:
                        count7++;
                        frontCount7++;
                        break;
                    case 8:
                        count8++;
                        frontCount8++;
                        break;
                    case 9:
                        count9++;
                        frontCount9++;
                        break;
                    case 10:
                        count10++;
                        frontCount10++;
                        break;
                    case 11:
                        count11++;
                        frontCount11++;
                        break;
                }

                // Position 2 adds to both tallies, the same way as position 1.
                switch (bean.getNo2()) {
                    case 1:
                        count1++;
                        frontCount1++;
                        break;
                    case 2:
                        count2++;
                        frontCount2++;
                        break;
                    case 3:
                        count3++;
                        frontCount3++;
                        break;
                    case 4:
                        count4++;
                        frontCount4++;
                        break;
                    case 5:
                        count5++;
                        frontCount5++;
                        break;
                    case 6:
                        count6++;
                        frontCount6++;
                        break;
                    case 7:
                        count7++;
                        frontCount7++;
                        break;
                    case 8:
                        count8++;
                        frontCount8++;
                        break;
                    case 9:
                        count9++;
                        frontCount9++;
                        break;
                    case 10:
                        count10++;
                        frontCount10++;
                        break;
                    case 11:
                        count11++;
                        frontCount11++;
                        break;
                }

                // Position 3 is the last position that also adds to the first-three tally.
                switch (bean.getNo3()) {
                    case 1:
                        count1++;
                        frontCount1++;
                        break;
                    case 2:
                        count2++;
                        frontCount2++;
                        break;
                    case 3:
                        count3++;
                        frontCount3++;
                        break;
                    case 4:
                        count4++;
                        frontCount4++;
                        break;
                    case 5:
                        count5++;
                        frontCount5++;
                        break;
                    case 6:
                        count6++;
                        frontCount6++;
                        break;
                    case 7:
                        count7++;
                        frontCount7++;
                        break;
                    case 8:
                        count8++;
                        frontCount8++;
                        break;
                    case 9:
                        count9++;
                        frontCount9++;
                        break;
                    case 10:
                        count10++;
                        frontCount10++;
                        break;
                    case 11:
                        count11++;
                        frontCount11++;
                        break;
                }

                // Positions 4 and 5 add only to the five-position tally. Example: a draw of 3, 7,
                // 1, 9, 11 raises count for all five balls but frontCount only for 3, 7 and 1.
                switch (bean.getNo4()) {
                    case 1:
                        count1++;
                        break;
                    case 2:
                        count2++;
                        break;
                    case 3:
                        count3++;
                        break;
                    case 4:
                        count4++;
                        break;
                    case 5:
                        count5++;
                        break;
                    case 6:
                        count6++;
                        break;
                    case 7:
                        count7++;
                        break;
                    case 8:
                        count8++;
                        break;
                    case 9:
                        count9++;
                        break;
                    case 10:
                        count10++;
                        break;
                    case 11:
                        count11++;
                        break;
                }

                switch (bean.getNo5()) {
                    case 1:
                        count1++;
                        break;
                    case 2:
                        count2++;
                        break;
                    case 3:
                        count3++;
                        break;
                    case 4:
                        count4++;
                        break;
                    case 5:
                        count5++;
                        break;
                    case 6:
                        count6++;
                        break;
                    case 7:
                        count7++;
                        break;
                    case 8:
                        count8++;
                        break;
                    case 9:
                        count9++;
                        break;
                    case 10:
                        count10++;
                        break;
                    case 11:
                        count11++;
                        break;
                }

            }
            // This copy runs after every list entry, matched or not, so the arrays hold the final
            // totals once the loop ends. An empty list leaves them all zero.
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
        }
    }

    private void setUp() {
        // Needs the context to be a TrendActivity. Skins 1–5 each pick a colour singleton; any
        // other value keeps the previous color, which is null before the first match.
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

    private float getSize(int size) {
        // The result is truncated by integer division and never drops below 11. For example, size
        // 22 with screenWidth 300 gives 6, so 11 is returned instead.
        int result = (size * screenWidth) / 1080;
        if (result < 10) {
            return 11.0f;
        } else {
            return (size * screenWidth) / 1080;
        }
    }
}
