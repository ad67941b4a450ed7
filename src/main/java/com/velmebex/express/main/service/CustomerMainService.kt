/*
 * Declares the Retrofit endpoints behind the customer main screen: the hide switch config, unpaid
 * payment lookup, and agreeing or disagreeing with agreements. Every method returns a Call of
 * ResponseData, which the caller executes or enqueues.
 */
package com.velmebex.express.main.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.main.data.UnpaidData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CustomerMainService {

    //隐藏开关
    @GET("oms/pub/customer/config/get_hide_cfg")
    fun getHideConfig(): Call<ResponseData<SwitchCfgData>>

    /**
     * Fetches one unpaid payment, whose payload holds the payment view URL.
     */
    @GET("oms/customer/balance/payment/find/one/unpaid")
    fun getUnpaidPayment(): Call<ResponseData<UnpaidData>>

    // 同意协议
    @POST("oms/customer/api/agreement/add_agree_agreement")
    fun agreeAgreement(@Body agreementBody: AgreementBody): Call<ResponseData<List<Agreement>>>

    // 不同意协议
    @POST("oms/customer/api/agreement/delete_agree_agreement")
    fun disAgreeAgreement(@Body agreementBody: AgreementBody): Call<ResponseData<List<Agreement>>>
}
