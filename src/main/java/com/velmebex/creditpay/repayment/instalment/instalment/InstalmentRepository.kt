/*
 * Passes each instalment and scan-code payment request straight to the injected
 * InstalmentDataSource. It adds no caching, mapping or error handling of its own, so every result
 * or failure is whatever the data source returns or throws.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.creditpay.repayment.instalment.instalment.data.PayConfirmBody
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody
import javax.inject.Inject

class InstalmentRepository @Inject constructor(
    private val dataSource: InstalmentDataSource
) {

    suspend fun repaymentPlan(body: RepaymentPlanBody) = dataSource.repaymentPlan(body)

    suspend fun saveInstalment(body: RepaymentPlanBody) = dataSource.saveInstalment(body)

    suspend fun scanCodePay(tradeNo: String) = dataSource.scanCodePay(tradeNo)

    suspend fun defaultInstalment(billId: String) = dataSource.defaultInstalment(billId)

    suspend fun instalmentDetail(detailId: String) = dataSource.instalmentDetail(detailId)

    suspend fun scanCodePayConfirm(body: PayConfirmBody) =
        dataSource.scanCodePayConfirm(body)
}
