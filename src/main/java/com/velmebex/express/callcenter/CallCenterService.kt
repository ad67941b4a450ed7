/*
 * Retrofit endpoints for the call-center feature; each method returns an unexecuted Call that the
 * caller must execute or enqueue before any request is sent.
 */
package com.velmebex.express.callcenter

import com.velmebex.core.net.ResponseData
import com.velmebex.express.callcenter.data.CallCenterBody
import com.velmebex.express.callcenter.data.CallCenterResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface  CallCenterService {
    /**
     * The converter serializes the body into the POST payload, and the Int result arrives wrapped
     * in CallCenterResponseData.
     */
    @POST("fd/openapi/chat/getRedirect")
    fun getRedirect(@Body body: CallCenterBody): Call<CallCenterResponseData<Int>>

    @GET  ("customer/service/identify")
    fun identifyCustomerService(): Call<ResponseData<Boolean>>

    @GET  ("oms/customer/ai/service/message")
    fun getAiServiceMessage (): Call<ResponseData<Any?>>
}
