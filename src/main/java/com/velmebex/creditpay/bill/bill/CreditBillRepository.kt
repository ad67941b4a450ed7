package com.velmebex.creditpay.bill.bill

import javax.inject.Inject
import com.velmebex.core.netx.SingleResult
/**
 * Each call returns the data source's SingleResult unchanged. This class adds no mapping or error
 * handling.
 */
class CreditBillRepository @Inject constructor(
    private val dataSource: CreditBillDataSource,
) {
    suspend fun getBillDetails(
        billId: String,
    ): SingleResult  = dataSource.getBillDetails(billId)

    /**
     * Both ids are optional and are passed through as given.
     */
    suspend fun getConsumeBillDetails(
        detailId: String? = null,
        tradeNo: String? = null,
    ): SingleResult  = dataSource.getConsumeBillDetails(detailId, tradeNo)

    suspend fun getMyBill(): SingleResult  = dataSource.getMyBill()

    suspend fun listHistoryBill(): SingleResult  = dataSource.listHistoryBill()
}
