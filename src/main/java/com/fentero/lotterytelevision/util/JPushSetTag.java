/*
 * Registers a comma-separated list of JPush tags for this device: setTag checks and collects the
 * tags and posts them to a static Handler, which calls JPushInterface.setAliasAndTags with a null
 * alias. The result arrives in a shared TagAliasCallback, which on code 6002 posts the same set to
 * the Handler again after one minute if the network is up. All these parts use the static context,
 * which each setTag call overwrites.
 */
package com.fentero.lotterytelevision.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public    class JPushSetTag {
    private final static int SET_TAGS = 1010;
     static Context context;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that first
     * initializes this class, and that thread needs one.
     */
    @SuppressLint("HandlerLeak")
     private final static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SET_TAGS:
                    Log.e("tag", "在handler里面设置tags");
                    // msg.obj is the tag set posted either by setTag or by the timeout retry.
                    JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
                    break;
                default:
                   Log.e("tag","handler没有内容 - " + msg.what);
            }
        };
    };
    private final static TagAliasCallback mTagsCallback = new TagAliasCallback() {
        String logs;

        @Override
        public void gotResult(int code, String alias, Set<String> arg2) {
            switch (code) {
                case 0:
                    logs = "设置别名和标签成功！";
                    break;
                case 6002:
                    logs = "设置超时，60s后重试！";
                    Log.i("tags", logs);
                    // The retry waits 60000 ms; with no active connection the attempt is dropped
                    // and nothing is rescheduled.
                    if (isConnected(context)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(SET_TAGS,arg2), 1000 * 60);
                    } else {
                        Log.i("tags", "没有连接网络");
                    }
                    break;
                default:
                    logs = "失败代码 = " + code;
                    Log.e("tags", logs);
            }

        }
    };
    public static void setTag(String tagsql,Context context){
        JPushSetTag.context=context;
        if (TextUtils.isEmpty(tagsql)) {

            return;
        }
        Set<String> tagSet = new LinkedHashSet<String>();
        // split drops trailing empty strings, so "a,b," gives two tags, but "a,,b" yields an empty
        // piece that fails validation.
        String[] sArray = tagsql.split(",");
        for (String sTagItme : sArray) {
            // One bad tag shows a toast and ends the call, so none are sent; duplicates collapse
            // in the LinkedHashSet while first-seen order is kept.
            if (!isValidTagAndAlias(sTagItme)) {
                Toast.makeText(context, "格式不对", Toast.LENGTH_SHORT).show();
                return;
            }
            tagSet.add(sTagItme);
        }
        mHandler.sendMessage(mHandler.obtainMessage(SET_TAGS, tagSet));

    }
    public static boolean isValidTagAndAlias(String s) {
        // Accepts one or more characters from: CJK ideographs 一 through 龥, ASCII letters, digits,
        // and _!@#$&*+=.|
        Pattern p = Pattern.compile("^[一-龥0-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }
    public  static boolean isConnected(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if(null!= info&& info.isConnected()){
            return true;
        }
        return false;
    }
}
