/*
 * Exposes the printable report list and the result of sending one report as two LiveData values.
 * Each request runs the repository call in viewModelScope and posts its result to the matching
 * LiveData.
 */
package com.velmebex.express.order

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.postResult
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.persistence.ClientStore
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.printer.print.IPrintRepository
import com.velmebex.express.printer.print.PrintReportData
import kotlinx.coroutines.launch

class PrintViewModel(
    val printRepository: IPrintRepository
) : AndroidViewModel(ExpressApplication.instance) {

    val printList = ResultLiveData<List<PrintReportData>>()

    val reportResult = ResultLiveData<Boolean>()

    fun loadPrintList() {
        viewModelScope.launch {
            // If ClientStore has no clientId, the !! throws inside the launched coroutine and
            // nothing is posted to printList.
            printRepository.printListData(ClientStore.getInstance().clientId!!).postResult(printList)
        }
    }

    fun requestReport(printData: PrintReportData) {
        viewModelScope.launch {
            printRepository.printReport(printData).postResult(reportResult)
        }
    }
}
