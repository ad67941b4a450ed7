/*
 * Retrofit endpoint declarations for the hidden switch config and for adding or deleting agreed
 * agreements. Each method returns an unstarted retrofit2.Call, so no request goes out until a
 * caller executes or enqueues it.
 */
package com.velmebex.express.main.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SwitchService {
    /**
     * 隐藏的开关配置
     */
    @GET("app/get_hide_cfg")
    fun hideCfg(): retrofit2.Call<ResponseData<SwitchCfgData?>>

    /**
     * 同意协议
     */
    @POST("oms/customer/api/agreement/add_agree_agreement")
    fun agreeAgreement(@Body body: AgreementBody): retrofit2.Call<ResponseData<List<Agreement>>>

    /**
     * Takes the same body and returns the same result shape as agreeAgreement, but posts to the
     * delete endpoint.
     */
    @POST("oms/customer/api/agreement/delete_agree_agreement")
    fun disAgreeAgreement(@Body body: AgreementBody): retrofit2.Call<ResponseData<List<Agreement>>>
}
