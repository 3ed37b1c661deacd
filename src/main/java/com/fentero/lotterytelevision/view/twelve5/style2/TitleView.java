/*
 * Draws the four-row header above the trend chart. The first two rows are a banner with the chart
 * title; in the next two, the upper row names each block and the lower row labels the individual
 * columns. It uses the same 90-unit grid and row height as BottomView, so every separator falls on
 * the same x positions. onMeasure sets the height to four rows; onDraw picks colours via setUp,
 * sets screenWidth for getSize, then paints the backgrounds, lines and labels.
 */
package com.fentero.lotterytelevision.view.twelve5.style2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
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

public class TitleView extends View {

    /**
     * Looked up at construction time and only used to read the default display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    float viewWidth;//view宽
    float viewHeight;//view高
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    ColorManager color;
    int screenWidth;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    int colorSkin = 1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Assigned before the first getSize call, because getSize scales from it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(40));
        paint.setColor(color.getBiaotiBg());
        canvas.drawRect(0, 0, viewWidth, 2 * gridHeight, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, 2 * gridHeight, "12选5走势图", paint);
        paint.setTextSize(getSize(20));
        // setLetterSpacing exists only from API 21, so older devices draw the smaller labels with
        // default spacing.
        if (Build.VERSION.SDK_INT >= 21){
            paint.setLetterSpacing(-0.1f);
        }
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, 2 * gridHeight, viewWidth, 4 * gridHeight, paint);

        paint.setColor(color.getfBHengX());
        // Divider between the block-name row and the column-label row. It skips units 0–3 and
        // 72–74, where a label spans both rows as two stacked characters.
        canvas.drawLine(3 * gridWidth, 3 * gridHeight, 72 * gridWidth, 3 * gridHeight, paint);
        canvas.drawLine(74 * gridWidth, 3 * gridHeight, viewWidth, 3 * gridHeight, paint);
        canvas.drawLine(6 * gridWidth, 3 * gridHeight, 6 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(9 * gridWidth, 3 * gridHeight, 9 * gridWidth, 4 * gridHeight, paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine((14 + i * 2) * gridWidth, 3 * gridHeight, (14 + i * 2) * gridWidth, 4 * gridHeight, paint);
        }
        for (int i = 0; i < 11; i++) {
            canvas.drawLine((39 + i * 3) * gridWidth, 3 * gridHeight, (39 + i * 3) * gridWidth, 4 * gridHeight, paint);
        }
        for (int i = 0; i < 8; i++) {
            canvas.drawLine((76 + i * 2) * gridWidth, 3 * gridHeight, (76 + i * 2) * gridWidth, 4 * gridHeight, paint);
        }
        paint.setColor(color.getfBShuX());
        canvas.drawLine(3 * gridWidth, 2 * gridHeight, 3 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(12 * gridWidth, 2 * gridHeight, 12 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(36 * gridWidth, 2 * gridHeight, 36 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(72 * gridWidth, 2 * gridHeight, 72 * gridWidth, 4 * gridHeight, paint);
        canvas.drawLine(74 * gridWidth, 2 * gridHeight, 74 * gridWidth, 4 * gridHeight, paint);
        paint.setColor(color.getTitleTv());
        // Lower row, units 0–12: str1 puts 期 at 0–3, then positions 1, 2 and 3 in the next three
        // 3-unit cells.
        for (int i = 0; i < 4; i++) {
            canvasUtil.drawText(i * 3 * gridWidth, 3 * gridHeight, (i + 1) * 3 * gridWidth, 4 * gridHeight, str1[i], paint);
        }
        // The same twelve number labels head both distribution blocks, with 2-unit cells here and
        // 3-unit cells in the next loop.
        for (int i = 0; i < 12; i++) {
            canvasUtil.drawText((12 + i * 2) * gridWidth, 3 * gridHeight, (14 + i * 2) * gridWidth, 4 * gridHeight, str2[i], paint);
        }
        for (int i = 0; i < 12; i++) {
            canvasUtil.drawText((36 + i * 3) * gridWidth, 3 * gridHeight, (39 + i * 3) * gridWidth, 4 * gridHeight, str2[i], paint);
        }
        // Starts at unit 72, so str3[0] fills the gap column under 落, and str3[1..8] label spans
        // 4–11 in the 2-unit cells that BottomView fills with span counts.
        for (int i = 0; i < 9; i++) {
            canvasUtil.drawText((72 + i * 2) * gridWidth, 3 * gridHeight, (74 + i * 2) * gridWidth, 4 * gridHeight, str3[i], paint);
        }
        canvasUtil.drawText(0, 2 * gridHeight, 3 * gridWidth, 3 * gridHeight, "期", paint);
        canvasUtil.drawText(3 * gridWidth, 2 * gridHeight, 12 * gridWidth, 3 * gridHeight, "前三开奖号", paint);
        canvasUtil.drawText(12 * gridWidth, 2 * gridHeight, 36 * gridWidth, 3 * gridHeight, "前三组选分布图", paint);
        canvasUtil.drawText(36 * gridWidth, 2 * gridHeight, 72 * gridWidth, 3 * gridHeight, "任选5组选分布图", paint);
        canvasUtil.drawText(72 * gridWidth, 2 * gridHeight, 74 * gridWidth, 3 * gridHeight, "落", paint);
        canvasUtil.drawText(74 * gridWidth, 2 * gridHeight, viewWidth, 3 * gridHeight, "任五跨度图", paint);
    }

    String[] str1 = {"期", "1", "2", "3"};
    String[] str2 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    String[] str3 = {"码", "4", "5", "6", "7", "8", "9", "10", "11"};

    /**
     * The height is forced to four rows of width / 45; for example, a 1920-px width gives rows of
     * 42.67 px and a height of 170.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 90;
        gridHeight = viewWidth / 45;
        viewHeight = 4 * gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (4 * gridHeight));
    }

    /**
     * Same skin selection as BottomView; the context must be a TrendActivity, and a skin outside
     * 1–5 leaves color unchanged.
     */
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

    /**
     * Integer-scaled font size with a floor of 11; for example, size 40 at a display height of 720
     * gives 28800 / 1080 = 26.
     */
    private float getSize(int size) {
        return (screenWidth * size / 1080) < 10 ? 11 : (size * screenWidth / 1080);
    }
}
