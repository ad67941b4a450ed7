/*
 * Retrofit endpoints for listing materials, placing a material order, listing orders and
 * cancelling an order, each returning a Call of ResponseData.
 */
package com.velmebex.express.service

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MaterialOrderService {

    /**
     * Kotlin callers that omit the arguments get page 1 with size 100, and pageSize is sent as a
     * string query value.
     */
    @GET("oms/customer/app/material/list")
    fun materialList(@Query("pageNum") pageNum: Int = 1,
                     @Query("pageSize") pageSize: String = "100"): Call<ResponseData<MaterialDatas>>

    @POST("oms/customer/app/material/order")
    fun order(@Body body: MaterialOrderBody): Call<ResponseData<MaterialOrder>>

    @GET("oms/customer/app/material/order/list")
    fun orderList(@Query("pageNum") pageNum: Int,
                  @Query("pageSize") pageSize: String = "10"): Call<ResponseData<MaterialOrderList>>

    /**
     * orderId is put into the URL path, so an id of 42 requests
     * oms/customer/app/material/order/42/cancel.
     */
    @POST("oms/customer/app/material/order/{orderId}/cancel")
    fun orderCancel(@Path("orderId") orderId: String): Call<ResponseData<Any>>

}
