/*
 * Static helpers for pausing the current thread, formatting today's date as yyyy/MM/dd, and
 * drawing random ints.
 */
package com.fentero.lotterytelevision.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * 两次传输间隔
     */
    public static void sendSleep() {
        // random(100, 3000) yields 100 to 3000, so the pause lasts 102 to 3002 milliseconds.
        long style = DateUtils.random(100, 3000);
        DateUtils.sleep(style + 2);
    }

    /**
     * 休眠
     */
    public static void sleep(long changeTime) {
        try {
            TimeUnit.MILLISECONDS.sleep(changeTime);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String getDateString() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * 生成随机数
     */
    public static int random(int a, int c) {
        Random random = new Random();
        int b = random.nextInt(c);
        // nextInt(c) gives 0..c-1, and c must be positive. For a of at least 1, the modulus folds
        // that into 0..c-a, so the result lies in a..c.
        b = b % (c - a + 1) + a;
        return b;
    }
}
