/*
 * Draws the four-row header above the 5-of-11 trend chart: a two-row title band, then a row of
 * group labels and a row of per-column labels. It uses the same width/83 by width/45 grid as
 * BottomView, so its borders at 3, 12, 34, 67 and 69 line up with the footer's columns. onDraw
 * first calls setUp to pick the skin's ColorManager from the hosting TrendActivity, then sizes
 * text from the display height through getSize.
 */
package com.fentero.lotterytelevision.view.eleven5.style9;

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
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

public class TitleView extends View {
    ColorManager color;

    /**
     * Looked up at construction; onDraw uses it only to read the display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    int colorSkin = 1;
    Context context;
    /**
     * Labels for the four 3-grid cells from grid 0 to grid 12 in the bottom row.
     */
    String[] mTitle1 = {"期", "1", "2", "3"};
    /**
     * Shared by the front-three cells (2 grids each, from 12) and the any-five cells (3 grids
     * each, from 34).
     */
    String[] mTitle = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    /**
     * Eight 2-grid labels starting at grid 67: the first sits under the 67-to-69 group, and the
     * other seven label spans 4 to 10 across 69 to 83.
     */
    String[] mTitle2 = {"码", "4", "5", "6", "7", "8", "9", "10"};
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    int screenWidth;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * screenWidth is set before getSize is first called, because every text size depends on it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        //标题 背景
        paint.setColor(color.getBiaotiBg());
        // The top band covers rows 0 to 2, and the chart title is drawn across it at size 40.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        //标题字
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);

        paint.setTextSize(getSize(20));
        //版本兼容
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            paint.setLetterSpacing(-0.1f);
        }
        //标题 背景
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        //横线


        paint.setColor(color.getfBHengX());
        // The row-3 rule separates group labels from column labels; it leaves out 0 to 3 and 67 to
        // 69, which still get text in both rows.
        canvas.drawLine(gridWidth * 3, gridHeight * 3, gridWidth * 67, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 69, gridHeight * 3, viewWidth , gridHeight * 3, paint);
        // These dividers and the loops below cover only the bottom row, so cells under one group
        // label share it.
        canvas.drawLine(gridWidth * 6, gridHeight * 3, gridWidth * 6, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 9, gridHeight * 3, gridWidth * 9, gridHeight * 4, paint);
        //竖线

        for (int i = 0; i < 10; i++) {
            float x = gridWidth * (14 + i * 2);
            canvas.drawLine(x, gridHeight * 3, x, gridHeight * 4, paint);
        }
        for (int i = 0; i < 10; i++) {
            float x = gridWidth * (37 + i * 3);
            canvas.drawLine(x, gridHeight * 3, x, gridHeight * 4, paint);

        }
        for (int i = 0; i < 7; i++) {
            float x = gridWidth * (71 + i * 2);
            canvas.drawLine(x, gridHeight * 3, x, gridHeight * 4, paint);

        }
        // Group borders span both label rows and use the second colour.
        paint.setColor(color.getfBShuX());
        //竖线

        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 12, gridHeight * 2, gridWidth * 12, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 34, gridHeight * 2, gridWidth * 34, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 67, gridHeight * 2, gridWidth * 67, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 69, gridHeight * 2, gridWidth * 69, gridHeight * 4, paint);
        //字
        paint.setColor(color.getTitleTv());
        for (int i = 0; i < 4; i++) {
            // Cell i covers grids 3i to 3i+3: the first label sits over 0 to 3, and 1, 2, 3 fill
            // the three cells under the 3-to-12 group.
            canvasUtil.drawText(gridWidth * (3 * i), gridHeight * 3, gridWidth * (3 * (i + 1)), gridHeight * 4, mTitle1[i], paint);

        }

        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (12 + i * 2), gridHeight * 3, gridWidth * (14 + i * 2), gridHeight * 4, mTitle[i], paint);
        }
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (34 + i * 3), gridHeight * 3, gridWidth * (37 + i * 3), gridHeight * 4, mTitle[i], paint);
        }
        for (int i = 0; i < 8; i++) {
            canvasUtil.drawText(gridWidth * (67 + i * 2), gridHeight * 3, gridWidth * (69 + i * 2), gridHeight * 4, mTitle2[i], paint);
        }
        // Row-2 group labels use the same bounds as the section borders drawn above.
        canvasUtil.drawText(0, gridHeight * 2, gridWidth * 3, gridHeight * 3, "期", paint);
        canvasUtil.drawText(gridWidth * 3, gridHeight * 2, gridWidth * 12, gridHeight * 3, "前三开奖号", paint);
        canvasUtil.drawText(gridWidth * 12, gridHeight * 2, gridWidth * 34, gridHeight * 3, "前三组选分布图", paint);
        canvasUtil.drawText(gridWidth * 34, gridHeight * 2, gridWidth * 67, gridHeight * 3, "任选5组选分布图", paint);
        canvasUtil.drawText(gridWidth * 67, gridHeight * 2, gridWidth * 69, gridHeight * 3, "落", paint);
        canvasUtil.drawText(gridWidth * 69, gridHeight * 2, viewWidth, gridHeight * 3, "任五跨度图", paint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to four grid rows; at a 1920 px width that is 4 × 42.67 ≈ 170.7,
        // truncated to 170.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 83;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    private void setUp() {
        // The context must be a TrendActivity or the cast throws. A skin outside 1 to 5 leaves
        // color as it was, which is null on a first draw.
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
     * Same scaling as in BottomView: size 40 stays 40 at a 1080 px height and becomes 28800/1080 =
     * 26 at 720 px; any result under 10 becomes 11.
     */
    private float getSize(int size) {
        float textSize;
        if (size * screenWidth / 1080 < 10) {
            textSize = 11;
        } else {
            textSize = size * screenWidth / 1080;
        }
        return textSize;
    }

}
