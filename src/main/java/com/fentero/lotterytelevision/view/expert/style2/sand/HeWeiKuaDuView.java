/*
 * Draws a lined table of twelve grid units by nine rows, with a header row of five column labels
 * and one data row per element of a JSON array. onMeasure derives the cell size from the measured
 * size, and setDataNotify stores the JSON object and key list before requesting a redraw. onDraw
 * reads the array stored under the second key and walks it from last element to first. The eighth
 * data row (i == 7) is highlighted and shows every digit of both numbers with no marks; the other
 * rows show right/wrong marks driven by status fields. Text sizes scale with the host activity's
 * display height through getSize.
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

import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeWeiKuaDuView extends View {
    /**
     * Looked up when the field initialiser runs, before any constructor body; every constructor
     * dereferences it, so a HomePageActivity must already be registered with ActivityManager when
     * this view is inflated.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    private int viewWidth;
    private int viewHeight;
    /**
     * One twelfth of the measured width, set in onMeasure; stays zero until the first measure
     * pass.
     */
    private int widthGrid;
    private int heightGrid;
    private int defaultTextColor;
    Context context;
    /**
     * Despite its name this holds the display height in pixels, which getSize divides by 1080 to
     * scale text.
     */
    int screenWidth;
    public HeWeiKuaDuView(Context context) {
        super(context);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
    public HeWeiKuaDuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
    public HeWeiKuaDuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Both stay null until setDataNotify runs; while object is null only the grid and header are
     * drawn, and listKey must then hold at least two keys because index 1 names the data array.
     */
    JSONObject object;
    List<String> listKey;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        // Enables anti-aliasing and bitmap filtering for everything drawn on this canvas,
        // including the text from CanvasUtil.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setColor(Color.parseColor("#86C6C3C3"));
        // Verticals at 0, 2, 5, 7, 10 and 12 units split the width into columns 2, 3, 2, 3 and 2
        // units wide: issue, first number, its mark, second number, its mark.
        canvas.drawLine(0, 0, 0, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 2, 0, widthGrid * 2, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 5, 0, widthGrid * 5, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 7, 0, widthGrid * 7, heightGrid * 9, paint);
        canvas.drawLine(widthGrid * 10, 0, widthGrid * 10, heightGrid * 9, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, heightGrid * 9, paint);

        canvas.drawLine(0, 0, viewWidth, 0, paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, i * heightGrid, viewWidth, i * heightGrid, paint);
        }
        // The typeface is loaded from assets again on every draw.
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
        paint.setColor(Color.parseColor("#FFD29C2D"));
        // getSize integer-divides, e.g. with a 720 px display height: 22 * 720 / 1080 = 14.
        paint.setTextSize(getSize(22));
        canvasUtil.drawText(0, 0, widthGrid * 2, heightGrid, "期号", paint);
        canvasUtil.drawText(widthGrid * 2, 0, widthGrid * 5, heightGrid, "杀三尾", paint);
        canvasUtil.drawText(widthGrid * 5, 0, widthGrid * 7, heightGrid, "对错", paint);
        canvasUtil.drawText(widthGrid * 7, 0, widthGrid * 10, heightGrid, "杀三跨", paint);
        canvasUtil.drawText(widthGrid * 10, 0, viewWidth, heightGrid, "对错", paint);

        if (object == null) {
            return;
        }

        try {
            // getJSONArray throws if the key is absent; the catch below then ends drawing after
            // the header.
            JSONArray DirectlyArray = object.getJSONArray(listKey.get(1));
            for (int i = 0; i < DirectlyArray.length(); i++) {
                // Reverse index, so the last array element fills the first data row; with eight
                // elements i = 0 reads index 7 and i = 7 reads index 0.
                JSONObject object = DirectlyArray.getJSONObject(DirectlyArray.length() - i - 1);
                paint.setFakeBoldText(false);

                if (i == 7) {
                    // get plus a cast throws if issueNumber is missing or not a string, and the
                    // outer catch then skips this and all later rows.
                    String issueNumber = (String) object.get("issueNumber");
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#FF034299"));
                    // Keeps only the last two characters of the issue number, so it needs at least
                    // two characters or substring throws.
                    canvasUtil.drawText(0, (i + 1) * heightGrid, widthGrid * 2, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                    paint.setTextSize(getSize(30));
                    paint.setFakeBoldText(true);
                    // optString gives "" for a missing key and the text "null" for a JSON null, so
                    // both are skipped here.
                    if (!"".equals(object.optString("danmaone"))&&!"null".equals(object.optString("danmaone"))) {

                        String sumNum = object.optString("danmaone");
                        for (int j = 0; j < sumNum.length(); j++) {
                            // Each character gets a cell 3/5 of a grid unit wide, starting 3/5
                            // unit into the column; with widthGrid 100, column 200..500 holds j =
                            // 0, 1, 2 at 260..320, 320..380 and 380..440.
                            float left = widthGrid * 2 + widthGrid * 3 / 5 + widthGrid * 3 / 5 *j;
                            float top = heightGrid * (i +1);

                            float right = widthGrid * 2+ widthGrid * 3 / 5  + widthGrid * 3 / 5 * (j + 1);
                            float bottom = heightGrid * (i +2);
                            canvasUtil.drawText(left, top, right, bottom, sumNum.substring(j, j + 1), paint);
                        }
                    }

                    if (!"".equals(object.optString("danmatwo")) && !"null".equals(object.optString("danmatwo"))) {
                        String spanNum = object.optString("danmatwo");

                        for (int j = 0; j < spanNum.length(); j++) {
                            // Same digit layout as above, shifted to the column that starts at
                            // seven grid units.
                            float left = widthGrid * 7 + widthGrid * 3 / 5 + widthGrid * 3 / 5 *j;
                            float top = heightGrid * (i +1);

                            float right = widthGrid * 7+ widthGrid * 3 / 5  + widthGrid * 3 / 5 * (j + 1);
                            float bottom = heightGrid * (i +2);
                            canvasUtil.drawText(left, top, right, bottom, spanNum.substring(j, j + 1), paint);
                        }
                    }
                    paint.setFakeBoldText(false);
                } else {
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#9C9C9C"));
                    // optString yields "" when the key is missing, and substring(-2) on that
                    // throws, ending the loop through the catch.
                    String issueNumber = object.optString("issueNumber");
                    canvasUtil.drawText(0, (i + 1) * heightGrid, widthGrid * 2, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);

                    object.optString("drownNumber");
                    paint.setTextSize(getSize(25));
                    String danmaoneStrinf ="" ;
                    // Only the exact string "0" counts as wrong (grey, plain 错); any other value,
                    // including a missing field, draws a red bold 对.
                    if ("0".equals(object.optString("danoneStatus"))){
                        paint.setColor(Color.parseColor("#cccccc"));
                        paint.setTextSize(getSize(28));
                        paint.setFakeBoldText(false);
                        danmaoneStrinf = "错";
                    }else{
                        paint.setColor(Color.parseColor("#FFFF0000"));
                        paint.setTextSize(getSize(28));
                        paint.setFakeBoldText(true);
                        danmaoneStrinf = "对";
                    }
                    canvasUtil.drawText(widthGrid * 5, heightGrid * (i + 1), widthGrid * 7, heightGrid * (i + 2),danmaoneStrinf, paint);

                    if (!"".equals(object.optString("danmaone"))&&!"null".equals(object.optString("danmaone"))){
                        // Only the first three characters are drawn, so a shorter value throws and
                        // the outer catch abandons the remaining rows.
                        danmaoneStrinf= object.optString("danmaone").substring(0,3);
                        if ("0".equals(object.optString("danoneStatus"))){
                            // Digits follow the same status as the mark: dark when wrong, red when
                            // right.
                            paint.setColor(Color.parseColor("#020202"));
                        }else{
                            paint.setColor(Color.parseColor("#FFFF0000"));
                        }
                        for (int j = 0; j < danmaoneStrinf.length(); j++) {
                            float left = widthGrid * 2 + widthGrid * 3 / 5 + widthGrid * 3 / 5 *j;
                            float top = heightGrid * (i +1);

                            float right = widthGrid * 2+ widthGrid * 3 / 5  + widthGrid * 3 / 5 * (j + 1);
                            float bottom = heightGrid * (i +2);
                            canvasUtil.drawText(left, top, right, bottom, danmaoneStrinf.substring(j, j + 1), paint);
                        }
                    }


                    String  danTwoStrinf = "";
                    // Second status handled like the first, but its mark goes in the last column,
                    // from ten grid units to the right edge.
                    if ("0".equals(object.optString("dantwoStatus"))){
                        paint.setColor(Color.parseColor("#cccccc"));
                        paint.setTextSize(getSize(28));
                        paint.setFakeBoldText(false);
                        danTwoStrinf = "错";
                    }else{
                        paint.setColor(Color.parseColor("#FFFF0000"));
                        paint.setTextSize(getSize(28));
                        paint.setFakeBoldText(true);
                        danTwoStrinf = "对";
                    }
                    canvasUtil.drawText( widthGrid * 10, heightGrid * (i + 1),  viewWidth, heightGrid * (i + 2), danTwoStrinf, paint);

                    if (!"".equals(object.optString("danmatwo"))&&!"null".equals(object.optString("danmatwo"))){
                        if ("0".equals(object.optString("dantwoStatus"))){
                            paint.setColor(Color.parseColor("#020202"));
                        }else{
                            paint.setColor(Color.parseColor("#FFFF0000"));
                        }
                        // Reuses the first number's variable to hold the second number's first
                        // three characters.
                        danmaoneStrinf= object.optString("danmatwo").substring(0,3);
                        for (int j = 0; j < danmaoneStrinf.length(); j++) {
                            float left = widthGrid * 7 + widthGrid * 3 / 5 + widthGrid * 3 / 5 *j;
                            float top = heightGrid * (i +1);

                            float right = widthGrid * 7+ widthGrid * 3 / 5  + widthGrid * 3 / 5 * (j + 1);
                            float bottom = heightGrid * (i +2);
                            canvasUtil.drawText(left, top, right, bottom, danmaoneStrinf.substring(j, j + 1), paint);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any parse, cast or index error stops the loop; rows already drawn stay on the
            // canvas.
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Integer division, e.g. 1210 x 905 gives cells of 100 x 100; the remainder is absorbed by
        // the last column, which is drawn to viewWidth.
        widthGrid = viewWidth / 12;
        heightGrid = viewHeight / 9;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 拼接数字
     */
    private String getNumber(String[] list) {
        // Joins the non-empty entries, each followed by a space, e.g. {"1", "", "3"} gives "1 3 ".
        StringBuilder builder = new StringBuilder();
        for (String string : list) {
            if (!"".equals(string)){
                builder.append(string).append(" ");
            }
        }
        return builder.toString();
    }
    private float getSize(int size) {
        // Scales a size designed for a 1080 px display and floors it at 11, e.g. 22 * 480 / 1080 =
        // 9, which is below 10, so 11 is returned.
        if ((size * screenWidth / 1080) < 10) {
            return 11;
        }
        return (float) (size * screenWidth / 1080);
    }
    public void setTextColor(int textColor) {
        // Stored colour is used for unmatched digits in getSumNumber and getSpanNumber; invalidate
        // schedules a redraw.
        defaultTextColor = textColor;
        invalidate();
    }
    /**
     * 降序
     */
    private class MyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {

            // Orders numeric strings from largest to smallest by value, so "10" sorts before "9";
            // a non-numeric string throws NumberFormatException.
            if (Integer.valueOf(lhs) < Integer.valueOf(rhs)) {
                return 1;
            } else if (Integer.valueOf(lhs) > Integer.valueOf(rhs)) {
                return -1;
            } else {
                return 0;
            }
        }

    }

    public void setDataNotify(EventBusForecastFuCaiSanD directlyData) {
        // Keeps the references from the event rather than copying them, then schedules onDraw.
        listKey = directlyData.getListKey();
        object = directlyData.getObject();
        invalidate();
    }

    private void getSumNumber(String currentnumber , String number, Paint paint, CanvasUtil canvasUtil, int i) {
        // Draws each character of number, in red bold at size 30 when it equals currentnumber and
        // in the default colour at size 25 otherwise; with widthGrid 100 each cell is 900 / 2 / 7
        // = 64 px wide, starting at 400.
        for (int j = 0; j < number.length(); j++) {
            String nums = number.substring(j, j + 1);
            if (currentnumber.equals(nums)) {
                paint.setColor(Color.parseColor("#FFFF0000"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(defaultTextColor);
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            float left = widthGrid * 4 + widthGrid * 9 / 2 / 7 * j;
            float top = (i + 1 ) * heightGrid;

            float right = widthGrid * 4+ widthGrid * 9/2 / 7 * (j + 1);
            float bottom = (i + 2) * heightGrid;
            canvasUtil.drawText(left, top, right, bottom, nums, paint);
        }

    }
    private void getSpanNumber(String currentnumber , String number, Paint paint, CanvasUtil canvasUtil, int i) {
        for (int j = 0; j < number.length(); j++) {
            String nums = number.substring(j, j + 1);
            // Matches with contains, so currentnumber may hold several digits; cells start at 100
            // * 19 / 2 = 950 when widthGrid is 100.
            if (currentnumber.contains(nums)) {
                paint.setColor(Color.parseColor("#FFFF0000"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(defaultTextColor);
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            float left = widthGrid * 19/2 + widthGrid * 9 / 2 / 7 * j;
            float top = (i + 1) * heightGrid;

            float right = widthGrid * 19/2 + widthGrid * 9/2 / 7 * (j + 1);
            float bottom = (i + 2) * heightGrid;
            canvasUtil.drawText(left, top, right, bottom, nums, paint);
        }
    }

}
