package com.velmebex.express.order

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.printer.print.PrintReportData
import kotlinx.coroutines.launch
import org.bouncycastle.jcajce.util.a_2

class PrintViewModel(
    val printRepository: a_2
) : AndroidViewModel(ExpressApplication.instance!!) {

    val printList = MutableLiveData<PrintReportItem>()

    val reportResult = MutableLiveData<PrintReportResult>()

    fun printListData() {
        viewModelScope.launch {
            printList.postValue(reportPrintList())
        }
    }

    fun printReport(printData: PrintReportData) {
        viewModelScope.launch {
            reportResult.postValue(reportPrint(printData))
        }
    }
}
