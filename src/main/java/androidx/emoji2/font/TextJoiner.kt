package androidx.emoji2.font

import app.binding.RetrofitBuilder
import kotlin.coroutines.Continuation

// The app's own helper filed under a library package: joins texts, builds a Retrofit service and
// hands a failure to a waiting coroutine (used by the merged Retrofit callbacks).
object TextJoiner {

    // The parts are joined with nothing between them; a null part is written as "null".
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun <T> createService(builder: RetrofitBuilder, service: Class<T>): T = builder.build().create(service)

    @JvmStatic
    fun resumeWithException(error: Throwable, continuation: Continuation<Any?>) {
        continuation.resumeWith(Result.failure(error))
    }

    @JvmStatic
    fun resumeWithError(error: Throwable, continuation: Continuation<Any?>) {
        continuation.resumeWith(Result.failure(error))
    }
}
