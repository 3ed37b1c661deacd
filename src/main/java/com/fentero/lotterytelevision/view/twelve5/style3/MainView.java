/*
 * Draws a 30-column trend body, one row per BallManager list entry: the issue label in column 0,
 * the five-number distribution in columns 1 to 12, the first three numbers in 13 to 15, the
 * front-three distribution in 16 to 27, then span and sum. onMeasure sets gridWidth to a thirtieth
 * of the width and lets measureRows size the rows. onDraw runs setUp for colours and the miss
 * flag, then init to zero both miss maps, then walks the rows in order so map1 and map2 count
 * misses across earlier rows. A row's distribution balls are red when its five numbers are all
 * odd, all even or span exactly 4, and blue otherwise; the front-three balls are always red.
 * scrollToLast finishes each pass.
 */
package com.fentero.lotterytelevision.view.twelve5.style3;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 12选5走势图主体：五码分布与前三分布画球（全奇、全偶、五连号红球，其余蓝球），一二三位、跨度、和值
 */
public class MainView extends View {
    Context context;
    CanvasUtil canvasUtil;
    /**
     * The same list sets the row count in measureRows and the row content in onDraw.
     */
    protected List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    protected float viewWidth, viewHeight, gridWidth, gridHeight;
    /**
     * Column count used both for gridWidth and, through measureRows, for the row height.
     */
    int column = 30;
    int screenWidth;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    int colorSkin = 1;
    Boolean missing = true;
    /**
     * Sorted descending for each row, so nums[0] is the largest and nums[4] the smallest; five is
     * an Arrays.asList view over this array.
     */
    Integer[] nums = new Integer[5];
    /**
     * map1 counts misses for the five-number distribution and map2 for the front three, keyed 0 to
     * 11 for numbers 1 to 12; init must fill every key first, because get on an absent key returns
     * null and adding 1 to it throws.
     */
    Map<Integer, Integer> map1 = new HashMap<>();
    Map<Integer, Integer> map2 = new HashMap<>();
    String cellText = "";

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
        // setUp must come first because every colour below comes from its skin; init then restarts
        // the counts so a redraw does not continue from the previous pass.
        init();
        canvasUtil = new CanvasUtil(canvas);
        // screenWidth takes the display height reported here, and getSize scales every text size
        // against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        //背景
        paint.setColor(color.getTimeTvColor());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        //隔行变色
        for (int i = 0; i < list.size(); i++) {
            paint.setColor(i % 2 == 0 ? color.getEleMainFive() : color.getTimeTvColor());
            canvas.drawRect(gridWidth, i * gridHeight, gridWidth * 13, (i + 1) * gridHeight, paint);
            canvas.drawRect(gridWidth * 16, i * gridHeight, gridWidth * 28, (i + 1) * gridHeight, paint);
        }
        // Drawn after the stripes, so columns 0, 13 to 16 and 28 to the edge get one solid colour
        // on every row.
        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, gridWidth, viewHeight, paint);
        canvas.drawRect(gridWidth * 13, 0, gridWidth * 16, viewHeight, paint);
        canvas.drawRect(gridWidth * 28, 0, viewWidth, viewHeight, paint);

        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        // Lines at x = 1 to 30 grid units; the last one is the right edge.
        for (int i = 0; i < column; i++) {
            canvas.drawLine((i + 1) * gridWidth, 0, (i + 1) * gridWidth, list.size() * gridHeight, paint);
        }
        // Half the smaller cell side, so a ball fits its cell in both directions.
        float radius = Math.min(gridWidth, gridHeight) / 2;

        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            // A new paint for each row keeps a size or colour set in one row from carrying into
            // the next.
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setTextSize(getSize(26));
            textPaint.setColor(color.getqHTv());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPaint.setLetterSpacing(-0.1f);
            }
            //期号
            canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            // Rows with no1 of 0 show only the issue, and both maps stay unchanged, so counting
            // resumes at the next drawn row.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            // Only nums is sorted; front and the columns 13 to 15 read the bean directly, so they
            // keep the draw order.
            Arrays.sort(nums, new MyComparator());
            List<Integer> five = Arrays.asList(nums);
            List<Integer> front = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3());
            // Examples: 3, 5, 7, 9, 11 are all odd, so red; 4, 5, 6, 7, 8 span 8 - 4 = 4, so red;
            // 1, 2, 3, 4, 9 are mixed and span 8, so blue.
            String ballColor = getJi(nums) || getOu(nums) || nums[0] - nums[4] == 4 ? "#FD4D4D" : "#0000FF";

            Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ballPaint.setTextAlign(Paint.Align.CENTER);
            ballPaint.setTypeface(Typeface.DEFAULT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ballPaint.setLetterSpacing(-0.2f);
            }
            for (int j = 0; j < 12; j++) {
                //五码分布
                map1.put(j, five.contains(j + 1) ? 0 : map1.get(j) + 1);
                if (map1.get(j) == 0) {
                    ballPaint.setTextSize(getSize(26));
                    // Grid column j+1 and row i go to CanvasUtil's ball overload with one-unit
                    // cells; the labels are not zero-padded.
                    canvasUtil.drawText(j + 1, i, j + 2, i + 1, gridWidth, gridHeight, radius, "#FFFFFF", ballColor, (j + 1) + "", ballPaint);
                } else if (missing) {
                    cellText = "" + map1.get(j);
                    // The miss branch sets its colour and size 14 itself, and the ball branch
                    // resets the size to 26, so ballPaint state never leaks between cells.
                    ballPaint.setColor(color.getMiss());
                    ballPaint.setTextSize(getSize(14));
                    canvasUtil.drawText((j + 1) * gridWidth, i * gridHeight, (j + 2) * gridWidth, (i + 1) * gridHeight, cellText, ballPaint);
                }
                //前三分布
                map2.put(j, front.contains(j + 1) ? 0 : map2.get(j) + 1);
                if (map2.get(j) == 0) {
                    ballPaint.setTextSize(getSize(26));
                    // The front-three balls use columns 16 to 27 and a fixed red.
                    canvasUtil.drawText(j + 16, i, j + 17, i + 1, gridWidth, gridHeight, radius, "#FFFFFF", "#FF2F2F", (j + 1) + "", ballPaint);
                } else if (missing) {
                    cellText = "" + map2.get(j);
                    ballPaint.setColor(color.getMiss());
                    ballPaint.setTextSize(getSize(14));
                    canvasUtil.drawText((j + 16) * gridWidth, i * gridHeight, (j + 17) * gridWidth, (i + 1) * gridHeight, cellText, ballPaint);
                }
            }

            //一二三位
            textPaint.setColor(color.getfBTvBai());
            canvasUtil.drawText(gridWidth * 13, gridHeight * i, gridWidth * 14, gridHeight * (i + 1), bean.getNo1() + "", textPaint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * i, gridWidth * 15, gridHeight * (i + 1), bean.getNo2() + "", textPaint);
            canvasUtil.drawText(gridWidth * 15, gridHeight * i, gridWidth * 16, gridHeight * (i + 1), bean.getNo3() + "", textPaint);
            //跨度、和值
            canvasUtil.drawText(gridWidth * 28, gridHeight * i, gridWidth * 29, gridHeight * (i + 1), (nums[0] - nums[4]) + "", textPaint);
            canvasUtil.drawText(gridWidth * 29, gridHeight * i, gridWidth * 30, gridHeight * (i + 1), (nums[0] + nums[1] + nums[2] + nums[3] + nums[4]) + "", textPaint);
        }
        scrollToLast();
    }

    /**
     * 外层ScrollView滚到最新一期，在第3页时可获得焦点
     */
    protected void scrollToLast() {
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // Scrolls the parent down on each draw; the parent must be a ScrollView for the cast, and
        // it takes focus only while ScrollViewFocus reports 3.
        if (ScrollViewFocus.getInstance().getNumber() == 3) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        measureRows();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * 行高与视图高度：行高略大于格宽（球半径因此为半个格宽），高度随期数
     */
    protected void measureRows() {
        // With 30 columns, gridHeight is the width divided by 29, slightly more than gridWidth.
        gridHeight = viewWidth / (column - 1);
        viewHeight = gridHeight * list.size();
    }

    /**
     * 颜色设置
     */
    private void setUp() {
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
        // A skin code outside 1 to 5 leaves color as it was.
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

    private void init() {
        for (int i = 0; i < 12; i++) {
            // Each draw pass starts every number at a miss count of 0 for keys 0 to 11.
            map1.put(i, 0);
            map2.put(i, 0);
        }
    }

    /**
     * Returns true only if every value is odd; an empty array returns true.
     */
    private boolean getJi(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only if every value is even; an empty array returns true.
     */
    private boolean getOu(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 1) {
                return false;
            }
        }
        return true;
    }

    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            // Larger values sort first.
            return o1 < o2 ? 1 : o1 > o2 ? -1 : 0;
        }
    }

    /**
     * 画笔大小
     */
    private float getSize(int size) {
        // Integer scaling against 1080 with a floor of 11: screenWidth 1080 and size 26 give 26,
        // while 400 and 14 give 5600/1080 = 5, so 11 is returned.
        return screenWidth * size / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }
}
