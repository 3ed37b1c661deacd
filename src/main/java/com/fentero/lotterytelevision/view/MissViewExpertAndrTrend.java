/*
 * Draws a table of miss statistics onto the view's canvas: a dark label column on the left, a
 * header row, and up to four data rows, each showing a combination, its current miss and its
 * maximum miss. The data comes from the shared BallMissManager list. initView moves the index time
 * through that list and calls invalidate. onDraw then reads the selected MissBean's first JSON
 * array and turns the groupNumber of its first four objects into display text, chosen by the
 * hosting TrendAndExpertActivity's lotteryTypeId and the bean's number. Display strings live in
 * fields, so each draw must reset or overwrite them before painting.
 */
package com.fentero.lotterytelevision.view;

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
import com.fentero.lotterytelevision.baseActivity.TrendAndExpertActivity;
import com.fentero.lotterytelevision.bean.MissBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallMissManager;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MissViewExpertAndrTrend extends View {
    /**
     * Index into list of the MissBean being shown. It stays 0 until initView first runs, and
     * onDraw reads list.get(time) directly, so it must be a valid index whenever a draw happens.
     */
    int time = 0;
    /**
     * Parsed from the selected bean's getNumber on every draw. Together with lotteryTypeId, it
     * decides whether a groupNumber is shown as even/odd labels, small/big labels, mapped numbers
     * or raw text.
     */
    int number = 0;
    /**
     * Recorded in onMeasure and treated as the whole drawing area. gridWidth and gridHeight are
     * recomputed from these two values on each draw.
     */
    float viewWidth;
    float viewHeight;
    /**
     * Looked up through ActivityManager when the view object is constructed, not when it draws.
     * onDraw uses it on every pass to reach the window manager's default display.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    /**
     * Assigned in onDraw from the default display's getHeight value. Its only use is in getSize,
     * which scales text against it.
     */
    int screenWidth;
    /**
     * Scratch buffers in which each row's converted combination text is built. Each one is emptied
     * right before its row is rebuilt, because the += appends would otherwise carry text over from
     * the previous draw.
     */
    String combinationPinOne = "";
    String combinationPinTwo = "";
    String combinationPinThree = "";
    String combinationPinFour = "";
    Context context;
    /**
     * Refreshed from BallMissManager in both initView and onDraw, so the index computed in
     * initView and the rows drawn in onDraw come from the manager's list at those moments.
     */
    List<MissBean> list = new ArrayList<MissBean>();
    /**
     * Final combination-column text for rows one to four. Each first holds the raw groupNumber,
     * which the conversion loops read, and is then overwritten with the converted text.
     */
    String combinationOne = "", combinationTwo = "", combinationThree = "", combinationFour = "";
    /**
     * Current-miss text for rows one to four, copied as strings from each JSON object's
     * currentMiss value. It is emptied when the array has too few objects for that row.
     */
    String currentMissOne = "", currentMissTwo = "", currentMissThree = "", currentMissFour = "";
    /**
     * Maximum-miss text for rows one to four, read from the maxMiss value of the same JSON object
     * as the row's combination.
     */
    String maxMissOne = "", maxMissTwo = "", maxMissThree = "", maxMissFour = "";
    /**
     * A new CanvasUtil is created around the canvas on each onDraw. All text, including the
     * vertical label drawn by drawMissName, goes through it.
     */
    CanvasUtil canvasUtil;
    /**
     * One twenty-fourth of viewWidth. Column boundaries are whole multiples of it: 2, 14, 19 and
     * 24.
     */
    float gridWidth;
    float gridHeight;
    /**
     * Read from the hosting activity on each draw, so a change in the activity shows up on the
     * next redraw without resetting this view.
     */
    String lotteryTypeId;
    /**
     * Boxed so that initView can tell its first call by the null value. It counts initView calls
     * and wraps back to 0 at 4000.
     */
    Integer times;

    /**
     * Keeps the context because onDraw later casts it to TrendAndExpertActivity to read
     * lotteryTypeId. A view built from any other kind of context would fail with
     * ClassCastException on its first draw.
     */
    public MissViewExpertAndrTrend(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor used for inflation from layout XML. It stores the context for the same cast in
     * onDraw.
     */
    public MissViewExpertAndrTrend(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps whatever size the default View measurement chose and stores it as floats for the
        // layout math. setMeasuredDimension then re-applies the same values, truncated to int.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /**
     * The lint warning is suppressed because the Paint, the CanvasUtil and the draw filter are all
     * allocated inside onDraw on every pass.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getSize divides this value by 1080. On a display whose getHeight is 1080, text sizes
        // pass through unchanged.
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        // Re-reads the shared list so that the rows drawn match the manager's current data, not
        // the list captured during the last initView.
        list = BallMissManager.getInstance().getListMissName();
        canvasUtil = new CanvasUtil(canvas);
        // The cast requires the view to live inside a TrendAndExpertActivity. A null lotteryTypeId
        // would make the string switches below throw NullPointerException.
        lotteryTypeId = ((TrendAndExpertActivity) context).lotteryTypeId;
        // 24 columns, 5 rows (header + 4 combinations)
        gridWidth = viewWidth / 24;
        // Five equal rows: a header row and four data rows. With viewHeight 250, each row is 50 px
        // tall, covering 0–50, 50–100, 100–150, 150–200 and 200–250.
        gridHeight = viewHeight / 5;
        Paint paint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));//抗锯齿、位图过滤
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFDFDFE"));
        // Fills the data rows from grid column 2 to the right edge, alternating a near-white
        // colour (rows one and three) with a pale green (rows two and four).
        canvas.drawRect(gridWidth * 2, gridHeight, viewWidth, gridHeight * 2, paint);
        paint.setColor(Color.parseColor("#FFC4ECCA"));
        canvas.drawRect(gridWidth * 2, gridHeight * 2, viewWidth, gridHeight * 3, paint);
        paint.setColor(Color.parseColor("#FFFDFDFE"));
        canvas.drawRect(gridWidth * 2, gridHeight * 3, viewWidth, gridHeight * 4, paint);
        paint.setColor(Color.parseColor("#FFC4ECCA"));
        canvas.drawRect(gridWidth * 2, gridHeight * 4, viewWidth, viewHeight, paint);
        // The dark green fills the whole label column and the header row. It is drawn after the
        // row backgrounds, which start at column 2 and row 1, so the two areas never overlap.
        paint.setColor(Color.parseColor("#FF006633"));
        canvas.drawRect(0, 0, gridWidth * 2, viewHeight, paint);
        canvas.drawRect(gridWidth * 2, 0, viewWidth, gridHeight, paint);
        // Light vertical dividers at columns 2, 14 and 19 and at the right edge. With viewWidth
        // 1200, gridWidth is 50, so the lines fall at x = 100, 700, 950 and 1200: the combination
        // column is 12 grids wide and each miss column is 5.
        paint.setColor(Color.parseColor("#FFE2E2E2"));
        canvas.drawLine(gridWidth * 2, 0, gridWidth * 2, viewHeight, paint);
        canvas.drawLine(gridWidth * 14, 0, gridWidth * 14, viewHeight, paint);
        canvas.drawLine(gridWidth * 19, 0, gridWidth * 19, viewHeight, paint);
        canvas.drawLine(viewWidth, 0, viewWidth, viewHeight, paint);
        paint.setColor(Color.parseColor("#FFFF7612"));
        // Header text is orange, and its size is scaled by getSize from a base of 24.
        paint.setTextSize(getSize(24));
        // Header labels, meaning "combination", "current miss" and "maximum miss", placed over the
        // three data columns in the header row.
        canvasUtil.drawText(gridWidth * 2, 0, gridWidth * 14, gridHeight, "组合", paint);
        canvasUtil.drawText(gridWidth * 14, 0, gridWidth * 19, gridHeight, "当前遗漏", paint);
        canvasUtil.drawText(gridWidth * 19, 0, viewWidth, gridHeight, "最大遗漏", paint);
        // With an empty list, only the background grid and the header labels are drawn. No data
        // text appears and no label goes in the left column.
        if (list.size() != 0) {
            // Data rows use black text at the same scaled size as the header.
            paint.setColor(Color.parseColor("#000000"));
            paint.setTextSize(getSize(24));
            // Integer.valueOf throws NumberFormatException if getNumber is not numeric. The
            // JSONException handler below does not catch it.
            number = Integer.valueOf(list.get(time).getNumber());
            // An early return here leaves the header and grid on screen, but draws no row text and
            // no left-column label.
            if (list.get(time).getListMissBean().get(0) == null) return;
            try {
                // Row one exists only if the array has at least one object. Otherwise its three
                // fields are emptied so that text from an earlier draw is not repainted.
                if (list.get(time).getListMissBean().get(0).length() > 0) {
                    // Clears the buffer before appending, since the field keeps its content across
                    // draws.
                    combinationPinOne = "";
                    // Raw groupNumber of the first object. The conversion branches below read its
                    // characters, and branches that keep it unchanged read it again from the JSON.
                    combinationOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "shuangseqiu":
                        case "daletou":
                            // For the listed number values, each "0" character becomes 偶 (even)
                            // and any other character becomes 奇 (odd). For example, "101" turns
                            // into "奇偶奇". Numbers matching neither list keep the raw groupNumber.
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24
                                    || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int i = 0; i < combinationOne.length(); i++) {
                                    if (combinationOne.substring(i, i + 1).equals("0")) {
                                        combinationPinOne += "偶";
                                    } else {
                                        combinationPinOne += "奇";
                                    }
                                }
                            } else if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19
                                    || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                // Small/big rendering: "0" becomes 小 and any other character
                                // becomes 大. For example, "0110" turns into "小大大小".
                                for (int i = 0; i < combinationOne.length(); i++) {
                                    if (combinationOne.substring(i, i + 1).equals("0")) {
                                        combinationPinOne += "小";
                                    } else {
                                        combinationPinOne += "大";
                                    }
                                }
                            } else
                                combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                            break;
                        case "sand":
                        case "paisan":
                            // Same character rule as above, but with a different set of number
                            // values selecting the even/odd labels for these two type ids.
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int i = 0; i < combinationOne.length(); i++) {
                                    if (combinationOne.substring(i, i + 1).equals("0")) {
                                        combinationPinOne += "偶";
                                    } else {
                                        combinationPinOne += "奇";
                                    }
                                }
                            } else if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                // Number values 7, 11, 15, 17 and 25 select the small/big labels.
                                // Any other value falls through to the raw groupNumber.
                                for (int i = 0; i < combinationOne.length(); i++) {
                                    if (combinationOne.substring(i, i + 1).equals("0")) {
                                        combinationPinOne += "小";
                                    } else {
                                        combinationPinOne += "大";
                                    }
                                }
                            } else
                                combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                            break;
                        case "eleven_five":
                        case "twelve_five":
                            // Splits the combination into single-character strings so that letter
                            // codes can be mapped one by one.
                            String[] afts = combinationOne.split("");
                            // The loop reads the split array from index 1 onward.
                            for (int i = 1; i < afts.length; i++) {
                                // A, J and Q become 10, 11 and 12. Every other element is copied
                                // as it is, and each entry is followed by a full-width comma.
                                if (afts[i].equals("A")) {
                                    combinationPinOne += "10" + "，";
                                } else if (afts[i].equals("J")) {
                                    combinationPinOne += "11" + "，";
                                } else if (afts[i].equals("Q")) {
                                    combinationPinOne += "12" + "，";
                                } else combinationPinOne = combinationPinOne + afts[i] + "，";
                            }
                            // Removes the trailing full-width comma. For example, if the loop
                            // visits "A" and "3", the buffer becomes "10，3，" and then "10，3". An
                            // empty buffer would throw StringIndexOutOfBoundsException here, and
                            // the JSONException handler does not catch that.
                            combinationPinOne = combinationPinOne.substring(0, combinationPinOne.length() - 1);
                            break;
                        case "happy_ten":
                        case "fifteen":
                        case "liujiayi":
                        case "qilecai":
                            // These type ids always show the groupNumber exactly as received.
                            combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                            break;
                        case "kuaisan":
                            // Unlike the other even/odd branches, this one parses each character
                            // and tests it modulo 2. "135" gives "奇奇奇" and "246" gives "偶偶偶". A
                            // non-digit character throws NumberFormatException.
                            if (number == 7 || number == 10 || number == 14) {
                                for (int i = 0; i < combinationOne.length(); i++) {
                                    if (Integer.valueOf(combinationOne.substring(i, i + 1)) % 2 == 0) {
                                        combinationPinOne += "偶";
                                    } else {
                                        combinationPinOne += "奇";
                                    }
                                }
                            } else if (number == 6) {
                                // For number 6, a single-character combination always shows "小小小",
                                // whatever that character is. Longer combinations use the 0 → 小,
                                // other → 大 rule.
                                if (combinationOne.length() > 1) {
                                    for (int i = 0; i < combinationOne.length(); i++) {
                                        if (combinationOne.substring(i, i + 1).equals("0")) {
                                            combinationPinOne += "小";
                                        } else {
                                            combinationPinOne += "大";
                                        }
                                    }
                                } else {
                                    combinationPinOne += "小小小";
                                }
                            } else if (number == 11 || number == 13) {
                                // Numbers 11 and 13 use the plain 0 → 小, other → 大 rule, with no
                                // special case for length.
                                for (int i = 0; i < combinationOne.length(); i++) {
                                    if (combinationOne.substring(i, i + 1).equals("0")) {
                                        combinationPinOne += "小";
                                    } else {
                                        combinationPinOne += "大";
                                    }
                                }
                            } else
                                combinationPinOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                            break;
                    }
                    // The converted text replaces the raw groupNumber as the string that is drawn.
                    combinationOne = combinationPinOne;
                    // getString throws JSONException if currentMiss or maxMiss is missing. The
                    // handler then skips every later row, so those rows keep the values from the
                    // previous draw.
                    currentMissOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("currentMiss");
                    maxMissOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("maxMiss");
                } else {
                    // Emptying all three fields keeps an empty row from repainting data from an
                    // earlier, longer array.
                    combinationOne = "";
                    currentMissOne = "";
                    maxMissOne = "";
                }
                // Row two repeats row one's logic on the object at index 1 of the same array. All
                // four row blocks must be edited together to keep the rules consistent.
                if (list.get(time).getListMissBean().get(0).length() > 1) {
                    combinationPinTwo = "";
                    // Raw groupNumber for row two. The even/odd and small/big loops below read
                    // their characters from it before it is replaced.
                    combinationTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "shuangseqiu":
                        case "daletou":
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24
                                    || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int i = 0; i < combinationTwo.length(); i++) {
                                    if (combinationTwo.substring(i, i + 1).equals("0")) {
                                        combinationPinTwo += "偶";
                                    } else {
                                        combinationPinTwo += "奇";
                                    }
                                }
                            } else if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19
                                    || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                for (int i = 0; i < combinationTwo.length(); i++) {
                                    if (combinationTwo.substring(i, i + 1).equals("0")) {
                                        combinationPinTwo += "小";
                                    } else {
                                        combinationPinTwo += "大";
                                    }
                                }
                            } else
                                combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                            break;
                        case "sand":
                        case "paisan":
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int i = 0; i < combinationTwo.length(); i++) {
                                    if (combinationTwo.substring(i, i + 1).equals("0")) {
                                        combinationPinTwo += "偶";
                                    } else {
                                        combinationPinTwo += "奇";
                                    }
                                }
                            } else if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                for (int i = 0; i < combinationTwo.length(); i++) {
                                    if (combinationTwo.substring(i, i + 1).equals("0")) {
                                        combinationPinTwo += "小";
                                    } else {
                                        combinationPinTwo += "大";
                                    }
                                }
                            } else
                                combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                            break;
                        case "eleven_five":
                        case "twelve_five":
                            // Same letter mapping and comma joining as row one, applied to the
                            // second object's combination.
                            String[] afts = combinationTwo.split("");
                            for (int i = 1; i < afts.length; i++) {
                                if (afts[i].equals("A")) {
                                    combinationPinTwo += "10" + "，";
                                } else if (afts[i].equals("J")) {
                                    combinationPinTwo += "11" + "，";
                                } else if (afts[i].equals("Q")) {
                                    combinationPinTwo += "12" + "，";
                                } else combinationPinTwo = combinationPinTwo + afts[i] + "，";
                            }
                            // Drops the final full-width comma from row two's mapped text.
                            combinationPinTwo = combinationPinTwo.substring(0, combinationPinTwo.length() - 1);
                            break;
                        case "qilecai":
                        case "fifteen":
                        case "liujiayi":
                        case "happy_ten":
                            combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                            break;
                        case "kuaisan":
                            if (number == 7 || number == 10 || number == 14) {
                                for (int i = 0; i < combinationTwo.length(); i++) {
                                    // Parity is computed from the digit value, so a non-digit
                                    // character throws NumberFormatException, which the
                                    // JSONException handler does not catch.
                                    if (Integer.valueOf(combinationTwo.substring(i, i + 1)) % 2 == 0) {
                                        combinationPinTwo += "偶";
                                    } else {
                                        combinationPinTwo += "奇";
                                    }
                                }
                            } else if (number == 6) {
                                if (combinationTwo.length() > 1) {
                                    for (int i = 0; i < combinationTwo.length(); i++) {
                                        if (combinationTwo.substring(i, i + 1).equals("0")) {
                                            combinationPinTwo += "小";
                                        } else {
                                            combinationPinTwo += "大";
                                        }
                                    }
                                } else {
                                    // A single-character combination under number 6 shows three 小
                                    // characters, as in row one.
                                    combinationPinTwo += "小小小";
                                }
                            } else if (number == 11 || number == 13) {
                                for (int i = 0; i < combinationTwo.length(); i++) {
                                    if (combinationTwo.substring(i, i + 1).equals("0")) {
                                        combinationPinTwo += "小";
                                    } else {
                                        combinationPinTwo += "大";
                                    }
                                }
                            } else
                                combinationPinTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                            break;
                    }
                    // Row two's drawn combination text, taken from the buffer.
                    combinationTwo = combinationPinTwo;
                    currentMissTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("currentMiss");
                    maxMissTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("maxMiss");
                } else {
                    // Cleared when the array holds fewer than two objects.
                    combinationTwo = "";
                    currentMissTwo = "";
                    maxMissTwo = "";
                }
                // Row three uses index 2. The case labels come in a different order from row one,
                // but the type ids and their rules are the same.
                if (list.get(time).getListMissBean().get(0).length() > 2) {
                    combinationPinThree = "";
                    // Raw groupNumber for row three, read by the character loops below.
                    combinationThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "shuangseqiu":
                        case "daletou":
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24
                                    || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int i = 0; i < combinationThree.length(); i++) {
                                    if (combinationThree.substring(i, i + 1).equals("0")) {
                                        combinationPinThree += "偶";
                                    } else {
                                        combinationPinThree += "奇";
                                    }
                                }
                            } else if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19
                                    || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                for (int i = 0; i < combinationThree.length(); i++) {
                                    if (combinationThree.substring(i, i + 1).equals("0")) {
                                        combinationPinThree += "小";
                                    } else {
                                        combinationPinThree += "大";
                                    }
                                }
                            } else
                                combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                            break;
                        case "paisan":
                        case "sand":
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int i = 0; i < combinationThree.length(); i++) {
                                    if (combinationThree.substring(i, i + 1).equals("0")) {
                                        combinationPinThree += "偶";
                                    } else {
                                        combinationPinThree += "奇";
                                    }
                                }
                            } else if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                for (int i = 0; i < combinationThree.length(); i++) {
                                    if (combinationThree.substring(i, i + 1).equals("0")) {
                                        combinationPinThree += "小";
                                    } else {
                                        combinationPinThree += "大";
                                    }
                                }
                            } else
                                combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                            break;
                        case "eleven_five":
                        case "twelve_five":
                            String[] afts = combinationThree.split("");
                            for (int i = 1; i < afts.length; i++) {
                                if (afts[i].equals("A")) {
                                    combinationPinThree += "10" + "，";
                                } else if (afts[i].equals("J")) {
                                    combinationPinThree += "11" + "，";
                                } else if (afts[i].equals("Q")) {
                                    combinationPinThree += "12" + "，";
                                } else combinationPinThree = combinationPinThree + afts[i] + "，";
                            }
                            // Removes row three's trailing full-width comma.
                            combinationPinThree = combinationPinThree.substring(0, combinationPinThree.length() - 1);
                            break;
                        case "qilecai":
                        case "liujiayi":
                        case "fifteen":
                        case "happy_ten":
                            combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                            break;
                        case "kuaisan":
                            if (number == 7 || number == 10 || number == 14) {
                                for (int i = 0; i < combinationThree.length(); i++) {
                                    // Same numeric parity test as row one, applied to each digit
                                    // of row three's combination.
                                    if (Integer.valueOf(combinationThree.substring(i, i + 1)) % 2 == 0) {
                                        combinationPinThree += "偶";
                                    } else {
                                        combinationPinThree += "奇";
                                    }
                                }
                            } else if (number == 6) {
                                if (combinationThree.length() > 1) {
                                    for (int i = 0; i < combinationThree.length(); i++) {
                                        if (combinationThree.substring(i, i + 1).equals("0")) {
                                            combinationPinThree += "小";
                                        } else {
                                            combinationPinThree += "大";
                                        }
                                    }
                                } else {
                                    combinationPinThree += "小小小";
                                }
                            } else if (number == 11 || number == 13) {
                                for (int i = 0; i < combinationThree.length(); i++) {
                                    if (combinationThree.substring(i, i + 1).equals("0")) {
                                        combinationPinThree += "小";
                                    } else {
                                        combinationPinThree += "大";
                                    }
                                }
                            } else
                                combinationPinThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                            break;
                    }
                    // Row three's drawn combination text, taken from the buffer.
                    combinationThree = combinationPinThree;
                    currentMissThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("currentMiss");
                    maxMissThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("maxMiss");
                } else {
                    // Cleared when the array holds fewer than three objects.
                    combinationThree = "";
                    currentMissThree = "";
                    maxMissThree = "";
                }

                // Row four uses index 3, the last one shown. Any objects beyond the fourth are
                // never read or drawn.
                if (list.get(time).getListMissBean().get(0).length() > 3) {
                    combinationPinFour = "";
                    // Raw groupNumber for row four, read by the character loops below.
                    combinationFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                    switch (lotteryTypeId) {
                        case "shuangseqiu":
                        case "daletou":
                            if (number == 3 || number == 6 || number == 12 || number == 16 || number == 20 || number == 24
                                    || number == 28 || number == 32 || number == 36 || number == 40) {
                                for (int i = 0; i < combinationFour.length(); i++) {
                                    if (combinationFour.substring(i, i + 1).equals("0")) {
                                        combinationPinFour += "偶";
                                    } else {
                                        combinationPinFour += "奇";
                                    }
                                }
                            } else if (number == 2 || number == 5 || number == 11 || number == 15 || number == 19
                                    || number == 23 || number == 27 || number == 31 || number == 35 || number == 39) {
                                for (int i = 0; i < combinationFour.length(); i++) {
                                    if (combinationFour.substring(i, i + 1).equals("0")) {
                                        combinationPinFour += "小";
                                    } else {
                                        combinationPinFour += "大";
                                    }
                                }
                            } else
                                combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                            break;
                        case "sand":
                        case "paisan":
                            if (number == 5 || number == 9 || number == 13 || number == 16 || number == 24) {
                                for (int i = 0; i < combinationFour.length(); i++) {
                                    if (combinationFour.substring(i, i + 1).equals("0")) {
                                        combinationPinFour += "偶";
                                    } else {
                                        combinationPinFour += "奇";
                                    }
                                }
                            } else if (number == 7 || number == 11 || number == 15 || number == 17 || number == 25) {
                                for (int i = 0; i < combinationFour.length(); i++) {
                                    if (combinationFour.substring(i, i + 1).equals("0")) {
                                        combinationPinFour += "小";
                                    } else {
                                        combinationPinFour += "大";
                                    }
                                }
                            } else
                                combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                            break;
                        case "eleven_five":
                        case "twelve_five":
                            String[] afts = combinationFour.split("");
                            for (int i = 1; i < afts.length; i++) {
                                if (afts[i].equals("A")) {
                                    combinationPinFour += "10" + "，";
                                } else if (afts[i].equals("J")) {
                                    combinationPinFour += "11" + "，";
                                } else if (afts[i].equals("Q")) {
                                    combinationPinFour += "12" + "，";
                                } else combinationPinFour = combinationPinFour + afts[i] + "，";
                            }
                            // Removes row four's trailing full-width comma.
                            combinationPinFour = combinationPinFour.substring(0, combinationPinFour.length() - 1);
                            break;
                        case "qilecai":
                        case "liujiayi":
                        case "fifteen":
                        case "happy_ten":
                            combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                            break;
                        case "kuaisan":
                            if (number == 7 || number == 10 || number == 14) {
                                for (int i = 0; i < combinationFour.length(); i++) {
                                    // Numeric parity test for row four's digits, following the
                                    // same rule as the other rows.
                                    if (Integer.valueOf(combinationFour.substring(i, i + 1)) % 2 == 0) {
                                        combinationPinFour += "偶";
                                    } else {
                                        combinationPinFour += "奇";
                                    }
                                }
                            } else if (number == 6) {
                                if (combinationFour.length() > 1) {
                                    for (int i = 0; i < combinationFour.length(); i++) {
                                        if (combinationFour.substring(i, i + 1).equals("0")) {
                                            combinationPinFour += "小";
                                        } else {
                                            combinationPinFour += "大";
                                        }
                                    }
                                } else {
                                    combinationPinFour += "小小小";
                                }
                            } else if (number == 11 || number == 13) {
                                for (int i = 0; i < combinationFour.length(); i++) {
                                    if (combinationFour.substring(i, i + 1).equals("0")) {
                                        combinationPinFour += "小";
                                    } else {
                                        combinationPinFour += "大";
                                    }
                                }
                            } else
                                combinationPinFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                            break;
                    }
                    // Row four's drawn combination text, taken from the buffer.
                    combinationFour = combinationPinFour;
                    currentMissFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("currentMiss");
                    maxMissFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("maxMiss");
                } else {
                    // Cleared when the array holds fewer than four objects.
                    combinationFour = "";
                    currentMissFour = "";
                    maxMissFour = "";
                }
            } catch (JSONException e) {
                // The exception is only printed. Drawing continues with whatever the fields hold
                // at that point.
                e.printStackTrace();
            }

            // Combination cells span grid columns 2 to 14 in data rows one to four. Each drawText
            // call gets the cell's left, top, right and bottom edges, and an empty string leaves
            // the cell blank.
            canvasUtil.drawText(gridWidth * 2, gridHeight, gridWidth * 14, gridHeight * 2, combinationOne, paint);
            canvasUtil.drawText(gridWidth * 2, gridHeight * 2, gridWidth * 14, gridHeight * 3, combinationTwo, paint);
            canvasUtil.drawText(gridWidth * 2, gridHeight * 3, gridWidth * 14, gridHeight * 4, combinationThree, paint);
            canvasUtil.drawText(gridWidth * 2, gridHeight * 4, gridWidth * 14, gridHeight * 5, combinationFour, paint);

            // Current-miss cells span columns 14 to 19, one per data row.
            canvasUtil.drawText(gridWidth * 14, gridHeight, gridWidth * 19, gridHeight * 2, currentMissOne, paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * 2, gridWidth * 19, gridHeight * 3, currentMissTwo, paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * 3, gridWidth * 19, gridHeight * 4, currentMissThree, paint);
            canvasUtil.drawText(gridWidth * 14, gridHeight * 4, gridWidth * 19, gridHeight * 5, currentMissFour, paint);

            // Maximum-miss cells run from column 19 to the right edge.
            canvasUtil.drawText(gridWidth * 19, gridHeight, viewWidth, gridHeight * 2, maxMissOne, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight * 2, viewWidth, gridHeight * 3, maxMissTwo, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight * 3, viewWidth, gridHeight * 4, maxMissThree, paint);
            canvasUtil.drawText(gridWidth * 19, gridHeight * 4, viewWidth, gridHeight * 5, maxMissFour, paint);
            // Writes the selected bean's miss name down the dark left column.
            drawMissName(canvasUtil, list.get(time).getMissName(), paint);
        }
    }

    // Draws the miss name vertically, one character per cell, with an empty cell above and below
    private void drawMissName(CanvasUtil canvasUtil, String missName, Paint paint) {
        // Uses the same orange as the header labels, so the label column matches the header row.
        paint.setColor(Color.parseColor("#FFFF7612"));
        // The array has two more slots than the name has characters. The empty first and last
        // slots pad the top and bottom.
        String[] afts = new String[missName.length() + 2];
        afts[0] = "";
        for (int i = 0; i < missName.length(); i++) {
            afts[i + 1] = missName.substring(i, i + 1);
        }
        afts[afts.length - 1] = "";
        for (int i = 0; i < afts.length; i++) {
            // Each slot gets an equal share of the full view height. For a two-character name with
            // viewHeight 240, there are four slots of 60 px, and the characters sit in the slots
            // spanning 60–120 and 120–180.
            canvasUtil.drawText(0, viewHeight / afts.length * i, gridWidth * 2, viewHeight / afts.length * (i + 1), afts[i], paint);
        }
    }

    /**
     * Advances to the next bean and requests a redraw. The caller drives the cycling by calling
     * this method repeatedly.
     */
    public void initView() {
        list = BallMissManager.getInstance().getListMissName();
        // With no data, the counter is not advanced and no redraw is requested.
        if (list.size() == 0) {
            return;
        }
        // First call only. Starting from 0 and incrementing right away means the first bean
        // selected is index 1 when the list has more than one entry.
        if (times == null) {
            times = 0;
        }
        times++;
        // Wraps the counter. With 3 beans, times running 1, 2, 3, 4 gives time values 1, 2, 0, 1,
        // and the reset to 0 gives time 0.
        if (times == 4000) times = 0;
        time = times % list.size();
        // Schedules onDraw, which reads the new time value.
        invalidate();
    }

    /*
     * 传入当前值
     * return 需要的尺寸
     * */
    private float getSize(int size) {
        // Uses integer arithmetic and puts a floor of 11 on the result. With screenWidth 1080 and
        // size 24, the result is 24. With screenWidth 400, 9600 / 1080 truncates to 8, which is
        // below 10, so 11 is returned. Before onDraw has set screenWidth, the value is 0, which
        // also gives 11.
        if (screenWidth * size / 1080 < 10) {
            return 11;
        } else
            return screenWidth * size / 1080;
    }
}
