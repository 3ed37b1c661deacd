/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): the
 * actions the core service sends; INIT is the one MessageHandler sends.
 */
package cn.jiguang.core.handler;

public enum CoreActions {
    INIT
}
