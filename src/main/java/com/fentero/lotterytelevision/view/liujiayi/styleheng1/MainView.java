/*
 * Draws the body of the landscape 6+1 trend table with one row per draw for the newest 25 entries.
 * Each row shows the issue, the six numbers and the zodiac, where each digit and zodiac falls in
 * its distribution columns, and the odd/even and big/small ratios, and a line joins the zodiacs of
 * consecutive rows. Miss counts for digits and zodiacs build up across the whole list from index
 * 0, but only rows from start onwards are drawn, so the values in visible rows reflect the full
 * history. Row height is the view's own measured height divided by rows, unlike the header and
 * footer, whose row height follows the width. The hosting activity supplies the palette and
 * whether miss counts are shown.
 */
package com.fentero.lotterytelevision.view.liujiayi.styleheng1;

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
import com.fentero.lotterytelevision.bean.BallBeanLiujiayi;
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
 * 自定义view美化彩球-六加一系列中部styleHeng样式一
 */
public class MainView extends View {
    List<BallBeanLiujiayi.ListBean> list = BallManager.getInstance().getLiujiayi_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    //列同TitleView; 画最近rows期
    int column = 69;
    /**
     * Visible row count; onMeasure divides the height by it, and onDraw draws only the last rows
     * entries.
     */
    int rows = 25;
    /**
     * When false, only hit cells are drawn and the miss numbers are left out; setUp sets it from
     * the activity's continueMiss on each draw.
     */
    Boolean missing = true;
    //0-9各数字和各生肖的遗漏
    int[] miss = new int[10];
    /**
     * miss and sxMiss hold, for each digit and each zodiac, how many counted draws in a row have
     * passed since it last came up.
     */
    int[] sxMiss = new int[12];
    String[] sxNames = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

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
        canvas.drawRect(0, 0, 3 * gridWidth, viewHeight, paint);
        // Alternating column backgrounds: the issue, digit and zodiac groups get one colour, and
        // the number, odd/even and big/small groups keep the base colour.
        canvas.drawRect(17 * gridWidth, 0, 37 * gridWidth, viewHeight, paint);
        canvas.drawRect(45 * gridWidth, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        // Same cell dividers as the header: columns 19 to 35 between digits and 47 to 67 between
        // zodiacs.
        for (int i = 0; i < 11; i++) {
            if (i < 9) {
                canvas.drawLine((19 + i * 2) * gridWidth, 0, (19 + i * 2) * gridWidth, viewHeight, paint);
            }
            canvas.drawLine((47 + i * 2) * gridWidth, 0, (47 + i * 2) * gridWidth, viewHeight, paint);
        }
        canvas.drawLine(41 * gridWidth, 0, 41 * gridWidth, viewHeight, paint);
        // Rules between the 25 rows; the top and bottom edges are drawn by the neighbouring views.
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        paint.setColor(color.getfBShuX());
        int[] lines = {3, 17, 37, 45};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, viewHeight, paint);
        }

        //遗漏从第一期算起, 只画最近的rows期(最后一行是预留的下一期)
        int start = Math.max(0, list.size() - rows);
        // Both miss arrays are reset before the walk because they are fields reused across draws.
        // With 40 entries start is 15, so entry 15 lands in row 0 and entry 39 in row 24; with 25
        // or fewer entries start is 0.
        for (int k = 0; k < miss.length; k++) {
            miss[k] = 0;
        }
        for (int k = 0; k < sxMiss.length; k++) {
            sxMiss[k] = 0;
        }
        // Zodiac index of the previous counted entry, kept through hidden rows so the first drawn
        // row already has a predecessor.
        int lastSx = -1;
        for (int i = 0; i < list.size(); i++) {
            BallBeanLiujiayi.ListBean bean = list.get(i);
            float top = gridHeight * (i - start);
            if (i >= start) {
                // Typeface, size and colour are reset on each row because the previous row's later
                // drawing left the paint bold and recoloured.
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(getSize(20));
                paint.setColor(color.getqHTv());
                // Shows the last three characters of the issue number, so each issue number must
                // be at least three characters long; entries whose first number is 100 still get
                // this label.
                canvasUtil.drawText(0, top, 3 * gridWidth, top + gridHeight, bean.getIssueNumber().substring(bean.getIssueNumber().length() - 3) + "期", paint);
            }
            // Entries whose first number is 100 get no numbers, ratios or distribution, and do not
            // advance the miss counts.
            if (bean.getNo1() == 100) {
                continue;
            }
            int[] nums = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6()};
            int[] same = new int[10];
            int odd = 0;
            int big = 0;
            // Every digit's miss count rises by one, then the digits in this draw are set back to
            // 0; a digit last drawn at index 10 and absent at 11 and 12 shows 2 in the row for
            // index 12.
            for (int k = 0; k < miss.length; k++) {
                miss[k]++;
            }
            for (int n : nums) {
                miss[n] = 0;
                same[n]++;
                // odd counts the odd numbers and big counts the numbers from 5 to 9; the numbers
                // 3,8,5,0,5,2 give odd 3 and big 3, shown as "3:3" in both cells.
                odd += n % 2;
                big += n > 4 ? 1 : 0;
            }
            // sx stays -1 when the seventh value matches no name, so no zodiac miss is reset for
            // that entry.
            int sx = -1;
            for (int k = 0; k < sxMiss.length; k++) {
                sxMiss[k]++;
                if (sxNames[k].equals(bean.getNo7())) {
                    sx = k;
                }
            }
            if (sx >= 0) {
                sxMiss[sx] = 0;
            }
            // Hidden entries still update the miss arrays and lastSx, then skip all drawing.
            if (i < start) {
                lastSx = sx;
                continue;
            }
            //开奖号码和生肖
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(28));
            paint.setColor(color.getkJTvBai());
            for (int j = 0; j < nums.length; j++) {
                canvasUtil.drawText((3 + 2 * j) * gridWidth, top, (5 + 2 * j) * gridWidth, top + gridHeight, nums[j] + "", paint);
            }
            paint.setTextSize(getSize(25));
            canvasUtil.drawText(15 * gridWidth, top, 17 * gridWidth, top + gridHeight, bean.getNo7(), paint);
            //号码分布, 开出两次以上的换色
            for (int k = 0; k < miss.length; k++) {
                // A digit drawn in this entry is shown in its own cell, in a separate colour when
                // same[k] shows it came up more than once; other cells show their miss count only
                // when missing is true.
                if (miss[k] == 0) {
                    paint.setTextSize(getSize(28));
                    paint.setColor(same[k] > 1 ? color.getfBTvHong() : color.getOneTv());
                    canvasUtil.drawText((17 + 2 * k) * gridWidth, top, (19 + 2 * k) * gridWidth, top + gridHeight, k + "", paint);
                } else if (missing) {
                    paint.setTextSize(getSize(16));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText((17 + 2 * k) * gridWidth, top, (19 + 2 * k) * gridWidth, top + gridHeight, miss[k] + "", paint);
                }
            }
            //奇偶比, 大小比
            paint.setTextSize(getSize(26));
            paint.setColor(color.getfBTvBai());
            canvasUtil.drawText(37 * gridWidth, top, 41 * gridWidth, top + gridHeight, odd + ":" + (6 - odd), paint);
            canvasUtil.drawText(41 * gridWidth, top, 45 * gridWidth, top + gridHeight, big + ":" + (6 - big), paint);
            //生肖分布和折线
            if (sx >= 0 && lastSx >= 0 && i > start) {
                // Joins the centre of the previous row's zodiac cell, half a row above top, to the
                // centre of this row's cell at column 46+2k; both entries need a matched zodiac,
                // and i > start keeps the first drawn row from reaching up into a hidden row.
                paint.setColor(color.getTwoZheX());
                canvas.drawLine((46 + 2 * lastSx) * gridWidth, top - gridHeight / 2, (46 + 2 * sx) * gridWidth, top + gridHeight / 2, paint);
            }
            lastSx = sx;
            for (int k = 0; k < sxMiss.length; k++) {
                if (sxMiss[k] == 0) {
                    paint.setTextSize(getSize(28));
                    paint.setColor(color.getTwoTv());
                    canvasUtil.drawText((45 + 2 * k) * gridWidth, top, (47 + 2 * k) * gridWidth, top + gridHeight, sxNames[k], paint);
                } else if (missing) {
                    paint.setTextSize(getSize(16));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText((45 + 2 * k) * gridWidth, top, (47 + 2 * k) * gridWidth, top + gridHeight, sxMiss[k] + "", paint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The height comes from the layout, so the parent must give this view a definite height;
        // 750 pixels give 30-pixel rows.
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / column;
        gridHeight = viewHeight / rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // Both settings are re-read on each draw; the context must be a TrendActivityHeng, or the
        // cast throws.
        missing = ((TrendActivityHeng) context).continueMiss == 1;
        colorSkin = ((TrendActivityHeng) context).colorSkin;
        // Values outside 1 to 5 leave color unchanged.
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
        // Integer scaling from a 1080-pixel base to the display height, with 11 used for results
        // below 10; height 720 and size 16 give 10.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
