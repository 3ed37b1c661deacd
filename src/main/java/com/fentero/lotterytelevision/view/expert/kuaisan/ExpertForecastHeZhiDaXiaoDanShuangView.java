/*
 * Draws a ruled table of forecast codes with one row per JSON record, on four column units and
 * nine row units computed by onMeasure. setDataNotify stores the key list and JSON object,
 * changeExpert changes only which key is read, and both trigger a redraw. onDraw reads the chosen
 * array from its last element backwards. The eighth data row shows the open forecast in red, and
 * the other rows show a right or wrong result. getNumber expands a two-part code such as "1/0"
 * into four two-digit numbers for display.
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastHeZhiDaXiaoDanShuangView extends View {
    float gridWidth;
    float gridHeight;
    float viewWidth, viewHeight;
    JSONObject object;
    /**
     * Key index into listKey; the starting value 2 matches the tab-0 mapping.
     */
    int position = 2;
    List<String> listKey;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Display height set by the first two constructors; getSize returns 11 while it is 0.
     */
    int screenWidth;

    public ExpertForecastHeZhiDaXiaoDanShuangView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public ExpertForecastHeZhiDaXiaoDanShuangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public ExpertForecastHeZhiDaXiaoDanShuangView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        mPaint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        mPaint.setColor(Color.parseColor("#86C6C3C3"));
        // Column rules mark issue 0–1, code 1–3 and result 3–4 grid units; the right rule sits 1
        // pixel inside the view width.
        canvas.drawLine(0, 0, 0, viewHeight, mPaint);
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 3, 0, gridWidth * 3, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 4 - 1, 0, gridWidth * 4 - 1, viewHeight, mPaint);
        // Ten rules at 0 through 9 row units; the last one lies on the bottom edge.
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, mPaint);
        }
        mPaint.setColor(Color.parseColor("#FFD29C2D"));
        mPaint.setTextSize(getSize(25));
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "期号", mPaint);
        canvasUtil.drawText(gridWidth, 0, gridWidth * 3, gridHeight, "和值杀码预测", mPaint);
        canvasUtil.drawText(gridWidth * 3, 0, gridWidth * 4, gridHeight, "成果", mPaint);
        if (object != null) {
            try {
                // One catch covers all rows, so any failure stops the remaining rows while the
                // rows already drawn stay. Such failures include a missing key, a missing
                // issueNumber on the open row, or an issue string under two characters.
                JSONArray mArray = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < mArray.length(); i++) {
                    mPaint.setFakeBoldText(false);
                    // Reversed index: i = 0 draws the array's last element in grid row 1.
                    JSONObject mJson = mArray.getJSONObject(mArray.length() - i - 1);
                    if (i == 7) {
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        // get throws when issueNumber is absent, and the cast throws when the
                        // value is not a string.
                        String issueStart = (String) mJson.get("issueNumber");
                        mPaint.setTextSize(getSize(25));
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth, gridHeight * (i + 2), issueStart.substring(issueStart.length() - 2) + "期", mPaint);
                        mPaint.setColor(Color.RED);
                        // The code is drawn only for a non-empty fushi that is not the text
                        // "null". An unrecognised code maps to "", so only the label prints.
                        if (!(mJson.optString("fushi") == null || "".equals(mJson.optString("fushi")) || "null".equals(mJson.optString("fushi")))) {
                            String fushi = getNumber(mJson.optString("fushi"));
                            canvasUtil.drawText(gridWidth, gridHeight * (i + 1), gridWidth * 3, gridHeight * (i + 2), "杀码：" + fushi, mPaint);

                        }
                    } else {
                        mPaint.setTextSize(getSize(25));
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueStart = mJson.optString("issueNumber");
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth, gridHeight * (i + 2), issueStart.substring(issueStart.length() - 2) + "期", mPaint);
                        // A status of "0" picks the wrong label in grey at size 25; anything else
                        // picks the right label in red, bold, at size 30.
                        String status = "0".equals(mJson.optString("status")) ? "杀错" : "杀对";
                        if ("0".equals(mJson.optString("status"))) {
                            mPaint.setColor(Color.parseColor("#FFCCCACA"));
                            mPaint.setTextSize(getSize(25));
                            mPaint.setFakeBoldText(false);
                        } else {
                            mPaint.setColor(Color.RED);
                            mPaint.setTextSize(getSize(30));
                            mPaint.setFakeBoldText(true);
                        }
                        canvasUtil.drawText(gridWidth * 3, gridHeight * (i + 1), viewWidth, gridHeight * (i + 2), status, mPaint);
                        String drownNumber = mJson.optString("fushi");
                        // Drawn with the paint left by the status step, so a right row's code is
                        // also red and bold. An unrecognised code prints the label alone.
                        canvasUtil.drawText(gridWidth, gridHeight * (i + 1), gridWidth * 3, gridHeight * (i + 2), "杀码：" + getNumber(drownNumber), mPaint);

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
        // A quarter of the width and a ninth of the height: one header row plus eight data rows.
        gridWidth = viewWidth / 4;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Replaces the data and key list and maps tab 0, 1, 2 to key index 2, 5, 8; any other value
     * keeps the previous index.
     */
    public void setDataNotify(EventBusForecastKuaisanBean data) {
        this.listKey = data.getListKey();
        this.object = data.getObject();
        switch (data.getPosition()) {
            case 0:
                position = 2;
                break;
            case 1:
                position = 5;
                break;
            case 2:
                position = 8;
                break;
        }
        invalidate();
    }

    /**
     * Uses the same 0/1/2 to 2/5/8 mapping as setDataNotify and changes only the key index.
     */
    public void changeExpert(int position) {
        switch (position) {
            case 0:
                this.position = 2;
                break;
            case 1:
                this.position = 5;
                break;
            case 2:
                this.position = 8;
                break;
        }
        invalidate();

    }


    /**
     * "0/1" gives "12 14 16 18", "0/0" gives "11 13 15 17", "1/1" gives "04 06 08 10" and "1/0"
     * gives "03 05 07 09". Any other string returns "", and a null key throws
     * NullPointerException.
     */
    private String getNumber(String key) {
        String mLie = "";
        switch (key) {
            case "0/1":
                mLie = "12 14 16 18";
                break;
            case "0/0":
                mLie = "11 13 15 17";
                break;
            case "1/1":
                mLie = "04 06 08 10";
                break;
            case "1/0":
                mLie = "03 05 07 09";
                break;
        }
        return mLie;
    }

    /**
     * Scales in integer math and floors results under 10 at 11. For example, len 30 with
     * screenWidth 1080 gives 30, while screenWidth 300 gives 8 and so returns 11.
     */
    private float getSize(int len) {
        int specSize = (len * screenWidth) / 1080;
        if (specSize < 10) {
            return 11;
        } else {
            return (len * screenWidth) / 1080;
        }
    }
}
