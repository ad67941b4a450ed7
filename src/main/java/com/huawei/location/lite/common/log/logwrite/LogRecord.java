package com.huawei.location.lite.common.log.logwrite;

/**
 * @Class:LogRecord
 */
public final class LogRecord {

    /**
     * 日志等级
     */
    public int level;

    /**
     * 日志内容
     */
    public String message;

    /**
     * 线程号
     */
    public int tid;

    /**
     * 进程id
     */
    public int pid;
}
