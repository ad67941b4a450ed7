/*
 * Retrofit API that posts a scanned QR code's AuthReqBody to the auth endpoint and gets back an
 * untyped ResponseData.
 */
package com.velmebex.common.auth

import com.velmebex.common.auth.data.AuthReqBody
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface QrAuthService {
    /**
     * auth scan qr code
     */
    @POST("qrcode/auth_qrcode")
    fun authUserToken(@Body authReqBody: AuthReqBody): Call<ResponseData<Any>>
}
