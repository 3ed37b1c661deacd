/*
 * Draws the two-part header of an 11-pick-5 trend chart: a title band two rows tall, then a row of
 * group headings over a row of 30 column labels. onMeasure fixes a 30-column grid and sets the
 * height to four grid rows. Each onDraw call first runs setUp to choose a ColorManager from the
 * hosting TrendActivity's colorSkin. It then reads the display height so getSize can scale text,
 * and paints the rectangles, divider lines and text in that order.
 */
package com.fentero.lotterytelevision.view.eleven5.style11;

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

public class TitleView extends View {

    /**
     * Set in onMeasure: gridWidth is one thirtieth of the width, and gridHeight is one forty-fifth
     * of the width, so row height tracks width rather than the height offered by the parent.
     */
    float gridHeight;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    ColorManager color;
    CanvasUtil canvasUtil;
    /**
     * Holds one label per column, with 30 entries matching the 30-column loops in onDraw. Columns
     * 0, 17 and 29 get "号" beneath the "期" and "落" headings; the other columns get position or
     * ball numbers.
     */
    String[] nums = {"号", "1", "2", "3", "4", "5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "号", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "号"};
    int colorSkin = 1;
    int screenWidth;
    /**
     * Looked up once, when the view is constructed; onDraw depends on it to read the display size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;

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
        // Stores the display height, not the width; getSize scales every text size against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        // The title band covers rows 0–2 across the full width, with its text centred by
        // CanvasUtil in that box.
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);

        // Rows 2–4 hold the column headings, drawn at a smaller, height-scaled size.
        paint.setTextSize(getSize(22));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        canvas.drawLine(0, gridHeight * 4, viewWidth, gridHeight * 4, paint);
        // The line splitting the heading row from the label row skips columns 0, 17 and 29. Each
        // of those columns therefore reads as one tall cell holding its heading and its "号" label.
        canvas.drawLine(gridWidth, gridHeight * 3, 17 * gridWidth, gridHeight * 3, paint);
        canvas.drawLine(18 * gridWidth, gridHeight * 3, 29 * gridWidth, gridHeight * 3, paint);
        // Column ticks are drawn only in the lower row, so the group headings above them stay
        // unbroken.
        for (int i = 0; i < 30; i++) {
            canvas.drawLine(i * gridWidth, gridHeight * 3, i * gridWidth, gridHeight * 4, paint);
        }
        // Full-height dividers at columns 1, 4, 6, 17, 18 and 29 mark the group edges; the heading
        // texts below use the same boundaries.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 4, gridHeight * 2, gridWidth * 4, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 6, gridHeight * 2, gridWidth * 6, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 17, gridHeight * 2, gridWidth * 17, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 18, gridHeight * 2, gridWidth * 18, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 29, gridHeight * 2, gridWidth * 29, gridHeight * 4, paint);
        paint.setColor(color.getTitleTv());
        // Each label is centred in its own one-column cell on row 3.
        for (int i = 0; i < 30; i++) {
            canvasUtil.drawText(gridWidth * i, gridHeight * 3, gridWidth * (i + 1), gridHeight * 4, nums[i], paint);
        }
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 4, gridHeight * 3, "前三直", paint);
        canvasUtil.drawText(gridWidth * 4, gridHeight * 2, gridWidth * 6, gridHeight * 3, "后二直", paint);
        canvasUtil.drawText(gridWidth * 6, gridHeight * 2, gridWidth * 17, gridHeight * 3, "任选分布", paint);
        canvasUtil.drawText(gridWidth * 17, gridHeight * 2, gridWidth * 18, gridHeight * 3, "落", paint);
        canvasUtil.drawText(gridWidth * 18, gridHeight * 2, gridWidth * 29, gridHeight * 3, "前三组分布", paint);
        canvasUtil.drawText(gridWidth * 29, gridHeight * 2, viewWidth, gridHeight * 3, "落", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Example: a measured width of 1920 gives gridWidth 64 and gridHeight ≈42.67, so the view
        // reports a height of (int) 170.67 = 170.
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    private void setUp() {
        // The context must be a TrendActivity or this cast throws. A colorSkin outside 1–5 leaves
        // color as it was.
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

    private float getSize(int i) {
        // Uses integer arithmetic, so the scaled size is truncated. With a height of 1080 and i =
        // 22 it returns 22. With a height of 360 the result is 22·360/1080 = 7, which is below 10,
        // so it returns 11 instead.
        if(screenWidth*i/1080<10){
            return 11;
        }else {
            return screenWidth*i/1080;
        }
    }
}
