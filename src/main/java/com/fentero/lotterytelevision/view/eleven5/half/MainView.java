/*
 * Draws the half-screen 11选5 trend on a 17-column grid of square cells, one row per recent issue.
 * Each row shows the issue suffix, the five numbers in draw order and a miss-count distribution
 * for numbers 1 to 11. onMeasure decides how many rows fit, keeping one row free for the footer.
 * onDraw walks the whole list from the start so miss counts carry the history of older issues, but
 * paints only the last rows entries. The list is re-read from BallManager in both onMeasure and
 * onDraw.
 */
package com.fentero.lotterytelevision.view.eleven5.half;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.List;

/**
 * 半屏走势：期 | 前三直 | 后二直 | 任选分布，列与 TitleView 一致，画最近的期数（最多20期，以放得下为限）
 */
public class MainView extends View {

    CanvasUtil canvasUtil;
    //屏幕高度，用于字号缩放
    int screenWidth;
    float gridWidth, gridHeight;//单个格子的宽高
    float viewWidth;
    float viewHeight;
    //画出的期数
    int rows = 20;
    List<BallBean.ListBean> list;
    //任选分布的遗漏值
    int[] miss = new int[11];

    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    Context context;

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
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //背景
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFE1F4E1"));
        // Columns 6 to 16, the distribution area, get a tinted band over the white base.
        canvas.drawRect(gridWidth * 6, 0, viewWidth, viewHeight, paint);
        //网格
        paint.setColor(Color.parseColor("#FF339866"));
        // rows + 1 lines close the top and bottom of every row.
        for (int i = 0; i <= rows; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        for (int i = 1; i < 17; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, viewHeight, paint);
        }
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);

        // Index of the first painted entry; earlier entries only feed the miss counts. With 30
        // entries and rows = 14 it is 16, so rows 0 to 13 show entries 16 to 29.
        int first = list.size() - rows;
        for (int j = 0; j < 11; j++) {
            // Reset before each pass because the counts are rebuilt from the start of the list.
            miss[j] = 0;
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textPaint.setLetterSpacing(-0.1f);
        }
        for (int n = 0; n < list.size(); n++) {
            BallBean.ListBean bean = list.get(n);
            int i = n - first;
            // An issue without a result still shows its suffix if visible, but does not advance
            // the miss counts.
            if (bean.getNo1() == 0) {
                if (i >= 0) {
                    textPaint.setTextSize(getSize(20));
                    textPaint.setColor(Color.parseColor("#333333"));
                    canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                            bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
                }
                continue;
            }
            int[] nums = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
            //遗漏从第一期算起，只画最近的rows期
            for (int j = 0; j < 11; j++) {
                // Everything is incremented, then the five drawn numbers are zeroed. So a drawn
                // number reads 0 and every other number gains one per drawn issue. Number 4 drawn
                // once and then missed twice reads 0, 1, 2.
                miss[j]++;
            }
            for (int num : nums) {
                miss[num - 1] = 0;
            }
            // Entries before first are counted but not painted.
            if (i < 0) {
                continue;
            }
            //期号
            textPaint.setTextSize(getSize(20));
            textPaint.setColor(Color.parseColor("#333333"));
            canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            //前三直、后二直
            for (int k = 0; k < 5; k++) {
                // Positions 1 to 3 are red and positions 4 and 5 blue, one column each from column
                // 1 to 5.
                textPaint.setColor(Color.parseColor(k < 3 ? "#FD4D4D" : "#0099FF"));
                canvasUtil.drawText((k + 1) * gridWidth, i * gridHeight, (k + 2) * gridWidth, (i + 1) * gridHeight, nums[k] + "", textPaint);
            }
            //任选分布
            for (int j = 0; j < 11; j++) {
                // The text size is set in both branches because ball text and miss text share this
                // paint at different sizes.
                if (miss[j] == 0) {
                    textPaint.setColor(Color.parseColor("#FD4D4D"));
                    // The ball is centred in column j+6 with a radius of half the smaller cell
                    // side.
                    canvas.drawCircle((j + 6.5f) * gridWidth, (i + 0.5f) * gridHeight, Math.min(gridWidth, gridHeight) / 2, textPaint);
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(getSize(20));
                } else {
                    textPaint.setColor(Color.parseColor("#999999"));
                    textPaint.setTextSize(getSize(14));
                }
                canvasUtil.drawText((j + 6) * gridWidth, i * gridHeight, (j + 7) * gridWidth, (i + 1) * gridHeight,
                        (miss[j] == 0 ? j + 1 : miss[j]) + "", textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        list = BallManager.getInstance().getGplist();
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 17;
        gridHeight = viewWidth / 17;
        //最多20期，且在给出的高度里给底部的统计留一行
        rows = Math.min(20, list.size());
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The available height in cells, less one row for the footer, caps rows, and rows
            // never goes negative. For example, 680 px wide gives 40 px cells, and a 600 px limit
            // gives 600/40 − 1 = 14 rows and a 560 px view. With no height limit only the cap of
            // 20 or the list size applies.
            rows = Math.max(0, Math.min(rows, (int) (MeasureSpec.getSize(heightMeasureSpec) / gridHeight) - 1));
        }
        viewHeight = gridHeight * rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private float getSize(int i) {
        return screenWidth * i / 1080 < 10 ? 11 : i * screenWidth / 1080;
    }
}
