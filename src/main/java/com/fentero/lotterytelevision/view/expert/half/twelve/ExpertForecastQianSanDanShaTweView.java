/*
 * Draws a results table whose columns show issue, front-three draw, 胆码, its result, 杀码 and its
 * result, fed by setDataNotify with a key list and a JSON object. onMeasure sets a sixteen-unit
 * width and nine rows; onDraw relies on these values. onDraw reads the array under
 * listKey.get(position) and fills rows from the array's last element upward, treating the eighth
 * data row as still awaiting its draw. The two getNumber overloads do the number work: one formats
 * a list as zero-padded text, and the other draws each 胆码 in its own cell, highlighting those
 * found among the first three drawn numbers. Errors end the pass through one catch.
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

/**
 * Overview :专家预测前三胆码杀码的视图
 */

public class ExpertForecastQianSanDanShaTweView extends View {

    float viewWidth;
    float viewHeight;
    float widthGrid;
    float heightGrid;
    /**
     * Field initializers run in textual order before constructor bodies, so this lookup completes
     * before screenWidth below reads from it; placing screenWidth above this line would
     * dereference a still-null field.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance()
            .getActivity(HomePageActivity.class);
    /**
     * Index 0 selects the array under the first key, so listKey must not be empty or onDraw draws
     * only the header.
     */
    int position = 0;

    public ExpertForecastQianSanDanShaTweView(Context context) {
        super(context);
    }

    public ExpertForecastQianSanDanShaTweView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertForecastQianSanDanShaTweView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    JSONObject object;
    List<String> listKey;
    /**
     * Holds the default display's height, from which getSize scales every text size.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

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
        //绘制背景
        canvas.drawRect(0, 0, viewWidth, heightGrid, paint);
        paint.setColor(Color.parseColor("#86C6C3C3"));
        //绘制纵线（7条竖线）
        canvas.drawLine(0, 0, 0, viewHeight, paint);

        // Borders at 0, 2, 5, 8, 11, 14 and 16 units give issue two units, draw three, 胆码 three,
        // its result three, 杀码 three and the last result two; at a width of 1600 each unit is 100.
        canvas.drawLine(widthGrid * 2, 0, widthGrid * 2, viewHeight, paint);
        canvas.drawLine(widthGrid * 5, 0, widthGrid * 5, viewHeight, paint);
        canvas.drawLine(widthGrid * 8, 0, widthGrid * 8, viewHeight, paint);
        canvas.drawLine(widthGrid * 11, 0, widthGrid * 11, viewHeight, paint);
        canvas.drawLine(widthGrid * 14, 0, widthGrid * 14, viewHeight, paint);

        canvas.drawLine(widthGrid * 16, 0, widthGrid * 16, viewHeight, paint);

        //绘制顶部横线
        canvas.drawLine(0, 0, viewWidth, 0, paint);

        //绘制中间的横线
        for (int i = 0; i < 8; i++) {
            // Lines sit at the bottom of rows 1 to 8, and the line after the loop closes the table
            // at the view's bottom edge.
            canvas.drawLine(0, heightGrid * (i + 1), viewWidth, heightGrid * (i + 1), paint);
        }
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);
        //绘制表头文字
        paint.setColor(Color.parseColor("#FFFF7612"));
        paint.setTextSize(getSize(25));

        cu.drawText(0, 0, widthGrid * 2, heightGrid, "期号", paint);
        cu.drawText(widthGrid * 2, 0, widthGrid * 5, heightGrid, "前三开奖", paint);
        cu.drawText(widthGrid * 5, 0, widthGrid * 8, heightGrid, "胆码", paint);
        cu.drawText(widthGrid * 8, 0, widthGrid * 11, heightGrid, "成绩", paint);
        cu.drawText(widthGrid * 11, 0, widthGrid * 14, heightGrid, "杀码", paint);
        cu.drawText(widthGrid * 14, 0, widthGrid * 16, heightGrid, "成绩", paint);
        if (null != object) {
            JSONArray array;
            try {
                array = object.getJSONArray(listKey.get(position));
                for (int i = 0; i < array.length(); i++) {
                    // Row i+1 shows element length-i-1, so the array's last element lands in the
                    // top data row.
                    JSONObject json = array.getJSONObject(array.length() - i - 1);
                    // Only the eighth data row (i == 7) is shown as awaiting its draw, so at least
                    // eight elements are needed for it to appear.
                    if (i == 7) {
                        paint.setColor(Color.parseColor("#020202"));
                        paint.setFakeBoldText(false);//设置不加粗
                        // Uses get with a cast rather than optString, so a missing key or a
                        // non-string value throws and ends the pass.
                        String newPeriod = (String) json.get("issueNumber");//期号
                        paint.setTextSize(getSize(25));
                        // Keeps the last two characters plus 期, so "1023" becomes "23期"; fewer
                        // than two characters makes substring throw.
                        cu.drawText(0, heightGrid * (i + 1),
                                widthGrid * 2, heightGrid * (i + 2),
                                newPeriod.substring(newPeriod.length() - 2) + "期", paint);
                        paint.setColor(Color.parseColor("#FFFF0000"));
                        paint.setTextSize(getSize(30));
                        cu.drawText(widthGrid * 2, heightGrid * (i + 1),
                                widthGrid * 5, heightGrid * (i + 2),
                                "待开奖...", paint);

                        // Each 胆码 gets one unit starting at column 5 and is zero-padded ("7"
                        // becomes "07"); the paint is still red at size 30 from 待开奖.
                        if (!"".equals(json.optString("danmathree")) && !"null".equals(json.optString("danmathree"))) {
                            String[] danamthree = json.optString("danmathree").split(",");

                            for (int j = 0; j < danamthree.length; j++) {
                                cu.drawText(widthGrid * 5 + widthGrid * j, heightGrid * (i + 1),
                                        widthGrid * 5 + widthGrid * (j + 1), heightGrid * (i + 2),
                                        Integer.valueOf(danamthree[j]) < 10 ? "0" + danamthree[j] : danamthree[j], paint);
                            }
                        }

                        paint.setTextSize(getSize(25));
                        // The 杀码 list is drawn red at size 25; an empty value splits to one empty
                        // string, which Integer.valueOf rejects, ending the pass.
                        cu.drawText(widthGrid * 11, heightGrid * (i + 1),
                                widthGrid * 14, heightGrid * (i + 2),
                                getNumber(json.optString("shamatwo").split(",")), paint);
                    } else {
                        paint.setFakeBoldText(false);//设置不加粗
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#020202"));

                        String period = json.optString("issueNumber");//期号
                        cu.drawText(0, heightGrid * (i + 1),
                                widthGrid * 2, heightGrid * (i + 2),
                                period.substring(period.length() - 2) + "期", paint);
                        String split = json.optString("drownNumber");
                        // Without a draw result, the front-three cell stays empty.
                        if (!"".equals(split) && !"null".equals(split)) {
                            cu.drawText(widthGrid * 2, heightGrid * (i + 1),
                                    widthGrid * 5, heightGrid * (i + 2),
                                    getNumber(split.split(",")), paint);
                        }
                        String result = null;
                        // Any status other than "0", including a missing one, counts as a hit and
                        // is drawn red, bold and at size 30.
                        if ("0".equals(json.optString("danthreeStatus"))) {
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);//设置不加粗
                            result = "未中";
                        } else {
                            paint.setColor(Color.parseColor("#FFFF0000"));
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);//设置加粗
                            result = "中出";
                        }
                        cu.drawText(widthGrid * 8, heightGrid * (i + 1),
                                widthGrid * 11, heightGrid * (i + 2),
                                result, paint);
                        // If no draw exists, split is "" or "null" here, so no 胆码 matches and all
                        // of them are drawn plain.
                        if (!"".equals(json.optString("danmathree")) && !"null".equals(json.optString("danmathree"))) {
                            getNumber(json.optString("danmathree").split(","), split, paint, cu, i);
                        }
                        String end = null;
                        if ("0".equals(json.optString("shatwoStatus"))) {
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);//设置不加粗
                            end = "未中";
                        } else {
                            paint.setColor(Color.parseColor("#FFFF0000"));
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);//设置加粗
                            end = "中出";
                        }
                        // This last cell runs to viewWidth, covering the final two units.
                        cu.drawText(widthGrid * 14, heightGrid * (i + 1),
                                viewWidth, heightGrid * (i + 2),
                                end, paint);

                        // Drawn with the paint left by the 杀码 result, so in a hit row the 杀码
                        // numbers are red, bold and at size 30.
                        if (!"".equals(json.optString("shamatwo")) && !"null".equals(json.optString("shamatwo"))) {
                            cu.drawText(widthGrid * 11, heightGrid * (i + 1),
                                    widthGrid * 14, heightGrid * (i + 2),
                                    getNumber(json.optString("shamatwo").split(",")), paint);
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
        widthGrid = viewWidth / 16;
        heightGrid = viewHeight / 9;//8+1;一行是标题
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Replaces both fields from the bean and invalidates, so the next onDraw reads the new array;
     * repeated calls overwrite the previous data.
     */
    public void setDataNotify(EventBusForecastTwelveBean eventBusForecastTwelveBean) {
        this.listKey = eventBusForecastTwelveBean.getListKey();
        this.object = eventBusForecastTwelveBean.getObject();
        invalidate();
    }

    /**
     * 将号码转换为两位数并以空格连接
     * @param snumber 号码
     * @return 拼接后的号码
     */
    private String getNumber(String[] snumber) {
        StringBuilder sb = new StringBuilder();
        // Up to four numbers are all kept, but five or more are cut to three: "1,2,3,4" gives " 01
        // 02 03 04 ", while "3,12,5,8,9" gives " 03 12 05 ".
        int siz = snumber.length > 4 ? 3 : snumber.length;
        for (int i = 0; i < siz; i++) {
            // Any non-numeric entry, including an empty string, throws NumberFormatException,
            // which ends the caller's pass.
            if (Integer.valueOf(snumber[i]) < 10) {
                sb.append("0");
                sb.append(snumber[i]);
                sb.append(" ");
            } else {
                sb.append(snumber[i]);
                sb.append(" ");
            }
        }
        // The result starts and ends with a space, so each number is followed by one space.
        return " " + sb.toString();
    }

    /**
     * 计算字体的大小
     * @param size 基准字号
     * @return 按屏幕缩放后的字号
     */
    private float getSize(int size) {
        // Integer arithmetic truncates the scaled size, and results under 10 become 11: height 720
        // turns 25 into 16, and height 400 turns 25 into 9, which returns 11.
        return screenWidth * size / 1080 < 10 ? 11 : size * screenWidth / 1080;
    }


    /**
     * 将开奖号码与胆码匹配
     * @param newpeck 胆码
     * @param split 开奖号码
     * @param paint 画笔
     * @param cu 绘制工具
     * @param i 行号
     */
    private void getNumber(String[] newpeck, String split, Paint paint, CanvasUtil cu, int i) {
        String[] newSplit = split.split(",");
        // Only the first three drawn numbers count: draw "3,7,11,5,9" gives [3, 7, 11], so 胆码
        // "7,9" draws 7 red and bold and 9 plain. Fewer than three parts keeps all of them.
        List<String> spList = Arrays.asList(newSplit).subList(0, Math.min(3, newSplit.length));

        for (int j = 0; j < newpeck.length; j++) {
            // Matching is plain string equality, so "3" and "03" do not match even though both are
            // shown as 03.
            if (spList.contains(newpeck[j])) {
                paint.setColor(Color.parseColor("#FFFF0000"));
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);//设置加粗
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);//设置不加粗
            }
            String number = Integer.valueOf(newpeck[j]) < 10 ? "0" + newpeck[j] : newpeck[j];

            // Each 胆码 takes one unit from column 5, so the first three fill the three-unit 胆码
            // column.
            cu.drawText(widthGrid * 5 + widthGrid * j, heightGrid * (i + 1),
                    widthGrid * 5 + widthGrid * (j + 1), heightGrid * (i + 2),
                    number, paint);
        }
    }
}
