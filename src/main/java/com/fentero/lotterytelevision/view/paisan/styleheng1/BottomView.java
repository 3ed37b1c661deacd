/*
 * Draws the one-row footer of the horizontal Pai3 trend chart: for the most recent 30 drawn issues
 * it counts how often each digit 0-9 came up, both overall and separately for the hundreds, tens
 * and units positions. It prints those counts under the matching cells of the shared 108-column
 * grid. onMeasure fixes the grid from the width alone. Every onDraw first picks the colour set
 * from the host activity, then recounts from the shared draw list, then paints, so the footer
 * follows list and skin changes on each redraw. The host Context must be a TrendActivityHeng, and
 * a HomePageActivity must be registered with ActivityManager when the view is built.
 */
package com.fentero.lotterytelevision.view.paisan.styleheng1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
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

public class BottomView extends View {
    /**
     * Shared draw list from BallManager, read once at construction; the newest issue is last, and
     * the final entry may be the reserved next issue whose no1 is 100.
     */
    List<BallBeanPai3.ResultBean> list = BallManager.getInstance().getPai3_list();
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    CanvasUtil canvasUtil;
    Context context;
    int colorSkin = 1;
    int screenWidth;
    int column = 108;
    //最近30期0-9开出的次数: 合计和百、十、个位各自
    int[] nums = new int[10];
    int[][] posNums = new int[3][10];

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        initNums();
        canvasUtil = new CanvasUtil(canvas);
        // The display height, not its width, feeds getSize, which scales text sizes designed for
        // 1080.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        paint.setColor(color.getBottomBg());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getfBShuX());
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Group boundaries: label 0-12, overall digit counts 12-42 (3 columns per digit), sum
        // 42-45, hundreds 45-65, tens 65-85, units 85-105 (2 columns per digit), span 105-108; the
        // sum and span cells stay empty in this footer.
        int[] lines = {12, 42, 45, 65, 85, 105};
        for (int line : lines) {
            canvas.drawLine(gridWidth * line, 0, gridWidth * line, gridHeight, paint);
        }
        // Inner dividers between the ten digit cells of each group; i=0 gives 15, 47, 67 and 87.
        for (int i = 0; i < 9; i++) {
            canvas.drawLine(gridWidth * (15 + 3 * i), 0, gridWidth * (15 + 3 * i), gridHeight, paint);
            canvas.drawLine(gridWidth * (47 + 2 * i), 0, gridWidth * (47 + 2 * i), gridHeight, paint);
            canvas.drawLine(gridWidth * (67 + 2 * i), 0, gridWidth * (67 + 2 * i), gridHeight, paint);
            canvas.drawLine(gridWidth * (87 + 2 * i), 0, gridWidth * (87 + 2 * i), gridHeight, paint);
        }
        paint.setFakeBoldText(true);
        paint.setTextSize(getSize(18));
        paint.setColor(color.getBottomTv());
        canvasUtil.drawText(0, 0, gridWidth * 12, gridHeight, "出现次数", paint);
        for (int k = 0; k < 10; k++) {
            // Overall count for digit k in the 3-wide cell starting at 12+3k; for example, k=4
            // spans columns 24 to 27.
            canvasUtil.drawText(gridWidth * (12 + 3 * k), 0, gridWidth * (15 + 3 * k), gridHeight, nums[k] + "", paint);
            for (int p = 0; p < 3; p++) {
                // Position counts: group p starts at 45+20p and digit k takes 2 columns, so p=1,
                // k=3 spans columns 71 to 73.
                canvasUtil.drawText(gridWidth * (45 + 20 * p + 2 * k), 0, gridWidth * (47 + 20 * p + 2 * k), gridHeight, posNums[p][k] + "", paint);
            }
        }
    }

    //最近30期(不算预留的下一期)
    private void initNums() {
        // The counters are fields, so they are zeroed before each recount; without this they would
        // grow with every redraw.
        for (int k = 0; k < 10; k++) {
            nums[k] = 0;
            posNums[0][k] = 0;
            posNums[1][k] = 0;
            posNums[2][k] = 0;
        }
        int size = 0;
        // Walks back from the newest entry. The reserved issue is skipped without using up one of
        // the 30 slots, so with enough history 30 drawn issues contribute 90 digits and each
        // position row sums to 30. With fewer drawn issues, all of them are counted.
        for (int i = getCount() - 1; i >= 0 && size < 30; i--) {
            int[] balls = getNums(i);
            if (balls == null) {
                continue;
            }
            size++;
            for (int p = 0; p < 3; p++) {
                // Each digit indexes the arrays directly, so digits must lie in 0-9.
                nums[balls[p]]++;
                posNums[p][balls[p]]++;
            }
        }
    }

    protected int getCount() {
        return list.size();
    }

    //第i期的百、十、个位; 预留的下一期(no1为100)没有开奖, 返回null
    protected int[] getNums(int i) {
        BallBeanPai3.ResultBean bean = list.get(i);
        // 100 marks the reserved entry that has no result yet.
        if (bean.getNo1() == 100) {
            return null;
        }
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Height is derived from the width, not from the parent: a width of 1920 gives a gridWidth
        // of about 17.8 and one row of about 42.7 px.
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        colorSkin = ((TrendActivityHeng) context).colorSkin;
        // A colorSkin outside 1-5 keeps whatever colour set color already held.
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
        // The integer arithmetic truncates before the comparison: screenWidth 720 with size 18
        // gives 12960/1080 = 12, while 540 gives 9, which is below 10, so 11 is used.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
