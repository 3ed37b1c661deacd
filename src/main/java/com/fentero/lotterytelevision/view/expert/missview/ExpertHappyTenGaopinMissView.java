/*
 * Draws a four-column table of grouped numbers, current miss, historical maximum miss, and current
 * miss divided by cycle, taken from the JSON array chosen by keyMiss.get(position). setDataNotify
 * replaces the data and invalidates, so the base onDraw lays out the grid and headers again and
 * then calls drawContent for the rows. Numbers are zero-padded to two digits. With no bitmap and
 * an empty name, the grid has 20 px side margins.
 */
package com.fentero.lotterytelevision.view.expert.missview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.NumberUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：高频遗漏
 */

public class ExpertHappyTenGaopinMissView extends BaseExpertMissView {
    /**
     * While null, drawContent returns right away and only the grid and headers show.
     */
    JSONObject jsonObject;
    List<String> keyMiss;
    List<String> cycleMiss;
    int position;
    String name ="";
    public ExpertHappyTenGaopinMissView(Context context) {
        super(context);
    }

    /**
     * Ten columns over viewWidth minus 40 and six rows over viewHeight minus 24; viewHeight 324
     * gives gridHeight 50.
     */
    @Override
    public void proportion() {
        //上下各12
        gridWidth=(viewWidth-40)/10f;
        gridHeight=(viewHeight-24)/6f;
    }

    @Override
    public String missName() {
        return "";
    }

    @Override
    public boolean transverseLine() {
        return true;
    }

    @Override
    public int[] verticalLine() {
        // Four cells between boundaries 0-4, 4-6, 6-8 and 8-10, matching the four titles.
        int[] strings=new int[]{0,4,6,8,10};
        return strings;
    }

    @Override
    public String[] drawTitle() {
        return new String[]{name,"当前遗漏","历史最大","当前价值"};
    }

    @Override
    public int nameBackBitmap() {
        return 0;
    }
    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        paint.setTextSize(getSize(30));
        if (jsonObject==null){return;}
        try {
            // Exceptions from the key lookup, the list index, or number parsing are caught below,
            // leaving any rows already drawn and skipping the rest.
            JSONArray jsonArray=jsonObject.getJSONArray(keyMiss.get(position));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object=jsonArray.getJSONObject(i);
                paint.setColor(Color.parseColor("#FFCCCACA"));
                // Row i sits in the band from 12 + gridHeight*(1+i) to 12 + gridHeight*(2+i), just
                // under the header row.
                canvasUtil.drawText(verticalOffset,12+gridHeight*(1+i),gridWidth*4+verticalOffset,12+gridHeight*(2+i),getNumber(object.optString("groupNumber").split(",")),paint);
                canvasUtil.drawText(gridWidth*4+verticalOffset,12+gridHeight*(1+i),gridWidth*6+verticalOffset,12+gridHeight*(2+i),object.optString("currentMiss"),paint);
                canvasUtil.drawText(gridWidth*6+verticalOffset,12+gridHeight*(1+i),gridWidth*8+verticalOffset,12+gridHeight*(2+i),object.optString("maxMiss"),paint);
                // Fourth cell shows currentMiss divided by cycle through NumberUtil.keepPrecision
                // with 2; for example, 9 / 6 gives 1.5.
                canvasUtil.drawText(gridWidth*8+verticalOffset,12+gridHeight*(1+i),gridWidth*10+verticalOffset,12+gridHeight*(2+i),NumberUtil.keepPrecision(String.valueOf(Float.valueOf(object.optString("currentMiss"))/Float.valueOf(object.optString("cycle"))),2),paint);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces all display data at once and triggers a redraw.
     */
    public void setDataNotify(JSONObject jsonObject,List<String> keyMiss,List<String> cycleMiss,int position,String name){
        this.jsonObject =jsonObject;
        this.keyMiss=keyMiss;
        this.cycleMiss=cycleMiss;
        this.position=position;
        this.name=name;
        invalidate();
    }
    /**
     * Splits on commas, skips empty parts, and pads values up to 9 with a leading zero: "5,12"
     * becomes "05 12 ".
     */
    private String getNumber(String[] sourceNumber){
        StringBuilder builder=new StringBuilder();
        for (String s:sourceNumber) {
            if (!"".equals(s)){
                // Integer.valueOf throws on a non-numeric part, which drawContent's catch absorbs.
                if (Integer.valueOf(s)>9){
                    builder.append(s);
                    builder.append(" ");
                }else {
                    builder.append("0");
                    builder.append(s);
                    builder.append(" ");
                }
            }
        }
        return  builder.toString();
    }
}
