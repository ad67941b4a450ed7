/*
 * After confirmation, removes the fragment's current entry from the batch list and then always
 * leaves this page.
 */
package com.velmebex.express.order.batch

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.velmebex.express.printer.log.ReportIdCache

class RemoveItemAndPopCallback(private val batchFragment: BatchFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // The cached report id is cleared first, whatever happens to the list.
        ReportIdCache.report_id = null
        val data = batchFragment.batchComp
        // A null entry, or one not in the list, leaves the list untouched.
        if (data != null && batchFragment.batchList.contains(data)) {
            batchFragment.batchList.remove(data)
        }
        // If entries remain, the list goes back to the previous page as an OK result under "Data".
        // If none remain, the activity closes, so removing the only entry finishes it.
        if (batchFragment.batchList.isNotEmpty()) {
            // 返回上一页面
            batchFragment.setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                putSerializable("Data", batchFragment.batchList)
            })
            batchFragment.pop()
        } else {
            batchFragment.requireActivity().finish()
        }
    }
}
