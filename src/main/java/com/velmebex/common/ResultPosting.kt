package com.velmebex.common

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.ResultLiveData

/**
 * Posts a data source's untyped result to the LiveData that its screen observes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SingleResult<*>.postResult(liveData: ResultLiveData<T>) =
    CommonHelper.postResult(this as SingleResult<T>, liveData)
