/*
 * Draws the one-line footer of the landscape dice chart with today's totals. Each onDraw loads the
 * skin (setUp), re-reads the shared issue list, and rebuilds every counter in initNum. It then
 * paints the dividers and text into a 64-column strip that is 1.5 columns tall. initNum keeps only
 * issues whose number starts with today's yyMMdd and that already have dice. It tallies each face,
 * the issue count, big/small, odd/even, and one of four shape classes. Both setUp and initNum must
 * run before any drawing, because the colors and counters they fill are read directly.
 */
package com.fentero.lotterytelevision.view.kuai3.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 快三横屏走势图底部（64格，高1.5格）：当天统计。左栏各号码出现次数、期数、大小次数，右栏单双与形态（豹、红、顺、黑）次数
 */
public class BottomView extends View {

    CanvasUtil canvasUtil;//canvas工具类
    Context context;//上下文

    float viewWidth;//view宽
    float viewHeight;//view高

    float gridWidth;//网格宽
    float gridHeight;//网格高

    /**
     * Skin index read from the activity on each draw; color is the matching palette, and it stays
     * unchanged for unknown values.
     */
    int colorSkin = 1;
    ColorManager color;//当前view内某个元素的颜色管理类

    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    /**
     * Set from the display height on each draw; getSize scales text from it.
     */
    int screenWidth;//屏幕高度

    List<BallBean.ListBean> list;

    /**
     * Index f counts how many dice showed face f+1 today; a triple adds 3 to one entry.
     */
    int[] numCounts = new int[6];
    /**
     * Counts drawn issues from today only; undrawn ones are skipped.
     */
    int issueCount;
    //大、小、单、双、豹、红、顺、黑
    int[] attrCounts = new int[8];
    String[] attrNames = {"大", "小", "单", "双", "豹", "红", "顺", "黑"};

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // The list is re-read on every draw, so the totals follow the manager's current list.
        list = BallManager.getInstance().getGplist();
        // Must run after the list is loaded and before the text is drawn.
        initNum();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        //画背景
        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //画竖线
        paint.setColor(color.getfBHengX());
        // The right edges of the six 2-cell face columns fall at 5, 7 … 15; 15 also closes the
        // issue-count cell.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(gridWidth * (5 + 2 * i), 0, gridWidth * (5 + 2 * i), gridHeight, paint);
        }
        // The six shape/parity columns share cells 35 to 64 equally, so each is 29/6 ≈ 4.83 cells
        // wide.
        float attrWidth = 29f / 6;
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(gridWidth * (35 + attrWidth * i), 0, gridWidth * (35 + attrWidth * i), gridHeight, paint);
        }
        // Splits the big/small area (21 to 32) into two halves for the big and small totals.
        canvas.drawLine(gridWidth * 26.5f, 0, gridWidth * 26.5f, gridHeight, paint);
        paint.setColor(color.getfBShuX());
        // The section borders at 3, 21 and 32 use the stronger border color.
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, gridHeight, paint);
        canvas.drawLine(gridWidth * 21, 0, gridWidth * 21, gridHeight, paint);
        canvas.drawLine(gridWidth * 32, 0, gridWidth * 32, gridHeight, paint);

        //画文字
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, gridWidth * 3, gridHeight, "当天", paint);
        for (int i = 0; i < 6; i++) {
            canvasUtil.drawText(gridWidth * (3 + 2 * i), 0, gridWidth * (5 + 2 * i), gridHeight, numCounts[i] + "", paint);
        }
        // The issue count spans cells 15 to 21.
        canvasUtil.drawText(gridWidth * 15, 0, gridWidth * 21, gridHeight, issueCount + "期", paint);
        canvasUtil.drawText(gridWidth * 21, 0, gridWidth * 26.5f, gridHeight, attrNames[0] + attrCounts[0], paint);
        canvasUtil.drawText(gridWidth * 26.5f, 0, gridWidth * 32, gridHeight, attrNames[1] + attrCounts[1], paint);
        canvasUtil.drawText(gridWidth * 32, 0, gridWidth * 35, gridHeight, "统计", paint);
        for (int i = 0; i < 6; i++) {
            // Offset 2 skips big and small, so these six columns show odd, even, triple, pair,
            // straight and other.
            canvasUtil.drawText(gridWidth * (35 + attrWidth * i), 0, gridWidth * (35 + attrWidth * (i + 1)), gridHeight, attrNames[i + 2] + attrCounts[i + 2], paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 64;
        // The footer is exactly one row of 1.5 cells, so on a 1920 px width it is 45 px tall.
        gridHeight = gridWidth * 1.5f;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //当天（期号前6位为日期）的统计
    private void initNum() {
        // Today's date on the device, in the same six-digit form as the start of an issue number.
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        issueCount = 0;
        for (int i = 0; i < 8; i++) {
            attrCounts[i] = 0;
            if (i < 6) {
                numCounts[i] = 0;
            }
        }
        for (BallBean.ListBean bean : list) {
            // Skips undrawn issues (first die 0) and any issue from another day. The issue number
            // must have at least six characters.
            if (bean.getNo1() == 0 || !today.equals(bean.getIssueNumber().substring(0, 6))) {
                continue;
            }
            issueCount++;
            int[] dice = {bean.getNo1(), bean.getNo2(), bean.getNo3()};
            for (int no : dice) {
                if (no >= 1 && no <= 6) {
                    // Values outside 1 to 6 are left out of the face totals.
                    numCounts[no - 1]++;
                }
            }
            int sum = dice[0] + dice[1] + dice[2];
            int max = Math.max(dice[0], Math.max(dice[1], dice[2]));
            int min = Math.min(dice[0], Math.min(dice[1], dice[2]));
            boolean triple = max == min;
            boolean pair = !triple && (dice[0] == dice[1] || dice[0] == dice[2] || dice[1] == dice[2]);
            // Sums of 11 and above count as big and 10 and below as small.
            attrCounts[sum >= 11 ? 0 : 1]++;
            attrCounts[sum % 2 == 1 ? 2 : 3]++;
            // The shape is chosen in priority order. Once triples and pairs are ruled out, all
            // three dice differ, so max − min = 2 means a run: 3,4,5 is a straight, while 1,3,5
            // (span 4) is other.
            attrCounts[triple ? 4 : pair ? 5 : max - min == 2 ? 6 : 7]++;
        }
    }

    //获取皮肤的颜色管理器
    private void setUp() {
        // The context must be a TrendActivityHeng.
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

    private float getSize(int sizeInPx) {
        // Integer scaling by display height / 1080, with a floor: results below 10 are replaced by
        // 11.
        if ((screenWidth * sizeInPx / 1080) < 10) {
            return 11;
        } else {
            return sizeInPx * screenWidth / 1080;
        }
    }
}
