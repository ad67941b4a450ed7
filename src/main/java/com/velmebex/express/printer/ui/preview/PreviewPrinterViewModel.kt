/*
 * Loads print content and reports print outcomes through the injected repository, then publishes
 * each wrapped result to its own LiveData for the screen to observe.
 */
package com.velmebex.express.printer.ui.preview

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.persistence.ClientStore
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.print.IPrintRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PreviewPrinterViewModel @Inject constructor(private val repository: IPrintRepository) : AndroidViewModel(ExpressApplication.instance()) {

    val printReportResult = MutableLiveData<NetworkResult<SingleResult<Boolean>>>()

    val printListDataResult = MutableLiveData<NetworkResult<SingleResult<List<PrintReportData>>>>()

    /**
     * 获取打印内容
     */
    fun printListData() {
        viewModelScope.launch {
            // Requires ClientStore to already hold a client id, and setting value directly works
            // here because viewModelScope runs on the main thread.
            printListDataResult.value = NetworkResult(repository.printListData(ClientStore.getInstance().clientId!!))
        }
    }

    /**
     * 上报本次打印结果
     */
    fun printReport(body: PrintReportData) {
        viewModelScope.launch {
            // The launch is tied to viewModelScope, so the report is cancelled if the view model
            // is cleared before the repository returns.
            printReportResult.value = NetworkResult(repository.printReport(body))
        }
    }

}
