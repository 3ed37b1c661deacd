/*
 * Draws the body of the 快三 history page: the last 20 issues of BallManager's gp list on a
 * 26-column grid stretched over whatever size the view is given. onMeasure always divides the
 * height into 20 rows, however many issues exist. onDraw refreshes the list through addList and
 * paints the background, the grid and a line through the sum cells of consecutive results. It then
 * draws each row's issue, dice, face balls and sum ball.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 快三开奖历史记录（广告页）主体：最近20期，占满标题下的高度；期、开奖号、号码分布、和值3-18（列同TitleView，26格）
 */
public class MainView extends View {
    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    /**
     * Sets both the number of issues kept and the number of rows the height is divided into.
     */
    int rowCount = 20;

    /**
     * Refilled on every draw by addList.
     */
    List<BallBean.ListBean> list = new ArrayList<>();

    CanvasUtil canvasUtil;

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        addList();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景，隔行变色
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#E5F5FB"));
        for (int i = 1; i < rowCount; i += 2) {
            canvas.drawRect(0, gridHeight * i, viewWidth, gridHeight * (i + 1), paint);
        }
        //网格
        paint.setColor(Color.parseColor("#CCCCCC"));
        for (int i = 0; i <= rowCount; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // Draws the left edge of columns 0-25; the right edge gets no line.
        for (int i = 0; i < 26; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, viewHeight, paint);
        }
        // Stronger lines after the issue (1), the dice (4) and the faces (10). Sums 3-18 fill
        // columns 10-25.
        paint.setColor(Color.parseColor("#1D9ED7"));
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 4, 0, gridWidth * 4, viewHeight, paint);
        canvas.drawLine(gridWidth * 10, 0, gridWidth * 10, viewHeight, paint);

        //和值折线
        paint.setStrokeWidth(2);
        // Sum s sits in column s + 7, so its centre is at s + 7.5: sum 3 at 10.5, sum 18 at 25.5.
        // Each segment joins the centres of two adjacent rows and is skipped when either row lacks
        // a result. The line is drawn before the balls so they cover its ends.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i - 1).getNo1() != 0 && list.get(i).getNo1() != 0) {
                canvas.drawLine(gridWidth * (getSum(list.get(i - 1)) + 7.5f), gridHeight * (i - 0.5f),
                        gridWidth * (getSum(list.get(i)) + 7.5f), gridHeight * (i + 0.5f), paint);
            }
        }
        paint.setStrokeWidth(0);

        // Fits inside the smaller cell side.
        float radius = Math.min(gridWidth, gridHeight) / 2 - 1;
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            // Text size follows the cell, not the display height.
            paint.setTextSize(Math.min(gridWidth, gridHeight) * 0.55f);
            paint.setColor(Color.BLACK);
            canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1),
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), paint);
            if (bean.getNo1() == 0) {
                continue;
            }
            List<Integer> dice = Arrays.asList(bean.getNo1(), bean.getNo2(), bean.getNo3());
            boolean triple = bean.getNo1() == bean.getNo2() && bean.getNo2() == bean.getNo3();
            boolean pair = !triple && (bean.getNo1() == bean.getNo2() || bean.getNo1() == bean.getNo3() || bean.getNo2() == bean.getNo3());
            // Balls and dice text differ only when all dice are different: blue balls with black
            // numbers.
            String ballColor = triple ? "#0000FF" : pair ? "#FF0000" : "#1D9ED7";
            //开奖号
            paint.setColor(Color.parseColor(triple ? "#0000FF" : pair ? "#FF0000" : "#000000"));
            paint.setFakeBoldText(true);
            for (int k = 0; k < 3; k++) {
                canvasUtil.drawText(gridWidth * (k + 1), gridHeight * i, gridWidth * (k + 2), gridHeight * (i + 1), dice.get(k) + "", paint);
            }
            paint.setFakeBoldText(false);
            //号码分布、和值
            for (int j = 0; j < 6; j++) {
                // A pair shows one ball for the repeated face.
                if (dice.contains(j + 1)) {
                    drawBall(canvas, j + 4, i, radius, ballColor, (j + 1) + "", paint);
                }
            }
            drawBall(canvas, getSum(bean) + 7, i, radius, ballColor, getSum(bean) + "", paint);
        }
    }

    /**
     * Paints a filled circle centred in the cell, then the text over it in white; the paint is
     * left white.
     */
    private void drawBall(Canvas canvas, int column, int row, float radius, String ballColor, String text, Paint paint) {
        paint.setColor(Color.parseColor(ballColor));
        canvas.drawCircle(gridWidth * (column + 0.5f), gridHeight * (row + 0.5f), radius, paint);
        paint.setColor(Color.WHITE);
        canvasUtil.drawText(gridWidth * column, gridHeight * row, gridWidth * (column + 1), gridHeight * (row + 1), text, paint);
    }

    private int getSum(BallBean.ListBean bean) {
        return bean.getNo1() + bean.getNo2() + bean.getNo3();
    }

    //取开奖记录的后20期
    private void addList() {
        List<BallBean.ListBean> gpList = BallManager.getInstance().getGplist();
        list.clear();
        // Keeps the last rowCount issues, or all of them when there are fewer; a shorter list
        // leaves the bottom rows empty.
        list.addAll(gpList.subList(Math.max(0, gpList.size() - rowCount), gpList.size()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Cells aren't square: width over 26, height over 20.
        gridWidth = viewWidth / 26f;
        gridHeight = viewHeight / rowCount;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }
}
