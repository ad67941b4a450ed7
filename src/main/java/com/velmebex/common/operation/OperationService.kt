/*
 * Declares Retrofit POST endpoints for parcel reminders, repeat pickup and delivery-day lookup,
 * each in a user variant and a KA variant that differ only in URL path. Every method returns an
 * unexecuted Call, so the caller must execute or enqueue it; payloads arrive wrapped in
 * ResponseData.
 */
package com.velmebex.common.operation

import com.velmebex.core.net.ResponseData
import handler.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Reminder and renewal variants share request bodies; pno is substituted into the URL path.
 */
interface OperationService {

    /**
     * C端/B端物流时效提醒
     */
    @POST("pms/customer/app/reminder/user/parcel")
    fun reminder(
        @Body body: ReminderBody
    ): Call<ResponseData<ReminderResData>>

    /**
     * C端/B端 再次取件
     */
    @POST("pms/customer/app/parcel/renewal/user/{pno}")
    fun renewal(@Path("pno") pno: String, @Body body: RenewalBody): Call<ResponseData<ApiResponse>>

    /**
     * KA 物流时效提醒
     */
    @POST("pms/customer/app/reminder/ka/parcel")
    fun kaReminder(
        @Body body: ReminderBody
    ): Call<ResponseData<ReminderResData>>

    /**
     * KA 再次取件
     */
    @POST("pms/customer/app/parcel/renewal/ka/{pno}")
    fun kaRenewal(@Path("pno") pno: String, @Body body: RenewalBody): Call<ResponseData<ApiResponse>>

    /**
     * C端 获取订单配送天数
     */
    @POST("pms/customer/app/user/parcel/get_sla/{pno}")
    fun deliveryDays(@Path("pno") pno: String): Call<ResponseData<Int>>

    /**
     * KA 端 获取订单配送天数
     */
    @POST("pms/customer/app/ka/parcel/get_sla/{pno}")
    fun kaDeliveryDays(@Path("pno") pno: String): Call<ResponseData<Int>>

}
