/*
 * Draws a five-row table of past records from one JSON array of the bean given to setDataNotify,
 * chosen by the second entry of its key list. onMeasure splits the view into a 10-by-5 grid.
 * onDraw then places every label, number and mark in those cells row by row, with getNumber
 * filling the number cells and getSize scaling all text to the display. Until setDataNotify has
 * supplied data, onDraw draws no text.
 */
package com.fentero.lotterytelevision.view.expert.style2.eleven;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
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
import org.json.JSONException;
import org.json.JSONObject;

public class RenDanShaView extends View {
    /**
     * This is resolved once per instance as the view is built, and every constructor dereferences
     * it, so a HomePageActivity must already be available from ActivityManager then.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    int screenWidth;
    JSONObject object;
    List<String> listKey;
    String showNumber;
    private int gridHeight;
    private int gridWidth;
    private int defaultTextColor;
    private int viewWidth;
    private int viewHeight;

    public RenDanShaView(Context context) {
        super(context);
        this.context = context;
        // Holds the default display's height, which getSize divides by 1080 to scale text sizes.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenDanShaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenDanShaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        //设置颜色
        paint.setColor(defaultTextColor);
        if (object != null) {
            try {
                // The second key of listKey names the array, so listKey must hold at least two
                // entries once object is set.
                JSONArray danshaArray = object.getJSONArray(listKey.get(1));
                for (int i = 0; i < 5; i++) {//显示5行
                    paint.setFakeBoldText(false);
                    // Row i shows the entry at length - i - 3, so the last two entries are
                    // skipped: with 10 entries, rows 0 to 4 show entries 7, 6, 5, 4 and 3. With
                    // fewer than 7 entries getJSONObject throws, the catch ends the loop, and only
                    // rows already drawn remain.
                    JSONObject item = danshaArray.getJSONObject(danshaArray.length() - i - 3);
                    //期号
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#9c9c9c"));
                    String dsIssue = item.optString("issueNumber");
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
                    // Only the last two characters of issueNumber are shown, so it must be at
                    // least two characters long.
                    canvasUtil.drawText(gridWidth * 0.5f, i * gridHeight, gridWidth * 1.5f, gridHeight * (i + 1), dsIssue.substring(dsIssue.length() - 2) + "期", paint);
                    //胆
                    paint.setColor(Color.parseColor("#7A7A7A"));
                    canvasUtil.drawTextR(gridWidth * 2, i * gridHeight, gridWidth * 3, gridHeight * (i + 1), "胆:", paint);

                    // A dantwoStatus of "0" gives a grey, normal 错 in column 5; any other value, a
                    // missing key included, gives a red, bold 对.
                    if ("0".equals(item.optString("dantwoStatus"))) {
                        paint.setColor(Color.parseColor("#cccccc"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                        canvasUtil.drawText(gridWidth * 5, i * gridHeight, gridWidth * 6, gridHeight * (i + 1), "错", paint);
                    } else {
                        paint.setColor(Color.parseColor("#ff0000"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(true);
                        canvasUtil.drawText(gridWidth * 5, i * gridHeight, gridWidth * 6, gridHeight * (i + 1), "对", paint);
                    }
                    // optString returns "" for a missing key and "null" for a JSON null, so codes
                    // are drawn only when danmatwo holds an actual list.
                    if (!("".equals(item.optString("danmatwo")) || "null".equals(item.optString("danmatwo")))) {
                        String drowDanNumber = item.optString("drownNumber");
                        String[] danhaoma = item.optString("danmatwo").split(",");
                        getNumber(danhaoma, drowDanNumber, paint, canvasUtil, i);
                    }
                    paint.setTextSize(getSize(25));
                    paint.setFakeBoldText(false);
                    paint.setColor(Color.parseColor("#7A7A7A"));
                    //杀
                    canvasUtil.drawTextR(gridWidth * 6.5f, i * gridHeight, gridWidth * 7.5f, gridHeight * (i + 1), "杀:", paint);
                    // The shamaone number in columns 7.5 to 8.5 follows the mark: black at size 32
                    // beside a grey 错 when shaoneStatus is "0", otherwise red beside a bold red 对.
                    if ("0".equals(item.optString("shaoneStatus"))) {
                        paint.setColor(Color.parseColor("#cccccc"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);
                        canvasUtil.drawText(gridWidth * 8.5f, i * gridHeight, gridWidth * 9.5f, gridHeight * (i + 1), "错", paint);
                        paint.setTextSize(getSize(32));
                        paint.setColor(Color.parseColor("#020202"));

                        canvasUtil.drawText(gridWidth * 7.5f, i * gridHeight, gridWidth * 8.5f, gridHeight * (i + 1), item.optString("shamaone"), paint);
                    } else {
                        paint.setColor(Color.parseColor("#ff0000"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(true);
                        canvasUtil.drawText(gridWidth * 8.5f, i * gridHeight, gridWidth * 9.5f, gridHeight * (i + 1), "对", paint);
                        paint.setTextSize(getSize(32));
                        paint.setColor(Color.parseColor("#ff0000"));
                        canvasUtil.drawText(gridWidth * 7.5f, i * gridHeight, gridWidth * 8.5f, gridHeight * (i + 1), item.optString("shamaone"), paint);
                    }
                    paint.setTextSize(getSize(30));
                    paint.setColor(Color.parseColor("#cccccc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Integer division: a 1000 by 400 view gives cells of 100 by 80, and any remainder stays
        // unused at the right and bottom edges.
        gridWidth = viewWidth / 10;
        gridHeight = viewHeight / 5;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    //设置手动更改的颜色
    public void setTextColor(int color) {
        this.defaultTextColor = color;
        invalidate();
    }

    public void setDataNotify(EventBusForecastElevenBean item) {
        // Stores the bean's key list and JSON object, which onDraw reads, and requests a redraw.
        this.listKey = item.getListKey();
        this.object = item.getObject();
        invalidate();
    }

    private float getSize(int iSize) {
        // The product is divided as an int before the cast, so fractions are dropped: base 25 on a
        // 720-pixel display gives 25*720/1080 = 16, and on a 1080 display it stays 25.
        float size = (float) (iSize * screenWidth / 1080);
        // Results below 10 are raised to 11: base 25 on a 400-pixel display gives 9, which becomes
        // 11.
        if (size < 10) {
            size = 11;
        }
        return size;
    }

    //绘制胆码号码，已开出的号码标红
    private void getNumber(String[] shuzhiData, String minusHanDanNumber, Paint paint, CanvasUtil canvasUtil, int row) {
        // The i-th code is drawn in column 3 + i of the given row, red and bold when it appears
        // among the comma-separated drawn numbers, black otherwise.
        showNumber = "";
        for (int i = 0; i < shuzhiData.length; i++) {
            // Matching is exact string equality, so "5" does not match "05".
            String[] strings = minusHanDanNumber.split(",");
            List<String> stringList = Arrays.asList(strings);
            if (stringList.contains(shuzhiData[i])) {
                paint.setColor(Color.parseColor("#ff0000"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(false);
            }
            // Codes must parse as integers; values below 10 get a leading zero, so "5" is shown as
            // "05".
            if (Integer.valueOf(shuzhiData[i]) < 10) {
                showNumber = "0" + shuzhiData[i];
            } else {
                showNumber = shuzhiData[i];
            }
            canvasUtil.drawText(gridWidth * 3 + gridWidth * i, gridHeight * row
                    , gridWidth * 3 + gridWidth * (1 + i), gridHeight * (row + 1), showNumber, paint);


        }

    }
}
