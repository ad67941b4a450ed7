/*
 * Carries one printer record, both posted and listed; the last two fields default to empty
 * strings.
 */
package com.velmebex.express.printer.print

import androidx.annotation.Keep

@Keep
data class PrintReportData(
    val printer_name:String,
    val device_id:String,
    val mac_address:String,
    val deviceType:String?="",
    val userAccount:String?=""
)
