package com.fentero.lotterytelevision.view.happy10.style3heng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBeanHappy10;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 快乐十分横版底部: 当天号码盘、麻将盘、尾值分布各列开出的次数 (与TitleView、MainView同为60列)
 */
public class BottomView extends View {

    List<BallBeanHappy10.ListBean> list = BallManager.getInstance().getGp_Happy10_list();

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    CanvasUtil canvasUtil;
    //号码(1-20)、麻将(1-20)、尾数(0-9)当天开出的次数
    int[] numCounts = new int[21];
    int[] mjCounts = new int[21];
    int[] weiCounts = new int[10];

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initNums();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FF349867"));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        paint.setColor(Color.WHITE);
        for (int i = 6; i < 60; i++) {
            canvas.drawLine(gridWidth * i, 0, gridWidth * i, gridHeight, paint);
        }
        paint.setTextSize(getSize(28));
        canvasUtil.drawText(0, 0, gridWidth * 6, gridHeight, "当天次数", paint);
        for (int j = 1; j <= 20; j++) {
            canvasUtil.drawText(gridWidth * (j + 5), 0, gridWidth * (j + 6), gridHeight, numCounts[j] + "", paint);
            canvasUtil.drawText(gridWidth * (j + 29), 0, gridWidth * (j + 30), gridHeight, mjCounts[j] + "", paint);
        }
        for (int j = 0; j < 10; j++) {
            canvasUtil.drawText(gridWidth * (j + 50), 0, gridWidth * (j + 51), gridHeight, weiCounts[j] + "", paint);
        }
    }

    private void initNums() {
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        for (int j = 0; j < 21; j++) {
            numCounts[j] = 0;
            mjCounts[j] = 0;
        }
        for (int j = 0; j < 10; j++) {
            weiCounts[j] = 0;
        }
        for (BallBeanHappy10.ListBean b : list) {
            if (b.getNo1() != 0 && b.getIssueNumber().startsWith(today)) {
                int[] nums = {b.getNo1(), b.getNo2(), b.getNo3(), b.getNo4(), b.getNo5(), b.getNo6(), b.getNo7(), b.getNo8()};
                int[] codes = {b.getNo1MjCode(), b.getNo2MjCode(), b.getNo3MjCode(), b.getNo4MjCode(),
                        b.getNo5MjCode(), b.getNo6MjCode(), b.getNo7MjCode(), b.getNo8MjCode()};
                for (int k = 0; k < 8; k++) {
                    numCounts[nums[k]]++;
                    mjCounts[codes[k]]++;
                    weiCounts[nums[k] % 10]++;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 60;
        gridHeight = viewWidth / 45;
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private float getSize(int size) {
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }
}
