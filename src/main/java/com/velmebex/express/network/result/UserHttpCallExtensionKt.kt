/*
 * Turns a Retrofit call into a suspending request and sorts the outcome into three UserResult
 * cases: Success carrying the Retrofit Response itself, Fail carrying the server's ResponseData,
 * and Error carrying any other exception. A FlashErrorResponse is first offered to the app-wide
 * code handlers. Only a handler registered for the NET code type and this exact code is asked, and
 * when it returns true the same request is cloned and sent again. That retry runs at most once,
 * because its own failures go straight to Fail or Error without reaching the handlers.
 */
package com.velmebex.express.network.result

import appholder.NativeLoader
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.Result
import com.velmebex.core.netx.call.FlashErrorResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * 封装retrofit call
 */
suspend fun Call<*>.toUserResult(): UserResult<Any> {
    val resultData: Result<Any> = try {
        // The coroutine waits here until ResponseCallback resumes it, and any FlashErrorResponse
        // thrown while waiting lands in the branch below.
        val resultRaw = suspendCancellableCoroutine<Response<Any>> { continuation ->
            enqueue(ResponseCallback(continuation))
        }
        Result.Success(resultRaw)
    } catch (e: FlashErrorResponse) {
        val handlers =
            (NativeLoader.application as AppHost).getAppConfig()
                .specifiedCodeHandlers()
        // With no handlers registered, the failure goes out unchanged as Fail.
        if (handlers.isEmpty()) {
            Result.Fail(e.data as? ResponseData<Any?>)
        } else {
            val errorCode = (e.data as? ResponseData<*>)?.code
            // A null code finds no handler, so handled stays false and the call fails without a
            // retry.
            val handler = errorCode?.let { code ->
                handlers.find { it.codeType == CodeType.NET && it.handleCode == code }
            }
            // a handler registered for the code may resolve it; the call is then retried once
            val handled = handler?.handle(
                errorCode!!,
                (e.data as ResponseData<*>).message,
                (e.data as ResponseData<*>).data,
                request()
            ) ?: false
            if (!handled) {
                Result.Fail(e.data as? ResponseData<Any?>)
            } else {
                try {
                    // Retrofit runs a Call only once, so the retry needs a fresh clone of the same
                    // request.
                    val cloneCall = clone()
                    val resultRaw = suspendCancellableCoroutine<Response<Any>> { continuation ->
                        cloneCall.enqueue(ResponseCallback(continuation))
                    }
                    Result.Success(resultRaw)
                } catch (e: FlashErrorResponse) {
                    Result.Fail(e.data as? ResponseData<Any?>)
                } catch (e: IOException) {
                    Result.Error(e)
                } catch (e: Throwable) {
                    Result.Error(e)
                }
            }
        }
    } catch (e: IOException) {
        Result.Error(e)
    } catch (e: Throwable) {
        Result.Error(e)
    }
    return when (resultData) {
        is Result.Success -> {
            UserResult.Success(resultData.data)
        }
        is Result.Fail -> {
            UserResult.Fail(resultData.data)
        }
        is Result.Error -> {
            UserResult.Error(resultData.exception)
        }
    }
}
