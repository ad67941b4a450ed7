/*
 * Declares Retrofit endpoints for parcel lookups, delivery-preference notes, phone details and COD
 * sign refund checks. Each returns an unexecuted Call of ResponseData that the caller must execute
 * or enqueue.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.record.CheckCodMsg
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.ParcelListData
import com.velmebex.enterpriseuser.record.PhoneDetail
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.parcel.data.CheckCodReturnBoy
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.parcel.data.ParcelInfoListBody
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.record.data.ParcelInfoData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ParcelApi {
    /**
     * The request and the response use the same ReceiptPreferenceBody type.
     */
    @POST("pms/customer/app/parcel/delivery/preference/find_by_channel")
    fun findReceiptPreferenceByChannel(
        @Body body: ReceiptPreferenceBody
    ): Call<ResponseData<ReceiptPreferenceBody>>

    @POST("pms/customer/app/parcel/delivery/preference/save_note")
    fun saveNote(
        @Body body: ReceiptPreferenceBody
    ): Call<ResponseData<Any>>

    /**
     * pno is sent as a query parameter here, while getParcelDetailV3 places it in the URL path.
     */
    @GET("pms/customer/app/phone_detail")
    fun getPhoneDetail(@Query("pno") pno: String): Call<ResponseData<PhoneDetail>>

    @GET("pms/customer/app/parcel_detail/{pno}")
    fun getParcelDetailV3(@Path("pno") pno: String): Call<ResponseData<ParcelInfoData>>

    @POST("pms/customer/app/parcel_info/list")
    fun getParcelInfoList(@Body body: ParcelInfoListBody): Call<ResponseData<ParcelListData>>

    /**
     * This posts a body but returns the same ParcelInfoData type as getParcelDetailV3.
     */
    @POST("pms/customer/app/parcel/detail")
    fun getParcelDetail(@Body body: ParcelDetailBody): Call<ResponseData<ParcelInfoData>>

    /**
     * Search returns a plain list of OrderListData rather than the ParcelListData wrapper that
     * getParcelInfoList returns.
     */
    @POST("pms/customer/app/parcel_info_list/search")
    fun searchParcels(@Body body: ParcelSearchBody): Call<ResponseData<List<OrderListData>>>

    @POST("pms/customer/app/parcel/check_cod_signe_refund")
    fun checkCodSigneRefund(@Body body: CheckCodReturnBoy): Call<ResponseData<CheckCodMsg>>

}
