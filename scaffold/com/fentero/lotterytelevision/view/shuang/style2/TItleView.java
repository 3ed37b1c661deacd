// Scaffold: a compiling skeleton until the real chart view lands (then this file goes).
package com.fentero.lotterytelevision.view.shuang.style2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TItleView extends View {
    public TItleView(Context context) { super(context); }
    public TItleView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TItleView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
