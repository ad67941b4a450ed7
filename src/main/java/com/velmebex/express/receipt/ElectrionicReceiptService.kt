/*
 * Retrofit interface that fetches one page of receipts for a date range from receipt/getList.
 */
package com.velmebex.express.receipt

import com.velmebex.core.net.ResponseData
import com.velmebex.express.receipt.data.ReceiptResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ElectrionicReceiptService {

    /**
     * 获取票据
     */

    @GET("receipt/getList")
    fun getReceiptList(
        @Query("begin_date") start_date: String,
        @Query("end_date") end_date: String,
        @Query("page") currentPage: Int
    ): Call<ResponseData<ReceiptResponseData>>

}
