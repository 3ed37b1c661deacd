/*
 * A leanback vertical grid that handles key-down events as its base class does but reports every
 * key-up event as handled.
 */
package com.fentero.lotterytelevision.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class MyVerticalGridView extends VerticalGridView {
    public MyVerticalGridView(Context context) {
        super(context);
    }

    public MyVerticalGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVerticalGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code falls through to the default case, so key-down handling is entirely the
        // superclass's.
        switch (keyCode) {
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true without calling super, so the base grid never processes any key-up event.
        return true;
    }
}
