package com.velmebex.creditpay.bill.bill

import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.bill.bill.data.CreditBillDetail
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.velmebex.creditpay.bill.bill.data.CreditBillList
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
import com.velmebex.creditpay.common.net.fcpSingleResult
import com.velmebex.express.network.qualifiers.FcpRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * The bill calls of the credit host, each awaited through its own callbacks (the second one for
 * the retry a code handler asks for).
 */
class CreditBillDataSource @Inject constructor(
    @FcpRetrofit private val retrofit: Retrofit,
) {
    suspend fun getBillDetails(billId: String): SingleResult<CreditBillDetail> =
        retrofit.create(CreditBillService::class.java).getBillDetails(billId)
            .fcpSingleResult(::BillDetailsCallback, ::BillDetailsCallback2)

    suspend fun getConsumeBillDetails(detailId: String? = null, tradeNo: String? = null): SingleResult<CreditBillDetailed> =
        retrofit.create(CreditBillService::class.java).getConsumeBillDetails(detailId, tradeNo)
            .fcpSingleResult(::ConsumeBillDetailsCallback, ::ConsumeBillDetailsCallback2)

    suspend fun getMyBill(): SingleResult<CreditBillList> =
        retrofit.create(CreditBillService::class.java).getMyBill()
            .fcpSingleResult(::GetMyBillCallback, ::GetMyBillAltCallback)

    suspend fun listHistoryBill(): SingleResult<List<HistoryBillData>> =
        retrofit.create(CreditBillService::class.java).listHistoryBill()
            .fcpSingleResult(::ListHistoryBillCallback, ::ListHistoryBillAltCallback)
}
