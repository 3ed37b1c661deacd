/*
 * Draws a 15x9 table of one expert pool's front-three predictions: a header row, then up to eight
 * issue rows. Each row shows the issue suffix, the first three drawn numbers, the banker picks
 * with their result, and the kill picks with their result. Data arrives through setDataNotify as a
 * JSONObject of arrays keyed by the names in listKey; position selects the key, and changeExpert
 * moves it without new data, each call ending with invalidate. onDraw walks the chosen array
 * backwards, so the last entry lands on the top row, and treats the eighth row as the pending
 * issue.
 */
package com.fentero.lotterytelevision.view.expert.eleven;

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
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastQianSanDanShaEleView extends View {

    /**
     * Field initializers run before the constructor body, so this is available when the
     * constructors read the display height.
     */
    HomePageActivity mainActivity= (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    float viewWidth;
    float viewHeight;
    float widthGrid;
    float heightGrid;
    JSONObject object ;
    List<String> listKey;
    /**
     * Index into listKey; the setters only ever assign 0, 4 or 8.
     */
    int position =0;
    /**
     * Holds the display height after the first two constructors; getSize scales text from it.
     */
    int screenWidth;
    public ExpertForecastQianSanDanShaEleView(Context context) {
        super(context);
        //获取屏幕高度计算文字大小
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastQianSanDanShaEleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //获取屏幕高度计算文字大小
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastQianSanDanShaEleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        //抗锯齿
        CanvasUtil util=new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG |Paint.FILTER_BITMAP_FLAG));

        //画第一条竖线
        paint.setColor(Color.parseColor("#86C6C3C3"));
        // Column borders sit at 0, 1, 4, 7, 10, 13 and just inside 15 width units; the last one is
        // moved 1 px left so it falls within the view's width.
        canvas.drawLine(0,0,0,viewHeight,paint);
        //画第二条竖线
        canvas.drawLine(widthGrid*4,0,widthGrid*4,viewHeight,paint);
        //画第三条竖线
        canvas.drawLine(widthGrid*7,0,widthGrid*7,viewHeight,paint);

        canvas.drawLine(widthGrid*10,0,widthGrid*10,viewHeight,paint);

        canvas.drawLine(widthGrid*13,0,widthGrid*13,viewHeight,paint);
        canvas.drawLine(widthGrid*15-1,0,widthGrid*15-1,viewHeight,paint);
        canvas.drawLine(widthGrid,0,widthGrid,viewHeight,paint);
        // Top border at y=1; the loop's y=0 line sits on the very edge.
        canvas.drawLine(0,1,viewWidth,1, paint);
        // Horizontal lines at every row boundary, starting from y=0.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, heightGrid*i, viewWidth, heightGrid*i, paint);
        }
        paint.setColor(Color.parseColor("#FFD29C2D"));

        paint.setTextSize(getSize(25));
        // Header cells: issue 0–1, front three 1–4, banker 4–7, its result 7–10, kill 10–13, its
        // result 13–15.
        util.drawText(0,0,widthGrid,heightGrid,"期号",paint);
        //绘制汉字
        util.drawText(widthGrid,0,widthGrid*4,heightGrid,"前三开奖",paint);
        util.drawText(widthGrid*4,0,widthGrid*7,heightGrid,"胆码",paint);
        //绘制汉字
        util.drawText(widthGrid*7,0,widthGrid*10,heightGrid,"成绩",paint);
        util.drawText(widthGrid*10,0,widthGrid*13,heightGrid,"杀码",paint);
        util.drawText(widthGrid*13,0,widthGrid*15,heightGrid,"成绩",paint);

        if(object!=null){
            try {
                //获取该池子内的值
                JSONArray jsonArray = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                    //获取该期数内的值，倒序
                    JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length()-i-1);
                    // Row i=7 is drawn as the pending issue: red waiting text instead of a draw
                    // and no results, but with its banker and kill picks.
                    if(i==7){
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String typeOne = (String) jsonObject.get("issueNumber");
                        paint.setTextSize(getSize(25));
                        util.drawText(0,heightGrid*(i+1),widthGrid,heightGrid*(i+2),typeOne.substring(typeOne.length()-2)+"期",paint);
                        paint.setColor(Color.RED);
                        util.drawText(widthGrid,heightGrid*(i+1),widthGrid*4,heightGrid*(i+2),"待开奖...",paint);

                        String danmathree = jsonObject.optString("danmathree");
                        if(!"".equals(danmathree)&&!"null".equals(danmathree)){
                            String[] danmathreeList = danmathree.split(",");
                            for (int i1 = 0; i1 < danmathreeList.length; i1++) {
                                // Banker slot i1 spans 4.6+0.6*i1 to 5.2+0.6*i1 width units, so
                                // three picks sit centered in the 4–7 column. A value below 10
                                // gets a leading 0, so 5 becomes 05, and a non-numeric pick throws
                                // into the per-row catch.
                                util.drawText((widthGrid*4+widthGrid*3/5+widthGrid*3*i1/5),heightGrid*(i+1),(widthGrid*4+widthGrid*3/5+widthGrid*3*(i1+1)/5),heightGrid*(i+2),Integer.valueOf(danmathreeList[i1])<10?"0"+danmathreeList[i1]:danmathreeList[i1],paint);
                            }
                        }
                        // Kill picks are drawn with the red paint left over from the waiting text.
                        util.drawText(widthGrid*10,heightGrid*(i+1),widthGrid*13,heightGrid*(i+2),getNumber(jsonObject.optString("shamatwo").split(",")),paint);

                    }else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        // optString gives an empty string for a missing key. An issue number
                        // shorter than two characters throws at the substring, and the per-row
                        // catch skips the rest of that row.
                        String typeOne = jsonObject.optString("issueNumber");
                        util.drawText(0,heightGrid*(i+1),widthGrid,heightGrid*(i+2),typeOne.substring(typeOne.length()-2)+"期",paint);


                        String typeThree = jsonObject.optString("drownNumber");
                        // Both the empty string and the text null count as no draw, and the cell
                        // is left blank.
                        if (!"".equals(typeThree)&&!"null".equals(typeThree)){
                           util.drawText(widthGrid,heightGrid*(i+1),widthGrid*4,heightGrid*(i+2),getNumber(typeThree.split(",")),paint);
                        }

                        String typeFour = "";
                        // Only status 0 counts as a miss; any other value, including a missing
                        // key, shows the hit text in larger red bold.
                        if("0".equals(jsonObject.optString("danthreeStatus"))){
                            typeFour = "未中";
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                        }else {
                            typeFour = "中出";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }
                        util.drawText(widthGrid*7,heightGrid*(i+1),widthGrid*10,heightGrid*(i+2),typeFour,paint);

                        //绘制数字
                        String danmathree = jsonObject.optString("danmathree");
                        if(!"".equals(danmathree)&&!"null".equals(danmathree)){
                            // The overload compares each banker pick with the first three drawn
                            // numbers and colors it to match.
                            getNumber(danmathree.split(","), typeThree,paint,util,i);

                        }
                        String typeFive ="";
                        if("0".equals(jsonObject.optString("shatwoStatus"))){
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            typeFive ="未中";
                        }else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            typeFive = "中出";
                        }
                        util.drawText(widthGrid*13,heightGrid*(i+1),viewWidth,heightGrid*(i+2),typeFive,paint);

                        // Kill picks reuse the color, size and bold state set by the kill-status
                        // branch above.
                        util.drawText(widthGrid*10,heightGrid*(i+1),widthGrid*13,heightGrid*(i+2),getNumber(jsonObject.optString("shamatwo").split(",")),paint);


                    }

                    } catch (Exception e) {
                        // An error on one row is logged and the loop goes on to the next row.
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        widthGrid =viewWidth/15;
        heightGrid=viewHeight/9;
        setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }
    public void setDataNotify(EventBusForecastElevenBean bean ){
        listKey = bean.getListKey();
        object = bean.getObject();
        // Bean positions 0, 1 and 2 map to key indexes 0, 4 and 8; any other value keeps the
        // current index while the data is still replaced.
        switch (bean.getPosition()){
            case 0:
                position=0;
                break;
            case 1:
                position=4;
                break;
            case 2:
                position=8;
                break;
        }

        // Requests a redraw so onDraw reads the new object.
        invalidate();
    }
    /**
     * 切换专家
     */

    public void changeExpert(int position){
        // Same 0/1/2 to 0/4/8 mapping as setDataNotify, keeping the current data.
        switch (position){
            case 0:
                this.position=0;
                break;
            case 1:
                this.position=4;
                break;
            case 2:
                this.position=8;
                break;
        }

        invalidate();
    }

    private String getNumber(String[] strings) {
        StringBuilder stringBuilder = new StringBuilder();
        // More than four entries are cut to the first three, and four or fewer are kept whole. For
        // example, 1,5,9,2,7 gives 01 05 09 with a trailing space, and 10,3 gives 10 03.
        if (strings.length>4){
            strings = new String[]{strings[0], strings[1], strings[2]};
        }
        for (int i = 0; i < strings.length; i++) {
            // Entries must be integers or Integer.valueOf throws, which the caller's per-row catch
            // absorbs.
            if (Integer.valueOf(strings[i])<10){
                stringBuilder.append("0");
                stringBuilder.append(strings[i]);
                stringBuilder.append(" ");
            }else {
                stringBuilder.append(strings[i]);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }
    //设置文字大小
    private float getSize(int size){
        // Integer division on a 1080-based size: display height 720 turns 25 into 16 and 30 into
        // 20; results below 10 become 11.
        if(screenWidth*size/1080<10){
            return 11;
        }
        return screenWidth*size/1080;

    }

    private void getNumber(String[] danmathree, String drownNumber, Paint paint, CanvasUtil canvasUtil,int row) {
        String[] splitOne = drownNumber.split(",");
        // Only the first three drawn numbers, or fewer if the draw is shorter, count as hits.
        List<String> list = Arrays.asList(splitOne).subList(0, Math.min(3, splitOne.length));
        //绘制胆码
        for (int i = 0; i < danmathree.length; i++) {
            // Matching is by string, so 3 and 03 do not match; a hit is drawn red, bold and
            // larger.
            if (list.contains(danmathree[i])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            }else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            // Same slot layout and zero padding as the pending-row picks; row+1 is the grid row
            // below the header.
            canvasUtil.drawText((widthGrid*4+widthGrid*3/5+widthGrid*3*i/5),heightGrid*(row+1),(widthGrid*4+widthGrid*3/5+widthGrid*3*(i+1)/5),heightGrid*(row+2),Integer.valueOf(danmathree[i])<10?"0"+danmathree[i]:danmathree[i],paint);

        }
    }


}
