package com.velmebex.express.network.result;

/**
 * The value is fixed at construction and may be null. handled starts out false.
 */
public final class ResultEvent<T> {
    public final T value;
    public boolean handled;

    public ResultEvent(T t) {
        this.value = t;
    }
}
