/*
 * Declares the Retrofit endpoints for pickup tasks, orders and parcels. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. Most replies are wrapped in
 * ResponseData, while the order, parcel-list and search replies come back as ResponseListData.
 * Several actions exist twice, once under a user path and once under a ka path, with the same
 * arguments, so the caller must pick the variant that matches the account.
 */
package com.velmebex.enterpriseuser.record

import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.ResponseListData
import com.velmebex.express.record.data.ModifyParcelBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecordService {
    /**
     * orderId fills the {orderId} path segment and the body is posted as JSON-like request
     * content. The reply payload is typed Any, so callers can rely only on the ResponseData
     * wrapper itself.
     */
    @POST("orders/update/{orderId}")
    fun alterParcelInfo(@Path("orderId") orderId: String, @Body body: AlterSubmitBody): Call<ResponseData<Any>>

    //我的揽件：揽件任务列表
    @GET("pms/customer/app/ticket/pickup/user/pickup_list/v2/{currentPage}")
    fun getRecordList(@Path("currentPage") currentPage: Int): Call<ResponseData<RecordData>>

    /**
     * Takes the same string order id as alterParcelInfo, placed in the path.
     */
    @GET("orders/order_detail_v2/{orderId}")
    fun getOrderDetail(@Path("orderId") orderId: String): Call<ResponseData<OrderDetailData>>

    //客户管理：揽件任务列表
    @GET("pms/customer/app/ticket/pickup/ka/pickup_list/v2/{currentPage}")
    fun getKaRecordList(@Path("currentPage") currentPage: Int): Call<ResponseData<RecordData>>

    /**
     * Unlike the other order calls, the order to delete travels in the body rather than in the
     * URL.
     */
    @POST("oms/customer/order/delete")
    fun deleteParcel(@Body body: DeleteOrderBody): Call<ResponseData<Any>>

    /**
     * The Kotlin parameter is named taskId but is bound to {ticketPickupId}, so the value passed
     * must be the pickup ticket id; the cancel reason goes in the body.
     */
    @POST("pms/customer/app/ticket/pickup/user/{ticketPickupId}/cancel")
    fun cancelTask(@Path("ticketPickupId") taskId: String, @Body cancelReasonBody: CancelReasonBody): Call<ResponseData<Any>>

    /**
     * Same request shape as cancelTask, sent to the ka path instead of the user path.
     */
    @POST("pms/customer/app/ticket/pickup/ka/{ticketPickupId}/cancel")
    fun kaCancelTask(@Path("ticketPickupId") taskId: String, @Body cancelReasonBody: CancelReasonBody): Call<ResponseData<Any>>


    // 运单列表
    @GET("parcels/parcel_info_list/{currentPage}/{type}")
    fun getParcelByType(@Path("currentPage") currentPage: Int, @Path("type") type: Int): Call<ResponseData<ParcelListData>>

    /**
     * Retrofit URL-encodes the pno value into the path segment, so characters such as a slash do
     * not split the route.
     */
    @GET("parcels/detail/{pno}")
    fun getParcelDetail(@Path("pno") pno: String): Call<ResponseData<ParcelDetailData>>

    // 我的寄件：已取件任务列表
    @GET("ticket/parcel_list/{ticketPickupId}")
    fun getParcelList(@Path("ticketPickupId") ticketPickupId: String): Call<ResponseListData<OrderListData>>

    // 我的寄件：揽件任务列表
    @GET("oms/customer/ticket/orders_list/{ticketPickupId}")
    fun getOrderList(@Path("ticketPickupId") taskId: String): Call<ResponseListData<OrderListData>>

    /**
     * Shares ModifyParcelBody with modifyParcelMsg; only the ka path differs.
     */
    @POST("pms/customer/app/ka/parcel/modify")
    fun kaModifyParcelMsg(@Body modifyBody: ModifyParcelBody): Call<ResponseData<Any>>

    /**
     * User-side counterpart of kaModifyParcelMsg, with an identical body.
     */
    @POST("pms/customer/app/user/parcel/modify")
    fun modifyParcelMsg(@Body modifyBody: ModifyParcelBody): Call<ResponseData<Any>>

    // 查件寄件搜索运单
    @GET("parcels/parcel_info_list/search")
    fun getSearchReturn(@Query("preciseMatching") searchContent: String): Call<ResponseListData<OrderListData>>

    // 查件收件搜索运件
    @GET("parcels/send_to_me_parcel_info_list/search")
    fun getSearchReceiverReturn(@Query("preciseMatching") searchContent: String): Call<ResponseListData<OrderListData>>

    // 收件运单列表
    @GET("parcels/send_to_me_parcel_info_list/{currentPage}/{type}")
    fun getMyReceiverParcelList(@Path("currentPage") currentPage: Int, @Path("type") type: Int): Call<ResponseData<ParcelListData>>

    // 预选件修改列表
    @GET("pms/customer/app/parcel/pre_parcel_change/{pno}")
    fun getPreParcelChange(@Path("pno") pno: String): Call<ResponseData<PreParcelChange>>

    // 已修改预选件详情
    @GET("pms/customer/app/parcel_change_detail/{pno}")
    fun getPreParcelChangeDetail(@Path("pno") pno: String): Call<ResponseData<ParcelChangeDetail>>

    //问题件处理结果类型
    @GET("claim/getProcessingResults")
    fun getProcessingResults(@Query("pno") pno: String?):Call<ResponseData<ProcessingResult>>

    //问题件处理结果状态
    @GET("pms/customer/app/issues/search")
    fun getProcessingStatus(@Query("pno") pno: String,
                            @Query("findType") findType: String?):Call<ResponseData<List<ProcessingStatus>>>
}
