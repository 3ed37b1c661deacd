/*
 * Draws a ruled table of forecast rows. setDataNotify stores the event's JSON object and key list
 * and invalidates the view, onMeasure sizes a grid, and onDraw lays out one JSON record per row.
 * Each row shows an issue range, the forecast numbers through getNumber, and a status or cycle
 * cell. Numbers that appear in the drawn result are highlighted. The record at array index 0 is
 * styled as the current forecast in blue. Text sizes scale with the display height through
 * getSize.
 */
package com.fentero.lotterytelevision.view.expert.style2.eleven;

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
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenXuanEr extends View {
    /**
     * This lookup runs as a field initializer, before any constructor body. If it returns null,
     * reading the window manager throws and the view cannot be created.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * This holds the default display's height, not its width, and getSize scales every text size
     * by it.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    Context context;

    public RenXuanEr(Context context) {
        super(context);
        this.context=context;
    }

    public RenXuanEr(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    public RenXuanEr(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    JSONObject object;
    List<String> listKey;
    private int gridWidth;
    private int gridHeight;
    private int viewWidth;
    private int viewHeight;
    private int defaultTextColor;

    //设置视图大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取一些参数
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //网格的宽
        gridWidth = viewWidth / 4;
        //网格的高
        gridHeight = viewHeight / 8;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    String showNumber;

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
        paint2.setColor(Color.parseColor("#CCCCCC"));
        // 横画线
        for (int i = 0; i < 7; i++) {
            // Seven separators at gridHeight 1 to 7 split the view into eight rows. Each is inset
            // by a quarter of gridWidth on both sides, which is 67 pixels when gridWidth is 270.
            canvas.drawLine(gridWidth / 4, gridHeight * (i + 1), viewWidth - gridWidth / 4, gridHeight * (i + 1), paint2);
        }
        paint2.setColor(defaultTextColor);
        try {
            if(object!=null){
                // listKey must hold at least four keys, because the fourth one names the array. A
                // shorter list or a missing key throws, and the catch abandons the whole frame.
                JSONArray data = object.getJSONArray(listKey.get(3));
                for (int i = 0; i < data.length(); i++) {
                    paint2.setFakeBoldText(false);
                    //  倒序绘制，数组最后一项在最上面
                    int index = data.length() - i - 1;
                    // With five records, row 0 gets index 4 and row 4 gets index 0, so the current
                    // forecast sits on the lowest filled row. Records beyond eight fall below the
                    // view.
                    JSONObject jsonObject = data.getJSONObject(index);
                    paint2.setTextSize(getSize(25));
                    paint2.setColor(Color.parseColor("#020202"));
                    String issueNumberStart = jsonObject.optString("yuceIssueStart");
                    String issueNumberStop = jsonObject.optString("yuceIssueStop");
                    if(index==0){
                        paint2.setFakeBoldText(false);
                        paint2.setColor(Color.parseColor("#FF034299"));
                    }else {
                        paint2.setFakeBoldText(false);
                        paint2.setColor(Color.parseColor("#9C9C9C"));
                    }
                    //设置自定义字体
                    paint2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
                    // Only the last two characters of each issue are kept, so issues ending in 05
                    // and 09 print "05 - 09期". An issue string shorter than two characters throws
                    // and ends drawing for this frame.
                    cutil.drawText(0, gridHeight * (i), (float) (gridWidth * 1.5), gridHeight * (i + 1), issueNumberStart.substring(issueNumberStart.length() - 2) + " - " + issueNumberStop.substring(issueNumberStop.length() - 2)+"期",paint2);
                    paint2.setColor(Color.parseColor("#020202"));
                    if(index==0){
                        String[] split = jsonObject.optString("fushi").split(",");
                        getNumber(split,"",paint2,cutil,i);
                    }else {
                        String lastOneKill = jsonObject.optString("drownNumber");
                        // If the drawn result or the forecast list is the literal text "null", or
                        // the forecast list is empty, the row gets no numbers. Its issue range and
                        // status are still drawn.
                        if("null".equals(jsonObject.optString("drownNumber"))||"null".equals(jsonObject.optString("fushi"))||"".equals(jsonObject.optString("fushi"))){
                        }else {
                            String[] split = jsonObject.optString("fushi").split(",");
                            getNumber(split,lastOneKill,paint2,cutil,i);
                        }
                    }

                    if(index==0){
                        paint2.setColor(Color.parseColor("#FF034299"));
                        paint2.setTextSize(getSize(26));
                        paint2.setFakeBoldText(false);
                        // The current row announces the next cycle, so a cycle of "7" prints
                        // "第8期". A non-numeric cycle throws NumberFormatException, which is caught
                        // below.
                        cutil.drawText( gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), "第"+ String.valueOf(Integer.valueOf(jsonObject.optString("cycle"))+1) +"期",paint2);
                    }else {
                        paint2.setTypeface(Typeface.DEFAULT);
                        // Status "0" prints a grey "未出". Any other value, including a missing
                        // field read as "", prints the cycle in red.
                        if("0".equals(jsonObject.optString("status"))){
                            paint2.setColor(Color.parseColor("#cccccc"));
                            paint2.setTextSize(getSize(26));
                            paint2.setFakeBoldText(false);
                            cutil.drawText( gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), "未出",paint2);
                        }else{
                            paint2.setColor(Color.RED);
                            paint2.setTextSize(getSize(26));
                            paint2.setFakeBoldText(false);
                            cutil.drawText( gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), Integer.valueOf(jsonObject.optString("cycle"))+"期",paint2);

                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setTextColor(int color) {
        defaultTextColor=color;
        invalidate();
    }
    public void setDataNotify(EventBusForecastElevenBean event) {
        listKey=event.getListKey();
        object=event.getObject();
        invalidate();
    }
    /**
     * Scales a size designed for a 1080-pixel display, using integer division. On a 720-high
     * display, size 25 gives 720*25/1080 = 16, and any result below 10 is raised to 11.
     */
    private float getSize(int size) {
        if (screenWidth*size / 1080<10) {
            return 11;
        }else {
            return screenWidth*size / 1080;
        }
    }
    private void getNumber(String [] number,String showNumber,Paint paint,CanvasUtil cutil,int y) {
        for (int n = 0; n < number.length; n++) {
            // "".split(",") yields a single empty string, so an empty showNumber highlights
            // nothing and makes list.get(0) empty.
            List<String> list = Arrays.asList(showNumber.split(","));
            if (list.contains(number[n])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(32));
                paint.setFakeBoldText(true);
            } else{
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(32));
                paint.setFakeBoldText(false);
            }
            // This check runs after the hit check, so for the current forecast every number ends
            // up blue, bold and size 35, whether or not it matches.
            if("".equals(list.get(0))){
                paint.setColor(Color.parseColor("#FF034299"));
                paint.setTextSize(getSize(35));
                paint.setFakeBoldText(true);
            }
            String showNumberResult;
            // Single digits are padded, so "3" becomes "03". A non-numeric entry throws
            // NumberFormatException, which reaches the catch in onDraw.
            if(Integer.valueOf(number[n])<10){
                showNumberResult="0"+number[n];
            }else {
                showNumberResult=number[n];
            }
            // The left edge steps by gridWidth*2/3 and the right edge by gridWidth*2/4, both with
            // integer division. With gridWidth 270, the first number spans x 450 to 540 and the
            // second spans 630 to 675.
            cutil.drawText( (float)(gridWidth+gridWidth*2/3+gridWidth*2/3 * n), gridHeight * y, (gridWidth+gridWidth*2/4 + gridWidth*2/4 * (n + 1)), gridHeight * (y + 1), showNumberResult,paint);
        }
    }
}
