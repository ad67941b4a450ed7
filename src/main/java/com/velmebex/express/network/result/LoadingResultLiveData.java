package com.velmebex.express.network.result;

import androidx.lifecycle.MutableLiveData;

/**
 * Adds no members: each value is a one-time event holding T.
 */
public final class LoadingResultLiveData<T> extends MutableLiveData<ResultEvent<T>> {
}
