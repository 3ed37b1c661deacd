/*
 * Draws a fifteen-column, nine-row table of 3D lottery expert forecasts: issue, drawn number, a
 * seven-digit tail pick with its result, and a seven-digit span pick with its result.
 * setDataNotify or changeExpert stores the data and picks an expert by mapping 0, 1 and 2 to key
 * index 1, 3 and 5, then invalidates the view so onDraw repaints. onMeasure must run before
 * onDraw, because it sets the grid cell sizes that all drawing uses. onDraw reads the selected
 * JSON array in reverse and checks each drawn number's sum tail and span against the picks, and
 * getSumNumber and getSpanNumber paint matching digits in red. Text size scales with the display
 * height held in screenWidth.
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

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：福彩3D专家预测 定七尾、定七跨
 */
public class ExpertForecastSanDWeiKuaView extends View {
    //视图的宽高
    float viewWidth;
    float viewHeight;
    float widthGrid;
    float heightGrid;
    /**
     * Keys into object; position indexes this list to choose which JSON array is shown.
     */
    List<String> listKey;
    JSONObject object;
    /**
     * Index into listKey, set only to 1, 3 or 5 by the two setters; it stays 0 until one of them
     * is called.
     */
    int position = 0;
    /**
     * Holds the default display's height, as read in the first two constructors; getSize scales
     * text sizes against it.
     */
    int screenWidth;
    /**
     * Resolved when the view is constructed, so the constructors that read the display size rely
     * on that activity already being registered with ActivityManager.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    public ExpertForecastSanDWeiKuaView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastSanDWeiKuaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastSanDWeiKuaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        paint.setColor(Color.parseColor("#86C6C3C3"));
        // Vertical separators at grid columns 0, 1, 4, 7, 10, 13 and just inside 15 split the
        // table into issue (1 column), drawn number (3), tail pick (3), its result (3), span pick
        // (3) and its result (2).
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        canvas.drawLine(widthGrid * 4, 0, widthGrid * 4, viewHeight, paint);
        canvas.drawLine(widthGrid * 7, 0, widthGrid * 7, viewHeight, paint);
        canvas.drawLine(widthGrid * 10, 0, widthGrid * 10, viewHeight, paint);
        canvas.drawLine(widthGrid * 13, 0, widthGrid * 13, viewHeight, paint);
        canvas.drawLine(widthGrid * 15 - 1, 0, widthGrid * 15 - 1, viewHeight, paint);
        canvas.drawLine(widthGrid, 0, widthGrid, viewHeight, paint);
        canvas.drawLine(0, 1, viewWidth, 1, paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, i * heightGrid, viewWidth, i * heightGrid, paint);
        }
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(25));
        canvasUtil.drawText(0, 0, widthGrid, heightGrid, "期号", paint);
        canvasUtil.drawText(widthGrid, 0, widthGrid * 4, heightGrid, "开奖号", paint);
        canvasUtil.drawText(widthGrid * 4, 0, widthGrid * 7, heightGrid, "定七尾", paint);
        canvasUtil.drawText(widthGrid * 7, 0, widthGrid * 10, heightGrid, "成绩", paint);
        canvasUtil.drawText(widthGrid * 10, 0, widthGrid * 13, heightGrid, "定七跨", paint);
        canvasUtil.drawText(widthGrid * 13, 0, widthGrid * 15, heightGrid, "成绩", paint);
        if (object != null) {
            try {
                // A missing key or a non-array value throws here, and the catch below then skips
                // every data row while the header stays drawn.
                JSONArray array = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < array.length(); i++) {
                    // Rows are read from the end of the array, so the last element lands in row 1
                    // under the header and element length-1-i lands in row i+1.
                    JSONObject object1 = array.getJSONObject(array.length() - i - 1);
                    // The eighth row drawn (i == 7) is treated as the pending issue: it shows 待开奖
                    // instead of a draw, plain pick digits with no hit coloring, and no result
                    // columns.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        // This is a cast rather than optString, so a non-string issueNumber throws
                        // and ends drawing through the catch.
                        String issueNumber = (String) object1.get("issueNumber");
                        paint.setTextSize(getSize(25));
                        // Only the last two characters of the issue number are shown, so a value
                        // ending in 57 is drawn as 57期.
                        canvasUtil.drawText(0, heightGrid * (i + 1), widthGrid, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                        paint.setColor(Color.RED);
                        canvasUtil.drawText(widthGrid, heightGrid * (i + 1), widthGrid * 4, heightGrid * (i + 2), "待开奖...", paint);
                        // optString returns an empty string for a missing key, and the literal
                        // text "null" is skipped as well.
                        if (!"".equals(object1.optString("danmaone")) && !"null".equals(object1.optString("danmaone"))) {
                            String danmaone = object1.optString("danmaone");
                            for (int j = 0; j < danmaone.length(); j++) {
                                // Each pick digit gets its own cell a third of a grid wide,
                                // starting a third into column 4; for seven digits j runs 0 to 6,
                                // covering 4.33 to 6.67 grids, inside the column from 4 to 7.
                                canvasUtil.drawText(widthGrid * 4 + widthGrid / 3 + widthGrid * j / 3, heightGrid * (i + 1), widthGrid * 4 + widthGrid / 3 + widthGrid * (j + 1) / 3, heightGrid * (i + 2), danmaone.substring(j, j + 1), paint);
                            }
                        }
                        if (!"".equals(object1.optString("danmatwo")) && !"null".equals(object1.optString("danmatwo"))) {
                            String danmatwo = object1.optString("danmatwo");
                            for (int j = 0; j < danmatwo.length(); j++) {
                                canvasUtil.drawText(widthGrid * 10 + widthGrid / 3 + widthGrid * j / 3, heightGrid * (i + 1), widthGrid * 10 + widthGrid / 3 + widthGrid * (j + 1) / 3, heightGrid * (i + 2), danmatwo.substring(j, j + 1), paint);
                            }
                        }
                    } else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueNumber = object1.optString("issueNumber");
                        canvasUtil.drawText(0, heightGrid * (i + 1), widthGrid, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                        String drownNumber = object1.optString("drownNumber");
                        if (!"".equals(drownNumber) && !"null".equals(drownNumber)) {
                            // split("") yields one string per character and getNumber drops any
                            // empty piece, so "381" is shown as "3 8 1 ".
                            canvasUtil.drawText(widthGrid, heightGrid * (i + 1), widthGrid * 4, heightGrid * (i + 2), getNumber(drownNumber.split("")), paint);
                        }
                        String danmaone = object1.optString("danmaone");
                        String danmatwo = object1.optString("danmatwo");
                        String sunNumber = "";
                        String spanNumber = "";
                        if (!"".equals(drownNumber) && !"null".equals(drownNumber)) {
                            String[] strings = new String[3];
                            // Needs at least three digit characters: a shorter value throws
                            // StringIndexOutOfBoundsException, and a non-digit fails in
                            // Integer.valueOf, either way aborting the remaining rows.
                            strings[0] = drownNumber.substring(0, 1);
                            strings[1] = drownNumber.substring(1, 2);
                            strings[2] = drownNumber.substring(2, 3);
                            // MyComparator sorts in descending order, so strings[0] is the largest
                            // digit and strings[2] the smallest. For 381 the order is 8, 3, 1, the
                            // sum 12 is cut to its last digit 2, and the span is 8 - 1 = 7.
                            Arrays.sort(strings, new MyComparator());
                            sunNumber = String.valueOf(Integer.valueOf(strings[0]) + Integer.valueOf(strings[1]) + Integer.valueOf(strings[2]));
                            spanNumber = String.valueOf(Integer.valueOf(strings[0]) - Integer.valueOf(strings[2]));
                            sunNumber = sunNumber.substring(sunNumber.length() - 1);
                        }
                        String danoneStatus = object1.optString("danoneStatus");
                        // Only the exact string "0" counts as a miss; any other value, including
                        // an empty or missing field, is shown as 中出 in larger bold red.
                        if ("0".equals(danoneStatus)) {
                            danoneStatus = "未中";
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                        } else {
                            danoneStatus = "中出";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }
                        canvasUtil.drawText(widthGrid * 7, heightGrid * (i + 1), widthGrid * 10, heightGrid * (i + 2), danoneStatus, paint);
                        if (!"".equals(danmaone) && !"null".equals(danmaone)) {
                            // Draws the tail pick digits for this row, setting the paint for each
                            // digit by its own match test; when the row has no drawn number,
                            // sunNumber stays empty and no digit matches.
                            getSumNumber(sunNumber, object1.optString("danmaone"), paint, canvasUtil, i);
                        }
                        String dantwoStatus = object1.optString("dantwoStatus");
                        if ("0".equals(dantwoStatus)) {
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            dantwoStatus = "未中";
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            dantwoStatus = "中出";
                        }
                        // This cell ends at viewWidth, which is the same edge as widthGrid * 15.
                        canvasUtil.drawText(widthGrid * 13, heightGrid * (i + 1), viewWidth, heightGrid * (i + 2), dantwoStatus, paint);
                        if (!"".equals(danmatwo) && !"null".equals(danmatwo)) {
                            String span = spanNumber;
                            getSpanNumber(span, object1.optString("danmatwo"), paint, canvasUtil, i);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure stops the loop partway through the table; rows already drawn stay on
                // the canvas.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is stored and split into 15 columns and 9 rows (a header plus eight
        // entries); setMeasuredDimension then reports it again, truncated to int.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        widthGrid = viewWidth / 15f;
        heightGrid = viewHeight / 9f;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    public void setDataNotify(EventBusForecastFuCaiSanD info) {
        listKey = info.getListKey();
        object = info.getObject();
        // Values other than 0, 1 or 2 leave position unchanged.
        switch (info.getPosition()) {
            case 0:
                position = 1;
                break;
            case 1:
                position = 3;
                break;
            case 2:
                position = 5;
                break;
        }
        invalidate();
    }

    /**
     * Uses the same mapping as setDataNotify but keeps the current data; with no data yet, onDraw
     * paints only the grid and header.
     */
    public void changeExpert(int num) {
        switch (num) {
            case 0:
                position = 1;
                break;
            case 1:
                position = 3;
                break;
            case 2:
                position = 5;
                break;
        }
        invalidate();
    }

    /**
     * Joins the non-empty pieces, each followed by a space, so the result ends with a space
     * whenever any piece is kept.
     */
    private String getNumber(String[] number) {
        StringBuilder builder = new StringBuilder();
        for (String s : number) {
            if (!"".equals(s)) {
                builder.append(s);
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    private float getSize(int size) {
        // Uses integer arithmetic: with a display height of 720, size 25 gives 25*720/1080 = 16
        // with the fraction dropped. Results under 10 become 11, so a height of 360 gives 8 and
        // returns 11.
        if (size * screenWidth / 1080 < 10) {
            return 11;
        }
        return size * screenWidth / 1080;
    }

    /**
     * Compares each digit of data with the single sum-tail digit by equality, whereas
     * getSpanNumber matches with contains.
     */
    private void getSumNumber(String sun, String data, Paint paint, CanvasUtil canvasUtil, int i) {
        for (int j = 0; j < data.length(); j++) {
            String s = data.substring(j, j + 1);
            if (sun.equals(s)) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            canvasUtil.drawText(widthGrid * 4 + widthGrid / 3 + widthGrid * j / 3, heightGrid * (i + 1), widthGrid * 4 + widthGrid / 3 + widthGrid * (j + 1) / 3, heightGrid * (i + 2), s, paint);
        }
    }

    private void getSpanNumber(String span, String data, Paint paint, CanvasUtil canvasUtil, int i) {
        for (int j = 0; j < data.length(); j++) {
            String s = data.substring(j, j + 1);
            // span is a single digit from 0 to 9 or empty, so contains works as equality for one
            // digit and never matches when span is empty.
            if (span.contains(s)) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            canvasUtil.drawText(widthGrid * 10 + widthGrid / 3 + widthGrid * j / 3, heightGrid * (i + 1), widthGrid * 10 + widthGrid / 3 + widthGrid * (j + 1) / 3, heightGrid * (i + 2), s, paint);
        }
    }

    /**
     * Orders numeric strings from largest to smallest; input that is not a number throws
     * NumberFormatException.
     */
    private class MyComparator implements Comparator<String> {
        @Override
        public int compare(String object1, String object2) {
            if (Integer.valueOf(object1) < Integer.valueOf(object2)) return 1;
            if (Integer.valueOf(object1) > Integer.valueOf(object2)) return -1;
            return 0;
        }
    }
}
