/*
 * Draws a table of nine columns by twenty-four rows showing miss statistics for up to four groups,
 * and it reads its data and colour skin again on every draw. onMeasure divides the measured size
 * into the grid cells that every drawing call uses, so drawing depends on measurement having run
 * first. onDraw takes the MissBean list from BallMissManager, the lottery type and skin from the
 * hosting TrendActivityHeng, and the display size from the HomePageActivity found at construction.
 * It paints the fixed header, bands and lines, then fills one five-row block per group. Text sizes
 * pass through getSize, and callers ask for a refresh through initView.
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
import com.fentero.lotterytelevision.baseActivity.TrendActivityHeng;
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

public class MissViewHeng extends View {
    /**
     * Palette chosen by setUp on each draw. It is null until the first setUp and keeps its
     * previous value when colorSkin is outside 1 to 5.
     */
    ColorManager color;
    float viewWidth;
    float viewHeight;
    /**
     * Width of one of the nine columns and height of one of the twenty-four rows, set in
     * onMeasure. Every drawing coordinate is a multiple of these two values.
     */
    float gridWidth;
    float gridHeight;
    CanvasUtil canvasUtil;
    /**
     * Display strings for the four data rows of the block being drawn. They are overwritten for
     * each block and reset to empty when a group has fewer entries, so one block's values never
     * carry into the next block.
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
    String lotteryTypeId;
    /**
     * Scratch buffers that build the comma-separated form of each combination before it is copied
     * back into the matching combination field.
     */
    String combinationPinOne = "";
    String combinationPinTwo = "";
    String combinationPinThree = "";
    String combinationPinFour = "";
    int colorSkin = 1;
    /**
     * Base for getSize scaling; onDraw fills it from the default display's height.
     */
    int screenWidth;
    Context context;
    HomePageActivity mainActivity;
    /**
     * time is the list index of the group being drawn (times + i); number receives that group's
     * parsed number.
     */
    int time = 0;
    int times = 0;
    int number = 0;
    List<MissBean> list = new ArrayList<>();

    public MissViewHeng(Context context) {
        super(context);
        // Looks up the HomePageActivity once. onDraw reads the display size from it, so one must
        // be registered before the first draw.
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    public MissViewHeng(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is repainted from scratch on each call, so data and skin changes show after
        // any invalidate.
        super.onDraw(canvas);
        list = BallMissManager.getInstance().getListMissName();
        // The context is cast to TrendActivityHeng, so this view has to live inside that activity;
        // setUp reads the skin through the same cast.
        lotteryTypeId = ((TrendActivityHeng) context).lotteryTypeId;
        // setUp must run before the first use of color below.
        setUp();
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        canvasUtil = new CanvasUtil(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        // Rows 2 to 4 form a white band, framed by two black lines, that holds the centred heading
        // text.
        canvas.drawRect(0, gridHeight * 2, viewWidth, gridHeight * 4, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(0, gridHeight * 2, viewWidth, gridHeight * 2, paint);
        canvas.drawLine(0, gridHeight * 4, viewWidth, gridHeight * 4, paint);
        paint.setColor(color.getfBTvHong());
        paint.setTextSize(getSize(35));
        canvasUtil.drawText(0, gridHeight * 2, viewWidth, gridHeight * 4, "遗漏统计", paint);
        // Rows 0 to 2 are filled with a fixed colour and carry no text.
        paint.setColor(Color.parseColor("#4a0083"));
        canvas.drawRect(0, 0, viewWidth, gridHeight * 2, paint);

        paint.setColor(Color.parseColor("#FFFFFFFF"));

        // Rows 4 to 24 are painted white one row at a time in four five-row blocks; the repeated
        // colour resets leave every row the same.
        canvas.drawRect(0, gridHeight * 4, viewWidth, gridHeight * 5, paint);
        canvas.drawRect(0, gridHeight * 5, viewWidth, gridHeight * 6, paint);
        canvas.drawRect(0, gridHeight * 6, viewWidth, gridHeight * 7, paint);
        canvas.drawRect(0, gridHeight * 7, viewWidth, gridHeight * 8, paint);
        canvas.drawRect(0, gridHeight * 8, viewWidth, gridHeight * 9, paint);

        paint.setColor(Color.parseColor("#FFFFFFFF"));


        canvas.drawRect(0, gridHeight * 9, viewWidth, gridHeight * 10, paint);

        canvas.drawRect(0, gridHeight * 10, viewWidth, gridHeight * 11, paint);
        canvas.drawRect(0, gridHeight * 11, viewWidth, gridHeight * 12, paint);
        canvas.drawRect(0, gridHeight * 12, viewWidth, gridHeight * 13, paint);
        canvas.drawRect(0, gridHeight * 13, viewWidth, gridHeight * 14, paint);

        paint.setColor(Color.parseColor("#FFFFFFFF"));


        canvas.drawRect(0, gridHeight * 14, viewWidth, gridHeight * 15, paint);
        canvas.drawRect(0, gridHeight * 15, viewWidth, gridHeight * 16, paint);
        canvas.drawRect(0, gridHeight * 16, viewWidth, gridHeight * 17, paint);
        canvas.drawRect(0, gridHeight * 17, viewWidth, gridHeight * 18, paint);
        canvas.drawRect(0, gridHeight * 18, viewWidth, gridHeight * 19, paint);

        paint.setColor(Color.parseColor("#FFFFFFFF"));

        canvas.drawRect(0, gridHeight * 19, viewWidth, gridHeight * 20, paint);

        canvas.drawRect(0, gridHeight * 20, viewWidth, gridHeight * 21, paint);

        canvas.drawRect(0, gridHeight * 21, viewWidth, gridHeight * 22, paint);

        canvas.drawRect(0, gridHeight * 22, viewWidth, gridHeight * 23, paint);

        canvas.drawRect(0, gridHeight * 23, viewWidth, gridHeight * 24, paint);

        // Refills column 0 white across all table rows; it is already white from the row fills
        // above.
        canvas.drawRect(0, gridHeight * 4, gridWidth, viewHeight, paint);
        paint.setColor(Color.BLACK);
        // Vertical rules at columns 5 and 7 split each block into the name or combination part
        // (columns 0–5), the current miss (5–7) and the max miss (7–9).
        canvas.drawLine(gridWidth * 5, gridHeight * 4, gridWidth * 5, viewHeight, paint);
        canvas.drawLine(gridWidth * 7, gridHeight * 4, gridWidth * 7, viewHeight, paint);
        paint.setColor(Color.BLACK);
        // Block boundaries at rows 9, 14, 19 and 24; the loop below draws these again along with
        // every other row line.
        canvas.drawLine(0, gridHeight * 9, viewWidth, gridHeight * 9, paint);
        canvas.drawLine(0, gridHeight * 14, viewWidth, gridHeight * 14, paint);
        canvas.drawLine(0, gridHeight * 19, viewWidth, gridHeight * 19, paint);
        canvas.drawLine(0, gridHeight * 24, viewWidth, gridHeight * 24, paint);

        // One line at each of rows 5 to 24 (i + 5 for i from 0 to 19).
        for (int i = 0; i < 20; i++) {
            canvas.drawLine(0, gridHeight * (i + 5), viewWidth, gridHeight * (i + 5), paint);
        }
        // With an empty list, only the empty grid is shown.
        if (list.size() != 0) {

            paint.setTextSize(getSize(24));
            paint.setColor(color.getfBTvHong());

            // Fills four blocks. Block i covers rows 5i+4 to 5i+9; for example, i = 2 gives rows
            // 14 to 19, with its title in row 14 and its data in rows 15 to 18.
            for (int i = 0; i < 4; i++) {
                try {
                    // Block i shows list entry times + i.
                    time = times + i;
                    // A null first element ends the whole draw, leaving this block and later
                    // blocks with only their grid.
                    if (list.get(time).getListMissBean().get(0) == null) {
                        return;
                    }

                    // Integer.valueOf throws on a non-numeric group number; the catch then ends
                    // the draw.
                    number = Integer.valueOf(list.get(time).getNumber());
                    // Only the first element of getListMissBean is read. Its entry k feeds row k
                    // of the block, and a missing entry blanks that row.
                    if (list.get(time).getListMissBean().get(0).length() > 0) {
                        combinationPinOne = "";
                        combinationOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("groupNumber");
                        // For eleven_five and twelve_five, groupNumber is rewritten as
                        // comma-separated numbers; other types show it unchanged.
                        switch (lotteryTypeId) {
                            case "eleven_five":
                            case "twelve_five":
                                // split("") gives one string per character, possibly with a
                                // leading empty element, which the loop's start index skips.
                                String[] split = combinationOne.split("");
                                for (int j = split[0].isEmpty() ? 1 : 0; j < split.length; j++) {
                                    // A, J and Q become 10, 11 and 12, and other characters stay
                                    // as they are; for example, "12A" becomes "1,2,10," before the
                                    // trailing comma is cut.
                                    if (split[j].equals("A")) {
                                        combinationPinOne += "10,";
                                    } else if (split[j].equals("J")) {
                                        combinationPinOne += "11,";
                                    } else if (split[j].equals("Q")) {
                                        combinationPinOne += "12,";
                                    } else
                                        combinationPinOne += split[j] + (",");
                                }
                                // Drops the trailing comma. An empty groupNumber leaves nothing to
                                // cut, so substring throws and the catch ends the draw.
                                combinationPinOne = combinationPinOne.substring(0, combinationPinOne.length() - 1);
                                break;
                            default:
                                combinationPinOne = combinationOne;
                        }
                        combinationOne = combinationPinOne;
                        // currentMiss and maxMiss come from the same entry as groupNumber, so all
                        // three values in a row belong together.
                        currentMissOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("currentMiss");
                        maxMissOne = list.get(time).getListMissBean().get(0).getJSONObject(0).getString("maxMiss");
                    } else {
                        // Blanks the row so values from the previous block are not drawn again.
                        combinationOne = "";
                        currentMissOne = "";
                        maxMissOne = "";
                    }
                    // The second, third and fourth rows repeat the same steps for entries 1, 2 and
                    // 3.
                    if (list.get(time).getListMissBean().get(0).length() > 1) {
                        combinationPinTwo = "";
                        combinationTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("groupNumber");
                        switch (lotteryTypeId) {
                            case "eleven_five":
                            case "twelve_five":
                                String[] split = combinationTwo.split("");
                                for (int j = split[0].isEmpty() ? 1 : 0; j < split.length; j++) {
                                    if (split[j].equals("A")) {
                                        combinationPinTwo += "10,";
                                    } else if (split[j].equals("J")) {
                                        combinationPinTwo += "11,";
                                    } else if (split[j].equals("Q")) {
                                        combinationPinTwo += "12,";
                                    } else
                                        combinationPinTwo += split[j] + (",");
                                }
                                combinationPinTwo = combinationPinTwo.substring(0, combinationPinTwo.length() - 1);
                                break;
                            default:
                                combinationPinTwo = combinationTwo;
                        }
                        combinationTwo = combinationPinTwo;
                        currentMissTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("currentMiss");
                        maxMissTwo = list.get(time).getListMissBean().get(0).getJSONObject(1).getString("maxMiss");
                    } else {
                        combinationTwo = "";
                        currentMissTwo = "";
                        maxMissTwo = "";
                    }
                    if (list.get(time).getListMissBean().get(0).length() > 2) {
                        combinationPinThree = "";
                        combinationThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("groupNumber");
                        switch (lotteryTypeId) {
                            case "eleven_five":
                            case "twelve_five":
                                String[] split = combinationThree.split("");
                                for (int j = split[0].isEmpty() ? 1 : 0; j < split.length; j++) {
                                    if (split[j].equals("A")) {
                                        combinationPinThree += "10,";
                                    } else if (split[j].equals("J")) {
                                        combinationPinThree += "11,";
                                    } else if (split[j].equals("Q")) {
                                        combinationPinThree += "12,";
                                    } else
                                        combinationPinThree += split[j] + (",");
                                }
                                combinationPinThree = combinationPinThree.substring(0, combinationPinThree.length() - 1);
                                break;
                            default:
                                combinationPinThree = combinationThree;
                        }
                        combinationThree = combinationPinThree;
                        currentMissThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("currentMiss");
                        maxMissThree = list.get(time).getListMissBean().get(0).getJSONObject(2).getString("maxMiss");
                    } else {
                        combinationThree = "";
                        currentMissThree = "";
                        maxMissThree = "";
                    }
                    if (list.get(time).getListMissBean().get(0).length() > 3) {
                        combinationPinFour = "";
                        combinationFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("groupNumber");
                        switch (lotteryTypeId) {
                            case "eleven_five":
                            case "twelve_five":
                                String[] split = combinationFour.split("");
                                for (int j = split[0].isEmpty() ? 1 : 0; j < split.length; j++) {
                                    if (split[j].equals("A")) {
                                        combinationPinFour += "10,";
                                    } else if (split[j].equals("J")) {
                                        combinationPinFour += "11,";
                                    } else if (split[j].equals("Q")) {
                                        combinationPinFour += "12,";
                                    } else
                                        combinationPinFour += split[j] + (",");
                                }
                                combinationPinFour = combinationPinFour.substring(0, combinationPinFour.length() - 1);
                                break;
                            default:
                                combinationPinFour = combinationFour;
                        }
                        combinationFour = combinationPinFour;
                        currentMissFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("currentMiss");
                        maxMissFour = list.get(time).getListMissBean().get(0).getJSONObject(3).getString("maxMiss");
                    } else {
                        combinationFour = "";
                        currentMissFour = "";
                        maxMissFour = "";
                    }
                    // Title row of the block: the group's miss name in columns 0–5 and the two
                    // column labels above the current and max miss columns.
                    paint.setColor(color.getfBTvHong());
                    paint.setTextSize(getSize(28));
                    canvasUtil.drawText(0, gridHeight * (5 * i + 4), gridWidth * 5, gridHeight * (5 * i + 5),
                            list.get(time).getMissName(), paint);
                    paint.setTextSize(getSize(22));
                    canvasUtil.drawText(gridWidth * 5, gridHeight * (5 * i + 4), gridWidth * 7, gridHeight * (5 * i + 5),
                            "当前", paint);
                    canvasUtil.drawText(gridWidth * 7, gridHeight * (5 * i + 4), gridWidth * 9, gridHeight * (5 * i + 5),
                            "最大", paint);

                    // Data rows 5i+5 to 5i+8 hold the four combinations in the skin's second text
                    // colour.
                    paint.setColor(color.getfBTvLan());
                    canvasUtil.drawText(0, gridHeight * (5 * i + 5), gridWidth * 5, gridHeight * (5 * i + 6),
                            combinationOne, paint);
                    canvasUtil.drawText(0, gridHeight * (5 * i + 6), gridWidth * 5, gridHeight * (5 * i + 7),
                            combinationTwo, paint);
                    canvasUtil.drawText(0, gridHeight * (5 * i + 7), gridWidth * 5, gridHeight * (5 * i + 8),
                            combinationThree, paint);
                    canvasUtil.drawText(0, gridHeight * (5 * i + 8), gridWidth * 5, gridHeight * (5 * i + 9),
                            combinationFour, paint);

                    // Current and max miss values use a fixed colour whatever the skin.
                    paint.setColor(Color.parseColor("#333333"));
                    canvasUtil.drawText(gridWidth * 5, gridHeight * (5 * i + 5), gridWidth * 7, gridHeight * (5 * i + 6),
                            currentMissOne, paint);
                    canvasUtil.drawText(gridWidth * 5, gridHeight * (5 * i + 6), gridWidth * 7, gridHeight * (5 * i + 7),
                            currentMissTwo, paint);
                    canvasUtil.drawText(gridWidth * 5, gridHeight * (5 * i + 7), gridWidth * 7, gridHeight * (5 * i + 8),
                            currentMissThree, paint);
                    canvasUtil.drawText(gridWidth * 5, gridHeight * (5 * i + 8), gridWidth * 7, gridHeight * (5 * i + 9),
                            currentMissFour, paint);

                    canvasUtil.drawText(gridWidth * 7, gridHeight * (5 * i + 5), gridWidth * 9, gridHeight * (5 * i + 6),
                            maxMissOne, paint);
                    canvasUtil.drawText(gridWidth * 7, gridHeight * (5 * i + 6), gridWidth * 9, gridHeight * (5 * i + 7),
                            maxMissTwo, paint);
                    canvasUtil.drawText(gridWidth * 7, gridHeight * (5 * i + 7), gridWidth * 9, gridHeight * (5 * i + 8),
                            maxMissThree, paint);
                    canvasUtil.drawText(gridWidth * 7, gridHeight * (5 * i + 8), gridWidth * 9, gridHeight * (5 * i + 9),
                            maxMissFour, paint);

                } catch (Exception e) {
                    // Any failure, such as the list holding fewer than times + 4 entries, stops
                    // the remaining blocks from being drawn; blocks already drawn stay as they
                    // are.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    private void drawMissName(CanvasUtil canvasUtil, String missName, int i, Paint paint) {
        paint.setColor(color.getfBTvHong());
        // Pads the name's characters with an empty slot at each end. For example, a
        // three-character name gives five slots, each gridHeight * 5 / 5 = gridHeight tall, which
        // puts the characters in the middle three rows of the block.
        String[] nameList = new String[missName.length() + 2];
        nameList[0] = "";
        for (int j = 0; j < missName.length(); j++) {
            nameList[j + 1] = missName.substring(j, j + 1);
        }
        nameList[nameList.length - 1] = "";
        for (int j = 0; j < nameList.length; j++) {
            // Each slot is drawn in column 0 only, whose width is gridWidth.
            canvasUtil.drawText(0,
                    gridHeight * (5 * i + 4) + gridHeight * 5 / nameList.length * j,
                    gridWidth, gridHeight * (5 * i + 4) + gridHeight * 5 / nameList.length * (j + 1),
                    nameList[j], paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Nine columns by twenty-four rows; for example, a 900×480 view gives cells of 100×20
        // pixels.
        gridWidth = viewWidth / 9;
        gridHeight = viewHeight / 24;
        // Sets the size the superclass measured again, truncated to whole pixels.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void setUp() {
        colorSkin = ((TrendActivityHeng) context).colorSkin;
        // Skins 1 to 5 select the black, green, blue, white and pink managers in that order; any
        // other value keeps the previous palette.
        switch (colorSkin) {
            case 1:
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

    public void initView() {
        // Only schedules a redraw. onDraw rereads the list, lottery type and skin, so call this
        // after any of them change.
        invalidate();
    }

    private float getSize(int size) {
        // Scales a size given for a 1080-pixel base by screenWidth / 1080 using integer division,
        // and any result below 10 becomes 11. For example, a base of 720 with size 35 gives 25200
        // / 1080 = 23, and a base of 300 with size 22 gives 6, which becomes 11.
        return (screenWidth * size / 1080 < 10) ? 11 : size * screenWidth / 1080;
    }
}
