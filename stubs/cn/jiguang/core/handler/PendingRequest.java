/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): a
 * request waiting to be sent.
 */
package cn.jiguang.core.handler;

public class PendingRequest {
}
