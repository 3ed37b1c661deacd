/*
 * Draws an 11-pick-5 任三四码 cycle-plan table as an 8-by-9 grid on a Canvas, showing issue range,
 * planned numbers, score and cycle for each row under a header. setDataNotify stores a JSON object
 * and a key list from the event bean, then maps the expert index to a key index. changeExpert only
 * remaps it. Both call invalidate, so onDraw reads the array under listKey.get(position).
 * onMeasure fills in the grid sizes every coordinate depends on, so it must run before drawing.
 * Row text sizes are scaled from the display height.
 */
package com.fentero.lotterytelevision.view.expert.eleven;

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
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 11选5 专家 预测 任三四码
 */

public class ExpertForecastRenSanSiMaEleView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;

    /**
     * Index into listKey. It starts at 2 and becomes 2, 6 or 10 for expert 0, 1 or 2.
     */
    int position = 2;

    JSONObject object;
    List<String> listKey;

    HomePageActivity mainActivity;

    int screenWidth;

    public ExpertForecastRenSanSiMaEleView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenSanSiMaEleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenSanSiMaEleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);

        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 灰色线条
        paint.setColor(Color.parseColor("#86C6C3C3"));

        // y 竖线
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        canvas.drawLine(gridWidth * 2, 0, gridWidth * 2, viewHeight, paint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, paint);
        canvas.drawLine(gridWidth * 7, 0, gridWidth * 7, viewHeight, paint);
        // Drawn one pixel left of the right edge, so the border falls inside the view's bounds.
        canvas.drawLine(gridWidth * 8 - 1, 0, gridWidth * 8 - 1, viewHeight, paint);

        // x 横线
        canvas.drawLine(0, 1, viewWidth, 1, paint);

        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, i * gridHeight, viewWidth, i * gridHeight, paint);
        }

        // 头部字体
        paint.setColor(Color.parseColor("#FFD29C2D"));
        paint.setTextSize(25);

        // Header cells span grid columns 0-2, 2-6, 6-7 and 7-8; the header size is a raw 25 px,
        // not scaled.
        canvasUtil.drawText(0, 0, gridWidth * 2, gridHeight, "周期期号", paint);
        canvasUtil.drawText(gridWidth * 2, 0, gridWidth * 6, gridHeight, "任三四码周期计划", paint);
        canvasUtil.drawText(gridWidth * 6, 0, gridWidth * 7, gridHeight, "成绩", paint);
        canvasUtil.drawText(gridWidth * 7, 0, gridWidth * 8, gridHeight, "周期", paint);

        if (object != null) {

            try {
                JSONArray array = object.getJSONArray(listKey.get(position));

                for (int i = 0; i < array.length(); i++) {
                    // Reads from the array's end, so i = 0 shows the last element, in the row
                    // between (i + 1) and (i + 2) grid heights.
                    JSONObject obj = array.getJSONObject(array.length() - i - 1);
                    // The entry at i == 7 is the running plan. It shows its issue range, its
                    // planned numbers in red with no hit check, "计划中" as the score, and its cycle
                    // plus one.
                    if (i == 7) {

                        paint.setColor(Color.parseColor("#FFCCCACA"));

                        String startIssueNumber = obj.optString("yuceIssueStart");
                        String stopIssueNumber = obj.optString("yuceIssueStop");

                        paint.setTextSize(getSize(25));

                        // Both ends are shown by their last two characters, e.g. "…12" and "…14"
                        // give "12期 - 14期". A shorter string throws and ends the rows.
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth * 2, (i + 2) * gridHeight, startIssueNumber.substring(startIssueNumber.length() - 2) + "期 - " + stopIssueNumber.substring(stopIssueNumber.length() - 2) + "期", paint);
                        paint.setColor(Color.RED);

                        String siMaPlan = obj.optString("fushi");
                        if (siMaPlan != null && !"".equals(siMaPlan) && !"null".equals(siMaPlan)) {

                            String[] split = siMaPlan.split(",");
                            for (int j = 0; j < split.length; j++) {
                                // Each planned number gets a half-grid cell starting at column 3.
                                // With gridWidth 100, four numbers take 300-350, 350-400, 400-450
                                // and 450-500, centred in the 2-6 column.
                                canvasUtil.drawText(gridWidth * 3 + gridWidth * j / 2, (i + 1) * gridHeight, gridWidth * 3 + gridWidth * (j + 1) / 2, (i + 2) * gridHeight, Integer.valueOf(split[j]) < 10 ? "0" + split[j] : split[j], paint);
                            }
                        }
                        canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7, (i + 2) * gridHeight, "计划中", paint);

                        paint.setColor(Color.parseColor("#FFCCCACA"));

                        String cycle = obj.optString("cycle");
                        // The running row shows the next cycle: "2" is shown as 3. An empty or
                        // non-numeric cycle throws and stops the remaining rows.
                        int resultCycle = Integer.valueOf(cycle) + 1;
                        canvasUtil.drawText(gridWidth * 7, (i + 1) * gridHeight, gridWidth * 8, (i + 2) * gridHeight, String.valueOf(resultCycle), paint);
                        continue;
                    }

                    // 字体大小 灰色
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#FFCCCACA"));

                    String startIssueNumber = obj.optString("yuceIssueStart");
                    String stopIssueNumber = obj.optString("yuceIssueStop");

                    canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth * 2, (i + 2) * gridHeight, startIssueNumber.substring(startIssueNumber.length() - 2) + "期 - " + stopIssueNumber.substring(stopIssueNumber.length() - 2) + "期", paint);

                    // 成绩
                    String status = "";
                    // Any status other than "0", including an absent one, shows 中出 in red bold at
                    // size 30.
                    if ("0".equals(obj.optString("status"))) {
                        status = "未中";
                        paint.setColor(Color.parseColor("#FFCCCACA"));
                        paint.setTextSize(getSize(25));
                        paint.setFakeBoldText(false);

                    } else {
                        status = "中出";
                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        paint.setFakeBoldText(true);
                    }

                    canvasUtil.drawText(gridWidth * 6, (i + 1) * gridHeight, gridWidth * 7, (i + 2) * gridHeight, status, paint);

                    // 计划号码
                    String drownNumber = obj.optString("drownNumber");

                    // Planned numbers are drawn only when drownNumber is not the text "null" and
                    // fushi is neither empty nor "null". An empty drownNumber still passes, and
                    // then every number stays gray.
                    if (!"null".equals(obj.optString("drownNumber")) && !"null".equals(obj.optString("fushi")) && !"".equals(obj.optString("fushi"))) {
                        String[] fuShi = obj.optString("fushi").split(",");
                        getNumber(fuShi, drownNumber, paint, canvasUtil, i);
                    }

                    // 字体大小 灰色
                    paint.setColor(Color.parseColor("#FFCCCACA"));
                    paint.setTextSize(getSize(25));
                    paint.setFakeBoldText(false);

                    String cycle = obj.optString("cycle");
                    // Parsed and printed back, so "03" shows as 3; a non-numeric cycle throws.
                    int resultCycle = Integer.valueOf(cycle);
                    canvasUtil.drawText(gridWidth * 7, (i + 1) * gridHeight, gridWidth * 8, (i + 2) * gridHeight, String.valueOf(resultCycle), paint);
                }

            } catch (Exception e) {
                // A parse or format error stops the remaining rows; rows already drawn stay
                // visible.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        gridWidth = viewWidth / 8f;
        // Eight equal columns, and nine rows: a header plus eight data rows.
        gridHeight = viewHeight / 9f;

        this.setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }

    public void setDataNotify(EventBusForecastElevenBean obj){

        listKey = obj.getListKey();
        object = obj.getObject();

        // An unknown expert index keeps the previous position.
        switch (obj.getPosition()) {
            case 0:
                position = 2;
                break;
            case 1:
                position = 6;
                break;
            case 2:
                position = 10;
                break;
            default:
                break;
        }

        invalidate();
    }

    public void changeExpert(int expertPosition){
        switch (expertPosition) {
            case 0:
                position = 2;
                break;
            case 1:
                position = 6;
                break;
            case 2:
                position = 10;
                break;
            default:
                break;
        }

        invalidate();
    }

    private String getNumber(String[] split) {

        StringBuilder openNumberStr = new StringBuilder();

        int length;
        // More than four numbers are cut to the first three, otherwise all are kept: five numbers
        // give three, four give four. Each is zero-padded and followed by a space.
        if (split.length > 4) {
            length = 3;
        } else {
            length = split.length;
        }

        for (int i = 0; i < length; i++) {
            if (Integer.valueOf(split[i]) < 10) {
                openNumberStr.append("0");
                openNumberStr.append(split[i]);
                openNumberStr.append(" ");
            } else {
                openNumberStr.append(split[i]);
                openNumberStr.append(" ");
            }
        }

        return openNumberStr.toString();
    }

    private float getSize(int size) {
        // Integer arithmetic before conversion: a height of 720 with size 30 gives 21600 / 1080 =
        // 20. A result below 10 becomes 11.
        float v = screenWidth * size / 1080;

        return v < 10 ? 11 : screenWidth * size / 1080;
    }

    private void getNumber(String[] split, String drownNumber, Paint paint, CanvasUtil canvasUtil, int position) {
        for (int j = 0; j < split.length; j++) {

            // Membership is by exact string, so "3" and "03" do not match.
            if (Arrays.asList(drownNumber.split(",")).contains(split[j])) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#FFCCCACA"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }

            String text = Integer.valueOf(split[j]) < 10 ? "0" + split[j] : split[j];
            // Uses the same half-grid cells as the running row, placed in data row position.
            canvasUtil.drawText(gridWidth * 3 + gridWidth * j / 2, (position + 1) * gridHeight, gridWidth * 3 + gridWidth * (j + 1) / 2, (position + 2) * gridHeight, text, paint);
        }
    }
}
