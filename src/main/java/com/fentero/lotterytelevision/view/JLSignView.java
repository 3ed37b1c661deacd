/*
 * Draws a two-part sign: the view is split at half its width into two filled rectangles, and a
 * fixed label is drawn into each half through CanvasUtil in the color of the opposite half. The
 * size measured in onMeasure is cached in fields that onDraw reads, so drawing depends on
 * measurement having run first.
 */
package com.fentero.lotterytelevision.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.CanvasUtil;

public class JLSignView extends View {

    private float textSize;

    private int viewWidth;

    private int viewHeight;

    public JLSignView(Context context) {
        super(context);
    }

    @SuppressLint({"CustomViewStyleable", "Recycle"})
    public JLSignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.jlSign);
        // Text size is read as a pixel dimension from index 0 of jlSign, defaulting to 0 when
        // absent.
        textSize = typedArray.getDimension(0, 0);
        typedArray.recycle();

    }

    public JLSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FF54851C"));
        // Integer division splits the width: at 101 pixels the left rectangle spans 0 to 50 and
        // the right 50 to 101, so the halves meet without a gap.
        canvas.drawRect(0,0,viewWidth/2,viewHeight,paint);
        paint.setColor(Color.parseColor("#FFFDFDFE"));
        canvas.drawRect(viewWidth/2,0,viewWidth,viewHeight,paint);
        CanvasUtil canvasUtil=new CanvasUtil(canvas);

        paint.setTextSize(textSize);
        canvasUtil.drawText(0,0,viewWidth/2,viewHeight,"奖聊",paint);
        paint.setColor(Color.parseColor("#FF54851C"));
        canvasUtil.drawText(viewWidth/2,0,viewWidth,viewHeight,"出品",paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caching here gives onDraw the bounds it splits; before the first measure both are 0 and
        // the rectangles are empty.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
