/*
 * Draws the two-row header strip: a title block, then the issue suffix and the five numbers of the
 * latest drawn entry in fixed per-position colored cells. onMeasure derives the height from the
 * width, so the strip lines up with the 60-unit grid of the trend views. Each onDraw reloads the
 * skin from the hosting activity and reads the display height for text sizing before painting.
 */
package com.fentero.lotterytelevision.view.eleven5.styleheng1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

import java.util.List;

//顶部栏：标题、最新一期期号与开奖号码
public class TitleView extends View{

    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    ColorManager color;
    /**
     * Read from BallManager at construction; its second-to-last entry is the one shown.
     */
    List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
    CanvasUtil canvasUtil;
    int colorSkin = 1;
    int screenWidth;
    Context context;
    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    //第1到第5位号码的底色
    String[] ballColors = {"#ef0a08", "#dd7930", "#005c7f", "#2f2562", "#018001"};

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Must be set before getSize, which the lines below call.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        // One size serves the title, the issue and the numbers.
        paint.setTextSize(getSize(40));
        //标题
        paint.setColor(color.getBiaotiBg());
        // The title block covers units 0–28 of the 60-unit width.
        canvas.drawRect(0, 0, gridWidth * 28, viewHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, gridWidth * 28, viewHeight, "11选5走势图", paint);
        //最新一期（最后一项是预留的下一期）
        if (list.size() < 2) {
            return;
        }
        BallBean.ListBean last = list.get(list.size() - 2);
        paint.setColor(color.getTitleBg());
        // The issue block spans units 28–35; its text is the last two characters of the issue
        // number plus the issue character.
        canvas.drawRect(gridWidth * 28, 0, gridWidth * 35, viewHeight, paint);
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(gridWidth * 28, 0, gridWidth * 35, viewHeight,
                last.getIssueNumber().substring(last.getIssueNumber().length() - 2) + "期", paint);
        int[] nums = {last.getNo1(), last.getNo2(), last.getNo3(), last.getNo4(), last.getNo5()};
        for (int i = 0; i < 5; i++) {
            paint.setColor(Color.parseColor(ballColors[i]));
            // Ball cell i spans units 35+5i to 40+5i, so the five cells fill units 35–60 exactly;
            // for example, i=4 covers 55–60.
            canvas.drawRect(gridWidth * (35 + 5 * i), 0, gridWidth * (40 + 5 * i), viewHeight, paint);
            paint.setColor(Color.WHITE);
            // Numbers print without zero padding, so 3 shows as 3.
            canvasUtil.drawText(gridWidth * (35 + 5 * i), 0, gridWidth * (40 + 5 * i), viewHeight, nums[i] + "", paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 60;
        gridHeight = viewWidth / 40;
        // The height is two rows of viewWidth/40, that is viewWidth/20: a 1920-px width gives a
        // 96-px strip.
        viewHeight = gridHeight * 2;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    //设置主题
    private void setUp() {
        // context must be a TrendActivityHeng; skin values outside 1–5 leave color unchanged.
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
        // Same 1080-based integer scaling as the trend views: display height 720 turns 40 into 26,
        // and anything under 10 becomes 11.
        return (screenWidth * size / 1080 < 10) ? 11 : screenWidth * size / 1080;
    }
}
