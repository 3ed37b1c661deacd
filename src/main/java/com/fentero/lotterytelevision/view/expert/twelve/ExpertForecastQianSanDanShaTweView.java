/*
 * Draws a fifteen-column, nine-row table for one expert's front-three picks. It has a header row,
 * then one row per JSON entry giving the issue, the first three drawn numbers, the dan codes with
 * their result, and the kill codes with their result. setDataNotify or changeExpert maps expert 0,
 * 1 or 2 to key index 0, 4 or 8 and redraws. onDraw reads the array under that key in reverse and
 * treats display row 7 as the issue still waiting for its draw. Column and row sizes come from
 * onMeasure and text sizes from getSize.
 */
package com.fentero.lotterytelevision.view.expert.twelve;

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
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 前三胆杀2   表格样式
 */

public class ExpertForecastQianSanDanShaTweView extends View {
    float viewWidth, viewHeight, widthGrid, heightGrid;
//    position
    int position = 0;

    JSONObject object;
    List<String> listKey;
    /**
     * Field initializers run in textual order, so this is set before screenWidth reads the display
     * through it; construction throws if the lookup yields no activity.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height; getSize scales every text size against it.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    public ExpertForecastQianSanDanShaTweView(Context context) {
        super(context);
    }

    public ExpertForecastQianSanDanShaTweView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertForecastQianSanDanShaTweView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil controlCanvas = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //      竖线
        paint.setColor(Color.parseColor("#86C6C3C3"));
        // Vertical rules at grid columns 0, 1, 4, 7, 10 and 13, plus one just inside column 15,
        // bound the header cells drawn below. The cells are issue (1 wide), draw (3), dan (3), dan
        // result (3), kill (3) and kill result (2).
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        canvas.drawLine(widthGrid * 4, 0, widthGrid * 4, viewHeight, paint);
        canvas.drawLine(widthGrid * 7, 0, widthGrid * 7, viewHeight, paint);
        canvas.drawLine(widthGrid * 10, 0, widthGrid * 10, viewHeight, paint);
        canvas.drawLine(widthGrid * 13, 0, widthGrid * 13, viewHeight, paint);
        canvas.drawLine(widthGrid * 15 - 1, 0, widthGrid * 15 - 1, viewHeight, paint);
        canvas.drawLine(widthGrid, 0, widthGrid, viewHeight, paint);
        canvas.drawLine(0, 1, viewWidth, 1, paint);
        //        横线
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, heightGrid * i, viewWidth, heightGrid * i, paint);
        }

//        表头数据填写
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(25));
        controlCanvas.drawText(0, 0, widthGrid, heightGrid, "期号", paint);
        controlCanvas.drawText(widthGrid, 0, widthGrid * 4, heightGrid, "前三开奖", paint);
        controlCanvas.drawText(widthGrid * 4, 0, widthGrid * 7, heightGrid, "胆码", paint);
        controlCanvas.drawText(widthGrid * 7, 0, widthGrid * 10, heightGrid, "成绩", paint);
        controlCanvas.drawText(widthGrid * 10, 0, widthGrid * 13, heightGrid, "杀码", paint);
        controlCanvas.drawText(widthGrid * 13, 0, widthGrid * 15, heightGrid, "成绩", paint);


        if (object != null) {
            JSONArray jsonArray;
            try {
                // position is a key index, not an expert index. A key list too short for it, or a
                // missing key, throws, and the catch leaves only the grid and header.
                jsonArray = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < jsonArray.length(); i++) {

                    // Display row i holds entry length-1-i and sits one row below the header,
                    // spanning heightGrid*(i+1) to heightGrid*(i+2).
                    JSONObject ww = jsonArray.getJSONObject(jsonArray.length() - i - 1);
                    // The eighth displayed row, entry length-8, is drawn as the pending issue: 待开奖
                    // in the draw column, then dan codes and kill codes in red. With exactly eight
                    // entries this is entry 0, filling the last of the nine rows.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueNumber = ww.optString("issueNumber");
                        paint.setTextSize(getSize(25));
                        // Takes the last two characters of the issue plus 期; a shorter string
                        // throws and ends the loop.
                        controlCanvas.drawText(0, heightGrid * (i + 1), widthGrid, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                        paint.setColor(Color.RED);
                        controlCanvas.drawText(widthGrid, heightGrid * (i + 1), widthGrid * 4, heightGrid * (i + 2), "待开奖...", paint);
                        if (!"".equals(ww.optString("danmathree")) && !"null".equals(ww.optString("danmathree"))) {
                            String danmathree = ww.optString("danmathree");
                            String[] split = danmathree.split(",");
                            for (int j = 0; j < split.length; j++) {
                                // Same fifth-of-cell layout as the dan-code overload of getNumber,
                                // but every code is drawn in the pending row's red.
                                controlCanvas.drawText(widthGrid * 4 + widthGrid * 3 / 5 + widthGrid * 3 * j / 5, heightGrid * (i + 1), widthGrid * 4 + widthGrid * 3 / 5 + widthGrid * 3 * (j + 1) / 5, heightGrid * (i + 2), Integer.valueOf(split[j]) < 10 ? "0" + split[j] : split[j], paint);
                            }
                        }
                        // There is no emptiness check here, so an empty shamatwo splits to one
                        // empty string whose parse throws into the catch.
                        controlCanvas.drawText(widthGrid * 10, heightGrid * (i + 1), widthGrid * 13, heightGrid * (i + 2), getNumber(ww.optString("shamatwo").split(",")), paint);
                    } else {
                        // Sets size and colour but not bold, so bold carries over from whatever
                        // the previous row set last.
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueNumber = ww.optString("issueNumber");
                        controlCanvas.drawText(0, heightGrid * (i + 1), widthGrid, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                        String drownNumber = ww.optString("drownNumber");
                        if (!"".equals(drownNumber) && !"null".equals(drownNumber)) {
                            // Numbers are zero-padded and space-joined by getNumber(String[]); a
                            // draw of five or more numbers is cut to its first three.
                            controlCanvas.drawText(widthGrid, heightGrid * (i + 1), widthGrid * 4, heightGrid * (i + 2), getNumber(drownNumber.split(",")), paint);
                        }

                        String dan = "";
                        // "0" is a miss, shown in grey. Any other value, including an absent key,
                        // counts as a hit and is shown in larger red bold.
                        if ("0".equals(ww.optString("danthreeStatus"))) {
                            dan = "未中";
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);

                        } else {
                            dan = "中出";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }
                        controlCanvas.drawText(widthGrid * 7, heightGrid * (i + 1), widthGrid * 10, heightGrid * (i + 2), dan, paint);
                        if (!"".equals(ww.optString("danmathree")) && !"null".equals(ww.optString("danmathree"))) {
                            // Each dan code is recoloured individually, replacing the paint state
                            // left by the status above.
                            getNumber(ww.optString("danmathree").split(","), drownNumber, paint, controlCanvas, i);

                        }

                        String sha = "";
                        if ("0".equals(ww.optString("shatwoStatus"))) {
                            sha = "未中";
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                        } else {
                            sha = "中出";
                            paint.setColor(Color.RED);

                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }
                        // The kill result cell runs to viewWidth and so covers the last two
                        // columns.
                        controlCanvas.drawText(widthGrid * 13, heightGrid * (i + 1), viewWidth, heightGrid * (i + 2), sha, paint);

                        if (!"".equals(ww.optString("shamatwo")) && !"null".equals(ww.optString("shamatwo"))) {
                            // Kill codes inherit the colour, size and bold just set for the kill
                            // result, so they are red and bold when the result is a hit.
                            controlCanvas.drawText(widthGrid * 10, heightGrid * (i + 1), widthGrid * 13, heightGrid * (i + 2), getNumber(ww.optString("shamatwo").split(",")), paint);
                        }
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
        // Float division lets fifteen columns and nine rows fill the view with no remainder; a
        // 1080 px wide view gives 72 px columns.
        widthGrid = viewWidth / 15f;
        heightGrid = viewHeight / 9f;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    public void setDataNotify(EventBusForecastTwelveBean eventBusBean) {
        listKey = eventBusBean.getListKey();
        object = eventBusBean.getObject();
        int nowPosition = eventBusBean.getPosition();
        // Expert 0, 1 and 2 map to key indices 0, 4 and 8; any other value keeps the previous
        // position.
        switch (nowPosition) {
            case 0:
                position = 0;
                break;
            case 1:
                position = 4;
                break;
            case 2:
                position = 8;
                break;
        }
        invalidate();
    }

    public void changeExpert(int expertPosition) {
        // Same mapping as setDataNotify, so the expert can change without new data; the redraw
        // uses the last stored object.
        switch (expertPosition) {
            case 0:
                position = 0;
                break;
            case 1:
                position = 4;
                break;
            case 2:
                position = 8;
                break;
        }
        invalidate();
    }

    /**
     * Zero-pads and space-joins numbers. Arrays of up to four are shown whole and longer ones are
     * cut to three: "1,5,11,3,7" gives "01 05 11 " and "1,5,11,3" gives "01 05 11 03 ". A
     * non-numeric entry throws.
     */
    private String getNumber(String[] split) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = split.length > 4 ? 3 : split.length;
        for (int i = 0; i < length; i++) {
            if (Integer.valueOf(split[i]) < 10) {
                stringBuilder.append("0");
                stringBuilder.append(split[i]).append(" ");
            } else {
                stringBuilder.append(split[i]).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Integer scaling of size by screenWidth/1080 before the float conversion: 1920 and 25 give
     * 48000/1080 = 44, not 44.4. Results under 10 are raised to 11.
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

    /**
     * Draws the dan codes of display row i, comparing each as a string with only the first three
     * drawn numbers. A draw of "3,8,1,5,9" checks against 3, 8 and 1, so dan code 5 stays grey.
     * Padding happens after the check, and an empty draw matches nothing.
     */
    private void getNumber(String[] fushiNumber, String drownNumbers, Paint paint, CanvasUtil controlCanvas, int i) {
        String[] qianSanArrays = drownNumbers.split(",");
        List<String> stringList = Arrays.asList(qianSanArrays).subList(0, Math.min(3, qianSanArrays.length));
        String dd = "";

        for (int j = 0; j < fushiNumber.length; j++) {
            String xx = fushiNumber[j];
            if (stringList.contains(xx)) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            if (Integer.valueOf(fushiNumber[j]) < 10) {
                dd = "0" + fushiNumber[j];
            } else {
                dd = "" + fushiNumber[j];
            }
            // Each code gets a fifth of the three-column cell, starting three fifths of a column
            // in. With widthGrid 72, code 0 spans 331.2 to 374.4 and code 2 spans 417.6 to 460.8.
            controlCanvas.drawText(widthGrid * 4 + widthGrid * 3 / 5 + widthGrid * 3 * j / 5, heightGrid * (i + 1), widthGrid * 4 + widthGrid * 3 / 5 + widthGrid * 3 * (j + 1) / 5, heightGrid * (i + 2), dd, paint);
        }

    }
}
