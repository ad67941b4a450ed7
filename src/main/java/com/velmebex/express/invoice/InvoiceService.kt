/*
 * Declares Retrofit invoice endpoints in pairs: each plain method calls the customer path, and its
 * home twin calls the same action under the franchisee path. Listing is paged by currentPage and
 * filtered by a date range and a hasInvoiced flag, and the returned InvoiceResData's last_page
 * tells the caller when to stop requesting further pages. Every method returns an unexecuted Call,
 * so nothing is sent until the caller executes or enqueues it.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InvoiceService {
    /**
     * 查询普件发票 主账号
     * */
    @GET("fau/customer/api/invoice/cash_list")
    fun getList( @Query("startDate") start_date: String,
                 @Query("endDate") end_date: String,
                 @Query("currentPage") currentPage: Int,
                 @Query("hasInvoiced") hasInvoiced:Int): Call<ResponseData<InvoiceResData>>

    /**
     * 查询普件发票 home
     * */
    @GET("fau/customer/api/franchisee/invoice/cash_list")
    fun homeGetList( @Query("startDate") start_date: String,
                     @Query("endDate") end_date: String,
                     @Query("currentPage") currentPage: Int,
                     @Query("hasInvoiced") hasInvoiced:Int): Call<ResponseData<InvoiceResData>>

    /**
     * 开票 CashInvoice
     * */
    @POST("fau/customer/api/invoice/application_invoice")
    fun createInvoice(@Body body: InvoiceData):Call<ResponseData<Any>>
    /**
     * 开票 CashInvoice
     * */
    @POST("fau/customer/api/franchisee/invoice/application_invoice")
    fun homeCreateInvoice(@Body body: InvoiceData):Call<ResponseData<Any>>

    /**
     * Takes only the date range, without paging or the invoiced filter, and returns a single
     * SelectAll result.
     */
    @GET("fau/customer/api/invoice/select_all")
    fun selectAll(@Query("startDate") start_date: String,@Query("endDate") end_date: String):Call<ResponseData<SelectAll>>


    @GET("fau/customer/api/franchisee/invoice/select_all")
    fun homeSelectAll(@Query("startDate") start_date: String,@Query("endDate") end_date: String):Call<ResponseData<SelectAll>>
}
