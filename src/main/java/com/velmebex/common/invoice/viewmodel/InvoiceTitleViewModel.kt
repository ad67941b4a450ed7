/*
 * Links the invoice screens to InvoiceTitleRepository and gives each operation its own
 * ResultLiveData. Each public method launches a coroutine in viewModelScope, calls the matching
 * repository method, wraps the return value in NetworkResult and assigns it to that operation's
 * LiveData, so a screen triggers a call and then observes the field. viewModelScope runs on the
 * main dispatcher, so assigning value directly is allowed. Its coroutines are cancelled when the
 * ViewModel is cleared, and after that nothing is posted.
 */
package com.velmebex.common.invoice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.invoice.InvoiceData
import com.velmebex.express.invoice.InvoiceResData
import com.velmebex.express.invoice.InvoiceTitleRepository
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import kotlinx.coroutines.launch

/**
 * Calls do not cancel each other: calling a method twice posts twice, and the LiveData keeps
 * whichever result finishes last.
 */
class InvoiceTitleViewModel(private val invoiceTitleRepository: InvoiceTitleRepository) : ViewModel() {

    //发票抬头
    //默认
    val defaultInvoiceRiseDetailResult = ResultLiveData<Any?>()
    //抬头详情(编辑)
    val invoiceRiseDetailResult = ResultLiveData<InvoiceRiseDetail?>()
    //保存编辑内容
    val editInvoiceRiseResult = ResultLiveData<String>()
    //删除
    val deleteInvoiceRiseResult = ResultLiveData<Any?>()
    //新建发票抬头
    val createInvoiceRiseResult = ResultLiveData<Any>()
    //抬头列表
    val invoiceTitleListResult = ResultLiveData<Any>()
    //创建发票
    val createInvoiceResult = ResultLiveData<Any?>()
    /**
     * Typed result for the paged list. The home variants below feed separate LiveData, so
     * observers of one list never receive the other's results.
     */
    val listResult = ResultLiveData<InvoiceResData>()
    val selectAllResult = ResultLiveData<Any?>()

    val homeListResult = ResultLiveData<Any?>()
    val homeSelectAllResult = ResultLiveData<Any?>()
    val homeCreateInvoiceResult = ResultLiveData<Any>()


    //抬头默认
    fun defaultInvoiceRiseDetail() {
        viewModelScope.launch { defaultInvoiceRiseDetailResult.value = NetworkResult(invoiceTitleRepository.defaultInvoiceRiseDetail()) }
    }

    //抬头详情(编辑)
    fun invoiceRiseDetail(id: String) {
        viewModelScope.launch { invoiceRiseDetailResult.value = NetworkResult(invoiceTitleRepository.invoiceRiseDetail(id)) }
    }

    //保存编辑内容
    fun editInvoiceRise(body: InvoiceRiseDetailBody) {
        viewModelScope.launch { editInvoiceRiseResult.value = NetworkResult(invoiceTitleRepository.editInvoiceRise(body)) }
    }

    //删除
    fun deleteInvoiceRise(body: DeleteInvoiceRiseBody) {
        viewModelScope.launch { deleteInvoiceRiseResult.value = NetworkResult(invoiceTitleRepository.deleteInvoiceRise(body)) }
    }

    //新建发票抬头
    fun createInvoiceRise(body: InvoiceRiseDetailBody) {
        viewModelScope.launch { createInvoiceRiseResult.value = NetworkResult(invoiceTitleRepository.createInvoiceRise(body)) }
    }

    //抬头列表
    fun getInvoiceTitleList(page: Int) {
        viewModelScope.launch { invoiceTitleListResult.value = NetworkResult(invoiceTitleRepository.getInvoiceTitleList(page)) }
    }

    //创建发票
    fun createInvoice(body: InvoiceData) {
        viewModelScope.launch { createInvoiceResult.value = NetworkResult(invoiceTitleRepository.createInvoice(body)) }
    }

    /**
     * The parameters come in as page, pageSize and then the dates, but the repository takes the
     * two dates first, so the order is swapped here.
     */
    fun getList(page: Int, pageSize: Int, start_date: String, end_date: String) {
        viewModelScope.launch { listResult.value = NetworkResult(invoiceTitleRepository.getList(start_date, end_date, page, pageSize)) }
    }
    fun selectAll(start_date: String, end_date: String) {
        viewModelScope.launch { selectAllResult.value = NetworkResult(invoiceTitleRepository.selectAll(start_date, end_date)) }
    }
    /**
     * Same reordering as getList, made against the home repository call and posted to
     * homeListResult.
     */
    fun homeGetList(page: Int, pageSize: Int, start_date: String, end_date: String) {
        viewModelScope.launch { homeListResult.value = NetworkResult(invoiceTitleRepository.homeGetList(start_date, end_date, page, pageSize)) }
    }
    fun homeSelectAll(start_date: String, end_date: String) {
        viewModelScope.launch { homeSelectAllResult.value = NetworkResult(invoiceTitleRepository.homeSelectAll(start_date, end_date)) }
    }
    /**
     * Posts to homeCreateInvoiceResult, not createInvoiceResult, though both methods take
     * InvoiceData.
     */
    fun homeCreateInvoice(body: InvoiceData) {
        viewModelScope.launch { homeCreateInvoiceResult.value = NetworkResult(invoiceTitleRepository.homeCreateInvoice(body)) }
    }

}
