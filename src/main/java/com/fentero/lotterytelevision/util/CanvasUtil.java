package com.fentero.lotterytelevision.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class CanvasUtil {
    private Canvas canvas;

    public CanvasUtil(Canvas canvas) {
        this.canvas = canvas;
    }


    /**
     * 画文字(横竖居中)
     *
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @param str    需要写入的文字
     * @param paint  画笔
     */
    public void drawText(float left, float top, float right, float bottom, String str, Paint paint) {
        RectF rectF = new RectF(left, top, right, bottom);//新建一个用于存放文字的画格
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取fontMetrics
        paint.setTextAlign(Paint.Align.CENTER);//文字居中
        float baseLine = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2.0F;//计算文字的基线
        canvas.drawText(str, rectF.centerX(), baseLine, paint);
    }

    /**
     * 在画板中间靠左画文字
     *
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @param str    需要画的文字
     * @param paint  画笔
     */
    public void drawTextL(float left, float top, float right, float bottom, String str, Paint paint) {
        RectF rectF = new RectF(left, top, right, bottom);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取fontMetrics
        float baseLine = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2.0F;//计算文字的基线
        canvas.drawText(str, rectF.left, baseLine, paint);
    }

    /**
     * 在画板中间靠右画文字
     *
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @param str    需要画的文字
     * @param paint  画笔
     */
    public void drawTextR(float left, float top, float right, float bottom, String str, Paint paint) {
        RectF rectF = new RectF(left, top, right, bottom);
        paint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取fontMetrics
        float baseLine = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2.0F;//计算文字的基线
        canvas.drawText(str, rectF.right, baseLine, paint);
    }




    /**
     * 画圆
     * @param shixian 距离左边
     * @param shuxian 距离上边
     * @param abc_child abc为几格
     * @param def_child def为几格
     * @param childWidth  格子的宽度
     * @param childHeight 格子的高度
     * @param color 文字颜色
     * @param color_circle 圆的颜色
     * @param str 文本内容
     * @param paint 画笔
     *
     *
     * **/
    public void drawText(int shixian , int shuxian, int abc_child, int def_child, float childWidth, float childHeight, String color, String color_circle,  String str, Paint paint){
        //画圆
        paint.setColor(Color.parseColor(color_circle));
        canvas.drawCircle(shixian * childWidth + childWidth / 2 , shuxian * childHeight + childHeight / 2, childWidth / 2, paint); //画小球
        //画圆上的字
        paint.setColor(Color.parseColor(color));
        RectF rectF = new RectF(shixian * childWidth, shuxian * childHeight, abc_child * childWidth, def_child * childHeight);//新建一个用于存放文字的画格
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取fontMetrics
        paint.setTextAlign(Paint.Align.CENTER);//文字居中
        float baseLine = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2.0F;//计算文字的基线
        canvas.drawText(str, rectF.centerX(), baseLine, paint);

    }
    /**
     * 画圆
     * @param shixian 距离左边
     * @param shuxian 距离上边
     * @param abc_child abc为几格
     * @param def_child def为几格
     * @param childWidth  格子的宽度
     * @param childHeight 格子的高度
     * @param radius 半径
     * @param color 文字颜色
     * @param color_circle 圆的颜色
     * @param str 文本内容
     * @param paint 画笔
     *
     *
     * **/
    public void drawText(int shixian , int shuxian, int abc_child, int def_child, float childWidth, float childHeight, float radius, String color, String color_circle, String str, Paint paint){
        //画圆
        paint.setColor(Color.parseColor(color_circle));
        canvas.drawCircle(shixian * childWidth + childWidth / 2 , shuxian * childHeight + childHeight / 2, radius, paint); //画小球
        //画圆上的字
        paint.setColor(Color.parseColor(color));
        RectF rectF = new RectF(shixian * childWidth, shuxian * childHeight, abc_child * childWidth, def_child * childHeight);//新建一个用于存放文字的画格
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取fontMetrics
        paint.setTextAlign(Paint.Align.CENTER);//文字居中
        float baseLine = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2.0F;//计算文字的基线
        canvas.drawText(str, rectF.centerX(), baseLine, paint);

    }
}
