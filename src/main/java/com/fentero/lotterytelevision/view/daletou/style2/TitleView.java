/*
 * A plain View subclass with just the context and attribute constructors; it adds no drawing,
 * measuring or state of its own.
 */
package com.fentero.lotterytelevision.view.daletou.style2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class TitleView extends View {
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
