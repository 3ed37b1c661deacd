/*
 * Feeds the inherited trend grid with 3D rows: the issue number, the three winning digits, and
 * per-row text for the test number and the winning number. Both draw overrides receive a row index
 * and that row's top edge. drawTestNum writes into grid columns 3 to 7.5 and drawNums into 7.5 to
 * 12, so the two texts sit side by side on one grid row.
 */
package com.fentero.lotterytelevision.view.sand.styleheng1;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * 3D横版走势图: 画排列三的走势图(同样的列), 期号后是试机号和开奖号, 没有后二
 */
public class MainView extends com.fentero.lotterytelevision.view.paisan.styleheng1.MainView {
    List<BallBean3D.ResultBean> list = BallManager.getInstance().get3Dlist();

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getCount() {
        return list.size();
    }

    @Override
    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    //预留的下一期没有试机号; 只有试机号时不算开奖
    @Override
    protected int[] getNums(int i) {
        BallBean3D.ResultBean bean = list.get(i);
        if (bean.getTestNum() == null || bean.getIsNo() != 1) {
            return null;
        }
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()};
    }

    @Override
    protected void drawTestNum(int i, float top, Paint paint) {
        // When the test number is null the cell is left untouched. The typeface, size and colour
        // set below stay on the shared paint after this method returns.
        String testNum = list.get(i).getTestNum();
        if (testNum != null) {
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(getSize(21));
            paint.setColor(color.getsJTv());
            canvasUtil.drawText(3 * gridWidth, top, 7.5f * gridWidth, top + gridHeight, testNum, paint);
        }
    }

    //开奖号在试机号后
    @Override
    protected void drawNums(int i, int[] nums, float top, Paint paint) {
        // The empty strings make the digits join as text instead of adding up: 4, 0, 7 gives
        // "407", not 11. nums must hold at least three entries.
        canvasUtil.drawText(7.5f * gridWidth, top, 12 * gridWidth, top + gridHeight, nums[0] + "" + nums[1] + "" + nums[2], paint);
    }
}
