/*
 * Draws a nine-row table of multi-issue cycle plans: a green header band, grid rules, four column
 * titles, then up to eight data rows from a JSON array. setDataNotify stores the key list and JSON
 * object and requests a redraw. onDraw takes the array under the key at index position and walks
 * it from last to first, so the last element fills the top data row. Row i == 7 shows the running
 * plan with its cycle counted one ahead, and the other rows show finished plans with a hit or miss
 * result and their codes highlighted against the draw. Cell sizes come from onMeasure.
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

public class ExpertForecastRenSanSiMaTweView extends View {

    /**
     * Selects the third key in listKey; with fewer than three keys the lookup throws inside
     * onDraw's try block.
     */
    int position = 2;
    JSONObject object;
    List<String> listKey;
    /**
     * Set by onMeasure: gridWidth is an eighth of the width and gridHeight a ninth of the height.
     */
    float viewWidth, viewHeight, gridHeight, gridWidth;
    /**
     * Looked up while fields initialize; a null result makes the next initializer throw, and the
     * view cannot be built.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity
            (HomePageActivity.class);
    /**
     * Default display height in pixels, used by getSize as the scale for every text size.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    public ExpertForecastRenSanSiMaTweView(Context context) {
        super(context);
    }

    public ExpertForecastRenSanSiMaTweView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertForecastRenSanSiMaTweView(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * Redraws the frame and header on every frame and adds data rows once object is set; one try
     * block covers all rows, so the first parse or index failure ends the drawing of the remaining
     * rows.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        {
            // 画  表格顶部背景颜色
            paint.setColor(Color.parseColor("#FF006633"));
            float left = 0;
            float top = 0;
            float right = viewWidth;
            float bottom = gridHeight;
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

            // Column boundaries in cell units are 0, 2, 6, 7 and 8: two cells for the issue range,
            // four for the plan codes, and one each for result and cycle.
            left = gridWidth * 2;
            right = gridWidth * 2;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = gridWidth * 6;
            right = gridWidth * 6;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = gridWidth * 7;
            right = gridWidth * 7;
            top = 0;
            bottom = viewHeight;
            canvas.drawLine(left, top, right, bottom, paint);

            left = gridWidth * 8;
            right = gridWidth * 8;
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

            // Draws rules at y = i * gridHeight for i from 0 to 10, which covers every row
            // boundary including the bottom edge at 9 * gridHeight.
            for (int i = 0; i < 11; i++) {
                canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
            }
        }

        {
            // 画表头文字
            paint.setColor(Color.parseColor("#FFFF7612"));
            paint.setTextSize(getSize(25));
            canvasUtil.drawText(0, 0f, gridWidth * 2, gridHeight, "周期期号", paint);
            canvasUtil.drawText(gridWidth * 2, 0f, gridWidth * 6, gridHeight, "任三四码周期计划",
                    paint);
            canvasUtil.drawText(gridWidth * 6, 0f, gridWidth * 7, gridHeight, "成绩", paint);
            canvasUtil.drawText(gridWidth * 7, 0f, gridWidth * 8, gridHeight, "周期", paint);
        }


        if (object != null) {
            try {
                // A missing key or a non-array value throws here, and no data rows are drawn.
                JSONArray jsonArray = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < jsonArray.length(); i++) {
                    paint.setFakeBoldText(false);
                    // Reads the array backwards: with eight elements, row 0 shows element 7 and
                    // row 7 shows element 0. Row i sits between (i + 1) and (i + 2) times
                    // gridHeight.
                    JSONObject newObject = jsonArray.getJSONObject(jsonArray.length() - i - 1);

                    // Only the eighth row is drawn as the running plan, so an array with fewer
                    // than eight elements shows finished plans only.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#020202"));
                        String mIssueNumberStart = newObject.optString("yuceIssueStart");
                        String mIssueNumberStop = newObject.optString("yuceIssueStop");
                        paint.setTextSize(getSize(25));
                        // Builds the range label from the last two characters of start and stop,
                        // so 12345 and 12347 give 45期 - 47期; either value shorter than two
                        // characters throws and ends the loop.
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth * 2, gridHeight *
                                (i + 2), mIssueNumberStart.substring(mIssueNumberStart.length() -
                                2) + "期 - " + mIssueNumberStop.substring(mIssueNumberStop.length() -
                                2) + "期", paint);

                        // 显示复式号码
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        String mDanmalist =  newObject.optString("fushi");
                        if (mDanmalist != null && !"".equals(mDanmalist) && !"null".equals( mDanmalist)) {
                            String[] split = mDanmalist.split(",");
                            for (int j = 0; j < split.length; j++) {
                                // Each code gets a slot gridWidth * 4 / 6 wide, and the first slot
                                // starts one slot into the plan column. With gridWidth = 120 a
                                // slot is 80 wide, code 0 spans 320–400 and code 4 ends at 720,
                                // the column's right edge, so five codes fit. Codes below 10 are
                                // zero-padded.
                                canvasUtil.drawText(gridWidth * 2+ gridWidth *4/6+ gridWidth * 4 / 6 * j, (i + 1) * gridHeight,  gridWidth * 2+ gridWidth *4/6+gridWidth * 4 / 6 * (j+1), gridHeight * (i + 2),( Integer.valueOf(split[j] )< 10?"0"+split[j]:split[j]), paint);
                            }
                        }

                        // 中奖的情况
                        paint.setTextSize(getSize(22));
                        // Still red from the codes above, drawn at size 22.
                        canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7,
                                gridHeight * (i + 2), "计划中", paint);

                        // 周期
                        paint.setColor(Color.parseColor("#020202"));
                        paint.setTextSize(getSize(25));
                        // The cycle is shown one higher than stored, so a cycle of 2 reads 3; an
                        // empty or non-numeric cycle throws NumberFormatException.
                        canvasUtil.drawText(gridWidth * 7, (i + 1) * gridHeight, gridWidth * 8,
                                gridHeight * (i + 2), String.valueOf((Integer.valueOf(newObject.optString("cycle")) + 1)), paint);
                    } else {


                        // 已结束的详情
                        // 期号
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#020202"));
                        String mIssueNumberStart = newObject.optString("yuceIssueStart");
                        String mIssueNumberStop = newObject.optString("yuceIssueStop");
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth * 2, gridHeight *
                                        (i + 2), mIssueNumberStart.substring(mIssueNumberStart
                                .length() - 2) + "期 - " + mIssueNumberStop.substring
                                (mIssueNumberStop.length() - 2) + "期",
                                paint);

                        // 中奖的情况 :: 0 -- 未中 ; 其余 -- 中出
                        String status = newObject.optString("status");
                        // Only the exact text 0 is a miss; any other value, including an empty
                        // one, is drawn as a hit in red bold.
                        if ("0".equals(status)) {
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            status = "未中";
                        } else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            status = "中出";
                        }
                        canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7,
                                gridHeight * (i + 2), status, paint);


                        // 复式号码，开出的号码高亮
                        String mDrownNumber = newObject.optString("drownNumber");
                        // Codes are drawn only when fushi is present and the draw number is not
                        // the text null. An empty draw number still passes this check, and then no
                        // code is highlighted.
                        if (!"null".equals(newObject.optString("drownNumber")) && !"null".equals
                                (newObject.optString("fushi")) && !"".equals(newObject.optString("fushi"))) {
                            getNumber(newObject.optString("fushi").split(","), mDrownNumber, paint, canvasUtil, i);
                        }


                        // 周期
                        paint.setColor(Color.parseColor("#020202"));
                        paint.setTextSize(getSize(25));
                        // Parsing and reprinting normalises the cycle, so 02 shows as 2;
                        // non-numeric text throws.
                        canvasUtil.drawText(gridWidth * 7, (i + 1) * gridHeight, gridWidth * 8, gridHeight * (i + 2), String.valueOf(Integer.valueOf(newObject.optString("cycle"))), paint);
                    }

                }


            } catch (Exception e) {
                // Failures are only printed; rows drawn before the failure remain.
                e.printStackTrace();
            }


        }
    }

    /**
     * Splits the measured size into 8 column units and 9 rows; a 960 × 540 view gives 120 × 60
     * cells.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取布局宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // 单元格 宽高
        gridWidth = viewWidth / 8;
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }


    /**
     * Keeps the key list and JSON object and requests a redraw; onDraw reads them on the next
     * frame.
     */
    public void setDataNotify(EventBusForecastTwelveBean mData) {
        this.listKey = mData.getListKey();
        this.object = mData.getObject();
        invalidate();
    }

    /**
     * Joins zero-padded codes, each followed by a space. It takes every code when there are four
     * or fewer and only the first three when there are five or more, so {1, 2, 3, 4} gives "01 02
     * 03 04 " while five codes give three.
     */
    private String getNumber(String[] gather) {

        StringBuilder builder = new StringBuilder();
        int index = gather.length > 4 ?  3 :  gather.length;

        for (int i = 0; i < index; i++) {
            if (Integer.valueOf(gather[i]) < 10) {
                builder.append("0");
                builder.append(gather[i]);
                builder.append(" ");
            } else {
                builder.append(gather[i]);
                builder.append(" ");
            }

        }
        return builder.toString();
    }

    /**
     * 屏幕适配
     */
    private float getSize(int i) {
        // Uses the same int-truncated scaling against a 1080-pixel reference: 1080 × 30 / 1080 =
        // 30 and 720 × 22 / 1080 = 14. Results under 10 return 11.
        if (screenWidth * i / 1080 < 10) {
            return  11;
        } else {
            return screenWidth * i / 1080;
        }
    }

    /**
     * Draws a finished row's plan codes in the same slots as the running row: red, bold and size
     * 30 when the raw code string appears among the comma-separated draw numbers, otherwise black
     * at size 25. Matching compares strings before padding, so 5 and 05 do not match.
     */
    private void getNumber(String[] numberGather, String drownNumber, Paint paint, CanvasUtil canvasUtil, int i) {
        for (int j = 0; j < numberGather.length; j++) {
            if (Arrays.asList(drownNumber.split(",")).contains(numberGather[j])) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            String showNumber;
            if (Integer.valueOf(numberGather[j]) < 10) {
                showNumber = "0" + numberGather[j];
            } else {
                showNumber = numberGather[j];
            }
            canvasUtil.drawText(gridWidth * 2 + gridWidth * 4/6+ gridWidth * 4 / 6 * j, (i + 1) * gridHeight,  gridWidth * 2+ gridWidth *4/6+gridWidth * 4 / 6 * (j + 1), gridHeight * (i + 2),showNumber, paint);
        }
    }


}
