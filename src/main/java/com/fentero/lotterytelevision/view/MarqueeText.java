package com.fentero.lotterytelevision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The notice line at the bottom of the trend and expert screens: its text enters at the right edge and
 * runs to the left, by {@link #setSpeed} pixels every {@link #setDelayed} milliseconds, and starts
 * again once it has run out at the left. It needs no focus.
 */
public class MarqueeText extends TextView implements Runnable {

    private int speed = 1;
    private int delayed = 50;
    private boolean restart;
    private int x;

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(null);
    }

    /** Pixels the text moves per step. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Milliseconds between two steps. */
    public void setDelayed(int delayed) {
        this.delayed = delayed;
    }

    /** Starts the text again from the right edge; calling it again restarts it, no second runner. */
    public void startScroll() {
        removeCallbacks(this);
        restart = true;
        post(this);
    }

    @Override
    public void run() {
        x += speed;
        // Until the view has its width, the start at the right edge is not known.
        if (restart && getWidth() > 0 || x > getPaint().measureText(getText().toString())) {
            x = -getWidth();
            restart = false;
        }
        scrollTo(x, 0);
        postDelayed(this, delayed);
    }
}
