/*
 * Draws a table with one header row and up to eight data rows in a 16-by-9 cell grid: issue
 * number, first-three draw numbers, a list of pick codes, their hit status, kill codes and their
 * hit status. onMeasure derives the cell size from the measured view. setDataNotify stores the
 * JSON payload and key list and requests a redraw. onDraw picks the array stored under
 * listKey.get(position) and draws one row per element, formatting numbers with the two getNumber
 * methods and scaling text with getSize. Until setDataNotify supplies a non-null object, only the
 * grid lines and header labels are drawn.
 */
package com.fentero.lotterytelevision.view.expert.half.eleven;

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

public class ExpertForecastQianSanDanShaEleView extends View
{
    /**
     * JSON payload from the last setDataNotify call; while it is null, onDraw skips every data
     * row.
     */
    JSONObject object;
    /**
     * Keys into object; onDraw reads the entry at index position to choose which array this table
     * shows.
     */
    List<String> listKey;
    float viewWidth;
    float viewHeight;
    /**
     * One sixteenth of the measured width and one ninth of the measured height, set in onMeasure,
     * so a 1600x900 view gives 100-pixel cells; every edge drawn below is a multiple of these.
     */
    float widthGrid;
    float heightGrid;
    /**
     * Looked up once per view construction; if the lookup returns null, the next initializer
     * throws NullPointerException, so building the view depends on that lookup succeeding.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Index 0 selects the first key of listKey as the data array for this table.
     */
    int position = 0;
    /**
     * Holds the default display's height, not its width; getSize scales text sizes against it.
     */
    int screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    public ExpertForecastQianSanDanShaEleView(Context context)
    {
        super(context);
    }

    public ExpertForecastQianSanDanShaEleView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExpertForecastQianSanDanShaEleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // A fresh Paint for each draw; its color, size and bold state are changed step by step
        // below, so each text call uses whatever the previous step left set.
        Paint paint = new Paint();
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        paint.setAntiAlias(true);    //设置画笔的锯齿效果
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        //绘制表头背景色
        paint.setColor(Color.parseColor("#FF006633"));
        // The header band fills the top grid row, from y 0 to heightGrid.
        canvas.drawRect(0, 0, viewWidth, (heightGrid), paint);


        paint.setColor(Color.parseColor("#86C6C3C3"));

        //绘制竖线
        canvas.drawLine(0,0,0,viewHeight , paint);
        // Borders at grid units 2, 5, 8, 11, 14 and 16 split the width into the six header cells
        // labelled below.
        canvas.drawLine(widthGrid * 2,0,widthGrid * 2,viewHeight , paint);
        canvas.drawLine(widthGrid * 5,0,widthGrid * 5,viewHeight , paint);
        canvas.drawLine(widthGrid * 8,0,widthGrid * 8,viewHeight , paint);
        canvas.drawLine(widthGrid * 11,0,widthGrid * 11,viewHeight , paint);
        canvas.drawLine(widthGrid * 14,0,widthGrid * 14,viewHeight , paint);
        canvas.drawLine(widthGrid * 16,0,widthGrid * 16,viewHeight , paint);

        //绘制横线
        canvas.drawLine(0,0,viewWidth,0, paint);
        // Lines under the header and under each of the eight data rows, at heightGrid times 1
        // through 8.
        for (int i = 0; i < 8; i++)
        {
            canvas.drawLine(0,heightGrid * (1 + i),viewWidth,heightGrid * (1 + i), paint);
        }
        canvas.drawLine(0,viewHeight,viewWidth,viewHeight, paint);

        //绘制文本
        paint.setColor(Color.parseColor("#FFFF7612"));
        paint.setTextSize(getSize(25));

        canvasUtil.drawText(0, 0, widthGrid * 2, heightGrid, "期号", paint);
        canvasUtil.drawText(widthGrid * 2,0, widthGrid * 5 , heightGrid, "前三开奖", paint);
        canvasUtil.drawText(widthGrid * 5 ,0, widthGrid * 8 , heightGrid,"胆码", paint);
        canvasUtil.drawText(widthGrid * 8 ,0, widthGrid * 11 , heightGrid,"成绩", paint);
        canvasUtil.drawText(widthGrid * 11,0, widthGrid * 14 , heightGrid, "杀码", paint);
        canvasUtil.drawText(widthGrid * 14,0, widthGrid * 16 , heightGrid, "成绩", paint);

        if (object != null)
        {
            JSONArray dataZero;
            try
            {
                // Throws if the key is absent, the value is not an array, or listKey has no entry
                // at position; the catch below then stops all row drawing.
                dataZero = object.getJSONArray(listKey.get(position));
                // Rows are filled in reverse array order: row i shows element length-1-i and spans
                // heightGrid*(i+1) to heightGrid*(i+2). With eight elements, row 0 holds the last
                // element and row 7 the first.
                for (int i = 0; i < dataZero.length(); i++)
                {
                    JSONObject oneData = dataZero.getJSONObject((dataZero.length() - i - 1));

                    // Row index 7 is drawn as an issue not yet drawn: a pending label replaces the
                    // draw numbers, both status cells stay empty, and only the pick and kill codes
                    // appear.
                    if (i == 7)
                    {
                        paint.setColor(Color.parseColor("#020202"));
                        paint.setFakeBoldText(false);
                        // Unlike the other rows, this uses get with a cast, so a missing or
                        // non-string issueNumber throws and aborts the draw. Only the last two
                        // characters plus the suffix are shown.
                        String number = (String) oneData.get("issueNumber");
                        paint.setTextSize(getSize(25));
                        canvasUtil.drawText(0, (heightGrid * (i + 1)), widthGrid * 2, heightGrid * (i + 2), number.substring(number.length() - 2) + "期", paint);

                        paint.setColor(Color.RED);
                        paint.setTextSize(getSize(30));
                        canvasUtil.drawText(widthGrid * 2, ((i+1) * heightGrid), widthGrid * 5, ((i+2) * heightGrid),"待开奖...", paint);


                        String danThree = oneData.optString("danmathree");

                        //"danmathree": "07,06,03,08,12,05",

                        if (!"".equals(danThree) && !"null".equals(danThree))
                        {
                            // Each code takes one grid unit starting at column 5, so j=0 spans 5-6
                            // and j=5 spans 10-11. Codes use the red size-30 paint left by the
                            // pending label, and values under 10 get a leading 0.
                            String danThreeData[] = danThree.split(",");
                            for (int j = 0; j < danThreeData.length; j++)
                            {
                                canvasUtil.drawText(widthGrid * 5  + widthGrid * j, (heightGrid * (i + 1)), widthGrid * 5 + widthGrid * (j + 1), heightGrid * (i + 2),(Integer.valueOf(danThreeData[j]) < 10) ? "0" + danThreeData[j] : danThreeData[j], paint);
                            }
                        }
                        // The size goes back to 25 but the color stays red for the kill codes. An
                        // empty shamatwo splits to one empty entry, and getNumber then throws
                        // NumberFormatException, which the catch absorbs.
                        paint.setTextSize(getSize(25));

                        //杀码
                        String showNumber = getNumber(oneData.optString("shamatwo").split(","));
                        canvasUtil.drawText(widthGrid * 11,(heightGrid * (i + 1)), widthGrid * 14 , heightGrid * (i + 2),showNumber, paint);
                    }
                    else
                    {
                        paint.setFakeBoldText(false);
                        paint.setTextSize(getSize(25));
                        paint.setColor(Color.parseColor("#020202"));
                        String issueNumber = oneData.optString("issueNumber");
                        // optString turns a missing issueNumber into an empty string, and
                        // substring then throws because fewer than two characters exist.
                        canvasUtil.drawText(0,heightGrid * (i + 1),widthGrid * 2, heightGrid * (i + 2), issueNumber.substring(issueNumber.length() - 2) + "期", paint);

                        //开奖号码
                        String openNumber = oneData.optString("drownNumber");
                        if (!"".equals(openNumber) && !"null".equals(openNumber))
                        {
                            // getNumber keeps three numbers when there are more than four and all
                            // of them otherwise, so the draw 3,11,7,5,9 shows as " 03 11 07 ".
                            String showNumber = getNumber(openNumber.split(","));

                            canvasUtil.drawText(widthGrid * 2, (heightGrid * (i + 1)), widthGrid * 5 , heightGrid * (i + 2),showNumber, paint);
                        }
                        //胆码
                        String dangMa = "";



                        // Any status other than "0", including a missing one that optString reads
                        // as empty, counts as a hit and is drawn red, bold and at size 30.
                        if ("0".equals(oneData.optString("danthreeStatus")))
                        {
                            dangMa = "未中";
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                        }
                        else
                        {
                            dangMa = "中出";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }

                        canvasUtil.drawText(widthGrid * 8, heightGrid * (i + 1), widthGrid * 11 , heightGrid * (i + 2),dangMa, paint);


                        String danMa = oneData.optString("danmathree");

                        //"danmathree": "07,06,03,08,12,05",

                        if (!"".equals(danMa) && !"null".equals(danMa))
                        {
                            String danMaData[] = danMa.split(",");
                            // Redraws each pick code in its own cell, highlighted when it appears
                            // among the first three draw numbers. The per-code paint replaces the
                            // status paint set above.
                            getNumber(danMaData,openNumber,paint,canvasUtil,i);
                        }

                        //杀码
                        if ("0".equals(oneData.optString("shatwoStatus")))
                        {
                            dangMa = "未中";
                            paint.setColor(Color.parseColor("#020202"));
                            paint.setTextSize(getSize(25));
                            paint.setFakeBoldText(false);
                        }
                        else
                        {
                            dangMa = "中出";
                            paint.setColor(Color.RED);
                            paint.setTextSize(getSize(30));
                            paint.setFakeBoldText(true);
                        }
                        // This status cell ends at the full view width, the same edge as grid unit
                        // 16.
                        canvasUtil.drawText(widthGrid * 14, heightGrid * (i + 1), viewWidth , heightGrid * (i + 2),dangMa, paint);

                        String shaMa = oneData.optString("shamatwo");
                        if (!"".equals(shaMa) && !"null".equals(shaMa))
                        {
                            // Drawn with the paint left by the kill-status branch, so on hit rows
                            // the kill codes are also red, bold and at size 30.
                            String showNumber = getNumber(shaMa.split(","));
                            canvasUtil.drawText(widthGrid * 11,(heightGrid * (i + 1)), widthGrid * 14 , heightGrid * (i + 2),showNumber, paint);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any parse or format failure ends drawing for all remaining rows; rows already
                // drawn stay on the canvas.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is kept as it is; only the cell units are derived from it, 16 across
        // and 9 down, to fit one header row and eight data rows.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        widthGrid = viewWidth / 16;
        heightGrid = viewHeight / 9;

        setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }

    public void setDataNotify(EventBusForecastElevenBean object)
    {
        // Takes the key list and JSON object from the bean, then invalidates so that onDraw
        // repaints with them.
        listKey = object.getListKey();
        this.object = object.getObject();
        invalidate();
    }

    private String getNumber(String[] data)
    {
        StringBuilder builder = new StringBuilder();
        // Returns three entries when there are more than four and every entry otherwise, so four
        // entries give four and five give three. Each entry is zero-padded below 10 and followed
        // by a space, and the result starts with a space. A non-numeric entry throws
        // NumberFormatException to the caller.
        int size = 3;
        if (data.length > 4)
        {
            size = 3;
        }
        else
        {
            size = data.length;
        }
        for (int i = 0; i < size; i++)
        {
            if (Integer.valueOf(data[i]) < 10)
            {
                builder.append("0").append(data[i]).append(" ");
            }
            else
            {
                builder.append(data[i]).append(" ");
            }
        }
        return " " + builder.toString();
    }

    private float getSize(int size)
    {
        // Uses integer arithmetic: size 25 gives 25 on a 1080-pixel display height and 16 on 720.
        // Any result under 10 becomes 11, so size 25 at 360 computes 8 and returns 11.
        return (size * screenWidth / 1080) < 10 ? 11: (size * screenWidth / 1080);
    }

    private void getNumber(String[] data, String openNumber, Paint paint, CanvasUtil canvasUtil, int rowsNumber)
    {
        String openNumberData[] = openNumber.split(",");
        // Only the first three draw numbers count for highlighting. Matching is exact string
        // equality, so a code "3" does not match a draw entry "03".
        List<String> openNumberList = Arrays.asList(openNumberData).subList(0, Math.min(3, openNumberData.length));
        for (int j = 0; j < data.length; j++)
        {
            // Sets the paint for each code separately: red, bold and size 30 on a match, black at
            // size 25 otherwise.
            if (openNumberList.contains(data[j]))
            {
                paint.setColor(Color.RED);
                paint.setTextSize(getSize(30));
                paint.setFakeBoldText(true);
            }
            else
            {
                paint.setColor(Color.parseColor("#020202"));
                paint.setTextSize(getSize(25));
                paint.setFakeBoldText(false);
            }
            String showNumber = "";
            if (Integer.valueOf(data[j]) < 10)
            {
                showNumber = "0"+data[j];
            }
            else
            {
                showNumber = data[j];
            }
            // Cell j spans grid units 5+j to 6+j on row rowsNumber, the same cells the pending row
            // uses.
            canvasUtil.drawText(widthGrid * 5  + widthGrid * j,(heightGrid * (rowsNumber + 1)),widthGrid * 5 + widthGrid * (j + 1),heightGrid * (rowsNumber + 2),showNumber, paint);
        }
    }
}
