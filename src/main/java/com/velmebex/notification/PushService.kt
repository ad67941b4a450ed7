/*
 * Retrofit endpoints on the common host: a GET that reports push event tracking by id and push_id,
 * and a POST that uploads a TokenRequestBody.
 */
package com.velmebex.notification

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushService {
    @GET("push/eventTracking")
    fun eventTracking(
        @Query("id") id: String?,
        @Query("push_id") push_id: String?
    ): Call<ResponseData<Any>>

    @POST("account/device_token")
    fun updateToken(
        @Body tokenRequestBody: TokenRequestBody
    ): Call<ResponseData<Unit>>

}
