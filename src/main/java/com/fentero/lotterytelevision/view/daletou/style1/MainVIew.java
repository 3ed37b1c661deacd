/*
 * Draws the 大乐透 front-zone distribution chart, one row per issue in BallManager's list. onMeasure
 * sets the grid from the measured width: 79 columns, each row twice as tall as a column is wide,
 * and one row per issue. Each onDraw reads the skin and miss settings from the hosting
 * TrendActivity and paints backgrounds and grid lines. Each row then gets the issue suffix, the
 * five front numbers, optionally the running miss counts, and the two back numbers. Finally the
 * parent MyScrollView is scrolled to the bottom.
 */
package com.fentero.lotterytelevision.view.daletou.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanLe;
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

import java.util.List;

/**
 * 大乐透前区号码分布图: 期号(3列), 35个前区号码(各2列), 2个后区号码(各3列), 同TitleView共79列
 */
public class MainVIew extends View {
    /**
     * Taken once at construction; its size sets the row count in onMeasure.
     */
    List<BallBeanLe.ResultBean> list = BallManager.getInstance().getLe_list();

    float gridWidth;
    float gridHeight;
    float viewWidth;
    float viewHeight;
    /**
     * 3 issue columns + 35 front numbers × 2 + 2 back numbers × 3 = 79.
     */
    int column = 79;

    /**
     * Reset by setUp on every draw; values 1 to 5 each pick a ColorManager.
     */
    int colorSkin = 1;
    Boolean missing = true;
    //各前区号码的遗漏
    int[] miss = new int[35];
    /**
     * Scratch holder for the current row's five front numbers.
     */
    int[] fronts = new int[5];

    CanvasUtil canvasUtil;
    Context context;
    ColorManager color;
    /**
     * Found once at construction and used only to read the display size, so a HomePageActivity
     * must be open.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the display's height (see onDraw), which getSize scales text against.
     */
    int screenWidth;

    public MainVIew(Context context) {
        super(context);
        this.context = context;
    }

    public MainVIew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        // Adds anti-aliasing and bitmap filtering to everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景: 期号和后区另有底色
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getqHBg());
        // The issue columns 0–3 and the back zone from column 73 to the right edge get their own
        // background.
        canvas.drawRect(0, 0, 3 * gridWidth, viewHeight, paint);
        canvas.drawRect(73 * gridWidth, 0, viewWidth, viewHeight, paint);

        //竖线: 每个号码之间, 前区三个分区之间加深
        paint.setColor(color.getfBHengX());
        // Separates the two back-zone numbers.
        canvas.drawLine(76 * gridWidth, 0, 76 * gridWidth, viewHeight, paint);
        for (int i = 0; i < 35; i++) {
            // Number k+1's cell starts at column 3+2k, so ball 1 spans 3–5 and ball 35 spans
            // 71–73.
            canvas.drawLine((3 + 2 * i) * gridWidth, 0, (3 + 2 * i) * gridWidth, viewHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        int[] lines = {3, 27, 51, 73};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, viewHeight, paint);
        }
        //横线, 每10期加深
        for (int i = 0; i < list.size(); i++) {
            // Rows 0, 10, 20 and so on get the darker line color.
            paint.setColor(i % 10 == 0 ? color.getfBShuX() : color.getfBHengX());
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }

        // Counts restart on every draw because onDraw rebuilds the whole chart from the first row.
        for (int k = 0; k < 35; k++) {
            miss[k] = 0;
        }
        paint.setFakeBoldText(true);
        for (int i = 0; i < list.size(); i++) {
            BallBeanLe.ResultBean bean = list.get(i);
            //期号
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(color.getqHTv());
            paint.setTextSize(getSize(20));
            // Shows the last three characters of the issue number, so each issue number needs at
            // least three.
            canvasUtil.drawText(0, gridHeight * i, 3 * gridWidth, gridHeight * (i + 1), bean.getIssueNumber().substring(bean.getIssueNumber().length() - 3), paint);
            //预留的下一期还没有号码
            if (bean.getNo1() == 0) {
                // Skipping here also leaves the miss counts unchanged for this row.
                continue;
            }
            fronts[0] = bean.getNo1();
            fronts[1] = bean.getNo2();
            fronts[2] = bean.getNo3();
            fronts[3] = bean.getNo4();
            fronts[4] = bean.getNo5();
            // Every number's miss grows by one, and the five drawn numbers are reset to 0 below.
            // Example: with 7 drawn in row 2 and not in rows 3 and 4, miss[6] is 2 in row 4.
            for (int k = 0; k < 35; k++) {
                miss[k]++;
            }
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(24));
            paint.setColor(color.getfBTvHong());
            for (int front : fronts) {
                miss[front - 1] = 0;
                // Ball n spans columns 1+2n to 3+2n, so 7 spans 15–17, the same cell as in the
                // line loop above.
                canvasUtil.drawText((1 + 2 * front) * gridWidth, gridHeight * i, (3 + 2 * front) * gridWidth, gridHeight * (i + 1), String.format("%02d", front), paint);
            }
            //遗漏
            if (missing) {
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(color.getMiss());
                paint.setTextSize(getSize(12));
                for (int k = 0; k < 35; k++) {
                    // Zero marks a number drawn in this row, whose cell already shows the ball.
                    if (miss[k] != 0) {
                        canvasUtil.drawText((3 + 2 * k) * gridWidth, gridHeight * i, (5 + 2 * k) * gridWidth, gridHeight * (i + 1), miss[k] + "", paint);
                    }
                }
            }
            //后区
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(24));
            paint.setColor(color.getfBTvLan());
            // no6 fills columns 73–76 and no7 fills column 76 to the right edge.
            canvasUtil.drawText(73 * gridWidth, gridHeight * i, 76 * gridWidth, gridHeight * (i + 1), String.format("%02d", bean.getNo6()), paint);
            canvasUtil.drawText(76 * gridWidth, gridHeight * i, viewWidth, gridHeight * (i + 1), String.format("%02d", bean.getNo7()), paint);
        }
        ((MyScrollView) getParent()).fullScroll(View.FOCUS_DOWN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Example: width 1580 gives gridWidth 20 and gridHeight 40; 30 issues then give a height
        // of 1200.
        gridWidth = viewWidth / column;
        gridHeight = 2 * gridWidth;
        viewHeight = gridHeight * list.size();
        // The height is replaced with one row per issue, whatever the parent asked for.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity. Misses are shown only when continueMiss is 1.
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
        }
    }

    private float getSize(int size) {
        // Integer scaling against a 1080-pixel display height. At 720, size 24 gives 16, while 12
        // gives 8, which is below 10 and so becomes 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
