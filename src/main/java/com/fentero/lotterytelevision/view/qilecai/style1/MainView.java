/*
 * Draws the body of the 7-lottery chart over 66 columns, one row per list entry: issue (0-3),
 * basic numbers 01-30 at two columns each (3-63) and the special number (63-66). onMeasure makes
 * each column width/66 wide and each row two columns tall, and sizes the view to hold all rows.
 * Each onDraw calls setUp to read the skin and the miss toggle from the TrendActivity, then paints
 * backgrounds and grid lines. It then walks the rows top to bottom, carrying one miss counter per
 * number from row to row. At the end it scrolls the parent ScrollView to the bottom.
 */
package com.fentero.lotterytelevision.view.qilecai.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanQilecai;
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
 * 七乐彩走势图主体: 期号(3列), 基本号码分布01-30(各2列), 特别号(3列), 同TitleView共66列;
 * 未开出的格子写遗漏(连续遗漏打开时), 特别号在分布中换色
 */
public class MainView extends View {
    /**
     * Fetched once at construction and not fetched again in onDraw; its size sets both the
     * measured height and the number of rows drawn.
     */
    List<BallBeanQilecai.ResultBean> list = BallManager.getInstance().getQi_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    int column = 66;
    Boolean missing = true;
    //01-30各号码的遗漏(只算基本号)
    int[] miss = new int[31];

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

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run first, because it assigns color, which every paint call below reads.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        //背景: 期号和特别号的底色
        paint.setColor(color.getkJBg());
        canvas.drawRect(0, 0, viewWidth, list.size() * gridHeight, paint);
        paint.setColor(color.getqHBg());
        canvas.drawRect(0, 0, 3 * gridWidth, list.size() * gridHeight, paint);
        canvas.drawRect(63 * gridWidth, 0, viewWidth, list.size() * gridHeight, paint);

        //竖线
        paint.setColor(color.getfBHengX());
        // Light separators sit at odd columns 5 to 61, between number cells; the outer edges at 3
        // and 63 are drawn next in the darker colour.
        for (int i = 5; i < 63; i += 2) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, list.size() * gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, list.size() * gridHeight, paint);
        canvas.drawLine(gridWidth * 63, 0, gridWidth * 63, list.size() * gridHeight, paint);

        // Reset on every draw, because onDraw can run many times and the counts must start again
        // from the top row on each pass.
        for (int k = 0; k < miss.length; k++) {
            miss[k] = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            BallBeanQilecai.ResultBean bean = list.get(i);
            //横线, 每10期一条粗线
            paint.setColor(i % 10 == 0 ? color.getfBShuX() : color.getfBHengX());
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);

            //期号(最后一行是预留的下一期)
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(16));
            paint.setColor(color.getqHTv());
            canvasUtil.drawText(0, gridHeight * i, 3 * gridWidth, gridHeight * (i + 1), bean.getIssueNumber().substring(bean.getIssueNumber().length() - 3) + "期", paint);
            // A row whose first number is 0 has no draw yet: its issue is shown, but its cells
            // stay blank and the miss counters do not advance.
            if (bean.getNo1() == 0) {
                continue;
            }

            int[] balls = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5(), bean.getNo6(), bean.getNo7()};
            // Every counter advances by one, then the seven drawn numbers are reset to 0, so a
            // number last drawn three rows up shows 3. Index 0 is unused, and each ball must be 1
            // to 30 to fit the array.
            for (int k = 1; k < miss.length; k++) {
                miss[k]++;
            }
            for (int ball : balls) {
                miss[ball] = 0;
            }
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            for (int k = 1; k < miss.length; k++) {
                // The order of the branches matters. A drawn basic number wins, then the special
                // number gets its own colour, and only the remaining cells show a miss count. The
                // special number's counter is never reset here, so it keeps growing.
                if (miss[k] == 0) {
                    paint.setTextSize(getSize(22));
                    paint.setColor(color.getOneTv());
                    // Number k occupies columns 1+2k to 3+2k; for example, 07 sits in columns 15
                    // to 17.
                    canvasUtil.drawText((1 + 2 * k) * gridWidth, gridHeight * i, (3 + 2 * k) * gridWidth, gridHeight * (i + 1), getNumber(k), paint);
                } else if (k == bean.getNo8()) {
                    paint.setTextSize(getSize(22));
                    paint.setColor(color.getTwoTv());
                    canvasUtil.drawText((1 + 2 * k) * gridWidth, gridHeight * i, (3 + 2 * k) * gridWidth, gridHeight * (i + 1), getNumber(k), paint);
                } else if (missing) {
                    paint.setTextSize(getSize(14));
                    paint.setColor(color.getMiss());
                    canvasUtil.drawText((1 + 2 * k) * gridWidth, gridHeight * i, (3 + 2 * k) * gridWidth, gridHeight * (i + 1), miss[k] + "", paint);
                }
            }
            //特别号
            paint.setTextSize(getSize(22));
            paint.setColor(color.getTwoTv());
            canvasUtil.drawText(63 * gridWidth, gridHeight * i, 66 * gridWidth, gridHeight * (i + 1), getNumber(bean.getNo8()), paint);
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        // Example: a width of 1320 gives gridWidth 20 and rows 40 px tall, so 31 rows measure 1240
        // px. viewHeight holds only one row.
        gridHeight = 2 * gridWidth;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (list.size() * gridHeight));
    }

    private void setUp() {
        // A continueMiss of 1 turns the miss counts on; any other value hides them.
        missing = ((TrendActivity) context).continueMiss == 1;
        colorSkin = ((TrendActivity) context).colorSkin;
        // Skins 1 to 5 choose a palette. Any other value leaves color unchanged, and it stays null
        // until a matching skin has been seen.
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

    //一位数前补零
    private String getNumber(int number) {
        // Pads to two digits: 7 becomes "07", and 12 stays "12".
        return number < 10 ? "0" + number : "" + number;
    }

    private float getSize(int size) {
        // Integer scaling against 1080: a display height of 1080 with size 22 gives 22. Results
        // below 10 become 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
