/*
 * Draws the two-band header of the Qilecai trend chart on a 66-column grid, four grid rows tall.
 * The title band holds the chart name and a jackpot box in the top right. The heading band holds
 * the issue label, the 30 number columns 01-30 and the special-number column. Unlike the
 * styleheng1 views, most headings here are centred by hand: each label gets a RectF and a baseline
 * computed from the paint's font metrics. Every onDraw reads the skin from the host TrendActivity,
 * and the jackpot comes from the second-to-last entry of the shared draw list.
 */
package com.fentero.lotterytelevision.view.qilecai.style1;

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
import com.fentero.lotterytelevision.bean.BallBeanQilecai;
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

    ColorManager color;
    CanvasUtil canvasUtil;
    //View的宽，总高，
    float viewHeight, viewWidth;
    //格子的宽和高
    float gridWidth, gridHeight;
    //屏幕的高，用于换算字体大小
    int screenWidth;
    //颜色
    int  colorSkin = 1;
    float tvSize = 0;
    //开奖数据，从单例中获取
    List<BallBeanQilecai.ResultBean> list = BallManager.getInstance().getQi_list();
    /**
     * Labels for the 30 number columns, already zero-padded.
     */
    String[] nums = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30"};

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Declared between the constructors, but as a field initializer it still runs before either
     * constructor body; onDraw reads the window manager from it.
     */
    HomePageActivity mainActivity = ((HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class));
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    Context context;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        //得到屏幕大小
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //设置抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //大标题
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        //绘制大标题的文字
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "七乐彩走势图", paint);
        paint.setTextSize(getSize(23));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBHengX());
        // A single horizontal line across the number area only (columns 3-63) separates the group
        // heading from the number labels, so the issue and special columns stay two rows tall.
        canvas.drawLine(gridWidth * 3, gridHeight * 3, gridWidth * 63, gridHeight * 3, paint);
        //以上为横线
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 4, paint);
        canvas.drawLine(gridWidth * 63, gridHeight * 2, gridWidth * 63, gridHeight * 4, paint);
        //以上为粗竖线(最左边和最右边的两条)
        for (int i = 5; i < 65; i+=2) {
            canvas.drawLine(gridWidth * i, gridHeight * 3, gridWidth * i, gridHeight * 4, paint);
        }
        paint.getFontMetricsInt();
        //设置标题文字样式
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color.getTitleTv());
        RectF rectText = new RectF(gridWidth * 3, gridHeight * 2, gridWidth * 63, gridHeight * 3);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text vertically by subtracting the midpoint of the font's top (negative) and
        // bottom from the rect's midpoint; for example, a rect from 80 to 120 with top -20 and
        // bottom 5 gives 100 + 7.5 = 107.5.
        float baseline = (rectText.bottom + rectText.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("基本号码分布图", rectText.centerX(), baseline, paint);
        //同理画期号
        RectF rectTextQi = new RectF(0, gridHeight * 2, gridWidth*3, gridHeight * 3);
        Paint.FontMetricsInt fontMetricsQi = paint.getFontMetricsInt();
        float baselineQi = (rectTextQi.bottom + rectTextQi.top - fontMetricsQi.bottom - fontMetricsQi.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期", rectTextQi.centerX(), baselineQi, paint);
        //同理画号
        RectF rectTextHeng = new RectF(0, gridHeight * 3, gridWidth*3, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsHeng = paint.getFontMetricsInt();
        float baselineHeng = (rectTextHeng.bottom + rectTextHeng.top - fontMetricsHeng.bottom - fontMetricsHeng.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rectTextHeng.centerX(), baselineHeng, paint);
        //以上为左边的期号，下面画右边的特别号
        RectF rectTextSp1 = new RectF(gridWidth * 63, gridHeight * 2, gridWidth * 66, gridHeight * 8 / 3);
        Paint.FontMetricsInt fontMetricsSp1 = paint.getFontMetricsInt();
        float baselineSp1 = (rectTextSp1.bottom + rectTextSp1.top - fontMetricsSp1.bottom - fontMetricsSp1.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("特", rectTextSp1.centerX(), baselineSp1, paint);
        RectF rectTextSp2 = new RectF(gridWidth * 63, gridHeight * 8 / 3, gridWidth * 66, gridHeight * 10 / 3);
        Paint.FontMetricsInt fontMetricsSp2 = paint.getFontMetricsInt();
        float baselineSp2 = (rectTextSp2.bottom + rectTextSp2.top - fontMetricsSp2.bottom - fontMetricsSp2.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("别", rectTextSp2.centerX(), baselineSp2, paint);
        RectF rectTextSp3 = new RectF(gridWidth * 63, gridHeight * 10 / 3, gridWidth * 66, gridHeight * 4);
        Paint.FontMetricsInt fontMetricsSp3 = paint.getFontMetricsInt();
        float baselineSp3 = (rectTextSp3.bottom + rectTextSp3.top - fontMetricsSp3.bottom - fontMetricsSp3.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号", rectTextSp3.centerX(), baselineSp3, paint);
        //绘制数字
        for (int i = 0; i < 30; i++) {
            // Number i sits in columns 2i+3 to 2i+5, so "01" is at 3-5 and "30" is at 61-63.
            RectF rectTextNum = new RectF(gridWidth * (i*2 + 3), gridHeight * 3, gridWidth * (i*2 + 5), gridHeight * 4);
            // Uses metrics fetched earlier; the paint is not changed inside the loop, so they
            // match the current text size.
            float baselineNum = (rectTextNum.bottom + rectTextNum.top - fontMetricsSp3.bottom - fontMetricsSp3.top) / 2;
            fontMetricsSp3 = paint.getFontMetricsInt();
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nums[i]+"", rectTextNum.centerX(), baselineNum, paint);
        }
        //画奖池背景
        paint.setColor(color.getJiangChiBg());
        // The jackpot box is a fixed 250 px wide with 5 px insets, measured in pixels rather than
        // grid units, so its width does not scale with the view.
        canvas.drawRect(viewWidth - 250, 5, viewWidth - 5, gridHeight * 2 - 5, paint);
        //画奖池内容
        paint.setColor(color.getJiangChiTv());
        // The second-to-last entry is the latest drawn issue, and a null jackpot shows "--"; the
        // list needs at least two entries.
        canvasUtil.drawText(viewWidth - 250, 5, viewWidth - 5, gridHeight * 2 - 5, "奖池  " + (list.get(list.size() - 2).getJackPot() == null ? "--" : list.get(list.size() - 2).getJackPot()) + "万", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = getMeasuredWidth();
        // 66 columns: 3 for the issue label, 2 for each of the 30 numbers and 3 for the special
        // number.
        this.gridWidth = viewWidth / 66;
        this.gridHeight = viewWidth / 45;
        this.viewHeight = gridHeight;
        // The reported height is four grid rows even though viewHeight holds one; onDraw sizes its
        // bands from gridHeight.
        setMeasuredDimension((int)viewWidth , (int) (gridHeight * 4));
    }

    /**
     * 初始化颜色设置
     */
    private void setUp(){
        // Reads the skin from TrendActivity rather than TrendActivityHeng, so this header needs a
        // host of that type.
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

    //把UI中的像素按1080换算为实际的像素，结果小于10时直接用11
    private float getSize(int size){
        // The comparison casts an already truncated int, so this behaves like the integer formula
        // of the other views; for example, 720 × 23 / 1080 gives 15.
        return (float) (screenWidth * size / 1080) < 10 ? 11 : size * screenWidth / 1080;
    }
}
