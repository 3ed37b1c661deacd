/*
 * Draws the four-row header for the same 32-column trend grid that BottomView closes. Rows 0 and 1
 * hold the title on the title background. Row 2 holds group headings over column ranges 1-3, 4-9,
 * 10-25 and 26-31, and row 3 holds the per-column labels from labels. As in BottomView, onMeasure
 * derives cell sizes from the width, and each onDraw chooses a colour manager through setUp and
 * scales text from the display height before painting.
 */
package com.fentero.lotterytelevision.view.kuai3.style2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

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

    float viewHeight;

    float viewWidth;

    int screenWidth;

    float gridWidth;

    float gridHeight;

    CanvasUtil canvasUtil;

    ColorManager color;

    int colorSkin=1;

    Context context;

    HomePageActivity mainActivity;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    }

    /**
     * 31 labels for columns 1 to 31: three positions of the drawn numbers, digits 01-06, sums 3-18
     * and spans 0-5. The count must stay 31 to match both drawing loops.
     */
    String[] labels={"一","二","三","01","02","03","04","05","06","3","4","5","6","7","8","9","10","11","12","13","14",
            "15","16","17","18","0","1","2","3","4","5"};

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setUp();

        WindowManager wm = mainActivity.getWindowManager();
        // Stores the display height, which getSize scales from.
        screenWidth = wm.getDefaultDisplay().getHeight();
        Paint paint = new Paint();

        canvasUtil = new CanvasUtil(canvas);

        // 设置效果
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        paint.setAntiAlias(true);//去除锯齿

        // 40 is the size for a 1080 px display; a 720 px display gives 28800/1080 = 26.
        paint.setTextSize(getSize(40));
        //填充标题背景
        paint.setColor(color.getBiaotiBg());
        // The title band spans the top two rows.
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);
        //绘制标题文字
        paint.setColor(color.getBiaotiTv());
        canvasUtil.drawText(0, 0, viewWidth,gridHeight*2,"快三走势图",paint);

        //填充背景
        paint.setColor(color.getKuai3TwoTitleBg());
        // Background for rows 2 and 3, from 2*gridHeight down to viewHeight, which is
        // 4*gridHeight.
        canvas.drawRect(0, 2*gridHeight, viewWidth, viewHeight, paint);

        paint.setColor(color.getfBHengX());

        // Separates the headings from the labels from column 1 rightward; column 0 is left
        // undivided so 期 and 号 read as one cell.
        canvas.drawLine(gridWidth,3*gridHeight,viewWidth,3*gridHeight,paint);

        for(int i=0;i<31;i++){
            // Boundaries at x = 1, 4, 10 and 26 column widths separate the heading groups and so
            // run through both rows; the rest divide only the label row.
            if (i==0||i==3||i==9||i==25){
                canvas.drawLine(gridWidth*(i+1),2*gridHeight,gridWidth*(i+1),viewHeight,paint);
            }else {
                canvas.drawLine(gridWidth*(i+1),3*gridHeight,gridWidth*(i+1),viewHeight,paint);
            }
        }

        paint.setTextSize(getSize(23));
        paint.setColor(color.getTitleTv());
        canvasUtil.drawText(0,2*gridHeight,gridWidth,3*gridHeight,"期",paint);
        canvasUtil.drawText(0,3*gridHeight,gridWidth,viewHeight,"号",paint);
        canvasUtil.drawText(gridWidth,2*gridHeight,gridWidth*4,3*gridHeight,"开奖号码",paint);
        canvasUtil.drawText(gridWidth*4,2*gridHeight,gridWidth*10,3*gridHeight,"号码分布",paint);
        // The sum heading spans columns 10 to 25, which hold the 16 sums from 3 to 18.
        canvasUtil.drawText(gridWidth*10,2*gridHeight,gridWidth*26,3*gridHeight,"和值走势图",paint);
        canvasUtil.drawText(gridWidth*26,2*gridHeight,viewWidth,3*gridHeight,"跨度走势图",paint);
        for(int i=0;i<31;i++){
            // Label i goes in column i+1, the same columns BottomView uses for its counts.
            canvasUtil.drawText(gridWidth*(i+1),3*gridHeight, gridWidth*(i+2),viewHeight, labels[i] + "", paint);
        }


    }

    private void setUp(){
        // Requires a TrendActivity context; skins outside 1 to 5 leave color unchanged, so it is
        // null if no skin has matched yet.
        colorSkin = ((TrendActivity)context).colorSkin;
        switch (colorSkin){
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
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth / 32;
        gridHeight = viewWidth /45;
        // Four rows tall: two title rows, a heading row and a label row. A 1920 px width gives
        // about 170.7, cast to 170 px.
        viewHeight = 4*gridHeight;
        setMeasuredDimension((int) viewWidth, (int) (4*gridHeight));

    }

    /**
     * Same scaling as in BottomView: size times display height over 1080 in integer arithmetic,
     * returning 11 when the result is below 10.
     */
    private float getSize(int dp) {
        if (screenWidth * dp / 1080 < 10) {
            return 11;
        } else {
            return screenWidth * dp / 1080;
        }
    }
}
