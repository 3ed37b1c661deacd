/*
 * Holds shared string keys and names used to look up settings and table columns, plus integer
 * counters under the trend section. Every field is public, static and not final, so any code can
 * reassign a key or a count and every reader then sees the new value.
 */
package com.fentero.lotterytelevision.util;

public class AcacheString {
    public static String COLOR = "color";

    //autoPlayer表
    public static String AUTOMATIC_CAROUSEL = "automatic_carousel";//自动轮播键
    public static String CAROUSEL_INTERVAL = "carousel_interval";//自动轮播间隔键


    //功能名称表
    public static String FUNCTION_TABLE = "function";
    public static String FUNCTION_ID = "function_id";


    //关联表
    public static String RELATION_TABLE = "relation";
    public static String LOTTERY_ID = "lottery_id";//功能和lottery关联的id
    public static String RELATION_ID = "relation_id";

    //lottery彩种名表
    public static String LOTTERY_TABLE = "lotteryType";
    public static String ID = "_id";//关联id
    public static String LOTTERY_NAME = "lottery_name";//彩种名称


    //珠算数
    public static String TREND_TABLE = "trend";
    /**
     * Has no initializer, so it starts at the int default of 0, the same value SAND_COUNT,
     * TWELVE_COUNT and PAISAN_COUNT set explicitly.
     */
    public static int LETOU_COUNT;
    public static int SHUANG_COUNT = 1;
    public static int HAPTEN_COUNT = 2;
    public static int FIFTEEN_COUNT = 1;
    public static int LIUJIAYI_COUNT = 1;
    public static int SAND_COUNT = 0;
    public static int TWELVE_COUNT = 0;
    public static int ELEVEN_COUNT = 4;
    public static int PAISAN_COUNT = 0;
    public static int QILECAI_COUNT = 1;
    public static int KUAISAN_COUNT = 1;
    /**
     * Not derived from the counts above: with LETOU_COUNT at 0 those add up to 11, while this
     * holds 8 on its own.
     */
    public static int COUNT = 8;


    //走势图
    public static String TREND_ID = "trend_id";//走势图id
    public static String TREND_NUMBER = "trend_number";//走势图珠算数


    //大小写转换
    public static String DALETOU = "daletou";
    public static String DALETOU_HAN = "大乐透";
    public static String SHUANGSEQIU = "shuangseqiu";
    public static String SHUANGSEQIU_HAN = "双色球";
    public static String HAPPYTEN = "happy_ten";
    public static String HAPPYTEN_HAN = "快乐十分";
    public static String TWELVE_FIVE = "twelve_five";
    public static String TWELVE_FIVE_HAN = "12选5";
    public static String ELEVEN_FIVIVE = "eleven_five";
    public static String ELEVEN_FIVIVE_HAN = "11选5";
    public static String FIFTEEN = "fifteen";
    public static String FIFTEEN_HAN = "15选5";
    public static String LIUJIAYI = "liujiayi";
    public static String LIUJIAYI_HAN = "东方6+1";
    public static String SAND = "sand";
    public static String SAND_HAN = "3D";
    public static String PAISAN = "paisan";
    public static String PAISAN_HAN = "排列三";
    public static String QILECAI = "qilecai";
    public static String QILECAI_HAN = "七乐彩";
    public static String KUAISAN = "kuaisan";
    public static String KUAISAN_HAN = "快三";


    /**
     * Three keys for miss display options, kept separate from the lottery name pairs above.
     */
    public static String MISSING_SHOW = "miss_show";//遗漏显示
    public static String MISSING_STATISTICS = "missing_statistics";//遗漏统计
    public static String CONTINUE_MISSING = "continue_missing";//连续遗漏
}
