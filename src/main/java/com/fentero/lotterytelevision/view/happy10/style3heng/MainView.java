/*
 * Draws a lottery results chart as a grid of 60 equal columns with one row per entry of the
 * Happy10 list held by BallManager. onMeasure derives the cell size from the view's width and
 * height and sizes the view to exactly list.size() rows. onDraw paints the backgrounds and grid
 * lines, then fills each row whose first number is nonzero: span and parity highlights, counts,
 * each number placed in the column matching its value, the MJ labels, and tail-digit columns. The
 * helpers getBigNumber, getDanNymber and getWei compute per-row statistics into the shared fields
 * nums, numsWei, listWei and numsCount. onDraw ends by scrolling its parent to the bottom, so the
 * parent must be a ScrollView or the cast fails.
 */
package com.fentero.lotterytelevision.view.happy10.style3heng;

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
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainView extends View {
    /**
     * Fetched once when the view is built; onMeasure uses its size for the view height and onDraw
     * uses it for every row.
     */
    List<BallBeanHappy10.ListBean> list = BallManager.getInstance().getGp_Happy10_list();

    float gridWidth;
    float gridHeight;

    float viewWidth;
    float viewHeight;

    Context context;
    /**
     * Reused for every row: onDraw sorts nums in descending order, while numsWei keeps the draw
     * order and is passed to getWei.
     */
    Integer[] nums = new Integer[8];
    Integer[] numsWei = new Integer[8];
    List<Integer> listWei = new ArrayList<>();
    /**
     * Occurrence count for each tail digit 0 to 9 in the current row, filled by getWei and read by
     * onDraw to choose the digit colour.
     */
    Integer[] numsCount = new Integer[10];
    CanvasUtil canvasUtil;

    /**
     * Resolved when the field is initialised; onDraw reads the display through this activity on
     * every pass.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    int bigNumber = 0;
    int danNumber = 0;

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Holds the default display's height. The 720 and 1080 text-size thresholds below and
        // getSize all compare against this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        canvasUtil = new CanvasUtil(canvas);

        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //=================================== 绘制各个区域的背景色 ===================================
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        // White base covering all rows. The green bands below mark column 0, columns 6 to 25
        // (number grid) and columns 30 to 49 (MJ grid).
        canvas.drawRect(0, 0, viewWidth, gridHeight * list.size(), paint);

        paint.setColor(Color.parseColor("#FFBDEFCA"));
        canvas.drawRect(0, 0, gridWidth, gridHeight * list.size(), paint);
        canvas.drawRect(gridWidth * 6, 0, gridWidth * 26, gridHeight * list.size(), paint);
        canvas.drawRect(gridWidth * 30, 0, gridWidth * 50, gridHeight * list.size(), paint);

        // 绘制分割线
        paint.setColor(Color.parseColor("#CACACA"));
        // 59 lines at x = gridWidth*1 through gridWidth*59 separate the 60 columns; the outer left
        // and right edges are not drawn.
        for (int i = 0; i < 59; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), gridHeight * list.size(), paint);
        }

        for (int i = 0; i < list.size(); i++) {
            paint.setColor(Color.parseColor("#CACACA"));
            // The top border of each row is drawn before the empty-row check, so skipped rows
            // still show their grid line.
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);

            // A first number of 0 marks the row as empty: only the row line is drawn and all the
            // statistics below are skipped.
            if (list.get(i).getNo1() == 0) {
                continue;
            } else {
                nums[0] = list.get(i).getNo1();
                nums[1] = list.get(i).getNo2();
                nums[2] = list.get(i).getNo3();
                nums[3] = list.get(i).getNo4();
                nums[4] = list.get(i).getNo5();
                nums[5] = list.get(i).getNo6();
                nums[6] = list.get(i).getNo7();
                nums[7] = list.get(i).getNo8();

                numsWei[0] = list.get(i).getNo1();
                numsWei[1] = list.get(i).getNo2();
                numsWei[2] = list.get(i).getNo3();
                numsWei[3] = list.get(i).getNo4();
                numsWei[4] = list.get(i).getNo5();
                numsWei[5] = list.get(i).getNo6();
                numsWei[6] = list.get(i).getNo7();
                numsWei[7] = list.get(i).getNo8();

                // Descending sort: nums[0] is the largest number and nums[7] the smallest.
                Arrays.sort(nums, new MyComparator());

                paint.setColor(Color.parseColor("#FFFCFC31"));
                // 绘制跨度
                if ((nums[0] - nums[7]) == 7) {
                    canvas.drawRect(gridWidth * (nums[7] + 5), gridHeight * i, gridWidth * (nums[0] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[0] - nums[6]) == 6) {
                    canvas.drawRect(gridWidth * (nums[6] + 5), gridHeight * i, gridWidth * (nums[0] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[1] - nums[7]) == 6) {
                    canvas.drawRect(gridWidth * (nums[7] + 5), gridHeight * i, gridWidth * (nums[1] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[0] - nums[5]) == 5) {
                    canvas.drawRect(gridWidth * (nums[5] + 5), gridHeight * i, gridWidth * (nums[0] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[1] - nums[6]) == 5) {
                    canvas.drawRect(gridWidth * (nums[6] + 5), gridHeight * i, gridWidth * (nums[1] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[2] - nums[7]) == 5) {
                    canvas.drawRect(gridWidth * (nums[7] + 5), gridHeight * i, gridWidth * (nums[2] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[0] - nums[4]) == 4) {
                    canvas.drawRect(gridWidth * (nums[4] + 5), gridHeight * i, gridWidth * (nums[0] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[1] - nums[5]) == 4) {
                    canvas.drawRect(gridWidth * (nums[5] + 5), gridHeight * i, gridWidth * (nums[1] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[2] - nums[6]) == 4) {
                    canvas.drawRect(gridWidth * (nums[6] + 5), gridHeight * i, gridWidth * (nums[2] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[3] - nums[7]) == 4) {
                    canvas.drawRect(gridWidth * (nums[7] + 5), gridHeight * i, gridWidth * (nums[3] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[0] - nums[3]) == 3) {
                    canvas.drawRect(gridWidth * (nums[3] + 5), gridHeight * i, gridWidth * (nums[0] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[1] - nums[4]) == 3) {
                    canvas.drawRect(gridWidth * (nums[4] + 5), gridHeight * i, gridWidth * (nums[1] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[2] - nums[5]) == 3) {
                    canvas.drawRect(gridWidth * (nums[5] + 5), gridHeight * i, gridWidth * (nums[2] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[3] - nums[6]) == 3) {
                    canvas.drawRect(gridWidth * (nums[6] + 5), gridHeight * i, gridWidth * (nums[3] + 6), gridHeight * (i + 1), paint);
                }
                if ((nums[4] - nums[7]) == 3) {
                    canvas.drawRect(gridWidth * (nums[7] + 5), gridHeight * i, gridWidth * (nums[4] + 6), gridHeight * (i + 1), paint);
                }

                //绘制平衡线
                int ou = 0;//偶
                int ji = 0;//奇
                // Counts even and odd values among the eight numbers; paint is still yellow here,
                // so an all-even or all-odd row fills the whole number grid, columns 6 to 25.
                for (int j = 0; j < nums.length; j++) {
                    if (nums[j] % 2 == 0) {
                        ou = ou + 1;
                    } else {
                        ji = ji + 1;
                    }
                }
                // 全偶或全奇时高亮整行号码区
                if (ou == 8 || ji == 8) {
                    canvas.drawRect(gridWidth * 6, gridHeight * i, gridWidth * 26, gridHeight * (i + 1), paint);
                }

                paint.setColor(Color.parseColor("#202020"));
                // 绘制期号
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Letter spacing is only available from API 21, so older devices keep the
                    // default spacing.
                    paint.setLetterSpacing(-0.15f);
                }
                // getSize scales 36 by the stored display height relative to 1080.
                paint.setTextSize(getSize(36));
                // Shows only the last two characters of the issue number; an issue string shorter
                // than two characters would make substring throw.
                canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1), list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);
                paint.setColor(Color.BLUE);
                // Both counts are order-independent, so passing the sorted array gives the same
                // result as draw order.
                canvasUtil.drawText(gridWidth * 1, gridHeight * i, gridWidth * 2, gridHeight * (i + 1), getBigNumber(nums), paint);
                canvasUtil.drawText(gridWidth * 2, gridHeight * i, gridWidth * 3, gridHeight * (i + 1), getDanNymber(nums), paint);

                paint.setColor(Color.parseColor("#C62700"));
                canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), list.get(i).getNo1() + "", paint);
                canvasUtil.drawText(gridWidth * 4, gridHeight * i, gridWidth * 5, gridHeight * (i + 1), list.get(i).getNo2() + "", paint);
                canvasUtil.drawText(gridWidth * 5, gridHeight * i, gridWidth * 6, gridHeight * (i + 1), list.get(i).getNo3() + "", paint);

                // Text size for the numbers is picked from three bands of the stored display
                // height.
                if (screenWidth <= 720) {
                    paint.setTextSize(18);
                } else if (screenWidth > 1080) {
                    paint.setTextSize(45);
                } else {
                    paint.setTextSize(30);
                }
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setFakeBoldText(true);
                // Each number is drawn in column value+5, so 1 lands in column 6 and 20 in column
                // 25, inside the green band. The first three numbers are drawn in red and the
                // other five in dark grey.
                canvasUtil.drawText(gridWidth * (list.get(i).getNo1() + 5), gridHeight * i, gridWidth * (list.get(i).getNo1() + 6), gridHeight * (i + 1), list.get(i).getNo1() + "", paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo2() + 5), gridHeight * i, gridWidth * (list.get(i).getNo2() + 6), gridHeight * (i + 1), list.get(i).getNo2() + "", paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo3() + 5), gridHeight * i, gridWidth * (list.get(i).getNo3() + 6), gridHeight * (i + 1), list.get(i).getNo3() + "", paint);

                paint.setColor(Color.parseColor("#202020"));
                canvasUtil.drawText(gridWidth * (list.get(i).getNo4() + 5), gridHeight * i, gridWidth * (list.get(i).getNo4() + 6), gridHeight * (i + 1), list.get(i).getNo4() + "", paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo5() + 5), gridHeight * i, gridWidth * (list.get(i).getNo5() + 6), gridHeight * (i + 1), list.get(i).getNo5() + "", paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo6() + 5), gridHeight * i, gridWidth * (list.get(i).getNo6() + 6), gridHeight * (i + 1), list.get(i).getNo6() + "", paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo7() + 5), gridHeight * i, gridWidth * (list.get(i).getNo7() + 6), gridHeight * (i + 1), list.get(i).getNo7() + "", paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo8() + 5), gridHeight * i, gridWidth * (list.get(i).getNo8() + 6), gridHeight * (i + 1), list.get(i).getNo8() + "", paint);

                paint.setTypeface(Typeface.DEFAULT);
                paint.setFakeBoldText(false);

                // 绘制与上一期重复的号码个数
                paint.setColor(Color.BLUE);
                // Counts how many of the previous row's eight numbers also appear in this row.
                int value = 0;
                List<Integer> list1 = new ArrayList<Integer>();
                list1.add(list.get(i).getNo1());
                list1.add(list.get(i).getNo2());
                list1.add(list.get(i).getNo3());
                list1.add(list.get(i).getNo4());
                list1.add(list.get(i).getNo5());
                list1.add(list.get(i).getNo6());
                list1.add(list.get(i).getNo7());
                list1.add(list.get(i).getNo8());
                // The first and last rows skip the comparison, so their count stays 0.
                if (!((i == 0) || (i >= list.size() - 1))) {
                    if (list1.contains(list.get(i - 1).getNo1())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo2())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo3())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo4())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo5())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo6())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo7())) {
                        value += 1;
                    }
                    if (list1.contains(list.get(i - 1).getNo8())) {
                        value += 1;
                    }
                }

                // The repeat count goes in column 26, just right of the number grid.
                canvasUtil.drawText(gridWidth * 26, gridHeight * i, gridWidth * 27, gridHeight * (i + 1), value + "", paint);
                //=====================开始画 麻将数字================================

                //设置字体大小

                if (screenWidth <= 720) {
                    paint.setTextSize(15);
                } else if (screenWidth > 1080) {
                    paint.setTextSize(36);
                } else {
                    paint.setTextSize(24);
                }

                paint.setColor(Color.parseColor("#C62700"));
                // The first three MJ labels are written as text in columns 27 to 29.
                canvasUtil.drawText(gridWidth * 27, gridHeight * i, gridWidth * 28, gridHeight * (i + 1), list.get(i).getNo1MJ(), paint);
                canvasUtil.drawText(gridWidth * 28, gridHeight * i, gridWidth * 29, gridHeight * (i + 1), list.get(i).getNo2MJ(), paint);
                canvasUtil.drawText(gridWidth * 29, gridHeight * i, gridWidth * 30, gridHeight * (i + 1), list.get(i).getNo3MJ(), paint);

                paint.setColor(Color.parseColor("#C62700"));
                if (screenWidth <= 720) {
                    paint.setTextSize(18);
                } else if (screenWidth > 1080) {
                    paint.setTextSize(42);
                } else {
                    paint.setTextSize(30);
                }
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setFakeBoldText(true);
                // MJ labels are placed by code in column code+29, so code 1 lands in column 30, at
                // the start of the second green band.
                canvasUtil.drawText(gridWidth * (list.get(i).getNo1MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo1MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo1MJ(), paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo2MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo2MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo2MJ(), paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo3MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo3MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo3MJ(), paint);

                paint.setColor(Color.parseColor("#202020"));
                canvasUtil.drawText(gridWidth * (list.get(i).getNo4MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo4MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo4MJ(), paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo5MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo5MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo5MJ(), paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo6MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo6MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo6MJ(), paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo7MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo7MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo7MJ(), paint);
                canvasUtil.drawText(gridWidth * (list.get(i).getNo8MjCode() + 29), gridHeight * i, gridWidth * (list.get(i).getNo8MjCode() + 30), gridHeight * (i + 1), list.get(i).getNo8MJ(), paint);


                //配色相关
                listWei = getWei(numsWei);
                if (screenWidth <= 720) {
                    paint.setTextSize(15);
                } else if (screenWidth > 1080) {
                    paint.setTextSize(45);
                } else {
                    paint.setTextSize(31);
                }
                // Each tail digit d is drawn in column 50+d, i.e. columns 50 to 59. It is dark
                // grey when the digit occurs once in the row and red when it repeats; a repeated
                // digit is drawn again at the same spot.
                for (int m = 0; m < listWei.size(); m++) {
                    if (numsCount[listWei.get(m)] == 1) {
                        paint.setColor(Color.parseColor("#202020"));
                    } else {
                        paint.setColor(Color.parseColor("#C62700"));
                    }
                    canvasUtil.drawText(gridWidth * (50 + listWei.get(m)), gridHeight * i, gridWidth * (51 + listWei.get(m)), gridHeight * (i + 1), String.valueOf(listWei.get(m)), paint);
                }
                // Resets bold so the next row starts with the default typeface.
                paint.setTypeface(Typeface.DEFAULT);
                paint.setFakeBoldText(false);
            }

        }

        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the measured width, but the height comes from the height spec,
        // which is then split into 25 rows.
        viewWidth = getMeasuredWidth();
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        gridWidth = viewWidth / 60;
        gridHeight = viewHeight / 25f;

        // The view height becomes list.size() rows instead of the spec height. Example: a spec
        // height of 1000 gives gridHeight 40, and 40 entries give a 1600-pixel view that the
        // parent ScrollView can scroll through.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * list.size()));
    }


    private String getBigNumber(Integer[] nums) {
        // The field is reset on each call, so the result counts only values above 10 in the given
        // row. Example: 3,11,12,20 and four values of 10 or less give "3".
        bigNumber = 0;
        for (int i = 0; i < nums.length; i++) {
            if (nums[i] > 10) {
                bigNumber = bigNumber + 1;
            }
        }
        return bigNumber + "";
    }

    private String getDanNymber(Integer[] nums) {
        // Counts values where n % 2 == 1 and returns the count as a string. A negative value would
        // give a remainder of -1 and would not be counted.
        danNumber = 0;
        for (int i = 0; i < nums.length; i++) {
            if (nums[i] % 2 == 1) {
                danNumber = danNumber + 1;
            }
        }
        return danNumber + "";
    }


    //清洗下数据 统计尾数
    private List<Integer> getWei(Integer[] nums) {
        // 尾数数字计数
        for (int m = 0; m < 10; m++) {
            // The counts and listWei must be cleared first because both fields carry the previous
            // row's results.
            numsCount[m] = 0;
        }

        listWei.clear();

        for (int m = 0; m < nums.length; m++) {
            // The tail digit is the value's last digit: 20 gives 0, 10 to 19 give n-10 (17 gives
            // 7), and values below 10 are kept as they are. Values outside 0 to 20 would index
            // past numsCount and throw.
            if (nums[m] >= 10) {
                if (nums[m] == 20) {
                    numsCount[nums[m] - 20] = numsCount[nums[m] - 20] + 1;
                    listWei.add(nums[m] - 20);
                } else {
                    numsCount[nums[m] - 10] = numsCount[nums[m] - 10] + 1;
                    listWei.add(nums[m] - 10);
                }
            } else {
                listWei.add(nums[m]);
                numsCount[nums[m]] = numsCount[nums[m]] + 1;
            }
        }
        // Entries follow the input order, one per number, so a repeated tail digit appears more
        // than once.
        return listWei;
    }


    private float getSize(int size) {
        // Integer arithmetic truncates before conversion to float. Example: 36 with a stored
        // height of 720 gives 36*720/1080 = 24, and with 1080 it gives 36. Any result below 10 is
        // replaced by 11.
        float i = (size * screenWidth / 1080);
        return i < 10 ? 11 : (size * screenWidth / 1080);
    }

    /**
     * Orders larger values first, so Arrays.sort produces descending order.
     */
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1 < o2) {
                return 1;
            } else if (o1 > o2) {
                return -1;
            }
            return 0;
        }
    }
}
