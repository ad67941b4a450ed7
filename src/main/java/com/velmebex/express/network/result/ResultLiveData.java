package com.velmebex.express.network.result;

import androidx.lifecycle.MutableLiveData;

import com.velmebex.core.netx.SingleResult;

/**
 * Adds no members: each value is a one-time event holding a request's SingleResult.
 */
public final class ResultLiveData<T> extends MutableLiveData<ResultEvent<SingleResult<T>>> {
}
