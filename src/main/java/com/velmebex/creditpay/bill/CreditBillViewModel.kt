/*
 * Loads four kinds of bill data for the UI: the getMyBill result, the history list, one bill's
 * details and one consumption entry's details. Every action works the same way: it launches a
 * coroutine in viewModelScope, wraps the repository's return in NetworkResult and assigns it to
 * the holder that callers observe through the matching accessor. The holders are independent, so a
 * screen may trigger any of them in any order.
 */
package com.velmebex.creditpay.bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.creditpay.bill.bill.CreditBillRepository
import com.velmebex.creditpay.bill.bill.data.CreditBillDetail
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.velmebex.creditpay.bill.bill.data.CreditBillList
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreditBillViewModel @Inject constructor(
    private val repository: CreditBillRepository
) : ViewModel() {

    /**
     * 我的账单
     */
    private val myBillResult = ResultLiveData<CreditBillList>()
    fun myBillLiveDataValue(): ResultLiveData<CreditBillList> = myBillResult

    fun getMyBill() {
        viewModelScope.launch {
            myBillResult.value = NetworkResult(repository.getMyBill())
        }
    }

    /**
     * 查询历史账单列表
     */
    private val historyBillResult = ResultLiveData<List<HistoryBillData>>()
    fun listHistoryBillLiveDataValue(): ResultLiveData<List<HistoryBillData>> = historyBillResult

    fun listHistoryBill() {
        viewModelScope.launch {
            historyBillResult.value = NetworkResult(repository.listHistoryBill())
        }
    }

    /**
     * 查询账单详情
     */
    private val billDetailsResult = ResultLiveData<CreditBillDetail>()
    fun billDetailsLiveDataValue(): ResultLiveData<CreditBillDetail> = billDetailsResult

    /**
     * billId is passed through unchecked, so an empty or unknown id goes to the repository as it
     * is.
     */
    fun getBillDetails(billId: String) {
        viewModelScope.launch {
            billDetailsResult.value = NetworkResult(repository.getBillDetails(billId))
        }
    }

    /**
     * 查询账单消费详情
     */
    private val consumeBillDetailsResult = ResultLiveData<CreditBillDetailed>()
    fun consumeBillDetailsLiveDataValue(): ResultLiveData<CreditBillDetailed> = consumeBillDetailsResult

    /**
     * Both keys default to null, so an entry can be looked up by detailId, by tradeNo, or with
     * neither. With neither, two nulls reach the repository, since nothing here checks that one of
     * them is set.
     */
    fun getConsumeBillDetails(detailId: String? = null, tradeNo: String? = null) {
        viewModelScope.launch {
            consumeBillDetailsResult.value = NetworkResult(repository.getConsumeBillDetails(detailId, tradeNo))
        }
    }
}
