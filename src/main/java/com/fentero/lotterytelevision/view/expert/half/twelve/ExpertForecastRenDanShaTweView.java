/*
 * Draws a nine-row prediction table straight onto its canvas: a green header band, grid rules, six
 * column titles, then up to eight data rows read from a JSON array. setDataNotify stores the key
 * list and JSON object and requests a redraw. onDraw takes the array under the key at index
 * position and walks it from the last element to the first, so the last element lands in the top
 * data row. The eighth row (i == 7) is drawn as a pending issue and the other rows as finished
 * issues with hit or miss results. Every coordinate is built from the cell sizes that onMeasure
 * sets.
 */
package com.fentero.lotterytelevision.view.expert.half.twelve;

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

public class ExpertForecastRenDanShaTweView extends View{

    /**
     * Index into listKey that picks which JSON array this table shows; 1 means the second key, so
     * listKey needs at least two entries or the lookup throws inside onDraw's try block.
     */
    int position = 1;
    /**
     * Stays null until setDataNotify runs; until then onDraw draws only the empty frame and
     * header.
     */
    JSONObject object;
    List<String> listKey;
    /**
     * Canvas size and one cell's size, filled in by onMeasure: widthGrid is a sixteenth of the
     * width and heightGrid a ninth of the height.
     */
    float viewWidth, viewHeight, heightGrid, widthGrid;
    /**
     * Scratch text used by the drawing getNumber, which resets it at the start of each call.
     */
    String showNumber = "";
    String numberS = "";

    /**
     * Resolved during field initialization, before any constructor body runs; if getActivity
     * returns null, the initializer on the next line throws NullPointerException and the view
     * cannot be built.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity
            (HomePageActivity.class);
    /**
     * Holds the default display's height in pixels; getSize scales every text size from this
     * value.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    public ExpertForecastRenDanShaTweView(Context context) {
        super(context);
    }

    public ExpertForecastRenDanShaTweView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertForecastRenDanShaTweView(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * Rebuilds the whole table on each frame: the frame and header are always drawn, and data rows
     * follow only once object is set. All data drawing shares one try block, so a missing key, a
     * short issue number or a non-numeric code stops the remaining rows while rows already drawn
     * stay on the canvas.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas, not only for
        // draws that use paint.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        {
            // 画  表格顶部背景颜色
            paint.setColor(Color.parseColor("#FF006633"));
            float left = 0;
            float top = 0;
            float right = viewWidth;
            float bottom = heightGrid;
            canvas.drawRect(left, top, right, bottom, paint);
        }

        {
            // 画表格的竖线
            paint.setColor(Color.parseColor("#86C6C3C3"));
            float left = 0;
            float top = 0;
            float right = 0;
            float bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            // Column boundaries in cell units are 0, 2, 5, 8, 11, 14 and 16, giving widths 2, 3,
            // 3, 3, 3 and 2 for issue, draw, dan code, dan result, kill code and kill result.
            left = widthGrid * 2;
            right = widthGrid * 2;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = widthGrid * 5;
            right = widthGrid * 5;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = widthGrid * 8;
            right = widthGrid * 8;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = widthGrid * 11;
            right = widthGrid * 11;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = widthGrid * 14;
            right = widthGrid * 14;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = widthGrid * 16;
            right = widthGrid * 16;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

        }

        {
            // 画表格的横线
            float left = 0;
            float top = 0;
            float right = viewWidth;
            float bottom = 0;
            canvas.drawLine(left, top, right, bottom, paint);

            // Rules at y = heightGrid through 8 * heightGrid separate the header from the data
            // rows and the rows from each other.
            for (int i = 0; i < 8; i++) {
                canvas.drawLine(0, (i + 1) * heightGrid, viewWidth, (i + 1) * heightGrid, paint);
            }
        }

        {
            // 画表头文字
            paint.setColor(Color.parseColor("#FFFF7612"));
            paint.setTextSize(getSize(25));
            // Each title box spans the same column boundaries as the rules above and sits inside
            // the header band from 0 to heightGrid.
            canvasUtil.drawText(0, 0f, widthGrid * 2, heightGrid, "期号", paint);
            canvasUtil.drawText(widthGrid * 2, 0f, widthGrid * 5, heightGrid, "开奖号", paint);
            canvasUtil.drawText(widthGrid * 5, 0f, widthGrid * 8, heightGrid, "胆码", paint);
            canvasUtil.drawText(widthGrid * 8, 0f, widthGrid * 11, heightGrid, "成绩", paint);
            canvasUtil.drawText(widthGrid * 11, 0f, widthGrid * 14, heightGrid, "杀码", paint);
            canvasUtil.drawText(widthGrid * 14, 0f, widthGrid * 16, heightGrid, "成绩", paint);
        }


        if (object != null) {
            try {
                // getJSONArray throws if the key is missing or its value is not an array, which
                // skips every data row.
                JSONArray jsonArray = object.getJSONArray(listKey.get(position));
                // Row i occupies the band from (i + 1) * heightGrid to (i + 2) * heightGrid, so in
                // the nine-row grid indices 0 to 7 fit inside the view.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Reset here because the result branches below can leave fake bold switched on
                    // from the previous row.
                    paint.setFakeBoldText(false);
                    // Reads the array backwards: with eight elements, row 0 shows element 7 and
                    // row 7 shows element 0.
                    JSONObject newObject = jsonArray.getJSONObject(jsonArray.length()-i - 1);
                    // Only the eighth row is drawn as the pending issue, so an array with fewer
                    // than eight elements has no pending row and every row is drawn as finished.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#020202"));
                        String mIssueNumber =newObject.optString("issueNumber");
                        paint.setTextSize(getSize(25));
                        // Shows the last two characters of the issue number plus 期, so 12345
                        // becomes 45期; an issue number shorter than two characters throws and ends
                        // the loop.
                        canvasUtil.drawText(0, (i + 1) * heightGrid, widthGrid * 2, heightGrid *
                                (i + 2),mIssueNumber.substring(mIssueNumber.length()-2)+"期", paint);

                        // 显示待开奖
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(23));
                        canvasUtil.drawText(widthGrid * 2, (i + 1) * heightGrid, widthGrid * 5, heightGrid *
                                (i + 2), "待开奖...", paint);

                        // 显示胆码
                        paint.setTextSize(getSize(25));
                        String mDanmatwo =  newObject.optString("danmatwo");
                        // optString returns an empty string for a missing key and the text null
                        // for a JSON null, so this check skips both.
                        if (!"".equals(mDanmatwo) && !"null".equals( mDanmatwo)) {
                            String[] split = mDanmatwo.split(",");
                            for (int j = 0; j < split.length; j++) {
                                // Each dan code gets a slot 1.5 cells wide, starting at cell 5.
                                // With widthGrid = 60, code 0 spans 300–390 and code 1 spans
                                // 390–480, so two codes fill the three-cell column. Codes below 10
                                // get a leading zero (7 becomes 07), and a non-numeric code throws
                                // NumberFormatException.
                                canvasUtil.drawText(widthGrid * 5 + widthGrid * j * 3 / 2, (i + 1) * heightGrid, widthGrid * 5 + widthGrid * (j + 1) * 3 / 2, heightGrid * (i + 2),( Integer.valueOf(split[j] )< 10?"0"+split[j]:split[j])+ " ",paint);
                            }
                        }

                        // 显示杀码
                        paint.setTextSize(getSize(25));
                        // The kill code is drawn as received, in red at size 25 from the settings
                        // above.
                        canvasUtil.drawText(widthGrid * 11, (i + 1) * heightGrid, widthGrid * 14, heightGrid *
                                (i + 2), newObject.optString("shamaone"), paint);
                    } else {

                        // 已结束的详情
                        // 期号
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#020202"));
                        String mIssueNumber =newObject.optString("issueNumber");
                        canvasUtil.drawText(0, (i + 1) * heightGrid, widthGrid * 2, heightGrid *
                                (i + 2),mIssueNumber.substring(mIssueNumber.length()-2)+"期", paint);

                        // 开奖号码
                        String mDrownNumber = newObject.optString("drownNumber");
                        paint.setTextSize(getSize(21));
                        // No draw number is written when the field is empty or null, but the dan
                        // codes below are still compared against it.
                        if (!"".equals(mDrownNumber) && !"null".equals(mDrownNumber)) {
                            canvasUtil.drawText(widthGrid * 2, (i + 1) * heightGrid, widthGrid * 5, heightGrid * (i + 2), mDrownNumber, paint);
                        }

                        // 胆码成绩

                        paint.setTextSize(getSize(25));
                        float left = widthGrid * 8;
                        float top = heightGrid * (i + 1);
                        float right = widthGrid * 11;
                        float bottom = heightGrid * (i + 2);

                        String dantwoStatus = newObject.optString("dantwoStatus");
                        String danmatwo =  newObject.optString("danmatwo");

                        // Any status other than exactly 0, including an empty or missing one,
                        // counts as a hit and is drawn red, bold and larger.
                        if ("0".equals(dantwoStatus)) {
                            dantwoStatus = "未中";
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                        } else {
                            dantwoStatus = "中出";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }
                        canvasUtil.drawText(left, top, right, bottom, dantwoStatus, paint);

                        // 胆码
                        if (!"".equals(danmatwo) && !"null".equals( danmatwo)) {
                            // Leaves paint in the style of the last code drawn; the kill-result
                            // block below sets its own style again.
                            getNumber(danmatwo.split(","), mDrownNumber, paint, canvasUtil, i);
                        }


                        // 杀码成绩
                        String shaoneStatus = newObject.optString("shaoneStatus");
                        // Same rule as the dan result: only the text 0 is a miss.
                        if ("0".equals(shaoneStatus)) {
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            shaoneStatus = "未中";
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            shaoneStatus = "中出";
                        }

                        // 杀码
                        canvasUtil.drawText(widthGrid * 14, (i + 1) * heightGrid, widthGrid * 16, heightGrid * (i + 2), shaoneStatus, paint);
                        // Drawn after the kill result, so the kill code takes that result's
                        // colour, size and boldness.
                        canvasUtil.drawText(widthGrid * 11, (i + 1) * heightGrid, widthGrid * 14, heightGrid * (i + 2), newObject.optString("shamaone"), paint);
                    }

                }


            } catch (Exception e) {
                // Failures are only printed; the frame, the header and any rows drawn before the
                // failure remain.
                e.printStackTrace();
            }


        }

    }

    /**
     * Splits the measured size into 16 column units and 9 rows, one header row plus eight data
     * rows; a 960 × 540 view gives 60 × 60 cells. The dimension set at the end is the size super
     * measured, truncated to int.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取布局宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // 单元格 宽高
        widthGrid = viewWidth / 16;
        heightGrid = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }


    /**
     * Keeps the key list and JSON object from the bean and requests a redraw; nothing is drawn
     * from them until onDraw runs.
     */
    public void setDataNotify(EventBusForecastTwelveBean mData) {
        this.listKey = mData.getListKey();
        this.object = mData.getObject();
        invalidate();
    }

    /**
     * Joins codes into one string, each zero-padded when below 10 and followed by a space, so {3,
     * 11} gives "03 11 ". A non-numeric entry throws NumberFormatException.
     */
    private String getNumber(String[] gather) {

        StringBuilder builder = new StringBuilder();

        for (String value : gather) {
            if (Integer.valueOf(value) < 10) {
                builder.append("0");
                builder.append(value);
                builder.append(" ");
            } else {
                builder.append(value);
                builder.append(" ");
            }

        }
        return builder.toString();
    }

    /**
     * 屏幕适配
     */
    private float getSize(int i) {
        // Scales a size given for a 1080-pixel reference by screenWidth in int arithmetic,
        // truncating: 720 × 25 / 1080 = 16 and 1080 × 25 / 1080 = 25. Results below 10 become 11,
        // so 400 × 25 / 1080 = 9 returns 11.
        if (screenWidth * i / 1080 < 10) {
            return  11;
        } else {
            return screenWidth * i / 1080;
        }
    }



    /**
     * Draws each dan code into the same 1.5-cell slots as the pending row. A code is red, bold and
     * size 30 when it appears in the comma-separated draw number, otherwise black at size 25.
     */
    private void getNumber(String[] numberGather, String drownNumber, Paint paint, CanvasUtil
            canvasUtil, int i) {
        showNumber = "";
        for (int j = 0; j < numberGather.length; j++) {
            // Matching uses the raw strings before zero padding, so 7 matches 7 but not 07; an
            // empty draw number splits into one empty string, so nothing matches.
            if (Arrays.asList(drownNumber.split(",")).contains(numberGather[j])) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }

            if (Integer.valueOf(numberGather[j]) < 10) {
                showNumber = "0" + numberGather[j];
            } else {
                showNumber = numberGather[j];
            }
            float left = widthGrid * 5 + widthGrid * j * 3 / 2;
            float top = heightGrid * (i + 1);
            float right = widthGrid * 5 + widthGrid * (j + 1) * 3 / 2;
            float bottom = heightGrid * (i + 2);
            canvasUtil.drawText(left, top, right, bottom, showNumber, paint);
        }
    }

}
