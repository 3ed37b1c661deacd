/*
 * Draws the three-row header of the fifteen-ball trend chart. A two-row banner holds the chart
 * title, the issue number and numbers of the second-to-last list entry, and a jackpot box; below
 * it is one row of column headings. The headings use the same 56 grid columns and separator
 * positions as the main grid and the bottom strip, so the three views line up when they share a
 * width. onMeasure derives the row height from the width and makes the view three rows tall;
 * onDraw re-reads the skin from the host activity and needs at least two entries in the list.
 */
package com.fentero.lotterytelevision.view.fifteen.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBeanFifteen;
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
    List<BallBeanFifteen.ListBean> list = BallManager.getInstance().getFifteen_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    //列同MainView: 期号, 开奖号码, 1-15, 和值, 跨度, 奇偶比, 一等注数, 一等奖金
    int column = 56;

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

        //标题和最新一期(最后一项是预留的下一期)
        BallBeanFifteen.ListBean last = list.get(list.size() - 2);
        paint.setColor(color.getBiaotiBg());
        // The banner covers rows 0 and 1, twice gridHeight.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, gridWidth * 13, gridHeight * 2, "15选5走势图", paint);
        paint.setTextSize(getSize(32));
        // Shows the full issue number here, unlike the three-character suffix in the main grid.
        canvasUtil.drawText(gridWidth * 13, 0, gridWidth * 23, gridHeight * 2, "第" + last.getIssueNumber() + "期", paint);
        // Kept in list order, not sorted as in the main grid.
        int[] balls = {last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5()};
        paint.setTextSize(getSize(40));
        paint.setColor(color.getfBTvHong());
        for (int i = 0; i < balls.length; i++) {
            // Each number gets three grid widths: i = 0 at 23 to 26, up to i = 4 at 35 to 38.
            canvasUtil.drawText(gridWidth * (23 + 3 * i), 0, gridWidth * (26 + 3 * i), gridHeight * 2, balls[i] + "", paint);
        }
        paint.setColor(color.getJiangChiBg());
        // The jackpot box runs from 39 grids to the right edge, inset 5 pixels on the top, right
        // and bottom.
        canvas.drawRect(gridWidth * 39, 5, viewWidth - 5, gridHeight * 2 - 5, paint);
        paint.setTextSize(getSize(28));
        paint.setColor(color.getJiangChiTv());
        // A null jackpot shows "--" in front of the unit.
        canvasUtil.drawText(gridWidth * 39, 5, viewWidth - 5, gridHeight * 2 - 5, "奖池  " + (last.getJackPot() == null ? "--" : last.getJackPot()) + "万", paint);

        //列头
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 3, paint);
        paint.setColor(color.getfBHengX());
        // The same thin number-column separators as the main grid, limited to the heading row.
        for (int i = 0; i < 15; i++) {
            canvas.drawLine((i * 2 + 15) * gridWidth, gridHeight * 2, (i * 2 + 15) * gridWidth, gridHeight * 3, paint);
        }
        canvas.drawLine(45 * gridWidth, gridHeight * 2, 45 * gridWidth, gridHeight * 3, paint);
        canvas.drawLine(47 * gridWidth, gridHeight * 2, 47 * gridWidth, gridHeight * 3, paint);
        canvas.drawLine(50 * gridWidth, gridHeight * 2, 50 * gridWidth, gridHeight * 3, paint);
        paint.setColor(color.getfBShuX());
        // The boundary at 3 separates the issue heading from the drawn-number heading.
        int[] lines = {3, 13, 23, 33, 43, 52};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, gridHeight * 2, line * gridWidth, gridHeight * 3, paint);
        }
        paint.setTextSize(getSize(18));
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, gridHeight * 2, gridWidth * 3, gridHeight * 3, "期号", paint);
        canvasUtil.drawText(gridWidth * 3, gridHeight * 2, gridWidth * 13, gridHeight * 3, "开奖号码", paint);
        for (int k = 1; k <= 15; k++) {
            // Heading k takes the same (11 + 2k) to (13 + 2k) span that the main grid uses for
            // number k.
            canvasUtil.drawText(gridWidth * (11 + 2 * k), gridHeight * 2, gridWidth * (13 + 2 * k), gridHeight * 3, k + "", paint);
        }
        canvasUtil.drawText(gridWidth * 43, gridHeight * 2, gridWidth * 45, gridHeight * 3, "和值", paint);
        canvasUtil.drawText(gridWidth * 45, gridHeight * 2, gridWidth * 47, gridHeight * 3, "跨度", paint);
        canvasUtil.drawText(gridWidth * 47, gridHeight * 2, gridWidth * 50, gridHeight * 3, "奇偶比", paint);
        canvasUtil.drawText(gridWidth * 50, gridHeight * 2, gridWidth * 52, gridHeight * 3, "注数", paint);
        // Runs to the full width, i.e. grid 52 to 56.
        canvasUtil.drawText(gridWidth * 52, gridHeight * 2, viewWidth, gridHeight * 3, "一等奖金", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // For example, a width of 1920 gives rows about 42.7 pixels tall, so the view is about 128
        // pixels high.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * 3;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The cast needs a TrendActivityHeng context. A skin outside 1 to 5 leaves color
        // unchanged, which is null on the first draw.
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
        // Integer scaling from a 1080-pixel base; any result under 10 is replaced by 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
