/*
 * Draws a ruled table of forecast plans with one row per JSON record. onMeasure splits the view
 * into 8 column units and 9 row units, and every drawing call is placed on that grid.
 * setDataNotify stores the key list and JSON object, changeExpert only changes which key is read,
 * and both then call invalidate. onDraw reads the array under listKey.get(position) from its last
 * element backwards. It treats the eighth data row as the open plan, while the other rows show
 * graded results with matched numbers highlighted.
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

public class ExpertForecastHappyRenSiLiuMaView extends View {
    float gridWidth;
    float gridHeight;
    float viewWidth, viewHeight;
    JSONObject object;
    /**
     * Index into listKey of the array that onDraw reads; the starting value 2 is the one tab 0
     * maps to.
     */
    int position = 2;
    List<String> listKey;
    /**
     * Looked up through ActivityManager during field initialization, which runs before the
     * constructor bodies below read its window manager.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height, set only by the one- and two-argument constructors;
     * while it is 0, getSize returns 11.
     */
    int screenWidth;

    public ExpertForecastHappyRenSiLiuMaView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public ExpertForecastHappyRenSiLiuMaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public ExpertForecastHappyRenSiLiuMaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        mPaint.setAntiAlias(true);
        // The filter clears no flags and adds anti-aliasing and bitmap filtering to every paint
        // drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        mPaint.setColor(Color.parseColor("#86C6C3C3"));

        // Column rules sit at 0, 2, 6, 7 and 8 grid units: issue range, numbers, result and cycle.
        // The last rule is pulled 1 pixel left so it lands inside the view width.
        canvas.drawLine(0, 0, 0, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 2, 0, gridWidth * 2, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 7, 0, gridWidth * 7, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 8 - 1, 0, gridWidth * 8 - 1, viewHeight, mPaint);

        canvas.drawLine(0, 1, viewWidth, 1, mPaint);

        // Rules are drawn at 0 through 10 row units; with gridHeight = viewHeight / 9, index 9
        // falls on the bottom edge.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, mPaint);
        }
        mPaint.setColor(Color.parseColor("#FFD29C2D"));
        // Header text uses a fixed size of 25, not the getSize scaling used for the data rows.
        mPaint.setTextSize(25);
        canvasUtil.drawText(0, 0, gridWidth * 2, gridHeight, "周期期号", mPaint);
        canvasUtil.drawText(gridWidth * 2, 0, gridWidth * 6, gridHeight, "任四六码周期计划", mPaint);
        canvasUtil.drawText(gridWidth * 6, 0, gridWidth * 7, gridHeight, "成绩", mPaint);
        canvasUtil.drawText(gridWidth * 7, 0, gridWidth * 8, gridHeight, "周期", mPaint);
        if (object != null) {
            try {
                // A missing key or a non-array value throws here, and the outer catch then skips
                // every data row, leaving only the grid and header.
                JSONArray mArray = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < mArray.length(); i++) {
                    // The per-row catch skips one failing row, such as one with a non-numeric
                    // cycle or an issue string under two characters, and later rows still draw.
                    try {
                    mPaint.setFakeBoldText(false);
                    // Reversed index: with 8 elements, i = 0 reads element 7 and i = 7 reads
                    // element 0, drawn in grid row i + 1 below the header.
                    JSONObject mJson = mArray.getJSONObject(mArray.length() - i - 1);
                    // The eighth data row lists the forecast numbers in red, shows the pending
                    // label and the stored cycle plus one, and is not graded.
                    if (i == 7) {
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueStart = mJson.optString("yuceIssueStart");
                        String issueStop = mJson.optString("yuceIssueStop");
                        mPaint.setTextSize(getSize(25));
                        // Only the last two characters of each issue are kept, so "12345678" and
                        // "12345680" give "78期 - 80期".
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth * 2, gridHeight * (i + 2), issueStart.substring(issueStart.length() - 2) + "期 - " + issueStop.substring(issueStop.length() - 2) + "期", mPaint);
                        mPaint.setColor(Color.RED);
                        mPaint.setTextSize(getSize(30));
                        String fushi = mJson.optString("fushi");
                        // optString yields "" for a missing key and the text "null" for a JSON
                        // null, so both are filtered before splitting.
                        if (fushi != null && !"".equals(fushi) && !"null".equals(fushi)) {
                            String[] split = fushi.split(",");
                            for (int j = 0; j < split.length; j++) {
                                // Each number gets half a column unit, starting 2.5 units in. With
                                // gridWidth 100, j = 0 spans 250–300 and j = 5 spans 500–550. A
                                // value under 10 gets a leading zero, so "7" becomes "07".
                                canvasUtil.drawText(gridWidth * 2 + gridWidth / 2 + gridWidth * j / 2, gridHeight * (i + 1), gridWidth * 2 + (gridWidth / 2) + gridWidth * (j + 1) / 2, gridHeight * (i + 2), Integer.valueOf(split[j]) < 10 ? "0" + split[j] : split[j], mPaint);
                            }

                        }
                        mPaint.setTextSize(getSize(25));
                        canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), "计划中", mPaint);
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        canvasUtil.drawText(gridWidth * 7, gridHeight * (i + 1), gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(mJson.optString("cycle")) + 1), mPaint);
                    } else {
                        mPaint.setTextSize(getSize(25));
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueStart = mJson.optString("yuceIssueStart");
                        String issueStop = mJson.optString("yuceIssueStop");
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth * 2, gridHeight * (i + 2), issueStart.substring(issueStart.length() - 2) + "期 - " + issueStop.substring(issueStop.length() - 2) + "期", mPaint);
                        // A status of "0" gives the miss label in grey at size 25; any other value
                        // gives the hit label in red, bold, at size 30.
                        String status = "0".equals(mJson.optString("status")) ? "未中" : "中出";
                        if ("0".equals(mJson.optString("status"))) {
                            mPaint.setColor(Color.parseColor("#FFCCCACA"));
                            mPaint.setTextSize(getSize(25));
                            mPaint.setFakeBoldText(false);
                        } else {
                            mPaint.setColor(Color.RED);
                            mPaint.setTextSize(getSize(30));
                            mPaint.setFakeBoldText(true);
                        }
                        canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), status, mPaint);
                        String drownNumber = mJson.optString("drownNumber");
                        // Numbers are drawn only when neither drownNumber nor fushi is a JSON
                        // null.
                        if (!"null".equals(mJson.optString("drownNumber"))) {
                            if (!"null".equals(mJson.optString("fushi"))) {
                                getNumber(mJson.optString("fushi").split(","), drownNumber, mPaint, canvasUtil, i);
                            }
                        }
                        // Resets to grey because the status and number steps may have left the
                        // paint red.
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        canvasUtil.drawText(gridWidth * 7, gridHeight * (i + 1), gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(mJson.optString("cycle"))), mPaint);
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
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // An eighth of the width and a ninth of the height: one header row plus eight data rows.
        gridWidth = viewWidth / 8;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Draws one row's forecast numbers with the same half-unit placement as the open row. A number
     * found in the drawn list is red, bold, size 30; any other is grey, size 25. Matching compares
     * the strings exactly after splitting on commas.
     */
    private void getNumber(String[] numbers, String drownNumber, Paint mPaint, CanvasUtil canvasUtil, int i) {
        for (int j = 0; j < numbers.length; j++) {
            // The drawn list is split again for each number: with "3,7,12", a forecast "7" matches
            // and "5" does not.
            if (Arrays.asList(drownNumber.split(",")).contains(numbers[j])) {
                mPaint.setColor(Color.RED);
                mPaint.setTextSize(getSize(30));
                mPaint.setFakeBoldText(true);

            } else {
                mPaint.setColor(Color.parseColor("#FFCCCACA"));
                mPaint.setTextSize(getSize(25));
                mPaint.setFakeBoldText(false);
            }
            String numberTemp = Integer.valueOf(numbers[j]) < 10 ? "0" + numbers[j] : numbers[j];
            canvasUtil.drawText(gridWidth * 2 + (gridWidth / 2) + gridWidth * j / 2, gridHeight * (i + 1), gridWidth * 2 + (gridWidth / 2) + gridWidth * (j + 1) / 2, gridHeight * (i + 2), numberTemp, mPaint);
        }
    }

    /**
     * Replaces the data and key list and maps tab index 0, 1, 2 to key index 2, 6, 10. Any other
     * value keeps the previous key index, and a redraw follows.
     */
    public void setDataNotify(EventBusForecastHappyBean data) {
        this.listKey = data.getListKey();
        this.object = data.getObject();
        switch (data.getPosition()) {
            case 0:
                position = 2;
                break;
            case 1:
                position = 6;
                break;
            case 2:
                position = 10;
                break;
        }
        invalidate();
    }

    /**
     * Scales the base size by screenWidth / 1080 in integer math and floors results under 10 at
     * 11. For example, len 25 with screenWidth 720 gives 18000 / 1080 = 16.
     */
    private float getSize(int len) {
        int specSize = (len * screenWidth) / 1080;
        if (specSize < 10) {
            return 11;
        } else {
            return (len * screenWidth) / 1080;
        }
    }

    /**
     * Uses the same 0/1/2 to 2/6/10 mapping as setDataNotify but keeps the current data object.
     */
    public void changeExpert(int position) {
        switch (position) {
            case 0:
                this.position = 2;
                break;
            case 1:
                this.position = 6;
                break;
            case 2:
                this.position = 10;
                break;
        }
        invalidate();

    }


    /**
     * Joins the numbers, each padded to two digits and followed by a space: {"3","12"} gives "03
     * 12 ". A non-numeric entry throws NumberFormatException.
     */
    private String getNumber(String[] numbers) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String number : numbers) {
            if (Integer.valueOf(number) < 10) {
                stringBuilder.append("0");
                stringBuilder.append(number);
                stringBuilder.append(" ");
            } else {
                stringBuilder.append(number);
                stringBuilder.append(" ");

            }
        }
        return stringBuilder.toString();
    }
}
