/*
 * Draws the two-band header of a 69-column trend table for the 6+1 draw: a title band with a
 * jackpot box, then a two-row column header whose cell edges line up with the grid set in
 * onMeasure. onMeasure takes the cell size from the width alone. On every pass, onDraw re-reads
 * the colour skin from the hosting activity, the display height used for text scaling and the draw
 * list, so the header follows skin changes on each redraw. Text is centred in rectangles through
 * CanvasUtil, while lines and backgrounds are drawn straight on the canvas.
 */
package com.fentero.lotterytelevision.view.liujiayi.style1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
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
 * 自定义view美化彩球-六加一系列标题样式一
 */
public class TitleView extends View {
    /**
     * Skin index read from the hosting activity in setUp; the values 1 to 5 each pick one colour
     * palette.
     */
    int colorSkin = 1;
    ColorManager color;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Recreated on every onDraw because it wraps the canvas of that pass.
     */
    CanvasUtil canvasUtil;
    float tvSize = 0.0f;
    int screenWidth;

    /**
     * Draw history taken from the BallManager singleton when the view is built; onDraw reads its
     * second-to-last entry for the jackpot.
     */
    List<BallBeanLiujiayi.ListBean> list = BallManager.getInstance().getLiujiayi_list();
    /**
     * Header labels: num1 heads the ten 2-column digit cells from column 17, while num3 and num2
     * head the twelve 2-column cells from column 45 in the upper and lower header rows.
     */
    String[] num1 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    String[] num2 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    String[] num3 = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Looked up when the view is constructed and used only for the display size that feeds
     * getSize.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity
            .class);
    Context context;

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
        // setUp must run before any colour is read, because color stays unset until a skin value
        // from 1 to 5 matches.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        // The display height, not its width, is the base that getSize scales font sizes from.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));//抗锯齿
        paint.setAntiAlias(true);//去锯齿

        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Rows 0 to 2 form the title band; the header below spans rows 2 to 4, matching the
        // four-row height set in onMeasure.
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);//画详情的背景
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "东方6+1", paint);

        paint.setTextSize(getSize(23));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);//画详情的背景
        paint.setColor(color.getfBHengX());

        //画竖线
        for (int i = 0; i < 11; i++) {
            // For i below 9 this draws the dividers at columns 19 to 35 between the ten digit
            // cells, in the lower row only, since the upper row there holds one merged label;
            // every i also draws a full-height divider at columns 47 to 67 between the twelve
            // zodiac cells.
            if (i < 9) {
                canvas.drawLine((19 + i * 2) * gridWidth, gridHeight * 3, (19 + i * 2) * gridWidth, gridHeight * 4,
                        paint);
            }
            canvas.drawLine((47 + i * 2) * gridWidth, 2 * gridHeight, (47 + i * 2) * gridWidth, gridHeight * 4, paint);
        }

        //三／１７／３７／４１／４５／６９
        paint.setColor(color.getfBShuX());
        // Separators bound the column groups: issue 0–3, winning numbers 3–17, digits 17–37,
        // odd/even 37–41, big/small 41–45, zodiac 45–69.
        canvas.drawLine(3 * gridWidth, 2 * gridHeight, 3 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(17 * gridWidth, 2 * gridHeight, 17 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(37 * gridWidth, 2 * gridHeight, 37 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(41 * gridWidth, 2 * gridHeight, 41 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(45 * gridWidth, 2 * gridHeight, 45 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(69 * gridWidth, 2 * gridHeight, 69 * gridWidth, 4 * gridHeight, paint);

        //画横线
        paint.setColor(color.getfBHengX());
        // The middle rule splits only the digit and zodiac groups into two header rows; the other
        // groups keep one merged two-row cell.
        canvas.drawLine(17 * gridWidth, 3 * gridHeight, 37 * gridWidth, 3 * gridHeight, paint);
        canvas.drawLine(45 * gridWidth, 3 * gridHeight, viewWidth, 3 * gridHeight, paint);
        canvas.drawLine(0, 2 * gridHeight, viewWidth, 2 * gridHeight, paint);
        canvas.drawLine(0, 4 * gridHeight, viewWidth, 4 * gridHeight, paint);

        paint.setColor(color.getTitleTv());
        // The first label fills the merged two-row cell over columns 3 to 17; the second sits in
        // the upper row of the digit group, above the 0–9 labels.
        canvasUtil.drawText(3 * gridWidth, gridHeight * 2, gridWidth * 17, 4 * gridHeight, "开奖号码", paint);
        canvasUtil.drawText(17 * gridWidth, gridHeight * 2, gridWidth * 37, gridHeight * 3, "开奖号码", paint);
        // One loop fills both 12-cell zodiac rows, and for i below 10 also writes the ten digit
        // labels; cell i spans columns 17+2i to 19+2i, so digit 3 goes in columns 23 to 25.
        for (int i = 0; i < 12; i++) {
            if (i < 10) {
                canvasUtil.drawText((17 + i * 2) * gridWidth, 3 * gridHeight, (19 + i * 2) * gridWidth, 4 * gridHeight,
                        num1[i], paint);
            }
            canvasUtil.drawText((45 + i * 2) * gridWidth, gridHeight * 2, (47 + i * 2) * gridWidth, gridHeight * 3,
                    num3[i], paint);
            canvasUtil.drawText((45 + i * 2) * gridWidth, gridHeight * 3, (47 + i * 2) * gridWidth, gridHeight * 4,
                    num2[i], paint);
        }
        // Smaller text so the three-character labels fit their 4-column cells.
        paint.setTextSize(getSize(17));
        canvasUtil.drawText(37 * gridWidth, gridHeight * 2, 41 * gridWidth, 4 * gridHeight, "奇偶比", paint);
        canvasUtil.drawText(41 * gridWidth, gridHeight * 2, 45 * gridWidth, 4 * gridHeight, "大小比", paint);

        paint.setTextSize(getSize(19));
        canvasUtil.drawText(0, 2 * gridHeight, 3 * gridWidth, 4 * gridHeight, "期号", paint);
        paint.setColor(color.getJiangChiBg());
        // The jackpot box is a fixed 245 pixels wide and inset 5 pixels, so it does not scale with
        // the grid.
        canvas.drawRect(viewWidth - 250, 5, viewWidth - 5, 2 * gridHeight - 5, paint);//奖池背景
        paint.setColor(color.getJiangChiTv());
        // Needs at least two entries in list; a null jackpot prints as "--".
        canvasUtil.drawText(viewWidth - 250, 5, viewWidth - 5, 2 * gridHeight - 5, "奖池  " + (list.get(list.size() -
                        2).getJackPot() == null ?
                "--" : list.get(list.size() - 2).getJackPot()) + "万",
                paint);//奖池文字
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Column width is width/69 and row height width/45, both from the measured width; a
        // 1380-pixel width gives 20-pixel columns and rows of about 30.67 pixels, so the view is
        // set to 122 pixels tall.
        gridWidth = viewWidth / 69;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));// 给view设置宽高
    }

    private void setUp() {
        // The context must be a TrendActivity, or the cast throws ClassCastException.
        colorSkin = ((TrendActivity) context).colorSkin;
        // Any value outside 1 to 5 leaves color as it was, which is null before the first match.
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

    /**
     * Scales a size given for a 1080-pixel base to the display height held in screenWidth, using
     * integer division, and returns 11 when the result is below 10; height 720 and dimen 40 give
     * 28800/1080 = 26, while height 480 and dimen 17 give 7, so 11 is returned.
     */
    private float getSize(int dimen) {
        if ((screenWidth * dimen / 1080) < 10) {
            return 11;
        }
        return (screenWidth * dimen / 1080);
    }

}
