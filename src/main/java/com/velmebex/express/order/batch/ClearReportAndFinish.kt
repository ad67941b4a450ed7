/*
 * Forgets the cached report id, then closes the activity that hosts the batch fragment.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.printer.log.ReportIdCache

class ClearReportAndFinish(private val batchFragment: BatchFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        ReportIdCache.report_id = null
        batchFragment.requireActivity().finish()
    }
}
