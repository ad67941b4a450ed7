/*
 * Retrofit endpoint definitions for new-user registration and the hide-config switch, each
 * wrapping its payload in ResponseData.
 */
package com.velmebex.express.register.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.register.data.RegisterRequestBody
import com.velmebex.express.user.api.common.UserData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RegisterService {

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @POST("auth/new_user_reg")
    fun register(@Body registerRequestBody: RegisterRequestBody): Call<ResponseData<UserData>>

    @GET("app/get_hide_cfg")
    fun hideCfg(): Call<ResponseData<SwitchCfgData>>
}
