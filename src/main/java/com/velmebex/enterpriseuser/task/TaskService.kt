/*
 * Declares Retrofit POST endpoints for fee rating, batch rating, order submission, receipt orders
 * and the rate order list; each returns an unexecuted Call wrapping ResponseData, so callers
 * choose execute or enqueue.
 */
package com.velmebex.enterpriseuser.task

import com.velmebex.core.net.ResponseData
import com.velmebex.express.placeorder.NewRateOrderListBody
import com.velmebex.express.placeorder.NewRateOrderListData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TaskService {
    // 计算费用
    @POST("rate/order")
    fun calculateFee(@Body body: CalculateBody): Call<ResponseData<CalculateResultData>>

    /**
     * Takes the same CalculateBody as calculateFee but returns batch results.
     */
    @POST("rate/order_batch")
    fun calculateFeeComplex(@Body body: CalculateBody): Call<ResponseData<CalculateComplexResultData>>

    // 提交订单
    @POST("orders")
    fun submitOrder(@Body body: SubmitBody): Call<ResponseData<CourierData>>

    @POST("orders/create/meow")
    fun createReceiptOrder(@Body meowReqBody: MeowReqBody):Call<ResponseData<MeowResData>>

    /**
     * Its relative path resolves against the same base URL as the other endpoints.
     */
    @POST("oms/customer/api/rate/rate_order_list")
    fun newRateOrderList(@Body bodyData: NewRateOrderListBody): Call<ResponseData<NewRateOrderListData>>
}
