/*
 * Draws the fixed four-row header above the 大乐透 front-area distribution chart on a 79-column grid.
 * Rows 0 and 1 hold the title band; row 2 names the sections and row 3 holds the issue label, the
 * numbers 01 to 35 and the back-area label. onMeasure derives the cell size from the measured
 * width and fixes the height. onDraw must run setUp first so the skin colours exist, then read the
 * display height that getSize scales every font by.
 */
package com.fentero.lotterytelevision.view.daletou.style1;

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
 * 大乐透前区号码分布图顶部: 期号(3列), 35个前区号码(各2列), 后区(6列), 同MainVIew共79列
 */
public class TitleView extends View {

    float viewWidth;
    float viewHeight;
    float gridHeight;
    float gridWidth;
    CanvasUtil canvasUtil;
    ColorManager color;
    /**
     * Looked up when the view is constructed; onDraw reads the display size through it on every
     * draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    /**
     * Skin number copied from the hosting TrendActivity in setUp; 1 to 5 each pick a ColorManager
     * singleton.
     */
    int colorSkin = 1;
    int screenWidth;
    /**
     * 3 issue columns + 35 numbers × 2 columns + 6 back-area columns = 79.
     */
    int column = 79;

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
        // getSize scales against this display height with 1080 as the reference, so it must be set
        // before any getSize call below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //标题
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Rows 0 and 1 form the title band across the full width.
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "大乐透走势图", paint);

        //头部
        paint.setTextSize(getSize(20));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);
        paint.setColor(color.getfBHengX());
        // This divider spans only the number columns 3 to 73, so the 期号 and 后区 cells stay two rows
        // tall.
        canvas.drawLine(3 * gridWidth, 3 * gridHeight, 73 * gridWidth, 3 * gridHeight, paint);
        for (int i = 0; i < 35; i++) {
            // One tick per number at column 3 + 2i (3, 5, …, 71), giving each number a two-column
            // cell in row 3.
            canvas.drawLine((3 + 2 * i) * gridWidth, 3 * gridHeight, (3 + 2 * i) * gridWidth, 4 * gridHeight, paint);
        }
        //分区竖线, 同MainView
        paint.setColor(color.getfBShuX());
        // 27 = 3 + 2×12 and 51 = 3 + 2×24 split the 35 numbers into groups of 12, 12 and 11, while
        // 3 and 73 bound the number area.
        int[] lines = {3, 27, 51, 73};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 2 * gridHeight, line * gridWidth, 4 * gridHeight, paint);
        }

        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, 2 * gridHeight, 3 * gridWidth, 3 * gridHeight, "期", paint);
        canvasUtil.drawText(0, 3 * gridHeight, 3 * gridWidth, 4 * gridHeight, "号", paint);
        canvasUtil.drawText(3 * gridWidth, 2 * gridHeight, 73 * gridWidth, 3 * gridHeight, "前区号码分布图", paint);
        for (int i = 0; i < 35; i++) {
            // Number i+1 is zero-padded and centred in columns 3+2i to 5+2i, so i = 0 puts 01 in
            // columns 3 to 5.
            canvasUtil.drawText((3 + 2 * i) * gridWidth, 3 * gridHeight, (5 + 2 * i) * gridWidth, 4 * gridHeight, String.format("%02d", i + 1), paint);
        }
        canvasUtil.drawText(73 * gridWidth, 2 * gridHeight, viewWidth, 3 * gridHeight, "后", paint);
        canvasUtil.drawText(73 * gridWidth, 3 * gridHeight, viewWidth, 4 * gridHeight, "区", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The width gives 79 equal columns, but the row height is width/45, so cells are taller
        // than wide. For example, 1580 px wide gives 20 px columns, rows of about 35.1 px and a
        // 140 px view.
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45;
        viewHeight = 4 * gridHeight;
        // Replaces whatever height the parent offered, so the header is always exactly four rows.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // Casts the view's context, so the view must be inflated inside a TrendActivity. The
        // chosen ColorManager is read by every colour call in onDraw.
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
        // Integer arithmetic: a 720 px display height with size 40 gives 28800/1080, truncated to
        // 26. Any result under 10 is raised to 11.
        return (screenWidth * size) / 1080 < 10 ? 11 : (screenWidth * size) / 1080;
    }
}
