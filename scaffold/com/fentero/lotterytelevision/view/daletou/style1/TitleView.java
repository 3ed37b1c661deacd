// Scaffold: a compiling skeleton until the real chart view lands (then this file goes).
package com.fentero.lotterytelevision.view.daletou.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TitleView extends View {
    public TitleView(Context context) { super(context); }
    public TitleView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
