/*
 * Draws the four-row header of the 快乐十分 charts: a two-row title band, then a row of group headings
 * and a row with one label per column. The layout comes from the fields column, lines, mapTitle,
 * rightHeads and labels and from getMapEnd. This class fills them for the 24-column mahjong chart,
 * and subclasses replace them. onMeasure sets rows of width / 45 and a height of four rows; onDraw
 * reads the skin from the TrendActivity context each time.
 */
package com.fentero.lotterytelevision.view.happy10.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

/**
 * 快乐十分麻将盘走势图顶部: 期号, 前三位的麻将, 20个麻将列 (与MainView同为24列).
 * 号码走势图的顶部由此而来, 只是列, 表头和分布区右边的几列不同.
 */
public class TitleView extends View {

    float viewWidth;
    float viewHeight;
    float gridHeight;
    protected float gridWidth;
    CanvasUtil canvasUtil;
    ColorManager color;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    int colorSkin = 1;
    int screenWidth;
    protected int column = 24;
    //分区竖线
    protected int[] lines = {1, 4, 9, 14, 19};
    //分布区的名字, 分布区右边各列的名字
    protected String mapTitle = "麻将盘";
    /**
     * Headings for the columns right of the distribution, placed against the right edge; empty
     * here.
     */
    protected String[] rightHeads = {};

    /**
     * One label per column, drawn left to right from column 0.
     */
    protected String[] labels = {"号", "1", "2", "3", "一", "二", "三", "四", "五", "六", "七", "八", "九", "春", "夏", "秋", "冬", "东", "南", "西", "北", "中", "发", "白"};

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //标题
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Rows 0-1 hold the title.
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "快乐十分走势图", paint);

        //头部
        paint.setTextSize(getSize(22));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);
        paint.setColor(color.getfBHengX());
        // Separates headings from labels only from column 1 to the end of the distribution. Column
        // 0 therefore reads as one 期/号 cell, and any columns past getMapEnd read as single two-row
        // cells.
        canvas.drawLine(gridWidth, 3 * gridHeight, getMapEnd(), 3 * gridHeight, paint);
        // Column lines appear only in the label row, from column 1 to column - 1.
        for (int i = 1; i < column; i++) {
            canvas.drawLine(i * gridWidth, 3 * gridHeight, i * gridWidth, 4 * gridHeight, paint);
        }
        //分区竖线, 同MainView
        paint.setColor(color.getfBShuX());
        // The stronger dividers run through both header rows.
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 2 * gridHeight, line * gridWidth, 4 * gridHeight, paint);
        }

        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, 2 * gridHeight, gridWidth, 3 * gridHeight, "期", paint);
        canvasUtil.drawText(gridWidth, 2 * gridHeight, 4 * gridWidth, 3 * gridHeight, "前三", paint);
        // mapTitle spans column 4 to getMapEnd.
        canvasUtil.drawText(4 * gridWidth, 2 * gridHeight, getMapEnd(), 3 * gridHeight, mapTitle, paint);
        for (int i = 0; i < rightHeads.length; i++) {
            // Right-aligned: with 27 columns and three headings, x is 24, 25 and 26.
            int x = column - rightHeads.length + i;
            canvasUtil.drawText(x * gridWidth, 2 * gridHeight, (x + 1) * gridWidth, 3 * gridHeight, rightHeads[i], paint);
        }
        for (int i = 0; i < labels.length; i++) {
            canvasUtil.drawText(i * gridWidth, 3 * gridHeight, (i + 1) * gridWidth, 4 * gridHeight, labels[i], paint);
        }
    }

    /**
     * 分布区的右边: 这里到头
     */
    protected float getMapEnd() {
        // The distribution runs to the view's right edge, since this layout has no columns after
        // it.
        return viewWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Same row height formula as BottomView, so both line up at the same width.
        gridHeight = viewWidth / 45;
        viewHeight = 4 * gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Picks the colour manager for the TrendActivity's colorSkin 1-5; other values keep the
     * previous one.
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

    private float getSize(int size) {
        // Integer scale by display height / 1080, at least 11 once below 10.
        return (screenWidth * size) / 1080 < 10 ? 11 : (screenWidth * size) / 1080;
    }
}
