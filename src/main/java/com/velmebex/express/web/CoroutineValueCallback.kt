/*
 * Resumes the waiting coroutine with true only when the received string equals "true"; null or any
 * other value gives false.
 */
package com.velmebex.express.web

import android.webkit.ValueCallback

class CoroutineValueCallback(
    @JvmField val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>,
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        continuation.resumeWith(Result.success(value == "true"))
    }
}
