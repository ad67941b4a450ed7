/*
 * Declares the credit bill endpoints as Retrofit GET requests that return unexecuted Call objects
 * wrapping ResponseData. The callbacks in this package handle the result types of getMyBill and
 * listHistoryBill.
 */
package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.bill.bill.data.CreditBillDetail
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.velmebex.creditpay.bill.bill.data.CreditBillList
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CreditBillService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the other paths
     * here resolve relative to the base URL.
     */
    @GET("/bill/get-bill-detail")
    fun getBillDetails(@Query("billId") billId: String): Call<ResponseData<CreditBillDetail>>

    @GET("bill/get-consume-bill-detail")
    fun getConsumeBillDetails(
        @Query("detailId") detailId: String? = null,
        @Query("tradeNo") tradeNo: String? = null,
    ): Call<ResponseData<CreditBillDetailed>>

    @GET("bill/get-my-bill")
    fun getMyBill(): Call<ResponseData<CreditBillList>>

    @GET("bill/list-history-month-bill")
    fun listHistoryBill(): Call<ResponseData<List<HistoryBillData>>>
}
