/*
 * Print-result callback that, in the fragment's lifecycle scope, prints any returned receipt data
 * and then refreshes whether submit is enabled.
 */
package com.velmebex.express.order.print

import androidx.lifecycle.lifecycleScope
import com.velmebex.enterpriseuser.task.MeowResData

/**
 * 打印
 */
class PrintReceiptCallback(private val fragment: CPrintOrderFragment) : Function3<Int, String?, MeowResData?, Unit> {
    override fun invoke(code: Int, message: String?, mPrintInfos: MeowResData?) {
        fragment.lifecycleScope.launchWhenCreated {
            if (mPrintInfos != null) {
                fragment.printReceipt(mPrintInfos)
            }
            // This runs even without print data; code and message are unused.
            fragment.updateSubmitEnabled()
        }
    }
}
