/*
 * Draws the four-row header of the 31-column 12-choose-5 trend grid: a two-row title band, then
 * labels for the issue-number column, two groups of ball numbers 1 to 12, and two sets of span,
 * sum and drop-number columns. onMeasure fixes the grid from the measured width, and onDraw
 * re-reads the skin colours via setUp, paints the background blocks, draws the border lines and
 * writes the labels through CanvasUtil and direct canvas text. Its column positions match the
 * 31-column layout BottomView uses at the same width.
 */
package com.fentero.lotterytelevision.view.twelve5.style4;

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
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

/**
 * 12选5走势样式四
 */
public class TitleView extends View {

    /**
     * Labels for ball columns 1 to 12, reused by both number rows.
     */
    String[] nums = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    HomePageActivity mainActivity;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        // A HomePageActivity must be registered in ActivityManager before the first draw, because
        // onDraw reads its display size.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    Context context;
    CanvasUtil canvasUtil;

    ColorManager color;

    /**
     * Suppresses the lint warning about allocating Paint and CanvasUtil inside onDraw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();

        // Wraps the canvas of the current draw, so a new one is made each time.
        canvasUtil = new CanvasUtil(canvas);

        // Text sizes scale against the display height through getSize.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        paint.setTextSize(getSize(40));

        //画背景色
        paint.setColor(color.getBiaotiBg());
        // The title band covers rows 0 and 1 across all 31 columns.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);

        //画标题
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "12选5走势图", paint);

        //画期号、跨度、和值、落号背景
        paint.setColor(color.gettwelveBlackRed());
        // Darker blocks over rows 2 and 3 for column 0 and the two three-column areas, columns 13
        // to 15 and 28 to 30.
        canvas.drawRect(0, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        canvas.drawRect(gridWidth * 13, gridHeight * 2, gridWidth * 16, gridHeight * 4, paint);
        canvas.drawRect(gridWidth * 28, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        //画两“组”背景条 上第一格
        paint.setColor(color.getTitleBg());
        // Row 2 of both group areas, columns 1 to 12 and 16 to 27.
        canvas.drawRect(gridWidth, gridHeight * 2, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawRect(gridWidth * 16, gridHeight * 2, gridWidth * 28, gridHeight * 3, paint);

        //画两“组”背景条 下第一格
        canvas.drawRect(gridWidth, gridHeight * 3, gridWidth * 13, gridHeight * 4, paint);
        canvas.drawRect(gridWidth * 16, gridHeight * 3, gridWidth * 28, gridHeight * 4, paint);


        ///////////////画边框/////////
        paint.setColor(color.getfBHengX());
        //画横线 中
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        //横线 两“组”下大格前
        canvas.drawLine(gridWidth, gridHeight * 3, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 3, gridWidth * 28, gridHeight * 3, paint);
        //画横线 下
        canvas.drawLine(0, gridHeight * 4, viewWidth, gridHeight * 4, paint);
        //画竖线 两“组”左一
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        //画竖线 中间跨度、和值、落号列
        canvas.drawLine(gridWidth * 13, gridHeight * 2, gridWidth * 13, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 14, gridHeight * 2, gridWidth * 14, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 15, gridHeight * 2, gridWidth * 15, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 2, gridWidth * 16, gridHeight * 4, paint);
        //画竖线 右侧跨度、和值、落号列
        canvas.drawLine(gridWidth * 28, gridHeight * 2, gridWidth * 28, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 29, gridHeight * 2, gridWidth * 29, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 30, gridHeight * 2, gridWidth * 30, gridHeight * 4, paint);
        //画竖线 两“组”号码格
        for (int i = 0; i < 11; i++) {
            // Dividers at columns 2 to 12 only in row 3; row 2 stays merged so the group caption
            // spans twelve cells.
            canvas.drawLine(gridWidth * (i + 2), gridHeight * 3, gridWidth * (i + 2), gridHeight * 4, paint);
        }

        for (int i = 0; i < 11; i++) {
            canvas.drawLine(gridWidth * (i + 17), gridHeight * 3, gridWidth * (i + 17), gridHeight * 4, paint);
        }

        //写字 期号
        paint.getFontMetricsInt();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getfBTvBai());
        // Labels use a smaller base size, 23, than the title's 40.
        paint.setTextSize(getSize(23));

        // The two characters stack one per row in column 0.
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);
        canvasUtil.drawText(0, gridHeight * 3, gridWidth, gridHeight * 4, "号", paint);

        // Each two-character heading is split one character per row within its own column.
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

        //写字 组
        paint.setColor(color.getTitleTv());
        // Captions span twelve columns in row 2, in the skin's title text colour.
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 13, gridHeight * 3, "前三组走势", paint);
        canvasUtil.drawText(gridWidth * 16, gridHeight * 2, gridWidth * 28, gridHeight * 3, "五码综合走势", paint);

        //写字 1-12
        for (int i = 0; i < 12; i++) {
            // Number i + 1 centred in column i + 1 of row 3, using the same baseline formula
            // BottomView uses.
            RectF rectF = new RectF(gridWidth * (i + 1), gridHeight * 3, gridWidth * (i + 2), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            float baseline = (rectF.bottom + rectF.top - fontMetricsInt2.bottom - fontMetricsInt2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], rectF.centerX(), baseline, paint);
        }

        for (int i = 0; i < 12; i++) {
            // The second group is shifted by 16 columns, matching BottomView's total columns.
            RectF rectF = new RectF(gridWidth * (i + 16), gridHeight * 3, gridWidth * (i + 17), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            float baseline = (rectF.bottom + rectF.top - fontMetricsInt2.bottom - fontMetricsInt2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], rectF.centerX(), baseline, paint);
        }
    }

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //定义单元格宽度和高度
        viewWidth = getMeasuredWidth();
        // 31 columns from the width, and rows of viewWidth / 45; at 1860 px wide each row is about
        // 41.3 px and the view is 165 px tall after the int cast.
        gridWidth = viewWidth / 31;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;

        // Replaces the height super.onMeasure chose with exactly four grid rows.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity; a colorSkin outside 1 to 5 leaves color unchanged,
        // which is still null if no valid skin was ever set.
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

    int colorSkin = 1;

    /**
     * 根据屏幕大小自适应字体宽度
     *
     * @param dp 基准尺寸
     */
    private float getSize(int dp) {
        // Truncating screenWidth × dp / 1080, raised to 11 below 10; e.g. 1080 and dp 40 give 40,
        // while 200 and dp 40 give 7, so 11 is used.
        int size = screenWidth * dp / 1080;
        if (size < 10) {
            return 11;
        }
        return screenWidth * dp / 1080;
    }

    /**
     * Written in onDraw before getSize is called, so it is zero until the first draw.
     */
    int screenWidth;
}
