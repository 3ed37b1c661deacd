/*
 * Supplies the inherited bottom strip with 3D data: how many rows there are and the three winning
 * digits of each row. Both values are read from the shared list held by BallManager. All drawing
 * stays in the superclass.
 */
package com.fentero.lotterytelevision.view.sand.styleheng1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.bean.BallBean3D;
import com.fentero.lotterytelevision.util.BallManager;

import java.util.List;

/**
 * 3D横版底部: 画排列三的出现次数, 数最近30期开奖(不算预留的下一期和只有试机号的)
 */
public class BottomView extends com.fentero.lotterytelevision.view.paisan.styleheng1.BottomView {
    /**
     * The reference is taken once, when the view is constructed. getCount and getNums both index
     * into it, so any i passed in must be below list.size().
     */
    List<BallBean3D.ResultBean> list = BallManager.getInstance().get3Dlist();

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getCount() {
        return list.size();
    }

    @Override
    protected int[] getNums(int i) {
        BallBean3D.ResultBean bean = list.get(i);
        // A row with no test number, or whose isNo flag is anything but 1, yields null instead of
        // digits. For example, a row with test number "123" and isNo 0 gives null.
        if (bean.getTestNum() == null || bean.getIsNo() != 1) {
            return null;
        }
        return new int[]{bean.getNo1(), bean.getNo2(), bean.getNo3()};
    }
}
