/*
 * Draws the body rows of an 83-column 11选5 chart, one row per list entry. Each row shows the
 * issue, the first three numbers, a group distribution of the first three and an any-five
 * distribution. It also shows a repeat count against the previous row and a five-number span chart
 * for spans 4 to 10. Each onDraw zeroes the miss counters and walks the list top to bottom,
 * drawing a ball and zeroing the counter on a hit, or else incrementing it and drawing the count.
 * Rows whose first number is 0 show only their issue, and their counters do not move.
 */
package com.fentero.lotterytelevision.view.eleven5.style3;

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
 * 期 | 前三开奖号 | 前三组选分布图 | 任选5组选分布图 | 落码 | 任五跨度图，列与 TitleView 一致
 */
public class MainView extends ElevenChartView {

    /** The page of the 11选5 screen this chart is on (ScrollViewFocus numbers them). */
    protected int page = 3;

    //前三组选、任选5组选、任五跨度(4到10)的遗漏值
    int[] miss1 = new int[11];
    int[] miss2 = new int[11];
    /**
     * miss3 index k stands for span k + 4, so its 7 slots cover spans 4 to 10.
     */
    int[] miss3 = new int[7];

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
        // Resets the field counters so each redraw counts from the first row rather than
        // continuing the previous draw's totals.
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
            // Even rows are striped in two pieces, 12–67 and 69 to the edge. This leaves the
            // 2-wide 落 column 67–69 plain, along with the issue and number columns.
            canvas.drawRect(gridWidth * 12, i * gridHeight, gridWidth * 67, (i + 1) * gridHeight, paint);
            canvas.drawRect(gridWidth * 69, i * gridHeight, viewWidth, (i + 1) * gridHeight, paint);
        }
        //横线、竖线
        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        // Draws lines at columns 0, 3, 6 and 9, then at 12 + 2i for the 2-wide cells and 34 + 3i
        // for the 3-wide cells. The last loop draws 67 to 81 step 2 for 落 and the span cells.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(gridWidth * 3 * i, 0, gridWidth * 3 * i, list.size() * gridHeight, paint);
        }
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(gridWidth * (12 + 2 * i), 0, gridWidth * (12 + 2 * i), list.size() * gridHeight, paint);
            canvas.drawLine(gridWidth * (34 + 3 * i), 0, gridWidth * (34 + 3 * i), list.size() * gridHeight, paint);
        }
        for (int i = 0; i < 8; i++) {
            canvas.drawLine(gridWidth * (67 + 2 * i), 0, gridWidth * (67 + 2 * i), list.size() * gridHeight, paint);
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
            // Shows the last two characters of the issue, which must therefore have at least two.
            canvasUtil.drawText(0, i * gridHeight, 3 * gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            // A 0 first number means no result: nothing further is drawn, and the 落 check on the
            // next row also skips.
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            //前三开奖号
            int[] positionColors = {color.getEleOneTvZ(), color.getEleTwoTvZ(), color.getEleThreeTvZ()};
            for (int k = 0; k < 3; k++) {
                textPaint.setColor(positionColors[k]);
                // Position k goes to columns 3k + 3 to 3k + 6, giving 3–6, 6–9 and 9–12.
                canvasUtil.drawText((3 * k + 3) * gridWidth, i * gridHeight, (3 * k + 6) * gridWidth, (i + 1) * gridHeight, nums[k] + "", textPaint);
            }
            //前三组选分布
            for (int j = 0; j < 11; j++) {
                // Number j + 1 goes in 2-wide cell 12 + 2j, so 11 lands at 32–34. isDrawn gets 3
                // here and 5 in the any-five block.
                if (isDrawn(bean, j + 1, 3)) {
                    miss1[j] = 0;
                    drawBall(canvas, (12 + 2 * j) * gridWidth, i * gridHeight, (14 + 2 * j) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", Color.parseColor("#FF2F2F"), textPaint);
                } else {
                    miss1[j]++;
                    drawMiss((12 + 2 * j) * gridWidth, i * gridHeight, (14 + 2 * j) * gridWidth, (i + 1) * gridHeight, miss1[j], textPaint);
                }
            }
            //任选5组选分布
            for (int j = 0; j < 11; j++) {
                if (isDrawn(bean, j + 1, 5)) {
                    miss2[j] = 0;
                    // Any-five balls take their colour from getBallColor(i) per row, while the
                    // first-three balls above use a fixed red.
                    drawBall(canvas, (34 + 3 * j) * gridWidth, i * gridHeight, (37 + 3 * j) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", getBallColor(i), textPaint);
                } else {
                    miss2[j]++;
                    drawMiss((34 + 3 * j) * gridWidth, i * gridHeight, (37 + 3 * j) * gridWidth, (i + 1) * gridHeight, miss2[j], textPaint);
                }
            }
            //落码：与上期相同的号码个数
            if (i > 0 && list.get(i - 1).getNo1() != 0) {
                textPaint.setTextSize(getSize(20));
                textPaint.setColor(color.getfBTvBai());
                canvasUtil.drawText(67 * gridWidth, i * gridHeight, 69 * gridWidth, (i + 1) * gridHeight, getRepeat(bean, list.get(i - 1), 5) + "", textPaint);
            }
            //任五跨度
            Integer[] sorted = sortDescending(nums);
            for (int k = 0; k < 7; k++) {
                if (sorted[0] - sorted[4] == k + 4) {
                    miss3[k] = 0;
                    drawBall(canvas, (69 + 2 * k) * gridWidth, i * gridHeight, (71 + 2 * k) * gridWidth, (i + 1) * gridHeight, (k + 4) + "", color.getfBTvLan(), textPaint);
                } else {
                    miss3[k]++;
                    drawMiss((69 + 2 * k) * gridWidth, i * gridHeight, (71 + 2 * k) * gridWidth, (i + 1) * gridHeight, miss3[k], textPaint);
                }
            }
        }
        // Subclasses can set page in their constructor, which runs after this field's initializer.
        scrollToNewest(page);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // 83 columns are 3 for the issue, 9 for the numbers, 22 and 33 for the two distributions,
        // 2 for 落 and 14 for the span cells.
        gridWidth = viewWidth / 83.0f;
        gridHeight = viewWidth / 45f;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected int getBallTextSize() {
        return 18;
    }

    @Override
    protected int getMissTextSize() {
        return 14;
    }

    private void init() {
        for (int i = 0; i < 11; i++) {
            miss1[i] = 0;
            miss2[i] = 0;
        }
        for (int i = 0; i < 7; i++) {
            miss3[i] = 0;
        }
    }
}
