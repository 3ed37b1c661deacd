// Scaffold: a compiling skeleton until the real chart view lands (then this file goes).
package com.fentero.lotterytelevision.view.eleven5.style11;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MainView extends View {
    public MainView(Context context) { super(context); }
    public MainView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MainView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
