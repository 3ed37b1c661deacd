/*
 * Draws the body rows of the 120-column 11选5 chart under MainTopView, one row per list entry. Each
 * row shows the issue, the first three numbers with their sum and span, three per-position
 * distributions, an any-five distribution and a repeat count against the row above. Each onDraw
 * zeroes the miss counters and walks the list from top to bottom. On a hit a counter is zeroed;
 * otherwise it is incremented and drawn. Rows whose first number is 0 show only their issue.
 * onDraw ends by scrolling with the page field.
 */
package com.fentero.lotterytelevision.view.eleven5.style2;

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

import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.view.eleven5.ElevenChartView;

/**
 * 期 | 开奖号码(前三) | 前三和值、跨度 | 第一位 | 第二位 | 第三位 | 任选号码分布 | 落码，列与 MainTopView、MainBottomView 一致
 */
public class MainView extends ElevenChartView {

    /** The page of the 11选5 screen this chart is on (ScrollViewFocus numbers them). */
    protected int page = 2;

    //第一位、第二位、第三位、任选号码分布的遗漏值
    int[][] missPosition = new int[3][11];
    /**
     * missPosition[k][j] counts misses of number j + 1 at position k, while missAll counts misses
     * of that number among all five.
     */
    int[] missAll = new int[11];

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // The counters are fields, so without this reset each redraw would add onto the previous
        // draw's counts.
        init();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        //背景，分布区隔行变色
        paint.setColor(color.getTimeTvColor());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getEleMainFive());
        for (int i = 0; i < list.size(); i += 2) {
            // Even rows are striped only from column 18 to 117, the distribution area. The issue,
            // numbers, sum/span and 落 cells stay plain.
            canvas.drawRect(gridWidth * 18, i * gridHeight, gridWidth * 117, (i + 1) * gridHeight, paint);
        }
        //横线、竖线
        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        // Draws lines at 0, 3, ..., 15, then 33 lines at 18–82 step 2, then 12 lines at 84–117
        // step 3, matching MainTopView's cells. The line at 117 also closes the last distribution
        // cell.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(gridWidth * 3 * i, 0, gridWidth * 3 * i, list.size() * gridHeight, paint);
        }
        for (int i = 0; i < 33; i++) {
            canvas.drawLine(gridWidth * (18 + 2 * i), 0, gridWidth * (18 + 2 * i), list.size() * gridHeight, paint);
        }
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(gridWidth * (84 + 3 * i), 0, gridWidth * (84 + 3 * i), list.size() * gridHeight, paint);
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            //期号
            textPaint.setTextSize(getSize(20));
            textPaint.setColor(color.getqHTv());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPaint.setLetterSpacing(-0.1f);
            }
            // Shows the last two characters of the issue; an issue string shorter than two
            // characters throws here.
            canvasUtil.drawText(0, i * gridHeight, 3 * gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            // No result in this row. Skipping leaves every miss counter unchanged, and the next
            // row's 落 check also sees this 0 and leaves its cell blank.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            //开奖号码前三位
            int[] positionColors = {color.getEleOneTv(), color.getEleTwoTv(), color.getEleThreeTv()};
            for (int k = 0; k < 3; k++) {
                textPaint.setColor(positionColors[k]);
                canvasUtil.drawText((3 * k + 3) * gridWidth, i * gridHeight, (3 * k + 6) * gridWidth, (i + 1) * gridHeight, nums[k] + "", textPaint);
            }
            //前三和值、跨度
            Integer[] front = sortDescending(nums[0], nums[1], nums[2]);
            textPaint.setColor(color.getfBTvBai());
            // Sum of the first three numbers, so 3, 9 and 5 give 17. The span on the next line is
            // the first minus the last entry of sortDescending's result.
            canvasUtil.drawText(12 * gridWidth, i * gridHeight, 15 * gridWidth, (i + 1) * gridHeight, (front[0] + front[1] + front[2]) + "", textPaint);
            canvasUtil.drawText(15 * gridWidth, i * gridHeight, 18 * gridWidth, (i + 1) * gridHeight, (front[0] - front[2]) + "", textPaint);
            //第一位、第二位、第三位分布
            for (int k = 0; k < 3; k++) {
                for (int j = 0; j < 11; j++) {
                    float left = (18 + 22 * k + 2 * j) * gridWidth;
                    // A position hit: nums[0] = 7 gives k = 0, j = 6 and left = 30, so the ball
                    // spans columns 30 to 32 in the first group.
                    if (nums[k] == j + 1) {
                        missPosition[k][j] = 0;
                        // Colour comes from getBallColor(i), which the style8 subclass overrides
                        // by row parity. The any-five balls below use a fixed red.
                        drawBall(canvas, left, i * gridHeight, left + 2 * gridWidth, (i + 1) * gridHeight, (j + 1) + "", getBallColor(i), textPaint);
                    } else {
                        missPosition[k][j]++;
                        drawMiss(left, i * gridHeight, left + 2 * gridWidth, (i + 1) * gridHeight, missPosition[k][j], textPaint);
                    }
                }
            }
            //任选号码分布
            for (int j = 0; j < 11; j++) {
                if (isDrawn(bean, j + 1, 5)) {
                    missAll[j] = 0;
                    drawBall(canvas, (84 + 3 * j) * gridWidth, i * gridHeight, (87 + 3 * j) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", Color.parseColor("#FF2F2F"), textPaint);
                } else {
                    missAll[j]++;
                    drawMiss((84 + 3 * j) * gridWidth, i * gridHeight, (87 + 3 * j) * gridWidth, (i + 1) * gridHeight, missAll[j], textPaint);
                }
            }
            //落码：与上期相同的号码个数
            if (i > 0 && list.get(i - 1).getNo1() != 0) {
                textPaint.setTextSize(getSize(20));
                textPaint.setColor(color.getfBTvBai());
                canvasUtil.drawText(117 * gridWidth, i * gridHeight, viewWidth, (i + 1) * gridHeight, getRepeat(bean, list.get(i - 1), 5) + "", textPaint);
            }
        }
        // page starts at 2, but subclasses assign it in their constructors, which run after this
        // initializer, so they scroll with their own number.
        scrollToNewest(page);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Float division, so widths may be fractional and 120 columns fill the view exactly.
        gridWidth = viewWidth / 120;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected int getBallTextSize() {
        return 14;
    }

    @Override
    protected int getMissTextSize() {
        return 12;
    }

    private void init() {
        for (int i = 0; i < 11; i++) {
            missPosition[0][i] = 0;
            missPosition[1][i] = 0;
            missPosition[2][i] = 0;
            missAll[i] = 0;
        }
    }
}
