/*
 * Draws the single row under the 快乐十分 mahjong chart: for each of 20 values, how many times it came
 * up in today's issues of BallManager's happy10 list. onMeasure sets a 24-column grid with a row
 * height of width / 45. onDraw reads the skin through setUp and recounts through initNums, then
 * paints the band, the grid, the 次 label and the counts. Subclasses change column, lines and
 * numbersOf to reuse this drawing for another set of values.
 */
package com.fentero.lotterytelevision.view.happy10.style1;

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
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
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
import java.util.List;

/**
 * 快乐十分麻将盘走势图底部: 当天各麻将开出的次数.
 * 号码走势图的底部由此而来, 只是列和所数的号码不同.
 */
public class BottomView extends View {
    float gridWidth;
    float gridHeight;
    float viewWidth;
    float viewHeight;
    protected int column = 24;
    //分区竖线
    protected int[] lines = {1, 4, 9, 14, 19};

    List<BallBeanHappy10.ListBean> list = BallManager.getInstance().getGp_Happy10_list();
    //当天各麻将(1-20)开出的次数
    int[] counts = new int[21];

    int colorSkin = 1;
    CanvasUtil canvasUtil;
    int screenWidth;
    ColorManager color;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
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
        setUp();
        initNums();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        //格子竖线
        paint.setColor(color.getfBHengX());
        // Draws the left edge of every column; the view's right edge gets no line.
        for (int i = 0; i < column; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        //顶部横线和分区竖线
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, gridHeight, paint);
        }

        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(23));
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "次", paint);
        // Value j's count goes in column j + 3, after 次 in column 0 and three empty 前三 columns. So
        // 1 lands in column 4 and 20 in column 23, the last of 24; wider subclasses leave the
        // columns right of 23 empty.
        for (int j = 1; j <= 20; j++) {
            canvasUtil.drawText(gridWidth * (j + 3), 0, gridWidth * (j + 4), gridHeight, counts[j] + "", paint);
        }
    }

    /**
     * 统计当天各期中各麻将开出的次数
     */
    private void initNums() {
        // Today as yyMMdd in the device's default time zone. Only issues whose number starts with
        // this text are counted.
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        // Counts are rebuilt on every draw, so they start from zero.
        for (int j = 0; j < counts.length; j++) {
            counts[j] = 0;
        }
        for (BallBeanHappy10.ListBean b : list) {
            // Issues without a result (first number 0) add nothing.
            if (b.getNo1() != 0 && b.getIssueNumber().startsWith(today)) {
                for (int code : numbersOf(b)) {
                    // Each value from numbersOf must be 0-20 to fit counts.
                    counts[code]++;
                }
            }
        }
    }

    /**
     * 一期开出的8个号码各计入counts的哪一格: 这里是其麻将(1-20)
     */
    protected int[] numbersOf(BallBeanHappy10.ListBean b) {
        // A value repeated in the returned array is counted once per occurrence.
        return new int[]{b.getNo1MjCode(), b.getNo2MjCode(), b.getNo3MjCode(), b.getNo4MjCode(),
                b.getNo5MjCode(), b.getNo6MjCode(), b.getNo7MjCode(), b.getNo8MjCode()};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Row height depends only on the width, not on column, so it matches TitleView's rows at
        // the same width.
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // The context must be a TrendActivity. A colorSkin outside 1-5 keeps the previous color.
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
        // Scales size by display height / 1080 in integer arithmetic, and raises the result to 11
        // when it falls below 10.
        return (screenWidth * size) / 1080 < 10 ? 11 : (screenWidth * size) / 1080;
    }
}
