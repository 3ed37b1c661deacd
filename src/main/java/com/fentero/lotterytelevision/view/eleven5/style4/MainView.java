/*
 * Draws a scrolling trend table of five-number draws from the list held by BallManager, with one
 * row per entry and 32 equal columns. onMeasure derives the cell size from the measured width and
 * sets the height to one row per entry. onDraw then paints in layers: background bands, one
 * optional yellow bar per row, gray grid lines, and finally the text of each row. That text is the
 * issue suffix, the five numbers, their places in two distribution bands, counts of values
 * repeated from the previous row, and spans. Each draw ends by scrolling the parent ScrollView to
 * its bottom.
 */
package com.fentero.lotterytelevision.view.eleven5.style4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainView extends View{
    /**
     * Read once, when the view is created; every row count in onMeasure and onDraw comes from this
     * list's size.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    float viewWidth;
    float viewHeight;
    Context context;
    float gridWidth;
    float gridHeight;
    /**
     * Looked up when the view is created; onDraw dereferences it on every draw, so a null here
     * fails at the first draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Column layout: 0 issue, 1–5 numbers, 6–16 five-number distribution, 17 repeat count, 18
     * span, 19–29 first-three distribution, 30 first-three repeat count, 31 first-three span.
     */
    int column = 32;
    int screenWidth;
    /**
     * Scratch arrays reused for every row: nums holds all five values and nums1 the first three,
     * both sorted descending so index 0 is the largest.
     */
    Integer[] nums =new Integer[5];
    Integer[] nums1=new Integer[3];

    public MainView(Context context) {
        super(context);
        this.context=context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Holds the default display's height, which getSize scales text by; it is read again on
        // every draw.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        // Adds anti-aliasing and bitmap filtering to every paint used on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/jiangliaoblod.ttf"));
        paint.setColor(Color.parseColor("#c5edcb"));
        // Background layers: light green across columns 0–29, then white over columns 1–5, 17–18
        // and 30–31, each list.size() rows tall.
        canvas.drawRect(0,0,gridWidth*30,gridHeight*list.size(),paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(gridWidth,0,gridWidth*6,gridHeight*list.size(),paint);
        canvas.drawRect(gridWidth*17,0,gridWidth*19,gridHeight*list.size(),paint);
        canvas.drawRect(gridWidth*30,0,gridWidth*32,gridHeight*list.size(),paint);
        for (int i=0;i<list.size();i++){
            nums[0]=list.get(i).getNo1();
            nums[1]=list.get(i).getNo2();
            nums[2]=list.get(i).getNo3();
            nums[3]=list.get(i).getNo4();
            nums[4]=list.get(i).getNo5();
            // With nums[0] the largest and nums[4] the smallest, each test below checks a sorted
            // window: for distinct values, a gap of k between entries k positions apart means k+1
            // consecutive values.
            Arrays.sort(nums,new MyComparator());
            paint.setColor(Color.parseColor("#FFFF33"));
            // The longest window is tested first, and every match continues to the next row, so
            // each row gets at most one yellow bar. Example: 7,6,5,4,3 gives 7−3=4, so the bar
            // runs from column 8 to the right edge of column 12, covering exactly where values 3
            // to 7 are drawn.
            if (nums[0]-nums[4]==4){
                canvas.drawRect(gridWidth*(nums[4]+5),i*gridHeight,gridWidth+gridWidth*(nums[0]+5),(i+1)*gridHeight,paint);
                continue;
            }
            // Four-long windows: the top four here, the bottom four (nums[1] to nums[4]) next.
            if (nums[0]-nums[3]==3){
                canvas.drawRect(gridWidth*(nums[3]+5),i*gridHeight,gridWidth+gridWidth*(nums[0]+5),(i+1)*gridHeight,paint);
                continue;
            }
            if (nums[1]-nums[4]==3){
                canvas.drawRect(gridWidth*(nums[4]+5),i*gridHeight,gridWidth+gridWidth*(nums[1]+5),(i+1)*gridHeight,paint);
                continue;
            }
            // Three-long windows, tested top, middle, then bottom.
            if (nums[0]-nums[2]==2){
                canvas.drawRect(gridWidth*(nums[2]+5),i*gridHeight,gridWidth+gridWidth*(nums[0]+5),(i+1)*gridHeight,paint);
                continue;
            }
            if (nums[1]-nums[3]==2){
                canvas.drawRect(gridWidth*(nums[3]+5),i*gridHeight,gridWidth+gridWidth*(nums[1]+5),(i+1)*gridHeight,paint);
                continue;
            }
            if (nums[2]-nums[4]==2){
                canvas.drawRect(gridWidth*(nums[4]+5),i*gridHeight,gridWidth+gridWidth*(nums[2]+5),(i+1)*gridHeight,paint);
                continue;
            }
            //全奇或全偶
            if (nums[0]!=0&&(getJ(nums)==5||getO(nums)==5)){
                canvas.drawRect(gridWidth*6,i*gridHeight,gridWidth*17,(i+1)*gridHeight,paint);
            }
        }
        // Lines go on after the fills so the yellow bars do not hide the grid.
        paint.setColor(Color.GRAY);
        //横线
        for (int i=0;i<list.size();i++){
            // One line at the top of each row; none is drawn along the bottom edge of the last
            // row.
            canvas.drawLine(0,gridHeight*i,gridWidth*column,gridHeight*i,paint);
        }
        //竖线
        for (int i=0;i<column;i++){
            // Left edges of columns 0 to 31; nothing is drawn at the right edge of column 31.
            canvas.drawLine(gridWidth*i,0,gridWidth*i,gridHeight*list.size(),paint);
        }
        // Section boundaries: after the issue column, between the first three and last two
        // numbers, around the distribution band and the repeat and span columns, and before the
        // first-three summary columns.
        canvas.drawLine(gridWidth,0,gridWidth,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*4,0,gridWidth*4,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*6,0,gridWidth*6,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*17,0,gridWidth*17,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*18,0,gridWidth*18,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*19,0,gridWidth*19,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*30,0,gridWidth*30,gridHeight*list.size(),paint);
        canvas.drawLine(gridWidth*31,0,gridWidth*31,gridHeight*list.size(),paint);

        for (int i=0;i<list.size();i++){
            // Font and spacing are reset at the start of each row because the previous row left
            // bold or spaced settings on the shared paint.
            paint.setTypeface(Typeface.DEFAULT);
            // setLetterSpacing exists only from Lollipop on, so every call to it is guarded by
            // this SDK check.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                paint.setLetterSpacing(0);
            }
            //期数
            RectF rectF = new RectF(0,gridHeight*i,gridWidth,gridHeight*(i+1));
            paint.setColor(Color.parseColor("#0000cc"));
            paint.setTextSize(getSize(28));
            // Taken once per row at this size and reused for every cell below, since the text size
            // is not changed again within the row.
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centers text vertically. For a cell from 0 to 40 with metrics top −30 and bottom 8,
            // the baseline is (40+0−8+30)/2=31, so glyphs span 1 to 39.
            float baseline = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                paint.setLetterSpacing((float) -0.1);
            }
            // Shows the last two characters of the issue number; a string shorter than two
            // characters makes substring throw.
            canvas.drawText(list.get(i).getIssueNumber().substring(list.get(i).getIssueNumber().length()-2),rectF.centerX(),baseline,paint);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                paint.setLetterSpacing(0);
            }
            // A first number of 0 leaves the row with only its issue number.
            if (list.get(i).getNo1()==0){
                continue;
            }
            nums[0]=list.get(i).getNo1();
            nums[1]=list.get(i).getNo2();
            nums[2]=list.get(i).getNo3();
            nums[3]=list.get(i).getNo4();
            nums[4]=list.get(i).getNo5();
            nums1[0]=list.get(i).getNo1();
            nums1[1]=list.get(i).getNo2();
            nums1[2]=list.get(i).getNo3();
            // Sorted copies feed the span columns, while the cells below draw the numbers in their
            // unsorted getter order.
            Arrays.sort(nums1,new MyComparator());
            Arrays.sort(nums,new MyComparator());
            //开奖号码
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            	paint.setLetterSpacing(-0.15f);
            }
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // The first three numbers are drawn red, and the last two in the near-black set
            // further down.
            paint.setColor(Color.parseColor("#fa0e02"));
            paint.setFakeBoldText(true);
            RectF rectF1 = new RectF(gridWidth,gridHeight*i,gridWidth*2,gridHeight*(i+1));
            float baseline1 = (rectF1.bottom + rectF1.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo1()+"",rectF1.centerX(),baseline1,paint);
            RectF rectF2 = new RectF(gridWidth*2,gridHeight*i,gridWidth*3,gridHeight*(i+1));
            float baseline2 = (rectF2.bottom + rectF2.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo2()+"",rectF2.centerX(),baseline2,paint);
            RectF rectF3 = new RectF(gridWidth*3,gridHeight*i,gridWidth*4,gridHeight*(i+1));
            float baseline3 = (rectF3.bottom + rectF3.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo3()+"",rectF3.centerX(),baseline3,paint);
            paint.setColor(Color.parseColor("#010000"));
            RectF rectF4 = new RectF(gridWidth*4,gridHeight*i,gridWidth*5,gridHeight*(i+1));
            float baseline4 = (rectF4.bottom + rectF4.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo4()+"",rectF4.centerX(),baseline4,paint);
            RectF rectF5 = new RectF(gridWidth*5,gridHeight*i,gridWidth*6,gridHeight*(i+1));
            float baseline5 = (rectF5.bottom + rectF5.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo5()+"",rectF5.centerX(),baseline5,paint);

            //五码分布
            int no1 = list.get(i).getNo1();
            // Value n goes into column n+5, so 1 lands in column 6, the first cell of the
            // distribution band.
            RectF rectF6 = new RectF(gridWidth*(no1+5),gridHeight*i,gridWidth*(no1+6),gridHeight*(i+1));
            float baseline6 = (rectF6.bottom + rectF6.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo1()+"",rectF6.centerX(),baseline6,paint);

            int no2 = list.get(i).getNo2();
            RectF rectF7 = new RectF(gridWidth*(no2+5),gridHeight*i,gridWidth*(no2+6),gridHeight*(i+1));
            float baseline7 = (rectF7.bottom + rectF7.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo2()+"",rectF7.centerX(),baseline7,paint);

            int no3 = list.get(i).getNo3();
            RectF rectF8 = new RectF(gridWidth*(no3+5),gridHeight*i,gridWidth*(no3+6),gridHeight*(i+1));
            float baseline8 = (rectF8.bottom + rectF8.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo3()+"",rectF8.centerX(),baseline8,paint);

            int no4 = list.get(i).getNo4();
            RectF rectF9 = new RectF(gridWidth*(no4+5),gridHeight*i,gridWidth*(no4+6),gridHeight*(i+1));
            float baseline9 = (rectF9.bottom + rectF9.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo4()+"",rectF9.centerX(),baseline9,paint);

            int no5 = list.get(i).getNo5();
            RectF rectF10 = new RectF(gridWidth*(no5+5),gridHeight*i,gridWidth*(no5+6),gridHeight*(i+1));
            float baseline10 = (rectF10.bottom + rectF10.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo5()+"",rectF10.centerX(),baseline10,paint);
            //五码跨度
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setFakeBoldText(false);
            RectF rectF11 = new RectF(gridWidth*18,gridHeight*i,gridWidth*19,gridHeight*(i+1));
            float baseline11 = (rectF11.bottom + rectF11.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            // Five-number span, largest minus smallest: 9,7,5,3,1 gives 8.
            canvas.drawText(nums[0]-nums[4]+"",rectF11.centerX(),baseline11,paint);
            //前三分布
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setFakeBoldText(true);
            paint.setColor(Color.parseColor("#fa0e02"));
            int no11 = list.get(i).getNo1();
            // The first-three band uses offset 18, so value 1 lands in column 19.
            RectF rectF12 = new RectF(gridWidth*(no11+18),gridHeight*i,gridWidth*(no11+19),gridHeight*(i+1));
            float baseline12 = (rectF12.bottom + rectF12.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo1()+"",rectF12.centerX(),baseline12,paint);

            int no21 = list.get(i).getNo2();
            RectF rectF13 = new RectF(gridWidth*(no21+18),gridHeight*i,gridWidth*(no21+19),gridHeight*(i+1));
            float baseline13 = (rectF13.bottom + rectF13.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo2()+"",rectF13.centerX(),baseline13,paint);

            int no31 = list.get(i).getNo3();
            RectF rectF14 = new RectF(gridWidth*(no31+18),gridHeight*i,gridWidth*(no31+19),gridHeight*(i+1));
            float baseline14 = (rectF14.bottom + rectF14.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(list.get(i).getNo3()+"",rectF14.centerX(),baseline14,paint);


            //与上期重复个数
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setFakeBoldText(false);
            List<Integer> now = new ArrayList<>();
            now.add(list.get(i).getNo1());
            now.add(list.get(i).getNo2());
            now.add(list.get(i).getNo3());
            now.add(list.get(i).getNo4());
            now.add(list.get(i).getNo5());
            // Skipped for the first row, which has no previous row, and also for the last row. It
            // counts how many of the previous row's five values appear in this row: previous
            // 1,2,3,4,5 and current 3,5,7,8,9 give 2.
            if (i!=0&&i<list.size()-1){
                int count=0;
                if (now.contains(list.get(i-1).getNo1())) {
                    count++;
                }
                if (now.contains(list.get(i-1).getNo2())) {
                    count++;
                }
                if (now.contains(list.get(i-1).getNo3())) {
                    count++;
                }
                if (now.contains(list.get(i-1).getNo4())) {
                    count++;
                }
                if (now.contains(list.get(i-1).getNo5())) {
                    count++;
                }
                RectF rectF15 = new RectF(gridWidth*17,gridHeight*i,gridWidth*18,gridHeight*(i+1));
                float baseline15 = (rectF15.bottom + rectF15.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                canvas.drawText(""+count,rectF15.centerX(),baseline15,paint);
            }
            //前三与上期前三重复个数
            List<Integer> now1 = new ArrayList<>();
            now1.add(list.get(i).getNo1());
            now1.add(list.get(i).getNo2());
            now1.add(list.get(i).getNo3());
            // Skips the same rows as above and compares only the first three values of each row.
            if (i!=0&&i<list.size()-1){
                int count = 0;
                if (now1.contains(list.get(i - 1).getNo1())) {
                    count++;
                }
                if (now1.contains(list.get(i - 1).getNo2())) {
                    count++;
                }
                if (now1.contains(list.get(i - 1).getNo3())) {
                    count++;
                }
                RectF rectF15 = new RectF(gridWidth * 30, gridHeight * i, gridWidth * 31, gridHeight * (i + 1));
                float baseline15 = (rectF15.bottom + rectF15.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                canvas.drawText("" + count, rectF15.centerX(), baseline15, paint);
            }

            //前三跨度
            RectF rectF16 = new RectF(gridWidth*31,gridHeight*i,gridWidth*32,gridHeight*(i+1));
            float baseline16 = (rectF16.bottom + rectF16.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            // First-three span from the sorted copy: 8,2,5 sorts to 8,5,2 and gives 6.
            canvas.drawText(""+(nums1[0]-nums1[2]),rectF16.centerX(),baseline16,paint);
        }
        // The parent must be a ScrollView or this cast throws; scrolling to the bottom on every
        // draw keeps the last rows in view.
        ScrollView scrollView = (ScrollView) getParent();
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth/32;
        // Rows are the cell width plus 10 pixels tall. A width of 1920 gives cells 60 wide and 70
        // tall, so 30 rows make the view 2100 pixels high for the ScrollView to scroll through.
        gridHeight = viewWidth/32+10;
        setMeasuredDimension((int) viewWidth,(int) (gridHeight*list.size()));
    }
    /**
     * 获取奇数个数
     */
    private int getJ(Integer[] ball){
        // Counts entries with a nonzero remainder mod 2; zero counts as even in getO instead.
        int count=0;
        for (int i=0;i<ball.length;i++){
            if (ball[i]%2!=0){
                count++;
            }
        }
        return count;
    }
    /**
     * 获取偶数个数
     */
    private int getO(Integer[] ball){
        int count=0;
        for (int i=0;i<ball.length;i++){
            if (ball[i]%2==0){
                count++;
            }
        }
        return count;
    }
    private float getSize(int size) {
        // Integer arithmetic: a display height of 1080 gives 28, while 300 gives 300*28/1080=7,
        // which is below 10, so 11 is used instead.
        return screenWidth * size / 1080<10?11:screenWidth * size / 1080;
    }
    //降序排列
    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(final Integer first, final Integer second) {
            // Returns 1 when first is smaller, so larger values sort earlier: 3,9,5 becomes 9,5,3.
            return first < second ? 1 : first > second ? -1 : 0;
        }
    }
}
