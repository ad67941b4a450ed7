package com.velmebex.core.netx

/**
 * Chained handlers of a SingleResult, as the screens read a request's outcome: each runs only for
 * its kind of result and hands the result on, so `result.onResponse { }.onSuccess { }.onFail { }`
 * reads in one line.
 */

/** Runs for every result, whatever its kind (e.g. to close a loading dialog). */
fun <T> SingleResult<T>.onResponse(block: () -> Unit): SingleResult<T> {
    block()
    return this
}

/** Runs with the code, message and data of a success. */
fun <T> SingleResult<T>.onSuccess(block: (code: Int, message: String, data: T) -> Unit): SingleResult<T> {
    if (this is SingleResult.Success) block(code, message, data)
    return this
}

/** Runs with the code and message of a failure the server answered, unless a handler intercepted it. */
fun <T> SingleResult<T>.onFail(block: (code: Int, message: String) -> Unit): SingleResult<T> {
    if (this is SingleResult.Fail && !intercepted) block(code, message)
    return this
}

/** Runs with the exception of a request that got no answer. */
fun <T> SingleResult<T>.onError(block: (exception: Throwable) -> Unit): SingleResult<T> {
    if (this is SingleResult.Error) block(exception)
    return this
}

/** The outcome as a kotlin Result, for screens written against Result: a server failure becomes an exception with its message. */
fun <T> SingleResult<T>.toResult(): kotlin.Result<T> = when (this) {
    is SingleResult.Success -> kotlin.Result.success(data)
    is SingleResult.Fail -> kotlin.Result.failure(Exception(message))
    is SingleResult.Error -> kotlin.Result.failure(exception)
}
