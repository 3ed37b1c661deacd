/*
 * Draws a five-row table of past sum predictions for a quick-three lottery on a grid of five equal
 * columns and five equal rows. setDataNotify stores the key list and JSON object from an event
 * bean and asks for a redraw. onMeasure derives the cell size that onDraw uses. onDraw reads the
 * array named by the third key and writes, for each row, the issue suffix, a label, the four sum
 * values decoded by getNumber, and a hit or miss verdict.
 */
package com.fentero.lotterytelevision.view.expert.style2.kuaisan;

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
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 和值
 */

public class HeZhiYuCeView extends View {
    private int viewWidth;
    private int viewHeight;
    private int gridWidth;
    private int gridHeight;
    /**
     * Resolved when the view is created, before any constructor body runs. The constructors read
     * the window manager from it, so a HomePageActivity must be available from ActivityManager
     * before this view is inflated.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    /**
     * Holds the default display's height, not its width; getSize scales text sizes against it.
     */
    int screenWidth;
    private int defaultTextColor;

    List<String> listKey;

    /**
     * Set together with listKey by setDataNotify; onDraw draws no rows while it is null.
     */
    JSONObject object;
    String showNumber;

    public HeZhiYuCeView(Context context) {
        super(context);
        computeHorizontalScrollExtent();
        this.context=context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
    public HeZhiYuCeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public HeZhiYuCeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        //初始化canvasUtil
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        //初始化画笔color
        mPaint.setColor(defaultTextColor);
        if (object != null) {
            try {
                // Rows are filled from the end of the array backwards: row i uses element length -
                // i - 3, so the rows show the third-last to the seventh-last entries and the last
                // two entries are never drawn. An array of length 10, for example, feeds elements
                // 7, 6, 5, 4 and 3. With fewer than seven entries the lookup throws, and the catch
                // below ends drawing at that row.
                JSONArray array = object.getJSONArray(listKey.get(2));
                for (int i = 0; i < 5; i++) {
                    mPaint.setFakeBoldText(false);
                    JSONObject obj = array.getJSONObject(array.length() - i - 3);
                    mPaint.setTextSize(getSize(25));
                    mPaint.setColor(Color.parseColor("#9c9c9c"));
                    String instance = obj.optString("issueNumber");
                    mPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
                    // Only the last two characters of the issue number are shown, so issueNumber
                    // must be at least two characters long.
                    canvasUtil.drawText(0, gridHeight * i, gridWidth , gridHeight * (i + 1), instance.substring(instance.length() - 2) + "期", mPaint);
                    mPaint.setColor(Color.parseColor("#7A7A7A"));
                    canvasUtil.drawText(gridWidth , gridHeight * i, gridWidth * 2, gridHeight * (i + 1), "杀和：", mPaint);
                    mPaint.setColor(Color.parseColor("#020202"));
                    mPaint.setTextSize(getSize(30));
                    // The decoded sums span two cells, columns 2 and 3, at the larger text size.
                    canvasUtil.drawText(gridWidth * 2, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), getNumber(obj.optString("fushi")), mPaint);
                    String str1;
                    // Any status other than "0" counts as a hit and is drawn red and bold.
                    if ("0".equals(obj.optString("status"))){
                        str1="杀错";
                        mPaint.setColor(Color.parseColor("#020202"));
                        mPaint.setFakeBoldText(false);
                    }else {
                        str1="杀对";
                        mPaint.setColor(Color.RED);
                        mPaint.setFakeBoldText(true);
                    }
                    mPaint.setTextSize(getSize(25));

                    canvasUtil.drawText(gridWidth * 4, gridHeight * i, gridWidth * 5, gridHeight * (i + 1),str1,mPaint);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // For a 500 by 300 view each cell is 100 by 60; integer division drops any remainder
        // pixels at the right and bottom.
        gridWidth = viewWidth / 5;
        gridHeight = viewHeight / 5;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Maps a two-part code to four fixed sums. A first digit of 1 picks the low group and 0 the
     * high group; a second digit of 1 picks the even values and 0 the odd ones. Any other code,
     * including an empty string, yields an empty string, so the cell stays blank.
     */
    private String getNumber(String fushi) {
        String number="";
        switch (fushi) {
            case "0/1":
                number="12 14 16 18";
                break;
            case "0/0":
                number="11 13 15 17";
                break;
            case "1/1":
                number="04 06 08 10";
                break;
            case "1/0":
                number="03 05 07 09";
                break;
        }
        return number;
    }

    /**
     * 设置默认颜色
     */
    public void setTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
        invalidate();
    }

    /**
     * Replaces both fields from the bean and schedules a redraw; the key list needs at least three
     * entries before onDraw runs with a non-null object.
     */
    public void setDataNotify(EventBusForecastKuaisanBean listKey) {
        this.listKey = listKey.getListKey();
        this.object = listKey.getObject();
        invalidate();
    }

    /**
     * Scales a base size designed for a 1080-pixel display height using integer division, with a
     * floor. A 720-pixel height turns 25 into 16, while a 400-pixel height gives 9, which is below
     * 10 and is replaced by 11.
     */
    private float getSize(int i) {
        return screenWidth * i / 1080 < 10 ? 11 : screenWidth * i / 1080;
    }
}
