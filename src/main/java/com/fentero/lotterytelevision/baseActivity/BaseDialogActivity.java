/*
 * Base for dialog-style activities. onCreate sets activity_main as the content and makes the
 * window full-screen. It also finds the FrameLayout lay and reads the stored screen angle into
 * dur. Each doRonate helper replaces lay's children with a view built by a different ScreenRotate
 * method for dur. Subclasses therefore call one helper after super.onCreate, since lay and dur are
 * only ready then.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.util.ScreenRotate;
import com.fentero.lotterytelevision.util.SpUtil;

public class BaseDialogActivity extends FragmentActivity {

    Context context;
    int dur = 0;
    FrameLayout lay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lay = (FrameLayout) findViewById(R.id.lay);
        context = this;
        // An empty stored angle gives 0, and a stored "90" gives 90. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        dur = SpUtil.getScreenAngle(context).equals("") ? 0 : Integer.parseInt(SpUtil.getScreenAngle(context));
    }

    protected void doRonate(int layout, int layout_land) {
        // Clearing first makes a repeated call replace the content rather than stack a second
        // copy.
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateView(dur, layout, layout_land, this));
    }

    protected void doRonate_setup(int layout, int layout_land) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateDialogView(dur, layout, layout_land, this));
    }

    protected void doRonate_dialog(int layout, int layout_land) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateDialogActivity(dur, layout, layout_land, this));
    }

    protected void doRonate_setup_heng(int layout, int layout_land) {
        lay.removeAllViews();
        lay.addView(ScreenRotate.rotateDialogHengActivity(dur, layout, layout_land, this));
    }

}
