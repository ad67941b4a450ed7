/*
 * Retrofit endpoints for wallet login and logout: open-login posts a WalletLoginBody and returns a
 * WalletLogin wrapped in ResponseData, and open-logout posts with no body.
 */
package com.velmebex.express.flp.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.flp.api.WalletLogin
import com.velmebex.express.flp.api.WalletLoginBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletLoginService {

    @POST("wallet/open-login")
    fun openLogin(@Body body: WalletLoginBody): Call<ResponseData<WalletLogin>>

    @POST("wallet/open-logout")
    fun openLogout(): Call<ResponseData<Any>>
}
