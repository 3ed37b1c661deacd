/*
 * Abstract grid-table view. onMeasure records the view size. Each onDraw then makes a fresh Paint
 * and CanvasUtil and lets the subclass size the grid through proportion(). It draws, in a fixed
 * order, an optional name-column bitmap, the vertical name text, row lines, column lines and
 * header titles, then hands off to drawContent for the body rows. Subclasses describe the table
 * only through the abstract hooks and the shared gridWidth, gridHeight and offset fields. Text
 * sizes scale through getSize against the display height read in the constructor.
 */
package com.fentero.lotterytelevision.view.expert.missview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

/**
 * 描述：基类遗漏View
 */

public abstract class  BaseExpertMissView extends View {
    //格子的宽高
    public float gridWidth;
    public float gridHeight;
    /**
     * viewHeight and viewWidth come from onMeasure, so grid sizes derived from them are zero until
     * the view has been measured.
     */
    public float viewHeight;
    public float viewWidth;
    //竖线左右偏移值
    public int verticalOffset;
    //横线左右偏移值
    public int transverseOffset;

    public Context context;
    /**
     * paint and canvasUtil are replaced at the start of each onDraw, so subclasses should only use
     * them during a draw pass.
     */
    public Paint paint;
    public CanvasUtil canvasUtil;

    //参照系屏幕尺寸，取屏幕高度
    public int screenWidth;


    /**
     * Reaches the WindowManager through the HomePageActivity held by ActivityManager, so that
     * activity must be registered before this view is built. The reference size stored is the
     * display height.
     */
    public BaseExpertMissView(Context context) {
        super(context);
        this.context=context;
        WindowManager windowManager=((HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class)).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        screenWidth=display.getHeight();
    }
    public BaseExpertMissView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        WindowManager windowManager=((HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class)).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        screenWidth=display.getHeight();
    }

    /**
     * Sets neither context nor screenWidth. With screenWidth at 0, getSize returns 11 for every
     * requested size.
     */
    public BaseExpertMissView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint=new Paint();
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);

        canvasUtil=new CanvasUtil(canvas);
        // Runs before anything that reads gridWidth or gridHeight, since the bitmap crop, lines
        // and titles all depend on them.
        proportion();
        //绘制底层Bitmap
        if (nameBackBitmap() !=0){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), nameBackBitmap());
            // 第一个Rect是对原图片进行裁剪的区域。
            // 第二个Rect是图片画的区域。这个区域大小的修改会影响图片的缩放效果。
            Rect rectSrc = new Rect(0, 0, (int)gridWidth*2,(int)viewHeight);
            // Source and destination rectangles are the same, so the bitmap is drawn unscaled at
            // the top-left, cropped to two grid columns wide and the full view height.
            canvas.drawBitmap(bitmap, rectSrc, rectSrc, paint);
            // With the bitmap, column indices already count from the left edge and row lines start
            // right of the two-column name area. Without it, both get a 20 px margin.
            verticalOffset=0;
            transverseOffset= (int) (gridWidth*2);
        }else {
            verticalOffset=20;
            transverseOffset= 20;
        }
        //绘制最左部分遗漏名
        if (!"".equals(missName())){
            // drawMissName sets the color to white itself, so only the text size set here reaches
            // the name text.
            paint.setColor(Color.parseColor("#D29C2D"));
            paint.setTextSize(getSize(30));
            drawMissName(canvasUtil,missName(),paint);
        }
        //绘制横线
        paint.setColor(Color.parseColor("#86C6C3C3"));
        if (transverseLine()){
        for (int i = 0; i < 7; i++) {
            // Seven lines at y = 12 + gridHeight*i bound six rows. With viewHeight 324, gridHeight
            // is (324-24)/6 = 50 and the lines fall at 12, 62, … 312.
            canvas.drawLine(transverseOffset,12+gridHeight*i,viewWidth-20,12+gridHeight*i,paint);
        }
        }

        paint.setColor(Color.parseColor("#86C6C3C3"));
        int[] ints =verticalLine();
        for (int i = 0; i < ints.length; i++) {
            canvas.drawLine(gridWidth * ints[i]+verticalOffset, 12, gridWidth * ints[i]+verticalOffset, viewHeight-12, paint);
        }
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(30));
        String[] strings=drawTitle();
        int leftPosition=0;
        for (int i = 0; i < strings.length; i++) {
            // Title i is centered between column boundaries ints[i] and ints[i+1] in the top row.
            // drawTitle() must therefore return at most ints.length - 1 entries or the index runs
            // past the array.
            canvasUtil.drawText(gridWidth*ints[leftPosition]+verticalOffset,12,gridWidth*ints[leftPosition+1]+verticalOffset,12+gridHeight,strings[i],paint);
            leftPosition+=1;
        }
        // Called last so the body text is painted over the grid lines.
        drawContent(canvas);
    }

    /**
     * Must set gridWidth and gridHeight from viewWidth and viewHeight before any drawing uses
     * them.
     */
    public abstract void proportion ();

    /**
     * An empty string skips the name text entirely.
     */
    public abstract String missName ( );
    //是否画表格横线
    public abstract boolean transverseLine ( );

    /**
     * Column boundaries in units of gridWidth; they place both the vertical lines and the header
     * title cells.
     */
    public abstract int[] verticalLine ( );

    public abstract String[]drawTitle ( );

    public   void drawContent (Canvas canvas){

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth= getMeasuredWidth();
        viewHeight=getMeasuredHeight();
        // Re-applies the measured size unchanged; the float copies feed proportion() on the next
        // draw.
        setMeasuredDimension((int)viewWidth,(int)viewHeight);
    }
    //背景图
    public  abstract int nameBackBitmap ();
    /**
     * 给定参照系字体大小
     */
    public float getSize(int size){
        //若缩放到正常分辨率以下，则自动适应
        size=(size*screenWidth)/1080<10?11:(size*screenWidth)/1080;
        // size was scaled by screenWidth/1080 in integer arithmetic, with any result under 10
        // raised to 11. For example, 30 on a 720 px reference gives 20, while on a 300 px
        // reference the result 8 becomes 11.
        return (float)size;
    }
    /**
     * Stacks the name one piece per slot in the two-column strip, each slot viewHeight/length
     * tall, with blank first and last slots; "和值" gives ["", "和", "值", ""]. For a name led by 3D,
     * "3D遗漏" gives ["", "3D", "遗", "漏", ""] because slot 1 is overwritten with 3D after the
     * character copy.
     */
    public void drawMissName(CanvasUtil canvasUtil, String missName, Paint paint){
        paint.setColor(Color.WHITE);
        String[] strings;
        if (missName.contains("3D")){
            strings=new String[missName.length()+1];
            strings[0]="";
            for (int i = 0; i < missName.length()-1; i+=1) {
                strings[i+1]=missName.substring(i+1,i+2);
            }
            strings[1]="3D";
            strings[strings.length-1]="";
            for (int i = 0; i < strings.length; i++) {
                canvasUtil.drawText(0,viewHeight/strings.length*i,gridWidth*2,viewHeight/strings.length*(i+1),strings[i],paint);
            }
        }else {
            strings=new String[missName.length()+2];
            strings[0]="";
            for (int i = 0; i < missName.length(); i+=1) {
                strings[i+1]=missName.substring(i,i+1);
            }
            strings[strings.length-1]="";
            for (int i = 0; i < strings.length; i++) {
                canvasUtil.drawText(0,viewHeight/strings.length*i,gridWidth*2,viewHeight/strings.length*(i+1),strings[i],paint);
            }
        }

    }
}
