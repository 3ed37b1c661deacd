/*
 * Draws the three-row header of the horizontal trend grid: a two-row band with a title, an issue
 * number and the seven result numbers of one entry from the shared list, then a row of column
 * headings laid out on the same 50 columns as the body. onDraw refreshes the color set through
 * setUp, paints the band, then the heading row. Protected getters for the title, title width,
 * number ranges, list access and drawBalls, plus the protected color, canvasUtil and grid fields,
 * let a subclass reuse this layout.
 */
package com.fentero.lotterytelevision.view.daletou.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBeanLe;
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
 * 大乐透横版顶部: 最新一期的开奖号码, 期号(3列)、35个前区号码、12个后区号码的列头, 同MainView共50列
 */
public class TitleView extends View {
    List<BallBeanLe.ResultBean> list = BallManager.getInstance().getLe_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Protected so subclasses overriding drawBalls or the title can paint with the same colors.
     */
    protected ColorManager color;
    protected CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;

    protected float viewWidth;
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
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);

        //标题和最新一期开奖号码
        int last = getCount() - 2;
        // The entry shown is at index count - 2, the second to last; the list needs at least two
        // entries or get is called with a negative index.
        String issueNumber = getIssueNumber(last);
        // The title fills columns 0 to titleWidth and the issue text the next 10; with 17 that is
        // 0 to 17 and 17 to 27, leaving 27 onward for drawBalls.
        int titleWidth = getTitleWidth();
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, gridWidth * titleWidth, gridHeight * 2, getTitle(), paint);
        paint.setTextSize(getSize(32));
        canvasUtil.drawText(gridWidth * titleWidth, 0, gridWidth * (titleWidth + 10), gridHeight * 2, "第" + issueNumber + "期", paint);
        paint.setTextSize(getSize(40));
        // Size goes back to 40 before drawBalls because the issue text used 32.
        drawBalls(last, paint);

        //列头
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 3, paint);
        paint.setColor(color.getfBHengX());
        // Here the thin lines start at column 3, on the label edge, and run to column 49.
        for (int i = 3; i < 3 + getFrontCount() + getBackCount(); i++) {
            canvas.drawLine(gridWidth * i, gridHeight * 2, gridWidth * i, gridHeight * 3, paint);
        }
        paint.setColor(color.getfBShuX());
        // Thicker lines mark the label edge at column 3 and the start of the back section at
        // column 38.
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * (3 + getFrontCount()), gridHeight * 2, gridWidth * (3 + getFrontCount()), gridHeight * 3, paint);
        paint.setTextSize(getSize(18));
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, gridHeight * 2, gridWidth * 3, gridHeight * 3, "期号", paint);
        // Front heading i sits in column 2 + i, so 01 is in column 3 and 35 in column 37.
        for (int i = 1; i <= getFrontCount(); i++) {
            canvasUtil.drawText(gridWidth * (2 + i), gridHeight * 2, gridWidth * (3 + i), gridHeight * 3, String.format("%02d", i), paint);
        }
        // Back headings count from 01 again, starting in column 38 right after the front section.
        for (int i = 1; i <= getBackCount(); i++) {
            canvasUtil.drawText(gridWidth * (2 + getFrontCount() + i), gridHeight * 2, gridWidth * (3 + getFrontCount() + i), gridHeight * 3, String.format("%02d", i), paint);
        }
    }

    /**
     * Text in the title box of the band.
     */
    protected String getTitle() {
        return "大乐透走势图";
    }

    //标题占的列数, 期号占其后的10列
    protected int getTitleWidth() {
        // Columns taken by the title; drawBalls places the first result number at column 27 = 17 +
        // 10.
        return 17;
    }

    //前区(红球)和后区(蓝球)号码的个数: 列头每个号码1列, 在期号的3列后
    protected int getFrontCount() {
        return 35;
    }

    protected int getBackCount() {
        return 12;
    }

    protected int getCount() {
        return list.size();
    }

    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    //第i期的开奖号码, 在期号后: 5个前区, 空2列, 2个后区, 各占3列
    protected void drawBalls(int i, Paint paint) {
        BallBeanLe.ResultBean bean = list.get(i);
        // Values are written as given with no zero check, so an entry without a result shows 00.
        int[] balls = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6(), bean.getNo7()};
        for (int k = 0; k < 7; k++) {
            paint.setColor(k < 5 ? color.getfBTvHong() : color.getfBTvLan());
            // Front number k spans columns 27 + 3k to 30 + 3k, so 27 to 42; back numbers add a
            // 2-column gap, putting k = 5 at 44 to 47 and k = 6 at 47 to 50, the last column.
            canvasUtil.drawText(gridWidth * (27 + 3 * k + (k < 5 ? 0 : 2)), 0, gridWidth * (30 + 3 * k + (k < 5 ? 0 : 2)), gridHeight * 2, String.format("%02d", balls[k]), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // 50 equal columns; an 1800 px width gives 36 px columns.
        gridWidth = viewWidth / (3 + getFrontCount() + getBackCount());
        gridHeight = viewWidth / 45;
        // Three rows of width / 45; for 1800 px that is 40 px rows and a 120 px tall view.
        viewHeight = gridHeight * 3;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The Context must be a TrendActivityHeng or the cast throws; a skin outside 1 to 5 leaves
        // color unchanged.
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

    /**
     * Protected so subclasses size their text the same way; display height times size over 1080 in
     * integer math, with 11 when that is under 10.
     */
    protected float getSize(int size) {
        return (screenWidth * size / 1080 < 10) ? 11 : screenWidth * size / 1080;
    }
}
