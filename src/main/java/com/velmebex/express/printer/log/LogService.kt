/*
 * Retrofit endpoints that log address parsing, report parse results and upload Bluetooth device
 * info; each returns a Call the caller must execute or enqueue.
 */
package com.velmebex.express.printer.log

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogService {

    @POST("oms/customer/address/resolution_add_log")
    fun resolveUpload(@Body body: LogReqData): Call<ResponseData<Any>>

    /**
     * Only endpoint here with a typed payload; the others return ResponseData<Any>.
     */
    @POST("oms/customer/address/resolution_result_report")
    fun reportAddress(@Body body: ReportAddressBody): Call<ResponseData<ReportAddressData>>

    @POST("bluetooth_device")
    fun deviceUpload(@Body device:DeviceReqData): Call<ResponseData<Any>>

}
