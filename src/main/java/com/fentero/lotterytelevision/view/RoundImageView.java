/*
 * Draws an ImageView's content clipped to a rounded rectangle the size of the view, with a corner
 * radius in pixels that callers can change.
 */
package com.fentero.lotterytelevision.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    /**
     * Corner radius in pixels for both the x and y corners; 20 unless setRadius is called.
     */
    private  int radius = 20;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the radius only; it shows at the next onDraw, since nothing here asks for a redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image is painted inside the rounded outline;
        // a radius of 0 gives the plain view rectangle.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }
}
