/*
 * Draws the four-grid-row header of the 双色球 trend chart straight onto the Canvas. The top two rows
 * hold the title band with a jackpot box; the next two hold the column header for the issue
 * column, 33 red-ball columns and the blue column. onMeasure must run before onDraw because it
 * sets gridWidth and gridHeight from the measured width. onDraw then takes the colour skin from
 * the hosting TrendActivity and scales text sizes from the HomePageActivity display height. The
 * jackpot value comes from the second-to-last entry of the shared list.
 */
package com.fentero.lotterytelevision.view.shuang.style1;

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

public class TitleView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    Context context;
    CanvasUtil canvasUtil;

    /**
     * This list is shared with the other views through BallManager. onDraw reads entry size()-2,
     * so the list needs at least two entries.
     */
    List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();
    /**
     * Holds the default display's height. It is set at the start of each onDraw and read only by
     * getSize.
     */
    int screenWidth;
    /**
     * Skin index from 1 to 5, read from TrendActivity in setUp. The initial 1 is overwritten
     * before any use.
     */
    int colorSkin = 1;
    float tvSize = 0;
    /**
     * Two-digit labels for the 33 red-ball columns, indexed 0 to 32 by the header loop.
     */
    String nums[] = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33"};
    /**
     * Resolved once, when the view is constructed. It is used only to read the display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
//颜色
    ColorManager color;


    public TitleView(Context context) {
        super(context);
        // The context is kept because setUp casts it to TrendActivity, so this view has to be
        // created with one.
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run first so that color is assigned before any paint.setColor call. A skin
        // outside 1 to 5 leaves color as it was, which is null on the first draw.
        setUp();
        canvasUtil  = new CanvasUtil(canvas);
        Paint paint = new Paint();
        // At a display height of 1080 px, getSize returns its argument unchanged.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //标题
        //背景
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        // The title band covers grid rows 0 to 2.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        //文字
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "双色球走势图", paint);

        //背景
        paint.setTextSize(getSize(23));
        paint.setColor(color.getTitleBg());
        // The column-header band covers grid rows 2 to 4.
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        //横线和竖线画笔
        paint.setColor(color.getfBHengX());
        //中间横线
        canvas.drawLine(gridWidth * 3, gridHeight * 3, gridWidth * 69, gridHeight * 3, paint);
        //第一根线  包括期号标题 上下两部分都需要划线
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 4, paint);
        //最后一根线
        canvas.drawLine(gridWidth * 69, gridHeight * 2, gridWidth * 69, gridHeight * 4, paint);
        //中间数字 竖线   数字之间有竖线
        for (int l = 5; l < 68; l += 2) {
            // Starting at l = 5 and stepping by 2 draws lines at columns 5, 7, …, 67 in the lower
            // row only. Together with the lines at 3 and 69, they split columns 3 to 69 into 33
            // cells, each two grids wide.
            canvas.drawLine(gridWidth * l, gridHeight * 3, gridWidth * l, gridHeight * 4, paint);
        }

        //文字
        Paint.FontMetricsInt fm;
        fm = paint.getFontMetricsInt();
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
       //标题
        RectF targetRect = new RectF(gridWidth * 3, gridHeight *2, gridWidth * 69, gridHeight *3);
        fm = paint.getFontMetricsInt();
        // This centres text vertically: the rect's middle y, minus the midpoint of the font's top
        // and bottom offsets. For example, a rect from 20 to 40 with top -16 and bottom 4 gives
        // (60 - 4 + 16) / 2 = 36.
        float baseline = (targetRect.bottom + targetRect.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("红球号码分布图", targetRect.centerX(), baseline, paint);

        //期
        RectF targetRectQi = new RectF(0, gridHeight *2, gridWidth * 3, gridHeight *3);
        fm = paint.getFontMetricsInt();
        float baselineqi = (targetRectQi.bottom + targetRectQi.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", targetRectQi.centerX(), baselineqi, paint);
        //号
        RectF targetRecthao = new RectF(0, gridHeight *3, gridWidth * 3, gridHeight *4);
        fm = paint.getFontMetricsInt();
        float baselinehao = (targetRecthao.bottom + targetRecthao.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", targetRecthao.centerX(), baselinehao, paint);

        //蓝
        RectF targetRectlan = new RectF(gridWidth * 69, gridHeight *2, gridWidth * 72, gridHeight *3);
        fm = paint.getFontMetricsInt();
        float baselinelan = (targetRectlan.bottom + targetRectlan.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("蓝", targetRectlan.centerX(), baselinelan, paint);
        //球
        RectF targetRectqiu = new RectF(gridWidth * 69, gridHeight *3, gridWidth * 72, gridHeight *4);
        fm = paint.getFontMetricsInt();
        float baselineqiu = (targetRectqiu.bottom + targetRectqiu.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("球", targetRectqiu.centerX(), baselineqiu, paint);
        //数字  每个数字占两格
        for (int i = 0; i < 33; i++) {
            // Red number i takes columns 3+2i to 5+2i. For i = 32 that is 67 to 69, the last cell
            // before the blue column.
            RectF targetRecttuizhen = new RectF(gridWidth * (3+i*2), gridHeight *3, gridWidth * (5+i*2), gridHeight *4);
            // The baseline uses fm from before this pass, but the loop only changes text
            // alignment, so the metrics are the same each time.
            float baselinetuizhen = (targetRecttuizhen.bottom + targetRecttuizhen.top - fm.bottom - fm.top) / 2;
            fm = paint.getFontMetricsInt();
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i]+"", targetRecttuizhen.centerX(), baselinetuizhen, paint);
        }

        //奖池框
        paint.setColor(color.getJiangChiBg());
        // The jackpot box is a fixed 275 px wide with a 5 px inset from the right and top. Its
        // size does not scale with gridWidth.
        canvas.drawRect(viewWidth - 280, 5, viewWidth - 5, gridHeight * 2 - 5, paint);
        //奖池
        paint.setColor(color.getJiangChiTv());
        // The second-to-last entry supplies the jackpot. A null value shows as "奖池  --万".
        canvasUtil.drawText(viewWidth - 280, 5, viewWidth - 5, gridHeight * 2 - 5, "奖池  " + (list.get(list.size()-2).getJackPot() ==null ? "--" : list.get(list.size()-2).getJackPot()) + "万", paint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The 72 columns are 3 for the issue, 66 for the 33 red numbers at two each, and 3 for
        // blue.
        gridWidth = viewWidth / 72;
        // Row height is a fixed fraction of the width. A 1440 px wide view gets 20 px columns, 32
        // px rows and a 128 px tall header.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        // The reported height is always four grid rows, whatever height the parent allows.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    private void setUp(){
        // The cast throws ClassCastException unless the view's context is a TrendActivity.
        colorSkin = ((TrendActivity)context).colorSkin;

        switch (colorSkin){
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

        // The arithmetic is integer before the float is returned, and any result under 10 becomes
        // 11. For example, height 720 with size 23 gives 720*23/1080 = 15, while size 12 gives 8
        // and therefore 11.
        return (screenWidth * size / 1080) < 10 ? 11 : (screenWidth * size / 1080);
    }


}
