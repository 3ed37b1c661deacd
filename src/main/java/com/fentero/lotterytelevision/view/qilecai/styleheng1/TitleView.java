/*
 * Draws the three-row header of the horizontal Qilecai trend chart on the same 66-column grid as
 * MainView and BottomView. The top two rows show the title, the latest drawn issue, its seven
 * basic numbers, its special number and a jackpot box. The third row holds the column headings.
 * Each onDraw picks the colour set from the host TrendActivityHeng and reads the latest issue from
 * the shared list.
 */
package com.fentero.lotterytelevision.view.qilecai.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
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

/**
 *
 * 这个是标题的View
 *
 */
public class TitleView extends View {
    List<BallBeanQilecai.ResultBean> list = BallManager.getInstance().getQi_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    //期号3列, 01-30各2列, 特别号3列, 同MainView
    int column = 66;

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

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

        //标题和最新一期(最后一项是预留的下一期): 七个基本号, 特别号, 奖池
        BallBeanQilecai.ResultBean last = list.get(list.size() - 2);
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiTv());
        // The title spans columns 0-14 and the issue label spans 14-24.
        canvasUtil.drawText(0, 0, gridWidth * 14, gridHeight * 2, "七乐彩走势图", paint);
        paint.setTextSize(getSize(32));
        canvasUtil.drawText(gridWidth * 14, 0, gridWidth * 24, gridHeight * 2, "第" + last.getIssueNumber() + "期", paint);
        int[] balls = {last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5(), last.getNo6(), last.getNo7()};
        paint.setTextSize(getSize(40));
        paint.setColor(color.getfBTvHong());
        for (int i = 0; i < balls.length; i++) {
            // Each basic number takes 3 columns starting at 24 (the first at 24-27, the seventh at
            // 42-45), so the special number at 45-48 follows directly.
            canvasUtil.drawText(gridWidth * (24 + 3 * i), 0, gridWidth * (27 + 3 * i), gridHeight * 2, getNumber(balls[i]), paint);
        }
        paint.setColor(color.getfBTvLan());
        canvasUtil.drawText(gridWidth * 45, 0, gridWidth * 48, gridHeight * 2, getNumber(last.getNo8()), paint);
        paint.setColor(color.getJiangChiBg());
        // The box runs from column 49 to 5 px short of the right edge, with 5 px insets at the top
        // and bottom.
        canvas.drawRect(gridWidth * 49, 5, viewWidth - 5, gridHeight * 2 - 5, paint);
        paint.setTextSize(getSize(28));
        paint.setColor(color.getJiangChiTv());
        // A null jackpot shows "--".
        canvasUtil.drawText(gridWidth * 49, 5, viewWidth - 5, gridHeight * 2 - 5, "奖池  " + (last.getJackPot() == null ? "--" : last.getJackPot()) + "万", paint);

        //列头
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 3, paint);
        paint.setColor(color.getfBHengX());
        // Thin dividers at 5, 7, …, 61, matching the body's number cells.
        for (int i = 5; i < 63; i += 2) {
            canvas.drawLine(gridWidth * i, gridHeight * 2, gridWidth * i, gridHeight * 3, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, gridHeight * 2, gridWidth * 3, gridHeight * 3, paint);
        canvas.drawLine(gridWidth * 63, gridHeight * 2, gridWidth * 63, gridHeight * 3, paint);
        paint.setTextSize(getSize(18));
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, gridHeight * 2, gridWidth * 3, gridHeight * 3, "期号", paint);
        // Number headings in the same cells MainView uses for 01-30.
        for (int k = 1; k <= 30; k++) {
            canvasUtil.drawText(gridWidth * (1 + 2 * k), gridHeight * 2, gridWidth * (3 + 2 * k), gridHeight * 3, getNumber(k), paint);
        }
        canvasUtil.drawText(gridWidth * 63, gridHeight * 2, viewWidth, gridHeight * 3, "特别号", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45;
        // Three rows tall, with the row height taken from the width; for example, a width of 1920
        // gives about 128 px.
        viewHeight = gridHeight * 3;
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

    private float getSize(int size) {
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }

    //一位数前补零
    private String getNumber(int number) {
        // For example, 7 becomes "07", while 10 and above are unchanged.
        return number < 10 ? "0" + number : "" + number;
    }
}
