/*
 * Draws the one-row footer of the landscape 6+1 trend table, showing how often each digit 0 to 9
 * and each of the twelve zodiac names came up in the latest counted draws. Each onDraw picks the
 * palette from the host activity, recounts the draw list through initNums, then draws the grid and
 * the counts into columns that match the 69-column layout of the header and body views. Column
 * width is width/69 and row height is width/45, so the footer row is as tall as one header row.
 */
package com.fentero.lotterytelevision.view.liujiayi.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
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
 * 自定义view美化彩球-六加一系列底部样式一
 * 东方6+1走势图底部: 最近30期0-9各数字在六位中开出的次数和各生肖开出的次数, 列同TitleView; 竖屏的由此而来
 */
public class BottomView extends View {
    /**
     * Draw history from the BallManager singleton; initNums walks it backwards from the last
     * entry.
     */
    List<BallBeanLiujiayi.ListBean> list = BallManager.getInstance().getLiujiayi_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    /**
     * Kept because getColorSkin casts it to the hosting activity.
     */
    protected Context context;
    int colorSkin = 1;
    int screenWidth;
    /**
     * Number of grid columns the width is divided into.
     */
    int column = 69;
    //最近30期0-9开出的次数
    int[] counts = new int[10];
    //各生肖开出的次数
    int[] sxCounts = new int[12];
    /**
     * Zodiac order used both for the cells and for matching each entry's seventh value; index k is
     * drawn at columns 45+2k to 47+2k.
     */
    String[] sxNames = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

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
        setUp();
        // Counts are rebuilt on each draw, so they follow the list's current contents.
        initNums();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        // For i below 9 this draws the nine dividers between digit cells at columns 19 to 35;
        // every i draws one of the eleven dividers between zodiac cells at columns 47 to 67.
        for (int i = 0; i < 11; i++) {
            if (i < 9) {
                canvas.drawLine((19 + i * 2) * gridWidth, 0, (19 + i * 2) * gridWidth, gridHeight, paint);
            }
            canvas.drawLine((47 + i * 2) * gridWidth, 0, (47 + i * 2) * gridWidth, gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Group separators; the label cell spans columns 0 to 17 with no divider, and the odd/even
        // and big/small cells at 37 to 45 stay empty here.
        int[] lines = {17, 37, 41, 45};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, gridHeight, paint);
        }

        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(19));
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, 17 * gridWidth, gridHeight, "出现次数", paint);
        for (int k = 0; k < counts.length; k++) {
            // The count for digit k goes in columns 17+2k to 19+2k, under the same digit in the
            // header.
            canvasUtil.drawText((17 + 2 * k) * gridWidth, 0, (19 + 2 * k) * gridWidth, gridHeight, counts[k] + "", paint);
        }
        for (int k = 0; k < sxCounts.length; k++) {
            canvasUtil.drawText((45 + 2 * k) * gridWidth, 0, (47 + 2 * k) * gridWidth, gridHeight, sxCounts[k] + "", paint);
        }
    }

    //最近30期(不算预留的下一期)
    private void initNums() {
        // Both arrays are cleared first because they are fields reused across draws and would
        // otherwise keep adding up.
        for (int k = 0; k < counts.length; k++) {
            counts[k] = 0;
        }
        for (int k = 0; k < sxCounts.length; k++) {
            sxCounts[k] = 0;
        }
        // size counts only real draws; entries whose first number is 100 are skipped without being
        // counted.
        int size = 0;
        // Walks backwards from the end and stops after 30 counted entries or at the start of the
        // list; with 32 entries whose last has first number 100, index 31 is skipped, indices 30
        // down to 1 are counted, and index 0 is left out.
        for (int i = list.size() - 1; i >= 0 && size < 30; i--) {
            BallBeanLiujiayi.ListBean bean = list.get(i);
            if (bean.getNo1() == 100) {
                continue;
            }
            size++;
            // Each of the six numbers must be 0 to 9 to index counts; a digit drawn twice in one
            // entry is counted twice.
            counts[bean.getNo1()]++;
            counts[bean.getNo2()]++;
            counts[bean.getNo3()]++;
            counts[bean.getNo4()]++;
            counts[bean.getNo5()]++;
            counts[bean.getNo6()]++;
            // A seventh value that matches no name adds nothing to sxCounts.
            for (int k = 0; k < sxNames.length; k++) {
                if (sxNames[k].equals(bean.getNo7())) {
                    sxCounts[k]++;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        // The view is exactly one row tall.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        colorSkin = getColorSkin();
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
     * 色彩设置, 读自横屏走势图
     */
    protected int getColorSkin() {
        // Protected, so a subclass can read the skin from another source; here the context must be
        // a TrendActivityHeng, or the cast throws.
        return ((TrendActivityHeng) context).colorSkin;
    }

    private float getSize(int size) {
        // Same scaling as the other views: display height times size over 1080 in integer
        // arithmetic, with 11 used for results below 10; height 1080 and size 19 give 19.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
