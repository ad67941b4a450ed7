/*
 * Retrofit interface for two POST endpoints, one requesting an SMS code and one an image code.
 * Each sends its body object and returns a Call wrapping ResponseData that has not yet been
 * executed.
 */
package com.velmebex.express.verifycode.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.login.data.ImageRequestBody
import com.velmebex.express.login.data.SmsRequestBody
import com.velmebex.express.verifycode.api.ImageCodeData
import com.velmebex.express.verifycode.api.SmsCodeData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VerifyCodeService {

    @POST("auth/send_sms_code")
    fun getSmsCode(
        @Body smsReqBody: SmsRequestBody
    ): Call<ResponseData<SmsCodeData>>

    @POST("auth/get_image_code")
    fun getImageCode(
        @Body imageReqBody: ImageRequestBody
    ): Call<ResponseData<ImageCodeData>>
}
