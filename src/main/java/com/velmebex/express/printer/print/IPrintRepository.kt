/*
 * Declares suspending print operations that post one report or fetch a device's report list.
 */
package com.velmebex.express.printer.print

import com.velmebex.core.netx.SingleResult

interface IPrintRepository {

    suspend fun printReport(body: PrintReportData): SingleResult<Boolean>

    suspend fun printListData(deviceId: String): SingleResult<List<PrintReportData>>
}
