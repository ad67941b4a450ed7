package com.velmebex.express.network.result

/**
 * A generic class that holds a value or errorCode or exception with its status.
 */
sealed class FlpResult<out R> {

    /**
     * Fail carries a response payload and Error a thrown exception. Nothing lets Error fit any
     * FlpResult type.
     */
    data class Success<out T>(val data: T) : FlpResult<T>()
    data class Fail<out F>(val data: F) : FlpResult<F>()
    data class Error(val exception: Throwable) : FlpResult<Nothing>()

    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass must be added here to
     * compile.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Fail<*> -> "Fail[data=$data]"
        }
    }
}
