/*
 * Outcome of a call: a value, a server failure with possibly null ResponseData, or a thrown
 * exception.
 */
package com.velmebex.express.network.result

import com.velmebex.core.net.ResponseData

sealed class UserResult<out T> {

    data class Success<out T>(val data: T) : UserResult<T>()

    data class Fail(val data: ResponseData<*>?) : UserResult<Nothing>()

    data class Error(val exception: Throwable) : UserResult<Nothing>() {
        override fun toString(): String = "Error(exception=$exception)"
    }
}
