/*
 * Draws a fixed table for a three-digit lottery forecast: a header row, then one row per JSON
 * record with columns for issue, drawn digits, forecast "胆码" digits and their mark, and a "杀码"
 * value and its mark. setDataNotify stores the data and invalidates, and onDraw reads it afresh on
 * every pass. onMeasure must run before onDraw, because it derives the widthGrid and heightGrid
 * cell sizes that every coordinate is built from. Text sizes scale through getSize, which uses a
 * display dimension captured once in the constructor.
 */
package com.fentero.lotterytelevision.view.expert.style2.sand;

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
import com.fentero.lotterytelevision.bean.EventBusForecastFuCaiSanD;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TodayDanMaView extends View {
    private int viewWidth;
    private int viewHeight;
    private int widthGrid;
    private int heightGrid;
    private int defaultTextColor;
    /**
     * listKey and object are set together by setDataNotify. onDraw reads only the array stored
     * under the first key, and draws just the grid and headers while object is null.
     */
    List<String> listKey;
    JSONObject object;
    HomePageActivity mainActivity;
    Context context;
    String showNumber;
    int screenWidth;

    public TodayDanMaView(Context context) {
        super(context);
        // HomePageActivity must already be registered with ActivityManager, since the cast result
        // is dereferenced at once to read the display size.
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        // screenWidth is taken from the default display's height, is fixed at construction and is
        // the scale base for getSize.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from layout XML.
     */
    public TodayDanMaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public TodayDanMaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil util = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        // The canvas filter adds anti-aliasing and bitmap filtering on top of the paint's own
        // anti-alias flag.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setColor(Color.parseColor("#86C6C3C3"));
        // The typeface is loaded from assets on every draw, so the font file must exist under
        // fonts/.
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts" + "/" + "expert_other_normal.ttf"));
        // Column edges sit at 0, 2, 5, 8, 10 and 12 grid units and at viewWidth; with widthGrid
        // 100 and viewWidth 1400 the last column spans 1200 to 1400.
        canvas.drawLine(0, 0, 0, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 2, 0, widthGrid * 2, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 5, 0, widthGrid * 5, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 8, 0, widthGrid * 8, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 10, 0, widthGrid * 10, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 12, 0, widthGrid * 12, heightGrid * 9, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, heightGrid * 9, paint);
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, heightGrid * i, viewWidth, heightGrid * i, paint);
        }
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(25));
        util.drawText(0, 0, widthGrid * 2, heightGrid, "期号", paint);
        util.drawText(widthGrid * 2, 0, widthGrid * 5, heightGrid, "开奖", paint);
        util.drawText(widthGrid * 5, 0, widthGrid * 8, heightGrid, "胆码", paint);
        util.drawText(widthGrid * 8, 0, widthGrid * 10, heightGrid, "对错", paint);
        util.drawText(widthGrid * 10, 0, widthGrid * 12, heightGrid, "杀码", paint);
        util.drawText(widthGrid * 12, 0, viewWidth, heightGrid, "对错", paint);
        if (null != object) {
            try {

                // A missing key throws into the catch below, leaving only the grid and headers on
                // screen.
                JSONArray array = object.getJSONArray(listKey.get(0));
                for (int j = 0; j < array.length(); j++) {
                    paint.setFakeBoldText(false);
                    // Records are read in reverse, so the array's last element fills the first
                    // data row under the header. Row j spans heightGrid*(j+1) to heightGrid*(j+2).
                    JSONObject tmp = array.getJSONObject(array.length() - j - 1);
                    // the eighth row is the upcoming issue that has not been drawn yet
                    if (j == 7) {
                        String showNumber = (String) tmp.get("issueNumber");
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FF034299"));
                        // Only the last two characters of the issue number are shown, so an issue
                        // ending in 45 shows as "45期".
                        util.drawText(0, heightGrid * (j + 1), widthGrid * 2, heightGrid * (j + 2),
                                showNumber.substring(showNumber.length() - 2) + "期", paint);
                        util.drawText(widthGrid * 2, heightGrid * (j + 1), widthGrid * 5, heightGrid * (j + 2),
                                "待开奖", paint);
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                        // An empty danmathree, or the literal text null, skips the forecast
                        // digits. A value shorter than three characters throws into the catch.
                        if (!"".equals(tmp.optString("danmathree")) && !"null".equals(tmp.optString("danmathree"))) {
                            String number = tmp.optString("danmathree");
                            String[] numbers = {number.substring(0, 1), number.substring(1, 2), number.substring(2, 3)};
                            for (int singleNumber = 0; singleNumber < numbers.length; singleNumber++) {
                                // Each digit gets a slot three fifths of widthGrid wide, starting
                                // one slot in: with widthGrid 100 the column 500–800 holds slots
                                // 560–620, 620–680 and 680–740.
                                util.drawText(widthGrid * 5 + widthGrid * 3 / 5 + (widthGrid * 3 * singleNumber / 5), heightGrid * (j + 1),
                                        widthGrid * 5 + widthGrid * 3 / 5 + (widthGrid * 3 * (singleNumber + 1) / 5), heightGrid * (j + 2),
                                        numbers[singleNumber], paint);
                            }
                        }
                        // The kill value keeps the bold size-30 paint and the colour set for this
                        // row.
                        util.drawText(widthGrid * 10, heightGrid * (j + 1), widthGrid * 12, heightGrid * (j + 2),
                                tmp.optString("shamaone"), paint);
                        paint.setFakeBoldText(false);
                    } else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#9C9C9C"));
                        String showNumber = tmp.optString("issueNumber");
                        util.drawText(0, heightGrid * (j + 1), widthGrid * 2, heightGrid * (j + 2),
                                showNumber.substring(showNumber.length() - 2) + "期", paint);
                        String drownNumber = tmp.optString("drownNumber");
                        // drownNumber needs at least three characters, and its digits use the same
                        // slot layout in the second column.
                        String[] thisNumber = {drownNumber.substring(0, 1), drownNumber.substring(1, 2), drownNumber.substring(2, 3)};
                        for (int singleThisNumber = 0; singleThisNumber < thisNumber.length; singleThisNumber++) {
                            util.drawText(widthGrid * 2 + widthGrid * 3 / 5 + (widthGrid * 3 * singleThisNumber / 5), heightGrid * (j + 1),
                                    widthGrid * 2 + widthGrid * 3 / 5 + (widthGrid * 3 * (singleThisNumber + 1) / 5), heightGrid * (j + 2),
                                    thisNumber[singleThisNumber], paint);
                        }
                        // Only the exact status "0" counts as a miss. Any other value, including a
                        // missing key (which optString returns as ""), shows "对" in red.
                        if ("0".equals(tmp.optString("danthreeStatus"))) {
                            showNumber = "错";
                            paint.setColor(Color.parseColor("#cccccc"));
                            paint.setTextSize(getSize(28));
                            paint.setFakeBoldText(false);
                        } else {
                            showNumber = "对";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(28));
                            paint.setFakeBoldText(false);
                        }
                        util.drawText(widthGrid * 8, heightGrid * (j + 1), widthGrid * 10, heightGrid * (j + 2),
                                showNumber, paint);
                        // getNumber draws the forecast digits, highlighting those found in the
                        // drawn number.
                        if (!"".equals(tmp.optString("danmathree")) && !"null".equals(tmp.optString("danmathree"))) {
                            String trueNumber = tmp.optString("danmathree");
                            getNumber(trueNumber, drownNumber, paint, util, j);
                        }
                        // Same rule as danthreeStatus: only "0" gives the grey "错".
                        if ("0".equals(tmp.optString("shaoneStatus"))) {
                            paint.setColor(Color.parseColor("#cccccc"));
                            paint.setTextSize(getSize(28));
                            paint.setFakeBoldText(false);
                            showNumber = "错";
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(28));
                            paint.setFakeBoldText(false);
                            showNumber = "对";
                        }
                        util.drawText(widthGrid * 12, heightGrid * (j + 1), viewWidth, heightGrid * (j + 2),
                                showNumber, paint);
                        // The kill value is drawn last with its own colour, so the status colour
                        // does not carry over. It keeps the size 28 set just above.
                        paint.setColor(Color.parseColor("#020202"));
                        util.drawText(widthGrid * 10, heightGrid * (j + 1), widthGrid * 12, heightGrid * (j + 2),
                                tmp.optString("shamaone"), paint);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing key or a short string, stops the remaining rows,
                // while rows already drawn stay on the canvas.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cells come from integer division: a 1410 by 900 view gives widthGrid 100 and heightGrid
        // 100. The spare 10 pixels of width go to the last column, whose right edge is viewWidth.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        widthGrid = viewWidth / 14;
        heightGrid = viewHeight / 9;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    private float getSize(int i) {
        // Scales i by screenWidth/1080 in integer arithmetic with a floor of 11. At 1080, size 25
        // stays 25; at 720 it becomes 16; at 400 the product is 9, below 10, so 11 is used.
        return screenWidth * i / 1080 < 10 ? 11f : i * screenWidth / 1080;
    }

    public void setTextColor(int color) {
        // defaultTextColor is used only by getNumber, for forecast digits not found in the drawn
        // number.
        defaultTextColor = color;
        invalidate();
    }

    public void setDataNotify(EventBusForecastFuCaiSanD shuang) {
        this.listKey = shuang.getListKey();
        object = shuang.getObject();
        invalidate();
    }

    private void getNumber(String trueNumber, String drownNumber, Paint paint, CanvasUtil util, int number) {
        // Each of the first three characters is checked as a substring of drownNumber, ignoring
        // position. With "358" against "583", all three are red, bold and size 30. Against "120",
        // all three use defaultTextColor at size 25.
        String[] numbers = {trueNumber.substring(0, 1), trueNumber.substring(1, 2), trueNumber.substring(2, 3)};
        for (int size = 0; size < numbers.length; size++) {
            if (!"".equals(numbers[size])) {
                if (drownNumber.contains(numbers[size])) {
                    paint.setColor(Color.RED);
                    paint.setTextSize(getSize(30));
                    paint.setFakeBoldText(true);
                } else {
                    paint.setColor(defaultTextColor);
                    paint.setTextSize(getSize(25));
                    paint.setFakeBoldText(false);
                }
                // The number argument selects the table row, and the slots match the forecast
                // layout of the pending row.
                util.drawText(widthGrid * 5 + widthGrid * 3 / 5 + (widthGrid * 3 * size / 5), heightGrid * (number + 1),
                        widthGrid * 5 + widthGrid * 3 / 5 + (widthGrid * 3 * (size + 1) / 5), heightGrid * (number + 2),
                        numbers[size], paint);
            }
        }
    }
}
