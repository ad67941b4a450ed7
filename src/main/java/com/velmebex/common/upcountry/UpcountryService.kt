/*
 * Retrofit declaration that POSTs a destination request body and returns a Call wrapping the
 * remote-area charge in ResponseData.
 */
package com.velmebex.common.upcountry

import com.velmebex.core.net.ResponseData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UpcountryService {

    @POST("oms/customer/api/rate/rate_remote_areas")
    fun isUpcountry(@Body upcountryReqData: UpcountryReqData): Call<ResponseData<UpcountryData>>
}
