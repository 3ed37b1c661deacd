/*
 * Draws a table of 快三 plan rows: a header plus eight data rows, in eight equal columns, from a
 * JSON object passed in through setDataNotify. setDataNotify stores the key list and the object,
 * then invalidates the view so onDraw repaints. onMeasure must run before onDraw, because it
 * derives the cell sizes that every drawing step uses. onDraw picks the array under
 * listKey.get(position) and fills rows from the array's end upward, showing the eighth data row as
 * the open plan. For settled rows it hands the groups to getNumber, which highlights the group
 * that matches the draw. Any parse or index error ends drawing for that pass through the single
 * catch.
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

/**
 * Overview :快三 - 六组十二期计划的视图
 */

public class ExpertForecastLiuZuShiErQiView extends View {

    float viewWidth;
    float viewHeight;
    float gridWidth;
    float gridHeight;
    /**
     * Field initializers run before each constructor body, so this lookup must already yield the
     * activity when the view is built; if it yields null, the getWindowManager call in the
     * constructor throws.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance()
            .getActivity(HomePageActivity.class);
    /**
     * Holds the default display's height. getSize scales every text size from this value.
     */
    int screenWidth;
    JSONObject object;
    List<String> listKey;
    /**
     * Index into listKey of the array to draw. With 1, the key list needs at least two entries;
     * otherwise onDraw's lookup throws and only the grid and header appear.
     */
    int position = 1;

    public ExpertForecastLiuZuShiErQiView(Context context) {
        super(context);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastLiuZuShiErQiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public ExpertForecastLiuZuShiErQiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        CanvasUtil cu = new CanvasUtil(canvas);
        paint.setAntiAlias(true);      // 设置画笔抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//设置画笔抗锯齿和流畅
        paint.setColor(Color.parseColor("#FF006633"));
        //绘制表头背景
        canvas.drawRect(0, 0, viewWidth, gridHeight, paint);
        paint.setColor(Color.parseColor("#86C6C3C3"));
        //绘制纵线
        canvas.drawLine(0, 0, 0, viewHeight, paint);
        // Borders at 0, 1, 6, 7 and 8 grid widths give the issue column one cell, the plan column
        // five, and result and cycle one each; with a width of 800 the lines fall at 0, 100, 600,
        // 700 and 800.
        canvas.drawLine(gridWidth, 0, gridWidth, viewHeight, paint);
        canvas.drawLine(gridWidth * 6, 0, gridWidth * 6, viewHeight, paint);
        canvas.drawLine(gridWidth * 7, 0, gridWidth * 7, viewHeight, paint);
        canvas.drawLine(gridWidth * 8, 0, gridWidth * 8, viewHeight, paint);
        //绘制顶部横线
        canvas.drawLine(0, 0, viewWidth, 0, paint);
        //绘制各行的横线
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0, gridHeight * i, viewWidth, gridHeight * i, paint);
        }
        //绘制表头文字
        paint.setColor(Color.parseColor("#FFFF7612"));
        paint.setTextSize(getSize(25));
        cu.drawText(0, 0, gridWidth, gridHeight, "期号", paint);
        cu.drawText(gridWidth, 0, gridWidth * 6, gridHeight, "六组十二期计划", paint);
        cu.drawText(gridWidth * 6, 0, gridWidth * 7, gridHeight, "成绩", paint);
        cu.drawText(gridWidth * 7, 0, gridWidth * 8, gridHeight, "周期", paint);
        // Until setDataNotify has supplied an object, only the grid and header are drawn.
        if (null != object) {
            JSONArray array;
            try {
                // A key missing from the object throws JSONException, which the catch absorbs,
                // leaving only the header.
                array = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < array.length(); i++) {
                    paint.setFakeBoldText(false);//设置不加粗
                    // Rows are filled from the array's end backwards: row i+1 shows element
                    // length-i-1, so with eight elements the last one sits in row 1 and the first
                    // in row 8.
                    JSONObject json = array.getJSONObject(array.length() - i - 1);
                    // Only the eighth data row (i == 7) is drawn as the open plan, so this branch
                    // needs at least eight elements; it shows 计划中 instead of a hit status.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#000000"));
                        String start = json.optString("yuceIssueStart");
                        String end = json.optString("yuceIssueStop");
                        paint.setTextSize(getSize(25));
                        // The issue label keeps the last two characters of start and stop, so
                        // "1023" and "1034" give "23-34"; a value shorter than two characters
                        // makes substring throw.
                        cu.drawText(0, gridHeight * (i + 1),
                                gridWidth, gridHeight * (i + 2),
                                start.substring(start.length() - 2) + "-" + end.substring(end.length() - 2), paint);
                        paint.setColor(Color.parseColor("#FFFF0000"));
                        cu.drawText(gridWidth * 6, gridHeight * (i + 1),
                                gridWidth * 7, gridHeight * (i + 2),
                                "计划中", paint);
                        // The paint is still red from 计划中, so the pending groups appear red at
                        // size 25, one per sixth of the five-cell plan column.
                        if (null != json.optString("fushi") && !"".equals(json.optString("fushi"))
                                && !"null".equals(json.optString("fushi"))) {
                            String val[] = json.optString("fushi").split("/");
                            for (int k = 0; k < val.length; k++) {
                                // With gridWidth 100, group k spans 100 + 500k/6 to 100 +
                                // 500(k+1)/6, so k = 0 covers 100 to about 183 and k = 5 ends at
                                // 600.
                                cu.drawText(gridWidth + ((gridWidth * 5) * k / 6), gridHeight * (i + 1),
                                        gridWidth + ((gridWidth * 5) * (k + 1) / 6), gridHeight * (i + 2),
                                        val[k], paint);
                            }
                        }
                        paint.setColor(Color.parseColor("#000000"));
                        if (!"".equals(json.optString("cycle"))) {
                            // The open plan shows the stored cycle plus one, so "2" is drawn as 3;
                            // a non-numeric value throws and ends the pass.
                            cu.drawText(gridWidth * 7, gridHeight * (i + 1),
                                    gridWidth * 8, gridHeight * (i + 2),
                                    String.valueOf((Integer.valueOf(json.optString("cycle")) + 1)), paint);
                        }
                    } else {
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#000000"));
                        String period = json.optString("yuceIssueStart");//期号
                        String end = json.optString("yuceIssueStop");
                        cu.drawText(0, gridHeight * (i + 1),
                                gridWidth, gridHeight * (i + 2),
                                period.substring(period.length() - 2) + "-" + end.substring(end.length() - 2), paint);
                        // Groups are drawn only once a draw result exists; without one, this row's
                        // plan cell stays empty.
                        String split = json.optString("drownNumber");
                        if (!"".equals(split) && !"null".equals(split)) {
                            getNumber(json.optString("fushi").split("/"), split, paint, cu, i);
                        }
                        String result = null;
                        // Any status other than "0", including a missing one, counts as a hit and
                        // is drawn red, bold and at size 30.
                        if ("0".equals(json.optString("status"))) {
                            paint.setColor(Color.parseColor("#000000"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);//设置不加粗
                            result = "未中";
                        } else {
                            paint.setColor(Color.parseColor("#FFFF0000"));
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);//设置加粗
                            result = "中出";
                        }
                        cu.drawText(gridWidth * 6, gridHeight * (i + 1),
                                gridWidth * 7, gridHeight * (i + 2),
                                result, paint);
                        // Only color and bold are reset here, so after a hit the cycle is still
                        // drawn at size 30.
                        paint.setColor(Color.parseColor("#000000"));
                        paint.setFakeBoldText(false);//设置不加粗
                        if (!"".equals(json.optString("cycle"))) {
                            cu.drawText(gridWidth * 7, gridHeight * (i + 1),
                                    gridWidth * 8, gridHeight * (i + 2),
                                    String.valueOf(Integer.valueOf(json.optString("cycle"))), paint);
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
        gridWidth = (viewWidth) / 8;
        // Nine rows give one header row plus eight data rows, which matches the i == 7 open-plan
        // row filling the last row.
        gridHeight = viewHeight / 9;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /***
     * 绘制各组号码，与开奖号码相同的一组高亮显示
     * @param splitNums 各组号码
     * @param split 开奖号码
     */
    private void getNumber(String[] splitNums, String split, Paint paint, CanvasUtil cu, int p) {
        // The draw and each group are reduced to three digits sorted high to low before comparing,
        // so order does not matter: group "132" and draw "2,1,3" both become 3,2,1, and that group
        // is drawn red, bold and at size 30. Each group needs at least three characters and the
        // draw at least three comma parts, or an exception ends the pass in onDraw's catch.
        String[] newBn = split.split(",");
        Arrays.sort(newBn, new MyComparator());
        for (int j = 0; j < splitNums.length; j++) {
            // Only the first three characters of a group take part in the comparison, but the
            // whole group string is what gets drawn.
            String[] newOne = new String[]{
                    splitNums[j].substring(0, 1),
                    splitNums[j].substring(1, 2),
                    splitNums[j].substring(2, 3)
            };
            Arrays.sort(newOne, new MyComparator());
            if (newOne[0].equals(newBn[0]) && newOne[1].equals(newBn[1]) && newOne[2].equals(newBn[2])) {
                paint.setColor(Color.parseColor("#FFFF0000"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);//设置加粗
            } else {
                paint.setColor(Color.parseColor("#000000"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);//设置不加粗
            }
            // Uses the same sixth-of-five-cells geometry as the open plan row, with p as the data
            // row index.
            cu.drawText(gridWidth + ((gridWidth * 5) * j / 6), gridHeight * (p + 1),
                    gridWidth + ((gridWidth * 5) * (j + 1) / 6), gridHeight * (2 + p),
                    splitNums[j], paint);
        }
    }

    /**
     * Replaces both fields from the bean and invalidates, so the next onDraw reads the new array;
     * repeated calls simply overwrite the previous data.
     */
    public void setDataNotify(EventBusForecastKuaisanBean eventBusForecastKuai) {
        this.listKey = eventBusForecastKuai.getListKey();
        this.object = eventBusForecastKuai.getObject();
        invalidate();
    }

    /**
     * Orders numeric strings from largest to smallest, so "1","3","2" sorts to "3","2","1"; a
     * non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            if (Integer.valueOf(o1) < Integer.valueOf(o2)) {
                return 1;
            }
            if (Integer.valueOf(o1) > Integer.valueOf(o2)) {
                return -1;
            }
            return 0;
        }

    }

    private String getNumber(String[] sp) {
        StringBuilder sb = new StringBuilder();
        for (String num : sp) {
            sb.append(num);
            sb.append(" ");
        }
        return sb.toString();
    }

    private float getSize(int size) {
        // Integer arithmetic truncates the scaled size, and any result under 10 becomes 11: a
        // display height of 720 turns 25 into 16, while 400 turns 25 into 9 and so returns 11.
        return screenWidth * size / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }
}
