/*
 * Draws the four-row header above the trend table: a two-row title band, a row of section headings
 * and a row of column labels. It uses the same 83-column grid and width/45 row height as
 * BottomView, so its divider lines line up with the footer's. onMeasure fixes the height at four
 * rows derived from the width alone. onDraw picks a palette from the hosting activity, sizes text
 * relative to the display height, and draws backgrounds, dividers and labels.
 */
package com.fentero.lotterytelevision.view.eleven5.style3;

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
    Context context;
    ColorManager color;
    HomePageActivity mainActivity;
    CanvasUtil canvasUtil;
    float viewWidth, viewHeight;
    int screenWidth;
    float gridWidth, gridHeight;//单元格的宽高
    int colorSkin = 1;

    /**
     * Labels for the four 3-column cells covering columns 0–12 of the label row.
     */
    String[] str1 = new String[]{"期", "1", "2", "3"};
    /**
     * Number labels 1–11, drawn twice: once over 2-column cells starting at column 12 and once
     * over 3-column cells starting at column 34.
     */
    String[] str2 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    /**
     * Labels for 2-column cells from column 67: the first fills 67–69, and 4 to 10 head the span
     * cells 69–83 that match BottomView's span tallies.
     */
    String[] str3 = new String[]{"码", "4", "5", "6", "7", "8", "9", "10"};

    public TitleView(Context context) {
        super(context);
        this.context = context;
        // mainActivity is used only in onDraw to reach the window manager for the display size.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Holds the default display height that getSize scales against, so it is set before the
        // first getSize call below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //设置画笔
        Paint paint = new Paint();
        //设置画笔属性
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //设置标题
        paint.setTextSize(getSize(40));
        // The title band fills rows 0–2 with its own background and text colours.
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "11选5走势图", paint);

        // A smaller text size for both heading rows below.
        paint.setTextSize(getSize(20));
        //设置字间距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setLetterSpacing exists only from API 21, hence the version check; -0.1 tightens
            // spacing by a tenth of the text size.
            paint.setLetterSpacing(-0.1f);
        }

        //初始化画布 表格
        paint.setColor(color.getTitleBg());
        // Background for rows 2–4, the two heading rows.
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);

        //横线
        paint.setColor(color.getfBHengX());
        // The row-3 divider is skipped in columns 0–3 and 67–69, so those columns have no line
        // between their heading and label rows.
        canvas.drawLine(3 * gridWidth, 3 * gridHeight, 67 * gridWidth, 3 * gridHeight, paint);
        canvas.drawLine(69 * gridWidth, 3 * gridHeight, viewWidth, 3 * gridHeight, paint);
        //竖线
        canvas.drawLine(gridWidth * 6, 3 * gridHeight, gridWidth * 6, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 9, 3 * gridHeight, gridWidth * 9, 4 * gridHeight, paint);
        // Vertical cell dividers are drawn only in the label row, at the same columns BottomView
        // uses.
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(gridWidth * (14 + 2 * i), 3 * gridHeight, gridWidth * (14 + 2 * i), 4 * gridHeight, paint);
        }
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(gridWidth * (37 + 3 * i), 3 * gridHeight, gridWidth * (37 + 3 * i), 4 * gridHeight, paint);
        }
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(gridWidth * (71 + 2 * i), 3 * gridHeight, gridWidth * (71 + 2 * i), 4 * gridHeight, paint);
        }
        // Section boundaries run through both heading rows, so each heading spans its whole
        // section.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 2 * gridHeight, gridWidth * 3, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 12, 2 * gridHeight, gridWidth * 12, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 34, 2 * gridHeight, gridWidth * 34, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 67, 2 * gridHeight, gridWidth * 67, 4 * gridHeight, paint);
        canvas.drawLine(gridWidth * 69, 2 * gridHeight, gridWidth * 69, 4 * gridHeight, paint);
        paint.setColor(color.getTitleTv());
        // Cell i covers columns 3i to 3i+3; for example, i = 3 covers columns 9–12.
        for (int i = 0; i < 4; i++) {
            canvasUtil.drawText(gridWidth * 3 * i, 3 * gridHeight, gridWidth * 3 * (i + 1), 4 * gridHeight, str1[i], paint);
        }
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (12 + 2 * i), 3 * gridHeight, gridWidth * (14 + 2 * i), 4 * gridHeight, str2[i], paint);
        }
        // The same labels again over 3-column cells; i = 4 covers columns 46–49.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth * (34 + 3 * i), 3 * gridHeight, gridWidth * (37 + 3 * i), 4 * gridHeight, str2[i], paint);
        }
        // Cell i covers columns 67+2i to 69+2i, so i = 7 ends at column 83, the right edge.
        for (int i = 0; i < 8; i++) {
            canvasUtil.drawText(gridWidth * (67 + 2 * i), 3 * gridHeight, gridWidth * (69 + 2 * i), 4 * gridHeight, str3[i], paint);
        }
        // Each heading is given the bounds of its whole section, matching the boundaries drawn
        // above.
        canvasUtil.drawText(0, 2 * gridHeight, 3 * gridWidth, 3 * gridHeight, "期", paint);
        canvasUtil.drawText(3 * gridWidth, 2 * gridHeight, 12 * gridWidth, 3 * gridHeight, "前三开奖号", paint);
        canvasUtil.drawText(12 * gridWidth, 2 * gridHeight, 34 * gridWidth, 3 * gridHeight, "前三组选分布图", paint);
        canvasUtil.drawText(34 * gridWidth, 2 * gridHeight, 67 * gridWidth, 3 * gridHeight, "任选5组选分布图", paint);
        canvasUtil.drawText(67 * gridWidth, 2 * gridHeight, 69 * gridWidth, 3 * gridHeight, "落", paint);
        canvasUtil.drawText(69 * gridWidth, 2 * gridHeight, viewWidth, 3 * gridHeight, "任五跨度图", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获得控件宽高
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 83.0f;
        gridHeight = viewWidth / 45f;
        // The height is four rows of width/45 each, whatever heightMeasureSpec asks for.
        viewHeight = 4 * gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (4 * gridHeight));
    }

    /**
     * Same palette choice as in BottomView: the context must be a TrendActivity, and an unmatched
     * colorSkin leaves color unchanged.
     */
    private void setUp() {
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
            default:
                break;
        }
    }

    /**
     * Same integer scaling as in BottomView, size × screenWidth / 1080 with results below 10
     * raised to 11; for example, 40 at a height of 1080 gives 40.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10)
            return 11;
        else
            return size * screenWidth / 1080;
    }

    /**
     * Layout-inflation constructor with the same setup as the one-argument constructor.
     */
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }
}
