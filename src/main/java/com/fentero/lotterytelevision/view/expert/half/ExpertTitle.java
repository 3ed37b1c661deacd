/*
 * Draws a white title banner with a green caption, with its size taken only from the measured
 * width. onMeasure cuts the width into 17 square cells and sets the height to four cells. onDraw
 * paints that band and places the caption in the first 13 cells. invalidateName stores a new
 * caption and triggers a redraw; the caption is empty before the first call.
 */
package com.fentero.lotterytelevision.view.expert.half;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

public class ExpertTitle extends View {

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;
    /**
     * Fetched once when the view is constructed. The display height is read through it on every
     * draw.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    String expertTitltName = "";
    Context context;
    int screenWidth;
    CanvasUtil canvasUtil;

    public ExpertTitle(Context context) {
        super(context);
        this.context = context;
    }

    public ExpertTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ExpertTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The display height is re-read on each draw for getSize. The caption box covers 13 of the
        // 17 cells, leaving the last four cells bare.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint mPaint = new Paint();
        canvasUtil = new CanvasUtil(canvas);

        // 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        mPaint.setAntiAlias(true);

        mPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRect(0, 0, viewWidth, gridHeight * 4, mPaint);

        mPaint.setTextSize(getSize(40));
        mPaint.setColor(Color.parseColor("#FF339866"));
        canvasUtil.drawText(0, 0, gridWidth * 13, gridHeight * 4, expertTitltName, mPaint);
    }

    /**
     * Appends 的专家预测 to the given name, so name X becomes X的专家预测, then requests a redraw.
     */
    public void invalidateName(String expertTitltName) {
        this.expertTitltName = expertTitltName + "的专家预测";
        invalidate();
    }

    /**
     * Only the width counts here. 1700 px gives 100-px cells, so the banner is 400 px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 17;
        gridHeight = viewWidth / 17;
        viewHeight = gridHeight * 4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Scales against a 1080-px display height with integer division. Size 40 at height 1080 stays
     * 40. Anything under 10 returns 11.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10) {
            return 11;
        } else {
            return size * screenWidth / 1080;
        }
    }

}
