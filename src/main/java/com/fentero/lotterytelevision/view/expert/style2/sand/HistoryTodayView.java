/*
 * Draws a table nine grid units wide and ten rows high: a header row of five labels above nine
 * history rows taken from a HistorySanDBean. setHistoryBean stores the bean and requests a redraw,
 * and onMeasure fixes the cell size. The columns, 3, 2, 2, 1 and 1 units wide, hold the issue,
 * test number, draw number, sum and span. Nothing is drawn until a bean has been set.
 */
package com.fentero.lotterytelevision.view.expert.style2.sand;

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
    /**
     * Initialised before the constructor bodies, which dereference it, so a HomePageActivity must
     * already be registered with ActivityManager.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    private int viewWidth;
    private int viewHeight;
    private int widthGrid;
    private int heightGrid;
    Context context;
    int screenWidth;
    public HistoryTodayView(Context context) {
        super(context);
        this.context = context;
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
    HistorySanDBean bean;
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no bean even the grid lines and header are skipped, leaving the view blank.
        if (bean!=null) {
            Paint paint = new Paint();
            // The header uses a fixed 25 px size; the data rows use getSize instead.
            paint.setTextSize(25.0f);
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
            paint.setAntiAlias(true);
            CanvasUtil canvasUtil = new CanvasUtil(canvas);
            paint.setColor(Color.parseColor("#FFD29C2D"));
            canvasUtil.drawText(0, 0, widthGrid * 3, heightGrid, "期号", paint);
            canvasUtil.drawText(widthGrid * 3, 0, widthGrid * 5, heightGrid, "试机号", paint);
            canvasUtil.drawText(widthGrid * 5, 0, widthGrid * 7, heightGrid, "开奖号", paint);
            canvasUtil.drawText(widthGrid * 7, 0, widthGrid * 8, heightGrid, "和", paint);
            canvasUtil.drawText(widthGrid * 8, 0, viewWidth, heightGrid, "跨", paint);

            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawLine(0, 0, 0, viewHeight, paint);
            canvas.drawLine(widthGrid*3, 0, widthGrid*3, heightGrid*10, paint);
            canvas.drawLine(widthGrid*5, 0, widthGrid*5, heightGrid*10, paint);
            canvas.drawLine(widthGrid*7,  0, widthGrid*7, heightGrid*10, paint);
            canvas.drawLine(widthGrid*8,  0, widthGrid*8, heightGrid*10, paint);
            canvas.drawLine(viewWidth,  0, viewWidth, heightGrid*10, paint);

            for (int i = 0; i < 11; i++) {
                canvas.drawLine(0, i * heightGrid, viewWidth, i * heightGrid, paint);
            }

            // Reads exactly entries 0..8, so the history list needs at least nine entries or get
            // throws, and nothing here catches it.
            for (int i = 0; i < 9; i++) {
                paint.setTextSize(getSize(22));
                paint.setColor(Color.parseColor("#9C9C9C"));
                String issueNumber;
                // Issue numbers longer than five characters show indices 2 to 6, e.g. "1234567"
                // becomes "34567".
                if (bean.getHistory().get(i).getIssueNumber().length()>5){
                    issueNumber = bean.getHistory().get(i).getIssueNumber().substring(2,7);
                }else{
                    issueNumber = bean.getHistory().get(i).getIssueNumber();
                }
                canvasUtil.drawText(0, heightGrid * (i + 1), widthGrid * 3, heightGrid * (i + 2), issueNumber + "期", paint);
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(27));
                canvasUtil.drawText(widthGrid * 3, heightGrid * (i + 1), widthGrid * 5, heightGrid * (i + 2), getString(bean.getHistory().get(i).getTestNum()), paint);
                // The colour set here also carries into the sum and span columns, since the paint
                // is not changed again for the rest of the row.
                setPainColor(paint,bean.getHistory().get(i).getKjNum());
                canvasUtil.drawText(widthGrid * 5, heightGrid * (i + 1), widthGrid * 7, heightGrid * (i + 2), getString(bean.getHistory().get(i).getKjNum()), paint);
                canvasUtil.drawText(widthGrid * 7, heightGrid * (i + 1), widthGrid * 8, heightGrid * (i + 2), bean.getHistory().get(i).getSumNum()+"", paint);
                canvasUtil.drawText(widthGrid * 8, heightGrid * (i + 1), viewWidth, heightGrid * (i + 2), bean.getHistory().get(i).getSpanNum()+"", paint);
            }
        }
    }
    /**
     * Same scaling as for a 1080 px display height, with integer division and a floor of 11.
     */
    private float getSize(int size) {
        if ((size * screenWidth / 1080) < 10) {
            return 11;
        }
        return (float) (size * screenWidth / 1080);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Nine column units and ten row units; integer division leaves any remainder to the last
        // column, which is drawn to viewWidth.
        widthGrid = viewWidth / 9;
        heightGrid = viewHeight / 10;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setHistoryBean(HistorySanDBean historySanDBean) {
        bean = historySanDBean;
        invalidate();
    }
    /**
     * Compares the first three characters: blue when all three match, red when exactly two match,
     * dark otherwise; input needs at least three characters.
     */
    private void setPainColor(Paint paint, String bySum) {
        String bySum1 = bySum.substring(0, 1);
        String bySum2 = bySum.substring(1, 2);
        String bySum3 = bySum.substring(2, 3);
        if (bySum1.equals(bySum2) && bySum2.equals(bySum3) && bySum1.equals(bySum3)) {
            paint.setColor(Color.BLUE);
        } else if (bySum1.equals(bySum2) || bySum2.equals(bySum3) || bySum1.equals(bySum3)) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.parseColor("#020202"));
        }
    }
    private String getString(String sum) {
        // Spaces out the first three characters, e.g. "123" becomes "1 2 3"; anything after the
        // third is dropped.
        return sum.substring(0, 1)+" "+sum.substring(1, 2)+" "+sum.substring(2, 3);
    }
}
