/*
 * Draws a table of dan (胆码) and kill (杀码) code picks with their results on a custom View, using a
 * 15-column by 9-row grid computed in onMeasure. setDataNotify stores the key list and JSON object
 * from an event bean. Like changeExpert, it maps an expert index 0, 1 or 2 to listKey index 0, 4
 * or 8 before calling invalidate. onDraw reads the JSON array under that key in reverse and fills
 * one row per entry under a header, drawing the entry at loop index 7 as the issue still awaiting
 * its draw. Of the two getNumber overloads, one returns padded text and the other draws each dan
 * code into its own cell with hit highlighting.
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

/**
 * 专家推荐  快乐任选胆杀
 */

public class ExpertForecastHappyRenDanShaView extends View {
    float viewWidth;
    float viewHeight;
    float widthGrid;
    float heightGrid;
    List<String> listKey;
    JSONObject object;
    /**
     * Index into listKey; only setDataNotify and changeExpert change it, and only to 0, 4 or 8.
     */
    int position = 0;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Holds the display height despite the name; getSize scales text by it.
     */
    int screenWidth;

    public ExpertForecastHappyRenDanShaView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastHappyRenDanShaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastHappyRenDanShaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        PaintFlagsDrawFilter setfil = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(setfil);

        paint.setColor(Color.parseColor("#86C6C3C3"));
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        // Column borders at 0, 2, 7, 9, 11, 13 and 15 grid widths give: issue (0–2), drawn numbers
        // (2–7), dan codes (7–9), dan result (9–11), kill codes (11–13), kill result (13–15).
        canvas.drawLine(widthGrid * 2, 0, widthGrid * 2, viewHeight, paint);
        canvas.drawLine(widthGrid * 7, 0, widthGrid * 7, viewHeight, paint);
        canvas.drawLine(widthGrid * 9, 0, widthGrid * 9, viewHeight, paint);
        canvas.drawLine(widthGrid * 11, 0, widthGrid * 11, viewHeight, paint);
        canvas.drawLine(widthGrid * 13, 0, widthGrid * 13, viewHeight, paint);
        // Pulled one pixel left because 15 × widthGrid equals viewWidth, the first x past the
        // view's drawable area.
        canvas.drawLine(widthGrid * 15 - 1, 0, widthGrid * 15 - 1, viewHeight, paint);
        canvas.drawLine(0, 1, viewWidth, 1, paint);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, heightGrid * i, viewWidth, heightGrid * i, paint);
        }

        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(getSize(25));
        canvasUtil.drawText(0, 0, widthGrid * 2, heightGrid, "期号", paint);
        canvasUtil.drawText(widthGrid * 2, 0, widthGrid * 7, heightGrid, "开奖号", paint);
        canvasUtil.drawText(widthGrid * 7, 0, widthGrid * 9, heightGrid, "胆码", paint);
        canvasUtil.drawText(widthGrid * 9, 0, widthGrid * 11, heightGrid, "成绩", paint);
        canvasUtil.drawText(widthGrid * 11, 0, widthGrid * 13, heightGrid, "杀码", paint);
        canvasUtil.drawText(widthGrid * 13, 0, widthGrid * 15, heightGrid, "成绩", paint);
        if (object != null) {
            try {
                // Throws if listKey lacks the selected index or its value is not an array; the
                // catch then leaves only the header and grid.
                JSONArray data = object.getJSONArray(listKey.get(position));
                // Set only once here, so each later row's issue number and drawn numbers use the
                // bold state left by the previous row's shaoneStatus branch.
                paint.setFakeBoldText(false);
                for (int i = 0; i < data.length(); i++) {
                    // Reverse order: the last array entry fills the top data row, and entry length
                    // − 8 fills the row at index 7.
                    JSONObject jsonObject = data.getJSONObject(data.length() - i - 1);
                    // Index 7 fills grid rows 8 to 9 and is drawn as the pending issue: 待开奖...
                    // replaces the drawn numbers, and both result columns stay empty.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        // This row uses get with a cast instead of optString, so a missing or
                        // non-string issueNumber throws and ends drawing here.
                        String issueNumber = (String) jsonObject.get("issueNumber");
                        paint.setTextSize(getSize(25));
                        canvasUtil.drawText(0, heightGrid * (i + 1), widthGrid * 2, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(widthGrid * 2, heightGrid * (i + 1), widthGrid * 7, heightGrid * (i + 2), "待开奖...", paint);
                        // Each dan code gets a one-grid-wide cell starting at column 7, e.g.
                        // "3,11" draws 03 in 7–8 and 11 in 8–9, in the red paint set above.
                        if (!"".equals(jsonObject.optString("danmatwo")) && !"null".equals(jsonObject.optString("danmatwo"))) {
                            String[] danmatwos = jsonObject.optString("danmatwo").split(",");
                            for (int j = 0; j < danmatwos.length; j++) {
                                String s = danmatwos[j];
                                if (Integer.valueOf(s)<10){
                                    s = "0"+s;
                                }
                                canvasUtil.drawText(widthGrid * 7 + j * widthGrid, heightGrid * (i + 1), widthGrid * 7 + widthGrid * (j + 1), heightGrid * (i + 2), s, paint);
                            }
                        }
                        // Still drawn with the red size-30 paint left from the pending-row text;
                        // an empty shamaone makes getNumber throw into the catch.
                        canvasUtil.drawText(widthGrid * 11, heightGrid * (i + 1), widthGrid * 13, heightGrid * (i + 2), getNumber(jsonObject.optString("shamaone").split(",")), paint);
                    } else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        String issueNumber = jsonObject.optString("issueNumber");
                        canvasUtil.drawText(0, heightGrid * (i + 1), widthGrid * 2, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);
                        String drownNumber = jsonObject.optString("drownNumber");
                        // An issue without drawn numbers leaves the numbers cell blank and also
                        // skips drawing its dan codes below.
                        if (!"".equals(drownNumber) && !"null".equals(drownNumber)) {
                            canvasUtil.drawText(widthGrid * 2, heightGrid * (i + 1), widthGrid * 7, heightGrid * (i + 2), getNumber(drownNumber.split(",")), paint);
                        }
                        // dantwoStatus 0 is a miss; any other value, including an absent one read
                        // as an empty string, is drawn as a hit.
                        if ("0".equals(jsonObject.optString("dantwoStatus"))) {
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            canvasUtil.drawText(widthGrid * 9, heightGrid * (i + 1), widthGrid * 11, heightGrid * (i + 2), "未中", paint);
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(widthGrid * 9, heightGrid * (i + 1), widthGrid * 11, heightGrid * (i + 2), "中出", paint);
                        }
                        if (!"".equals(drownNumber) && !"null".equals(drownNumber)) {
                            // The overload draws the dan codes itself, styling each by whether it
                            // appears in drownNumber, and leaves the paint in the last code's
                            // style.
                            getNumber(jsonObject.optString("danmatwo").split(","), drownNumber, paint, canvasUtil, i);
                        }
                        // Both branches reset colour, size and bold, so the kill codes drawn after
                        // them take this result's style: red and bold on a hit.
                        if ("0".equals(jsonObject.optString("shaoneStatus"))) {
                            paint.setColor(Color.parseColor("#FFCCCACA"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            // The result cell runs to viewWidth, the same x as column 15.
                            canvasUtil.drawText(widthGrid * 13, heightGrid * (i + 1), viewWidth, heightGrid * (i + 2), "未中", paint);
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(widthGrid * 13, heightGrid * (i + 1), viewWidth, heightGrid * (i + 2), "中出", paint);
                        }
                        canvasUtil.drawText(widthGrid * 11, heightGrid * (i + 1), widthGrid * 13, heightGrid * (i + 2), getNumber(jsonObject.optString("shamaone").split(",")), paint);
                    }
                }
            } catch (Exception e) {
                // A failure ends drawing at the failing row; earlier rows remain.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Fifteen equal columns and nine equal rows: a header plus eight data rows.
        widthGrid = viewWidth / 15;
        heightGrid = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    public void setDataNotify(EventBusForecastHappyBean eventBusForecastTwelveBean) {
        listKey = eventBusForecastTwelveBean.getListKey();
        object = eventBusForecastTwelveBean.getObject();
        // This local shadows the field, hence this.position in the switch; values other than 0, 1
        // and 2 keep the previous index.
        int position = eventBusForecastTwelveBean.getPosition();
        switch (position) {
            case 0:
                this.position = 0;
                break;
            case 1:
                this.position = 4;
                break;
            case 2:
                this.position = 8;
                break;
            default:
                break;
        }
        invalidate();
    }

    /**
     * Switches expert without new data, using the same 0→0, 1→4, 2→8 mapping as setDataNotify,
     * then redraws from the stored object.
     */
    public void changeExpert(int position) {
        switch (position) {
            case 0:
                this.position = 0;
                break;
            case 1:
                this.position = 4;
                break;
            case 2:
                this.position = 8;
                break;
            default:
                break;
        }
        invalidate();
    }

    /**
     * Zero-pads values below 10 and joins them with single spaces, e.g. {1, 12} gives "01 12 ". No
     * entries are dropped, and a non-numeric entry, such as the lone empty string from splitting
     * "", throws NumberFormatException.
     */
    private String getNumber(String[] t) {
        StringBuilder result = new StringBuilder();
        for (String aT : t) {
            if (Integer.valueOf(aT) < 10) {
                result.append("0");
                result.append(aT);
                result.append(" ");
            } else {
                result.append(aT);
                result.append(" ");
            }
        }
        return result.toString();
    }

    // Draws each dan code, highlighted when it is among the drawn numbers
    private void getNumber(String[] t, String u, Paint paint, CanvasUtil canvasUtil, int i) {
        for (int j = 0; j < t.length; j++) {
            // Membership is an exact string match on the raw split pieces before padding, so code
            // 3 matches a drawn 3 but not 03; drownNumber is re-split for every code.
            if (Arrays.asList(u.split(",")).contains(t[j])) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            String string;
            // Padding happens after the match test and only affects the displayed text.
            if (Integer.valueOf(t[j]) < 10) {
                string = "0" + t[j];
            } else {
                string = t[j];
            }
            canvasUtil.drawText(widthGrid * 7 + widthGrid * j, heightGrid * (i + 1), widthGrid * 7 + widthGrid * (j + 1), heightGrid * (i + 2), string, paint);
        }
    }

    // Scales a text size to the screen height (base 1080), never below 11
    private float getSize(int size) {
        // Integer arithmetic: a display height of 1080 returns the size unchanged, e.g. 25 stays
        // 25, while 720 gives 25 × 720 / 1080 = 16 after truncation.
        if ((screenWidth * size / 1080) < 10) {
            return 11;
        } else {
            return (size * screenWidth / 1080);
        }
    }
}
