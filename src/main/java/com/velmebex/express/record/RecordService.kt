/*
 * Declares the Retrofit endpoints for orders, pickup tickets and parcels used by the record
 * screens. Retrofit turns each method into a Call, fills path placeholders from the @Path
 * arguments and maps JSON bodies and results with the converter the caller installs. Callers such
 * as CMyReceiveParcelListFragment build the client with a base URL and a Gson converter before
 * calling create. Single results come wrapped in ResponseData, and list results in
 * ResponseListData.
 */
package com.velmebex.express.record

import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.ResponseListData
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.ParcelListData
import com.velmebex.enterpriseuser.record.RecordData
import com.velmebex.enterpriseuser.task.MeowReqBody
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.rate.data.OrderListRequestBody
import com.velmebex.express.rate.data.OrderSuccessData
import com.velmebex.express.record.data.AlterSubmitBody
import com.velmebex.express.record.data.CouponData
import com.velmebex.express.record.data.CustomerRecordData
import com.velmebex.express.record.data.OrderDetail
import com.velmebex.express.record.data.ParcelDetail
import com.velmebex.express.record.data.ParcelInfoData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method only builds a Call; nothing is sent until the caller executes or enqueues it, and a
 * Call can run once. getRecordList is overloaded: the no-argument form reads orders/my_orders for
 * customer records, and the paged form reads ticket/pickup_list/v2 for a page of RecordData.
 * getMyReceiverParcelList puts both page and type into the path, so type 2, sent by the
 * received-list subclasses, becomes the last path segment. The receiver search sends its text as
 * the preciseMatching query parameter instead of a path segment.
 */
interface RecordService {
    /**
     * 获取ticketpickupid下的订单（包裹）
     */
    @GET("ticket/parcel_list/{ticketpickupid}")
    fun getParcelList(@Path("ticketpickupid") taskId: String): Call<ResponseListData<OrderListData>>

    /**
     * 获取查询某个收件或发件订单详情
     */
    @GET("orders/order_detail/{orderId}")
    fun getOrderDetail(@Path("orderId") orderId: String): Call<ResponseData<OrderDetail>>

    /**
     * 获取寄件记录列表
     */
    @GET("orders/my_orders")
    fun getRecordList(): Call<ResponseListData<CustomerRecordData>>

    /*
    * 查询优惠券
    *
    * **/
    @GET("orders/coupon/{code}")
    fun queryCoupon(@Path("code") code: String):Call<ResponseData<CouponData>>

    /**
     * 创建订单
     */
    @POST("orders/create_all")
    fun submitOrderList(@Body orderRequestBody: OrderListRequestBody): Call<ResponseData<OrderSuccessData>>

    /**
     * 撤销提交的订单
     */
    @GET("orders/cancel/{orderId}")
    fun cancelOrder(@Path("orderId") orderId: String): Call<ResponseData<Any>>

    /**
     * 创建订单
     */
    @POST("orders/create/meow")
    fun createReceiptOrder(@Body meowReqBody: MeowReqBody): Call<ResponseData<MeowResData>>

    /**
     * 根据运单号查询包裹详情
     */
    @GET("parcels/detail/{pno}")
    fun getParcelDetail(@Path("pno") pno: String): Call<ResponseData<ParcelDetail>>

    /**
     * 根据运单号查询包裹详情
     */
    @GET("parcels/parcel_detail_v2/{pno}")
    fun getParcelInfo(@Path("pno") pno: String): Call<ResponseData<ParcelInfoData>>

    /**
     * 分页查询寄给我的包裹列表
     */
    @GET("parcels/send_to_me_parcel_info_list/{currentPage}/{type}")
    fun getMyReceiverParcelList(@Path("currentPage") currentPage: Int,@Path("type") type:Int): Call<ResponseData<ParcelListData>>

    /**
     * 搜索寄给我的包裹
     */
    @GET("parcels/send_to_me_parcel_info_list/search")
    fun getSearchReceiverReturn(@Query("preciseMatching") searchContent:String): Call<ResponseListData<OrderListData>>

    /**
     * 根据运单号查询寄给我的包裹或签收件详情
     */
    @GET("parcels/send_to_me_parcel_detail_v2/{pno}")
    fun getParcelInfoSendToMe(@Path("pno") pno: String): Call<ResponseData<ParcelInfoData>>

     /**
     * 获取订单列表
     */
    @GET("ticket/pickup_list/v2/{currentPage}")
    fun getRecordList(@Path("currentPage") currentPage: Int): Call<ResponseData<RecordData>>

    /**
     * 修改订单
     */
    @POST("orders/update/{orderId}")
    fun alterParcelInfo(
        @Path("orderId") orderId: String,
        @Body body: AlterSubmitBody
    ): Call<ResponseData<Any>>
}
