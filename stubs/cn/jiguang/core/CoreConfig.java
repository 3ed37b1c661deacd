/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): the
 * tag of the core's own messages (none here).
 */
package cn.jiguang.core;

public class CoreConfig {
    public static String coreTag = "";
}
