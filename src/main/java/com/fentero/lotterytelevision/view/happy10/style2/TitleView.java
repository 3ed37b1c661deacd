package com.fentero.lotterytelevision.view.happy10.style2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

/**
 * 快乐十分号码走势图顶部: 期号, 前三位, 20个号码列(10-20写作A-K, 同MainView), 重号, 大数, 奇数 (27列)
 */
public class TitleView extends View {

    float viewWidth;
    float viewHeight;
    float gridHeight;
    float gridWidth;
    CanvasUtil canvasUtil;
    ColorManager color;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    int colorSkin = 1;
    int screenWidth;
    int column = 27;

    String[] labels = {"号", "1", "2", "3", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "号", "数", "数"};

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        //标题
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "快乐十分走势图", paint);

        //头部
        paint.setTextSize(getSize(22));
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);
        paint.setColor(color.getfBHengX());
        canvas.drawLine(gridWidth, 3 * gridHeight, 24 * gridWidth, 3 * gridHeight, paint);
        for (int i = 1; i < column; i++) {
            canvas.drawLine(i * gridWidth, 3 * gridHeight, i * gridWidth, 4 * gridHeight, paint);
        }
        //分区竖线, 同MainView
        paint.setColor(color.getfBShuX());
        int[] lines = {1, 4, 9, 14, 19, 24, 25, 26};
        for (int line : lines) {
            canvas.drawLine(line * gridWidth, 2 * gridHeight, line * gridWidth, 4 * gridHeight, paint);
        }

        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0, 2 * gridHeight, gridWidth, 3 * gridHeight, "期", paint);
        canvasUtil.drawText(gridWidth, 2 * gridHeight, 4 * gridWidth, 3 * gridHeight, "前三", paint);
        canvasUtil.drawText(4 * gridWidth, 2 * gridHeight, 24 * gridWidth, 3 * gridHeight, "号码分布", paint);
        canvasUtil.drawText(24 * gridWidth, 2 * gridHeight, 25 * gridWidth, 3 * gridHeight, "重", paint);
        canvasUtil.drawText(25 * gridWidth, 2 * gridHeight, 26 * gridWidth, 3 * gridHeight, "大", paint);
        canvasUtil.drawText(26 * gridWidth, 2 * gridHeight, 27 * gridWidth, 3 * gridHeight, "奇", paint);
        for (int i = 0; i < labels.length; i++) {
            canvasUtil.drawText(i * gridWidth, 3 * gridHeight, (i + 1) * gridWidth, 4 * gridHeight, labels[i], paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / column;
        gridHeight = viewWidth / 45;
        viewHeight = 4 * gridHeight;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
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
        return (screenWidth * size) / 1080 < 10 ? 11 : (screenWidth * size) / 1080;
    }
}
