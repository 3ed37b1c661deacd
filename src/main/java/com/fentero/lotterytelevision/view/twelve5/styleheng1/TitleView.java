/*
 * Custom view that paints the header bar of the 12选5 trend chart: the width is split into 64 equal
 * columns and the height into 2 rows, and each block spans the full height. onMeasure must run
 * before onDraw, because the drawing coordinates come from the grid sizes it sets. Each draw reads
 * the skin number from the host activity, paints the title, issue and five position blocks, and
 * writes the numbers of the second-to-last entry of the shared ball list over them.
 */
package com.fentero.lotterytelevision.view.twelve5.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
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

import java.util.List;

//顶部栏
public class TitleView extends View {

    /**
     * Looked up in the ActivityManager registry rather than taken from the constructor's context;
     * only its display height is read.
     */
    HomePageActivity mainActivity;      //上下文对象
    ColorManager color;     //颜色管理类
    List<BallBean.ListBean> list;
    CanvasUtil canvasUtil;
    int colorSkin = 1;      //颜色编号
    /**
     * Must be set before getSize is called, which is why onDraw assigns it before setting the text
     * size.
     */
    int screenWidth;        //屏幕尺寸基准（取自屏幕高度）
    Context context;

    float viewWidth;        //控件宽度
    float viewHeight;       //控件高度

    //每个格子平均宽高
    float gridWidth;
    float gridHeight;

    /**
     * Both constructors fetch the same list once, so later changes to the BallManager list object
     * show up on redraw, but a replaced list does not.
     */
    public TitleView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        list = BallManager.getInstance().getGplist();
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        list = BallManager.getInstance().getGplist();
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Casts the view's own context to TrendActivityHeng, so this view can only be hosted by
        // that activity or it throws ClassCastException.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        //抗锯齿处理
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));

        //标题
        paint.setColor(Color.parseColor("#4a0083"));
        // Column layout: 0–30 title, 30–39 issue, then five 5-column cells ending at 64; e.g.
        // width 1280 gives gridWidth 20 and a 600px title block.
        canvas.drawRect(0,0,gridWidth*30,gridHeight*2,paint);

        //期数
        paint.setColor(Color.WHITE);
        canvas.drawRect(gridWidth*30,0,gridWidth*39,gridHeight*2,paint);

        //第1位
        paint.setColor(Color.parseColor("#ef0a08"));
        canvas.drawRect(gridWidth*39,0,gridWidth*44,gridHeight*2,paint);

        //第2位
        paint.setColor(Color.parseColor("#dd7930"));
        canvas.drawRect(gridWidth*44,0,gridWidth*49,gridHeight*2,paint);

        //第3位
        paint.setColor(Color.parseColor("#005c7f"));
        canvas.drawRect(gridWidth*49,0,gridWidth*54,gridHeight*2,paint);

        //第4位
        paint.setColor(Color.parseColor("#2f2562"));
        canvas.drawRect(gridWidth*54,0,gridWidth*59,gridHeight*2,paint);

        //第5位
        paint.setColor(Color.parseColor("#018001"));
        canvas.drawRect(gridWidth*59,0,gridWidth*64,gridHeight*2,paint);

        //设置字体
        paint.setColor(Color.WHITE);
        //标题
        canvasUtil.drawText(0, 0,  gridWidth*30, gridHeight*2,"12选5走势图", paint);
        //1
        canvasUtil.drawText(gridWidth*39, 0,  gridWidth*44, gridHeight*2, list.get(list.size() - 2).getNo1()+"", paint);
        //2
        canvasUtil.drawText(gridWidth*44, 0,  gridWidth*49, gridHeight*2, list.get(list.size() - 2).getNo2()+"", paint);
        //3
        canvasUtil.drawText(gridWidth*49, 0,  gridWidth*54, gridHeight*2, list.get(list.size() - 2).getNo3()+"", paint);
        //4
        canvasUtil.drawText(gridWidth*54, 0,  gridWidth*59, gridHeight*2, list.get(list.size() - 2).getNo4()+"", paint);
        //5
        canvasUtil.drawText(gridWidth*59, 0,  gridWidth*64, gridHeight*2, list.get(list.size() - 2).getNo5()+"", paint);

        //期数
        paint.setColor(Color.BLACK);
        // Keeps the last two characters of the issue number before 期, so the issue string must
        // have at least two characters.
        canvasUtil.drawText(gridWidth*30, 0,  gridWidth*39, gridHeight*2, list.get(list.size() - 2).getIssueNumber().substring(list.get(list.size() - 2).getIssueNumber().length()-2)+"期", paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 64;
        // Two rows, so every block drawn from 0 to gridHeight*2 fills the whole height.
        gridHeight = viewHeight / 2;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //设置主题
    private void setUp() {
        colorSkin = ((TrendActivityHeng)context).colorSkin;
        // A value outside 1–5 leaves color as it was, which is null before the first match.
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

    private float getSize(int size) {
        // Integer scaling against 1080: height 720 with size 40 gives 28800/1080 = 26 (truncated);
        // height 200 gives 7, which is below 10, so 11 is used.
        return (screenWidth * size / 1080 < 10) ? 11 : screenWidth * size / 1080;
    }
}
