// Scaffold: a compiling skeleton until the real chart view lands (then this file goes).
package com.fentero.lotterytelevision.view.daletou.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MainVIew extends View {
    public MainVIew(Context context) { super(context); }
    public MainVIew(Context context, AttributeSet attrs) { super(context, attrs); }
    public MainVIew(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
