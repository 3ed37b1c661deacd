/*
 * Draws a chart of the latest 21 entries from BallManager's shared list onto a canvas. The chart
 * is 17 columns wide, with a title strip, a two-row header and one row per entry. addList rebuilds
 * the row data in the constructors and again at the start of every onDraw, so each repaint
 * reflects the current list. onMeasure must run before onDraw, because it sets the grid sizes that
 * every drawing call uses. In each row, columns 1–5 show the draw order and columns 6–16 lay out
 * the numbers 1–11. The ball colour in those columns comes from parity and consecutive-run tests
 * on the sorted numbers.
 */
package com.fentero.lotterytelevision.view.eleven5.style14;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * onDraw allocates paints, rects and bitmaps on every pass; this annotation only silences the lint
 * warning about that.
 */
@SuppressLint("DrawAllocation")
public class MainTwoView extends View {
    Context context;
    /**
     * Holds the 21 entries that addList copies from the source list; row i of the chart is drawn
     * from list.get(i).
     */
    List<BallBean.ListBean> list = new ArrayList<>();
    Boolean missing = true;
    /**
     * Scratch array reused for each row: it is filled with that row's five numbers and sorted
     * descending, so nums[0] is the largest and nums[4] the smallest.
     */
    Integer[] nums = new Integer[5];
    /**
     * Looked up once in the constructors; onDraw reads its display on every pass, so it must be
     * non-null by the time the view draws.
     */
    HomePageActivity mainActivity;
    ColorManager color;
    float viewWidth;
    /**
     * One height unit, viewHeight / 71; title and header rows are two units tall and data rows
     * three.
     */
    float gridHeight;
    float viewHeight;
    float gridWidth;
    int colorSkin = 1;
    float gridMainHeight;
    float gridTitleHeight;
    /**
     * Assigned from the default display's height in onDraw; getSize scales text sizes against this
     * value relative to 1080.
     */
    int screenWidth;
    /**
     * Header labels for columns 1–16: five position labels followed by the numbers 1 to 11; index
     * i is drawn in column i + 1.
     */
    String[] num = {"一", "二", "三", "四", "五", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    /**
     * Recreated on every onDraw around the canvas being drawn.
     */
    CanvasUtil canvasUtil;

    public MainTwoView(Context context) {
        super(context);
        // The activity must already be registered with ActivityManager when the view is
        // constructed, or later drawing has no display to read.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        // Fills list before the first draw; BallManager's list needs at least 21 entries here.
        addList();
    }

    public MainTwoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        addList();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refetches the rows so every repaint shows the source list as it is now.
        addList();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        // Adds anti-aliasing and bitmap filtering to every paint used on this canvas, which
        // smooths the scaled ball bitmaps.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        // Takes the issue of the second-to-last entry (index 19 of 21); both the left and right
        // title cells are built from it.
        String issue = list.get(list.size() - 2).getIssueNumber();
        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(25));
        paint.setColor(Color.parseColor("#FF683C13"));
        // The title strip runs from y 0 to gridTitleHeight * 2 and is split into a left quarter, a
        // middle half and a right quarter; the left and right cells keep a 15 px margin.
        canvasUtil.drawTextL(15, 0, viewWidth / 4, gridTitleHeight * 2, "第 " + issue + " 期", paint);
        paint.setTextSize(getSize(30));
        paint.setColor(Color.parseColor("#FF7B4818"));
        canvasUtil.drawText(viewWidth / 4, 0, viewWidth / 4 * 3, gridTitleHeight * 2, "11选5历史开奖号码展示", paint);
        paint.setTextSize(getSize(20));
        paint.setColor(Color.parseColor("#FF7B4818"));
        // Characters 2–3 of the issue are shown as the month and characters 4–5 as the day, so the
        // issue must have at least six characters.
        canvasUtil.drawTextR(viewWidth / 4 * 3, 0, viewWidth - 15, gridTitleHeight * 2, "今日日期:" + issue.substring(2, 4) + "月" + issue.substring(4, 6) + "日", paint);
        paint.setFakeBoldText(false);

        // Header band from gridTitleHeight * 2 to * 4: columns 0–5 get one fill and columns 6–16
        // another. The body fills below it split into column 0, columns 1–5 and columns 6–16.
        paint.setColor(Color.parseColor("#FFFBE521"));
        canvas.drawRect(0, gridTitleHeight * 2, gridWidth * 6, gridTitleHeight * 4, paint);
        paint.setColor(Color.parseColor("#FFF98F02"));
        canvas.drawRect(gridWidth * 6, gridTitleHeight * 2, viewWidth, gridTitleHeight * 4, paint);
        paint.setColor(Color.parseColor("#FFFBFCFC"));
        canvas.drawRect(0, gridTitleHeight * 4, gridWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFBADEE7"));
        canvas.drawRect(gridWidth, gridTitleHeight * 4, gridWidth * 6, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFFBFCFC"));
        canvas.drawRect(gridWidth * 6, gridTitleHeight * 4, viewWidth, viewHeight, paint);


        paint.setColor(Color.parseColor("#000000"));
        paint.setFakeBoldText(true);
        // "期号" spans both header rows in column 0, while the two group labels occupy only the
        // upper header row.
        canvasUtil.drawText(0, gridTitleHeight * 2, gridWidth, gridTitleHeight * 4, "期号", paint);
        canvasUtil.drawText(gridWidth, gridTitleHeight * 2, gridWidth * 6, gridTitleHeight * 3, "开奖顺序", paint);
        canvasUtil.drawText(gridWidth * 6, gridTitleHeight * 2, viewWidth, gridTitleHeight * 3, "开奖号码", paint);
        // For example, i = 0 puts the first position label in column 1, and i = 15 puts "11" in
        // column 16, whose right edge is 17 * gridWidth, which equals viewWidth.
        for (int i = 0; i < num.length; i++) {
            canvasUtil.drawText(gridWidth * (i + 1), gridTitleHeight * 3, gridWidth * (i + 2), gridTitleHeight * 4, num[i], paint);
        }

        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor("#FFB1AFAF"));
        paint.setStrokeWidth(0);
        // Thin divider between the two header rows; it starts at gridWidth so that column 0's
        // label cell stays merged.
        canvas.drawLine(gridWidth, gridTitleHeight * 3, viewWidth, gridTitleHeight * 3, paint);
        // Fifteen vertical ticks at x = 2 through 16 grid widths in the lower header row; the line
        // at one grid width is drawn later as a thick separator.
        for (int i = 0; i < 15; i++) {
            canvas.drawLine(gridWidth * (i + 2), gridTitleHeight * 3, gridWidth * (i + 2), gridTitleHeight * 4, paint);
        }
        // Twenty lines separate the 21 data rows; the bottom of the last row is the border drawn
        // at viewHeight.
        for (int i = 0; i < 20; i++) {
            canvas.drawLine(0, gridTitleHeight * 4 + gridMainHeight * (i + 1), viewWidth, gridTitleHeight * 4 + gridMainHeight * (i + 1), paint);
        }
        for (int i = 0; i < 16; i++) {
            canvas.drawLine(gridWidth * (i + 1), gridTitleHeight * 4, gridWidth * (i + 1), viewHeight, paint);
        }
        // Redraws the two column-group separators in a darker colour over the thin body lines.
        paint.setColor(Color.parseColor("#FF49644A"));
        canvas.drawLine(gridWidth, gridTitleHeight * 4, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 6, gridTitleHeight * 4, gridWidth * 6, viewHeight, paint);

        // Stroke width 2 for the top and bottom of the header and for its group separators.
        paint.setColor(Color.parseColor("#FF543617"));
        paint.setStrokeWidth(2);
        canvas.drawLine(0, gridTitleHeight * 2, viewWidth, gridTitleHeight * 2, paint);
        canvas.drawLine(0, gridTitleHeight * 4, viewWidth, gridTitleHeight * 4, paint);
        paint.setStrokeWidth(2);
        canvas.drawLine(gridWidth, gridTitleHeight * 2, gridWidth, gridTitleHeight * 4, paint);
        canvas.drawLine(gridWidth * 6, gridTitleHeight * 2, gridWidth * 6, gridTitleHeight * 4, paint);

        // Width-5 border on the left, right and bottom of the table; the title strip above
        // gridTitleHeight * 2 gets no border.
        paint.setStrokeWidth(5);
        canvas.drawLine(0, gridTitleHeight * 2, 0, viewHeight, paint);
        canvas.drawLine(viewWidth, gridTitleHeight * 2, viewWidth, viewHeight, paint);
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);
        // Stroke width 0 is a hairline; it stays in effect for the rest of the draw.
        paint.setStrokeWidth(0);
        // Row i spans y from gridTitleHeight * 4 + gridMainHeight * i to the same plus one
        // gridMainHeight.
        for (int i = 0; i < 21; i++) {
            // A row whose first number is 0 is skipped entirely, leaving its cells empty.
            if (list.get(i).getNo1() != 0) {
                nums[0] = list.get(i).getNo1();
                nums[1] = list.get(i).getNo2();
                nums[2] = list.get(i).getNo3();
                nums[3] = list.get(i).getNo4();
                nums[4] = list.get(i).getNo5();
                // Sorts descending, for example 3, 9, 1, 7, 5 becomes 9, 7, 5, 3, 1; the colour
                // tests below depend on this order.
                Arrays.sort(nums, new MyComparator());
                // The size is reset on every row because the grey cells of the previous row left
                // it at 21.
                paint.setTextSize(getSize(30));
                paint.setColor(Color.parseColor("#000000"));
                // Column 0 shows only the last two characters of the entry's issue number.
                canvasUtil.drawText(0, gridTitleHeight * 4 + gridMainHeight * i, gridWidth, gridTitleHeight * 4 + gridMainHeight * (i + 1), list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);
                Bitmap bitmap = getBitmapHong(list.get(i).getNo1());
                // The first three numbers are drawn in their unsorted order as red ball bitmaps in
                // columns 1–3, inset 5 px from each cell edge.
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * 2 - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);

                canvasUtil.drawText(0, gridTitleHeight * 4 + gridMainHeight * i, gridWidth, gridTitleHeight * 4 + gridMainHeight * (i + 1), list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);
                bitmap = getBitmapHong(list.get(i).getNo2());
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * 2 + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * 3 - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                canvasUtil.drawText(0, gridTitleHeight * 4 + gridMainHeight * i, gridWidth, gridTitleHeight * 4 + gridMainHeight * (i + 1), list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);
                bitmap = getBitmapHong(list.get(i).getNo3());
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * 3 + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * 4 - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                paint.setColor(Color.parseColor("#000000"));
                paint.setFakeBoldText(true);
                // The fourth and fifth numbers are drawn as bold black text in columns 4 and 5,
                // not as bitmaps.
                canvasUtil.drawText(gridWidth * 4, gridTitleHeight * 4 + gridMainHeight * i, gridWidth * 5, gridTitleHeight * 4 + gridMainHeight * (i + 1), list.get(i).getNo4() + "", paint);
                canvasUtil.drawText(gridWidth * 5, gridTitleHeight * 4 + gridMainHeight * i, gridWidth * 6, gridTitleHeight * 4 + gridMainHeight * (i + 1), list.get(i).getNo5() + "", paint);
                // The parity test runs first and turns every drawn ball yellow, for example 1, 3,
                // 5, 7, 11. Four consecutive integers always include two odd and two even values,
                // so this branch never takes a row that a run test below would match.
                if (getJi(nums) || getOu(nums)) {
                    // Number j goes in column j + 5, so 1 lands in column 6 and 11 in column 16;
                    // contains compares by value, so the autoboxed j matches an equal entry in
                    // nums.
                    for (int j = 1; j < 12; j++) {
                        if (Arrays.asList(nums).contains(j)) {
                            bitmap = getBitmapHuang(j);
                            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                        } else {
                            // A number absent from the row is drawn as grey text at a raw size of
                            // 21, which getSize does not scale.
                            paint.setColor(Color.parseColor("#CCCCCC"));
                            paint.setFakeBoldText(false);
                            paint.setTextSize(21);
                            canvasUtil.drawText(gridWidth * (j + 5), gridTitleHeight * 4 + gridMainHeight * i, gridWidth * (j + 6), gridTitleHeight * 4 + gridMainHeight * (i + 1), j + "", paint);
                        }
                    }
                } else {
                    // Max minus min equals 4, for example 6, 5, 4, 3, 2, so all balls are red.
                    // This test must precede the four-run tests, because the same row also passes
                    // nums[0] - nums[3] == 3 (6 - 3 = 3), which would turn the 2 blue.
                    if (nums[0] - nums[4] == 4) {
                        for (int j = 1; j < 12; j++) {
                            if (Arrays.asList(nums).contains(j)) {
                                bitmap = getBitmapHong(j);
                                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                            } else {
                                paint.setColor(Color.parseColor("#CCCCCC"));
                                paint.setFakeBoldText(false);
                                paint.setTextSize(21);
                                canvasUtil.drawText(gridWidth * (j + 5), gridTitleHeight * 4 + gridMainHeight * i, gridWidth * (j + 6), gridTitleHeight * 4 + gridMainHeight * (i + 1), j + "", paint);
                            }
                        }
                    } else if (nums[0] - nums[3] == 3) {
                        // The top four values span 3, for example 10, 9, 8, 7, 2: the smallest
                        // value, 2, is drawn blue and the rest red.
                        for (int j = 1; j < 12; j++) {
                            if (Arrays.asList(nums).contains(j)) {
                                if (j == nums[4]) {
                                    bitmap = getBitmapLan(nums[4]);
                                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                                } else {
                                    bitmap = getBitmapHong(j);
                                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                                }
                            } else {
                                paint.setColor(Color.parseColor("#CCCCCC"));
                                paint.setFakeBoldText(false);
                                paint.setTextSize(21);
                                canvasUtil.drawText(gridWidth * (j + 5), gridTitleHeight * 4 + gridMainHeight * i, gridWidth * (j + 6), gridTitleHeight * 4 + gridMainHeight * (i + 1), j + "", paint);
                            }
                        }
                    } else if (nums[1] - nums[4] == 3) {
                        // The bottom four values span 3, for example 9, 6, 5, 4, 3: 9 - 3 = 6 and
                        // 9 - 4 = 5 fail the earlier tests, 6 - 3 = 3 passes, so 9 is blue and the
                        // rest red.
                        for (int j = 1; j < 12; j++) {
                            if (Arrays.asList(nums).contains(j)) {
                                if (j == nums[0]) {
                                    bitmap = getBitmapLan(nums[0]);
                                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                                } else {
                                    bitmap = getBitmapHong(j);
                                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                                }
                            } else {
                                paint.setColor(Color.parseColor("#CCCCCC"));
                                paint.setFakeBoldText(false);
                                paint.setTextSize(21);
                                canvasUtil.drawText(gridWidth * (j + 5), gridTitleHeight * 4 + gridMainHeight * i, gridWidth * (j + 6), gridTitleHeight * 4 + gridMainHeight * (i + 1), j + "", paint);
                            }
                        }
                    } else {
                        // No rule matched, for example 11, 8, 5, 2, 1, so every drawn number is
                        // blue.
                        for (int j = 1; j < 12; j++) {
                            if (Arrays.asList(nums).contains(j)) {
                                bitmap = getBitmapLan(j);
                                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(gridWidth * (j + 5) + 5, gridTitleHeight * 4 + gridMainHeight * i + 5, gridWidth * (j + 6) - 5, gridTitleHeight * 4 + gridMainHeight * (i + 1) - 5), paint);
                            } else {
                                paint.setColor(Color.parseColor("#CCCCCC"));
                                paint.setFakeBoldText(false);
                                paint.setTextSize(21);
                                canvasUtil.drawText(gridWidth * (j + 5), gridTitleHeight * 4 + gridMainHeight * i, gridWidth * (j + 6), gridTitleHeight * 4 + gridMainHeight * (i + 1), j + "", paint);
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the size that super.onMeasure resolved from the parent's specs; the grid is
        // derived from it.
        viewWidth = this.getMeasuredWidth();// 获取宽度
        viewHeight = this.getMeasuredHeight();// 获取高度
        // 17 columns: 1 issue column, 5 draw-order columns and 11 number columns.
        gridWidth = viewWidth / 17;
        // 71 units: two title rows and two header rows of 2 units each (8), plus 21 data rows of 3
        // units each (63). For example, viewHeight 710 gives 10 per unit, 20 px title rows and 30
        // px data rows.
        gridHeight = viewHeight / 71;
        gridMainHeight = gridHeight * 3;
        gridTitleHeight = gridHeight * 2;
        //设置自定义view的宽、高[用setMeasureDiMension 来设置]；
        this.setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Orders values descending: it returns 1 when o1 < o2, so larger values sort first, and
     * returns 0 for equal values.
     */
    private class MyComparator implements Comparator<Integer> {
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
     * Returns false at the first even value, so it is true only when every value is odd; an empty
     * array yields true.
     */
    private boolean getJi(Integer[] nums) {
        for (int num : nums) {
            if (num % 2 == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false at the first value whose remainder is 1, so for positive numbers it is true
     * only when all are even.
     */
    private boolean getOu(Integer[] nums) {
        for (int num : nums) {
            if (num % 2 == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The arithmetic is integer, so it truncates before widening to float. For example,
     * screenWidth 720 and size 25 give 18000 / 1080 = 16. Any result below 10 becomes 11
     * (screenWidth 400 and size 20 give 7, which becomes 11), while exactly 10 stays 10.
     */
    private float getSize(int size) {
        if (screenWidth * size / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * size / 1080;
        }
    }

    /**
     * Clears list, then copies the last 21 entries of the source list in their existing order, so
     * list index 0 is source index size - 21. It is called on every draw, so the source must never
     * hold fewer than 21 entries.
     */
    private void addList() {
        list.clear();
        for (int i = 0; i < 21; i++) {
            list.add(BallManager.getInstance().getGplist().get(BallManager.getInstance().getGplist().size() - 21 + i));
        }
    }

    /**
     * Maps 1–12 to the red ball resources and decodes a fresh bitmap on each call, so every ball
     * cell decodes its own copy on every draw.
     */
    private Bitmap getBitmapHong(int num) {
        int res = 0;
        switch (num) {
            case 1:
                res = R.mipmap.hong1;
                break;
            case 2:
                res = R.mipmap.hong2;
                break;
            case 3:
                res = R.mipmap.hong3;
                break;
            case 4:
                res = R.mipmap.hong4;
                break;
            case 5:
                res = R.mipmap.hong5;
                break;
            case 6:
                res = R.mipmap.hong6;
                break;
            case 7:
                res = R.mipmap.hong7;
                break;
            case 8:
                res = R.mipmap.hong8;
                break;
            case 9:
                res = R.mipmap.hong9;
                break;
            case 10:
                res = R.mipmap.hong10;
                break;
            case 11:
                res = R.mipmap.hong11;
                break;
            case 12:
                res = R.mipmap.hong12;
                break;
        }
        return BitmapFactory.decodeResource(getResources(), res);
    }

    /**
     * Yellow ball variant; onDraw uses it only in the all-odd or all-even branch.
     */
    private Bitmap getBitmapHuang(int num) {
        int res = 0;
        switch (num) {
            case 1:
                res = R.mipmap.huang1;
                break;
            case 2:
                res = R.mipmap.huang2;
                break;
            case 3:
                res = R.mipmap.huang3;
                break;
            case 4:
                res = R.mipmap.huang4;
                break;
            case 5:
                res = R.mipmap.huang5;
                break;
            case 6:
                res = R.mipmap.huang6;
                break;
            case 7:
                res = R.mipmap.huang7;
                break;
            case 8:
                res = R.mipmap.huang8;
                break;
            case 9:
                res = R.mipmap.huang9;
                break;
            case 10:
                res = R.mipmap.huang10;
                break;
            case 11:
                res = R.mipmap.huang11;
                break;
            case 12:
                res = R.mipmap.huang12;
                break;
        }
        return BitmapFactory.decodeResource(getResources(), res);
    }

    /**
     * Blue ball variant; onDraw uses it for the value outside a four-value run and for every ball
     * in rows that match no colour rule.
     */
    private Bitmap getBitmapLan(int num) {
        int res = 0;
        switch (num) {
            case 1:
                res = R.mipmap.lan1;
                break;
            case 2:
                res = R.mipmap.lan2;
                break;
            case 3:
                res = R.mipmap.lan3;
                break;
            case 4:
                res = R.mipmap.lan4;
                break;
            case 5:
                res = R.mipmap.lan5;
                break;
            case 6:
                res = R.mipmap.lan6;
                break;
            case 7:
                res = R.mipmap.lan7;
                break;
            case 8:
                res = R.mipmap.lan8;
                break;
            case 9:
                res = R.mipmap.lan9;
                break;
            case 10:
                res = R.mipmap.lan10;
                break;
            case 11:
                res = R.mipmap.lan11;
                break;
            case 12:
                res = R.mipmap.lan12;
                break;
        }
        return BitmapFactory.decodeResource(getResources(), res);
    }


}
