/*
 * Draws a one-row strip of a horizontal grid: a three-column label cell, then one column per front
 * number (35) and back number (12), each showing how many times that number was drawn across every
 * entry of the shared result list. onDraw picks the color set and rebuilds the counts on every
 * draw, so the strip reflects the list and the activity's skin at that moment. The protected
 * getters hold the number ranges, section lines and list access, so a subclass can change them
 * without touching the drawing.
 */
package com.fentero.lotterytelevision.view.daletou.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBeanLe;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.List;

/**
 * 大乐透横版底部: 各前区、后区号码在所有期中开出的次数
 */
public class BottomView extends View {
    /**
     * Shared result list, read once when the view is created; getCount and getBalls index into it.
     */
    List<BallBeanLe.ResultBean> list = BallManager.getInstance().getLe_list();
    /**
     * Used only to read the display height for text scaling.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    /**
     * Skin number copied from the hosting activity in setUp; 1 to 5 each select a color manager.
     */
    int colorSkin = 1;
    /**
     * Holds the display height, not the width; getSize scales text against 1080.
     */
    int screenWidth;
    //前区1-35和后区(35+1 - 35+12)开出的次数
    int[] counts;

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run first because every paint color below comes from color, and initNums must
        // run before the count loop reads counts.
        setUp();
        initNums();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        // Thin lines start at column 4, so the three-column label cell stays undivided; with 35 +
        // 12 numbers they run from column 4 to 49.
        for (int i = 4; i < 3 + getFrontCount() + getBackCount(); i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Thicker section lines at columns 3, 15, 27 and 38: after the label, between groups of 12
        // front numbers, and before the back numbers.
        int[] lines = getLines();
        for (int line : lines) {
            canvas.drawLine(gridWidth * line, 0, gridWidth * line, gridHeight, paint);
        }
        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(20));
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, gridWidth * 3, gridHeight, "次数", paint);
        // Index 0 of counts is unused, so k starts at 1; count k goes in column 2 + k, putting
        // front 01 in column 3 and back 01 (index 36) in column 38.
        for (int k = 1; k < counts.length; k++) {
            canvasUtil.drawText(gridWidth * (2 + k), 0, gridWidth * (3 + k), gridHeight, counts[k] + "", paint);
        }
    }

    private void initNums() {
        // Size 1 + 35 + 12 = 48, so a front number is its own index and a back number is its value
        // plus 35.
        counts = new int[1 + getFrontCount() + getBackCount()];
        for (int i = 0; i < getCount(); i++) {
            int[] balls = getBalls(i);
            // Entries without a result are skipped and add nothing to any count.
            if (balls != null) {
                for (int ball : balls) {
                    // Each value must lie in 1 to 47 after the back offset, or the array index
                    // throws.
                    counts[ball]++;
                }
            }
        }
    }

    //前区(红球)和后区(蓝球)号码的个数: 每个号码1列, 在"次数"的3列后
    protected int getFrontCount() {
        return 35;
    }

    protected int getBackCount() {
        return 12;
    }

    //分区的竖线, 同MainView
    protected int[] getLines() {
        return new int[]{3, 15, 27, 38};
    }

    protected int getCount() {
        // An empty list leaves every count at zero, and the strip shows zeros.
        return list.size();
    }

    //第i期开出的号码在counts里的位置(后区在前区后); 没开奖(no1为0)返回null
    protected int[] getBalls(int i) {
        BallBeanLe.ResultBean bean = list.get(i);
        // A first front number of 0 marks an entry without a result; callers get null for it.
        if (bean.getNo1() == 0) {
            return null;
        }
        // Back numbers are shifted by 35, so back 05 lands at index 40.
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), 35 + bean.getNo6(), 35 + bean.getNo7()};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The width is split into 3 + 35 + 12 = 50 equal columns; an 1800 px width gives 36 px
        // columns.
        gridWidth = viewWidth / (3 + getFrontCount() + getBackCount());
        // Row height is width / 45, whatever height the parent offers, and the view is exactly one
        // row tall; for 1800 px that is 40 px.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The Context must be a TrendActivityHeng or the cast throws; a skin outside 1 to 5 leaves
        // color as it was, which is null before any match.
        colorSkin = ((TrendActivityHeng) context).colorSkin;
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
        // Integer math: display height times size over 1080, with 11 used whenever that is under
        // 10; height 720 and size 20 give 13, height 480 gives 8 and so 11.
        return (screenWidth * size / 1080 < 10) ? 11 : screenWidth * size / 1080;
    }
}
