/*
 * Exposes invoice and invoice title operations to injected callers by passing each call's
 * arguments unchanged to the InvoiceTitleDataSource it gets through its constructor. Every method
 * is a suspend function whose return type is inferred from the matching data source method, so
 * callers must run it in a coroutine and receive exactly what the data source returns.
 */
package com.velmebex.express.invoice

import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import javax.inject.Inject

class InvoiceTitleRepository @Inject constructor(private val dataSource: InvoiceTitleDataSource) {
    suspend fun createInvoice(body: InvoiceData) = dataSource.createInvoice(body)
    suspend fun createInvoiceRise(body: InvoiceRiseDetailBody) = dataSource.createInvoiceRise(body)
    suspend fun defaultInvoiceRiseDetail() = dataSource.defaultInvoiceRiseDetail()
    suspend fun deleteInvoiceRise(body: DeleteInvoiceRiseBody) = dataSource.deleteInvoiceRise(body)
    suspend fun editInvoiceRise(body: InvoiceRiseDetailBody) = dataSource.editInvoiceRise(body)
    suspend fun invoiceRiseDetail(id: String) = dataSource.invoiceRiseDetail(id)
    /**
     * Paged query: the date range, page number and hasInvoiced value go to the data source in the
     * same order.
     */
    suspend fun getList(
        start_date: String,
        end_date: String,
        currentPage: Int,
        hasInvoiced: Int
    ) =
        dataSource.getList(start_date, end_date, currentPage, hasInvoiced)

    /**
     * Unlike getList, this takes no page or hasInvoiced argument, so only the date range is
     * forwarded.
     */
    suspend fun selectAll(
        start_date: String,
        end_date: String,
    ) =
        dataSource.selectAll(start_date, end_date)

    /**
     * Takes the same arguments as getList but calls a separate data source method.
     */
    suspend fun homeGetList(
        start_date: String,
        end_date: String,
        currentPage: Int,
        hasInvoiced: Int
    ) =
        dataSource.homeGetList(start_date, end_date, currentPage, hasInvoiced)

    suspend fun homeSelectAll(
        start_date: String,
        end_date: String,
    ) =
        dataSource.homeSelectAll(start_date, end_date)

    suspend fun homeCreateInvoice(body: InvoiceData) = dataSource.homeCreateInvoice(body)
    suspend fun getInvoiceTitleList(currentPage: Int) = dataSource.getInvoiceTitleList(currentPage)
}
