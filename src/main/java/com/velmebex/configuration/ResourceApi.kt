/*
 * Declares Retrofit GET endpoints for configuration resources. Each call sends the client's
 * current resource version plus a map of common query parameters and returns a ResponseData
 * wrapping ResourceData. The address variant takes an Int version and the general one a Long.
 */
package com.velmebex.configuration

import com.velmebex.configuration.api.data.ResourceData
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ResourceApi {
    @GET("oms/pub/customer/config/resource")
    fun fetchResource(
        @Query("resversion") resversion: Long,
        @QueryMap commonParams: Map<String, String>
    ): Call<ResponseData<ResourceData>>

    @GET("oms/pub/customer/config/resource/address")
    fun fetchAddressResource(
        @Query("resversion") resversion: Int,
        @QueryMap commonParams: Map<String, String>
    ): Call<ResponseData<ResourceData>>
}
