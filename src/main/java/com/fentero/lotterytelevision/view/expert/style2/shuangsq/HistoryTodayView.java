/*
 * Draws a table of nine past draws with a header row, then per row the issue, the red balls and
 * the blue balls. setHistoryBean stores the bean and invalidates. onDraw draws nothing, not even
 * grid lines, until a bean is set. onMeasure must run first to split the view into five columns
 * and ten rows: one column for the issue, three for red balls and the last for blue. getRed and
 * getBlues turn the ball strings into two-digit numbers separated by two spaces.
 */
package com.fentero.lotterytelevision.view.expert.style2.shuangsq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.HistoryToadyShuangBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

public class HistoryTodayView extends View {
    private int viewHeight;
    private int viewWidth;
    private int widthGrid;
    private int heightGrid;
    HistoryToadyShuangBean bean;
    Context context;
    HomePageActivity mainActivity;
    int screenWidth;

    public HistoryTodayView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        // HomePageActivity must be registered with ActivityManager. screenWidth takes the default
        // display's height and is fixed at construction.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public HistoryTodayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public HistoryTodayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bean != null) {
            Paint paint = new Paint();
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts" + "/" + "expert_other_normal.ttf"));
            paint.setAntiAlias(true);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            paint.setColor(Color.parseColor("#FFD29C2D"));
            paint.setTextSize(getSize(25));
            CanvasUtil util = new CanvasUtil(canvas);
            util.drawText(0, 0, widthGrid, heightGrid, "期号", paint);
            util.drawText(widthGrid, 0, widthGrid * 4, heightGrid, "红球", paint);
            util.drawText(widthGrid * 4, 0, viewWidth, heightGrid, "蓝球", paint);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawLine(0, 0, 0, heightGrid * 10, paint);
            canvas.drawLine(widthGrid, 0, widthGrid, heightGrid * 10, paint);
            canvas.drawLine(widthGrid * 4, 0, widthGrid * 4, heightGrid * 10, paint);
            canvas.drawLine(viewWidth, 0, viewWidth, heightGrid * 10, paint);
            for (int i = 0; i < 11; i++) {
                canvas.drawLine(0, heightGrid * i, viewWidth, heightGrid * i, paint);
            }
            paint.setTextSize(getSize(25));
            // History entries 0 to 8 are read by index, so the list needs at least nine entries.
            // Row j spans heightGrid*(j+1) to heightGrid*(j+2).
            for (int j = 0; j < 9; j++) {
                paint.setFakeBoldText(false);
                paint.setTextSize(getSize(22));
                paint.setColor(Color.parseColor("#9C9C9C"));
                String showNumber;
                // Issue numbers longer than five characters show characters 2 to 6, so "1234567"
                // becomes "34567期", and such values need at least seven characters. Shorter issue
                // numbers are shown whole.
                if (bean.getHistory().get(j).getIssueNumber().length() > 5) {
                    showNumber = bean.getHistory().get(j).getIssueNumber().substring(2, 7) + "期";
                } else {
                    showNumber = bean.getHistory().get(j).getIssueNumber() + "期";
                }
                util.drawText(0, heightGrid * (j + 1), widthGrid, heightGrid * (j + 2), showNumber, paint);
                paint.setColor(Color.RED);
                paint.setFakeBoldText(true);
                paint.setTextSize(getSize(27));
                util.drawText(widthGrid, heightGrid * (j + 1), widthGrid * 4, heightGrid * (j + 2), getRed(bean.getHistory().get(j).getRedBall()), paint);
                // Blue balls reuse the bold size-27 paint from the red column; only the colour
                // changes.
                paint.setColor(Color.BLUE);
                util.drawText(widthGrid * 4, heightGrid * (j + 1), viewWidth, heightGrid * (j + 2), getBlues(bean.getHistory().get(j).getBlueBall()), paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Integer division means a 1003-pixel width gives widthGrid 200, and the last column ends
        // at viewWidth, taking the extra 3 pixels.
        widthGrid = viewWidth / 5;
        heightGrid = viewHeight / 10;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setHistoryBean(HistoryToadyShuangBean bean) {
        this.bean = bean;
        invalidate();
    }

    private String getRed(String numbers) {
        // Splitting on single spaces leaves empty pieces where spaces repeat, and those are
        // skipped. One-character pieces get a leading zero, so "3 15  7" becomes "03  15  07".
        String[] tmp = numbers.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String s : tmp) {
            if (!"".equals(s)) {
                if (s.length() <= 1) {
                    s = "0" + s;
                }
                sb.append(s);
                sb.append("  ");
            }
        }
        // Drops the separator after the last ball, and input with no numbers gives an empty
        // string.
        return sb.length() >= 2 ? sb.substring(0, sb.length() - 2) : sb.toString();
    }

    private String getBlues(String balls) {
        StringBuilder sb = new StringBuilder();
        // A value of at most two characters with no space is a single ball and gets no separator.
        // Anything else is split and joined like the red balls.
        if (balls.length() <= 2 && !balls.contains(" ")) {
            sb.append(getBlue(balls));
        } else {
            String[] tmp = balls.split(" ");
            for (int i = 0; i < tmp.length; i++) {
                if (!"".equals(tmp[i]) && !" ".equals(tmp[i])) {
                    sb.append(getBlue(tmp[i]));
                    sb.append("  ");
                }
            }
        }
        // Only results longer than two characters lose their last two, which removes the trailing
        // separator: "5 " gives "05  " and then "05".
        if (sb.length() > 2) {
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        return sb.toString();
    }

    private String getBlue(String tmp) {
        // Only the single digits 1 to 9 are padded; other text such as "0" or "12" is returned
        // unchanged.
        switch (tmp) {
            case "1":
                return "01";
            case "2":
                return "02";
            case "3":
                return "03";
            case "4":
                return "04";
            case "5":
                return "05";
            case "6":
                return "06";
            case "7":
                return "07";
            case "8":
                return "08";
            case "9":
                return "09";
        }
        return tmp;
    }

    private float getSize(int i) {
        // Integer scaling by screenWidth/1080 with a floor of 11: at 720, size 27 gives 18 and
        // size 22 gives 14.
        return screenWidth * i / 1080 < 10 ? 11f : i * screenWidth / 1080;
    }
}
