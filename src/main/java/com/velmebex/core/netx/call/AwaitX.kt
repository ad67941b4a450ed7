package com.velmebex.core.netx.call

import com.velmebex.core.netx.extensions.ResponseCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * Runs the call: the body of a 2xx response, or FlashErrorResponseX for any other status.
 */
suspend fun <T> Call<T>.awaitX(): T {
    return suspendCancellableCoroutine {
        it.invokeOnCancellation { this@awaitX.cancel() }
        enqueue(ResponseCallback(it))
    }
}
