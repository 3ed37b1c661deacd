/*
 * Draws a trend table of draw results as a custom View, with one row per entry of the list from
 * BallManager across 27 equal columns. The columns hold the issue's last two characters, the first
 * three drawn numbers, twenty per-number columns, a repeat count against the row above, and counts
 * of numbers above ten and of odd numbers. onMeasure sizes the view from its width and the list
 * length. onDraw first calls setUp to read the skin and display mode from the hosting
 * TrendActivity, then paints backgrounds, run highlights, grid lines and text in that order so
 * later layers sit on top. getNumber, getSize and the two count helpers format cell text, and
 * after drawing the view scrolls its MyScrollView parent to the bottom.
 */
package com.fentero.lotterytelevision.view.happy10.style2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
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
import com.fentero.lotterytelevision.view.MyScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must have a TrendActivity as its context and a MyScrollView as its direct parent, because setUp
 * and the end of onDraw cast to both.
 */
public class MainView extends View {
    Context context;
    /**
     * Captured once when the view is built, so measuring and drawing share this list reference;
     * its size sets the row count and the view height.
     */
    List<BallBeanHappy10.ListBean> list = BallManager.getInstance().getGp_Happy10_list();

    float viewWidth;
    float viewHeight;
    float gridWidth;//格子的宽
    float gridHeight;//格子的高
    int column = 27;//总共列数
    /**
     * Despite its name, onDraw fills it from the display height of HomePageActivity's window;
     * getSize scales text against it, so it must be set before any getSize call.
     */
    int screenWidth;
    CanvasUtil canvasUtil;
    String cellText = "";
    /**
     * Chosen in setUp from colorSkin and supplies every color that is not plain red.
     */
    ColorManager color;
    int colorSkin = 1;
    /**
     * Scratch array for one row's eight numbers, sorted largest first for the run checks and the
     * miss columns.
     */
    Integer[] nums = new Integer[8];
    /**
     * Holds one row's eight numbers in their drawn order for the plain layout, so that positions 1
     * to 3 can be colored red.
     */
    Integer[] nums1 = new Integer[8];
    /**
     * Looked up when the view is constructed, so HomePageActivity must already be registered with
     * ActivityManager by then.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Boolean missing = true;//是否显示遗漏
    /**
     * Key k counts the drawn rows since number k+1 last appeared; zero means it appears in the
     * current row.
     */
    Map<Integer, Integer> map = new HashMap<>();
    /**
     * num3[k] holds k+1 when that number is in the current row, otherwise 0.
     */
    Integer[] num3 = new Integer[20];

    public MainView(Context context) {
        // The context is kept because setUp casts it to TrendActivity and onDraw loads fonts from
        // its assets.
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
        // Runs on every draw, so a skin or mode change in the activity shows after the next
        // invalidate; color must be set before the first paint color below.
        setUp();
        // Fonts are reloaded from assets on each draw: typeface2 for columns 1 to 3, typeface1 for
        // hit numbers and the right-hand counts, and typeface for miss counts.
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/shuangseqiublod.ttf");
        Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/jiangliaoblod.ttf");
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/miss.ttf");
        canvasUtil = new CanvasUtil(canvas);
        // Miss counts restart from zero on every draw, because the text pass below accumulates
        // them row by row.
        for (int i = 0; i < 20; i++) {
            map.put(i, 0);
        }
        for (int i = 0; i < 20; i++) {
            num3[i] = 0;
        }
        // Must come before any getSize call, because getSize returns its result from this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);
        paint.setAntiAlias(true);
        //最底色
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        // Alternating bands: columns 0, 4 to 23 and 25 get the second background, while columns 1
        // to 3, 24 and 26 keep the base color.
        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, gridWidth, viewHeight, paint);
        canvas.drawRect(4 * gridWidth, 0, 24 * gridWidth, viewHeight, paint);
        canvas.drawRect(25 * gridWidth, 0, 26 * gridWidth, viewHeight, paint);
        //循环多少条
        for (int i = 0; i < list.size(); i++) {
            // Rows whose first number is 0 are skipped here and in the text pass, so they get no
            // highlight and no text, and they do not advance the miss counts.
            if (list.get(i).getNo1() != 0) {
                nums[0] = list.get(i).getNo1();
                nums[1] = list.get(i).getNo2();
                nums[2] = list.get(i).getNo3();
                nums[3] = list.get(i).getNo4();
                nums[4] = list.get(i).getNo5();
                nums[5] = list.get(i).getNo6();
                nums[6] = list.get(i).getNo7();
                nums[7] = list.get(i).getNo8();
                Arrays.sort(nums, new MyComparator());
                paint.setColor(color.getLianMaBg());
                // With distinct values, all eight numbers form one run only when the largest minus
                // the smallest is exactly 7.
                if (nums[0] - nums[7] == 7) {
                    canvas.drawRect((nums[7] + 3) * gridWidth, i * gridHeight, (nums[0] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[0] - nums[6] == 6) {
                    canvas.drawRect((nums[6] + 3) * gridWidth, i * gridHeight, (nums[0] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[1] - nums[7] == 6) {
                    canvas.drawRect((nums[7] + 3) * gridWidth, i * gridHeight, (nums[1] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[0] - nums[5] == 5) {
                    canvas.drawRect((nums[5] + 3) * gridWidth, i * gridHeight, (nums[0] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[1] - nums[6] == 5) {
                    canvas.drawRect((nums[6] + 3) * gridWidth, i * gridHeight, (nums[1] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[2] - nums[7] == 5) {
                    canvas.drawRect((nums[7] + 3) * gridWidth, i * gridHeight, (nums[2] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[0] - nums[4] == 4) {
                    canvas.drawRect((nums[4] + 3) * gridWidth, i * gridHeight, (nums[0] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[1] - nums[5] == 4) {
                    canvas.drawRect((nums[5] + 3) * gridWidth, i * gridHeight, (nums[1] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[2] - nums[6] == 4) {
                    canvas.drawRect((nums[6] + 3) * gridWidth, i * gridHeight, (nums[2] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[3] - nums[7] == 4) {
                    canvas.drawRect((nums[7] + 3) * gridWidth, i * gridHeight, (nums[3] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[0] - nums[3] == 3) {
                    canvas.drawRect((nums[3] + 3) * gridWidth, i * gridHeight, (nums[0] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[1] - nums[4] == 3) {
                    canvas.drawRect((nums[4] + 3) * gridWidth, i * gridHeight, (nums[1] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[2] - nums[5] == 3) {
                    canvas.drawRect((nums[5] + 3) * gridWidth, i * gridHeight, (nums[2] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[3] - nums[6] == 3) {
                    canvas.drawRect((nums[6] + 3) * gridWidth, i * gridHeight, (nums[3] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[4] - nums[7] == 3) {
                    canvas.drawRect((nums[7] + 3) * gridWidth, i * gridHeight, (nums[4] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[0] - nums[2] == 2) {
                    canvas.drawRect((nums[2] + 3) * gridWidth, i * gridHeight, (nums[0] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[1] - nums[3] == 2) {
                    canvas.drawRect((nums[3] + 3) * gridWidth, i * gridHeight, (nums[1] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[2] - nums[4] == 2) {
                    canvas.drawRect((nums[4] + 3) * gridWidth, i * gridHeight, (nums[2] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                // Example: sorted nums[3]=6, nums[4]=5 and nums[5]=4 match this check and fill x
                // from 7 to 10 grid widths, the columns of 4, 5 and 6.
                if (nums[3] - nums[5] == 2) {
                    canvas.drawRect((nums[5] + 3) * gridWidth, i * gridHeight, (nums[3] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[4] - nums[6] == 2) {
                    canvas.drawRect((nums[6] + 3) * gridWidth, i * gridHeight, (nums[4] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
                if (nums[5] - nums[7] == 2) {
                    canvas.drawRect((nums[7] + 3) * gridWidth, i * gridHeight, (nums[5] + 4) * gridWidth, (i + 1) * gridHeight, paint);
                }
            }
        }
        // Thin lines come first: one horizontal at each row top and one vertical at each column's
        // left edge; this loop does not draw the right edge at 27 grid widths.
        paint.setColor(color.getfBHengX());
        for (int i = 0; i < list.size(); i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        for (int i = 0; i < column; i++) {
            canvas.drawLine(i * gridWidth, 0, i * gridWidth, viewHeight, paint);
        }
        // Section lines in the stronger color mark the issue column, the block of the first three
        // numbers, the four groups of five numbers starting at 4, 9, 14 and 19, and the start of
        // the right-hand counts at 24.
        paint.setColor(color.getfBShuX());
        //分区竖线
        canvas.drawLine(1 * gridWidth, 0, 1 * gridWidth, viewHeight, paint);
        canvas.drawLine(4 * gridWidth, 0, 4 * gridWidth, viewHeight, paint);
        // Nine grid widths, the boundary between the columns of numbers 5 and 6.
        canvas.drawLine(5 * gridWidth + 4 * gridWidth, 0, 5 * gridWidth + 4 * gridWidth, viewHeight, paint);
        canvas.drawLine(14 * gridWidth, 0, 14 * gridWidth, viewHeight, paint);
        canvas.drawLine(19 * gridWidth, 0, 19 * gridWidth, viewHeight, paint);
        canvas.drawLine(24 * gridWidth, 0, 24 * gridWidth, viewHeight, paint);

        //绘制横线
        for (int i = 0; i < list.size(); i++) {
            // Every 20th row, starting at row 0, gets a stronger top line; the other rows redraw
            // the thin line from the first pass.
            if (i % 20 == 0) {
                paint.setColor(color.getfBShuX());
            } else {
                paint.setColor(color.getfBHengX());
            }
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        //循环多少条+文字
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNo1() != 0) {
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(color.getqHTv());
                paint.setTextSize(getSize(30));
                // Only the last two characters of the issue number are shown, so that string must
                // be at least two characters long.
                canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                        list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);
                nums[0] = list.get(i).getNo1();
                nums[1] = list.get(i).getNo2();
                nums[2] = list.get(i).getNo3();
                nums[3] = list.get(i).getNo4();
                nums[4] = list.get(i).getNo5();
                nums[5] = list.get(i).getNo6();
                nums[6] = list.get(i).getNo7();
                nums[7] = list.get(i).getNo8();
                Arrays.sort(nums, new MyComparator());
                paint.setTypeface(typeface2);
                //开奖数字
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(38));
                int no1 = list.get(i).getNo1();
                // Columns 1 to 3 show no1, no2 and no3 in drawn order, not sorted, each as one
                // character through getNumber; for example, 12 is shown as C.
                canvasUtil.drawText(1 * gridWidth, i * gridHeight, 2 * gridWidth, (i + 1) * gridHeight, getNumber(no1 + ""), paint);
                int no2 = list.get(i).getNo2();
                canvasUtil.drawText(2 * gridWidth, i * gridHeight, 3 * gridWidth, (i + 1) * gridHeight, getNumber(no2 + ""), paint);
                int no3 = list.get(i).getNo3();
                canvasUtil.drawText(3 * gridWidth, i * gridHeight, 4 * gridWidth, (i + 1) * gridHeight, getNumber(no3 + ""), paint);
                // Counts how many of the previous row's numbers reappear in this row; it is drawn
                // in column 24 only for rows between the first and the last.
                int count1 = 0;

                // When true, each of the twenty columns shows either the hit number or its current
                // miss count; when false, only the eight hit numbers are drawn and the other cells
                // stay blank.
                if (missing) {
                    // For j from 1 to 20, a hit resets the count for j and records j in num3, and
                    // a miss adds one to the count carried over from the previous drawn row.
                    // Example: number 5 missed in rows 0 and 1 and hit in row 2 shows 1, 2 and
                    // then 5 in column 8.
                    for (int j = 1; j < 21; j++) {
                        if (j == nums[0]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[0];
                        } else if (j == nums[1]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[1];
                        } else if (j == nums[2]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[2];
                        } else if (j == nums[3]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[3];
                        } else if (j == nums[4]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[4];
                        } else if (j == nums[5]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[5];
                        } else if (j == nums[6]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[6];
                        } else if (j == nums[7]) {
                            map.put(j - 1, 0);
                            num3[j - 1] = nums[7];
                        } else {
                            map.put(j - 1, map.get(j - 1) + 1);
                            num3[j - 1] = 0;
                        }
                    }
                    //遗漏值。20位
                    for (int k = 0; k < 20; k++) {
                        // Hit cells use the large font and turn red when the number is one of no1,
                        // no2 or no3, matching the red entries in columns 1 to 3.
                        if (map.get(k) == 0) {
                            cellText = getNumber(num3[k] + "");
                            paint.setTextSize(getSize(38));
                            paint.setTypeface(typeface1);
                            if (num3[k] == list.get(i).getNo1() || num3[k] == list.get(i).getNo2() || num3[k] == list.get(i).getNo3()) {
                                paint.setColor(Color.RED);
                            } else {
                                paint.setColor(color.getfBTvBai());
                            }
                        } else {
                            // Miss cells show the count as small text in the miss font and color.
                            cellText = String.valueOf(map.get(k));
                            paint.setTypeface(typeface);
                            paint.setColor(color.getMiss());
                            paint.setTextSize(getSize(12));
                        }
                        // Column 4+k holds number k+1, so k=0 lands in column 4 and k=19 in column
                        // 23.
                        canvasUtil.drawText((4 + k) * gridWidth, i * gridHeight, (5 + k) * gridWidth, (i + 1) * gridHeight, cellText + "", paint);
                    }

                } else {
                    // Kept unsorted so that index 0 to 2 means positions no1 to no3 when choosing
                    // red below.
                    nums1[0] = list.get(i).getNo1();
                    nums1[1] = list.get(i).getNo2();
                    nums1[2] = list.get(i).getNo3();
                    nums1[3] = list.get(i).getNo4();
                    nums1[4] = list.get(i).getNo5();
                    nums1[5] = list.get(i).getNo6();
                    nums1[6] = list.get(i).getNo7();
                    nums1[7] = list.get(i).getNo8();
                    paint.setTextSize(getSize(38));
                    paint.setTypeface(typeface1);
                    // Positions 0 to 2 are red and the other five use fBTvBai; each number n is
                    // drawn in column 3+n, as in the miss layout.
                    for (int j = 0; j < 8; j++) {
                        if (j < 3) {
                            paint.setColor(Color.RED);
                        } else {
                            paint.setColor(color.getfBTvBai());
                        }
                        canvasUtil.drawText((3 + nums1[j]) * gridWidth, i * gridHeight, (4 + nums1[j]) * gridWidth, (i + 1) * gridHeight, getNumber(nums1[j] + ""), paint);
                    }

                }
                //右侧文字
                paint.setTextSize(getSize(38));
                // This paint setup is shared by the three right-hand columns: the repeat count,
                // countAboveTen and countOdd.
                paint.setColor(color.gethZTv());
                paint.setTypeface(typeface1);
                // The current row's eight numbers go in a list so that contains can test each
                // number of the previous row against them.
                List<Integer> nums2 = new ArrayList<>();
                nums2.add(list.get(i).getNo1());
                nums2.add(list.get(i).getNo2());
                nums2.add(list.get(i).getNo3());
                nums2.add(list.get(i).getNo4());
                nums2.add(list.get(i).getNo5());
                nums2.add(list.get(i).getNo6());
                nums2.add(list.get(i).getNo7());
                nums2.add(list.get(i).getNo8());
                //重号
                if (i == 0 || i >= list.size() - 1) {
                } else {
                    //从零开始
                    if (nums2.contains(list.get(i - 1).getNo1())) {
                        // Reached only for rows other than the first and last: the first has no
                        // row above, and the last row's column 24 is left blank. Example: if the
                        // previous row shares 3 and 17 with this row, the count is 2.
                        count1 += 1;
                    }
                    if (nums2.contains(list.get(i - 1).getNo2())) {
                        count1 += 1;
                    }
                    if (nums2.contains(list.get(i - 1).getNo3())) {
                        count1 += 1;
                    }
                    if (nums2.contains(list.get(i - 1).getNo4())) {
                        count1 += 1;
                    }if (nums2.contains(list.get(i - 1).getNo5())) {
                        count1 += 1;
                    }if (nums2.contains(list.get(i - 1).getNo6())) {
                        count1 += 1;
                    }if (nums2.contains(list.get(i - 1).getNo7())) {
                        count1 += 1;
                    }if (nums2.contains(list.get(i - 1).getNo8())) {
                        count1 += 1;
                    }
                    // The repeat count goes in column 24.
                    canvasUtil.drawText(24 * gridWidth, i * gridHeight, 25 * gridWidth, (i + 1) * gridHeight, count1 + "", paint);
                }
                //大小
                canvasUtil.drawText(25 * gridWidth, i * gridHeight, 26 * gridWidth, (i + 1) * gridHeight, countAboveTen(list.get(i)), paint);
                //奇偶
                canvasUtil.drawText(26 * gridWidth, i * gridHeight, 27 * gridWidth, (i + 1) * gridHeight, countOdd(list.get(i)), paint);
            }
        }
        //通知父控件更改scrollView位置
        (((MyScrollView) getParent())).fullScroll(View.FOCUS_DOWN);
        // After fullScroll keeps the bottom rows in sight, the parent is made focusable only while
        // ScrollViewFocus holds 1; both casts require the parent to be that scroll type.
        if (ScrollViewFocus.getInstance().getNumber() == 1) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }

    }

    /**
     * Counts the row's numbers strictly greater than 10, so 10 itself does not count; the result
     * is text for column 25. Example: 3, 8, 10, 11, 15, 16, 19 and 20 give 5.
     */
    private String countAboveTen(BallBeanHappy10.ListBean bean) {
        int count = 0;
        if (bean.getNo1() > 10) {
            count++;
        }
        if (bean.getNo2() > 10) {
            count++;
        }
        if (bean.getNo3() > 10) {
            count++;
        }
        if (bean.getNo4() > 10) {
            count++;
        }
        if (bean.getNo5() > 10) {
            count++;
        }
        if (bean.getNo6() > 10) {
            count++;
        }
        if (bean.getNo7() > 10) {
            count++;
        }
        if (bean.getNo8() > 10) {
            count++;
        }
        return count + "";
    }

    /**
     * Counts the odd numbers among the eight and returns the result as text for column 26.
     * Example: 3, 8, 10, 11, 15, 16, 19 and 20 give 4, from 3, 11, 15 and 19.
     */
    private String countOdd(BallBeanHappy10.ListBean bean) {
        int count = 0;
        if (bean.getNo1() % 2 != 0) {
            count++;
        }
        if (bean.getNo2() % 2 != 0) {
            count++;
        }
        if (bean.getNo3() % 2 != 0) {
            count++;
        }
        if (bean.getNo4() % 2 != 0) {
            count++;
        }
        if (bean.getNo5() % 2 != 0) {
            count++;
        }
        if (bean.getNo6() % 2 != 0) {
            count++;
        }
        if (bean.getNo7() % 2 != 0) {
            count++;
        }
        if (bean.getNo8() % 2 != 0) {
            count++;
        }

        return count + "";
    }

    /**
     * Height follows width: each column is width/27 and each row is width/30. For a 1920-pixel
     * width, columns are about 71.1 pixels and rows 64, and 30 rows give a height of 1920.
     * heightMeasureSpec is overridden, so the view grows to fit all rows inside its scroll parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 30;//列表表格的宽长
        // An empty list gives a height of zero.
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Reads the mode and skin from the hosting activity, so the context must be a TrendActivity. A
     * continueMiss of 1 turns on miss counts, and skins 1 to 5 each pick a ColorManager singleton.
     * Any other value leaves color unchanged, which is null until some case has matched.
     */
    private void setUp() {
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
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

    /**
     * Maps the strings "10" to "35" to the letters A to Z, so every number from 1 to 35 renders as
     * one character; for example, "12" gives "C". "1" to "9" and any other string are returned
     * unchanged.
     */
    private String getNumber(String number) {
        String resultStr;
        switch (number) {
            case "1":
                resultStr = "1";
                break;
            case "2":
                resultStr = "2";
                break;
            case "3":
                resultStr = "3";
                break;
            case "4":
                resultStr = "4";
                break;
            case "5":
                resultStr = "5";
                break;
            case "6":
                resultStr = "6";
                break;
            case "7":
                resultStr = "7";
                break;
            case "8":
                resultStr = "8";
                break;
            case "9":
                resultStr = "9";
                break;
            case "10":
                resultStr = "A";
                break;
            case "11":
                resultStr = "B";
                break;
            case "12":
                resultStr = "C";
                break;
            case "13":
                resultStr = "D";
                break;
            case "14":
                resultStr = "E";
                break;
            case "15":
                resultStr = "F";
                break;
            case "16":
                resultStr = "G";
                break;
            case "17":
                resultStr = "H";
                break;
            case "18":
                resultStr = "I";
                break;
            case "19":
                resultStr = "J";
                break;
            case "20":
                resultStr = "K";
                break;
            case "21":
                resultStr = "L";
                break;
            case "22":
                resultStr = "M";
                break;
            case "23":
                resultStr = "N";
                break;
            case "24":
                resultStr = "O";
                break;
            case "25":
                resultStr = "P";
                break;
            case "26":
                resultStr = "Q";
                break;
            case "27":
                resultStr = "R";
                break;
            case "28":
                resultStr = "S";
                break;
            case "29":
                resultStr = "T";
                break;
            case "30":
                resultStr = "U";
                break;
            case "31":
                resultStr = "V";
                break;
            case "32":
                resultStr = "W";
                break;
            case "33":
                resultStr = "X";
                break;
            case "34":
                resultStr = "Y";
                break;
            case "35":
                resultStr = "Z";
                break;
            default:
                resultStr = number;
                break;
        }
        return resultStr;
    }

    /**
     * Scales a base size against a 1080-pixel reference using integer division; for example, a
     * height of 720 with size 38 gives 25. A result below 10 is replaced by 11, while 10 itself is
     * returned as is.
     */
    private float getSize(int size) {
        //最小11sp
        return (screenWidth * size) / 1080 < 10 ? 11 : (screenWidth * size) / 1080;
    }

    /**
     * Sorts largest first, so after Arrays.sort nums[0] is the largest value and nums[7] the
     * smallest, which the run checks in onDraw rely on.
     */
    class MyComparator implements Comparator<Integer> {

        /**
         * @return number = 0:o1=o2 number > 0:o1<o2 number < 0:o1>o2 使得集合的结果顺序为:
         * 从大到小
         */

        @Override
        public int compare(Integer o1, Integer o2) {
            // Compares by value instead of subtracting, so extreme int values cannot overflow the
            // result.
            if (o1 < o2)
                return 1;
            else if (o1 > o2)
                return -1;
            else
                return 0;
        }
    }

}
