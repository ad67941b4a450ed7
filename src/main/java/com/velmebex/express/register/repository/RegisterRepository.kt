/*
 * Thin repository over RegisterDataSource for registration, the hide-config switch and SMS codes,
 * where each method suspends on the data source and passes back its SingleResult, narrowing the
 * type with a cast where needed.
 */
package com.velmebex.express.register.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.register.data.RegisSendSmsCodeBody
import com.velmebex.express.register.datasource.RegisterDataSource
import com.velmebex.express.user.api.common.UserData
import javax.inject.Inject

class RegisterRepository @Inject constructor(private val dataSource: RegisterDataSource) {

    /**
     * The cast is unchecked because of type erasure, so a payload that is not UserData only fails
     * with ClassCastException where the data is later read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun register(smscode: String, mobile: String, refereeMobile: String?, refereeStaffId: String?, password: String?):
            SingleResult<UserData> {
        // All arguments are Strings, so swapping their order still compiles but sends wrong
        // values.
        return dataSource.register(smscode, mobile, refereeMobile, refereeStaffId, password) as SingleResult<UserData>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun hideCfg(): SingleResult<SwitchCfgData> {
        return dataSource.hideCfg() as SingleResult<SwitchCfgData>
    }

    suspend fun sendSmsCode(body: RegisSendSmsCodeBody): SingleResult<Any?> {
        return dataSource.sendSmsCode(body)
    }
}
