/*
 * Counts how often each number from 1 to 11 was drawn today, and paints those counts as one thin
 * row of cells. The constructor walks the draw list held by BallManager once, keeping only draws
 * whose issue number starts with today's yyMMdd date. It fills four arrays: one each for the
 * first, second and third drawn positions, and one for all five positions together. onMeasure sets
 * up a 120-column grid and a fixed height. onDraw calls setUp to choose a colour palette from the
 * hosting TrendActivity, then draws the lines and the counts, so the view must be built with that
 * activity as its context.
 */
package com.fentero.lotterytelevision.view.eleven5.style2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MainBottomView extends View {
    int screenWidth;
    /**
     * The row label, drawn one character per 3-column cell across the first 18 grid columns.
     */
    String[] titleChars={"当","天","出","现","次","数"};
    /**
     * Read when the field is initialised, before the constructor body runs, so initNum counts
     * whatever the manager held at that moment.
     */
    List<BallBean.ListBean> list= BallManager.getInstance().getGplist();
    /**
     * Looked up at construction and used only in onDraw to read display metrics for text scaling.
     */
    HomePageActivity mainActivity=(HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * num1 to num3 hold counts per drawn position and num4 holds counts over all five positions;
     * in every array, index n-1 stores the count for number n.
     */
    int[] num1 = new int[11];
    int[] num2 = new int[11];
    int[] num3 = new int[11];
    int[] num4 = new int[11];

    /**
     * The default is replaced by setUp on every draw.
     */
    int colorSkin=1;
    Context context;
    CanvasUtil canvasUtil;
    ColorManager color;

    /**
     * Scratch counters that initNum increments and then copies into num1 to num4.
     */
    int pos1Num1Count;int pos2Num1Count;int pos3Num1Count;int totalNum1Count;
    int pos1Num2Count;int pos2Num2Count;int pos3Num2Count;int totalNum2Count;
    int pos1Num3Count;int pos2Num3Count;int pos3Num3Count;int totalNum3Count;
    int pos1Num4Count;int pos2Num4Count;int pos3Num4Count;int totalNum4Count;
    int pos1Num5Count;int pos2Num5Count;int pos3Num5Count;int totalNum5Count;
    int pos1Num6Count;int pos2Num6Count;int pos3Num6Count;int totalNum6Count;
    int pos1Num7Count;int pos2Num7Count;int pos3Num7Count;int totalNum7Count;
    int pos1Num8Count;int pos2Num8Count;int pos3Num8Count;int totalNum8Count;
    int pos1Num9Count;int pos2Num9Count;int pos3Num9Count;int totalNum9Count;
    int pos1Num10Count;int pos2Num10Count;int pos3Num10Count;int totalNum10Count;
    int pos1Num11Count;int pos2Num11Count;int pos3Num11Count;int totalNum11Count;

    public MainBottomView(Context context) {
        super(context);
        this.context=context;
        initNum();
    }

    public MainBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initNum();
    }

    /**
     * Runs once per view instance, so counts do not change until a new view is created; if no draw
     * matches today, all four arrays stay at zero.
     */
    private void initNum() {
        Date date1 = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date1);
        // Today's date is formatted as yyMMdd so that it can be compared with the first six
        // characters of each issue number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String format = sdf.format(date1);
        for (BallBean.ListBean b : list) {
            // An issue number shorter than six characters makes substring throw
            // StringIndexOutOfBoundsException.
            if (b.getIssueNumber().substring(0, 6).equals(format)) {
                // A drawn value outside 1..11 matches no case and is silently left out of every
                // count.
                switch (b.getNo1()){
                    case 1:pos1Num1Count++;totalNum1Count++;break;
                    case 2:pos1Num2Count++;totalNum2Count++;break;
                    case 3:pos1Num3Count++;totalNum3Count++;break;
                    case 4:pos1Num4Count++;totalNum4Count++;break;
                    case 5:pos1Num5Count++;totalNum5Count++;break;
                    case 6:pos1Num6Count++;totalNum6Count++;break;
                    case 7:pos1Num7Count++;totalNum7Count++;break;
                    case 8:pos1Num8Count++;totalNum8Count++;break;
                    case 9:pos1Num9Count++;totalNum9Count++;break;
                    case 10:pos1Num10Count++;totalNum10Count++;break;
                    case 11:pos1Num11Count++;totalNum11Count++;break;
                }
                switch (b.getNo2()){
                    case 1:pos2Num1Count++;totalNum1Count++;break;
                    case 2:pos2Num2Count++;totalNum2Count++;break;
                    case 3:pos2Num3Count++;totalNum3Count++;break;
                    case 4:pos2Num4Count++;totalNum4Count++;break;
                    case 5:pos2Num5Count++;totalNum5Count++;break;
                    case 6:pos2Num6Count++;totalNum6Count++;break;
                    case 7:pos2Num7Count++;totalNum7Count++;break;
                    case 8:pos2Num8Count++;totalNum8Count++;break;
                    case 9:pos2Num9Count++;totalNum9Count++;break;
                    case 10:pos2Num10Count++;totalNum10Count++;break;
                    case 11:pos2Num11Count++;totalNum11Count++;break;
                }
                switch (b.getNo3()){
                    case 1:pos3Num1Count++;totalNum1Count++;break;
                    case 2:pos3Num2Count++;totalNum2Count++;break;
                    case 3:pos3Num3Count++;totalNum3Count++;break;
                    case 4:pos3Num4Count++;totalNum4Count++;break;
                    case 5:pos3Num5Count++;totalNum5Count++;break;
                    case 6:pos3Num6Count++;totalNum6Count++;break;
                    case 7:pos3Num7Count++;totalNum7Count++;break;
                    case 8:pos3Num8Count++;totalNum8Count++;break;
                    case 9:pos3Num9Count++;totalNum9Count++;break;
                    case 10:pos3Num10Count++;totalNum10Count++;break;
                    case 11:pos3Num11Count++;totalNum11Count++;break;
                }
                // The fourth and fifth drawn numbers feed only the totals, so each matching draw
                // adds up to five to num4 but only one to each of num1 to num3. For example, two
                // matching draws give num4 entries summing to 10.
                switch (b.getNo4()){
                    case 1:totalNum1Count++;break;
                    case 2:totalNum2Count++;break;
                    case 3:totalNum3Count++;break;
                    case 4:totalNum4Count++;break;
                    case 5:totalNum5Count++;break;
                    case 6:totalNum6Count++;break;
                    case 7:totalNum7Count++;break;
                    case 8:totalNum8Count++;break;
                    case 9:totalNum9Count++;break;
                    case 10:totalNum10Count++;break;
                    case 11:totalNum11Count++;break;
                }
                switch (b.getNo5()){
                    case 1:totalNum1Count++;break;
                    case 2:totalNum2Count++;break;
                    case 3:totalNum3Count++;break;
                    case 4:totalNum4Count++;break;
                    case 5:totalNum5Count++;break;
                    case 6:totalNum6Count++;break;
                    case 7:totalNum7Count++;break;
                    case 8:totalNum8Count++;break;
                    case 9:totalNum9Count++;break;
                    case 10:totalNum10Count++;break;
                    case 11:totalNum11Count++;break;
                }
                // The arrays are recopied after every matching draw, so after the loop they hold
                // the final counts.
                num1[0] = pos1Num1Count;
                num1[1] = pos1Num2Count;
                num1[2] = pos1Num3Count;
                num1[3] = pos1Num4Count;
                num1[4] = pos1Num5Count;
                num1[5] = pos1Num6Count;
                num1[6] = pos1Num7Count;
                num1[7] = pos1Num8Count;
                num1[8] = pos1Num9Count;
                num1[9] = pos1Num10Count;
                num1[10] = pos1Num11Count;

                num2[0] = pos2Num1Count;
                num2[1] = pos2Num2Count;
                num2[2] = pos2Num3Count;
                num2[3] = pos2Num4Count;
                num2[4] = pos2Num5Count;
                num2[5] = pos2Num6Count;
                num2[6] = pos2Num7Count;
                num2[7] = pos2Num8Count;
                num2[8] = pos2Num9Count;
                num2[9] = pos2Num10Count;
                num2[10] = pos2Num11Count;

                num3[0] = pos3Num1Count;
                num3[1] = pos3Num2Count;
                num3[2] = pos3Num3Count;
                num3[3] = pos3Num4Count;
                num3[4] = pos3Num5Count;
                num3[5] = pos3Num6Count;
                num3[6] = pos3Num7Count;
                num3[7] = pos3Num8Count;
                num3[8] = pos3Num9Count;
                num3[9] = pos3Num10Count;
                num3[10] = pos3Num11Count;

                num4[0] = totalNum1Count;
                num4[1] = totalNum2Count;
                num4[2] = totalNum3Count;
                num4[3] = totalNum4Count;
                num4[4] = totalNum5Count;
                num4[5] = totalNum6Count;
                num4[6] = totalNum7Count;
                num4[7] = totalNum8Count;
                num4[8] = totalNum9Count;
                num4[9] = totalNum10Count;
                num4[10] = totalNum11Count;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // setUp must run before the first palette call below, because it assigns color.
        setUp();
        // The display height is stored here, and getSize below reads it for text scaling.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint=new Paint();
        // Base size 23 is scaled by getSize. For example, a height of 720 gives 720*23/1080 = 15,
        // using integer division.
        paint.setTextSize(getSize(23));
        canvasUtil=new CanvasUtil(canvas);
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(color.getBottomBg());
        // The background fills the full width and one grid-height, which is the whole view height
        // set in onMeasure.
        canvas.drawRect(0,0,viewWidth,gridHeight,paint);

        paint.setColor(color.getfBHengX());
        // These draw lines at columns 0, 3, …, 15, bounding the six title cells.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(gridWidth * (3 * i), 0, gridWidth * (3 * i), viewHeight, paint);
        }
        // These draw 33 lines at columns 18, 20, …, 82, forming three blocks of eleven 2-column
        // cells (18–40, 40–62, 62–84).
        for (int i = 0; i < 33; i++) {
            canvas.drawLine(gridWidth * (18 + i * 2), 0, gridWidth * (18 + i * 2), viewHeight, paint);
        }
        // These draw 12 lines at columns 84, 87, …, 117, forming eleven 3-column cells for the
        // totals.
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(gridWidth * (84 + i * 3), 0, gridWidth * (84 + i * 3), viewHeight, paint);
        }

        // The block boundaries are redrawn in the divider colour over the plain grid lines. Column
        // 117 equals viewWidth - 3*gridWidth, because viewWidth is 120 columns wide.
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth*3, 0, gridWidth*3,viewHeight , paint);
        canvas.drawLine(gridWidth*12, 0, gridWidth*12,viewHeight , paint);
        canvas.drawLine(gridWidth*18, 0, gridWidth*18,viewHeight , paint);
        canvas.drawLine(gridWidth*40, 0, gridWidth*40,viewHeight , paint);
        canvas.drawLine(gridWidth*62, 0, gridWidth*62,viewHeight , paint);
        canvas.drawLine(gridWidth*84, 0, gridWidth*84,viewHeight , paint);
        canvas.drawLine(viewWidth-gridWidth*3, 0, viewWidth-gridWidth*3,viewHeight , paint);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            paint.setLetterSpacing(-0.1f);

        }

        paint.setColor(color.getBottomTv());

        // Each count is drawn by CanvasUtil inside its cell rectangle, one row tall. Block offsets
        // 18, 40 and 62 match the grid lines drawn above.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth*(18+i*2), 0, gridWidth*(20+i*2), gridHeight,""+num1[i],paint);
        }
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth*(40+i*2), 0, gridWidth*(42+i*2), gridHeight,""+num2[i],paint);
        }
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth*(62+i*2), 0, gridWidth*(64+i*2), gridHeight,""+num3[i],paint);
        }
        // Totals use 3-column cells. The last one spans columns 114–117, so columns 117–120 stay
        // empty.
        for (int i = 0; i < 11; i++) {
            canvasUtil.drawText(gridWidth*(84+i*3), 0, gridWidth*(87+i*3), gridHeight,""+num4[i],paint);
        }
        // Title character i goes in columns 3i to 3i+3.
        for (int i = 0; i < 6; i++) {
            canvasUtil.drawText(gridWidth*(3*i), 0, gridWidth*(3*(i+1)), gridHeight,titleChars[i],paint);
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The width is split into 120 grid columns, and the height is tied to the width. For
        // example, a width of 1800 gives gridWidth 15 and a height of 40.
        gridWidth = viewWidth /120;
        gridHeight =viewWidth/45;
        viewHeight =gridHeight;
        // The height is forced to width/45, whatever heightMeasureSpec requests.
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }



    private void setUp() {
        // The cast fails unless the context is a TrendActivity. Values 1 to 5 choose a palette;
        // any other value leaves color as it was.
        colorSkin = ((TrendActivity)context).colorSkin;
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

    //得到画笔大小
    private float getSize(int textSize) {
        // Integer arithmetic scales the size against a 1080 base. A result below 10 is raised to
        // 11; for example, 400*23/1080 = 8 becomes 11.
        int textsize = screenWidth * textSize / 1080;
        if (textsize < 10) {

            textsize = 11;
        } else {
            // This recomputes the same value as above, so sizes of 10 and up pass through
            // unchanged.
            textsize = screenWidth * textSize / 1080;
        }


        return textsize;
    }
}
