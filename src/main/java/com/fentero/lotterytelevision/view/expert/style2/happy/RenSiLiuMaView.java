/*
 * Draws a forecast table in a grid of four columns and eight rows, reading the third key in
 * listKey. A redraw follows each call to setDataNotify or setTextColor. onDraw draws seven grey
 * dividers, then one row per JSON entry with an issue range, the forecast numbers and a hit
 * status. getNumber draws one row's numbers, and getSize scales text from the display height read
 * in the constructors.
 */
package com.fentero.lotterytelevision.view.expert.style2.happy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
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

public class RenSiLiuMaView extends View{
    Context context;
    HomePageActivity mainActivity;
    int screenWidth;
    /**
     * 绘制的格子宽度、高度
     */
    private int gridWidth, gridHeight;
    /**
     * View的宽度与高度
     */
    private int viewWidth, viewHeight;
    private int defaultTextColor;
    List<String> listKey;
    JSONObject object;
    String showNumber;

    /**
     * Each constructor reads HomePageActivity's display at once, so that activity has to be
     * reachable through ActivityManager when the view is built.
     */
    public RenSiLiuMaView(Context context) {
        super(context);
        this.context = context;
        mainActivity = (HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenSiLiuMaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenSiLiuMaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mainActivity = (HomePageActivity)ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        CanvasUtil draw = new CanvasUtil(canvas);
        textPaint.setColor(Color.parseColor("#CCCCCC"));
        // Lines sit on the bottom edge of rows 0 to 6, inset a quarter cell on each side.
        for (int i = 0; i < 7; i++) { //七条线由上到下
            //x1, y1, x2, y2 起点x,起点y,终点x，终点y
            canvas.drawLine(gridWidth/4,gridHeight * (i+1),viewWidth-(gridWidth/4),gridHeight * (i+1),textPaint);
        }
        // The font is loaded once per pass, and every row's text uses it.
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
        textPaint.setColor(defaultTextColor);

        if (object != null) {
            try {
                // The array lives under the third key, so listKey needs at least three entries.
                JSONArray array = object.getJSONArray(listKey.get(2));
                // There is no per-row catch: a JSONException stops all remaining rows, and other
                // exceptions are not caught by this method.
                for(int i =0; i < array.length(); i++){
                    textPaint.setFakeBoldText(false);
                    // Rows are read from the end of the array, so element 0, the current forecast,
                    // lands in the last drawn row.
                    JSONObject jo = array.getJSONObject(array.length() - i - 1);
                    //期号
                    textPaint.setColor(Color.parseColor("#020202"));
                    String expect = jo.optString("yuceIssueStart");
                    String expect1 = jo.optString("yuceIssueStop");
                    textPaint.setTextSize(getSize(25));
                    if((array.length() -i - 1) == 0){
                        textPaint.setFakeBoldText(false);
                        textPaint.setColor(Color.parseColor("#FF034299"));

                    }else {
                        textPaint.setFakeBoldText(false);
                        textPaint.setColor(Color.parseColor("#9C9C9C"));

                    }
                    // Math.max keeps short issues whole, so "7" stays "7" while "0812" becomes
                    // "12"; the label fills the first column.
                    draw.drawText(0,gridHeight * i,gridWidth,gridHeight * (i+1), expect.substring(Math.max(0, expect.length() - 2))
                            +"-"+expect1.substring(Math.max(0, expect1.length() - 2)) +"期", textPaint);
                    textPaint.setColor(Color.parseColor("#020202"));
                    //号码
                    if((array.length() -i - 1) == 0){
                        getNumber(jo.optString("fushi").split(","),"",textPaint,draw,i);
                    }else {
                        String showNumber = jo.optString("drownNumber");
                        // A JSON null comes back from optString as the text "null", and such rows
                        // draw no numbers.
                        if(!"null".equals(jo.optString("drownNumber")) && !"null".equals(jo.optString("fushi"))){
                            getNumber(jo.optString("fushi").split(","),showNumber,textPaint,draw,i);
                        }
                    }

                    //第几期
                    if((array.length() -i - 1) == 0){
                        textPaint.setColor(Color.parseColor("#FF034299"));
                        textPaint.setTextSize(getSize(26));
                        textPaint.setFakeBoldText(false);
                        // The current row shows the next cycle, so cycle 4 reads 第5期, in the
                        // fourth column.
                        draw.drawText(gridWidth*3,gridHeight * i,gridWidth * 4,gridHeight * (i+1),"第"+String.valueOf(Integer.valueOf(jo.optString("cycle"))+1)+"期", textPaint);
                    }else {
                        String status;
                        // Past rows show 未出 in grey when status is "0"; any other status shows the
                        // cycle count in red.
                        if("0".equals(jo.optString("status"))){
                            status = "未出";
                            textPaint.setColor(Color.parseColor("#cccccc"));
                            textPaint.setTextSize(getSize(26));
                            textPaint.setFakeBoldText(false);
                        }else {
                            status = Integer.valueOf(jo.optString("cycle"))+"期";
                            textPaint.setColor(Color.RED);
                            textPaint.setTextSize(getSize(26));
                            textPaint.setFakeBoldText(false);
                        }
                        draw.drawText(gridWidth*3,gridHeight * i,gridWidth * 4,gridHeight * (i+1), status, textPaint);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 测量生命周期
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Four columns wide and eight rows tall: a 1600 × 800 view gives 400 × 100 cells.
        gridWidth = viewWidth/4;
        gridHeight = viewHeight / 8;

        setMeasuredDimension(viewWidth,viewHeight);
    }
    /**
     * 初始化数据
     */
    public void setDataNotify(EventBusForecastHappyBean e) {
        this.listKey = e.getListKey();
        this.object = e.getObject();
        invalidate();
    }
    /**
     * 设置默认字体颜色
     */
    public void setTextColor(int color){
        this.defaultTextColor = color;
        invalidate();
    }
    /**
     * 适配
     */
    private float getSize(int size){
        // Integer arithmetic: 720 × 32 / 1080 = 21; results below 10, such as 300 × 25 / 1080 = 6,
        // become 11.
        if(screenWidth * size / 1080 < 10){
            return 11 ;
        }else {
            return screenWidth * size / 1080 ;
        }
    }
    private void getNumber(String [] s, String showNumber, Paint textPaint,CanvasUtil draw,int j){
        this.showNumber = "";
        for(int i =0; i < s.length; i++){
            List<String> listShowNumber = Arrays.asList(showNumber.split(","));
            if(listShowNumber.contains(s[i])){
                textPaint.setColor(Color.RED);
                textPaint.setTextSize(getSize(32));
                textPaint.setFakeBoldText(true);
            }else {
                textPaint.setColor(Color.parseColor("#020202"));
                textPaint.setTextSize(getSize(32));
                textPaint.setFakeBoldText(false);
            }
            // An empty showNumber yields a single empty entry, which marks the current forecast
            // and switches to blue, larger and bold text.
            if("".equals(listShowNumber.get(0))){
                textPaint.setColor(Color.parseColor("#FF034299"));
                textPaint.setTextSize(getSize(35));
                textPaint.setFakeBoldText(true);
                if(Build.VERSION.SDK_INT >=21) {
                    textPaint.setLetterSpacing(-0.05f);
                }
            }
            // Empty entries, as in "3,,7", are skipped before parsing, but their slot index is
            // still used, so a gap is left.
            if(s[i].isEmpty()){
                continue;
            }
            // Numbers below 10 get a leading zero: "5" becomes "05".
            String k = Integer.valueOf(s[i])<10? "0"+s[i] :s[i] ;
            // With gridWidth 400, number 0 spans x 428.57 to 533 and number 1 spans x 561.57 to
            // 666; both edges step by the integer 133 per number.
            draw.drawText((float) ((float) (gridWidth/2)+((float) (gridWidth *2)/3.5)+(gridWidth *2/6) * i),gridHeight * j,gridWidth/2 +(gridWidth *2/4)+(gridWidth *2/6) * (i+1),gridHeight * (j+1) ,k, textPaint);


        }

    }
}
