/*
 * Small string helpers: an emptiness check, zero padding, random digit strings and replacement of
 * CJK ideographs.
 */
package com.fentero.lotterytelevision.util;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class StringUtil {

    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * lpad(7, 3) gives "007"; wider values stay whole, so lpad(1234, 2) gives "1234".
     */
    public static String lpad(int value, int length) {
        String prefix = "%0"+length+"d";
        return String.format(prefix, value);
    }

    /**
     * Each digit 0–9 is drawn independently, so leading zeros occur; length 0 or less gives "".
     */
    public static String randomNumbers(int length){
        Random random = new Random();
        StringBuilder str = new StringBuilder();
        for (int i=0;i<length;i++){
            str.append(random.nextInt(10));
        }
        return str.toString();
    }

    public static String replaceChinese(String source, String substitute) {
        // A null or empty source returns null, not "".
        if (isEmpty(source)) {
            return null;
        } else {
            String regEx = "[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source);
            return m.replaceAll(substitute);
        }
    }
}
