/*
 * Serves as a base for full-screen activities. It registers each instance with ActivityManager and
 * offers focus-highlight helpers for remote-control navigation. It also applies the orientation
 * and rotation stored in SpUtil. ApplyPermissons stores the IPermissionsCallBack that
 * onRequestPermissionsResult later uses, so it must be called before any result arrives.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.listener.IPermissionsCallBack;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.SpUtil;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

    Context context;
    IPermissionsCallBack ps_callback;
    public static final String P_SD = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    int dur = 0;
    /**
     * Assigned by subclasses such as CheckPlayClassActivity, which place their rotated layout in
     * it.
     */
    FrameLayout lay;
    /**
     * Result codes passed to IPermissionsCallBack; granted results below pass 1 instead of
     * U_ALLOW.
     */
    public static final int U_DENIED = -1;
    public static final int U_ALLOW = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for every subclass.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityManager.getInstance().addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Focus scales the view to 1.2, sets the selected background and green text; losing focus
     * reverses all three.
     */
    public void getFocusTv(boolean isFocus, TextView view) {
        if (view != null) {
            if (isFocus) {
                view.animate().scaleX(1.2f).scaleY(1.2f).start();
                view.setBackgroundResource(R.drawable.btn_bg_select);
                view.setTextColor(Color.parseColor("#22fc8e"));
            } else {
                view.animate().scaleX(1.0f).scaleY(1.0f).start();
                view.setBackgroundResource(R.drawable.btn_bg_normal);
                view.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    public void getFocusIv(boolean isFocus, ImageView iv) {
        if (iv != null) {
            if (isFocus) {
                iv.animate().scaleX(1.2f).scaleY(1.2f).start();
            } else {
                iv.animate().scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }

    /**
     * Same scaling as getFocusTv, but with a gray background on focus and a transparent one
     * otherwise; the text colour is unchanged.
     */
    public void getFocusTvTwo(boolean isFocus, TextView textView) {
        if (textView != null) {
            if (isFocus) {
                textView.animate().scaleX(1.2f).scaleY(1.2f).start();
                textView.setBackgroundResource(R.drawable.btn_gray_normal);
            } else {
                textView.animate().scaleX(1.0f).scaleY(1.0f).start();
                textView.setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * 只放大
     */
    public void getFocusTvThree(boolean isFocus, TextView textView) {
        if (textView != null) {
            if (isFocus) {
                textView.animate().scaleX(1.2f).scaleY(1.2f).start();
            } else {
                textView.animate().scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }

    /**
     * Stored values: "" gives landscape with rotation untouched; "0" gives landscape at 0°; "1"
     * portrait at 0°; "2" landscape at 180°; "3" portrait at 180°. Any other value changes
     * nothing.
     */
    public void setScreen(LinearLayout linearLayout) {
        if ("".equals(SpUtil.getHengShu(this))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("0".equals(SpUtil.getHengShu(this))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            linearLayout.setRotation(0.0f);
        } else if ("1".equals(SpUtil.getHengShu(this))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            linearLayout.setRotation(0.0f);
        } else if ("2".equals(SpUtil.getHengShu(this))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            linearLayout.setRotation(180.0f);
        } else if ("3".equals(SpUtil.getHengShu(this))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            linearLayout.setRotation(180.0f);
        }
    }


    /**
     * Only permissions still denied are requested, under request code 200. When none are missing,
     * the callback gets the full input array with U_ALLOW at once. Any exception is only printed;
     * a null callback on that path is one example.
     */
    public void ApplyPermissons(String[] ps, IPermissionsCallBack callback) {
        ps_callback = callback;
        try {
            List<String> listPermissionsNeeded = new ArrayList();
            for (int j = 0; j < ps.length; j++) {
                if (ActivityCompat.checkSelfPermission(this, ps[j]) == PackageManager.PERMISSION_DENIED) {
                    listPermissionsNeeded.add(ps[j]);
                }
            }
            if (listPermissionsNeeded.size() > 0) {
                String[] sa = new String[listPermissionsNeeded.size()];
                listPermissionsNeeded.toArray(sa);//将集合转为数组
                ActivityCompat.requestPermissions(this, sa, 200);
            } else ps_callback.ps_CallBack(ps, U_ALLOW);//全部申请通过,进行回调
        } catch (Exception e) {
            e.printStackTrace();//其方法是打印异常堆栈跟踪的错误输出流
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Code 100 reports only the first permission: 1 when granted, U_DENIED otherwise.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ps_callback.p_CallBack(permissions[0], 1);
                } else {
                    ps_callback.p_CallBack(permissions[0], U_DENIED);
                }
                break;
            case 200:
                List<String> allowList = new ArrayList();
                List<String> disAllowList = new ArrayList();
                // Splits the results by index. Requesting [A, B] with results [granted, denied]
                // gives allowList [A] and disAllowList [B].
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allowList.add(permissions[i]);
                    } else {
                        disAllowList.add(permissions[i]);
                    }
                }
                // If every permission was granted, the callback gets all of them with code 1.
                // Otherwise it gets only the refused ones with U_DENIED, so [A, B] above reports
                // [B]. If both arrays are empty, the request was cancelled and the callback gets an
                // empty array with U_DENIED.
                if (permissions.length > 0 && allowList.size() == permissions.length) {//全部授权,统一回调
                    ps_callback.ps_CallBack(permissions, 1);
                } else {
                    String[] sArr = new String[disAllowList.size()];
                    disAllowList.toArray(sArr);
                    ps_callback.ps_CallBack(sArr, U_DENIED);//未授权的权限
                }
                break;
        }
    }

    /**
     * The page a pager counter stands for: the counter modulo the page count, never negative.
     */
    protected static int pageOf(int position, int size) {
        int page = position % size;
        return page < 0 ? page + size : page;
    }

    /**
     * Closes each one that is open, printing rather than throwing what a close fails with.
     */
    protected static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
