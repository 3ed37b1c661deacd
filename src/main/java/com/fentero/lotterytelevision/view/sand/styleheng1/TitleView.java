/*
 * Customises the inherited header for 3D. It supplies the title text, the two number-column
 * labels, row access into the shared 3D list, and a test-number caption in the top band. Unlike
 * MainView and BottomView here, getBalls never returns null: it hands back the digits of any row
 * as stored.
 */
package com.fentero.lotterytelevision.view.sand.styleheng1;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * 3D横版标题: 画排列三的标题和列头(列同MainView: 期号, 试机号, 开奖号, 开奖号码分布, 和值, 百十个位走势, 跨度),
 * 最新一期后写试机号
 */
public class TitleView extends com.fentero.lotterytelevision.view.paisan.styleheng1.TitleView {
    List<BallBean3D.ResultBean> list = BallManager.getInstance().get3Dlist();

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitle() {
        return "3D走势图";
    }

    @Override
    protected String[] getNumColumns() {
        return new String[]{"试机", "开奖"};
    }

    @Override
    protected int getCount() {
        return list.size();
    }

    @Override
    protected String getIssueNumber(int i) {
        return list.get(i).getIssueNumber();
    }

    @Override
    protected int[] getBalls(int i) {
        BallBean3D.ResultBean bean = list.get(i);
        // There is no isNo or test-number check here, so a row that is not yet drawn still yields
        // whatever digits its bean holds.
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()};
    }

    @Override
    protected void drawTestNum(int i, Paint paint) {
        String testNum = list.get(i).getTestNum();
        paint.setTextSize(getSize(32));
        paint.setColor(color.getBiaotiTv());
        // The caption sits in grid columns 70 to 100 across the top two grid rows. A null test
        // number is shown as "--", giving "试机号  --".
        canvasUtil.drawText(gridWidth * 70, 0, gridWidth * 100, gridHeight * 2, "试机号  " + (testNum == null ? "--" : testNum), paint);
    }
}
