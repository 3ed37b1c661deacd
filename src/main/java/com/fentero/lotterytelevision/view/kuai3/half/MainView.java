/*
 * Draws the rows of the 快三 half-screen chart on a 12-column grid of square cells, showing as many
 * of the latest issues in BallManager's gp list as fit. onMeasure sizes the cells from the width
 * and sets rows from the height it is given, keeping one row free. onDraw then walks the whole
 * list, so misses carry from issues above the window into the rows shown. Colours are fixed, not
 * read from a skin.
 */
package com.fentero.lotterytelevision.view.kuai3.half;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 快三半屏走势图主体：期、开奖号、号码分布、和值、跨度（列同TitleView，12格）；
 * 画最近的若干期，行数以控件可用高度为限（留一行给BottomView）
 */
public class MainView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Number of trailing issues drawn, set by onMeasure.
     */
    int rows;
    CanvasUtil canvasUtil;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    List<BallBean.ListBean> list;
    /**
     * miss[j] is the miss count of face j + 1.
     */
    int[] miss = new int[6];

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The list is reloaded on each draw while rows comes from the last measure, so the last
        // rows issues of the current list are drawn.
        list = BallManager.getInstance().getGplist();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //画笔
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景，隔行变色
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFE1F4E1"));
        // Shades rows 1, 3, 5 and so on.
        for (int r = 1; r < rows; r += 2) {
            canvas.drawRect(0, gridHeight * r, viewWidth, gridHeight * (r + 1), paint);
        }
        //网格
        paint.setColor(Color.parseColor("#CCCCCC"));
        for (int r = 0; r <= rows; r++) {
            canvas.drawLine(0, gridHeight * r, viewWidth, gridHeight * r, paint);
        }
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), viewHeight, paint);
        }
        // Stronger lines after the issue (1), the three dice (4) and the six distribution cells
        // (10).
        paint.setColor(Color.parseColor("#FF339866"));
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, viewHeight, paint);
        canvas.drawLine(gridWidth * 10, 0, gridWidth * 10, viewHeight, paint);
        //分割线
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(gridWidth * 12, 0, gridWidth * 12, viewHeight, paint);

        for (int i = 0; i < 6; i++) {
            miss[i] = 0;
        }
        // Index of the first issue shown. With 50 issues and 15 rows it is 35, so issues 0-34 only
        // advance misses.
        int first = list.size() - rows;
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            int r = i - first;
            List<Integer> dice = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3());
            // Issues without a result (first number 0) leave misses unchanged.
            if (bean.getNo1() != 0) {
                for (int j = 0; j < 6; j++) {
                    // Dice 2, 2, 5 set the misses of 2 and 5 to zero and raise the other four by
                    // one.
                    miss[j] = dice.contains(j + 1) ? 0 : miss[j] + 1;
                }
            }
            if (r < 0) {
                continue;
            }
            // Letter spacing exists only from API 21; it is reset at the end of each fully drawn
            // row.
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.1f);
            }
            //期号
            paint.setTextSize(getSize(20));
            paint.setColor(Color.BLACK);
            // Last two characters of the issue, drawn before the result check so a pending issue
            // still shows.
            canvasUtil.drawText(0, gridHeight * r, gridWidth, gridHeight * (r + 1), bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            if (bean.getNo1() == 0) {
                continue;
            }
            boolean triple = bean.getNo1() == bean.getNo2() && bean.getNo2() == bean.getNo3();
            boolean pair = !triple && (bean.getNo1() == bean.getNo2() || bean.getNo1() == bean.getNo3() || bean.getNo2() == bean.getNo3());
            // Three equal dice give blue, two equal give red and all different give green. For
            // example, 3, 3, 3 is blue and 1, 4, 1 is red.
            String ballColor = triple ? "#4D81F2" : pair ? "#C62700" : "#FF339866";
            //开奖号
            paint.setColor(Color.parseColor(ballColor));
            for (int k = 0; k < 3; k++) {
                canvasUtil.drawText(gridWidth * (k + 1), gridHeight * r, gridWidth * (k + 2), gridHeight * (r + 1), dice.get(k) + "", paint);
            }
            //号码分布
            for (int j = 0; j < 6; j++) {
                if (miss[j] == 0) {
                    paint.setTextSize(getSize(20));
                    // This overload takes cell indices and cell size rather than pixels. Face j +
                    // 1 lands in column j + 4, so face 1 is at column 4 and face 6 at column 9.
                    canvasUtil.drawText(j + 4, r, j + 5, r + 1, gridWidth, gridHeight, gridWidth / 2 - 1, "#FFFFFF", ballColor, (j + 1) + "", paint);
                } else {
                    paint.setTextSize(getSize(12));
                    paint.setColor(Color.parseColor("#999999"));
                    canvasUtil.drawText(gridWidth * (j + 4), gridHeight * r, gridWidth * (j + 5), gridHeight * (r + 1), miss[j] + "", paint);
                }
            }
            //和值、跨度
            int sum = bean.getNo1() + bean.getNo2() + bean.getNo3();
            // The span is the highest die minus the lowest: 2, 5, 3 gives 3.
            int span = Math.max(bean.getNo1(), Math.max(bean.getNo2(), bean.getNo3())) - Math.min(bean.getNo1(), Math.min(bean.getNo2(), bean.getNo3()));
            paint.setTextSize(getSize(20));
            paint.setColor(Color.parseColor("#FD4D4D"));
            canvasUtil.drawText(gridWidth * 10, gridHeight * r, gridWidth * 11, gridHeight * (r + 1), sum + "", paint);
            paint.setColor(Color.parseColor("#0099FF"));
            canvasUtil.drawText(gridWidth * 11, gridHeight * r, gridWidth * 12, gridHeight * (r + 1), span + "", paint);
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        list = BallManager.getInstance().getGplist();
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 12;
        // Square cells, each a twelfth of the width on both sides.
        gridHeight = viewWidth / 12;
        rows = list.size();
        // With a bounded height, rows is the list size capped at the number of cells that fit
        // minus one, never negative. Width 600 and height 800 give 50-pixel cells and 800 / 50 - 1
        // = 15 rows. With UNSPECIFIED, or zero width, every issue gets a row.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && gridHeight > 0) {
            rows = Math.max(0, Math.min(rows, (int) (MeasureSpec.getSize(heightMeasureSpec) / gridHeight) - 1));
        }
        viewHeight = gridHeight * rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private float getSize(int i) {
        // Integer scale by display height / 1080, at least 11 once below 10.
        return screenWidth * i / 1080 < 10 ? 11 : screenWidth * i / 1080;
    }
}
