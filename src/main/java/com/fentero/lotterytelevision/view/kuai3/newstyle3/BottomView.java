/*
 * Draws a one-row, 26-column strip that counts how often each number 1 to 6 and each sum 3 to 18
 * appeared in today's draws, under the same columns as TitleView's header. onDraw rebuilds the
 * counts from BallManager's shared list through initNum on every pass, then paints the background,
 * separators and texts through CanvasUtil. onMeasure fixes the height to one square cell.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 快三开奖历史记录底部：当天各号码、各和值出现次数（列同TitleView，26格）
 */
public class BottomView extends View {
    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    /**
     * Index i holds how many times number i+1 appeared in today's draws, with all three positions
     * counted.
     */
    int[] numCounts = new int[6];

    /**
     * Index i holds how many of today's draws summed to i+3, so index 0 is sum 3 and index 15 is
     * sum 18.
     */
    int[] sumCounts = new int[16];

    CanvasUtil canvasUtil;

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initNum(BallManager.getInstance().getGplist());
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor("#1D9ED7"));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        // Starting at 4 leaves no lines at columns 2 and 3, which merges columns 1 to 3 into the
        // one cell that holds "当天".
        for (int i = 4; i < 26; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, viewHeight, paint);
        }

        paint.setTextSize(Math.min(gridWidth, gridHeight) * 0.55f);
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "次", paint);
        canvasUtil.drawText(gridWidth, 0, gridWidth * 4, gridHeight, "当天", paint);
        for (int i = 0; i < 6; i++) {
            canvasUtil.drawText(gridWidth * (i + 4), 0, gridWidth * (i + 5), gridHeight, numCounts[i] + "", paint);
        }
        for (int i = 0; i < 16; i++) {
            canvasUtil.drawText(gridWidth * (i + 10), 0, gridWidth * (i + 11), gridHeight, sumCounts[i] + "", paint);
        }
    }

    //当天（期号前6位为日期）各号码、各和值出现次数
    @SuppressLint("SimpleDateFormat")
    private void initNum(List<BallBean.ListBean> list) {
        // Issue numbers start with a yyMMdd date, so a draw is today's only when its first six
        // characters equal this string; substring throws if an issue number is shorter than six
        // characters.
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        // Zeroing both arrays keeps each onDraw pass from adding to the previous pass's totals.
        for (int i = 0; i < 16; i++) {
            sumCounts[i] = 0;
            if (i < 6) {
                numCounts[i] = 0;
            }
        }
        for (BallBean.ListBean bean : list) {
            if (bean.getNo1() == 0 || !today.equals(bean.getIssueNumber().substring(0, 6))) {
                continue;
            }
            // Example: draw 2,2,5 adds 2 to numCounts[1] and 1 to numCounts[4], and its sum 9 adds
            // 1 to sumCounts[6]; values outside 1 to 6 and sums outside 3 to 18 are ignored.
            for (int no : new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()}) {
                if (no >= 1 && no <= 6) {
                    numCounts[no - 1]++;
                }
            }
            int sum = bean.getNo1() + bean.getNo2() + bean.getNo3();
            if (sum >= 3 && sum <= 18) {
                sumCounts[sum - 3]++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The height is forced to one square cell of width/26, so a measured width of 1040 gives
        // 40-pixel cells and a 40-pixel-tall view.
        gridWidth = viewWidth / 26f;
        gridHeight = gridWidth;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

}
