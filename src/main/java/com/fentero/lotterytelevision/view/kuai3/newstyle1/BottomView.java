/*
 * Draws a one-row, 36-cell statistics strip from the draw records that BallManager holds. Each
 * constructor allocates the five count arrays and calls initNums. initNums tallies the last 16
 * records whose first number is nonzero into per-category counters, then copies them into those
 * arrays. onMeasure sets the cell width to one 36th of the measured width and the row height to
 * 1.2 cells. onDraw paints a red label cell, the count cells coloured by resColor, and grey grid
 * lines. initNums runs only from the constructors, so the counts reflect the list as it was when
 * the view was built.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class BottomView extends View {
    Context context;
    int screenWidth;
    float viewWidth;
    float viewHeight;
    /**
     * Each array holds counts in the order its cells are drawn left to right. For example,
     * num_hz[0] is the count for sum 3 and num_hz[15] for sum 18.
     */
    int[] num_fb;// 6个数
    int[] num_hz;// 16个数
    int[] num_kd;// 6个数
    int[] num_dx;// 2个数
    int[] num_ds;// 2个数
    /**
     * Both are zero until onMeasure runs. gridHeight is also the full height of the view.
     */
    float gridWidth;
    float gridHeight;

    /**
     * Field initializers run after super() but before the constructor body, so list and
     * mainActivity are already set when initNums is called.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Integer[] nums = new Integer[3];
    Integer[] nums2 = new Integer[3];
    /**
     * Scratch array reused for each record in initNums. It is sorted in descending order so index
     * 0 is the largest number and index 2 the smallest.
     */
    Integer[] nums_kd;

    /**
     * All three constructors allocate the arrays before initNums, because initNums writes its
     * totals into them.
     */
    public BottomView(Context context) {
        super(context);
        num_fb = new int[6];
        num_hz = new int[16];
        num_kd = new int[6];
        num_dx = new int[2];
        num_ds = new int[2];
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        num_fb = new int[6];
        num_hz = new int[16];
        num_kd = new int[6];
        num_dx = new int[2];
        num_ds = new int[2];
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        num_fb = new int[6];
        num_hz = new int[16];
        num_kd = new int[6];
        num_dx = new int[2];
        num_ds = new int[2];
        initNums();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stores the default display's height. It must be set before getSize is called below,
        // because getSize scales against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        // White backdrop for the whole row. Cells 1 to 3 get no other fill, so they stay white.
        canvas.drawRect(0, 0, gridWidth * 36, gridHeight, paint);
        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(25));
        paint.setColor(Color.BLACK);

        RectF rect0 = new RectF(0, 0, gridWidth, gridHeight);
        paint.setColor(Color.parseColor("#FE0300"));
        canvas.drawRect(rect0, paint);
        paint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Places the text baseline so the glyphs sit vertically centred in the cell. It subtracts
        // the font's top and bottom offsets from the cell's top plus bottom, then halves the
        // result.
        float baseline = (rect0.bottom + rect0.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("15", rect0.centerX(), baseline, paint);

        paint.setColor(Color.BLACK);
        // Cells 4 to 9 show how often each face 1 to 6 appeared, coloured by resColor type 0.
        for (int i = 0; i < 6; i++) {
            RectF rectF = new RectF(gridWidth * (i + 4), 0, gridWidth * (i + 5), gridHeight);
            Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
            float baseline2 = (rectF.bottom + rectF.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // The cell is filled with the count's colour first, then the paint switches to white
            // for the number drawn on top of it.
            paint.setColor(Color.parseColor(resColor(0, num_fb[i])));
            canvas.drawRect(rectF, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_fb[i], rectF.centerX(), baseline2, paint);
        }

        // Cells 10 to 25 show how often each sum from 3 to 18 occurred. Cell 10 is sum 3 and cell
        // 25 is sum 18.
        for (int i = 0; i < 16; i++) {
            RectF rectF = new RectF(gridWidth * (i + 10), 0, gridWidth * (i + 11), gridHeight);
            Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
            float baseline2 = (rectF.bottom + rectF.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(1, num_hz[i])));
            canvas.drawRect(rectF, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_hz[i], rectF.centerX(), baseline2, paint);
        }

        // Cells 30 to 35 show the span counts for 0 to 5, coloured by resColor type 4.
        for (int i = 0; i < 6; i++) {
            RectF rectF = new RectF(gridWidth * (i + 30), 0, gridWidth * (i + 31), gridHeight);
            Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
            float baseline2 = (rectF.bottom + rectF.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(4, num_kd[i])));
            canvas.drawRect(rectF, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_kd[i], rectF.centerX(), baseline2, paint);
        }

        // One pass fills two column pairs. Cells 26 to 27 hold big then small, and cells 28 to 29
        // hold even then odd.
        for (int i = 0; i < 2; i++) {
            RectF rectF = new RectF(gridWidth * (i + 26), 0, gridWidth * (i + 27), gridHeight);
            Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
            float baseline2 = (rectF.bottom + rectF.top - fontMetrics2.bottom - fontMetrics2.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(2, num_dx[i])));
            canvas.drawRect(rectF, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_dx[i], rectF.centerX(), baseline2, paint);

            RectF rectF2 = new RectF(gridWidth * (i + 28), 0, gridWidth * (i + 29), gridHeight);
            Paint.FontMetricsInt fontMetrics3 = paint.getFontMetricsInt();
            float baseline3 = (rectF2.bottom + rectF2.top - fontMetrics3.bottom - fontMetrics3.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor(resColor(3, num_ds[i])));
            canvas.drawRect(rectF2, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("" + num_ds[i], rectF2.centerX(), baseline3, paint);
        }

        paint.setColor(Color.parseColor("#D8D8D8"));
        paint.setStrokeWidth(2);
        // Draws vertical dividers at cells 0 to 35, then horizontal lines along the top and bottom
        // edges.
        for (int i = 0; i < 36; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        canvas.drawLine(0, 0, gridWidth * 36, 0, paint);
        canvas.drawLine(0, gridHeight, gridWidth * 36, gridHeight, paint);
    }

    @SuppressLint("SimpleDateFormat")
    private void initNums() {
        nums_kd = new Integer[3];
        for (int i = 0; i < list.size(); i++) {
            // Restricts counting to the last 16 records. With 20 records, i runs from 4 to 19.
            // With fewer than 16, every record is counted.
            if (i >= list.size() - 16) {
                // Records whose first number is 0 are skipped entirely and add to none of the
                // totals.
                if (list.get(i).getNo1() != 0) {
                    nums_kd[0] = list.get(i).getNo1();
                    nums_kd[1] = list.get(i).getNo2();
                    nums_kd[2] = list.get(i).getNo3();
                    Arrays.sort(nums_kd, new MyComparator());
                    // Each of the three numbers adds one to its face counter, so a record of 2, 2,
                    // 5 adds 2 to countOfTwos and 1 to countOfFives. Values outside 1 to 6 match
                    // no case and are ignored.
                    switch (list.get(i).getNo1()) {
                        case 1:
                            countOfOnes++;
                            break;
                        case 2:
                            countOfTwos++;
                            break;
                        case 3:
                            countOfThrees++;
                            break;
                        case 4:
                            countOfFours++;
                            break;
                        case 5:
                            countOfFives++;
                            break;
                        case 6:
                            countOfSixes++;
                            break;
                    }

                    switch (list.get(i).getNo2()) {
                        case 1:
                            countOfOnes++;
                            break;
                        case 2:
                            countOfTwos++;
                            break;
                        case 3:
                            countOfThrees++;
                            break;
                        case 4:
                            countOfFours++;
                            break;
                        case 5:
                            countOfFives++;
                            break;
                        case 6:
                            countOfSixes++;
                            break;
                    }

                    switch (list.get(i).getNo3()) {
                        case 1:
                            countOfOnes++;
                            break;
                        case 2:
                            countOfTwos++;
                            break;
                        case 3:
                            countOfThrees++;
                            break;
                        case 4:
                            countOfFours++;
                            break;
                        case 5:
                            countOfFives++;
                            break;
                        case 6:
                            countOfSixes++;
                            break;
                    }

                    // With faces 1 to 6 the sum ranges from 3 to 18. For example, 1, 4, 6 gives 11
                    // and increments sum11Count.
                    int sum = list.get(i).getNo1() + list.get(i).getNo2() + list.get(i).getNo3();
                    switch (sum) {
                        case 3:
                            sum3Count++;
                            break;
                        case 4:
                            sum4Count++;
                            break;
                        case 5:
                            sum5Count++;
                            break;
                        case 6:
                            sum6Count++;
                            break;
                        case 7:
                            sum7Count++;
                            break;
                        case 8:
                            sum8Count++;
                            break;
                        case 9:
                            sum9Count++;
                            break;
                        case 10:
                            sum10Count++;
                            break;
                        case 11:
                            sum11Count++;
                            break;
                        case 12:
                            sum12Count++;
                            break;
                        case 13:
                            sum13Count++;
                            break;
                        case 14:
                            sum14Count++;
                            break;
                        case 15:
                            sum15Count++;
                            break;
                        case 16:
                            sum16Count++;
                            break;
                        case 17:
                            sum17Count++;
                            break;
                        case 18:
                            sum18Count++;
                            break;
                    }

                    // 降序排序后，最大值减最小值即跨度
                    switch (nums_kd[0] - nums_kd[2]) {
                        case 0:
                            gap0Count++;
                            break;
                        case 1:
                            gap1Count++;
                            break;
                        case 2:
                            gap2Count++;
                            break;
                        case 3:
                            gap3Count++;
                            break;
                        case 4:
                            gap4Count++;
                            break;
                        case 5:
                            gap5Count++;
                            break;
                    }

                    // A sum of 11 or more counts as big, and 10 or less as small. For example, 3,
                    // 4, 4 gives 11, which is counted as both big and even.
                    if (sum >= 11) {
                        bigSumCount++;
                    } else {
                        smallSumCount++;
                    }
                    if (sum % 2 == 0) {
                        evenSumCount++;
                    } else {
                        oddSumCount++;
                    }
                }

            }
        }

        // Copies the totals into the arrays onDraw reads. Index order must match the column order
        // drawn there.
        num_fb[0] = countOfOnes;
        num_fb[1] = countOfTwos;
        num_fb[2] = countOfThrees;
        num_fb[3] = countOfFours;
        num_fb[4] = countOfFives;
        num_fb[5] = countOfSixes;

        num_hz[0] = sum3Count;
        num_hz[1] = sum4Count;
        num_hz[2] = sum5Count;
        num_hz[3] = sum6Count;
        num_hz[4] = sum7Count;
        num_hz[5] = sum8Count;
        num_hz[6] = sum9Count;
        num_hz[7] = sum10Count;
        num_hz[8] = sum11Count;
        num_hz[9] = sum12Count;
        num_hz[10] = sum13Count;
        num_hz[11] = sum14Count;
        num_hz[12] = sum15Count;
        num_hz[13] = sum16Count;
        num_hz[14] = sum17Count;
        num_hz[15] = sum18Count;

        num_kd[0] = gap0Count;
        num_kd[1] = gap1Count;
        num_kd[2] = gap2Count;
        num_kd[3] = gap3Count;
        num_kd[4] = gap4Count;
        num_kd[5] = gap5Count;

        num_dx[0] = bigSumCount;
        num_dx[1] = smallSumCount;

        num_ds[0] = evenSumCount;
        num_ds[1] = oddSumCount;
    }

    int countOfOnes;// 1的数量
    int countOfTwos;// 2的数量
    int countOfThrees;// 3的数量
    int countOfFours;// 4的数量
    int countOfFives;// 5的数量
    int countOfSixes;// 6的数量

    int sum3Count;
    int sum4Count;
    int sum5Count;
    int sum6Count;
    int sum7Count;
    int sum8Count;
    int sum9Count;
    int sum10Count;
    int sum11Count;
    int sum12Count;
    int sum13Count;
    int sum14Count;
    int sum15Count;
    int sum16Count;
    int sum17Count;
    int sum18Count;

    int gap0Count;
    int gap1Count;
    int gap2Count;
    int gap3Count;
    int gap4Count;
    int gap5Count;

    int bigSumCount;
    int smallSumCount;

    int evenSumCount;
    int oddSumCount;

    /**
     * Reverses natural order so larger values sort first. Arrays.sort on 2, 6, 3 then yields 6, 3,
     * 2, making the span 6 minus 2, which is 4.
     */
    class MyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1 < o2) {
                return 1;
            } else if (o1 > o2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Keeps the measured width but overrides the height. For example, a width of 1800 gives
     * gridWidth 50 and a height of 60, cast to int.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 36;

        gridHeight = (float) (gridWidth * 1.2);
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    /**
     * The product and the division by 1080 are done in integer arithmetic before the result
     * becomes a float. With a size of 25 and screenWidth 1080 the result is 25. With screenWidth
     * 360 it is 8, which is below 10, so 11 is returned.
     */
    private float getSize(int textSize) {
        float finalTextSize;
        float adpatTemp = textSize * screenWidth / (1080);
        if (adpatTemp < 10) {
            finalTextSize = 11;
        } else {
            finalTextSize = adpatTemp;
        }
        return finalTextSize;
    }

    /**
     * @param type 0:号码(1~6)出现次数
     *             1:和值(3~18)
     *             2:大小
     *             3:单双
     *             4:跨度(0~5)
     * @param num  出现次数
     * @return 颜色字符串
     */
    private String resColor(int type, int num) {
        String colorStr = "";
        switch (type) {
            case 0:
                if (num == 0) {
                    colorStr = "#0083FF";
                } else if (num <= 6) {
                    colorStr = "#9BC73B";
                } else {
                    colorStr = "#EC2F00";
                }
                break;
            case 1:
                if (num == 0) {
                    colorStr = "#0083FF";
                } else if (num == 1) {
                    colorStr = "#9BC73B";
                } else {
                    colorStr = "#EC2F00";
                }
                break;
            case 2:
                if (num == 0) {
                    colorStr = "#0083FF";
                } else if (num <= 7) {
                    colorStr = "#9BC73B";
                } else {
                    colorStr = "#EC2F00";
                }
                break;
            case 3:
                if (num == 0) {
                    colorStr = "#0083FF";
                } else if (num <= 7) {
                    colorStr = "#9BC73B";
                } else {
                    colorStr = "#EC2F00";
                }
                break;
            case 4:
                if (num == 0) {
                    colorStr = "#0083FF";
                } else if (num <= 3) {
                    colorStr = "#9BC73B";
                } else {
                    colorStr = "#EC2F00";
                }
                break;
        }
        return colorStr;
    }
}
