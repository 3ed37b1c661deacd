/*
 * Builds a screen's content view turned by 0, 90, 180 or 270 degrees inside a fixed display. Each
 * method reads the display's real pixel size into the static longSize and shortSize, inflates one
 * of two layouts, gives it an explicit centred size, rotates it by the angle and stores the angle
 * through SpUtil; the two sides are swapped whenever the turn leaves the content sideways. The
 * static returnsType records which layout was used, 1 for layoutFrom0to180 and 0 for
 * layoutFrom90to270, for callers to read afterwards. The dialog variants also shrink the view or
 * resize the BaseDialogActivity window.
 */
package com.fentero.lotterytelevision.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fentero.lotterytelevision.baseActivity.BaseDialogActivity;

public class ScreenRotate {
    /**
     * Despite the names, these hold the real width and height in the current orientation,
     * refreshed by each public method before use.
     */
    private static int longSize;
    private static int shortSize;
    public static int returnsType=-1;//0表示是竖屏，1表示是横屏
    /**
     * Casts to FragmentActivity, so any other Context throws ClassCastException; getRealSize
     * covers the whole display, including system bar areas.
     */
    private static void getScreenSize(Context context) {
        Point point = new Point();
        ((FragmentActivity)context).getWindowManager().getDefaultDisplay().getRealSize(point);
        longSize = point.x;
        shortSize = point.y;
    }

    /**
     * angle must be 0, 90, 180 or 270; any other value matches no case and leaves view null, so
     * the setRotation call throws NullPointerException.
     */
    public static View rotateView(int angle, int layoutFrom0to180, int layoutFrom90to270, Context context) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        getScreenSize(context);
        int orientation = context.getResources().getConfiguration().orientation;
        // In landscape, 0 and 180 keep the content landscape, so it takes the 0-180 layout at the
        // display size.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            switch (angle){
                case 0:
                case 180:
                    // With a null root the layout's own layout_ attributes are not applied, which
                    // is why explicit LayoutParams are set right after.
                    view = inflater.inflate(layoutFrom0to180,null,false);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(longSize, shortSize);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=1;
                    break;
                case 90:
                case 270:
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    // The sides swap before rotation: on a 1920x1080 display the view is laid out
                    // 1080 wide and 1920 tall, and the 90 degree turn makes it cover the 1920x1080
                    // screen.
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(shortSize, longSize);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=0;
                    break;
            }

        }else {
            // In portrait the roles flip: 0 and 180 take the 90-270 layout, and 90 or 270 turn the
            // content landscape. On a 1080x1920 portrait display longSize is 1080, so angle 90
            // gives a 1920x1080 view.
            switch (angle){
                case 0:
                case 180:
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(longSize, shortSize);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=0;
                    break;
                case 90:
                case 270:

                    view = inflater.inflate(layoutFrom0to180,null,false);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams( shortSize,longSize);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=1;
                    break;
            }
        }
        // The view rotates about its centre by default, so together with centred gravity the
        // rotated view stays centred in a FrameLayout parent.
        view.setRotation(angle);
        // The angle is saved as a decimal string, such as "90".
        SpUtil.setScreenAngle(context,angle+"");
        return view;
    }
    /**
     * Same as rotateView, except that in landscape the view is made smaller than the display.
     */
    public static View rotateDialogView(int angle, int layoutFrom0to180, int layoutFrom90to270, Context context) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        getScreenSize(context);
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            switch (angle){
                case 0:
                case 180:
                    view = inflater.inflate(layoutFrom0to180,null,false);
                    // On 1920x1080 this gives 1720x680; for 90 or 270 it gives 880x1520, which
                    // shows as 1520 wide and 880 tall after the turn.
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(longSize-200, shortSize-400);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=1;
                    break;
                case 90:
                case 270:
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(shortSize-200, longSize-400);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=0;
                    break;
            }

        }else {
            switch (angle){
                case 0:
                case 180:
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    // The portrait branch gives the view the full display size, unlike the
                    // landscape branch.
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(longSize, shortSize);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=0;
                    break;
                case 90:
                case 270:
                    view = inflater.inflate(layoutFrom0to180,null,false);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams( shortSize,longSize);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=1;
                    break;
            }
        }
        view.setRotation(angle);
        SpUtil.setScreenAngle(context,angle+"");
        return view;
    }
    /**
     * Requires a BaseDialogActivity that is also a FragmentActivity. In landscape it also sizes
     * the activity window to half the display; the portrait branch leaves the window alone and
     * matches rotateView.
     */
    public static View rotateDialogActivity(int angle, int layoutFrom0to180, int layoutFrom90to270, Context context) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        getScreenSize(context);
        BaseDialogActivity activity=(BaseDialogActivity) context;
        activity.getWindowManager().getDefaultDisplay();
        // The window's own attribute object is edited and handed back to setAttributes, which
        // applies the new size.
        WindowManager.LayoutParams  layoutParams=activity.getWindow().getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){

            int width=longSize/2;
            int height=shortSize/2;
            switch (angle){
                case 0:
                case 180:
                    layoutParams.height=height;
                    layoutParams.width=width;
                    activity.getWindow().setAttributes(layoutParams);
                    view = inflater.inflate(layoutFrom0to180,null,false);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, height);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=1;
                    break;
                case 90:
                case 270:
                    // The window swaps sides while the view keeps width by height: on 1920x1080
                    // the window becomes 540 wide and 960 tall, and the 960x540 view turned 90
                    // degrees fits it exactly.
                    layoutParams.height=width;
                    layoutParams.width=height;
                    activity.getWindow().setAttributes(layoutParams);
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=0;
                    break;
            }

        }else {
            switch (angle){
                case 0:
                case 180:
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(longSize, shortSize);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=0;
                    break;
                case 90:
                case 270:

                    view = inflater.inflate(layoutFrom0to180,null,false);

                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams( shortSize,longSize);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=1;
                    break;
            }
        }
        view.setRotation(angle);
        SpUtil.setScreenAngle(context,angle+"");
        return view;
    }

    /**
     * Same flow as rotateDialogActivity, but the landscape window and view use four fifths of each
     * side instead of half.
     */
    public static View rotateDialogHengActivity(int angle, int layoutFrom0to180, int layoutFrom90to270, Context context) {
        //这个是为了点击走势的dialog，设直的，屏幕设横的
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        getScreenSize(context);
        BaseDialogActivity activity=(BaseDialogActivity) context;
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams  layoutParams=activity.getWindow().getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){

            // The division comes first, so on 1920x1080 the size is 384*4=1536 by 216*4=864, and
            // any remainder is dropped.
            int width=longSize/5*4;
            int height=shortSize/5*4;
            switch (angle){
                case 0:
                case 180:
                    layoutParams.height=height;
                    layoutParams.width=width;
                    activity.getWindow().setAttributes(layoutParams);
                    view = inflater.inflate(layoutFrom0to180,null,false);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, height);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=1;
                    break;
                case 90:
                case 270:
                    layoutParams.height=width;
                    layoutParams.width=height;
                    activity.getWindow().setAttributes(layoutParams);
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=0;
                    break;
            }

        }else {
            switch (angle){
                case 0:
                case 180:
                    view = inflater.inflate(layoutFrom90to270,null,false);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(longSize, shortSize);
                    layoutParams1.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams1);
                    returnsType=0;
                    break;
                case 90:
                case 270:

                    view = inflater.inflate(layoutFrom0to180,null,false);

                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams( shortSize,longSize);
                    layoutParams2.gravity= Gravity.CENTER;
                    view.setLayoutParams(layoutParams2);
                    returnsType=1;
                    break;
            }
        }
        view.setRotation(angle);
        SpUtil.setScreenAngle(context,angle+"");
        return view;
    }
}
