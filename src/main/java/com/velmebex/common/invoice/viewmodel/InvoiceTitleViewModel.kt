package com.velmebex.common.invoice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.invoice.InvoiceData
import com.velmebex.express.invoice.InvoiceTitleRepository
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import com.velmebex.express.network.result.ResultLiveData
import kotlinx.coroutines.launch

/**
 * Each call launches a new coroutine in viewModelScope, which is cancelled when the view model is
 * cleared. Calls are not deduplicated, so repeated calls run concurrently and their results may
 * arrive in any order.
 */
class InvoiceTitleViewModel(private val invoiceTitleRepository: InvoiceTitleRepository) : ViewModel() {

    //发票抬头
    //默认
    val defaultInvoiceRiseDetailResult = ResultLiveData()
    //抬头详情(编辑)
    val invoiceRiseDetailResult = ResultLiveData()
    //保存编辑内容
    val editInvoiceRiseResult = ResultLiveData()
    //删除
    val deleteInvoiceRiseResult = ResultLiveData()
    //新建发票抬头
    val createInvoiceRiseResult = ResultLiveData()
    //抬头列表
    val invoiceTitleListResult = ResultLiveData()
    //创建发票
    val createInvoiceResult = ResultLiveData()
    val listResult = ResultLiveData()
    val selectAllResult = ResultLiveData()

    /**
     * These are separate instances from listResult and selectAllResult, so observers of one never
     * see values posted to the other.
     */
    val homeListResult = ResultLiveData()
    val homeSelectAllResult = ResultLiveData()
    val homeCreateInvoiceResult = ResultLiveData()


    //抬头默认
    fun defaultInvoiceRiseDetail() {
        viewModelScope.launch { defaultInvoiceRiseDetailTask(invoiceTitleRepository, this@InvoiceTitleViewModel) }
    }

    //抬头详情(编辑)
    fun invoiceRiseDetail(id: String) {
        viewModelScope.launch { invoiceRiseDetailTask(invoiceTitleRepository, this@InvoiceTitleViewModel, id) }
    }

    //保存编辑内容
    fun editInvoiceRise(body: InvoiceRiseDetailBody?) {
        viewModelScope.launch { editInvoiceRiseTask(invoiceTitleRepository, this@InvoiceTitleViewModel, body) }
    }

    //删除
    fun deleteInvoiceRise(body: DeleteInvoiceRiseBody?) {
        viewModelScope.launch { deleteInvoiceRiseTask(invoiceTitleRepository, this@InvoiceTitleViewModel, body) }
    }

    //新建发票抬头
    fun createInvoiceRise(body: InvoiceRiseDetailBody?) {
        viewModelScope.launch { createInvoiceRiseTask(invoiceTitleRepository, this@InvoiceTitleViewModel, body) }
    }

    //抬头列表
    fun getInvoiceTitleList(page: Int) {
        viewModelScope.launch { getInvoiceTitleListTask(invoiceTitleRepository, this@InvoiceTitleViewModel, page) }
    }

    //创建发票
    fun createInvoice(body: InvoiceData) {
        viewModelScope.launch { createInvoiceTask(invoiceTitleRepository, this@InvoiceTitleViewModel, body) }
    }

    fun getList(page: Int, pageSize: Int, start_date: String, end_date: String) {
        // Dates are forwarded as given, without parsing or validation.
        viewModelScope.launch { getListTask(invoiceTitleRepository, this@InvoiceTitleViewModel, page, pageSize, start_date, end_date) }
    }
    fun selectAll(start_date: String, end_date: String) {
        viewModelScope.launch { selectAllTask(invoiceTitleRepository, this@InvoiceTitleViewModel, start_date, end_date) }
    }
    fun homeGetList(page: Int, pageSize: Int, start_date: String, end_date: String) {
        viewModelScope.launch { homeGetListTask(invoiceTitleRepository, this@InvoiceTitleViewModel, page, pageSize, start_date, end_date) }
    }
    fun homeSelectAll(start_date: String, end_date: String) {
        viewModelScope.launch { homeSelectAllTask(invoiceTitleRepository, this@InvoiceTitleViewModel, start_date, end_date) }
    }
    fun homeCreateInvoice(body: InvoiceData) {
        viewModelScope.launch { homeCreateInvoiceTask(invoiceTitleRepository, this@InvoiceTitleViewModel, body) }
    }

}
