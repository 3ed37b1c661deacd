/*
 * Draws a one-row footer strip for a 32-column trend grid, showing how often each value appeared
 * in today's draws. At construction, initNumber scans the shared draw list from BallManager and
 * keeps entries whose issue number starts with today's yyMMdd date. It tallies digit occurrences,
 * sums and spans into the 28-slot num1 array. onMeasure then sizes the row from the width. Each
 * onDraw picks a colour scheme through setUp, reads the display size for text scaling, and paints
 * num1 into columns 4 to 31, beneath TitleView's matching labels. The tallies are computed once
 * and are not refreshed by later draws.
 */
package com.fentero.lotterytelevision.view.kuai3.style2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {

    float viewHeight;

    float viewWidth;

    /**
     * Holds the display height, not the width, and is the base that getSize scales text sizes
     * from.
     */
    int screenWidth;


    /**
     * Assigned by the field initialiser, which runs before either constructor body, so initNumber
     * can already iterate it.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();

    /**
     * One column is a 32nd of the view width and one row a 45th of it; both are set in onMeasure
     * and used as cell bounds in onDraw.
     */
    float gridWidth;

    float gridHeight;

    CanvasUtil canvasUtil;

    ColorManager color;

    int colorSkin=1;
    Context context;

    /**
     * Scratch buffer for one draw's three numbers, sorted ascending so the span is the last
     * element minus the first.
     */
    Integer[] num0 = new Integer[3];
    /**
     * Values painted in columns 4 to 31: slots 0-5 count how often digits 1-6 appeared, 6-21 count
     * sums 3 to 18, and 22-27 count spans 0 to 5.
     */
    Integer[] num1 = new Integer[28];

    //次数
    int countOne;
    int countTwo;
    int countThree;
    int countFour;
    int countFive;
    int countSix;

    //和值
    int sumCountThree;
    int sumCountTwelve;
    int sumCountThirteen;
    int sumCountFourteen;
    int sumCountFifteen;
    int sumCountSixteen;
    int sumCountSeventeen;
    int sumCountEighteen;
    int sumCountFour;
    int sumCountFive;
    int sumCountSix;
    int sumCountSeven;
    int sumCountEight;
    int sumCountNine;
    int sumCountTen;
    int sumCountEleven;

    //跨度
    int spanCountZero;
    int spanCountOne;
    int spanCountTwo;
    int spanCountThree;
    int spanCountFour;
    int spanCountFive;

    /**
     * Looked up from ActivityManager in each constructor; onDraw needs it non-null to reach the
     * WindowManager.
     */
    HomePageActivity mainActivity;

    public BottomView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        // Tallies are built once here, so draws added to the list later are not reflected until a
        // new view is created.
        initNumber();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context=context;
        initNumber();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs first because every paint colour below comes from the manager that setUp chooses.
        setUp();

        final WindowManager wm = mainActivity.getWindowManager();
        screenWidth = wm.getDefaultDisplay().getHeight();
        Paint paint = new Paint();

        canvasUtil = new CanvasUtil(canvas);

        // 设置效果
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        paint.setAntiAlias(true);//去除锯齿

        //填充背景
        paint.setColor(color.getKuai3TwoTitleBg());

        // The background covers the single row, since the view is measured to exactly gridHeight
        // tall.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        paint.setColor(color.getfBHengX());

        canvas.drawLine(0,0,viewWidth,0,paint);

        // 31 separators at x = 1 to 31 column widths give 32 cells, lining up with the columns
        // TitleView draws.
        for(int i=0;i<31;i++){
            canvas.drawLine(gridWidth*(i+1),0,gridWidth*(i+1),gridHeight*2,paint);
        }

        paint.setTextSize(getSize(23));
        paint.setColor(color.getBottomTv());
        // The label sits in column 0; columns 1 to 3, under TitleView's drawn-number heading, are
        // left blank.
        canvasUtil.drawText(0,0,gridWidth,gridHeight,"次数",paint);
        for(int i=0;i<28;i++){
            // Slot i goes to column i+4, so digit counts land under labels 01-06, sum counts under
            // 3-18 and span counts under 0-5.
            canvasUtil.drawText(gridWidth*(i+4),0,gridWidth*(i+5),gridHeight, num1[i]+"",paint);

        }
    }

    private void setUp(){
        // Throws ClassCastException unless the view was created with a TrendActivity context.
        colorSkin = ((TrendActivity)context).colorSkin;

        // Skins 1 to 5 each map to one colour manager; any other value leaves color as it was,
        // which is null if no skin has matched yet.
        switch (colorSkin){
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
        // Example: a 1920 px wide view gives gridWidth 60 and gridHeight about 42.7, and is
        // measured as 42 px tall after the int cast.
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 32;
        gridHeight = viewWidth/45;
        viewHeight=gridHeight;

        setMeasuredDimension((int) viewWidth, (int) (gridHeight));

    }
    /**
     * Scales a size given for a 1080 px display by the stored display height, using integer
     * division, and returns 11 when the result is below 10. Example: height 720 with dp 23 gives
     * 16560/1080 = 15; height 400 gives 8, so 11 is returned.
     */
    private float getSize(int dp) {
        if (screenWidth * dp / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * dp / 1080;
        }
    }
    private void initNumber(){
        Date date = new Date();
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(date);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");

        // The first six characters of each issue number must equal this yyMMdd string; an issue
        // number shorter than six characters makes substring throw.
        String time = simpleDateFormat.format(date);

        for (BallBean.ListBean l : list) {

            if (time.equals(l.getIssueNumber().substring(0, 6))) {
                // Entries whose first number is 0 are skipped, so only issues that have been drawn
                // are counted.
                if (l.getNo1()!=0&&time.equals(l.getIssueNumber().substring(0, 6))) {
                    num0[0]=l.getNo1();
                    num0[1]=l.getNo2();
                    num0[2]=l.getNo3();
                    // Sorting puts the smallest number at index 0 and the largest at index 2, for
                    // the span switch below.
                    Arrays.sort(num0,new MyComparator());

                    //次数
                    switch (l.getNo1()){
                        case 1:
                            countOne++;
                            break;
                        case 2:
                            countTwo++;
                            break;
                        case 3:
                            countThree++;
                            break;
                        case 4:
                            countFour++;
                            break;
                        case 5:
                            countFive++;
                            break;
                        case 6:
                            countSix++;
                            break;
                    }
                    switch (l.getNo2()){
                        case 1:
                            countOne++;
                            break;
                        case 2:
                            countTwo++;
                            break;
                        case 3:
                            countThree++;
                            break;
                        case 4:
                            countFour++;
                            break;
                        case 5:
                            countFive++;
                            break;
                        case 6:
                            countSix++;
                            break;
                    }
                    switch (l.getNo3()){
                        case 1:
                            countOne++;
                            break;
                        case 2:
                            countTwo++;
                            break;
                        case 3:
                            countThree++;
                            break;
                        case 4:
                            countFour++;
                            break;
                        case 5:
                            countFive++;
                            break;
                        case 6:
                            countSix++;
                            break;
                    }

                    //和值

                    switch (l.getNo1()+l.getNo2()+l.getNo3()){
                        case 3:
                            sumCountThree++;
                            break;
                        case 4:
                            sumCountFour++;
                            break;
                        case 5:
                            sumCountFive++;
                            break;
                        case 6:
                            sumCountSix++;
                            break;
                        case 7:
                            sumCountSeven++;
                            break;
                        case 8:
                            sumCountEight++;
                            break;
                        case 9:
                            sumCountNine++;
                            break;
                        case 10:
                            sumCountTen++;
                            break;
                        case 11:
                            sumCountEleven++;
                            break;
                        case 12:
                            sumCountTwelve++;
                            break;
                        case 13:
                            sumCountThirteen++;
                            break;
                        case 14:
                            sumCountFourteen++;
                            break;
                        case 15:
                            sumCountFifteen++;
                            break;
                        case 16:
                            sumCountSixteen++;
                            break;
                        case 17:
                            sumCountSeventeen++;
                            break;
                        case 18:
                            sumCountEighteen++;
                            break;

                    }
                    //跨度
                    switch (num0[2]-num0[0]){
                        case 0:
                            spanCountZero++;
                            break;
                        case 1:
                            spanCountOne++;
                            break;
                        case 2:
                            spanCountTwo++;
                            break;
                        case 3:
                            spanCountThree++;
                            break;
                        case 4:
                            spanCountFour++;
                            break;
                        case 5:
                            spanCountFive++;
                            break;

                    }
                }

            }
        }
        // Copies the counters into num1 in column order; sums are stored ascending from 3 to 18
        // here, even though the fields are declared in a different order.
        num1[0] = countOne;
        num1[1] = countTwo;
        num1[2] = countThree;
        num1[3] = countFour;
        num1[4] = countFive;
        num1[5] = countSix;
        num1[6] = sumCountThree;
        num1[7] = sumCountFour;
        num1[8] = sumCountFive;
        num1[9] = sumCountSix;
        num1[10] = sumCountSeven;
        num1[11] = sumCountEight;
        num1[12] = sumCountNine;
        num1[13] = sumCountTen;
        num1[14] = sumCountEleven;
        num1[15] = sumCountTwelve;
        num1[16] = sumCountThirteen;
        num1[17] = sumCountFourteen;
        num1[18] = sumCountFifteen;
        num1[19] = sumCountSixteen;
        num1[20] = sumCountSeventeen;
        num1[21] = sumCountEighteen;


        num1[22] = spanCountZero;
        num1[23] = spanCountOne;
        num1[24] = spanCountTwo;
        num1[25] = spanCountThree;
        num1[26] = spanCountFour;
        num1[27] = spanCountFive;
    }

    /**
     * Orders Integers ascending, returning -1, 0 or 1, for sorting num0.
     */
    private class MyComparator implements Comparator<Integer> {
        //升序比较两个整数
        @Override
        public int compare(Integer a, Integer b) {
            return a<b?-1:(a>b?1:0);
        }
    }


}
