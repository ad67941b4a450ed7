package com.velmebex.common

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.ResultLiveData

/**
 * Posts a data source's result to the live data a screen observes; the live data's type is the screen's view of the same payload.
 */
@Suppress("UNCHECKED_CAST")
fun deliverResult(result: SingleResult<*>, liveData: ResultLiveData<*>) =
    CommonHelper.postResult(result as SingleResult<Any?>, liveData as ResultLiveData<Any?>)
