/*
 * Draws the main landscape dice chart: two side-by-side panels of 25 issues on a 64 × 27 grid,
 * each with its own two header rows. Every onDraw reloads the skin and the missing flag and
 * re-reads the list. It paints the grid and headers, then replays the per-face miss counters over
 * up to 50 issues before those on screen. The left panel then shows the 50th- to 26th-newest
 * issues and the right panel the 25 newest. Rows are drawn in list order through drawRow, which
 * calls countMiss, so each miss count continues from the row above, including across the panel
 * gap.
 */
package com.fentero.lotterytelevision.view.kuai3.styleheng1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBean;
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
import java.util.Comparator;
import java.util.List;

/**
 * 快三横屏走势图主体：两栏各25期（左栏较早，右栏最新），每栏：期号、号码分布1-6、开奖号码、和值、跨度、大小、单双、形态
 * （豹：三同号，红：二同号，顺：三连号，黑：其余三不同）；64格、27行（2行表头）
 */
public class MainView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Mirrors the activity's continueMiss flag; when false, missed faces in the distribution area
     * are left blank.
     */
    Boolean missing = true;
    /**
     * Found at construction; only its display metrics are used.
     */
    HomePageActivity mainActivity;
    int colorSkin = 1;
    ColorManager color;
    CanvasUtil canvasUtil;
    Canvas canvas;
    Integer[] nums = new Integer[3];
    /**
     * Index f is the number of consecutive drawn issues without face f+1. It is shared by
     * countMiss and drawRow and depends on their call order.
     */
    int[] miss = new int[6];
    int screenWidth;
    Context context;
    String[] numberLabels = {"1", "2", "3", "4", "5", "6"};
    String[] labels = {"一", "二", "三"};
    String[][] attrLabels = {{"和", "值"}, {"跨", "度"}, {"大", "小"}, {"单", "双"}, {"形", "态"}};
    /**
     * Column boundaries inside a panel for sum, span, big/small, odd/even and shape. Column k runs
     * from attrLefts[k] to attrLefts[k+1], so 6 entries describe 5 columns.
     */
    int[] attrLefts = {21, 24, 26, 28, 30, 32};

    public MainView(Context context) {
        super(context);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Loads the skin palette and the missing flag before any color is used.
        setUp();
        list = BallManager.getInstance().getGplist();
        this.canvas = canvas;
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//去锯齿
        paint.setAntiAlias(true);

        //背景与表头背景
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getqHBg());
        // The issue-number columns of both panels (cells 0 to 3 and 32 to 35) get their own
        // background below the headers.
        canvas.drawRect(0, 2 * gridHeight, 3 * gridWidth, viewHeight, paint);
        canvas.drawRect(32 * gridWidth, 2 * gridHeight, 35 * gridWidth, viewHeight, paint);

        //横线
        paint.setColor(color.getfBShuX());
        // 26 lines, from the top of data row 2 to the bottom of row 27.
        for (int i = 2; i < 28; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // The mid-header line spans only the number-distribution and winning-number groups (3 to
        // 21, and 35 to 53 on the right), whose second header row holds the sub-labels.
        canvas.drawLine(3 * gridWidth, gridHeight, 21 * gridWidth, gridHeight, paint);
        canvas.drawLine(35 * gridWidth, gridHeight, 53 * gridWidth, gridHeight, paint);
        //竖线
        for (int half = 0; half < 2; half++) {
            int o = half * 32;
            canvas.drawLine((o + 3) * gridWidth, 0, (o + 3) * gridWidth, viewHeight, paint);
            // The sub-column dividers at o+5 … o+19 start one row down, so the group titles in row
            // 0 span their groups.
            for (int k = 1; k < 9; k++) {
                canvas.drawLine((o + 3 + 2 * k) * gridWidth, gridHeight, (o + 3 + 2 * k) * gridWidth, viewHeight, paint);
            }
            for (int left : attrLefts) {
                canvas.drawLine((o + left) * gridWidth, 0, (o + left) * gridWidth, viewHeight, paint);
            }
            // Separates the distribution group from the winning-number group over the full height.
            canvas.drawLine((o + 15) * gridWidth, 0, (o + 15) * gridWidth, viewHeight, paint);
        }
        //中间分隔条
        paint.setColor(Color.BLACK);
        // A black bar one third of a cell wide, starting at cell 32, divides the panels. The right
        // panel's first column therefore starts after it.
        canvas.drawRect(32 * gridWidth, 0, 32 * gridWidth + gridWidth / 3, viewHeight, paint);

        //表头
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(getSize(25));
        paint.setColor(color.getTitleTv());
        for (int half = 0; half < 2; half++) {
            int o = half * 32;
            // The right panel's issue column starts after the divider bar.
            float start = half == 0 ? 0 : 32 * gridWidth + gridWidth / 3;
            canvasUtil.drawText(start, 0, (o + 3) * gridWidth, gridHeight, "期", paint);
            canvasUtil.drawText(start, gridHeight, (o + 3) * gridWidth, 2 * gridHeight, "号", paint);
            canvasUtil.drawText((o + 3) * gridWidth, 0, (o + 15) * gridWidth, gridHeight, "号码分布", paint);
            canvasUtil.drawText((o + 15) * gridWidth, 0, (o + 21) * gridWidth, gridHeight, "开奖号码", paint);
            for (int k = 0; k < 6; k++) {
                canvasUtil.drawText((o + 3 + 2 * k) * gridWidth, gridHeight, (o + 5 + 2 * k) * gridWidth, 2 * gridHeight, numberLabels[k], paint);
            }
            for (int k = 0; k < 3; k++) {
                canvasUtil.drawText((o + 15 + 2 * k) * gridWidth, gridHeight, (o + 17 + 2 * k) * gridWidth, 2 * gridHeight, labels[k], paint);
            }
            for (int k = 0; k < 5; k++) {
                canvasUtil.drawText((o + attrLefts[k]) * gridWidth, 0, (o + attrLefts[k + 1]) * gridWidth, gridHeight, attrLabels[k][0], paint);
                canvasUtil.drawText((o + attrLefts[k]) * gridWidth, gridHeight, (o + attrLefts[k + 1]) * gridWidth, 2 * gridHeight, attrLabels[k][1], paint);
            }
        }

        //遗漏从两栏所示最早一期之前算起
        for (int j = 0; j < 6; j++) {
            miss[j] = 0;
        }
        // The counters are warmed up on up to 50 issues before the first one shown. With 120
        // issues, issues 20 to 69 are replayed, the left panel shows 70 to 94 and the right shows
        // 95 to 119. With fewer than 50, no warm-up runs.
        int first = list.size() - 50;
        for (int i = Math.max(0, first - 50); i < Math.max(0, first); i++) {
            countMiss(list.get(i));
        }
        for (int m = 2; m < 27; m++) {
            // Row m of the left panel maps to index size−52+m, so m = 2 to 26 covers size−50 to
            // size−26. Negative indexes become blank rows.
            drawRow(list.size() - 52 + m, m, 0, paint);
        }
        for (int m = 2; m < 27; m++) {
            // The right panel covers size−25 to size−1, continuing from the left panel's last row.
            drawRow(list.size() - 27 + m, m, 32, paint);
        }
    }

    //画一期：u为期在list中的下标，k为行，o为栏的起始格
    private void drawRow(int u, int k, int o, Paint paint) {
        // With fewer than 50 issues, the top left rows have no issue and stay empty.
        if (u < 0) {
            return;
        }
        BallBean.ListBean bean = list.get(u);
        float start = o == 0 ? 0 : 32 * gridWidth + gridWidth / 3;
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(getSize(25));
        // Row positions 2, 7, 12, 17 and 22 (every fifth) show the issue number in the highlight
        // color.
        paint.setColor((k - 2) % 5 == 0 ? color.getfBTvHong() : color.getqHTv());
        canvasUtil.drawText(start, k * gridHeight, (o + 3) * gridWidth, (k + 1) * gridHeight,
                bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2) + "期", paint);
        // An undrawn issue shows only its number and does not advance the miss counters.
        if (bean.getNo1() == 0) {
            return;
        }
        // Updates the counters before drawing, so this row's hits read as 0 and appear as balls.
        countMiss(bean);
        nums[0] = bean.getNo1();
        nums[1] = bean.getNo2();
        nums[2] = bean.getNo3();
        Arrays.sort(nums, new MyComparator());
        int sum = nums[0] + nums[1] + nums[2];
        int span = nums[0] - nums[2];
        boolean triple = nums[0].equals(nums[2]);
        boolean pair = !triple && (nums[0].equals(nums[1]) || nums[1].equals(nums[2]));
        boolean straight = nums[0] - nums[1] == 1 && nums[1] - nums[2] == 1;
        // Ball color for distribution hits: one for a triple, one for a pair, and another for
        // three different dice.
        String ballColor = triple ? "#4D81F2" : pair ? "#C62700" : "#FD4D4D";

        //号码分布
        float radius = Math.min(gridWidth * 2, gridHeight) / 2 - 1;
        for (int j = 0; j < 6; j++) {
            float left = (o + 3 + 2 * j) * gridWidth;
            if (miss[j] == 0) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextSize(getSize(28));
                drawBall(left, k, radius, ballColor, (j + 1) + "", paint);
            } else if (missing) {
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(getSize(15));
                paint.setColor(color.getMiss());
                canvasUtil.drawText(left, k * gridHeight, left + 2 * gridWidth, (k + 1) * gridHeight, miss[j] + "", paint);
            }
        }
        //开奖号码
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getSize(28));
        paint.setColor(triple ? color.getfBTvLan() : color.getfBTvHong());
        // The dice are shown in draw order, not sorted; blue marks a triple and the pair/other
        // case uses red.
        int[] dice = {bean.getNo1(), bean.getNo2(), bean.getNo3()};
        for (int j = 0; j < 3; j++) {
            canvasUtil.drawText((o + 15 + 2 * j) * gridWidth, k * gridHeight, (o + 17 + 2 * j) * gridWidth, (k + 1) * gridHeight, dice[j] + "", paint);
        }
        //和值、跨度、大小、单双、形态
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(-0.1f);
        }
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(getSize(25));
        // Sum and span come from the sorted dice. The shape uses priority order: triple, then
        // pair, then straight (sorted 4,3,2 has steps of 1), else other.
        String[] attrs = {sum + "", span + "", sum >= 11 ? "大" : "小", sum % 2 == 1 ? "单" : "双",
                triple ? "豹" : pair ? "红" : straight ? "顺" : "黑"};
        for (int j = 0; j < 5; j++) {
            // Sum is in the red text color, span in blue, and the three class columns in the
            // skin's plain text color.
            paint.setColor(j == 0 ? color.getfBTvHong() : j == 1 ? color.getfBTvLan() : color.getkJTvBai());
            canvasUtil.drawText((o + attrLefts[j]) * gridWidth, k * gridHeight, (o + attrLefts[j + 1]) * gridWidth, (k + 1) * gridHeight, attrs[j], paint);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(0);
        }
    }

    private void drawBall(float left, int row, float radius, String ballColor, String text, Paint paint) {
        paint.setColor(Color.parseColor(ballColor));
        // The ball is centered in the 2-cell column whose left edge is left.
        canvas.drawCircle(left + gridWidth, row * gridHeight + gridHeight / 2, radius, paint);
        paint.setColor(Color.WHITE);
        canvasUtil.drawText(left, row * gridHeight, left + 2 * gridWidth, (row + 1) * gridHeight, text, paint);
    }

    //各号码遗漏：开出为0，否则加1
    private void countMiss(BallBean.ListBean bean) {
        // Undrawn issues leave every counter unchanged.
        if (bean.getNo1() == 0) {
            return;
        }
        // The dice are boxed so that contains(j+1) compares Integer values; the order does not
        // matter.
        List<Integer> dice = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3());
        for (int j = 0; j < 6; j++) {
            miss[j] = dice.contains(j + 1) ? 0 : miss[j] + 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 64;
        // Unlike the portrait body, the height here comes from the layout, and the 27 rows share
        // it equally.
        gridHeight = viewHeight / 27f;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //降序排列
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o1 < o2 ? 1 : o1 > o2 ? -1 : 0;
        }
    }

    private void setUp() {
        // The context must be a TrendActivityHeng. A skin value outside 1 to 5 leaves color
        // unchanged.
        missing = (((TrendActivityHeng) context).continueMiss) == 1;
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

    private float getSize(int baseSize) {
        // Integer scaling by display height / 1080. A result below 10 becomes 11: with a height of
        // 720, base 15 gives 10 and base 13 would give 11.
        return screenWidth * baseSize / 1080 < 10 ? 11 : screenWidth * baseSize / 1080;
    }
}
