/*
 * Retrofit endpoints that fetch resource data for either the full client or addresses only. Each
 * call sends the client's current resource version as "resversion", plus ClientInfo parameters
 * unless the caller passes its own map.
 */
package com.velmebex.configuration

import com.velmebex.configuration.api.data.ResourceData
import handler.ClientInfo
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConfigurationService {
    /**
     * The address-only endpoint takes an Int version, and the full endpoint takes a Long.
     */
    @GET("configuration/resource/address")
    fun getAddressResource(
        @Query("resversion") resversion: Int,
        @QueryMap commonParams: Map<String, String?> = ClientInfo().convertToMap()
    ): Call<ResponseData<ResourceData?>?>?

    @GET("configuration/resource")
    fun syncClientResource(
        @Query("resversion") resversion: Long,
        @QueryMap commonParams: Map<String, String?> = ClientInfo().convertToMap()
    ): Call<ResponseData<ResourceData?>?>?
}
