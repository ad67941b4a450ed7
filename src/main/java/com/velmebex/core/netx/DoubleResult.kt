/*
 * Models a call outcome as Success, as Fail with optional data, or as Error holding a throwable;
 * Success and Fail also carry a code and a message.
 */
package com.velmebex.core.netx

sealed class DoubleResult<out T, out F> {
    data class Success<out T>(val code: Int, val message: String, val data: T) : DoubleResult<T, Nothing>()
    data class Fail<out F>(val code: Int, val message: String, val data: F?) : DoubleResult<Nothing, F>() {
        /**
         * Declared in the class body, so it stays out of equals, hashCode and copy.
         */
        var intercepted = false
    }

    data class Error(val exception: Throwable) : DoubleResult<Nothing, Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Fail -> "Fail[data=$data]"
        }
    }
}
