/*
 * Holds one shared, nullable report ID, initially null, plus a key constant.
 */
package com.velmebex.express.printer.log

class ReportIdCache {

    companion object {
        const val KEY_REPORT_ID = "key_report_id"

        var report_id: String? = null
    }
}
