/*
 * Draws the fixed four-row header of a 120-column 11选5 trend chart: two rows of title band, one
 * row of group headings and one row of per-column labels. onMeasure derives the grid from the
 * measured width alone and sets the height to four rows. onDraw picks the colour set from the
 * hosting activity's skin, then paints the bands, sub-cell lines, group dividers and text.
 * Everything is placed in grid units, which the body view's columns must match.
 */
package com.fentero.lotterytelevision.view.eleven5.style2;

import android.annotation.SuppressLint;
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

/**
 * 表头：期 | 开奖号码 | 前三和跨 | 第一位 | 第二位 | 第三位 | 任选号码分布 | 落码，列与 MainBottomView 一致
 */
public class MainTopView extends View {
    Context context;
    ColorManager color;
    /**
     * Looked up once when the view is constructed; only its window manager is used, to read the
     * display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    float viewWidth, viewHeight;
    int screenWidth;
    float gridWidth, gridHeight;//单元格的宽高
    int colorSkin = 1;

    String[] numbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    String[] heads = {"期", "开奖号码", "前三", "第一位", "第二位", "第三位", "任选号码分布", "落"};
    /**
     * Group boundaries in columns: heads[i] spans headLines[i] to headLines[i + 1]. The 8 headings
     * therefore need 9 entries, ending at 120, the full width.
     */
    int[] headLines = {0, 3, 12, 18, 40, 62, 84, 117, 120};

    public MainTopView(Context context) {
        super(context);
        this.context = context;
    }

    public MainTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // screenWidth is filled from the display's height, and getSize scales every text size from
        // it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //标题
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "11选5走势图", paint);

        paint.setTextSize(getSize(20));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setLetterSpacing(-0.1f);
        }
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);
        //横线、单元格竖线
        paint.setColor(color.getfBHengX());
        // Separates row 3 from row 2 only between columns 3 and 117, so the 期 and 落 cells stay
        // open across both rows.
        canvas.drawLine(3 * gridWidth, 3 * gridHeight, 117 * gridWidth, 3 * gridHeight, paint);
        // Lines at columns 3, 6, 9, 12 and 15 separate the three number cells and the 和 and 跨
        // cells.
        for (int i = 1; i < 6; i++) {
            canvas.drawLine(gridWidth * 3 * i, 3 * gridHeight, gridWidth * 3 * i, 4 * gridHeight, paint);
        }
        // 33 lines at columns 18, 20, ..., 82 mark the 2-wide cells of the three 11-number
        // position groups.
        for (int i = 0; i < 33; i++) {
            canvas.drawLine(gridWidth * (18 + 2 * i), 3 * gridHeight, gridWidth * (18 + 2 * i), 4 * gridHeight, paint);
        }
        // 11 lines at columns 84, 87, ..., 114 split the 3-wide cells of the distribution group.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(gridWidth * (84 + 3 * i), 3 * gridHeight, gridWidth * (84 + 3 * i), 4 * gridHeight, paint);
        }
        //分区竖线
        paint.setColor(color.getfBShuX());
        // Runs from index 1 to one short of the end, so the outer edges 0 and 120 get no divider.
        for (int i = 1; i < headLines.length - 1; i++) {
            canvas.drawLine(gridWidth * headLines[i], 2 * gridHeight, gridWidth * headLines[i], 4 * gridHeight, paint);
        }
        //文字
        paint.setColor(color.getTitleTv());
        for (int i = 0; i < heads.length; i++) {
            // Headings go in row 2, including 期 and 落. 号 and 码 then sit under those two in row 3.
            canvasUtil.drawText(gridWidth * headLines[i], 2 * gridHeight, gridWidth * headLines[i + 1], 3 * gridHeight, heads[i], paint);
        }
        canvasUtil.drawText(0, 3 * gridHeight, 3 * gridWidth, 4 * gridHeight, "号", paint);
        for (int i = 0; i < 3; i++) {
            canvasUtil.drawText(gridWidth * (3 + 3 * i), 3 * gridHeight, gridWidth * (6 + 3 * i), 4 * gridHeight, numbers[i], paint);
        }
        canvasUtil.drawText(12 * gridWidth, 3 * gridHeight, 15 * gridWidth, 4 * gridHeight, "和", paint);
        canvasUtil.drawText(15 * gridWidth, 3 * gridHeight, 18 * gridWidth, 4 * gridHeight, "跨", paint);
        for (int i = 0; i < 11; i++) {
            for (int k = 0; k < 3; k++) {
                // Group k starts at column 18 + 22k, and number i + 1 takes two columns from
                // there. For example, k = 1 and i = 4 give columns 48 to 50.
                canvasUtil.drawText(gridWidth * (18 + 22 * k + 2 * i), 3 * gridHeight, gridWidth * (20 + 22 * k + 2 * i), 4 * gridHeight, numbers[i], paint);
            }
            canvasUtil.drawText(gridWidth * (84 + 3 * i), 3 * gridHeight, gridWidth * (87 + 3 * i), 4 * gridHeight, numbers[i], paint);
        }
        canvasUtil.drawText(117 * gridWidth, 3 * gridHeight, viewWidth, 4 * gridHeight, "码", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Float division, so cells may be fractional. Row height uses 45 and thus depends only on
        // the width.
        gridWidth = viewWidth / 120;
        gridHeight = viewWidth / 45;
        viewHeight = 4 * gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity. Skins 1 to 5 pick a colour manager; any other value
        // leaves color as it was, which is null if it was never set.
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
        // Integer arithmetic: size 20 at screenWidth 1080 gives 20, but at 500 it gives 9, which
        // is below 10, so 11 is returned. A screenWidth of 0 also yields 11.
        return size * screenWidth / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }
}
