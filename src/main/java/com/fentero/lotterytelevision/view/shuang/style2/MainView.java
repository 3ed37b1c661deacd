/*
 * Draws the body of the double-colour blue-ball chart over 51 columns, one row per list entry. The
 * columns are: issue (0-3), the six reds in draw order (3-15), blues 01-16 at two columns each
 * (15-47), then big/small (47-49) and odd/even (49-51). onMeasure makes each column width/51 wide
 * but each row width/36 tall. onDraw reads the skin and the miss toggle, then paints backgrounds,
 * lines and the blue polyline. It then walks the rows top to bottom, keeping one miss counter per
 * blue, and finally scrolls the parent MyScrollView to the bottom.
 */
package com.fentero.lotterytelevision.view.shuang.style2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanShuang;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;
import com.fentero.lotterytelevision.view.MyScrollView;

import java.util.List;

/**
 * 双色球蓝球走势图: 期号, 红球号码, 蓝球分布(遗漏和折线), 蓝球大小、奇偶, 同TItleView共51列
 */
public class MainView extends View {
    List<BallBeanShuang.ResultBean> list = BallManager.getInstance().getShuang_list();

    float gridWidth;
    float gridHeight;
    float viewWidth;
    float viewHeight;
    int column = 51;

    int colorSkin = 1;
    Boolean missing = true;
    //各蓝球的遗漏
    int[] miss = new int[16];
    /**
     * Scratch buffer for the current row's reds, overwritten on each row.
     */
    int[] reds = new int[6];

    CanvasUtil canvasUtil;
    Context context;
    ColorManager color;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;

    public MainView(Context context) {
        super(context);
        this.context = context;
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        // Set before any getSize call below, because all text sizes scale from it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景: 蓝球分布以外另有底色
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, 15 * gridWidth, viewHeight, paint);
        canvas.drawRect(47 * gridWidth, 0, viewWidth, viewHeight, paint);

        //竖线
        paint.setColor(color.getfBHengX());
        // Light lines at columns 15, 17, up to 45, marking the left edge of each blue cell.
        for (int i = 0; i < 16; i++) {
            canvas.drawLine((15 + 2 * i) * gridWidth, 0, (15 + 2 * i) * gridWidth, viewHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        int[] lines = {3, 15, 47, 49};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 0, line * gridWidth, viewHeight, paint);
        }
        //横线, 每10期加深
        for (int i = 0; i < list.size(); i++) {
            paint.setColor(i % 10 == 0 ? color.getfBShuX() : color.getfBHengX());
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        //蓝球折线
        paint.setColor(color.getTwoZheX());
        paint.setStrokeWidth(2);
        // Joins the blue cells of consecutive rows. Blue b's cell spans 13+2b to 15+2b, so its
        // centre is at column 14+2b, and y runs from the middle of row i-1 to the middle of row i.
        // Rows where either side has no draw are skipped. The line is drawn before the numbers, so
        // the text lands on top of it.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getNo1() != 0 && list.get(i - 1).getNo1() != 0) {
                canvas.drawLine((14 + 2 * list.get(i - 1).getNo7()) * gridWidth, gridHeight * i - gridHeight / 2,
                        (14 + 2 * list.get(i).getNo7()) * gridWidth, gridHeight * i + gridHeight / 2, paint);
            }
        }
        // Restores the default hairline width after the polyline.
        paint.setStrokeWidth(0);

        // Reset on each draw so the counts start from the top row on every pass.
        for (int k = 0; k < 16; k++) {
            miss[k] = 0;
        }
        paint.setFakeBoldText(true);
        for (int i = 0; i < list.size(); i++) {
            BallBeanShuang.ResultBean bean = list.get(i);
            //期号
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(color.getqHTv());
            paint.setTextSize(getSize(20));
            canvasUtil.drawText(0, gridHeight * i, 3 * gridWidth, gridHeight * (i + 1), bean.getIssueNumber().substring(bean.getIssueNumber().length() - 3), paint);
            //预留的下一期还没有号码
            if (bean.getNo1() == 0) {
                continue;
            }
            reds[0] = bean.getNo1();
            reds[1] = bean.getNo2();
            reds[2] = bean.getNo3();
            reds[3] = bean.getNo4();
            reds[4] = bean.getNo5();
            reds[5] = bean.getNo6();
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(getSize(22));
            paint.setColor(color.getfBTvHong());
            // Reds go into columns 3+2k in their draw order, starting with No1, not sorted by
            // value.
            for (int k = 0; k < 6; k++) {
                canvasUtil.drawText((3 + 2 * k) * gridWidth, gridHeight * i, (5 + 2 * k) * gridWidth, gridHeight * (i + 1), String.format("%02d", reds[k]), paint);
            }
            //蓝球和遗漏
            int blue = bean.getNo7();
            for (int k = 0; k < 16; k++) {
                // Updates and draws in one pass: the drawn blue's counter becomes 0 and every
                // other counter grows by one. For example, blue 5 sets miss[4] to 0 and is drawn
                // at columns 23-25.
                miss[k] = k == blue - 1 ? 0 : miss[k] + 1;
                if (miss[k] == 0) {
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    paint.setColor(color.getfBTvLan());
                    paint.setTextSize(getSize(24));
                    canvasUtil.drawText((15 + 2 * k) * gridWidth, gridHeight * i, (17 + 2 * k) * gridWidth, gridHeight * (i + 1), String.format("%02d", blue), paint);
                } else if (missing) {
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setColor(color.getMiss());
                    paint.setTextSize(getSize(12));
                    canvasUtil.drawText((15 + 2 * k) * gridWidth, gridHeight * i, (17 + 2 * k) * gridWidth, gridHeight * (i + 1), miss[k] + "", paint);
                }
            }
            //大小, 奇偶
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(color.gethZTv());
            paint.setTextSize(getSize(22));
            // Blues 9-16 count as big and 1-8 as small; odd/even is taken from the same blue.
            canvasUtil.drawText(47 * gridWidth, gridHeight * i, 49 * gridWidth, gridHeight * (i + 1), blue > 8 ? "大" : "小", paint);
            canvasUtil.drawText(49 * gridWidth, gridHeight * i, viewWidth, gridHeight * (i + 1), blue % 2 == 1 ? "奇" : "偶", paint);
        }
        ((MyScrollView) getParent()).fullScroll(View.FOCUS_DOWN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Example: a width of 1530 gives gridWidth 30 and rows 42.5 px tall, so 30 rows measure
        // 1275 px.
        gridHeight = viewWidth / 36;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        // A continueMiss of 1 shows the miss counts. Any skin outside 1-5 leaves color unchanged,
        // and it stays null until a valid skin has been seen.
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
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
        // Integer scaling with a floor: a display height of 720 with size 22 gives 14, and results
        // under 10 become 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
