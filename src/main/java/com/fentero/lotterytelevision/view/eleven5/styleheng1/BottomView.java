/*
 * Draws a one-row strip of today's tallies for numbers 01–11, split into two 30-unit panels. The
 * left panel counts how often each number appeared in any of the five positions, and the right
 * panel counts how often it appeared in the first three. onMeasure sizes the row from the width
 * alone. Each onDraw picks the skin's ColorManager, recounts from the BallManager list, reads the
 * display height for text sizing and then paints. Column positions use the same 60-unit width grid
 * as MainView, so each count sits under its number column.
 */
package com.fentero.lotterytelevision.view.eleven5.styleheng1;

import android.annotation.SuppressLint;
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
 * 当天统计：左栏各号码出现次数，右栏各号码在前三位出现次数，列与 MainView 的号码分布一致
 */
public class BottomView extends View{

    CanvasUtil canvasUtil;
    Context context;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    int colorSkin = 1;
    ColorManager color;
    /**
     * Looked up once when the view is built; onDraw only uses it to read the default display's
     * height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    /**
     * Taken from BallManager when the view is created; initNum rescans it on every draw.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    /**
     * Index j holds the count for number j+1; both arrays are zeroed and refilled by initNum on
     * each draw.
     */
    int[] totalCounts = new int[11];
    int[] frontCounts = new int[11];

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setUp must run before any color lookup below, and screenWidth must be set before getSize
        // is first called.
        setUp();
        initNum();
        // Despite its name, screenWidth holds the display height; getSize scales text from it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setTextSize(getSize(23));
        canvasUtil = new CanvasUtil(canvas);
        paint.setColor(color.getBottomBg());
        // This fills the whole view, because onMeasure makes viewHeight equal to gridHeight.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        for (int p = 0; p < 2; p++) {
            // x0 shifts the second panel right by 30 width units, half of the 60-unit width.
            float x0 = 30 * p;
            //竖线
            paint.setColor(color.getfBHengX());
            for (int i = 0; i < 11; i++) {
                // Lines at 5, 7, ..., 25 units (plus x0) separate the eleven 2-unit number cells
                // that span units 3 to 25.
                canvas.drawLine(gridWidth * (x0 + 5 + 2 * i), 0, gridWidth * (x0 + 5 + 2 * i), gridHeight, paint);
            }
            paint.setColor(color.getfBShuX());
            // Lines at 3 and 30 close the label cell and the panel; units 25–30 stay blank here,
            // under MainView's prize-digit columns.
            canvas.drawLine(gridWidth * (x0 + 3), 0, gridWidth * (x0 + 3), gridHeight, paint);
            canvas.drawLine(gridWidth * (x0 + 30), 0, gridWidth * (x0 + 30), gridHeight, paint);
            //文字
            paint.setColor(color.getBottomTv());
            canvasUtil.drawText(gridWidth * x0, 0, gridWidth * (x0 + 3), gridHeight, p == 0 ? "次" : "前三", paint);
            for (int i = 0; i < 11; i++) {
                // Cell i covers units 3+2i to 5+2i; for example, number 04 (i=3) is drawn between
                // units 9 and 11.
                canvasUtil.drawText(gridWidth * (x0 + 3 + 2 * i), 0, gridWidth * (x0 + 5 + 2 * i), gridHeight,
                        (p == 0 ? totalCounts[i] : frontCounts[i]) + "", paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Both grid sizes come from the width: a 1920-px width gives 32-px columns and a 48-px
        // row, so the strip is 48 px high whatever the height spec.
        gridWidth = viewWidth / 60;
        gridHeight = viewWidth / 40;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * 期号前6位为当天日期的各期中，各号码出现的次数
     */
    private void initNum() {
        // Issue numbers are matched on their first six characters against today's date in yyMMdd
        // form, so each issue number needs at least six characters.
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        // The reset is needed because onDraw recounts on every pass; without it the totals would
        // grow with each redraw.
        for (int i = 0; i < 11; i++) {
            totalCounts[i] = 0;
            frontCounts[i] = 0;
        }
        for (BallBean.ListBean bean : list) {
            // A first number of 0 marks an issue that has not been drawn yet, and it is skipped.
            if (today.equals(bean.getIssueNumber().substring(0, 6)) && bean.getNo1() != 0) {
                int[] nums = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
                for (int k = 0; k < 5; k++) {
                    // Each drawn number must be 1–11, since it indexes the 11-slot arrays. For
                    // example, the draw 3,7,1,9,11 adds one to totals at indexes 2,6,0,8,10 and to
                    // front counts at indexes 2,6,0.
                    totalCounts[nums[k] - 1]++;
                    if (k < 3) {
                        frontCounts[nums[k] - 1]++;
                    }
                }
            }
        }
    }

    //获取皮肤的颜色管理器
    private void setUp() {
        colorSkin = ((TrendActivityHeng) context).colorSkin;
        // Skin values 1–5 pick a ColorManager, and any other value leaves color unchanged; the
        // context must be a TrendActivityHeng or the cast throws.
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
        // Integer arithmetic scales a size given for a 1080-px display: with a display height of
        // 720, 23 becomes 720*23/1080 = 15 (truncated). Any result under 10 is replaced by 11.
        return screenWidth * sizeInPx / 1080 < 10 ? 11 : screenWidth * sizeInPx / 1080;
    }
}
