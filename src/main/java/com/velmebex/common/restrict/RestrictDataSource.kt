/*
 * Restriction data is fetched through a network call unless a fresh copy is cached in shared
 * preferences under a key for the app's current language. restrict() tries getCache() first; on a
 * miss it builds a Retrofit client, awaits the call and turns the outcome into a Result. An error
 * envelope is offered to the app's configured code handlers, which may retry the request or mark
 * the failure as intercepted. saveCache() stores data under the language key with a timestamp, and
 * getCache() accepts it for one hour and only in online server mode. Only th, zh and en are
 * cached; other languages always go to the network.
 */
package com.velmebex.common.restrict

import android.content.Context
import android.text.TextUtils
import appholder.NativeLoader
import app.binding.RetrofitBuilder
import app.locale.LocaleHelper
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.Result
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.call.ResponseAwaiter
import com.google.gson.Gson
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken
import retrofit2.converter.gson.GsonConverterFactory

class RestrictDataSource {

    companion object {
        private const val KEY_RESTRICT_DATA_TH = "key_restrict_data_th"
        private const val KEY_RESTRICT_DATA_ZH = "key_restrict_data_zh"
        private const val KEY_RESTRICT_DATA_EN = "key_restrict_data_en"

        /**
         * 60 × 60 × 1000 = 3,600,000 milliseconds, one hour, compared against the age of a cached
         * entry in milliseconds.
         */
        private const val hourMilliseconds = 3600000
        private const val FILE_RESTRICT_DATA_CACHE = "restrict_data_cache"

        // An error body is read as the same envelope, so a failure carries its code and message.
        private val errorType = object : TypeToken<ResponseData<Any>>() {}.type
    }

    /**
     * Success wraps either the cached data in a new envelope or the server's envelope, Fail
     * carries the error envelope, and Error carries a thrown exception. Fetched data is not stored
     * here; only saveCache writes the cache.
     */
    suspend fun restrict(): Result<ResponseData<RestrictData>, ResponseData<Any>> {
        getCache()?.also {
            return Result.Success(ResponseData(it))
        }
        // When no gateway host is returned, the common host URL is used instead.
        val httpHost = AppUrlHelper.getHostUrl("getway", true)
        val retrofitBuilder = RetrofitBuilder(5).apply {
            client = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
        }
        val apiService = CommonHelper.createApi(
            retrofitBuilder,
            httpHost ?: AppUrlHelper.getCommonHostUrl(),
            RestrictService::class.java
        )
        val call = apiService.restrict()
        try {
            return Result.Success(ResponseAwaiter.await(call, errorType))
        } catch (e: FlashErrorResponse) {
            e.errorResponse.let {
                val app = NativeLoader.application as ExpressApplication
                val handlers = app.appConfig.specifiedCodeHandlers()
                // With no handlers registered, the error envelope is returned as a plain failure
                // without looking at its code.
                if (handlers.isEmpty()) {
                    return Result.Fail(it as? ResponseData<RestrictData>)
                }
                // The code is null when the error body is not a ResponseData envelope.
                val code = (it as? ResponseData<*>)?.code
                // Only handlers registered for network codes may react to the error code
                val handleType = handlers.firstOrNull { h ->
                    h.codeType == CodeType.NET && h.handleCode == code
                }?.handle(
                    code!!,
                    (it as ResponseData<*>).message,
                    it.data,
                    call.request()
                )
                // When no handler matches, handleType is null and the else branch gives a plain
                // failure.
                return when (handleType) {
                    HandleType.RETRY -> {
                        // Repeat the request, carrying over the original request's headers
                        val copyCall = call.clone()
                        call.request().headers.forEach {
                            copyCall.request().headers.newBuilder().add(it.first, it.second)
                        }
                        try {
                            // The retry's outcome is returned directly, and a second error
                            // envelope is not offered to the handlers again.
                            val rst = ResponseAwaiter.await(copyCall, errorType)
                            Result.Success(rst)
                        } catch (t: FlashErrorResponse) {
                            Result.Fail(t.errorResponse as ResponseData<RestrictData>)
                        } catch (t: IOException) {
                            Result.Error(t)
                        } catch (t: Throwable) {
                            Result.Error(t)
                        }
                    }
                    // INTERCEPT sets the failure's second flag to true; every other handle type
                    // gives an unflagged failure.
                    HandleType.INTERCEPT -> Result.Fail(it as ResponseData<RestrictData>, true)
                    else -> Result.Fail(it as ResponseData<RestrictData>)
                }
            }
        } catch (t: IOException) {
            // Network I/O failures and any other exception both end as Result.Error.
            return Result.Error(t)
        } catch (t: Throwable) {
            return Result.Error(t)
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private suspend fun getCache(): RestrictData? = withContext(Dispatchers.IO) {
        val context = ExpressApplication.context!!
        val preferences = context.getSharedPreferences(FILE_RESTRICT_DATA_CACHE, Context.MODE_PRIVATE)
        val lang = LocaleHelper.getAppLocale().language.lowercase()
        // Each supported language has its own key, so switching language reads a different cached
        // entry.
        return@withContext when (lang) {
            "th", "zh", "en" -> {
                val dataStr = when (lang) {
                    "en" -> preferences.getString(KEY_RESTRICT_DATA_EN, null)
                    "zh" -> preferences.getString(KEY_RESTRICT_DATA_ZH, null)
                    else -> preferences.getString(KEY_RESTRICT_DATA_TH, null)
                }
                // A missing or empty entry counts as a cache miss.
                if (TextUtils.isEmpty(dataStr)) null
                else {
                    // For example, data stamped at 10:00:00 and read at 10:59:00 is 3,540,000 ms
                    // old and is used; read at 11:00:01 it is 3,601,000 ms old and is skipped,
                    // though it stays stored.
                    val calendar = Calendar.getInstance()
                    val gson = Gson()
                    val data = gson.fromJson(dataStr, RestrictData::class.java)
                    // Cached data is only used for an hour and only against the online server
                    return@withContext if (calendar.time.time - data.timeData <= hourMilliseconds
                        && ExpressApplication.getServerMode() == ServerMode.ONLINE
                    ) {
                        data
                    } else null
                }
            }
            else -> null
        }
    }

    fun saveCache(data: RestrictData) {
        val lang = LocaleHelper.getAppLocale().language.lowercase()
        // Data is not stored for unsupported languages, matching the languages getCache can read.
        if (lang != "th" && lang != "en" && lang != "zh") return
        // A zero timeData is treated as unset and stamped with the current time, so the hour
        // starts at saving; a nonzero value is kept and the hour counts from it.
        if (data.timeData == 0L) data.timeData = System.currentTimeMillis()
        val context = ExpressApplication.context!!
        val preferences = context.getSharedPreferences(FILE_RESTRICT_DATA_CACHE, Context.MODE_PRIVATE)
        val gson = Gson()
        with(preferences.edit()) {
            when (lang) {
                "th", "en", "zh" -> putString(
                    when (lang) {
                        "en" -> KEY_RESTRICT_DATA_EN
                        "zh" -> KEY_RESTRICT_DATA_ZH
                        else -> KEY_RESTRICT_DATA_TH
                    }, gson.toJson(data)
                )
            }
            // apply() commits the edit to memory at once and writes it to disk in the background.
            apply()
        }
    }
}
