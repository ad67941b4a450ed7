/*
 * Declares the Retrofit endpoints that list the printers recorded for a device and post one
 * printer's details, each answered inside ResponseData.
 */
package com.velmebex.express.printer.print

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 蓝牙打印机相关接口
 */
interface PrintReportApi {

    /**
     * The device id is sent as the deviceId query parameter.
     */
    @GET("orders/printer/list")
    fun getPrinterList(@Query("deviceId")deviceId:String): Call<ResponseData<List<PrintReportData>>>

    /**
     * 上报打印机数据
     */
    @POST("orders/printer/report")
    fun reportPrinter(@Body printReportData:PrintReportData):Call<ResponseData<Boolean>>

}
