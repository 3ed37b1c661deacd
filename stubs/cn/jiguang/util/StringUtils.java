/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): its
 * string helper.
 */
package cn.jiguang.util;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
