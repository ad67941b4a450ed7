package com.velmebex.express.callcenter

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.callcenter.data.CallCenterBody
import javax.inject.Inject

/**
 * The call-center calls of CallCenterViewModel, passed to the data source as they are.
 */
class CallCenterRepository @Inject constructor(private val dataSource: CallCenterDataSource) {

    suspend fun callCenterFlag(): SingleResult<Any?> = dataSource.callCenterFlag()

    suspend fun callCenterPh(): SingleResult<Any?> = dataSource.callCenterPh()

    suspend fun getRedirect(body: CallCenterBody): SingleResult<Any?> = dataSource.getRedirect(body)
}
