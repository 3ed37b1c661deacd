/*
 * Draws the fixed header of the 11-choose-5 trend chart: a title band two rows tall, then two
 * header rows split into 30 columns. onMeasure sets the column width and row height from the
 * view's width. onDraw uses those sizes to draw every shape and label in place. Colours come from
 * the skin chosen in setUp, and the text size is scaled by getSize. Both are refreshed on each
 * draw.
 */
package com.fentero.lotterytelevision.view.eleven5.style1;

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


    float viewWidth;
    float viewHeight;
    float gridHeight;
    float gridWidth;
    CanvasUtil canvasUtil;
    ColorManager color;
    HomePageActivity mainActivity;
    Context context;

    int colorSkin = 1;
    int screenWidth;

    /**
     * Thirty labels, one per column, drawn left to right in the lowest header row; the array
     * length must match the 30 columns set in onMeasure.
     */
    String[] nums = {"号", "1", "2", "3", "4", "5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "号", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "号",};

    public TitleView(Context context) {
        super(context);
        // onDraw reads this activity's window manager, so a HomePageActivity must be registered
        // with ActivityManager before the first draw.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run first because every colour below is read from the manager it selects.
        setUp();
        // getSize scales text against this value; it holds the default display's height as read
        // here.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        // The filter adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        /**
         * 绘制标题
         */
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "11选5走势图", paint);

        /**
         * 绘制头部
         */
        paint.setTextSize(getSize(22));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);
        //绘制横线
        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, 2 * gridHeight, viewWidth, 2 * gridHeight, paint);
        canvas.drawLine(0, 4 * gridHeight, viewWidth, 4 * gridHeight, paint);
        //绘制二等分线
        canvas.drawLine(gridWidth, gridHeight * 3, gridWidth * 17, gridHeight * 3, paint);
        canvas.drawLine(18 * gridWidth, 3 * gridHeight, 29 * gridWidth, gridHeight * 3, paint);
        //绘制竖线
        for (int i = 0; i < 30; i++) {
            canvas.drawLine(i * gridWidth, 3 * gridHeight, i * gridWidth, 4 * gridHeight, paint);
        }
        // These full-height dividers use a separate colour and mark the group edges at columns 1,
        // 4, 6, 17, 18 and 29, matching the spans of the labels drawn below.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth, 2 * gridHeight, gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(4 * gridWidth, 2 * gridHeight, 4 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(6 * gridWidth, 2 * gridHeight, 6 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(17 * gridWidth, 2 * gridHeight, 17 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(18 * gridWidth, 2 * gridHeight, 18 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(29 * gridWidth, 2 * gridHeight, 29 * gridWidth, 4 * gridHeight, paint);

        //绘制头部的内容
        paint.setColor(color.getTitleTv());
        for (int i = 0; i < nums.length; i++) {
            // Label i is centred in column i; for example, nums[6] sits between 6 and 7 grid
            // widths.
            canvasUtil.drawText( i * gridWidth, 3 * gridHeight, (i + 1) * gridWidth, 4 * gridHeight, nums[i], paint);
        }
        canvasUtil.drawText(0, 2 * gridHeight, gridWidth, gridHeight * 3, "期", paint);
        canvasUtil.drawText( gridWidth, 2 * gridHeight, 4 * gridWidth, gridHeight * 3, "前三直", paint);
        canvasUtil.drawText( 4 * gridWidth, 2 * gridHeight, 6 * gridWidth, gridHeight * 3, "后二直", paint);
        canvasUtil.drawText( 6 * gridWidth, 2 * gridHeight, 17 * gridWidth, gridHeight * 3, "任选分布", paint);
        canvasUtil.drawText( 17 * gridWidth, 2 * gridHeight, 18 * gridWidth, gridHeight * 3, "落", paint);
        canvasUtil.drawText( 18 * gridWidth, 2 * gridHeight, 29 * gridWidth, gridHeight * 3, "前三组分布", paint);
        // The last span runs to viewWidth rather than 30 * gridWidth; these are equal because
        // gridWidth is viewWidth / 30.
        canvasUtil.drawText( 29 * gridWidth, 2 * gridHeight, viewWidth, gridHeight * 3, "落", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 30;
        // The row height also depends on width, so the header keeps its proportions; for example,
        // width 1350 gives 45 per column and 30 per row.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        // Replaces the measured height with four rows: two for the title band and two header rows.
        setMeasuredDimension((int) viewWidth, (int) (4 * gridHeight));
    }


    private void setUp() {
        // Casts the context, so the view only works inside a TrendActivity. Skins 1–5 each pick a
        // colour singleton; any other value leaves color unchanged.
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
        // Integer division truncates the result. For example, size 40 on a 1080-tall display gives
        // 40, and size 22 on a 400-tall display gives 8, so 11 is returned instead.
        int result = (size * screenWidth) / 1080;
        if (result < 10) {
            return 11.0f;
        } else {
            return (size * screenWidth) / 1080;
        }
    }
}
