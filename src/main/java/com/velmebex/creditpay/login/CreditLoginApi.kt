/*
 * Declares the Retrofit calls for credit-pay login and logout. Each path is relative and resolves
 * against the base URL of whichever Retrofit instance creates this interface.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.api.UserDeviceBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CreditLoginApi {
    @POST("user/open-logout")
    fun logout(): Call<ResponseData<Any>>

    /**
     * This posts to the same path as logout, but it also sends a device body.
     */
    @POST("user/open-logout")
    fun logoutDevice(@Body body: UserDeviceBody): Call<ResponseData<Any>>

    @POST("user/open-login")
    fun login(@Body body: OpenLoginBody): Call<ResponseData<OpenLogin>>
}
