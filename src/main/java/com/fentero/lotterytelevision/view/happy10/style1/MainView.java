/*
 * Draws a lottery trend chart as a scrolling grid: one row per entry of BallManager's list and 24
 * columns. Column 0 holds the last two characters of the issue number, columns 1 to 3 the first
 * three drawn names, and columns 4 to 23 one column for each code 1 to 20. onMeasure fixes the
 * cell size from the view width and sets the height to rows times row height. onDraw then reads
 * the skin and omission switch from the hosting TrendActivity through setUp, paints backgrounds,
 * consecutive-run highlights, grid lines and text in that order, and scrolls its parent to the
 * bottom. The view must sit directly inside a MyScrollView and its context must be a
 * TrendActivity, because both are cast without checks.
 */
package com.fentero.lotterytelevision.view.happy10.style1;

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

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainView extends View {

    /**
     * Assigned once, when the view is created; every measure and draw walks this same reference,
     * with row i drawn from list position i.
     */
    List<BallBeanHappy10.ListBean> list = BallManager.getInstance().getGp_Happy10_list();
    /**
     * Palette chosen in setUp on every draw; it stays null until a skin value from 1 to 5 has been
     * seen.
     */
    ColorManager color;
    //行高，列宽
    float gridHeight, gridWidth;
    /**
     * Set in onMeasure: viewWidth is the measured width and viewHeight equals gridHeight times the
     * row count.
     */
    float viewWidth, viewHeight;
    CanvasUtil canvasUtil;
    Context context;
    /**
     * Number of thin vertical lines drawn, one at the left edge of each column 0 to 23.
     */
    int column = 24;
    String label = "";
    int colorSkin = 1;
    /**
     * Scratch array for one row's eight codes, overwritten and sorted in place for each row.
     */
    Integer[] codes = new Integer[8];
    /**
     * Per-row scratch for the unsorted codes and their names, used only when omission counts are
     * off; index j of missCodes and names refers to the same drawn ball.
     */
    Integer[] missCodes = new Integer[8];
    String[] names = new String[8];
    /**
     * Looked up when the view is constructed; onDraw reads the display size from it, so that
     * activity must already be registered by then.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * True when the activity's continueMiss is 1; the code columns then show omission counts
     * instead of blanks.
     */
    Boolean missing = true;
    /**
     * Omission count per code, with key 0 to 19 standing for codes 1 to 20; reset to zero at the
     * start of each draw and carried from row to row within it.
     */
    Map<Integer, Integer> map = new HashMap<>();
    Integer[] counts = new Integer[20];
    /**
     * For each code, the drawn name in the current row, or "0" when that code was not drawn.
     */
    String[] missNames = new String[20];

    public MainView(Context context) {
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
        // Must run first, because it sets color and missing, and both are read below.
        setUp();
        //文字字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/happya.ttf");
        // Font used only for the small omission counts.
        Typeface missTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/miss.ttf");
        canvasUtil = new CanvasUtil(canvas);
        // Resetting the counts here makes every draw recompute omissions from the first row, so
        // repeated draws give the same numbers.
        for (int i = 0; i < 20; i++) {
            map.put(i, 0);
        }
        for (int i = 0; i < 20; i++) {
            counts[i] = 0;
        }

        // Text scaling in getSize uses the default display's height as its base.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setFakeBoldText(true);
        // Turns on antialiasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //绘制背景色
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        //绘制期号列和号码区背景色
        paint.setColor(color.getqHBg());
        // Column 0 and columns 4 onward take the issue and code background, leaving columns 1 to 3
        // on the base colour.
        canvas.drawRect(0, 0, gridWidth, viewHeight, paint);
        canvas.drawRect(gridWidth * 4, 0, viewWidth, viewHeight, paint);

        //绘制连码部分背景色
        for (int i = 0; i < list.size(); i++) {
            // Rows whose first number is 0 are skipped here and in the text pass, so they stay
            // blank and do not advance omission counts.
            if (list.get(i).getNo1() != 0) {
                codes[0] = list.get(i).getNo1MjCode();
                codes[1] = list.get(i).getNo2MjCode();
                codes[2] = list.get(i).getNo3MjCode();
                codes[3] = list.get(i).getNo4MjCode();
                codes[4] = list.get(i).getNo5MjCode();
                codes[5] = list.get(i).getNo6MjCode();
                codes[6] = list.get(i).getNo7MjCode();
                codes[7] = list.get(i).getNo8MjCode();
                // Descending sort, so codes[0] is the largest. With distinct codes, codes[a] -
                // codes[b] == b - a means positions a through b form a run of consecutive numbers.
                Arrays.sort(codes,new MyComparator());
                paint.setColor(color.getLianMaBg());
                // Runs of length 8 down to 3 are tested (differences 7 down to 2); pairs are not
                // highlighted. Code c sits in column c + 3, so each rectangle spans the columns of
                // codes[b] through codes[a]. Example: 7, 6, 5 at positions 2 to 4 give 7 - 5 == 2
                // and a rectangle from gridWidth*8 to gridWidth*11. Overlapping runs just repaint
                // the same colour.
                if(codes[0] - codes[7] == 7 ){
                    canvas.drawRect(gridWidth*(codes[7]+3),i*gridHeight,gridWidth*(codes[0]+4),gridHeight*(i+1),paint);
                }if(codes[0] - codes[6] == 6 ){
                    canvas.drawRect(gridWidth*(codes[6]+3),i*gridHeight,gridWidth*(codes[0]+4),gridHeight*(i+1),paint);
                }if(codes[1] - codes[7] == 6){
                    canvas.drawRect(gridWidth*(codes[7]+3),i*gridHeight,gridWidth*(codes[1]+4),gridHeight*(i+1),paint);
                }
                if(codes[0] - codes[5] == 5){
                    canvas.drawRect(gridWidth*(codes[5]+3),i*gridHeight,gridWidth*(codes[0]+4),gridHeight*(i+1),paint);
                }if(codes[1] - codes[6] == 5){
                    canvas.drawRect(gridWidth*(codes[6]+3),i*gridHeight,gridWidth*(codes[1]+4),gridHeight*(i+1),paint);
                }if(codes[2] - codes[7] == 5){
                    canvas.drawRect(gridWidth*(codes[7]+3),i*gridHeight,gridWidth*(codes[2]+4),gridHeight*(i+1),paint);
                }
                if(codes[0] - codes[4] == 4){
                    canvas.drawRect(gridWidth*(codes[4]+3),i*gridHeight,gridWidth*(codes[0]+4),gridHeight*(i+1),paint);
                }if(codes[1] - codes[5] == 4){
                    canvas.drawRect(gridWidth*(codes[5]+3),i*gridHeight,gridWidth*(codes[1]+4),gridHeight*(i+1),paint);
                }if(codes[2] - codes[6] == 4){
                    canvas.drawRect(gridWidth*(codes[6]+3),i*gridHeight,gridWidth*(codes[2]+4),gridHeight*(i+1),paint);
                }if(codes[3] - codes[7] == 4){
                    canvas.drawRect(gridWidth*(codes[7]+3),i*gridHeight,gridWidth*(codes[3]+4),gridHeight*(i+1),paint);
                }
                if(codes[0] - codes[3] == 3){
                    canvas.drawRect(gridWidth*(codes[3]+3),i*gridHeight,gridWidth*(codes[0]+4),gridHeight*(i+1),paint);
                }if(codes[1] - codes[4] == 3){
                    canvas.drawRect(gridWidth*(codes[4]+3),i*gridHeight,gridWidth*(codes[1]+4),gridHeight*(i+1),paint);
                }if(codes[2] - codes[5] == 3){
                    canvas.drawRect(gridWidth*(codes[5]+3),i*gridHeight,gridWidth*(codes[2]+4),gridHeight*(i+1),paint);
                }if(codes[3] - codes[6] == 3){
                    canvas.drawRect(gridWidth*(codes[6]+3),i*gridHeight,gridWidth*(codes[3]+4),gridHeight*(i+1),paint);
                }if(codes[4] - codes[7] == 3){
                    canvas.drawRect(gridWidth*(codes[7]+3),i*gridHeight,gridWidth*(codes[4]+4),gridHeight*(i+1),paint);
                }
                if(codes[0] - codes[2] == 2){
                    canvas.drawRect(gridWidth*(codes[2]+3),i*gridHeight,gridWidth*(codes[0]+4),gridHeight*(i+1),paint);
                }if(codes[1] - codes[3] == 2){
                    canvas.drawRect(gridWidth*(codes[3]+3),i*gridHeight,gridWidth*(codes[1]+4),gridHeight*(i+1),paint);
                }if(codes[2] - codes[4] == 2){
                    canvas.drawRect(gridWidth*(codes[4]+3),i*gridHeight,gridWidth*(codes[2]+4),gridHeight*(i+1),paint);
                }if(codes[3] - codes[5] == 2){
                    canvas.drawRect(gridWidth*(codes[5]+3),i*gridHeight,gridWidth*(codes[3]+4),gridHeight*(i+1),paint);
                }if(codes[4] - codes[6] == 2){
                    canvas.drawRect(gridWidth*(codes[6]+3),i*gridHeight,gridWidth*(codes[4]+4),gridHeight*(i+1),paint);
                }if(codes[5] - codes[7] == 2){
                    canvas.drawRect(gridWidth*(codes[7]+3),i*gridHeight,gridWidth*(codes[5]+4),gridHeight*(i+1),paint);
                }
            }
        }

        //画横线
        paint.setColor(color.getfBHengX());
        // One line at the top of each row; the later pass redraws these with block colouring.
        for (int i = 0; i < list.size(); i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        //画竖线
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, viewHeight, paint);
        }
        //画分隔竖线
        paint.setColor(color.getfBShuX());
        // Heavier lines after the issue column, after the three name columns, and between the
        // groups of five codes: codes 1-5, 6-10, 11-15 and 16-20 start at columns 4, 9, 14 and 19.
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, viewHeight, paint);
        canvas.drawLine(gridWidth * 9, 0, gridWidth * 9, viewHeight, paint);
        canvas.drawLine(gridWidth * 14, 0, gridWidth * 14, viewHeight, paint);
        canvas.drawLine(gridWidth * 19, 0, gridWidth * 19, viewHeight, paint);

        //横线加深
        for (int i = 0; i < list.size(); i++) {
            // Rows 0, 20, 40 and so on get the darker separator colour, which marks blocks of 20
            // rows.
            if (i % 20 == 0) {
                paint.setColor(color.getfBShuX());
            } else {
                paint.setColor(color.getfBHengX());
            }
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }


        //写入文字
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNo1() != 0) {
                //期号
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(color.getqHTv());
                paint.setTextSize(getSize(30));
                // Shows the last two characters of the issue number, so an issue number needs at
                // least two characters or substring throws.
                canvasUtil.drawText(0, i * gridHeight, gridWidth, gridHeight * (i + 1), list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length() - 2), paint);

                codes[0] = list.get(i).getNo1();
                codes[1] = list.get(i).getNo2();
                codes[2] = list.get(i).getNo3();
                codes[3] = list.get(i).getNo4();
                codes[4] = list.get(i).getNo5();
                codes[5] = list.get(i).getNo6();
                codes[6] = list.get(i).getNo7();
                codes[7] = list.get(i).getNo8();
                Arrays.sort(codes, new MyComparator());

                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(38));
                //内容区文字
                canvasUtil.drawText(gridWidth, i * gridHeight, gridWidth * 2, gridHeight * (i + 1), list.get(i).getNo1MJ(), paint);
                canvasUtil.drawText(gridWidth * 2, i * gridHeight, gridWidth * 3, gridHeight * (i + 1), list.get(i).getNo2MJ(), paint);
                canvasUtil.drawText(gridWidth * 3, i * gridHeight, gridWidth * 4, gridHeight * (i + 1), list.get(i).getNo3MJ(), paint);


                if (missing) {
                    // For each code 1 to 20, a match with any of the row's eight codes resets its
                    // count to 0 and keeps its name; otherwise the count grows by one. Example: a
                    // code absent for three rows after its last hit shows 1, 2, 3 in those rows.
                    for (int j = 1; j < 21; j++) {
                        if (j == list.get(i).getNo1MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo1MJ();
                        } else if (j == list.get(i).getNo2MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo2MJ();
                        } else if (j == list.get(i).getNo3MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo3MJ();
                        } else if (j == list.get(i).getNo4MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo4MJ();
                        } else if (j == list.get(i).getNo5MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo5MJ();
                        } else if (j == list.get(i).getNo6MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo6MJ();
                        } else if (j == list.get(i).getNo7MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo7MJ();
                        } else if (j == list.get(i).getNo8MjCode()) {
                            map.put(j-1, 0);
                            missNames[j-1] = list.get(i).getNo8MJ();
                        } else {
                            map.put(j-1, map.get(j-1) + 1);
                            missNames[j-1] = "0";
                        }
                    }
                    for (int j = 0; j < 20; j++) {
                        // A zero count means the code was drawn in this row, so its name is shown
                        // large, in red when it matches one of the three names in columns 1 to 3.
                        if (map.get(j) == 0) {
                            label = missNames[j];
                            paint.setTextSize(getSize(38));
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                            if (missNames[j].equals(list.get(i).getNo1MJ()) || missNames[j].equals(list.get(i).getNo2MJ()) || missNames[j].equals(list.get(i).getNo3MJ())) {
                                paint.setColor(Color.RED);
                            } else {
                                paint.setColor(color.getfBTvBai());
                            }
                        } else {
                            // Otherwise the omission count is shown small in the miss font.
                            label = map.get(j) + "";
                            paint.setTypeface(missTypeface);
                            paint.setColor(color.getMiss());
                            paint.setTextSize(getSize(12));
                        }
                        // The cell for code j + 1 spans columns j + 4 to j + 5, matching the + 3
                        // offset used for the highlights.
                        canvasUtil.drawText((j + 4) * gridWidth, i * gridHeight, (j + 5) * gridWidth, gridHeight * (i + 1), label + "", paint);
                    }
                } else {
                    // Without omissions, each of the eight names is drawn only in its own code's
                    // column, the first three in red; all other code columns stay empty.
                    missCodes[0] = list.get(i).getNo1MjCode();
                    missCodes[1] = list.get(i).getNo2MjCode();
                    missCodes[2] = list.get(i).getNo3MjCode();
                    missCodes[3] = list.get(i).getNo4MjCode();
                    missCodes[4] = list.get(i).getNo5MjCode();
                    missCodes[5] = list.get(i).getNo6MjCode();
                    missCodes[6] = list.get(i).getNo7MjCode();
                    missCodes[7] = list.get(i).getNo8MjCode();
                    names[0] = list.get(i).getNo1MJ();
                    names[1] = list.get(i).getNo2MJ();
                    names[2] = list.get(i).getNo3MJ();
                    names[3] = list.get(i).getNo4MJ();
                    names[4] = list.get(i).getNo5MJ();
                    names[5] = list.get(i).getNo6MJ();
                    names[6] = list.get(i).getNo7MJ();
                    names[7] = list.get(i).getNo8MJ();
                    paint.setTextSize(getSize(38));
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    for (int j = 0; j < 8; j++) {
                        if (j < 3) {
                            paint.setColor(Color.RED);
                        } else {
                            paint.setColor(color.getfBTvBai());
                        }
                        // The column is code + 3, so code 1 lands in column 4 and code 20 in
                        // column 23.
                        canvasUtil.drawText((missCodes[j] + 3) * gridWidth, i * gridHeight, (missCodes[j] + 4) * gridWidth, gridHeight * (i + 1), names[j], paint);
                    }

                }
            }
        }
        ((MyScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        // Parent focusability follows the shared ScrollViewFocus number: the parent is focusable
        // only when that number is 0.
        if (ScrollViewFocus.getInstance().getNumber() == 0) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }


    private void setUp() {
        // Reads the omission switch and skin from the hosting TrendActivity; a context of any
        // other type makes these casts throw.
        missing = ((TrendActivity) context).continueMiss == 1 ? true : false;
        this.colorSkin = ((TrendActivity) context).colorSkin;
        // Skins 1 to 5 map to five palette singletons; any other value leaves color as it was,
        // which is null before the first match.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cells come from width alone: 24 columns, and rows of width/30, so each cell is 0.8 as
        // tall as it is wide. Example: width 1920 gives 80 by 64 cells, and 30 rows need a height
        // of 1920.
        viewWidth = getMeasuredWidth();
        //列宽、行高
        gridWidth = viewWidth / 24;
        gridHeight = viewWidth / 30;
        viewHeight = gridHeight * list.size();
        // The measured height is replaced by rows times row height so the parent scroll view can
        // reach every row; an empty list gives height 0.
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * (list.size())));
    }


    /**
     * Set from the display height in onDraw; it is zero before the first draw.
     */
    int screenWidth;

    /**
     * Scales a size given for a 1080 base using integer arithmetic, then raises anything below 10
     * to 11. Example: with base 720, 38 becomes 25, and 12 becomes 8, which turns into 11; a
     * result of exactly 10 stays 10.
     */
    private float getSize(int size) {
        size = size * screenWidth / 1080;
        return size < 10 ? 11 : size;
    }

    /**
     * Maps "1" to "9" to themselves and "10" to "35" to the letters A to Z, one letter per step;
     * any other string is returned unchanged.
     */
    private String getNumber(String number) {
        switch (number) {
            case "1":
                number = "1";
                break;
            case "2":
                number = "2";
                break;
            case "3":
                number = "3";
                break;
            case "4":
                number = "4";
                break;
            case "5":
                number = "5";
                break;
            case "6":
                number = "6";
                break;
            case "7":
                number = "7";
                break;
            case "8":
                number = "8";
                break;
            case "9":
                number = "9";
                break;
            case "10":
                number = "A";
                break;
            case "11":
                number = "B";
                break;
            case "12":
                number = "C";
                break;
            case "13":
                number = "D";
                break;
            case "14":
                number = "E";
                break;
            case "15":
                number = "F";
                break;
            case "16":
                number = "G";
                break;
            case "17":
                number = "H";
                break;
            case "18":
                number = "I";
                break;
            case "19":
                number = "J";
                break;
            case "20":
                number = "K";
                break;
            case "21":
                number = "L";
                break;
            case "22":
                number = "M";
                break;
            case "23":
                number = "N";
                break;
            case "24":
                number = "O";
                break;
            case "25":
                number = "P";
                break;
            case "26":
                number = "Q";
                break;
            case "27":
                number = "R";
                break;
            case "28":
                number = "S";
                break;
            case "29":
                number = "T";
                break;
            case "30":
                number = "U";
                break;
            case "31":
                number = "V";
                break;
            case "32":
                number = "W";
                break;
            case "33":
                number = "X";
                break;
            case "34":
                number = "Y";
                break;
            case "35":
                number = "Z";
                break;
        }
        return number;
    }

    /**
     * Orders Integers from largest to smallest, so {3, 9, 5} sorts to {9, 5, 3}; it unboxes its
     * arguments, so a null element would throw.
     */
    class MyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1 < o2)
                return 1;
            else if (o1 > o2)
                return -1;
            return 0;
        }
    }
}
