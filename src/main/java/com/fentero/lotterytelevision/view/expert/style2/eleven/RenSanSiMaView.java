/*
 * Draws a table of forecast records from the JSON array of the bean given to setDataNotify, chosen
 * by the third entry of its key list. onMeasure splits the view into a 4-by-8 grid, and onDraw
 * rules seven separator lines before writing one record per row. getNumber lays out each record's
 * fushi numbers across the middle cells. The entry at index 0 is drawn in a blue highlight with
 * its next cycle, while each other entry shows its drawn numbers in red and its status.
 */
package com.fentero.lotterytelevision.view.expert.style2.eleven;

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
import com.fentero.lotterytelevision.bean.EventBusForecastElevenBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenSanSiMaView extends View {
    /**
     * Every constructor reads the display height through this, so a HomePageActivity must be
     * available from ActivityManager when the view is built.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    int screenWidth;
    JSONObject object;
    List<String> listKey;
    String showNumber;
    private int gridHeight;
    private int gridWidth;
    private int defaultTextColor;
    private int viewWidth;
    private int viewHeight;

    public RenSanSiMaView(Context context) {
        super(context);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenSanSiMaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public RenSanSiMaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        //设置颜色
        paint.setColor(Color.parseColor("#CCCCCC"));
        //线条绘制七根 横线 横线有留白
        for (int i = 0; i < 7; i++) {
            // Lines sit on the lower edges of rows 0 to 6 and stop a quarter cell short of each
            // side: a 1200-wide view gives cells 300 wide and lines from x 75 to 1125.
            canvas.drawLine(gridWidth / 4, gridHeight * (i + 1), viewWidth - gridWidth / 4, gridHeight * (i + 1), paint);
        }

        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
        paint.setColor(defaultTextColor);
        if (object != null) {
            try {
                // listKey must hold at least three entries once object is set.
                JSONArray renSanArray = object.getJSONArray(listKey.get(2));
                for (int i = 0; i < renSanArray.length(); i++) {
                    paint.setFakeBoldText(false);
                    // Rows run from the last entry to the first, so entry 0 lands in the lowest
                    // used row: with 8 entries, row 0 shows entry 7 and row 7 shows entry 0. Rows
                    // past the eighth fall below the view.
                    int rightIndex = renSanArray.length() - i - 1;
                    JSONObject item = renSanArray.getJSONObject(rightIndex);
                    paint.setTextSize(getSize(25));

                    String startIssue = item.optString("yuceIssueStart");
                    String stopIssue = item.optString("yuceIssueStop");

                    if (rightIndex == 0) {
                        paint.setFakeBoldText(false);
                        paint.setColor(Color.parseColor("#FF034299"));
                    } else {
                        paint.setFakeBoldText(false);
                        paint.setColor(Color.parseColor("#9C9C9C"));
                    }
                    // Column 0 joins the last two characters of yuceIssueStart and yuceIssueStop
                    // as a range, so both must be at least two characters long.
                    canvasUtil.drawText(0, i * gridHeight, gridWidth, gridHeight * (i + 1), startIssue.substring(startIssue.length() - 2) + " - " + stopIssue.substring(stopIssue.length() - 2) + "期", paint);
                    //设置号码颜色
                    paint.setColor(Color.parseColor("#020202"));
                    if (rightIndex == 0) {
                        String[] fushiHaoma = item.optString("fushi").split(",");
                        // Passing "" as the drawn numbers gives every number of entry 0 the blue
                        // highlight inside getNumber.
                        getNumber(fushiHaoma, "", paint, canvasUtil, i);
                    } else {
                        String drowNumber = item.optString("drownNumber");

                        // Numbers are skipped when drownNumber or fushi is a JSON null, which
                        // optString turns into "null", or when fushi is missing or empty.
                        if (("null".equals(item.optString("drownNumber"))) || ("null".equals(item.optString("fushi"))) || ("".equals(item.optString("fushi")))) {
                        } else {
                            String[] fushiHaoma = item.optString("fushi").split(",");
                            getNumber(fushiHaoma, drowNumber, paint, canvasUtil, i);
                        }
                    }
                    if (rightIndex == 0) {
                        paint.setColor(Color.parseColor("#FF034299"));
                        paint.setTextSize(getSize(26));
                        paint.setFakeBoldText(false);
                        // The inner parentheses make this integer addition, so a cycle of "3"
                        // shows 第4期 rather than 第31期; continue then skips the status cell that
                        // other rows get.
                        canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), "第" + (Integer.valueOf(item.optString("cycle")) + 1) + "期", paint);
                        continue;
                    }
                    //期数
                    String qishu = "";
                    // A status of "0" shows grey 未出; any other status shows the parsed cycle in
                    // red, so "03" appears as 3期.
                    if ("0".equals(item.optString("status"))) {
                        paint.setColor(Color.parseColor("#cccccc"));
                        paint.setTextSize(getSize(26));
                        paint.setFakeBoldText(false);
                        qishu = "未出";
                    } else {
                        qishu = Integer.valueOf(item.optString("cycle")) + "期";
                        paint.setColor(Color.parseColor("#ff0000"));
                        paint.setTextSize(getSize(26));
                        paint.setFakeBoldText(false);
                    }

                    canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), qishu, paint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setDataNotify(EventBusForecastElevenBean item) {
        this.listKey = item.getListKey();
        this.object = item.getObject();
        invalidate();
    }

    private float getSize(int iSize) {
        // The int division comes before the cast: base 32 on a 720-pixel display gives 21, and
        // results under 10 become 11.
        float size = (float) (iSize * screenWidth / 1080);
        if (size < 10) {
            size = 11;
        }
        return size;
    }
    //设置手动更改的颜色

    public void setTextColor(int color) {
        this.defaultTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Integer division: a 1200 by 640 view gives cells of 300 by 80.
        gridWidth = viewWidth / 4;
        gridHeight = viewHeight / 8;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    //绘制复式号码，已开出的号码标红，最新一期整体高亮
    private void getNumber(String[] shuzhiData, String minusHanDanNumber, Paint paint, CanvasUtil canvasUtil, int row) {
        for (int i = 0; i < shuzhiData.length; i++) {
            // An empty drawn string splits into one empty element, so the check below sees ""
            // first and its blue style overrides the red or black set above.
            String[] strings = minusHanDanNumber.split(",");
            List<String> stringList = Arrays.asList(strings);

            if (stringList.contains(shuzhiData[i])) {
                paint.setColor(Color.parseColor("#ff0000"));
                paint.setTextSize(getSize(32));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(32));
                paint.setFakeBoldText(false);
            }
            if (("").equals(stringList.get(0))) {
                paint.setColor(Color.parseColor("#FF034299"));
                paint.setTextSize(getSize(35));
                paint.setFakeBoldText(true);
            }
            String number;
            // Numbers must parse as integers; values below 10 get a leading zero.
            if (Integer.valueOf(shuzhiData[i]) < 10) {
                number = "0" + shuzhiData[i];
            } else {
                number = shuzhiData[i];
            }
            // Number cells are gridWidth*2/6 wide, computed in int, and start a third of a column
            // past column 1: with gridWidth 300 the i-th number spans 400 + 100*i to 500 + 100*i,
            // so five numbers fill the space up to column 3 at 900.
            canvasUtil.drawText(gridWidth + gridWidth * 2 / 6 + gridWidth * 2 / 6 * i, gridHeight * row
                    , gridWidth + gridWidth * 2 / 6 + gridWidth * 2 / 6 * (1 + i), gridHeight * (row + 1), number, paint);

        }

    }
}
