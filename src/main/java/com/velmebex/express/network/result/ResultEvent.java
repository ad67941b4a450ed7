package com.velmebex.express.network.result;

/**
 * The content is fixed at construction and may be null. hasBeenHandled starts out false.
 */
public final class ResultEvent<T> {
    public final T content;
    public boolean hasBeenHandled;

    public ResultEvent(T t) {
        this.content = t;
    }
}
