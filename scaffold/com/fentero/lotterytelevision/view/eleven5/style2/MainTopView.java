// Scaffold: a compiling skeleton until the real chart view lands (then this file goes).
package com.fentero.lotterytelevision.view.eleven5.style2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MainTopView extends View {
    public MainTopView(Context context) { super(context); }
    public MainTopView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MainTopView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
