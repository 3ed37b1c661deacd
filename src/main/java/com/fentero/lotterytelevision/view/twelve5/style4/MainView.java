/*
 * Draws a 31-column trend body, one row per BallManager list entry. Column 0 holds the issue
 * label; columns 1 to 12 hold the front-three distribution, followed by its span, sum and repeat
 * count in 13 to 15; columns 16 to 27 hold the five-number distribution, followed by its span, sum
 * and repeat count in 28 to 30. onMeasure makes each column a 31st of the width and each row a
 * 29th. onDraw runs setUp for colours and the miss flag, then init to zero the counters, then
 * walks rows in order so frontMiss and fiveMiss count misses across earlier rows. drawBall turns
 * each counter into a ball through drawHit or into a miss number, and the pass ends by scrolling
 * the parent ScrollView down and setting its focus from page.
 */
package com.fentero.lotterytelevision.view.twelve5.style4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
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
 * 12选5走势样式四主体：前三组走势及其跨度、和值、落号，五码综合走势及其跨度、和值、落号（31格）
 */
public class MainView extends View {

    /**
     * Skin code read from TrendActivity in setUp, mapping 1 to 5 onto five colour managers.
     */
    int colorSkin = 1;

    Context context;
    ColorManager color;
    protected CanvasUtil canvasUtil;
    /**
     * Set at the start of each onDraw, together with canvasUtil, which wraps the same canvas.
     */
    protected Canvas canvas;
    /** 这张走势图在12选5走势页中的页码（ScrollViewFocus 以它编号） */
    protected int page = 4;

    List<BallBean.ListBean> list;
    HomePageActivity mainActivity;
    Boolean missing = true;

    Integer[] nums = new Integer[5];
    /**
     * Both arrays are sorted descending for each row, so frontNums[0] - frontNums[2] is the front
     * span and nums[0] - nums[4] the five-number span.
     */
    Integer[] frontNums = new Integer[3];
    /**
     * Entry j counts drawn rows since number j+1 last appeared in the first three, or in all five
     * for fiveMiss; 0 means it appears in the current row.
     */
    int[] frontMiss = new int[12];
    int[] fiveMiss = new int[12];

    public MainView(Context context) {
        super(context);
        this.context = context;
        // Both constructors fetch the list and the home activity, so either inflation path has
        // them before onMeasure runs.
        list = BallManager.getInstance().getGplist();
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        list = BallManager.getInstance().getGplist();
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // setUp must run before any colour is read, and init restarts the counters on every
        // redraw.
        init();
        this.canvas = canvas;
        canvasUtil = new CanvasUtil(canvas);
        // screenWidth takes the display height, and getSize scales all text against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //画背景色：走势区与期号、跨度、和值、落号列
        paint.setColor(color.getsJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        // Columns 0, 13 to 16 and 28 to the edge get the second colour, marking the issue and
        // statistics columns.
        paint.setColor(color.gettwelveBlackRed());
        canvas.drawRect(0, 0, gridWidth, viewHeight, paint);
        canvas.drawRect(gridWidth * 13, 0, gridWidth * 16, viewHeight, paint);
        canvas.drawRect(gridWidth * 28, 0, viewWidth, viewHeight, paint);

        //画横线、竖线
        paint.setColor(color.getfBHengX());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // 31 lines at x = 1 to 31 grid units; the last one is the right edge.
        for (int i = 0; i < 31; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), viewHeight, paint);
        }
        // Section borders are drawn over the cell lines in their own colour.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 13, 0, gridWidth * 13, viewHeight, paint);
        canvas.drawLine(gridWidth * 16, 0, gridWidth * 16, viewHeight, paint);
        canvas.drawLine(gridWidth * 28, 0, gridWidth * 28, viewHeight, paint);

        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            //写字 期号
            paint.setTextSize(getSize(25));
            paint.setFakeBoldText(false);
            paint.setColor(color.getsJTv());
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.15f);
            }
            canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1),
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            // Rows with no1 of 0 show only the issue; the counters stay unchanged, so counting
            // resumes at the next drawn row.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            frontNums[0] = bean.getNo1();
            frontNums[1] = bean.getNo2();
            frontNums[2] = bean.getNo3();
            // Example: 3, 11, 7, 1, 9 sorts to 11, 9, 7, 3, 1, and the front three sort to 11, 7,
            // 3.
            Arrays.sort(nums, new MyComparator());
            Arrays.sort(frontNums, new MyComparator());
            List<Integer> five = Arrays.asList(nums);
            List<Integer> front = Arrays.asList(frontNums);

            //两组走势
            for (int j = 0; j < 12; j++) {
                // Counters are updated before drawing so the current row shows its own value;
                // front balls go to columns 1 to 12 in red, five-number balls to columns 16 to 27
                // in blue.
                frontMiss[j] = front.contains(j + 1) ? 0 : frontMiss[j] + 1;
                fiveMiss[j] = five.contains(j + 1) ? 0 : fiveMiss[j] + 1;
                drawBall(j + 1, i, j + 1, frontMiss[j], "#FD4D4D", paint);
                drawBall(j + 16, i, j + 1, fiveMiss[j], "#0099FF", paint);
            }

            //跨度、和值、落号
            paint.setTextSize(getSize(25));
            paint.setColor(color.getsJTv());
            // For the example above: front span 11 - 3 = 8 and sum 21; five-number span 11 - 1 =
            // 10 and sum 31.
            canvasUtil.drawText(gridWidth * 13, gridHeight * i, gridWidth * 14, gridHeight * (i + 1), (frontNums[0] - frontNums[2]) + "", paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * i, gridWidth * 15, gridHeight * (i + 1), (frontNums[0] + frontNums[1] + frontNums[2]) + "", paint);
            canvasUtil.drawText(gridWidth * 28, gridHeight * i, gridWidth * 29, gridHeight * (i + 1), (nums[0] - nums[4]) + "", paint);
            canvasUtil.drawText(gridWidth * 29, gridHeight * i, gridWidth * 30, gridHeight * (i + 1), (nums[0] + nums[1] + nums[2] + nums[3] + nums[4]) + "", paint);
            // Needs data in the previous row: frontCount (0 to 3) counts the previous first three
            // found in this row's first three, and count (0 to 5) does the same for all five.
            if (i > 0 && list.get(i - 1).getNo1() != 0) {
                BallBean.ListBean last = list.get(i - 1);
                int frontCount = 0;
                int count = 0;
                for (int no : new int[]{last.getNo1(), last.getNo2(), last.getNo3()}) {
                    frontCount += front.contains(no) ? 1 : 0;
                }
                for (int no : new int[]{last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5()}) {
                    count += five.contains(no) ? 1 : 0;
                }
                canvasUtil.drawText(gridWidth * 15, gridHeight * i, gridWidth * 16, gridHeight * (i + 1), frontCount + "", paint);
                canvasUtil.drawText(gridWidth * 30, gridHeight * i, gridWidth * 31, gridHeight * (i + 1), count + "", paint);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(0);
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // The parent must be a ScrollView; it scrolls to the bottom on each draw and takes focus
        // only when ScrollViewFocus reports this view's page.
        if (ScrollViewFocus.getInstance().getNumber() == page) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    /**
     * 开出的号码由 drawHit 画（球），未开出的按设置画遗漏数
     */
    private void drawBall(int column, int row, int number, int miss, String ballColor, Paint paint) {
        if (miss == 0) {
            drawHit(column, row, number, ballColor, paint);
        } else if (missing) {
            // The size and colour set here are not restored; onDraw resets them before the
            // statistics text, and drawHit sets its own size.
            paint.setTextSize(getSize(13));
            paint.setColor(color.getMiss());
            canvasUtil.drawText(gridWidth * column, gridHeight * row, gridWidth * (column + 1), gridHeight * (row + 1), miss + "", paint);
        }
    }

    /**
     * 开出的号码：画球
     */
    protected void drawHit(int column, int row, int number, String ballColor, Paint paint) {
        paint.setTextSize(getSize(25));
        // gridHeight is larger than gridWidth, so the radius is half a column width; CanvasUtil's
        // ball overload receives grid coordinates plus the cell size.
        canvasUtil.drawText(column, row, column + 1, row + 1, gridWidth, gridHeight, Math.min(gridWidth, gridHeight) / 2, "#FFFFFF", ballColor, number + "", paint);
    }

    float viewWidth;
    float viewHeight;
    protected float gridWidth;
    protected float gridHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //定义单元格宽度和高度，行高同BottomView
        viewWidth = getMeasuredWidth();
        // 31 columns across the width; rows use width/29, so they are slightly taller than the
        // columns are wide, and the height is one row per list entry.
        gridWidth = viewWidth / 31;
        gridHeight = viewWidth / 29;
        viewHeight = gridHeight * list.size();

        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void init() {
        // Each draw pass starts every number at a miss count of 0.
        for (int i = 0; i < 12; i++) {
            frontMiss[i] = 0;
            fiveMiss[i] = 0;
        }
    }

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

    //降序排列
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            // Larger values sort first.
            return o1 < o2 ? 1 : o1 > o2 ? -1 : 0;
        }
    }

    /**
     * 根据屏幕大小自适应字体宽度
     *
     * @param dp 基准尺寸
     */
    protected float getSize(int dp) {
        // Integer scaling against 1080: screenWidth 1080 and dp 25 give 25, while 400 and 13 give
        // 5200/1080 = 4, so 11 is returned.
        int size = screenWidth * dp / 1080;
        if (size < 10) {
            return 11;
        }
        return screenWidth * dp / 1080;
    }

    /**
     * Holds the display height set in onDraw before any getSize call; it is 0 until the first
     * draw, when getSize would return 11.
     */
    int screenWidth;
}
