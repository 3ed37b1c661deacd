/*
 * Draws a one-row strip of digit frequency counts under a lottery trend chart. When the view is
 * built from a layout with attributes, the constructor counts how often each digit 0–9 appears in
 * the hundreds, tens and units positions, and in all three together, across the last 29 entries of
 * the shared 3D result list. onMeasure turns the measured width into a grid of 108 columns, and
 * the row is one grid cell tall. onDraw then picks a palette from the hosting TrendActivity's
 * skin, draws the column dividers and writes the forty counts centred in their cells. The counts
 * are taken only once, so later changes to the shared list do not show here.
 */
package com.fentero.lotterytelevision.view.sand.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.Collections;
import java.util.List;

/**
 * onDraw casts the context to TrendActivity, so the view must live in that activity. mainActivity
 * is looked up in ActivityManager while the view is being built, so a HomePageActivity has to be
 * registered by then.
 */
public class BottomView extends View {
    Context context;

    /**
     * These are set in onMeasure and stay zero until the first measure pass.
     */
    float viewWidth;
    float viewHeight;

    //每格的宽度和高度
    float gridWidth;
    float gridHeight;

    //毎期数字列表
    List<BallBean3D.ResultBean> list = BallManager.getInstance().get3Dlist();

    //最多多少列
    int column = 108;
    //皮肤选择
    int colorSkin = 1;
    //皮肤调色板
    ColorManager color;
    //主页视图
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);;
    /**
     * This constructor never calls initNums, so every count stays zero when the view is created in
     * code.
     */
    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Layout inflation uses this constructor, so initNums runs exactly once per inflated view.
     */
    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initNums();
    }

    //0-9个数的数量
    int zeroTotal, zeroHundreds, zeroTens, zeroUnits;
    int oneTotal, oneHundreds, oneTens, oneUnits;
    int twoTotal, twoHundreds, twoTens, twoUnits;
    int threeTotal, threeHundreds, threeTens, threeUnits;
    int fourTotal, fourHundreds, fourTens, fourUnits;
    int fiveTotal, fiveHundreds, fiveTens, fiveUnits;
    int sixTotal, sixHundreds, sixTens, sixUnits;
    int sevenTotal, sevenHundreds, sevenTens, sevenUnits;
    int eightTotal, eightHundreds, eightTens, eightUnits;
    int nineTotal, nineHundreds, nineTens, nineUnits;
    /**
     * Each array is indexed by digit. nums holds totals over all three positions, and numsBai,
     * numsShi and numsGe hold the hundreds, tens and units counts.
     */
    int nums[] = new int[10];
    int numsBai[] = new int[10];
    int numsShi[] = new int[10];
    int numsGe[] = new int[10];
    /**
     * Reverses the shared list, counts digits over its first 29 entries in that order, copies the
     * per-digit counters into the four arrays, then restores the original order.
     */
    private void initNums() {
        // The shared list is reversed in place, so for the length of this method any other reader
        // of BallManager's list sees it reversed.
        Collections.reverse(list);
        int a = 0;
        for (BallBean3D.ResultBean ballBean : list) {
            a++;
            // a is incremented before the test, so entries 1 through 29 are counted and the 30th
            // ends the loop. With 50 entries 29 are counted, and with 10 entries all 10 are.
            if (a < 30) {
//            百
                switch (ballBean.getNo1()) {
                    case 0:
                        zeroTotal++;
                        zeroHundreds++;
                        break;
                    case 1:
                        oneTotal++;
                        oneHundreds++;
                        break;
                    case 2:
                        twoTotal++;
                        twoHundreds++;
                        break;
                    case 3:
                        threeTotal++;
                        threeHundreds++;
                        break;
                    case 4:
                        fourTotal++;
                        fourHundreds++;
                        break;
                    case 5:
                        fiveTotal++;
                        fiveHundreds++;
                        break;
                    case 6:
                        sixTotal++;
                        sixHundreds++;
                        break;
                    case 7:
                        sevenTotal++;
                        sevenHundreds++;
                        break;
                    case 8:
                        eightTotal++;
                        eightHundreds++;
                        break;
                    case 9:
                        nineTotal++;
                        nineHundreds++;
                        break;
                }
//            十
                switch (ballBean.getNo2()) {
                    case 0:
                        zeroTotal++;
                        zeroTens++;
                        break;
                    case 1:
                        oneTotal++;
                        oneTens++;
                        break;
                    case 2:
                        twoTotal++;
                        twoTens++;
                        break;
                    case 3:
                        threeTotal++;
                        threeTens++;
                        break;
                    case 4:
                        fourTotal++;
                        fourTens++;
                        break;
                    case 5:
                        fiveTotal++;
                        fiveTens++;
                        break;
                    case 6:
                        sixTotal++;
                        sixTens++;
                        break;
                    case 7:
                        sevenTotal++;
                        sevenTens++;
                        break;
                    case 8:
                        eightTotal++;
                        eightTens++;
                        break;
                    case 9:
                        nineTotal++;
                        nineTens++;
                        break;
                }
//            个
                switch (ballBean.getNo3()) {
                    case 0:
                        zeroTotal++;
                        zeroUnits++;
                        break;
                    case 1:
                        oneTotal++;
                        oneUnits++;
                        break;
                    case 2:
                        twoTotal++;
                        twoUnits++;
                        break;
                    case 3:
                        threeTotal++;
                        threeUnits++;
                        break;
                    case 4:
                        fourTotal++;
                        fourUnits++;
                        break;
                    case 5:
                        fiveTotal++;
                        fiveUnits++;
                        break;
                    case 6:
                        sixTotal++;
                        sixUnits++;
                        break;
                    case 7:
                        sevenTotal++;
                        sevenUnits++;
                        break;
                    case 8:
                        eightTotal++;
                        eightUnits++;
                        break;
                    case 9:
                        nineTotal++;
                        nineUnits++;
                        break;
                }
            }else {
                break;
            }
        }

//        得到0-9各自的总数
        nums[0] = zeroTotal;
        nums[1] = oneTotal;
        nums[2] = twoTotal;
        nums[3] = threeTotal;
        nums[4] = fourTotal;
        nums[5] = fiveTotal;
        nums[6] = sixTotal;
        nums[7] = sevenTotal;
        nums[8] = eightTotal;
        nums[9] = nineTotal;
//        百
        numsBai[0] = zeroHundreds;
        numsBai[1] = oneHundreds;
        numsBai[2] = twoHundreds;
        numsBai[3] = threeHundreds;
        numsBai[4] = fourHundreds;
        numsBai[5] = fiveHundreds;
        numsBai[6] = sixHundreds;
        numsBai[7] = sevenHundreds;
        numsBai[8] = eightHundreds;
        numsBai[9] = nineHundreds;
//        十
        numsShi[0] = zeroTens;
        numsShi[1] = oneTens;
        numsShi[2] = twoTens;
        numsShi[3] = threeTens;
        numsShi[4] = fourTens;
        numsShi[5] = fiveTens;
        numsShi[6] = sixTens;
        numsShi[7] = sevenTens;
        numsShi[8] = eightTens;
        numsShi[9] = nineTens;
//        个
        numsGe[0] = zeroUnits;
        numsGe[1] = oneUnits;
        numsGe[2] = twoUnits;
        numsGe[3] = threeUnits;
        numsGe[4] = fourUnits;
        numsGe[5] = fiveUnits;
        numsGe[6] = sixUnits;
        numsGe[7] = sevenUnits;
        numsGe[8] = eightUnits;
        numsGe[9] = nineUnits;

        // A second reverse puts the shared list back in its original order.
        Collections.reverse(list);
    }

    /**
     * This holds the default display's height, read again on every draw. getSize scales text from
     * it.
     */
    int screenWidth;
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp has to run first, because every later color call reads the palette it picks.
        setUp();
        //        获取屏幕宽高
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        // The draw filter turns on antialiasing and bitmap filtering for everything drawn on this
        // canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 去锯齿
        paint.setAntiAlias(true);
        // The background only fills the single row, from 0 to gridHeight.
        paint.setColor(color.getBottomBg());
        // 绘制背景
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

//        画 分隔线
        paint.setColor(color.getfBShuX());
        // In grid units, the totals section runs from 12 to 42 with ten cells 3 wide. The hundreds
        // section runs from 45 to 65, tens from 65 to 85 and units from 85 to 105, each with ten
        // cells 2 wide.
        canvas.drawLine(gridWidth * 7.5f, 0, gridWidth * 7.5f, gridHeight * list.size(), paint);
        // Nine lines split each section into ten cells. For totals the first inner line is at 12 +
        // 3 = 15, and for hundreds it is at 45 + 2 = 47, with the same pattern for tens and units.
        for (int b = 0; b < 9; b++) {
//        总计
            canvas.drawLine(gridWidth * 15 + (gridWidth * 3 * b), 0, gridWidth * 15 + (gridWidth * 3 * b), gridHeight * list.size(), paint);
//        百
            canvas.drawLine(gridWidth * 47 + (gridWidth * 2 * b), 0, gridWidth * 47 + (gridWidth * 2 * b), gridHeight * list.size(), paint);
//        十
            canvas.drawLine(gridWidth * 67 + (gridWidth * 2 * b), 0, gridWidth * 67 + (gridWidth * 2 * b), gridHeight * list.size(), paint);
//        个
            canvas.drawLine(gridWidth * 87 + (gridWidth * 2 * b), 0, gridWidth * 87 + (gridWidth * 2 * b), gridHeight * list.size(), paint);
        }
//        各区域的边界线
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, gridHeight * list.size(), paint);
        // These are the outer edges of the sections. The line at 7.5 splits the leading columns
        // before 12.
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 42, 0, gridWidth * 42, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 45, 0, gridWidth * 45, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 65, 0, gridWidth * 65, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 85, 0, gridWidth * 85, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 105, 0, gridWidth * 105, gridHeight * list.size(), paint);

// *********************************************绘制底部出现次数***********************************

        //        水平垂直对齐
        paint.getFontMetricsInt();
        paint.setFakeBoldText(true);// 设置是否为粗体文字  
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getBottomTv());
        // Each pass writes digit j's count into the matching cell of all four sections.
        int j = 0;
        while (j < nums.length) {
            // Totals cell j spans x from 12 + 3j to 15 + 3j grid units. With a 1080-pixel width,
            // gridWidth is 10, so j = 2 covers x 180–210 and the text is centred at 195.
            RectF rectF = new RectF(gridWidth * 12 + (gridWidth * 3 * j), 0 * gridHeight,
                    gridWidth * 12 + (gridWidth * 3 * (j + 1)), (0 + 1) * gridHeight);
            paint.setTextSize(getSize(18));
            Paint.FontMetricsInt fmi2 = paint.getFontMetricsInt();
            // This baseline centres the text vertically. With a cell from 0 to 24, fmi.top = -20
            // and fmi.bottom = 5, it gives (24 + 0 - 5 + 20) / 2 = 19.5.
            float baseline2 = (rectF.bottom + rectF.top - fmi2.bottom - fmi2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[j] + "", rectF.centerX(), baseline2, paint);

            RectF rect2F = new RectF(gridWidth * 45 + (gridWidth * 2 * j), 0 * gridHeight,
                    gridWidth * 45 + (gridWidth * 2 * (j + 1)), (0 + 1) * gridHeight);
            paint.setTextSize(getSize(18));
            Paint.FontMetricsInt fmi3 = paint.getFontMetricsInt();
            float baseline3 = (rect2F.bottom + rect2F.top - fmi3.bottom - fmi3.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(numsBai[j] + "", rect2F.centerX(), baseline3, paint);

            RectF rect3F = new RectF(gridWidth * 65 + (gridWidth * 2 * j), 0 * gridHeight,
                    gridWidth * 65 + (gridWidth * 2 * (j + 1)), (0 + 1) * gridHeight);
            paint.setTextSize(getSize(18));
            Paint.FontMetricsInt fmi4 = paint.getFontMetricsInt();
            float baseline4 = (rect3F.bottom + rect3F.top - fmi4.bottom - fmi4.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(numsShi[j] + "", rect3F.centerX(), baseline4, paint);

            RectF rect4F = new RectF(gridWidth * 85 + (gridWidth * 2 * j), 0 * gridHeight,
                    gridWidth * 85 + (gridWidth * 2 * (j + 1)), (0 + 1) * gridHeight);
            paint.setTextSize(getSize(18));
            Paint.FontMetricsInt fmi5 = paint.getFontMetricsInt();
            float baseline5 = (rect4F.bottom + rect4F.top - fmi5.bottom - fmi5.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(numsGe[j] + "", rect4F.centerX(), baseline5, paint);
            j++;
        }
    }


    /**
     * The arithmetic is integer, so results are whole numbers and anything under 10 becomes 11.
     * With a value of 1080, getSize(18) returns 18. With 720 it returns 12960 / 1080 = 12. With
     * 540 it would be 9, so 11 is returned instead.
     */
    private float getSize(int textSize) {
        return screenWidth * textSize / 1080 < 10 ? 11f : textSize * screenWidth / 1080;
    }
    /**
     * The row height is derived from the width, so the strip keeps its proportions at any width. A
     * width of 1080 gives gridWidth = 1080 / 108 = 10 and gridHeight = 1080 / 45 = 24.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 视图宽度
        viewWidth = getMeasuredWidth();
        // 方块宽度
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        // The measured height is forced to one grid row whatever the parent's height spec asks
        // for. Casting to int truncates fractional pixels.
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }
    /**
     * The skin index is read from TrendActivity on every draw, so a skin change there appears on
     * the next redraw. Values 1–5 map to the black, green, blue, white and pink palettes. Any
     * other value leaves color as it was.
     */
    private void setUp() {
        colorSkin = ((TrendActivity)context).colorSkin;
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
}
