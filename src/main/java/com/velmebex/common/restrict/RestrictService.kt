/*
 * Retrofit endpoint that returns the restriction settings inside a ResponseData envelope.
 */
package com.velmebex.common.restrict

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET

interface RestrictService {
    @GET("pms/pub/customer/restricted/get")
    fun restrict(): Call<ResponseData<RestrictData>>
}
