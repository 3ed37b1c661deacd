/*
 * Draws a two-half trend table of draw results, each with five numbers from 1 to 12, on a grid 64
 * square cells wide. onMeasure reads the result list from BallManager and sizes the view so each
 * half holds half the entries under a two-row header. onDraw reads the list again, draws the grid
 * lines and header labels, then shifts the canvas so the first half of the entries fills the left
 * 32 columns and the rest fills the right 32. Each drawn row marks its five numbers in the column
 * of their value, and shows the first three numbers with their sum and span. Text sizes scale
 * through getSize from the cell width that onMeasure stores, so onMeasure must run before onDraw.
 */
package com.fentero.lotterytelevision.view.twelve5.half_heng;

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
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainView extends View {
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    float viewWidth, viewHeight;
    ColorManager color;
    List<BallBean.ListBean> list;
    Context context;
    float gridWidth, gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Per-row results kept in fields and overwritten for each drawn data row.
     */
    int span, sum;
    /**
     * Reusable buffers filled and sorted in descending order for every drawn row.
     */
    Integer[] sortedNums = new Integer[5];
    Integer[] sortedTop3 = new  Integer[3];
    /**
     * Header row 0 labels, one per number column, in order of value 1 to 12.
     */
    String[] numbers = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    String[] number = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Labels for the five stat columns: first, second and third number, sum, span, in the same
     * order as the values drawn per row.
     */
    String[] cishu = new String[]{"一", "二", "三", "和", "跨"};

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
        setUp();
        list = BallManager.getInstance().getGplist();
        canvasUtil = new CanvasUtil(canvas);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/default.ttf");
        // Worked example: a 1920-wide view gives gridWidth 30 and screenWidth 1080, so getSize(25)
        // returns 25, while a 960-wide view gives 540 and getSize(25) returns 12.
        screenWidth = (int) (gridWidth * 36);//字号按格宽（64格铺满1920宽时格宽30，字号以1080为准）
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);  // 抗锯齿
//-------------------------------------------一般的------------背景-----------
        paint.setColor(color.getsJBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawRect(0, gridHeight * 2, viewWidth, viewHeight, paint);
//----------------------------------------画小格子 黑线----------------
        paint.setColor(Color.BLACK);
        // Draws rows+1 horizontal lines from cell 2 to cell rows+2, bounding each data row; with
        // 21 entries rows is 11, so lines fall at cells 2 through 13, the last on the bottom edge.
        for (int i = 2; i < (list.size() + 1) / 2 + 3; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
// 上方 期 号
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(Color.BLACK);
        // Divider between the two header rows; it leaves out the issue columns 0-3 and 32-35 so
        // "期" and "号" read as one stacked cell.
        canvas.drawLine(3 * gridWidth, gridHeight, (32 * gridWidth), gridHeight, paint);
        canvas.drawLine(35 * gridWidth, gridHeight, viewWidth, gridHeight, paint);
        //竖线
        for (int i = 0; i < 12; i++) {
            // Lines at cells 5, 7, …, 27 and 37, …, 59 split each half's number area (3-27 and
            // 35-59) into twelve two-cell columns, one per value.
            canvas.drawLine(gridWidth * (5 + 2 * i), 0, (5 + 2 * i) * gridWidth, viewHeight, paint);
            canvas.drawLine(gridWidth * (37 + 2 * i), 0, (37 + 2 * i) * gridWidth, viewHeight, paint);
        }
        for (int i = 0; i < 4; i++) {
            // Lines at cells 28-31 and 60-63 split the five single-cell stat columns; they start
            // at gridHeight so the "前三奖号" title in header row 0 spans all five.
            canvas.drawLine(gridWidth * (i + 28), gridHeight, (i + 28) * gridWidth, viewHeight, paint);
            canvas.drawLine(gridWidth * (i + 60), gridHeight, (i + 60) * gridWidth, viewHeight, paint);
        }
        paint.setColor(Color.BLACK);
        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, viewHeight, paint);
        canvas.drawLine(35 * gridWidth, 0, 35 * gridWidth, viewHeight, paint);
        canvas.drawLine(27 * gridWidth, 0, 27 * gridWidth, viewHeight, paint);
        canvas.drawLine(59 * gridWidth, 0, 59 * gridWidth, viewHeight, paint);
        canvas.drawLine(64 * gridWidth, 0, (64 * gridWidth), viewHeight, paint);
        canvas.drawLine(viewWidth, gridHeight * 2, viewWidth * 64, viewHeight, paint);
        //表头下方横线
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
// 中间分隔条
        paint.setColor(Color.BLACK);
        // A solid bar one third of a cell wide at column 32 separates the halves, and the right
        // half's issue header starts after it.
        canvas.drawRect(gridWidth * 32, 0, (gridWidth * 32) + (gridWidth / 3), viewHeight, paint);

//--------------------------------------最上方 表头
        paint.setTextSize(getSize(25));
        paint.setColor(color.getfBTvHong());
        paint.setTypeface(Typeface.DEFAULT);
        canvasUtil.drawText(0, 0, gridWidth * 3, gridHeight, "期", paint);
        canvasUtil.drawText(0, gridHeight, gridWidth * 3, gridHeight * 2, "号", paint);
        canvasUtil.drawText((gridWidth * 32) + (gridWidth / 3), 0, gridWidth * 35, gridHeight, "期", paint);
        canvasUtil.drawText((gridWidth * 32) + (gridWidth / 3), gridHeight, gridWidth * 35, gridHeight * 2, "号", paint);
        paint.setColor(color.getTitleTv());
        //--------------------------------动物-------------------------
        for (int i = 0; i < 12; i++) {
            paint.setColor(color.getfBTvBai());
            // The column for value i+1 begins at cell 3+2i on the left and 35+2i on the right,
            // matching the data-row position 1+2n used for value n.
            canvasUtil.drawText(3 * gridWidth + (2 * i) * gridWidth, 0, gridWidth * (5 + 2 * i), gridHeight, numbers[i], paint);
            canvasUtil.drawText(gridWidth * (35 + (i * 2)), 0, (37 + 2 * i) * gridWidth, gridHeight, numbers[i], paint);
            //-------------号码---------------
            paint.setColor(color.getfBTvHong());
            canvasUtil.drawText(3 * gridWidth + (2 * i) * gridWidth, gridHeight, gridWidth * (5 + 2 * i), gridHeight * 2, number[i], paint);
            canvasUtil.drawText(gridWidth * (35 + (i * 2)), gridHeight, (37 + 2 * i) * gridWidth, gridHeight * 2, number[i], paint);

        }
        //"前三奖号"
        canvasUtil.drawText(27 * gridWidth, 0, 32 * gridWidth, gridHeight, "前三奖号", paint);
        canvasUtil.drawText(59 * gridWidth, 0, (64 * gridWidth), gridHeight, "前三奖号", paint);
        //“一 二 三 和” “跨”
        paint.setTextSize(getSize(17));
        for (int i = 0; i < 5; i++) {
            // One label per single cell, in columns 27-31 and 59-63.
            canvasUtil.drawText((i + 27) * gridWidth, gridHeight, (i + 28) * gridWidth, gridHeight * 2, cishu[i], paint);
            canvasUtil.drawText((i + 59) * gridWidth, gridHeight, (i + 60) * gridWidth, gridHeight * 2, cishu[i], paint);
        }
        int no1,
                no2,
                no3,
                no4,
                no5;
        canvas.translate(0, gridHeight * 2);//数据行在两行表头之下
        int rows = (list.size() + 1) / 2;//前一半画在左半，后一半（末行为待开奖的空行）画在右半
        for (int i = 0; i < list.size(); i++) {
            // Example: with 21 entries rows is 11; at i=11 the canvas moves 32 cells right and 11
            // rows up, so entry 11 lands in the top row of the right half. The same i*gridHeight
            // formulas therefore serve both halves.
            if (i == rows) {
                canvas.translate(gridWidth * 32, -rows * gridHeight);
            }

// 期号
            paint.setTextSize(getSize(25));

            // Every fifth entry's issue label (i = 0, 5, 10, …) is red. The count runs across both
            // halves, so where red rows fall on the right depends on rows.
            if (i % 5 == 0) {
                paint.setColor(color.getfBTvHong());
            } else {
                paint.setColor(Color.parseColor("#FF2F2562"));
            }
            paint.setTypeface(Typeface.DEFAULT);
            // Only the last two characters of the issue number are shown; a string shorter than
            // two characters makes substring throw.
            canvasUtil.drawText(0, i * gridHeight, 3 * gridWidth, (i + 1) * gridHeight, list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length()-2) + "期", paint);
            // An entry whose first number is 0 is treated as not yet drawn, so only its issue
            // label appears.
            if (list.get(i).getNo1() == 0) {
                continue;
            }
            sortedNums[0] = list.get(i).getNo1();
            sortedNums[1] = list.get(i).getNo2();
            sortedNums[2] = list.get(i).getNo3();
            sortedNums[3] = list.get(i).getNo4();
            sortedNums[4] = list.get(i).getNo5();
            sortedTop3[0] =list.get(i).getNo1();
            sortedTop3[1] =list.get(i).getNo2();
            sortedTop3[2] =list.get(i).getNo3();
            // 降序排列，前三号的和值与跨度
            Comparator comp = new MyComparator();
            Arrays.sort(sortedNums, comp);
            // MyComparator sorts in descending order, so sortedTop3[0] is the largest and
            // sortedTop3[2] the smallest of the first three numbers.
            Arrays.sort(sortedTop3, comp);
            // Example: numbers 7, 2, 11 sort to 11, 7, 2, giving sum 20 and span 9.
            sum = sortedTop3[0]+sortedTop3[1]+sortedTop3[2];
            span = sortedTop3[0]-sortedTop3[2];
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(40));
            paint.setColor(color.getfBTvHong());
            no1 = list.get(i).getNo1();
            // Value n fills cells 1+2n to 3+2n, so 1 falls in 3-5 and 12 in 25-27, the same
            // columns as its header label. The first number is red and the other four use the
            // second color.
            canvasUtil.drawText(gridWidth * (1 + 2 * no1), i * gridHeight, (3 + 2 * no1) * gridWidth, (i + 1) * gridHeight, getNumber(no1 + ""), paint);
            paint.setColor(color.getfBTvBai());
            no2 = list.get(i).getNo2();
            canvasUtil.drawText(gridWidth * (1 + 2 * no2), i * gridHeight, (3 + 2 * no2) * gridWidth, (i + 1) * gridHeight, getNumber(no2 + ""), paint);
            no3 = list.get(i).getNo3();
            canvasUtil.drawText(gridWidth * (1 + 2 * no3), i * gridHeight, (3 + 2 * no3) * gridWidth, (i + 1) * gridHeight, getNumber(no3 + ""), paint);
            no4 = list.get(i).getNo4();
            canvasUtil.drawText(gridWidth * (1 + 2 * no4), i * gridHeight, (3 + 2 * no4) * gridWidth, (i + 1) * gridHeight, getNumber(no4 + ""), paint);
            no5 = list.get(i).getNo5();
            canvasUtil.drawText(gridWidth * (1 + 2 * no5), i * gridHeight, (3 + 2 * no5) * gridWidth, (i + 1) * gridHeight, getNumber(no5 + ""), paint);
            // setLetterSpacing exists only from API 21, so older devices skip the tighter spacing
            // used in the narrow stat columns.
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.15f);
            }
            paint.setTextSize(getSize(25));
            paint.setColor(Color.parseColor("#FF1A6037"));
            // Cells 27-29 hold the first three numbers in draw order (not sorted), cell 30 the sum
            // and cell 31 the span; a zero value shows as an empty cell.
            canvasUtil.drawText(gridWidth * 27, i * gridHeight, 1.0f * 28 * gridWidth, (i + 1) * gridHeight, no1 == 0 ? "" : no1 + "", paint);
            canvasUtil.drawText(1.0f * 28 * gridWidth, i * gridHeight, (1.0f * 29) * gridWidth, (i + 1) * gridHeight, no2 == 0 ? "" : no2 + "", paint);
            canvasUtil.drawText(1.0f * 29 * gridWidth, i * gridHeight, (1.0f * 30) * gridWidth, (i + 1) * gridHeight, no3 == 0 ? "" : no3 + "", paint);
            paint.setColor(color.getfBTvHong());
            canvasUtil.drawText(1.0f * 30 * gridWidth, i * gridHeight, (1.0f * 31) * gridWidth, (i + 1) * gridHeight, sum == 0 ? "" : sum + "", paint);
            paint.setColor(color.getfBTvLan());
            canvasUtil.drawText(1.0f * 31 * gridWidth, i * gridHeight, (1.0f * 32) * gridWidth, (i + 1) * gridHeight, span == 0 ? "" : span + "", paint);
            // Spacing is reset because the same Paint draws the next row's issue label.
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(0f);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        list = BallManager.getInstance().getGplist();
        // Cells are square: 64 across the measured width, and the height is one half's data rows
        // plus two header rows. Example: width 1920 with 21 entries gives 30-pixel cells and
        // height 30 * (11 + 2) = 390.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 64;
        viewHeight = gridWidth * ((list.size() + 1) / 2 + 2);
        gridHeight = gridWidth;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        color = WhiteColorManager.getInstance();
    }

    /**
     * Pads "1" through "9" to two digits; any other string, such as "10" or "12", comes back
     * unchanged.
     */
    private String getNumber(String no) {
        switch (no) {
            case "1":
                no = "01";
                break;
            case "2":
                no = "02";
                break;
            case "3":
                no = "03";
                break;
            case "4":
                no = "04";
                break;
            case "5":
                no = "05";
                break;
            case "6":
                no = "06";
                break;
            case "7":
                no = "07";
                break;
            case "8":
                no = "08";
                break;
            case "9":
                no = "09";
                break;
        }
        return no;
    }

    /**
     * Reverses natural order by returning 1 when the first value is smaller, so larger values sort
     * first.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer i1, Integer i2) {

            if (i1 < i2) {
                return 1;
            } else if (i1 > i2) {
                return -1;
            } else
                return 0;
        }
    }

    /**
     * Scales base size i from a 1080 reference using integer division. Results below 10 become 11,
     * while a result of exactly 10 stays 10; screenWidth 540 with i 25 gives 13500 / 1080 = 12.
     */
    private float getSize(int i) {
        int size;
        if (screenWidth * i / 1080 < 10) {
            size = 11;
        } else {
            size = screenWidth * i / 1080;
        }
        return size;
    }
}
