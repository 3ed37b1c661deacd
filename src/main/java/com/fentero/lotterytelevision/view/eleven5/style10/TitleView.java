/*
 * Draws the fixed header of an 11-pick-5 trend chart: a title band two grid rows tall, with a
 * two-row column-header band below it. onMeasure derives the grid from the measured width: 29
 * columns, and cells viewWidth/45 tall. It also fixes the view height at four such rows. onDraw
 * first picks a colour scheme through setUp and scales text through getSize. It then paints the
 * bands, grid lines and labels, all at whole multiples of gridWidth and gridHeight.
 */
package com.fentero.lotterytelevision.view.eleven5.style10;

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

public class TitleView extends View {
    /**
     * The four geometry fields are written only in onMeasure and read in onDraw, so a draw before
     * measurement would place everything at zero.
     */
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Filled in onDraw from the default display's height of HomePageActivity's window, and used
     * only by getSize as the scaling base.
     */
    int screenWidth;
    int colorSkin = 1;
    ColorManager color;
    /**
     * Looked up once when the view is constructed; onDraw dereferences it, so HomePageActivity
     * must already be registered with ActivityManager by then.
     */
    HomePageActivity mainActivity=(HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Labels printed under both eleven-column distribution groups, in columns 2–12 and again in
     * 16–26.
     */
    String[] nums ={"1","2","3","4","5","6","7","8","9","10","11"};
    //栏目的个数
    int column = 29;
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
        // Must run before any color getter below, because color is only assigned in setUp.
        setUp();
        canvasUtil = new CanvasUtil(canvas);

        // Set before the first getSize call, which scales text sizes by this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //标题
        Paint p =new Paint();
        p.setTextSize(getSize(40));
        p.setColor(color.getBiaotiBg());
        // Title band covering grid rows 0 and 1 across the full width.
        canvas.drawRect(0,0, viewWidth, gridHeight*2,p);
        p.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0,0,viewWidth,gridHeight*2,"11选5走势图",p);
        //画标题背景
        p.setColor(color.getElePoneBg());
        // Background for the header band, rows 2 and 3.
        canvas.drawRect(0, gridHeight*2, viewWidth, viewHeight,p);
        //画横线
        p.setColor(color.getfBHengX());
        canvas.drawLine(0,gridHeight*2,viewWidth,gridHeight*2,p);
        canvas.drawLine(0,viewHeight,viewWidth,viewHeight,p);

        // Splits the header rows only across columns 2–27. Columns 0, 1, 27 and 28 therefore stay
        // single two-row cells, holding 期, 号, 跨/度 and 和/值.
        canvas.drawLine(gridWidth*2,gridHeight*3,gridWidth*27,gridHeight*3,p);
        //画竖线
        canvas.drawLine(0,gridHeight*2,0,viewHeight,p);
        // Right edge, from the top of the header band down to the bottom of row 3.
        canvas.drawLine(viewWidth,gridHeight*2,viewWidth,gridHeight*4,p);
        // Boundaries at columns 2, 13, 16, 27 and 28 in the upper header row separate the group
        // captions drawn below.
        canvas.drawLine(gridWidth*2,gridHeight*2,gridWidth*2,gridHeight*3,p);
        canvas.drawLine(gridWidth*13,gridHeight*2,gridWidth*13,gridHeight*3,p);
        canvas.drawLine(gridWidth*16,gridHeight*2,gridWidth*16,gridHeight*3,p);
        canvas.drawLine(gridWidth*27,gridHeight*2,gridWidth*27,gridHeight*3,p);
        canvas.drawLine(gridWidth*28,gridHeight*2,gridWidth*28,gridHeight*3,p);


        // Column boundaries 2 through 28 in the lower header row. Boundary 29 is the right edge
        // drawn above, so the loop stops before column.
        for (int i = 2; i < column; i++) {
            canvas.drawLine(gridWidth*i,gridHeight*3,gridWidth*i,viewHeight,p);
        }

        //画标题
        p.setFakeBoldText(true);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color.getTitleTv());
        // All header labels share this paint: bold, centred, and sized getSize(22).
        p.setTextSize(getSize(22));

        //期
        RectF targetRect = new RectF(0, gridHeight*2, gridWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
        // Centres the glyphs vertically, because fontMetrics.top is negative and bottom is
        // positive. For example, with a rect from 64 to 128, top -20 and bottom 5, the baseline is
        // (192 - 5 + 20) / 2 = 103.5.
        float baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("期",targetRect.centerX(),baseline,p);

        //号
        RectF targetRect1 = new RectF(gridWidth, gridHeight*2, gridWidth*2, viewHeight);
        Paint.FontMetricsInt fontMetrics1 = p.getFontMetricsInt();
        float baseline1 = (targetRect1.bottom + targetRect1.top - fontMetrics1.bottom - fontMetrics1.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("号",targetRect1.centerX(),baseline1,p);

        //任选号码分布图
        RectF targetRect2 = new RectF(gridWidth*2, gridHeight*2, gridWidth*13, gridHeight*3);
        Paint.FontMetricsInt fontMetrics2 = p.getFontMetricsInt();
        float baseline2 = (targetRect2.bottom + targetRect2.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("任选号码分布图",targetRect2.centerX(),baseline2,p);

        //前三号码分布图
        RectF targetRect5 = new RectF(gridWidth*16, gridHeight*2, gridWidth*27, gridHeight*3);
        Paint.FontMetricsInt fontMetrics5 = p.getFontMetricsInt();
        float baseline5 = (targetRect5.bottom + targetRect5.top - fontMetrics5.bottom - fontMetrics5.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三号码分布图",targetRect5.centerX(),baseline5,p);

        //前三直
        RectF targetRect4 = new RectF(gridWidth*13, gridHeight*2, gridWidth*16, gridHeight*3);
        Paint.FontMetricsInt fontMetrics4 = p.getFontMetricsInt();
        float baseline4 = (targetRect4.bottom + targetRect4.top - fontMetrics4.bottom - fontMetrics4.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("前三直",targetRect4.centerX(),baseline4,p);

        //跨
        RectF targetRect3 = new RectF(gridWidth*27, gridHeight*2, gridWidth*28, gridHeight*3);
        Paint.FontMetricsInt fontMetrics3 = p.getFontMetricsInt();
        float baseline3 = (targetRect3.bottom + targetRect3.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跨",targetRect3.centerX(),baseline3,p);

        //度
        RectF targetRect6 = new RectF(gridWidth*27, gridHeight*3, gridWidth*28, viewHeight);
        Paint.FontMetricsInt fontMetrics6 = p.getFontMetricsInt();
        float baseline6 = (targetRect6.bottom + targetRect6.top - fontMetrics6.bottom - fontMetrics6.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("度",targetRect6.centerX(),baseline6,p);

        //和
        RectF targetRect7 = new RectF(gridWidth*28, gridHeight*2, gridWidth*29, gridHeight*3);
        Paint.FontMetricsInt fontMetrics7 = p.getFontMetricsInt();
        float baseline7 = (targetRect7.bottom + targetRect7.top - fontMetrics7.bottom - fontMetrics7.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("和",targetRect7.centerX(),baseline7,p);

        //值
        RectF targetRect8 = new RectF(gridWidth*28, gridHeight*3, gridWidth*29, viewHeight);
        Paint.FontMetricsInt fontMetrics8 = p.getFontMetricsInt();
        float baseline8 = (targetRect8.bottom + targetRect8.top - fontMetrics8.bottom - fontMetrics8.top) / 2;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("值",targetRect8.centerX(),baseline8,p);


        // Writes 1, 2 and 3 into row 3 of columns 13, 14 and 15.
        for (int i = 0; i < 3; i++) {
            RectF targetRect9 = new RectF(gridWidth*(i+13), gridHeight*3, gridWidth*(i+14), viewHeight);
            Paint.FontMetricsInt fontMetrics9 = p.getFontMetricsInt();
            float baseline9 = (targetRect9.bottom + targetRect9.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(""+(i+1),targetRect9.centerX(),baseline9,p);
        }


        //任选号码分布图、前三号码分布图的号码
        for (int i = 2; i < nums.length+2; i++) {
            RectF targetRect9 = new RectF(gridWidth*i, gridHeight*3, gridWidth*i+gridWidth, viewHeight);
            Paint.FontMetricsInt fontMetrics9 = p.getFontMetricsInt();
            float baseline9 = (targetRect9.bottom + targetRect9.top - fontMetrics9.bottom - fontMetrics9.top) / 2;
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(""+nums[i-2],targetRect9.centerX(),baseline9,p);


            RectF targetRectData2 = new RectF((i+14) * gridWidth, gridHeight*3,  (i+14) *gridWidth+gridWidth, viewHeight);
            Paint.FontMetricsInt fontMetricsData2 = p.getFontMetricsInt();
            float baselineData2 = (targetRectData2.bottom + targetRectData2.top - fontMetricsData2.bottom - fontMetricsData2.top) / 2;
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(""+nums[i-2],targetRectData2.centerX(),baselineData2,p);
        }


    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // For example, a width of 1450 gives gridWidth 50 and gridHeight about 32.2, so viewHeight
        // is about 128.9 before the int cast.
        gridWidth = viewWidth/29;
        gridHeight = viewWidth/45;

        // Four rows: two for the title band and two for the headers.
        viewHeight = gridHeight*4;
        setMeasuredDimension((int)viewWidth,(int)viewHeight);
    }

    private void setUp(){
        // Requires the view's context to be a TrendActivity, or the cast throws. A skin value
        // outside 1–5 matches no case and leaves color as it was.
        colorSkin = ((TrendActivity)context).colorSkin;
        switch (colorSkin){
            case 1:
                color= BlackColorManager.getInstance();
                break;
            case 2:
                color= GreenColorManager.getInstance();
                break;
            case 3:
                color= BlueColorManager.getInstance();
                break;
            case 4:
                color= WhiteColorManager.getInstance();
                break;
            case 5:
                color= PinkColorManager.getInstance();
                break;
        }
    }

    //适配方法：按屏幕尺寸缩放，最小为11
    private float getSize(int px){
        // Uses integer arithmetic, so fractions are dropped: a screenWidth of 720 with px 22 gives
        // 15840 / 1080 = 14. Any result below 10 is replaced by 11.
        if (screenWidth*px/1080<10){
            return 11;
        }else{
            return screenWidth*px/1080;
        }
    }
}
