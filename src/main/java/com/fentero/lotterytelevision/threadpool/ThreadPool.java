/*
 * Wraps two executors: a two-thread scheduler for periodic tasks and a three-thread worker pool
 * for one-off tasks. threadPoolStart must run before the other methods, since both fields stay
 * null until then; shutDownThreadPool stops both with shutdownNow, interrupting running tasks.
 */
package com.fentero.lotterytelevision.threadpool;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {

	private ScheduledExecutorService scheduledThreadPool;
	private ThreadPoolExecutor threadPool;
	
	/**
	 * 开启线程池
	 */
	public void threadPoolStart() {
		// AbortPolicy makes rejected schedules, for example after shutdown, throw
		// RejectedExecutionException.
		scheduledThreadPool = new ScheduledThreadPoolExecutor(2,
                new PicThreadFactory("WxSchedule"),
                new ThreadPoolExecutor.AbortPolicy());
		// SynchronousQueue holds no tasks, so once all three workers are busy the next task is
		// rejected, and CallerRunsPolicy then runs it on the submitting thread.
		threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
	    		new SynchronousQueue<Runnable>());
		threadPool.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
	}
	
	/**
	 * 调用定时延时线程
	 * @param r
	 * @param start
	 * @param length
	 * @return 返回定时延时线程对应的ScheduledFuture对象
	 */
	public ScheduledFuture<?> scheduleAtFixedRate(Runnable r,long start,long length,TimeUnit time ){
		return scheduledThreadPool.scheduleAtFixedRate(r, start, length, time);
	}
	
	/**
	 * 调用工作队列的线程
	 * @param r
	 */
	public void executeThreadWorker(Runnable r){
		threadPool.execute(r);
	}
	
	/**
	 * 将线程池关闭
	 */
	public void shutDownThreadPool(){
		scheduledThreadPool.shutdownNow();
		threadPool.shutdownNow();
	}
}
