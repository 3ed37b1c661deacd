/*
 * Draws a one-row totals strip under a distribution chart. For each number, it counts how often
 * that number appears across the rows of the shared list and writes the count under the number's
 * column. The layout comes from protected fields (column, firstColumn, lines, otherLines, counts)
 * and the counting from countNumbers, so subclasses change these and reuse the drawing. Each
 * onDraw reads the skin, then zeroes and recounts the totals before painting. onMeasure makes the
 * strip one row tall, at width/45.
 */
package com.fentero.lotterytelevision.view.shuang.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanShuang;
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
 * 双色球红球分布底部: 图中各期各红球开出的次数.
 * 蓝球走势图和大乐透前区分布的底部由此而来, 只是列和所数的号码不同.
 */
public class BottomView extends View {
    protected List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Divisor for the column width; the default of 72 matches the 72 columns of the red-ball
     * MainView.
     */
    protected int column = 72;
    //号码从第几列起, 每个号码2列
    protected int firstColumn = 3;
    //加深的竖线
    protected int[] lines = {3, 25, 47, 69};
    //号码列以外的浅竖线
    protected int[] otherLines = {};

    int colorSkin = 1;
    ColorManager color;
    CanvasUtil canvasUtil;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    //各号码开出的次数, 下标为号码(1起), 长度定了号码的个数
    protected int[] counts = new int[34];
    Context context;

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must come before painting because it assigns color. initNums runs on every draw,
        // so totals never build up across redraws.
        setUp();
        initNums();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        paint.setColor(color.getfBHengX());
        for (int line : otherLines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, gridHeight, paint);
        }
        // Number n's cell spans columns firstColumn-2+2n to firstColumn+2n. With the defaults, n=1
        // is columns 3-5 and n=33 is 67-69, so these lines mark each cell's left edge.
        for (int n = 1; n < counts.length; n++) {
            canvas.drawLine((firstColumn - 2 + 2 * n) * gridWidth, 0, (firstColumn - 2 + 2 * n) * gridWidth, gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Drawn after the light lines, so the darker borders sit on top of them.
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, gridHeight, paint);
        }

        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(20));
        paint.setColor(color.getBottomTv());
        // The label always fills columns 0-3, whatever firstColumn is.
        canvasUtil.drawText(0, 0, 3 * gridWidth, gridHeight, "次数", paint);
        for (int n = 1; n < counts.length; n++) {
            canvasUtil.drawText((firstColumn - 2 + 2 * n) * gridWidth, 0, (firstColumn + 2 * n) * gridWidth, gridHeight, counts[n] + "", paint);
        }
    }

    private void initNums() {
        // Loops over counts.length because subclasses replace the array with one of a different
        // size.
        for (int n = 0; n < counts.length; n++) {
            counts[n] = 0;
        }
        countNumbers();
    }

    /**
     * 数图中各期开出的号码: 红球
     */
    protected void countNumbers() {
        // Rows whose first number is 0 are skipped. Each of No1 to No6 must be 1 to 33 to fit the
        // 34-slot array.
        for (BallBeanShuang.ResultBean bean : list) {
            if (bean.getNo1() != 0) {
                counts[bean.getNo1()]++;
                counts[bean.getNo2()]++;
                counts[bean.getNo3()]++;
                counts[bean.getNo4()]++;
                counts[bean.getNo5()]++;
                counts[bean.getNo6()]++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // The height follows the width, not column: a width of 1440 gives gridWidth 20 and a strip
        // 32 px tall.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        colorSkin = ((TrendActivity) context).colorSkin;
        // A skin outside 1-5 leaves color unchanged, and it stays null until a valid skin has been
        // seen.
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
        // Integer scaling against 1080 with a floor: 720 × 20 / 1080 gives 13, and results under
        // 10 become 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
