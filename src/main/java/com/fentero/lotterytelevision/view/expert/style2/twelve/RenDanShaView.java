/*
 * Draws a ten-column, five-row table of past periods: each row shows a two-digit period label, the
 * 胆 numbers with a 对/错 mark, and the 杀 number with its own mark. setDataNotify stores a JSON
 * object and its key list and requests a redraw. onDraw then reads the array under the second key
 * and places text into cells sized by onMeasure. Font sizes scale with the display height through
 * getSize, and numbers that match the drawn numbers are shown in red.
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
import org.json.JSONException;
import org.json.JSONObject;

public class RenDanShaView extends View {
    /**
     * Looked up when the view is created. Every constructor reads the display size through it, so
     * that lookup must return an activity before any of these views is built.
     */
    HomePageActivity     mainActivity = (HomePageActivity) ActivityManager.getInstance ().getActivity (HomePageActivity.class);
    Context              context;
    int                  screenWidth;
    private int defaultTextColor;
    private int gridWidth;
    private int gridHeight;
    private int viewWidth;
    private int viewHeight;
    String showNumber;
    /**
     * Set together with listKey by setDataNotify. onDraw draws nothing while this is null;
     * otherwise listKey must hold at least two entries.
     */
    JSONObject object;
    List<String> listKey;

    public RenDanShaView(Context context) {
        super (context);
        this.context = context;
        // Despite the field name, this stores the display height, which getSize uses as its scale
        // base against 1080.
        screenWidth = mainActivity.getWindowManager ().getDefaultDisplay ().getHeight ();
    }

    public RenDanShaView(Context context, @Nullable AttributeSet attrs) {
        super (context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager ().getDefaultDisplay ().getHeight ();
    }

    public RenDanShaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        paint.setColor (defaultTextColor);
        if (object != null) {
            try {
                //胆对杀错数据
                JSONArray jsonArray = object.getJSONArray (listKey.get (1));
                // Rows take entries from the end of the array and skip the last two: row 0 uses
                // index length-3 and row 4 uses length-7, so with 10 entries the rows show indices
                // 7 down to 3. With fewer than seven entries getJSONObject throws JSONException,
                // which the catch below absorbs, so every row from that point on is left blank.
                for (int i = 0; i < 5; i++) {
                    paint.setFakeBoldText (false);
                    JSONObject jsonObject = jsonArray.getJSONObject (jsonArray.length () - i - 3);
                    paint.setTextSize (getSize (25));
                    paint.setColor (Color.parseColor ("#9c9c9c"));
                    Typeface typeface = Typeface.createFromAsset (context.getAssets (), "fonts/expert_other_normal.ttf");
                    paint.setTypeface (typeface);
                    String issueNumber = jsonObject.optString ("issueNumber");
                    // Only the last two characters of the issue number are shown, followed by 期,
                    // so the value must be at least two characters long.
                    canvasUtil.drawText (0.5f * gridWidth, gridHeight * i, 1.5f * gridWidth, gridHeight * (i + 1), issueNumber.substring (issueNumber.length () - 2) + "期", paint);

                    paint.setColor (Color.parseColor ("#7A7A7A"));
                    canvasUtil.drawTextR (gridWidth * 2, gridHeight * i, gridWidth * 3, gridHeight * (i + 1), "胆:", paint);
                    //胆 对错
                    String dantwoStatus = jsonObject.optString ("dantwoStatus");
                    String text;
                    // Only the exact text "0" counts as wrong. Any other value, including a
                    // missing field read as an empty string, is drawn as a larger, bold, red 对.
                    if ("0".equals (dantwoStatus)) {
                        text = "错";
                        paint.setColor (Color.parseColor ("#cccccc"));
                        paint.setTextSize (getSize (25));
                        paint.setFakeBoldText (false);
                    } else {
                        text = "对";
                        paint.setColor (Color.RED);
                        paint.setTextSize (getSize (30));
                        paint.setFakeBoldText (true);
                    }
                    // The mark sits in column 5, right after the two number cells (columns 3 and
                    // 4) that getNumber fills.
                    canvasUtil.drawText (gridWidth * 5, gridHeight * i, gridWidth * 6, gridHeight * (i + 1), text, paint);
                    //胆
                    if (!"".equals (jsonObject.optString ("danmatwo")) && !"null".equals (jsonObject.optString ("danmatwo"))) {
                        String drownNumber = jsonObject.optString ("drownNumber");
                        getNumber (jsonObject.optString ("danmatwo").split (","), drownNumber, paint, canvasUtil, i);
                    }

                    paint.setTextSize (getSize (25));
                    paint.setFakeBoldText (false);
                    paint.setColor (Color.parseColor ("#7A7A7A"));
                    canvasUtil.drawTextR (gridWidth * 6.5f, gridHeight * i, gridWidth * 7.5f, gridHeight * (i + 1), "杀:", paint);
                    //杀错对
                    String shaoneStatus = jsonObject.optString ("shaoneStatus");
                    // On 错 the killed number is drawn in near-black; on any other status both the
                    // number and 对 are red. The number goes in columns 7.5–8.5 and the mark in
                    // 8.5–9.5.
                    if ("0".equals (shaoneStatus)) {
                        paint.setColor (Color.parseColor ("#cccccc"));
                        paint.setTextSize (getSize (25));
                        paint.setFakeBoldText (false);
                        canvasUtil.drawText (gridWidth * 8.5f, gridHeight * i, gridWidth * 9.5f, gridHeight * (i + 1), "错", paint);
                        paint.setTextSize (getSize (32));
                        paint.setColor (Color.parseColor ("#020202"));

                        canvasUtil.drawText (gridWidth * 7.5f, gridHeight * i, gridWidth * 8.5f, gridHeight * (i + 1), jsonObject.optString ("shamaone"), paint);
                    } else {
                        paint.setColor (Color.RED);
                        paint.setTextSize (getSize (25));
                        paint.setFakeBoldText (true);
                        canvasUtil.drawText (gridWidth * 8.5f, gridHeight * i, gridWidth * 9.5f, gridHeight * (i + 1), "对", paint);
                        paint.setTextSize (getSize (32));
                        paint.setColor (Color.RED);
                        canvasUtil.drawText (gridWidth * 7.5f, gridHeight * i, gridWidth * 8.5f, gridHeight * (i + 1), jsonObject.optString ("shamaone"), paint);
                    }
                    paint.setTextSize (getSize (30));
                    paint.setColor (Color.parseColor ("#cccccc"));
                }
            } catch (JSONException e) {
                e.printStackTrace ();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure (widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth ();
        viewHeight = getMeasuredHeight ();
        // Uses integer division: a 1000×400 view gives 100-pixel columns and 80-pixel rows, and
        // any remainder is left unused at the right and bottom edges.
        gridWidth = viewWidth / 10;
        gridHeight = viewHeight / 5;
        setMeasuredDimension (viewWidth, viewHeight);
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
        // Scales a size given for a 1080-pixel display: at a display height of 720, 25 becomes
        // 25*720/1080 = 16. The division truncates, and any result below 10 becomes 11, so at 360
        // the same 25 (which gives 8) is drawn at 11.
        int dimension = id * screenWidth / 1080;
        if (dimension < 10) {
            dimension = 11;
        }
        return dimension;
    }

    /**
     * Draws each comma-separated value of mun in its own column, starting at column 3. A value is
     * red and bold when it appears in the comma-separated con_txt and near-black otherwise.
     * Matching is an exact string comparison, so both lists must use the same format. Each value
     * must parse as an integer; values below 10 get a leading zero, so 7 is drawn as 07.
     */
    private void getNumber(String[] mun, String con_txt, Paint paint, CanvasUtil util, int i) {
        showNumber = "";
        for (int j = 0; j < mun.length; j++) {
            List<String> list = Arrays.asList (con_txt.split (","));
            if (list.contains (mun[j])) {
                paint.setColor (Color.RED);
                paint.setTextSize (getSize (30));
                paint.setFakeBoldText (true);
            } else {
                paint.setColor (Color.parseColor ("#020202"));
                paint.setTextSize (getSize (30));
                paint.setFakeBoldText (false);
            }
            if (Integer.valueOf (mun[j]) < 10) {
                showNumber = "0" + mun[j];
            } else {
                showNumber = (mun[j]);
            }
            util.drawText ((3 * gridWidth) + gridWidth * j, gridHeight * i, (3 * gridWidth) + gridWidth * (j + 1), gridHeight * (i + 1), showNumber, paint);
        }
    }
}
