/*
 * Draws the body of the half-screen 12-choose-5 trend chart, one row per recent issue. Each row
 * shows the issue suffix, the first three and last two numbers, and a 12-column distribution of
 * hits and miss streaks. onMeasure fixes a square cell size from the width and limits rows to what
 * the offered height holds, less one. onDraw walks the whole BallManager list so the miss counts
 * build up from the oldest entry, but paints only the last rows entries. Entries whose first
 * number is 0 show only their issue suffix.
 */
package com.fentero.lotterytelevision.view.twelve5.half;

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
 * 12选5半屏走势图主体：期、前三直、后二直、任选分布（列同TitleView，18格）；
 * 画最近的若干期，行数以控件可用高度为限（留一行给BottomView）
 */
public class MainView extends View {
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Number of issues actually shown; set in onMeasure and used by onDraw to choose the window of
     * most recent entries.
     */
    int rows;
    Context context;
    CanvasUtil canvasUtil;
    List<BallBean.ListBean> list;
    int screenWidth;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Per-number miss streak: index n-1 is how many consecutive drawn issues have passed without
     * number n; cleared at the start of every draw.
     */
    int[] miss = new int[12];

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

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        list = BallManager.getInstance().getGplist();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景，隔行变色
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFE1F4E1"));
        // Shades every odd row; row 0 stays white.
        for (int r = 1; r < rows; r += 2) {
            canvas.drawRect(0, gridHeight * r, viewWidth, gridHeight * (r + 1), paint);
        }
        //网格
        paint.setColor(Color.parseColor("#CCCCCC"));
        for (int r = 0; r <= rows; r++) {
            canvas.drawLine(0, gridHeight * r, viewWidth, gridHeight * r, paint);
        }
        // i = 17 lands on viewWidth, so this loop also draws the right border in grid colour
        // before the black line below.
        for (int i = 0; i < 18; i++) {
            canvas.drawLine(gridWidth * (i + 1), 0, gridWidth * (i + 1), viewHeight, paint);
        }
        // Accent lines after the issue column, after the first-three block (column 4) and before
        // the distribution area (column 6).
        paint.setColor(Color.parseColor("#FF339866"));
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, viewHeight, paint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, paint);
        //最右的一根线
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);

        for (int i = 0; i < 12; i++) {
            miss[i] = 0;
        }
        // Offsets the row index so the last rows entries map to rows 0 to rows-1; with 30 entries
        // and rows = 11, first is 19, so entry 19 draws on row 0 and earlier entries only feed the
        // miss counts.
        int first = list.size() - rows;
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            int r = i - first;
            // An entry with No1 = 0 has not been drawn yet: it gets only its issue suffix and
            // leaves the miss counts untouched.
            if (bean.getNo1() == 0) {
                if (r >= 0) {
                    paint.setTextSize(getSize(20));
                    paint.setColor(Color.BLACK);
                    canvasUtil.drawText(0, gridHeight * r, gridWidth, gridHeight * (r + 1), bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
                }
                continue;
            }
            List<Integer> five = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5());
            for (int j = 0; j < 12; j++) {
                // A hit resets the streak to 0 and a miss adds one; a number absent from three
                // drawn issues in a row after a hit reads 3.
                miss[j] = five.contains(j + 1) ? 0 : miss[j] + 1;
            }
            if (r < 0) {
                continue;
            }
            // Tighter letter spacing keeps two-digit text inside narrow cells; setLetterSpacing
            // exists only from API 21, and the spacing is reset at the end of the row.
            if (Build.VERSION.SDK_INT >= 21) {
                paint.setLetterSpacing(-0.1f);
            }
            paint.setTextSize(getSize(20));
            //期号
            paint.setColor(Color.BLACK);
            canvasUtil.drawText(0, gridHeight * r, gridWidth, gridHeight * (r + 1), bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            //前三直
            paint.setColor(Color.parseColor("#FD4D4D"));
            for (int k = 0; k < 3; k++) {
                canvasUtil.drawText(gridWidth * (k + 1), gridHeight * r, gridWidth * (k + 2), gridHeight * (r + 1), five.get(k) + "", paint);
            }
            //后二直
            paint.setColor(Color.parseColor("#0099FF"));
            for (int k = 3; k < 5; k++) {
                canvasUtil.drawText(gridWidth * (k + 1), gridHeight * r, gridWidth * (k + 2), gridHeight * (r + 1), five.get(k) + "", paint);
            }
            //任选分布
            for (int j = 0; j < 12; j++) {
                if (miss[j] == 0) {
                    paint.setTextSize(getSize(20));
                    // Hit cells use the CanvasUtil overload that takes column and row indices with
                    // the cell size and two colour strings (white text, red), instead of the pixel
                    // bounds used for the miss counts below.
                    canvasUtil.drawText(j + 6, r, j + 7, r + 1, gridWidth, gridHeight, gridWidth / 2 - 1, "#FFFFFF", "#FD4D4D", (j + 1) + "", paint);
                } else {
                    // Miss streaks use a smaller grey font so they read as secondary to the hits.
                    paint.setTextSize(getSize(12));
                    paint.setColor(Color.parseColor("#999999"));
                    canvasUtil.drawText(gridWidth * (j + 6), gridHeight * r, gridWidth * (j + 7), gridHeight * (r + 1), miss[j] + "", paint);
                }
            }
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
        gridWidth = viewWidth / 18;
        gridHeight = viewWidth / 18;
        rows = list.size();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && gridHeight > 0) {
            // Keeps one cell of the offered height free and stays between 0 and the list size;
            // width 900 gives 50 px cells, so a 600 px height allows 12 − 1 = 11 rows. With an
            // UNSPECIFIED height every entry is shown.
            rows = Math.max(0, Math.min(rows, (int) (MeasureSpec.getSize(heightMeasureSpec) / gridHeight) - 1));
        }
        viewHeight = gridHeight * rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //字号随屏幕，但不超过格高
    private float getSize(int size) {
        // Same rule as the footer: display height over 1080 with a floor of 11, capped at three
        // quarters of the cell height.
        return Math.min((screenWidth * size / 1080) < 10 ? 11 : (screenWidth * size / 1080), gridHeight * 0.75f);
    }
}
