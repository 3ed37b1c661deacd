/*
 * Draws the fixed four-row header of an 11-choose-5 trend chart on a column grid. onMeasure
 * derives the cell size from the measured width, and onDraw uses it for every rectangle, line and
 * label, so each draw depends on a prior measure. The top two rows hold the chart title. The next
 * row holds group captions over column spans, and the bottom row puts one label in each of the 53
 * columns from the nums array. Colours come from a skin chosen on every draw from the hosting
 * TrendActivity's colorSkin.
 */
package com.fentero.lotterytelevision.view.eleven5.style12;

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
    Context context;
    int screenWidth;
    ColorManager color;
    CanvasUtil canvasUtil;
    float gridWidth;
    float gridHeight;
    float viewHeight;
    float viewWidth;
    int colorSkin = 1;
    /**
     * Looked up once, when the view is constructed; onDraw reads the display size from this
     * activity's window manager.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds 53 labels, one for each grid column: index 0 is column 0, 1–11 sit under the first
     * caption span, 12 is column 12, 13–23, 24–34 and 35–45 each give 1–11 under the three
     * position spans, and 46–52 give 4–10 under the last span.
     */
    String[] nums = {"号", "1", "2",
    "3", "4", "5", "6", "7", "8", "9",
    "10", "11", "重", "1", "2", "3", "4", "5",
    "6", "7", "8", "9", "10", "11", "1", "2", "3",
    "4", "5", "6", "7", "8", "9", "10", "11", "1",
    "2", "3", "4", "5", "6", "7", "8", "9", "10",
    "11", "4", "5", "6", "7", "8", "9", "10"};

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
        // Takes the display height, not the width, and getSize scales text against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);

        // Turns on anti-aliasing and bitmap filtering for everything drawn through this canvas,
        // not just this paint.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        //画大标题背景
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth , 2 * gridHeight, paint);
        //画大标题名称
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0,0 ,viewWidth, 2*gridHeight, "11选5走势图", paint);
        paint.setTextSize(getSize(22));
        //画小标题背景
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);
        //画横线
        paint.setColor(color.getfBHengX());
        // The mid-row rule is split so it skips column 0 and column 12; their captions "期" and "全"
        // stay in cells of their own instead of sitting on a line.
        canvas.drawLine(gridWidth, 3 * gridHeight, 12 * gridWidth, 3 * gridHeight, paint);
        canvas.drawLine(13 * gridWidth,3 * gridHeight , viewWidth, 3 * gridHeight, paint);
        //画分段线
        paint.setColor(color.getfBShuX());
        // Draws a divider at each inner column boundary from 1 to 52, only across the bottom row,
        // so each label in nums gets its own cell.
        for (int i = 1; i < 53; i++) {
            canvas.drawLine(i * gridWidth, 3 * gridHeight, i * gridWidth, 4 * gridHeight, paint);
        }
        //画大标题分割线
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(0, 2 * gridHeight, viewWidth, 2 * gridHeight, paint);
        // The heavier dividers at columns 1, 12, 13, 24, 35 and 46 span both caption rows and
        // match the x ranges of the captions drawn below.
        canvas.drawLine(1 * gridWidth, 2 * gridHeight, 1 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(12 * gridWidth, 2 * gridHeight, 12 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(13 * gridWidth, 2 * gridHeight, 13 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(24 * gridWidth, 2 * gridHeight, 24 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(35 * gridWidth, 2 * gridHeight, 35 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(46 * gridWidth, 2 * gridHeight, 46 * gridWidth, 4 * gridHeight, paint);
        //画小标题名称
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, 2 * gridHeight, gridWidth, 3 * gridHeight, "期", paint);
        // Each caption is centred through CanvasUtil in a box whose x range matches a span between
        // black dividers; for example "第一位" spans columns 13 to 24, which are 11 cells.
        canvasUtil.drawText(gridWidth,  2 * gridHeight, 12 * gridWidth, 3 * gridHeight, "任选5组选分布图", paint);
        canvasUtil.drawText(12 * gridWidth,  2 * gridHeight, 13 * gridWidth, 3 * gridHeight, "全", paint);
        canvasUtil.drawText(13 * gridWidth,  2 * gridHeight, 24 * gridWidth, 3 * gridHeight, "第一位", paint);
        canvasUtil.drawText(24 * gridWidth,  2 * gridHeight, 35 * gridWidth, 3 * gridHeight, "第二位", paint);
        canvasUtil.drawText(35 * gridWidth,  2 * gridHeight, 46 * gridWidth, 3 * gridHeight, "第三位", paint);
        canvasUtil.drawText(46 * gridWidth,  2 * gridHeight, viewWidth, 3 * gridHeight, "任五跨度图", paint);
        //画小标题元素
        for (int i = 0; i < nums.length; i++) {

                // Label i goes into column i on the bottom row, so nums must not be longer than
                // the 53 columns that onMeasure creates.
                canvasUtil.drawText(i * gridWidth, 3 * gridHeight, (i + 1) * gridWidth, 4 * gridHeight,nums[i] , paint);

        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The width is split into 53 columns, but the row height also comes from the width (width
        // / 45), so cells keep their shape at any size; at width 1590, for example, cells are 30
        // by about 35.3.
        gridWidth = viewWidth / (53);
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        // The height is forced to four rows whatever the parent asks for; the float-to-int cast
        // truncates, so the last row can lose up to one pixel.
        setMeasuredDimension((int) viewWidth, (int) (4 * gridHeight));
    }


    private void setUp() {
        // The hosting context has to be a TrendActivity, because the skin number is read from its
        // field on every draw.
        colorSkin = ((TrendActivity) context).colorSkin;
        // Skins 1–5 choose a colour manager; any other value leaves color as it was.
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
                color = new ColorT();
                break;
            case 5:
                color = PinkColorManager.getInstance();
                break;

        }
    }

    private float getSize(int size) {
        int x = (screenWidth * size) / 1080;
        // Scales a base size given at 1080 pixels to the display height with integer division,
        // then raises any result under 10 to 11; at 720, size 22 gives 14, and at 400 it gives 8,
        // which becomes 11.
        return x < 10 ? 11f : (size * screenWidth) / 1080;
    }

    /**
     * Skin 4 sets only the six colours this header reads, and a new instance is built on each draw
     * that picks this skin.
     */
    class ColorT extends ColorManager {
        ColorT() {
            super();
            setBiaotiBg("#FFEAE7B3");
            setBiaotiTv("#000000");
            setTitleBg("#FFFDFD7D");
            setfBHengX("#CCCCCC");
            setfBShuX("#CCCCCC");
            setTitleTv("#000000");
        }
    }
}
