/*
 * Holds the state and cell-level drawing helpers shared by the 11选5 trend charts. This covers the
 * draw list taken from BallManager when the view is built, the skin and miss switch read from the
 * hosting TrendActivity, and routines that paint a drawn ball or a miss count. The subclasses
 * shown call setUp, then set canvasUtil and screenWidth. For each row they fill nums before asking
 * getBallColor. They end with scrollToNewest, so the parent ScrollView shows the bottom row and
 * only the current page's chart can take focus.
 */
package com.fentero.lotterytelevision.view.eleven5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.ScrollViewFocus;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * What the portrait 11选5 charts of pages 1, 2, 3, 11 and 12 (and of pages 5 to 8 and 10, whose
 * views extend those) share: the skin, the draw in the row, a ball, a miss value, the repeats of the
 * last draw, the ball colour and the scroll to the newest draw. Each chart draws its own columns.
 */
public abstract class ElevenChartView extends View {

    /**
     * Captured at construction; subclasses size their height from it in onMeasure and draw one row
     * per entry.
     */
    protected List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    protected float gridWidth;
    protected float gridHeight;
    protected float viewWidth;
    protected float viewHeight;
    protected Context context;
    protected ColorManager color;
    protected CanvasUtil canvasUtil;
    /**
     * True when the hosting activity's continueMiss is 1; drawMiss prints counts only then.
     */
    protected Boolean missing = true;
    /**
     * Display height set in each subclass's onDraw; getSize divides by 1080, so it must be set
     * before any text is sized.
     */
    protected int screenWidth;
    protected int colorSkin = 1;
    protected HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    /** The five numbers of the draw in the row being drawn. */
    protected Integer[] nums = new Integer[5];

    public ElevenChartView(Context context) {
        super(context);
        this.context = context;
    }

    public ElevenChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 球中号码的字号（按 1080 高的屏）
     */
    protected abstract int getBallTextSize();

    /**
     * 遗漏值的字号（按 1080 高的屏）
     */
    protected abstract int getMissTextSize();

    /**
     * 滚到最新一期；屏幕在第 page 页时该图可获焦点
     */
    protected void scrollToNewest(int page) {
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // The parent is cast, so each chart must sit directly in a ScrollView. Only the chart
        // whose page matches the ScrollViewFocus number becomes focusable.
        if (ScrollViewFocus.getInstance().getNumber() == page) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    /**
     * 画开出的号码：圆球加白字
     */
    protected void drawBall(Canvas canvas, float left, float top, float right, float bottom, String text, int ballColor, Paint paint) {
        paint.setColor(ballColor);
        // The radius is half the smaller cell side, so the circle stays inside cells that are
        // taller than wide.
        canvas.drawCircle((left + right) / 2, (top + bottom) / 2, Math.min(right - left, bottom - top) / 2, paint);
        // This leaves the paint white at the ball font size, so callers that draw other text
        // afterwards set colour and size again.
        paint.setColor(Color.WHITE);
        paint.setTextSize(getSize(getBallTextSize()));
        canvasUtil.drawText(left, top, right, bottom, text, paint);
    }

    /**
     * 画遗漏值，连续遗漏关闭时不画
     */
    protected void drawMiss(float left, float top, float right, float bottom, int miss, Paint paint) {
        // Callers update their miss counters either way; only the text is skipped.
        if (!missing) {
            return;
        }
        paint.setColor(color.getMiss());
        paint.setTextSize(getSize(getMissTextSize()));
        canvasUtil.drawText(left, top, right, bottom, miss + "", paint);
    }

    /**
     * 号码是否在前count位开出
     */
    protected boolean isDrawn(BallBean.ListBean bean, int ball, int count) {
        // Positions are checked in draw order, so count 3 looks only at the first three numbers.
        // For 2,5,7,9,11, ball 9 counts as drawn with count 5 but not with count 3.
        int[] balls = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
        for (int k = 0; k < count; k++) {
            if (balls[k] == ball) {
                return true;
            }
        }
        return false;
    }

    /**
     * 前count位与上期前count位相同的号码个数
     */
    protected int getRepeat(BallBean.ListBean now, BallBean.ListBean last, int count) {
        int repeat = 0;
        // Compares the first count numbers of the last draw with the first count numbers of this
        // one. Last 1,2,3,4,5 and now 3,1,8,9,10 give 2 for count 3 (1 and 3) and 2 for count 5.
        int[] balls = {last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5()};
        for (int k = 0; k < count; k++) {
            if (isDrawn(now, balls[k], count)) {
                repeat++;
            }
        }
        return repeat;
    }

    /**
     * 全奇、全偶或五连号为红球，其余为蓝球（第 i 行）
     */
    protected int getBallColor(int i) {
        // Reads the shared nums, which the caller must already have filled with this row's draw.
        Integer[] sorted = sortDescending(nums);
        // With the largest number first, sorted[0] − sorted[4] == 4 matches 3,4,5,6,7 (7 − 3 = 4);
        // 1,3,5,7,9 matches as all odd.
        if (getJi(sorted) || getOu(sorted) || sorted[0] - sorted[4] == 4) {
            return color.getfBTvHong();
        }
        return Color.parseColor("#0000FF");
    }

    /**
     * 号码从大到小排好的副本
     */
    protected static Integer[] sortDescending(Integer... balls) {
        // Sorts a clone, so nums keeps its draw order for the position columns that still read it
        // afterwards.
        Integer[] sorted = balls.clone();
        Arrays.sort(sorted, new MyComparator());
        return sorted;
    }

    protected void setUp() {
        // Both the miss switch and the skin come from the hosting TrendActivity, so the context
        // must be one.
        missing = ((TrendActivity) context).continueMiss == 1;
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

    private boolean getJi(Integer[] integers) {
        for (Integer integer : integers) {
            // Returns false at the first even number, so true means all five are odd.
            if (integer % 2 == 0) {
                return false;
            }
        }
        return true;
    }

    private boolean getOu(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 1) {
                return false;
            }
        }
        return true;
    }

    protected float getSize(int size) {
        // Integer arithmetic: size 16 on a 600 px display gives 9600/1080 = 8, which is below 10,
        // so 11 is returned.
        return size * screenWidth / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }

    private static class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            // Reverses natural order so Arrays.sort puts the largest first; equal values compare
            // as 0.
            return o1 < o2 ? 1 : (o1 > o2 ? -1 : 0);
        }
    }
}
