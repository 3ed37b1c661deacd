/*
 * Draws the same 8-by-9 table, but for the key at positions 1, 4 and 7, mapped from index 0, 1 and
 * 2. onMeasure sizes the grid, setDataNotify or changeExpert choose the array and invalidate, and
 * onDraw lays out the header and then the rows in reverse array order, with the eighth data row
 * drawn as the pending plan. Plan groups share the four-grid block in six slots. Each row has its
 * own try/catch, so a row that fails is dropped and later rows still draw.
 */
package com.fentero.lotterytelevision.view.expert.kuaisan;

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
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastLiuZuShiErQiView extends View {

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    List<String> listKey;

    JSONObject object;

    /**
     * 1   4     7
     */
    int position =1;

    /**
     * Resolved through ActivityManager when the instance is created, so a HomePageActivity must be
     * registered before this view is constructed.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;

    public ExpertForecastLiuZuShiErQiView(Context context) {
        super(context);
        // Stores the default display's height in screenWidth, the base that getSize divides by
        // 1080.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastLiuZuShiErQiView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }


    public ExpertForecastLiuZuShiErQiView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));

        paint.setColor(Color.parseColor("#86C6C3C3"));


        // Column borders at 0, 2, 6, 7 and 8 grid widths; the last one is one pixel in from the
        // right edge.
        canvas.drawLine(0,0,0,viewHeight,paint);
        canvas.drawLine(gridWidth * 2,0,gridWidth * 2,viewHeight,paint);
        canvas.drawLine(gridWidth * 6,0,gridWidth * 6,viewHeight,paint);
        canvas.drawLine(gridWidth * 7,0,gridWidth * 7,viewHeight,paint);
        canvas.drawLine(gridWidth * 8 - 1,0,gridWidth * 8 -1,viewHeight,paint);

        // The top border is drawn one pixel down so it lies inside the view.
        canvas.drawLine(0,1,viewWidth,1,paint);

        // Row lines every gridHeight; i from 0 to 9 spans the header and eight data rows.
        for (int i = 0 ; i < 11 ; i++){
            canvas.drawLine(0,gridHeight* i,viewWidth,gridHeight * i,paint);
        }

        paint.setColor(Color.parseColor("#FFD29C2D"));
        // Header text goes through getSize here, so it is 25 when screenWidth is 1080 and smaller
        // on smaller displays.
        paint.setTextSize(getSize(25));

        canvasUtil.drawText(0,0,gridWidth* 2,gridHeight,"周期期号",paint);
        canvasUtil.drawText(gridWidth * 2,0,gridWidth*6,gridHeight,"六组十二期计划",paint);
        canvasUtil.drawText(gridWidth * 6,0,gridWidth*7,gridHeight,"成绩",paint);
        canvasUtil.drawText(gridWidth * 7,0,gridWidth*8,gridHeight,"周期",paint);
        if (object != null){
            try {
                // listKey needs at least position + 1 entries, which is 8 when position is 7; a
                // missing key or array skips every row through the outer catch.
                JSONArray valueArray = object.getJSONArray(listKey.get(position));
                for (int i = 0 ; i < valueArray.length() ; i++){
                    // Per-row catch: a short issue value or a non-numeric cycle drops only the
                    // rest of this row.
                    try {
                    paint.setFakeBoldText(false);
                    // Reverse indexing: the last array element fills the first data row.
                    JSONObject children = valueArray.getJSONObject(valueArray.length() - i - 1);
                    // Only the eighth data row is the pending plan: drownNumber is ignored and the
                    // result cell reads 计划中 in red.
                    if (i==7){
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String yuCeStart = children.optString("yuceIssueStart");
                        String yuCeEnd = children.optString("yuceIssueStop");
                        paint.setTextSize(getSize(25));
                        // Keeps the last two characters of each issue value, so "1234567" and
                        // "1234574" give "67期 - 74期".
                        canvasUtil.drawText(0,(i+1)*gridHeight,gridWidth*2,(i+2)*gridHeight,yuCeStart.substring(yuCeStart.length() - 2)+"期 - "+yuCeEnd.substring(yuCeEnd.length() - 2)+"期",paint);
                        paint.setColor(Color.RED);
                        canvasUtil.drawText(gridWidth * 6,(i+1)*gridHeight,gridWidth*7,(i+2)*gridHeight,"计划中",paint);


                        // optString returns "" for a missing key and "null" for a JSON null, so
                        // both skip drawing the groups.
                        if (children.optString("fushi") != null&&  !"".equals(children.optString("fushi"))&&!"null".equals(children.optString("fushi"))){
                            String[] arr = children.optString("fushi").split("/");
                            for (int k = 0 ; k < arr.length ; k++){
                                // Six equal slots across the plan block: with gridWidth 120 the
                                // block is 480 wide and each slot is 80, so k = 2 spans x 400 to
                                // 480.
                                canvasUtil.drawText(gridWidth* 2 + gridWidth* 4 * k/6,(i+1)*gridHeight,gridWidth*2+gridWidth*4*(k+1)/6,(i+2)*gridHeight,arr[k],paint);

                            }
                        }
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        if (!"".equals(children.optString("cycle"))){
                            // The pending row shows cycle plus one, so "3" is drawn as 4.
                            canvasUtil.drawText(gridWidth * 7,(i+1)*gridHeight,gridWidth*8,(i+2)*gridHeight,String.valueOf(Integer.valueOf(children.optString("cycle"))+1),paint);
                        }

                    }else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String yuCeStart = children.optString("yuceIssueStart");
                        String yuCeEnd = children.optString("yuceIssueStop");
                        canvasUtil.drawText(0,(i+1)*gridHeight,gridWidth*2,(i+2)*gridHeight,yuCeStart.substring(yuCeStart.length() - 2)+"期 - "+yuCeEnd.substring(yuCeEnd.length() - 2)+"期",paint);

                        String str = children.optString("drownNumber");
                        // Matching runs only when a drawn number is present.
                        if (!"".equals( str)&&!"null".equals(str)){

                            String[] ab = children.optString("fushi").split("/");
                            getNumber(ab,str, paint , canvasUtil , i);

                        }
                        String at = children.optString("status");
                        // Any status other than "0", including empty, is drawn as 中出 in red bold
                        // at size 30.
                        if ("0".equals(at)){
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            canvasUtil.drawText(gridWidth * 6,(i+1)*gridHeight,gridWidth*7,(i+2)*gridHeight,"未中",paint);
                        }else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(gridWidth * 6,(i+1)*gridHeight,gridWidth*7,(i+2)*gridHeight,"中出",paint);
                        }
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setFakeBoldText(false);
                        // Parses and prints cycle again, so "05" is drawn as 5; a non-numeric
                        // value throws after the row's other cells are drawn.
                        canvasUtil.drawText(gridWidth*7,(i+1)*gridHeight,gridWidth*8,(i+2)*gridHeight,String.valueOf(Integer.valueOf(children.optString("cycle"))),paint);
                    }
                    } catch (Exception e) {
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
        // The grid is derived from the measured size as 8 columns by 9 rows.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 8;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int)viewWidth,(int)viewHeight);
    }

    /**
     * Highlights a group whose three digits, in any order, equal the first three drawn numbers.
     * Drawn "6,2,4" sorts to 6,4,2, so group "246" matches and is drawn red and bold at size 30.
     * Non-matching groups are grey at size 25.
     */
    private  void getNumber(String[] ab ,String str, Paint paint , CanvasUtil canvasUtil , int i ){
        String[] drownNumbers = str.split(",");//中出的数字
        Arrays.sort(drownNumbers,new MyComparator());
        for (int ak = 0 ; ak < ab.length ; ak++){
            String[] c = {ab[ak].substring(0,1),ab[ak].substring(1,2),ab[ak].substring(2,3)};
            Arrays.sort(c,new MyComparator());
            // Fewer than three drawn entries, or a group shorter than three characters, throws
            // here, and the row's catch drops the rest of the row.
            if (c[0].equals(drownNumbers[0])&&c[1].equals(drownNumbers[1])&&c[2].equals(drownNumbers[2])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            }else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            canvasUtil.drawText(gridWidth* 2 + gridWidth* 4 * ak/6,(i+1)*gridHeight,gridWidth*2+gridWidth*4*(ak+1)/6,(i+2)*gridHeight,ab[ak],paint);
        }
    }
    public void setDataNotify(EventBusForecastKuaisanBean eventBusForecastBean) {
        listKey = eventBusForecastBean.getListKey();
        object = eventBusForecastBean.getObject();
        // Only 0, 1 and 2 are mapped; other values keep the previous position, while the new data
        // is still stored and redrawn.
        switch (eventBusForecastBean.getPosition()){
            case 0:
                this.position = 1;
                break;
            case 1:
                this.position = 4;
                break;
            case 2:
                this.position = 7;
                break;
        }
        invalidate();
    }

    /**
     * Changes only which key is read from the data already stored, then redraws.
     */
    public void changeExpert(int index){
        switch (index){
            case 0:
                this.position = 1;
                break;
            case 1:
                this.position = 4;
                break;
            case 2:
                this.position = 7;
                break;
        }
        invalidate();
    }
    /**
     * Appends a space after each part, so {"12", "34"} gives "12 34 ".
     */
    private String getNumber(String[] fushi){
        StringBuilder stringBuffer = new StringBuilder();
        for (String aFushi : fushi) {
            stringBuffer.append(aFushi);
            stringBuffer.append(" ");
        }
        return stringBuffer.toString();
    }

    /**
     * 默认按比例计算
     */
    private float getSize(int size){
        //e.e 屏幕宽度为 1080
        int tempSize = screenWidth * size / 1080;;
        // Integer scaling with a floor: screenWidth 720 and size 25 give 16, while screenWidth 300
        // gives 6, so 11 is returned.
        if (tempSize < 10){
            return  11;
        }
        return  tempSize;
    }

    /**
     * Sorts numeric strings in descending numeric order; a non-numeric string throws
     * NumberFormatException.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            if (Integer.valueOf(lhs) < Integer.valueOf(rhs)){
                return 1;
            }else if(Integer.valueOf(lhs) > Integer.valueOf(rhs)){
                return -1;
            }else {
                return 0;
            }
        }
    }
}
