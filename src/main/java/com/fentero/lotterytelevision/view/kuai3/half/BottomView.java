/*
 * Draws a one-row strip of twelve square cells that counts how often each face 1 to 6 appears
 * among today's draws. Each onDraw pulls the draw list from BallManager, recounts it through
 * initNum, then paints the background, the cell dividers, the label cell and the six counts.
 * onMeasure must run first, because it sets the grid sizes that every drawing call uses. The
 * counts land in cells 4 to 9, under the columns that TitleView labels 1 to 6.
 */
package com.fentero.lotterytelevision.view.kuai3.half;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Looked up once when the view is constructed, and read only in onDraw to get the display
     * size.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    List<BallBean.ListBean> list;

    Integer[] nums = new Integer[3];
    /**
     * Index k holds how many times face k+1 came up today.
     */
    int[] numCounts = new int[6];

    int count1, count2, count3, count4, count5, count6;

    public BottomView(Context context) {
        super(context);

    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        list = BallManager.getInstance().getGplist();
        initNum();

        // Holds the default display's height; getSize scales text sizes from it against a base of
        // 1080.
        screenWidth =  mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //画笔
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);

        //先铺一层背景色
        paint.setColor(Color.parseColor("#FF339766"));
        // onMeasure makes the view exactly one grid high, so this single rectangle fills the whole
        // strip.
        canvas.drawRect(0,0,viewWidth,gridHeight,paint);

        // 设置画笔模糊，提高绘图的质量
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));

        //抗锯齿
        paint.setAntiAlias(true);
        //画网格
        paint.setColor(Color.parseColor("#F2F2F2"));
        // i runs from 0 to 10, giving dividers at columns 1 through 11, which split the strip into
        // 12 cells; no line is drawn at the left edge.
        for(int i=0;i<11;i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), gridHeight, paint);
        }

        //分割线
        paint.setColor(Color.parseColor("#000000"));
        // x = 12 * gridWidth is the view's right edge, so this draws a black border there.
        canvas.drawLine(gridWidth*12,0,gridWidth*12,viewHeight,paint);


        //画文字

        paint.setTextSize(getSize(23));
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvasUtil.drawText(0,0,gridWidth,gridHeight,"次",paint);
        // Count k goes into cell k+4. For today's draws 1,3,3 and 6,6,2, numCounts is
        // [1,1,2,0,0,2], so "2" appears in cells 6 and 9.
        for(int i=0;i<numCounts.length;i++) {
            canvasUtil.drawText(gridWidth * (i + 4), 0, gridWidth * (i + 5), gridHeight, numCounts[i] + "", paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth/12;
        // Cells are square and sized from the width alone; a 1200 px width gives 100 px cells and
        // a strip 100 px tall.
        gridHeight = viewWidth/12;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) gridHeight);
    }

    @SuppressLint("SimpleDateFormat")
    private void initNum(){
        Date date = new Date();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
        // Today's date in the same six-digit form as the start of an issue number.
        String format = simpleDateFormat.format(date);

        // The counts are reset on every call so that repeated onDraw passes don't add up.
        count1=0;
        count2=0;
        count3=0;
        count4=0;
        count5=0;
        count6=0;
        for (BallBean.ListBean listBean : list) {
            //期号前6位为日期
            String res = listBean.getIssueNumber();
            // Every issue number must have at least 6 characters, or substring throws
            // StringIndexOutOfBoundsException.
            String dateRes = res.substring(0,6);

            if(format.equals(dateRes)){
                nums[0] = listBean.getNo1();
                nums[1] = listBean.getNo2();
                nums[2] = listBean.getNo3();

                Arrays.sort(nums,new MyComparator());

                // A value outside 1 to 6 matches no case and is not counted.
                switch (listBean.getNo1()){
                    case 1:count1++;break;
                    case 2:count2++;break;
                    case 3:count3++;break;
                    case 4:count4++;break;
                    case 5:count5++;break;
                    case 6:count6++;break;
                }

                switch (listBean.getNo2()){
                    case 1:count1++;break;
                    case 2:count2++;break;
                    case 3:count3++;break;
                    case 4:count4++;break;
                    case 5:count5++;break;
                    case 6:count6++;break;
                }

                switch (listBean.getNo3()){
                    case 1:count1++;break;
                    case 2:count2++;break;
                    case 3:count3++;break;
                    case 4:count4++;break;
                    case 5:count5++;break;
                    case 6:count6++;break;
                }

            }
            // The copy runs inside the loop, so an empty list leaves numCounts with its previous
            // values, which are zeros on the first draw.
            numCounts[0]=count1;
            numCounts[1]=count2;
            numCounts[2]=count3;
            numCounts[3]=count4;
            numCounts[4]=count5;
            numCounts[5]=count6;

        }

    }

    //大小比较，从大到小
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer integer1, Integer integer2) {

                // Reversed order gives a descending sort: compare(2,5) returns 1, which puts 5
                // before 2.
                if (integer1 < integer2) {
                    return 1;
                } else if (integer1 > integer2) {
                    return -1;
                } else {
                    return 0;
                }

        }
    }

    private float getSize(int i) {

        // Integer arithmetic with an 11 floor. With a display height of 720 and i = 23: 16560/1080
        // = 15. With a height of 400: 9200/1080 = 8, which is below 10, so the result is 11.
        return screenWidth*i/1080 < 10?11:screenWidth*i/1080;

    }


}
