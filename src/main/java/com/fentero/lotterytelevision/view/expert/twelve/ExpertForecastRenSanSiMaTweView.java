/*
 * Draws a cycle-plan forecast table as a grid of 8 columns by 9 rows: a header row, then up to
 * eight rows from the JSON array that listKey at position selects in the shared data object.
 * setDataNotify stores the data and turns the expert index into a key index; changeExpert only
 * changes that index, and both trigger a redraw. onDraw reads the array from its last element
 * back, showing settled rows with a hit or miss result and highlighted numbers. The eighth row is
 * drawn as an ongoing plan with the next cycle count. onMeasure sets the cell sizes that drawing
 * relies on.
 */
package com.fentero.lotterytelevision.view.expert.twelve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastRenSanSiMaTweView extends View {
    float viewWidth;
    float viewHeight;
    List<String> listKey;
    JSONObject object;
    float gridWidth;
    float gridHeight;
    /**
     * Key index for the current expert: expert 0, 1 and 2 map to 2, 6 and 10, and other values
     * leave it unchanged.
     */
    int position=0;
    /**
     * Looked up from ActivityManager when the instance is created; the first two constructors
     * dereference it, so the home activity must already be registered.
     */
    HomePageActivity mainActivity= (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height; getSize scales text sizes by it relative to 1080.
     */
    int screenWidth;
    public ExpertForecastRenSanSiMaTweView(Context context) {
        super(context);
        screenWidth=mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenSanSiMaTweView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth=mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenSanSiMaTweView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        CanvasUtil canvasUtil=new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        paint.setColor(Color.parseColor("#86C6C3C3"));

        //画竖线
        canvas.drawLine(0,0,0,this.viewHeight,paint);
        // Column boundaries in grid units: 0–2 周期期号, 2–6 plan numbers, 6–7 成绩, 7–8 周期. The right
        // edge is drawn one pixel inside the view.
        canvas.drawLine(this.gridWidth*2,0,this.gridWidth*2,this.viewHeight,paint);
        canvas.drawLine(this.gridWidth*6,0,this.gridWidth*6,this.viewHeight,paint);
        canvas.drawLine(this.gridWidth*7,0,this.gridWidth*7,this.viewHeight,paint);
        canvas.drawLine(this.gridWidth*8-1,0,this.gridWidth*8-1,this.viewHeight,paint);

        //画横线
        canvas.drawLine(0,1,this.viewWidth,1,paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0,gridHeight*i,this.viewWidth,this.gridHeight*i,paint);
        }


        //编辑第一行所有字
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(25));
        canvasUtil.drawText(0,0,this.gridWidth*2,this.gridHeight,"周期期号",paint);
        canvasUtil.drawText(this.gridWidth*2,0,this.gridWidth*6,this.gridHeight,"任三四码周期计划",paint);
        canvasUtil.drawText(this.gridWidth*6,0,this.gridWidth*7,this.gridHeight,"成绩",paint);
        canvasUtil.drawText(this.gridWidth*7,0,this.gridWidth*8,this.gridHeight,"周期",paint);

        // Until setDataNotify supplies data, only the grid and the header are drawn.
        if (object==null)return;
        // A short issue string or a non-numeric number or cycle throws, and the catch below ends
        // drawing for the remaining rows.
        try {
            JSONArray jsonArray= object.getJSONArray(listKey.get(position));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Row i+1 shows element length-i-1, so with eight elements the array's first
                // element becomes the ongoing-plan row.
                JSONObject jsonObject=jsonArray.getJSONObject(jsonArray.length()-i-1);
                // The eighth drawn row is the ongoing plan: numbers in red with no hit
                // highlighting, "计划中" as the result, and the cycle shown one higher than stored.
                if (i==7){

                    //编辑最后一行所有字
                    paint.setColor(Color.parseColor("#FFCCCACA"));

                    String startCycle=jsonObject.optString("yuceIssueStart");//开始周期
                    String stopCycle=jsonObject.optString("yuceIssueStop");//结束周期
                    paint.setTextSize(getSize(25));
                    // Takes the last two characters of each issue, so a start ending in "15" and a
                    // stop ending in "17" give "15期 - 17期".
                    canvasUtil.drawText(0,this.gridHeight*(i+1),this.gridWidth*2,this.gridHeight*(i+2),startCycle.substring(startCycle.length()-2)+"期 - "+stopCycle.substring(stopCycle.length()-2)+"期",paint);
                    paint.setColor(Color.RED);

                    String fushi=jsonObject.optString("fushi");
                    // An empty value or the text "null" leaves the plan cell blank.
                    if (fushi==null||"".equals(fushi)||"null".equals(fushi)){

                    }else {
                        String[] fushiArr=fushi.split(",");
                        for (int j = 0; j <fushiArr.length ; j++) {
                            String number=fushiArr[j];
                            if (Integer.valueOf(number)<10){
                                number="0"+fushiArr[j];
                            }
                            // Each plan number gets a cell half a grid wide, starting at
                            // gridWidth*3. With gridWidth 100, four numbers span 300–500, centred
                            // in the 200–600 plan column.
                            canvasUtil.drawText(this.gridWidth*3+this.gridWidth*j/2,this.gridHeight*(i+1),this.gridWidth*3+this.gridWidth*(j+1)/2,this.gridHeight*(i+2),number,paint);
                        }
                    }

                    canvasUtil.drawText(this.gridWidth*6,this.gridHeight*(i+1),this.gridWidth*7,this.gridHeight*(i+2),"计划中",paint);

                    // The stored cycle plus one, so "2" is shown as "3".
                    String cycle=String.valueOf(Integer.valueOf(jsonObject.optString("cycle"))+1);//周期
                    canvasUtil.drawText(this.gridWidth*7,this.gridHeight*(i+1),this.gridWidth*8,this.gridHeight*(i+2),cycle,paint);

                }else {
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#FFCCCACA"));

                    String startCycle=jsonObject.optString("yuceIssueStart");//开始周期
                    String stopCycle=jsonObject.optString("yuceIssueStop");//结束周期
                    canvasUtil.drawText(0,this.gridHeight*(i+1),this.gridWidth*2,this.gridHeight*(i+2),startCycle.substring(startCycle.length()-2)+"期 - "+stopCycle.substring(stopCycle.length()-2)+"期",paint);

                    String status=jsonObject.optString("status");//状态
                    String statusStr;
                    // A status of "0" draws "未中" in grey at normal weight; any other value,
                    // including an empty field, draws "中出" larger, bold and red.
                    if ("0".equals(status)){
                        statusStr="未中";
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                    }else {
                        statusStr="中出";
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                    }
                    canvasUtil.drawText(this.gridWidth*6,this.gridHeight*(i+1),this.gridWidth*7,this.gridHeight*(i+2),statusStr,paint);

                    String yuceNumber=jsonObject.optString("drownNumber");//开奖号码
                    // Numbers are drawn only when drownNumber is not "null" and fushi is neither
                    // empty nor "null". An empty drownNumber still draws them, all unhighlighted,
                    // because no number equals "".
                    if ("null".equals(jsonObject.optString("drownNumber"))||"null".equals(jsonObject.optString("fushi"))||"".equals(jsonObject.optString("fushi"))){

                    }else {
                        getNumber(jsonObject.optString("fushi").split(","), yuceNumber,paint,canvasUtil,i);
                    }

                    // Resets the paint, because getNumber leaves it in the style of the last
                    // number it drew.
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    paint.setTextSize(getSize(25));
                    paint.setFakeBoldText(false);
                    // Parsing and re-printing drops leading zeros, so "02" is shown as "2".
                    String cycle=String.valueOf(Integer.valueOf(jsonObject.optString("cycle")));//周期
                    canvasUtil.drawText(this.gridWidth*7,this.gridHeight*(i+1),this.gridWidth*8,this.gridHeight*(i+2),cycle,paint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.viewWidth=getMeasuredWidth();
        this.viewHeight=getMeasuredHeight();

        // Eight equal columns and nine equal rows, one header row plus eight data rows.
        this.gridWidth=this.viewWidth/8;
        this.gridHeight=this.viewHeight/9;
        setMeasuredDimension((int)this.viewWidth,(int)this.viewHeight);
    }

    /**
     * Replaces the key list and the JSON object with the bean's, maps its position the same way
     * changeExpert does, then requests a redraw.
     */
    public void setDataNotify(EventBusForecastTwelveBean eventBusForecastBean){
        this.listKey=eventBusForecastBean.getListKey();
        this.object=eventBusForecastBean.getObject();
        switch (eventBusForecastBean.getPosition()){
            case 0:
                position=2;
                break;
            case 1:
                position=6;
                break;
            case 2:
                position=10;
                break;
        }
        invalidate();
    }

    /**
     * Switches which key is read without changing the data; an index outside 0–2 still triggers a
     * redraw with the old key.
     */
    public void changeExpert(int i) {
        switch (i){
            case 0:
                position=2;
                break;
            case 1:
                position=6;
                break;
            case 2:
                position=10;
                break;
        }
        invalidate();
    }

    private String getNumber(String[] split) {
        StringBuilder stringBuilder=new StringBuilder();
        int count=(split.length>4)?3:split.length;

        for (int i=0; i<count; i++) {
            if (Integer.valueOf(split[i])<10){
                stringBuilder.append("0");
                stringBuilder.append(split[i]);
                stringBuilder.append(" ");
            } else{
                stringBuilder.append(split[i]);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Scales a base size by screenWidth/1080 using integer arithmetic, returning 11 when the
     * result is below 10. For example, size 30 with screenWidth 720 gives 20.
     */
    private float getSize(int size){
        int dpi=screenWidth*size/1080;
        if (dpi<10)return 11;
        return size*screenWidth/1080;

    }


    /**
     * Draws each plan number in row i+1. A number equal as text to one of the comma-separated draw
     * numbers is drawn red, bold and at size 30; otherwise it is grey at size 25, and single
     * digits are zero-padded for display only.
     */
    private void getNumber(String[] split, String drownNumber, Paint paint, CanvasUtil canvasUtil, int i) {
        for (int i1 = 0; i1 < split.length; i1++) {
            if (Arrays.asList(drownNumber.split(",")).contains(split[i1])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            }else{
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            String number=(Integer.valueOf(split[i1])<10)?"0"+split[i1]:split[i1];
            canvasUtil.drawText(this.gridWidth*3+this.gridWidth*i1/2,this.gridHeight*(i+1),this.gridWidth*3+this.gridWidth*(i1+1)/2,this.gridHeight*(i+2),number,paint);
        }
    }
}
