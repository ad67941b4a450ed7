/*
 * Loads one page of receipts for a date range on the view model's coroutine scope and publishes
 * the result through receiptResult, which receipt exposes as the same object.
 */
package com.velmebex.common.receipt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchingCallback
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.receipt.data.ReceiptResponseData
import kotlinx.coroutines.launch

class ReceiptListViewModel(val api: DispatchingCallback) : ViewModel() {

    val receiptResult = ResultLiveData<ReceiptResponseData>()
    val receipt = receiptResult

    fun loadReceiptList(pageNum: Int, start_date: String, end_date: String) {
        viewModelScope.launch {
            // The launch is cancelled when the view model is cleared; overlapping calls each set
            // the value on completion.
            receiptResult.value = api.queryReceiptList(pageNum, start_date, end_date)
        }
    }
}
