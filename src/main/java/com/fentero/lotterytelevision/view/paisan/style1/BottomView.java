/*
 * Draws the one-row footer of a 108-column trend table for a three-digit draw, showing how often
 * each digit 0 to 9 appeared overall and in the first, second and third position across a window
 * of recent entries. The counts are worked out once, by initNums in the two-argument constructor,
 * which reverses the list, tallies into forty int fields, copies them into four arrays and
 * reverses the list back. onDraw only reads the arrays: it picks the palette from the hosting
 * TrendActivity, draws the cell lines and centres each count in its cell, using a baseline
 * computed from font metrics. The footer is one row of width/45 pixels.
 */
package com.fentero.lotterytelevision.view.paisan.style1;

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
import com.fentero.lotterytelevision.bean.BallBeanPai3;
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
 * 排三底部走势
 */
public class BottomView extends View {
    /**
     * The list held here is reversed and restored in place by initNums.
     */
    List<BallBeanPai3.ResultBean> list = BallManager.getInstance().getPai3_list();

    ColorManager color;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    /**
     * Column count; width/108 gives the cell width.
     */
    int column = 108;

    int colorSkin = 1;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity
            .class);

    int screenWidth;

    /**
     * Totals per digit over all three positions, drawn in 3-column cells from column 12.
     */
    int[] nums = new int[10];
    /**
     * Counts per digit for the first (Bai), second (Shi) and third (Ge) number, drawn in 2-column
     * cells from columns 45, 65 and 85.
     */
    int[] numsBai = new int[10];
    int[] numsShi = new int[10];
    int[] numsGe = new int[10];

    Context context;

    public BottomView(Context context) {
        // This constructor does not call initNums, so the four arrays stay all zero.
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Counts are fixed at construction; later changes to the list do not reach this view until
        // a new instance is built.
        initNums();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // The display height is the base for getSize.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));//抗锯齿
        paint.setAntiAlias(true);//去锯齿

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        //先画7.5列
        paint.setColor(color.getfBShuX());
        // A separator halfway across columns 3 to 12; like the other lines, it runs list.size()
        // rows down from the top, though the view itself is one row tall.
        canvas.drawLine((float) (7.5 * gridWidth), 0, (float) (7.5 * gridWidth), gridHeight * list
                .size(), paint);//第一根竖线！！期数处的竖线

        //画竖线
        for (int i = 0; i < 9; i++) {
            // For i from 0 to 8 this draws the inner dividers: every 3 columns from 15 to 39 in
            // the totals group, and every 2 columns from 47 to 63, 67 to 83 and 87 to 103 in the
            // three position groups.
            canvas.drawLine(15 * gridWidth + 3 * i * gridWidth, 0, 15 * gridWidth + 3 * i *
                    gridWidth, gridHeight * list.size(), paint);
            canvas.drawLine((47 + 2 * i) * gridWidth, 0, (47 + 2 * i) * gridWidth, gridHeight * list
                    .size(), paint);
            canvas.drawLine((67 + 2 * i) * gridWidth, 0, (67 + 2 * i) * gridWidth, gridHeight * list
                    .size(), paint);
            canvas.drawLine((87 + 2 * i) * gridWidth, 0, (87 + 2 * i) * gridWidth, gridHeight * list
                    .size(), paint);
        }
        // Group separators at columns 3, 12, 42, 45, 65, 85 and 105; the totals occupy 12–42 and
        // the positions 45–65, 65–85 and 85–105.
        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(12 * gridWidth, 0, 12 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(42 * gridWidth, 0, 42 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(45 * gridWidth, 0, 45 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(65 * gridWidth, 0, 65 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(85 * gridWidth, 0, 85 * gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(105 * gridWidth, 0, 105 * gridWidth, gridHeight * list.size(), paint);

        //显示统计数字
        paint.getFontMetricsInt();

        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);//去锯齿
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getBottomTv());

        //直接显示统计
        for (int i = 0; i < 10; i++) {
            // The total for digit i goes in columns 12+3i to 15+3i, so digit 4 lands in 24 to 27.
            // The baseline centres the font box vertically: FontMetricsInt.top is negative and
            // bottom is positive, so (rect bottom + rect top − bottom − top)/2 puts the middle of
            // the text on the middle of the rect; a 0-to-30 rect with top −19 and bottom 5 gives a
            // baseline of 22.
            RectF rectf = new RectF(12 * gridWidth + 3 * i * gridWidth, 0, 12 * gridWidth + 3 * (i +
                    1) * gridWidth, gridHeight);
            // 设置字体大小
            paint.setTextSize(getSize(18));
            // 获取Paint的FontMetricsInt
            Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
            // 计算baseline
            float baseline2 = (rectf.bottom + rectf.top - fontMetricsInt1.bottom -
                    fontMetricsInt1.top) / 2;
            // 设置字体居中
            paint.setTextAlign(Paint.Align.CENTER);
            // 绘制文字
            canvas.drawText("" + nums[i], rectf.centerX(), baseline2, paint);

            // First-position count for digit i, in columns 45+2i to 47+2i, centred the same way.
            RectF rectf2 = new RectF(45 * gridWidth + 2 * i * gridWidth, 0, 45 * gridWidth + 2 * (i + 1) *
                    gridWidth, gridHeight);
            // 设置字体大小
            paint.setTextSize(getSize(18));
            // 获取Paint的FontMetricsInt
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            // 计算baseline
            float baseline1 = (rectf2.bottom + rectf2.top - fontMetricsInt2.bottom - fontMetricsInt2.top) /
                    2;
            // 设置字体居中
            paint.setTextAlign(Paint.Align.CENTER);
            // 绘制文字
            canvas.drawText("" + numsBai[i], rectf2.centerX(), baseline1, paint);

            // Second-position count for digit i, in columns 65+2i to 67+2i.
            RectF rectf3 = new RectF(65 * gridWidth + 2 * i * gridWidth, 0, 65 * gridWidth + 2 * (i + 1) *
                    gridWidth, gridHeight);
            // 设置字体大小
            paint.setTextSize(getSize(18));
            // 获取Paint的FontMetricsInt
            Paint.FontMetricsInt fontMetricsInt3 = paint.getFontMetricsInt();
            // 计算baseline
            float baseline3 = (rectf3.bottom + rectf3.top - fontMetricsInt3.bottom - fontMetricsInt3.top) / 2;
            // 设置字体居中
            paint.setTextAlign(Paint.Align.CENTER);
            // 绘制文字
            canvas.drawText("" + numsShi[i], rectf3.centerX(), baseline3, paint);

            // Third-position count for digit i, in columns 85+2i to 87+2i.
            RectF rectf4 = new RectF(85 * gridWidth + 2 * i * gridWidth, 0, 85 * gridWidth + 2 * (i + 1) *
                    gridWidth, gridHeight);
            // 设置字体大小
            paint.setTextSize(getSize(18));
            // 获取Paint的FontMetricsInt
            Paint.FontMetricsInt fontMetricsInt4 = paint.getFontMetricsInt();
            // 计算baseline
            float baseline4 = (rectf4.bottom + rectf4.top - fontMetricsInt4.bottom - fontMetricsInt4.top) / 2;
            // 设置字体居中
            paint.setTextAlign(Paint.Align.CENTER);
            // 绘制文字
            canvas.drawText("" + numsGe[i], rectf4.centerX(), baseline4, paint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Row height comes from the width; a 1080-pixel width gives 10-pixel columns and a
        // 24-pixel row.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);// 给view设置宽高
    }

    /**
     * Tallies each entry's three numbers into per-digit totals and per-position counts; values
     * outside 0 to 9 fall through the switches and are not counted. It runs once per instance and
     * the fields start at 0, so no reset is needed.
     */
    private void initNums() {
        // Reversing puts the last entries first so the window below takes them; the reverse at the
        // end restores the order.
        Collections.reverse(list);
        int size = 0;
        for (BallBeanPai3.ResultBean bean : list) {
            size++;
            // size is raised before the test, so entries 1 to 29 of the reversed list pass and the
            // 30th and later are skipped; with 10 entries all 10 are counted.
            if (size < 30) {
                // The first number adds to its digit's total and Bai count; the next two switches
                // do the same for Shi and Ge.
                switch (bean.getNo1()) {
                    case 0:
                        zeroTotal++;
                        zeroBai++;
                        break;
                    case 1:
                        oneTotal++;
                        oneBai++;
                        break;
                    case 2:
                        twoTotal++;
                        twoBai++;
                        break;
                    case 3:
                        threeTotal++;
                        threeBai++;
                        break;
                    case 4:
                        fourTotal++;
                        fourBai++;
                        break;
                    case 5:
                        fiveTotal++;
                        fiveBai++;
                        break;
                    case 6:
                        sixTotal++;
                        sixBai++;
                        break;
                    case 7:
                        sevenTotal++;
                        sevenBai++;
                        break;
                    case 8:
                        eightTotal++;
                        eightBai++;
                        break;
                    case 9:
                        nineTotal++;
                        nineBai++;
                        break;
                }
                switch (bean.getNo2()) {
                    case 0:
                        zeroTotal++;
                        zeroShi++;
                        break;
                    case 1:
                        oneTotal++;
                        oneShi++;
                        break;
                    case 2:
                        twoTotal++;
                        twoShi++;
                        break;
                    case 3:
                        threeTotal++;
                        threeShi++;
                        break;
                    case 4:
                        fourTotal++;
                        fourShi++;
                        break;
                    case 5:
                        fiveTotal++;
                        fiveShi++;
                        break;
                    case 6:
                        sixTotal++;
                        sixShi++;
                        break;
                    case 7:
                        sevenTotal++;
                        sevenShi++;
                        break;
                    case 8:
                        eightTotal++;
                        eightShi++;
                        break;
                    case 9:
                        nineTotal++;
                        nineShi++;
                        break;
                }
                switch (bean.getNo3()) {
                    case 0:
                        zeroTotal++;
                        zeroGe++;
                        break;
                    case 1:
                        oneTotal++;
                        oneGe++;
                        break;
                    case 2:
                        twoTotal++;
                        twoGe++;
                        break;
                    case 3:
                        threeTotal++;
                        threeGe++;
                        break;
                    case 4:
                        fourTotal++;
                        fourGe++;
                        break;
                    case 5:
                        fiveTotal++;
                        fiveGe++;
                        break;
                    case 6:
                        sixTotal++;
                        sixGe++;
                        break;
                    case 7:
                        sevenTotal++;
                        sevenGe++;
                        break;
                    case 8:
                        eightTotal++;
                        eightGe++;
                        break;
                    case 9:
                        nineTotal++;
                        nineGe++;
                        break;
                }

            }
        }
        // Copies the tallies into the arrays that onDraw reads, with the digit as index.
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
        numsBai[0] = zeroBai;
        numsBai[1] = oneBai;
        numsBai[2] = twoBai;
        numsBai[3] = threeBai;
        numsBai[4] = fourBai;
        numsBai[5] = fiveBai;
        numsBai[6] = sixBai;
        numsBai[7] = sevenBai;
        numsBai[8] = eightBai;
        numsBai[9] = nineBai;
        numsShi[0] = zeroShi;
        numsShi[1] = oneShi;
        numsShi[2] = twoShi;
        numsShi[3] = threeShi;
        numsShi[4] = fourShi;
        numsShi[5] = fiveShi;
        numsShi[6] = sixShi;
        numsShi[7] = sevenShi;
        numsShi[8] = eightShi;
        numsShi[9] = nineShi;
        numsGe[0] = zeroGe;
        numsGe[1] = oneGe;
        numsGe[2] = twoGe;
        numsGe[3] = threeGe;
        numsGe[4] = fourGe;
        numsGe[5] = fiveGe;
        numsGe[6] = sixGe;
        numsGe[7] = sevenGe;
        numsGe[8] = eightGe;
        numsGe[9] = nineGe;
        // Undoes the first reverse, returning the list to its earlier order.
        Collections.reverse(list);

    }

    /**
     * Accumulators for initNums; each total equals the sum of the three position counts for that
     * digit.
     */
    int zeroTotal, oneTotal, twoTotal, threeTotal, fourTotal, fiveTotal, sixTotal, sevenTotal, eightTotal,
            nineTotal;
    int zeroBai, oneBai, twoBai, threeBai, fourBai, fiveBai, sixBai, sevenBai, eightBai, nineBai;
    int zeroShi, oneShi, twoShi, threeShi, fourShi, fiveShi, sixShi, sevenShi, eightShi, nineShi;
    int zeroGe, oneGe, twoGe, threeGe, fourGe, fiveGe, sixGe, sevenGe, eightGe, nineGe;


    private void setUp() {
        // The context must be a TrendActivity; values outside 1 to 5 leave color as it was.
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
     * Same integer scaling as the other views; height 1080 and dimen 18 give 18, while height 540
     * gives 9, so 11 is returned.
     */
    private float getSize(int dimen) {
        float tvSize = 0.0f;
        if ((screenWidth * dimen / 1080) < 10) {
            tvSize = 11;
        } else {
            tvSize = (screenWidth * dimen / 1080);
        }
        return tvSize;
    }
}
