/*
 * Declares the Retrofit POST endpoints behind the material screens, each returning an unexecuted
 * Call that wraps a ResponseData payload. bizRules and config fall back to newly built default
 * bodies when the caller passes none.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MaterialService {

    @POST("app/get_biz_rules")
    fun bizRules ( @Body  body: DeliveryMethodBody?=DeliveryMethodBody()): Call<ResponseData<BaseCusDeliveryMethod>>

    @POST("orders/validate/bulky")
    fun bulky ( @Body  body: BulkyBody): Call<ResponseData<Any>>

    @POST("oms/customer/config")
    fun config (@Body body: ConfigBody =ConfigBody()): Call<ResponseData<MaterialCategory>>

    @POST("oms/customer/api/prompt")
    fun prompt (@Body body:PromptBody): Call<ResponseData<List<Prompt>>>



}
