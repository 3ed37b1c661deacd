/*
 * Draws the same 8-column, 9-row prediction table for the 任三四码 play, but lays the predicted
 * numbers out one per half-cell and colours each number separately. setDataNotify and changeExpert
 * choose the listKey entry at 1, 5 or 9 and invalidate. onDraw reverses the chosen JSON array into
 * rows and treats the bottom data row as the running plan. For finished rows, it highlights each
 * predicted number that appears in that row's drownNumber list, through the five-argument
 * getNumber. Cell sizes come from onMeasure and text sizes from the display height read in the
 * constructors.
 */
package com.fentero.lotterytelevision.view.expert.happy;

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
import com.fentero.lotterytelevision.bean.EventBusForecastHappyBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//快乐十分任三四码专家预测矩阵
public class ExpertForecastHappyRenSanSiMaView extends View {
    //view宽高
    float viewWidth;
    /**
     * Filled by onMeasure; until then every grid coordinate is zero.
     */
    float viewHeight;
    //grid宽高
    float gridWidth;
    /**
     * Computed as viewWidth/8 and viewHeight/9: 8 columns, and 9 rows of which row 0 is the
     * header.
     */
    float gridHeight;
    //map的key集合
    List<String> listKey ;
    //存储数据
    JSONObject object ;
    //当前专家数据在listKey中的下标
    int position = 1 ;
    //主页面activity
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    //屏幕高度
    int screenWidth ;

    /**
     * Relies on mainActivity, which the field initializer has already fetched from
     * ActivityManager, to read the display height used by getSize.
     */
    public ExpertForecastHappyRenSanSiMaView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastHappyRenSanSiMaView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastHappyRenSanSiMaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画笔
        Paint paint = new Paint();
        CanvasUtil util = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //设置颜色
        paint.setColor(Color.parseColor("#86C6C3C3"));
        //画GRID数据
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        // Borders at 2, 6 and 7 grid widths split each row into period range, numbers, result and
        // cycle.
        canvas.drawLine(gridWidth*2, 0, gridWidth*2, viewHeight, paint);
        canvas.drawLine(gridWidth*6, 0, gridWidth*6, viewHeight, paint);
        canvas.drawLine(gridWidth*7, 0, gridWidth*7, viewHeight, paint);
        //画右边最后一条竖直的线
        canvas.drawLine(gridWidth*8-1, 0, gridWidth*8-1, viewHeight, paint);
        //画最上面一条线
        canvas.drawLine(0, 1, viewWidth, 1, paint);
        //水平的线
        for (int i = 0; i < 11; i++){
            canvas.drawLine(0, gridHeight*i, viewWidth, gridHeight*i, paint);
        }
        //显示文字
        paint.setColor(Color.parseColor("#FFD29C2D"));
        // The header text size is a raw 25 pixels, not scaled by getSize like the data rows.
        paint.setTextSize(25);
        util.drawText(0,0, gridWidth*2, gridHeight,"周期期号", paint);
        util.drawText(gridWidth*2,0, gridWidth*6, gridHeight,"任三四码周期计划", paint);
        util.drawText(gridWidth*6,0, gridWidth*7, gridHeight,"成绩", paint);
        util.drawText(gridWidth*7,0, gridWidth*8, gridHeight,"周期", paint);
        // Rows are drawn only once setDataNotify has stored data. An exception from any row
        // (missing key, short issue number, non-numeric cycle or number) stops the rest of the
        // table.
        if (object != null){
            try{
                JSONArray array = object.getJSONArray(listKey.get(position));
                for (int j = 0 ; j < array.length() ; j++){
                    paint.setFakeBoldText(false);
                    //目的就是要让数据倒排
                    JSONObject object1 = array.getJSONObject(array.length()-j-1);
                    // j=7 is the last of the eight data rows and is shown as the plan still
                    // running: no status or drawn-number check, "计划中" in the result column, and
                    // the cycle plus one.
                    if (j==7){
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        //预测开始期号
                        String yuceIssueStart = object1.optString("yuceIssueStart");
                        //预测结束期号
                        String yuceIssueStop = object1.optString("yuceIssueStop");
                        paint.setTextSize(getSize(25));
                        // Keeps the last two characters of each issue number for the "xx期 - yy期"
                        // label.
                        util.drawText(0,gridHeight*(j+1),gridWidth*2,gridHeight*(j+2),yuceIssueStart.substring(yuceIssueStart.length() - 2)+"期 - "+yuceIssueStop.substring(yuceIssueStop.length() - 2)+"期", paint);
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        String danma = object1.optString("fushi");
                        // optString yields "" for a missing key and "null" for a JSON null, so
                        // either one leaves the cell blank.
                        if (danma != null && !"".equals(danma) && !"null".equals(danma)) {
                            String[] split = danma.split(",");
                            for (int i = 0; i < split.length; i++) {
                                // Number i gets a half-cell from 3 + i/2 to 3 + (i+1)/2 grid
                                // widths, so four numbers fill 3 to 5 grid widths inside the
                                // 2-to-6 numbers column. With gridWidth 100, number 1 spans x=350
                                // to 400.
                                util.drawText(gridWidth * 3 + gridWidth * i / 2, gridHeight * (j + 1), gridWidth * 3 + gridWidth * (i + 1) / 2, gridHeight * (j + 2),
                                        Integer.valueOf(split[i]) < 10 ? "0" + split[i] : split[i], paint);
                            }
                        }
                        // Still drawn with the red paint set for the numbers.
                        util.drawText(gridWidth*6,gridHeight*(j+1), gridWidth*7, gridHeight*(j+2), "计划中",paint);
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        util.drawText(gridWidth*7,gridHeight*(j+1), gridWidth*8, gridHeight*(j+2), String.valueOf(Integer.valueOf(object1.optString("cycle"))+1),paint);
                    }else{
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        //预测开始期号
                        String yuceIssueStart = object1.optString("yuceIssueStart");
                        //预测结束期号
                        String yuceIssueStop = object1.optString("yuceIssueStop");
                        util.drawText(0,gridHeight*(j+1),gridWidth*2,gridHeight*(j+2),yuceIssueStart.substring(yuceIssueStart.length() - 2)+"期 - "+yuceIssueStop.substring(yuceIssueStop.length() - 2)+"期", paint);
                        String text = "";
                        // Status "0" is a miss shown in grey; anything else is a hit in bold red.
                        // Unlike in the plan row, the numbers below choose their own colours.
                        if ("0".equals(object1.optString("status"))){
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            text = "未中";
                        }else{
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            text = "中出";
                        }
                        util.drawText(gridWidth*6,gridHeight*(j+1), gridWidth*7, gridHeight*(j+2), text,paint);
                        String drownNumber = object1.optString("drownNumber");
                        // Numbers are drawn only when fushi has content and drownNumber is not a
                        // JSON null; an empty drownNumber still draws them, all in grey.
                        if (!"null".equals(object1.optString("drownNumber")) && !"null".equals(object1.optString("fushi")) && !"".equals(object1.optString("fushi"))){
                            getNumber(object1.optString("fushi").split(","),drownNumber,paint,util,j);
                        }
                        // Restores grey because getNumber leaves the paint in whatever style its
                        // last number used.
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        // Past rows show the stored cycle value unchanged.
                        util.drawText(gridWidth*7,gridHeight*(j+1), gridWidth*8, gridHeight*(j+2), String.valueOf(Integer.valueOf(object1.optString("cycle"))),paint);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Keeps the parent-measured size; for example, 800×450 gives 100×50 cells.
        gridWidth = viewWidth/8;
        gridHeight = viewHeight/9;
        setMeasuredDimension((int) viewWidth,(int)viewHeight);
    }
    public void setDataNotify(EventBusForecastHappyBean tag){
        listKey = tag.getListKey();
        object = tag.getObject();
        // Tab index 0/1/2 selects listKey entries 1, 5 and 9; any other index keeps the previous
        // position.
        switch (tag.getPosition()){
            case 0:
                position = 1 ;
                break;
            case 1:
                position = 5 ;
                break;
            case 2:
                position = 9 ;
                break;
        }
        invalidate();
    }
    private float getSize(int size) {
        // Int arithmetic on the display height stored in screenWidth: size 30 at height 720 gives
        // 30*720/1080 = 20. Anything under 10 becomes 11.
        float fontSize =size*screenWidth/1080; // 字体大小
        if (fontSize < 10)
            fontSize = 11;
        return fontSize;
    }
    /**
     * Switches expert over the data already stored, using the same mapping as setDataNotify.
     */
    public void changeExpert(int position) {
        switch (position){
            case 0:
                this.position = 1 ;
                break;
            case 1:
                this.position = 5 ;
                break;
            case 2:
                this.position = 9 ;
                break;
        }
        invalidate();
    }
    /**
     * Zero-pads single-digit numbers and joins them with trailing spaces, so ["5","17"] gives "05
     * 17 ".
     */
    private String getNumber(String[] split) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String aSplit : split) {
            if (Integer.valueOf(aSplit) < 10){
                stringBuilder.append("0");
                stringBuilder.append(aSplit);
                stringBuilder.append(" ");
            }else{
                stringBuilder.append(aSplit);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }
    private void getNumber(String[] split, String drownNumber, Paint paint, CanvasUtil util, int j) {
        // Matching is by exact string, so a predicted "5" is highlighted only if drownNumber
        // contains "5", not "05".
        List<String> haveDrownNumber = Arrays.asList(drownNumber.split(","));
        //遍历这组号码，已开出的号码高亮显示
        for (int i = 0; i < split.length; i++) {
            // Numbers that were drawn are shown larger in bold red; the others are smaller and
            // grey.
            if (haveDrownNumber.contains(split[i])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            }else{
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            String number = Integer.valueOf(split[i]) < 10 ? "0" + split[i] : split[i];
            // Uses the same half-cell layout as the plan row, placing number i between 3 + i/2 and
            // 3 + (i+1)/2 grid widths.
            util.drawText(gridWidth * 3 + gridWidth * i / 2, gridHeight * (j + 1), gridWidth * 3 + gridWidth * (i + 1) / 2, gridHeight * (j + 2),number , paint);
        }
    }
}
