/*
 * Draws a table of multi-issue group predictions for a quick-three lottery on a grid of four
 * columns and eight rows, with separator lines under the first six rows. setDataNotify supplies
 * the key list and JSON object, onMeasure fixes the cell size, and onDraw walks the array named by
 * the first key from its second-last element back to its first. Past entries show whether a
 * predicted group matched the drawn numbers, checked by getNumber with MyComparator, plus a cycle
 * count or a not-drawn label. Element 0 is the open prediction: it is drawn in blue, with its
 * groups laid out by getNumber0 and the next cycle number.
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

public class JiuZuBaQiView extends View {
    private int viewWidth;
    private int viewHeight;
    private int gridWidth;
    private int gridHeight;
    /**
     * Resolved before any constructor body runs. The constructors read the window manager from it,
     * so a HomePageActivity must be available from ActivityManager when this view is inflated.
     */
    HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
    Context context;
    /**
     * Holds the default display's height, not its width; getSize scales text against it.
     */
    int screenWidth;
    private int defaultTextColor;


    List<String> listKey;

    JSONObject object;
    String showNumber;

    public JiuZuBaQiView(Context context) {
        super(context);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public JiuZuBaQiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    public JiuZuBaQiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        //初始化canvasUtil
        CanvasUtil canvasUtil = new CanvasUtil(canvas);
        mPaint.setColor(Color.parseColor("#CCCCCC"));
        // Lines sit on the lower edge of rows 0 to 5 and are inset by a quarter of a cell width at
        // each end. With 100-pixel cells in a 400-pixel view they run from x 25 to 375.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(gridWidth / 4, gridHeight * (i + 1), viewWidth - (gridWidth / 4), gridHeight * (i + 1), mPaint);
        }
        mPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/expert_other_normal.ttf"));
        //初始化画笔color
        mPaint.setColor(defaultTextColor);
        if (object != null) {
            try {
                JSONArray array = object.getJSONArray(listKey.get(0));
                // The last array element is skipped: row i shows element length - i - 2, so the
                // rows run from the second-last entry down to entry 0 in the final row. With 8
                // elements, rows 0 to 6 show entries 6 down to 0.
                for (int i = 0; i < array.length() - 1; i++) {
                    mPaint.setFakeBoldText(false);
                    int k = array.length() - i - 2;
                    JSONObject obj = array.getJSONObject(k);
                    mPaint.setColor(Color.parseColor("#020202"));
                    // Both issue numbers must be at least two characters long, since only their
                    // last two characters are joined into the range label in column 0.
                    String issueStart = obj.optString("yuceIssueStart");
                    String issueStop = obj.optString("yuceIssueStop");
                    mPaint.setTextSize(getSize(25));
                    // Entry 0 is the prediction still in progress and gets the blue accent in the
                    // issue and status columns; earlier entries use grey for the issue range.
                    if (k == 0) {
                        mPaint.setFakeBoldText(false);
                        mPaint.setColor(Color.parseColor("#FF034299"));
                    } else {
                        mPaint.setFakeBoldText(false);
                        mPaint.setColor(Color.parseColor("#9C9C9C"));
                    }
                    //画期号
                    canvasUtil.drawText(0, gridHeight * i, gridWidth, gridHeight * (i + 1), issueStart.substring(issueStart.length() - 2) + "-" + issueStop.substring(issueStop.length() - 2) + "期", mPaint);
                    mPaint.setColor(Color.parseColor("#020202"));
                    if (k == 0) {
                        getNumber0(obj.optString("fushi").split("/"), "", mPaint, canvasUtil, i);
                    } else {
                        String lotteryNumber = obj.optString("drownNumber");
                        // Past entries are compared only when the draw result and the prediction
                        // both hold values. The text "null" or an empty prediction leaves the
                        // middle columns blank.
                        if (!"null".equals(obj.optString("drownNumber")) && !"null".equals(obj.optString("fushi")) && !"".equals(obj.optString("fushi"))) {
                            getNumber(obj.optString("fushi").split("/"), lotteryNumber, mPaint, canvasUtil, i);
                        }
                    }

                    String s;
                    if (k == 0) {
                        mPaint.setColor(Color.parseColor("#FF034299"));
                        mPaint.setTextSize(getSize(26));
                        mPaint.setFakeBoldText(false);
                        // The open prediction shows the next cycle, so cycle "3" becomes 第4期.
                        // Cycle must parse as an integer; otherwise Integer.valueOf throws
                        // NumberFormatException, which the JSONException catch does not handle.
                        s = "第" + String.valueOf(Integer.valueOf(obj.optString("cycle")) + 1) + "期";
                    } else {
                        // Status "0" draws 未出 in light grey; any other status shows the cycle
                        // count followed by 期 in red.
                        if ("0".equals(obj.optString("status"))) {
                            s = "未出";
                            mPaint.setColor(Color.parseColor("#cccccc"));
                            mPaint.setTextSize(getSize(26));
                            mPaint.setFakeBoldText(false);
                        } else {
                            s = Integer.valueOf(obj.optString("cycle")) + "期";
                            mPaint.setColor(Color.RED);
                            mPaint.setTextSize(getSize(26));
                            mPaint.setFakeBoldText(false);
                        }
                    }
                    canvasUtil.drawText(gridWidth * 3, gridHeight * i, gridWidth * 4, gridHeight * (i + 1), s, mPaint);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Four columns and eight rows: the issue range in column 0, numbers across columns 1 and
        // 2, and the status in column 3.
        gridWidth = viewWidth / 4;
        gridHeight = viewHeight / 8;
        setMeasuredDimension(viewWidth, viewHeight);
    }


    /**
     * 设置默认颜色
     */
    public void setTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
        invalidate();
    }

    /**
     * Both fields are replaced together and a redraw is scheduled. The key list must not be empty
     * when the object is set.
     */
    public void setDataNotify(EventBusForecastKuaisanBean listKey) {
        this.listKey = listKey.getListKey();
        this.object = listKey.getObject();
        invalidate();
    }

    /**
     * Uses integer scaling against a 1080-pixel display height, with results under 10 raised to
     * 11.
     */
    private float getSize(int i) {
        return screenWidth * i / 1080 < 10 ? 11 : screenWidth * i / 1080;
    }

    /**
     * Orders numeric strings from largest to smallest by their integer value. Two digit sets
     * therefore sort into the same order whatever order they arrived in. Non-numeric text throws
     * NumberFormatException.
     */
    class MyComparator implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            if (Integer.valueOf(lhs) < Integer.valueOf(rhs)) {
                return 1;
            } else if (Integer.valueOf(lhs) > Integer.valueOf(rhs)) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Tests each three-character group of the prediction against the comma-separated draw as
     * unordered sets: both are sorted in descending order and compared position by position. For
     * group "123" and draw "3,1,2", both become 3,2,1, so the cell reads 中123 in red bold; if no
     * group matches, 未中 is drawn in grey. Each group needs at least three characters and the draw
     * at least three parts.
     */
    private void getNumber(String[] fushi, String lotteryNumber, Paint mPaint, CanvasUtil canvasUtil, int i) {
        mPaint.setColor(Color.parseColor("#9C9C9C"));
        mPaint.setTextSize(getSize(28));
        mPaint.setFakeBoldText(false);
        String s = "未中";
        for (int j = 0; j < fushi.length; j++) {
            String[] renew=lotteryNumber.split(",");
            String pl = fushi[j];
            String[] split = new String[]{pl.substring(0, 1), pl.substring(1, 2), pl.substring(2, 3)};
            Arrays.sort(split, new MyComparator());
            Arrays.sort(renew, new MyComparator());
            if (split[0].equals(renew[0]) && split[1].equals(renew[1]) && split[2].equals(renew[2])) {
                mPaint.setColor(Color.RED);
                mPaint.setTextSize(getSize(28));
                mPaint.setFakeBoldText(true);
                s = "中" + fushi[j];
                break;
            }
        }
        canvasUtil.drawText(gridWidth, gridHeight * i, gridWidth * 3, gridHeight * (i + 1), s, mPaint);
    }

    /**
     * Lays out the open prediction's groups in slots 0.44 cell widths wide, starting at column 1,
     * five per row; the sixth and later groups wrap into the row below. For 100-pixel cells, group
     * 0 spans x 100 to 144, group 4 spans 276 to 320, and group 5 returns to 100 to 144 one row
     * down.
     */
    private void getNumber0(String[] fushi, String s, Paint mPaint, CanvasUtil canvasUtil, int i) {
        mPaint.setColor(Color.parseColor("#FF034299"));
        mPaint.setTextSize(getSize(28));
        mPaint.setFakeBoldText(true);
        for (int j = 0; j < fushi.length; j++) {
            if (j >= 5) {
                canvasUtil.drawText((float) (gridWidth + (gridWidth * 2.2) / 5 * (j - 5)), (gridHeight * (i + 1)), (float) (gridWidth + (gridWidth * 2.2) / 5 * (j - 4)), gridHeight * (i + 2), fushi[j] + "", mPaint);
            } else {
                canvasUtil.drawText((float) (gridWidth + (gridWidth * 2.2) / 5 * j), (gridHeight * i), (float) (gridWidth + (gridWidth * 2.2) / 5 * (j + 1)), gridHeight * (i + 1), fushi[j] + "", mPaint);
            }
        }
    }
}
