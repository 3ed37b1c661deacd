package com.fentero.lotterytelevision.util;

/**
 * 历史走势自定义
 */

public class TrendStyleManager {

    /**
     * 快乐十分
     */
    public static String[] happy = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 双色球
     */
    public static String[] shuang = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 十一选五
     */
    public static String[] eleven = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};


    /**
     * 十二选五
     */
    public static String[] twelve = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 快三
     */
    public static String[] kusisan = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 排列三、五
     */
    public static String[] paisan = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 3D
     */
    public static String[] sand = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 大乐透
     */
    public static String[] daletou = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 七乐彩
     */
    public static String[] qilecai = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 十五选五
     */
    public static String[] fifteen = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};

    /**
     * 六加一
     */
    public static String[] liujiayi = {"炫酷黑", "养眼绿", "清新蓝", "简洁白", "樱花粉"};
}
