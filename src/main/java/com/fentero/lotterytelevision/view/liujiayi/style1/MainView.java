/*
 * Draws a scrollable trend table with one row per draw. Each row shows the last three characters
 * of the issue number, the six numbers and the seventh value as drawn, and a ten-column spread of
 * the digits 0 to 9. It also shows odd:even and big:small ratios, and a twelve-column spread for
 * the seventh value mapped through getInt. onMeasure fixes a 69-unit column grid and a height of
 * one row per list entry. Each onDraw first calls setUp for the skin and mode from the hosting
 * TrendActivity and init to clear the miss counters, then paints backgrounds, grid lines and the
 * linking polyline, then the text. In miss mode the counters in map1 and map2 carry from row to
 * row top-down, so a cell shows how many drawn rows have passed since that value last appeared.
 */
package com.fentero.lotterytelevision.view.liujiayi.style1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;
import com.fentero.lotterytelevision.view.MyScrollView;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainView extends View {
    /**
     * Taken from the BallManager singleton when the view is built; rows are drawn in list order,
     * top to bottom.
     */
    List<BallBeanLiujiayi.ListBean> list = BallManager.getInstance().getLiujiayi_list();


    float gridWidth;       //每个小格的宽度 = 模板宽度/格子数
    float gridHeight;      //每个小格的高度
    float viewWidth;
    float viewHeight;

    /**
     * Values 1 to 5 pick a colour manager in setUp; it is read from the activity again on every
     * draw.
     */
    int colorSkin = 1;
    String jiouRatio = "";
    String daxiaoRatio;
    int oddCount = 0;
    int evenCount = 0;
    int bigCount = 0;
    int smallCount = 0;

    int sameCount = 0;      // 用于统计开出的号码的相同个数
    /**
     * Per digit 0 to 9: in miss mode, the number of drawn rows since the digit last appeared, or 0
     * on a row where it appears; init clears it on each draw.
     */
    Map<Integer, Integer> map1 = new HashMap<>();
    /**
     * Same counters for the twelve mapped values, keyed by value minus one.
     */
    Map<Integer, Integer> map2 = new HashMap<>();
    /**
     * Value to draw in each digit column for the current row: the digit itself when hit, else 0.
     */
    Integer[] num1 = new Integer[10];
    Integer[] num2 = new Integer[12];

    /**
     * The current row's six numbers, sorted largest first by MyComparator.
     */
    Integer[] nums = new Integer[6];
    /**
     * True selects miss-count mode; setUp sets it from continueMiss == 1.
     */
    Boolean missing = true;
    String text = "";
    /**
     * Last value returned by getInt, kept between calls.
     */
    int sxInt = 0;

    CanvasUtil canvasUtil;
    Context context;
    ColorManager color;

    /**
     * Looked up once at construction and used only to read the display size in onDraw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Set in onDraw to the default display's height; getSize scales all text from it.
     */
    int screenWidth;

    //构造器
    public MainView(Context context) {
        super(context);
        // Kept for setUp, which casts it to TrendActivity.
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // setUp must run before any colour is read because it picks color; init must run before
        // the row loops so miss counts start from zero on each redraw instead of piling up across
        // redraws.
        setUp();

        init();

        // Assigned before any getSize call below, since every text size depends on it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

        // A new wrapper is made for each draw because the canvas can differ between calls.
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //小格填充
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setFakeBoldText(true);//设置粗体

        paint.setColor(color.getkJBg());
        //最外层背景
        canvas.drawRect(0, 0, viewWidth, list.size() * gridHeight, paint);

        paint.setColor(color.getqHBg());
        //期号背景
        canvas.drawRect(0, 0, 3 * gridWidth, list.size() * gridHeight, paint);
        //号码分布背景
        canvas.drawRect(17 * gridWidth, 0, 37 * gridWidth, list.size() * gridHeight, paint);
        //特码背景
        canvas.drawRect(45 * gridWidth, 0, viewWidth, list.size() * gridHeight, paint);

        // Thin separators: i below 12 gives zodiac cell edges at units 45, 47 … 67; i below 18
        // gives edges 3, 5 … 37; i equal to 18 adds the edge at 41 between the two ratio columns.
        paint.setColor(color.getfBHengX());
        for (int i = 0; i < 19; i++) {
            if (i < 12) {
                canvas.drawLine(gridWidth * (45 + 2 * i), 0, gridWidth * (45 + 2 * i), list.size() * gridHeight, paint);
            }
            if (i < 18) {
                canvas.drawLine(gridWidth * (3 + 2 * i), 0, gridWidth * (3 + 2 * i), list.size() * gridHeight, paint);
            } else if (i == 18) {
                canvas.drawLine(gridWidth * 41, 0, gridWidth * 41, list.size() * gridHeight, paint);
            }
        }

        // Section borders at 3, 17, 37 and 45 are drawn again in the other colour, on top of the
        // thin lines.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 17, 0, gridWidth * 17, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 37, 0, gridWidth * 37, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 45, 0, gridWidth * 45, list.size() * gridHeight, paint);

        for (int i = 0; i < list.size(); i++) {
            // The top edge of every tenth row, starting with row 0, uses the section colour, so
            // rows are grouped in tens.
            if (i % 10 == 0) {
                paint.setColor(color.getfBShuX());
            } else {
                paint.setColor(color.getfBHengX());
            }

            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);

            //折线
            if (list.get(i).getNo1() != 100) {
                paint.setColor(color.getTwoZheX());

                // Row 0 has no predecessor. The cell for value z spans units 43+2z to 45+2z, so
                // 44+2z is its centre; with z = 3 under z = 1, the segment runs from x = 50 units
                // at this row's middle to x = 46 units at the previous row's middle.
                if (i > 0) {
                    //连接上一期的特码
                    canvas.drawLine(gridWidth * (44 + 2 * getInt(list.get(i).getNo7())), gridHeight * i + gridHeight / 2, gridWidth * (44 + 2 * getInt(list.get(i - 1).getNo7())), gridHeight * i - gridHeight / 2, paint);
                }
            }
        }

        // Text is drawn in a second pass so it sits on top of every line from the first pass.
        for (int i = 0; i < list.size(); i++) {
            //六个原始红球
            nums[0] = list.get(i).getNo1();
            nums[1] = list.get(i).getNo2();
            nums[2] = list.get(i).getNo3();
            nums[3] = list.get(i).getNo4();
            nums[4] = list.get(i).getNo5();
            nums[5] = list.get(i).getNo6();
            //对红球进行排序，Arrays是一个工具类，提供了多种方法
            Arrays.sort(nums, new MyComparator());

            paint.setColor(color.getqHTv());
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(16));
            //期号
            canvasUtil.drawText(0, gridHeight * i, 3 * gridWidth, gridHeight * (i + 1), list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 3) + "期", paint);

            // Rows whose first number is 100 get only the issue label: no numbers, ratios,
            // polyline segment or miss-count step.
            if (list.get(i).getNo1() != 100) {
                paint.setTextSize(getSize(28));
                //直选
                canvasUtil.drawText(3 * gridWidth, gridHeight * i, 5 * gridWidth, gridHeight * (i + 1), "" + list.get(i).getNo1(), paint);
                canvasUtil.drawText(5 * gridWidth, gridHeight * i, 7 * gridWidth, gridHeight * (i + 1), "" + list.get(i).getNo2(), paint);
                canvasUtil.drawText(7 * gridWidth, gridHeight * i, 9 * gridWidth, gridHeight * (i + 1), "" + list.get(i).getNo3(), paint);
                canvasUtil.drawText(9 * gridWidth, gridHeight * i, 11 * gridWidth, gridHeight * (i + 1), "" + list.get(i).getNo4(), paint);
                canvasUtil.drawText(11 * gridWidth, gridHeight * i, 13 * gridWidth, gridHeight * (i + 1), "" + list.get(i).getNo5(), paint);
                canvasUtil.drawText(13 * gridWidth, gridHeight * i, 15 * gridWidth, gridHeight * (i + 1), "" + list.get(i).getNo6(), paint);
                paint.setTextSize(getSize(25));
                canvasUtil.drawText(15 * gridWidth, gridHeight * i, 17 * gridWidth, gridHeight * (i + 1), list.get(i).getNo7(), paint);

                //六个红球
                paint.setTextSize(getSize(32));

                // Plain mode: each sorted number is drawn in its digit column. A repeat of the
                // previous value is redrawn over the same cell in the highlight colour, so 5, 5, 2
                // shows 5 highlighted and 2 in the normal colour.
                if (!missing) {
                    for (int j = 0; j < 6; j++) {
                        if (j == 0)
                            paint.setColor(color.getOneTv());
                        if (j > 0) {
                            if (nums[j] == nums[j - 1])
                                paint.setColor(color.getfBTvHong());
                            else
                                paint.setColor(color.getOneTv());
                        }
                        canvasUtil.drawText((17 + 2 * nums[j]) * gridWidth, gridHeight * i, (19 + 2 * nums[j]) * gridWidth, gridHeight * (i + 1), "" + nums[j], paint);
                    }
                } else {
                    //遗漏数据获取
                    for (int k = 0; k < 10; k++) {
                        if (k == nums[0]) {
                            map1.put(k, 0);
                            num1[k] = nums[0];
                        } else if (k == nums[1]) {
                            map1.put(k, 0);
                            num1[k] = nums[1];
                        } else if (k == nums[2]) {
                            map1.put(k, 0);
                            num1[k] = nums[2];
                        } else if (k == nums[3]) {
                            map1.put(k, 0);
                            num1[k] = nums[3];
                        } else if (k == nums[4]) {
                            map1.put(k, 0);
                            num1[k] = nums[4];
                        } else if (k == nums[5]) {
                            map1.put(k, 0);
                            num1[k] = nums[5];
                        } else {
                            int tempInt = map1.get(k) + 1;
                            map1.put(k, tempInt);
                            num1[k] = 0;
                        }
                    }
                    // Counters above 0 are drawn small in the miss colour. A hit digit is drawn
                    // large, in the highlight colour if it appears more than once in the row, as
                    // with 4 twice among the six.
                    for (int k = 0; k < 10; k++) {
                        if (map1.get(k) != 0) {
                            text = "" + String.valueOf(map1.get(k));
                            paint.setColor(color.getMiss());
                            paint.setTextSize(getSize(12));
                        } else {
                            sameCount = 0;
                            for (int j = 0; j < nums.length; j++) {
                                if (nums[j] == num1[k]) {
                                    sameCount++;
                                }
                            }
                            if (sameCount > 1) {
                                paint.setColor(color.getfBTvHong());
                            } else {
                                paint.setColor(color.getOneTv());
                            }
                            text = "" + num1[k];
                            paint.setTextSize(getSize(28));
                        }
                        canvasUtil.drawText((17 + 2 * k) * gridWidth, gridHeight * i, (19 + 2 * k) * gridWidth, gridHeight * (i + 1), text, paint);
                    }
                }

                //奇偶比，大小比
                paint.setColor(color.getfBTvBai());
                //统计奇偶数目大小
                oddCount = 0;
                bigCount = 0;
                evenCount = 0;
                smallCount = 0;
                // Big means 5 to 9 and small means 0 to 4; for 7, 7, 5, 3, 2, 0 the cells read 4:2
                // for odd:even and 3:3 for big:small.
                for (int j = 0; j < 6; j++) {
                    if (nums[j] % 2 == 1)
                        oddCount++;
                    else
                        evenCount++;

                    if (nums[j] > 4)
                        bigCount++;
                    else
                        smallCount++;
                }
                paint.setTextSize(getSize(28));
                jiouRatio = oddCount + ":" + evenCount;
                daxiaoRatio = bigCount + ":" + smallCount;
                canvasUtil.drawText(37 * gridWidth, gridHeight * i, 41 * gridWidth, gridHeight * (i + 1), jiouRatio, paint);
                canvasUtil.drawText(41 * gridWidth, gridHeight * i, 45 * gridWidth, gridHeight * (i + 1), daxiaoRatio, paint);

                //特码
                if (!missing) {
                    paint.setColor(color.getTwoTv());
                    paint.setTextSize(getSize(32));
                    // Letter spacing is tightened only where setLetterSpacing exists (API 21 and
                    // up), narrowing two-digit values such as 12 inside the two-unit cell. It is
                    // reset afterwards so later text is unaffected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        paint.setLetterSpacing((float) -0.15);
                    canvasUtil.drawText((43 + 2 * getInt(list.get(i).getNo7())) * gridWidth, gridHeight * i, (45 + 2 * getInt(list.get(i).getNo7())) * gridWidth, gridHeight * (i + 1), "" + getInt(list.get(i).getNo7()), paint);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        paint.setLetterSpacing(0);
                } else {
                    // Column k holds the mapped value k+1, so value 1 lands in units 45 to 47 and
                    // value 12 in 67 to 69, the right edge.
                    for (int k = 0; k < 12; k++) {
                        if (k == getInt(list.get(i).getNo7()) - 1) {
                            map2.put(k, 0);
                            num2[k] = getInt(list.get(i).getNo7());

                        } else {
                            int tempInt2 = map2.get(k) + 1;
                            map2.put(k, tempInt2);
                            num2[k] = 0;
                        }
                    }
                    for (int k = 0; k < 12; k++) {
                        if (map2.get(k) != 0) {
                            text = "" + String.valueOf(map2.get(k));
                            paint.setColor(color.getMiss());
                            paint.setTextSize(getSize(12));
                        } else {
                            paint.setColor(color.getTwoTv());
                            text = "" + num2[k];
                            paint.setTextSize(getSize(28));
                        }
                        canvasUtil.drawText((45 + 2 * k) * gridWidth, gridHeight * i, (47 + 2 * k) * gridWidth, gridHeight * (i + 1), text, paint);
                    }
                }

                // Runs once for each drawn row and needs a MyScrollView parent, or the cast
                // throws; it scrolls that parent to its bottom so the last rows are in view.
                MyScrollView parent = (MyScrollView) this.getParent();
                parent.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a measured width of 1380, a unit is 20 px and a row 40 px, and 30 entries give a
        // height of 1200 px. The 69 units cover the column groups 3 + 14 + 20 + 4 + 4 + 24.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 69;
        gridHeight = 2 * gridWidth;
        viewHeight = gridHeight;
        // The height comes from the list size alone, replacing whatever the parent's height spec
        // allowed.
        this.setMeasuredDimension((int) viewWidth, (int) (list.size() * gridHeight));
    }

    class MyComparator implements Comparator<Integer> {
        /**
         * Orders larger values first, so after sorting equal numbers sit side by side; 3, 8, 3
         * becomes 8, 3, 3.
         */
        @Override
        public int compare(Integer o1, Integer o2) {
            //根据判断规则，判断参数大小关系，返回值;返回值为正数的话，则o1比较大，返回为负数的话，则o2比较大，返回0，代表两个一样大;
            return o1 < o2 ? 1 : o1 > o2 ? -1 : 0;
        }
    }

    /**
     * The context must be a TrendActivity or the casts throw. A skin outside 1 to 5 leaves color
     * as it was before the call.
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
            default:
                break;
        }
    }

    /**
     * Called at the start of each onDraw so miss counts are rebuilt from the first row on every
     * redraw.
     */
    private void init() {
        for (int k = 0; k < 10; k++) {
            map1.put(k, 0);
        }
        for (int k = 0; k < 12; k++) {
            map2.put(k, 0);
        }
        for (int j = 0; j < 10; j++)
            num1[j] = 0;
        for (int j = 0; j < 12; j++)
            num2[j] = 0;
    }

    /**
     * Maps the twelve zodiac names to 1 to 12. An unrecognised name returns whatever the previous
     * call set (0 before any match), and a null name throws, since a switch on a String
     * dereferences it.
     */
    private int getInt(String sx) {
        switch (sx) {
            case "鼠":
                sxInt = 1;
                break;
            case "牛":
                sxInt = 2;
                break;
            case "虎":
                sxInt = 3;
                break;
            case "兔":
                sxInt = 4;
                break;
            case "龙":
                sxInt = 5;
                break;
            case "蛇":
                sxInt = 6;
                break;
            case "马":
                sxInt = 7;
                break;
            case "羊":
                sxInt = 8;
                break;
            case "猴":
                sxInt = 9;
                break;
            case "鸡":
                sxInt = 10;
                break;
            case "狗":
                sxInt = 11;
                break;
            case "猪":
                sxInt = 12;
                break;
            default:
                break;
        }
        return sxInt;
    }

    /**
     * Scales a base size by display height over 1080 in integer arithmetic, with a floor. At
     * height 720, size 16 gives 11520 / 1080 = 10 and is kept, while size 12 gives 8, below 10, so
     * 11 is used.
     */
    private float getSize(int i) {
        return screenWidth * i / 1080 < 10 ? 11 : screenWidth * i / 1080;
    }
}
