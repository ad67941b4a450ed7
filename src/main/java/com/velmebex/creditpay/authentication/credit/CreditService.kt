package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.api.CreditConfig
import com.velmebex.creditpay.authentication.credit.data.DeviceParamsBody
import com.velmebex.creditpay.authentication.credit.data.FaceId
import com.velmebex.creditpay.authentication.credit.data.HomeInfo
import com.velmebex.creditpay.authentication.credit.data.IdCardBackOcr
import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
import com.velmebex.creditpay.authentication.credit.data.LivingBody
import com.velmebex.creditpay.authentication.credit.data.SaveContact
import com.velmebex.creditpay.authentication.credit.data.UrgentContactBody
import com.velmebex.creditpay.authentication.credit.data.UserBaseInfoBody
import com.velmebex.creditpay.authentication.credit.data.UserCertificationBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The credit application flow: home, config, ID-card OCR, liveness, personal info and contacts.
 * Paths are relative to the FCP base URL.
 */
interface CreditService {

    @GET("home/get-home-info")
    fun getHomeInfo(): Call<ResponseData<HomeInfo>>

    @GET("config/get-config")
    fun getConfig(): Call<ResponseData<CreditConfig>>

    @POST("auth/enter-credit-page")
    fun enterCreditPage(): Call<ResponseData<Any>>

    @GET("auth/get-face-id-token")
    fun getFaceIdToken(): Call<ResponseData<FaceId>>

    @POST("auth/verify-living-body")
    fun verifyLivingBody(@Body body: LivingBody): Call<ResponseData<Any?>>

    @GET("auth/id-card-ocr")
    fun idCardOcr(
        @Query("idCardImgKey") idCardImgKey: String,
        @Query("idCardImgSource") idCardImgSource: String
    ): Call<ResponseData<IdCardOcr?>>

    @GET("auth/id-card-back-ocr")
    fun idCardBackOcr(
        @Query("idCardImgKey") idCardImgKey: String,
        @Query("idCardImgSource") idCardImgSource: String
    ): Call<ResponseData<IdCardBackOcr>>

    @POST("auth/save-certification")
    fun saveCertification(@Body body: UserCertificationBody): Call<ResponseData<Any?>>

    @POST("auth/save-user-base-info")
    fun saveUserBaseInfo(@Body body: UserBaseInfoBody): Call<ResponseData<Any>>

    @POST("auth/save-urgent-contact")
    fun saveUrgentContact(@Body body: UrgentContactBody): Call<ResponseData<Any>>

    @POST("auth/save-contacts")
    fun saveContacts(@Body body: SaveContact): Call<ResponseData<Any>>

    @POST("auth/save-device-app")
    fun saveDeviceApp(@Body body: DeviceParamsBody): Call<ResponseData<Any?>>
}
