/*
 * Stand-in for the JPush SDK core (not served by any registry; there is no push service here): the
 * flag that holds back sending; MessageHandler clears it.
 */
package cn.jiguang.core.handler;

import java.util.concurrent.atomic.AtomicBoolean;

class SendLimiter {
    static AtomicBoolean limited = new AtomicBoolean(false);
}
