/*
 * Draws the fixed header above the trend chart. It is four cell rows tall: a two-row band with the
 * chart title, a row of group headings, and a row of per-column labels. onMeasure derives the cell
 * size from the width, using the same 30-column, width / 45 grid as BottomView. onDraw first picks
 * the colour scheme from the hosting TrendActivity and reads the display height for text scaling,
 * then fills the bands, lines and text in that order.
 */
package com.fentero.lotterytelevision.view.eleven5.style6;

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


    /**
     * One label per column, indexed by column 0..29, drawn in the bottom label row. Its length
     * must stay 30 to match the label loop.
     */
    String[] nums = new String[]{"号", "1", "2", "3", "4", "5",
            "1", "2", "3", "4", "5","6","7","8","9","10","11",
            "号", "1", "2", "3", "4", "5","6","7","8","9","10","11","号"
    };
    float gridWidth;
    float gridHeight;


    int colorSkin = 1;
    ColorManager color;
    Context context;

    int screenWidth;
    /**
     * Resolved when the view is created. onDraw reads the display through it, so it must be
     * non-null before the first draw.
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

    CanvasUtil canvasUtil;
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Assigns color, which every paint call below reads, so it must stay first.
        setUp();

        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();


        canvasUtil = new CanvasUtil(canvas);
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, including the text
        // drawn through canvasUtil.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);



        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // The title band covers rows 0 and 1 at size 40. The text size then drops to 22 for the
        // two heading rows.
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0,0,viewWidth,2*gridHeight,"11选5走势图",paint);
        paint.setTextSize(getSize(22));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);

        paint.setColor(color.getfBHengX());
        canvas.drawLine(0, 2 * gridHeight, viewWidth, 2 * gridHeight, paint);
        canvas.drawLine(0, 4 * gridHeight, viewWidth, 4 * gridHeight, paint);
        // Separates the heading row from the label row only under the grouped headings. Columns 0,
        // 17 and 29 have no line there.
        canvas.drawLine(gridWidth, 3 * gridHeight, gridWidth * 17, 3 * gridHeight, paint);
        canvas.drawLine(gridWidth * 18, 3 * gridHeight, gridWidth * 29, 3 * gridHeight, paint);

        // Thin column lines are drawn only in the bottom row, from 3 to 4 grid heights.
        for (int i = 0; i < 30; i++) {
            canvas.drawLine(gridWidth * i, 3 * gridHeight, gridWidth * i, 4 * gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        // The same divider columns as BottomView (1, 4, 6, 17, 18, 29), running through both
        // heading rows.
        canvas.drawLine(gridWidth, 2 * gridHeight, gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 4, 2 * gridHeight, gridWidth * 4, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 6, 2 * gridHeight, gridWidth * 6, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 17, 2 * gridHeight, gridWidth * 17, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 18, 2 * gridHeight, gridWidth * 18, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 29, 2 * gridHeight, gridWidth * 29, 4 * gridHeight, paint);

        paint.setColor(color.getTitleTv());
        for (int i = 0; i < 30; i++) {
            canvasUtil.drawText(gridWidth * i, 3 * gridHeight, gridWidth * (i + 1), gridHeight * 4, nums[i], paint);
        }
        // Each heading spans its group's columns. For example, "前三直" covers columns 1 to 3, from
        // gridWidth to 4 * gridWidth.
        canvasUtil.drawText(0, 2 * gridHeight, gridWidth, gridHeight  * 3, "期", paint);
        canvasUtil.drawText(gridWidth, 2 * gridHeight, gridWidth * 4, gridHeight * 3, "前三直", paint);
        canvasUtil.drawText(gridWidth * 4, 2 * gridHeight, gridWidth *6, gridHeight * 3, "后二直", paint);
        canvasUtil.drawText(gridWidth * 6, 2 * gridHeight, gridWidth * 17, gridHeight * 3, "任选分布", paint);
        canvasUtil.drawText(gridWidth * 17, 2 * gridHeight, gridWidth * 18, gridHeight * 3, "落", paint);
        canvasUtil.drawText(gridWidth * 18, 2 * gridHeight, gridWidth * 29, gridHeight * 3, "前三组分布", paint);
        canvasUtil.drawText(gridWidth * 29, 2 * gridHeight, viewWidth, gridHeight * 3, "落", paint);




    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight;
        // With a width of 1920, gridHeight is about 42.67 and the height becomes (int) 170.67 =
        // 170.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));

    }

    private void setUp() {
        // Only skins 1 to 5 assign a colour manager. Any other value keeps the previous color.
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

    private float getSize(int sp) {

        // Integer division truncates, and any scaled size below 10 is replaced by 11.
        int spSize = screenWidth * sp / 1080;

        return spSize >= 10 ? screenWidth * sp / 1080 : 11;
    }


}
