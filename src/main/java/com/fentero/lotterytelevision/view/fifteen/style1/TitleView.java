/*
 * Draws the two-band header of the 15-pick-5 trend chart: a title banner with a jackpot box, then
 * column headings for issue, draw numbers, three zones of five balls each, sum, span, odd-even
 * ratio, and first-prize count and amount. onMeasure fixes a 56-column grid whose row height also
 * comes from the width, and onDraw places every heading on that grid. On each draw, setUp picks a
 * skin color manager from the hosting TrendActivity, and the jackpot figure is read from the list
 * held by BallManager.
 */
package com.fentero.lotterytelevision.view.fifteen.style1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBeanFifteen;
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
 * 15选5走势图最上面的头部区域的自定义View
 */

public class TitleView extends View {

    /**
     * Skin number read from TrendActivity in setUp; values 1 to 5 select the black, green, blue,
     * white and pink color managers.
     */
    int colorSkin = 1;         //皮肤风格，默认1
    ColorManager color;

    float viewWidth, viewHeight, gridWidth, gridHeight;
    float tvSize = 0;
    /**
     * Holds the list reference taken from BallManager when the view is constructed; the jackpot
     * box reads its second-to-last entry.
     */
    List<BallBeanFifteen.ListBean> list = BallManager.getInstance().getFifteen_list();
    String[] nums = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"}; //号码1-15
    CanvasUtil canvasUtil;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    Context context;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The skin is re-read on every draw, so a change of colorSkin in the activity takes effect
        // at the next invalidate.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        Paint paint = new Paint();
        // Display height from HomePageActivity, used only by getSize to scale fonts.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();


        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true); // 去掉锯齿
        paint.setTextSize(getSize(40));

        paint.setColor(color.getBiaotiBg());
        // Rows 0–2 form the title banner; rows 2–4 form the column header band.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth, gridHeight * 2, "15选5走势图", paint);

        paint.setTextSize(getSize(23));

        //绘制标题底色
        paint.setColor(color.getTitleBg());
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);

        paint.setColor(color.getfBHengX());

        // Separators between the 15 number cells in the lower header row, at columns 15, 17, … 43,
        // since each cell is two columns wide.
        for (int i = 0; i < 15; i++) {
            canvas.drawLine((i * 2 + 15) * gridWidth, gridHeight * 3, (i * 2 + 15) * gridWidth, gridHeight * 4, paint);
        }

        // Main column borders: issue 0–3, draw numbers 3–13, zones 13–23, 23–33 and 33–43, then
        // the statistics block 43–52 and the first-prize amount 52–56.
        paint.setColor(color.getfBShuX());
        //绘制边框竖线
        canvas.drawLine(3 * gridWidth, gridHeight * 2, 3 * gridWidth, gridHeight * 4, paint);
        canvas.drawLine(13 * gridWidth, gridHeight * 2, 13 * gridWidth, gridHeight * 4, paint);
        canvas.drawLine(23 * gridWidth, gridHeight * 2, 23 * gridWidth, gridHeight * 4, paint);
        canvas.drawLine(33 * gridWidth, gridHeight * 2, 33 * gridWidth, gridHeight * 4, paint);
        canvas.drawLine(43 * gridWidth, gridHeight * 2, 43 * gridWidth, gridHeight * 4, paint);
        canvas.drawLine(52 * gridWidth, gridHeight * 2, 52 * gridWidth, gridHeight * 4, paint); //一等奖

        paint.setColor(color.getfBHengX());
        //绘制边框竖线
        canvas.drawLine(45 * gridWidth, gridHeight * 2, 45 * gridWidth, gridHeight * 4, paint);        //跨度
        canvas.drawLine(47 * gridWidth, gridHeight * 2, 47 * gridWidth, gridHeight * 4, paint);        //奇偶比
        canvas.drawLine(50 * gridWidth, gridHeight * 2, 50 * gridWidth, gridHeight * 4, paint);        //一注

        // Splits the zone band so zone names sit in the upper row and the 15 numbers in the lower
        // row.
        canvas.drawLine(13 * gridWidth, gridHeight * 3, 43 * gridWidth, gridHeight * 3, paint);


        //绘制边框横线
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        canvas.drawLine(0, gridHeight * 4, viewWidth, gridHeight * 4, paint);

        paint.setColor(color.getTitleTv());

        canvasUtil.drawText(0 * gridWidth, gridHeight * 2, 3 * gridWidth, gridHeight * 4, "期号", paint);
        canvasUtil.drawText(3 * gridWidth, gridHeight * 2, 13 * gridWidth, gridHeight * 4, "开奖号码", paint);
        canvasUtil.drawText(3 * gridWidth, gridHeight * 2, 13 * gridWidth, gridHeight * 4, "开奖号码", paint);
        canvasUtil.drawText(13 * gridWidth, gridHeight * 2, 23 * gridWidth, gridHeight * 3, "一区", paint);
        canvasUtil.drawText(23 * gridWidth, gridHeight * 2, 33 * gridWidth, gridHeight * 3, "二区", paint);
        canvasUtil.drawText(33 * gridWidth, gridHeight * 2, 43 * gridWidth, gridHeight * 3, "三区", paint);
        for (int i = 0; i < 15; i++) {
            // Number i occupies columns 13+2i to 15+2i, so 1–5 fall in zone one, 6–10 in zone two
            // and 11–15 in zone three.
            canvasUtil.drawText((13 + i * 2) * gridWidth, gridHeight * 3, (15 + i * 2) * gridWidth, gridHeight * 4, nums[i], paint);
        }
        canvasUtil.drawText(43 * gridWidth, gridHeight * 2, 45 * gridWidth, gridHeight * 3, "和", paint);
        canvasUtil.drawText(43 * gridWidth, gridHeight * 3, 45 * gridWidth, gridHeight * 4, "值", paint);
        canvasUtil.drawText(45 * gridWidth, gridHeight * 2, 47 * gridWidth, gridHeight * 3, "跨", paint);
        canvasUtil.drawText(45 * gridWidth, gridHeight * 3, 47 * gridWidth, gridHeight * 4, "度", paint);
        canvasUtil.drawText(52 * gridWidth, gridHeight * 2, 56 * gridWidth, gridHeight * 3, "一等", paint);
        canvasUtil.drawText(52 * gridWidth, gridHeight * 3, 56 * gridWidth, gridHeight * 4, "奖金", paint);

        paint.setTextSize(getSize(19));

        canvasUtil.drawText(50 * gridWidth, gridHeight * 2, 52 * gridWidth, gridHeight * 3, "一等", paint);
        canvasUtil.drawText(50 * gridWidth, gridHeight * 3, 52 * gridWidth, gridHeight * 4, "注数", paint);
        // The odd-even heading stacks its three characters in thirds of the two-row band: rows 2
        // to 8/3, 8/3 to 10/3, and 10/3 to 4.
        canvasUtil.drawText(47 * gridWidth, gridHeight * 2, 50 * gridWidth, gridHeight * 8 / 3, "奇", paint);
        canvasUtil.drawText(47 * gridWidth, gridHeight * 8 / 3, 50 * gridWidth, gridHeight * 10 / 3, "偶", paint);
        canvasUtil.drawText(47 * gridWidth, gridHeight * 10 / 3,50 * gridWidth, gridHeight * 4, "比", paint);

        paint.setColor(color.getJiangChiBg());
        // The jackpot box is a fixed 245 pixels wide at the right edge, inset 5 pixels from the
        // banner's edges.
        canvas.drawRect(viewWidth - 250, 5, viewWidth - 5, gridHeight * 2 - 5, paint);
        paint.setColor(color.getJiangChiTv());
        // Uses the second-to-last list entry, so the list needs at least two entries; a null
        // jackpot is shown as "--".
        canvasUtil.drawText(viewWidth - 250, 5, viewWidth - 5, gridHeight * 2 - 5, "奖池  " + (list.get(list.size() - 2).getJackPot() == null ? "--" : list.get(list.size() - 2).getJackPot()) + "万", paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();

        // Both cell sizes come from the width, e.g. 1920 px gives cells of about 34.3 × 42.7 and a
        // view four rows tall, 170.7 truncated to 170.
        gridWidth = viewWidth / 56;      //一列的宽度
        gridHeight = viewWidth / 45;     //一行的高度
        viewHeight = gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (gridHeight * 4));
    }

    private void setUp() {

        // Casting the context requires the view to be hosted in a TrendActivity; any skin value
        // outside 1–5 leaves the previous color manager in place.
        colorSkin = ((TrendActivity)context).colorSkin;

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
     * Scales a size given for a 1080-pixel display with integer arithmetic, e.g. 1080 × 40 / 1080
     * = 40; any result under 10 becomes 11.
     */
    private float getSize(int size) {
        if (screenWidth * size / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * size / 1080;
        }
    }
}
