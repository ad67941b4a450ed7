/*
 * Declares the Retrofit endpoints for invoice titles: listing them by page, reading the default
 * title or one title by id, and creating, editing, deleting or setting the default title. Each
 * method returns a Call wrapping a ResponseData that has not run yet, so the caller must execute
 * or enqueue it. POST methods send their argument as the JSON request body, and GET methods send
 * query parameters.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import com.velmebex.express.invoice.data.model.InvoiceTitleData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InvoiceTitleService {
    /**
     * pageSize is sent as a string query parameter and defaults to "10", so a caller usually
     * passes only currentPage.
     */
    @GET("fau/customer/api/invoice/invoice_title_list")
    fun getInvoiceTitleList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: String = "10"
    ): Call<ResponseData<InvoiceTitleData>>

    //Get default invoice rise detail
    @GET("fau/customer/api/invoice/default_invoice_title")
    fun defaultInvoiceRiseDetail(): Call<ResponseData<InvoiceRiseDetail>>

    //Get invoice rise detail
    @GET("fau/customer/api/invoice/invoice_title_detail")
    fun invoiceRiseDetail(
        @Query("id") id: String
    ): Call<ResponseData<InvoiceRiseDetail>>

    //Create invoice rise
    @POST("fau/customer/api/invoice/create_invoice_title")
    fun createInvoiceRise(
        @Body body: InvoiceRiseDetailBody
    ): Call<ResponseData<Any>>

    //Edit invoice rise
    @POST("fau/customer/api/invoice/edit_invoice_title")
    fun editInvoiceRise(
        @Body body: InvoiceRiseDetailBody
    ): Call<ResponseData<Any>>

    //Delete invoice rise
    @POST("fau/customer/api/invoice/delete_invoice_title")
    fun deleteInvoiceRise(
        @Body body: DeleteInvoiceRiseBody
    ): Call<ResponseData<Any>>

    //Delete or set default invoice rise by its riseNo
    @POST("fau/customer/api/invoice/delete_invoice_title")
    fun deleteInvoiceRise(
        @Body body: Map<String, String>
    ): Call<ResponseData<Any>>

    /**
     * Like the map overload of deleteInvoiceRise, this takes an untyped map body, so the server
     * receives whatever keys the caller puts in it.
     */
    @POST("fau/customer/api/invoice/set_default_invoice_title")
    fun setDefaultInvoiceRise(
        @Body body: Map<String, String>
    ): Call<ResponseData<Any>>
}
