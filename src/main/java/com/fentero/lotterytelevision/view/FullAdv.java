/*
 * Draws a full-screen lottery result advert from the comma-separated string held by the
 * LotteryPushUtil singleton. onMeasure records the view size, and onDraw uses it to scale every
 * text position from a 1080x1920 reference layout. onDraw picks a background image by the first
 * field (the lottery type), then draws the last two characters of the second field in red, the
 * drawn numbers in black, and a QR code of the stored invite code. After a successful draw it
 * clears the singleton, so later redraws reuse the string cached in lotteryPush.
 */
package com.fentero.lotterytelevision.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.LotteryPushUtil;
import com.fentero.lotterytelevision.util.SpUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.io.InputStream;

public class FullAdv extends View {
    /**
     * Looked up in ActivityManager at construction; onDraw reads display metrics from it, so
     * HomePageActivity must already be registered there before this view is built.
     */
    HomePageActivity mainActivity;
    float viewWidth;
    float viewHeight;
    /**
     * Last push string that was drawn; it survives the singleton being cleared, so invalidations
     * repaint the same numbers.
     */
    String lotteryPush;
    Context context;
    CanvasUtil canvasUtil;
    /**
     * Fields of lotteryPush: [0] selects the layout, [1] supplies the two red characters, and the
     * remaining fields are the numbers.
     */
    String[] lottery;
    /**
     * Assigned on every onDraw from the display height; only getSize reads it.
     */
    int screenWidth;

    public FullAdv(Context context) {
        super(context);
        lottery=null;
        mainActivity=(HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context=context;
    }

    public FullAdv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lottery=null;
        mainActivity=(HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context=context;
    }

    /**
     * Runs on every invalidate, so it reloads the background and rebuilds the QR bitmap each time
     * a case matches.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        //已画过的开奖号在重绘时仍用
        if (lotteryPush == null || !"".equals(LotteryPushUtil.getInstance().getLotteryPush())) {
            // A new string is taken only when nothing is cached yet or the singleton holds a
            // non-empty value; because each case below resets the singleton to "", a later redraw
            // skips this and keeps the cached string.
            lotteryPush = LotteryPushUtil.getInstance().getLotteryPush();
        }
        // For example, "kuai3,A1B203,1,4,6" gives type "kuai3", issue suffix "03" and numbers 1, 4
        // and 6. An empty push splits into a single "" element, which takes the case that hides
        // the view; a zero-length array comes only from a string made of commas alone.
        lottery = lotteryPush.split(",");
        if (lottery.length != 0) {
            switch (lottery[0]) {
                // An empty type means there is nothing to advertise, so the view is removed from
                // layout.
                case "":
                    setVisibility(GONE);
                    break;
                case "5in11":
                case "5in12":
                    canvasUtil = new CanvasUtil(canvas);
                    Paint paint = new Paint();
                    paint.setTextSize(40);
                    // The raw resource stream is decoded by BitmapDrawable and then closed, with
                    // any close error ignored.
                    InputStream is = getContext().getResources().openRawResource(R.mipmap.full_adv_eleven);
                    BitmapDrawable bmpDraw = new BitmapDrawable(is);
                    Bitmap bmp = bmpDraw.getBitmap();
                    try { is.close(); } catch (IOException e) { }
                    String inviteCode = SpUtil.getInviteCode(context);
                    // setImgSize receives the display height as newWidth and the display width as
                    // newHeight, and the result is drawn at the origin.
                    canvas.drawBitmap(setImgSize(bmp, mainActivity.getWindowManager().getDefaultDisplay().getHeight(), mainActivity.getWindowManager().getDefaultDisplay().getWidth()), 0, 0, null);
                    paint.setColor(Color.RED);
                    // Each coordinate is a reference value scaled by the measured size; with
                    // viewWidth 540, 172 * 540 / 1080 gives 86. lottery[1] must have at least two
                    // characters for the substring call.
                    canvasUtil.drawText(172 * viewWidth / 1080, 760 * viewHeight / 1920, 240 * viewWidth / 1080, 816 * viewHeight / 1920, lottery[1].substring(lottery[1].length() - 2), paint);
                    paint.setColor(Color.BLACK);
                    // The five numbers at indices 2 to 6 go in two rows: three at reference y 884
                    // and two at y 989, placed 108 units apart.
                    canvasUtil.drawText(230 * viewWidth / 1080, 884 * viewHeight / 1920, 268 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[2], paint);
                    canvasUtil.drawText(338 * viewWidth / 1080, 884 * viewHeight / 1920, 376 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[3], paint);
                    canvasUtil.drawText(446 * viewWidth / 1080, 884 * viewHeight / 1920, 484 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[4], paint);
                    canvasUtil.drawText(285 * viewWidth / 1080, 989 * viewHeight / 1920, 323 * viewWidth / 1080, 1033 * viewHeight / 1920, lottery[5], paint);
                    canvasUtil.drawText(391 * viewWidth / 1080, 989 * viewHeight / 1920, 429 * viewWidth / 1080, 1033 * viewHeight / 1920, lottery[6], paint);
                    // The QR code uses getSize() for both sides and is placed at reference point
                    // (679, 811), with the launcher icon passed as its logo.
                    canvas.drawBitmap(CodeUtils.createImage(inviteCode, getSize(), getSize(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)), 679 * viewWidth / 1080, 811 * viewHeight / 1920, null);
                    setVisibility(View.VISIBLE);
                    // Clearing the singleton marks this push as consumed, so the check at the top
                    // keeps the cached string until a new non-empty push arrives.
                    LotteryPushUtil.getInstance().setLotteryPush("");
                    break;
                case "kuai3":
                    canvasUtil = new CanvasUtil(canvas);
                    Paint paint2 = new Paint();
                    paint2.setTextSize(40);
                    InputStream is2 = getContext().getResources().openRawResource(R.mipmap.full_adv_kuaisan);
                    BitmapDrawable bmpDraw2 = new BitmapDrawable(is2);
                    Bitmap bmp2 = bmpDraw2.getBitmap();
                    try { is2.close(); } catch (IOException e) { }
                    String inviteCode2 = SpUtil.getInviteCode(context);
                    canvas.drawBitmap(setImgSize(bmp2, mainActivity.getWindowManager().getDefaultDisplay().getHeight(), mainActivity.getWindowManager().getDefaultDisplay().getWidth()), 0, 0, null);
                    paint2.setColor(Color.RED);
                    // The issue suffix uses the same red box as the other layouts, so only the
                    // number positions differ between cases.
                    canvasUtil.drawText(172 * viewWidth / 1080, 760 * viewHeight / 1920, 240 * viewWidth / 1080, 816 * viewHeight / 1920, lottery[1].substring(lottery[1].length() - 2), paint2);
                    paint2.setColor(Color.BLACK);
                    // The three numbers at indices 2 to 4 share one row at reference y 932, spaced
                    // about 163 units apart.
                    canvasUtil.drawText(166 * viewWidth / 1080, 932 * viewHeight / 1920, 223 * viewWidth / 1080, 989 * viewHeight / 1920, lottery[2], paint2);
                    canvasUtil.drawText(330 * viewWidth / 1080, 932 * viewHeight / 1920, 387 * viewWidth / 1080, 989 * viewHeight / 1920, lottery[3], paint2);
                    canvasUtil.drawText(493 * viewWidth / 1080, 932 * viewHeight / 1920, 550 * viewWidth / 1080, 989 * viewHeight / 1920, lottery[4], paint2);
                    canvas.drawBitmap(CodeUtils.createImage(inviteCode2, getSize(), getSize(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)), 679 * viewWidth / 1080, 811 * viewHeight / 1920, null);
                    setVisibility(View.VISIBLE);
                    LotteryPushUtil.getInstance().setLotteryPush("");
                    break;
                case "happy10":
                    canvasUtil = new CanvasUtil(canvas);
                    Paint paint1 = new Paint();
                    paint1.setTextSize(40);
                    InputStream is1 = getContext().getResources().openRawResource(R.mipmap.full_adv_happy);
                    BitmapDrawable bmpDraw1 = new BitmapDrawable(is1);
                    Bitmap bmp1 = bmpDraw1.getBitmap();
                    try { is1.close(); } catch (IOException e) { }
                    String inviteCode1 = SpUtil.getInviteCode(context);
                    canvas.drawBitmap(setImgSize(bmp1, mainActivity.getWindowManager().getDefaultDisplay().getHeight(), mainActivity.getWindowManager().getDefaultDisplay().getWidth()), 0, 0, null);
                    paint1.setColor(Color.RED);
                    canvasUtil.drawText(172 * viewWidth / 1080, 760 * viewHeight / 1920, 240 * viewWidth / 1080, 816 * viewHeight / 1920, lottery[1].substring(lottery[1].length() - 2), paint1);
                    paint1.setColor(Color.BLACK);
                    // The eight numbers at indices 2 to 9 fill two rows of four at reference y 886
                    // and 998, with columns 120 units apart.
                    canvasUtil.drawText(160 * viewWidth / 1080, 886 * viewHeight / 1920, 202 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[2], paint1);
                    canvasUtil.drawText(280 * viewWidth / 1080, 886 * viewHeight / 1920, 324 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[3], paint1);
                    canvasUtil.drawText(400 * viewWidth / 1080, 886 * viewHeight / 1920, 442 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[4], paint1);
                    canvasUtil.drawText(520 * viewWidth / 1080, 886 * viewHeight / 1920, 562 * viewWidth / 1080, 928 * viewHeight / 1920, lottery[5], paint1);
                    canvasUtil.drawText(160 * viewWidth / 1080, 998 * viewHeight / 1920, 202 * viewWidth / 1080, 1040 * viewHeight / 1920, lottery[6], paint1);
                    canvasUtil.drawText(280 * viewWidth / 1080, 998 * viewHeight / 1920, 324 * viewWidth / 1080, 1040 * viewHeight / 1920, lottery[7], paint1);
                    canvasUtil.drawText(400 * viewWidth / 1080, 998 * viewHeight / 1920, 442 * viewWidth / 1080, 1040 * viewHeight / 1920, lottery[8], paint1);
                    canvasUtil.drawText(520 * viewWidth / 1080, 998 * viewHeight / 1920, 562 * viewWidth / 1080, 1040 * viewHeight / 1920, lottery[9], paint1);
                    canvas.drawBitmap(CodeUtils.createImage(inviteCode1, getSize(), getSize(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)), 679 * viewWidth / 1080, 811 * viewHeight / 1920, null);
                    setVisibility(View.VISIBLE);
                    LotteryPushUtil.getInstance().setLotteryPush("");
                    break;
            }
        }
    }
    // QR code edge length, scaled from a 1080-based layout
    private int getSize() {
        // Integer arithmetic truncates: with screenWidth 720, 280 * 720 = 201600, and dividing by
        // 1080 gives 186.
        return 280 * screenWidth / 1080;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is kept so that onDraw can scale every reference coordinate by it.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Stretches the bitmap to newWidth x newHeight with independent x and y factors, so the aspect
     * ratio is not preserved.
     */
    public Bitmap setImgSize(Bitmap imgsrc, int newWidth, int newHeight) {
        //    获取这个图片的宽和高
        int width = imgsrc.getWidth();
        int height = imgsrc.getHeight();
//    创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
//    计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
//    缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on, so the resampling is smoothed; a 540x960 source resized to 1080x1920 is
        // scaled by 2.0 on both axes.
        return Bitmap.createBitmap(imgsrc, 0, 0, width, height, matrix, true);
    }

}
