/*
 * Draws the main trend table as two side-by-side panels of 25 issue rows under two header rows.
 * Each panel gives the issue suffix, an eleven-column number distribution with miss counts, and
 * the first three numbers with their sum and span. onMeasure splits the width into 60 units and
 * the height into rows+2 rows. Every onDraw re-reads the skin and the miss-display flag from the
 * hosting activity, paints the grid and headers, then walks the whole BallManager list once. That
 * single pass both accumulates miss counts from the first issue and draws only the last 2*rows
 * entries.
 */
package com.fentero.lotterytelevision.view.eleven5.styleheng1;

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
 * 横屏走势：左右两栏各25期（右栏最后一行是预留的下一期），每栏为 期 | 号码分布01-11 | 前三奖号(一 二 三 和 跨)
 */
public class MainView extends View{
    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Set from the activity's continueMiss in setUp; when true, cells for numbers not drawn in
     * that issue show their miss count.
     */
    Boolean missing = true;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int colorSkin = 1;
    ColorManager color;
    CanvasUtil canvasUtil;
    int screenWidth;
    Context context;
    //每栏的期数
    int rows = 25;
    //号码分布的遗漏值
    int[] miss = new int[11];
    /**
     * Scratch array for the first three numbers, sorted in descending order to get their sum and
     * span.
     */
    Integer[] front = new Integer[3];
    String[] numbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11"};
    /**
     * Drawn in the five 1-unit columns from 25 to 30; the last two head the sum and span columns.
     */
    String[] labels = {"一", "二", "三", "和", "跨"};

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Display height, not width, feeds getSize; it must be read before the first getSize call
        // below.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //背景、表头
        paint.setColor(color.getsJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getTitleBg());
        // The two header rows take the top 2*gridHeight.
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        //横线、竖线
        paint.setColor(color.getfBShuX());
        // Lines at rows 1 through 26 separate the header and data rows; the bottom edge at rows+2
        // is drawn after the column lines.
        for (int i = 1; i < rows + 2; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        for (int p = 0; p < 2; p++) {
            float x0 = 30 * p;
            // The x0+3 line runs full height to split off the issue column; the number and prize
            // lines start at gridHeight so the merged titles in row 0 are not crossed.
            canvas.drawLine(gridWidth * (x0 + 3), 0, gridWidth * (x0 + 3), viewHeight, paint);
            for (int i = 0; i < 11; i++) {
                canvas.drawLine(gridWidth * (x0 + 5 + 2 * i), gridHeight, gridWidth * (x0 + 5 + 2 * i), viewHeight, paint);
            }
            for (int i = 0; i < 4; i++) {
                // Lines at 26–29 units give five 1-unit columns from 25 to 30; the boundary at 25
                // is the last number-cell line.
                canvas.drawLine(gridWidth * (x0 + 26 + i), gridHeight, gridWidth * (x0 + 26 + i), viewHeight, paint);
            }
        }
        canvas.drawLine(0, gridHeight * (rows + 2), viewWidth, gridHeight * (rows + 2), paint);
        //中间分隔条
        paint.setColor(Color.BLACK);
        // The separator is a third of a width unit wide and starts at unit 30, so the right
        // panel's issue text is shifted right by 1/3 to stay clear of it.
        canvas.drawRect(30 * gridWidth, 0, 30 * gridWidth + gridWidth / 3, viewHeight, paint);

        paint.setTextSize(getSize(25));
        paint.setColor(color.getTitleTv());
        for (int p = 0; p < 2; p++) {
            // x0 is the text start, offset past the separator on the right panel; x1 is the grid
            // origin used for every other cell.
            float x0 = 30 * p + (p == 1 ? 1 / 3f : 0);
            float x1 = 30 * p;
            canvasUtil.drawText(gridWidth * x0, 0, gridWidth * (x1 + 3), gridHeight, "期", paint);
            canvasUtil.drawText(gridWidth * x0, gridHeight, gridWidth * (x1 + 3), 2 * gridHeight, "号", paint);
            canvasUtil.drawText(gridWidth * (x1 + 3), 0, gridWidth * (x1 + 25), gridHeight, "号码分布", paint);
            canvasUtil.drawText(gridWidth * (x1 + 25), 0, gridWidth * (x1 + 30), gridHeight, "前三奖号", paint);
            for (int i = 0; i < 11; i++) {
                canvasUtil.drawText(gridWidth * (x1 + 3 + 2 * i), gridHeight, gridWidth * (x1 + 5 + 2 * i), 2 * gridHeight, numbers[i], paint);
            }
            for (int i = 0; i < 5; i++) {
                canvasUtil.drawText(gridWidth * (x1 + 25 + i), gridHeight, gridWidth * (x1 + 26 + i), 2 * gridHeight, labels[i], paint);
            }
        }

        //遗漏从第一期算起，只画最近的两栏
        for (int j = 0; j < 11; j++) {
            miss[j] = 0;
        }
        // Index of the first entry shown; for example, 60 entries give first=10, so entries 10–59
        // are drawn. With fewer than 50 entries first is negative and the data fills the lower
        // rows: 30 entries give first=-20, so entry 0 lands on left row k=22 and entry 5 on right
        // row k=2.
        int first = list.size() - 2 * rows;
        for (int n = 0; n < list.size(); n++) {
            BallBean.ListBean bean = list.get(n);
            int[] nums = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
            // Only drawn issues advance the counters: every number's miss grows by one, then the
            // five drawn ones reset to 0. So miss[j] counts how many drawn issues in a row have
            // lacked j+1. The scan starts at entry 0, so the counts are already correct by the
            // first visible row.
            if (bean.getNo1() != 0) {
                for (int j = 0; j < 11; j++) {
                    miss[j]++;
                }
                for (int num : nums) {
                    miss[num - 1] = 0;
                }
            }
            // Entries before first only feed the miss counts.
            if (n < first) {
                continue;
            }
            // p picks the panel and k the grid row, offset by 2 for the header; for example,
            // n-first=27 gives p=1 and k=4.
            int p = (n - first) / rows;
            int k = (n - first) % rows + 2;
            float x1 = 30 * p;
            //期号，每5期变色
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(25));
            // (k-2)%5==0 highlights the 1st, 6th, 11th, ... row of each panel.
            paint.setColor((k - 2) % 5 == 0 ? color.getfBTvHong() : color.getsJTv());
            canvasUtil.drawText(gridWidth * (x1 + (p == 1 ? 1 / 3f : 0)), k * gridHeight, gridWidth * (x1 + 3), (k + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2) + "期", paint);
            // An undrawn entry, such as a reserved next issue, shows only its issue label.
            if (bean.getNo1() == 0) {
                continue;
            }
            //号码分布：第一位红色，遗漏值灰色
            for (int j = 0; j < 11; j++) {
                // A miss of 0 means the number was drawn in this issue; the first-drawn number
                // gets the hong color.
                if (miss[j] == 0) {
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    paint.setTextSize(getSize(34));
                    paint.setColor(nums[0] == j + 1 ? color.getfBTvHong() : color.getfBTvBai());
                    canvasUtil.drawText(gridWidth * (x1 + 3 + 2 * j), k * gridHeight, gridWidth * (x1 + 5 + 2 * j), (k + 1) * gridHeight, numbers[j], paint);
                } else if (missing) {
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setTextSize(getSize(18));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText(gridWidth * (x1 + 3 + 2 * j), k * gridHeight, gridWidth * (x1 + 5 + 2 * j), (k + 1) * gridHeight, miss[j] + "", paint);
                }
            }
            //前三奖号、和值、跨度
            front[0] = nums[0];
            front[1] = nums[1];
            front[2] = nums[2];
            // MyComparator sorts descending, so front[0] is the largest and front[2] the smallest.
            // For example, 7,2,9 becomes 9,7,2, giving a sum of 18 and a span of 9-2=7.
            Arrays.sort(front, new MyComparator());
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(25));
            if (Build.VERSION.SDK_INT >= 21) {
                // Tighter spacing is applied only on API 21+, where setLetterSpacing exists; it is
                // reset after the row because the same Paint draws the next row's label.
                paint.setLetterSpacing(-0.15f);
            }
            paint.setColor(color.getsJTv());
            for (int i = 0; i < 3; i++) {
                // These three cells show the numbers in drawn order, not sorted.
                canvasUtil.drawText(gridWidth * (x1 + 25 + i), k * gridHeight, gridWidth * (x1 + 26 + i), (k + 1) * gridHeight, nums[i] + "", paint);
            }
            paint.setColor(color.getfBTvHong());
            canvasUtil.drawText(gridWidth * (x1 + 28), k * gridHeight, gridWidth * (x1 + 29), (k + 1) * gridHeight, (front[0] + front[1] + front[2]) + "", paint);
            paint.setColor(color.getfBTvLan());
            canvasUtil.drawText(gridWidth * (x1 + 29), k * gridHeight, gridWidth * (x1 + 30), (k + 1) * gridHeight, (front[0] - front[2]) + "", paint);
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 60;
        // 27 rows: two header rows plus 25 issue rows; for example, a 1080-px height gives 40-px
        // rows.
        gridHeight = viewHeight / (rows + 2);
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // context must be a TrendActivityHeng; a continueMiss of 1 turns miss counts on, and any
        // other value turns them off.
        missing = (((TrendActivityHeng) context).continueMiss) == 1;
        colorSkin = ((TrendActivityHeng) context).colorSkin;
        // Skin values outside 1–5 leave color as it was.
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
        // Scales a 1080-based size by the display height with integer division, falling back to 11
        // when the result is below 10.
        return screenWidth * baseSize / 1080 < 10 ? 11 : screenWidth * baseSize / 1080;
    }

    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            // Returns 1 when o1 is smaller, so larger values sort first; equal values compare as
            // 0.
            return o1 < o2 ? 1 : (o1 > o2 ? -1 : 0);
        }
    }
}
