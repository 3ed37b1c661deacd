/*
 * Draws the body of the horizontal Pai3 trend chart: the latest rows issues, one per grid row, on
 * the same 108-column layout as the title and footer views. Each visible row shows the last two
 * characters of the issue number, the drawn digits coloured by how many repeat, two further
 * values, the 0-9 distribution with miss counts, the sum, per-position trends joined by a
 * polyline, and the span. Miss counters are carried through the whole list from its first entry,
 * and issues above the window only update that state, so the first visible row already shows true
 * gaps. getCount, getIssueNumber, getNums, drawTestNum and drawNums are protected hooks, so a
 * subclass can feed data of the same shape into this layout.
 */
package com.fentero.lotterytelevision.view.paisan.styleheng1;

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
import com.fentero.lotterytelevision.bean.BallBeanPai3;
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

public class MainView extends View {
    List<BallBeanPai3.ResultBean> list = BallManager.getInstance().getPai3_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    protected ColorManager color;
    protected CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    //列同TitleView; 画最近rows期
    int column = 108;
    int rows = 25;
    /**
     * Whether cells for undrawn digits show their miss count; it is refreshed from the activity's
     * continueMiss on each draw.
     */
    Boolean missing = true;
    //号码分布和百、十、个位0-9的遗漏
    int[] miss = new int[10];
    /**
     * Indexed as [position][digit], with position 0 hundreds, 1 tens and 2 units.
     */
    int[][] posMiss = new int[3][10];

    float viewWidth;
    float viewHeight;
    protected float gridWidth;
    protected float gridHeight;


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
        // The display height drives getSize's font scaling.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getsJBg());
        // Shaded bands for the drawn number and its two extra values (3-12), the sum (42-45), the
        // tens trend (65-85) and the span (105-108); they alternate with the row colour so
        // neighbouring groups stand apart.
        canvas.drawRect(3 * gridWidth, 0, 12 * gridWidth, viewHeight, paint);
        canvas.drawRect(42 * gridWidth, 0, 45 * gridWidth, viewHeight, paint);
        canvas.drawRect(65 * gridWidth, 0, 85 * gridWidth, viewHeight, paint);
        canvas.drawRect(105 * gridWidth, 0, 108 * gridWidth, viewHeight, paint);
        paint.setColor(color.getfBHengX());
        // Separators between the rows slots; the top and bottom edges are left to the neighbouring
        // views.
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        // Splits the 3-12 band at 7.5, the same boundary drawNums uses for the number and the two
        // extra values.
        canvas.drawLine(gridWidth * 7.5f, 0, gridWidth * 7.5f, viewHeight, paint);
        for (int i = 0; i < 9; i++) {
            canvas.drawLine(gridWidth * (15 + 3 * i), 0, gridWidth * (15 + 3 * i), viewHeight, paint);
            canvas.drawLine(gridWidth * (47 + 2 * i), 0, gridWidth * (47 + 2 * i), viewHeight, paint);
            canvas.drawLine(gridWidth * (67 + 2 * i), 0, gridWidth * (67 + 2 * i), viewHeight, paint);
            canvas.drawLine(gridWidth * (87 + 2 * i), 0, gridWidth * (87 + 2 * i), viewHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        // Group boundaries are drawn last, in the vertical-line colour, so they sit over the thin
        // dividers.
        int[] lines = {3, 12, 42, 45, 65, 85, 105};
        for (int line : lines) {
            canvas.drawLine(gridWidth * line, 0, gridWidth * line, viewHeight, paint);
        }

        //遗漏从第一期算起, 只画最近的rows期(最后一行是预留的下一期)
        int start = Math.max(0, getCount() - rows);
        // The counters are fields and are reset before each full pass, so redraws do not
        // accumulate.
        for (int k = 0; k < 10; k++) {
            miss[k] = 0;
            posMiss[0][k] = 0;
            posMiss[1][k] = 0;
            posMiss[2][k] = 0;
        }
        // Per-position line and digit colours, indexed by p like posMiss.
        int[] zheX = {color.getOneZheX(), color.getTwoZheX(), color.getThreeZheX()};
        int[] posTv = {color.getOneTv(), color.getTwoTv(), color.getThreeTv()};
        int[] lastNums = null;
        for (int i = 0; i < getCount(); i++) {
            // Row offset relative to the first visible entry; it is only used when i >= start.
            float top = gridHeight * (i - start);
            if (i >= start) {
                String issueNumber = getIssueNumber(i);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(getSize(19));
                paint.setColor(color.getqHTv());
                // Shows the last two characters of the issue number, so issue numbers need at
                // least two characters.
                canvasUtil.drawText(0, top, 3 * gridWidth, top + gridHeight, issueNumber.substring(issueNumber.length() - 2), paint);
                drawTestNum(i, top, paint);
            }
            // A null result (the reserved entry) leaves every counter untouched, so its row holds
            // only the issue label and whatever drawTestNum draws.
            int[] nums = getNums(i);
            if (nums == null) {
                continue;
            }
            // How many times each digit occurs in this draw; for example, 1 5 5 gives same[5] = 2.
            int[] same = new int[10];
            // Every gap grows by one, then the digits drawn in this issue are reset to 0 below. A
            // digit last seen four issues ago therefore shows 4, and a digit never seen shows the
            // number of drawn issues so far.
            for (int k = 0; k < 10; k++) {
                miss[k]++;
                posMiss[0][k]++;
                posMiss[1][k]++;
                posMiss[2][k]++;
            }
            for (int p = 0; p < 3; p++) {
                miss[nums[p]] = 0;
                posMiss[p][nums[p]] = 0;
                same[nums[p]]++;
            }
            // Issues above the visible window only feed the counters.
            if (i < start) {
                lastNums = nums;
                continue;
            }
            //开奖号码: 豹子蓝色, 组三红色, 组六白色
            int maxSame = Math.max(same[nums[0]], Math.max(same[nums[1]], same[nums[2]]));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(21));
            paint.setColor(maxSame == 3 ? color.getkJTvLan() : maxSame == 2 ? color.getkJTvHong() : color.getkJTvBai());
            drawNums(i, nums, top, paint);
            //号码分布
            for (int k = 0; k < 10; k++) {
                if (miss[k] == 0) {
                    paint.setTextSize(getSize(28));
                    // In the distribution, a digit drawn twice in this issue gets the pair colour
                    // and a digit drawn three times gets the triple colour.
                    paint.setColor(same[k] == 3 ? color.getfBTvLan() : same[k] == 2 ? color.getfBTvHong() : color.getfBTvBai());
                    canvasUtil.drawText((12 + 3 * k) * gridWidth, top, (15 + 3 * k) * gridWidth, top + gridHeight, k + "", paint);
                } else if (missing) {
                    paint.setTextSize(getSize(14));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText((12 + 3 * k) * gridWidth, top, (15 + 3 * k) * gridWidth, top + gridHeight, miss[k] + "", paint);
                }
            }
            //和值, 跨度
            paint.setTextSize(getSize(19));
            paint.setColor(color.getfBTvBai());
            // Sum and span; for example, 1 5 5 gives 11 and 5 - 1 = 4.
            canvasUtil.drawText(42 * gridWidth, top, 45 * gridWidth, top + gridHeight, (nums[0] + nums[1] + nums[2]) + "", paint);
            int max = Math.max(nums[0], Math.max(nums[1], nums[2]));
            int min = Math.min(nums[0], Math.min(nums[1], nums[2]));
            canvasUtil.drawText(105 * gridWidth, top, 108 * gridWidth, top + gridHeight, (max - min) + "", paint);
            //百、十、个位走势和折线
            for (int p = 0; p < 3; p++) {
                float left = (45 + 20 * p) * gridWidth;
                // The connecting line needs an earlier drawn issue and is skipped on the first
                // visible row, which has no row above it.
                if (lastNums != null && i > start) {
                    paint.setColor(zheX[p]);
                    // Joins the centre of the previous digit's cell, one row up, to the centre of
                    // this one; a cell centre is left + (1 + 2d) grid widths, so hundreds going
                    // from 3 to 7 runs from column 52 to column 60. The line is drawn before the
                    // digits so the text paints over it.
                    canvas.drawLine(left + (1 + 2 * lastNums[p]) * gridWidth, top - gridHeight / 2, left + (1 + 2 * nums[p]) * gridWidth, top + gridHeight / 2, paint);
                }
                for (int k = 0; k < 10; k++) {
                    // posMiss 0 means this digit was drawn in this position in the current issue.
                    if (posMiss[p][k] == 0) {
                        paint.setTextSize(getSize(28));
                        paint.setColor(posTv[p]);
                        canvasUtil.drawText(left + 2 * k * gridWidth, top, left + (2 + 2 * k) * gridWidth, top + gridHeight, k + "", paint);
                    } else if (missing) {
                        paint.setTextSize(getSize(14));
                        paint.setColor(color.getMiss());
                        canvasUtil.drawText(left + 2 * k * gridWidth, top, left + (2 + 2 * k) * gridWidth, top + gridHeight, posMiss[p][k] + "", paint);
                    }
                }
            }
            // Remembered so that the next row's line starts from this issue.
            lastNums = nums;
        }
    }

    //期数(最后一期是预留的下一期)
    protected int getCount() {
        return list.size();
    }

    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    //第i期的百、十、个位; 预留的下一期(no1为100)没有开奖, 返回null
    protected int[] getNums(int i) {
        BallBeanPai3.ResultBean bean = list.get(i);
        if (bean.getNo1() == 100) {
            return null;
        }
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()};
    }

    //第i期在开奖号码之前画的: 排列三没有试机号, 什么都不画
    protected void drawTestNum(int i, float top, Paint paint) {
    }

    //第i期的开奖号码(颜色已设在paint里)和后二
    protected void drawNums(int i, int[] nums, float top, Paint paint) {
        // Concatenates the three digits, for example "155", in the 3-7.5 half, using the colour
        // the caller set on the paint.
        canvasUtil.drawText(3 * gridWidth, top, 7.5f * gridWidth, top + gridHeight, nums[0] + "" + nums[1] + "" + nums[2], paint);
        // Switches colour for the two extra values; the caller sets the colour again before every
        // later use, so this change does not carry over.
        paint.setColor(color.getsJTv());
        // Reads No4 and No5 directly from the list entry at i rather than from nums.
        canvasUtil.drawText(7.5f * gridWidth, top, 12 * gridWidth, top + gridHeight, list.get(i).getNo4() + "" + list.get(i).getNo5(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Height comes from the parent layout, and gridHeight divides it into rows equal rows; for
        // example, 1000 px gives 40 px rows.
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / column;
        gridHeight = viewHeight / rows;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // missing is true only when continueMiss is 1.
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

    protected float getSize(int size) {
        // Same integer scaling as the other views: screenWidth 1080 leaves sizes unchanged, and
        // any result under 10 becomes 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
