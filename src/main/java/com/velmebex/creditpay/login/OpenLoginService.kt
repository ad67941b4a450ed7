/*
 * Declares the Retrofit endpoints for open login, open logout and saving a user device. Each POST
 * returns a Call wrapping ResponseData, and the call must be executed or enqueued before any
 * request is sent.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.api.UserDeviceBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OpenLoginService {
    @POST("user/open-login")
    fun openLogin(@Body body: OpenLoginBody): Call<ResponseData<OpenLogin>>

    @POST("user/open-logout")
    fun openLogout(): Call<ResponseData<Any>>

    @POST("user/open-logout")
    fun saveDevice(@Body body: UserDeviceBody): Call<ResponseData<Any>>
}
