/*
 * Draws a one-row statistics strip for an 11-number draw table. At construction it scans the
 * shared draw list for entries whose issue number starts with today's yyMMdd date. It tallies how
 * often each number 1–11 came up in the first, second and third positions, and across all five
 * positions. onMeasure sizes the strip from its width alone: 120 grid units wide and one grid row
 * high. onDraw picks a color set from the hosting TrendActivity's skin, draws the column lines and
 * writes the four tallies plus a six-character caption into fixed grid cells; the tallies are
 * computed only in the constructors, so a view shows the list as it was when it was built.
 */
package com.fentero.lotterytelevision.view.eleven5.style8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MainBottomView extends View {
    /**
     * Skin index read from TrendActivity in setUp; the values 1 to 5 select the black, green,
     * blue, white and pink color managers.
     */
    int colorSkin = 1;
    /**
     * Per-number counters. firstNCount, secondNCount and thirdNCount count how often number N was
     * drawn in position 1, 2 or 3 today. totalOneCountN counts it across positions 1 to 5, so each
     * of today's draws adds one to a total for every position holding a number from 1 to 11.
     */
    int first1Count;
    int second1Count;
    int third1Count;
    int totalOneCount1;

    int first2Count;
    int second2Count;
    int third2Count;
    int totalOneCount2;

    int first3Count;
    int second3Count;
    int third3Count;
    int totalOneCount3;

    int first4Count;
    int second4Count;
    int third4Count;
    int totalOneCount4;

    int first5Count;
    int second5Count;
    int third5Count;
    int totalOneCount5;

    int first6Count;
    int second6Count;
    int third6Count;
    int totalOneCount6;

    int first7Count;
    int second7Count;
    int third7Count;
    int totalOneCount7;

    int first8Count;
    int second8Count;
    int third8Count;
    int totalOneCount8;

    int first9Count;
    int second9Count;
    int third9Count;
    int totalOneCount9;

    int first10Count;
    int second10Count;
    int third10Count;
    int totalOneCount10;

    int first11Count;
    int second11Count;
    int third11Count;
    int totalOneCount11;
    /**
     * Column arrays read by onDraw, with index i holding the count for number i+1: num1 to num3
     * mirror the first, second and third position counters, and num4 holds the five-position
     * totals.
     */
    int[] num1 = new int[11];
    int[] num2 = new int[11];
    int[] num3 = new int[11];
    int[] num4 = new int[11];

    /**
     * Caption characters, drawn one per 3-unit cell across the leftmost 18 grid units.
     */
    String[] labels = {"当", "天", "出", "现", "次", "数"};
    /**
     * viewHeight and gridHeight always end up equal, both set to viewWidth / 45 in onMeasure.
     */
    float viewHeight;
    float viewWidth;
    /**
     * Filled in onDraw from the display's height, not its width, and used only by getSize to scale
     * the text.
     */
    int screenWidth;
    float gridWidth;
    float gridHeight;
    Context context;
    ColorManager color;
    /**
     * Field initializers run before the constructor body, so this list is already set when initNum
     * iterates it.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    CanvasUtil canvasUtil;
    /**
     * Looked up once at construction; onDraw reads the display size through it, so it must be
     * non-null by the first draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);


    public MainBottomView(Context context) {
        super(context);
        this.context = context;
        initNum();

    }

    public MainBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNum();

    }

    /**
     * Tallies today's draws into the counters and arrays. For a matching draw 3, 7, 1, 9, 11,
     * first3Count, second7Count and third1Count each rise by one, and so do the totals for 3, 7,
     * 1, 9 and 11. The date string has six characters, matching the substring taken from each
     * issue number.
     */
    private void initNum() {
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
        String currentDay = simpleDateFormat.format(date);
        for (BallBean.ListBean listBean : list) {
            // Requires every issue number to have at least six characters, since substring throws
            // otherwise; entries from other days are skipped entirely.
            if (listBean.getIssueNumber().substring(0, 6).equals(currentDay)) {
                // A number outside 1–11 matches no case and adds nothing, here and in the four
                // switches below.
                switch (listBean.getNo1()) {
                    case 1:
                        first1Count++;
                        totalOneCount1++;
                        break;
                    case 2:
                        first2Count++;
                        totalOneCount2++;
                        break;
                    case 3:
                        first3Count++;
                        totalOneCount3++;
                        break;
                    case 4:
                        first4Count++;
                        totalOneCount4++;
                        break;
                    case 5:
                        first5Count++;
                        totalOneCount5++;
                        break;
                    case 6:
                        first6Count++;
                        totalOneCount6++;
                        break;
                    case 7:
                        first7Count++;
                        totalOneCount7++;
                        break;
                    case 8:
                        first8Count++;
                        totalOneCount8++;
                        break;
                    case 9:
                        first9Count++;
                        totalOneCount9++;
                        break;
                    case 10:
                        first10Count++;
                        totalOneCount10++;
                        break;
                    case 11:
                        first11Count++;
                        totalOneCount11++;
                        break;
                }
                switch (listBean.getNo2()) {
                    case 1:
                        second1Count++;
                        totalOneCount1++;
                        break;
                    case 2:
                        second2Count++;
                        totalOneCount2++;
                        break;
                    case 3:
                        second3Count++;
                        totalOneCount3++;
                        break;
                    case 4:
                        second4Count++;
                        totalOneCount4++;
                        break;
                    case 5:
                        second5Count++;
                        totalOneCount5++;
                        break;
                    case 6:
                        second6Count++;
                        totalOneCount6++;
                        break;
                    case 7:
                        second7Count++;
                        totalOneCount7++;
                        break;
                    case 8:
                        second8Count++;
                        totalOneCount8++;
                        break;
                    case 9:
                        second9Count++;
                        totalOneCount9++;
                        break;
                    case 10:
                        second10Count++;
                        totalOneCount10++;
                        break;
                    case 11:
                        second11Count++;
                        totalOneCount11++;
                        break;
                }
                switch (listBean.getNo3()) {
                    case 1:
                        third1Count++;
                        totalOneCount1++;
                        break;
                    case 2:
                        third2Count++;
                        totalOneCount2++;
                        break;
                    case 3:
                        third3Count++;
                        totalOneCount3++;
                        break;
                    case 4:
                        third4Count++;
                        totalOneCount4++;
                        break;
                    case 5:
                        third5Count++;
                        totalOneCount5++;
                        break;
                    case 6:
                        third6Count++;
                        totalOneCount6++;
                        break;
                    case 7:
                        third7Count++;
                        totalOneCount7++;
                        break;
                    case 8:
                        third8Count++;
                        totalOneCount8++;
                        break;
                    case 9:
                        third9Count++;
                        totalOneCount9++;
                        break;
                    case 10:
                        third10Count++;
                        totalOneCount10++;
                        break;
                    case 11:
                        third11Count++;
                        totalOneCount11++;
                        break;
                }
                // Positions 4 and 5 feed only the totals; there are no per-position counters for
                // them.
                switch (listBean.getNo4()) {
                    case 1:
                        totalOneCount1++;
                        break;
                    case 2:
                        totalOneCount2++;
                        break;
                    case 3:
                        totalOneCount3++;
                        break;
                    case 4:
                        totalOneCount4++;
                        break;
                    case 5:
                        totalOneCount5++;
                        break;
                    case 6:
                        totalOneCount6++;
                        break;
                    case 7:
                        totalOneCount7++;
                        break;
                    case 8:
                        totalOneCount8++;
                        break;
                    case 9:
                        totalOneCount9++;
                        break;
                    case 10:
                        totalOneCount10++;
                        break;
                    case 11:
                        totalOneCount11++;
                        break;
                }
                switch (listBean.getNo5()) {
                    case 1:
                        totalOneCount1++;
                        break;
                    case 2:
                        totalOneCount2++;
                        break;
                    case 3:
                        totalOneCount3++;
                        break;
                    case 4:
                        totalOneCount4++;
                        break;
                    case 5:
                        totalOneCount5++;
                        break;
                    case 6:
                        totalOneCount6++;
                        break;
                    case 7:
                        totalOneCount7++;
                        break;
                    case 8:
                        totalOneCount8++;
                        break;
                    case 9:
                        totalOneCount9++;
                        break;

                    case 10:
                        totalOneCount10++;
                        break;
                    case 11:
                        totalOneCount11++;
                        break;

                }

                // The arrays are rewritten after every matching entry, so once the loop ends they
                // hold the final tallies; with no draw today they stay all zero.
                num1[0] = first1Count;
                num1[1] = first2Count;
                num1[2] = first3Count;
                num1[3] = first4Count;
                num1[4] = first5Count;
                num1[5] = first6Count;
                num1[6] = first7Count;
                num1[7] = first8Count;
                num1[8] = first9Count;
                num1[9] = first10Count;
                num1[10] = first11Count;

                num2[0] = second1Count;
                num2[1] = second2Count;
                num2[2] = second3Count;
                num2[3] = second4Count;
                num2[4] = second5Count;
                num2[5] = second6Count;
                num2[6] = second7Count;
                num2[7] = second8Count;
                num2[8] = second9Count;
                num2[9] = second10Count;
                num2[10] = second11Count;

                num3[0] = third1Count;
                num3[1] = third2Count;
                num3[2] = third3Count;
                num3[3] = third4Count;
                num3[4] = third5Count;
                num3[5] = third6Count;
                num3[6] = third7Count;
                num3[7] = third8Count;
                num3[8] = third9Count;
                num3[9] = third10Count;
                num3[10] = third11Count;

                num4[0] = totalOneCount1;
                num4[1] = totalOneCount2;
                num4[2] = totalOneCount3;
                num4[3] = totalOneCount4;
                num4[4] = totalOneCount5;
                num4[5] = totalOneCount6;
                num4[6] = totalOneCount7;
                num4[7] = totalOneCount8;
                num4[8] = totalOneCount9;
                num4[9] = totalOneCount10;
                num4[10] = totalOneCount11;

            }
        }
    }


    /**
     * Draws in layers: background, plain column lines, heavier group borders, then the numbers and
     * the caption on top. setUp must run before any color is read, and screenWidth must be set
     * before getSize uses it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // Assigned before getSize is called, because getSize scales by this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        // Adds anti-aliasing and bitmap filtering to everything drawn on this canvas, including
        // the text drawn through CanvasUtil.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(color.getBottomBg());

        // Background fills one grid row, the full height set in onMeasure.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        paint.setColor(color.getfBHengX());


        // Lines at 0, 3, 6, 9, 12 and 15 units bound the caption cells; the line at 18 comes from
        // the next loop.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(3 * i * gridWidth, 0, 3 * i * gridWidth, viewHeight, paint);
        }

        // Lines at 18, 20, …, 82 units split the span from 18 to 84 into 33 two-unit cells, three
        // groups of 11 for positions 1, 2 and 3.
        for (int i = 0; i < 33; i++) {
            canvas.drawLine((i * 2 + 18) * gridWidth, 0, (i * 2 + 18) * gridWidth, viewHeight, paint);
        }

        // Lines at 84, 87, …, 117 units bound the 11 three-unit cells for the totals.
        for (int i = 0; i < 12; i++) {
            canvas.drawLine((i * 3 + 84) * gridWidth, 0, (i * 3 + 84) * gridWidth, viewHeight, paint);
        }

        // Group borders are redrawn in a second color over the plain lines. With viewWidth 1920,
        // gridWidth is 16, so the 18-unit border falls at x = 288.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, viewHeight, paint);
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, viewHeight, paint);
        canvas.drawLine(gridWidth * 18, 0, gridWidth * 18, viewHeight, paint);
        canvas.drawLine(gridWidth * 40, 0, gridWidth * 40, viewHeight, paint);
        canvas.drawLine(gridWidth * 62, 0, gridWidth * 62, viewHeight, paint);
        canvas.drawLine(gridWidth * 84, 0, gridWidth * 84, viewHeight, paint);

        // This is 117 units from the left, closing the last totals cell; the final 3 units carry
        // no text.
        canvas.drawLine(viewWidth - gridWidth * 3, 0, viewWidth - gridWidth * 3, viewHeight, paint);

        // Paint.setLetterSpacing exists only from API level 21, so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(-0.1F);
        }
        paint.setColor(color.getBottomTv());
        for (int i = 0; i < 11; i++) {
            // Cell i holds number i+1 and spans units 18+2i to 20+2i; number 11 (i = 10) lands in
            // units 38 to 40.
            canvasUtil.drawText((i * 2 + 18) * gridWidth, 0, (i * 2 + 20) * gridWidth, gridHeight, num1[i] + "", paint);
        }
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText((i * 2 + 40) * gridWidth, 0, (i * 2 + 42) * gridWidth, gridHeight, num2[i] + "", paint);
        }
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText((i * 2 + 62) * gridWidth, 0, (i * 2 + 64) * gridWidth, gridHeight, num3[i] + "", paint);
        }
        for (int i = 0; i < 11; i++) {
            // Totals cells are three units wide; number 11 (i = 10) spans units 114 to 117.
            canvasUtil.drawText((i * 3 + 84) * gridWidth, 0, (i * 3 + 87) * gridWidth, gridHeight, num4[i] + "", paint);
        }
        for (int i = 0; i < 6; i++) {
            // Caption cell i spans units 3i to 3i+3, so the six characters fill units 0 to 18.
            canvasUtil.drawText(3 * i * gridWidth, 0, 3 * (i + 1) * gridWidth, gridHeight, labels[i], paint);
        }
    }

    /**
     * Ignores the height spec and derives both sizes from the measured width. With width 1920,
     * gridWidth is 16 and gridHeight about 42.67, so the int cast gives a measured height of 42.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 120;

        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;


        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * set colorSkin
     */
    private void setUp() {
        // Casts the context, so this view only works inside a TrendActivity. A skin value outside
        // 1–5 matches no case and leaves color as it was.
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
     * Uses integer arithmetic scaled to a 1080 reference. For size 23, a value of 720 gives 23 *
     * 720 / 1080 = 15, while 400 gives 9200 / 1080 = 8, which is under 10, so 11 is returned.
     */
    private float getSize(int size) {
        // 如果TextView 设置的字体过小 字号跟随手机尺寸等比例放大
        return size * screenWidth / 1080 < 10 ? (float) 11 : size * screenWidth / 1080;
    }
}
