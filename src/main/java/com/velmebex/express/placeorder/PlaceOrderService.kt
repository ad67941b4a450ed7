/*
 * Declares the Retrofit endpoints for placing and updating orders. Each method returns an
 * unexecuted Call that wraps ResponseData, so the caller decides when and where to run it. Every
 * endpoint is a POST, including relation, which sends no body.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.rate.data.OrderSuccessData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaceOrderService {

    @POST("oms/customer/pub/api/cdc/express_category/relation")
    fun relation(): Call<ResponseData<List<Relation>>>

    @POST("oms/customer/api/rate/batch")
    fun rateBatch(@Body body: RateBatchBody): Call<ResponseData<Rates>>

    @POST("orders/create_all")
    fun cSubmitOrder(@Body body: CSubmitBody): Call<ResponseData<OrderSuccessData>>

    @POST("orders")
    fun bSubmitOrder(@Body body: BSubmitBody): Call<ResponseData<CourierData>>

    /**
     * This method and cAlterParcelInfo post to the same update path, and only the serialized body
     * type differs. orderId is substituted into the path.
     */
    @POST("orders/update/{orderId}")
    fun bAlterParcelInfo(
        @Path("orderId") orderId: String,
        @Body body: BAlterSubmitBody
    ): Call<ResponseData<Any>>

    @POST("orders/update/{orderId}")
    fun cAlterParcelInfo(
        @Path("orderId") orderId: String,
        @Body body: CAlterSubmitBody
    ): Call<ResponseData<Any>>
}
