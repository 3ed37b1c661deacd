/*
 * Draws the fixed header of the trend chart: a two-row title band, then two rows of column
 * headings. It uses the same 29-column grid and width/45 row height as BottomView, so the
 * per-number columns 2–12 and 16–26 line up with that view's counts. onMeasure sets the height to
 * four grid rows from the measured width. onDraw picks the skin colours, paints backgrounds and
 * grid lines, then centres each heading in its cell. No lottery data is read; only the skin and
 * the display size change the output.
 */
package com.fentero.lotterytelevision.view.eleven5.style5;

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

public class TitleView extends View {

    float viewWidth, viewHeight;
    float gridWidth, gridHeight;
    /**
     * Labels for the per-number columns, drawn once in each of the two 11-column blocks.
     */
    String[] nums = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    Context context;
    CanvasUtil canvasUtil;
    int column = 29;
    ColorManager color;
    int colorSkin = 1;

    /**
     * Looked up once at construction; onDraw reads the default display's height from it for text
     * scaling.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-reads the skin on each draw so an activity colour change appears on the next
        // invalidate.
        setUp();
        // Wraps this draw's canvas; used only for the title text.
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        // Title text size; the headings further down switch to getSize(22).
        paint.setTextSize(getSize(40));

        paint.setColor(color.getBiaotiBg());
        // Rows 0–1 (height 2·gridHeight) form the title band; the heading area below gets its own
        // background.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);


        paint.setColor(color.getElePoneBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, viewHeight, paint);

        paint.setColor(color.getfBHengX());
        // Horizontal lines bound the heading area. The middle line at row 3 spans only columns
        // 2–27, so 期/号 on the left and 跨度/和值 on the right stay as two-row cells.
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 2, gridHeight * 3, gridWidth * 27, gridHeight * 3, paint);

        // Left and right edges of the heading area; gridHeight * 4 equals viewHeight, so both
        // reach the bottom.
        canvas.drawLine(0, gridHeight * 2, 0, viewHeight, paint);
        canvas.drawLine(viewWidth, gridHeight * 2, viewWidth, gridHeight * 4, paint);


        // Row 2 gets separators only at columns 2, 13, 16, 27 and 28, which makes the merged group
        // headings; row 3 is split into single columns below.
        canvas.drawLine(gridWidth * 2, gridHeight * 2, gridWidth * 2, gridHeight * 3, paint);

        canvas.drawLine(gridWidth * 13, gridHeight * 2, gridWidth * 13, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 16, gridHeight * 2, gridWidth * 16, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 27, gridHeight * 2, gridWidth * 27, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 28, gridHeight * 2, gridWidth * 28, gridHeight * 3, paint);

        // Row-3 separators at every column from 2 to 28. No separator is drawn at column 1 in
        // either row, so 期 and 号 share one bordered cell.
        for (int i = 2; i < column; i++) {
            canvas.drawLine(gridWidth * i, gridHeight * 3, gridWidth * i, viewHeight, paint);
        }

        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
        paint.setTextSize(getSize(22));

        // 期 and 号 each take one column and span both heading rows; the same baseline formula
        // centres them vertically.
        RectF textRegion = new RectF(0, gridHeight * 2, gridWidth, viewHeight);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float baseline = (textRegion.bottom + textRegion.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", textRegion.centerX(), baseline, paint);

        RectF textRegion1 = new RectF(gridWidth, gridHeight * 2, gridWidth * 2, viewHeight);
        Paint.FontMetricsInt fm1 = paint.getFontMetricsInt();
        float baseline1 = (textRegion1.bottom + textRegion1.top - fm1.bottom - fm1.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", textRegion1.centerX(), baseline1, paint);

        // Group heading over the all-position block, columns 2–13.
        RectF textRegion2 = new RectF(gridWidth * 2, gridHeight * 2, gridWidth * 13, gridHeight * 3);
        Paint.FontMetricsInt fm2 = paint.getFontMetricsInt();
        float baseline2 = (textRegion2.bottom + textRegion2.top - fm2.bottom - fm2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("任选号码分布图", textRegion2.centerX(), baseline2, paint);

        // Group heading over the first-three block, columns 16–27.
        RectF textRegion2_1 = new RectF(gridWidth * 16, gridHeight * 2, gridWidth * 27, gridHeight * 3);
        Paint.FontMetricsInt fm2_1 = paint.getFontMetricsInt();
        float baseline2_1 = (textRegion2_1.bottom + textRegion2_1.top - fm2_1.bottom - fm2_1.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三号码分布图", textRegion2_1.centerX(), baseline2_1, paint);

        // Heading for the three-column block between the two number blocks, columns 13–16.
        RectF textRegion2_2 = new RectF(gridWidth * 13, gridHeight * 2, gridWidth * 16, gridHeight * 3);
        Paint.FontMetricsInt fm2_2 = paint.getFontMetricsInt();
        float baseline2_2 = (textRegion2_2.bottom + textRegion2_2.top - fm2_2.bottom - fm2_2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三直", textRegion2_2.centerX(), baseline2_2, paint);

        // 跨 and 度 stack in column 27 on rows 2 and 3, as do 和 and 值 in column 28, so each pair
        // reads as one two-character heading.
        RectF textRegion3 = new RectF(gridWidth * 27, gridHeight * 2, gridWidth * 28, gridHeight * 3);
        Paint.FontMetricsInt fm3 = paint.getFontMetricsInt();
        float baseline3 = (textRegion3.bottom + textRegion3.top - fm3.bottom - fm3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", textRegion3.centerX(), baseline3, paint);

        RectF textRegion4 = new RectF(gridWidth * 27, gridHeight * 3, gridWidth * 28, viewHeight);
        Paint.FontMetricsInt fm4 = paint.getFontMetricsInt();
        float baseline4 = (textRegion4.bottom + textRegion4.top - fm4.bottom - fm4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", textRegion4.centerX(), baseline4, paint);

        RectF textRegion5 = new RectF(gridWidth * 28, gridHeight * 2, gridWidth * 29, gridHeight * 3);
        Paint.FontMetricsInt fm5 = paint.getFontMetricsInt();
        float baseline5 = (textRegion5.bottom + textRegion5.top - fm5.bottom - fm5.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", textRegion5.centerX(), baseline5, paint);

        RectF textRegion6 = new RectF(gridWidth * 28, gridHeight * 3, gridWidth * 29, viewHeight);
        Paint.FontMetricsInt fm6 = paint.getFontMetricsInt();
        float baseline6 = (textRegion6.bottom + textRegion6.top - fm6.bottom - fm6.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", textRegion6.centerX(), baseline6, paint);

        // Labels 1–3 under 前三直, in columns 13, 14 and 15.
        for (int i = 0; i < 3; i++) {
            RectF textRegion7 = new RectF(gridWidth * (i + 13), gridHeight * 3, gridWidth * (i + 14), viewHeight);
            Paint.FontMetricsInt fm7 = paint.getFontMetricsInt();
            float baseline7 = (textRegion7.bottom + textRegion7.top - fm7.bottom - fm7.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText((i + 1) + "", textRegion7.centerX(), baseline7, paint);
        }

        // i runs from 2 to 12, so each label lands at column i in the first block and at column
        // i+14 (16..26) in the second.
        for (int i = 2; i < (nums.length + 2); i++) {
            RectF textRegion7 = new RectF(gridWidth * i, gridHeight * 3, gridWidth * i + gridWidth, viewHeight);
            Paint.FontMetricsInt fm7 = paint.getFontMetricsInt();
            float baseline7 = (textRegion7.bottom + textRegion7.top - fm7.bottom - fm7.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i - 2], textRegion7.centerX(), baseline7, paint);
            RectF textRegion9 = new RectF(gridWidth * (14 + i), gridHeight * 3, gridWidth * (14 + i) + gridWidth, viewHeight);
            Paint.FontMetricsInt fm9 = paint.getFontMetricsInt();
            float baseline9 = (textRegion9.bottom + textRegion9.top - fm9.bottom - fm9.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i - 2], textRegion9.centerX(), baseline9, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 29;
        gridHeight = viewWidth / 45;
        // Height is forced to four rows, two for the title band and two for the headings; for a
        // 1920-px width that is about 170.7, cast to 170.
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity, or the cast throws. A colorSkin outside 1..5 leaves
        // color as it was.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1:
                color = BlackColorManager.getInstance(); //黑色
                break;
            case 2:
                color = GreenColorManager.getInstance(); //绿色
                break;
            case 3:
                color = BlueColorManager.getInstance(); //蓝色
                break;
            case 4:
                color = WhiteColorManager.getInstance(); //白色
                break;
            case 5:
                color = PinkColorManager.getInstance(); //粉色
                break;
        }
    }

    private float getSize(int num) {
        // Uses integer arithmetic. With a display dimension of 1080, getSize(40) gives 40. With
        // 270, 40 gives exactly 10 and is kept, while 22 gives 5940/1080 = 5 and is raised to 11.
        if (num * screenWidth / 1080 < 10)
            return 11;
        else
            return num * screenWidth / 1080;
    }
}
