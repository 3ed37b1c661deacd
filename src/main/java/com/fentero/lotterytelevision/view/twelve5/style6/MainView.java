/*
 * Shows the last 20 draws of the shared draw record as a chart that does not scroll, its 20 rows
 * filling the view's height, with all the drawing inherited from the style-three parent. The list
 * is refilled from BallManager in each constructor and again at the start of every onDraw, so each
 * redraw picks up the newest draws without any other refresh call.
 */
package com.fentero.lotterytelevision.view.twelve5.style6;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 12选5走势图（广告页）主体：最近20期，占满标题下的高度，列同TitleView；画球与遗漏同样式三（继承其绘制）
 */
public class MainView extends com.fentero.lotterytelevision.view.twelve5.style3.MainView {

    public MainView(Context context) {
        super(context);
        // The list is created before addList fills it; addList then clears and reuses this same
        // list on every draw.
        list = new ArrayList<>();
        addList();
    }

    public MainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        list = new ArrayList<>();
        addList();
    }

    //每次画前重取后20期
    @Override
    protected void onDraw(Canvas canvas) {
        addList();
        super.onDraw(canvas);
    }

    /**
     * 不在ScrollView里：不滚动
     */
    @Override
    protected void scrollToLast() {
    }

    /**
     * 20行占满视图高度
     */
    @Override
    protected void measureRows() {
        viewHeight = getMeasuredHeight();
        // Each row is a twentieth of the measured height, even when fewer than 20 draws exist; a
        // 1080 px view gives 54 px rows.
        gridHeight = viewHeight / 20;
    }

    //取开奖记录的后20期
    private void addList() {
        List<BallBean.ListBean> gpList = BallManager.getInstance().getGplist();
        list.clear();
        // Takes indices from max(0, size - 20) to the end: 35 draws give indices 15 to 34, and 12
        // draws give all 12.
        list.addAll(gpList.subList(Math.max(0, gpList.size() - 20), gpList.size()));
    }
}
