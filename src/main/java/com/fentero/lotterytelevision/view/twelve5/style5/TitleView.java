/*
 * Draws the four-row header of the same 31-column 12-pick-5 trend chart: a two-row title band,
 * then a two-row label block. onMeasure sets the column width to width/31, as in BottomView, so
 * the header columns line up with the footer's. The row height is width/45. onDraw picks the skin
 * colors through setUp, fills the colored blocks, draws grid lines over them, and finally writes
 * the labels. The context must be a TrendActivity and a HomePageActivity must be registered with
 * ActivityManager.
 */
package com.fentero.lotterytelevision.view.twelve5.style5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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
 * 画面上最上面的大标题
 */

public class TitleView extends View {

    /**
     * Recreated on every draw around the current canvas.
     */
    CanvasUtil canvasUtil;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    ColorManager color;
    HomePageActivity mainActivity;
    int screenWidth;
    /**
     * Header texts for the number columns; index i labels number i+1.
     */
    String[] nums = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    int colorSkin = 1;
    Context context;

    public TitleView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // screenWidth receives the display's height and must be set before the first getSize call
        // just below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Title band covers rows 0 and 1 across the full width.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "12选5走势图", paint);

        //左右两边的间隔
        paint.setColor(color.gettwelveBlackRed());
        // Label cells in columns 0, 13 to 15 and 28 to 30 span rows 2 and 3.
        canvas.drawRect(0, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        canvas.drawRect(gridWidth * 13, gridHeight * 2, gridWidth * 16, gridHeight * 4, paint);
        canvas.drawRect(gridWidth * 28, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        //各个色块
        paint.setColor(color.getTitleBg());
        // Two fills per block: the group-title row and the number row beneath it.
        canvas.drawRect(gridWidth, gridHeight * 2, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawRect(gridWidth * 16, gridHeight * 2, gridWidth * 28, gridHeight * 3, paint);
        canvas.drawRect(gridWidth, gridHeight * 3, gridWidth * 13, gridHeight * 4, paint);
        canvas.drawRect(gridWidth * 16, gridHeight * 3, gridWidth * 28, gridHeight * 4, paint);

        //分割线
        paint.setColor(color.getfBHengX());
        // Lines are drawn after the fills so the fills do not hide them. The row-3 divider spans
        // only the two number blocks, so each label cell stays two rows tall.
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        canvas.drawLine(gridWidth, gridHeight * 3, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 3, gridWidth * 28, gridHeight * 3, paint);
        canvas.drawLine(0, gridHeight * 4, viewWidth, gridHeight * 4, paint);
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 13, gridHeight * 2, gridWidth * 13, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 14, gridHeight * 2, gridWidth * 14, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 15, gridHeight * 2, gridWidth * 15, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 2, gridWidth * 16, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 28, gridHeight * 2, gridWidth * 28, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 29, gridHeight * 2, gridWidth * 29, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 30, gridHeight * 2, gridWidth * 30, gridHeight * 4, paint);
        // i runs 0 to 10, giving 11 lines at column boundaries 2 to 12 and 17 to 27 in the bottom
        // row only. This splits each block into twelve cells while the group title above stays one
        // cell.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(gridWidth * (i + 2), gridHeight * 3, gridWidth * (i + 2), gridHeight * 4, paint);
            canvas.drawLine(gridWidth * (i + 17), gridHeight * 3, gridWidth * (i + 17), gridHeight * 4, paint);
        }
        paint.getFontMetricsInt();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getfBTvBai());
        paint.setTextSize(getSize(23));
        // Each side label is split into two characters, one per row, within a single column.
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);
        canvasUtil.drawText(0, gridHeight * 3, gridWidth, gridHeight * 4, "号", paint);
        canvasUtil.drawText(gridWidth * 13, gridHeight * 2, gridWidth * 14, gridHeight * 3, "跨", paint);
        canvasUtil.drawText(gridWidth * 14, gridHeight * 2, gridWidth * 15, gridHeight * 3, "和", paint);
        canvasUtil.drawText(gridWidth * 15, gridHeight * 2, gridWidth * 16, gridHeight * 3, "落", paint);
        canvasUtil.drawText(gridWidth * 13, gridHeight * 3, gridWidth * 14, gridHeight * 4, "度", paint);
        canvasUtil.drawText(gridWidth * 14, gridHeight * 3, gridWidth * 15, gridHeight * 4, "值", paint);
        canvasUtil.drawText(gridWidth * 15, gridHeight * 3, gridWidth * 16, gridHeight * 4, "号", paint);

        canvasUtil.drawText(gridWidth * 28, gridHeight * 2, gridWidth * 29, gridHeight * 3, "跨", paint);
        canvasUtil.drawText(gridWidth * 29, gridHeight * 2, gridWidth * 30, gridHeight * 3, "和", paint);
        canvasUtil.drawText(gridWidth * 30, gridHeight * 2, gridWidth * 31, gridHeight * 3, "落", paint);
        canvasUtil.drawText(gridWidth * 28, gridHeight * 3, gridWidth * 29, gridHeight * 4, "度", paint);
        canvasUtil.drawText(gridWidth * 29, gridHeight * 3, gridWidth * 30, gridHeight * 4, "值", paint);
        canvasUtil.drawText(gridWidth * 30, gridHeight * 3, gridWidth * 31, gridHeight * 4, "号", paint);


        // Group titles and number headers share one color, distinct from the side labels.
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 13, gridHeight * 3, "前三组走势", paint);
        canvasUtil.drawText(gridWidth*16, gridHeight * 2, gridWidth * 28, gridHeight * 3, "五码综合走势", paint);
        // Uses the same baseline centering as the footer. Header i+1 sits in columns i+1 and i+16,
        // the same columns where the footer draws nums1[i] and nums[i].
        for (int i = 0; i < 12; i++) {
            RectF rect1 = new RectF(gridWidth * (i + 1), gridHeight * 3, gridWidth * (i + 2), gridHeight * 4);
            Paint.FontMetricsInt fontMetrics1 = paint.getFontMetricsInt();
            float baseline1 = (rect1.bottom + rect1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], rect1.centerX(), baseline1, paint);
            RectF rectf = new RectF(gridWidth * (i + 16), gridHeight * 3, gridWidth * (i + 17), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            float baseline2 = (rectf.bottom + rectf.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], rectf.centerX(), baseline2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 31;
        // Example: a width of 1860 gives gridWidth 60, gridHeight about 41.33 and a measured
        // height of 165 after the int cast.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity. Skin values outside 1 to 5 leave color unchanged.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1: {
                color = BlackColorManager.getInstance();
            }
            break;
            case 2: {
                color = GreenColorManager.getInstance();
            }
            break;
            case 3: {
                color = BlueColorManager.getInstance();
            }
            break;
            case 4: {
                color = WhiteColorManager.getInstance();
            }
            break;
            case 5: {
                color = PinkColorManager.getInstance();
            }
            break;
        }
    }

    /**
     * Same truncating formula as the footer. Example: s=23 with screenWidth 720 gives 16560/1080 =
     * 15; with 360 it gives 7, so 11 is returned.
     */
    private float getSize(int s) {
        float textSize;
        if (s * screenWidth / 1080 < 10) {
            textSize = 11;
        } else {
            textSize = s * screenWidth / 1080;
        }
        return textSize;
    }
}
