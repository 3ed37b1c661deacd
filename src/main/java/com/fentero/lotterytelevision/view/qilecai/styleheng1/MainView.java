/*
 * Draws the body of the horizontal Qilecai trend chart: the latest rows issues on the 66-column
 * grid, each row with a three-character issue label, the 30 number cells and the special number.
 * In each row the drawn basic numbers and the special number are printed in their cells, and the
 * other cells show how long each number has been missing when the activity enables that. Miss
 * counts run over the whole list from its first entry and track basic numbers only; issues above
 * the window update them without drawing. Each onDraw re-reads the skin and the miss flag from the
 * host TrendActivityHeng.
 */
package com.fentero.lotterytelevision.view.qilecai.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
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

public class MainView extends View {
    List<BallBeanQilecai.ResultBean> list = BallManager.getInstance().getQi_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    //期号3列, 01-30各2列, 特别号3列; 画最近rows期
    int column = 66;
    int rows = 25;
    Boolean missing = true;
    //01-30各号码的遗漏(只算基本号)
    int[] miss = new int[31];

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;


    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getqHBg());
        // The issue and special-number columns share the issue-label background.
        canvas.drawRect(0, 0, 3 * gridWidth, viewHeight, paint);
        canvas.drawRect(63 * gridWidth, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        // Thin dividers at 5, 7, …, 61 between the two-column number cells.
        for (int i = 5; i < 63; i += 2) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, viewHeight, paint);
        }
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, viewHeight, paint);
        canvas.drawLine(gridWidth * 63, 0, gridWidth * 63, viewHeight, paint);

        //遗漏从第一期算起, 只画最近的rows期(最后一行是预留的下一期)
        int start = Math.max(0, list.size() - rows);
        for (int k = 0; k < miss.length; k++) {
            miss[k] = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            BallBeanQilecai.ResultBean bean = list.get(i);
            float top = gridHeight * (i - start);
            if (i >= start) {
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(getSize(20));
                paint.setColor(color.getqHTv());
                // Shows the last three characters plus "期", so issue numbers need at least three
                // characters.
                canvasUtil.drawText(0, top, gridWidth * 3, top + gridHeight, bean.getIssueNumber().substring(bean.getIssueNumber().length() - 3) + "期", paint);
            }
            // A No1 of 0 marks an undrawn entry; its row keeps only the label, and the counters
            // stay unchanged.
            if (bean.getNo1() == 0) {
                continue;
            }
            int[] balls = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6(), bean.getNo7()};
            // Every gap grows by one, then the seven drawn numbers are reset to 0, so a number
            // last drawn three issues ago shows 3.
            for (int k = 1; k < miss.length; k++) {
                miss[k]++;
            }
            for (int ball : balls) {
                miss[ball] = 0;
            }
            // Issues above the visible window only update the counters.
            if (i < start) {
                continue;
            }
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            for (int k = 1; k < miss.length; k++) {
                // A drawn basic number (miss 0) gets the first colour; otherwise the special
                // number gets the second colour, because miss tracks basic numbers only and never
                // resets for it.
                if (miss[k] == 0 || k == bean.getNo8()) {
                    paint.setTextSize(getSize(28));
                    paint.setColor(miss[k] == 0 ? color.getOneTv() : color.getTwoTv());
                    canvasUtil.drawText(gridWidth * (1 + 2 * k), top, gridWidth * (3 + 2 * k), top + gridHeight, getNumber(k), paint);
                } else if (missing) {
                    paint.setTextSize(getSize(16));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText(gridWidth * (1 + 2 * k), top, gridWidth * (3 + 2 * k), top + gridHeight, miss[k] + "", paint);
                }
            }
            paint.setTextSize(getSize(28));
            paint.setColor(color.getTwoTv());
            // The special number is repeated, zero-padded, in its own column.
            canvasUtil.drawText(gridWidth * 63, top, viewWidth, top + gridHeight, getNumber(bean.getNo8()), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / column;
        // Height comes from the parent layout; for example, 1000 px over 25 rows gives 40 px rows.
        gridHeight = viewHeight / rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // missing is true only when continueMiss is 1.
        missing = ((TrendActivityHeng) context).continueMiss == 1;
        colorSkin = ((TrendActivityHeng) context).colorSkin;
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
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }

    //一位数前补零
    private String getNumber(int number) {
        // For example, 7 becomes "07", while 10 and above are unchanged.
        return number < 10 ? "0" + number : "" + number;
    }
}
