package androidx.emoji2.font

import app.binding.RetrofitBuilder
import com.velmebex.core.app.ApiUrlProvider
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.Continuation

// The app's own helper filed under a library package: joins texts, builds a Retrofit service and
// hands a failure to a waiting coroutine (used by the merged Retrofit callbacks).
object TextJoiner {

    // The parts are joined with nothing between them; a null part is written as "null".
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    // Its callers set only the client: a builder with no base URL goes to the app's API host, and
    // one with no converter reads JSON.
    @JvmStatic
    fun <T> createService(builder: RetrofitBuilder, service: Class<T>): T {
        if (builder.baseUrl == null) builder.setBaseUrl(ApiUrlProvider.fetchCallUrl())
        if ((builder.converterFactories as List<*>).isEmpty()) builder.addConverterFactory(GsonConverterFactory.create())
        return builder.build().create(service)
    }

    @JvmStatic
    fun resumeWithException(error: Throwable, continuation: Continuation<Any?>) {
        continuation.resumeWith(Result.failure(error))
    }

    @JvmStatic
    fun resumeWithError(error: Throwable, continuation: Continuation<Any?>) {
        continuation.resumeWith(Result.failure(error))
    }
}
