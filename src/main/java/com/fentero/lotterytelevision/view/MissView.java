/*
 * Draws a lottery miss table: a header row naming three columns (combination, current miss, max
 * miss), four data rows below it, and a left title column that spells one entry's name vertically.
 * The entries come from the BallMissManager singleton. initView advances a counter that picks
 * which entry is shown and then calls invalidate. onDraw rereads the list, the host activity's
 * skin and lottery type, and redraws everything. For each of up to four JSON elements of the
 * chosen entry, onDraw turns groupNumber into display text by rules that depend on the lottery
 * type and the entry's number, then draws it beside that element's currentMiss and maxMiss on a
 * 24-column by 5-row grid derived from the measured size.
 */
package com.fentero.lotterytelevision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.MissBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.CanvasUtil;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The context passed to either constructor is cast to TrendActivity in onDraw and setUp, so the
 * view must live inside that activity. HomePageActivity must also be registered with
 * ActivityManager before construction, because a field initializer looks it up once.
 */
public class MissView extends View {
    /**
     * Colour source chosen by setUp from the skin on every draw; it stays null until a call
     * matches a known skin.
     */
    ColorManager color;
    /**
     * Measured width and height, stored by onMeasure and used as the whole table area; both stay 0
     * until the view has been measured.
     */
    float viewWidth;
    float viewHeight;
    /**
     * One grid cell: width is viewWidth / 24 and height is viewHeight / 5, so a 1200×300 view
     * gives 50×60 cells. The title column spans columns 0–2, combinations 2–14, current miss 14–19
     * and max miss 19–24.
     */
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Index into list of the entry being shown; only initView changes it, and onDraw reads it.
     */
    int time = 0;
    /**
     * Overwritten from TrendActivity by setUp at the start of every draw, so this initial value is
     * never used to pick colours.
     */
    int colorSkin = 1;//默认是黑色的皮肤
    /**
     * Parsed from the shown entry's getNumber on each draw. Together with lotteryTypeId it decides
     * how every row's groupNumber is converted.
     */
    int number = 0;
    /**
     * onDraw fills it with the display height, and getSize scales every text size against 1080 of
     * these pixels.
     */
    int screenWidth;
    /**
     * Evaluated once, when the view is created; onDraw uses it only to read the display height.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    String lotteryTypeId;
    /**
     * Per-row buffers in which converted combination text is built. Each is reset before its row
     * is filled, because the fields persist across draws and would otherwise keep growing.
     */
    String combinationPinOne = "";
    String combinationPinTwo = "";
    String combinationPinThree = "";
    String combinationPinFour = "";
    /**
     * Replaced by the manager's current list at the start of every onDraw and initView call.
     */
    List<MissBean> list = new ArrayList<>();
    /**
     * Boxed so that null can mark a counter that initView has never advanced.
     */
    Integer times;

    /**
     * Keeps the context for the later casts to TrendActivity.
     */
    public MissView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Used when the view is inflated from layout XML; stores the context the same way.
     */
    public MissView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    Context context;
    /**
     * Text shown in the four data rows, one field per row and column. These fields keep their
     * values between draws, so a row that is not refilled keeps what it showed last time.
     */
    String combinationOne = "";
    String combinationTwo = "";
    String combinationThree = "";
    String combinationFour = "";
    String currentMissOne = "";
    String currentMissTwo = "";
    String currentMissThree = "";
    String currentMissFour = "";
    String maxMissOne = "";
    String maxMissTwo = "";
    String maxMissThree = "";
    String maxMissFour = "";

    /**
     * Rebuilds the whole table each frame. The frame and headers are always drawn, while the data
     * rows and title column are drawn only when the manager's list is non-empty. Before anything
     * is drawn in them, all four rows are recomputed from the entry at index time.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on every draw so that text sizes follow the current display.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        list = BallMissManager.getInstance().getListMissName();
        // setUp must run before color is first used below, because it is what assigns color.
        setUp();
        canvasUtil = new CanvasUtil(canvas);
        // Read on every draw; it selects the branch taken in each row's switch.
        lotteryTypeId = ((TrendActivity) context).lotteryTypeId;
        gridWidth = viewWidth / 24;
        // Example: a 300 px tall view gives 60 px rows, with the header in 0–60 and data rows
        // ending at 300.
        gridHeight = viewHeight / 5;
        Paint paint = new Paint();
        // Requests anti-aliasing and bitmap filtering for everything drawn on this canvas, on top
        // of the paint's own anti-alias flag.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setAntiAlias(true);
        // Rows 1–4 alternate between two background colours, each spanning from the end of the
        // title column to the right edge. Row 0 is the header and is painted next.
        paint.setColor(color.getOneHangBg());
        //组合的背景色
        canvas.drawRect(gridWidth * 2, gridHeight, viewWidth, gridHeight * 2, paint);
        paint.setColor(color.getTwoHangBg());
        //组合的背景色
        canvas.drawRect(gridWidth * 2, gridHeight * 2, viewWidth, gridHeight * 3, paint);
        paint.setColor(color.getOneHangBg());
        //组合的背景色
        canvas.drawRect(gridWidth * 2, gridHeight * 3, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getTwoHangBg());
        //组合的背景色
        canvas.drawRect(gridWidth * 2, gridHeight * 4, viewWidth, viewHeight, paint);
        //标题每一列宽度是 2
        paint.setColor(color.getMissTitleBg());
        // The title background covers the left title column for the full height, then the header
        // row across the remaining width.
        canvas.drawRect(0, 0, gridWidth * 2, viewHeight, paint);
        canvas.drawRect(gridWidth * 2, 0, viewWidth, gridHeight, paint);
        paint.setColor(color.getfBHengX());
        // Vertical dividers at columns 2, 14 and 19 and at the right edge separate the column
        // areas. No horizontal lines are drawn, so the alternating backgrounds are what separate
        // the rows.
        canvas.drawLine(gridWidth * 2, 0, gridWidth * 2, viewHeight, paint);
        canvas.drawLine(gridWidth * 14, 0, gridWidth * 14, viewHeight, paint);
        canvas.drawLine(gridWidth * 19, 0, gridWidth * 19, viewHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#CCCCCC"));
        // Header text size scales with the display: 24 on a 1080 px display, and 720 * 24 / 1080 =
        // 16 on a 720 px one.
        paint.setTextSize(getSize(24));
        // Header labels 组合 (combination), 当前遗漏 (current miss) and 最大遗漏 (maximum miss) are drawn
        // within their header cells.
        canvasUtil.drawText(gridWidth * 2, 0, gridWidth * 14, gridHeight, "组合", paint);
        canvasUtil.drawText(gridWidth * 14, 0, gridWidth * 19, gridHeight, "当前遗漏", paint);
        canvasUtil.drawText(gridWidth * 19, 0, viewWidth, gridHeight, "最大遗漏", paint);

        // With an empty list, only the frame and headers appear.
        if (list.size() != 0) {
            //组合
            paint.setTextSize(getSize(24));
            // Data text uses the skin's miss-text colour instead of the header grey set above.
            paint.setColor(color.getMissTv());

            try {
                // The same number applies to all four rows of this entry.
                number = Integer.valueOf(list.get(time).getNumber());
                // A null first array ends the draw here, so for this frame neither the data rows
                // nor the title column are drawn.
                if (list.get(time).getListMissBean().get(0) == null) return;
                // Row one uses element 0. If the array is empty, the row is blanked instead of
                // keeping older text. Each later row repeats this check with the next index, so an
                // array of length 2 fills rows one and two and blanks rows three and four.
                if (list.get(time).getListMissBean().get(0).length() > 0) {
                    combinationPinOne = "";
                    combinationOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                    // A lottery type that matches no case leaves the buffer empty. The row then
                    // shows an empty combination but still shows its miss values.
                    switch (lotteryTypeId) {
                        case "eleven_five":
                        case "twelve_five":
                            // Splits groupNumber into single characters. Index 0 is skipped when
                            // it is an empty string, which covers split implementations that put
                            // an empty element before the first character.
                            String[] split = combinationOne.split("");
                            for (int l = split[0].isEmpty() ? 1 : 0; l < split.length; l++) {
                                // A, J and Q become 10, 11 and 12, every other character is
                                // copied, and each is followed by a full-width comma: "3AJ"
                                // becomes "3，10，11，".
                                if (split[l].equals("A")) {
                                    combinationPinOne += "10，";
                                } else if (split[l].equals("J")) {
                                    combinationPinOne += "11，";
                                } else if (split[l].equals("Q")) {
                                    combinationPinOne += "12，";
                                } else {
                                    combinationPinOne += split[l] + "，";
                                }
                            }
                            // Drops the trailing comma, giving "3，10，11". This requires a
                            // non-empty groupNumber, because an empty one leaves nothing to
                            // remove.
                            combinationPinOne = combinationPinOne.substring(0, combinationPinOne.length() - 1);
                            break;
                        case "sand":
                        case "paisan":
                            // For these numbers each character is a 0/1 flag: 0 shows 偶 (even) and
                            // anything else shows 奇 (odd), so "010" becomes "偶奇偶".
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int l = 0; l < combinationOne.length(); l++) {
                                    if (combinationOne.substring(l, l + 1).equals("0")) {
                                        combinationPinOne += "偶";
                                    } else {
                                        combinationPinOne += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                    for (int l = 0; l < combinationOne.length(); l++) {
                                        if (combinationOne.substring(l, l + 1).equals("0")) {
                                            combinationPinOne += "小";
                                        } else {
                                            combinationPinOne += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                                }

                            break;

                        case "kuaisan":
                            // Unlike the other types, kuaisan tests the parity of each digit's
                            // value rather than a 0 flag: "135" becomes "奇奇奇" and "124" becomes
                            // "奇偶偶". Every character must be a digit for Integer.valueOf to parse
                            // it.
                            if (number == 7 || number == 10 || number == 14) {
                                for (int l = 0; l < combinationOne.length(); l++) {
                                    if (Integer.valueOf(combinationOne.substring(l, l + 1)) % 2 == 0) {
                                        combinationPinOne += "偶";
                                    } else {
                                        combinationPinOne += "奇";
                                    }
                                }
                            } else
                                //大小小
                                if (number == 6) {
                                    // Number 6 maps 0/1 flags to small and big when groupNumber
                                    // has more than one character. A single character, whatever it
                                    // is, yields "小小小".
                                    if (combinationOne.length() > 1) {

                                        for (int l = 0; l < combinationOne.length(); l++) {
                                            if (combinationOne.substring(l, l + 1).equals("0")) {
                                                combinationPinOne += "小";
                                            } else {
                                                combinationPinOne += "大";
                                            }
                                        }
                                    } else
                                        combinationPinOne += "小" + "小" + "小";
                                } else
                                //大小小
                                if (number == 11 || number == 13) {
                                    // Numbers 11 and 13 use the same 0/1 small/big mapping,
                                    // without the single-character special case.
                                    for (int l = 0; l < combinationOne.length(); l++) {
                                        if (combinationOne.substring(l, l + 1).equals("0")) {
                                            combinationPinOne += "小";
                                        } else {
                                            combinationPinOne += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                                }
                            break;

                        case "happy_ten":
                        case "qilecai":
                        case "fifteen":
                        case "liujiayi":
                            // These types show groupNumber exactly as received, for every number.
                            combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                            break;
                        case "daletou":
                        case "shuangseqiu":
                            //偶
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24 || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int l = 0; l < combinationOne.length(); l++) {
                                    if (combinationOne.substring(l, l + 1).equals("0")) {
                                        combinationPinOne += "偶";
                                    } else {
                                        combinationPinOne += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19 || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                    for (int l = 0; l < combinationOne.length(); l++) {
                                        if (combinationOne.substring(l, l + 1).equals("0")) {
                                            combinationPinOne += "小";
                                        } else {
                                            combinationPinOne += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                                }
                            break;
                    }
                    // The converted text replaces the raw groupNumber that was stored here only so
                    // it could be converted.
                    combinationOne = combinationPinOne;
                    // Both miss counts are shown as the received strings, with no parsing or
                    // formatting.
                    currentMissOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("currentMiss");
                    maxMissOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("maxMiss");
                } else {
                    combinationOne = "";
                    currentMissOne = "";
                    maxMissOne = "";
                }
                // Row two repeats row one's conversion on element 1, with its own buffer reset
                // first.
                if (list.get(time).getListMissBean().get(0).length() > 1) {
                    combinationPinTwo = "";
                    combinationTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "eleven_five":
                        case "twelve_five":
                            String[] split = combinationTwo.split("");
                            for (int l = split[0].isEmpty() ? 1 : 0; l < split.length; l++) {
                                if (split[l].equals("A")) {
                                    combinationPinTwo += "10，";
                                } else if (split[l].equals("J")) {
                                    combinationPinTwo += "11，";
                                } else if (split[l].equals("Q")) {
                                    combinationPinTwo += "12，";
                                } else {
                                    combinationPinTwo += split[l] + "，";
                                }
                            }
                            combinationPinTwo = combinationPinTwo.substring(0, combinationPinTwo.length() - 1);
                            break;
                        case "sand":
                        case "paisan":
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int l = 0; l < combinationTwo.length(); l++) {
                                    if (combinationTwo.substring(l, l + 1).equals("0")) {
                                        combinationPinTwo += "偶";
                                    } else {
                                        combinationPinTwo += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                    for (int l = 0; l < combinationTwo.length(); l++) {
                                        if (combinationTwo.substring(l, l + 1).equals("0")) {
                                            combinationPinTwo += "小";
                                        } else {
                                            combinationPinTwo += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                                }
                            break;

                        case "kuaisan":
                            if (number == 7 || number == 10 || number == 14) {
                                for (int l = 0; l < combinationTwo.length(); l++) {
                                    if (Integer.valueOf(combinationTwo.substring(l, l + 1)) % 2 == 0) {
                                        combinationPinTwo += "偶";
                                    } else {
                                        combinationPinTwo += "奇";
                                    }
                                }
                            } else
                                //大小小
                                if (number == 6) {
                                    if (combinationTwo.length() > 1) {
                                        for (int l = 0; l < combinationTwo.length(); l++) {
                                            if (combinationTwo.substring(l, l + 1).equals("0")) {
                                                combinationPinTwo += "小";
                                            } else {
                                                combinationPinTwo += "大";
                                            }
                                        }
                                    } else
                                        combinationPinTwo += "小" + "小" + "小";
                                } else
                                //大小小
                                if (number == 11 || number == 13) {
                                    for (int l = 0; l < combinationTwo.length(); l++) {
                                        if (combinationTwo.substring(l, l + 1).equals("0")) {
                                            combinationPinTwo += "小";
                                        } else {
                                            combinationPinTwo += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                                }
                            break;
                        case "happy_ten":
                        case "qilecai":
                        case "fifteen":
                        case "liujiayi":
                            combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                            break;
                        case "daletou":
                        case "shuangseqiu":
                            //偶
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24 || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int l = 0; l < combinationTwo.length(); l++) {
                                    if (combinationTwo.substring(l, l + 1).equals("0")) {
                                        combinationPinTwo += "偶";
                                    } else {
                                        combinationPinTwo += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19 || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                    for (int l = 0; l < combinationTwo.length(); l++) {
                                        if (combinationTwo.substring(l, l + 1).equals("0")) {
                                            combinationPinTwo += "小";
                                        } else {
                                            combinationPinTwo += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                                }
                            break;
                    }
                    combinationTwo = combinationPinTwo;
                    currentMissTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("currentMiss");
                    maxMissTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("maxMiss");
                } else {
                    combinationTwo = "";
                    currentMissTwo = "";
                    maxMissTwo = "";
                }
                // Row three repeats the same conversion on element 2.
                if (list.get(time).getListMissBean().get(0).length() > 2) {
                    combinationPinThree = "";

                    combinationThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "eleven_five":
                        case "twelve_five":
                            String[] split = combinationThree.split("");
                            for (int l = split[0].isEmpty() ? 1 : 0; l < split.length; l++) {
                                if (split[l].equals("A")) {
                                    combinationPinThree += "10，";
                                } else if (split[l].equals("J")) {
                                    combinationPinThree += "11，";
                                } else if (split[l].equals("Q")) {
                                    combinationPinThree += "12，";
                                } else {
                                    combinationPinThree += split[l] + "，";
                                }
                            }
                            combinationPinThree = combinationPinThree.substring(0, combinationPinThree.length() - 1);
                            break;
                        case "sand":
                        case "paisan":
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int l = 0; l < combinationThree.length(); l++) {
                                    if (combinationThree.substring(l, l + 1).equals("0")) {
                                        combinationPinThree += "偶";
                                    } else {
                                        combinationPinThree += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                    for (int l = 0; l < combinationThree.length(); l++) {
                                        if (combinationThree.substring(l, l + 1).equals("0")) {
                                            combinationPinThree += "小";
                                        } else {
                                            combinationPinThree += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                                }
                            break;

                        case "kuaisan":
                            if (number == 7 || number == 10 || number == 14) {
                                for (int l = 0; l < combinationThree.length(); l++) {
                                    if (Integer.valueOf(combinationThree.substring(l, l + 1)) % 2 == 0) {
                                        combinationPinThree += "偶";
                                    } else {
                                        combinationPinThree += "奇";
                                    }
                                }
                            } else
                                //大小小
                                if (number == 6) {
                                    if (combinationThree.length() > 1) {
                                        for (int l = 0; l < combinationThree.length(); l++) {
                                            if (combinationThree.substring(l, l + 1).equals("0")) {
                                                combinationPinThree += "小";
                                            } else {
                                                combinationPinThree += "大";
                                            }
                                        }
                                    } else
                                        combinationPinThree += "小" + "小" + "小";
                                } else
                                //大小小
                                if (number == 11 || number == 13) {
                                    for (int l = 0; l < combinationThree.length(); l++) {
                                        if (combinationThree.substring(l, l + 1).equals("0")) {
                                            combinationPinThree += "小";
                                        } else {
                                            combinationPinThree += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                                }
                            break;
                        case "happy_ten":
                        case "qilecai":
                        case "fifteen":
                        case "liujiayi":
                            combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                            break;
                        case "daletou":
                        case "shuangseqiu":
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24 || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int l = 0; l < combinationThree.length(); l++) {
                                    if (combinationThree.substring(l, l + 1).equals("0")) {
                                        combinationPinThree += "偶";
                                    } else {
                                        combinationPinThree += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19 || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                    for (int l = 0; l < combinationThree.length(); l++) {
                                        if (combinationThree.substring(l, l + 1).equals("0")) {
                                            combinationPinThree += "小";
                                        } else {
                                            combinationPinThree += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                                }
                            break;
                    }
                    combinationThree = combinationPinThree;
                    currentMissThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("currentMiss");
                    maxMissThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("maxMiss");
                } else {
                    combinationThree = "";
                    currentMissThree = "";
                    maxMissThree = "";
                }
                // Row four repeats the same conversion on element 3.
                if (list.get(time).getListMissBean().get(0).length() > 3) {
                    combinationPinFour = "";
                    combinationFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "eleven_five":
                        case "twelve_five":
                            String[] split = combinationFour.split("");
                            for (int l = split[0].isEmpty() ? 1 : 0; l < split.length; l++) {
                                if (split[l].equals("A")) {
                                    combinationPinFour += "10，";
                                } else if (split[l].equals("J")) {
                                    combinationPinFour += "11，";
                                } else if (split[l].equals("Q")) {
                                    combinationPinFour += "12，";
                                } else {
                                    combinationPinFour += split[l] + "，";
                                }
                            }
                            combinationPinFour = combinationPinFour.substring(0, combinationPinFour.length() - 1);
                            break;
                        case "sand":
                        case "paisan":
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int l = 0; l < combinationFour.length(); l++) {
                                    if (combinationFour.substring(l, l + 1).equals("0")) {
                                        combinationPinFour += "偶";
                                    } else {
                                        combinationPinFour += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                    for (int l = 0; l < combinationFour.length(); l++) {
                                        if (combinationFour.substring(l, l + 1).equals("0")) {
                                            combinationPinFour += "小";
                                        } else {
                                            combinationPinFour += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                                }
                            break;

                        case "kuaisan":
                            if (number == 7 || number == 10 || number == 14) {
                                for (int l = 0; l < combinationFour.length(); l++) {
                                    if (Integer.valueOf(combinationFour.substring(l, l + 1)) % 2 == 0) {
                                        combinationPinFour += "偶";
                                    } else {
                                        combinationPinFour += "奇";
                                    }
                                }
                            } else
                                //大小小
                                if (number == 6) {
                                    if (combinationFour.length() > 1) {
                                        for (int l = 0; l < combinationFour.length(); l++) {
                                            if (combinationFour.substring(l, l + 1).equals("0")) {
                                                combinationPinFour += "小";
                                            } else {
                                                combinationPinFour += "大";
                                            }
                                        }
                                    } else
                                        combinationPinFour += "小" + "小" + "小";
                                    combinationFour = combinationPinFour;
                                } else
                                //大小小
                                if (number == 11 || number == 13) {
                                    for (int l = 0; l < combinationFour.length(); l++) {
                                        if (combinationFour.substring(l, l + 1).equals("0")) {
                                            combinationPinFour += "小";
                                        } else {
                                            combinationPinFour += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                                }
                            break;
                        case "happy_ten":
                        case "qilecai":
                        case "fifteen":
                        case "liujiayi":
                            combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                            break;
                        case "daletou":
                        case "shuangseqiu":
                            //偶
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24 || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int l = 0; l < combinationFour.length(); l++) {
                                    if (combinationFour.substring(l, l + 1).equals("0")) {
                                        combinationPinFour += "偶";
                                    } else {
                                        combinationPinFour += "奇";
                                    }
                                }
                            } else
                                //大，小
                                if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19 || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                    for (int l = 0; l < combinationFour.length(); l++) {
                                        if (combinationFour.substring(l, l + 1).equals("0")) {
                                            combinationPinFour += "小";
                                        } else {
                                            combinationPinFour += "大";
                                        }
                                    }
                                } else
                                //默认
                                {
                                    combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                                }
                            break;
                    }
                    combinationFour = combinationPinFour;
                    currentMissFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("currentMiss");
                    maxMissFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("maxMiss");
                } else {
                    combinationFour = "";
                    currentMissFour = "";
                    maxMissFour = "";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each string is drawn into its cell by passing the cell's bounds to
            // CanvasUtil.drawText. gridHeight * 5 equals viewHeight, so row four ends at the
            // bottom edge.
            canvasUtil.drawText(gridWidth * 2, gridHeight, gridWidth * 14, gridHeight * 2, combinationOne, paint);
            canvasUtil.drawText(gridWidth * 2, gridHeight * 2, gridWidth * 14, gridHeight * 3, combinationTwo, paint);
            canvasUtil.drawText(gridWidth * 2, gridHeight * 3, gridWidth * 14, gridHeight * 4, combinationThree, paint);
            canvasUtil.drawText(gridWidth * 2, gridHeight * 4, gridWidth * 14, gridHeight * 5, combinationFour, paint);
            // Current-miss cells span columns 14–19 and max-miss cells span 19 to the right edge,
            // matching the header labels.
            canvasUtil.drawText(gridWidth * 14, gridHeight, gridWidth * 19, gridHeight * 2, currentMissOne, paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * 2, gridWidth * 19, gridHeight * 3, currentMissTwo, paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * 3, gridWidth * 19, gridHeight * 4, currentMissThree, paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * 4, gridWidth * 19, gridHeight * 5, currentMissFour, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight, viewWidth, gridHeight * 2, maxMissOne, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight * 2, viewWidth, gridHeight * 3, maxMissTwo, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight * 3, viewWidth, gridHeight * 4, maxMissThree, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight * 4, viewWidth, gridHeight * 5, maxMissFour, paint);

            // The shown entry's name fills the left title column.
            drawMissName(canvasUtil, list.get(time).getMissName(), paint);
        }
    }

    /**
     * Keeps the default measurement and records it for the grid. setMeasuredDimension then stores
     * the same size again, truncated to int.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * Spells missName vertically, one character per slot, adding an empty slot above and below so
     * the text sits away from both edges. The column height is split into length + 2 equal slots:
     * a three-character name in a 300 px column gives five 60 px slots, with the characters in
     * slots 1 to 3.
     */
    private void drawMissName(CanvasUtil canvasUtil, String missName, Paint paint) {
        // Uses the same fixed grey as the header text, replacing the data-text colour set earlier
        // in onDraw.
        paint.setColor(Color.parseColor("#CCCCCC"));
        String[] missNames = new String[missName.length() + 2];
        missNames[0] = "";
        for (int i = 0; i < missName.length(); i++) {
            missNames[i + 1] = missName.substring(i, i + 1);
        }
        missNames[missName.length() + 1] = "";
        for (int i = 0; i < missNames.length; i++) {
            canvasUtil.drawText(0, viewHeight / missNames.length * i, gridWidth * 2
                    , viewHeight / missNames.length * (i + 1), missNames[i], paint);
        }
    }

    /**
     * Advances to the next entry and requests a redraw, so repeated calls rotate through the list.
     * With an empty list it returns without invalidating, so the table is not redrawn.
     */
    public void initView() {
        list = BallMissManager.getInstance().getListMissName();
        if (list.size() == 0) return;
        // The first call starts the counter at 0 and then increments it to 1, so the first entry
        // this method selects is index 1 modulo the list size.
        if (times == null) {
            times = 0;
        }
        times++;
        // Keeps the counter bounded. After the reset, the index restarts at 0 whatever came
        // before. With three entries, for example, 3999 gives index 0, and the reset to 0 then
        // gives index 0 again.
        if (times == 4000) {
            times = 0;
        }
        // The modulo uses the list just fetched, so the index fits the list as it is at this call.
        time = times % list.size();
        // invalidate only schedules onDraw, which reads time when it runs.
        invalidate();
    }

    /**
     * Picks the colour-manager singleton for the host activity's skin number, 1 to 5. Any other
     * number keeps the previous manager, so the first skin seen must be one of these five for
     * color to be set.
     */
    private void setUp() {
        colorSkin = ((TrendActivity) context).colorSkin;
        switch (colorSkin) {
            case 1://黑色皮肤
                color = BlackColorManager.getInstance();
                break;
            case 2:
                color = GreenColorManager.getInstance();
                break;
            case 3:
                color = BlueColorManager.getInstance();
                break;
            case 4:
                color = WhiteColorManager.getInstance();
                break;
            case 5:
                color = PinkColorManager.getInstance();
                break;
        }
    }

    /**
     * Scales a size designed for 1080 px to the display with integer arithmetic: 720 * 24 / 1080 =
     * 16. Results below 10 are raised to 11, so on a 400 px display 24 gives 9 and becomes 11.
     */
    private float getSize(int i) {
        int h = screenWidth * i / 1080;
        if (h < 10) {
            h = 11;
        } else {
            h = screenWidth * i / 1080;
        }
        return (float) h;
    }
}
