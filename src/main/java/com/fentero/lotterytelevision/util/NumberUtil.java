package com.fentero.lotterytelevision.util;

import java.math.BigDecimal;

public class NumberUtil {
    /**
     处理方式
     ROUND_CEILING
     //向正无穷方向舍入
     ROUND_DOWN
     //向零方向舍入
     ROUND_FLOOR
     //向负无穷方向舍入
     ROUND_HALF_DOWN
     //向（距离）最近的一边舍入，除非两边（的距离）是相等,如果是这样，向下舍入, 例如1.55 保留一位小数结果为1.5
     ROUND_HALF_EVEN
     //向（距离）最近的一边舍入，除非两边（的距离）是相等,如果是这样，如果舍弃部分左边的数字是奇数，使用ROUND_HALF_UP ，如果是偶数，使用ROUND_HALF_DOWN
     ROUND_HALF_UP
     //向（距离）最近的一边舍入，除非两边（的距离）是相等,如果是这样，向上舍入, 1.55保留一位小数结果为1.6

     */
    /**
     * 保留小数
     *返回String
     * @param value 数据
     * @param scale 保留小数位数
     */
    public static String keepPrecision(String value,int scale) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();//不使用科学计数法显示
    }
    /**
     * 保留小数
     *返回String
     * @param value 数据
     * @param scale 保留小数位数
     */
    public static String keepPrecision(Number value,int scale) {
        return keepPrecision(String.valueOf(value),scale);
    }
    /**
     * 保留double小数
     *返回double
     * @param value double数据
     * @param scale 保留小数位数
     */
    public static double keepPrecision(double value,int scale) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 保留float小数
     *返回float
     * @param value float数据
     * @param scale 保留小数位数
     */
    public static float keepPrecision(float value,int scale) {
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
 }
