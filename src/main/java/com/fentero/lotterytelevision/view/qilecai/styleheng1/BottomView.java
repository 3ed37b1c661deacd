/*
 * Draws the one-row footer of the horizontal Qilecai trend chart: how many times each of 01-30
 * appeared among the seven basic numbers of the last 30 drawn issues. Each count sits under that
 * number's two-column cell on the 66-column grid. onDraw picks the colour set, recounts from the
 * shared list, then paints. textSize and getColorSkin are protected, so a subclass can change the
 * text size and read the skin from another activity.
 */
package com.fentero.lotterytelevision.view.qilecai.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBeanQilecai;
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

/**
 * 七乐彩走势图底部: 最近30期各基本号码开出的次数; 竖屏的由此而来, 字小一号
 */
public class BottomView extends View {
    List<BallBeanQilecai.ResultBean> list = BallManager.getInstance().getQi_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    protected Context context;
    int colorSkin = 1;
    int screenWidth;
    int column = 66;
    /**
     * Design size in the 1080 scale, converted by getSize at draw time.
     */
    protected int textSize = 20;
    //最近30期01-30开出的次数
    int[] counts = new int[31];

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        initNums();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        // Thin dividers at 5, 7, …, 61; the boundaries at 3 and 63 are drawn next in the
        // vertical-line colour.
        for (int i = 5; i < 63; i += 2) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, gridHeight, paint);
        canvas.drawLine(gridWidth * 63, 0, gridWidth * 63, gridHeight, paint);
        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(textSize));
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, gridWidth * 3, gridHeight, "次数", paint);
        // Starts at 1 so the unused slot 0 is not printed; number k sits at columns 1+2k to 3+2k,
        // for example 1 at 3-5 and 30 at 61-63.
        for (int k = 1; k < counts.length; k++) {
            canvasUtil.drawText(gridWidth * (1 + 2 * k), 0, gridWidth * (3 + 2 * k), gridHeight, counts[k] + "", paint);
        }
    }

    //最近30期(不算预留的下一期)
    private void initNums() {
        // The counts are fields, so they are reset on each draw and do not accumulate across
        // redraws.
        for (int k = 0; k < counts.length; k++) {
            counts[k] = 0;
        }
        int size = 0;
        // Walks back from the newest entry. Entries whose no1 is 0 (not yet drawn) are skipped
        // without using up one of the 30 slots, so 30 drawn issues add 210 counts. The special
        // number No8 is not counted.
        for (int i = list.size() - 1; i >= 0 && size < 30; i--) {
            BallBeanQilecai.ResultBean bean = list.get(i);
            if (bean.getNo1() == 0) {
                continue;
            }
            size++;
            // The values index counts directly, so they must lie in 0-30.
            counts[bean.getNo1()]++;
            counts[bean.getNo2()]++;
            counts[bean.getNo3()]++;
            counts[bean.getNo4()]++;
            counts[bean.getNo5()]++;
            counts[bean.getNo6()]++;
            counts[bean.getNo7()]++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // The single row's height is derived from the width, as in the title view, so both line up
        // with the same row height.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        colorSkin = getColorSkin();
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
     * 色彩设置, 读自横屏走势图
     */
    protected int getColorSkin() {
        // Unless overridden, the host Context must be a TrendActivityHeng.
        return ((TrendActivityHeng) context).colorSkin;
    }

    private float getSize(int size) {
        // Integer scaling; for example, screenWidth 1080 with size 20 stays 20, and any result
        // under 10 becomes 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
