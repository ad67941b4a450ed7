/*
 * Retrofit service interface for placing orders, updating orders, rate lookups, warehouse lookup
 * and activity prompts. Every method returns a Call wrapping ResponseData, so the caller chooses
 * synchronous or asynchronous execution. The relative paths resolve against the Retrofit
 * instance's base URL.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.record.WareHouseBean
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.rate.data.OrderSuccessData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The two update methods share the "orders/update/{orderId}" path and differ only in their body
 * type. orderId is substituted into the path, URL-encoded by Retrofit.
 */
interface OrderApi {
    // 提交 B类下单请求
    @POST("orders")
    fun createOrder(@Body neworder: BSubmitBody): Call<ResponseData<CourierData>>

    // 提交C类下单请求
    @POST("orders/create_all")
    fun createAllOrders(@Body neworder: CSubmitBody): Call<ResponseData<OrderSuccessData>>

    // 修改订单
    @POST("orders/update/{orderId}")
    fun updateBAlterOrder(
        @Path("orderId") orderId: String,
        @Body params: BAlterSubmitBody,
    ): Call<ResponseData<Any>>

    // 修改订单
    @POST("orders/update/{orderId}")
    fun updateCAlterOrder(
        @Path("orderId") orderId: String,
        @Body params: CAlterSubmitBody,
    ): Call<ResponseData<Any>>

    /**
     * Batch rate quote built from RateBatchBody; it returns the same Rates type as
     * showExpressCategory.
     */
    @POST("oms/customer/api/rate/batch_v2")
    fun fetchRatesBatch(@Body body: RateBatchBody): Call<ResponseData<Rates>>

    // 运费获取
    @POST("oms/customer/api/rate/show_express_category")
    fun showExpressCategory(@Body body: LabelRateBatchBody): Call<ResponseData<Rates>>

    // 快递分类关系表
    @POST("oms/customer/pub/api/cdc/express_category/relation")
    fun fetchExpressCategoryRelation(): Call<ResponseData<List<Relation>>>

    /**
     * Requests OPD insurance data for the given OpdInsureBody.
     */
    @POST("oms/customer/api/rate/opd_insure")
    fun fetchOpdInsure(@Body body: OpdInsureBody): Call<ResponseData<OpdInsureData>>

    /**
     * GET request where pno is sent as a query parameter, producing "find_by_pno?pno=…".
     */
    @GET("oms/customer/api/warehouse/find_by_pno")
    fun findWarehouseByPno(
        @Query("pno") pno: String
    ): Call<ResponseData<WareHouseBean>>

    /**
     * POSTs a HappyReturnBody and returns a list of prompt items.
     */
    @POST("oms/customer/activities/prompt/find")
    fun findHappyReturnPrompts(@Body body: HappyReturnBody): Call<ResponseData<List<HappyReturnItems>>>
}
