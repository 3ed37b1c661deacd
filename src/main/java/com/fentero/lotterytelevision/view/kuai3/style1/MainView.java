/*
 * Draws the scrolling body of the dice trend chart: one row per issue, on a grid 92 small cells
 * wide. onMeasure sets the cell size from the width and the height from the row count. Each onDraw
 * first reloads the skin and missing-count settings (setUp) and zeroes the counters (init). It
 * then paints the grid and the sum/span polylines, and walks the list top to bottom. For each row
 * it updates the per-column miss counters and passes each cell to drawCell, which shows a ball on
 * a hit or the miss count otherwise. Subclasses change only the last four columns, through
 * getShapes, getShapeColor and strs.
 */
package com.fentero.lotterytelevision.view.kuai3.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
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
 * 快三走势图主体（列同TitleView，92格）：期号、开奖号、号码分布、和值走势、跨度走势、和值属性（小：3-10，大：11-18，单，双）
 */
public class MainView extends View {

    float viewWidth;
    float viewHeight;
    /**
     * Set in onMeasure: gridWidth is one of 92 columns, and gridHeight is width/45, so a row is
     * about two columns tall.
     */
    float gridWidth, gridHeight;
    /**
     * Despite the name, this holds the display height; it is re-read on every draw and is the base
     * for getSize.
     */
    int screenWidth;
    ColorManager color;
    int colorSkin = 1;
    /**
     * Mirrors the activity's continueMiss flag (1 means true); when false, cells that missed stay
     * blank.
     */
    Boolean continueMiss = true;
    Context context;
    /**
     * Looked up once at construction; it is used only for its window's display metrics.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    CanvasUtil canvasUtil;
    Canvas canvas;
    /**
     * The reference is fetched once at construction; onMeasure and onDraw both use it and never
     * re-read it from BallManager.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Reused for every row: it holds the current row's three dice sorted largest first.
     */
    Integer[] nums = new Integer[3];
    int[] numMiss = new int[6];//号码分布遗漏
    /**
     * Index j counts sum j+3, so sums 3 to 18 fill indexes 0 to 15.
     */
    int[] sumMiss = new int[16];//和值3-18遗漏
    int[] spanMiss = new int[6];//跨度0-5遗漏
    int[] shapeMiss = new int[4];//和值属性遗漏
    /** 后四列的名字 */
    protected String[] strs = new String[]{"小", "大", "单", "双"};

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run before any color is read, and init must run before the row loop so that
        // every redraw counts misses from the first row again.
        setUp();
        init();
        this.canvas = canvas;
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getqHBg());
        // The issue and winning-number columns (cells 0 to 12) get their own background over the
        // base one.
        canvas.drawRect(0, 0, gridWidth * 12, viewHeight, paint);
        //横线、竖线
        paint.setColor(color.getfBHengX());
        // n rows need n+1 horizontal lines, from the top edge through the bottom edge.
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // For i = 1 to 10 this yields dividers at cells 3 to 30 in steps of 3, and at cells 65 to
        // 92 for the span and attribute columns.
        for (int i = 1; i < 11; i++) {
            canvas.drawLine(gridWidth * 3 * i, 0, gridWidth * 3 * i, viewHeight, paint);
            canvas.drawLine(gridWidth * 62 + gridWidth * 3 * i, 0, gridWidth * 62 + gridWidth * 3 * i, viewHeight, paint);
        }
        // The sum columns are 2 cells wide, so the dividers fall at 32, 34 … 62.
        for (int i = 1; i < 17; i++) {
            canvas.drawLine(gridWidth * 30 + gridWidth * 2 * i, 0, gridWidth * 30 + gridWidth * 2 * i, viewHeight, paint);
        }
        // The section borders at 3, 12, 30, 62 and 80 are redrawn in the stronger border color
        // over the thin lines.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, viewHeight, paint);
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, viewHeight, paint);
        canvas.drawLine(gridWidth * 30, 0, gridWidth * 30, viewHeight, paint);
        canvas.drawLine(gridWidth * 62, 0, gridWidth * 62, viewHeight, paint);
        canvas.drawLine(gridWidth * 80, 0, gridWidth * 80, viewHeight, paint);

        //和值、跨度折线
        paint.setColor(color.getKuaisanTwoXian());
        paint.setStrokeWidth(2);
        for (int i = 1; i < list.size(); i++) {
            BallBean.ListBean last = list.get(i - 1);
            BallBean.ListBean bean = list.get(i);
            if (last.getNo1() != 0 && bean.getNo1() != 0) {
                // The x value is the center of the 2-cell sum column: sum 10 gives 31 + 2·7 = 45,
                // the middle of cells 44 to 46. Segments are skipped whenever either end is an
                // undrawn issue.
                canvas.drawLine(gridWidth * (31 + 2 * (getSum(last) - 3)), gridHeight * (i - 1) + gridHeight / 2,
                        gridWidth * (31 + 2 * (getSum(bean) - 3)), gridHeight * i + gridHeight / 2, paint);
                // The span column starts at 62 + 3·span and is 3 cells wide, so adding 1.5 centers
                // it: span 2 gives 69.5.
                canvas.drawLine(gridWidth * (63.5f + 3 * getSpan(last)), gridHeight * (i - 1) + gridHeight / 2,
                        gridWidth * (63.5f + 3 * getSpan(bean)), gridHeight * i + gridHeight / 2, paint);
            }
        }
        // Resets the 2-pixel stroke so that the text and circles below use the default width.
        paint.setStrokeWidth(0);

        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.1f);
            }
            //期号
            paint.setFakeBoldText(false);
            paint.setTextSize(getSize(22));
            paint.setColor(color.getqHTv());
            canvasUtil.drawText(0, gridHeight * i, gridWidth * 3, gridHeight * (i + 1),
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            // An issue whose first die is 0 has not been drawn yet. Only its number is shown, and
            // none of the miss counters advance for that row.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            // Sorting largest first puts the maximum in nums[0] and the minimum in nums[2], which
            // is what the triple and pair tests below rely on.
            Arrays.sort(nums, new MyComparator());
            // This is a list view over nums, used only for the contains checks in the distribution
            // loop.
            List<Integer> dice = Arrays.asList(nums);
            int sum = getSum(bean);
            int span = getSpan(bean);
            boolean triple = nums[0].equals(nums[2]);
            boolean pair = !triple && (nums[0].equals(nums[1]) || nums[1].equals(nums[2]));
            // This ball color applies only to the number-distribution hits: one color for a
            // triple, one for a pair, and a third for three different dice.
            String numColor = triple ? "#4D81F2" : pair ? "#C62700" : "#000000";

            //开奖号：豹子蓝色，对子红色
            paint.setFakeBoldText(true);
            paint.setTextSize(getSize(26));
            // The winning digits themselves use the skin's colors for the same three cases.
            paint.setColor(triple ? color.getfBTvLan() : pair ? color.getfBTvHong() : color.getkJTvBai());
            canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 6, gridHeight * (i + 1), bean.getNo1() + "", paint);
            canvasUtil.drawText(gridWidth * 6, gridHeight * i, gridWidth * 9, gridHeight * (i + 1), bean.getNo2() + "", paint);
            canvasUtil.drawText(gridWidth * 9, gridHeight * i, gridWidth * 12, gridHeight * (i + 1), bean.getNo3() + "", paint);
            paint.setFakeBoldText(false);

            //号码分布
            for (int j = 0; j < 6; j++) {
                // A hit resets the counter to 0 (a ball); a miss adds 1. If face 4 is absent for
                // three rows after a hit, the cells read 1, 2, 3.
                numMiss[j] = dice.contains(j + 1) ? 0 : numMiss[j] + 1;
                drawCell(12 + 3 * j, 3, i, numMiss[j], (j + 1) + "", numColor, paint);
            }
            //和值走势
            for (int j = 0; j < 16; j++) {
                sumMiss[j] = sum == j + 3 ? 0 : sumMiss[j] + 1;
                drawCell(30 + 2 * j, 2, i, sumMiss[j], (j + 3) + "", "#0099FF", paint);
            }
            //跨度走势
            for (int j = 0; j < 6; j++) {
                spanMiss[j] = span == j ? 0 : spanMiss[j] + 1;
                drawCell(62 + 3 * j, 3, i, spanMiss[j], j + "", "#FD4D4D", paint);
            }
            //和值属性
            boolean[] shapes = getShapes(nums, sum, triple, pair);
            for (int j = 0; j < 4; j++) {
                shapeMiss[j] = shapes[j] ? 0 : shapeMiss[j] + 1;
                drawCell(80 + 3 * j, 3, i, shapeMiss[j], strs[j], getShapeColor(j), paint);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(0);
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // Focusability of the scroll container follows the shared ScrollViewFocus state on every
        // draw.
        if (ScrollViewFocus.getInstance().getNumber() == 1) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    /**
     * 画一格（从第left小格起，占cells小格）：遗漏为0画球，否则按连续遗漏设置画遗漏数
     */
    private void drawCell(int left, int cells, int row, int miss, String text, String ballColor, Paint paint) {
        if (miss == 0) {
            paint.setColor(Color.parseColor(ballColor));
            // The ball is centered in its span of cells: left 12 with 3 cells gives x = 13.5
            // columns, with a radius 1 px short of half a row.
            canvas.drawCircle(gridWidth * (left + cells / 2f), gridHeight * (row + 0.5f), gridHeight / 2 - 1, paint);
            paint.setTextSize(getSize(22));
            paint.setColor(Color.WHITE);
            canvasUtil.drawText(gridWidth * left, gridHeight * row, gridWidth * (left + cells), gridHeight * (row + 1), text, paint);
        } else if (continueMiss) {
            paint.setTextSize(getSize(13));
            paint.setColor(color.getMiss());
            canvasUtil.drawText(gridWidth * left, gridHeight * row, gridWidth * (left + cells), gridHeight * (row + 1), miss + "", paint);
        }
    }

    /**
     * 后四列各自这期是否开出（nums 为从大到小排好的三个骰子）：小、大、单、双
     */
    protected boolean[] getShapes(Integer[] nums, int sum, boolean triple, boolean pair) {
        // Sums run from 3 to 18, so 11 is the split: sum 10 counts as small and even, and sum 11
        // as big and odd.
        return new boolean[]{sum < 11, sum >= 11, sum % 2 == 1, sum % 2 == 0};
    }

    /**
     * 后四列第 j 列的球色：大小紫色，单双蓝色
     */
    protected String getShapeColor(int j) {
        return j < 2 ? "#660487" : "#0099FF";
    }

    private int getSum(BallBean.ListBean bean) {
        return bean.getNo1() + bean.getNo2() + bean.getNo3();
    }

    private int getSpan(BallBean.ListBean bean) {
        // The span is the highest die minus the lowest, from 0 for a triple to 5 for a 1 and a 6.
        return Math.max(bean.getNo1(), Math.max(bean.getNo2(), bean.getNo3())) - Math.min(bean.getNo1(), Math.min(bean.getNo2(), bean.getNo3()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = (float) getMeasuredWidth();
        // The row height also follows the width, so a 1920-pixel width gives cells of about 20.9
        // px and rows of about 42.7 px. The view height is rows × gridHeight.
        gridWidth = viewWidth / 92;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void init() {
        for (int i = 0; i < 16; i++) {
            sumMiss[i] = 0;
            if (i < 6) {
                numMiss[i] = 0;
                spanMiss[i] = 0;
            }
            if (i < 4) {
                shapeMiss[i] = 0;
            }
        }
    }

    private void setUp() {
        // The context must be a TrendActivity. A skin value outside 1 to 5 leaves color as it was.
        continueMiss = ((TrendActivity) context).continueMiss == 1;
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

    // 从大到小排序
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            // Orders the values largest first: a smaller o1 sorts after o2.
            return o1 < o2 ? 1 : o1 > o2 ? -1 : 0;
        }
    }

    private float getSize(int size) {
        // The math is integer: with a display height of 720 and size 13, 720·13/1080 = 8, which is
        // below 10, so 11 is returned. Size 22 gives 14.
        return screenWidth * size / 1080 < 10 ? 11 : (size * screenWidth / 1080);
    }
}
