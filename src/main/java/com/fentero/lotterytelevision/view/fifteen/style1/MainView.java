/*
 * Draws the body of the 15选5 trend chart, one row per issue in BallManager's fifteen list, on a
 * 56-column grid whose row height is twice the column width. onMeasure derives the grid from the
 * measured width and sizes the view to exactly list.size() rows, and onDraw paints over that same
 * height. Each draw first reads the skin and the continueMiss switch from the TrendActivity
 * context through setUp. It then walks the list top to bottom, carrying per-number miss counts
 * from row to row, and ends by scrolling the parent ScrollView to the bottom so the last rows are
 * in view.
 */
package com.fentero.lotterytelevision.view.fifteen.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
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

import java.util.Arrays;
import java.util.List;

/**
 * 15选5走势图主体, 同TitleView共56列: 期号(0-3), 开奖号码(3-13), 一二三区号码分布1-15(13-43, 各2列),
 * 和值(43-45), 跨度(45-47), 奇偶比(47-50), 一等注数(50-52), 一等奖金(52-56);
 * 未开出的格子写遗漏(连续遗漏打开时)
 */
public class MainView extends View {
    /**
     * Taken once when the view is built; onMeasure and onDraw both size the chart from this list,
     * so they agree only while its length stays the same between a measure and a draw.
     */
    List<BallBeanFifteen.ListBean> list = BallManager.getInstance().getFifteen_list();
    /**
     * Used only to read the display height that getSize scales text by.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    int column = 56;
    Boolean missing = true;
    //1-15各号码的遗漏
    int[] miss = new int[16];
    /**
     * Reused buffer for one row's five numbers, sorted in place before drawing.
     */
    int[] nums = new int[5];

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Despite the name, this holds the display height, which getSize divides by 1080 to scale
        // text.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        float bottom = list.size() * gridHeight;

        //背景
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, bottom, paint);
        paint.setColor(color.getqHBg());
        // The issue column 0-3 gets its own band. Numbers 3-13 and the statistics 43-56 share
        // another, which leaves the 1-15 distribution on the base colour.
        canvas.drawRect(0, 0, 3 * gridWidth, bottom, paint);
        paint.setColor(color.getsJBg());
        canvas.drawRect(3 * gridWidth, 0, 13 * gridWidth, bottom, paint);
        canvas.drawRect(43 * gridWidth, 0, viewWidth, bottom, paint);

        //竖线
        paint.setColor(color.getfBHengX());
        // Right edge of each two-column number cell: i = 0 gives x = 15, between numbers 1 and 2,
        // and i = 14 gives 43, the end of number 15.
        for (int i = 0; i < 15; i++) {
            canvas.drawLine((i * 2 + 15) * gridWidth, 0, (i * 2 + 15) * gridWidth, bottom, paint);
        }
        canvas.drawLine(45 * gridWidth, 0, 45 * gridWidth, bottom, paint);
        canvas.drawLine(47 * gridWidth, 0, 47 * gridWidth, bottom, paint);
        canvas.drawLine(50 * gridWidth, 0, 50 * gridWidth, bottom, paint);
        paint.setColor(color.getfBShuX());
        // Stronger dividers: after the issue, before the distribution, between the groups 1-5,
        // 6-10 and 11-15 (at 23 and 33), before the statistics and before the prize amount.
        int[] lines = {3, 13, 23, 33, 43, 52};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, bottom, paint);
        }

        // Misses are recounted from the first row on every draw, so they must start from zero.
        for (int k = 0; k < miss.length; k++) {
            miss[k] = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            BallBeanFifteen.ListBean bean = list.get(i);
            float top = gridHeight * i;
            // Every tenth row's top line uses the divider colour, for example rows 0, 10 and 20.
            paint.setColor(i % 10 == 0 ? color.getfBShuX() : color.getfBHengX());
            canvas.drawLine(0, top, viewWidth, top, paint);

            //期号(最后一行是预留的下一期)
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(16));
            paint.setColor(color.getqHTv());
            // Issue numbers need at least three characters. The issue is drawn before the undrawn
            // check, so a row with no result still shows its number.
            canvasUtil.drawText(0, top, 3 * gridWidth, top + gridHeight, bean.getIssueNumber().substring(bean.getIssueNumber().length() - 3) + "期", paint);
            // A zero first number marks an issue without a result. Its row stays blank, and since
            // misses are only advanced below, it doesn't count toward any miss.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            // Ascending order puts the smallest number first and lets nums[4] - nums[0] serve as
            // the span.
            Arrays.sort(nums);

            //开奖号码
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(24));
            paint.setColor(color.getkJTvHong());
            for (int j = 0; j < 5; j++) {
                canvasUtil.drawText((3 + 2 * j) * gridWidth, top, (5 + 2 * j) * gridWidth, top + gridHeight, nums[j] + "", paint);
            }

            //号码分布
            for (int k = 1; k < miss.length; k++) {
                miss[k]++;
            }
            int sum = 0;
            int odd = 0;
            for (int n : nums) {
                // Each drawn number must be 1-15 to index miss.
                miss[n] = 0;
                sum += n;
                odd += n % 2;
            }
            for (int k = 1; k < miss.length; k++) {
                // Number k sits in columns 11 + 2k to 13 + 2k, so 1 is at 13-15 and 15 at 41-43.
                if (miss[k] == 0) {
                    paint.setTextSize(getSize(24));
                    paint.setColor(color.getOneTv());
                    canvasUtil.drawText((11 + 2 * k) * gridWidth, top, (13 + 2 * k) * gridWidth, top + gridHeight, k + "", paint);
                } else if (missing) {
                    paint.setTextSize(getSize(14));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText((11 + 2 * k) * gridWidth, top, (13 + 2 * k) * gridWidth, top + gridHeight, miss[k] + "", paint);
                }
            }

            //和值, 跨度, 奇偶比; 开奖数据里没有一等奖的注数和奖金
            paint.setTextSize(getSize(22));
            paint.setColor(color.getfBTvBai());
            canvasUtil.drawText(43 * gridWidth, top, 45 * gridWidth, top + gridHeight, sum + "", paint);
            canvasUtil.drawText(45 * gridWidth, top, 47 * gridWidth, top + gridHeight, (nums[4] - nums[0]) + "", paint);
            // odd counts the odd numbers, so 2, 5, 8, 11, 14 gives "2:3".
            canvasUtil.drawText(47 * gridWidth, top, 50 * gridWidth, top + gridHeight, odd + ":" + (5 - odd), paint);
            canvasUtil.drawText(50 * gridWidth, top, 52 * gridWidth, top + gridHeight, "--", paint);
            canvasUtil.drawText(52 * gridWidth, top, 56 * gridWidth, top + gridHeight, "--", paint);
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Row height is twice the column width. The height spec is ignored, and the view is as
        // tall as all rows together.
        gridHeight = 2 * gridWidth;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (list.size() * gridHeight));
    }

    private void setUp() {
        // The context must be a TrendActivity, and misses are written only when its continueMiss
        // is 1. A colorSkin outside 1-5 leaves color as it was.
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

    private float getSize(int size) {
        // Integer arithmetic, raised to 11 when below 10. A display height of 1080 with size 16
        // gives 16; a height of 600 gives 9600 / 1080 = 8, so 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
