/*
 * Declares two Retrofit POST calls for business-device login and re-login, each returning an
 * unexecuted Call whose ResponseData carries KAUserData.
 */
package com.velmebex.express.login.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.login.data.BusinessLoginBody
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.user.api.ka.KAUserData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BLoginService {

    @POST("auth/new_device_login")
    fun businessLogin(@Body body: BusinessLoginBody): Call<ResponseData<KAUserData>>

    /**
     * Shares its path with LoginService.relogin but parses KAUserData.
     */
    @POST("auth/device_relogin")
    fun businessReLogin(@Body body: BusinessReLoginBody): Call<ResponseData<KAUserData>>

}
