/*
 * Typed payload of the reportAddress response, holding a nullable report ID and extending
 * ClientInfo.
 */
package com.velmebex.express.printer.log

import handler.ClientInfo

data class ReportAddressData(
    val report_id: String?
) : ClientInfo()
