/*
 * Retrofit endpoints for speed SLA, each returning a Call for the caller to execute or enqueue;
 * the info query and verify share one request body.
 */
package com.velmebex.express.biz.speed

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SpeedSlaApi {
    @POST("oms/customer/speed_sla/sla_info_area")
    fun querySlaInfoArea(@Body infoBody: SpeedSLAInfoAreaBody): Call<ResponseData<SpeedSLAInfoAreaData>>

    @GET("orders/service/promotion")
    fun getServicePromotion(): Call<ResponseData<ServicePromotionData>>

    /**
     * The payload is typed Any, so its content is not bound to a model.
     */
    @POST("speed_sla/verify")
    fun verifySpeedSla(@Body infoBody: SpeedSLAInfoAreaBody): Call<ResponseData<Any>>

}
