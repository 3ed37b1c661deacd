/*
 * Draws five rows of forecast results on a ten-column, five-row grid. setDataNotify stores the
 * event's JSON object and key list and invalidates the view, onMeasure sizes the grid, and onDraw
 * reads records from the array named by the first key. Each row shows the issue suffix, a "胆" pick
 * list drawn by getNumber with any drawn numbers in red, and a right or wrong mark for those
 * picks. It then shows one "杀" number with its own mark. getSize scales text by the display
 * height.
 */
package com.fentero.lotterytelevision.view.expert.style2.happy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.EventBusForecastHappyBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RenDanShaView extends View {
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    int screenWidth;
    public RenDanShaView(Context context) {
        super(context);
        this.context=context;
        // The field initializer has already looked up the activity by the time each constructor
        // reads the display height here. A null lookup therefore makes every constructor throw.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenDanShaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
    public RenDanShaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
    JSONObject object;
    List<String> listKey;
    private int gridWidth;
    private int gridHeight;
    private int viewWidth;
    private int viewHeight;
    private int defaultTextColor;
    String showNumber;

    //设置视图大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取一些参数
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //网格的宽
        gridWidth = viewWidth / 10;
        //网格的高
        gridHeight = viewHeight / 5;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    //画出预测、开奖数据
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint2 = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setAntiAlias(true);
        CanvasUtil cutil = new CanvasUtil(canvas);
        paint2.setColor(defaultTextColor);
        // Only JSONException is caught here. A NumberFormatException from getNumber, or an issue
        // number shorter than two characters, escapes onDraw.
        try {
            if(object!=null){
                JSONArray data = object.getJSONArray(listKey.get(0));
                // Exactly five records are drawn, so the array needs at least seven entries. With
                // fewer, getJSONObject throws JSONException and drawing stops at that row.
                for (int i = 0; i < 5; i++) {
                    paint2.setFakeBoldText(false);
                    //  倒序取数据，跳过最后两项
                    JSONObject jsonObject = data.getJSONObject(data.length() - i - 3);
                    paint2.setTextSize(getSize(25));
                    paint2.setColor(Color.parseColor("#9c9c9c"));
                    //设置自定义字体
                    paint2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
                    String issueNumber = jsonObject.optString("issueNumber");
                    // Prints the last two characters of issueNumber followed by "期", so an issue
                    // ending in 42 gives "42期".
                    cutil.drawText((float) (gridWidth * 0.5), gridHeight * i, (float) (gridWidth * 1.5), gridHeight * (i + 1), issueNumber.substring(issueNumber.length()-2)+"期",paint2);

                    paint2.setColor(Color.parseColor("#7A7A7A"));
                    cutil.drawTextR(gridWidth * 2,  gridHeight * i, gridWidth * 3,  gridHeight * (i + 1), "胆:", paint2);
                    // dantwoStatus "0" shows a grey "错". Any other value, including a missing
                    // field, shows a red bold "对" in columns 5 to 6.
                    if("0".equals(jsonObject.optString("dantwoStatus"))){
                        paint2.setColor(Color.parseColor("#cccccc"));
                        paint2.setTextSize(getSize(25));
                        paint2.setFakeBoldText(false);
                        cutil.drawText(gridWidth * 5, gridHeight * i, gridWidth * 6, gridHeight * (i + 1),"错",paint2);
                    }else {
                        paint2.setColor(Color.RED);
                        paint2.setTextSize(getSize(30));
                        paint2.setFakeBoldText(true);
                        cutil.drawText(gridWidth * 5, gridHeight * i, gridWidth * 6, gridHeight * (i + 1),"对",paint2);
                    }
                    // The pick list is skipped when it is empty or the literal text "null". The
                    // numbers in drownNumber decide which picks turn red.
                    if (!"".equals(jsonObject.optString("danmatwo"))&&!"null".equals(jsonObject.optString("danmatwo"))){
                        String lastOneKill = jsonObject.optString("drownNumber");
                        String[] split = jsonObject.optString("danmatwo").split(",");
                        getNumber(split,lastOneKill,paint2,cutil,i);
                    }
                    paint2.setTextSize(getSize(25));
                    paint2.setFakeBoldText(false);
                    paint2.setColor(Color.parseColor("#7A7A7A"));
                    cutil.drawTextR((float) (gridWidth * 6.5), (gridHeight * i), (float) (gridWidth * 7.5), (gridHeight * (i + 1)), "杀:",paint2);
                    //开奖数据
                    if("0".equals(jsonObject.optString("shaoneStatus"))){
                        // shaoneStatus "0" marks the kill number wrong in grey, and any other
                        // value marks it right. Each branch also leaves size 32 and a colour,
                        // black or red, on the paint for the kill number drawn below.
                        paint2.setColor(Color.parseColor("#cccccc"));
                        paint2.setTextSize(getSize(25));
                        paint2.setFakeBoldText(false);
                        cutil.drawText((float) (gridWidth * 8.5), (gridHeight * i), (float) (gridWidth * 9.5), (gridHeight * (i + 1)), "错",paint2);
                        paint2.setTextSize(getSize(32));
                        paint2.setColor(Color.parseColor("#020202"));
                    }else {
                        paint2.setColor(Color.RED);
                        paint2.setTextSize(getSize(25));
                        paint2.setFakeBoldText(true);
                        cutil.drawText((float) (gridWidth * 8.5), (gridHeight * i), (float) (gridWidth * 9.5), (gridHeight * (i + 1)), "对",paint2);
                        paint2.setTextSize(getSize(32));
                        paint2.setColor(Color.RED);
                    }
                    // This is drawn after the status branch so that it inherits that branch's
                    // paint. shamaone is printed as is, without zero padding.
                    cutil.drawText((float) (gridWidth * 7.5), (gridHeight * i), (float) (gridWidth * 8.5), (gridHeight * (i + 1)), jsonObject.optString("shamaone"),paint2);

                    paint2.setTextSize(getSize(30));
                    paint2.setColor(Color.parseColor("#cccccc"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void setTextColor(int color) {
        defaultTextColor=color;
        invalidate();
    }
    public void setDataNotify(EventBusForecastHappyBean event) {
        listKey=event.getListKey();
        object=event.getObject();
        invalidate();
    }
    /**
     * Uses the same scaling as a 1080-pixel design. On a 720-high display, size 30 gives
     * 720*30/1080 = 20, and integer results below 10 become 11.
     */
    private float getSize(int size) {
        if (screenWidth*size / 1080<10) {
            return 11;
        }else {
            return screenWidth*size / 1080;
        }
    }
    private void getNumber(String [] number,String drawnNumber,Paint paint,CanvasUtil cutil,int y) {
        // showNumber is a field reused as scratch text for each number, so after this call it
        // holds the last padded number.
        showNumber = "";
        for (int n = 0; n < number.length; n++) {
            // When drownNumber is empty, the split yields one empty string, so no pick is
            // highlighted.
            List<String> list = Arrays.asList(drawnNumber.split(","));
            if (list.contains(number[n])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else{
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(false);
            }
            // "5" becomes "05". A non-numeric pick throws NumberFormatException, which onDraw does
            // not catch.
            if(Integer.valueOf(number[n])<10){
                showNumber="0"+number[n];
            }else {
                showNumber=number[n];
            }
            // Each number takes one column starting at column 3, so two picks fill columns 3 to 5.
            // A third pick would land in columns 5 to 6, where the status mark is drawn.
            cutil.drawText( gridWidth * 3 + gridWidth * n, gridHeight * y, (gridWidth * 3 + gridWidth * (n + 1)), gridHeight * (y + 1), showNumber,paint);
        }
    }
}
