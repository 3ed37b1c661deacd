/*
 * Thread factory for a pool. The AtomicInteger gives each thread a distinct, never reused number
 * even when newThread is called from several threads at once.
 */
package com.fentero.lotterytelevision.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 给线程池的线程起名: name-1, name-2 ...
 */
public class PicThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger number = new AtomicInteger(1);

    public PicThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name + "-" + number.getAndIncrement());
    }
}
