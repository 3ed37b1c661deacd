package com.fentero.lotterytelevision.view.eleven5.style1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.ScrollViewFocus;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 期 | 前三直 | 后二直 | 任选分布 | 落号 | 前三组分布 | 落号，列与 TitleView 一致
 */
public class MainView extends View {

    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    int column = 30;
    float gridWidth;
    float gridHeight;
    float viewWidth;
    float viewHeight;
    Context context;
    protected ColorManager color;
    CanvasUtil canvasUtil;
    Boolean missing = true;
    int screenWidth;
    int colorSkin = 1;
    /** The page of the 11选5 screen this chart is on (ScrollViewFocus numbers them). */
    protected int page = 1;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    Integer[] nums = new Integer[5];
    //任选分布、前三组分布的遗漏值
    int[] miss1 = new int[11];
    int[] miss2 = new int[11];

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
        init();
        canvasUtil = new CanvasUtil(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        //背景，分布区隔行变色
        paint.setColor(color.getTimeTvColor());
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setColor(color.getEleMainFive());
        for (int i = 0; i < list.size(); i += 2) {
            canvas.drawRect(gridWidth * 6, i * gridHeight, gridWidth * 17, (i + 1) * gridHeight, paint);
            canvas.drawRect(gridWidth * 18, i * gridHeight, gridWidth * 29, (i + 1) * gridHeight, paint);
        }
        //横线、竖线
        paint.setColor(color.getEleXianFive());
        for (int i = 0; i < list.size() + 1; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }
        for (int i = 0; i < column; i++) {
            canvas.drawLine(i * gridWidth, 0, i * gridWidth, list.size() * gridHeight, paint);
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < list.size(); i++) {
            BallBean.ListBean bean = list.get(i);
            //期号
            textPaint.setTextSize(getSize(26));
            textPaint.setColor(color.getqHTv());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPaint.setLetterSpacing(-0.1f);
            }
            canvasUtil.drawText(0, i * gridHeight, gridWidth, (i + 1) * gridHeight,
                    bean.getIssueNumber().substring(bean.getIssueNumber().length() - 2), textPaint);
            if (bean.getNo1() == 0) {
                continue;
            }
            nums[0] = bean.getNo1();
            nums[1] = bean.getNo2();
            nums[2] = bean.getNo3();
            nums[3] = bean.getNo4();
            nums[4] = bean.getNo5();
            //前三直、后二直
            int[] positionColors = {color.getEleOneTv(), color.getEleTwoTv(), color.getEleThreeTv(), color.getfBTvBai(), color.getfBTvBai()};
            for (int k = 0; k < 5; k++) {
                textPaint.setColor(positionColors[k]);
                canvasUtil.drawText((k + 1) * gridWidth, i * gridHeight, (k + 2) * gridWidth, (i + 1) * gridHeight, nums[k] + "", textPaint);
            }
            //任选分布
            for (int j = 0; j < 11; j++) {
                if (isDrawn(bean, j + 1, 5)) {
                    miss1[j] = 0;
                    drawBall(canvas, (j + 6) * gridWidth, i * gridHeight, (j + 7) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", getBallColor(i), textPaint);
                } else {
                    miss1[j]++;
                    drawMiss((j + 6) * gridWidth, i * gridHeight, (j + 7) * gridWidth, (i + 1) * gridHeight, miss1[j], textPaint);
                }
            }
            //前三组分布
            for (int j = 0; j < 11; j++) {
                if (isDrawn(bean, j + 1, 3)) {
                    miss2[j] = 0;
                    drawBall(canvas, (j + 18) * gridWidth, i * gridHeight, (j + 19) * gridWidth, (i + 1) * gridHeight, (j + 1) + "", Color.parseColor("#FF2F2F"), textPaint);
                } else {
                    miss2[j]++;
                    drawMiss((j + 18) * gridWidth, i * gridHeight, (j + 19) * gridWidth, (i + 1) * gridHeight, miss2[j], textPaint);
                }
            }
            //落号：与上期相同的号码个数
            if (i > 0 && list.get(i - 1).getNo1() != 0) {
                textPaint.setTextSize(getSize(26));
                textPaint.setColor(color.getfBTvBai());
                canvasUtil.drawText(17 * gridWidth, i * gridHeight, 18 * gridWidth, (i + 1) * gridHeight, getRepeat(bean, list.get(i - 1), 5) + "", textPaint);
                canvasUtil.drawText(29 * gridWidth, i * gridHeight, 30 * gridWidth, (i + 1) * gridHeight, getRepeat(bean, list.get(i - 1), 3) + "", textPaint);
            }
        }
        ((ScrollView) getParent()).fullScroll(ScrollView.FOCUS_DOWN);
        if (ScrollViewFocus.getInstance().getNumber() == page) {
            ((ScrollView) getParent()).setFocusable(true);
        } else {
            ((ScrollView) getParent()).setFocusable(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 30;
        gridHeight = viewWidth / 30;
        viewHeight = gridHeight * list.size();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * 画开出的号码：圆球加白字
     */
    private void drawBall(Canvas canvas, float left, float top, float right, float bottom, String text, int ballColor, Paint paint) {
        paint.setColor(ballColor);
        canvas.drawCircle((left + right) / 2, (top + bottom) / 2, Math.min(right - left, bottom - top) / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getSize(24));
        canvasUtil.drawText(left, top, right, bottom, text, paint);
    }

    /**
     * 画遗漏值，连续遗漏关闭时不画
     */
    private void drawMiss(float left, float top, float right, float bottom, int miss, Paint paint) {
        if (!missing) {
            return;
        }
        paint.setColor(color.getMiss());
        paint.setTextSize(getSize(16));
        canvasUtil.drawText(left, top, right, bottom, miss + "", paint);
    }

    /**
     * 号码是否在前count位开出
     */
    private boolean isDrawn(BallBean.ListBean bean, int ball, int count) {
        int[] balls = {bean.getNo1(), bean.getNo2(), bean.getNo3(), bean.getNo4(), bean.getNo5()};
        for (int k = 0; k < count; k++) {
            if (balls[k] == ball) {
                return true;
            }
        }
        return false;
    }

    /**
     * 前count位与上期前count位相同的号码个数
     */
    private int getRepeat(BallBean.ListBean now, BallBean.ListBean last, int count) {
        int repeat = 0;
        int[] balls = {last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5()};
        for (int k = 0; k < count; k++) {
            if (isDrawn(now, balls[k], count)) {
                repeat++;
            }
        }
        return repeat;
    }

    /**
     * 全奇、全偶或五连号为红球，其余为蓝球（第 i 行）
     */
    protected int getBallColor(int i) {
        Integer[] sorted = nums.clone();
        Arrays.sort(sorted, new MyComparator());
        if (getJi(sorted) || getOu(sorted) || sorted[0] - sorted[4] == 4) {
            return color.getfBTvHong();
        }
        return Color.parseColor("#0000FF");
    }

    private void setUp() {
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

    private void init() {
        for (int i = 0; i < 11; i++) {
            miss1[i] = 0;
            miss2[i] = 0;
        }
    }

    private boolean getJi(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 0) {
                return false;
            }
        }
        return true;
    }

    private boolean getOu(Integer[] integers) {
        for (Integer integer : integers) {
            if (integer % 2 == 1) {
                return false;
            }
        }
        return true;
    }

    private float getSize(int size) {
        return size * screenWidth / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }

    private class MyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o1 < o2 ? 1 : (o1 > o2 ? -1 : 0);
        }
    }
}
