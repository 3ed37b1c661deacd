/*
 * Draws a prediction table for one key of a JSON object, where each row shows an issue range, then
 * either the predicted numbers or whether a drawn number matched one of them, then a cycle label.
 * setDataNotify stores the bean's key list and object and invalidates the view. onMeasure splits
 * the measured size into a 4-column by 8-row grid. onDraw walks the JSON array in reverse and
 * passes each row to getNumber0 for the current prediction or getNumber for a past one. Text sizes
 * come from getSize, which scales against the display size captured in each constructor.
 */
package com.fentero.lotterytelevision.view.expert.style2.kuaisan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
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
import org.json.JSONException;
import org.json.JSONObject;

public class LiuZuShiErView extends View {
    /**
     * Resolved when the instance is created, before the constructor body runs; each constructor
     * reads the window manager from it, so building the view depends on ActivityManager returning
     * a HomePageActivity.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    //控件宽高
    private int viewWidth;
    private int viewHeight;
    //方格的宽高
    private int gridWidth;
    private int gridHeight;
    Context context;
    List<String> listKey;
    JSONObject object;
    private int defaultTextColor;
    int screenWidth;

    public LiuZuShiErView(Context context) {
        super(context);
        this.context = context;
        // screenWidth takes the default display's height, and getSize scales text against it.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public LiuZuShiErView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public LiuZuShiErView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //文字水平居中
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        //画6条横线
        paint.setColor(Color.parseColor("#CCCCCC"));
        // Six separator lines sit at y = gridHeight*1..6, inset by a quarter cell on each side;
        // viewWidth 1200 gives gridWidth 300 and lines from x 75 to 1125.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(gridWidth / 4, gridHeight * (i + 1), viewWidth - gridWidth / 4, gridHeight * (i + 1), paint);
        }

        //写字部分
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
        paint.setColor(defaultTextColor);
        JSONArray data;
        try {
            if (object != null) {
                // Only the array under the second key of listKey is drawn, so listKey needs at
                // least two entries once object is set.
                data = object.getJSONArray(listKey.get(1));
                // The loop stops one short of data.length() and maps i to index = length - i - 2,
                // so the last element is skipped and the array is drawn backwards: with length 5,
                // rows 0..3 show indices 3, 2, 1, 0, which puts the current prediction (index 0)
                // in the lowest row.
                for (int i = 0; i < data.length() - 1; i++) {
                    paint.setFakeBoldText(false);
                    // 数组倒序绘制，下标0为当前预测
                    int index = data.length() - i - 2;
                    JSONObject datum = data.getJSONObject(index);

                    paint.setColor(Color.parseColor("#020202"));
                    String yuceIssueStart = datum.optString("yuceIssueStart");
                    String yuceIssueStop = datum.optString("yuceIssueStop");
                    paint.setTextSize(getSize(25));
                    if (index == 0) {
                        paint.setFakeBoldText(false);
                        paint.setColor(Color.parseColor("#FF034299"));
                        // The label keeps the last two characters of each issue, so start "1045"
                        // and stop "1047" give "45-47期"; the current row is blue and older rows
                        // are grey.
                        canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1), yuceIssueStart.substring(yuceIssueStart.length() - 2) + "-" + yuceIssueStop.substring(yuceIssueStop.length() - 2) + "期", paint);
                    } else {
                        paint.setFakeBoldText(false);
                        paint.setColor(Color.parseColor("#9C9C9C"));
                        canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1), yuceIssueStart.substring(yuceIssueStart.length() - 2) + "-" + yuceIssueStop.substring(yuceIssueStop.length() - 2) + "期", paint);
                    }
                    paint.setColor(Color.parseColor("#020202"));
                    if (index == 0) {
                        // The current prediction has no draw result yet, so its fushi numbers,
                        // split on '/', are drawn directly.
                        getNumber0((datum.optString("fushi")).split("/"), "", paint, canvasUtil, i);
                    } else {
                        String openNum = datum.optString("drownNumber");
                        // A past row is evaluated only when the drawn number is not the literal
                        // text "null" and fushi is neither "null" nor empty; otherwise its middle
                        // cells stay blank.
                        if (!"null".equals(datum.optString("drownNumber")) && !"null".equals(datum.optString("fushi")) && !"".equals(datum.optString("fushi"))) {
                            getNumber((datum.optString("fushi")).split("/"), openNum, paint, canvasUtil, i);
                        }
                    }

                    //多期结果
                    if (index == 0) {
                        paint.setColor(Color.parseColor("#FF034299"));
                        paint.setTextSize(getSize(26));
                        paint.setFakeBoldText(false);
                        // The current row announces the next cycle, so cycle "2" is shown as
                        // "第3期".
                        canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), "第" + (Integer.valueOf(datum.optString("cycle")) + 1) + "期", paint);
                    } else {
                        String issue;
                        // Status "0" marks a past prediction that is still open and is drawn in
                        // light grey as "未出"; any other status shows the cycle number in red.
                        if ("0".equals(datum.optString("status"))) {
                            issue = "未出";
                            paint.setColor(Color.parseColor("#cccccc"));
                            paint.setTextSize(getSize(26));
                            paint.setFakeBoldText(false);
                        } else {
                            issue = Integer.valueOf(datum.optString("cycle")) + "期";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(26));
                            paint.setFakeBoldText(false);
                        }
                        canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), issue, paint);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Four equal columns and eight equal rows come from integer division, so any remainder
        // pixels fall outside the grid.
        gridWidth = viewWidth / 4;
        gridHeight = viewHeight / 8;
        //设置整个View的宽高
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setTextColor(int color) {
        defaultTextColor = color;
        invalidate();
    }

    /**
     * invalidate schedules onDraw, which rebuilds the whole table from the new key list and
     * object.
     */
    public void setDataNotify(EventBusForecastKuaisanBean evBus) {
        listKey = evBus.getListKey();
        object = evBus.getObject();
        invalidate();
    }

    private float getSize(int size) {
        // Integer arithmetic scales to a 1080-pixel reference with 11 as the floor: display height
        // 1080 and size 25 give 25, while height 400 gives 9, which is replaced by 11.
        return screenWidth * size / 1080 < 10 ? 11 : screenWidth * size / 1080;
    }

    //有结果
    private void getNumber(String[] opennum, String s, Paint paint, CanvasUtil canvasUtil, int i) {
        // Here opennum receives the fushi entries and s receives the drawn number. The result
        // starts as grey "未中" and becomes red bold "中" plus the entry at the first match.
        String result = "未中";
        paint.setColor(Color.parseColor("#9C9C9C"));
        paint.setTextSize(getSize(28));
        paint.setFakeBoldText(false);
        for (int j = 0; j < opennum.length; j++) {
            // The drawn number is comma-separated, while each fushi entry packs its three digits
            // into its first three characters.
            String s1[] = s.split(",");
            String s2[] = new String[3];
            s2[0] = opennum[j].substring(0, 1);
            s2[1] = opennum[j].substring(1, 2);
            s2[2] = opennum[j].substring(2, 3);
            // Both triples are sorted in descending order, so the match ignores digit order: fushi
            // "123" and drawn "3,1,2" both become 3,2,1, and the row reads "中123".
            Arrays.sort(s2, new MyComparator());
            Arrays.sort(s1, new MyComparator());
            if (s2[0].equals(s1[0]) && s2[1].equals(s1[1]) && s2[2].equals(s1[2])) {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
                result = "中" + opennum[j];
                break;
            }
        }
        // The result fills the middle span of the row, from column 1 to column 3.
        canvasUtil.drawText(gridWidth, gridHeight * i, gridWidth * 3, gridHeight * (i + 1), result, paint);
    }


    //当前预测，尚未开奖
    private void getNumber0(String[] opennum, String s, Paint paint, CanvasUtil canvasUtil, int i) {
        // Numbers are bold blue in cells 0.7 gridWidth wide, starting at column 1: with gridWidth
        // 300, entries 0-2 sit at x 300-510, 510-720 and 720-930 on row i.
        paint.setColor(Color.parseColor("#FF034299"));
        paint.setTextSize(getSize(28));
        paint.setFakeBoldText(true);
        for (int j = 0; j < opennum.length; j++) {
            //前三个号码画在本行
            if (j < 3) {
                canvasUtil.drawText((float) (gridWidth + (double) gridWidth * 2.1 / 3 * j), (float) (gridHeight * i), (float) (gridWidth + (double) gridWidth * 2.1 / 3 * (j + 1)), gridHeight * (i + 1), opennum[j], paint);
            }
            //其余号码画在下一行
            else {
                // Entries from the fourth on reuse those x positions one row lower, in row i+1.
                canvasUtil.drawText((float) (gridWidth + (double) gridWidth * 2.1 / 3 * (j - 3)), gridHeight * (i + 1), (float) (gridWidth + (double) gridWidth * 2.1 / 3 * (j - 2)), gridHeight * (i + 2), opennum[j], paint);
            }
        }
    }

    /**
     * Orders numeric strings from largest to smallest by parsing them with Integer.valueOf.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            if (Integer.valueOf(o1) < Integer.valueOf(o2)) {
                return 1;
            } else if ((Integer.valueOf(o1) > Integer.valueOf(o2))) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
