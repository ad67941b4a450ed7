package com.velmebex.express.register.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.network.result.UserResult
import com.velmebex.express.register.datasource.RegisterDataSource
import com.velmebex.express.user.api.common.UserData
import javax.inject.Inject

/**
 * Thin pass-through to RegisterDataSource with no caching or mapping of results.
 */
class RegisterRepository @Inject constructor(private val dataSource: RegisterDataSource) {

    suspend fun register(smscode: String, mobile: String, refereeMobile: String,refereeStaffId: String):
            UserResult<ResponseData<UserData>> {
        // All four arguments are Strings, so swapping their order still compiles but sends wrong
        // values.
        return dataSource.register(smscode, mobile, refereeMobile,refereeStaffId)
    }

    suspend fun hideCfg(): UserResult<ResponseData<SwitchCfgData>> {
        return dataSource.hideCfg()
    }
}
