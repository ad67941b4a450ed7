package com.velmebex.creditpay.result.payment

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.result.payment.data.LatestPayData
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit interface for a GET of the latest credit payment, returning a Call of ResponseData
 * wrapping LatestPayData; no request runs until the Call executes.
 */
interface PaymentService {
    @GET("fau/customer/user/payment/fcp/credit_latest_pay")
    fun creditLatestPay(): Call<ResponseData<LatestPayData>>

}
