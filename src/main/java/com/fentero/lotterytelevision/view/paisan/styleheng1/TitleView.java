/*
 * Draws the header of the horizontal Pai3 trend chart, four grid rows tall, on the shared
 * 108-column grid. The top two rows show the chart title, the latest drawn issue number and its
 * three digits, followed by the drawTestNum hook. The bottom two rows hold column headings that
 * line up with MainView's columns. Each onDraw picks the colour set from the host
 * TrendActivityHeng and then paints both bands. getTitle, getNumColumns, getCount, getIssueNumber,
 * getBalls and drawTestNum are protected, so a subclass can change the text and data while keeping
 * the layout.
 */
package com.fentero.lotterytelevision.view.paisan.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBeanPai3;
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
 *
 * 这个是标题的View
 *
 */
public class TitleView extends View {
    List<BallBeanPai3.ResultBean> list = BallManager.getInstance().getPai3_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    protected ColorManager color;
    protected CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    //列同MainView: 期号, 开奖, 后二, 开奖号码分布, 和值, 百十个位走势, 跨度
    int column = 108;

    float viewWidth;
    float viewHeight;
    protected float gridWidth;
    protected float gridHeight;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // The display height drives getSize's font scaling.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);

        //标题和最新一期(最后一项是预留的下一期)
        int last = getCount() - 2;
        String issueNumber = getIssueNumber(last);
        // getBalls does not check for the reserved marker, so it relies on last being a drawn
        // issue.
        int[] balls = getBalls(last);
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiTv());
        // The title spans columns 0-30 and the issue label spans 30-50.
        canvasUtil.drawText(0, 0, gridWidth * 30, gridHeight * 2, getTitle(), paint);
        paint.setTextSize(getSize(32));
        canvasUtil.drawText(gridWidth * 30, 0, gridWidth * 50, gridHeight * 2, "第" + issueNumber + "期", paint);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getfBTvHong());
        for (int i = 0; i < balls.length; i++) {
            // Each digit takes 6 columns starting at 50: 50-56, 56-62 and 62-68.
            canvasUtil.drawText(gridWidth * (50 + 6 * i), 0, gridWidth * (56 + 6 * i), gridHeight * 2, balls[i] + "", paint);
        }
        // The hook runs after the digits with the same paint, so an override inherits the current
        // size and colour unless it sets its own.
        drawTestNum(last, paint);

        //列头
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBShuX());
        // Full-height boundaries across both heading rows; 7.5 splits the two columns named by
        // getNumColumns.
        float[] lines = {3, 7.5f, 12, 42, 45, 65, 85, 105};
        for (float line : lines) {
            canvas.drawLine(gridWidth * line, gridHeight * 2, gridWidth * line, gridHeight * 4, paint);
        }
        // Mid-lines run only across the distribution (12-42) and the three trend groups (45-105),
        // so the issue, number, sum and span headings stay two rows tall.
        canvas.drawLine(gridWidth * 12, gridHeight * 3, gridWidth * 42, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 45, gridHeight * 3, gridWidth * 105, gridHeight * 3, paint);
        // Digit-cell dividers in the lower heading row; i=0 repeats the group edges at 12, 45, 65
        // and 85, and the last dividers fall at 39, 63, 83 and 103.
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(gridWidth * (12 + 3 * i), gridHeight * 3, gridWidth * (12 + 3 * i), gridHeight * 4, paint);
            canvas.drawLine(gridWidth * (45 + 2 * i), gridHeight * 3, gridWidth * (45 + 2 * i), gridHeight * 4, paint);
            canvas.drawLine(gridWidth * (65 + 2 * i), gridHeight * 3, gridWidth * (65 + 2 * i), gridHeight * 4, paint);
            canvas.drawLine(gridWidth * (85 + 2 * i), gridHeight * 3, gridWidth * (85 + 2 * i), gridHeight * 4, paint);
        }
        paint.setTextSize(getSize(18));
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, gridHeight * 2, gridWidth * 3, gridHeight * 4, "期号", paint);
        String[] numColumns = getNumColumns();
        canvasUtil.drawText(gridWidth * 3, gridHeight * 2, gridWidth * 7.5f, gridHeight * 4, numColumns[0], paint);
        canvasUtil.drawText(gridWidth * 7.5f, gridHeight * 2, gridWidth * 12, gridHeight * 4, numColumns[1], paint);
        canvasUtil.drawText(gridWidth * 12, gridHeight * 2, gridWidth * 42, gridHeight * 3, "开奖号码分布图", paint);
        // The sum heading is stacked one character per row, as is the span heading below, because
        // each of these columns is only 3 wide.
        canvasUtil.drawText(gridWidth * 42, gridHeight * 2, gridWidth * 45, gridHeight * 3, "和", paint);
        canvasUtil.drawText(gridWidth * 42, gridHeight * 3, gridWidth * 45, gridHeight * 4, "值", paint);
        canvasUtil.drawText(gridWidth * 45, gridHeight * 2, gridWidth * 65, gridHeight * 3, "百位走势", paint);
        canvasUtil.drawText(gridWidth * 65, gridHeight * 2, gridWidth * 85, gridHeight * 3, "十位走势", paint);
        canvasUtil.drawText(gridWidth * 85, gridHeight * 2, gridWidth * 105, gridHeight * 3, "个位走势", paint);
        canvasUtil.drawText(gridWidth * 105, gridHeight * 2, viewWidth, gridHeight * 3, "跨", paint);
        canvasUtil.drawText(gridWidth * 105, gridHeight * 3, viewWidth, gridHeight * 4, "度", paint);
        // Digit labels under each group, placed in the same cells as in MainView and BottomView.
        for (int k = 0; k < 10; k++) {
            canvasUtil.drawText(gridWidth * (12 + 3 * k), gridHeight * 3, gridWidth * (15 + 3 * k), gridHeight * 4, k + "", paint);
            canvasUtil.drawText(gridWidth * (45 + 2 * k), gridHeight * 3, gridWidth * (47 + 2 * k), gridHeight * 4, k + "", paint);
            canvasUtil.drawText(gridWidth * (65 + 2 * k), gridHeight * 3, gridWidth * (67 + 2 * k), gridHeight * 4, k + "", paint);
            canvasUtil.drawText(gridWidth * (85 + 2 * k), gridHeight * 3, gridWidth * (87 + 2 * k), gridHeight * 4, k + "", paint);
        }
    }

    protected String getTitle() {
        return "排列三走势图";
    }

    //期号后两列的列头
    protected String[] getNumColumns() {
        // Headings for columns 3-7.5 and 7.5-12.
        return new String[]{"开奖", "后二"};
    }

    //期数(最后一期是预留的下一期)
    protected int getCount() {
        return list.size();
    }

    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    //第i期的百、十、个位
    protected int[] getBalls(int i) {
        BallBeanPai3.ResultBean bean = list.get(i);
        // Returns all three values even for the reserved entry, since there is no marker check
        // here.
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()};
    }

    //第i期开奖号码后画的: 排列三没有试机号, 什么都不画
    protected void drawTestNum(int i, Paint paint) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Height comes from the width: a width of 1920 gives rows of about 42.7 px and a header of
        // about 170 px.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // A colorSkin outside 1-5 leaves color unchanged.
        colorSkin = ((TrendActivityHeng) context).colorSkin;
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

    protected float getSize(int size) {
        // Integer scaling; for example, screenWidth 720 with size 40 gives 28800/1080 = 26.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
