/*
 * Draws a miss-statistics table for one selected key. Each row of the JSON array stored under
 * keyMiss.get(position) fills four columns: the group number, the current miss, the maximum miss,
 * and the current miss divided by that row's own cycle. The base class supplies the grid, the
 * title row and the paint. setDataNotify stores the data and the index and requests a redraw,
 * after which drawContent reads them.
 */
package com.fentero.lotterytelevision.view.expert.missview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.fentero.lotterytelevision.util.NumberUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertKuaiSanGaopinMissView extends BaseExpertMissView {
    String name = "";
    List<String> keyMiss;
    List<String> cycleMiss;
    int position;
    JSONObject jsonObject;
    public ExpertKuaiSanGaopinMissView(Context context) {
        super(context);
    }

    @Override
    public void proportion() {
        // Ten columns fill the width less 40 and six rows fill the height less 24; verticalLine()
        // groups the ten columns into spans of 4, 2, 2 and 2.
        gridWidth = (viewWidth - 40)/10;
        gridHeight = (viewHeight -24)/6;
    }

    @Override
    public int[] verticalLine() {
        return new int[]{0, 4, 6, 8, 10};
    }

    @Override
    public boolean transverseLine() {
        return true;
    }

    @Override
    public int nameBackBitmap() {
        return 0;
    }

    @Override
    public String[] drawTitle() {
        String str[] = {name, "当前遗漏", "历史最大", "当前价值"};
        return str;
    }

    @Override
    public String missName() {
        return "";
    }

    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        paint.setTextSize(getSize(30));
        // Until setDataNotify supplies data, only the base content is drawn.
        if (jsonObject == null) {
            return;
        }
        // Any failure stops the loop and leaves the remaining rows undrawn, for example a missing
        // key or a currentMiss or cycle that Float.valueOf cannot parse.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray(keyMiss.get(position));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                paint.setColor(Color.parseColor("#FFCCCACA"));
                // Row i spans 12 + gridHeight*(i+1) to 12 + gridHeight*(i+2), so data starts one
                // row down; 12 is half the 24 reserved in proportion().
                canvasUtil.drawText(verticalOffset, 12 + gridHeight * (i + 1), gridWidth * 4 + verticalOffset, gridHeight * (i + 2) + 12, object.optString("groupNumber"), paint);
                canvasUtil.drawText(gridWidth * 4 + verticalOffset, 12 + gridHeight * (i + 1), gridWidth * 6 + verticalOffset, gridHeight * (i + 2) + 12, object.optString("currentMiss"), paint);
                canvasUtil.drawText(gridWidth * 6 + verticalOffset, 12 + gridHeight * (i + 1), gridWidth * 8 + verticalOffset, gridHeight * (i + 2) + 12, object.optString("maxMiss"), paint);
                // The value is currentMiss divided by the same row's cycle, e.g. 6 / 4 = 1.5,
                // passed to NumberUtil.keepPrecision with 2; a zero cycle gives Infinity or NaN
                // through float division instead of an exception.
                canvasUtil.drawText(gridWidth * 8 + verticalOffset, 12 + gridHeight * (i + 1), gridWidth * 10 + verticalOffset, gridHeight * (i + 2) + 12, NumberUtil.keepPrecision(String.valueOf(Float.valueOf(object.optString("currentMiss")) / Float.valueOf(object.optString("cycle"))), 2), paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setDataNotify(JSONObject  jsonObject,List<String> keyMiss,List<String> cycleMiss,int position,String name) {
        this.jsonObject = jsonObject;
        this.keyMiss = keyMiss;
        this.cycleMiss = cycleMiss;
        this.position = position;
        this.name = name;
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

}
