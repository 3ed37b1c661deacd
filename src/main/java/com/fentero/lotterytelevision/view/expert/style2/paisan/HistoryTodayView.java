/*
 * Draws a ten-row history table: a header row naming the issue, draw number, sum and span columns,
 * then nine rows filled from the first nine entries of the bean's history list. setHistoryBean
 * stores the bean and invalidates the view. onMeasure cuts the view into five column units and ten
 * rows, and onDraw draws nothing until a bean is set. Draw numbers are coloured by setPainColor
 * according to how their three digits repeat, and spaced out by getString.
 */
package com.fentero.lotterytelevision.view.expert.style2.paisan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.HistorySanDBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

public class HistoryTodayView extends View {
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    //控件宽高
    private int viewWidth;
    private int viewHeight;
    //方格的宽高
    private int widthGrid;
    private int heightGrid;
    HistorySanDBean bean;
    Context context;
    int screenWidth;

    public HistoryTodayView(Context context) {
        super(context);
        this.context = context;
        // screenWidth takes the default display height, which is the base for getSize.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public HistoryTodayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public HistoryTodayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bean != null) {
            Paint paint = new Paint();
            //写字部分
            paint.setTextSize(26);
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
            paint.setAntiAlias(true);
            CanvasUtil canvasUtil = new CanvasUtil(canvas);
            paint.setColor(Color.parseColor("#FFD29C2D"));
            // The columns span 1.5, 1.5 and 1 grid units plus the remainder: with widthGrid 200
            // they run x 0-300, 300-600, 600-800 and 800 to viewWidth.
            canvasUtil.drawText(0, 0, widthGrid * 3 / 2, heightGrid, "期号", paint);
            canvasUtil.drawText(widthGrid * 3 / 2, 0, widthGrid * 3, heightGrid, "开奖号", paint);
            canvasUtil.drawText(widthGrid * 3, 0, widthGrid * 4, heightGrid, "和", paint);
            canvasUtil.drawText(widthGrid * 4, 0, viewWidth, heightGrid, "跨", paint);
            //竖线
            paint.setColor(Color.parseColor("#CCCCCC"));
            // Only the left border runs the full viewHeight; the others stop at heightGrid*10,
            // which can be shorter after integer division (viewHeight 505 gives 500).
            canvas.drawLine(0, 0, 0, viewHeight, paint);
            canvas.drawLine(widthGrid * 3 / 2, 0, widthGrid * 3 / 2, heightGrid * 10, paint);
            canvas.drawLine(widthGrid * 3, 0, widthGrid * 3, heightGrid * 10, paint);
            canvas.drawLine(widthGrid * 4, 0, widthGrid * 4, heightGrid * 10, paint);
            canvas.drawLine(viewWidth, 0, viewWidth, heightGrid * 10, paint);

            //横线
            for (int i = 0; i < 11; i++) {
                canvas.drawLine(0, heightGrid * i, viewWidth, heightGrid * i, paint);
            }
            // History entries 0-8 fill rows 1-9, so the list needs at least nine entries.
            for (int i = 0; i < 9; i++) {
                paint.setTextSize(getSize(25));
                paint.setColor(Color.parseColor("#9C9C9C"));

                String issue;
                // Issue numbers longer than five characters are cut to characters 2-6, so
                // "1234567" shows as "34567"; such a number needs at least seven characters.
                if (bean.getHistory().get(i).getIssueNumber().length() > 5) {
                    issue = bean.getHistory().get(i).getIssueNumber().substring(2, 7);
                } else {
                    issue = bean.getHistory().get(i).getIssueNumber();
                }
                canvasUtil.drawText(0, heightGrid * (i + 1), widthGrid * 3 / 2, heightGrid * (i + 2), issue + "期", paint);
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(28));
                // Replaces the near-black just set with a colour chosen from the draw number's
                // digits.
                setPainColor(paint, bean.getHistory().get(i).getKjNum());
                canvasUtil.drawText(widthGrid * 3 / 2, heightGrid * (i + 1), widthGrid * 3, heightGrid * (i + 2), getString(bean.getHistory().get(i).getKjNum()), paint);
                canvasUtil.drawText(widthGrid * 3, heightGrid * (i + 1), widthGrid * 4, heightGrid * (i + 2), bean.getHistory().get(i).getSumNum() + "", paint);
                canvasUtil.drawText(widthGrid * 4, heightGrid * (i + 1), viewWidth, heightGrid * (i + 2), bean.getHistory().get(i).getSpanNum() + "", paint);
            }

        }
    }

    private float getSize(int size) {
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        widthGrid = viewWidth / 5;
        // Five column units and ten rows come from integer division.
        heightGrid = viewHeight / 10;
        //设置整个View的宽高
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setHistoryBean(HistorySanDBean mHistoryBeans) {
        bean = mHistoryBeans;
        invalidate();
    }

    private void setPainColor(Paint paint, String num) {
        // The first three characters are read as the three digits: all equal ("555") draws blue,
        // all different ("507") near-black, and a single pair ("550") red.
        String s1 = num.substring(0, 1);
        String s2 = num.substring(1, 2);
        String s3 = num.substring(2, 3);
        if (s1.equals(s2) && s2.equals(s3) && s1.equals(s3)) {
            paint.setColor(Color.BLUE);
        } else if (!s1.equals(s2) && !s2.equals(s3) && !s1.equals(s3)) {
            paint.setColor(Color.parseColor("#020202"));
        } else {
            paint.setColor(Color.RED);
        }
    }

    private String getString(String kjNum) {
        // Spaces the first three characters apart, so "507" becomes "5 0 7".
        return kjNum.substring(0, 1) + " " + kjNum.substring(1, 2) + " " + kjNum.substring(2, 3);
    }
}
