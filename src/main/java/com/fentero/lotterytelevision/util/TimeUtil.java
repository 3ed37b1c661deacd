/*
 * Supplies the current epoch time in milliseconds as text.
 */
package com.fentero.lotterytelevision.util;


public class TimeUtil {

    public static String getR(){
        return System.currentTimeMillis()+"";
    }


}
