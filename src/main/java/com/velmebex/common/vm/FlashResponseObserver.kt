/*
 * Adapts a LiveData Observer of Result into three typed callbacks: onChanged first passes every
 * result to the overridable onResponse hook, then sends Error to errorResponse, Fail to
 * failResponse and Success to successResponse, casting each payload to the declared type.
 */
package com.velmebex.common.vm

import android.content.Context
import androidx.lifecycle.Observer
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.Result

abstract class FlashResponseObserver<T : ResponseData<*>, F : ResponseData<*>>(val context: Context) :
    Observer<Result<T, F>> {
    abstract fun successResponse(data: T)

    abstract fun failResponse(data: F)

    abstract fun errorResponse(throwable: Throwable)

    open fun onResponse(result: Result<T, F>) {
    }

    override fun onChanged(result: Result<T, F>) {
        // Runs before the typed callback for every kind of result, so a subclass can put shared
        // handling in one place.
        onResponse(result)
        when (result) {
            is Result.Error -> {
                errorResponse(result.exception)
            }
            is Result.Fail -> {
                failResponse(result.data as F)
            }
            is Result.Success -> {
                successResponse(result.data as T)
            }
        }
    }
}
