/*
 * Draws the 12-pick-5 trend body as a 90-unit-wide grid, one row per entry of BallManager's list:
 * a two-digit issue label, the first three numbers, front-three and any-five group distributions,
 * a repeat count against the previous row, and a span chart with a connecting line. onMeasure sets
 * gridWidth to a ninetieth of the width and the row height to twice that. onDraw rebuilds
 * everything on each pass: setUp picks the colour skin and miss flag from the hosting
 * TrendActivity, and init zeroes the miss counters. Rows are then walked top to bottom, so each
 * counter accumulates over earlier rows, and drawCell turns a counter into either a ball or a miss
 * number. The pass ends by scrolling the parent ScrollView to its bottom.
 */
package com.fentero.lotterytelevision.view.twelve5.style2;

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
 * 12选5走势图主体：期、前三开奖号、前三组选分布图、任选5组选分布图、落码、任五跨度图（列同TitleView，90格）
 */
public class MainView extends View {

    /**
     * Looked up once when the view is constructed; only its window manager is used, to read the
     * display size that text scaling depends on.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    float viewWidth;//view宽
    float viewHeight;//view高
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    ColorManager color;
    /**
     * The same list sets the row count in onMeasure and the row content in onDraw, so the measured
     * height matches the rows drawn.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    int screenWidth;
    /**
     * Skin code read from TrendActivity in setUp: 1 black, 2 green, 3 blue, 4 white, 5 pink.
     */
    int colorSkin = 1;
    /**
     * When false, cells whose number did not appear are left empty instead of showing the miss
     * count.
     */
    Boolean missing = true;
    /**
     * Reused for every row; five is an Arrays.asList view over this array, so it reflects only the
     * row currently being drawn.
     */
    Integer[] nums = new Integer[5];
    /**
     * Entry j counts drawn rows since number j+1 last appeared; 0 means it appeared in the current
     * row.
     */
    int[] frontMiss = new int[12];//前三组选遗漏
    int[] fiveMiss = new int[12];//任五组选遗漏
    /**
     * The index is span minus 4, so spans 4 to 11 map to indexes 0 to 7; a span outside that range
     * lets every entry keep counting up.
     */
    int[] spanMiss = new int[8];//任五跨度遗漏（跨度4-11）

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
        // setUp must run first because every colour below comes from the skin it selects; init
        // then clears the counters so a redraw does not continue counting from the previous pass.
        setUp();
        init();
        canvasUtil = new CanvasUtil(canvas);
        // screenWidth takes the display height reported here, and getSize scales all text against
        // it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //背景
        paint.setColor(color.getsJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getqHBg());
        // Columns 0 to 12 (issue and first three numbers) and 72 to 74 (repeat count) get a second
        // background colour.
        canvas.drawRect(0, 0, 12 * gridWidth, viewHeight, paint);
        canvas.drawRect(72 * gridWidth, 0, 74 * gridWidth, viewHeight, paint);
        //横线
        paint.setColor(color.getfBHengX());
        // The loop runs list.size()+1 times so the bottom edge of the last row is drawn too.
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        //竖线
        canvas.drawLine(6 * gridWidth, 0, 6 * gridWidth, viewHeight, paint);
        canvas.drawLine(9 * gridWidth, 0, 9 * gridWidth, viewHeight, paint);
        // Lines at 14 to 34 in steps of 2 split the front-three area (12 to 36) into twelve 2-unit
        // cells; lines at 39 to 69 in steps of 3 split the any-five area (36 to 72) into twelve
        // 3-unit cells.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine((14 + i * 2) * gridWidth, 0, (14 + i * 2) * gridWidth, viewHeight, paint);
            canvas.drawLine((39 + i * 3) * gridWidth, 0, (39 + i * 3) * gridWidth, viewHeight, paint);
        }
        // Lines at 76 to 90 split the span area, which starts at 74, into eight 2-unit cells for
        // spans 4 to 11.
        for (int i = 0; i < 8; i++) {
            canvas.drawLine((76 + i * 2) * gridWidth, 0, (76 + i * 2) * gridWidth, viewHeight, paint);
        }
        //分区竖线
        paint.setColor(color.getfBShuX());
        // Section borders are drawn after the cell lines so they sit on top in their own colour.
        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, viewHeight, paint);
        canvas.drawLine(12 * gridWidth, 0, 12 * gridWidth, viewHeight, paint);
        canvas.drawLine(36 * gridWidth, 0, 36 * gridWidth, viewHeight, paint);
        canvas.drawLine(72 * gridWidth, 0, 72 * gridWidth, viewHeight, paint);
        canvas.drawLine(74 * gridWidth, 0, 74 * gridWidth, viewHeight, paint);

        //任五跨度折线
        paint.setColor(color.getfBTvHong());
        paint.setStrokeWidth(2);
        // Each segment joins the previous row's span-cell centre to this row's; a row with no1 of
        // 0 breaks the line on both sides. Example: span 6 gives x = (74 + 2*2 + 1) * gridWidth =
        // 79 * gridWidth, the middle of the 78-to-80 cell.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getNo1() != 0 && list.get(i - 1).getNo1() != 0) {
                float x1 = (74 + (getSpan(list.get(i - 1)) - 4) * 2 + 1) * gridWidth;
                float x2 = (74 + (getSpan(list.get(i)) - 4) * 2 + 1) * gridWidth;
                canvas.drawLine(x1, (i - 1) * gridHeight + gridHeight / 2, x2, i * gridHeight + gridHeight / 2, paint);
            }
        }
        // Stroke width goes back to 0 so later drawing uses a hairline.
        paint.setStrokeWidth(0);

        // gridHeight is 2 gridWidth, so this radius leaves a 1-pixel margin inside a 2-unit cell.
        float radius = gridHeight / 2 - 1;
        paint.setTextSize(getSize(20));
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.1f);
            }
            paint.setFakeBoldText(false);
            paint.setColor(color.getsJTv());
            canvasUtil.drawText(0, i * gridHeight, 3 * gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            // Rows with no1 of 0 get only the issue label; skipping them also leaves every miss
            // counter unchanged, so the next drawn row continues from the last drawn one.
            if (bean.getNo1() == 0) {
                continue;
            }
            //前三开奖号
            paint.setFakeBoldText(true);
            paint.setColor(color.getfBTvHong());
            canvasUtil.drawText(3 * gridWidth, i * gridHeight, 6 * gridWidth, (i + 1) * gridHeight, getNumber(bean.getNo1()), paint);
            canvasUtil.drawText(6 * gridWidth, i * gridHeight, 9 * gridWidth, (i + 1) * gridHeight, getNumber(bean.getNo2()), paint);
            canvasUtil.drawText(9 * gridWidth, i * gridHeight, 12 * gridWidth, (i + 1) * gridHeight, getNumber(bean.getNo3()), paint);

            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            List<Integer> front = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3());
            List<Integer> five = Arrays.asList(nums);
            int span = getSpan(bean);
            // Counters are updated before drawing so the current row shows its own value. Example:
            // number 5 drawn in row 0 and absent in rows 1 and 2 gives frontMiss[4] = 0, 1, 2.
            for (int j = 0; j < 12; j++) {
                frontMiss[j] = front.contains(j + 1) ? 0 : frontMiss[j] + 1;
                fiveMiss[j] = five.contains(j + 1) ? 0 : fiveMiss[j] + 1;
                if (j < 8) {
                    spanMiss[j] = span == j + 4 ? 0 : spanMiss[j] + 1;
                }
            }
            // drawCell's index is counted in units of its own cell width: front-three index 6+j
            // with 2-unit cells starts at x = 12+2j, any-five index 12+j with 3-unit cells starts
            // at 36+3j, and span index 37+j with 2-unit cells starts at 74+2j.
            for (int j = 0; j < 12; j++) {
                //前三组选分布
                drawCell(6 + j, i, 2, frontMiss[j], getNumber(j + 1), "#FD4D4D", radius, paint);
                //任选5组选分布
                drawCell(12 + j, i, 3, fiveMiss[j], getNumber(j + 1), "#0099FF", radius, paint);
                //任五跨度
                if (j < 8) {
                    drawCell(37 + j, i, 2, spanMiss[j], (j + 4) + "", "#FD4D4D", radius, paint);
                }
            }
            //落码：与上期相同的号码个数
            if (i > 0 && list.get(i - 1).getNo1() != 0) {
                BallBean.ListBean last = list.get(i - 1);
                int count = 0;
                for (int no : new int[]{last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5()}) {
                    if (five.contains(no)) {
                        count++;
                    }
                }
                paint.setFakeBoldText(false);
                paint.setColor(color.getsJTv());
                canvasUtil.drawText(72 * gridWidth, i * gridHeight, 74 * gridWidth, (i + 1) * gridHeight, count + "", paint);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(0);
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        if (ScrollViewFocus.getInstance().getNumber() == 2) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    /**
     * 画一格：遗漏为0画球，否则按设置画遗漏数
     *
     * @param index 格序号（以cells个小格为一格）
     * @param cells 一格所占小格数
     */
    private void drawCell(int index, int row, int cells, int miss, String text, String ballColor, float radius, Paint paint) {
        // A miss of 0 passes grid coordinates, cell size, radius, white text and ballColor to
        // CanvasUtil's ball overload; otherwise the count is drawn only while missing is on.
        if (miss == 0) {
            paint.setFakeBoldText(false);
            canvasUtil.drawText(index, row, index + 1, row + 1, cells * gridWidth, gridHeight, radius, "#FFFFFF", ballColor, text, paint);
        } else if (missing) {
            // The size is saved and restored because the caller keeps drawing later cells and the
            // repeat count with this same paint at the base size.
            float textSize = paint.getTextSize();
            paint.setFakeBoldText(false);
            paint.setTextSize(getSize(13));
            paint.setColor(color.getMiss());
            canvasUtil.drawText(index * cells * gridWidth, row * gridHeight, (index + 1) * cells * gridWidth, (row + 1) * gridHeight, miss + "", paint);
            paint.setTextSize(textSize);
        }
    }

    //五个号码的跨度
    private int getSpan(BallBean.ListBean bean) {
        // Sorted descending by MyComparator, so all[0] is the largest and all[4] the smallest; 3,
        // 11, 7, 1, 9 gives 11 - 1 = 10.
        Integer[] all = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
        Arrays.sort(all, new MyComparator());
        return all[0] - all[4];
    }

    private String getNumber(int no) {
        // Pads to two digits: 7 gives "07", 11 gives "11".
        return no < 10 ? "0" + no : "" + no;
    }

    // 降序排列
    private class MyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer lhs, Integer rhs) {
            // Returns a positive value when lhs is smaller, so larger values sort first.
            if (lhs < rhs) {
                return 1;
            } else if (lhs > rhs) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Rows are twice the column width, and the height is one row per list entry, so the view
        // grows with the list rather than with the layout.
        gridWidth = viewWidth / 90;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void init() {
        for (int i = 0; i < 12; i++) {
            frontMiss[i] = 0;
            fiveMiss[i] = 0;
        }
        for (int i = 0; i < 8; i++) {
            spanMiss[i] = 0;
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

    private float getSize(int size) {
        // Integer arithmetic scales size by screenWidth/1080, with a floor: screenWidth 1080 and
        // size 20 give 20, while 480 and 13 give 6240/1080 = 5, which is below 10, so 11 is
        // returned.
        return (screenWidth * size / 1080) < 10 ? 11 : (size * screenWidth / 1080);
    }
}
