/*
 * Draws a two-panel trend chart for five-number draws on a grid 64 cells wide and 27 cells high.
 * The left panel lists the 25 draws before the newest 25, and the right panel lists the newest 25.
 * Each row marks the five numbers in twelve columns, then shows the first three numbers with their
 * sum and span. onMeasure sets the cell size from the measured view size. onDraw then calls setUp
 * to pick the colour palette from the hosting activity, draws the grid and headers, and fills the
 * rows from the BallManager list.
 */
package com.fentero.lotterytelevision.view.twelve5.styleheng1;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * The draw list is read from the BallManager singleton once, when the view is built. onDraw
     * indexes back from its end, so it must hold at least 50 entries.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    int unusedCount = 0;
    List<Integer> listString = new ArrayList<>();
    /**
     * Set by setUp from the activity's continueMiss flag, true only when that flag is 1.
     */
    Boolean missing = true;
    HomePageActivity mainActivity;
    int colorSkin = 1;
    /**
     * Palette chosen by setUp from colorSkin; onDraw reads all its colours from here, so it must
     * be set before any paint colour is taken.
     */
    ColorManager color;
    CanvasUtil canvasUtil;
    String unusedText = "";
    /**
     * Scratch arrays refilled for each row: nums1 and nums2 hold all five numbers of the left and
     * right draw, nums3 and nums4 only the first three. All are sorted in descending order.
     */
    Integer[] nums1 = new Integer[5];
    Integer[] nums2 = new Integer[5];
    Integer[] nums3 = new Integer[3];
    Integer[] nums4 = new Integer[3];
    /**
     * Per-row results: hezhi is the sum of the first three numbers and kuadu is their largest
     * minus their smallest, suffix 1 for the left panel and 2 for the right.
     */
    int hezhi1;
    int kuadu1;
    int hezhi2;
    int kuadu2;
    /**
     * Holds the display height from the window manager; getSize scales text against it relative to
     * 1080.
     */
    int screenWidth;
    Context context;
    /**
     * The twelve entries label the first header row of the twelve number columns in each panel.
     */
    String[] zodiacNames = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Second header row: one two-digit label per number column, 01 to 12, matching the padded
     * numbers drawn in the rows.
     */
    String[] monthLabels = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Headers of the five summary columns: the first, second and third number, then sum and span.
     */
    String[] labels = {"一", "二", "三", "和", "跨"};

    /**
     * The activity is looked up through ActivityManager; onDraw needs it non-null to read the
     * display size.
     */
    public MainView(Context context) {
        super(context);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run first: it sets the palette that the first colour call below reads.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        String fontPath2 = "fonts/default.ttf";
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), fontPath2);

        // Set before any getSize call, because every text size below is scaled from this value.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTypeface(typeface2);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));//去锯齿
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        paint.setColor(color.getsJBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, viewHeight, paint);

        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawRect(0, 2 * gridHeight, viewWidth, viewHeight, paint);

        paint.setColor(Color.BLACK);
        // Horizontal rules at rows 2 through 27, one under the header and one under each of the 25
        // data rows; row 27 falls on the bottom edge.
        int j=2;

        for (int i = 0;i<26;i++){
            canvas.drawLine(0, gridHeight*j, viewWidth, gridHeight*j, paint);//横线
            j++;
        }
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);

        paint.setColor(Color.BLACK);


        // Divides the two header rows across the number and summary columns only, so each panel's
        // issue column stays one tall cell holding its two stacked labels.
        canvas.drawLine(3 * gridWidth, 1 * gridHeight, 32 * gridWidth, 1 * gridHeight, paint);//每个分割条上面的横线
        canvas.drawLine(35 * gridWidth, 1 * gridHeight, viewWidth, 1 * gridHeight, paint);//每个分割条上面的横线

        // Cell borders every two grid units: 5, 7 up to 27 on the left and 37 up to 59 on the
        // right, closing the twelve number cells. The first four passes also split the summary
        // block into one-unit columns from 28 to 31 and 60 to 63, starting at row 1 so the block
        // title spans the top row.
        for (int i =0;i<12;i++ ){
            canvas.drawLine(5 * gridWidth+2*i*gridWidth, 0, 5 * gridWidth+2*i*gridWidth, viewHeight, paint);//每个宽度格分割条
            canvas.drawLine(37 * gridWidth+2*i*gridWidth, 0, 37 * gridWidth+2*i*gridWidth, viewHeight, paint);//每个宽度格分割条

            if(i<4){
                canvas.drawLine(28 * gridWidth+i*gridWidth, gridHeight, 28 * gridWidth+i*gridWidth, viewHeight, paint);//每个宽度格分割条
                canvas.drawLine(60 * gridWidth+i*gridWidth, gridHeight, 60 * gridWidth+i*gridWidth, viewHeight, paint);//每个宽度格分割条

            }
        }


        // Outer borders: 3 and 35 start each panel's number columns, 27 and 59 start the summary
        // blocks, and 64 is the right edge.
        paint.setColor(Color.BLACK);
        canvas.drawLine(3 * gridWidth, 0, 3 * gridWidth, viewHeight, paint);
        canvas.drawLine(35 * gridWidth, 0, 35 * gridWidth, viewHeight, paint);
        canvas.drawLine(27 * gridWidth, 0, 27 * gridWidth, viewHeight, paint);
        canvas.drawLine(59 * gridWidth, 0, 59 * gridWidth, viewHeight, paint);
        canvas.drawLine(64 * gridWidth, 0, 64 * gridWidth, viewHeight, paint);


        canvas.drawLine(viewWidth, 2 * gridHeight, viewWidth, viewHeight, paint);//最后一竖
        canvas.drawLine(0, 2 * gridHeight, viewWidth, 2 * gridHeight, paint);//标题线


        paint.setColor(Color.BLACK);
        // A solid bar one third of a cell wide at column 32 separates the panels; the right
        // panel's issue column starts after it at 32 plus one third.
        canvas.drawRect(32 * gridWidth, 0, 32 * gridWidth + gridWidth/3 , viewHeight, paint);
        paint.setTextSize(getSize(25));


        paint.setColor(color.getfBTvHong());
        paint.setTypeface(Typeface.DEFAULT );
        canvasUtil.drawText(0,
                0,
                3 * gridWidth, gridHeight,
                 "期",
                paint);
        canvasUtil.drawText(0,
                gridHeight,
                3 * gridWidth,
                2*gridHeight,
                "号",
                paint);
        canvasUtil.drawText(
                32 * gridWidth+gridWidth/3,
                0,
                35 * gridWidth,
                gridHeight,
                "期",
                paint);
        canvasUtil.drawText(
                32 * gridWidth+gridWidth/3,
                gridHeight,
                35 * gridWidth,
                2*gridHeight,
                "号",
                paint);
        paint.setColor(color.getTitleTv());

        // Both header rows for the twelve number columns of both panels. Column i spans 3+2i to
        // 5+2i on the left and 35+2i to 37+2i on the right.
        for (int i=0;i<12;i++){
            paint.setColor(color.getfBTvBai());

            canvasUtil.drawText(
                    (3 + i * 2) * gridWidth,
                    0,
                    (5 + i * 2) * gridWidth,
                    gridHeight,
                     zodiacNames[i],
                    paint);
            canvasUtil.drawText(
                    (35 + i * 2) * gridWidth,
                    0,
                    (37 + i * 2) * gridWidth,
                    gridHeight,
                     zodiacNames[i],
                    paint);
            paint.setColor(color.getfBTvHong());
            canvasUtil.drawText(
                    (3 + i * 2) * gridWidth,
                    gridHeight,
                    (5 + i * 2) * gridWidth,
                    gridHeight*2,
                     monthLabels[i],
                    paint);
            canvasUtil.drawText(
                    (35 + i * 2) * gridWidth,
                    gridHeight,
                    (37 + i * 2)  * gridWidth,
                    gridHeight*2,
                    monthLabels[i],
                    paint);
        }
        canvasUtil.drawText(
                27 * gridWidth,
                0,
                32 * gridWidth,
                gridHeight ,
                 "前三奖号",
                paint);
        canvasUtil.drawText(
                59 * gridWidth,
                0,
                64 * gridWidth,
                gridHeight,
                 "前三奖号",
                paint);
        paint.setTextSize(getSize(17));

        // Each summary header sits in a one-unit cell: 27+i on the left and 59+i on the right.
        for (int i = 0; i < 5; i++) {
            canvasUtil.drawText(
                    (27 + i )* gridWidth,
                    gridHeight,
                    (28 + i) * gridWidth,
                    gridHeight*2,
                    labels[i],
                    paint);
            canvasUtil.drawText(
                    (59 + i )* gridWidth,
                    gridHeight,
                    (60 + i) * gridWidth,
                    gridHeight*2,
                    labels[i],
                    paint);
        }

        // k is the grid row being drawn and runs alongside m, so rows 2 through 26 receive data,
        // 25 rows per panel.
        int k = 2;//数据行从第2行开始

        for (int m = 2; m < 27; m++,k++) {


            // With m from 2 to 26, u1 covers size-50 to size-26 and u2 covers size-25 to size-1,
            // so the right panel ends with the newest draw. With 60 draws, for example, the left
            // panel shows indexes 10 to 34 and the right panel 35 to 59.
            int u1 = list.size() - 52 + m;
            int u2 = list.size() - 27 + m;

            paint.setTextSize(getSize(25));

            // Rows 0, 5, 10, 15 and 20 of each panel use the palette's red-text colour, so every
            // fifth issue label stands out. The rest use a fixed dark colour.
            if((m-2)%5==0){
                paint.setColor(color.getfBTvHong());
            }else{
                paint.setColor(Color.parseColor("#FF2F2562"));
            }
            paint.setTypeface(Typeface.DEFAULT );
            // Only the last two characters of the issue number are shown, so an issue ending in 07
            // reads "07期"; the issue string must be at least two characters long.
            canvasUtil.drawText(
                    0,
                    (k) * gridHeight,
                    3 * gridWidth,
                    (k + 1) * gridHeight,
                    list.get(u1).getIssueNumber().substring(list.get(u1).getIssueNumber().length() - 2) + "期",
                    paint);

            canvasUtil.drawText(
                    32 * gridWidth+gridWidth/3,
                    (k) * gridHeight,
                    35 * gridWidth,
                    (k + 1) * gridHeight,
                    list.get(u2).getIssueNumber().substring(list.get(u2).getIssueNumber().length() - 2) + "期",
                    paint);
            nums1[0] = list.get(u1).getNo1();
            nums1[1] = list.get(u1).getNo2();
            nums1[2] = list.get(u1).getNo3();
            nums1[3] = list.get(u1).getNo4();
            nums1[4] = list.get(u1).getNo5();

            nums2[0] = list.get(u2).getNo1();
            nums2[1] = list.get(u2).getNo2();
            nums2[2] = list.get(u2).getNo3();
            nums2[3] = list.get(u2).getNo4();
            nums2[4] = list.get(u2).getNo5();

            nums3[0] = list.get(u1).getNo1();
            nums3[1] = list.get(u1).getNo2();
            nums3[2] = list.get(u1).getNo3();

            nums4[0] = list.get(u2).getNo1();
            nums4[1] = list.get(u2).getNo2();
            nums4[2] = list.get(u2).getNo3();

            // MyComparator sorts in descending order, so index 0 holds the largest value and the
            // last index the smallest.
            Arrays.sort(nums1, new MyComparator());
            Arrays.sort(nums2, new MyComparator());
            Arrays.sort(nums3, new MyComparator());
            Arrays.sort(nums4, new MyComparator());
            hezhi1 = nums3[0] + nums3[1] + nums3[2];
            hezhi2 = nums4[0] + nums4[1] + nums4[2];
            // Because nums3 is sorted in descending order, this is the largest minus the smallest
            // of the first three numbers. For 7, 2, 11 it sorts to 11, 7, 2, giving a sum of 20
            // and a span of 9.
            kuadu1 = nums3[0] - nums3[2];
            kuadu2 = nums4[0] - nums4[2];
            //对号码进行由大到小的排序

             paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(40));
                // The first number is drawn in the palette's red; from the second number on, the
                // paint switches to the white-text colour and keeps it for the rest of the row's
                // balls.
                paint.setColor(color.getfBTvHong());
                //第一球
                int n1 = list.get(u1).getNo1();
                int n4 = list.get(u2).getNo1();

                // Number n lands in the cell from 2n+1 to 2n+3, so 1 fills cells 3 to 5 and 12
                // fills cells 25 to 27. The right panel adds 32 to place 1 at 35 to 37. Only the
                // right panel blanks a zero value.
                canvasUtil.drawText(//下标从零
                        (n1 * 2 + 1) * gridWidth,
                        k * gridHeight,
                        (n1 * 2 + 3)  * gridWidth,
                        (k + 1) * gridHeight,
                        getNumber(n1+""),
                        paint);
                canvasUtil.drawText(//下标从零
                        (n4 * 2 + 33)* gridWidth,
                        k * gridHeight,
                        (n4 * 2 + 35) * gridWidth,
                        (k + 1) * gridHeight,
                        n4 == 0 ? "" : getNumber(n4+""),
                        paint);
                paint.setColor(color.getfBTvBai());
                //第二球
                int n2 = list.get(u1).getNo2();
                int n5 = list.get(u2).getNo2();
                canvasUtil.drawText(
                        (n2 * 2 + 1) * gridWidth,
                        k * gridHeight,
                        (n2 * 2 + 3)* gridWidth,
                        (k + 1) * gridHeight,
                        getNumber(n2+""),
                        paint);

                canvasUtil.drawText(
                        (n5 * 2 + 33)  * gridWidth,
                        k * gridHeight,
                        (n5 * 2 + 35)  * gridWidth,
                        (k + 1) * gridHeight,
                        n5 == 0 ? "" : getNumber(n5+""),
                        paint);

                //第三球
                int n3 = list.get(u1).getNo3();
                int n6 = list.get(u2).getNo3();
                canvasUtil.drawText(
                        (n3 * 2 + 1) * gridWidth,
                        k * gridHeight,
                        (n3 * 2 + 3)  * gridWidth,
                        (k + 1) * gridHeight,
                        getNumber(n3+""),
                        paint);
                canvasUtil.drawText(
                        (n6 * 2 + 33)  * gridWidth,
                        k * gridHeight,

                        (n6 * 2 + 35) * gridWidth,
                        (k + 1) * gridHeight,

                        n6 == 0 ? "" : getNumber(n6+""),
                        paint);

                //第四球
                int n7 = list.get(u1).getNo4();
                int n9 = list.get(u2).getNo4();
                canvasUtil.drawText(
                        (n7 * 2 + 1) * gridWidth,
                        k * gridHeight,
                        (n7 * 2 + 3) * gridWidth,
                        (k + 1) * gridHeight,
                        getNumber(n7+""),
                        paint);
                canvasUtil.drawText(
                        (n9 * 2 + 33) * gridWidth,
                        k * gridHeight,
                        (n9 * 2 + 35) * gridWidth,
                        (k + 1) * gridHeight,
                        n9 == 0 ? "" : getNumber(n9+""),
                        paint);

                //第五球
                int n10 = list.get(u1).getNo5();
                int n11 = list.get(u2).getNo5();
                canvasUtil.drawText(
                        (n10 * 2 + 1)  * gridWidth,
                        k * gridHeight,
                        (n10 * 2 + 3) * gridWidth,
                        (k + 1) *  gridHeight,
                        getNumber(n10+""),
                        paint);
                canvasUtil.drawText(
                        (n11 * 2 + 33) * gridWidth,
                        k * gridHeight,
                        (n11 * 2 + 35) * gridWidth,
                        (k + 1) * gridHeight,
                        n11 == 0 ? "" : getNumber(n11+""),
                        paint);
            // A tighter letter spacing lets the values fit in the narrow one-unit summary cells.
            // setLetterSpacing exists only from API 21.
            if(Build.VERSION.SDK_INT>=21) {
                paint.setLetterSpacing((float) -0.15);
            }
                paint.setTextSize(getSize(25));
                paint.setColor(Color.parseColor("#FF1A6037"));
                // The first three numbers are shown in draw order, not sorted, and a zero is drawn
                // as an empty cell.
                canvasUtil.drawText(
                        27 * gridWidth,
                        k * gridHeight,
                        28 * gridWidth,
                        (k + 1) * gridHeight,
                        n1 == 0 ? "" : n1 + "",
                        paint);
                canvasUtil.drawText(
                        28 * gridWidth,
                        k * gridHeight,
                        29 * gridWidth,
                        (k + 1) * gridHeight,
                        n2 == 0 ? "" : n2 + "",
                        paint);
                canvasUtil.drawText(
                        29 * gridWidth,
                        k * gridHeight,
                        30 * gridWidth,
                        (k + 1) * gridHeight,
                        n3 == 0 ? "" : n3 + "",
                        paint);

                canvasUtil.drawText(
                        59* gridWidth,
                        k * gridHeight,
                        60* gridWidth,
                        (k + 1) * gridHeight,
                        n4 == 0 ? "" : n4 + "",
                        paint);
                canvasUtil.drawText(
                        60 * gridWidth,
                        k * gridHeight,

                        61 * gridWidth,
                        (k + 1) * gridHeight,

                        n5 == 0 ? "" : n5 + "",
                        paint);
                canvasUtil.drawText(
                        61 * gridWidth,
                        k * gridHeight,

                        62 * gridWidth,
                        (k + 1) * gridHeight,

                        n6 == 0 ? "" : n6 + "",
                        paint);

                // Sum uses the red-text colour and span the blue-text colour. A sum or span of
                // zero leaves the cell empty.
                paint.setColor(color.getfBTvHong());
                canvasUtil.drawText(
                        30 * gridWidth,
                        k * gridHeight,
                        31 * gridWidth,
                        (k + 1) * gridHeight,
                        hezhi1 == 0 ? "" : hezhi1 + "",
                        paint);
                canvasUtil.drawText(
                        62 * gridWidth,
                        k * gridHeight,
                        63 * gridWidth,
                        (k + 1) * gridHeight,
                        hezhi2 == 0 ? "" : hezhi2 + "",
                        paint);
                paint.setColor(color.getfBTvLan());
                canvasUtil.drawText(
                        31 * gridWidth,
                        k * gridHeight,
                        32 * gridWidth,
                        (k + 1) * gridHeight,
                        kuadu1 == 0 ? "" : kuadu1 + "",
                        paint);
                canvasUtil.drawText(
                        63 * gridWidth,
                        k * gridHeight,
                        64 * gridWidth,
                        (k + 1) * gridHeight,
                        kuadu2 == 0 ? "" : kuadu2 + "",
                        paint);
            // The paint is reused for the next row's issue labels and balls, so the spacing goes
            // back to normal before the loop repeats.
            if(Build.VERSION.SDK_INT>=21) {
                paint.setLetterSpacing((float) 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every position in onDraw is a multiple of gridWidth or gridHeight. The view is split
        // into 64 columns and 27 rows: 2 header rows and 25 data rows.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 64;
        gridHeight = viewHeight / 27f;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Orders integers from largest to smallest, using comparisons instead of subtraction. For
     * example, compare(3, 5) returns 1, so 5 is placed before 3.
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
     * Counts the odd entries of the array. A negative odd value also counts, because its remainder
     * is -1, which is not zero.
     */
    private int getJ(Integer[] numbers) {
        int j = 0;
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] % 2 != 0) {
                j++;
            }
        }
        return j;
    }

    /**
     * Counts the even entries of the array, zero included. For 2, 3, 8 it returns 2.
     */
    private int getO(Integer[] numbers) {
        int o = 0;
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] % 2 == 0) {
                o++;
            }
        }
        return o;
    }

    /**
     * The view's context must be a TrendActivityHeng, or these casts fail. colorSkin values 1 to 5
     * pick the black, green, blue, white or pink palette. Any other value leaves color unchanged,
     * which is still null on the first draw.
     */
    private void setUp() {
        missing = (((TrendActivityHeng) context).continueMiss) == 1;
        colorSkin = ((TrendActivityHeng) context).colorSkin;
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
     * 一位数前补零
     */
    private String getNumber(String requestString) {
        // Pads the single digits 1 to 9 to two characters to match the 01 to 12 column headers.
        // Any other string, such as "10" or "0", is returned unchanged.
        switch (requestString) {
            case "1":
                requestString = "01";
                break;
            case "2":
                requestString = "02";
                break;
            case "3":
                requestString = "03";
                break;
            case "4":
                requestString = "04";
                break;
            case "5":
                requestString = "05";
                break;
            case "6":
                requestString = "06";
                break;
            case "7":
                requestString = "07";
                break;
            case "8":
                requestString = "08";
                break;
            case "9":
                requestString = "09";
                break;
        }
        return requestString;
    }

    /**
     * Scales baseSize by screenWidth/1080 with integer division and falls back to 11 when the
     * result is below 10. For example, 720 and 25 give 18000/1080 = 16, while 540 and 17 give 8,
     * so 11 is used.
     */
    private float getSize(int baseSize) {
        return screenWidth*baseSize / 1080 < 10 ? 11 : screenWidth * baseSize / 1080;

    }

}
