/*
 * Draws the scrolling body of the 12-choose-5 trend chart on a 30-column grid, one row for every
 * entry in the BallManager list. Each row shows the issue suffix and a five-number distribution
 * with miss streaks. It also shows the first three numbers in drawn order, a first-three
 * distribution, and the span and sum of the five numbers. setUp reads the colour scheme and the
 * show-miss switch from the hosting TrendActivity, init clears the miss arrays, and the row loop
 * updates the misses from top to bottom. After painting, the view scrolls its parent ScrollView to
 * the bottom and sets that parent's focusability from ScrollViewFocus.
 */
package com.fentero.lotterytelevision.view.twelve5.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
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
 * 名称：12选5走势图之主体：期号、五码分布、一二三位、前三分布、跨度、和值（列同TitleView）
 */
public class MainView extends View {
    /**
     * Sets only how many vertical lines are drawn; onMeasure divides by the literal 30, so the two
     * must agree.
     */
    int column = 30;
    float gridWidth, gridHeight, viewWidth, viewHeight;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Fetched once at construction; onMeasure and onDraw both size and draw rows from it.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    CanvasUtil canvasUtil;
    int screenWidth;
    Context context;
    int colorSkin = 1;
    ColorManager color;
    /**
     * When false, non-hit distribution cells stay blank instead of showing miss streaks.
     */
    Boolean missing = true;
    /**
     * Reused buffer for one row's five numbers, sorted in descending order; the list five below
     * wraps this same array.
     */
    Integer[] nums = new Integer[5];
    int[] fiveMiss = new int[12];//五码分布遗漏
    int[] frontMiss = new int[12];//前三分布遗漏

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        init();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景：期号、一二三位、跨度和值列，分布区隔行变色
        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        // Even and odd rows alternate between two scheme colours, but only in the distribution
        // areas (columns 1–13 and 16–28); the issue, position, span and sum columns keep the base
        // background.
        for (int i = 0; i < list.size(); i++) {
            paint.setColor(i % 2 == 0 ? color.getEleMainFive() : color.getTimeTvColor());
            canvas.drawRect(gridWidth, gridHeight * i, gridWidth * 13, gridHeight * (i + 1), paint);
            canvas.drawRect(gridWidth * 16, gridHeight * i, gridWidth * 28, gridHeight * (i + 1), paint);
        }

        //横线、竖线
        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // Lines at columns 1 to 30; the last one lands on the right edge.
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), viewHeight, paint);
        }
        // Stronger lines mark the edges of the two distribution areas.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 13, 0, gridWidth * 13, viewHeight, paint);
        canvas.drawLine(gridWidth * 16, 0, gridWidth * 16, viewHeight, paint);
        canvas.drawLine(gridWidth * 28, 0, gridWidth * 28, viewHeight, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            //期号
            paint.setTypeface(Typeface.DEFAULT);
            paint.setFakeBoldText(false);
            paint.setTextSize(getSize(23));
            paint.setColor(color.getqHTv());
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.1f);
            }
            canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1),
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(0);
            }
            // Issues not yet drawn show only their issue suffix and leave both miss arrays
            // unchanged.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            // After sorting, nums[0] is the largest and nums[4] the smallest, which the span
            // calculation below relies on.
            Arrays.sort(nums, new MyComparator());
            // Arrays.asList wraps nums without copying, so five holds this row's sorted values.
            List<Integer> five = Arrays.asList(nums);
            // Kept in drawn order, because only the first three positions count toward the
            // first-three distribution.
            List<Integer> front = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3());

            for (int j = 0; j < 12; j++) {
                // A hit resets the streak to 0 and a miss adds one; counts carry from row to row
                // because init clears them only once per draw.
                fiveMiss[j] = five.contains(j + 1) ? 0 : fiveMiss[j] + 1;
                frontMiss[j] = front.contains(j + 1) ? 0 : frontMiss[j] + 1;
                //五码分布
                if (fiveMiss[j] == 0) {
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    paint.setTextSize(getSize(26));
                    paint.setColor(color.getfBTvHong());
                    canvasUtil.drawText(gridWidth * (j + 1), gridHeight * i, gridWidth * (j + 2), gridHeight * (i + 1), (j + 1) + "", paint);
                } else if (missing) {
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setTextSize(getSize(14));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText(gridWidth * (j + 1), gridHeight * i, gridWidth * (j + 2), gridHeight * (i + 1), fiveMiss[j] + "", paint);
                }
                //前三分布
                if (frontMiss[j] == 0) {
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    paint.setTextSize(getSize(26));
                    paint.setColor(color.getfBTvLan());
                    // First-three hits sit 15 columns to the right of the five-number block, in
                    // columns 16–27.
                    canvasUtil.drawText(gridWidth * (j + 16), gridHeight * i, gridWidth * (j + 17), gridHeight * (i + 1), (j + 1) + "", paint);
                } else if (missing) {
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setTextSize(getSize(14));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText(gridWidth * (j + 16), gridHeight * i, gridWidth * (j + 17), gridHeight * (i + 1), frontMiss[j] + "", paint);
                }
            }

            //一二三位、跨度、和值
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(23));
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.15f);
            }
            paint.setColor(color.getfBTvBai());
            canvasUtil.drawText(gridWidth * 13, gridHeight * i, gridWidth * 14, gridHeight * (i + 1), bean.getNo1() + "", paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * i, gridWidth * 15, gridHeight * (i + 1), bean.getNo2() + "", paint);
            canvasUtil.drawText(gridWidth * 15, gridHeight * i, gridWidth * 16, gridHeight * (i + 1), bean.getNo3() + "", paint);
            paint.setColor(color.getqHTv());
            // Span is the maximum minus the minimum of the sorted numbers; 11, 8, 5, 3, 1 gives a
            // span of 10 and a sum of 28.
            canvasUtil.drawText(gridWidth * 28, gridHeight * i, gridWidth * 29, gridHeight * (i + 1), (nums[0] - nums[4]) + "", paint);
            canvasUtil.drawText(gridWidth * 29, gridHeight * i, gridWidth * 30, gridHeight * (i + 1), (nums[0] + nums[1] + nums[2] + nums[3] + nums[4]) + "", paint);
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(0);
            }
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // The parent must be a ScrollView or these casts throw; every draw scrolls it to the
        // bottom so the last rows are in view, and it is focusable only when ScrollViewFocus
        // reports 1.
        if (ScrollViewFocus.getInstance().getNumber() == 1) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Cells are 1/30 of the width wide and 1/45 tall; a 1350 px wide view gives 45 by 30 px
        // cells, and 40 entries make the view 1200 px tall.
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The Context must be a TrendActivity; continueMiss equal to 1 turns miss streaks on, and
        // a colorSkin outside 1–5 keeps the previous scheme.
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

    /**
     * Runs on each draw before the row loop, so miss streaks always restart from the first entry
     * instead of continuing from the previous draw.
     */
    private void init() {
        for (int i = 0; i < 12; i++) {
            fiveMiss[i] = 0;
            frontMiss[i] = 0;
        }
    }

    //降序排列
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            // Returns 1 when o1 is smaller, so larger values sort first.
            return o1 < o2 ? 1 : o1 > o2 ? -1 : 0;
        }
    }

    private float getSize(int size) {
        // Integer arithmetic against a 1080 reference with a floor of 11; getSize(26) with a
        // display height of 720 gives 18720 / 1080 = 17.
        if (size * screenWidth / 1080 < 10) {
            return 11;
        }
        return size * screenWidth / 1080;
    }
}
