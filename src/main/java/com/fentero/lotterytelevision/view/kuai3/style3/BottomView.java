/*
 * Draws a single summary row of counts for today's dice-style draws. The constructors call
 * initNums, which walks the shared draw list and keeps only entries whose issue number starts with
 * today's yyMMdd date and whose first number is nonzero. For those it tallies face counts, sums,
 * spans and shape categories into four arrays. initNums runs only from the constructors, so the
 * counts are not recomputed on redraw. onMeasure makes the row 92 grid columns wide and width/45
 * tall; onDraw picks colours from the hosting activity's skin, draws grid lines and centres each
 * count in its block.
 */
package com.fentero.lotterytelevision.view.kuai3.style3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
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
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BottomView extends View {
    float viewWidth,viewHeight;
    float gridWidth,gridHeight;
    /**
     * Layout of the 92 columns: 0–12 label area with the label in the first 3, faces 12–30 (6×3),
     * sums 30–62 (16×2), spans 62–80 (6×3), shape counts 80–92 (4×3).
     */
    int column = 92;  //共分92列
    List<BallBean.ListBean> list;
    int colorSkin = 1;

    // 各号码出现次数
    int countOnes,countTwos,countThrees,countFours,countFives,countSixes;
    //和值数量
    int sumCount3,sumCount4,sumCount5,sumCount6,sumCount7,sumCount8,sumCount9,sumCount10,sumCount11,sumCount12,sumCount13,sumCount14,sumCount15,sumCount16,sumCount17,sumCount18;
    //跨度数量
    int diffCount0,diffCount1,diffCount2,diffCount3,diffCount4,diffCount5;
    //三不同数量
    int allDifferentCount;
    //两同数量
    int onePairCount;
    //三同数量
    int triplesCount;
    //连号数量
    int consecutiveCount;

    /**
     * Index is face minus 1, so face 1 goes to index 0.
     */
    int []num_fb=new int[6];
    /**
     * Index is sum minus 3, covering sums 3 to 18.
     */
    int []num_hz=new int[16];
    /**
     * Index is the span itself, 0 to 5.
     */
    int []num_kd=new int[6];
    /**
     * Order is all-different, one pair, triple, then consecutive.
     */
    int []num_sx=new int[4];

    /**
     * Scratch array reused for each draw and sorted largest first, so index 0 holds the maximum
     * and index 2 the minimum.
     */
    Integer [] nums_kd = new Integer[3];
    /**
     * Used only to read the display height in onDraw.
     */
    HomePageActivity mainActivity;
    int screenWidth;
    Context context;
    ColorManager color;


    public BottomView(Context context) {
        super(context);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        list = BallManager.getInstance().getGplist();
        initNums();
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        list = BallManager.getInstance().getGplist();
        initNums();
    }

    @SuppressLint("SimpleDateFormat")
    private void initNums(){
        Date date = new Date();
        Calendar calendar =new GregorianCalendar();
        calendar.setTime(date);
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");
        // An entry counts only if the first six characters of its issue number equal this string;
        // substring(0,6) throws if an issue number is shorter than six characters.
        String dataStr = formatter.format(date);

        for(BallBean.ListBean listBean : list){
            if(!dataStr.equals(listBean.getIssueNumber().substring(0,6))){
                continue;
            }else if(listBean.getNo1() == 0){
                continue;
            }
            nums_kd[0]=listBean.getNo1();
            nums_kd[1]=listBean.getNo2();
            nums_kd[2]=listBean.getNo3();

            // Sorting descending lets the span be taken as nums_kd[0] - nums_kd[2]. For example,
            // 5,2,4 sorts to 5,4,2 and gives span 3.
            Arrays.sort(nums_kd, new MyComparator());

            // Each of the three numbers is counted separately, so one draw adds three face counts;
            // values outside 1..6 fall to default and are ignored.
            switch (listBean.getNo1()){
                case 1 : countOnes++;break;
                case 2 : countTwos++;break;
                case 3 : countThrees++;break;
                case 4 : countFours++;break;
                case 5 : countFives++;break;
                case 6 : countSixes++;break;
                default:break;
            }
            switch (listBean.getNo2()){
                case 1 : countOnes++;break;
                case 2 : countTwos++;break;
                case 3 : countThrees++;break;
                case 4 : countFours++;break;
                case 5 : countFives++;break;
                case 6 : countSixes++;break;
                default:break;
            }
            switch (listBean.getNo3()){
                case 1 : countOnes++;break;
                case 2 : countTwos++;break;
                case 3 : countThrees++;break;
                case 4 : countFours++;break;
                case 5 : countFives++;break;
                case 6 : countSixes++;break;
                default:break;
            }

            // For example, 2+3+6 = 11 increments sumCount11, which later lands in num_hz[8].
            int hzNo = listBean.getNo1() + listBean.getNo2()+ listBean.getNo3();
            switch (hzNo){
                case 3 : sumCount3++;break;
                case 4 : sumCount4++;break;
                case 5 : sumCount5++;break;
                case 6 : sumCount6++;break;
                case 7 : sumCount7++;break;
                case 8 : sumCount8++;break;
                case 9 : sumCount9++;break;
                case 10 : sumCount10++;break;
                case 11 : sumCount11++;break;
                case 12 : sumCount12++;break;
                case 13 : sumCount13++;break;
                case 14 : sumCount14++;break;
                case 15 : sumCount15++;break;
                case 16 : sumCount16++;break;
                case 17 : sumCount17++;break;
                case 18 : sumCount18++;break;
                default:break;
            }

            switch (nums_kd[0] - nums_kd[2]){
                case 0 : diffCount0++;break;
                case 1 : diffCount1++;break;
                case 2 : diffCount2++;break;
                case 3 : diffCount3++;break;
                case 4:diffCount4++;break;
                case 5:diffCount5++;break;
                default:break;
            }

            // 如果是三不同
            if ((nums_kd[0] != nums_kd[1]) && (nums_kd[0] != nums_kd[2]) && (nums_kd[1] != nums_kd[2])) {
                allDifferentCount++;
            }
            // 如果三个点数都相同
            else if ((nums_kd[0] == nums_kd[1]) && (nums_kd[1] == nums_kd[2])) {
                triplesCount++;
            }
            // 如果只有两个骰子有相同的点数，但不是三个都相同
            else {
                onePairCount++;
            }

            // 连号总次数：如果存在一组递增连号
            if ((nums_kd[0] - nums_kd[1] == 1) && (nums_kd[1] - nums_kd[2] == 1)) {
                consecutiveCount++;
            }
        }
        // The separate counters are copied into arrays in the order onDraw paints them.
        num_fb[0]=countOnes;
        num_fb[1]=countTwos;
        num_fb[2]=countThrees;
        num_fb[3]=countFours;
        num_fb[4]=countFives;
        num_fb[5]=countSixes;

        num_hz[0]=sumCount3;
        num_hz[1]=sumCount4;
        num_hz[2]=sumCount5;
        num_hz[3]=sumCount6;
        num_hz[4]=sumCount7;
        num_hz[5]=sumCount8;
        num_hz[6]=sumCount9;
        num_hz[7]=sumCount10;
        num_hz[8]=sumCount11;
        num_hz[9]=sumCount12;
        num_hz[10]=sumCount13;
        num_hz[11]=sumCount14;
        num_hz[12]=sumCount15;
        num_hz[13]=sumCount16;
        num_hz[14]=sumCount17;
        num_hz[15]=sumCount18;

        num_kd[0]=diffCount0;
        num_kd[1]=diffCount1;
        num_kd[2]=diffCount2;
        num_kd[3]=diffCount3;
        num_kd[4]=diffCount4;
        num_kd[5]=diffCount5;

        num_sx[0]=allDifferentCount;
        num_sx[1]=onePairCount;
        num_sx[2]=triplesCount;
        num_sx[3]=consecutiveCount;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run before any use of color, which stays null until setUp has assigned it; a skin
        // value outside 1..5 leaves color unchanged.
        setUp();
        // The display height is stored as screenWidth and is the scale base for getSize.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight(); //取屏幕高度作为screenWidth
        Paint mPain = new Paint();
        // Applies anti-aliasing and bitmap filtering to every later draw on this canvas.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);

        mPain.setAntiAlias(true);  //抗锯齿

        //画整体背景
        mPain.setColor(color.getBottomBg());
        canvas.drawRect(0,0,viewWidth,gridHeight,mPain);

        //纵线
        mPain.setColor(color.getfBHengX());
        canvas.drawLine(0, 0, gridWidth*92, 0, mPain); //上横线

        // Lines every 3 columns from x=3 to x=30 grid units.
        for(int i = 1;i<11;i++){  //画多条竖线，一共10条
            canvas.drawLine(gridWidth*3*i, 0, gridWidth*3*i, gridHeight, mPain);
        }
        // Lines every 2 columns from x=32 to x=62, bounding the 16 sum cells.
        for(int i = 1;i<17;i++){  //画多条竖线，一共16条
            canvas.drawLine(gridWidth*30+gridWidth*2*i, 0, gridWidth*30+gridWidth*2*i, gridHeight, mPain);
        }
        // Lines every 3 columns from x=65 to x=92.
        for(int i = 1;i<11;i++){  //画多条竖线，一共10条
            canvas.drawLine(gridWidth*62+gridWidth*3*i, 0, gridWidth*62+gridWidth*3*i, gridHeight, mPain);
        }
        // Boundaries between the label, face, sum, span and shape blocks.
        canvas.drawLine(gridWidth*12, 0, gridWidth*12, gridHeight, mPain);
        canvas.drawLine(gridWidth*30, 0, gridWidth*30, gridHeight, mPain);
        canvas.drawLine(gridWidth*62, 0, gridWidth*62, gridHeight, mPain);
        canvas.drawLine(gridWidth*80, 0, gridWidth*80, gridHeight, mPain);
        mPain.setFakeBoldText(true);//加粗
        mPain.setTextSize(getSize(23));
        mPain.setColor(color.getBottomTv());
        {
            RectF rowRect6 = new RectF(0, 0, gridWidth*3, gridHeight);

            Paint.FontMetricsInt fontMetrics = mPain.getFontMetricsInt();
            // Centres text vertically. Example: a rect 0..40 with font top -22 and bottom 6 gives
            // a baseline of (40+0-6+22)/2 = 28.
            float baseline = (rowRect6.bottom + rowRect6.top - fontMetrics.bottom - fontMetrics.top) / 2;
            mPain.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("次",rowRect6.centerX(),baseline,mPain);
        }
        for(int fb = 0; fb < 6; fb++) {

            // Face fb+1 spans columns 12+3fb to 12+3(fb+1); face 1 is 12..15.
            RectF rowRect6 = new RectF(gridWidth*12+gridWidth*3*fb,0,gridWidth*12+gridWidth*3*(fb + 1),gridHeight);


            Paint.FontMetricsInt fontMetrics = mPain.getFontMetricsInt();
            float baseline = (rowRect6.bottom + rowRect6.top - fontMetrics.bottom - fontMetrics.top) / 2;
            mPain.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_fb[fb]+"",rowRect6.centerX(),baseline,mPain);
        }
        for(int fb = 0; fb < 16; fb++) {

            // Sum s occupies the 2-column cell starting at column 30+2(s-3).
            RectF rowRect6 = new RectF(gridWidth*30+gridWidth*2*fb,0,gridWidth*30+gridWidth*2*(fb + 1),gridHeight);


            Paint.FontMetricsInt fontMetrics = mPain.getFontMetricsInt();
            float baseline = (rowRect6.bottom + rowRect6.top - fontMetrics.bottom - fontMetrics.top) / 2;
            mPain.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_hz[fb]+"",rowRect6.centerX(),baseline,mPain);
        }
        for(int fb = 0; fb < 6; fb++) {
            // Span fb occupies columns 62+3fb to 62+3(fb+1).
            RectF rowRect6 = new RectF(gridWidth*62+gridWidth*3*fb,0,gridWidth*62+gridWidth*3*(fb + 1),gridHeight);



            Paint.FontMetricsInt fontMetrics = mPain.getFontMetricsInt();
            float baseline = (rowRect6.bottom + rowRect6.top - fontMetrics.bottom - fontMetrics.top) / 2;
            mPain.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_kd[fb]+"",rowRect6.centerX(),baseline,mPain);
        }

        for(int fb = 0; fb < 4; fb++) {
            // Shape counts fill columns 80 to 92 in the num_sx order.
            RectF rowRect6 = new RectF(gridWidth*80+gridWidth*3*fb,0,gridWidth*80+gridWidth*3*(fb + 1),gridHeight);



            Paint.FontMetricsInt fontMetrics = mPain.getFontMetricsInt();
            float baseline = (rowRect6.bottom + rowRect6.top - fontMetrics.bottom - fontMetrics.top) / 2;
            mPain.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(num_sx[fb]+"",rowRect6.centerX(),baseline,mPain);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the measured width is kept; the height is derived from it. For example, width 1920
        // gives gridWidth ≈ 20.87 and height ≈ 42.67, which is truncated to 42.
        viewWidth = this.getMeasuredWidth();
        gridWidth = viewWidth / column;
        gridHeight = viewWidth /45f;
        viewHeight = gridHeight;
        this.setMeasuredDimension((int) viewWidth, (int) gridHeight);

    }

    private void setUp(){

        // Requires the view's context to be a TrendActivity, or this cast throws.
        colorSkin = ((TrendActivity)context).colorSkin;

        switch (colorSkin){
            case 1 : color = BlackColorManager.getInstance();
                break;
            case 2:color = GreenColorManager.getInstance();
                break;
            case 3:color = BlueColorManager.getInstance();
                break;
            case 4 : color = WhiteColorManager.getInstance();
                break;
            case 5 : color = PinkColorManager.getInstance();
                break;
        }
    }

    // 自定义比较器，实现从大到小的排序
    class MyComparator implements Comparator<Integer> {
        /**
         * Returns a positive value when o1 < o2, so larger values sort first; equal values return
         * 0.
         */
        @Override
        public int compare(Integer o1, Integer o2) {
            // 从大到小排序
            if (o1 < o2) {
                return 1;  // 如果o1小于o2，则o1排在后面
            } else if (o1 > o2) {
                return -1; // 如果o1大于o2，则o1排在前面
            } else {
                return 0;  // 如果相等，维持原来的顺序
            }
        }
    }

    /**
     * Scales a size designed for a 1080-pixel display height using integer arithmetic, truncating
     * the result. Height 720 gives 23*720/1080 = 15; height 400 gives 8, which is below 10, so 11
     * is returned instead.
     */
    private float getSize(int size){
        if(size*screenWidth/1080<10){
            return 11;
        }
        return size*screenWidth/1080;
    }
}
