/*
 * Draws the body of the horizontal trend grid: up to 25 rows, each with the last three characters
 * of an issue number in a three-column cell, then one cell per front (35) and back (12) number.
 * Drawn numbers are written in their own column in a front or back color; the other cells can show
 * a miss count, the number of result-bearing entries since that number last came up. Miss counts
 * build up over the whole list from its first entry, but only the last rows entries are painted.
 * setUp runs at the start of every draw to refresh the skin and the miss flag from the activity.
 */
package com.fentero.lotterytelevision.view.daletou.styleheng1;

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
import com.fentero.lotterytelevision.bean.BallBeanLe;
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

/**
 * 大乐透横版走势图: 最近25期, 期号(3列), 35个前区号码, 12个后区号码(各1列), 未开出的格子写遗漏
 */
public class MainView extends View {
    List<BallBeanLe.ResultBean> list = BallManager.getInstance().getLe_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    /**
     * When true, cells of numbers not drawn show their running miss count; set from the activity
     * in setUp.
     */
    Boolean missing = true;
    /**
     * Visible row count; it sets both the row height in onMeasure and how many of the latest
     * entries are painted.
     */
    int rows = 25;
    //前区和后区号码的遗漏, 后区在后getBackCount()位
    int[] miss;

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
        // The label column (0 to 3) and the back section (38 to 50) share a second background that
        // sets them apart from the front section.
        canvas.drawRect(0, 0, gridWidth * 3, viewHeight, paint);
        canvas.drawRect(gridWidth * (3 + getFrontCount()), 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        for (int i = 4; i < 3 + getFrontCount() + getBackCount(); i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, viewHeight, paint);
        }
        // Row lines between the 25 rows only; none at the top or bottom edge.
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        paint.setColor(color.getfBShuX());
        int[] lines = getLines();
        for (int line : lines) {
            canvas.drawLine(gridWidth * line, 0, gridWidth * line, viewHeight, paint);
        }

        //遗漏从第一期算起, 只画最近的rows期
        int start = Math.max(0, getCount() - rows);
        // One slot per number column, index = column number minus 1, back after front; rebuilt on
        // every draw, so counting restarts from the list's first entry.
        miss = new int[getFrontCount() + getBackCount()];
        paint.setFakeBoldText(true);
        // Every entry is walked for miss counts; with 30 entries start is 5, entries 0 to 4 only
        // feed miss, and entry 5 is painted at row 0.
        for (int i = 0; i < getCount(); i++) {
            // Row position relative to the first painted entry; negative for entries before start,
            // but nothing is drawn with it then.
            float top = gridHeight * (i - start);
            // The issue label is painted even for an entry with no result, so such a row shows its
            // number and empty cells.
            if (i >= start) {
                String issueNumber = getIssueNumber(i);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(getSize(20));
                paint.setColor(color.getqHTv());
                // The issue number needs at least three characters or substring throws.
                canvasUtil.drawText(0, top, gridWidth * 3, top + gridHeight, issueNumber.substring(issueNumber.length() - 3), paint);
            }
            int[] balls = getBalls(i);
            // Entries without a result also skip the miss update, so they neither raise nor reset
            // any count.
            if (balls == null) {
                continue;
            }
            // Every column ages by one, then the drawn numbers reset to 0; a number absent from
            // the last three result-bearing entries reads 3.
            for (int k = 0; k < miss.length; k++) {
                miss[k]++;
            }
            for (int ball : balls) {
                miss[ball - 1] = 0;
            }
            // Entries before start stop here after updating miss, so their rows are never painted.
            if (i < start) {
                continue;
            }
            for (int k = 0; k < miss.length; k++) {
                if (miss[k] == 0) {
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    paint.setTextSize(getSize(20));
                    paint.setColor(k < getFrontCount() ? color.getfBTvHong() : color.getfBTvLan());
                    // The text is the number within its own section: k = 6 shows 07, k = 36 shows
                    // back 02.
                    canvasUtil.drawText(gridWidth * (3 + k), top, gridWidth * (4 + k), top + gridHeight, String.format("%02d", k < getFrontCount() ? k + 1 : k - getFrontCount() + 1), paint);
                } else if (missing) {
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setTextSize(getSize(14));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText(gridWidth * (3 + k), top, gridWidth * (4 + k), top + gridHeight, miss[k] + "", paint);
                }
            }
        }
    }

    //前区(红球)和后区(蓝球)号码的个数: 每个号码1列, 在期号的3列后
    protected int getFrontCount() {
        return 35;
    }

    protected int getBackCount() {
        return 12;
    }

    //分区的竖线: 期号后, 前区每12个号码, 后区前
    protected int[] getLines() {
        return new int[]{3, 15, 27, 38};
    }

    protected int getCount() {
        return list.size();
    }

    protected String getIssueNumber(int i) {
        // Full issue number of entry i; onDraw keeps only its last three characters.
        return list.get(i).getIssueNumber();
    }

    //第i期开出的号码所在的列(从1数, 后区在前区后); 没开奖(no1为0)返回null
    protected int[] getBalls(int i) {
        BallBeanLe.ResultBean bean = list.get(i);
        // A first front number of 0 marks an entry without a result; null tells onDraw to skip it.
        if (bean.getNo1() == 0) {
            return null;
        }
        // Front numbers keep their value and back numbers add 35, so values run 1 to 47 and
        // miss[ball - 1] fits the 47 slots.
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), 35 + bean.getNo6(), 35 + bean.getNo7()};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Same 50 columns as the strip views above and below this grid.
        gridWidth = viewWidth / (3 + getFrontCount() + getBackCount());
        // Unlike those views, the height comes from the parent and is split into rows; a 1000 px
        // tall view gives 40 px rows.
        gridHeight = viewHeight / rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // continueMiss equal to 1 turns the miss text on, any other value hides it; the Context
        // must be a TrendActivityHeng or the cast throws.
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
        // Integer scaling of text size by display height over 1080, with a floor of 11 when the
        // result is under 10.
        return (screenWidth * size / 1080 < 10) ? 11 : screenWidth * size / 1080;
    }
}
