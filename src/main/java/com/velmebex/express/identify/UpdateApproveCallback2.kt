/*
 * Bridges the Retrofit callback of an approval update to a suspended coroutine through its
 * CancellableContinuation. An HTTP success resumes with the body. Otherwise the error body is
 * decoded by Gson as ResponseData, and the continuation fails with a FlashErrorResponseX built
 * from code, message and data, keeping the raw string. Network failures, token creation errors and
 * decoding errors resume with the exception thrown.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateApproveCallback2(private val cont: CancellableContinuation<Any?>): Callback<ResponseData<Any>> {
    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // A null body, possible on success, still resumes normally with null.
            cont.resumeWith(Result.success(response.body()))
        } else {
            var rType: Type? = null
            try {
                // If this token cannot be built, UpdateApproveCallback2Type2 is tried. Failing
                // both ends the call with that error.
                rType = UpdateApproveCallback2Type1().type
            } catch (e: Throwable) {
                try {
                    rType = UpdateApproveCallback2Type2().type
                } catch (e: Throwable) {
                    cont.resumeWith(Result.failure(e))
                    return
                }
            }
            try {
                val errorStr = response.errorBody()?.string()
                // rType is set here, since the block above set it or returned. A null or empty
                // error body makes errorData null; errorData.code then throws and is caught below.
                val errorData = Gson().fromJson<ResponseData<*>>(errorStr, rType!!)
                val res = FlashErrorResponseX(errorData.code, errorData.message, errorData.data)
                // Keeps the undecoded error text for callers.
                res.oriString = errorStr
                cont.resumeWith(Result.failure(res))
            } catch (e: Throwable) {
                cont.resumeWith(Result.failure(e))
            }

        }
    }
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWith(Result.failure(throwable))
    }
}
