/*
 * Passes open-login, open-logout and device-saving calls straight to the injected
 * OpenLoginDataSource, with no caching or mapping. Each method suspends, so it must be called from
 * a coroutine, and it returns the data source's SingleResult unchanged.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.api.UserDeviceBody
import javax.inject.Inject

class OpenLoginRepository @Inject constructor(private val dataSource: OpenLoginDataSource) {

    suspend fun openLogin(body: OpenLoginBody): SingleResult<OpenLogin> {
        return dataSource.openLogin(body)
    }

    suspend fun openLogout(): SingleResult<Any?> {
        return dataSource.openLogout()
    }

    suspend fun saveDevice(body: UserDeviceBody): SingleResult<Any?> {
        return dataSource.saveDevice(body)
    }
}
