/*
 * Draws the fixed header strip of a 12-choose-5 trend chart: a coloured title band with "12选5走势图"
 * on top, then a two-row column header with group titles, the twelve animal labels repeated for
 * two groups, and single columns for 期号, 一二三位, 跨度 and 和值. onMeasure splits the measured width into
 * 30 equal columns and derives the row height from the width. onDraw reuses those sizes, so it
 * depends on a measure pass having run first. Before drawing, setUp picks a colour manager from
 * the host activity's skin number. screenWidth is also set in onDraw, before any getSize call.
 */
package com.fentero.lotterytelevision.view.twelve5.style6;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * Description: 走势图界面 标题 Ui
 */

public class TitleView extends View {

    /**
     * Set in onMeasure; onDraw spans its background bands and full-width lines with it.
     */
    float viewWidth;
    float viewHeight;

    /**
     * One column and one row of the grid; every x and y coordinate in onDraw is a multiple of
     * these two.
     */
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;//画布

    //动物
    String nums[] = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    //每期 号码显示 列数
    int column = 30;

    /**
     * Looked up once when the view is constructed, so a HomePageActivity must already be
     * registered with ActivityManager; onDraw reads the display size through it.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    //皮肤颜色
    ColorManager color;
    /**
     * Overwritten from the host TrendActivity at the start of every draw, so the 1 set here never
     * selects a skin.
     */
    int colorSkin = 1;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * setUp casts this to TrendActivity, so the view must live in that activity or the cast
     * throws.
     */
    Context context;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // Stored in the field, but the CanvasUtil only wraps this draw call's canvas.
        canvasUtil = new CanvasUtil(canvas);

        //取屏幕高度作为字号适配基准
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();

        //画 背景
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // Rows 0 and 1 form the title band, two grid rows high.
        canvas.drawRect(0f, 0f, viewWidth, gridHeight * 2, paint);

        //显示文字
        paint.setColor(color.getBiaotiTv());
        // The title text is written with the getSize(40) text size set above.
        canvasUtil.drawText(0f, 0f, viewWidth, gridHeight * 2, "12选5走势图", paint);

        //画 标题行背景
        paint.setColor(color.getElePoneBg());
        // Rows 2 and 3 hold the two-row column header drawn below.
        canvas.drawRect(0f, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        //画 分割线
        paint.setColor(color.getfBHengX());
        //第一根横线
        canvas.drawLine(0f, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        //第二根横线
        canvas.drawLine(gridWidth, gridHeight * 3, (gridWidth) * 13f, gridHeight * 3, paint);
        // The middle line is broken over columns 13–15 and ends at column 28, because viewWidth
        // minus two columns equals 28 columns only while column is 30.
        canvas.drawLine((gridWidth) * 16f, gridHeight * 3, viewWidth - (gridWidth) * 2f, gridHeight * 3, paint);

        //第三根横线
        canvas.drawLine(0f, gridHeight * 4, viewWidth, gridHeight * 4, paint);

        //画竖线
        canvas.drawLine((gridWidth) * 1f, gridHeight * 2, (gridWidth) * 1f, gridHeight * 4, paint);
        // Lines at 1, 13, 14, 15, 16, 28 and 29 are the column edges of the number groups and the
        // single-column cells.
        canvas.drawLine((gridWidth) * 13f, gridHeight * 2, (gridWidth) * 13f, gridHeight * 4, paint);
        canvas.drawLine((gridWidth) * 14f, gridHeight * 2, (gridWidth) * 14f, gridHeight * 4, paint);
        canvas.drawLine((gridWidth) * 15f, gridHeight * 2, (gridWidth) * 15f, gridHeight * 4, paint);
        canvas.drawLine((gridWidth) * 16f, gridHeight * 2, (gridWidth) * 16f, gridHeight * 4, paint);
        canvas.drawLine((gridWidth) * 28f, gridHeight * 2, (gridWidth) * 28f, gridHeight * 4, paint);
        canvas.drawLine((gridWidth) * 29f, gridHeight * 2, (gridWidth) * 29f, gridHeight * 4, paint);

        //画扩展分割线
        for (int i = 0; i < 11; i++) {
            //左边
            canvas.drawLine((gridWidth) * (2f + i), gridHeight * 3, (gridWidth) * (2f + i), gridHeight * 4, paint);
            //右边
            canvas.drawLine((gridWidth) * (17f + i), gridHeight * 3, (gridWidth) * (17f + i), gridHeight * 4, paint);
        }


        //显示标题行文字
        //设置
        paint.getFontMetricsInt();
        //加粗
        paint.setFakeBoldText(true);
        //抗锯齿
        paint.setAntiAlias(true);
        // Text is drawn at each cell's centerX from here on, so CENTER alignment puts each label
        // in the middle of its cell horizontally.
        paint.setTextAlign(Paint.Align.CENTER);

        //显示文字
        paint.setColor(color.getTitleTv());

        //第一行标题行
        // 期
        RectF rifirst = new RectF(0f, gridHeight * 2, gridWidth, gridHeight * 3);
        // Every header label below uses this one size, for example getSize(23) = 15 when the
        // display height is 720.
        paint.setTextSize(getSize(23));
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the glyph box vertically, since fm.top is negative. For a cell from 80 to 120
        // with fm.top -20 and fm.bottom 5, the baseline is (120+80+20-5)/2 = 107.5.
        float baseline = (rifirst.bottom + rifirst.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", rifirst.centerX(), baseline, paint);
        // 号
        RectF rifirst1 = new RectF(0f, gridHeight * 3, gridWidth, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsInt1 = paint.getFontMetricsInt();
        float baseline1 = (rifirst1.bottom + rifirst1.top - fontMetricsInt1.bottom - fontMetricsInt1.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rifirst1.centerX(), baseline1, paint);
        // 一
        RectF rifirst2 = new RectF(gridWidth * 13, gridHeight * 2, (gridWidth) * 14, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        float baseline2 = (rifirst2.bottom + rifirst2.top - fontMetricsInt2.bottom - fontMetricsInt2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("一", rifirst2.centerX(), baseline2, paint);
        // 二
        RectF rifirst3 = new RectF(gridWidth * 14, gridHeight * 2, (gridWidth) * 15, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt3 = paint.getFontMetricsInt();
        float baseline3 = (rifirst3.bottom + rifirst3.top - fontMetricsInt3.bottom - fontMetricsInt3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("二", rifirst3.centerX(), baseline3, paint);
        // 三
        RectF rifirst4 = new RectF(gridWidth * 15, gridHeight * 2, (gridWidth) * 16, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt4 = paint.getFontMetricsInt();
        float baseline4 = (rifirst4.bottom + rifirst4.top - fontMetricsInt4.bottom - fontMetricsInt4.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("三", rifirst4.centerX(), baseline4, paint);
        // 一
        RectF rifirst5 = new RectF(gridWidth * 13, gridHeight * 3, (gridWidth) * 14, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsInt5 = paint.getFontMetricsInt();
        float baseline5 = (rifirst5.bottom + rifirst5.top - fontMetricsInt5.bottom - fontMetricsInt5.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Columns 13–15 hold 一/二/三 in the upper row and 位 under each in the lower row.
        canvas.drawText("位", rifirst5.centerX(), baseline5, paint);
        // 二
        RectF rifirst6 = new RectF(gridWidth * 14, gridHeight * 3, (gridWidth) * 15, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsInt6 = paint.getFontMetricsInt();
        float baseline6 = (rifirst6.bottom + rifirst6.top - fontMetricsInt6.bottom - fontMetricsInt6.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", rifirst6.centerX(), baseline6, paint);
        // 三
        RectF rifirst7 = new RectF(gridWidth * 15, gridHeight * 3, (gridWidth) * 16, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsInt7 = paint.getFontMetricsInt();
        float baseline7 = (rifirst7.bottom + rifirst7.top - fontMetricsInt7.bottom - fontMetricsInt7.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("位", rifirst7.centerX(), baseline7, paint);

        // 跨
        RectF rifirst8 = new RectF(gridWidth * 28, gridHeight * 2, (gridWidth) * 29, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt8 = paint.getFontMetricsInt();
        float baseline8 = (rifirst8.bottom + rifirst8.top - fontMetricsInt8.bottom - fontMetricsInt8.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // Columns 28 and 29 each take a two-character label split over the two header rows.
        canvas.drawText("跨", rifirst8.centerX(), baseline8, paint);
        // 度
        RectF rifirst9 = new RectF(gridWidth * 28, gridHeight * 3, (gridWidth) * 29, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsInt9 = paint.getFontMetricsInt();
        float baseline9 = (rifirst9.bottom + rifirst9.top - fontMetricsInt9.bottom - fontMetricsInt9.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度", rifirst9.centerX(), baseline9, paint);

        // 和
        RectF rifirst10 = new RectF(gridWidth * 29, gridHeight * 2, (gridWidth) * 30, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt10 = paint.getFontMetricsInt();
        float baseline10 = (rifirst10.bottom + rifirst10.top - fontMetricsInt10.bottom - fontMetricsInt10.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和", rifirst10.centerX(), baseline10, paint);
        // 值
        RectF rifirst11 = new RectF(gridWidth * 29, gridHeight * 3, (gridWidth) * 30, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsInt11 = paint.getFontMetricsInt();
        float baseline11 = (rifirst11.bottom + rifirst11.top - fontMetricsInt11.bottom - fontMetricsInt11.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值", rifirst11.centerX(), baseline11, paint);

        //分组标题
        //五码分布
        RectF tofirst = new RectF((gridWidth) * 1f, gridHeight * 2, (gridWidth) * 13f, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt12 = paint.getFontMetricsInt();
        float baseline12 = (tofirst.bottom + tofirst.top - fontMetricsInt12.bottom - fontMetricsInt12.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("五码分布", tofirst.centerX(), baseline12, paint);

        //前三分布
        RectF tofirst1 = new RectF((gridWidth) * 16f, gridHeight * 2, (gridWidth) * 28f, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsInt13 = paint.getFontMetricsInt();
        float baseline13 = (tofirst1.bottom + tofirst1.top - fontMetricsInt13.bottom - fontMetricsInt13.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三分布", tofirst1.centerX(), baseline13, paint);

        //显示底部 12 号码
        for (int i = 0; i < 12; i++) {
            // Label i goes in column 1+i, so the twelve nums fill columns 1–12 exactly. The
            // lower-row dividers drawn earlier at 2..12 separate them.
            RectF tofirstL = new RectF((gridWidth) * (1f + i), gridHeight * 3, (gridWidth) * (2f + i), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt14 = paint.getFontMetricsInt();
            float baseline14 = (tofirstL.bottom + tofirstL.top - fontMetricsInt14.bottom - fontMetricsInt14.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], tofirstL.centerX(), baseline14, paint);

            //拓展右边
            RectF tofirstR = new RectF((gridWidth) * (16f + i), gridHeight * 3, (gridWidth) * (17f + i), gridHeight * 4);
            Paint.FontMetricsInt fontMetricsInt15 = paint.getFontMetricsInt();
            float baseline15 = (tofirstR.bottom + tofirstR.top - fontMetricsInt15.bottom - fontMetricsInt15.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i], tofirstR.centerX(), baseline15, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //View 的尺寸
        viewWidth = (float) (getMeasuredWidth());
        gridWidth = viewWidth / column;
        // The height comes from the width, not from heightMeasureSpec. For a width of 1920, a
        // column is 64 and a row is 42.67, so the view is 170 high after the int cast.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        // Replaces the size chosen by super.onMeasure with these width-derived values.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //设置皮肤颜色
    private void setUp() {
        // The skin is read again on every draw, so a change in the activity's colorSkin shows on
        // the next redraw. The values 1–5 pick the black, green, blue, white and pink managers in
        // that order.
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

    /**
     * Holds the display height, set in onDraw, and is the reference value for getSize.
     */
    int screenWidth;

    /**
     * 根据屏幕的适配 数据大小进行计算
     */
    private float getSize(int px) {
        int pxTom;
        // Integer arithmetic scales px against a 1080 reference and truncates. For px 40 and
        // screenWidth 720, 28800/1080 gives 26.
        pxTom = px * screenWidth / 1080;
        // Any result under 10 is raised to a floor of 11. For px 23 and screenWidth 400, 9200/1080
        // is 8, so 11 is returned.
        if (pxTom < 10) {
            return 11f;
        } else {

            return pxTom;
        }
    }
}
