/*
 * Draws a fixed table of forecast periods with eight columns and nine rows: a header row, then one
 * row per JSON plan entry showing its issue range, plan numbers, result and cycle. Data arrives
 * through setDataNotify, which stores the JSON object and key list and picks which key to show;
 * changeExpert only changes that key index, and both trigger a repaint. onMeasure must run before
 * onDraw so the grid sizes are set, and onDraw reads the shared object, listKey and position
 * fields to build each row.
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任选二预测slot的view
 */

public class ExpertForecastRenXuanErTweView extends View {

    /**
     * Cell size is set in onMeasure; columns 0–2 hold the issue range, 2–6 the plan numbers, 6–7
     * the result and 7–8 the cycle.
     */
    float gridWidth,gridHeight;
    float viewWidth,viewHeight;
    /**
     * Holds the display height read from HomePageActivity; getSize scales every data-row font
     * against it.
     */
    int screenWidth;
    /**
     * Index into listKey that chooses which array of object is drawn; the expert mappings below
     * only ever set 3, 7 or 11.
     */
    int position = 0;
    JSONObject object;
    List<String> listKey;
    /**
     * Looked up when the view is created, so HomePageActivity must already be registered in
     * ActivityManager before this view is inflated, because the constructors dereference it.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);


    public ExpertForecastRenXuanErTweView( Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public ExpertForecastRenXuanErTweView( Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenXuanErTweView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);


        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

        paint.setColor(Color.parseColor("#86C6C3C3"));
        //竖线
        canvas.drawLine(0,0,0,viewHeight,paint);
        canvas.drawLine(gridWidth*2,0,gridWidth*2,viewHeight,paint);
        canvas.drawLine(gridWidth*6,0,gridWidth*6,viewHeight,paint);
        canvas.drawLine(gridWidth*7,0,gridWidth*7,viewHeight,paint);
        // The right border sits one pixel inside the view so it is not drawn on the edge at
        // gridWidth*8.
        canvas.drawLine(gridWidth*8-1,0,gridWidth*8-1,viewHeight,paint);
        //横线
        canvas.drawLine(0,1,viewWidth,1,paint);
        for (int i = 0; i <11; i++) {
            canvas.drawLine(0,gridHeight*i,viewWidth,gridHeight*i,paint);
        }


        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(25);
        canvasUtil.drawText(0,0,gridWidth*2,gridHeight,"周期期号",paint);
        canvasUtil.drawText(gridWidth*2,0,gridWidth*6,gridHeight,"任选二周期计划",paint);
        canvasUtil.drawText(gridWidth*6,0,gridWidth*7,gridHeight,"成绩",paint);
        canvasUtil.drawText(gridWidth*7,0,gridWidth*8,gridHeight,"周期",paint);

        if (object != null){
            try {
                // A missing key or an out-of-range index throws and is caught below, so only the
                // grid and header are drawn.
                JSONArray listYuce = object.getJSONArray(listKey.get(position));

                for (int i = 0; i < listYuce.length(); i++) {
                    // Walks the array from its last element backwards, so row i shows entry
                    // length-1-i; with 8 entries, index 0 lands on i == 7, the bottom row.
                    JSONObject jsonObject = listYuce.getJSONObject(listYuce.length()-i-1);

                    // The eighth data row is the plan still running: it shows "计划中" instead of a
                    // hit or miss, and its cycle is one higher than the stored value.
                    if (i == 7){
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String start = jsonObject.optString("yuceIssueStart");
                        String stop = jsonObject.optString("yuceIssueStop");
                        paint.setTextSize(getSize(25));
                        // Keeps the last two characters of each issue number, e.g. start "1023"
                        // and stop "1025" give "23期 - 25期"; a string shorter than two characters
                        // throws and ends the rest of the drawing.
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth * 2, gridHeight * (i + 2), start.substring(start.length() - 2) + "期 - " + stop.substring(stop.length() - 2) + "期", paint);

                        paint.setColor(Color.RED);
                        // Plan numbers are drawn only when fushi has a value; optString gives ""
                        // for a missing key, and the text "null" covers a JSON null.
                        if (jsonObject.optString("fushi") == null || "".equals(jsonObject.optString("fushi")) || "null".equals(jsonObject.optString("fushi"))) {

                        } else {
                            canvasUtil.drawText(gridWidth * 2, gridHeight * (i + 1), gridWidth * 6, gridHeight * (i + 2), getNumber(jsonObject.optString("fushi").split(",")), paint);
                        }

                        canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), "计划中", paint);

                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        // The cycle is parsed and incremented, e.g. "2" is shown as "3"; a
                        // non-numeric value throws into the catch.
                        canvasUtil.drawText(gridWidth * 7, gridHeight * (i + 1), gridWidth * 8, gridHeight * (i + 2), Integer.valueOf(jsonObject.optString("cycle")) + 1 + "", paint);
                    }else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String start = jsonObject.optString("yuceIssueStart");
                        String stop = jsonObject.optString("yuceIssueStop");
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth * 2, gridHeight * (i + 2), start.substring(start.length() - 2) + "期 - " + stop.substring(stop.length() - 2) + "期", paint);

                        // Status "0" is a miss, drawn in plain grey; any other value counts as a
                        // hit, drawn larger, bold and red.
                        if ("0".equals(jsonObject.optString("status"))) {
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);

                            canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), "未中", paint);
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), "中出", paint);
                        }

                        // Drawn after the status branch, so the plan numbers reuse its paint: red,
                        // bold and size 30 for a hit, grey and size 25 for a miss.
                        if (!"".equals(jsonObject.optString("fushi")) && !"null".equals(jsonObject.optString("fushi"))) {
                            canvasUtil.drawText(gridWidth * 2, gridHeight * (i + 1), gridWidth * 6, gridHeight * (i + 2), getNumber(jsonObject.optString("fushi").split(",")), paint);
                        }

                        // Resets size and bold so the cycle cell and the next row start from plain
                        // grey text.
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                        canvasUtil.drawText(gridWidth * 7, gridHeight * (i + 1), gridWidth * 8, gridHeight * (i + 2), Integer.valueOf(jsonObject.optString("cycle"))+"", paint);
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
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // One header row plus eight plan rows, matching the highest data index i == 7, which is
        // drawn on row 8.
        gridWidth = viewWidth / 8;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int)viewHeight);
    }

    /**
     * Replaces both the JSON data and the key list, then maps the bean's expert position to a key
     * index; a position outside 0–2 keeps the previous index.
     */
    public void setDataNotify(EventBusForecastTwelveBean bean){
        listKey = bean.getListKey();
        object = bean.getObject();
        int pos = bean.getPosition();

        switch (pos){
            case 0:
                position = 3;
                break;
            case 1:
                position = 7;
                break;
            case 2:
                position = 11;
                break;
        }

        invalidate();
    }

    /**
     * Uses the same mapping as setDataNotify but keeps the current data, so it only switches which
     * key's array is drawn.
     */
    public void changeExpert(int pos){
        switch (pos){
            case 0:
                position = 3;
                break;
            case 1:
                position = 7;
                break;
            case 2:
                position = 11;
                break;
        }
        invalidate();
    }

    /**
     * Formats plan numbers as two-digit fields, each followed by a space, e.g. {"3","11"} gives
     * "03 11 "; each entry must parse as an integer, or a NumberFormatException ends the row
     * drawing.
     */
    private String getNumber(String[] ss){
        StringBuilder sb = new StringBuilder();
        int length = ss.length;
        if (length > 4){
            length = 3;
        }

        for (int i = 0; i < length ; i++) {

                int numI = Integer.valueOf(ss[i]);

                    if (numI < 10){
                        sb.append("0");
                        sb.append(ss[i]);
                        sb.append(" ");
                    }else {
                        sb.append(ss[i]);
                        sb.append(" ");
                    }
        }



        return sb.toString();
    }

    /**
     * Scales a size given for a 1080-pixel display in integer arithmetic, e.g. 720 × 25 / 1080 =
     * 16; results below 10 become 11, so 400 × 25 / 1080 = 9 returns 11.
     */
    private float getSize(int size){
        if (screenWidth * size / 1080 < 10){
            return 11;
        }else {
            return screenWidth * size / 1080;
        }
    }
}
