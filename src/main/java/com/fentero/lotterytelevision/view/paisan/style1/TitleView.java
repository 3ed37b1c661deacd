/*
 * Draws the fixed header of a three-digit draw trend chart on a grid 108 columns wide. onMeasure
 * derives the cell width and height from the view's width and sets the view's height to four rows.
 * onDraw picks a colour scheme through setUp and reads the display height for text scaling. It
 * then paints a title band over rows 0 to 2, column headings in row 2 and digit labels 0 to 9 in
 * row 3. Every coordinate is a multiple of gridWidth or gridHeight, so drawing depends on
 * onMeasure having run first.
 */
package com.fentero.lotterytelevision.view.paisan.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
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
     * Number of grid columns across the view. onMeasure divides the width by it, and the drawn
     * layout ends exactly at column 108.
     */
    int column = 108;
    /**
     * Looked up once, when the view is constructed. onDraw dereferences it without a check to read
     * the display size, so the lookup must yield an activity by then.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Measured size in pixels, refreshed on every onMeasure pass.
     */
    float viewWidth;
    float viewHeight;
    /**
     * Size of one grid cell. Both values come from the view width, so rows scale with width rather
     * than with height.
     */
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    ColorManager color;
    float tvSize = 0;
    Context context;
    /**
     * Skin index copied from the hosting activity on every draw. Values 1 to 5 select a colour
     * scheme in setUp.
     */
    int colorSkin = 1;
    /**
     * Holds the default display's height, not its width, and serves as getSize's scaling base
     * relative to 1080.
     */
    int screenWidth;
    /**
     * The ten digit labels. The array length also sets how many cell dividers and labels each loop
     * in onDraw produces.
     */
    String[] nums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",};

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
        // Must run before any color getter below, because color is only assigned here.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Must be set before the first getSize call on the next lines; with screenWidth still 0,
        // getSize would fall back to 11.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        // Enables anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Title band fills the full width and the top two rows. The title text is then given the
        // same band bounds.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "排列三走势图", paint);
        paint.setColor(color.getTitleBg());
        // Heading background starts at row 2 and runs to viewHeight, the height the superclass
        // measured.
        canvas.drawRect(0, gridHeight * 2, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBShuX());
        // Vertical dividers at columns 3, 7.5 and 12 split the left block into three two-row
        // columns. These are period, draw number and last-two.
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, viewHeight, paint);
        canvas.drawLine((float) (gridWidth * 7.5), gridHeight * 2, (float) (gridWidth * 7.5), viewHeight, paint);
        canvas.drawLine(gridWidth * 12, gridHeight * 2, gridWidth * 12, viewHeight, paint);
        canvas.drawLine(gridWidth * 12, gridHeight * 3, gridWidth * 42, gridHeight * 3, paint);
        // Columns 42 to 45 (sum) and 105 to 108 (span) get no horizontal split, so their two
        // characters stack in one tall cell.
        canvas.drawLine(gridWidth * 42, gridHeight * 2, gridWidth * 42, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 45, gridHeight * 2, gridWidth * 45, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 45, gridHeight * 3, gridWidth * 105, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 65, gridHeight * 2, gridWidth * 65, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 85, gridHeight * 2, gridWidth * 85, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 105, gridHeight * 2, gridWidth * 105, gridHeight * 4, paint);
        // Bottom border across the full 108 columns.
        canvas.drawLine(0, gridHeight * 4, gridWidth * 108, gridHeight * 4, paint);
        for (int i = 0; i < nums.length; i++) {
            // Draws the left edge of each digit cell for i = 0 to 9. The distribution cells are 3
            // columns wide and the three position blocks are 2 wide. The right edge of the last
            // cell falls on the lines already drawn at 42, 65, 85 and 105, since 12 + 3·10 = 42
            // and 45 + 2·10 = 65.
            canvas.drawLine(gridWidth * 12 + gridWidth * 3 * i, gridHeight * 3, gridWidth * 12 + gridWidth * 3 * i, gridHeight * 4, paint);
            canvas.drawLine(gridWidth * 45 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 45 + gridWidth * 2 * i, gridHeight * 4, paint);
            canvas.drawLine(gridWidth * 65 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 65 + gridWidth * 2 * i, gridHeight * 4, paint);
            canvas.drawLine(gridWidth * 85 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 85 + gridWidth * 2 * i, gridHeight * 4, paint);
        }
        //画文本
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
        RectF qiQu = new RectF(0, gridHeight * 2, gridWidth * 3, gridHeight * 3);
        paint.setTextSize(getSize(18));
        fm = paint.getFontMetricsInt();
        // Centres the glyphs vertically: fm.top is negative and fm.bottom positive, so subtracting
        // both from top + bottom and halving puts the text box's middle on the cell's middle.
        // Example: a cell from 85 to 128 with fm.top −20 and fm.bottom 5 gives (213 − 5 + 20) / 2
        // = 114.
        float baselineY = (qiQu.bottom + qiQu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", qiQu.centerX(), baselineY, paint);


        RectF haoQu = new RectF(0, gridHeight * 3, gridWidth * 3, gridHeight * 4);
        fm = paint.getFontMetricsInt();
        baselineY = (haoQu.bottom + haoQu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", haoQu.centerX(), baselineY, paint);


        RectF kaiQu = new RectF(gridWidth * 3, gridHeight * 2, (float) (gridWidth * 7.5), gridHeight * 3);
        fm = paint.getFontMetricsInt();
        baselineY = (kaiQu.bottom + kaiQu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开", kaiQu.centerX(), baselineY, paint);


        RectF jiangqu = new RectF(gridWidth * 3, gridHeight * 3, (float) (gridWidth * 7.5), gridHeight * 4);
        fm = paint.getFontMetricsInt();
        baselineY = (jiangqu.bottom + jiangqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("奖", jiangqu.centerX(), baselineY, paint);


        RectF houqu = new RectF((float) (gridWidth * 7.5), gridHeight * 2, gridWidth * 12, gridHeight * 3);
        fm = paint.getFontMetricsInt();
        baselineY = (houqu.bottom + houqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("后", houqu.centerX(), baselineY, paint);

        RectF erqu = new RectF((float) (gridWidth * 7.5), gridHeight * 3, gridWidth * 12, gridHeight * 4);
        fm = paint.getFontMetricsInt();
        baselineY = (erqu.bottom + erqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("二", erqu.centerX(), baselineY, paint);

        paint.setTextSize(getSize(18));
        RectF zhiqu = new RectF(gridWidth * 42, gridHeight * 3, gridWidth * 45, gridHeight * 4);
        fm = paint.getFontMetricsInt();
        baselineY = (zhiqu.bottom + zhiqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", zhiqu.centerX(), baselineY, paint);

        RectF heqqu = new RectF(gridWidth * 42, gridHeight * 2, gridWidth * 45, gridHeight * 3);
        fm = paint.getFontMetricsInt();
        baselineY = (heqqu.bottom + heqqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", heqqu.centerX(), baselineY, paint);

        RectF zuqu = new RectF(gridWidth * 105, gridHeight * 2, gridWidth * 108, gridHeight * 3);
        fm = paint.getFontMetricsInt();
        baselineY = (zuqu.bottom + zuqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨", zuqu.centerX(), baselineY, paint);

        RectF tuqu = new RectF(gridWidth * 105, gridHeight * 3, gridWidth * 108, gridHeight * 4);
        paint.setTextSize(getSize(18));
        fm = paint.getFontMetricsInt();
        baselineY = (tuqu.bottom + tuqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", tuqu.centerX(), baselineY, paint);

        // The heading spans the ten 3-column distribution cells, columns 12 to 42, and is centred
        // across them.
        RectF xqu = new RectF(gridWidth * 12, gridHeight * 2, gridWidth * 42, gridHeight * 3);
        paint.setTextSize(getSize(18));
        fm = paint.getFontMetricsInt();
        baselineY = (xqu.bottom + xqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("开奖号码分布图", xqu.centerX(), baselineY, paint);

        // The hundreds, tens and units headings each cover 20 columns (45–65, 65–85, 85–105),
        // matching ten 2-column digit cells below.
        RectF bweiqu = new RectF(gridWidth * 45, gridHeight * 2, gridWidth * 65, gridHeight * 3);
        fm = paint.getFontMetricsInt();
        baselineY = (bweiqu.bottom + bweiqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("百位走势", bweiqu.centerX(), baselineY, paint);

        RectF shiwqu = new RectF(gridWidth * 65, gridHeight * 2, gridWidth * 85, gridHeight * 3);
        fm = paint.getFontMetricsInt();
        baselineY = (shiwqu.bottom + shiwqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("十位走势", shiwqu.centerX(), baselineY, paint);


        RectF gewqu = new RectF(gridWidth * 85, gridHeight * 2, gridWidth * 105, gridHeight * 3);
        paint.setTextSize(getSize(18));
        fm = paint.getFontMetricsInt();
        baselineY = (gewqu.bottom + gewqu.top - fm.bottom - fm.top) / 2F;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("个位走势", gewqu.centerX(), baselineY, paint);
        // Writes each digit into its cell in all four blocks. For i = 3 the distribution cell runs
        // from column 21 to 24 with its centre at 22.5, and the hundreds cell runs from 51 to 53
        // with its centre at 52.
        for (int i = 0; i < nums.length; i++) {

            RectF numQu = new RectF(gridWidth * 12 + gridWidth * 3 * i, gridHeight * 3, gridWidth * 12 + gridWidth * 3 * i + gridWidth * 3, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fm = paint.getFontMetricsInt();
            baselineY = (numQu.bottom + numQu.top - fm.bottom - fm.top) / 2F;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], numQu.centerX(), baselineY, paint);

            RectF num2Qu = new RectF(gridWidth * 45 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 45 + gridWidth * 2 * i + gridWidth * 2, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fm = paint.getFontMetricsInt();
            baselineY = (num2Qu.bottom + num2Qu.top - fm.bottom - fm.top) / 2F;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], num2Qu.centerX(), baselineY, paint);


            RectF num3Qu = new RectF(gridWidth * 65 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 65 + gridWidth * 2 * i + gridWidth * 2, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fm = paint.getFontMetricsInt();
            baselineY = (num3Qu.bottom + num3Qu.top - fm.bottom - fm.top) / 2F;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], num3Qu.centerX(), baselineY, paint);

            RectF num4Qu = new RectF(gridWidth * 85 + gridWidth * 2 * i, gridHeight * 3, gridWidth * 85 + gridWidth * 2 * i + gridWidth * 2, gridHeight * 4);
            paint.setTextSize(getSize(18));
            fm = paint.getFontMetricsInt();
            baselineY = (num4Qu.bottom + num4Qu.top - fm.bottom - fm.top) / 2F;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], num4Qu.centerX(), baselineY, paint);


        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the dimensions the superclass measured, read before setMeasuredDimension below
        // replaces the height.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / (float) column;
        // Row height is width / 45, independent of the available height. For a width of 1920 this
        // gives a gridWidth of about 17.8 and a gridHeight of about 42.7.
        gridHeight = viewWidth / 45;
        // Forces the view's height to exactly four rows, about 170 pixels for a width of 1920,
        // whatever the parent offered.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    private void setUp() {
        // The view must be hosted in a TrendActivity, otherwise this cast throws.
        colorSkin = ((TrendActivity) context).colorSkin;
        // Maps skin 1 to 5 to a colour manager singleton. Any other value leaves color as it was,
        // which is still null if no earlier draw set it.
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
        // Scales a size given for a 1080-pixel reference linearly, using integer arithmetic that
        // truncates. Results under 10 become 11. Example: size 18 on 1080 returns 18, on 540 gives
        // 9 and so returns 11, and size 40 on 1920 gives 76800 / 1080 = 71.
        if (size * screenWidth / 1080 < 10) {
            return 11;
        } else {
            return size * screenWidth / 1080;

        }
    }
}
