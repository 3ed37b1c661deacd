/*
 * Stands in for SCardView (com.meetsl.scardview, not served): the card the expert screens colour,
 * handed on to cardview-v7's CardView, which reads the app:card* attributes of the layout.
 */
package com.meetsl.scardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class SCardView extends CardView {

    public SCardView(Context context) {
        super(context);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
