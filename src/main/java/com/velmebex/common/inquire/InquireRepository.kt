/*
 * Repository that forwards batch price inquiries to the injected data source and returns its
 * SingleResult unchanged.
 */
package com.velmebex.common.inquire

import com.velmebex.core.netx.SingleResult
import javax.inject.Inject

class InquireRepository @Inject constructor(
    private val datasource: InquireDatasource
) {

    suspend fun inquirePriceBatch(body: InquirePriceBatchBody): SingleResult<InquirePriceBatchData> {
        return datasource.inquirePriceBatch(body)
    }
}
