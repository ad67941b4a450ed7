/*
 * A deprecated three-way outcome with non-null type bounds and no code or message. Here
 * intercepted is a constructor property, so it counts toward equality and copy.
 */
package com.velmebex.core.netx

@Deprecated("use ResultX instead")
sealed class Result<out T: Any, out F: Any> {
    data class Success<out T: Any>(val data: T) : Result<T, Nothing>()
    data class Fail<out F: Any>(val data: F?, val intercepted: Boolean = false) : Result<Nothing, F>()
    data class Error(val exception: Throwable) : Result<Nothing, Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Fail -> "Fail[data=$data]"
        }
    }
}
