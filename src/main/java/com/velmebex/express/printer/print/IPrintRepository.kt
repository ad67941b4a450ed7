package com.velmebex.express.printer.print

import com.velmebex.core.net.ResponseData
import com.velmebex.express.network.result.UserResult

/**
 * Callers depend on this interface; PrintModule binds it to PrintRepositoryImpl.
 */
interface IPrintRepository {

    suspend fun printReport(body: PrintReportData): UserResult<ResponseData<Boolean>>

    suspend fun printListData(deviceId: String): UserResult<ResponseData<List<PrintReportData>>>
}
