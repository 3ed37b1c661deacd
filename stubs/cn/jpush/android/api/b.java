/*
 * Stand-in for the JPush SDK (not served by any registry): b is the result code TagAliasReceiver
 * passes on when the push service accepted an alias/tags request, the success code 0.
 */
package cn.jpush.android.api;

public class b {
    public static int b = 0;
}
