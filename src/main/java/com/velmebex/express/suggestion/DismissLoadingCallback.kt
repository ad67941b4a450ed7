/*
 * Dismisses the fragment's loading dialog through ViewClickUtils, printing the stack trace of any
 * exception that call throws.
 */
package com.velmebex.express.suggestion

import com.velmebex.utils.ViewClickUtils

class DismissLoadingCallback(private val fragment: ComplaintFragment) : () -> Unit {
    override fun invoke() {
        try {
            ViewClickUtils.dismissLoading(fragment.loadingDialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
