/*
 * Draws the four-row header of the happy-ten chart with fixed colours over 60 grid columns. Rows 0
 * and 1 form a banner: the eight numbers of the second-to-last list entry in blue, its issue
 * suffix in purple, its eight mahjong names in red, and the game name in blue. Row 2 holds the
 * group headings and row 3 one label per column from lables, separated by lines that merge a few
 * cells across both rows. Unlike the other strips, the height comes from the layout and is split
 * into four rows.
 */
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

import java.util.List;

public class TitleView extends View {

    /**
     * Read during onDraw, which needs at least two entries in the list.
     */
    List<BallBeanHappy10.ListBean> list = BallManager.getInstance().getGp_Happy10_list();

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Computed once when the view is built, not on each draw as in the other views.
     * HomePageActivity must therefore already be registered with ActivityManager at construction.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    CanvasUtil canvasUtil;
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Holds exactly 60 labels, one per grid column; label i is drawn in column i of row 3.
     */
    String[] lables =new String[]{"号","号","号","1","2","3","1"
            ,"2","3","4","5","6","7","8","9","10","11"
            ,"12","13","14","15","16","17","18","19","20","号","1","2","3"
            ,"一","二","三","四","五","六","七","八","九","春","夏","秋","冬","东","南","西","北","中","\u855f","白","0","1","2","3","4","5","6","7","8","9"
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint() ;
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        paint.setTextSize(getSize(28));
        paint.setColor(Color.parseColor("#0000FF"));
        // Banner blocks: 0 to 24, 24 to 30, 30 to 54 and 54 to 60 grids, matching the text placed
        // in them at the end.
        canvas.drawRect(0 ,0, gridWidth*24,gridHeight*2, paint);
        paint.setColor(Color.parseColor("#8000FF"));
        canvas.drawRect(gridWidth*24,0, gridWidth*30,gridHeight*2, paint);
        paint.setColor(Color.parseColor("#FF0000"));
        canvas.drawRect(gridWidth*30 ,0, gridWidth*54,gridHeight*2, paint);
        paint.setColor(Color.parseColor("#0000FF"));
        canvas.drawRect(gridWidth*54 ,0, gridWidth*60,gridHeight*2, paint);
        paint.setColor(Color.parseColor("#FF349867"));
        canvas.drawRect(0 ,gridHeight*2, viewWidth,viewHeight, paint);

        paint.setColor(Color.WHITE);
        // The row-3 top line skips columns 0 to 3 and 26 to 27, so those heading cells join the
        // label below them as one two-row cell.
        canvas.drawLine(gridWidth*3, gridHeight*3
                ,gridWidth*26, gridHeight*3,paint);
        canvas.drawLine(gridWidth*27, gridHeight*3
                ,viewWidth, gridHeight*3,paint);
        // Row 3 gets a line at every column boundary from 1 to 59. Row 2 gets lines only at 1, 2,
        // 3, 6, 26, 27, 30 and 50, which bound the group headings.
        for (int i = 0 ;i < 59 ;i++){
            canvas.drawLine(gridWidth*(i+1), gridHeight*3
                    ,gridWidth*(i+1), 4*gridHeight,paint);
            if (i == 0|| i == 1|| i == 2||i == 5|| i == 25|| i ==  26||i == 29|| i == 49){
                canvas.drawLine(gridWidth*(i+1), gridHeight*2
                        ,gridWidth*(i+1), gridHeight*3,paint);
            }
        }

        canvasUtil.drawText(0,gridHeight*2,gridWidth,gridHeight*3,"期",paint);
        canvasUtil.drawText(gridWidth,gridHeight*2,gridWidth*2,gridHeight*3,"大",paint);
        canvasUtil.drawText(gridWidth*2,gridHeight*2,gridWidth*3,gridHeight*3,"单",paint);
        canvasUtil.drawText(gridWidth*3,gridHeight*2,gridWidth*6,gridHeight*3,"前三直",paint);
        canvasUtil.drawText(gridWidth*6,gridHeight*2,gridWidth*26,gridHeight*3,"号码盘",paint);
        canvasUtil.drawText(gridWidth*26,gridHeight*2,gridWidth*27,gridHeight*3,"坐",paint);
        canvasUtil.drawText(gridWidth*27,gridHeight*2,gridWidth*30,gridHeight*3,"前三直",paint);
        canvasUtil.drawText(gridWidth*30,gridHeight*2,gridWidth*50,gridHeight*3,"麻将盘",paint);
        canvasUtil.drawText(gridWidth*50,gridHeight*2,gridWidth*60,gridHeight*3,"尾值分布",paint);
        // Each label is one grid wide in the bottom row.
        for (int i = 0;i < lables.length; i++){
            canvasUtil.drawText(i*gridWidth,gridHeight*3,(i+1)*gridWidth,gridHeight*4,lables[i],paint);
        }

        paint.setTextSize(getSize(40));
        paint.setColor(Color.WHITE);
        // Uses the second-to-last entry and keeps the last two characters of its issue number.
        canvasUtil.drawText(gridWidth*24,0,gridWidth*30,gridHeight*2,list.get(list.size() - 2).getIssueNumber().substring(list.get(list.size() - 2).getIssueNumber().length()-2)+"期",paint);
        canvasUtil.drawText(gridWidth*54,0,gridWidth*60,gridHeight*2,"快乐十分",paint);
        // The eight numbers, in list order, each in a three-grid cell from 0 to 24.
        canvasUtil.drawText(0,0,gridWidth*3,gridHeight*2,""+list.get(list.size() - 2).getNo1(),paint);
        canvasUtil.drawText(gridWidth*3,0,gridWidth*6,gridHeight*2,""+list.get(list.size() - 2).getNo2(),paint);
        canvasUtil.drawText(gridWidth*6,0,gridWidth*9,gridHeight*2,""+list.get(list.size() - 2).getNo3(),paint);
        canvasUtil.drawText(gridWidth*9,0,gridWidth*12,gridHeight*2,""+list.get(list.size() - 2).getNo4(),paint);
        canvasUtil.drawText(gridWidth*12,0,gridWidth*15,gridHeight*2,""+list.get(list.size() - 2).getNo5(),paint);
        canvasUtil.drawText(gridWidth*15,0,gridWidth*18,gridHeight*2,""+list.get(list.size() - 2).getNo6(),paint);
        canvasUtil.drawText(gridWidth*18,0,gridWidth*21,gridHeight*2,""+list.get(list.size() - 2).getNo7(),paint);
        canvasUtil.drawText(gridWidth*21,0,gridWidth*24,gridHeight*2,""+list.get(list.size() - 2).getNo8(),paint);

        // The eight mahjong names fill three-grid cells from 30 to 54, over the red block.
        canvasUtil.drawText(gridWidth*30,0,gridWidth*33,gridHeight*2,""+list.get(list.size() - 2).getNo1MJ(),paint);
        canvasUtil.drawText(gridWidth*33,0,gridWidth*36,gridHeight*2,""+list.get(list.size() - 2).getNo2MJ(),paint);
        canvasUtil.drawText(gridWidth*36,0,gridWidth*39,gridHeight*2,""+list.get(list.size() - 2).getNo3MJ(),paint);
        canvasUtil.drawText(gridWidth*39,0,gridWidth*42,gridHeight*2,""+list.get(list.size() - 2).getNo4MJ(),paint);
        canvasUtil.drawText(gridWidth*42,0,gridWidth*45,gridHeight*2,""+list.get(list.size() - 2).getNo5MJ(),paint);
        canvasUtil.drawText(gridWidth*45,0,gridWidth*48,gridHeight*2,""+list.get(list.size() - 2).getNo6MJ(),paint);
        canvasUtil.drawText(gridWidth*48,0,gridWidth*51,gridHeight*2,""+list.get(list.size() - 2).getNo7MJ(),paint);
        canvasUtil.drawText(gridWidth*51,0,gridWidth*54,gridHeight*2,""+list.get(list.size() - 2).getNo8MJ(),paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth/60;
        // A measured height of 200, for example, gives 50-pixel rows.
        gridHeight = viewHeight/4;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    // Scales a size meant for a 1080-pixel screen, never going below 11
    private float getSize(int size){

        // With screenWidth 720 and size 28 this is 720 * 28 / 1080 = 18 by integer division; with
        // 360 it is 9, which is replaced by 11.
        return screenWidth*size/1080 < 10?11:screenWidth*size/1080;
    }
}
