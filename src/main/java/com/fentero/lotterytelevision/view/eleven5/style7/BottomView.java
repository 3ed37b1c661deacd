/*
 * Draws the one-row footer of the 11选5 trend chart, showing how often each number 1 to 11 was
 * drawn today, counted over all five positions and over the first three positions only. The
 * constructors run initNums once to tally the shared draw list into nums and frontNums, and onDraw
 * only reads those arrays. On each draw, onDraw picks the skin palette via setUp and reads the
 * display height for font scaling. It then paints on a 30-column grid whose cell size onMeasure
 * derives from the measured width, the same grid TitleView uses, so the columns line up.
 */
package com.fentero.lotterytelevision.view.eleven5.style7;

import android.annotation.SuppressLint;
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 底部次数
 */
public class BottomView extends View {
    /**
     * 各号码今日出现次数（全部五位 / 前三位）
     */
    int hitsOne, frontHitsOne,
            hitsTwo, frontHitsTwo,
            hitsThree, frontHitsThree,
            hitsFour, frontHitsFour,
            hitsFive, frontHitsFive,
            hitsSix, frontHitsSix,
            hitsSeven, frontHitsSeven,
            hitsEight, frontHitsEight,
            hitsNine, frontHitsNine,
            hitsTen, frontHitsTen,
            hitsEleven, frontHitsEleven;
    CanvasUtil canvasUtil;
    /**
     * Skin palette assigned by setUp on every draw. All colours in onDraw come from it, and it
     * stays null until setUp has mapped a skin value from 1 to 5.
     */
    ColorManager color;
    /**
     * 开奖数据
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();

    /**
     * Overwritten from the hosting TrendActivity in setUp before it is read, so the initial 1 is
     * never used for drawing.
     */
    int colorSkin = 1;
    /**
     * Looked up once, when the view is constructed. onDraw dereferences it to reach the window
     * manager, so it must be non-null by the first draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    float viewWidth;
    float viewHeight;
    /**
     * 一个网格的宽高
     */
    float gridWidth;
    float gridHeight;
    // 次数数组
    int[] nums = new int[11];
    /**
     * Index i holds the count for number i+1: nums counts all five positions and frontNums counts
     * positions one to three. Both are filled at the end of initNums and drawn in columns 6–16 and
     * 18–28.
     */
    int[] frontNums = new int[11];
    Integer[] numsk = new Integer[5];

    /**
     * 列数
     */
    int column = 30;
    /**
     * Assigned the default display's height in onDraw before getSize is called. While it is still
     * 0, getSize returns 11.
     */
    int screenWidth;

    /**
     * Field initializers, including list, run after super() and before this body, so list is
     * already set when initNums reads it.
     */
    public BottomView(Context context) {
        super(context);
        this.context = context;
        initNums();
    }

    Context context;

    /**
     * Inflation constructor doing the same work. Because initNums runs only from the constructors,
     * the counts reflect the draw list as it was when the view was built.
     */
    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNums();
    }

    /**
     * Paints one grid row: background, column boundaries, the label cell in column 0 and the two
     * blocks of counts. setUp must precede the first colour lookup, and screenWidth must be set
     * before getSize is called for the text size.
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasUtil = new CanvasUtil(canvas);
        setUp();
        // The value stored is the display height, whatever the field's name. getSize scales fonts
        // against 1080 units of it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setColor(color.getBottomBg());
        // The background covers exactly one grid row, the full height set in onMeasure.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        paint.setColor(color.getfBHengX());
        // 画横向竖线
        for (int i = 0; i < column; i++) {

            // Marks the left edge of each of columns 0 to 29. The right edge at viewWidth is not
            // drawn by this loop.
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        // 画竖向横线
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // These heavier lines split the groups the header names: column 0, columns 1–3, 4–5, 6–16,
        // column 17, columns 18–28 and column 29. Their length is the row height times the number
        // of draws in list.
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 17, 0, gridWidth * 17, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 18, 0, gridWidth * 18, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 29, 0, gridWidth * 29, gridHeight * list.size(), paint);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        // With screenWidth 1080 this gives 1080*23/1080 = 23 px. With 400 it gives 9200/1080 = 8,
        // which is below 10, so the size becomes 11.
        paint.setTextSize(getSize(23));
        RectF rectDetails = new RectF(0, 0, gridWidth, gridHeight);
        Paint.FontMetricsInt detailsFontMetricsInt = paint.getFontMetricsInt();
        // Baseline that centres text vertically: top + (height − bottom − top)/2, where the
        // metrics' top is negative. For example, height 40, top −22 and bottom 6 give (40 − 6 +
        // 22)/2 = 28.
        float detailsTextOffsetY = rectDetails.top + (rectDetails.bottom - rectDetails.top - detailsFontMetricsInt.bottom - detailsFontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getBottomTv());
        // Label for the count row, in column 0.
        canvas.drawText("次", rectDetails.centerX(), detailsTextOffsetY, paint);
        // Column i+6 shows nums[i] and column i+18 shows frontNums[i]. So number 1 lands in
        // columns 6 and 18, and number 11 in columns 16 and 28, matching TitleView's labels.
        for (int i = 0; i < 11; i++) {
            // 画开奖球号的次数
            RectF rectRymzk = new RectF(gridWidth * (i + 6), 0, gridWidth * (i + 7), gridHeight);
            Paint.FontMetricsInt detailsFontMetricsIntrm = paint.getFontMetricsInt();
            float rymzkTextY = rectRymzk.top + (rectRymzk.bottom - rectRymzk.top - detailsFontMetricsIntrm.bottom - detailsFontMetricsIntrm.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i] + "", rectRymzk.centerX(), rymzkTextY, paint);
            RectF rectEzzk = new RectF(gridWidth * (i + 18), 0, gridWidth * (i + 19), gridHeight);
            Paint.FontMetricsInt detailsFontMetricsIntex = paint.getFontMetricsInt();
            float ezzkTextY = rectEzzk.top + (rectEzzk.bottom - rectEzzk.top - detailsFontMetricsIntex.bottom - detailsFontMetricsIntex.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(frontNums[i] + "", rectEzzk.centerX(), ezzkTextY, paint);
        }
    }

    /**
     * Adds to the hits fields without resetting them first, so a second call would double every
     * count.
     */
    private void initNums() {
        Date date = new Date();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        // Today formatted as yyMMdd. It is compared with the first six characters of each issue
        // number, so only issues whose number starts with today's date are tallied.
        String sdate = df.format(date);

        for (int i = 0; i < list.size(); i++) {

            BallBean.ListBean bean = list.get(i);
            // substring(0, 6) throws StringIndexOutOfBoundsException for an issue number shorter
            // than six characters.
            if (sdate.equals(bean.getIssueNumber().substring(0, 6))) {

                numsk[0] = bean.getNo1();
                numsk[1] = bean.getNo2();
                numsk[2] = bean.getNo3();
                numsk[3] = bean.getNo4();
                numsk[4] = bean.getNo5();
                Arrays.sort(numsk, new MyComparator());

                // Positions one to three raise both the all-five and the front-three tally. A
                // value outside 1–11 falls to default and is not counted anywhere.
                switch (bean.getNo1()) {
                    case 1:
                        hitsOne++;
                        frontHitsOne++;
                        break;
                    case 2:
                        hitsTwo++;
                        frontHitsTwo++;
                        break;
                    case 3:
                        hitsThree++;
                        frontHitsThree++;
                        break;
                    case 4:
                        hitsFour++;
                        frontHitsFour++;
                        break;
                    case 5:
                        hitsFive++;
                        frontHitsFive++;
                        break;
                    case 6:
                        hitsSix++;
                        frontHitsSix++;
                        break;
                    case 7:
                        hitsSeven++;
                        frontHitsSeven++;
                        break;
                    case 8:
                        hitsEight++;
                        frontHitsEight++;
                        break;
                    case 9:
                        hitsNine++;
                        frontHitsNine++;
                        break;
                    case 10:
                        hitsTen++;
                        frontHitsTen++;
                        break;
                    case 11:
                        hitsEleven++;
                        frontHitsEleven++;
                        break;
                    default:
                        break;

                }
                switch (bean.getNo2()) {
                    case 1:
                        hitsOne++;
                        frontHitsOne++;
                        break;
                    case 2:
                        hitsTwo++;
                        frontHitsTwo++;
                        break;
                    case 3:
                        hitsThree++;
                        frontHitsThree++;
                        break;
                    case 4:
                        hitsFour++;
                        frontHitsFour++;
                        break;
                    case 5:
                        hitsFive++;
                        frontHitsFive++;
                        break;
                    case 6:
                        hitsSix++;
                        frontHitsSix++;
                        break;
                    case 7:
                        hitsSeven++;
                        frontHitsSeven++;
                        break;
                    case 8:
                        hitsEight++;
                        frontHitsEight++;
                        break;
                    case 9:
                        hitsNine++;
                        frontHitsNine++;
                        break;
                    case 10:
                        hitsTen++;
                        frontHitsTen++;
                        break;
                    case 11:
                        hitsEleven++;
                        frontHitsEleven++;
                        break;
                    default:
                        break;

                }
                switch (bean.getNo3()) {
                    case 1:
                        hitsOne++;
                        frontHitsOne++;
                        break;
                    case 2:
                        hitsTwo++;
                        frontHitsTwo++;
                        break;
                    case 3:
                        hitsThree++;
                        frontHitsThree++;
                        break;
                    case 4:
                        hitsFour++;
                        frontHitsFour++;
                        break;
                    case 5:
                        hitsFive++;
                        frontHitsFive++;
                        break;
                    case 6:
                        hitsSix++;
                        frontHitsSix++;
                        break;
                    case 7:
                        hitsSeven++;
                        frontHitsSeven++;
                        break;
                    case 8:
                        hitsEight++;
                        frontHitsEight++;
                        break;
                    case 9:
                        hitsNine++;
                        frontHitsNine++;
                        break;
                    case 10:
                        hitsTen++;
                        frontHitsTen++;
                        break;
                    case 11:
                        hitsEleven++;
                        frontHitsEleven++;
                        break;
                    default:
                        break;

                }

                // Positions four and five raise only the all-five tally. For example, draw 2, 5,
                // 9, 1, 11 adds 1 to two, five and nine in both arrays, but to one and eleven in
                // nums only.
                switch (bean.getNo4()) {
                    case 1:
                        hitsOne++;

                        break;
                    case 2:
                        hitsTwo++;

                        break;
                    case 3:
                        hitsThree++;

                        break;
                    case 4:
                        hitsFour++;

                        break;
                    case 5:
                        hitsFive++;

                        break;
                    case 6:
                        hitsSix++;

                        break;
                    case 7:
                        hitsSeven++;

                        break;
                    case 8:
                        hitsEight++;

                        break;
                    case 9:
                        hitsNine++;

                        break;
                    case 10:
                        hitsTen++;

                        break;
                    case 11:
                        hitsEleven++;

                        break;
                    default:
                        break;

                }
                switch (bean.getNo5()) {
                    case 1:
                        hitsOne++;


                        break;
                    case 2:
                        hitsTwo++;


                        break;
                    case 3:
                        hitsThree++;


                        break;
                    case 4:
                        hitsFour++;


                        break;
                    case 5:
                        hitsFive++;


                        break;
                    case 6:
                        hitsSix++;


                        break;
                    case 7:
                        hitsSeven++;


                        break;
                    case 8:
                        hitsEight++;


                        break;
                    case 9:
                        hitsNine++;


                        break;
                    case 10:
                        hitsTen++;


                        break;
                    case 11:
                        hitsEleven++;


                        break;
                    default:
                        break;

                }
            }

        }
        // Publishes the tallies to the arrays onDraw reads, at index = number − 1.
        nums[0] = hitsOne;
        nums[1] = hitsTwo;
        nums[2] = hitsThree;
        nums[3] = hitsFour;
        nums[4] = hitsFive;
        nums[5] = hitsSix;
        nums[6] = hitsSeven;
        nums[7] = hitsEight;
        nums[8] = hitsNine;
        nums[9] = hitsTen;
        nums[10] = hitsEleven;

        frontNums[0] = frontHitsOne;
        frontNums[1] = frontHitsTwo;
        frontNums[2] = frontHitsThree;
        frontNums[3] = frontHitsFour;
        frontNums[4] = frontHitsFive;
        frontNums[5] = frontHitsSix;
        frontNums[6] = frontHitsSeven;
        frontNums[7] = frontHitsEight;
        frontNums[8] = frontHitsNine;
        frontNums[9] = frontHitsTen;
        frontNums[10] = frontHitsEleven;

    }

    /**
     * Orders Integers from largest to smallest, because a smaller first argument returns 1. For
     * example, {3, 9, 1} sorts to {9, 3, 1}. A null element throws NullPointerException when
     * unboxed.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer arg0, Integer arg1) {
            if (arg0 < arg1)
                return 1;

            else if (arg0 > arg1)
                return -1;
            else
                return 0;
        }

    }

    /**
     * Keeps the parent-given width and forces the height to one grid row. Cells are width/30 wide
     * and width/45 tall, so a 1350 px width gives 45 × 30 px cells and a 30 px tall view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();

        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * 设置皮肤
     */
    private void setUp() {
        // The context must be a TrendActivity, or this cast throws ClassCastException. Values 1 to
        // 5 pick one of five palette singletons, and any other value leaves color as it was.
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
            default:
                break;
        }
    }

    /**
     * 设置字体跟随屏幕大小变化
     *
     * @param size 字体大小
     */
    private float getSize(int size) {
        // Integer division truncates before the float is returned. Results of 10 and above pass
        // through unchanged, while anything below 10 is raised to 11, so 8 and 9 jump to 11.
        if (screenWidth * size / 1080 < 10) {
            return 11;
        }
        return screenWidth * size / 1080;
    }
}
