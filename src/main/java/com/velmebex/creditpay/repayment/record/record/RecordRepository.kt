/*
 * Forwards both record queries to RecordDataSource unchanged and returns its SingleResult.
 */
package com.velmebex.creditpay.repayment.record.record

import javax.inject.Inject
import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.repayment.record.record.data.RecordDetail
import com.velmebex.creditpay.repayment.record.record.data.RepaymentRecord
class RecordRepository @Inject constructor(private val dataSource: RecordDataSource) {

    /**
     * Null filters are passed through, not replaced by defaults.
     */
    suspend fun repaymentRecordList(queryId: String? = null, queryType: String? = null): SingleResult<List<RepaymentRecord>> = dataSource.repaymentRecordList(queryId, queryType)

    suspend fun repaymentRecordDetail(repaymentBillId: String): SingleResult<RecordDetail> = dataSource.repaymentRecordDetail(repaymentBillId)
}
