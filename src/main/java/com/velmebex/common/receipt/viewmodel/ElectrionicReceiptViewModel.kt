/*
 * Fetches one page of receipts for a date range from the repository, inside the view model's
 * coroutine scope, and publishes each result wrapped in a NetworkResult on a LiveData for
 * observers.
 */
package com.velmebex.common.receipt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.receipt.ElectronicReceiptRepository
import com.velmebex.express.receipt.data.ReceiptResponseData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ElectrionicReceiptViewModel @Inject constructor(private val repository: ElectronicReceiptRepository) :
    ViewModel() {
    private val mutableReceiptResult = ResultLiveData<ReceiptResponseData>()
    /**
     * Same object as the private field, so observers see every value set below.
     */
    val receiptListResult: ResultLiveData<ReceiptResponseData> = mutableReceiptResult

    fun getReceiptList(start_date: String, end_date: String, currentPage: Int) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared and
        // nothing is published afterwards.
        viewModelScope.launch {
            var receiptResult = repository.getReceiptList(start_date, end_date, currentPage)
            mutableReceiptResult.value = NetworkResult(receiptResult)
        }
    }

    /** The refresh delegate's form: the page first, then the range. */
    fun loadReceiptList(pageNum: Int, start_date: String, end_date: String) = getReceiptList(start_date, end_date, pageNum)

}
