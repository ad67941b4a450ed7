/*
 * Three suspend calls share one path: each builds OpenLoginService from the injected Retrofit at
 * call time, awaits the request, and maps the response through fcpSingleResult before returning
 * it.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.api.UserDeviceBody
import com.velmebex.creditpay.common.net.fcpSingleResult
import com.velmebex.express.network.qualifiers.FcpRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * The credit host's open login calls, each as a SingleResult by the host's code rule.
 */
class OpenLoginDataSource @Inject constructor(
    @FcpRetrofit private val retrofit: Retrofit,
) {
    suspend fun openLogin(body: OpenLoginBody): SingleResult<OpenLogin> =
        retrofit.create(OpenLoginService::class.java).openLogin(body).fcpSingleResult()

    /**
     * openLogout and saveDevice type their payload as Any?, so callers get no typed data back from
     * either call.
     */
    suspend fun openLogout(): SingleResult<Any?> =
        retrofit.create(OpenLoginService::class.java).openLogout().fcpSingleResult()

    suspend fun saveDevice(body: UserDeviceBody): SingleResult<Any?> =
        retrofit.create(OpenLoginService::class.java).saveDevice(body).fcpSingleResult()
}
