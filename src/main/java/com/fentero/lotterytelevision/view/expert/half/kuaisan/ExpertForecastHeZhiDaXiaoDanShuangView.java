/*
 * Draws a table of kill-number forecasts on the canvas: a header band plus up to eight issue rows
 * on a grid eight cells wide and nine tall. onMeasure derives the cell size from the measured view
 * size. setDataNotify stores the JSON payload and key list, then asks for a redraw. onDraw reads
 * the array stored under the key at index position and fills rows from the last array element
 * upward. Row index 7 is drawn as a pending forecast with no verdict, the other rows show kill
 * numbers and a hit or miss verdict, and every text size goes through getSize.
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertForecastHeZhiDaXiaoDanShuangView extends View {

    float viewWidth;
    float viewHeight;

    /**
     * Cell size in pixels; onMeasure sets it, and it stays zero until the first measure.
     */
    float gridWidth;
    float gridHeight;
    int screenWidth;

    JSONObject object;
    List<String> listKey;
    /**
     * Index into listKey that picks which JSON array this table shows.
     */
    int position = 2;
    /**
     * Looked up when the instance is created and used by the two shorter constructors to read the
     * display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);

    public ExpertForecastHeZhiDaXiaoDanShuangView(Context context) {
        super(context);
        // 以屏幕高度作为适配基准
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastHeZhiDaXiaoDanShuangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 以屏幕高度作为适配基准
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastHeZhiDaXiaoDanShuangView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Header band covering the first grid row across the full width.
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);

        // 设置颜色
        paint.setColor(Color.parseColor("#86C6C3C3"));

        // Column edges at 0, 1, 6 and 8 cells: issue number, forecast (five cells wide), result.
        canvas.drawLine(0,0,0,viewHeight,paint);//竖线左
        canvas.drawLine(gridWidth,0,gridWidth,viewHeight,paint);//竖线
        canvas.drawLine(gridWidth * 6.0f,0,gridWidth * 6.0f,viewHeight,paint);//竖线
        canvas.drawLine(gridWidth * 8.0f,0,gridWidth * 8.0f,viewHeight,paint);//竖线右
        // 横线
        for (int j = 0; j < 10; j++) {
            // Draws ten lines at multiples of gridHeight from 0 to 9, so the last one is the
            // bottom edge.
            canvas.drawLine(0, j * gridHeight, viewWidth, j * gridHeight, paint);
        }

        paint.setColor(Color.parseColor("#FFFF7612"));
        paint.setTextSize(getSize(25));
        canvasUtil.drawText(0, 0, gridWidth, gridHeight, "期号", paint);
        canvasUtil.drawText(gridWidth, 0, gridWidth * 6.0f, gridHeight, "和值杀码预测", paint);
        canvasUtil.drawText(gridWidth * 6.0f, 0, gridWidth * 8.0f, gridHeight, "成果", paint);

        // Nothing but the grid and header is drawn until setDataNotify has supplied a payload.
        if (object != null){
            try {
                // Throws if listKey has fewer than position + 1 entries or the key is absent; the
                // catch below then skips all data rows.
                JSONArray issueArray = object.getJSONArray(listKey.get(position));
                for (int i = 0;i < issueArray.length();i++){
                    paint.setFakeBoldText(false);
                    // Reversed index: with five entries, i = 0 reads element 4 and draws it in
                    // grid row 1.
                    JSONObject obj = issueArray.getJSONObject(issueArray.length()-i-1);
                    // The eighth entry (row 8) is drawn as still pending: issue and kill numbers,
                    // with no verdict.
                    if (i == 7){
                        paint.setColor(Color.parseColor("#000000"));
                        String issNum = (String) obj.get("issueNumber");
                        paint.setTextSize(getSize(25));
                        // Shows only the last two characters of the issue number; a value shorter
                        // than two characters throws.
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth, (i + 2) * gridHeight, issNum.substring(issNum.length() - 2) + "期", paint);

                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        // The code is skipped when empty or when the text reads "null".
                        if (obj.optString("fushi") != null && !"".equals(obj.optString("fushi")) && !"null".equals(obj.optString("fushi"))){
                            String number = getNumber(obj.optString("fushi"));
                            canvasUtil.drawText(gridWidth, (i + 1) * gridHeight, gridWidth * 6.0f, (i + 2) * gridHeight, "杀码：" + number, paint);
                        }
                    }else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#000000"));
                        String issNum = obj.optString("issueNumber");
                        canvasUtil.drawText(0, (i + 1) * gridHeight, gridWidth, (i + 2) * gridHeight, issNum.substring(issNum.length() - 2) + "期", paint);

                        // Status "0" is drawn as a miss in plain black; any other value, including
                        // a missing one, counts as a hit in larger bold red.
                        if ("0".equals(obj.optString("status"))){
                            paint.setColor(Color.parseColor("#000000"));//设置颜色
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                            canvasUtil.drawText(gridWidth * 6.0f, (i + 1) * gridHeight, viewWidth, (i + 2) * gridHeight, "杀错", paint);
                        }else {
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                            canvasUtil.drawText(gridWidth * 6.0f, (i + 1) * gridHeight, viewWidth, (i + 2) * gridHeight, "杀对", paint);
                        }
                        String number = getNumber(obj.optString("fushi"));
                        canvasUtil.drawText(gridWidth, (i + 1) * gridHeight, gridWidth * 6.0f, (i + 2) * gridHeight, "杀码：" + number, paint);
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

        // Example: a measured size of 800 by 450 gives cells of 100 by 50.
        gridWidth = viewWidth / 8.0f;
        gridHeight = viewHeight / 9.0f;

        int width = (int) viewWidth;
        int height = (int) viewHeight;

        setMeasuredDimension(width, height);
    }

    /**
     * 更新数据
     */
    public void setDataNotify(EventBusForecastKuaisanBean eventBusForecastHezhiDaxiao){
        // Both values are replaced together, and invalidate schedules onDraw to read them.
        listKey = eventBusForecastHezhiDaxiao.getListKey();
        object = eventBusForecastHezhiDaxiao.getObject();
        invalidate();
    }

    /**
     * Maps each of four fixed codes to its list of numbers; any other input yields an empty
     * string, so only the label prefix is drawn.
     */
    private String getNumber(String fushi) {
        String fushiCode = "";
        switch (fushi){
            case "0/0":
                fushiCode = "11 13 15 17";
                break;
            case "0/1":
                fushiCode = "12 14 16 18";
                break;
            case "1/0":
                fushiCode = "03 05 07 09";
                break;
            case "1/1":
                fushiCode = "04 06 08 10";
                break;
        }
        return fushiCode;
    }


    /**
     * 获取屏幕适配大小，小于10时取11
     */
    private float getSize(int size){
        // Integer scaling against a 1080 base; with a base of 720 and size 25, 18000 / 1080 = 16.
        int sizeWidth = screenWidth * size / 1080;
        if (sizeWidth < 10){
            return 11f;
        }else {
            // Integer division again, so the result drops its fraction before it becomes a float;
            // a base of 400 and size 25 gives 9, which the branch above replaces with 11.
            return size * screenWidth / 1080;
        }
    }

}
