/*
 * Draws the four-row header above the quick-three trend chart, on a grid of square cells each one
 * twelfth of the view's width. Rows 0 and 1 hold the chart title on a light band. Row 2 holds the
 * column group captions on a green band, and row 3 holds one small label per column. Columns 4 to
 * 9 carry faces 1 to 6, which line up with BottomView's counts. onMeasure sets the grid sizes that
 * onDraw depends on.
 */
package com.fentero.lotterytelevision.view.kuai3.half;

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
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

public class TitleView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Row-3 labels, one per column index 0 to 11; entries 1–3 number the three drawn balls and
     * entries 4–9 name faces 1 to 6.
     */
    String[] nums = {"号", "1", "2", "3", "1", "2", "3", "4", "5", "6", "值", "度"};
    CanvasUtil canvasUtil;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    Context context;

    public TitleView(Context context) {
        super(context);
        this.context=context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Holds the display height, not the width; getSize scales text sizes against a base of
        // 1080.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //画笔
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        // 设置画笔模糊，提高绘图的质量
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
        //抗锯齿
        paint.setAntiAlias(true);
        //先铺一层背景色
        paint.setColor(Color.parseColor("#FFE1F4E1"));

        // The light band covers rows 0–1 and the green band covers rows 2–3.
        canvas.drawRect(0,0,viewWidth,gridHeight*2,paint);
        paint.setColor(Color.parseColor("#FF339866"));
        canvas.drawRect(0,gridHeight*2,viewWidth,gridHeight*4,paint);

        //画文字
        //走势图

        paint.setTextSize(getSize(30));
        // The title box runs from column 4 to the right edge and spans both top rows.
        canvasUtil.drawText(gridWidth*4,0,viewWidth,gridHeight*2,"快三走势图",paint);
        paint.setColor(Color.parseColor("#F2F2F2"));
        paint.setTextSize(getSize(20));
        //期
        canvasUtil.drawText(0,gridHeight*2,gridWidth,gridHeight*3,"期",paint);
        //开奖号
        canvasUtil.drawText(gridWidth,gridHeight*2,gridWidth*4,gridHeight*3,"开奖号",paint);
        //号码分布
        canvasUtil.drawText(gridWidth*4,gridHeight*2,gridWidth*10,gridHeight*3,"号码分布图",paint);
        //和
        canvasUtil.drawText(gridWidth*10,gridHeight*2,gridWidth*11,gridHeight*3,"和",paint);
        //跨
        canvasUtil.drawText(gridWidth*11,gridHeight*2,gridWidth*12,gridHeight*3,"跨",paint);

        //画小号码
        for(int i=0;i<nums.length;i++) {
            // Label i fills cell i of row 3; for example, i = 4 puts "1" between x = 4g and 5g.
            canvasUtil.drawText(gridWidth*i, gridHeight*3, gridWidth*(i+1), gridHeight*4, nums[i], paint);
        }
        //竖线
        canvas.drawLine(gridWidth,gridHeight*2,gridWidth,gridHeight*3,paint);
        // Row-2 dividers at columns 1, 4, 10, 11 and 12 mark the caption spans: 期, 开奖号 over 1–3,
        // 号码分布图 over 4–9, 和, and 跨.
        canvas.drawLine(gridWidth*4,gridHeight*2,gridWidth*4,gridHeight*3,paint);
        canvas.drawLine(gridWidth*10,gridHeight*2,gridWidth*10,gridHeight*3,paint);
        canvas.drawLine(gridWidth*11,gridHeight*2,gridWidth*11,gridHeight*3,paint);
        canvas.drawLine(gridWidth*12,gridHeight*2,gridWidth*12,gridHeight*3,paint);
        //号码行竖线12条
        for(int i=0;i<12;i++){
            // Dividers at columns 1 through 12 separate every label in row 3.
            canvas.drawLine(gridWidth*(i+1),gridHeight*3,gridWidth*(i+1),gridHeight*4,paint);
        }
        //横线
        canvas.drawLine(gridWidth,gridHeight*3,gridWidth*10,gridHeight*3,paint);
        canvas.drawLine(gridWidth*12,gridHeight*3,viewWidth,gridHeight*3,paint);
        paint.setColor(Color.parseColor("#000000"));
        // Black border at the right edge, matching the one BottomView draws at the same x.
        canvas.drawLine(gridWidth*12,0,gridWidth*12,viewHeight,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        gridWidth = viewWidth/12;
        gridHeight = viewWidth/12;
        // Four grid rows tall; a 1200 px width gives 100 px cells and a 400 px header.
        viewHeight = gridHeight*4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private float getSize(int i) {

        // Same formula as in BottomView. With a height of 1080 and i = 30: 32400/1080 = 30, and
        // any result below 10 becomes 11.
        return screenWidth*i/1080 < 10?11:screenWidth*i/1080;

    }
}
