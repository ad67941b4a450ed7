/*
 * Turns the Retrofit result of the my-bill request into a resumption of a suspended coroutine.
 * Successful responses resume with the body. Failed HTTP responses have their error text parsed by
 * Gson as ResponseData<*> and are rethrown as a FlashErrorResponseX that keeps code, message, data
 * and the original string. Network failures and exceptions raised during parsing go through
 * resumeWithException, so the continuation is resumed on every path.
 */
package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.bill.bill.data.CreditBillList
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class GetMyBillCallback(private val continuation: CancellableContinuation<ResponseData<CreditBillList>>) :
    Callback<ResponseData<CreditBillList>> {
    /**
     * I/O errors and canceled calls are delivered as exceptions to the suspended caller.
     */
    override fun onFailure(call: Call<ResponseData<CreditBillList>>, throwable: Throwable) = continuation.resumeWithException(throwable)

    override fun onResponse(
        call: Call<ResponseData<CreditBillList>>,
        response: Response<ResponseData<CreditBillList>>
    ) {
        if (response.isSuccessful) {
            // A successful status with a null body, for example a 204, is treated as a failure
            // with HttpException.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
            // Without this return, the error-body branch would run as well and resume the
            // continuation twice, which throws IllegalStateException.
            return
        }
        try {
            // Falls back to the second token when the first type cannot be resolved
            val type: Type = try {
                GetMyBillType1().type
            } catch (e: Throwable) {
                GetMyBillType2().type
            }
            // Parses the error body and resumes with it as a FlashErrorResponseX
            response.errorBody()?.string().let { errorText ->
                Gson().fromJson<ResponseData<*>>(errorText, type)
                    .let { data ->
                        continuation.resumeWithException(
                            FlashErrorResponseX(
                                data.code,
                                data.message,
                                data.data
                            ).apply {
                                // The error body can be consumed only once, so the already-read
                                // text is kept on the exception.
                                oriString = errorText
                            }
                        )
                    }
            }
        } catch (e: Throwable) {
            // A malformed or unreadable error body surfaces to the caller as the thrown exception
            // instead of a FlashErrorResponseX.
            continuation.resumeWithException(e)
        }
    }
}
