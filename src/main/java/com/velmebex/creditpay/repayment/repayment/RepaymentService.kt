/*
 * Retrofit interface that declares the repayment endpoints. Each method returns a Call that sends
 * nothing until it is executed or enqueued, and its reply is decoded into ResponseData with a
 * specific payload type. Paths are relative, so they resolve against the Retrofit base URL.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.repayment.repayment.data.EarlyRepayment
import com.velmebex.creditpay.repayment.repayment.data.OverdueTotal
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode711
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RepaymentService {

    @GET("repayment/get-overdue-total")
    fun getOverdueTotal(): Call<ResponseData<OverdueTotal>>

    /**
     * billId is appended to the URL as a query parameter.
     */
    @GET("repayment/get-early-repayment")
    fun getEarlyRepayment(@Query("billId") billId: String): Call<ResponseData<EarlyRepayment>>

    @POST("repayment/get-repayment-code")
    fun getRepaymentCode(@Body body: RepaymentCodeBody): Call<ResponseData<RepaymentCode>>

    /**
     * Takes the same body as getRepaymentCode but posts under the se/ path and decodes into
     * RepaymentCode711.
     */
    @POST("repayment/se/get-repayment-code")
    fun getRepaymentCode711(@Body body: RepaymentCodeBody): Call<ResponseData<RepaymentCode711>>

    @POST("repayment/create-repayment-code-for-overdue")
    fun getRepaymentCodeOverdue(@Body body: RepaymentCodeOverdueBody): Call<ResponseData<RepaymentCode>>

    /**
     * The overdue counterpart under se/, returning the RepaymentCode711 payload.
     */
    @POST("repayment/se/create-repayment-code-for-overdue")
    fun getRepaymentCodeOverdue711(@Body body: RepaymentCodeOverdueBody): Call<ResponseData<RepaymentCode711>>
}
