/*
 * Draws a stand-alone table for one expert with six columns: the issue suffix, the drawn number,
 * three danmathree digits, their result, the shamaone value and its result. onMeasure splits the
 * view into a 15 by 9 grid. onDraw uses that grid for the lines, a header row and one data row per
 * JSON entry. setDataNotify or changeExpert chooses which key of the list, and so which array of
 * the JSON object, is shown, then invalidates. Text sizes scale with the display height through
 * getSize.
 */
package com.fentero.lotterytelevision.view.expert.sand;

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
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiSanD;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastSanDDanShaView extends View {

    JSONObject object;
    List<String> strings;
    float widthGrid;
    float heightGrid;
    float viewWidth;
    float viewHeight;
    /**
     * Field initializers run after super(...) and before each constructor body, so mainActivity is
     * already set when the constructors read the display height into screenWidth, the base for
     * getSize.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    int screenWidth;
    int position = 0;
    public ExpertForecastSanDDanShaView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastSanDDanShaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastSanDDanShaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint and CanvasUtil are rebuilt on every draw, so style changes made below never carry
        // over into the next frame.
        Paint paint = new Paint();
        @SuppressLint("DrawAllocation") CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        paint.setColor(Color.parseColor("#86C6C3C3"));
        // Column borders sit at grid units 0, 1, 4, 7, 10, 13 and 15, giving spans of 1, 3, 3, 3,
        // 3 and 2; the right border is pulled in one pixel so it lands inside the view.
        canvas.drawLine(0,0,0,viewHeight,paint);
        canvas.drawLine(widthGrid*4,0,widthGrid*4,viewHeight,paint);
        canvas.drawLine(widthGrid*7,0,widthGrid*7,viewHeight,paint);
        canvas.drawLine(widthGrid*10,0,widthGrid*10,viewHeight,paint);
        canvas.drawLine(widthGrid*13,0,widthGrid*13,viewHeight,paint);
        canvas.drawLine(widthGrid*15-1,0,widthGrid*15-1,viewHeight,paint);
        canvas.drawLine(widthGrid,0,widthGrid,viewHeight,paint);
        canvas.drawLine(0,1,viewWidth,1,paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0,heightGrid*(i),viewWidth,heightGrid*i,paint);
        }
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(25));
        // Headings are drawn before the null check, so an empty grid with headings shows until
        // data arrives.
        canvasUtil.drawText(0,0,widthGrid,heightGrid,"期号",paint);
        canvasUtil.drawText(widthGrid,0,widthGrid*4,heightGrid,"开奖号",paint);
        canvasUtil.drawText(widthGrid*4,0,widthGrid*7,heightGrid,"胆码",paint);
        canvasUtil.drawText(widthGrid*7,0,widthGrid*10,heightGrid,"成绩",paint);
        canvasUtil.drawText(widthGrid*10,0,widthGrid*13,heightGrid,"杀码",paint);
        canvasUtil.drawText(widthGrid*13,0,widthGrid*15,heightGrid,"成绩",paint);

        if (object == null) {
            return;
        }
        try {
            // Anything thrown is caught below and stops the remaining rows, for example a missing
            // key, a string too short for substring, or a non-string issueNumber.
            JSONArray jsonArray = object.getJSONArray(strings.get(position));

            for (int i = 0; i < jsonArray.length(); i++) {
                // Rows run in reverse: row i shows element length-i-1, so the array's last element
                // appears at the top. This local object shadows the field.
                JSONObject object = jsonArray.getJSONObject(jsonArray.length()-i-1);
                // The eighth row shown is the pending issue. It has no drawn number or results,
                // only its issue suffix, a "待开奖..." placeholder, its danmathree digits and its
                // shamaone value.
                if (i == 7) {
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    String str = (String) object.get("issueNumber");
                    paint.setTextSize(getSize(25));
                    // Only the last two characters of issueNumber are shown, so "12345" becomes
                    // "45期".
                    canvasUtil.drawText(0,heightGrid*(i+1),widthGrid,heightGrid*(i+2),str.substring(str.length()-2)+"期",paint);
                    paint.setColor(Color.parseColor("#FFFF0000"));
                    canvasUtil.drawText(widthGrid,heightGrid*(i+1),widthGrid*4,heightGrid*(i+2),"待开奖...",paint);
                    // optString gives the text "null" for a JSON null, so both empty and "null"
                    // are skipped; any other value needs at least three characters for the
                    // substrings.
                    if (!"".equals(object.optString("danmathree")) && !"null".equals(object.optString("danmathree"))) {
                        String danmathree = object.optString("danmathree");
                        String[] str1 = {danmathree.substring(0,1),danmathree.substring(1,2),danmathree.substring(2,3)};
                        for (int j = 0; j < str1.length; j++) {
                            // Each digit gets one fifth of the three-unit column, starting one
                            // fifth in; with widthGrid 60 the column spans 240–420 and the digits
                            // sit at 276–312, 312–348 and 348–384.
                            canvasUtil.drawText(widthGrid*4+widthGrid*3/5+widthGrid*3*j/5,heightGrid*(i+1),widthGrid*4+widthGrid*3/5+widthGrid*3*(j+1)/5,heightGrid*(i+2),str1[j],paint);
                        }
                    }
                    // This text is drawn with the paint still in the highlight colour set for the
                    // placeholder.
                    canvasUtil.drawText(widthGrid*10,heightGrid*(i+1),widthGrid*13,heightGrid*(i+2),object.optString("shamaone"),paint);
                } else {
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    String str = object.optString("issueNumber");
                    canvasUtil.drawText(0,heightGrid*(i+1),widthGrid,heightGrid*(i+2),str.substring(str.length()-2)+"期",paint);
                    String number = object.optString("drownNumber");
                    if (!"".equals(number) && !"null".equals(number)) {
                        // getNumber drops the empty pieces from split(""), so "123" becomes "1 2 3
                        // ".
                        String[] str1 = number.split("");
                        canvasUtil.drawText(widthGrid,heightGrid*(i+1),widthGrid*4,heightGrid*(i+2),getNumber(str1),paint);
                    }
                    String str1;
                    // Only the exact text "0" counts as a miss; any other value, including an
                    // absent field, is drawn as a larger, bold, highlighted hit.
                    if ("0".equals(object.optString("danthreeStatus"))) {
                        str1 = "未中";
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                    } else {
                        str1 = "中出";
                        paint.setColor(Color.parseColor("#FFFF0000"));
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                    }
                    canvasUtil.drawText(widthGrid*7,heightGrid*(i+1),widthGrid*10,heightGrid*(i+2),str1,paint);
                    if (!"".equals(object.optString("danmathree")) && !"null".equals(object.optString("danmathree"))) {
                        // Each danmathree digit is styled by whether it occurs in the drawn
                        // number.
                        getNumber(object.optString("danmathree"),number,paint,canvasUtil,i);
                    }
                    String str2;
                    if ("0".equals(object.optString("shaoneStatus"))) {
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                        str2 = "未中";
                    } else {
                        paint.setColor(Color.parseColor("#FFFF0000"));
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                        str2 = "中出";
                    }
                    canvasUtil.drawText(widthGrid*13,heightGrid*(i+1),viewWidth,heightGrid*(i+2),str2,paint);
                    // The shamaone value keeps the style chosen for shaoneStatus, so it is
                    // highlighted exactly when that result is.
                    canvasUtil.drawText(widthGrid*10,heightGrid*(i+1),widthGrid*13,heightGrid*(i+2),object.optString("shamaone"),paint);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Fifteen column units across and nine row units down, with one header row followed by the
        // data rows.
        widthGrid = viewWidth/15;
        heightGrid = viewHeight/9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    public void setDataNotify(EventBusForecastFuCaiSanD event) {
        strings = event.getListKey();
        object = event.getObject();

        // Tabs 0, 1 and 2 map to key indexes 0, 2 and 4; any other tab keeps the previous
        // position.
        switch (event.getPosition()) {
            case 0:
                position = 0;
                break;
            case 1:
                position = 2;
                break;
            case 2:
                position = 4;
                break;

        }
        invalidate();
    }

    /**
     * Uses the same tab-to-index mapping as setDataNotify but keeps the stored data.
     */
    public void changeExpert(int tab) {
        switch (tab) {
            case 0:
                position = 0;
                break;
            case 1:
                position = 2;
                break;
            case 2:
                position = 4;
                break;

        }
        invalidate();
    }

    private String getNumber(String[] number) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < number.length; i++) {
            if (!"".equals(number[i])) {
                stringBuilder.append(number[i]).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    private void getNumber(String number,String number1,Paint paint, CanvasUtil canvasUtil,int i) {
        // number needs at least three characters or substring throws, and the caller's catch
        // absorbs that.
        String[] str = {number.substring(0,1),number.substring(1,2),number.substring(2,3)};
        for (int j = 0; j < str.length; j++) {
            if (!"".equals(str[j])) {
                // A digit is highlighted if it appears anywhere in the drawn number; for example,
                // danmathree "358" against "123" highlights only the 3, and an empty drawn number
                // highlights none.
                if (number1.contains(str[j])) {
                    paint.setColor(Color.parseColor("#FFFF0000"));
                    paint.setTextSize(getSize(30));
                    paint.setFakeBoldText(true);
                } else {
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    paint.setTextSize(getSize(25));
                    paint.setFakeBoldText(false);
                }
                canvasUtil.drawText(widthGrid*4+widthGrid*3/5+widthGrid*3*j/5,heightGrid*(i+1),widthGrid*4+widthGrid*3/5+widthGrid*3*(j+1)/5,heightGrid*(i+2),str[j],paint);
            }
        }
    }
    private float getSize(int i) {
        // Scales a size given for 1080 pixels to screenWidth using integer arithmetic, with a
        // floor of 11: 720 * 25 / 1080 = 16, while 400 * 25 / 1080 = 9 is below 10 and so returns
        // 11.
        if (screenWidth*i/1080 < 10) {
            return 11;
        }
        return screenWidth*i/1080;
    }
}
