package com.velmebex.express.printer.print

import com.velmebex.core.netx.SingleResult

import javax.inject.Inject

/**
 * Passes calls straight to PrintDataSource and returns its result unchanged; no caching or
 * mapping happens here.
 */
class PrintRepositoryImpl @Inject constructor(private val dataSource: PrintDataSource) : IPrintRepository {

    override suspend fun printReport(body: PrintReportData): SingleResult<Boolean> {
        return dataSource.printReport(body) as SingleResult<Boolean>
    }

    override suspend fun printListData(deviceId: String): SingleResult<List<PrintReportData>> {
        return dataSource.printListData(deviceId) as SingleResult<List<PrintReportData>>
    }
}
