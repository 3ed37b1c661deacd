/*
 * Draws a chart of draw results, one row per list entry, on a grid 36 cells wide whose cells are
 * 1.5 times as tall as they are wide. onMeasure derives the cell size from the measured width and
 * sets the view height to one cell per entry. onDraw paints background bands and grid lines, then
 * fills each row with the issue suffix, the three numbers, their spread over columns, the sum with
 * big/small and odd/even marks, and the span. Lines join the sum and span cells of neighbouring
 * rows, and the color of each row depends on how many of its numbers repeat. The parent must be a
 * ScrollView, which is scrolled to the bottom after every draw.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.ScrollViewFocus;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainView extends View {
    /**
     * Read once, when the view is constructed, from the BallManager singleton. Both onMeasure and
     * onDraw take their row count from its size, so entries must already be in it by layout time.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    float viewWidth, viewHeight, gridWidth, gridHeight;
    /**
     * Looked up through ActivityManager at construction. onDraw reads the display from it, so a
     * HomePageActivity has to be registered before this view is created and drawn.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Assigned at the start of every onDraw, before any getSize call reads it as the scaling
     * reference for text sizes.
     */
    int screenWidth;//屏幕高度，用于字号缩放
    Context context;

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

    /**
     * Scratch arrays reused for every row. nums holds the current row's three numbers and nums2
     * the next row's, each sorted in descending order, so index 0 is the largest and index 2 the
     * smallest.
     */
    Integer[] nums = new Integer[3];
    Integer[] nums2 = new Integer[3];

    /**
     * The lint suppression covers the Paint, RectF and draw filter objects created on every draw
     * pass.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The display height is re-read on each draw, so text sizes follow the current display.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        // The canvas filter adds anti-aliasing and bitmap filtering to everything drawn on this
        // canvas, on top of the paint's own flag.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);//去锯齿
        //画背景
        paint.setColor(Color.parseColor("#ffffff"));
        // Sums 3..18 are drawn in columns sum+7, which is 10..25. The light band over columns
        // 10–17 therefore lies behind the sums 3..10, and the darker band over 18–25 lies behind
        // the sums 11..18, the same split used for the big/small mark. The light band over columns
        // 1–3 lies behind the three numbers.
        canvas.drawRect(new RectF(0, 0, gridWidth * 36, gridHeight * list.size()), paint);
        paint.setColor(Color.parseColor("#f0f0f0"));
        canvas.drawRect(new RectF(gridWidth, 0, gridWidth * 4, gridHeight * list.size()), paint);
        canvas.drawRect(new RectF(gridWidth * 10, 0, gridWidth * 18, gridHeight * list.size()), paint);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawRect(new RectF(gridWidth * 18, 0, gridWidth * 26, gridHeight * list.size()), paint);

        for (int i = 0; i < list.size(); i++) {
            paint.setColor(Color.parseColor("#D8D8D8"));
            if (i < 36)
                canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight * list.size(), paint);
            canvas.drawLine(0, gridHeight * i, gridWidth * 36, gridHeight * i, paint);
            // A row whose issue number ends in "01" has its top line drawn again in black. The
            // issue number needs at least two characters, or substring throws.
            if ("01".equals(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2, list.get(i).getIssueNumber().length()))) {
                paint.setColor(Color.parseColor("#000000"));
                canvas.drawLine(0, gridHeight * i, gridWidth * 36, gridHeight * i, paint);
            }
        }

        // Black separators of width 0.5 at columns 1, 4, 10, 26, 28 and 30 bound the sections:
        // issue (0), numbers (1–3), spread (4–9), sum (10–25), big/small (26–27), odd/even (28–29)
        // and span (30–35).
        paint.setStrokeWidth(.5f);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(gridWidth, 0, gridWidth, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 10, 0, gridWidth * 10, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 26, 0, gridWidth * 26, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 28, 0, gridWidth * 28, gridHeight * list.size(), paint);
        canvas.drawLine(gridWidth * 30, 0, gridWidth * 30, gridHeight * list.size(), paint);
        // The loop stops one entry early because each row also reads entry i+1 as the endpoint of
        // its connecting lines. The last entry is used only for those endpoints, and with a single
        // entry the loop draws nothing.
        for (int i = 0; i < list.size() - 1; i++) {
            nums[0] = list.get(i).getNo1();
            nums[1] = list.get(i).getNo2();
            nums[2] = list.get(i).getNo3();
            nums2[0] = list.get(i + 1).getNo1();
            nums2[1] = list.get(i + 1).getNo2();
            nums2[2] = list.get(i + 1).getNo3();
            // Descending order puts the maximum at index 0 and the minimum at index 2. For
            // example, 3,5,2 becomes 5,3,2.
            Arrays.sort(nums, new MyComparator());
            Arrays.sort(nums2, new MyComparator());

            //画期号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Letter spacing can be set only from API 21 onward, so older devices keep the
                // default spacing.
                paint.setLetterSpacing(-.05f);
            }
            paint.setColor(Color.BLACK);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setFakeBoldText(false);
            paint.setTextSize(getSize(25));
            RectF mRectF = new RectF(0, gridHeight * i, gridWidth, gridHeight * (i + 1));
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Centers the text vertically in the cell. For a cell with top 0, bottom 45 and font
            // metrics top -30, bottom 8, the baseline is (45+0-8+30)/2 = 33.5.
            float baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // Column 0 shows only the last two characters of the issue number.
            canvas.drawText(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2, list.get(i).getIssueNumber().length()), mRectF.centerX(), baseline, paint);
            //画开奖号码
            if (nums[0] - nums[2] == 0 && nums[0] - nums[1] == 0 && nums[1] - nums[2] == 0) {
                paint.setColor(Color.BLUE);
            } else if (nums[0] - nums[1] == 0 || nums[0] - nums[2] == 0 || nums[1] - nums[2] == 0) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setTextSize(getSize(33));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setFakeBoldText(false);
            mRectF = new RectF(gridWidth, gridHeight * i, gridWidth * 2, gridHeight * (i + 1));
            fontMetrics = paint.getFontMetricsInt();
            baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // Columns 1, 2 and 3 show the numbers in their drawn order, not in sorted order.
            canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);
            mRectF = new RectF(gridWidth * 2, gridHeight * i, gridWidth * 3, gridHeight * (i + 1));
            fontMetrics = paint.getFontMetricsInt();
            baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseline, paint);
            mRectF = new RectF(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1));
            fontMetrics = paint.getFontMetricsInt();
            baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseline, paint);

            //画号码分布
            if (list.get(i).getNo1() == list.get(i).getNo2() && list.get(i).getNo2() == list.get(i).getNo3()) {
                paint.setColor(Color.parseColor("#0000FF"));
                int no = list.get(i).getNo1();
                // This rectangle has zero width: left and right both sit at the middle of column
                // no+3, so centerX lands on the same point the other branches reach. The text
                // stays centered because the CENTER alignment set earlier still applies to the
                // paint.
                mRectF = new RectF((float) (gridWidth * (no + 3.5)), gridHeight * i, (float) (gridWidth * (no + 3.5)), gridHeight * (i + 1));
                fontMetrics = paint.getFontMetricsInt();
                baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);
            } else if (!(list.get(i).getNo1() == list.get(i).getNo2() || list.get(i).getNo1() == list.get(i).getNo3() || list.get(i).getNo2() == list.get(i).getNo3())) {
                // A gap of 2 between the maximum and the minimum means three distinct consecutive
                // values, such as 4,3,2. Each gets a filled circle with a radius of half a cell,
                // and light text is drawn over it.
                if (nums[0] - nums[2] == 2) {
                    int no = list.get(i).getNo1();
                    paint.setColor(Color.parseColor("#27637F"));
                    canvas.drawCircle(gridWidth * (no + 3) + gridWidth / 2, gridHeight * i + gridHeight / 2, gridWidth / 2, paint);
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    paint.setColor(Color.parseColor("#F1F1F1"));
                    canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo2();
                    paint.setColor(Color.parseColor("#27637F"));
                    canvas.drawCircle(gridWidth * (no + 3) + gridWidth / 2, gridHeight * i + gridHeight / 2, gridWidth / 2, paint);
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    paint.setColor(Color.parseColor("#F1F1F1"));
                    canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo3();
                    paint.setColor(Color.parseColor("#27637F"));
                    canvas.drawCircle(gridWidth * (no + 3) + gridWidth / 2, gridHeight * i + gridHeight / 2, gridWidth / 2, paint);
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    paint.setColor(Color.parseColor("#F1F1F1"));
                    canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseline, paint);
                } else {
                    // Distinct values that are not consecutive, such as 6,3,1, are drawn as plain
                    // black text.
                    paint.setColor(Color.parseColor("#000000"));
                    int no = list.get(i).getNo1();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo2();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo3();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseline, paint);
                }
            } else {
                // Here exactly two numbers match, since a triple was handled above, so exactly one
                // of the three tests below passes. The repeated value is drawn twice into the same
                // cell in red and the odd value once in black. For example, 5,2,5 passes only the
                // No1 == No3 test.
                if (list.get(i).getNo1() == list.get(i).getNo2()) {
                    paint.setColor(Color.parseColor("#FF0000"));
                    int no = list.get(i).getNo1();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo2();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseline, paint);

                    paint.setColor(Color.parseColor("#000000"));
                    no = list.get(i).getNo3();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseline, paint);
                }
                if (list.get(i).getNo1() == list.get(i).getNo3()) {
                    paint.setColor(Color.parseColor("#FF0000"));
                    int no = list.get(i).getNo1();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo3();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseline, paint);

                    paint.setColor(Color.parseColor("#000000"));
                    no = list.get(i).getNo2();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseline, paint);
                }
                if (list.get(i).getNo2() == list.get(i).getNo3()) {
                    paint.setColor(Color.parseColor("#FF0000"));
                    int no = list.get(i).getNo2();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo2() + "", mRectF.centerX(), baseline, paint);

                    no = list.get(i).getNo3();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo3() + "", mRectF.centerX(), baseline, paint);

                    paint.setColor(Color.parseColor("#000000"));
                    no = list.get(i).getNo1();
                    mRectF = new RectF(gridWidth * (no + 3), gridHeight * i, gridWidth * (no + 3 + 1), gridHeight * (i + 1));
                    fontMetrics = paint.getFontMetricsInt();
                    baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(list.get(i).getNo1() + "", mRectF.centerX(), baseline, paint);
                }
            }

            //画和值
            if (nums[0] - nums[2] == 0 && nums[0] - nums[1] == 0 && nums[1] - nums[2] == 0) {
                paint.setColor(Color.BLUE);
            } else if (nums[0] - nums[1] == 0 || nums[0] - nums[2] == 0 || nums[1] - nums[2] == 0) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.BLACK);
            }
            // The sum ranges from 3 to 18. For example, 6,6,5 gives 17, which is drawn in column
            // 24.
            int sum = nums[0] + nums[1] + nums[2];
            int sum2 = list.get(i + 1).getNo1() + list.get(i + 1).getNo2() + list.get(i + 1).getNo3();
            paint.setStrokeWidth(1.2f);
            // A sum line joins the center of this row's sum cell to the center of the next row's.
            // It is skipped when the next row's numbers add up to 0.
            if (sum2 != 0) {
                // For example, a sum of 10 followed by a sum of 12 draws from (17.5, 0.5) to
                // (19.5, 1.5) in cell units, one row down.
                canvas.drawLine(gridWidth * (sum + 7) + gridWidth / 2, gridHeight * i + gridHeight / 2, gridWidth * (sum2 + 7) + gridWidth / 2, gridHeight * (i + 1) + gridHeight / 2, paint);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Tighter letter spacing keeps two-digit sums inside one cell.
                paint.setLetterSpacing(-.12f);
            }
            paint.setStrokeWidth(.5f);
            mRectF = new RectF(gridWidth * (sum + 7), gridHeight * i, gridWidth * (sum + 8), gridHeight * (i + 1));
            fontMetrics = paint.getFontMetricsInt();
            baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(sum + "", mRectF.centerX(), baseline, paint);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(Color.parseColor("#660487"));
            // A sum of 11 or more marks big in column 26, and anything lower marks small in column
            // 27. For example, 10 is small.
            if (sum >= 11) {
                mRectF = new RectF(gridWidth * 26, gridHeight * i, gridWidth * 27, gridHeight * (i + 1));
                fontMetrics = paint.getFontMetricsInt();
                baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText("大", mRectF.centerX(), baseline, paint);
            } else {
                mRectF = new RectF(gridWidth * 27, gridHeight * i, gridWidth * 28, gridHeight * (i + 1));
                fontMetrics = paint.getFontMetricsInt();
                baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText("小", mRectF.centerX(), baseline, paint);
            }
            paint.setColor(Color.BLACK);
            // An even sum goes to column 29 and an odd sum to column 28. For example, 17 lands in
            // column 28.
            if (sum % 2 == 0) {
                mRectF = new RectF(gridWidth * 29, gridHeight * i, gridWidth * 30, gridHeight * (i + 1));
                fontMetrics = paint.getFontMetricsInt();
                baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText("双", mRectF.centerX(), baseline, paint);
            } else {
                mRectF = new RectF(gridWidth * 28, gridHeight * i, gridWidth * 29, gridHeight * (i + 1));
                fontMetrics = paint.getFontMetricsInt();
                baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
                canvas.drawText("单", mRectF.centerX(), baseline, paint);
            }

            //画跨度
            int kd = nums[0] - nums[2];
            // The span is the maximum minus the minimum, from 0 to 5, and goes into columns
            // 30..35. kd2 is the next row's span, the endpoint of the connecting line.
            int kd2 = nums2[0] - nums2[2];
            if (nums[0] - nums[2] == 0 && nums[0] - nums[1] == 0 && nums[1] - nums[2] == 0) {
                paint.setColor(Color.BLUE);
            } else if (nums[0] - nums[1] == 0 || nums[0] - nums[2] == 0 || nums[1] - nums[2] == 0) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.BLACK);
            }
            paint.setStrokeWidth(1.2f);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // The span line is skipped when the next row's largest number is 0.
            if (nums2[0] != 0) {
                canvas.drawLine(gridWidth * (kd + 30) + gridWidth / 2, gridHeight * i + gridHeight / 2, gridWidth * (kd2 + 30) + gridWidth / 2, gridHeight * (i + 1) + gridHeight / 2, paint);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                paint.setLetterSpacing(-.12f);
            }
            paint.setStrokeWidth(.5f);
            // For example, 5,3,2 has a span of 3, which is drawn in column 33.
            mRectF = new RectF(gridWidth * (kd + 30), gridHeight * i, gridWidth * (kd + 31), gridHeight * (i + 1));
            fontMetrics = paint.getFontMetricsInt();
            baseline = (mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(kd + "", mRectF.centerX(), baseline, paint);
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // Just above, the parent is scrolled to its bottom so the newest rows stay in view. It is
        // then made focusable only while ScrollViewFocus reports 3. Every cast needs the parent to
        // be a ScrollView, or it throws ClassCastException.
        if (ScrollViewFocus.getInstance().getNumber() == 3)
            ((ScrollView) getParent()).setFocusable(true);
        else
            ((ScrollView) getParent()).setFocusable(false);
    }

    //降序排列
    class MyComparator implements Comparator<Integer> {
        /**
         * Sorts in descending order. Equal values compare as 0, so a sort leaves their relative
         * order unchanged.
         */
        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1 < o2) {
                return 1;//返回值是1，交换顺序
            } else if (o1 > o2) {
                return -1;//返回值是-1，保持顺序
            }
            return 0;//两者相等，保持顺序
        }
    }

    //用于字体自动自配
    private float getSize(int size) {
        // Text sizes scale linearly with screenWidth against a 1080 reference, using integer
        // division. A screenWidth of 720 and a size of 25 give 18000/1080 = 16. A screenWidth of
        // 360 gives 8, which is below 10, so 11 is returned instead.
        return screenWidth * size / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measured width sets the grid. The height passed in is discarded in favor of
        // one row per entry.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // A width of 1080 gives cells 30 wide and 45 tall. With 20 entries, the view height
        // becomes 900.
        gridWidth = viewWidth / 36.0f;
        gridHeight = (float) (gridWidth * 1.5);
        // An empty list yields a height of 0, so nothing becomes visible.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * list.size()));
    }
}
