/*
 * Declares one Retrofit POST that submits an AuthReqBody to request QR-code authorization.
 */
package app.auth.api

import com.velmebex.common.auth.data.AuthReqBody
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("qrcode/auth_qrcode")
    fun requestAuthQrcode(
        @Body body: AuthReqBody
    ): Call<ResponseData<Any?>>
}
