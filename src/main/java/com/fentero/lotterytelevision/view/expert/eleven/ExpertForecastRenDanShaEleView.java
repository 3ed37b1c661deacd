/*
 * Draws an 11-pick-5 expert table of 胆码 and 杀码 predictions as a 15-by-9 grid on a Canvas, with a
 * header row and up to eight issue rows. setDataNotify stores a JSON object and a key list from
 * the event bean, then maps the expert index to a key index. changeExpert only remaps that index.
 * Both call invalidate, so onDraw reads the array under listKey.get(position) and redraws.
 * onMeasure must run before drawing, because it fills in the grid sizes that every coordinate
 * uses.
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
 * 11选5 专家 预测 任胆杀
 */

public class ExpertForecastRenDanShaEleView extends View {

    float viewWidth;
    float viewHeight;
    float widthGrid;
    float heightGrid;

    /**
     * Index into listKey of the array to draw. It starts at 1, and setDataNotify or changeExpert
     * sets it to 1, 5 or 9 for expert 0, 1 or 2.
     */
    int position = 1;

    JSONObject object;
    List<String> listKey;

    HomePageActivity mainActivity;

    /**
     * Holds the display height, not its width; getSize scales text by it.
     */
    int screenWidth;

    public ExpertForecastRenDanShaEleView(Context context) {
        super(context);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenDanShaEleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastRenDanShaEleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint's colour, size and bold flag carry over from cell to cell, so each cell that
        // needs a style sets it before drawing.
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);

        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 灰色线条
        paint.setColor(Color.parseColor("#86C6C3C3"));

        // y 竖线
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        canvas.drawLine(widthGrid * 4, 0, widthGrid * 4, viewHeight, paint);
        canvas.drawLine(widthGrid * 7, 0, widthGrid * 7, viewHeight, paint);
        canvas.drawLine(widthGrid * 10, 0, widthGrid * 10, viewHeight, paint);
        canvas.drawLine(widthGrid * 13, 0, widthGrid * 13, viewHeight, paint);
        // Drawn one pixel left of the right edge, so the last border falls inside the view's
        // bounds.
        canvas.drawLine(widthGrid * 15 - 1, 0, widthGrid * 15 - 1, viewHeight, paint);
        canvas.drawLine(widthGrid, 0, widthGrid, viewHeight, paint);

        // x 横线
        canvas.drawLine(0, 1, viewWidth, 1, paint);

        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, i * heightGrid, viewWidth, i * heightGrid, paint);
        }

        // 头部字体
        paint.setColor(Color.parseColor("#FFD29C2D"));
        // Header text uses a raw 25 px and does not go through getSize, unlike the row text.
        paint.setTextSize(25);

        // Header cells span grid columns 0-1, 1-4, 4-7, 7-10, 10-13 and 13-15, matching the
        // vertical lines above.
        canvasUtil.drawText(0, 0, widthGrid, heightGrid, "期号", paint);
        canvasUtil.drawText(widthGrid, 0, widthGrid * 4, heightGrid, "开奖号", paint);
        canvasUtil.drawText(widthGrid * 4, 0, widthGrid * 7, heightGrid, "胆码", paint);
        canvasUtil.drawText(widthGrid * 7, 0, widthGrid * 10, heightGrid, "成绩", paint);
        canvasUtil.drawText(widthGrid * 10, 0, widthGrid * 13, heightGrid, "杀码", paint);
        canvasUtil.drawText(widthGrid * 13, 0, widthGrid * 15, heightGrid, "成绩", paint);

        if (object != null) {

            try {
                // Throws if listKey has no entry at position or the key is absent; the catch below
                // then leaves only the grid and headers drawn.
                JSONArray array = object.getJSONArray(listKey.get(position));

                for (int i = 0; i < array.length(); i++) {
                    // The array is read from its end, so i = 0 shows the last element. Row i sits
                    // between (i + 1) and (i + 2) grid heights, below the header.
                    JSONObject obj = array.getJSONObject(array.length() - i - 1);
                    // The entry at i == 7 is drawn as the issue still awaiting its draw: red
                    // "待开奖..." in place of numbers, its 胆码 in red with no hit check, its 杀码, and
                    // no scores.
                    if (i == 7) {

                        paint.setColor(Color.parseColor("#FFCCCACA"));

                        String openCode = obj.optString("issueNumber");
                        paint.setTextSize(getSize(25));

                        // Keeps the last two characters of the issue number, e.g. "…45" becomes
                        // "45期". A string shorter than two characters throws, and the remaining
                        // rows are not drawn.
                        canvasUtil.drawText(0, (i + 1) * heightGrid, widthGrid, (i + 2) * heightGrid, openCode.substring(openCode.length() - 2) + "期", paint);
                        paint.setColor(Color.RED);
                        canvasUtil.drawText(widthGrid , (i + 1) * heightGrid, widthGrid * 4, (i + 2) * heightGrid, "待开奖...", paint);
                        if (!"".equals(obj.optString("danmatwo")) && !"null".equals(obj.optString("danmatwo"))) {
                            String danma = obj.optString("danmatwo");
                            String[] split = danma.split(",");
                            for (int j = 0; j < split.length; j++) {
                                // Each 胆码 gets a cell three quarters of a grid wide, starting
                                // three quarters into the 4-7 column. With widthGrid 100 the cells
                                // are 475-550, 550-625 and 625-700. Values below 10 are padded, so
                                // "3" prints as "03".
                                canvasUtil.drawText(widthGrid * 4 + widthGrid * 3 / 4 + widthGrid * 3 * j / 4, (i + 1) * heightGrid, widthGrid * 4 + widthGrid * 3 / 4 + widthGrid * 3 * (j + 1) / 4, (i + 2) * heightGrid, Integer.valueOf(split[j]) < 10 ? "0" + split[j] : split[j], paint);
                            }
                        }
                        canvasUtil.drawText(widthGrid * 10, (i + 1) * heightGrid, widthGrid * 13, (i + 2) * heightGrid, obj.optString("shamaone"), paint);
                        continue;
                    }

                    // 字体大小 灰色
                    paint.setTextSize(getSize(25));
                    paint.setColor(Color.parseColor("#FFCCCACA"));

                    String openCode = obj.optString("issueNumber");

                    canvasUtil.drawText(0, (i + 1) * heightGrid, widthGrid, (i + 2) * heightGrid, openCode.substring(openCode.length() - 2) + "期", paint);

                    // 开奖号
                    String drownNumber = obj.optString("drownNumber");
                    // Drawn numbers use the smaller scaled size 22, so the joined string fits its
                    // three-column cell.
                    paint.setTextSize(getSize(22));

                    if (!"".equals(drownNumber) && !"null".equals(drownNumber)) {
                        String[] split = drownNumber.split(",");

                        // Joins the numbers zero-padded, each with a trailing space, e.g. "3,11,7"
                        // gives "03 11 07 ".
                        String openNumber = getNumber(split);

                        canvasUtil.drawText(widthGrid, (i + 1) * heightGrid, widthGrid * 4, (i + 2) * heightGrid, openNumber, paint);
                    }

                    // 成绩
                    String status = "";
                    paint.setTextSize(getSize(25));
                    // Any dantwoStatus other than "0", including an absent one, shows 中出 in red
                    // bold at size 30.
                    if ("0".equals(obj.optString("dantwoStatus"))) {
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

                    canvasUtil.drawText(widthGrid * 7, (i + 1) * heightGrid, widthGrid * 10, (i + 2) * heightGrid, status, paint);

                    // 胆码
                    String danma = obj.optString("danmatwo");

                    if (!"".equals(danma) && !"null".equals(danma)) {
                        String[] split = danma.split(",");
                        // Each 胆码 is drawn red and bold when it is among the drawn numbers. This
                        // leaves the paint styled by the last 胆码 until the 杀码 score below sets it
                        // again.
                        getNumber(split, drownNumber, paint, canvasUtil, i);
                    }

                    // 成绩
                    if ("0".equals(obj.optString("shaoneStatus"))) {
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

                    canvasUtil.drawText(widthGrid * 13, (i + 1) * heightGrid, viewWidth, (i + 2) * heightGrid, status, paint);

                    // 杀码
                    danma = obj.optString("shamaone");
                    // The 杀码 text reuses the paint set for its score, so it is red and bold
                    // whenever shaoneStatus is not "0".
                    canvasUtil.drawText(widthGrid * 10, (i + 1) * heightGrid, widthGrid * 13, (i + 2) * heightGrid, danma, paint);
                }

            } catch (Exception e) {
                // Any parse or format error stops the remaining rows from being drawn; rows
                // already drawn stay on the canvas.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        widthGrid = viewWidth / 15f;
        // One header row plus eight data rows, across fifteen equal columns.
        heightGrid = viewHeight / 9f;

        this.setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }

    public void setDataNotify(EventBusForecastElevenBean obj){

        listKey = obj.getListKey();
        object = obj.getObject();

        // An unknown expert index keeps the previous position.
        switch (obj.getPosition()) {
            case 0:
                position = 1;
                break;
            case 1:
                position = 5;
                break;
            case 2:
                position = 9;
                break;
            default:
                break;
        }

        invalidate();
    }

    public void changeExpert(int expertPosition){
        switch (expertPosition) {
            case 0:
                position = 1;
                break;
            case 1:
                position = 5;
                break;
            case 2:
                position = 9;
                break;
            default:
                break;
        }

        invalidate();
    }

    private String getNumber(String[] split) {

        StringBuilder openNumberStr = new StringBuilder();

        for (String aSplit : split) {
            if (Integer.valueOf(aSplit) < 10) {
                openNumberStr.append("0");
                openNumberStr.append(aSplit);
                openNumberStr.append(" ");
            } else {
                openNumberStr.append(aSplit);
                openNumberStr.append(" ");
            }
        }

        return openNumberStr.toString();
    }

    private float getSize(int size) {
        // The arithmetic is done on integers before conversion: a height of 720 with size 25 gives
        // 18000 / 1080 = 16. A result below 10 becomes 11; for example, height 360 with size 25
        // gives 8, so 11 is used.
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
            // Uses the same three-quarter-grid cells as the pending row, placed in data row
            // position.
            canvasUtil.drawText(widthGrid * 4 + widthGrid * 3 / 4 + widthGrid * 3 * j / 4, (position + 1) * heightGrid, widthGrid * 4 + widthGrid * 3 / 4 + widthGrid * 3 * (j + 1) / 4, (position + 2) * heightGrid, text, paint);
        }
    }
}
