package com.velmebex.express.printer.print

import com.velmebex.core.net.ResponseData
import com.velmebex.express.network.result.UserResult

import javax.inject.Inject

/**
 * Passes calls straight to PrintDataSource and returns its UserResult unchanged; no caching or
 * mapping happens here.
 */
class PrintRepositoryImpl @Inject constructor(private val dataSource: PrintDataSource) : IPrintRepository {

    override suspend fun printReport(body: PrintReportData): UserResult<ResponseData<Boolean>> {
        return dataSource.printReport(body)
    }

    override suspend fun printListData(deviceId: String): UserResult<ResponseData<List<PrintReportData>>> {
        return dataSource.printListData(deviceId)
    }
}
