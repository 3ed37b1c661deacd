/*
 * Draws a four-column table of multi-period 复式 predictions, one row per entry, with the entry at
 * index 0 in the lowest filled row and grey rules between rows. Each row shows the period range,
 * the predicted numbers, and either the hit period or 未出. The index-0 entry is drawn in blue as
 * the current prediction, with unmatched numbers and the next cycle number. setDataNotify supplies
 * the JSON object and key list, onMeasure sets the cell size, and getSize scales fonts by display
 * height.
 */
package com.fentero.lotterytelevision.view.expert.style2.twelve;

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
import com.fentero.lotterytelevision.bean.EventBusForecastTwelveBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenSanSiMaView extends View {
    HomePageActivity     mainActivity = (HomePageActivity) ActivityManager.getInstance ().getActivity (HomePageActivity.class);
    Context              context;
    int                  screenWidth;
    private int defaultTextColor;
    private int gridWidth;
    private int gridHeight;
    private int viewWidth;
    private int viewHeight;
    String showNumber;
    JSONObject object;
    List<String> listKey;

    public RenSanSiMaView(Context context) {
        super (context);
        this.context = context;
        screenWidth = mainActivity.getWindowManager ().getDefaultDisplay ().getHeight ();
    }

    public RenSanSiMaView(Context context, @Nullable AttributeSet attrs) {
        super (context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager ().getDefaultDisplay ().getHeight ();
    }

    public RenSanSiMaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager ().getDefaultDisplay ().getHeight ();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw (canvas);
        Paint paint = new Paint ();
        canvas.setDrawFilter (new PaintFlagsDrawFilter (0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign (Paint.Align.CENTER);
        paint.setAntiAlias (true);
        CanvasUtil canvasUtil = new CanvasUtil (canvas);
        paint.setColor (Color.parseColor ("#CCCCCC"));
        // Draws seven rules under rows 0 to 6 of the eight-row grid, inset a quarter column at
        // each end.
        for (int i = 0; i < 7; i++) {
            canvas.drawLine (gridWidth / 4, (i + 1) * gridHeight, viewWidth - gridWidth / 4, gridHeight * (i + 1), paint);
        }
        Typeface typeface = Typeface.createFromAsset (context.getAssets (), "fonts/expert_other_normal.ttf");
        paint.setTypeface (typeface);
        paint.setColor (defaultTextColor);
        if (object != null) {
            try {
                // Uses the third key, so listKey needs at least three entries. Any failure in this
                // block, including substring, number parsing or a short key list, is caught by the
                // broad catch below and stops drawing for the remaining rows.
                JSONArray jsonArray = object.getJSONArray (listKey.get (2));
                // Rows run in reverse array order: with 3 entries, row 0 shows index 2 and row 2
                // shows index 0. Only eight rows fit in the view, so entries beyond eight are
                // drawn past its bottom edge.
                for (int i = 0; i < jsonArray.length (); i++) {
                    paint.setFakeBoldText (false);
                    JSONObject jsonObject = jsonArray.getJSONObject (jsonArray.length () - i - 1);
                    paint.setTextSize (getSize (25));
                    paint.setColor (Color.parseColor ("#020202"));
                    String yuceIssueStart = jsonObject.optString ("yuceIssueStart");
                    String yuceIssueStop = jsonObject.optString ("yuceIssueStop");
                    //当期用蓝色
                    if (jsonArray.length () - i - 1 == 0) {
                        paint.setFakeBoldText (false);
                        paint.setColor (Color.parseColor ("#FF034299"));
                    } else {
                        paint.setFakeBoldText (false);
                        paint.setColor (Color.parseColor ("#9C9C9C"));
                    }
                    // Both issue numbers are cut to their last two characters, giving text such as
                    // 05期 - 07期, so each must be at least two characters long.
                    canvasUtil.drawText (0, gridHeight * i, gridWidth, gridHeight * (i + 1), yuceIssueStart.substring (yuceIssueStart.length () - 2) + "期 - " + yuceIssueStop.substring (yuceIssueStop.length () - 2) + "期", paint);

                    //复式
                    paint.setColor (Color.parseColor ("#020202"));
                    if (jsonArray.length () - i - 1 == 0) {
                        // The current entry passes an empty drawn list, which makes getNumber draw
                        // every number in the larger blue bold style.
                        getNumber (jsonObject.optString ("fushi").split (","), "", paint, canvasUtil, i);
                    } else {
                        String drownNumber = jsonObject.optString ("drownNumber");
                        // Past entries get their numbers drawn only when neither the drawn numbers
                        // nor fushi is the text "null".
                        if (!"null".equals (jsonObject.optString ("drownNumber")) && !"null".equals (jsonObject.optString ("fushi"))) {
                            getNumber (jsonObject.optString ("fushi").split (","), drownNumber, paint, canvasUtil, i);
                        }
                    }

                    if (jsonArray.length () - i - 1 == 0) {
                        paint.setColor (Color.parseColor ("#FF034299"));
                        paint.setTextSize (getSize (26));
                        paint.setFakeBoldText (false);
                        // The current row shows the period after its cycle: a cycle of 2 is shown
                        // as 第3期.
                        canvasUtil.drawText (gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), "第" + String.valueOf (Integer.valueOf (jsonObject.optString ("cycle")) + 1) + "期", paint);
                    } else {
                        String text;
                        // A status of exactly "0" shows 未出 in grey; any other value shows the
                        // cycle as a red period count.
                        if ("0".equals (jsonObject.optString ("status"))) {
                            paint.setColor (Color.parseColor ("#cccccc"));
                            paint.setTextSize (getSize (26));
                            paint.setFakeBoldText (false);
                            text = "未出";
                        } else {
                            text = Integer.valueOf (jsonObject.optString ("cycle")) + "期";
                            paint.setColor (Color.RED);
                            paint.setTextSize (getSize (26));
                            paint.setFakeBoldText (false);
                        }
                        canvasUtil.drawText (gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), text, paint);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }
    }

    //设置字体颜色
    public void setTextColor(int textColor) {
        defaultTextColor = textColor;
        invalidate ();
    }

    public void setDataNotify(EventBusForecastTwelveBean bean) {
        listKey = bean.getListKey ();
        object = bean.getObject ();
        invalidate ();
    }

    private float getSize(int id) {
        int dimension = id * screenWidth / 1080;
        if (dimension < 10) {
            dimension = 11;
        }
        return dimension;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure (widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth ();
        viewHeight = getMeasuredHeight ();
        gridWidth = viewWidth / 4;
        gridHeight = viewHeight / 8;
        setMeasuredDimension (viewWidth, viewHeight);
    }

    /**
     * Colors each value of mun red and bold when it appears in con_txt by exact string match, and
     * near-black otherwise. An empty con_txt splits to a single empty string, which overrides both
     * styles with blue bold at size 35. Values below 10 get a leading zero.
     */
    private void getNumber(String[] mun, String con_txt, Paint paint, CanvasUtil util, int i) {
        for (int j = 0; j < mun.length; j++) {
            List<String> list = Arrays.asList (con_txt.split (","));
            if (list.contains (mun[j])) {
                paint.setColor (Color.RED);
                paint.setTextSize (getSize (32));
                paint.setFakeBoldText (true);
            } else {
                paint.setColor (Color.parseColor ("#020202"));
                paint.setTextSize (getSize (32));
                paint.setFakeBoldText (false);
            }
            if ("".equals (list.get (0))) {
                paint.setColor (Color.parseColor ("#FF034299"));
                paint.setTextSize (getSize (35));
                paint.setFakeBoldText (true);
            }
            String number;
            if (Integer.valueOf (mun[j]) < 10) {
                number = "0" + mun[j];
            } else {
                number = (mun[j]);
            }
            // Number slots are a third of a column wide and start a third of a column into column
            // 1. With gridWidth 300, each slot is 300*2/6 = 100 pixels and slot j spans 400+100j
            // to 500+100j, so five numbers end at 900, where the result column begins.
            util.drawText (gridWidth + gridWidth * 2 / 6 + gridWidth * 2 / 6 * j, gridHeight * i, gridWidth + gridWidth * 2 / 6 + gridWidth * 2 / 6 * (j + 1), gridHeight * (i + 1), number, paint);
        }
    }
}
