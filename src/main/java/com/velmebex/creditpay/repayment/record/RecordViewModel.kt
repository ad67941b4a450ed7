/*
 * Loads the repayment record list and the detail of one record through RecordRepository, and posts
 * each result into its own ResultLiveData that the screen reads via the matching accessor. Each
 * call launches an independent coroutine, so overlapping calls post in the order they complete.
 */
package com.velmebex.creditpay.repayment.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.repayment.record.record.RecordRepository
import com.velmebex.creditpay.repayment.record.record.data.RecordDetail
import com.velmebex.creditpay.repayment.record.record.data.RepaymentRecord
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecordViewModel @Inject constructor(private val repository: RecordRepository) : ViewModel() {

    private val repaymentRecordListLiveData = ResultLiveData<List<RepaymentRecord>>()

    fun repaymentRecordListLiveDataValue(): ResultLiveData<List<RepaymentRecord>> = repaymentRecordListLiveData

    /**
     * Both filters default to null and reach the service unchanged.
     */
    fun repaymentRecordList(
        queryId: String? = null,
        queryType: String? = null,
    ) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = repository.repaymentRecordList(
                queryId = queryId,
                queryType = queryType
            )
            CommonHelper.postResult(result, repaymentRecordListLiveData)
        }
    }

    private val repaymentRecordDetailLiveData = ResultLiveData<RecordDetail>()

    fun repaymentRecordDetailLiveDataValue(): ResultLiveData<RecordDetail> = repaymentRecordDetailLiveData

    fun repaymentRecordDetail(
        repaymentBillId: String,
    ) {
        viewModelScope.launch {
            val result = repository.repaymentRecordDetail(
                repaymentBillId = repaymentBillId
            )
            CommonHelper.postResult(result, repaymentRecordDetailLiveData)
        }
    }
}
