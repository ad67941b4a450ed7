/*
 * Represents a network call's outcome: success with code, message and data, failure with nullable
 * data, or a thrown exception.
 */
package com.velmebex.core.netx

sealed class SingleResult<out R> {
    data class Success<out T>(val code:Int,val message:String,val data: T): SingleResult<T>()
    data class Fail<out F>(val code:Int,val message:String,val data: F?): SingleResult<F>(){
        var intercepted = false
    }
    data class Error(val exception: Throwable): SingleResult<Nothing>()
    /**
     * Prints only the data or the exception and leaves out code and message.
     */
    override fun toString(): String {
        return when(this){
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Fail<*> -> "Fail[data=$data]"
        }
    }
}
