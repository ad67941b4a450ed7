/*
 * Retrofit endpoints for printer reports: a POST sends one report as the JSON body, and a GET
 * lists reports.
 */
package com.velmebex.express.printer.print

import com.velmebex.core.net.ResponseData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrintService {

    @POST("orders/printer/report")
    fun printReport(
        @Body body: PrintReportData
    ): Call<ResponseData<Boolean>>

    /**
     * The device id is sent as the deviceId query parameter.
     */
    @GET("orders/printer/list")
    fun printListData(@Query("deviceId") deviceId: String): Call<ResponseData<List<PrintReportData>>>

}
