/*
 * Injectable pass-through over RepaymentDataSource: each suspend method forwards its argument
 * unchanged and returns whatever the data source returns. It adds no caching, mapping or error
 * handling.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import javax.inject.Inject

/**
 * The dependency injector supplies the data source; the class keeps no other state.
 */
class RepaymentRepository @Inject constructor(
        private val dataSource: RepaymentDataSource
) {
    suspend fun getOverdueTotal() = dataSource.getOverdueTotal()

    suspend fun getEarlyRepayment(billId: String) = dataSource.getEarlyRepayment(billId)

    suspend fun getRepaymentCode(body: RepaymentCodeBody) = dataSource.getRepaymentCode(body)

    suspend fun getRepaymentCode711(body: RepaymentCodeBody) = dataSource.getRepaymentCode711(body)

    suspend fun getRepaymentCodeOverdue(body: RepaymentCodeOverdueBody) = dataSource.getRepaymentCodeOverdue(body)

    suspend fun getRepaymentCodeOverdue711(body: RepaymentCodeOverdueBody) = dataSource.getRepaymentCodeOverdue711(body)
}
