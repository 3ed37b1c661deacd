/*
 * Draws a table of forecast plans: a green header row and up to eight data rows read from a JSON
 * array, each row showing the issue range, the forecast numbers, the hit result and the cycle
 * count. setDataNotify stores the key list and the JSON object and calls invalidate. onMeasure
 * splits the measured size into an 8-column by 9-row grid. onDraw reads the array found under the
 * key at index position, back to front, and places text into the grid cells through CanvasUtil,
 * with text sizes scaled by getSize.
 */
package com.fentero.lotterytelevision.view.expert.half.eleven;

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

/**
 * 任三四码 11选5
 */
public class ExpertForecastRenSanSiMaEleView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth, gridHeight;
    List<String> listKey;
    JSONObject object;
    /**
     * Index into listKey that picks which array in object this view shows. With 2 here, listKey
     * needs at least three keys; otherwise the lookup throws, the catch in onDraw ends drawing,
     * and only the grid and header are shown.
     */
    int position = 2;
    /**
     * Looked up when the instance is created. The first two constructors call methods on it, so
     * ActivityManager must return a HomePageActivity by the time this view is built.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Filled from the default display's height, not its width; getSize uses it as the base for
     * scaling every text size.
     */
    int screenWidth;

    public ExpertForecastRenSanSiMaEleView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenSanSiMaEleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * This constructor leaves screenWidth at 0, so getSize returns 11 for every requested size.
     */
    public ExpertForecastRenSanSiMaEleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        paint.setColor(Color.parseColor("#FF006633"));
        // Fills only the top gridHeight strip, the header row, with the dark green background.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        paint.setColor(Color.parseColor("#86C6C3C3"));
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        // Vertical dividers at columns 2, 6, 7 and 8 make four cells per row: issue range (0–2),
        // forecast numbers (2–6), result (6–7) and cycle (7–8).
        canvas.drawLine(gridWidth * 2, 0, gridWidth * 2, viewHeight, paint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, paint);
        canvas.drawLine(gridWidth * 7, 0, gridWidth * 7, viewHeight, paint);
        canvas.drawLine(gridWidth * 8, 0, gridWidth * 8, viewHeight, paint);
        canvas.drawLine(0, 0, viewWidth, 0, paint);

        // Draws eleven lines, but with nine rows the line for i = 9 sits on the bottom edge and
        // the one for i = 10 falls below it.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }

        paint.setColor(Color.parseColor("#FFFF7612"));
        paint.setTextSize(getSize(25));
        canvasUtil.drawText(0, 0, gridWidth * 2, gridHeight, "周期期号", paint);
        canvasUtil.drawText(gridWidth * 2, 0, gridWidth * 6, gridHeight, "任三四码周期计划", paint);
        canvasUtil.drawText(gridWidth * 6, 0, gridWidth * 7, gridHeight, "成绩", paint);
        canvasUtil.drawText(gridWidth * 7, 0, gridWidth * 8, gridHeight, "周期", paint);

        //-----------画value-----------------
        if (object != null) {
            try {
                // getJSONArray throws when the key is missing or does not hold an array; the catch
                // then leaves only the grid and header drawn.
                JSONArray jsonArray = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Bold is reset for each row because the previous row's hit styling may have
                    // left it on.
                    paint.setFakeBoldText(false);
                    // Reads the array back to front, so with eight entries i = 0 takes the last
                    // entry and i = 7 takes the first. Row i spans (i + 1) to (i + 2) grid
                    // heights, so i = 0..7 fill the eight rows under the header.
                    JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - i - 1);
                    // The eighth data row is drawn as the plan still running: red numbers with no
                    // hit check, the label 计划中, and the cycle count plus one.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#020202"));
                        String startExpert = jsonObject.optString("yuceIssueStart");
                        String endExpert = jsonObject.optString("yuceIssueStop");
                        paint.setTextSize(getSize(25));
                        // Keeps the last two characters of each issue string, so issues ending in
                        // 05 and 07 give "05期 - 07期". A string shorter than two characters throws,
                        // and the catch skips all remaining rows.
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth * 2, gridHeight * (i + 2), startExpert.substring(startExpert.length() - 2) + "期 - " + endExpert.substring(endExpert.length() - 2) + "期", paint);
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        String fushiCode = jsonObject.optString("fushi");
                        if (null != fushiCode && !"".equals(fushiCode) && !"null".equals(fushiCode)) {
                            String[] ss = fushiCode.split(",");
                            for (int j = 0; j < ss.length; j++) {
                                // Each number gets a slot gridWidth*4/6 wide, starting one slot
                                // after column 2. With gridWidth 120 the slot is 80 wide, so
                                // numbers land at 320–400, 400–480 and so on, and four numbers end
                                // at 640, one slot short of column 6. Values below 10 get a
                                // leading zero (3 becomes 03), and a non-numeric entry throws.
                                canvasUtil.drawText(gridWidth * 2 + gridWidth * 4 / 6 + gridWidth * 4 / 6 * j,
                                        (i + 1) * gridHeight, gridWidth * 2 + gridWidth * 4 / 6 + gridWidth * 4 / 6 * (j + 1), (i + 2) * gridHeight,
                                        Integer.valueOf(ss[j]) < 10 ? "0" + ss[j] : ss[j], paint);
                            }
                        }
                        paint.setTextSize(getSize(22));
                        canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7, gridHeight * (i + 2), "计划中", paint);
                        paint.setColor(Color.parseColor("#020202"));
                        paint.setTextSize(getSize(25));
                        // The running row shows the stored cycle plus one; finished rows show it
                        // unchanged.
                        canvasUtil.drawText(gridWidth * 7, (i + 1) * gridHeight, gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(jsonObject.optString("cycle")) + 1), paint);
                    } else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#020202"));
                        String startExpert = jsonObject.optString("yuceIssueStart");
                        String endExpert = jsonObject.optString("yuceIssueStop");
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth * 2, gridHeight * (i + 2), startExpert.substring(startExpert.length() - 2) + "期 - " + endExpert.substring(endExpert.length() - 2) + "期", paint);
                        // Status "0" is drawn in black as a miss. Any other value, including the
                        // empty string optString gives for a missing key, is drawn red, bold and
                        // larger as a hit.
                        if ("0".equals(jsonObject.optString("status"))) {
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7, gridHeight * (i + 2), "未中", paint);
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7, gridHeight * (i + 2), "中出", paint);
                        }
                        String drownNumber = jsonObject.optString("drownNumber");
                        // The numbers cell is filled only when neither drownNumber nor fushi is
                        // the text "null" and fushi is not empty; otherwise it stays blank.
                        if (!"null".equals(jsonObject.optString("drownNumber")) && !"null".equals(jsonObject.optString("fushi")) && !"".equals(jsonObject.optString("fushi"))) {
                            String[] kk = jsonObject.optString("fushi").split(",");
                            getNumber(kk, drownNumber, paint, canvasUtil, i);
                        }
                        // Restores black and the normal size after getNumber, which leaves the
                        // paint styled like its last number. Bold is reset at the top of the next
                        // row.
                        paint.setColor(Color.parseColor("#020202"));
                        paint.setTextSize(getSize(25));
                        canvasUtil.drawText(gridWidth * 7, (i + 1) * gridHeight, gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(jsonObject.optString("cycle"))), paint);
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
        // Eight equal columns and nine equal rows, one for the header and eight for data; a 960 by
        // 540 view gives 120 by 60 cells.
        gridWidth = viewWidth / 8;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Replaces the key list and the object together, then invalidate makes onDraw run again with
     * them. Until the first call, object is null and only the grid and header are drawn.
     */
    public void setDataNotify(EventBusForecastElevenBean data) {
        listKey = data.getListKey();
        object = data.getObject();
        invalidate();
    }

    private String getNumber(String[] fushiCode) {
        StringBuilder str = new StringBuilder();
        int location = fushiCode.length > 4 ? 3 : fushiCode.length;
        for (int j = 0; j < location; j++) {
            if (Integer.valueOf(fushiCode[j]) < 10) {
                str.append("0");
                str.append(fushiCode[j]);
                str.append(" ");
            } else {
                str.append(fushiCode[j]);
                str.append(" ");
            }
        }
        return str.toString();
    }

    private float getSize(int size) {
        // Integer arithmetic scales a size designed for a base of 1080. With a base of 1080, 25
        // stays 25; with 360, 25*360/1080 is 8, which is below 10, so 11 is returned instead.
        return screenWidth * size / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }

    // Draws each forecast number; numbers found in the drawn result are highlighted
    private void getNumber(String[] fushiCode, String openNumber, Paint paint, CanvasUtil canvasUtil, int i) {
        // Each forecast entry is compared as exact text with the comma-split drawn numbers, so "3"
        // does not match "03". Slots and zero-padding follow the running-row layout in onDraw,
        // placed in row i + 1.
        for (int j = 0; j < fushiCode.length; j++) {
            if (Arrays.asList(openNumber.split(",")).contains(fushiCode[j])) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            canvasUtil.drawText(gridWidth * 2 + gridWidth * 4 / 6 + gridWidth * 4 / 6 * j,
                    (i + 1) * gridHeight, gridWidth * 2 + gridWidth * 4 / 6 + gridWidth * 4 / 6 * (j + 1), (i + 2) * gridHeight, Integer.valueOf(fushiCode[j]) < 10 ? "0" + fushiCode[j] : fushiCode[j], paint);
        }
    }

}
