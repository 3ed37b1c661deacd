/*
 * Draws a lined eight-row table of two-number predictions. setDataNotify stores a JSON object and
 * key list taken from an EventBusForecastTwelveBean and requests a redraw. onMeasure splits the
 * view into four columns and eight rows. onDraw then reads the array under the fourth key and
 * paints one row per entry, with the last entry at the top and entry 0 at the bottom. Entry 0 is
 * shown in blue with the next cycle; the other entries show their numbers, with hits in red, and a
 * status. Text sizes come from getSize, scaled from the display height captured at construction.
 */
package com.fentero.lotterytelevision.view.expert.style2.twelve;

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
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任选二
 */

public class RenXuanEr extends View {
    private int defaultTextColor;
    String showNumber;

    /**
     * Instance fields are initialised after super() and before each constructor body, so the
     * constructors below can already read the display through this field; construction throws if
     * the lookup yields no activity.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    //list key
    List<String> listKey;
    JSONObject object;

    //    总宽度跟 高度
    private int viewWidth;
    private int viewHeight;
    //    格子高度宽度
    private int gridWidth, gridHeight;

    public RenXuanEr(Context context) {
        super(context);
        this.context = context;
        // Stores the default display's height; getSize scales every text size against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenXuanEr(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenXuanEr(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    int screenWidth;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setColor(Color.parseColor("#CCCCCC"));
        // Seven separators at gridHeight through 7*gridHeight divide the eight rows, each inset a
        // quarter column from both sides; an 800 px tall view gets lines at 100, 200 and so on up
        // to 700.
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(gridWidth / 4, gridHeight * (i + 1), viewWidth - gridWidth / 4, gridHeight * (i + 1), paint);
        }

        paint.setColor(defaultTextColor);
        if (object != null) {
            try {
                JSONArray jsonArray;
                // The fourth key selects the array. If listKey has fewer than four entries or the
                // key is missing, an exception is thrown, and the catch below leaves only the grid
                // lines.
                jsonArray = object.getJSONArray(listKey.get(3));
                for (int i = 0; i < jsonArray.length(); i++) {
                    paint.setFakeBoldText(false);
                    // Rows are filled in reverse: display row i shows entry length-1-i, so with
                    // eight entries entry 7 sits on top and entry 0 sits in the bottom row.
                    int index = jsonArray.length() - i - 1;
                    JSONObject ww = jsonArray.getJSONObject(index);
                    paint.setTextSize(getSize(23));
                    paint.setColor(Color.parseColor("#020202"));
                    String yuceIssueStart = ww.optString("yuceIssueStart");
                    String yuceIssueStop = ww.optString("yuceIssueStop");

                    if (index == 0) {
                        paint.setFakeBoldText(false);
                        paint.setColor(Color.parseColor("#FF034299"));
                    } else {
                        paint.setFakeBoldText(false);
                        paint.setColor(Color.parseColor("#9C9C9C"));
                    }
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
                    // Keeps the last two characters of each issue, so start 123405 and stop 123407
                    // give "05 - 07期". A value shorter than two characters throws, and the catch
                    // then skips all remaining rows.
                    canvasUtil.drawText(0, gridHeight * i, (float) (gridWidth * 1.5), gridHeight * (i + 1), yuceIssueStart.substring(yuceIssueStart.length() - 2) + " - " + yuceIssueStop.substring(yuceIssueStop.length() - 2) + "期", paint);
                    paint.setColor(Color.parseColor("#020202"));
                    if (index == 0) {
                        String fushi = ww.optString("fushi");
                        String fushi1 = fushi;
                        // Entry 0 passes an empty draw string, which getNumber recognises and
                        // answers by painting every number in blue bold.
                        getNumber(fushi1.split(","), "", paint, canvasUtil, i);
                    } else {
                        String drownNumber = ww.optString("drownNumber");
                        // Past entries are compared only when both values exist. optString yields
                        // the literal text null for JSON nulls and an empty string for absent
                        // keys.
                        if (!"null".equals(ww.optString("drownNumber")) && !"null".equals(ww.optString("fushi")) && !"".equals(ww.optString("fushi"))) {
                            getNumber(ww.optString("fushi").split(","), drownNumber, paint, canvasUtil, i);
                        }
                    }
                    if (index == 0) {
                        paint.setColor(Color.parseColor("#FF034299"));
                        paint.setTextSize(getSize(26));
                        paint.setFakeBoldText(false);
                        // Entry 0 shows the cycle after the stored one, so cycle 2 gives 第3期; a
                        // non-numeric cycle throws into the catch.
                        canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), "第" + (Integer.valueOf(ww.optString("cycle")) + 1) + "期", paint);
                    } else {
                        paint.setTypeface(Typeface.DEFAULT);
                        String ccc;
                        // Status "0" shows 未出 in grey; any other status, including an absent key,
                        // shows the stored cycle in red.
                        if ("0".equals(ww.optString("status"))) {
                            ccc = "未出";
                            paint.setColor(Color.parseColor("#cccccc"));
                            paint.setTextSize(getSize(26));
                            paint.setFakeBoldText(false);
                        } else {
                            ccc = Integer.valueOf(ww.optString("cycle")) + "期";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(26));
                            paint.setFakeBoldText(false);
                        }
                        canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), ccc, paint);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTextColor(int defaultColor) {
        defaultTextColor = defaultColor;
        invalidate();
    }

    public void setDataNotify(EventBusForecastTwelveBean eventBusBean) {
        this.listKey = eventBusBean.getListKey();
        this.object = eventBusBean.getObject();
        invalidate();
    }


    /**
     * Scales a size designed for a 1080 reference using integer arithmetic before the float
     * conversion: 720 and 23 give 16560/1080 = 15, not 15.33. Results under 10 become 11, so 400
     * and 23 give 8, which becomes 11.
     */
    private float getSize(int size) {
        int xx = 1080;
        int yy = screenWidth;
        float typeSize = yy * size / xx;
        int textSize = 10;
        if (typeSize < textSize) {
            typeSize = 11;
        } else {
            typeSize = yy * size / xx;
        }
        return typeSize;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Integer division, so any remainder stays unused at the right and bottom edges; a 1003 px
        // wide view gives 250 px columns.
        gridWidth = viewWidth / 4;
        gridHeight = viewHeight / 8;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Paints the fushi numbers of display row pp, comparing each as a string against the
     * comma-separated draw; "3" matches only "3" because padding to "03" happens after the check.
     * Matches are red bold and the rest dark. An empty draw splits to one empty string, which
     * switches every number to blue bold at size 35. The array is padded in place, and a
     * non-numeric entry throws back into onDraw's catch.
     */
    private void getNumber(String[] fushiNumbers, String drownNumbers, Paint paint, CanvasUtil canvasUtil, int
            pp) {
        for (int i = 0; i < fushiNumbers.length; i++) {
            String sb = fushiNumbers[i];
            List<String> stringList = Arrays.asList(drownNumbers.split(","));
            if (stringList.contains(sb)) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(32));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(32));
                paint.setFakeBoldText(false);
            }
            if ("".equals(stringList.get(0))) {
                paint.setColor(Color.parseColor("#FF034299"));
                paint.setTextSize(getSize(35));
                paint.setFakeBoldText(true);
            }
            if (Integer.valueOf(fushiNumbers[i]) < 10) {
                fushiNumbers[i] = "0" + fushiNumbers[i];
            } else {
                fushiNumbers[i] = "" + fushiNumbers[i];
            }
            // Left edges step by two thirds of a column and right edges by half a column, in
            // integer pixels. With gridWidth 270, number 0 spans 450 to 540 and number 1 spans 630
            // to 675.
            canvasUtil.drawText(gridWidth + gridWidth * 2 / 3 + gridWidth * 2 / 3 * i, pp * gridHeight, gridWidth + gridWidth * 2 / 4 + gridWidth * 2 / 4 * (i + 1), (pp + 1) * gridHeight, fushiNumbers[i], paint);
        }

    }
}
