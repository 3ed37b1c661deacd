/*
 * Renders one expert prediction card chosen by type. Each case decodes a raw image resource,
 * stretches it into the view inset by 20 px on every side, and writes fields of the matching
 * RiddleBean part on top. Case 1 shows an issue line and a four-part riddle, case 2 an issue
 * number and three number groups, and case 3 two groups with the second spaced out. The bean and
 * type come only from the three-argument constructor; each draw decodes, draws and then recycles
 * the bitmap.
 */
package com.fentero.lotterytelevision.view.expert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.RiddleBean;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.io.IOException;
import java.io.InputStream;

public class ExpertRiddleView extends View {
    /**
     * 1, 2 or 3 picks the card; any other value makes onDraw draw nothing.
     */
    int type;
    RiddleBean bean;
    float viewHeight;
    float viewWidth;
    Context context;
    public ExpertRiddleView(Context context,RiddleBean bean,int type) {
        super(context);
        this.type=type;
        this.bean=bean;
        this.context=context;
    }

    /**
     * These constructors leave type at 0 and bean and context null, so nothing is drawn.
     */
    public ExpertRiddleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertRiddleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint({"ResourceType", "DrawAllocation"})
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CanvasUtil util=new CanvasUtil(canvas);
        RiddleBean.SpanAndSumDtoBean spanAndSumDtoBean;
        RiddleBean.FushiDtoBean fushiDtoBean;
        RiddleBean.TaihuDtoBean taihuDtoBean;
        InputStream is;
        Bitmap bmp;
        Paint paint=new Paint();
        switch (type){
            case 1:
                // Loads the brush font from assets on every draw of this case; context must be the
                // one passed to the data constructor.
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf"));//设置字体
                is= getContext().getResources().openRawResource(R.mipmap.big_lake);
                bmp=new BitmapDrawable(is).getBitmap();

                // The source is the whole bitmap and the destination is the view minus a 20-px
                // margin, so the image is scaled to fit.
                canvas.drawBitmap(bmp, new Rect(0,0,bmp.getWidth(),bmp.getHeight()),new Rect(20,20,(int)(viewWidth-20),(int)(viewHeight-20)), null);
                taihuDtoBean = bean.getTaihuDto();
                paint.setTextSize(40);
                paint.setColor(Color.BLACK);
                // The issue number is used from its fifth character on, so it needs at least four
                // characters. Text sizes here are fixed pixels, not scaled to the display.
                util.drawText(0, 20,viewWidth/2,viewHeight/4+20, "第"+taihuDtoBean.getIssueNumber().substring(4)+"期福彩", paint);

                // The riddle must hold at least four comma-separated parts. They fill a 2x2 grid,
                // left then right, in the rows starting at viewHeight/4+20 and viewHeight/2+20.
                String[] split = taihuDtoBean.getRiddle().split(",");
                paint.setTextSize(45);
                util.drawText(0, viewHeight/4+20,viewWidth/2,viewHeight/2+20,split[0], paint);
                util.drawText(viewWidth/2, viewHeight/4+20,viewWidth,viewHeight/2+20,split[1], paint);
                util.drawText(0, viewHeight/2+20,viewWidth/2,viewHeight/4*3+20,split[2], paint);
                util.drawText(viewWidth/2, viewHeight/2+20,viewWidth,viewHeight/4*3+20,split[3], paint);
                try {
                    // The stream is closed and the bitmap recycled after use, so the next draw
                    // decodes the image again.
                    is.close();
                    bmp.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                is= getContext().getResources().openRawResource(R.mipmap.expert_old_letter);
                bmp=new BitmapDrawable(is).getBitmap();
                canvas.drawBitmap(bmp, new Rect(0,0,bmp.getWidth(),bmp.getHeight()),new Rect(20,20,(int)(viewWidth-20),(int)(viewHeight-20)), null);
                fushiDtoBean = bean.getFushiDto();
                paint.setTextSize(35);
                paint.setColor(Color.BLACK);
                // Coordinates are given on a 928x354 reference layout and scaled to the view; for
                // example, a 464x177 view puts x=537 at 268.5 and y=63 at 31.5.
                util.drawText(537*(viewWidth/928), 63*(viewHeight/354), 650*(viewWidth/928), 95*(viewHeight/354),fushiDtoBean.getIssueNumber().substring(4), paint);

                //绘制数字
                paint.setColor(Color.BLACK);
                paint.setTextSize(35);
                // The three groups are drawn in the order three, two, one, from top to bottom.
                util.drawTextL(420*(viewWidth/928), 123*(viewHeight/354), 870*(viewWidth/928), 157*(viewHeight/354),fushiDtoBean.getFushiThree(), paint);
                util.drawTextL(420*(viewWidth/928), 175*(viewHeight/354), 870*(viewWidth/928), 223*(viewHeight/354),fushiDtoBean.getFushiTwo(), paint);
                util.drawTextL(420*(viewWidth/928), 250*(viewHeight/354), 870*(viewWidth/928), 286*(viewHeight/354),fushiDtoBean.getFushiOne(), paint);

                try {
                    is.close();
                    bmp.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                is= getContext().getResources().openRawResource(R.mipmap.expert_robot);
                bmp=new BitmapDrawable(is).getBitmap();
                canvas.drawBitmap(bmp, new Rect(0,0,bmp.getWidth(),bmp.getHeight()),new Rect(20,20,(int)(viewWidth-20),(int)(viewHeight-20)), null);
                spanAndSumDtoBean = bean.getSpanAndSumDto();
                paint.setColor(Color.WHITE);
                paint.setTextSize(40);
                // White text over the image; the first group is drawn as received.
                util.drawTextL(390*(viewWidth/928), 102*(viewHeight/354), 688*(viewWidth/928), 155*(viewHeight/354),spanAndSumDtoBean.getFushiOne(), paint);
                // The second group goes through getFuShi so its characters are spaced apart.
                util.drawTextL(390*(viewWidth/928), 190*(viewHeight/354), 688*(viewWidth/928), 250*(viewHeight/354),getFuShi(spanAndSumDtoBean.getFushiTwo()), paint);
                try {
                    is.close();
                    bmp.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    // 每个字符后面加一个空格
    private String getFuShi(String str) {
        // For example, 123 becomes 1 2 3 with a trailing space; an empty string gives an empty
        // result.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            stringBuilder.append(str.substring(i,i+1));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps whatever size the parent measured; the drawing code scales against these values.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }
}
