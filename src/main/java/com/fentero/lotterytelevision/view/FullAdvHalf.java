/*
 * Draws a compact banner version of the lottery advert from the same LotteryPushUtil string the
 * full-screen view uses. The first comma-separated field picks the background and layout, the
 * second supplies the two red characters, and the remaining fields are drawn as numbers. Text
 * positions are scaled from a 1080x1920 reference by the measured size, while the background and
 * the fixed 280-pixel QR code are drawn unscaled. Each successful draw clears the singleton and
 * keeps the string in lotteryPush for later redraws.
 */
package com.fentero.lotterytelevision.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.LotteryPushUtil;
import com.fentero.lotterytelevision.util.SpUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.io.InputStream;

public class FullAdvHalf extends View {
    float viewWidth;
    float viewHeight;
    /**
     * Cached push string; it keeps the banner's content after the singleton has been reset to "".
     */
    String lotteryPush;
    CanvasUtil canvasUtil;
    Context context;
    String[] lottery;

    public FullAdvHalf(Context context) {
        super(context);
        lottery=null;
        this.context=context;
    }

    public FullAdvHalf(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lottery=null;
        this.context=context;
    }

    @SuppressLint({"ResourceType", "DrawAllocation"})
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //已画过的开奖号在重绘时仍用
        if (lotteryPush == null || !"".equals(LotteryPushUtil.getInstance().getLotteryPush())) {
            // A fresh value is read only when nothing is cached or the singleton holds a non-empty
            // push, so invalidations after a draw repaint the cached numbers.
            lotteryPush = LotteryPushUtil.getInstance().getLotteryPush();
        }
        // There is no case for an empty type, so an empty or unknown first field draws nothing and
        // leaves visibility unchanged.
        lottery = lotteryPush.split(",");
        if (lottery.length != 0) {
            switch (lottery[0]) {
                case "5in11":
                case "5in12":
                    canvasUtil = new CanvasUtil(canvas);
                    Paint paint = new Paint();
                    paint.setTextSize(40);
                    InputStream is = getContext().getResources().openRawResource(R.mipmap.half_adv_eleven);
                    BitmapDrawable bmpDraw = new BitmapDrawable(is);
                    Bitmap bmp = bmpDraw.getBitmap();
                    closeQuietly(is);
                    String inviteCode = SpUtil.getInviteCode(context);
                    // The background is drawn at its decoded size, without the scaling step the
                    // full-screen view applies.
                    canvas.drawBitmap(bmp, 0, 0, null);
                    paint.setColor(Color.RED);
                    // This red box is shared by all three layouts; lottery[1] needs at least two
                    // characters for the substring call.
                    canvasUtil.drawText(92 * viewWidth / 1080, 44 * viewHeight / 1920, 165 * viewWidth / 1080, 95 * viewHeight / 1920, lottery[1].substring(lottery[1].length() - 2), paint);
                    paint.setColor(Color.BLACK);
                    // The five numbers at indices 2 to 6 share one row at reference y 165, in
                    // boxes 48 units wide spaced about 127 apart.
                    canvasUtil.drawText(80 * viewWidth / 1080, 165 * viewHeight / 1920, 128 * viewWidth / 1080, 213 * viewHeight / 1920, lottery[2], paint);
                    canvasUtil.drawText(207 * viewWidth / 1080, 165 * viewHeight / 1920, 255 * viewWidth / 1080, 213 * viewHeight / 1920, lottery[3], paint);
                    canvasUtil.drawText(335 * viewWidth / 1080, 165 * viewHeight / 1920, 383 * viewWidth / 1080, 213 * viewHeight / 1920, lottery[4], paint);
                    canvasUtil.drawText(461 * viewWidth / 1080, 165 * viewHeight / 1920, 509 * viewWidth / 1080, 213 * viewHeight / 1920, lottery[5], paint);
                    canvasUtil.drawText(587 * viewWidth / 1080, 165 * viewHeight / 1920, 635 * viewWidth / 1080, 213 * viewHeight / 1920, lottery[6], paint);
                    // The QR code is always 280x280 pixels whatever the view size, and only its
                    // position at reference (768, 48) is scaled.
                    canvas.drawBitmap(CodeUtils.createImage(inviteCode, 280, 280, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)), 768 * viewWidth / 1080, 48 * viewHeight / 1920, null);
                    // Marks the push as consumed; the cached lotteryPush keeps the view populated
                    // until the next non-empty push.
                    LotteryPushUtil.getInstance().setLotteryPush("");
                    break;
                case "kuai3":
                    canvasUtil = new CanvasUtil(canvas);
                    Paint paint2 = new Paint();
                    paint2.setTextSize(40);
                    InputStream is2 = getContext().getResources().openRawResource(R.mipmap.half_adv_kuaisan);
                    BitmapDrawable bmpDraw2 = new BitmapDrawable(is2);
                    Bitmap bmp2 = bmpDraw2.getBitmap();
                    closeQuietly(is2);
                    String inviteCode2 = SpUtil.getInviteCode(context);
                    canvas.drawBitmap(bmp2, 0, 0, null);
                    paint2.setColor(Color.RED);
                    canvasUtil.drawText(92 * viewWidth / 1080, 44 * viewHeight / 1920, 165 * viewWidth / 1080, 95 * viewHeight / 1920, lottery[1].substring(lottery[1].length() - 2), paint2);
                    paint2.setColor(Color.BLACK);
                    // The three numbers at indices 2 to 4 sit in 55-unit boxes at reference y 157.
                    canvasUtil.drawText(145 * viewWidth / 1080, 157 * viewHeight / 1920, 200 * viewWidth / 1080, 212 * viewHeight / 1920, lottery[2], paint2);
                    canvasUtil.drawText(310 * viewWidth / 1080, 157 * viewHeight / 1920, 365 * viewWidth / 1080, 212 * viewHeight / 1920, lottery[3], paint2);
                    canvasUtil.drawText(470 * viewWidth / 1080, 157 * viewHeight / 1920, 525 * viewWidth / 1080, 212 * viewHeight / 1920, lottery[4], paint2);
                    canvas.drawBitmap(CodeUtils.createImage(inviteCode2, 280, 280, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)), 768 * viewWidth / 1080, 48 * viewHeight / 1920, null);
                    LotteryPushUtil.getInstance().setLotteryPush("");
                    break;
                case "happy10":
                    canvasUtil = new CanvasUtil(canvas);
                    Paint paint1 = new Paint();
                    // The text size drops to 32 because eight numbers must fit in one row.
                    paint1.setTextSize(32);
                    InputStream is1 = getContext().getResources().openRawResource(R.mipmap.half_adv_happy);
                    BitmapDrawable bmpDraw1 = new BitmapDrawable(is1);
                    Bitmap bmp1 = bmpDraw1.getBitmap();
                    closeQuietly(is1);
                    String inviteCode1 = SpUtil.getInviteCode(context);
                    canvas.drawBitmap(bmp1, 0, 0, null);
                    paint1.setColor(Color.RED);
                    canvasUtil.drawText(92 * viewWidth / 1080, 44 * viewHeight / 1920, 165 * viewWidth / 1080, 95 * viewHeight / 1920, lottery[1].substring(lottery[1].length() - 2), paint1);
                    paint1.setColor(Color.BLACK);
                    // The eight numbers at indices 2 to 9 sit in 32-unit boxes along reference y
                    // 173, spaced roughly 84 units apart.
                    canvasUtil.drawText(56 * viewWidth / 1080, 173 * viewHeight / 1920, 88 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[2], paint1);
                    canvasUtil.drawText(140 * viewWidth / 1080, 173 * viewHeight / 1920, 172 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[3], paint1);
                    canvasUtil.drawText(225 * viewWidth / 1080, 173 * viewHeight / 1920, 257 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[4], paint1);
                    canvasUtil.drawText(309 * viewWidth / 1080, 173 * viewHeight / 1920, 341 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[5], paint1);
                    canvasUtil.drawText(392 * viewWidth / 1080, 173 * viewHeight / 1920, 424 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[6], paint1);
                    canvasUtil.drawText(478 * viewWidth / 1080, 173 * viewHeight / 1920, 510 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[7], paint1);
                    canvasUtil.drawText(562 * viewWidth / 1080, 173 * viewHeight / 1920, 594 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[8], paint1);
                    canvasUtil.drawText(644 * viewWidth / 1080, 173 * viewHeight / 1920, 676 * viewWidth / 1080, 205 * viewHeight / 1920, lottery[9], paint1);
                    canvas.drawBitmap(CodeUtils.createImage(inviteCode1, 280, 280, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)), 768 * viewWidth / 1080, 48 * viewHeight / 1920, null);
                    LotteryPushUtil.getInstance().setLotteryPush("");
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The height is fixed at 378 pixels, while viewHeight keeps the parent-measured height
        // that onDraw scales with; for example, a measured height of 1920 maps reference y 165 to
        // 165.
        setMeasuredDimension((int) viewWidth, 378);
    }

    /**
     * Closes the stream and discards any IOException, because a failed close cannot affect a
     * bitmap that has already been decoded.
     */
    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
