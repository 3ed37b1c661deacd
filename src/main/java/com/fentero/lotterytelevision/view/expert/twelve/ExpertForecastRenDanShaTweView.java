/*
 * Draws one expert's forecast table as a grid of 15 columns by 9 rows: a header row, then up to
 * eight rows read from a JSON array in the shared data object. setDataNotify stores the key list
 * and the JSON object and turns the expert index into a key index. changeExpert only changes that
 * key index, and both methods call invalidate so onDraw repaints from the stored state. onDraw
 * reads the array from its last element back to its first, drawing settled rows with hit or miss
 * highlighting and the eighth row as a pending entry. onMeasure must run first so the cell sizes
 * are set.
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

public class ExpertForecastRenDanShaTweView extends View {

    float viewWidth;
    float viewHeight;
    List<String> listKey;
    JSONObject object;
    float widthGrid;
    float heightGrid;
    /**
     * Index into listKey for the current expert: expert 0, 1 and 2 map to keys 1, 5 and 9, and any
     * other expert index keeps the previous value.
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
    public ExpertForecastRenDanShaTweView(Context context) {
        super(context);
        screenWidth=mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenDanShaTweView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth=mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenDanShaTweView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Column boundaries in grid units: 0–1 期号, 1–4 开奖号, 4–7 胆码, 7–10 成绩, 10–13 杀码, 13–15 成绩.
        // The right edge sits one pixel inside the view so it stays visible.
        canvas.drawLine(this.widthGrid*4,0,this.widthGrid*4,this.viewHeight,paint);

        canvas.drawLine(this.widthGrid*7,0,this.widthGrid*7,this.viewHeight,paint);
        canvas.drawLine(this.widthGrid*10,0,this.widthGrid*10,this.viewHeight,paint);
        canvas.drawLine(this.widthGrid*13,0,this.widthGrid*13,this.viewHeight,paint);
        canvas.drawLine(this.widthGrid*15-1,0,this.widthGrid*15-1,this.viewHeight,paint);
        canvas.drawLine(this.widthGrid,0,this.widthGrid,this.viewHeight,paint);

        //画横线
        canvas.drawLine(0,1,this.viewWidth,1,paint);
        // Lines fall on every row boundary; with nine rows, the lines for i equal to 9 and 10 land
        // on or below the bottom edge.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0,heightGrid*i,this.viewWidth,this.heightGrid*i,paint);
        }


        //编辑第一行所有字
        paint.setColor(Color.parseColor("#FFD29C2D"));
        // Header text uses a fixed size of 25 and is not passed through getSize.
        paint.setTextSize(25);
        canvasUtil.drawText(0,0,this.widthGrid,this.heightGrid,"期号",paint);
        canvasUtil.drawText(this.widthGrid,0,this.widthGrid*4,this.heightGrid,"开奖号",paint);
        canvasUtil.drawText(this.widthGrid*4,0,this.widthGrid*7,this.heightGrid,"胆码",paint);
        canvasUtil.drawText(this.widthGrid*7,0,this.widthGrid*10,this.heightGrid,"成绩",paint);
        canvasUtil.drawText(this.widthGrid*10,0,this.widthGrid*13,this.heightGrid,"杀码",paint);
        canvasUtil.drawText(this.widthGrid*13,0,this.widthGrid*15,this.heightGrid,"成绩",paint);

        // Until setDataNotify supplies data, only the grid and the header are drawn.
        if (object==null)return;
        // Any exception, such as non-numeric number text or an issue string shorter than two
        // characters, is caught below and ends drawing for the remaining rows.
        try {
            JSONArray jsonArray= object.getJSONArray(listKey.get(position));

            for (int i = 0; i < jsonArray.length(); i++) {
                // Row i+1 shows element length-i-1, so with eight elements the array's first
                // element lands in the eighth, pending row.
                JSONObject jsonObject=jsonArray.getJSONObject(jsonArray.length()-i-1);
                // The eighth drawn row is a pending entry: "待开奖..." in the draw column, the 胆码 in
                // red, and no result columns.
                if (i==7){
                    //第一个特殊画法
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    String issueNumber=jsonObject.optString("issueNumber");

                    paint.setTextSize(getSize(25));
                    //期号
                    canvasUtil.drawText(0,this.heightGrid*(i+1),this.widthGrid,this.heightGrid*(i+2),issueNumber.substring(issueNumber.length()-2)+"期",paint);
                    paint.setColor(Color.RED);
                    //开奖号
                    canvasUtil.drawText(this.widthGrid,this.heightGrid*(i+1),this.widthGrid*4,this.heightGrid*(i+2),"待开奖...",paint);
                    //胆码
                    if (!"".equals(jsonObject.optString("danmatwo")) && !"null".equals(jsonObject.optString("danmatwo"))){
                        String[] strArr=jsonObject.optString("danmatwo").split(",");
                        for (int j = 0; j <strArr.length ; j++) {
                            String number=strArr[j];
                            // Single-digit values get a leading zero, so "3" is drawn as "03".
                            if (Integer.valueOf(number)<10){
                                number="0"+strArr[j];
                            }
                            // Each 胆码 gets a cell three quarters of a grid wide, starting three
                            // quarters of a grid into the column. With widthGrid 100, number 0
                            // spans 475–550 and number 1 spans 550–625, so two numbers are centred
                            // in the 400–700 column.
                            canvasUtil.drawText(this.widthGrid*4+this.widthGrid*3/4+this.widthGrid*3*j/4,this.heightGrid*(i+1),this.widthGrid*4+this.widthGrid*3/4+this.widthGrid*3*(j+1)/4,this.heightGrid*(i+2),number,paint);
                        }
                    }
                    //杀码
                    canvasUtil.drawText(this.widthGrid*10,this.heightGrid*(i+1),this.widthGrid*13,this.heightGrid*(i+2),jsonObject.optString("shamaone"),paint);

                }else {
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    String issueNumber=jsonObject.optString("issueNumber");
                    canvasUtil.drawText(0,this.heightGrid*(i+1),this.widthGrid,this.heightGrid*(i+2),issueNumber.substring(issueNumber.length()-2)+"期",paint);
                    String drownNumber=jsonObject.optString("drownNumber");

                    paint.setTextSize(getSize(22));
                    if ("".equals(drownNumber)||"null".equals(drownNumber)){

                    }else {
                        // getNumber zero-pads each number and follows it with a space, so "3,12,7"
                        // becomes "03 12 07 ".
                        canvasUtil.drawText(this.widthGrid, this.heightGrid * (i + 1), this.widthGrid * 4, this.heightGrid * (i + 2), getNumber(drownNumber.split(",")), paint);
                    }
                    paint.setTextSize(getSize(25));
                    // A status of "0" draws "未中" in grey at normal weight; any other value,
                    // including an empty field, draws "中出" larger, bold and red.
                    if ("0".equals(jsonObject.optString("dantwoStatus"))){
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                    }else {
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                    }
                    canvasUtil.drawText(this.widthGrid*7,this.heightGrid*(i+1),this.widthGrid*10,this.heightGrid*(i+2),"0".equals(jsonObject.optString("dantwoStatus"))?"未中":"中出",paint);

                    if ("".equals(jsonObject.optString("danmatwo"))||"null".equals(jsonObject.optString("danmatwo"))){

                    }else{
                        // Each 胆码 is drawn highlighted if it appears among this row's draw
                        // numbers.
                        getNumber(jsonObject.optString("danmatwo").split(","),drownNumber,paint,canvasUtil,i);
                    }

                    if ("0".equals(jsonObject.optString("shaoneStatus"))){
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                    }else {
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                    }
                    canvasUtil.drawText(this.widthGrid*13,this.heightGrid*(i+1),this.viewWidth,this.heightGrid*(i+2),"0".equals(jsonObject.optString("shaoneStatus"))?"未中":"中出",paint);
                    //杀码
                    canvasUtil.drawText(this.widthGrid*10,this.heightGrid*(i+1),this.widthGrid*13,this.heightGrid*(i+2),jsonObject.optString("shamaone"),paint);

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
        // Fifteen equal columns and nine equal rows, one header row plus eight data rows.
        this.widthGrid=this.viewWidth/15;
        this.heightGrid=this.viewHeight/9;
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
                position=1;
                break;
            case 1:
                position=5;
                break;
            case 2:
                position=9;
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
                position=1;
                break;
            case 1:
                position=5;
                break;
            case 2:
                position=9;
                break;
        }
        invalidate();
    }

    /**
     * Zero-pads single-digit values and adds a space after each one; Integer.valueOf throws on
     * non-numeric text, and onDraw catches that.
     */
    private String getNumber(String[] split) {
        StringBuilder stringBuilder=new StringBuilder();
        for (String s : split) {
            if (Integer.valueOf(s)<10){
                stringBuilder.append("0");
                stringBuilder.append(s);
                stringBuilder.append(" ");
            } else {
                stringBuilder.append(s);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Scales a base size by screenWidth/1080 using integer arithmetic, with a floor of 11. For
     * example, size 25 with screenWidth 720 gives 16, while screenWidth 400 gives 9, which is
     * below 10, so 11 is returned.
     */
    private float getSize(int size){
        int dpi=screenWidth*size/1080;
        if (dpi<10)return 11;
        return size*screenWidth/1080;
    }


    /**
     * Draws each predicted number in the 胆码 cells of row i+1. A number that matches one of the
     * comma-separated draw numbers as text is drawn red, bold and at size 30; otherwise it is grey
     * at size 25. Because the match is on text, "3" and "03" do not match. The paint keeps the
     * last number's style after the method returns.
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
            canvasUtil.drawText(this.widthGrid*4+this.widthGrid*3/4+this.widthGrid*3*i1/4,this.heightGrid*(i+1),this.widthGrid*4+this.widthGrid*3/4+this.widthGrid*3*(i1+1)/4,this.heightGrid*(i+2),number,paint);
        }
    }
}
