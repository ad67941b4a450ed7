/*
 * Helpers over FlpResult. succeeded counts only a Success with non-null data, successOr unwraps a
 * Success or falls back, and updateOnSuccess pushes Success data into a LiveData.
 */
@file:JvmName("FlpResultKt")

package com.velmebex.express.network.result

import androidx.lifecycle.MutableLiveData

/**
 * `true` if [FlpResult] is of type [FlpResult.Success] & holds non-null [FlpResult.Success.data].
 */
val FlpResult<*>.succeeded
    get() = this is FlpResult.Success && data != null

/**
 * The elvis also catches a null payload, so Success(null).successOr(5) returns 5, just as Fail or
 * Error would.
 */
fun <T> FlpResult<T>.successOr(fallback: T): T {
    return (this as? FlpResult.Success<T>)?.data ?: fallback
}

/**
 * Sets the value even when data is null and leaves the LiveData untouched otherwise. The value
 * setter must run on the main thread.
 */
fun FlpResult<*>.updateOnSuccess(liveData: MutableLiveData<Any?>) {
    if (this is FlpResult.Success<*>) {
        liveData.value = data
    }
}
