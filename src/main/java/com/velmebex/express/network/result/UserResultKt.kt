/*
 * Same helpers as FlpResultKt, applied to UserResult. Only Success with non-null data counts as
 * succeeded, and successOr and updateOnSuccess unwrap Success the same way.
 */
@file:JvmName("UserResultKt")

package com.velmebex.express.network.result

import androidx.lifecycle.MutableLiveData

/**
 * `true` if [UserResult] is of type [UserResult.Success] & holds non-null [UserResult.Success.data].
 */
val UserResult<*>.succeeded
    get() = this is UserResult.Success && data != null

/**
 * A Success holding null falls back too, because of the elvis operator.
 */
fun <T> UserResult<T>.successOr(fallback: T): T {
    return (this as? UserResult.Success<T>)?.data ?: fallback
}

/**
 * Writes data even if it is null. The value setter requires the main thread.
 */
fun UserResult<*>.updateOnSuccess(liveData: MutableLiveData<Any?>) {
    if (this is UserResult.Success<*>) {
        liveData.value = data
    }
}
