/*
 * Handles an upload result on the fragment's lifecycle scope, printing a receipt only when data is
 * present.
 */
package com.velmebex.express.order.print

import androidx.lifecycle.lifecycleScope
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.printer.log.ReportIdCache

class UploadOrderDataResultHandler(private val fragment: BPrintOrderFragment) : Function3<Int, String, MeowResData?, Unit> {

    override fun invoke(p1: Int, p2: String, data: MeowResData?) {
        fragment.lifecycleScope.launchWhenCreated {
            if (data != null) {
                ReportIdCache.report_id = null
                fragment.printReceipt(data)
            }

            // Runs whether or not data arrived, so the submit state is refreshed after failures
            // too.
            fragment.updateSubmitEnabled()
        }
    }
}
