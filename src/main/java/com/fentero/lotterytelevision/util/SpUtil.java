/*
 * Persists app settings and session values as key-value pairs in a single private
 * SharedPreferences file, through static setter and getter pairs that each map to one fixed key,
 * or to a key built from a fixed prefix or suffix plus a caller-supplied code. Every accessor goes
 * through setParam or getParam, which choose the typed SharedPreferences call from the runtime
 * class of the value or default. Most values are stored as text, with flags kept as "1" or "0";
 * only the picture number is stored as an int. Writes use apply, so later reads see them at once
 * while the disk write happens in the background.
 */
package com.fentero.lotterytelevision.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;


public class SpUtil {
    /**
     * Name of the one preference file used by every accessor and by clear; renaming it leaves
     * values written under the old name unread.
     */
    private static final String DATABASE = "databaseName";
    /**
     * Each string below is the stored key for its accessor pair; changing one makes values saved
     * under the old key unreachable, though they stay in the file.
     */
    private static String picNumber = "picNumber";
    private static String wxinit = "wxinit";
    private static String wxEndPic = "wxEndPic";
    private static String countDown = "countDown";
    private static String wxRootURL = "wxRootURL";
    private static String skey = "skey";
    private static String wxsid = "wxsid";
    private static String wxuin = "wxuin";
    private static String mywxname = "mywxname";
    private static String pass_ticket = "pass_ticket";
    private static String groupName = "groupName";
    private static String pert = "pert";
    private static String ip = "ip";
    private static String ScreenAngle = "ScreenAngle";
    private static String inviteCode = "inviteCode";
    private static String lotteryType = "lotteryType";
    private static String phone = "phone";
    private static String stationName = "stationName";
    private static String cityCode = "cityCode";
    private static String hengshu = "hengShu";
    private static String firstHome = "firstHome";
    private static String jiangdou = "jiangDou";
    private static String provinceName = "provinceName";
    private static String provinceCode = "provinceCode";
    private static String userName = "userName";
    private static String userId = "userId";
    private static String firstLogin = "firstLogin";
    private static String historyToday = "historyToday";


    /**
     * The key is the prefix joined with the date text, so each distinct todayAwardDate string gets
     * its own entry.
     */
    public static void setHistoryToday(Context context, String todayAwardDate, String value) {
        setParam(context, historyToday + todayAwardDate, value);
    }

    public static boolean getHistoryToday(Context context, String todayAwardDate) {
        // A date never written reads as true because the default is "1"; only the exact text "1"
        // counts as true, so "0" or any other text reads as false.
        return "1".equals(getParam(context, historyToday + todayAwardDate, "1"));
    }

    public static void setRiddle(Context context, String code, String value) {
        setParam(context, "riddle" + code, value);
    }

    public static String getRiddle(Context context, String code) {
        // Unset codes read as "0,1,2,3,4"; the "" + turns a null result from getParam (null
        // context) into the text "null".
        return "" + getParam(context, "riddle" + code, "0,1,2,3,4");
    }

    public static void setExpertProgram(Context context, String code, String value) {
        // The code itself is the key with no prefix, while the polling and interval settings add a
        // suffix in the same file; for code "abc" the three keys are "abc", "abcpolling" and
        // "abcinterval".
        setParam(context, code, value);
    }

    public static String getExpertProgram(Context context, String code) {
        // An unset code reads as "0,1,2".
        return "" + getParam(context, code, "0,1,2");
    }

    public static void setExpertPolling(Context context, String code, String value) {
        setParam(context, code + "polling", value);
    }

    public static boolean getExpertPolling(Context context, String code) {
        // An unset code reads as true; only the stored text "1" gives true.
        return "1".equals(getParam(context, code + "polling", "1"));
    }

    public static void setExpertInterval(Context context, String code, String value) {
        setParam(context, code + "interval", value);
    }

    public static String getExpertInterval(Context context, String code) {
        // An unset code reads as "60", returned as text rather than as a number.
        return "" + getParam(context, code + "interval", "60");
    }


    public static void setPicNumber(Context context, int value) {
        // The int is boxed to Integer, so setParam stores it with putInt; a string stored under
        // this key would make getPicNumber's getInt throw ClassCastException.
        setParam(context, picNumber, value);
    }

    public static int getPicNumber(Context context) {
        // Defaults to 100; the cast unboxes getParam's result, so a null context, which makes
        // getParam return null, throws NullPointerException here.
        return (int) getParam(context, picNumber, 100);
    }

    public static void setWxInit(Context context, String value) {
        setParam(context, wxinit, value);
    }

    public static String getWxInit(Context context) {
        // This and the other plain string getters return "" when the key was never written, and
        // the text "null" when the context is null.
        return "" + getParam(context, wxinit, "");
    }

    public static void setWxEndPic(Context context, String value) {
        setParam(context, wxEndPic, value);
    }

    public static String getWxEndPic(Context context) {
        return "" + getParam(context, wxEndPic, "");
    }

    public static void setCountDown(Context context, String value) {
        setParam(context, countDown, value);
    }

    public static String getCountDown(Context context) {
        return "" + getParam(context, countDown, "");
    }

    public static void setWxRootURL(Context context, String value) {
        setParam(context, wxRootURL, value);
    }

    public static String getWxRootURL(Context context) {
        return "" + getParam(context, wxRootURL, "");
    }

    public static void setSkey(Context context, String value) {
        setParam(context, skey, value);
    }

    public static String getSkey(Context context) {
        return "" + getParam(context, skey, "");
    }

    public static void setWxsid(Context context, String value) {
        setParam(context, wxsid, value);
    }

    public static String getWxsid(Context context) {
        return "" + getParam(context, wxsid, "");
    }

    public static void setWxuin(Context context, String value) {
        setParam(context, wxuin, value);
    }

    public static String getWxuin(Context context) {
        return "" + getParam(context, wxuin, "");
    }

    public static void setMywxname(Context context, String value) {
        setParam(context, mywxname, value);
    }

    public static String getMywxname(Context context) {
        return "" + getParam(context, mywxname, "");
    }

    public static void setPass_ticket(Context context, String value) {
        setParam(context, pass_ticket, value);
    }

    public static String getPass_ticket(Context context) {
        return "" + getParam(context, pass_ticket, "");
    }

    public static void setGroupName(Context context, String value) {
        setParam(context, groupName, value);
    }

    public static String getGroupName(Context context) {
        return "" + getParam(context, groupName, "");
    }

    public static void setPert(Context context, String value) {
        setParam(context, pert, value);
    }

    public static String getPert(Context context) {
        return "" + getParam(context, pert, "");
    }

    public static void setIp(Context context, String value) {
        setParam(context, ip, value);
    }

    public static String getIp(Context context) {
        return "" + getParam(context, ip, "");
    }

    public static void setScreenAngle(Context context, String value) {
        setParam(context, ScreenAngle, value);
    }

    public static String getScreenAngle(Context context) {
        return "" + getParam(context, ScreenAngle, "");
    }

    public static void setInviteCode(Context context, String value) {
        setParam(context, inviteCode, value);
    }

    public static String getInviteCode(Context context) {
        return "" + getParam(context, inviteCode, "");
    }

    public static void setLotteryType(Context context, String value) {
        setParam(context, lotteryType, value);
    }

    public static String getLotteryType(Context context) {
        return "" + getParam(context, lotteryType, "");
    }

    public static void setPhone(Context context, String value) {
        setParam(context, phone, value);
    }

    public static String getPhone(Context context) {
        return "" + getParam(context, phone, "");
    }



    public static void setStationName(Context context, String value) {
        setParam(context, stationName, value);
    }

    public static String getStationName(Context context) {
        return "" + getParam(context, stationName, "");
    }

    public static void setCityCode(Context context, String value) {
        setParam(context, cityCode, value);
    }

    public static String getCityCode(Context context) {
        return "" + getParam(context, cityCode, "");
    }

    public static void setHengSHu(Context context, String value) {
        setParam(context, hengshu, value);
    }

    public static String getHengShu(Context context) {
        return "" + getParam(context, hengshu, "");
    }

    public static void setFirstHome(Context context, String value) {
        setParam(context, firstHome, value);
    }

    public static String getFirstHome(Context context) {
        return "" + getParam(context, firstHome, "");
    }

    public static void setJiangdou(Context context, String value) {
        setParam(context, jiangdou, value);
    }

    public static String getJiangdou(Context context) {
        return "" + getParam(context, jiangdou, "");
    }

    public static void setProvinceCode(Context context, String value) {
        setParam(context, provinceCode, value);
    }

    public static String getProvinceCode(Context context) {
        return "" + getParam(context, provinceCode, "");
    }
    public static void setProvinceName(Context context, String value) {
        setParam(context, provinceName, value);
    }

    public static String getProvinceName(Context context) {
        return "" + getParam(context, provinceName, "");
    }
    public static void setUserName(Context context, String value) {
        setParam(context, userName, value);
    }

    public static String getUserName(Context context) {
        return "" + getParam(context, userName, "");
    }

    public static void setUserId(Context context, String value) {
        setParam(context, userId, value);
    }

    public static String getUserId(Context context) {
        return "" + getParam(context, userId, "");
    }

    public static void setIsLogin(Context context, boolean value) {
        // The flag is stored as the text "1" or "0" under the key "firstLogin", not as a boolean,
        // so getIsLogin compares text.
        if (value) {
            setParam(context, firstLogin, "1");
        } else {
            setParam(context, firstLogin, "0");
        }
    }

    public static boolean getIsLogin(Context context) {
        // A key that was never written yields "", so the result is false until setIsLogin(true)
        // has run.
        if ("1".equals(getParam(context, firstLogin, ""))) {
            return true;
        }
        return false;
    }

    /**
     * Picks the typed put call from the value's simple class name; a value of another class, such
     * as Double, matches no branch and apply commits an empty edit, so nothing is stored. A null
     * value throws at getClass and a null context throws at getSharedPreferences.
     */
    private static void setParam(Context mContext, String key, Object object) {
        // Primitive arguments arrive autoboxed, so an int is seen as "Integer" and a boolean as
        // "Boolean".
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(DATABASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory preferences immediately and writes to disk asynchronously,
        // reporting no success or failure.
        editor.apply();
    }

    /**
     * The default's class decides which typed getter runs, so the default must match the type
     * stored under the key; SharedPreferences throws ClassCastException when they differ. A
     * missing key returns the default itself.
     */
    @Nullable
    private static Object getParam(Context mContext, String key, Object defaultObject) {
        if (mContext != null) {
            String type = defaultObject.getClass().getSimpleName();
            SharedPreferences sp = mContext.getSharedPreferences(DATABASE, Context.MODE_PRIVATE);

            if ("String".equals(type)) {
                return sp.getString(key, (String) defaultObject);
            } else if ("Integer".equals(type)) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if ("Boolean".equals(type)) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if ("Float".equals(type)) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if ("Long".equals(type)) {
                return sp.getLong(key, (Long) defaultObject);
            }
        }
        // Reached for a null context or a default whose class matches none of the five branches.
        return null;
    }

    /**
     * Removes every key in the file, including all the prefix- and suffix-built entries for each
     * date and code, so every getter returns its default afterwards; a null context throws.
     */
    public static void clear(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(DATABASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

}
