/*
 * Draws a fixed two-part header for an 11选5 trend chart: a title band over the top two grid rows,
 * then a two-row column header split into labelled groups with one label per column. onMeasure
 * derives the grid sizes and view height from the measured width, and onDraw relies on them. Each
 * draw first reloads the color scheme from the hosting activity's skin number and reads the
 * display height used to scale text.
 */
package com.fentero.lotterytelevision.view.eleven5.style13;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class TitleView extends View {
    ColorManager color;
    Context context;
    float viewWidth;
    float viewHeight;
    float gridHeight;
    float gridWidth;
    int screenWidth;
    CanvasUtil canvasUtil;
    /**
     * One label per column for the lowest header row, 42 in all to match the 42 columns set in
     * onMeasure: column 0, then groups of 3, 11, 9, 11 and 7 that line up with the separators at
     * columns 1, 4, 15, 24 and 35.
     */
    String[] nums = {"号", "1", "2","3", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
            "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
            "4", "5", "6", "7", "8", "9", "10"};
    int colorSkin = 1;
    /**
     * Resolved once, when the view is built, through ActivityManager; onDraw reads the default
     * display's height from it on every pass.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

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
        // Runs before any painting, so a skin change in the hosting activity shows on the next
        // redraw; every fill below reads the color it sets.
        setUp();
        // Holds the default display's height, and must be set before getSize is first called
        // below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);
        paint.setTextSize(getSize(22));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBHengX());
        // Splits the lower header into two rows, starting at column 1 so column 0 keeps 期 above 号
        // with no line between them.
        canvas.drawLine(gridWidth, 3 * gridHeight, viewWidth, 3 * gridHeight, paint);
        paint.setColor(color.getfBShuX());
        // Dividers between columns in the lowest row only (i = 1 to 41); the upper row is divided
        // only by the group separators below.
        for (int i = 1; i < 42; i++) {
            canvas.drawLine(gridWidth * i, 3 * gridHeight, gridWidth * i, 4 * gridHeight, paint);
        }
        // Group separators are drawn in black after the grey grid lines, so they paint over them.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        canvas.drawLine(gridWidth, gridHeight * 2, gridWidth, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 4, gridHeight * 2, gridWidth * 4, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 15, gridHeight * 2, gridWidth * 15, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 24, gridHeight * 2, gridWidth * 24, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 35, gridHeight * 2, gridWidth * 35, gridHeight * 4, paint);

        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, gridHeight * 2, gridWidth, gridHeight * 3, "期", paint);
        canvasUtil.drawText(gridWidth, gridHeight * 2, gridWidth * 4, gridHeight * 3, "前3奖号", paint);
        canvasUtil.drawText(gridWidth * 4, gridHeight * 2, gridWidth * 15, gridHeight * 3, "前3组选分布图", paint);
        canvasUtil.drawText(gridWidth * 15, gridHeight * 2, gridWidth * 24, gridHeight * 3, "前3跨度图", paint);
        canvasUtil.drawText(gridWidth * 24, gridHeight * 2, gridWidth * 35, gridHeight * 3, "任选5组选分布图", paint);
        canvasUtil.drawText(gridWidth * 35, gridHeight * 2, viewWidth, gridHeight * 3, "任5跨度图", paint);

        // Puts nums[i] in column i of the lowest row, so the array length must equal the column
        // count or labels run past viewWidth.
        for (int i = 0; i < nums.length; i++) {
                canvasUtil.drawText(gridWidth * i, 3 * gridHeight, gridWidth * (i + 1), 4 * gridHeight, nums[i], paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // For a 1890px width, gridWidth is 45, gridHeight 42, and the view is measured at 168px,
        // four rows tall.
        gridWidth = viewWidth / 42;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }
    private void setUp() {
        // The context must be a TrendActivity; skins 1 to 5 pick a scheme, and any other value
        // leaves color as it was.
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1:
                this.color = BlackColorManager.getInstance();
                break;
            case 2:
                this.color = GreenColorManager.getInstance();
                break;
            case 3:
                this.color = BlueColorManager.getInstance();
                break;
            case 4:
                // Skin 4 builds a new ColorT on each draw instead of reusing a shared instance.
                this.color = new ColorT();
                break;
            case 5:
                this.color = PinkColorManager.getInstance();
                break;
        }
    }
    // Scales a text size designed for a 1080px reference, with a floor of 11
    private float getSize(int size){
        // Integer division truncates before the comparison: a 400px height with size 22 gives 8800
        // / 1080 = 8, below 10, so 11 is used; a result of exactly 10 stays 10.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }


    /**
     * Fixed colors for skin 4, setting only the six entries this view's onDraw reads.
     */
    class ColorT extends ColorManager{
        ColorT() {
            setBiaotiBg("#FFEAE7B3");
            setBiaotiTv("#000000");
            setTitleBg("#FFFDFD7D");
            setfBHengX("#CCCCCC");
            setfBShuX("#CCCCCC");
            setTitleTv("#000000");
        }
    }
}
