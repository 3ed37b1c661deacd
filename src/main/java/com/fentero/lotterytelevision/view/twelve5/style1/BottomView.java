/*
 * Shows a one-row table of how often each number from 1 to 12 has been drawn in today's issues,
 * below a trend display. The counts are built once, when the view is constructed, from the shared
 * ball list, and are not recomputed when the view redraws. onMeasure fixes the cell size from the
 * measured width. On each draw, setUp picks the colour scheme from the hosting TrendActivity
 * before anything is painted. The row has a label cell, then a block of twelve cells counting all
 * five positions, a gap, and a second block of twelve cells counting only the first three
 * positions.
 */
package com.fentero.lotterytelevision.view.twelve5.style1;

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
 * A custom View that expects its Context to be a TrendActivity, since setUp casts it without a
 * check.
 */
public class BottomView extends View {
    /**
     * Geometry set in onMeasure: one cell is viewWidth/30 wide and viewWidth/45 high, and the
     * whole view is exactly one cell high.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Each countX field totals how often number X appeared in positions 1 to 5 of today's issues,
     * and each frontCountX totals positions 1 to 3 only; initNum fills them and copies them into
     * nums and frontNums.
     */
    int countOne;
    int frontCountOne;
    int countTwo;
    int frontCountTwo;
    int countThree;
    int frontCountThree;
    int countFour;
    int frontCountFour;
    int countFive;
    int frontCountFive;
    int countSix;
    int frontCountSix;
    int countSeven;
    int frontCountSeven;
    int countEight;
    int frontCountEight;
    int countNine;
    int frontCountNine;
    int countTen;
    int frontCountTen;
    int countEleven;
    int frontCountEleven;
    int countTwelve;
    int frontCountTwelve;
    /**
     * Despite the name, onDraw fills this from the display height, and getSize scales the text
     * against it relative to 1080.
     */
    int screenWidth;
    Context context;
    /**
     * Selects the colour manager in setUp; it is overwritten from the activity on every draw, so
     * the default of 1 never takes effect on its own.
     */
    int colorSkin = 1;
    ColorManager color;
    /**
     * Field initializers run before the constructor bodies, so this list is already loaded when
     * initNum reads it.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Looked up once, when the view is created, and used on every draw to read the display height.
     */
    HomePageActivity mainActivity = ((HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class));
    /**
     * Index 0 holds the count for number 1 and index 11 the count for number 12; frontNums uses
     * the same layout for positions 1 to 3.
     */
    int[] nums = new int[12];
    int[] frontNums = new int[12];
    /**
     * Both constructors compute the counts right away, so a view created before today's data is
     * loaded shows whatever the list held at that moment.
     */
    public BottomView(Context context) {
        super(context);
        this.context = context;
        initNum();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNum();
    }

    /**
     * Draws the background, the grid lines, the label cell and the 24 count cells, using the cell
     * sizes from onMeasure and the colours chosen by setUp.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run first, because every colour below is read from the manager that setUp assigns.
        setUp();
        // Must be set before getSize is called below; until then it is 0, and getSize would return
        // 11.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setColor(color.getElePoneBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        // The label drawn below keeps this line colour, because the text colour changes only after
        // the label is drawn.
        paint.setColor(color.getfBHengX());
        // Top and bottom borders
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        canvas.drawLine(0, gridHeight, viewWidth, gridHeight, paint);
        // Left and right borders
        canvas.drawLine(0, 0, 0, gridHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, gridHeight, paint);
        // The loop runs 13 times, giving separators at 1 to 13 and at 16 to 28 cell widths. With a
        // width of 1800, cells are 60 wide: the first block spans x 60 to 780 and the second spans
        // 960 to 1680, leaving an unmarked gap between them and two cells before the right border.
        for (int i = 0; i < 12 + 1; i++) {
            // Column separators of the first block
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), gridHeight, paint);
            // Column separators of the second block
            canvas.drawLine(gridWidth * (i + 16), 0, gridWidth * (i + 16), gridHeight, paint);

        }

        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // With a display height of 1080 this gives 22; with 480 it gives 11, because 22*480/1080
        // rounds down to 9, which is below 10.
        paint.setTextSize(getSize(22));
        // The label cell uses viewHeight, which onMeasure sets equal to gridHeight, so it lines up
        // with the count cells.
        RectF rectF1 = new RectF(0, 0, gridWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics1 = paint.getFontMetricsInt();
        // Baseline that centers the text vertically in the cell
        float baseline1 = (rectF1.bottom + rectF1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
        canvas.drawText("\u6b21\u6570", rectF1.centerX(), baseline1, paint);
        // The tighter spacing is applied only on API 21 or later, where setLetterSpacing exists,
        // and only after the label, so it affects the numbers alone.
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(-0.15f);
        }
        paint.setColor(color.getBottomTv());
        // Cell i of the first block spans grid columns i+1 to i+2 and shows nums[i]; the matching
        // cell of the second block spans columns i+16 to i+17 and shows frontNums[i].
        for (int i = 0; i < 12; i++) {
            RectF rectF = new RectF(gridWidth * (i + 1), 0, gridWidth * (i + 2), gridHeight);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            float baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", (rectF.centerX()), baseline, paint);

            RectF frectF = new RectF(gridWidth * (i + 16), 0, gridWidth * (i + 17), gridHeight);
            Paint.FontMetricsInt ffontMetrics = paint.getFontMetricsInt();
            float fbaseline = (frectF.bottom + frectF.top - ffontMetrics.bottom - ffontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(frontNums[i] + "", (frectF.centerX()), fbaseline, paint);
        }

    }

    /**
     * Takes the width the parent offers and derives the height from it, ignoring the height spec,
     * so the row keeps a 30:45 cell ratio at any width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Reads the skin number from the hosting TrendActivity on each call, so a skin change shows on
     * the next redraw. A value outside 1 to 5 keeps the previous manager, which is still null on
     * the first draw, and onDraw then fails when it reads the first colour.
     */
    private void setUp() {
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

    // Counts how often each number was drawn today: all five positions, and the first three only
    private void initNum() {
        // Builds today's date as yyMMdd in the device's default time zone, to match the first six
        // characters of an issue number.
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
        String dateNow = format.format(date);
        // An empty list leaves every count and both arrays at zero.
        for (BallBean.ListBean bean : list) {
            // Only issues whose number starts with today's date are counted. An issue number
            // shorter than six characters makes substring throw.
            if (dateNow.equals(bean.getIssueNumber().substring(0, 6))) {
                // Positions 1 to 3 increment both the total and the front counters; positions 4
                // and 5 below increment only the total. Values outside 1 to 12 match no case and
                // are ignored. Example: a draw of 3,5,3,7,1 adds 2 to the total for 3 and 1 each
                // for 5, 7 and 1; in the front counts it adds 2 for 3 and 1 for 5.
                switch (bean.getNo1()) {
                    case 1:
                        ++countOne;
                        ++frontCountOne;
                        break;
                    case 2:
                        ++countTwo;
                        ++frontCountTwo;
                        break;
                    case 3:
                        ++countThree;
                        ++frontCountThree;
                        break;
                    case 4:
                        ++countFour;
                        ++frontCountFour;
                        break;
                    case 5:
                        ++countFive;
                        ++frontCountFive;
                        break;
                    case 6:
                        ++countSix;
                        ++frontCountSix;
                        break;
                    case 7:
                        ++countSeven;
                        ++frontCountSeven;
                        break;
                    case 8:
                        ++countEight;
                        ++frontCountEight;
                        break;
                    case 9:
                        ++countNine;
                        ++frontCountNine;
                        break;
                    case 10:
                        ++countTen;
                        ++frontCountTen;
                        break;
                    case 11:
                        ++countEleven;
                        ++frontCountEleven;
                        break;
                    case 12:
                        ++countTwelve;
                        ++frontCountTwelve;
                        break;
                }
                switch (bean.getNo2()) {
                    case 1:
                        ++countOne;
                        ++frontCountOne;
                        break;
                    case 2:
                        ++countTwo;
                        ++frontCountTwo;
                        break;
                    case 3:
                        ++countThree;
                        ++frontCountThree;
                        break;
                    case 4:
                        ++countFour;
                        ++frontCountFour;
                        break;
                    case 5:
                        ++countFive;
                        ++frontCountFive;
                        break;
                    case 6:
                        ++countSix;
                        ++frontCountSix;
                        break;
                    case 7:
                        ++countSeven;
                        ++frontCountSeven;
                        break;
                    case 8:
                        ++countEight;
                        ++frontCountEight;
                        break;
                    case 9:
                        ++countNine;
                        ++frontCountNine;
                        break;
                    case 10:
                        ++countTen;
                        ++frontCountTen;
                        break;
                    case 11:
                        ++countEleven;
                        ++frontCountEleven;
                        break;
                    case 12:
                        ++countTwelve;
                        ++frontCountTwelve;
                        break;
                }
                switch (bean.getNo3()) {
                    case 1:
                        ++countOne;
                        ++frontCountOne;
                        break;
                    case 2:
                        ++countTwo;
                        ++frontCountTwo;
                        break;
                    case 3:
                        ++countThree;
                        ++frontCountThree;
                        break;
                    case 4:
                        ++countFour;
                        ++frontCountFour;
                        break;
                    case 5:
                        ++countFive;
                        ++frontCountFive;
                        break;
                    case 6:
                        ++countSix;
                        ++frontCountSix;
                        break;
                    case 7:
                        ++countSeven;
                        ++frontCountSeven;
                        break;
                    case 8:
                        ++countEight;
                        ++frontCountEight;
                        break;
                    case 9:
                        ++countNine;
                        ++frontCountNine;
                        break;
                    case 10:
                        ++countTen;
                        ++frontCountTen;
                        break;
                    case 11:
                        ++countEleven;
                        ++frontCountEleven;
                        break;
                    case 12:
                        ++countTwelve;
                        ++frontCountTwelve;
                        break;
                }
                // Positions 4 and 5 feed only the all-position counts shown in the first block.
                switch (bean.getNo4()) {
                    case 1:
                        ++countOne;
                        break;
                    case 2:
                        ++countTwo;
                        break;
                    case 3:
                        ++countThree;
                        break;
                    case 4:
                        ++countFour;
                        break;
                    case 5:
                        ++countFive;
                        break;
                    case 6:
                        ++countSix;
                        break;
                    case 7:
                        ++countSeven;
                        break;
                    case 8:
                        ++countEight;
                        break;
                    case 9:
                        ++countNine;
                        break;
                    case 10:
                        ++countTen;
                        break;
                    case 11:
                        ++countEleven;
                        break;
                    case 12:
                        ++countTwelve;
                        break;
                }
                switch (bean.getNo5()) {
                    case 1:
                        ++countOne;
                        break;
                    case 2:
                        ++countTwo;
                        break;
                    case 3:
                        ++countThree;
                        break;
                    case 4:
                        ++countFour;
                        break;
                    case 5:
                        ++countFive;
                        break;
                    case 6:
                        ++countSix;
                        break;
                    case 7:
                        ++countSeven;
                        break;
                    case 8:
                        ++countEight;
                        break;
                    case 9:
                        ++countNine;
                        break;
                    case 10:
                        ++countTen;
                        break;
                    case 11:
                        ++countEleven;
                        break;
                    case 12:
                        ++countTwelve;
                        break;
                }
            }
            // The arrays are refreshed after every bean, matching or not, so after the loop they
            // hold the final totals.
            nums[0] = countOne;
            nums[1] = countTwo;
            nums[2] = countThree;
            nums[3] = countFour;
            nums[4] = countFive;
            nums[5] = countSix;
            nums[6] = countSeven;
            nums[7] = countEight;
            nums[8] = countNine;
            nums[9] = countTen;
            nums[10] = countEleven;
            nums[11] = countTwelve;

            frontNums[0] = frontCountOne;
            frontNums[1] = frontCountTwo;
            frontNums[2] = frontCountThree;
            frontNums[3] = frontCountFour;
            frontNums[4] = frontCountFive;
            frontNums[5] = frontCountSix;
            frontNums[6] = frontCountSeven;
            frontNums[7] = frontCountEight;
            frontNums[8] = frontCountNine;
            frontNums[9] = frontCountTen;
            frontNums[10] = frontCountEleven;
            frontNums[11] = frontCountTwelve;
        }
    }


    // Scales the text size to the screen, falling back to 11 for very small results
    private float getSize(int size) {
        // Integer arithmetic truncates before the comparison; any result below 10 is replaced by
        // 11, and any other result is returned unchanged.
        if (size * screenWidth / 1080 < 10) {
            return 11;
        } else {
            return (size * screenWidth) / 1080;
        }
    }
}
