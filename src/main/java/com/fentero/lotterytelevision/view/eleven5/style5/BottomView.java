/*
 * Draws a one-row footer that shows, for each number 1 to 11, how often it appeared in today's
 * draws. The constructors tally the shared draw list once into two arrays: nums counts all five
 * positions and nums1 counts only the first three. onDraw then lays those totals onto a 29-column
 * grid whose cell size onMeasure derives from the measured width. Colours come from a skin manager
 * picked on each draw from the hosting activity's colorSkin, and text size scales with a display
 * dimension read from the home-page activity.
 */
package com.fentero.lotterytelevision.view.eleven5.style5;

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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {
    Context context;
    /**
     * Set in onMeasure: gridWidth is one of 29 columns, gridHeight is width/45, and viewHeight
     * equals gridHeight, so onDraw relies on a measure pass having run first.
     */
    float viewWidth, viewHeight, gridWidth, gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Per-number tallies over all five drawn positions of today's issues; written only by initNum.
     */
    int ball1Count, ball2Count, ball3Count, ball4Count, ball5Count, ball6Count,
            ball7Count, ball8Count, ball9Count, ball10Count, ball11Count;
    /**
     * Per-number tallies over only the first three positions, so each one is never larger than the
     * matching ballNCount.
     */
    int ball1FrontCount, ball2FrontCount, ball3FrontCount, ball4FrontCount, ball5FrontCount, ball6FrontCount,
            ball7FrontCount, ball8FrontCount, ball9FrontCount, ball10FrontCount, ball11FrontCount;
    /**
     * Read when the view is constructed, before the constructor body runs initNum; later changes
     * to the manager's list do not reach the counts.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Looked up once at construction; onDraw uses it to read the default display's height for text
     * scaling.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height, assigned in onDraw; getSize scales text against it.
     */
    int screenWidth;
    ColorManager color;
    int colorSkin = 1;
    /**
     * nums[i] holds the all-position count of number i+1 and nums1[i] the first-three count,
     * copied from the scalar tallies at the end of initNum.
     */
    int[] nums = new int[11];
    int[] nums1 = new int[11];
    int column = 29;

    public BottomView(Context context) {
        super(context);
        this.context = context;
        // Counting happens here and not in onDraw, so every redraw shows the same totals until a
        // new view is created.
        initNum();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-reads the skin on each draw, so a colour change in the activity shows on the next
        // invalidate.
        setUp();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint textPaint = new Paint();
        textPaint.setColor(color.getElePoneBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, textPaint);

        textPaint.setColor(color.getfBHengX());
        // Top and bottom borders of the single row, then the left and right edges.
        canvas.drawLine(0, 0, viewWidth, 0, textPaint);
        canvas.drawLine(0, gridHeight, viewWidth, gridHeight, textPaint);

        canvas.drawLine(0, 0, 0, gridHeight, textPaint);
        canvas.drawLine(viewWidth, 0, viewWidth, gridHeight, textPaint);

        // Each pass draws two column separators. i from 0 to 11 gives x at 2..13 grid widths for
        // the all-position block and at 16..27 for the first-three block, so 12 lines bound 11
        // cells each. The spans 13–16 and 27–29 stay as empty cells.
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(gridWidth * (2 + i), 0, gridWidth * (2 + i), gridHeight, textPaint);
            canvas.drawLine(gridWidth * (16 + i), 0, gridWidth * (16 + i), gridHeight, textPaint);
        }

        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(color.getBottomTv());
        textPaint.setTextSize(getSize(22));
        RectF textRegion = new RectF(0, 0, gridWidth * 2, viewHeight);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Centres text vertically: FontMetricsInt.top is negative and bottom positive, so for a
        // region from 0 to 40 with top -20 and bottom 6 the baseline is (40 + 0 - 6 + 20) / 2 =
        // 27.
        float baseline = (textRegion.bottom + textRegion.top - fm.bottom - fm.top) / 2;

        // Row label covering the first two grid columns.
        canvas.drawText("次", textRegion.centerX(), baseline, textPaint);

        for (int i = 0; i < 11; i++) {
            // Cell for number i+1 in the all-position block, columns 2 to 12.
            RectF textRegion1 = new RectF(gridWidth * (2 + i), 0, gridWidth * (2 + i + 1), gridHeight);
            Paint.FontMetricsInt fm1 = textPaint.getFontMetricsInt();
            float baseline1 = (textRegion1.bottom + textRegion1.top - fm1.bottom - fm1.top) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", textRegion1.centerX(), baseline1, textPaint);


            // The same number's cell in the first-three block, 14 columns further right (16 to
            // 26).
            RectF textRegion2 = new RectF(gridWidth * (16 + i), 0, gridWidth * (16 + i + 1), gridHeight);
            Paint.FontMetricsInt fm2 = textPaint.getFontMetricsInt();
            float baseline2 = (textRegion2.bottom + textRegion2.top - fm2.bottom - fm2.top) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums1[i] + "", textRegion2.centerX(), baseline2, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the measured width is kept; the height is forced to one grid row whatever the
        // height spec says. For a 1920-px width, gridWidth is about 66.2 and gridHeight about
        // 42.7, and the view is set to 42 px tall after the int cast.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 29;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Keeps only today's issues by comparing each issue number's first six characters with the
     * current date formatted as yyMMdd. An issue number shorter than six characters makes
     * substring throw.
     */
    private void initNum() {
        Date now = new Date();
        Calendar nowTime = new GregorianCalendar();
        nowTime.setTime(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String date = sdf.format(now);
        // Only today's issues: all five positions go into ballNCount, the first three also into ballNFrontCount
        for (BallBean.ListBean ballBean : list) {
            if (date.equals(ballBean.getIssueNumber().substring(0, 6))) {
                // Values outside 1..11 match no case and are not counted. Example: an issue drawn
                // as 3, 7, 11, 1, 3 adds 2 to ball3Count but only 1 to ball3FrontCount, 1 to both
                // ball7 and ball11 tallies, and 1 to ball1Count alone.
                switch (ballBean.getNo1()) {
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
                        break;
                    case 6:
                        ball6Count++;
                        ball6FrontCount++;
                        break;
                    case 7:
                        ball7Count++;
                        ball7FrontCount++;
                        break;
                    case 8:
                        ball8Count++;
                        ball8FrontCount++;
                        break;
                    case 9:
                        ball9Count++;
                        ball9FrontCount++;
                        break;
                    case 10:
                        ball10Count++;
                        ball10FrontCount++;
                        break;
                    case 11:
                        ball11Count++;
                        ball11FrontCount++;
                        break;

                }

                switch (ballBean.getNo2()) {
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
                        break;
                    case 6:
                        ball6Count++;
                        ball6FrontCount++;
                        break;
                    case 7:
                        ball7Count++;
                        ball7FrontCount++;
                        break;
                    case 8:
                        ball8Count++;
                        ball8FrontCount++;
                        break;
                    case 9:
                        ball9Count++;
                        ball9FrontCount++;
                        break;
                    case 10:
                        ball10Count++;
                        ball10FrontCount++;
                        break;
                    case 11:
                        ball11Count++;
                        ball11FrontCount++;
                        break;
                }

                switch (ballBean.getNo3()) {
                    case 1:
                        ball1Count++;
                        ball1FrontCount++;
                        break;
                    case 2:
                        ball2Count++;
                        ball2FrontCount++;
                        break;
                    case 3:
                        ball3Count++;
                        ball3FrontCount++;
                        break;
                    case 4:
                        ball4Count++;
                        ball4FrontCount++;
                        break;
                    case 5:
                        ball5Count++;
                        ball5FrontCount++;
                        break;
                    case 6:
                        ball6Count++;
                        ball6FrontCount++;
                        break;
                    case 7:
                        ball7Count++;
                        ball7FrontCount++;
                        break;
                    case 8:
                        ball8Count++;
                        ball8FrontCount++;
                        break;
                    case 9:
                        ball9Count++;
                        ball9FrontCount++;
                        break;
                    case 10:
                        ball10Count++;
                        ball10FrontCount++;
                        break;
                    case 11:
                        ball11Count++;
                        ball11FrontCount++;
                        break;
                }

                // Fourth and fifth positions feed only the all-position tallies.
                switch (ballBean.getNo4()) {
                    case 1:
                        ball1Count++;
                        break;
                    case 2:
                        ball2Count++;
                        break;
                    case 3:
                        ball3Count++;
                        break;
                    case 4:
                        ball4Count++;
                        break;
                    case 5:
                        ball5Count++;
                        break;
                    case 6:
                        ball6Count++;
                        break;
                    case 7:
                        ball7Count++;
                        break;
                    case 8:
                        ball8Count++;
                        break;
                    case 9:
                        ball9Count++;
                        break;
                    case 10:
                        ball10Count++;
                        break;
                    case 11:
                        ball11Count++;
                        break;
                }
                switch (ballBean.getNo5()) {
                    case 1:
                        ball1Count++;
                        break;
                    case 2:
                        ball2Count++;
                        break;
                    case 3:
                        ball3Count++;
                        break;
                    case 4:
                        ball4Count++;
                        break;
                    case 5:
                        ball5Count++;
                        break;
                    case 6:
                        ball6Count++;
                        break;
                    case 7:
                        ball7Count++;
                        break;
                    case 8:
                        ball8Count++;
                        break;
                    case 9:
                        ball9Count++;
                        break;
                    case 10:
                        ball10Count++;
                        break;
                    case 11:
                        ball11Count++;
                        break;
                }
            }
        }

        // Copies the tallies into arrays indexed by number minus one so onDraw can loop over them.
        nums[0] = ball1Count;
        nums[1] = ball2Count;
        nums[2] = ball3Count;
        nums[3] = ball4Count;
        nums[4] = ball5Count;
        nums[5] = ball6Count;
        nums[6] = ball7Count;
        nums[7] = ball8Count;
        nums[8] = ball9Count;
        nums[9] = ball10Count;
        nums[10] = ball11Count;

        nums1[0] = ball1FrontCount;
        nums1[1] = ball2FrontCount;
        nums1[2] = ball3FrontCount;
        nums1[3] = ball4FrontCount;
        nums1[4] = ball5FrontCount;
        nums1[5] = ball6FrontCount;
        nums1[6] = ball7FrontCount;
        nums1[7] = ball8FrontCount;
        nums1[8] = ball9FrontCount;
        nums1[9] = ball10FrontCount;
        nums1[10] = ball11FrontCount;
    }

    private void setUp() {
        // The view's context must be a TrendActivity, or the cast throws. A colorSkin outside 1..5
        // matches no case and leaves color as it was.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1:
                color = BlackColorManager.getInstance(); //黑色
                break;
            case 2:
                color = GreenColorManager.getInstance(); //绿色
                break;
            case 3:
                color = BlueColorManager.getInstance(); //蓝色
                break;
            case 4:
                color = WhiteColorManager.getInstance(); //白色
                break;
            case 5:
                color = PinkColorManager.getInstance(); //粉色
                break;
        }
    }

    private float getSize(int num) {
        // Uses integer arithmetic. With a display dimension of 1080, getSize(22) gives 22. With
        // 400, 22*400/1080 truncates to 8, which is below 10, so 11 is returned instead.
        if (num * screenWidth / 1080 < 10)
            return 11;
        else
            return num * screenWidth / 1080;
    }
}
