// Scaffold: a compiling skeleton until the real chart view lands (then this file goes).
package com.fentero.lotterytelevision.view.happy10.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BottomView extends View {
    public BottomView(Context context) { super(context); }
    public BottomView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
