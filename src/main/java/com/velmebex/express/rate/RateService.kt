/*
 * Declares Retrofit endpoints that POST a request body and receive a ResponseData-wrapped result.
 * Each method returns a Call that has not run yet, so the caller must execute or enqueue it.
 */
package com.velmebex.express.rate

import com.velmebex.core.net.ResponseData
import com.velmebex.express.rate.data.InsurePriceData
import com.velmebex.express.rate.data.InsureRequestBody
import com.velmebex.express.rate.data.NewInsurePrice
import com.velmebex.express.rate.data.NewInsureRequestBody
import com.velmebex.express.rate.data.RateData
import com.velmebex.express.rate.data.RateRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RateService {

    @POST("rate/order")
    fun calculateOrder(@Body rateRequestBody: RateRequestBody): Call<ResponseData<RateData>>

    /**
     * Older insurance quote, sent with only a declared value. Its relative path resolves against
     * the Retrofit base URL, as the other two do.
     */
    @POST("rate/insure")
    fun calculateInsure(@Body calculateBody: InsureRequestBody): Call<ResponseData<InsurePriceData>>

    //新的保险计算接口
    @POST("oms/customer/api/rate/insure")
    fun newCalculateInsure(@Body calculateBody: NewInsureRequestBody): Call<ResponseData<NewInsurePrice>>
}
