/*
 * Exposes the four credit bill reads as suspend functions, each passing its arguments unchanged to
 * the injected CreditBillDataSource and returning its SingleResult.
 */
package com.velmebex.creditpay.bill.bill

import javax.inject.Inject
import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.bill.bill.data.CreditBillDetail
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.velmebex.creditpay.bill.bill.data.CreditBillList
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
class CreditBillRepository @Inject constructor(
    private val dataSource: CreditBillDataSource,
) {
    suspend fun getBillDetails(
        billId: String,
    ): SingleResult<CreditBillDetail> = dataSource.getBillDetails(billId)

    /**
     * Both identifiers default to null, so a caller may supply either one alone and the data
     * source receives exactly what was given.
     */
    suspend fun getConsumeBillDetails(
        detailId: String? = null,
        tradeNo: String? = null,
    ): SingleResult<CreditBillDetailed> = dataSource.getConsumeBillDetails(detailId, tradeNo)

    suspend fun getMyBill(): SingleResult<CreditBillList> = dataSource.getMyBill()

    suspend fun listHistoryBill(): SingleResult<List<HistoryBillData>> = dataSource.listHistoryBill()
}
