/*
 * Thin repository over SwitchDataSource for the hidden switch config, agreeing to or withdrawing
 * from agreements, and unpaid data. Each suspend method passes its argument straight through and
 * returns the data source's SingleResult with no caching or mapping.
 */
package com.velmebex.express.main.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.main.data.UnpaidData
import com.velmebex.express.main.datasource.SwitchDataSource
import javax.inject.Inject

class SwitchRepository @Inject constructor(private val dataSource: SwitchDataSource) {
    suspend fun hideCfg(): SingleResult<SwitchCfgData> = dataSource.hideCfg()
    suspend fun agreeAgreement(list: AgreementBody): SingleResult<List<Agreement>> = dataSource.agreeAgreement(list)
    suspend fun disAgreeAgreement(list: AgreementBody): SingleResult<List<Agreement>> = dataSource.disAgreeAgreement(list)
    suspend fun unpaid(): SingleResult<UnpaidData> = dataSource.unpaid()
}
