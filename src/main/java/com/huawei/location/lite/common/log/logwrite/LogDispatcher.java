/*
 * Holds shared state for asynchronous log writing: a queue bounded at 256 LogTask items, a worker
 * built with this dispatcher, size, count and age limits, a tag, and the LogOutput that performs
 * writes. writeNextRecord handles one task per call. It takes from the target's queue but writes
 * through the source's writer.
 */
package com.huawei.location.lite.common.log.logwrite;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * @class:LogDispatcher
 **/
public final class LogDispatcher {

    /**
     * 写日志的队列
     */
    public final ArrayBlockingQueue<LogTask> queue = new ArrayBlockingQueue<>(256);

    /**
     * 记录日志的线程
     */
    public final LogWorker worker = new LogWorker(this, 0);

    /**
     * 是否开始打印日志
     */
    public boolean started = false;

    /**
     * 刷新完成的标记
     */
    public boolean flushing = false;

    /**
     * 单例对象
     */
    public static final LogDispatcher instance = new LogDispatcher();

    /**
     * 日志大小
     */
    public int sizeLimit = -1;

    /**
     * 日志数量
     */
    public int countLimit = -1;

    /**
     * 日志当天时间
     */
    public int ageLimit = -1;

    /**
     * 日志组件名称
     */
    public volatile String  tag;

    /**
     * 线程锁
     */
    public static final Object LOCK = new Object();

    /**
     * LogOutput类的对象
     */
    public LogOutput writer;

    /**
     * 从队列取下一条日志写出；60秒内没有日志时先通知空闲，再阻塞等待下一条
     */
    public static void writeNextRecord(LogDispatcher source, LogDispatcher target) throws InterruptedException {
        LogTask task;
        ArrayBlockingQueue<LogTask> queue = target.queue;
        // Waits up to 60 seconds and gets null on timeout, which selects the idle branch below.
        task = queue.poll(60, TimeUnit.SECONDS);
        if (source.writer != null) {
            if (task != null) {
                source.writer.write(task);
            } else {
                // onIdle is signalled once per quiet period. Then take() blocks with no timeout
                // until a task arrives, so the next call starts a fresh 60-second wait.
                source.writer.onIdle();
                task = queue.take();
                source.writer.write(task);
            }
        }
    }
}
