/*
 * Draws a nine-group, eight-issue plan table on the canvas: a header band plus up to eight rows,
 * each with an issue range, up to nine combination groups, a verdict and a cycle count. onMeasure
 * sizes the cells, and setDataNotify stores the JSON payload and key list, then triggers onDraw.
 * onDraw reads the array under the key at index position and walks it from the last element
 * upward. On finished rows, each group is compared against the drawn number through the
 * highlighting getNumber overload, using MyComparator to make the match ignore order. Row index 7
 * shows the pending plan instead, with its cycle incremented by one.
 */
package com.fentero.lotterytelevision.view.expert.half.kuaisan;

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
import com.fentero.lotterytelevision.bean.EventBusForecastKuaisanBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastJiuZuBaQiView extends View {

    float viewWidth;
    float viewHeight;

    float gridWidth;
    float gridHeight;
    int screenWidth;

    JSONObject object;
    List<String> listKey;
    /**
     * Index into listKey selecting the JSON array this table shows.
     */
    int position = 0;
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    public ExpertForecastJiuZuBaQiView(Context context) {
        super(context);
        // 以屏幕高度作为适配基准
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastJiuZuBaQiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 以屏幕高度作为适配基准
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastJiuZuBaQiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);//抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//设置画布的抗锯齿

        paint.setColor(Color.parseColor("#FF006633"));
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        // 设置颜色
        paint.setColor(Color.parseColor("#86C6C3C3"));

        // Column edges at 0, 1, 6, 7 and 8 cells: issue range, plan (five cells wide), result,
        // cycle.
        canvas.drawLine(0,0,0,viewHeight,paint);//竖线左
        canvas.drawLine(gridWidth,0,gridWidth,viewHeight,paint);//竖线
        canvas.drawLine(gridWidth * 6.0f,0,gridWidth * 6.0f,viewHeight,paint);//竖线
        canvas.drawLine(gridWidth * 7.0f,0,gridWidth * 7.0f,viewHeight,paint);//竖线
        canvas.drawLine(gridWidth * 8.0f,0,gridWidth * 8.0f,viewHeight,paint);//竖线右

        // 横线
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        // Eleven lines at multiples of gridHeight from 0 to 10.
        for (int j = 0; j < 11; j++) {
            canvas.drawLine(0, j * gridHeight, viewWidth, j * gridHeight, paint);
        }

        paint.setColor(Color.parseColor("#FFFF7612"));
        paint.setTextSize(getSize(25));
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "期号", paint);
        canvasUtil.drawText(gridWidth, 0, gridWidth * 6.0f, gridHeight, "九组八期计划", paint);
        canvasUtil.drawText(gridWidth * 6.0f, 0, gridWidth * 7.0f, gridHeight, "成绩", paint);
        canvasUtil.drawText(gridWidth * 7.0f, 0, gridWidth * 8.0f, gridHeight, "周期", paint);

        if (object != null){
            try {
                // Throws when listKey is too short for position or the key is missing; the catch
                // then skips every data row.
                JSONArray issueArray = object.getJSONArray(listKey.get(position));
                for (int i = 0;i < issueArray.length();i++){
                    paint.setFakeBoldText(false);
                    // Reversed read: element length - 1 goes in grid row 1.
                    JSONObject obj = issueArray.getJSONObject(issueArray.length()-i-1);
                    // The eighth entry is the plan still running: no highlighting, the verdict
                    // column shows the in-progress label, and the cycle is shown plus one.
                    if (i == 7){
                        paint.setColor(Color.parseColor("#000000"));
                        String yuceIssueStart = obj.optString("yuceIssueStart");
                        String yuceIssueStop = obj.optString("yuceIssueStop");
                        paint.setTextSize(getSize(23));
                        // The label joins the last two characters of the start and stop issues, so
                        // a start ending in 01 and a stop ending in 08 reads "01-08".
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth, (i + 2) * gridHeight, yuceIssueStart.substring(yuceIssueStart.length() - 2) + "-" + yuceIssueStop.substring(yuceIssueStop.length() - 2), paint);

                        paint.setColor(Color.RED);
                        canvasUtil.drawText(gridWidth * 6.0f, (i + 1) * gridHeight, gridWidth * 7.0f, (i + 2) * gridHeight, "计划中", paint);

                        paint.setTextSize(getSize(20));
                        if (obj.optString("fushi") != null && !"".equals(obj.optString("fushi")) && !"null".equals(obj.optString("fushi"))){
                            // Groups are separated by "/", and each one takes a slot 5/9 of a cell
                            // wide, so nine groups exactly fill the five plan cells.
                            String[] numbers = obj.optString("fushi").split("/");
                            for (int k = 0; k < numbers.length; k++) {
                                // For k = 2 the slot runs from gridWidth + 10/9 gridWidth to
                                // gridWidth + 15/9 gridWidth.
                                canvasUtil.drawText(gridWidth + gridWidth * 5.0f * k / 9.0f, (i + 1) * gridHeight, gridWidth + gridWidth * 5.0f * (k + 1) / 9.0f, (i + 2) * gridHeight, numbers[k], paint);
                            }
                        }
                        paint.setColor(Color.parseColor("#000000"));
                        paint.setTextSize(getSize(23));
                        // Integer.valueOf throws on text that is not a number, such as "null"; the
                        // catch then ends the drawing of this row.
                        if (!"".equals(obj.optString("cycle"))){
                            canvasUtil.drawText(gridWidth * 7.0f, (i + 1) * gridHeight, gridWidth * 8.0f, (i + 2) * gridHeight, (Integer.valueOf(obj.optString("cycle")) + 1) + "", paint);
                        }
                    }else {
                        paint.setTextSize(getSize(23));
                        paint.setColor(Color.parseColor("#000000"));
                        String yuceIssueStart = obj.optString("yuceIssueStart");
                        String yuceIssueStop = obj.optString("yuceIssueStop");
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth, (i + 2) * gridHeight, yuceIssueStart.substring(yuceIssueStart.length() - 2) + "-" + yuceIssueStop.substring(yuceIssueStop.length() - 2), paint);

                        paint.setTextSize(getSize(20));
                        String drawKaijiang = obj.optString("drownNumber");
                        // Groups are drawn only once a draw result exists; without one the plan
                        // cells of a finished row stay blank.
                        if (!"".equals(drawKaijiang) && !"null".equals(drawKaijiang)){
                            String[] fushiruDrawnumbers = obj.optString("fushi").split("/");
                            getNumber(fushiruDrawnumbers,drawKaijiang,paint,canvasUtil,i);
                        }

                        // Status "0" means no group matched and is drawn in black; any other value
                        // is drawn as a hit in bold red.
                        if ("0".equals(obj.optString("status"))){
                            paint.setColor(Color.parseColor("#000000"));//设置颜色
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            canvasUtil.drawText(gridWidth * 6.0f, (i + 1) * gridHeight, gridWidth * 7.0f, (i + 2) * gridHeight, "未中", paint);
                        }else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(gridWidth * 6.0f, (i + 1) * gridHeight, gridWidth * 7.0f, (i + 2) * gridHeight, "中出", paint);
                        }

                        paint.setColor(Color.parseColor("#000000"));
                        paint.setFakeBoldText(false);
                        paint.setTextSize(getSize(23));
                        // Finished rows show the stored cycle text as is, without the plus one
                        // used on the pending row.
                        canvasUtil.drawText(gridWidth * 7.0f, (i + 1) * gridHeight, gridWidth * 8.0f, (i + 2) * gridHeight, obj.optString("cycle"), paint);
                    }
                }
            }catch (Exception e){
                // An exception stops the remaining rows, but rows already drawn stay on the
                // canvas.
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        gridWidth = viewWidth / 8.0f;
        // Nine rows: one header and eight data rows.
        gridHeight = viewHeight / 9.0f;

        int width = (int) viewWidth;
        int height = (int) viewHeight;

        setMeasuredDimension(width, height);
    }

    /**
     * 更新数据
     */
    public void setDataNotify(EventBusForecastKuaisanBean eventBusForecastHezhiDaxiao){
        // Replaces both values before invalidate, so onDraw reads a consistent pair.
        listKey = eventBusForecastHezhiDaxiao.getListKey();
        object = eventBusForecastHezhiDaxiao.getObject();
        invalidate();
    }


    /**
     * Joins the elements with a space after each, so {"123","456"} becomes "123 456 " with a
     * trailing space.
     */
    private String getNumber(String[] fushiruDrawnumbers) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String fushiruDrawnumber : fushiruDrawnumbers) {
            stringBuilder.append(fushiruDrawnumber).append(" ");
        }
        return stringBuilder.toString();
    }


    // 与开奖号码一致的复式组合高亮显示
    private void getNumber(String[] fushiruDrawnumbers, String drawKaijiang, Paint paint, CanvasUtil canvasUtil, int i) {
        // The draw result is split on commas and sorted from largest to smallest, so its first
        // three entries can be compared by position.
        String[] kaiJiangData = drawKaijiang.split(",");
        MyComparator myComparator = new MyComparator();
        Arrays.sort(kaiJiangData, myComparator);
        for (int k = 0; k < fushiruDrawnumbers.length; k++) {
            // Only the first three characters of a group are used, each as one digit; a group
            // shorter than three characters throws.
            String[] fushiKaiJiangData = {fushiruDrawnumbers[k].substring(0,1),fushiruDrawnumbers[k].substring(1,2),fushiruDrawnumbers[k].substring(2,3)};
            Arrays.sort(fushiKaiJiangData, myComparator);
            // Because both sides are sorted, the match ignores order: a draw of "3,1,5" becomes
            // 5,3,1, and group "153" also sorts to 5,3,1, so it is highlighted.
            if (fushiKaiJiangData[0].equals(kaiJiangData[0]) && fushiKaiJiangData[1].equals(kaiJiangData[1]) && fushiKaiJiangData[2].equals(kaiJiangData[2])){
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(28));
                paint.setFakeBoldText(true);
            }else {
                paint.setColor(Color.parseColor("#000000"));
                paint.setTextSize(getSize(22));
                paint.setFakeBoldText(false);
            }
            // Each group is drawn in its own ninth of the plan cells with whatever paint the
            // branch above chose; that paint carries over to later drawing until it is reset.
            canvasUtil.drawText(gridWidth + gridWidth * 5.0f * k / 9.0f, (i + 1) * gridHeight, gridWidth + gridWidth * 5.0f * (k + 1) / 9.0f, (i + 2) * gridHeight, fushiruDrawnumbers[k], paint);
        }

    }

    
    /**
     * Orders numeric strings from largest to smallest by parsed value; text that is not a number
     * throws NumberFormatException.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            if (Integer.valueOf(o1) < Integer.valueOf(o2)){
                return 1;
            }else if (Integer.valueOf(o1) > Integer.valueOf(o2)){
                return -1;
            }
            return 0;
        }
    }

    /**
     * 获取屏幕适配大小，小于10时取11
     */
    private float getSize(int size){
        // Scales size by the display height over 1080 in integer arithmetic; below 10 the size is
        // raised to 11.
        int sizeWidth = screenWidth * size / 1080;
        if (sizeWidth < 10){
            return 11f;
        }else {
            return size * screenWidth / 1080;
        }
    }

}
