/*
 * Draws a forecast table on a canvas: a header row, then one row per record from a JSON array
 * picked by key. onMeasure splits the measured size into an 8-by-9 grid, and every drawing
 * coordinate comes from that grid, so it must run before onDraw. setDataNotify supplies the JSON
 * object and key list, and changeExpert only moves position. Both map a choice of 0–2 to key index
 * 3, 7 or 11 and call invalidate. onDraw then reads listKey.get(position) to choose the array.
 * Text in data rows is scaled by getSize from the display height held in screenWidth.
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastRenXuanErEleView extends View {

    float viewWidth;

    float viewHeight;

    float gridWidth;

    float gridHeight;

    /**
     * Index into listKey. It stays 3 until setDataNotify or changeExpert picks 3, 7 or 11.
     */
    int position = 3;

    List<String> listKey;

    JSONObject object;


    /**
     * Looked up once, when the view is constructed, through ActivityManager. The constructors read
     * the display height through it.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height, not its width. getSize scales sizes against 1080 using
     * this value.
     */
    int screenWidth;

    public ExpertForecastRenXuanErEleView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenXuanErEleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenXuanErEleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One Paint is reused for every cell, so each branch sets colour, size and bold before
     * drawing. Anything not reset carries over into the next cell.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);

        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 画布抗锯齿与位图过滤
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        // 画外边框
        mPaint.setColor(Color.parseColor("#86C6C3C3"));

        // Column borders at 0, 2, 6, 7 and 8 grid widths give spans of 2, 4, 1 and 1 for the
        // period, plan, result and cycle columns.
        canvas.drawLine(0, 0, 0, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 2, 0, gridWidth * 2, viewHeight, mPaint);

        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, mPaint);
        canvas.drawLine(gridWidth * 7, 0, gridWidth * 7, viewHeight, mPaint);
        // Drawn one pixel in from 8 grid widths, which equals viewWidth, so the right border falls
        // inside the view.
        canvas.drawLine(gridWidth * 8 - 1, 0, gridWidth * 8 - 1, viewHeight, mPaint);
        canvas.drawLine(0, 1, viewWidth, 1, mPaint);

        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, mPaint);
        }


        mPaint.setColor(Color.parseColor("#FFD29C2D"));
        // Header text uses a raw size of 25, while data rows go through getSize.
        mPaint.setTextSize(25);

        float top;
        float bottom;
        float left;
        float right;
        String str;

        str = "周期期号";
        left = 0;
        right = gridWidth * 2;
        top = 0;
        bottom = gridHeight;
        canvasUtil.drawText(left, top, right, bottom, str, mPaint);

        str = "任选二周期计划";
        left = gridWidth * 2;
        right = gridWidth * 6;
        canvasUtil.drawText(left, top, right, bottom, str, mPaint);

        str = "成绩";
        left = gridWidth * 6;
        right = gridWidth * 7;
        canvasUtil.drawText(left, top, right, bottom, str, mPaint);

        str = "周期";
        left = gridWidth * 7;
        right = gridWidth * 8;
        canvasUtil.drawText(left, top, right, bottom, str, mPaint);
        // With no data, only the grid and header are drawn. A missing key, a null listKey or a
        // list too short for position throws here, and the outer catch leaves the rows empty.
        if (object != null) {
            try {
                JSONArray array = object.getJSONArray(listKey.get(position));

                // Walks the array backwards. i = 0 reads the last element and draws it in row 1,
                // from gridHeight to 2 × gridHeight. With eight elements, the first element lands
                // in row 8.
                for (int i = 0; i < array.length(); i++) {
                    // Per-row catch: a bad record stops drawing at the failing cell, but the
                    // following rows are still drawn.
                    try {
                    JSONObject dataObject = array.getJSONObject(array.length() - i - 1);
                    // The eighth drawn row (i == 7) is shown as the plan still running. It prints
                    // 计划中 instead of a result, and cycle + 1.
                    if (i == 7) {

                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        String start = dataObject.optString("yuceIssueStart");
                        String stop = dataObject.optString("yuceIssueStop");

                        mPaint.setTextSize(getSize(25));
                        // Keeps only the last two characters of each issue number, so issues
                        // ending in 41 and 43 print "41期 - 43期". A value shorter than two
                        // characters throws and ends the row.
                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth * 2, gridHeight * (i + 2), start.substring(start.length() - 2) + "期 - " + stop.substring(stop.length() - 2) + "期", mPaint);
                        mPaint.setColor(Color.RED);

                        // optString gives "" for an absent key and "null" for a JSON null. Both
                        // leave the numbers cell blank.
                        if (dataObject.optString("fushi") == null || "".equals(dataObject.optString("fushi")) || "null".equals(dataObject.optString("fushi"))) {

                        } else {
                            canvasUtil.drawText(gridWidth * 2, gridHeight * (i + 1), gridWidth * 6, gridHeight * (i + 2), getNumber(dataObject.optString("fushi").split(",")), mPaint);
                        }

                        canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), "计划中", mPaint);

                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        // Shows the next cycle, so a cycle of "3" prints 4. A non-numeric value
                        // throws, and the row's catch takes over.
                        canvasUtil.drawText(gridWidth * 7, gridHeight * (i + 1), gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(dataObject.optString("cycle")) + 1), mPaint);
                    } else {


                        mPaint.setTextSize(getSize(25));
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        String start = dataObject.optString("yuceIssueStart");
                        String stop = dataObject.optString("yuceIssueStop");

                        canvasUtil.drawText(0, gridHeight * (i + 1), gridWidth * 2, gridHeight * (i + 2), start.substring(start.length() - 2) + "期 - " + stop.substring(stop.length() - 2) + "期", mPaint);

                        // Status "0" is drawn as a miss, in grey at normal size. Any other value,
                        // including "" for an absent key, is drawn as a hit in red bold at size
                        // 30.
                        if ("0".equals(dataObject.optString("status"))) {
                            mPaint.setColor(Color.parseColor("#FFCCCACA"));
                            mPaint.setTextSize(getSize(25));
                            mPaint.setFakeBoldText(false);
                            str = "未中";
                        } else {
                            mPaint.setColor(Color.RED);
                            mPaint.setTextSize(getSize(30));
                            mPaint.setFakeBoldText(true);
                            str = "中出";
                        }
                        canvasUtil.drawText(gridWidth * 6, gridHeight * (i + 1), gridWidth * 7, gridHeight * (i + 2), str, mPaint);


                        // Drawn after the status cell without resetting the paint, so the numbers
                        // take the status colour, size and weight. Here an empty fushi makes
                        // getNumber throw, which skips this row's cycle cell.
                        canvasUtil.drawText(gridWidth * 2, gridHeight * (i + 1), gridWidth * 6, gridHeight * (i + 2), getNumber(dataObject.optString("fushi").split(",")), mPaint);

                        // Resets to grey, size 25 and not bold, so the cycle cell and the next row
                        // start from the same style.
                        mPaint.setColor(Color.parseColor("#FFCCCACA"));
                        mPaint.setTextSize(getSize(25));
                        mPaint.setFakeBoldText(false);
                        canvasUtil.drawText(gridWidth * 7, gridHeight * (i + 1), gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(dataObject.optString("cycle"))), mPaint);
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

    /**
     * Keeps the size the parent measured and derives the cell size from it. For example, 800 by
     * 450 px gives 100 by 50 px cells, with the header in row 0 and data rows from row 1 on.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        gridWidth = viewWidth / 8;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }


    /**
     * Replaces the data and key list from the event bean and maps its position 0, 1 or 2 to key
     * index 3, 7 or 11. Any other value keeps the current index. invalidate then schedules onDraw.
     */
    public void setDataNotify(EventBusForecastElevenBean eventBusForecastElevenBean) {
        listKey = eventBusForecastElevenBean.getListKey();
        object = eventBusForecastElevenBean.getObject();
        switch (eventBusForecastElevenBean.getPosition()) {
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
     * Uses the same mapping as setDataNotify but leaves the data untouched, so only the drawn
     * array changes.
     */
    public void changeExpert(int i) {
        switch (i) {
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
     * Formats entries as two-digit, space-separated numbers. More than four entries are cut to the
     * first three, and four or fewer are all kept. For example, ["3","12"] gives "03 12 " with a
     * trailing space. A non-numeric entry throws NumberFormatException to the caller.
     */
    private String getNumber(String[] strings) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = 3;
        if (strings.length > 4) {
            length = 3;
        } else {
            length = strings.length;
        }
        for (int i = 0; i < length; i++) {

            if (Integer.valueOf(strings[i]) < 10) {
                stringBuilder.append("0");
                stringBuilder.append(strings[i]);
                stringBuilder.append(" ");
            } else {
                stringBuilder.append(strings[i]);
                stringBuilder.append(" ");
            }

        }

        return stringBuilder.toString();
    }

    /**
     * Scales a size designed for a 1080-pixel display height using integer maths. Size 25 at
     * height 720 gives 18000 / 1080 = 16. Any result under 10 returns 11 instead.
     */
    private float getSize(int size) {
        if (size * screenWidth / 1080 < 10) {
            return 11;
        } else {
            return size * screenWidth / 1080;
        }
    }
}
