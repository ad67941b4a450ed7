/*
 * Repository that fetches one page of receipts between two dates through
 * ElectronicReceiptDataSource.
 */
package com.velmebex.express.receipt

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.receipt.data.ReceiptResponseData
import javax.inject.Inject

class ElectronicReceiptRepository @Inject constructor(private val dataSource: ElectronicReceiptDataSource) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getReceiptList(
        start_date: String,
        end_date: String,
        currentPage: Int
    ): SingleResult<ReceiptResponseData> {
        // The unchecked cast changes no data, and generics are erased at runtime, so any payload
        // type mismatch shows up only where the result is read.
        return dataSource.getReceiptList(start_date, end_date, currentPage) as SingleResult<ReceiptResponseData>
    }
}
