/*
 * Draws the fixed header of the double-colour-ball blue-ball trend chart on a grid of 51 columns
 * by 4 rows. The top two rows hold a title band with a jackpot box. The lower two hold column
 * headings for the issue, the red numbers, the sixteen blue numbers, big/small and odd/even.
 * onMeasure derives the cell size from the measured width alone and sets the height to four cells.
 * onDraw first calls setUp to pick the colour scheme from the hosting TrendActivity's colorSkin,
 * then paints everything against those cells, taking the jackpot from the shared BallManager list.
 */
package com.fentero.lotterytelevision.view.shuang.style2;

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
import com.fentero.lotterytelevision.bean.BallBeanShuang;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.List;

/**
 * 双色球蓝球走势图顶部: 期号(3列), 红球号码(6个各2列), 蓝球分布(16个各2列), 大小, 奇偶, 共51列
 */
public class TItleView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Only the cell width is derived from this count; the header boundaries used in onDraw (3, 15,
     * 47, 49) assume exactly 51 columns, so the two must change together.
     */
    int column = 51;
    Context context;
    CanvasUtil canvasUtil;
    /**
     * Fetched from BallManager once, when the view is constructed, rather than on each draw.
     */
    List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();
    int screenWidth;
    int colorSkin = 1;
    ColorManager color;
    /**
     * Looked up at construction and used only to read the display height, so the HomePageActivity
     * must already be available from ActivityManager when this view is created.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    public TItleView(Context context) {
        super(context);
        this.context = context;
    }

    public TItleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run before any painting, because every fill and text colour below comes from
        // the ColorManager it selects.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        // Despite the field name this holds the display height; getSize scales font sizes by it
        // against a 1080 reference.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //标题
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // The title band spans grid rows 0–1 across the full width.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "双色球蓝球走势图", paint);
        //奖池
        paint.setColor(color.getJiangChiBg());
        // The jackpot box is sized in raw pixels (280 wide, inset 5), not in cells, so it does not
        // grow or shrink with the view width.
        canvas.drawRect(viewWidth - 280, 5, viewWidth - 5, gridHeight * 2 - 5, paint);
        paint.setColor(color.getJiangChiTv());
        paint.setTextSize(getSize(23));
        // Reads the second-to-last list entry, so the list needs at least two items or get throws;
        // a null jackpot is shown as "--".
        canvasUtil.drawText(viewWidth - 280, 5, viewWidth - 5, gridHeight * 2 - 5, "奖池  " + (list.get(list.size() - 2).getJackPot() == null ? "--" : list.get(list.size() - 2).getJackPot()) + "万", paint);

        //头部
        paint.setColor(color.getTitleBg());
        // The header band is rows 2–3; the horizontal divider at row 3 starts at column 15 so the
        // issue and red-number headings can span both rows.
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBHengX());
        canvas.drawLine(gridWidth * 15, gridHeight * 3, gridWidth * 47, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 47, gridHeight * 3, viewWidth, gridHeight * 3, paint);
        // Sixteen dividers at columns 15, 17, …, 45 give each blue number a two-column cell in the
        // lower row; the closing divider at 47 comes from the lines array below.
        for (int i = 0; i < 16; i++) {
            canvas.drawLine(gridWidth * (15 + 2 * i), gridHeight * 3, gridWidth * (15 + 2 * i), gridHeight * 4, paint);
        }
        paint.setColor(color.getfBShuX());
        // Full-height separators bound the issue (0–3), red numbers (3–15), blue distribution
        // (15–47), big/small (47–49) and odd/even (49–51) headings.
        int[] lines = {3, 15, 47, 49};
        for (int line : lines) {
            canvas.drawLine(gridWidth * line, gridHeight * 2, gridWidth * line, gridHeight * 4, paint);
        }

        paint.setFakeBoldText(true);
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, gridHeight * 2, gridWidth * 3, gridHeight * 3, "期", paint);
        canvasUtil.drawText(0, gridHeight * 3, gridWidth * 3, gridHeight * 4, "号", paint);
        canvasUtil.drawText(gridWidth * 3, gridHeight * 2, gridWidth * 15, gridHeight * 4, "红球号码", paint);
        canvasUtil.drawText(gridWidth * 15, gridHeight * 2, gridWidth * 47, gridHeight * 3, "蓝球分布图", paint);
        for (int i = 0; i < 16; i++) {
            // Blue numbers are zero-padded: i = 0 writes "01" into columns 15–17, and i = 15
            // writes "16" into columns 45–47.
            canvasUtil.drawText(gridWidth * (15 + 2 * i), gridHeight * 3, gridWidth * (17 + 2 * i), gridHeight * 4, String.format("%02d", i + 1), paint);
        }
        canvasUtil.drawText(gridWidth * 47, gridHeight * 2, gridWidth * 49, gridHeight * 3, "大", paint);
        canvasUtil.drawText(gridWidth * 47, gridHeight * 3, gridWidth * 49, gridHeight * 4, "小", paint);
        canvasUtil.drawText(gridWidth * 49, gridHeight * 2, viewWidth, gridHeight * 3, "奇", paint);
        canvasUtil.drawText(gridWidth * 49, gridHeight * 3, viewWidth, gridHeight * 4, "偶", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Width and height use different divisors (51 and 45), so cells are taller than wide; a
        // 1530 px wide view gives 30 px by 34 px cells and a 136 px tall header.
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The Context must be a TrendActivity or the cast throws; a colorSkin outside 1–5 leaves
        // color as it was, which before the first successful choice is null.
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
        // Integer arithmetic: with a display height of 1080, getSize(40) returns 40; with 200 it
        // would be 7, which is below 10 and so becomes 11.
        return (screenWidth * size / 1080) < 10 ? 11 : (screenWidth * size / 1080);
    }
}
