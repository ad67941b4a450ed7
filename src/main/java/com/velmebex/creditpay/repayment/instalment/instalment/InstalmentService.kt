/*
 * Declares the Retrofit endpoints for instalment plans and scan-code payment. Each method returns
 * an unexecuted Call whose reply is parsed into ResponseData of the named payload type. The paths
 * are relative, so they resolve against the base URL of the Retrofit instance that creates this
 * service.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.repayment.instalment.instalment.data.DefaultInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetail
import com.velmebex.creditpay.repayment.instalment.instalment.data.PayConfirmBody
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlan
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody
import com.velmebex.creditpay.repayment.instalment.instalment.data.SaveInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.ScanCodePayData
import com.velmebex.creditpay.result.payment.data.NewLatestPayData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InstalmentService {

    /**
     * Posts the same RepaymentPlanBody type that saveInstalment sends, so one body object can be
     * sent to both the trial endpoint and the save endpoint.
     */
    @POST("instalment/trial-repayment-plan")
    fun repaymentPlan(@Body body: RepaymentPlanBody): Call<ResponseData<RepaymentPlan>>

    @POST("instalment/save-instalment")
    fun saveInstalment(@Body body: RepaymentPlanBody): Call<ResponseData<SaveInstalment>>

    /**
     * The trade number becomes a URL-encoded query parameter, so tradeNo "T1" requests
     * payment/pay/scan-code-pay?tradeNo=T1.
     */
    @GET("payment/pay/scan-code-pay")
    fun scanCodePay(@Query("tradeNo") tradeNo: String): Call<ResponseData<ScanCodePayData>>

    @GET("instalment/get-default-instalment")
    fun defaultInstalment(@Query("billId") billId: String): Call<ResponseData<DefaultInstalment>>

    @GET("instalment/get-instalment-detail")
    fun instalmentDetail(@Query("detailId") detailId: String): Call<ResponseData<InstalmentDetail>>

    /**
     * This Call type is the one that ScanCodePayConfirmCallback and
     * ScanCodePayConfirmFallbackCallback accept.
     */
    @POST("payment/pay/scan-code-pay-confirm")
    fun scanCodePayConfirm(@Body body: PayConfirmBody): Call<ResponseData<NewLatestPayData>>
}
